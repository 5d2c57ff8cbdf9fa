/*
 * Robolectric tests for one world's grid of drawing tiles, with all data written through the
 * Firebase Realtime Database client. openWorld seeds one user, a 2x2 world with a picture on cell
 * 0 and another user's "drawing" lock on cell 1, then opens that world from the home screen, so
 * each test starts from the same four tiles. put, map and lock write data and then idle so
 * listeners have run before the next line. The public helpers tile, clickable, picture and next
 * reach tiles, wait for Glide and check the screen a tap started; ImageActivityTest reuses them.
 */
package com.ralridor.drawntogether.ui.drawings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.popup.taken.view.TakenActivity;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.drawings.views.DrawingTileView;
import com.ralridor.drawntogether.ui.image.view.ImageActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawingsLayoutTest {
    /**
     * Resolved to an absolute file URI so Glide can load a real picture from the resources folder,
     * relative to the directory the tests run in.
     */
    public static final String IMAGE = Uri.fromFile(new File("src/main/res/drawable/elephant_2.png").getAbsoluteFile()).toString();


    @Before
    public void setUp() {
        // Paired with Screens.closeAll after each test, so every test begins from TestSupport's
        // reset state and leaves no screens open.
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Stores world w1 (2x2: alice's drawing on 0, u2 drawing on 1) with member alice, then opens it
     * from the home screen's explore tab.
     */
    public static ActivityController<ViewPagerActivity> openWorld() {
        // u1 owns w1 and is its only member; row_count 2 gives 2x2 = 4 cells, which the first test
        // counts as 4 tiles: cell 0 holds IMAGE, cell 1 is locked by u2, and cells 2 and 3 stay
        // free.
        put("users/u1", "username", "alice", "coins", 3, "gems", 4, "drawings_created", 7,
                "worlds_started", map("w1", true));
        put("worlds/w1", "name", "Zoo", "owner", "u1", "row_count", 2, "completed", false,
                "members", map("u1", true));
        put("drawings/w1/0", "position", 0, "user", "u1", "parent", "w1", "url", IMAGE);
        lock(1, "u2", "drawing");
        // The home screen is the home package's ViewPagerActivity, a different class from the
        // world screen; tapping the first card's layout_touch starts the world screen, whose
        // intent next checks before it is reopened with Screens.open.
        Activity home = Screens.open(com.ralridor.drawntogether.ui.home.view.ViewPagerActivity.class, null).get();
        home.findViewById(R.id.layout_touch).performClick();
        return Screens.open(ViewPagerActivity.class, next(home, ViewPagerActivity.class));
    }

    /**
     * Arguments alternate key and value, so map("a", 1, "b", 2) gives {a=1, b=2}; each key must be
     * a String, an odd count throws at pairs[i + 1], and a repeated key keeps its last value.
     */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public static void put(String path, Object... pairs) {
        // setValue replaces the whole node at path, so children not in pairs are removed; the idle
        // afterwards lets listeners see the write.
        FirebaseDatabase.getInstance().getReference(path).setValue(map(pairs));
        TestSupport.idle();
    }

    private static void lock(int position, String user, String state) {
        // The lock key joins the world and the cell, e.g. position 3 gives "locks/w1_3";
        // onlySomeoneElsesDrawingLockTakesATile shows that only state "drawing" by another user
        // marks a tile as taken.
        put("locks/w1_" + position, "user", user, "state", state, "parent", "w1", "position", position);
    }

    /**
     * The intent the activity started last, checked to open the given screen; null if none. Idles
     * first: ButterKnife's debounced clicks stay off JVM-wide until a posted task runs.
     */
    public static Intent next(Activity activity, Class<? extends Activity> screen) {
        TestSupport.idle();
        // Robolectric removes the intent it returns, so a second call does not see the same start;
        // pass a null screen to check that nothing started, which then returns null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (screen != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    public static DrawingTileView tile(ActivityController<ViewPagerActivity> world, int position) {
        ViewGroup pager = (ViewGroup) world.get().findViewById(R.id.viewpager);
        // Walks viewpager, its first page, then the grid inside it, whose children are the tiles
        // in cell order; tile(world, 2) is the third cell, and any change to that nesting breaks
        // the casts.
        return (DrawingTileView) ((ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    /** Glide settles on its own threads: idles until the tile takes taps. */
    public static DrawingTileView clickable(DrawingTileView tile) {
        // Bounded at 100 idles; if the tile still is not clickable it is returned as is, so the
        // caller's tap is what fails.
        for (int i = 0; i < 100 && !tile.clickable; i++) {
            TestSupport.idle();
        }
        return tile;
    }

    /** Idles until Glide has put a picture into the view; returns it. */
    public static Drawable picture(View view) {
        // Same 100-idle bound; if no drawable arrives it returns null and the caller's
        // assertNotNull fails.
        for (int i = 0; i < 100 && ((ImageView) view).getDrawable() == null; i++) {
            TestSupport.idle();
        }
        return ((ImageView) view).getDrawable();
    }

    private static boolean locked(DrawingTileView tile) {
        // The icon1 child is the lock marker, visible only on a taken tile.
        return tile.findViewById(android.R.id.icon1).getVisibility() == View.VISIBLE;
    }

    /** The tile as drawn on screen. */
    private static Bitmap drawn(View tile) {
        // Uses the tile's laid-out size, so the tile must have been measured; ARGB_8888 keeps full
        // colour for the getPixel comparisons.
        Bitmap bitmap = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * NATIVE graphics mode makes Canvas draw real pixels, which the edge and darkness checks below
     * need; the other tests do not draw.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void worldShowsDrawnLockedAndFreeTilesAndFollowsChanges() {
        ActivityController<ViewPagerActivity> world = openWorld();
        // The world screen's second tab is labelled "users", unlike the home screen's tabs.
        assertEquals("users", ((TabLayout) world.get().findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        // The tile's parent holds every cell: row_count 2 makes 4.
        assertEquals(4, ((ViewGroup) tile(world, 0).getParent()).getChildCount());
        assertNotNull(picture(tile(world, 0).findViewById(android.R.id.icon)));
        assertTrue(locked(tile(world, 1)));
        assertFalse(locked(tile(world, 2)));
        // A free cell has a Drawing with no url.
        assertNull(tile(world, 2).drawing.url);
        // A free cell shows its edge, and a locked one stays darker than a free one.
        Bitmap free = drawn(tile(world, 2));
        // middle is used as both x and y, which assumes a square tile; the centre pixel must
        // differ from the left edge pixel at the same height.
        int middle = free.getWidth() / 2;
        assertNotEquals(free.getPixel(middle, middle), free.getPixel(0, middle));
        // For a 200-pixel tile, middle is 100 and inside is 25, so the red channel at (25, 25) of
        // the locked tile must be lower than the free tile's.
        int inside = middle / 4;
        assertTrue(Color.red(drawn(tile(world, 1)).getPixel(inside, inside)) < Color.red(free.getPixel(inside, inside)));

        // No idle here: the idle inside the following put lets this removal, the new lock on cell
        // 3 and the drawing on cell 2 all reach the tiles.
        FirebaseDatabase.getInstance().getReference("locks/w1_1").removeValue();
        lock(3, "u2", "drawing");
        put("drawings/w1/2", "position", 2, "user", "u1", "parent", "w1", "url", IMAGE);
        assertFalse(locked(tile(world, 1)));
        assertTrue(locked(tile(world, 3)));
        assertEquals(IMAGE, tile(world, 2).drawing.url);
    }

    @Test
    public void aPausedWorldStopsFollowingAndCatchesUpOnResume() {
        ActivityController<ViewPagerActivity> world = openWorld();
        // While paused, the two writes below must not reach the tiles.
        world.pause();
        put("drawings/w1/2", "position", 2, "user", "u1", "parent", "w1", "url", IMAGE);
        lock(3, "u2", "drawing");
        assertNull(tile(world, 2).drawing.url);
        assertFalse(locked(tile(world, 3)));

        // After resume and an idle, the tiles pick up both changes made during the pause.
        world.resume();
        TestSupport.idle();
        assertEquals(IMAGE, tile(world, 2).drawing.url);
        assertTrue(locked(tile(world, 3)));
    }

    @Test
    public void tapsOpenTheImageTheTakenPopupOrSignInThenTheDrawScreen() {
        ActivityController<ViewPagerActivity> world = openWorld();
        // A tile with a picture opens the image screen once Glide has loaded it, passing the cell
        // as "drawing" and the world as "world".
        clickable(tile(world, 0)).performClick();
        Intent image = next(world.get(), ImageActivity.class);
        assertEquals(0, ((Drawing) image.getSerializableExtra("drawing")).position);
        assertEquals("w1", ((World) image.getSerializableExtra("world")).key);

        // Cell 1 is locked by u2, so the tap starts the taken popup instead.
        tile(world, 1).performClick();
        Intent taken = next(world.get(), TakenActivity.class);
        // Each button gets a fresh popup from the same intent, because the first one is already
        // finishing after its click.
        for (int button : new int[]{android.R.id.button1, android.R.id.closeButton}) {
            Activity popup = Screens.open(TakenActivity.class, taken).get();
            popup.findViewById(button).performClick();
            assertTrue(popup.isFinishing());
        }

        // A free cell asks for sign-in first; after signIn the same tap starts the draw screen for
        // key "w1_2".
        tile(world, 2).performClick();
        next(world.get(), LoginActivity.class);
        TestSupport.signIn("bob", 0, 0);
        tile(world, 2).performClick();
        Intent draw = next(world.get(), DrawActivity.class);
        Drawing cell = (Drawing) draw.getSerializableExtra("drawing");
        assertEquals("w1_2", cell.getKey());
        assertEquals("w1", ((World) draw.getSerializableExtra("world")).key);
        // The draw screen must stay open when started with this intent.
        assertFalse(Screens.open(DrawActivity.class, draw).get().isFinishing());
    }

    @Test
    public void onlySomeoneElsesDrawingLockTakesATile() {
        // Signing in before openWorld gives the key for this user's own lock.
        String me = TestSupport.signIn("bob", 0, 0).key;
        ActivityController<ViewPagerActivity> world = openWorld();
        // A lock in state "open" by u2 and a "drawing" lock by the signed-in user both leave their
        // tiles free, and the own-locked cell still opens the draw screen.
        lock(2, "u2", "open");
        lock(3, me, "drawing");
        assertFalse(locked(tile(world, 2)));
        assertFalse(locked(tile(world, 3)));
        tile(world, 3).performClick();
        next(world.get(), DrawActivity.class);
    }

    @Test
    public void aTileIgnoresTapsUntilItsNewDrawingHasLoaded() {
        ActivityController<ViewPagerActivity> world = openWorld();
        // Written without an idle, then the main looper runs one task at a time, stopping as soon
        // as the tile has the new url and before the picture load has settled.
        FirebaseDatabase.getInstance().getReference("drawings/w1/3")
                .setValue(map("position", 3, "user", "u1", "parent", "w1", "url", "file:///nowhere/late.png"));
        while (tile(world, 3).drawing.url == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // In that window a tap starts nothing; once clickable has waited for the tile, the same
        // tap opens the image screen.
        tile(world, 3).performClick();
        assertNull(next(world.get(), null));

        clickable(tile(world, 3)).performClick();
        next(world.get(), ImageActivity.class);
    }
}
