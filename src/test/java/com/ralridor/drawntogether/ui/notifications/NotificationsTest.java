/*
 * Robolectric tests for the notifications screen. Each test seeds notification records into the
 * Firebase "notifications" node through put, opens the screen from the drawer and reads its
 * RecyclerView through row and text. Those helpers depend on the screen field, which a test must
 * assign first. The tests expect three things: only notifications whose receiver is the signed-in
 * user are listed, the newest timestamp comes first, and the empty view shows when none match.
 */
package com.ralridor.drawntogether.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.notifications.view.NotificationsActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Assigned by each test when it opens the screen. row and text read it, so they fail with a
     * null pointer if called before that.
     */
    private NotificationsActivity screen;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** A notification as the server side writes it. */
    private static void put(String key, String receiver, String title, String worldId, long timestamp) {
        // Mirrors the fields of a stored notification. body is derived from title, so the "Old"
        // record's second line must read "Old body".
        Map<String, Object> notification = new HashMap<>();
        notification.put("receiver", receiver);
        notification.put("title", title);
        notification.put("body", title + " body");
        notification.put("world_id", worldId);
        notification.put("timestamp", timestamp);
        FirebaseDatabase.getInstance().getReference("notifications").child(key).setValue(notification);
        // Runs pending work so the write has landed before the test opens the screen or writes
        // again.
        TestSupport.idle();
    }

    private View row(int position) {
        // Only works for a position the list has laid out: for any other position
        // findViewHolderForAdapterPosition returns null and itemView throws.
        return ((RecyclerView) screen.findViewById(android.R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersNotificationsNewestFirstAndATapOnOneWithAWorldOpensIt() {
        // The returned user's key becomes the receiver of the notifications this user should see.
        User me = TestSupport.signIn("ann", 0, 0);
        World world = new World();
        world.key = "w1";
        world.name = "Sky";
        world.owner = "u2";
        world.row_count = 3;
        // Stores world w1 so that a notification carrying world_id "w1" has a world to open.
        FirebaseDatabase.getInstance().getReference("worlds/w1").setValue(world.toMap());
        // Timestamps 1, 2 and 3 decide the order. n3 belongs to u2, so of the three only n1 and n2
        // should be listed, n2 ("New") above n1 ("Old").
        put("n1", me.key, "Old", "w1", 1);
        put("n2", me.key, "New", null, 2);
        put("n3", "u2", "Not mine", null, 3);

        screen = Screens.fromDrawer(NotificationsActivity.class, R.id.drawer_notifications);

        assertEquals(View.GONE, screen.findViewById(android.R.id.empty).getVisibility());
        assertEquals(2, ((RecyclerView) screen.findViewById(android.R.id.list)).getAdapter().getItemCount());
        assertEquals("New", text(0, android.R.id.text1));
        assertEquals("Old", text(1, android.R.id.text1));
        assertEquals("Old body", text(1, android.R.id.text2));

        // Row 0 is "New", whose world_id is null, so tapping it must start no activity.
        row(0).performClick();
        TestSupport.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Row 1 is "Old" with world_id "w1", so the tap must start the world screen with a World
        // extra whose key is w1.
        row(1).performClick();
        TestSupport.idle();
        ViewPagerActivity opened = Screens.follow(screen, ViewPagerActivity.class);
        assertEquals("w1", ((World) opened.getIntent().getSerializableExtra("world")).key);
    }

    @Test
    public void onlyOthersNotificationsShowsTheEmptyView() {
        TestSupport.signIn("ann", 0, 0);
        // The only record belongs to someone else, so the signed-in user's list is empty.
        put("n3", "u2", "Not mine", null, 3);

        screen = Screens.fromDrawer(NotificationsActivity.class, R.id.drawer_notifications);

        assertEquals(View.VISIBLE, screen.findViewById(android.R.id.empty).getVisibility());
    }
}
