/*
 * Tests of the friends screen opened from the navigation drawer. One test stores a profile for
 * "bob" and a signed-in user whose friends map holds bob's key and a key with no stored user; the
 * other signs in a user with no friends. They check that the list holds only friends with a stored
 * profile, that tapping a row opens that profile, and that the empty view replaces the list when
 * there is none.
 */
package com.ralridor.drawntogether.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.friends.view.FriendsActivity;
import com.ralridor.drawntogether.ui.user.view.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void friendsAreListedWithTheirNamesAndATapOpensTheProfile() {
        User bob = new User();
        bob.key = "u2";
        bob.username = "bob";
        TestSupport.component().databaseHandler().saveUser(bob.key, bob);
        User me = TestSupport.signIn("ann", 0, 0);
        // "gone" has no stored user, so the item count of 1 below shows it is left out instead of
        // shown as a blank row.
        me.friends.put("u2", true);
        me.friends.put("gone", true);
        TestSupport.component().databaseHandler().saveUser(me.key, me);
        // Idles so both saves have landed before the screen reads them.
        TestSupport.idle();

        FriendsActivity friends = Screens.fromDrawer(FriendsActivity.class, R.id.drawer_friends);

        RecyclerView list = (RecyclerView) friends.findViewById(android.R.id.list);
        assertEquals(View.GONE, friends.findViewById(android.R.id.empty).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("bob", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        row.performClick();
        // follow opens the screen the row tap started, here bob's profile.
        UserActivity profile = Screens.follow(friends, UserActivity.class);
        assertEquals("bob", ((TextView) profile.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void noFriendsShowsTheEmptyView() {
        TestSupport.signIn("ann", 0, 0);

        FriendsActivity friends = Screens.fromDrawer(FriendsActivity.class, R.id.drawer_friends);

        assertEquals(View.VISIBLE, friends.findViewById(android.R.id.empty).getVisibility());
        assertEquals(View.GONE, friends.findViewById(android.R.id.list).getVisibility());
    }
}
