/*
 * Binds the buy layout's views and sets up the toolbar with an up arrow. It then injects a
 * presenter through the buy component, passing itself as both activity and view. Lifecycle calls
 * are forwarded to the presenter. The presenter calls back into the BuyView methods to fill the
 * counts, toggle the ad button and show snackbars.
 */
package com.ralridor.drawntogether.ui.buy.view;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.buy.BuyModule;
import com.ralridor.drawntogether.ui.buy.DaggerBuyComponent;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenter;

import javax.inject.Inject;

/**
 * Keys and stars of the signed-in user, and the rewarded-ad button.
 */
public class BuyActivity extends DrawTogetherActivity implements BuyView {

    @Inject
    BuyPresenter presenter;

    private CoordinatorLayout coordinatorLayout;
    private TextView keysView;
    private TextView starsView;
    private View adButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // All views are found here, before onResume, where the presenter first writes to them.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        keysView = (TextView) findViewById(R.id.text_keys_count);
        starsView = (TextView) findViewById(R.id.text_star_count);
        adButton = findViewById(android.R.id.button1);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar() is non-null here because a toolbar was just installed with
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.buy_title);

        // Fills presenter; it runs in onCreate so the field is set before onResume and onPause use
        // it.
        DaggerBuyComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .buyModule(new BuyModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter detaches its listener before the superclass pause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void showKeys(String keys) {
        keysView.setText(keys);
    }

    @Override
    public void showStars(String stars) {
        starsView.setText(stars);
    }

    @Override
    public void enableAdButton(boolean enable) {
        adButton.setEnabled(enable);
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
