/*
 * Holds the activity and view given at construction and hands them to the injection graph. The
 * presenter provider builds a new NestedScrollPresenterImpl on every call, combining the stored
 * activity with the view passed in.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenter;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenterImpl;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class NestedScrollModule {

    private AppCompatActivity activity;
    private NestedScrollView view;

    public NestedScrollModule(AppCompatActivity activity, NestedScrollView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides public NestedScrollView providesView() {
        return view;
    }

    @Provides public NestedScrollPresenter providePresenter(NestedScrollView view) {
        // The activity comes from the stored field, while the view comes from the parameter that
        // the graph supplies.
        return new NestedScrollPresenterImpl(activity, view);
    }

}
