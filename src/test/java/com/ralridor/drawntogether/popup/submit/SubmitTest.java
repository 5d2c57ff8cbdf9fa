/*
 * Tests submitting a drawing from a world cell through SubmitActivity, using DrawTest's helpers to
 * build a world, open it and open its cells. Each test starts with ann signed in holding 5 coins
 * and 1 gem, and closes every opened screen afterwards so their listeners do not reach the next
 * test. Results are checked in the database under drawings, locks, users and worlds, with w1 as
 * the world key.
 */
package com.ralridor.drawntogether.popup.submit;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.submit.view.SubmitActivity;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.worlds.adapter.WorldAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static com.ralridor.drawntogether.ui.draw.DrawTest.click;
import static com.ralridor.drawntogether.ui.draw.DrawTest.home;
import static com.ralridor.drawntogether.ui.draw.DrawTest.next;
import static com.ralridor.drawntogether.ui.draw.DrawTest.openCell;
import static com.ralridor.drawntogether.ui.draw.DrawTest.openWorld;
import static com.ralridor.drawntogether.ui.draw.DrawTest.row;
import static com.ralridor.drawntogether.ui.draw.DrawTest.shown;
import static com.ralridor.drawntogether.ui.draw.DrawTest.stroke;
import static com.ralridor.drawntogether.ui.draw.DrawTest.tiles;
import static com.ralridor.drawntogether.TestSupport.read;
import static com.ralridor.drawntogether.ui.draw.DrawTest.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitTest {
    private User ann;

    @Before
    public void setUp() {
        TestSupport.reset();
        ann = TestSupport.signIn("ann", 5, 1);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void submittingUploadsStoresRewardsAndShowsTheDrawingToOthers() {
        world(3);
        Activity world = openWorld();
        DrawActivity draw = openCell(world, 4);
        click(draw.findViewById(R.id.btn_submit));
        // Submitting an empty slate starts nothing and keeps the draw screen open; the
        // quick-submit test shows that a stroke alone is enough.
        assertNull(shadowOf(draw).getNextStartedActivity());
        assertFalse(draw.isFinishing());

        // Eleven seconds pass before the stroke; unlike the quick submit, the reward count may
        // then be anywhere from 1 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        stroke(draw.findViewById(R.id.slate), 20, 20);
        click(draw.findViewById(R.id.btn_submit));
        assertTrue(draw.isFinishing());
        // The cell's lock, keyed by world and cell joined with an underscore, is marked done once
        // the draw screen finishes.
        assertEquals("done", read("locks/w1_4/state"));
        SubmitActivity submit = (SubmitActivity) next(draw);

        String url = (String) read("drawings/w1/4/url");
        // The stored URL is a file URI, and that file must be non-empty.
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
        assertEquals(ann.key, read("drawings/w1/4/user"));
        assertEquals(1L, read("users/" + ann.key + "/drawings_created"));
        assertEquals(true, read("users/" + ann.key + "/worlds_member/w1"));
        assertEquals(true, read("worlds/w1/members/" + ann.key));
        assertTrue((Long) read("worlds/w1/updated") > 1);
        assertEquals(false, read("worlds/w1/completed"));
        int rewards = ((ViewGroup) submit.findViewById(R.id.layout_reward)).getChildCount();
        assertTrue(rewards >= 1 && rewards <= 4);
        // Each reward row adds one coin or gem: starting from 5 coins and 1 gem, 2 rewards make
        // the sum 8.
        assertEquals(5 + 1 + rewards, (Long) read("users/" + ann.key + "/coins") + (Long) read("users/" + ann.key + "/gems"));
        assertEquals(0, ((ViewGroup) submit.findViewById(R.id.layout_ads)).getChildCount());
        assertFalse(submit.isFinishing());
        // The popup closes itself after a delay that 2 seconds of idling covers, and reports
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(submit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());

        // Reopening the world shows the new URL on tile 4, and opening cell 5 sets exactly one of
        // its eight shown flags.
        assertEquals(url, tiles(openWorld()).get(4).drawing.url);
        assertEquals(Arrays.asList(false, false, false, true, false, false, false, false), shown(openCell(world, 5)));
    }

    @Test
    public void aQuickSubmitEarnsOneCoin() {
        world(3);
        DrawActivity draw = openCell(openWorld(), 4);
        stroke(draw.findViewById(R.id.slate), 20, 20);
        click(draw.findViewById(R.id.btn_submit));
        SubmitActivity submit = (SubmitActivity) next(draw);
        assertEquals(1, ((ViewGroup) submit.findViewById(R.id.layout_reward)).getChildCount());
        // A quick submit gives a single reward: coins go from 5 to 6 and gems stay at 1.
        assertEquals(6L, read("users/" + ann.key + "/coins"));
        assertEquals(1L, read("users/" + ann.key + "/gems"));
    }

    @Test
    public void theLastFreeCellCompletesTheWorld() {
        // world(2, 0, 1, 2) leaves cell 3 for this submit, which is expected to set completed.
        world(2, 0, 1, 2);
        DrawActivity draw = openCell(openWorld(), 3);
        stroke(draw.findViewById(R.id.slate), 20, 20);
        click(draw.findViewById(R.id.btn_submit));
        next(draw);
        assertEquals(true, read("worlds/w1/completed"));

        Activity home = home();
        assertEquals(0, row(home, "Newest creations").getAdapter().getItemCount());
        assertEquals("Zoo", ((WorldAdapter) row(home, "Finished artwork").getAdapter()).worldViewModels.get(0).title);
        assertEquals("Zoo", ((WorldAdapter) row(home, "I helped in..").getAdapter()).worldViewModels.get(0).title);
    }

    @Test
    public void aFailedUploadClosesThePopupAndFreesTheCell() throws Exception {
        world(3);
        Activity world = openWorld();
        DrawActivity draw = openCell(world, 4);
        stroke(draw.findViewById(R.id.slate), 20, 20);
        // A plain file where the storage folder goes makes the upload fail.
        assertTrue(new File(draw.getFilesDir(), "storage").createNewFile());
        click(draw.findViewById(R.id.btn_submit));
        SubmitActivity submit = (SubmitActivity) next(draw);
        // The failed upload closes the popup with RESULT_CANCELED, stores no URL and sets the lock
        // back to open, so cell 4 can be opened again.
        assertTrue(submit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(submit).getResultCode());
        assertNull(read("drawings/w1/4/url"));
        assertEquals("open", read("locks/w1_4/state"));
        assertFalse(openCell(world, 4).isFinishing());
    }
}
