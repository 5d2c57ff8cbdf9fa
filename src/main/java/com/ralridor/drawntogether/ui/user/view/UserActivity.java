/*
 * Shows a user's profile: name, icon, counts of stars, worlds, keys and drawings, a list, a status
 * line and a floating button. onCreate inflates the layout, binds the views, sets up the toolbar,
 * builds the Dagger component that injects the presenter, and then hands the list to the
 * presenter. Lifecycle events, the toolbar's up arrow and button clicks are forwarded to the
 * presenter. The UserView methods are the calls the presenter makes back to update the views.
 * Every callback relies on onCreate having both bound the views and injected the presenter.
 */
package com.ralridor.drawntogether.ui.user.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.user.DaggerUserComponent;
import com.ralridor.drawntogether.ui.user.UserModule;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenter;

import javax.inject.Inject;

public class UserActivity extends DrawTogetherActivity implements UserView {

    /**
     * The Dagger component sets this in onCreate, and it stays null until then.
     */
    @Inject
    UserPresenter userPresenter;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(android.R.id.icon)
    AppCompatImageView imageView;

    @BindView(android.R.id.text1)
    AppCompatTextView nameView;

    @BindView(R.id.text_star_count)
    AppCompatTextView starsView;

    @BindView(R.id.text_worlds_count)
    AppCompatTextView worldsView;

    @BindView(R.id.text_keys_count)
    AppCompatTextView keysView;

    @BindView(R.id.text_drawings_count)
    AppCompatTextView drawingsView;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.text_status)
    AppCompatTextView statusView;

    @BindView(R.id.layout_stars)
    View starsLayout;

    @BindView(R.id.layout_keys)
    View keysLayout;

    @BindView(android.R.id.empty)
    View emptyView;

    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    @BindView(android.R.id.progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        // This must follow setContentView because the lookups search the inflated layout.
        ButterKnife.bind(this);

        // The toolbar must already be bound here, and the up arrow enabled next sends
        // android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // This clears the default title text in the toolbar.
        getSupportActionBar().setTitle("");

        // Injection runs after binding, so the views already exist when the presenter is first
        // used below.
        DaggerUserComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .userModule(new UserModule(this, this))
                .build().inject(this);

        // The presenter receives the bound RecyclerView, which is why ButterKnife.bind has to run
        // earlier.
        userPresenter.onCreate(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        userPresenter.onResume();
    }

    @Override
    public void onPause() {
        // On pause and stop the presenter is notified before super, the reverse of the order used
        // in onResume.
        userPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        userPresenter.onStop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        // The up arrow is handled by the presenter rather than by default navigation, and
        // returning true marks the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            userPresenter.onBackClick();
            value = true;
        } else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    @Override
    public void setUserName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setUserIcon(String icon) {
        // A null icon loads the bundled drawable directly. Any other value is parsed as a URI and
        // loaded with that drawable as a placeholder, and Glide's requests are tied to the
        // application context rather than to this activity.
        if (icon != null) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(icon))
                    .placeholder(R.drawable.elephant_2)
                    .into(imageView);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.elephant_2)
                    .into(imageView);
        }
    }

    @Override
    public void setUserStatus(boolean inactive) {
        // An inactive user sees the status text with the star and key rows hidden, and an active
        // user sees the reverse. The worlds and drawings counts stay visible in both cases.
        if (inactive) {
            statusView.setVisibility(View.VISIBLE);
            starsLayout.setVisibility(View.GONE);
            keysLayout.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.GONE);
            starsLayout.setVisibility(View.VISIBLE);
            keysLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStars(String stars) {
        starsView.setText(stars);
    }

    @Override
    public void setWorlds(String worlds) {
        worldsView.setText(worlds);
    }

    @Override
    public void setKeys(String keys) {
        keysView.setText(keys);
    }

    @Override
    public void setDrawings(String drawings) {
        drawingsView.setText(drawings);
    }

    @Override
    public void setFabDrawable(int resId) {
        // resId must name a drawable resource.
        floatingActionButton.setImageResource(resId);
    }

    @Override
    public void showMessage(String message) {
        // Anchoring the Snackbar on the coordinator layout lets that layout position it, and it is
        // shown for the long duration.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // The design library's snackbar_text id is used to reach the message view so its colour
        // can be changed.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    @Override
    public void showEmptyView() {
        // The empty view and the list always swap visibility, so exactly one of them is shown.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The binder's click listener calls this, and it forwards to the presenter.
     */
    @OnClick(R.id.fab)
    public void onFabClick() {
        userPresenter.onFabClick();
    }
}
