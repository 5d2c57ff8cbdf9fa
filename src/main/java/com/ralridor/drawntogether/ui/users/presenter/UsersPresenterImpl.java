/*
 * Fills a list with the users recorded as members of the world that the launching intent carries.
 * The constructor injects the activity and database handler through a users component, and
 * onCreate attaches an empty adapter. Each onResume reloads the world and asks the database
 * handler to load every member into that adapter. onCreate must run before onResume, because the
 * load callback writes into the adapter that onCreate creates.
 */
package com.ralridor.drawntogether.ui.users.presenter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.friends.adapter.FriendsAdapter;
import com.ralridor.drawntogether.ui.users.DaggerUsersComponent;
import com.ralridor.drawntogether.ui.users.UsersModule;
import com.ralridor.drawntogether.ui.users.view.UsersView;

import javax.inject.Inject;

/**
 * Lists the world's members: the users who drew in it.
 */
public class UsersPresenterImpl implements UsersPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    DatabaseHandler databaseHandler;

    private final World world;
    private FriendsAdapter adapter;

    /**
     * Injection runs first, so databaseHandler is set before any hook uses it; the activity passed
     * here only builds the module, and the field holds the injected one.
     */
    public UsersPresenterImpl(AppCompatActivity activity, UsersView view) {
        DaggerUsersComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .usersModule(new UsersModule(activity, view))
                .build()
                .inject(this);

        // The intent must carry a World under "world"; otherwise world is null and onResume fails
        // on world.key.
        world = (World) activity.getIntent().getSerializableExtra("world");
    }

    @Override
    public void onCreate(RecyclerView recyclerView) {
        adapter = new FriendsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads on every resume, so someone who just drew here shows up.
     */
    @Override
    public void onResume() {
        databaseHandler.loadWorld(world.key, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is emptied and redrawn before the reload, so members from an earlier
                // resume are not listed twice; users then arrive one by one through
                // adapter.userLoader.
                adapter.users.clear();
                adapter.notifyDataSetChanged();
                for (DataSnapshot member : dataSnapshot.child(Constants.Database.MEMBERS).getChildren()) {
                    databaseHandler.loadUser(member.getKey(), adapter.userLoader);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
