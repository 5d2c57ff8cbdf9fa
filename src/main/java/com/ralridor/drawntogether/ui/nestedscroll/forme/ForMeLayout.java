package com.ralridor.drawntogether.ui.nestedscroll.forme;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollLayout;

/**
 * Home page "for me": the signed-in user's worlds; the titles are those CacheHandler posts.
 */
public class ForMeLayout extends NestedScrollLayout {

    public ForMeLayout(AppCompatActivity activity, ViewPagerView view) {
        super(activity, "I love..", "I started..", "I am helping in..", "I helped in..");
    }
}
