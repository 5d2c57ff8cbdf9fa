/*
 * Supplies objects to the view pager component from an activity and a view given at construction.
 * Two providers return those stored references. The two layout providers build new layouts on each
 * call, and the presenter provider builds a new ViewPagerPresenterImpl each time.
 */
package com.ralridor.drawntogether.ui.viewpager;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.drawings.view.DrawingsLayout;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ViewPagerModule {

    private AppCompatActivity activity;
    private ViewPagerView view;

    public ViewPagerModule(AppCompatActivity activity, ViewPagerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public ViewPagerView providesView() {
        return view;
    }

    @Provides
    public DrawingsLayout providesDrawingsLayout() {
        return new DrawingsLayout(activity);
    }

    @Provides
    public UsersLayout providesUsersLayout() {
        // Each call constructs a fresh UsersLayout, which runs its own inflation, binding,
        // injection and presenter setup inside its constructor, so every call repeats that work.
        return new UsersLayout(activity);
    }

    @Provides
    public ViewPagerPresenter providePresenter(ViewPagerView view) {
        return new ViewPagerPresenterImpl(activity, view);
    }
}
