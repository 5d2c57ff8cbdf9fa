/*
 * Injects itself through its own colors component. onCreate then attaches the adapter and reads
 * the colour sets from the database once. Buy clicks arrive as bus events, handled only while the
 * presenter is registered, from onResume to onPause. A purchase edits the cached user, writes it
 * through the database handler and refreshes one row.
 */
package com.ralridor.drawntogether.ui.colors.presenter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.ColorSet;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.colors.ColorsModule;
import com.ralridor.drawntogether.ui.colors.DaggerColorsComponent;
import com.ralridor.drawntogether.ui.colors.adapter.ColorBuyClickEvent;
import com.ralridor.drawntogether.ui.colors.adapter.ColorsAdapter;
import com.ralridor.drawntogether.ui.colors.view.ColorsView;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Shows the colour set catalogue, marking the sets the user owns, and buys a set for its price in
 * coins (stars).
 */
public class ColorsPresenterImpl implements ColorsPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    ColorsView view;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    /**
     * Owned by this presenter; its colorSets list is both the adapter's data and the lookup for
     * click positions.
     */
    private final ColorsAdapter adapter = new ColorsAdapter();

    public ColorsPresenterImpl(AppCompatActivity activity, ColorsView view) {
        DaggerColorsComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .colorsModule(new ColorsModule(activity, view))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // A single read, so later database changes to the catalogue are not shown unless onCreate
        // runs again.
        FirebaseDatabase.getInstance().getReference(Constants.Database.COLORS)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            ColorSet colorSet = Utils.createColorSetFromSnapshot(child);
                            if (colorSet != null) {
                                // Ownership is fixed at load time; with no user present, every set
                                // shows as not owned.
                                colorSet.owned = userHandler.isUserPresent()
                                        && userHandler.getUser().colors.containsKey(colorSet.key);
                                // Sets are appended without clearing the list first, and children
                                // that do not parse are skipped.
                                adapter.colorSets.add(colorSet);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @Override
    public void onResume() {
        OttoBusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        OttoBusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onColorBuyClickEvent(ColorBuyClickEvent event) {
        // When this returns false, the click ends here with no message.
        if (userHandler.isUserPresentOrLogin(activity)) {
            // event.position must index adapter.colorSets, the same list the rows were built from.
            ColorSet colorSet = adapter.colorSets.get(event.position);
            User user = userHandler.getUser();
            // An equal amount is enough: with 30 coins and a price of 30 the purchase goes through
            // and leaves 0; with 20 coins the not-enough-stars message is shown instead.
            if (user.coins >= colorSet.price) {
                user.coins -= colorSet.price;
                user.colors.put(colorSet.key, true);
                // Coins and the owned colour are both changed on the user object before it is
                // written, so a single update carries both.
                databaseHandler.updateUser(user);
                colorSet.owned = true;
                adapter.notifyItemChanged(event.position);
            } else {
                view.showMessage(activity.getString(R.string.colors_not_enough_stars));
            }
        }
    }
}
