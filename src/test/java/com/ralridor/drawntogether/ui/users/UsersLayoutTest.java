/*
 * Robolectric test for the users tab of a world screen. It builds the world fixture from
 * DrawingsLayoutTest and reads the member list through members. It then changes the stored member
 * set and pauses and resumes the screen. The test expects the list to be rebuilt from the new set,
 * skipping keys that have no user record, and a tap on a row to open that user's profile.
 */
package com.ralridor.drawntogether.ui.users;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.drawings.DrawingsLayoutTest;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class UsersLayoutTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The users tab's list of the world screen. */
    public static RecyclerView members(ActivityController<ViewPagerActivity> world) {
        ViewGroup pager = (ViewGroup) world.get().findViewById(R.id.viewpager);
        // Takes the list from the pager's second child. The test treats that child as the users
        // tab.
        return (RecyclerView) pager.getChildAt(1).findViewById(android.R.id.list);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void usersTabListsTheMembersAgainOnEachVisitAndATapOpensTheProfile() {
        // carol's record exists before she becomes a member, so at first she must not be listed.
        DrawingsLayoutTest.put("users/u3", "username", "carol");
        ActivityController<ViewPagerActivity> world = DrawingsLayoutTest.openWorld();
        assertEquals(1, members(world).getChildCount());
        assertEquals("alice", name(members(world), 0));
        assertNotNull(DrawingsLayoutTest.picture(members(world).getChildAt(0).findViewById(android.R.id.icon)));

        // Replaces the member set with three keys. "ghost" has no user record, so only two rows
        // are expected, with carol second.
        DrawingsLayoutTest.put("worlds/w1/members", "u1", true, "u3", true, "ghost", true);
        // Pausing and resuming stands in for leaving the tab and returning. The test expects this
        // to reload the members.
        world.pause().resume();
        TestSupport.idle();
        assertEquals(2, members(world).getChildCount());
        assertEquals("carol", name(members(world), 1));

        members(world).getChildAt(1).performClick();
        // The tap on carol's row must pass her User, key u3, in the "user" extra.
        assertEquals("u3", ((User) DrawingsLayoutTest.next(world.get(), UserActivity.class).getSerializableExtra("user")).key);
    }
}
