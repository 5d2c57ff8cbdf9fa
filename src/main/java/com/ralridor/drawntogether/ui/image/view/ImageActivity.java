/*
 * Activity that shows one drawing with its author's name and picture, a report button and a banner
 * ad. onCreate inflates the layout, binds the views, then injects the presenter. The ImageView
 * methods let a presenter set the name, picture and main image and hide the progress bar. Taps on
 * the user row and the report button are passed on to the presenter.
 */
package com.ralridor.drawntogether.ui.image.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.image.DaggerImageComponent;
import com.ralridor.drawntogether.ui.image.ImageModule;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

public class ImageActivity extends DrawTogetherActivity implements ImageView {

    @Inject
    ImagePresenter imagePresenter;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(android.R.id.icon1)
    AppCompatImageView userImageView;

    @BindView(android.R.id.text1)
    AppCompatTextView userNameView;

    @BindView(android.R.id.progress)
    ProgressBar progressBar;

    @BindView(android.R.id.icon)
    AppCompatImageView imageView;

    @BindView(R.id.btn_report)
    View reportView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        DaggerImageComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .imageModule(new ImageModule(this, this))
                .build()
                .inject(this);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the calls
        // below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        // Builds the banner request, loads it, and records an analytics event for the ad
        // placement.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("FFEA077DCDF336B0BA7D285BBE5CD7AB")
                .build();
        adView.loadAd(adRequest);
        Answers.getInstance()
                .logCustom(new CustomEvent("advertisment").putCustomAttribute("placement", "tile"));
    }

    @Override
    public void setUserName(final String username) {
        userNameView.setText(username);
    }

    @Override
    public void setUserImage(final String url) {
        // Both branches load through the application context, so the request follows the
        // application's lifecycle rather than this activity's; a null url shows the default
        // drawable directly, otherwise that drawable is the placeholder until the url loads.
        if(url != null) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(url))
                    .placeholder(R.drawable.elephant_2)
                    .into(userImageView);
        }else{
            Glide.with(getApplicationContext())
                    .load(R.drawable.elephant_2)
                    .into(userImageView);
        }
    }

    @Override
    public void hideProgressBar() {
        // GONE also frees the bar's space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public android.widget.ImageView getImageView() {
        return imageView;
    }

    @OnClick(R.id.layout_user)
    public void onUserClick() {
        imagePresenter.onUserClick();
    }

    @OnClick(R.id.btn_report)
    public void onReportClick() {
        // The thanks appear on every tap, before and regardless of what the presenter does with
        // the report.
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, "Thank you for helping out! :)", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
        imagePresenter.onReportClick();
    }
}
