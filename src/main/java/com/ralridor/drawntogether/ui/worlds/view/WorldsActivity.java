/*
 * Screen that lists the worlds of one section in a grid, with a toolbar whose up arrow closes it.
 * onCreate inflates the layout, binds the views, sets up the toolbar, injects the presenter and
 * hands it the list. Lifecycle callbacks are forwarded to the presenter, which calls back through
 * setToolbarTitle.
 */
package com.ralridor.drawntogether.ui.worlds.view;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.worlds.DaggerWorldsComponent;
import com.ralridor.drawntogether.ui.worlds.WorldsModule;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenter;

import javax.inject.Inject;

public class WorldsActivity extends DrawTogetherActivity implements WorldsView {
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    WorldsPresenter worldsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_worlds);
        // Binding must come before setSupportActionBar, because the toolbar field is null until
        // then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is blanked before injection, so a title set afterwards through setToolbarTitle
        // is kept.
        getSupportActionBar().setTitle("");

        DaggerWorldsComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .worldsModule(new WorldsModule(this, this)).build()
                .inject(this);

        // Called after injection, because worldsPresenter is null before it.
        worldsPresenter.onCreate(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        worldsPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is told before super here, the reverse of onResume, where it runs after
        // super.
        worldsPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        worldsPresenter.onStop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handed to the presenter, which closes the screen.
        if (item.getItemId() == android.R.id.home) {
            worldsPresenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

}
