/*
 * Sets up the toolbar and injects its presenter through the colors component, with itself as both
 * activity and view. It then hands the presenter the list to fill. Resume and pause are forwarded
 * to the presenter. Messages from the presenter appear as long snackbars.
 */
package com.ralridor.drawntogether.ui.colors.view;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.colors.ColorsModule;
import com.ralridor.drawntogether.ui.colors.DaggerColorsComponent;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenter;

import javax.inject.Inject;

/**
 * The colour set catalogue, with the owned sets marked and the others for sale.
 */
public class ColorsActivity extends DrawTogetherActivity implements ColorsView {

    @Inject
    ColorsPresenter presenter;

    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors);
        // Kept for showMessage, which anchors its snackbar on this layout.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.colors_title);

        DaggerColorsComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .colorsModule(new ColorsModule(this, this))
                .build()
                .inject(this);
        // Must come after injection, because presenter is null until then.
        presenter.onCreate((RecyclerView) findViewById(android.R.id.list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter work is nested inside the superclass calls: it starts after super.onResume and
        // stops before super.onPause.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
