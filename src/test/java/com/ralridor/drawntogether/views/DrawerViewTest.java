/*
 * Robolectric tests for the drawer header view. find searches a view tree for the first view of a
 * given class. The first test logs in through the real login screen and changes the user's record
 * from outside. It then checks that the drawer shows the updated counts, opens by itself after
 * that first login, and stays closed on a later home screen. The second test drives the name-edit
 * dialog through edit.
 */
package com.ralridor.drawntogether.views;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.text.InputType;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.login.LoginTest;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerViewTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Depth-first search in child order. It returns the view itself if it matches, otherwise the
     * first match found in its subtrees, and null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a leaf view is never cast and simply
        // skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    private static boolean drawerOpen(ViewPagerActivity home) {
        // Checks the drawer attached at the start edge, the side the header lives on.
        return find(home.getWindow().getDecorView(), DrawerLayout.class).isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void backHomeAfterFirstLoginTheDrawerShowsTheUserAndOpensOnlyOnce() {
        ActivityController<ViewPagerActivity> controller = Robolectric.buildActivity(ViewPagerActivity.class).setup();
        ViewPagerActivity home = controller.get();
        TestSupport.idle();
        // The home fab, tapped while signed out, starts the login screen. The test builds that
        // screen from the intent and logs in there.
        home.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginTest.login(login, "ann@example.com", "secret1");
        // Another device of the user's changes the record meanwhile.
        String uid = TestSupport.component().userHandler().getUserId();
        // Both writes happen while home is paused, so the drawer must pick them up on resume: one
        // started world and four drawings.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/worlds_started/w1").setValue(true);
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/drawings_created").setValue(4);
        TestSupport.idle();

        controller.resume();
        TestSupport.idle();
        DrawerView drawer = find(home.getWindow().getDecorView(), DrawerView.class);
        assertEquals("ann", text(drawer, android.R.id.text1));
        // Star and key counts for the account just created. The other two counts reflect the
        // writes above.
        assertEquals("50", text(drawer, R.id.text_star_count));
        assertEquals("10", text(drawer, R.id.text_keys_count));
        assertEquals("1", text(drawer, R.id.text_worlds_count));
        assertEquals("4", text(drawer, R.id.text_drawings_count));
        // Returning home after the first login must leave the drawer open.
        assertTrue(drawerOpen(home));

        // A fresh home screen for the same user shows the name but keeps the drawer closed, so the
        // automatic opening happens only once.
        ViewPagerActivity again = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        TestSupport.idle();
        assertEquals("ann", text(find(again.getWindow().getDecorView(), DrawerView.class), android.R.id.text1));
        assertFalse(drawerOpen(again));
    }

    @Test
    public void editSavesTheTrimmedNameAndTurnsTheReservedOneIntoWannabe() {
        // Signs in ann, then builds home and finds the drawer that the edits act on.
        User user = TestSupport.signIn("ann", 7, 3);
        ViewPagerActivity home = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        TestSupport.idle();
        DrawerView drawer = find(home.getWindow().getDecorView(), DrawerView.class);

        // Leading and trailing spaces are trimmed before saving, both in the header and in the
        // stored username.
        edit(drawer, "  Bob Ross ");
        assertEquals("Bob Ross", text(drawer, android.R.id.text1));
        assertEquals("Bob Ross", TestSupport.read("users/" + user.key + "/username"));

        // This name is reserved, so "Wannabe" is shown and stored in its place.
        edit(drawer, "the InkForge team");
        assertEquals("Wannabe", text(drawer, android.R.id.text1));
        assertEquals("Wannabe", TestSupport.read("users/" + user.key + "/username"));
    }

    /**
     * Opens the edit dialog, enters the name, confirms and waits, so the caller can check the
     * result straight away.
     */
    private static void edit(DrawerView drawer, String name) {
        drawer.findViewById(android.R.id.edit).performClick();
        TestSupport.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Masking with TYPE_MASK_CLASS keeps only the input class, so variation and flag bits on
        // the field do not affect the comparison.
        assertEquals(InputType.TYPE_CLASS_TEXT, dialog.getInputEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.idle();
    }
}
