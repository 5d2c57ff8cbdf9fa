/*
 * Drives the profile screen for the user passed in the launching intent. The constructor injects
 * the handlers and reads that user. onCreate fills the header counts and starts one world load per
 * started world, gathering the results in a two-column grid. The friend button shows whether the
 * signed-in user's friends map holds this user's key, and a click toggles that entry and saves the
 * signed-in user. Between onResume and onPause the presenter listens on the Otto bus for world
 * clicks and opens the pager screen.
 */
package com.ralridor.drawntogether.ui.user.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.WorldClickEvent;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.user.DaggerUserComponent;
import com.ralridor.drawntogether.ui.user.UserModule;
import com.ralridor.drawntogether.ui.user.view.UserView;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.worlds.adapter.WorldAdapter;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.ralridor.drawntogether.views.MyItemDecorator;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Profile of the "user" extra: counts, status, the worlds they started, and the friend button.
 */
public class UserPresenterImpl implements UserPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    UserView view;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    /**
     * Read from the "user" extra; onCreate dereferences it, so the launching intent must carry it.
     */
    private final User user;
    private WorldAdapter adapter;
    /**
     * Counts answered world loads and is compared with the number of started worlds to decide when
     * to hide the progress bar.
     */
    private int loaded;

    public UserPresenterImpl(AppCompatActivity activity, UserView view) {
        // Injects the four fields here, before onCreate or any click handler can read them.
        DaggerUserComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .userModule(new UserModule(activity, view))
                .build()
                .inject(this);

        user = (User) activity.getIntent().getSerializableExtra("user");
    }

    @Override
    public void onCreate(RecyclerView recyclerView) {
        adapter = new WorldAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new MyItemDecorator(activity));
        recyclerView.setAdapter(adapter);

        view.setUserName(user.username);
        view.setUserIcon(user.url);
        view.setUserStatus(user.disabled);
        view.setStars(String.valueOf(user.coins));
        view.setWorlds(String.valueOf(user.worlds_started.size()));
        view.setKeys(String.valueOf(user.gems));
        view.setDrawings(String.valueOf(user.drawings_created));

        loadWorlds();
    }

    private void loadWorlds() {
        // Read once, so the last check below compares against the count taken at the start: with
        // three worlds, the third answer hides the progress bar whatever it holds.
        final int count = user.worlds_started.size();
        // With no worlds no callback would ever arrive, so the progress bar is hidden and the
        // empty view is shown at once.
        if (count == 0) {
            view.hideProgress();
            view.showEmptyView();
            return;
        }
        view.showProgress();
        view.hideEmptyView();
        for (String key : user.worlds_started.keySet()) {
            databaseHandler.loadWorld(key, new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    WorldViewModel worldViewModel = Utils.createWorldViewModel(userHandler,
                            Utils.createWorldFromSnapshot(dataSnapshot), 0);
                    if (worldViewModel != null) {
                        // Worlds are appended in the order their loads answer, not in the map's
                        // key order.
                        adapter.worldViewModels.add(worldViewModel);
                        adapter.notifyDataSetChanged();
                    }
                    // Missing worlds count as loaded, so the progress bar always goes away.
                    if (++loaded == count) {
                        view.hideProgress();
                        // The list is empty here only when no load returned a usable world.
                        if (adapter.worldViewModels.isEmpty()) {
                            view.showEmptyView();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    private boolean isFriend() {
        // False when nobody is signed in, so the button then offers to add.
        return userHandler.isUserPresent() && userHandler.getUser().friends.containsKey(user.key);
    }

    private void showFab() {
        // Shows the remove icon for a friend and the add icon otherwise.
        view.setFabDrawable(isFriend() ? R.drawable.ic_remove : R.drawable.ic_add);
    }

    /**
     * Also redraws the button, since signing in may have happened meanwhile.
     */
    @Override
    public void onResume() {
        OttoBusProvider.getInstance().register(this);
        showFab();
    }

    @Override
    public void onPause() {
        // Unregistering stops the delivery of world clicks, so they are handled only while this
        // screen is resumed.
        OttoBusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onFabClick() {
        // Goes on only when a signed-in user is available; otherwise nothing changes.
        if (userHandler.isUserPresentOrLogin(activity)) {
            User me = userHandler.getUser();
            if (isFriend()) {
                me.friends.remove(user.key);
                view.showMessage(user.username + " is no longer your friend");
            } else {
                me.friends.put(user.key, true);
                view.showMessage(user.username + " is now your friend");
            }
            // Saves the whole signed-in user record under its own key after the toggle.
            databaseHandler.saveUser(me.key, me);
            // Redrawn after the local map changes, so the icon flips at once.
            showFab();
        }
    }

    /**
     * Reached through the bus only while registered, between onResume and onPause.
     */
    @Subscribe
    public void onWorldClickEvent(WorldClickEvent ev) {
        Intent i = new Intent(activity, ViewPagerActivity.class);
        i.putExtra("world", ev.world);
        activity.startActivity(i);
    }
}
