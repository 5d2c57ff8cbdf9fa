/*
 * Injects its own collaborators through a FriendsComponent built in the constructor. In onCreate
 * it wires a FriendsAdapter into the list and asks the DatabaseHandler for each friend key, with
 * adapter.userLoader receiving every answer. The empty state is decided once, from the friends map
 * alone.
 */
package com.ralridor.drawntogether.ui.friends.presenter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.friends.DaggerFriendsComponent;
import com.ralridor.drawntogether.ui.friends.FriendsModule;
import com.ralridor.drawntogether.ui.friends.adapter.FriendsAdapter;
import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import javax.inject.Inject;

/**
 * Lists the signed-in user's friends, each loaded by key as its record arrives.
 */
public class FriendsPresenterImpl implements FriendsPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    FriendsView view;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    /**
     * Created at field initialisation, before injection runs, so userLoader exists for every
     * loadUser call.
     */
    private final FriendsAdapter adapter = new FriendsAdapter();

    /**
     * The parameters only go into FriendsModule. The injected fields, activity included, stay null
     * until inject(this) returns.
     */
    public FriendsPresenterImpl(AppCompatActivity activity, FriendsView view) {
        DaggerFriendsComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .friendsModule(new FriendsModule(activity, view))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(RecyclerView recyclerView) {
        // The adapter is attached before the empty check, so the list is wired in either case.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        if (userHandler.getUser().friends.isEmpty()) {
            view.showEmptyView();
            return;
        }
        view.hideEmptyView();
        // The keys of the friends map are the user keys passed to loadUser; its values are never
        // read.
        for (String key : userHandler.getUser().friends.keySet()) {
            databaseHandler.loadUser(key, adapter.userLoader);
        }
    }
}
