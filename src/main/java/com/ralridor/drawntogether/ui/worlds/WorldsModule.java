/*
 * Holds the activity and view passed in by the caller and supplies them to the worlds component,
 * along with a presenter built from both.
 */
package com.ralridor.drawntogether.ui.worlds;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenter;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenterImpl;
import com.ralridor.drawntogether.ui.worlds.view.WorldsView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class WorldsModule {

    private AppCompatActivity activity;
    private WorldsView view;

    public WorldsModule(AppCompatActivity activity, WorldsView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public WorldsView providesView() {
        return view;
    }

    /**
     * Builds a new WorldsPresenterImpl on every call, since the method has no scope. The view
     * comes from the parameter, which the component resolves through providesView, and the
     * activity comes from the field.
     */
    @Provides
    public WorldsPresenter providePresenter(WorldsView view) {
        return new WorldsPresenterImpl(activity, view);
    }

}
