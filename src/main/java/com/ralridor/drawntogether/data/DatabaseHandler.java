/*
 * Wraps the Firebase Realtime Database for users, worlds, drawings, locks, messages, reports and
 * colour sets, and keeps UserHandler's cached record of the signed-in user in step with the writes
 * that change it. One-shot loads hand the caller's ValueEventListener straight to
 * addListenerForSingleValueEvent. The drawings and messages listeners instead post events on the
 * Otto bus, and are kept in maps keyed by world key or message path so the matching unRegister
 * call can detach them. The coin, gem, favourite, drawing and new-world writes edit the cached
 * user first, so they need a signed-in user whose record has already arrived.
 */
package com.ralridor.drawntogether.data;

import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.events.DrawingsChangedEvent;
import com.ralridor.drawntogether.data.events.MessageAddedEvent;
import com.ralridor.drawntogether.data.events.MessageChangedEvent;
import com.ralridor.drawntogether.data.events.MessageRemovedEvent;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.Lock;
import com.ralridor.drawntogether.model.Message;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the database: users/uid (User.toMap(), devices keyed by
 * Utils.getUniquePsuedoID()), worlds/key (World.toMap() and members), drawings/worldKey/position,
 * locks/Drawing.getKey(), messages, colors, reports. load* read once; register* listen until the
 * matching unRegister*.
 */
public class DatabaseHandler {
    private final FirebaseDatabase database;
    private final FirebaseRemoteConfig remoteConfig;
    /**
     * Source of the signed-in uid and the cached User; it also serves as the write-through cache
     * for that user's own fields.
     */
    private final UserHandler userHandler;

    /**
     * Keyed by world key; holds the exact listener instance that was attached, since Firebase
     * detaches a listener only when given that same instance.
     */
    private final Map<String, ValueEventListener> drawingsListeners = new HashMap<>();
    /**
     * Shares its keys with messagesListeners: each message path maps to the limited Query, and the
     * listener must be removed from that same Query.
     */
    private final Map<String, Query> messagesQueries = new HashMap<>();
    private final Map<String, ChildEventListener> messagesListeners = new HashMap<>();

    public DatabaseHandler(FirebaseDatabase database, FirebaseRemoteConfig remoteConfig, UserHandler userHandler) {
        this.database = database;
        this.remoteConfig = remoteConfig;
        this.userHandler = userHandler;
    }

    /**
     * Takes a path from the database root, so callers such as saveMessage can pass a nested
     * message path as well as a top-level name.
     */
    private DatabaseReference node(String name) {
        return database.getReference(name);
    }

    /**
     * Resolves users/<uid> for whoever is signed in now; addDevice checks for a signed-in user
     * first, while the other callers reach it only after using getUser.
     */
    private DatabaseReference currentUser() {
        return node(Constants.Database.USERS).child(userHandler.getUserId());
    }

    // Users

    public void loadUser(String id, ValueEventListener listener) {
        node(Constants.Database.USERS).child(id).addListenerForSingleValueEvent(listener);
    }

    /**
     * updateChildren merges only the fields in toMap, so children it omits, such as devices,
     * survive. The cache is replaced only when the key is the signed-in uid, so getUser reflects
     * the write before the record listener fires.
     */
    public void saveUser(String key, User user) {
        node(Constants.Database.USERS).child(key).updateChildren(user.toMap());
        if (key.equals(userHandler.getUserId())) {
            userHandler.setUser(user);
        }
    }

    public void updateUser(User user) {
        saveUser(user.key, user);
    }

    /**
     * Only moves UserHandler's record listener when the auth user has changed since the last call;
     * otherwise it does nothing.
     */
    public void refreshUser() {
        userHandler.refresh();
    }

    public void addDevice(String token) {
        if (userHandler.getUserId() != null) {
            // Each device writes under its own id, so one user can hold several tokens, and a
            // repeat call from the same device overwrites its entry.
            currentUser().child("devices").child(Utils.getUniquePsuedoID()).setValue(token);
        }
    }

    public void addCoins(int coins) {
        User user = userHandler.getUser();
        // The new total comes from the cache and is written as an absolute value rather than a
        // server-side increment: a cached 50 plus 20 writes 70. A negative argument subtracts.
        user.coins += coins;
        currentUser().child("coins").setValue(user.coins);
    }

    public void addKeys(int keys) {
        User user = userHandler.getUser();
        user.gems += keys;
        currentUser().child("gems").setValue(user.gems);
    }

