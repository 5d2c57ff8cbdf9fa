/*
 * Supplies the image screen's activity, view and presenter to the component. Both constructor
 * arguments are held for the module's life and returned as given.
 */
package com.ralridor.drawntogether.ui.image;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.image.presenter.ImagePresenter;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl;
import com.ralridor.drawntogether.ui.image.view.ImageView;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageModule {

    private AppCompatActivity activity;
    private ImageView view;

    public ImageModule(AppCompatActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public ImageView providesView() {
        return view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public ImagePresenter providesPresenter() {
        // Creates a new presenter on each call, passing the held activity and view, so nothing
        // here caches it.
        return new ImagePresenterImpl(activity, view);
    }

}
