/*
 * One test walks the add-button flow: the fab hidden or shown by page, the redirect to sign-in,
 * then CreateActivity's empty-name check, its key check against the user's gems and a successful
 * create. It then reads the stored world and user fields back and opens the world screen from the
 * started intent.
 */
package com.ralridor.drawntogether.popup.create;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.create.view.CreateActivity;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.home;
import static com.ralridor.drawntogether.TestSupport.read;
import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home add button and the create-a-world popup with its key check. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed out with an empty database, so the first fab tap has to lead to
        // login.
        TestSupport.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a ButterKnife-bound view; idling lets its debounce take the next tap. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        HomeRowsTest.frame();
    }

    @Test
    public void addButtonAsksForSignInThenCreatesAWorldForItsKeys() {
        Activity home = home().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // On page 0 the fab is gone; after the switch to page 2 it is visible and can be tapped.
        pager.setCurrentItem(0);
        assertEquals(View.GONE, home.findViewById(R.id.fab).getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab).getVisibility());
        tap(home, R.id.fab);
        assertEquals(LoginActivity.class.getName(), started(home));

        // Gems pay for the keys: ann's 3 gems cover 3 keys but not 5, and after the create the
        // stored gems read 0.
        User user = TestSupport.signIn("ann", 0, 3);
        tap(home, R.id.fab);
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("5 x 5", text(create, R.id.text_rowcount));
        assertEquals("Create for 5 keys", text(create, android.R.id.button1));

        // With an empty name the popup stays open, and the name field shows the error as its hint.
        tap(create, android.R.id.button1);
        assertEquals("can not be empty", ((TextView) create.findViewById(android.R.id.text1)).getHint().toString());
        assertFalse(create.isFinishing());

        ((TextView) create.findViewById(android.R.id.text1)).setText("Zoo");
        ((TextView) create.findViewById(android.R.id.text2)).setText("Animals");
        tap(create, android.R.id.button1);
        // The name is filled, but 5 keys against 3 gems fails with a snack bar.
        assertEquals("Not enough keys..", text(create, R.id.snackbar_text));

        ((SeekBar) create.findViewById(R.id.seekbar_rowcount)).setProgress(1);
        // Progress 1 gives a 3 x 3 grid, and the price follows the row count: 5 x 5 costs 5 keys,
        // 3 x 3 costs 3.
        assertEquals("3 x 3", text(create, R.id.text_rowcount));
        assertEquals("Create for 3 keys", text(create, android.R.id.button1));
        tap(create, android.R.id.button1);
        Intent open = shadowOf(create).getNextStartedActivity();
        World world = (World) open.getSerializableExtra("world");
        Map<?, ?> stored = (Map<?, ?>) read("worlds/" + world.key);
        assertEquals(user.key, stored.get("owner"));
        assertEquals("Zoo", stored.get("name"));
        assertEquals("Animals", stored.get("description"));
        assertEquals(3L, stored.get("row_count"));
        // The database returns numbers as Long, hence 0L and 3L.
        assertEquals(0L, read("users/" + user.key + "/gems"));
        assertEquals(true, read("users/" + user.key + "/worlds_started/" + world.key));
        assertTrue(create.isFinishing());
        // The world screen must stay open when built from the create's intent, which needs a
        // readable world in it.
        assertFalse(Robolectric.buildActivity(com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity.class, open)
                .setup().get().isFinishing());
    }
}
