package com.ralridor.drawntogether.ui.draw;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenter;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenterImpl;
import com.ralridor.drawntogether.ui.draw.view.DrawView;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity and view of one draw screen. The context only builds the presenter; the
 * graph's Context comes from ApplicationComponent.
 */
@Module
public class DrawModule {

    private Context context;
    private AppCompatActivity activity;
    private DrawView view;

    public DrawModule(Context context, AppCompatActivity activity, DrawView view) {
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public DrawView providesView() {
        return view;
    }

    @Provides
    public DrawPresenter providesPresenter() {
        // The presenter builds its own component and injects itself.
        return new DrawPresenterImpl(context, activity, view);
    }
}
