/*
 * Keeps one value listener on users/<uid> for whichever user FirebaseAuth holds, moving it
 * whenever the auth state changes. Each snapshot replaces the cached User, and getUser hands out
 * the cache only while its key matches the current uid. refresh compares against listenedId, so
 * repeated auth callbacks for the same user do not attach a second listener.
 */
package com.ralridor.drawntogether.data;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Holds the signed-in user's record. While auth has a user it listens to users/<uid> and keeps
 * the record current; DatabaseHandler also sets it when it writes the signed-in user.
 */
public class UserHandler implements FirebaseAuth.AuthStateListener, ValueEventListener {
    private final FirebaseAuth auth;
    private User user;
    private String listenedId;
    private DatabaseReference userReference;

    public UserHandler(Context context, FirebaseAuth auth, PreferenceHandler preferenceHandler) {
        this.auth = auth;
        // Firebase also calls the listener with the current state when it is registered; the
        // explicit refresh() below is harmless because of the listenedId check.
        auth.addAuthStateListener(this);
        refresh();
    }

    /**
     * The record, or null when nobody is signed in or the record has not arrived yet.
     */
    public User getUser() {
        String id = getUserId();
        // Guards against a record left over from an earlier account: if user A's record is cached
        // and B signs in, null is returned until B's record arrives.
        return id != null && user != null && id.equals(user.key) ? user : null;
    }

    public String getUserId() {
        FirebaseUser firebaseUser = auth.getCurrentUser();
        return firebaseUser == null ? null : firebaseUser.getUid();
    }

    public boolean isUserPresent() {
        return getUser() != null;
    }

    public boolean isUserPresentOrLogin(AppCompatActivity activity) {
        if (isUserPresent()) {
            return true;
        }
        // Opens the login screen and reports false, so the caller should stop the action it was
        // about to take.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    void setUser(User user) {
        this.user = user;
    }

    /**
     * Moves the record listener to the user auth holds now.
     */
    void refresh() {
        String id = getUserId();
        // Matching ids, including both null while nobody is signed in, leave the current listener
        // in place.
        if (id == null ? listenedId == null : id.equals(listenedId)) {
            return;
        }
        if (userReference != null) {
            // The old listener is detached before the reference moves, so a previous user's
            // snapshots stop overwriting the cache.
            userReference.removeEventListener(this);
            userReference = null;
        }
        listenedId = id;
        if (id != null) {
            userReference = FirebaseDatabase.getInstance().getReference(Constants.Database.USERS).child(id);
            userReference.addValueEventListener(this);
        }
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        refresh();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        User stored = Utils.createUserFromSnapshot(dataSnapshot);
        // When createUserFromSnapshot yields null, the previous record is kept instead of being
        // cleared.
        if (stored != null) {
            user = stored;
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
