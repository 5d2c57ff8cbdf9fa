/*
 * Supplies the colors screen's activity, view and presenter from the activity and view passed to
 * the constructor, so one module instance serves one screen and returns exactly what it was given,
 * nulls included.
 */
package com.ralridor.drawntogether.ui.colors;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenter;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenterImpl;
import com.ralridor.drawntogether.ui.colors.view.ColorsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Singleton
@Module
public class ColorsModule {
    private AppCompatActivity activity;
    private ColorsView view;

    public ColorsModule(AppCompatActivity activity, ColorsView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public ColorsView providesView() {
        return view;
    }

    @Provides
    public ColorsPresenter providePresenter(ColorsView view) {
        // Builds a new ColorsPresenterImpl on every call from the activity and view stored in this
        // module.
        return new ColorsPresenterImpl(activity, view);
    }
}
