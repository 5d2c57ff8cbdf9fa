/*
 * Tests of the home screen's horizontal world rows, each found by the tag that holds its title.
 * world stores a world with its size, completion and created, updated and trending values, home
 * launches the screen and idles, and row reads a row back as card names with "*" on favourites, or
 * "gone" when it is hidden. The tests check which worlds each explore row holds and in what order,
 * the signed-in user's own rows, that a card tap needs a network connection, and that the heart
 * asks for sign-in before it toggles a favourite. The public helpers world, home, row, frame and
 * started can be reused by other tests.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home pages' world rows (explore, for me) from the launcher, on the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Stores a world named after its key. */
    public static void world(String key, int rows, boolean completed, long created, long updated, long trending) {
        Map<String, Object> world = new HashMap<>();
        world.put("name", key);
        world.put("row_count", rows);
        world.put("completed", completed);
        world.put("created", created);
        world.put("updated", updated);
        world.put("trending", trending);
        // No idle here; home() idles after launch, so the worlds written before it are loaded
        // together.
        FirebaseDatabase.getInstance().getReference("worlds").child(key).setValue(world);
    }

    public static ActivityController<ViewPagerActivity> home() {
        // setup takes the home screen through create, start and resume, and the idle lets the
        // world queries fill the rows before they are read.
        ActivityController<ViewPagerActivity> home = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        TestSupport.idle();
        return home;
    }

    /** The names on a row's cards, a loved one marked "*", or "gone" when the row is hidden. */
    public static String row(Activity activity, String title) {
        // Rows carry their title as a view tag; a title with no row gives null and the next line
        // throws.
        View row = activity.getWindow().getDecorView().findViewWithTag(title);
        if (row.getVisibility() != View.VISIBLE) {
            return "gone";
        }
        RecyclerView list = (RecyclerView) row.findViewById(android.R.id.list);
        StringBuilder names = new StringBuilder();
        // Goes over the card views laid out now, not the adapter's items, so a long row reports
        // only the cards on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            names.append(i == 0 ? "" : ",").append(((TextView) card.findViewById(android.R.id.text1)).getText())
                    .append(card.findViewById(android.R.id.button1).isSelected() ? "*" : "");
        }
        return names.toString();
    }

    /** A view on the first card of a row. */
    private static View card(Activity activity, String title, int id) {
        View row = activity.getWindow().getDecorView().findViewWithTag(title);
        // The first card laid out in the row, which in these tests holds world "a".
        return ((RecyclerView) row.findViewById(android.R.id.list)).getChildAt(0).findViewById(id);
    }

    /** Idles, then lets frames pass: a changed card redraws, and a snack bar shows, on later frames. */
    public static void frame() {
        TestSupport.idle();
        // The extra 500 ms on the main looper's clock lets the later frames run, where a changed
        // card redraws and a snack bar appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }


    public static String started(Activity activity) {
        // Removes and names the next started screen; if nothing started, the call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void exploreRowsHoldTheirWorldsInOrder() {
        // a has trending 0, b 7, e 9; created runs a=1, b=2, e=3, c=4; updated runs e=10, b=20,
        // a=30, c=40; c is the only completed world.
        world("a", 5, false, 1, 30, 0);
        world("b", 6, false, 2, 20, 7);
        world("e", 7, false, 3, 10, 9);
        world("c", 6, true, 4, 40, 0);
        Activity home = home().get();

        // Featured puts e (9) before b (7) and leaves out a (0); Newest goes by created, highest
        // first, and Recently updated by updated, highest first; both leave out the completed c.
        assertEquals("e,b", row(home, "Featured"));
        assertEquals("e,b,a", row(home, "Newest creations"));
        assertEquals("a,b,e", row(home, "Recently updated"));
        // Of the unfinished worlds only b, with 6 rows, appears, not a with 5 or e with 7; c shows
        // only under Finished artwork, and the loved row is hidden when no one is signed in.
        assertEquals("b", row(home, "Massive pieces"));
        assertEquals("c", row(home, "Finished artwork"));
        assertEquals("gone", row(home, "I love.."));
    }

    @Test
    public void forMeRowsShowTheUsersLovedStartedHelpingAndHelpedWorlds() {
        world("a", 5, false, 1, 30, 0);
        world("b", 5, false, 2, 20, 0);
        world("c", 5, true, 3, 10, 0);
        world("d", 5, false, 4, 40, 0);
        User user = TestSupport.signIn("ann", 0, 0);
        // "gone" was deleted: the loved row must still come.
        for (String key : new String[]{"a", "d", "gone"}) {
            user.worlds_favorite.put(key, true);
        }
        user.worlds_started.put("b", true);
        for (String key : new String[]{"b", "c", "d"}) {
            user.worlds_member.put(key, true);
        }
        TestSupport.component().databaseHandler().saveUser(user.key, user);
        Activity home = home().get();

        // Loved shows d before a with both marked; b is in the started row but not in the helping
        // row, and the completed c moves to the helped row.
        assertEquals("d*,a*", row(home, "I love.."));
        assertEquals("b", row(home, "I started.."));
        assertEquals("d*", row(home, "I am helping in.."));
        assertEquals("c", row(home, "I helped in.."));
    }

    @Test
    public void tappingACardOpensItsWorldOnlyWithANetwork() {
        world("a", 5, false, 1, 1, 0);
        Activity home = home().get();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network a tap starts nothing and shows the connection snack bar instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        card(home, "Newest creations", R.id.layout_touch).performClick();
        frame();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Internet connection required!", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());

        // A connected Wi-Fi network lets the same tap start the world screen with world "a" as its
        // "world" extra.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        card(home, "Newest creations", R.id.layout_touch).performClick();
        TestSupport.idle();
        Intent world = shadowOf(home).getNextStartedActivity();
        assertEquals(com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity.class.getName(), world.getComponent().getClassName());
        assertEquals("a", ((World) world.getSerializableExtra("world")).key);
        // The world screen must stay open when started from that intent.
        assertFalse(Robolectric.buildActivity(com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity.class, world)
                .setup().get().isFinishing());
    }

    @Test
    public void heartAsksForSignInThenAddsAndRemovesTheFavourite() {
        world("a", 5, false, 1, 1, 0);
        Activity home = home().get();
        // Signed out, the heart starts the login popup.
        card(home, "Newest creations", android.R.id.button1).performClick();
        frame();
        assertEquals(LoginActivity.class.getName(), started(home));

        User user = TestSupport.signIn("ann", 0, 0);
        // Signed in, the heart stores true at worlds_favorite/a, marks the card and brings up the
        // loved row.
        card(home, "Newest creations", android.R.id.button1).performClick();
        frame();
        assertEquals(true, TestSupport.read("users/" + user.key + "/worlds_favorite/a"));
        assertEquals("a*", row(home, "Newest creations"));
        assertEquals("a*", row(home, "I love.."));

        // A second tap removes the entry, unmarks the card and hides the loved row again.
        card(home, "Newest creations", android.R.id.button1).performClick();
        frame();
        assertNull(TestSupport.read("users/" + user.key + "/worlds_favorite/a"));
        assertEquals("a", row(home, "Newest creations"));
        assertEquals("gone", row(home, "I love.."));
    }
}