    public void removeKeys(int keys) {
        // Negates and reuses addKeys, so removeKeys(5) writes the cached gems minus 5.
        addKeys(-keys);
    }

    public void addFavorite(String worldKey) {
        userHandler.getUser().worlds_favorite.put(worldKey, true);
        currentUser().child("worlds_favorite").child(worldKey).setValue(true);
    }

    public void removeFavorite(String worldKey) {
        userHandler.getUser().worlds_favorite.remove(worldKey);
        // Deletes the child instead of storing false, so the record keeps only true entries.
        currentUser().child("worlds_favorite").child(worldKey).removeValue();
    }

    public void disableUser(User user) {
        // Works on any user's record by its key, not only the signed-in user's.
        node(Constants.Database.USERS).child(user.key).child("disabled").setValue(true);
    }

    // Worlds

    public void loadWorlds(boolean completed, ValueEventListener listener) {
        // Filters worlds by their completed child, so completed and open worlds are fetched
        // separately.
        node(Constants.Database.WORLDS).orderByChild(Constants.Database.COMPLETED).equalTo(completed)
                .addListenerForSingleValueEvent(listener);
    }

    public void loadCompletedWorlds(ValueEventListener listener) {
        loadWorlds(true, listener);
    }

    public void loadWorld(String id, ValueEventListener listener) {
        node(Constants.Database.WORLDS).child(id).addListenerForSingleValueEvent(listener);
    }

