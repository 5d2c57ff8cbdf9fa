/*
 * Tests of the image screen for one drawing, opened either by tapping tile 0 of
 * DrawingsLayoutTest's world or directly through openImage with a World and a Drawing in the
 * intent. Reporting needs a signed-in user and stores a report under "reports"; a long press on
 * the report button disables the author only after asAdmin has swapped in a presenter whose user
 * handler always returns a fixed admin user. A missing author, or no drawing at all, leaves
 * nothing to open, disable or report. Every check of stored data reads back through
 * TestSupport.read after an idle.
 */
package com.ralridor.drawntogether.ui.image.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.drawings.DrawingsLayoutTest;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.ralridor.drawntogether.ui.drawings.DrawingsLayoutTest.next;
import static com.ralridor.drawntogether.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static String text(ImageActivity image, int id) {
        return ((TextView) image.findViewById(id)).getText().toString();
    }

    /** The image screen for a drawing on w1's cell 0 by author (u1 is alice). */
    private static ImageActivity openImage(String author) {
        // Only u1 is stored, so author "u1" resolves to alice and any other key finds no user.
        DrawingsLayoutTest.put("users/u1", "username", "alice");
        World world = new World();
        world.key = "w1";
        // Cell 0 of parent "w1" is the drawing whose key the report tests expect as "w1_0".
        Drawing drawing = new Drawing(0);
        drawing.parent = "w1";
        drawing.user = author;
        drawing.url = DrawingsLayoutTest.IMAGE;
        Intent intent = new Intent().putExtra("world", world).putExtra("drawing", drawing);
        return Screens.open(ImageActivity.class, intent).get();
    }

    /** Gives the screen a presenter whose signed-in user has an admin key (the auth stand-in picks its own uids). */
    private static void asAdmin(ImageActivity image) {
        final User admin = new User();
        // A fixed key that the presenter's admin check has to match;
        // onlyAnAdminsLongPressDisablesTheAuthor shows a long press disables the author only once
        // this user is in place.
        admin.key = "WMcIlLhWJva8AtQ4t3kCIEnF12m2";
        // Only getUser is overridden, so the rest of the handler keeps its real behaviour with the
        // real FirebaseAuth and preference handler.
        final UserHandler userHandler = new UserHandler(image, FirebaseAuth.getInstance(),
                TestSupport.component().preferenceHandler()) {
            @Override
            public User getUser() {
                return admin;
            }
        };
        ImagePresenterImpl presenter = new ImagePresenterImpl(image, image);
        // The generated members injector sets the presenter's user handler through a provider
        // returning this one; assigning the presenter to the activity then routes later clicks
        // through it.
        ImagePresenterImpl_MembersInjector.injectUserHandler(presenter, () -> userHandler);
        image.imagePresenter = presenter;
        TestSupport.idle();
    }

    @Test
    public void imageShowsTheDrawingAndAuthorReportsAfterSignInAndOpensTheProfile() {
        ActivityController<ViewPagerActivity> world = DrawingsLayoutTest.openWorld();
        DrawingsLayoutTest.clickable(DrawingsLayoutTest.tile(world, 0)).performClick();
        ImageActivity image = Screens.open(ImageActivity.class, next(world.get(), ImageActivity.class)).get();
        // picture waits for Glide, so both images must actually load, and the progress bar must be
        // hidden by then.
        assertNotNull(DrawingsLayoutTest.picture(image.imageView));
        assertEquals(View.GONE, image.progressBar.getVisibility());
        assertEquals("alice", text(image, android.R.id.text1));
        assertNotNull(DrawingsLayoutTest.picture(image.userImageView));

        // Signed out, a report shows the thank-you snack bar, starts the login popup and stores
        // nothing under "reports".
        image.findViewById(R.id.btn_report).performClick();
        TestSupport.idle();
        assertEquals("Thank you for helping out! :)", text(image, R.id.snackbar_text));
        next(image, LoginActivity.class);
        assertNull(read("reports"));
        String bob = TestSupport.signIn("bob", 0, 0).key;
        // After signing in, the same tap stores one report whose drawing_id, world_id and user_id
        // name the cell, the world and the reporter.
        image.findViewById(R.id.btn_report).performClick();
        TestSupport.idle();
        // Only one report exists, so the first value under its pushed key is that report.
        Map<?, ?> report = (Map<?, ?>) ((Map<?, ?>) read("reports")).values().iterator().next();
        assertEquals("w1_0", report.get("drawing_id"));
        assertEquals("w1", report.get("world_id"));
        assertEquals(bob, report.get("user_id"));

        // Tapping the author row starts the profile screen with u1 as the "user" extra.
        image.findViewById(R.id.layout_user).performClick();
        assertEquals("u1", ((User) next(image, UserActivity.class).getSerializableExtra("user")).key);

        // The home menu item, the toolbar's up button, closes the screen.
        shadowOf(image).clickMenuItem(android.R.id.home);
        assertTrue(image.isFinishing());
    }

    @Test
    public void onlyAnAdminsLongPressDisablesTheAuthor() {
        TestSupport.signIn("bob", 0, 0);
        ImageActivity image = openImage("u1");
        // bob is not an admin, so his long press leaves users/u1/disabled unset.
        image.findViewById(R.id.btn_report).performLongClick();
        TestSupport.idle();
        assertNull(read("users/u1/disabled"));

        asAdmin(image);
        image.findViewById(R.id.btn_report).performLongClick();
        TestSupport.idle();
        assertEquals(true, read("users/u1/disabled"));
    }

    @Test
    public void aMissingAuthorIsNotFoundAndCannotBeOpenedOrDisabled() {
        // "ghost" has no stored user: the name shows "User not found" and tapping the author row
        // starts nothing.
        ImageActivity image = openImage("ghost");
        assertEquals("User not found", text(image, android.R.id.text1));
        image.findViewById(R.id.layout_user).performClick();
        assertNull(next(image, null));

        asAdmin(image);
        image.findViewById(R.id.btn_report).performLongClick();
        TestSupport.idle();
        // Even as admin, a long press on a missing author creates no node under users/ghost.
        assertNull(read("users/ghost"));

        // Started without a drawing, the screen opens blank and a report saves nothing.
        TestSupport.signIn("bob", 0, 0);
        // An intent with no extras: the name stays empty and a signed-in report stores nothing.
        ImageActivity bare = Screens.open(ImageActivity.class, new Intent()).get();
        bare.findViewById(R.id.btn_report).performClick();
        TestSupport.idle();
        assertEquals("", text(bare, android.R.id.text1));
        assertNull(read("reports"));
    }
}
