/*
 * Robolectric tests for the see-all grid of worlds. Worlds are seeded with HomeRowsTest's world
 * helper and the home screen is built with home. The more helper then finds a row by its title
 * tag, taps its "more" button and builds the WorldsActivity that was started. Home is paused
 * before the grid is built, as the platform would do. The tests check that the grid holds every
 * world in a section while the home row holds fewer, the up button, and the sign-in gate on the
 * favourite heart.
 */
package com.ralridor.drawntogether.ui.worlds;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.worlds.view.WorldsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.frame;
import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.home;
import static com.ralridor.drawntogether.TestSupport.read;
import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.row;
import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.started;
import static com.ralridor.drawntogether.ui.nestedscroll.HomeRowsTest.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The see-all grid, opened by a home row's "more" button. */
@RunWith(RobolectricTestRunner.class)
public class WorldsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Taps the row's "more" and follows it, pausing home as Android does. */
    private static WorldsActivity more(ActivityController<ViewPagerActivity> home, String title) {
        // Rows are found by a tag equal to their title. button1 inside the row is the "more"
        // button.
        home.get().getWindow().getDecorView().findViewWithTag(title).findViewById(android.R.id.button1).performClick();
        TestSupport.idle();
        // Pauses home before building the next screen, in the order a real launch would follow.
        home.pause();
        WorldsActivity worlds = Robolectric.buildActivity(WorldsActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return worlds;
    }

    @Test
    public void moreOpensTheSectionWithAllItsWorldsWhereTheRowShowsFifteen() {
        // Seeds 16 worlds, w10 to w25, whose numeric arguments rise with i.
        for (int i = 10; i < 26; i++) {
            world("w" + i, 5, false, i, i, 0);
        }
        ActivityController<ViewPagerActivity> home = home();
        View row = home.get().getWindow().getDecorView().findViewWithTag("Recently updated");
        // With 16 worlds the home row holds only 15 items, so the grid must show all 16.
        assertEquals(15, ((RecyclerView) row.findViewById(android.R.id.list)).getAdapter().getItemCount());
        // With these worlds, both of these rows must report "gone".
        assertEquals("gone", row(home.get(), "Featured"));
        assertEquals("gone", row(home.get(), "Finished artwork"));

        WorldsActivity worlds = more(home, "Recently updated");
        assertEquals("Recently updated", worlds.getSupportActionBar().getTitle());
        RecyclerView grid = (RecyclerView) worlds.findViewById(android.R.id.list);
        assertEquals(16, grid.getAdapter().getItemCount());
        // w25, the world built with the largest i, must come first in the grid.
        assertEquals("w25", ((TextView) grid.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        shadowOf(worlds).clickMenuItem(android.R.id.home);
        assertTrue(worlds.isFinishing());
    }

    @Test
    public void gridHeartAsksForSignInThenAddsTheFavourite() {
        world("a", 5, false, 1, 1, 0);
        WorldsActivity worlds = more(home(), "Newest creations");
        RecyclerView grid = (RecyclerView) worlds.findViewById(android.R.id.list);
        // Signed out, tapping the heart must start LoginActivity and store nothing.
        grid.getChildAt(0).findViewById(android.R.id.button1).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(), started(worlds));

        User user = TestSupport.signIn("ann", 0, 0);
        grid.getChildAt(0).findViewById(android.R.id.button1).performClick();
        // After sign-in the same button must store true under the user's worlds_favorite at key a,
        // and be drawn as selected.
        frame();
        assertEquals(true, read("users/" + user.key + "/worlds_favorite/a"));
        assertTrue(grid.getChildAt(0).findViewById(android.R.id.button1).isSelected());
    }
}
