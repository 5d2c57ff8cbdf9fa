package com.ralridor.drawntogether;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Bus;

import butterknife.internal.DebouncingOnClickListener;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.model.User;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps for the tests: a clean database and auth, idling the main looper, a signed-in user. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * The stand-ins, the Otto bus, ButterKnife's click debounce and the snack bar queue are
     * process-wide: each test starts them clean, with no listener left by an earlier test's screens.
     */
    public static void reset() {
        try {
            // ButterKnife re-enables clicks from a main-looper post, which a test may end before.
            field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
            ((Map<?, ?>) field(Bus.class, "handlersByType").get(OttoBusProvider.getInstance())).clear();
            ((List<?>) field(FirebaseDatabase.class, "registrations").get(FirebaseDatabase.getInstance())).clear();
            field(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
        idle();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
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