    /**
     * A new world gets a push key and is added to its owner's worlds_started; an existing one gets
     * a new updated time and is marked completed once every cell has a drawing.
     */
    public void saveWorld(final World world, boolean isNew) {
        if (isNew) {
            // push() makes the key on the client before anything is written, so world.key is set
            // before toMap() and before the owner's worlds_started entry uses it.
            DatabaseReference reference = node(Constants.Database.WORLDS).push();
            world.key = reference.getKey();
            reference.setValue(world.toMap());
            node(Constants.Database.USERS).child(world.owner).child("worlds_started").child(world.key).setValue(true);
            // The cached entry goes into the signed-in user's record, while the write on the line
            // above uses world.owner, so this branch expects the owner to be the signed-in user.
            userHandler.getUser().worlds_started.put(world.key, true);
        } else {
            final DatabaseReference reference = node(Constants.Database.WORLDS).child(world.key);
            // ServerValue.TIMESTAMP is replaced with the server's clock when the write lands.
            reference.child("updated").setValue(ServerValue.TIMESTAMP);
            node(Constants.Database.DRAWINGS).child(world.key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A world counts as full when it has at least row_count squared drawings; with
                    // row_count 4, the sixteenth drawing marks it completed.
                    if (dataSnapshot.getChildrenCount() >= world.row_count * world.row_count) {
                        reference.child(Constants.Database.COMPLETED).setValue(true);
                    }
                }

                // If the read is cancelled, the completed flag is simply not set on this save.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    // Drawings

    public void loadDrawingsForWorld(World world, ValueEventListener listener) {
        node(Constants.Database.DRAWINGS).child(world.key).addListenerForSingleValueEvent(listener);
    }

    public void registerOnDrawingsListener(World world) {
        // Detaching first leaves at most one listener per world, so a second registration neither
        // doubles the events nor orphans the earlier listener.
        unRegisterOnDrawingsListener(world);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Firebase fires once right away with the current data and again after every
                // change, and each time the whole snapshot is posted.
                OttoBusProvider.getInstance().post(new DrawingsChangedEvent(dataSnapshot));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        drawingsListeners.put(world.key, listener);
        node(Constants.Database.DRAWINGS).child(world.key).addValueEventListener(listener);
    }

    public void unRegisterOnDrawingsListener(World world) {
        // remove returns null when nothing is registered for this world, and then nothing is
        // detached.
        ValueEventListener listener = drawingsListeners.remove(world.key);
        if (listener != null) {
            node(Constants.Database.DRAWINGS).child(world.key).removeEventListener(listener);
        }
    }

    /**
     * Stores the drawing by the signed-in user and makes them a member of the world.
     */
    public void saveDrawing(World world, Drawing drawing) {
        String id = userHandler.getUserId();
        drawing.user = id;
        // The drawing is keyed by its cell position, so saving to an occupied position overwrites
        // that cell.
        node(Constants.Database.DRAWINGS).child(world.key).child(String.valueOf(drawing.position))
                .setValue(drawing.toMap());

        User user = userHandler.getUser();
        // As with addCoins, the counter is incremented in the cache and the new absolute value is
        // written.
        user.drawings_created++;
        user.worlds_member.put(world.key, true);
        Map<String, Object> update = new HashMap<>();
        update.put("drawings_created", user.drawings_created);
        // A slash in an updateChildren key writes that nested child only, leaving the user's other
        // worlds_member entries untouched.
        update.put("worlds_member/" + world.key, true);
        currentUser().updateChildren(update);
        node(Constants.Database.WORLDS).child(world.key).child(Constants.Database.MEMBERS).child(id).setValue(true);
    }

    public void saveReport(Drawing drawing) {
        Map<String, Object> report = new HashMap<>();
        report.put(Constants.Database.DRAWING_ID, drawing.getKey());
        report.put(Constants.Database.WORLD_ID, drawing.parent);
        report.put(Constants.Database.USER_ID, userHandler.getUserId());
        report.put("timestamp", ServerValue.TIMESTAMP);
        // push() gives each report its own key, so repeated reports of one drawing add entries
        // instead of replacing one.
        node(Constants.Database.REPORTS).push().setValue(report);
    }

    // Locks

    public void saveLock(World world, Drawing drawing, String state) {
        Lock lock = new Lock();
        lock.user = userHandler.getUserId();
        lock.parent = world.key;
        lock.position = drawing.position;
        lock.state = state;
        // A lock is keyed by the drawing's key, so a new state for the same drawing replaces the
        // old lock.
        node(Constants.Database.LOCKS).child(drawing.getKey()).setValue(lock.toMap());
    }

    public void registerOnLockListener(String key, ValueEventListener listener) {
        // The caller owns the listener and must pass the same instance to
        // unRegisterOnLockListener.
        node(Constants.Database.LOCKS).child(key).addValueEventListener(listener);
    }

    public void unRegisterOnLockListener(String key, ValueEventListener listener) {
        node(Constants.Database.LOCKS).child(key).removeEventListener(listener);
    }

    // Messages

    public void saveMessage(String key, Message message) {
        User user = userHandler.getUser();
        // Author fields are stamped from the cached user, so a null getUser stops the send before
        // anything is written.
        message.user = user.key;
        message.name = user.username;
        DatabaseReference reference = node(key).push();
        // The push key is copied back so the caller's Message matches the stored node.
        message.key = reference.getKey();
        reference.setValue(message.toMap());
    }

    /**
     * Posts a Message*Event for each of the newest default_message_size messages under key as
     * they are added, changed or removed.
     */
    public void registerOnMessagesListener(String key) {
        unRegisterOnMessagesListener(key);
        // The remote-config size is cast to int and sets the window: with 50, only the newest 50
        // children are reported, and a message pushed out of the window arrives as onChildRemoved.
        Query query = node(key).limitToLast((int) remoteConfig.getLong(Constants.Config.DEFAULT_MESSAGE_SIZE));
        ChildEventListener listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                OttoBusProvider.getInstance().post(new MessageAddedEvent(toMessage(dataSnapshot)));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
                OttoBusProvider.getInstance().post(new MessageChangedEvent(toMessage(dataSnapshot)));
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                OttoBusProvider.getInstance().post(new MessageRemovedEvent(toMessage(dataSnapshot)));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // Stored before the listener is attached, so the maps never lack an attached listener.
        messagesQueries.put(key, query);
        messagesListeners.put(key, listener);
        query.addChildEventListener(listener);
    }

    public void unRegisterOnMessagesListener(String key) {
        Query query = messagesQueries.remove(key);
        if (query != null) {
            // The listener is taken from its own map under the same key, which registration always
            // filled together with the query.
            query.removeEventListener(messagesListeners.remove(key));
        }
    }

    private Message toMessage(DataSnapshot dataSnapshot) {
        Message message = dataSnapshot.getValue(Message.class);
        // The key is not stored inside the message node, so it is copied from the snapshot's key;
        // the extra time field is dropped by @IgnoreExtraProperties.
        message.key = dataSnapshot.getKey();
        return message;
    }

    // Colour sets

    public void loadColorSet(String key, ValueEventListener listener) {
        node(Constants.Database.COLORS).child(key).addListenerForSingleValueEvent(listener);
    }
}
