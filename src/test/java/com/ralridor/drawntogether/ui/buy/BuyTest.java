/*
 * Signs in, opens BuyActivity from the drawer's coins or keys entry, and reads the counts on
 * screen. signIn("ann", 12, 3) shows as "12" in text_star_count and "3" in text_keys_count. After
 * coins and gems change in the database, the screen shows the new values. Screens.closeAll() after
 * each test closes the screens it opened.
 */
package com.ralridor.drawntogether.ui.buy;

import android.app.Activity;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.buy.view.BuyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void coinsEntryShowsTheCountsAndNoAdIsAvailable() {
        TestSupport.signIn("ann", 12, 3);

        BuyActivity buy = Screens.fromDrawer(BuyActivity.class, R.id.drawer_coins);

        assertEquals("12", text(buy, R.id.text_star_count));
        assertEquals("3", text(buy, R.id.text_keys_count));
        // With no ad loaded, the button is disabled and a snackbar explains why.
        assertFalse(buy.findViewById(android.R.id.button1).isEnabled());
        assertEquals("No ad available right now", text(buy, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void keysEntryOpensTheScreenAndTheCountsFollowTheDatabase() {
        User me = TestSupport.signIn("ann", 12, 3);
        BuyActivity buy = Screens.fromDrawer(BuyActivity.class, R.id.drawer_keys);

        // These values are written after the screen is open, so the new values can reach it only
        // through database events. idle() delivers them.
        FirebaseDatabase.getInstance().getReference("users").child(me.key).child("coins").setValue(30);
        FirebaseDatabase.getInstance().getReference("users").child(me.key).child("gems").setValue(5);
        TestSupport.idle();

        assertEquals("30", text(buy, R.id.text_star_count));
        assertEquals("5", text(buy, R.id.text_keys_count));
    }
}
