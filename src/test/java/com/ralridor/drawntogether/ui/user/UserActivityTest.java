/*
 * Robolectric tests for a user's profile screen. Profiles are opened either by tapping a member in
 * the world fixture that DrawingsLayoutTest builds, or directly with a User passed as the "user"
 * extra. The tests check the four count fields, which sections are shown for active and disabled
 * users, the list of worlds the user started, and the fab that adds or removes a friend. The
 * helpers read text and visibility by view id.
 */
package com.ralridor.drawntogether.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.drawings.DrawingsLayoutTest;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.ralridor.drawntogether.ui.users.UsersLayoutTest;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ralridor.drawntogether.ui.drawings.DrawingsLayoutTest.next;
import static com.ralridor.drawntogether.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static String text(UserActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static boolean shown(UserActivity profile, int id) {
        return profile.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static UserActivity openProfile(User user) {
        // Passes the User serialised in the "user" extra. get returns the activity the controller
        // has already set up.
        return Screens.open(UserActivity.class, new Intent().putExtra("user", user)).get();
    }

    private static int fabDrawable(UserActivity profile) {
        // Resolves the resource id the fab's current drawable was built from, which lets the test
        // tell ic_add from ic_remove.
        return shadowOf(((ImageView) profile.findViewById(R.id.fab)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsCountsAndStartedWorldsAndOpensOne() {
        // The profile is reached the way a user would get there: tap the first member of the
        // world's users tab, then build the activity the tap started.
        ActivityController<ViewPagerActivity> world = DrawingsLayoutTest.openWorld();
        UsersLayoutTest.members(world).getChildAt(0).performClick();
        UserActivity profile = Screens.open(UserActivity.class, next(world.get(), UserActivity.class)).get();
        assertEquals("alice", text(profile, android.R.id.text1));
        assertNotNull(DrawingsLayoutTest.picture(profile.findViewById(android.R.id.icon)));
        // These four counts come from the world fixture's record for alice.
        assertEquals("3", text(profile, R.id.text_star_count));
        assertEquals("4", text(profile, R.id.text_keys_count));
        assertEquals("1", text(profile, R.id.text_worlds_count));
        assertEquals("7", text(profile, R.id.text_drawings_count));
        // An active user hides the status text and shows the stars section. Once loading ends,
        // neither the empty view nor the spinner is visible.
        assertTrue(!shown(profile, R.id.text_status) && shown(profile, R.id.layout_stars));
        assertTrue(!shown(profile, android.R.id.empty) && !shown(profile, android.R.id.progress));

        // Tapping the first started world must open it with world w1 in the "world" extra. The
        // home menu item must then finish the profile.
        profile.findViewById(android.R.id.list).findViewById(R.id.layout_touch).performClick();
        assertEquals("w1", ((World) next(profile, ViewPagerActivity.class).getSerializableExtra("world")).key);
        shadowOf(profile).clickMenuItem(android.R.id.home);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aDisabledUserIsInactiveAndTheEmptyViewShowsWhenNoStartedWorldIsFound() {
        // A disabled user with no started worlds shows the status text and hides the stars and
        // keys sections, and its list gives way to the empty view.
        User user = new User();
        user.key = "u1";
        user.disabled = true;
        UserActivity profile = openProfile(user);
        assertTrue(shown(profile, R.id.text_status) && !shown(profile, R.id.layout_stars) && !shown(profile, R.id.layout_keys));
        assertTrue(shown(profile, android.R.id.empty) && !shown(profile, android.R.id.list));

        // "gone" names a world with no stored record. The count still reads 1 because it counts
        // the keys, but the list finds nothing: the empty view shows and the spinner is hidden.
        user.worlds_started.put("gone", true);
        profile = openProfile(user);
        assertEquals("1", text(profile, R.id.text_worlds_count));
        assertTrue(shown(profile, android.R.id.empty) && !shown(profile, android.R.id.progress));
    }

    @Test
    public void friendButtonAsksForSignInThenTogglesFriendship() {
        User alice = new User();
        alice.key = "u1";
        alice.username = "alice";
        UserActivity profile = openProfile(alice);
        // Nobody is signed in yet, so the fab tap must start LoginActivity rather than change
        // anything.
        profile.findViewById(R.id.fab).performClick();
        next(profile, LoginActivity.class);

        // The same profile is reused after sign-in, so the fab's next tap acts for bob.
        String bob = TestSupport.signIn("bob", 0, 0).key;
        profile.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        assertEquals("alice is now your friend", text(profile, R.id.snackbar_text));
        assertEquals(R.drawable.ic_remove, fabDrawable(profile));
        // Adding stores true under bob's friends at key u1. The second tap below removes the
        // entry, so it reads back as null.
        assertEquals(true, read("users/" + bob + "/friends/u1"));

        profile.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        assertEquals("alice is no longer your friend", text(profile, R.id.snackbar_text));
        assertEquals(R.drawable.ic_add, fabDrawable(profile));
        assertNull(read("users/" + bob + "/friends/u1"));
    }
}
