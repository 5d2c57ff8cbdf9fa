/*
 * Shows the signed-in user's notifications in a list that is loaded once, when the screen is
 * created, and ordered newest first. onCreate wires up the list and the toolbar, then queries the
 * notifications node for entries whose receiver equals the current user id. The query callback
 * fills the shared notifications list, sorts it, refreshes the adapter and toggles the empty view.
 * The adapter reads that same list for its rows. A row click hands the notification's world id to
 * openWorld, which loads the world and starts the pager screen with it.
 */
package com.ralridor.drawntogether.ui.notifications.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.model.Notification;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The signed-in user's notifications, newest first; a tap on one that names a world opens it.
 */
public class NotificationsActivity extends DrawTogetherActivity {

    /**
     * The query callback fills this list and the adapter reads it, so rows appear only once that
     * callback calls notifyDataSetChanged.
     */
    private final ArrayList<Notification> notifications = new ArrayList<>();
    private final NotificationsAdapter adapter = new NotificationsAdapter();
    private DatabaseHandler databaseHandler;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Keeps its layout default until the query answers, and is then shown only if no
        // notification was parsed.
        emptyView = findViewById(android.R.id.empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.notifications_title);

        // Kept for openWorld, since the notifications query below goes to Firebase directly rather
        // than through this handler.
        databaseHandler = DaggerApplication.component(this).databaseHandler();
        // A single-value read, so notifications that arrive later do not reach the list until the
        // screen is created again.
        FirebaseDatabase.getInstance().getReference(Constants.Database.NOTIFICATIONS)
                .orderByChild(Constants.Database.RECEIVER)
                .equalTo(DaggerApplication.component(this).userHandler().getUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            Notification notification = Utils.createNotificationFromSnapshot(child);
                            // Children that cannot be turned into a Notification are dropped, so
                            // the list can be shorter than the snapshot.
                            if (notification != null) {
                                notifications.add(notification);
                            }
                        }
                        Collections.sort(notifications, new Comparator<Notification>() {
                            @Override
                            public int compare(Notification a, Notification b) {
                                // The arguments are swapped so that larger timestamps sort first:
                                // compare(a=100, b=300) returns Long.compare(300, 100), which is
                                // positive, so 100 goes after 300.
                                return Long.compare(b.timestamp, a.timestamp);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    private void openWorld(String worldId) {
        databaseHandler.loadWorld(worldId, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The pager screen opens only when the snapshot parses to a World; otherwise the
                // tap has no effect.
                World world = Utils.createWorldFromSnapshot(dataSnapshot);
                if (world != null) {
                    Intent intent = new Intent(NotificationsActivity.this, ViewPagerActivity.class);
                    intent.putExtra("world", world);
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder is a plain anonymous one, so each bind looks up the text views by id
            // instead of caching them.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_notification_view, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Notification notification = notifications.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(notification.title);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(notification.body);
            // Each bind sets a new listener that captures this position's notification, so a
            // recycled row opens the world of the item it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notifications without a world id are still listed, but taps on them do
                    // nothing.
                    if (notification.world_id != null) {
                        openWorld(notification.world_id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }
    }
}
