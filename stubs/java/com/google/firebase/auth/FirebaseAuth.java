// Stand-in for Firebase Authentication: e-mail and Facebook accounts kept in memory.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Results and auth-state callbacks arrive on the main looper, after the calling method returns. */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(() -> {
            // An empty e-mail or password fails the task here, whereas Firebase throws
            // IllegalArgumentException at the call itself.
            checkNotEmpty(email, password);
            if (!users.containsKey(email)) {
                throw new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier.");
            }
            if (!password.equals(passwords.get(email))) {
                // This is a plain Exception, where Firebase fails with
                // FirebaseAuthInvalidCredentialsException.
                throw new Exception("The password is invalid or the user does not have a password.");
            }
            return users.get(email);
        });
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkNotEmpty(email, password);
            // This is a plain Exception, where Firebase uses FirebaseAuthUserCollisionException.
            // No minimum password length or e-mail format is checked either, though Firebase
            // rejects weak passwords and malformed addresses.
            if (users.containsKey(email)) throw new Exception("The email address is already in use by another account.");
            passwords.put(email, password);
            users.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, null));
            return users.get(email);
        });
    }

    /** Signs in (making it on first use) the Facebook account the credential's token names. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any token is accepted without being checked with Facebook, unlike Firebase.
        return run(() -> users.computeIfAbsent("facebook:" + credential.token, k -> new FirebaseUser(
                UUID.nameUUIDFromBytes(k.getBytes()).toString().replace("-", ""), null, "Local Facebook User")));
    }

    public void signOut() {
        setUser(null);
    }

    private static void checkNotEmpty(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private Task<AuthResult> run(Callable<FirebaseUser> signIn) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        post(() -> {
            try {
                setUser(signIn.call());
                result.setResult(new AuthResult(user));
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private void setUser(FirebaseUser newUser) {
        if (newUser == user) return;
        user = newUser;
        for (AuthStateListener l : listeners) tell(l);
    }

    private void tell(AuthStateListener listener) {
        post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
