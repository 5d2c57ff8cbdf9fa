/*
 * Explore page of the home pager: a NestedScrollLayout built with five fixed row titles.
 */
package com.ralridor.drawntogether.ui.nestedscroll.explore;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollLayout;

/**
 * Home page "explore"; the titles are those CacheHandler posts.
 */
public class ExploreLayout extends NestedScrollLayout {

    public ExploreLayout(AppCompatActivity activity, ViewPagerView view) {
        // Each title becomes one row's tag, in this order. Loaded worlds reach a row only when
        // their title matches exactly.
        super(activity, "Featured", "Newest creations", "Recently updated", "Massive pieces", "Finished artwork");
    }
}
