/*
 * Tests the login popup reached from the home add button: new e-mail accounts, returning users,
 * rejected input, the Facebook button and the signed-in case. Each test resets shared state and
 * builds a fresh home screen. It opens the popup through openLogin, which checks that the fab
 * started LoginActivity, and reads results back from the database.
 */
package com.ralridor.drawntogether.popup.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ViewPagerActivity home;

    @Before
    public void setUp() {
        TestSupport.reset();
        home = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        TestSupport.idle();
    }

    /** Taps the home screen's add button and builds the login popup it starts. */
    private LoginActivity openLogin() {
        home.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Fills e-mail and password, taps the first button and idles, so the auth call and the writes
     * it triggers finish before the caller checks anything.
     */
    public static void login(Activity login, String email, String password) {
        ((EditText) login.findViewById(android.R.id.text1)).setText(email);
        ((EditText) login.findViewById(android.R.id.text2)).setText(password);
        login.findViewById(android.R.id.button1).performClick();
        TestSupport.idle();
    }


    private static Map<?, ?> stored(String uid) {
        return (Map<?, ?>) TestSupport.read("users/" + uid);
    }

    /**
     * getCurrentUser returns null when nobody is signed in, so this would throw; the tests call it
     * only after a login succeeded.
     */
    private static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void unknownEmailCreatesTheAccountWithTheDefaultsAndClosesThePopup() {
        LoginActivity login = openLogin();
        login(login, "new.artist@example.com", "secret1");

        assertTrue(login.isFinishing());
        Map<?, ?> user = stored(uid());
        // A new account takes its username from the part of the e-mail before the @ and starts
        // with 50 coins and 10 gems.
        assertEquals("new.artist", user.get("username"));
        assertEquals(50L, user.get("coins"));
        assertEquals(10L, user.get("gems"));
        // The device entry is keyed by this install's pseudo ID and holds the current messaging
        // token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                ((Map<?, ?>) user.get("devices")).get(Utils.getUniquePsuedoID()));
        // The user handler's cached user must match the stored one.
        assertEquals("new.artist", TestSupport.component().userHandler().getUser().username);
    }

    @Test
    public void returningUserKeepsTheRecordAndRefreshesTheDevice() {
        String uid = TestSupport.signIn("ann", 7, 3).key;
        // The device is set to "old" and the user signed out, so the login below has to find the
        // existing record and overwrite the token.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/devices/" + Utils.getUniquePsuedoID()).setValue("old");
        FirebaseAuth.getInstance().signOut();
        TestSupport.idle();

        LoginActivity login = openLogin();
        login(login, "ann@example.com", "secret1");

        assertTrue(login.isFinishing());
        assertEquals(uid, uid());
        Map<?, ?> user = stored(uid);
        // Coins and gems keep the 7 and 3 from signIn instead of the new-account 50 and 10.
        assertEquals(7L, user.get("coins"));
        assertEquals(3L, user.get("gems"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                ((Map<?, ?>) user.get("devices")).get(Utils.getUniquePsuedoID()));
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsThePopupOpenWithTheMessage() {
        TestSupport.signIn("ann", 7, 3);
        FirebaseAuth.getInstance().signOut();
        TestSupport.idle();
        LoginActivity login = openLogin();

        login(login, "ann@example.com", "wrong");
        assertFalse(login.isFinishing());
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        // After the failure the progress indicator is back to GONE.
        assertEquals(View.GONE, login.findViewById(android.R.id.progress).getVisibility());

        // An empty e-mail is rejected with the auth library's message, and nobody ends up signed
        // in.
        login(login, "", "secret1");
        assertFalse(login.isFinishing());
        assertEquals("Given String is empty or null", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void facebookButtonSignsInWithTheDisplayNameAsUsername() {
        LoginActivity login = openLogin();
        // button2 is the Facebook sign-in; the stored username is the account's display name.
        login.findViewById(android.R.id.button2).performClick();
        TestSupport.idle();

        assertTrue(login.isFinishing());
        assertEquals("Local Facebook User", stored(uid()).get("username"));
    }

    @Test
    public void signedInUserGetsNoLoginPopup() {
        TestSupport.signIn("ann", 7, 3);
        // When already signed in, the fab starts a screen other than the login popup; a null next
        // intent would throw here.
        home.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        assertFalse(LoginActivity.class.getName().equals(
                shadowOf(home).getNextStartedActivity().getComponent().getClassName()));
    }
}
