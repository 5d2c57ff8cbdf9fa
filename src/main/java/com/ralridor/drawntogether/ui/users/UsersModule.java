/*
 * Holds the activity and users view given to its constructor and hands them to the users-list
 * graph.
 */
package com.ralridor.drawntogether.ui.users;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.users.presenter.UsersPresenter;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenterImpl;
import com.ralridor.drawntogether.ui.users.view.UsersView;

import dagger.Module;
import dagger.Provides;

@Module
public class UsersModule {

    private AppCompatActivity activity;
    private UsersView view;

    public UsersModule(AppCompatActivity activity, UsersView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public UsersView providesView() {
        return view;
    }

    /**
     * Builds a new UsersPresenterImpl on each call, from the stored activity and the view passed
     * in as the argument rather than the stored field.
     */
    @Provides
    public UsersPresenter providePresenter(UsersView view) {
        return new UsersPresenterImpl(activity, view);
    }
}
