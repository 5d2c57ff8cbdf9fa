package com.ralridor.drawntogether;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Bus;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.model.User;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps for the tests: a clean database and auth, idling the main looper, a signed-in user. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The database and auth stand-ins are process-wide: each test starts them empty and signed out. */
    public static void reset() {
        resetClickDebounce();
        clearBus();
        dropLeftListeners();
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
        idle();
    }

    /**
     * ButterKnife re-enables clicks from a main-looper post; a test that ends before it runs would
     * leave clicks off for the next tests, whose looper starts empty.
     */
    private static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The Otto bus is process-wide too: earlier tests' presenters stay registered on it. */
    private static void clearBus() {
        try {
            java.lang.reflect.Field handlers = Bus.class.getDeclaredField("handlersByType");
            handlers.setAccessible(true);
            ((Map<?, ?>) handlers.get(OttoBusProvider.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Screens left open by earlier tests keep their database listeners: drop them. */
    private static void dropLeftListeners() {
        try {
            java.lang.reflect.Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((java.util.List<?>) registrations.get(FirebaseDatabase.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what is posted to the main looper, giving background threads (Glide, AsyncTask) time to post. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored value at the database path. */
    public static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        TestSupport.idle();
        return value[0];
    }

    public static ApplicationComponent component() {
        return DaggerApplication.component(RuntimeEnvironment.getApplication());
    }

    /** Creates an e-mail account in the auth stand-in, signs it in and stores its user record. */
    public static User signIn(String username, int coins, int gems) {
        com.google.android.gms.tasks.Task<?> task = FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(username + "@example.com", "secret1");
        idle();
        if (!task.isSuccessful()) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(username + "@example.com", "secret1");
            idle();
        }
        User user = new User();
        user.key = FirebaseAuth.getInstance().getCurrentUser().getUid();
        user.username = username;
        user.email = username + "@example.com";
        user.coins = coins;
        user.gems = gems;
        component().databaseHandler().saveUser(user.key, user);
        idle();
        return user;
    }
}
