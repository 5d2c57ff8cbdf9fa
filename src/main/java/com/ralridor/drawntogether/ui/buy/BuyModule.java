/*
 * Supplies the buy screen's activity, view and presenter from the objects passed to its
 * constructor. providesPresenter creates a new BuyPresenterImpl on each call, pairing the stored
 * activity with the view it is given, and none of the methods is scoped.
 */
package com.ralridor.drawntogether.ui.buy;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenter;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenterImpl;
import com.ralridor.drawntogether.ui.buy.view.BuyView;

import dagger.Module;
import dagger.Provides;

@Module public class BuyModule {

    private AppCompatActivity activity;
    private BuyView view;

    public BuyModule(AppCompatActivity activity, BuyView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public BuyView providesView() { return view; }

    @Provides
    public BuyPresenter providesPresenter(BuyView view) { return new BuyPresenterImpl(activity, view); }

}
