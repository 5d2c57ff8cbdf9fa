/*
 * Exercises the draw screen reached from a world's tile. Cell locks live at
 * locks/<world>_<position> with state, user and timestamp. The tests cover the eight neighbour
 * images, the palette built from owned sets, strokes, size, eraser, undo, trash, panning and
 * leaving. The public static helpers at the end (world, openWorld, openCell, next, click, stroke,
 * strokes, db) are shared with the submit tests. world() must run before openWorld(), because the
 * home row lists the world it writes. Steps that change the database or post UI work are followed
 * by TestSupport.idle(), so the assertions see the result.
 */
package com.ralridor.drawntogether.ui.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.draw.adapter.ColorAdapter;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.drawings.views.DrawingTileView;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    private User ann;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Each test starts signed in as ann with 5 and 1 passed to signIn.
        ann = TestSupport.signIn("ann", 5, 1);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void openingAFreeCellLocksItAndShowsNeighboursAndPalette() {
        // Seeds a five-colour set and marks ann as its owner. The palette then has 15 entries,
        // with the set's colours starting at index 10.
        Map<String, Object> pastel = new HashMap<>();
        pastel.put("name", "Pastel");
        pastel.put("colors", Arrays.asList("#FFB3BA", "#FFDFBA", "#FFFFBA", "#BAFFC9", "#BAE1FF"));
        db("colors/pastel").setValue(pastel);
        ann.colors.put("pastel", true);
        TestSupport.component().databaseHandler().saveUser(ann.key, ann);
        // A 3x3 world in which only cell 0 has a drawing. Opening cell 4 shows exactly one
        // neighbour image, in the first edge view.
        world(3, 0);

        DrawActivity draw = openCell(openWorld(), 4);

        assertEquals("drawing", TestSupport.read("locks/w1_4/state"));
        assertEquals(ann.key, TestSupport.read("locks/w1_4/user"));
        assertEquals(Arrays.asList(true, false, false, false, false, false, false, false), shown(draw));
        View slate = draw.findViewById(R.id.slate);
        View layout = draw.findViewById(R.id.draw_layout);
        // The slate must be square and centred in draw_layout on both axes.
        assertEquals(slate.getWidth(), slate.getHeight());
        assertEquals((layout.getHeight() - slate.getHeight()) / 2, slate.getTop());
        assertEquals((layout.getWidth() - slate.getWidth()) / 2, slate.getLeft());
        RecyclerView list = (RecyclerView) draw.findViewById(android.R.id.list);
        ColorAdapter palette = (ColorAdapter) list.getAdapter();
        assertEquals(15, palette.getItemCount());
        assertEquals("#000000", palette.colors.get(0).color);
        assertEquals("#FFB3BA", palette.colors.get(10).color);
        // Only the first colour, black, starts out selected.
        for (int i = 0; i < 15; i++) {
            assertEquals(i == 0, palette.colors.get(i).selected);
        }
        // The swatches at indexes 1 and 2 must be filled with their palette colour.
        for (int i = 1; i < 3; i++) {
            GradientDrawable swatch = (GradientDrawable) list.getChildAt(i).findViewById(android.R.id.icon).getBackground();
            assertEquals(Color.parseColor(palette.colors.get(i).color), swatch.getColor().getDefaultColor());
        }
        stroke(slate, 50, 50);
        assertEquals(Color.BLACK, strokes(slate).get(0).getColor());
    }

    @Test
    public void drawingStrokesColoursSizeEraserUndoTrashAndPan() {
        world(3);
        Activity world = openWorld();
        DrawActivity draw = openCell(world, 4);
        View slate = draw.findViewById(R.id.slate);

        stroke(slate, 20, 20);
        RecyclerView list = (RecyclerView) draw.findViewById(android.R.id.list);
        View red = list.getChildAt(2);
        // Taps the centre of the third palette item. That selects the colour the test expects as
        // 0xFFF44336.
        tap(list, red.getLeft() + red.getWidth() / 2, red.getTop() + red.getHeight() / 2);
        click(draw.findViewById(R.id.btn_brush));
        View sizeBar = draw.findViewById(R.id.layout_seekbar);
        assertEquals(View.VISIBLE, sizeBar.getVisibility());
        TestSupport.idle();
        SeekBar seekBar = (SeekBar) draw.findViewById(R.id.seekbar_vertical_size);
        // A touch at x = 5 on the size bar sets progress to 50. A touch on the surrounding layout
        // then hides the bar.
        touch(seekBar, MotionEvent.ACTION_DOWN, 5, 0);
        touch(seekBar, MotionEvent.ACTION_UP, 5, 0);
        assertEquals(50, seekBar.getProgress());
        touch(sizeBar, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.GONE, sizeBar.getVisibility());
        stroke(slate, 60, 60);
        click(draw.findViewById(R.id.btn_eraser));
        stroke(slate, 100, 100);
        List<Paint> paints = strokes(slate);
        assertEquals(3, paints.size());
        assertEquals(Color.BLACK, paints.get(0).getColor());
        // The first stroke, drawn before the size changed, is 20 wide. The second, drawn after
        // progress reached 50, is 60 wide. The eraser stroke is drawn in white.
        assertEquals(10 + 10, (int) paints.get(0).getStrokeWidth());
        assertEquals(0xFFF44336, paints.get(1).getColor());
        assertEquals(60, (int) paints.get(1).getStrokeWidth());
        assertEquals(Color.WHITE, paints.get(2).getColor());

        // Undo removes the last stroke (3 to 2), and trash removes the rest.
        click(draw.findViewById(R.id.btn_undo));
        assertEquals(2, strokes(slate).size());
        click(draw.findViewById(R.id.btn_trash));
        assertEquals(0, strokes(slate).size());

        // Dragging a neighbour 60 px to the right moves the slate 60 px. After release, 300 ms of
        // main-looper time lets it move back to its old left edge.
        View neighbour = draw.getEdgeViews().get(0);
        int left = slate.getLeft();
        touch(neighbour, MotionEvent.ACTION_DOWN, 100, 100);
        touch(neighbour, MotionEvent.ACTION_MOVE, 160, 100);
        TestSupport.idle();
        assertEquals(left + 60, slate.getLeft());
        touch(neighbour, MotionEvent.ACTION_UP, 160, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(left, slate.getLeft());

        // Leaving and reopening the cell keeps the size at 50, and new strokes are still 60 wide.
        draw.onBackPressed();
        draw = openCell(world, 4);
        assertEquals(50, ((SeekBar) draw.findViewById(R.id.seekbar_vertical_size)).getProgress());
        stroke(draw.findViewById(R.id.slate), 20, 20);
        assertEquals(60, (int) strokes(draw.findViewById(R.id.slate)).get(0).getStrokeWidth());
    }

    @Test
    public void upReleasesTheLockAndSomeoneElsesLockClosesTheScreen() {
        world(3);
        Activity world = openWorld();
        DrawActivity draw = openCell(world, 4);
        ((Toolbar) draw.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(draw.isFinishing());
        assertEquals("open", TestSupport.read("locks/w1_4/state"));

        draw = openCell(world, 5);
        // When another user's id lands in the lock, the screen closes. It leaves that user's lock
        // and the "drawing" state in place.
        db("locks/w1_5/user").setValue("bob");
        TestSupport.idle();
        assertTrue(draw.isFinishing());
        assertEquals("bob", TestSupport.read("locks/w1_5/user"));
        assertEquals("drawing", TestSupport.read("locks/w1_5/state"));

        // Bob takes the cell between the tap and the drawing screen's start.
        tiles(world).get(6).performClick();
        db("locks/w1_6/user").setValue("bob");
        db("locks/w1_6/state").setValue("drawing");
        TestSupport.idle();
        // The draw screen starts after bob already holds cell 6, and it finishes right away
        // without taking the lock.
        draw = (DrawActivity) next(world);
        TestSupport.idle();
        assertTrue(draw.isFinishing());
        assertEquals("bob", TestSupport.read("locks/w1_6/user"));
    }

    @Test
    public void anOpenedLockIsTakenBackAndOwnLockIsRefreshedOnlyAfter90Minutes() {
        world(3);
        DrawActivity draw = openCell(openWorld(), 4);
        // If the held lock is set back to "open", the screen claims it again as "drawing".
        db("locks/w1_4/state").setValue("open");
        TestSupport.idle();
        assertEquals("drawing", TestSupport.read("locks/w1_4/state"));

        // A timestamp 60 minutes old is left alone. One 91 minutes old is rewritten to at least
        // now, and the screen stays open.
        long now = System.currentTimeMillis();
        db("locks/w1_4/timestamp").setValue(now - 60 * 60 * 1000);
        TestSupport.idle();
        assertEquals(now - 60 * 60 * 1000, TestSupport.read("locks/w1_4/timestamp"));
        db("locks/w1_4/timestamp").setValue(now - 91 * 60 * 1000);
        TestSupport.idle();
        assertTrue((Long) TestSupport.read("locks/w1_4/timestamp") >= now);
        assertFalse(draw.isFinishing());
    }

    @Test
    public void neighboursStopAtTheGridEdges() {
        // Cell 2 and cell 6 are each the only empty cell in turn. Each is a corner with three
        // neighbours inside the grid, and exactly three neighbour images show each time.
        world(3, 0, 1, 3, 4, 5, 6, 7, 8);
        Activity world = openWorld();
        assertEquals(Arrays.asList(false, false, false, true, false, true, true, false), shown(openCell(world, 2)));
        world(3, 0, 1, 2, 3, 4, 5, 7, 8);
        world = openWorld();
        assertEquals(Arrays.asList(false, true, true, false, true, false, false, false), shown(openCell(world, 6)));
    }

    @Test
    public void undoOfTheOnlyStrokeClearsSoSubmitDoesNothing() {
        world(3);
        DrawActivity draw = openCell(openWorld(), 4);
        stroke(draw.findViewById(R.id.slate), 20, 20);
        click(draw.findViewById(R.id.btn_undo));
        click(draw.findViewById(R.id.btn_submit));
        assertEquals(0, strokes(draw.findViewById(R.id.slate)).size());
        assertNull(shadowOf(draw).getNextStartedActivity());
        assertFalse(draw.isFinishing());
    }

    // Steps shared with the submit tests.

    /** A world "w1" of rows x rows cells by someone else, with drawings (a real image) at the given positions. */
    public static void world(int rows, int... drawn) {
        Map<String, Object> world = new HashMap<>();
        world.put("name", "Zoo");
        world.put("owner", "other");
        world.put("row_count", rows);
        world.put("completed", false);
        world.put("created", 1);
        world.put("updated", 1);
        db("worlds/w1").setValue(world);
        // Clears drawings left by an earlier world() call in the same test, as
        // neighboursStopAtTheGridEdges makes one.
        db("drawings/w1").removeValue();
        for (int position : drawn) {
            Map<String, Object> drawing = new HashMap<>();
            drawing.put("position", position);
            drawing.put("parent", "w1");
            drawing.put("user", "other");
            drawing.put("url", "file://" + new File("src/main/res/drawable/icon_coin.png").getAbsolutePath());
            db("drawings/w1/" + position).setValue(drawing);
        }
        TestSupport.idle();
    }

    /** From the app's start: the launcher, then the first world of "Newest creations". */
    public static Activity openWorld() {
        Activity home = home();
        // Clicks the first world in the row, so the world written by world() must appear first
        // there.
        row(home, "Newest creations").getChildAt(0).findViewById(R.id.layout_touch).performClick();
        return next(home);
    }

    public static Activity home() {
        return Screens.open(ViewPagerActivity.class, null).get();
    }

    public static RecyclerView row(Activity home, String title) {
        // The home screen's rows are found by a view tag equal to their title.
        return (RecyclerView) home.getWindow().getDecorView().findViewWithTag(title).findViewById(android.R.id.list);
    }

    public static DrawActivity openCell(Activity world, int position) {
        // The index into tiles follows the depth-first order in which find visits the view tree.
        tiles(world).get(position).performClick();
        return (DrawActivity) next(world);
    }

    public static List<DrawingTileView> tiles(Activity world) {
        List<DrawingTileView> out = new ArrayList<>();
        find(world.getWindow().getDecorView(), out);
        return out;
    }

    private static void find(View view, List<DrawingTileView> out) {
        if (view instanceof DrawingTileView) {
            out.add((DrawingTileView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts the activity `from` asked for, with its extras copied as Android would. */
    public static Activity next(Activity from) {
        // getNextStartedActivity consumes the pending intent and returns null if there is none.
        // Writing the intent to a Parcel and reading it back gives the new screen its own copies
        // of Serializable extras such as the World.
        Parcel parcel = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        try {
            return Screens.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Which of the eight neighbours show an image rather than the placeholder. */
    public static List<Boolean> shown(DrawActivity draw) {
        // Ten idle rounds let image loads and database events settle before the drawables are
        // read.
        for (int i = 0; i < 10; i++) {
            TestSupport.idle();
        }
        List<Boolean> out = new ArrayList<>();
        for (AppCompatImageView edge : draw.getEdgeViews()) {
            // A BitmapDrawable means a loaded image. Anything else counts as the placeholder.
            out.add(edge.getDrawable() instanceof BitmapDrawable);
        }
        return out;
    }

    /**
     * A click well apart from the last: ButterKnife's buttons ignore clicks until a posted reset
     * runs, and a test that ends before it runs leaves them off for the next tests.
     */
    public static void click(View button) {
        try {
            // Sets the listener's static enabled flag back to true, so the click below is not
            // swallowed.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        button.performClick();
        TestSupport.idle();
    }

    /**
     * Down, move and up make one path: from (x, y) through (x+40, y+40) to (x+80, y+40).
     */
    public static void stroke(View slate, float x, float y) {
        touch(slate, MotionEvent.ACTION_DOWN, x, y);
        touch(slate, MotionEvent.ACTION_MOVE, x + 40, y + 40);
        touch(slate, MotionEvent.ACTION_UP, x + 80, y + 40);
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same, with no meta keys pressed.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** The paint of each stroke the slate draws. */
    public static List<Paint> strokes(View slate) {
        final List<Paint> out = new ArrayList<>();
        slate.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                out.add(paint);
            }
        });
        return out;
    }

    /**
     * Paths are relative to the database root, as in db("locks/w1_4/state").
     */
    public static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

}
