/*
 * Supplies the activity and view it was constructed with, plus a presenter made from them, to the
 * friends graph.
 */
package com.ralridor.drawntogether.ui.friends;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenter;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenterImpl;
import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class FriendsModule {
    private AppCompatActivity activity;
    private FriendsView view;

    public FriendsModule(AppCompatActivity activity, FriendsView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public FriendsView providesView() {
        return view;
    }

    @Provides
    public FriendsPresenter providePresenter(FriendsView friendsView) {
        return new FriendsPresenterImpl(activity, friendsView);
    }
}
