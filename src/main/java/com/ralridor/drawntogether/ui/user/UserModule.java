/*
 * Supplies the profile graph with the activity and view given to its constructor, and with a
 * presenter built from them.
 */
package com.ralridor.drawntogether.ui.user;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.user.presenter.UserPresenter;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenterImpl;
import com.ralridor.drawntogether.ui.user.view.UserView;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    private AppCompatActivity activity;
    private UserView view;

    public UserModule(AppCompatActivity activity, UserView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public UserView providesView() {
        return view;
    }

    /**
     * Builds a new presenter on every call; that presenter's constructor builds its own component
     * from the stored activity and the given view.
     */
    @Provides
    public UserPresenter providePresenter(UserView view) {
        return new UserPresenterImpl(activity, view);
    }
}
