/*
 * Supplies the taken popup's graph with the activity and view given at construction, and with a
 * presenter built from them. The presenter method takes the view as a parameter but uses the
 * stored activity field directly.
 */
package com.ralridor.drawntogether.popup.taken;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenter;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenterImpl;
import com.ralridor.drawntogether.popup.taken.view.TakenView;

import dagger.Module;
import dagger.Provides;

@Module
public class TakenModule {

    private AppCompatActivity activity;

    private TakenView view;

    public TakenModule(AppCompatActivity activity, TakenView view){
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() { return activity; }

    @Provides
    public TakenView providesView() { return view; }

    @Provides
    public TakenPresenter providesPresenter(TakenView view) {
        // The method has no scope annotation, so each request builds a new TakenPresenterImpl,
        // whose constructor in turn builds its own TakenComponent.
        return new TakenPresenterImpl(activity, view);
    }
}
