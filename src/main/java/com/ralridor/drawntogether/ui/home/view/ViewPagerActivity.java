/*
 * Hosts the home screen: a toolbar, tabs over a view pager, a floating action button and a side
 * drawer, with the work handed to an injected ViewPagerPresenter. onCreate binds views, builds the
 * dependency component, injects the presenter and only then passes it the pager and tabs, so every
 * later lifecycle callback can rely on the presenter existing. The presenter calls back through
 * the ViewPagerView methods to fill the drawer, show messages and toggle the button. The drawer is
 * built lazily on the first refreshDrawer, so showDrawer has no effect until then.
 */
package com.ralridor.drawntogether.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.home.DaggerViewPagerComponent;
import com.ralridor.drawntogether.ui.home.ViewPagerModule;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.ralridor.drawntogether.views.DrawerView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

public class ViewPagerActivity extends DrawTogetherActivity implements ViewPagerView {

    @Inject
    ViewPagerPresenter viewPagerPresenter;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    private Drawer drawer;
    private DrawerView drawerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the annotated views up
        // in it.
        setContentView(R.layout.activity_viewpager_home);
        ButterKnife.bind(this);
        // Uses the bound toolbar, so this must come after bind.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // The module gets this activity twice, once as the activity and once as the ViewPagerView
        // the presenter talks to.
        DaggerViewPagerComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .viewPagerModule(new ViewPagerModule(this, this))
                .build()
                .inject(this);

        // Runs only after inject, since viewPagerPresenter is null until then.
        viewPagerPresenter.onCreate(viewPager, tabLayout);

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS only shows an informational dialog; the activity still
        // continues to run.
        if (code != ConnectionResult.SUCCESS) {
            new MaterialDialog.Builder(this)
                    .title("Google Play Store missing")
                    .content("Google Play Services are needed in order to run this application!")
                    .show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewPagerPresenter.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPagerPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is told before the framework pause completes, and likewise in onStop.
        viewPagerPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        viewPagerPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides whether back navigates, closes
        // something or finishes.
        viewPagerPresenter.onBackClick();
    }

    @Override
    public void refreshDrawer(User user, DatabaseHandler databaseHandler, UserHandler userHandler) {
        // The first call builds the drawer around a new DrawerView using the handlers; later calls
        // only hand the user to the existing DrawerView, ignoring the handler arguments.
        if (drawerView == null) {
            drawerView = new DrawerView(this, databaseHandler, userHandler);
            drawer = new DrawerBuilder()
                    .withActivity(this)
                    .withToolbar(toolbar)
                    .withSliderBackgroundColorRes(R.color.colorPrimary)
                    .withCustomView(drawerView)
                    .build();
        } else {
            drawerView.refresh(user);
        }
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        viewPagerPresenter.onFabClick();
    }

    @Override
    public void showDrawer() {
        // Before the first refreshDrawer the drawer is null and the request is dropped.
        if (drawer != null) {
            drawer.openDrawer();
        }
    }

    @Override
    public void hideKeyBoard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token; with no focused view
        // there is nothing to hide.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels) {
        // Hands loaded worlds straight back to the presenter, which owns the pager content.
        viewPagerPresenter.onWorldsLoaded(title, worldViewModels);
    }

    @Override
    public void showFab(boolean visible) {
        // GONE also removes the button from layout, not just from sight.
        floatingActionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSnackBar(String value) {
        // The coordinator layout is the anchor so the bar is placed within it; LENGTH_LONG sets a
        // long display.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, value, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // snackbar_text is the Snackbar's own message view, recoloured white against the accent
        // background.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }
}
