/*
 * Dagger module that returns the activity and view given to its constructor and builds a new
 * CreatePresenterImpl from them.
 */
package com.ralridor.drawntogether.popup.create;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.popup.create.presenter.CreatePresenter;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenterImpl;
import com.ralridor.drawntogether.popup.create.view.CreateView;

import dagger.Provides;

@dagger.Module
public class CreateModule {

    /**
     * Both are returned exactly as given, so a null passed here surfaces as a NullPointerException
     * when a factory asks for it.
     */
    private AppCompatActivity activity;
    private CreateView view;

    public CreateModule(AppCompatActivity activity, CreateView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public CreateView providesView() {
        return view;
    }

    @Provides
    public CreatePresenter providesPresenter(CreateView view) {
        // The binding is not scoped, so each request builds a new presenter from the stored
        // activity and the view Dagger supplies through providesView.
        return new CreatePresenterImpl(activity, view);
    }
}
