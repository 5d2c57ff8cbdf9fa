/*
 * Presenter for the taken popup, whose fields are filled by building its own TakenComponent inside
 * the constructor. All four TakenPresenter hooks have empty bodies.
 */
package com.ralridor.drawntogether.popup.taken.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.popup.taken.DaggerTakenComponent;
import com.ralridor.drawntogether.popup.taken.TakenModule;
import com.ralridor.drawntogether.popup.taken.view.TakenView;

import javax.inject.Inject;

public class TakenPresenterImpl implements TakenPresenter {

    @Inject Context context;
    @Inject AppCompatActivity activity;
    @Inject TakenView view;

    public TakenPresenterImpl(AppCompatActivity activity, TakenView view) {

        // The constructor arguments are not assigned directly; they reach the fields through
        // TakenModule, while context comes from the application component. Injection finishes
        // before the constructor returns.
        DaggerTakenComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .takenModule(new TakenModule(activity, view))
                .build().inject(this);
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onButtonClick() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
