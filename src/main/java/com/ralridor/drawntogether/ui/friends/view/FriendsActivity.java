/*
 * Builds the friends screen. It inflates the layout, sets up the toolbar with an up arrow, injects
 * the presenter and hands it the list. It then acts as the FriendsView, which the presenter uses
 * to switch between the list and the empty view.
 */
package com.ralridor.drawntogether.ui.friends.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.friends.DaggerFriendsComponent;
import com.ralridor.drawntogether.ui.friends.FriendsModule;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenter;

import javax.inject.Inject;

/**
 * The signed-in user's friends, or the empty view when there are none.
 */
public class FriendsActivity extends DrawTogetherActivity implements FriendsView {

    @Inject
    FriendsPresenter presenter;

    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        // Both views must be found before presenter.onCreate, because that call may invoke
        // showEmptyView or hideEmptyView right away.
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        emptyView = findViewById(android.R.id.empty);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar() is non-null only after the setSupportActionBar call above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.friends_title);

        // The activity is passed to FriendsModule as both the activity and the FriendsView.
        DaggerFriendsComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .friendsModule(new FriendsModule(this, this))
                .build()
                .inject(this);
        presenter.onCreate(recyclerView);
    }

    @Override
    public void showEmptyView() {
        // After either call exactly one of the two views is visible. GONE also removes the hidden
        // view from layout.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
