/*
 * RecyclerView adapter for a friends list. Rows are appended one at a time as the shared
 * userLoader receives each user snapshot. Each bound row shows the username, loads the profile
 * picture with Glide, and opens UserActivity with that User when tapped.
 */
package com.ralridor.drawntogether.ui.friends.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.user.view.UserActivity;

import java.util.ArrayList;

/**
 * Rows of users with name and picture; a tap opens that user's profile.
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    /**
     * Row order follows the order in which load callbacks arrive, not the order in which keys were
     * requested.
     */
    public final ArrayList<User> users = new ArrayList<>();

    /** Adds the user a loaded snapshot holds; a key with no user record is skipped. */
    public final ValueEventListener userLoader = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            User user = Utils.createUserFromSnapshot(dataSnapshot);
            if (user != null) {
                users.add(user);
                // Notifying only the new last index (for example index 2 after the third user)
                // animates one insertion instead of rebinding the whole list.
                notifyItemInserted(users.size() - 1);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_friend_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final User user = users.get(position);
        holder.textView.setText(user.username);
        if (user.url != null) {
            // Passing the application context ties the Glide request to the app's lifecycle rather
            // than the activity's.
            Glide.with(holder.itemView.getContext().getApplicationContext())
                    .load(Uri.parse(user.url))
                    .placeholder(R.drawable.elephant_2)
                    .into(holder.imageView);
        } else {
            // Both branches load into the view, so a recycled holder never keeps another user's
            // picture.
            Glide.with(holder.itemView.getContext().getApplicationContext())
                    .load(R.drawable.elephant_2)
                    .into(holder.imageView);
        }
        // A fresh listener is set on every bind and captures this row's user, so a recycled holder
        // opens the right profile.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                // putExtra accepts the User only because it is Serializable or Parcelable.
                intent.putExtra("user", user);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // adapter_friend_view must contain a TextView with id android.R.id.text1 and an
            // ImageView with id android.R.id.icon; otherwise findViewById returns null.
            textView = (TextView) view.findViewById(android.R.id.text1);
            imageView = (ImageView) view.findViewById(android.R.id.icon);
        }
    }
}
