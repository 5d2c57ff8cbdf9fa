/*
 * Tests of the messages page on the home screen, reached by tapping the first tab. put writes a
 * message under "messages" as another client would, open starts the home screen and finds the
 * MessagesLayout among the pager's children, and shown reads the rows back as "name: text" so
 * whole lists can be compared. The tests cover ordering, colouring and live updates, the
 * 50-message cap, sending with and without sign-in or text, the keyboard's Done action, the
 * 1.5-second gap between sends, and tapping a row to open its author. Time moves on the main
 * looper's clock, advanced by until.
 */
package com.ralridor.drawntogether.ui.messages;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.Message;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.user.view.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * A fixed user key whose messages are drawn with the accent colour, as the first test checks.
     */
    private static final String ADMIN = "umLrqT9lDXROBJYCJjoww5Yk3lN2";
    private final DatabaseReference messages = FirebaseDatabase.getInstance().getReference("messages");
    private ViewPagerActivity activity;
    private MessagesLayout page;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Another client's message, as stored by the app. */
    private void put(String key, String user, String name, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("user", user);
        message.put("name", name);
        message.put("text", text);
        // Every message written here has time 1, so the order the tests expect follows the keys:
        // "-b" shows above "-a" as the newer one.
        message.put("time", 1L);
        messages.child(key).setValue(message);
        TestSupport.idle();
    }

    /** Starts the app and taps the messages tab. */
    private void open() {
        // Taps the first tab view inside the TabLayout's strip, which must select page 0, the
        // messages page.
        activity = Screens.open(ViewPagerActivity.class, null).get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(0).performClick();
        TestSupport.idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Pages are looked up by type, not by child index; if none matches, page stays null and
        // every later lookup throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof MessagesLayout) {
                page = (MessagesLayout) pager.getChildAt(i);
            }
        }
    }

    private RecyclerView list() {
        return (RecyclerView) page.findViewById(android.R.id.list);
    }

    private View row(int position) {
        // Only rows laid out on screen have a view holder, so row and shown suit lists short
        // enough to fit.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /** Rows from the bottom (newest) up, as "name: text". */
    private List<String> shown() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // Index 0 is the newest message, which the reversed list draws lowest.
            rows.add(text(row(i), android.R.id.text1).getText() + ": " + text(row(i), android.R.id.text2).getText());
        }
        return rows;
    }

    /** The stored messages in key (push) order. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stored() {
        Map<String, Map<String, Object>> stored = (Map<String, Map<String, Object>>) TestSupport.read("messages");
        // A null read means no messages are stored yet, which gives an empty list.
        return stored == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(stored.values());
    }

    /** Lets the clock run to the given time (the list's animations move it on their own too). */
    private static void until(long time) {
        // Advances by the gap to the target time: with sent at 1000, until(sent + 1400) moves on
        // 1400 ms minus whatever the send and idle already used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.elapsedRealtime()));
    }

    private void send(String text) {
        ((EditText) page.findViewById(android.R.id.input)).setText(text);
        // Clicks send with the field's text, then idles so the write and the list update have run.
        page.findViewById(android.R.id.button1).performClick();
        TestSupport.idle();
    }

    @Test
    public void listShowsStoredMessagesNewestAtTheBottomAndFollowsTheDatabase() {
        put("-a", ADMIN, "boss", "welcome");
        put("-b", "u2", "ann", "hello");
        open();

        assertEquals(Arrays.asList("ann: hello", "boss: welcome"), shown());
        // A larger top for position 0 puts the newest row below the older one.
        assertTrue(row(0).getTop() > row(1).getTop());
        int accent = activity.getResources().getColor(R.color.colorAccent);
        // Row 1 is the ADMIN's message, in the accent colour; ann's row in row 0 uses another
        // colour.
        assertEquals(accent, text(row(1), android.R.id.text1).getCurrentTextColor());
        assertTrue(accent != text(row(0), android.R.id.text1).getCurrentTextColor());

        put("-c", "u3", "bob", "hi all");
        assertEquals(Arrays.asList("bob: hi all", "ann: hello", "boss: welcome"), shown());
        // Changing one field updates the row in place; removing a message removes its row.
        messages.child("-b/text").setValue("hello!");
        TestSupport.idle();
        assertEquals(Arrays.asList("bob: hi all", "ann: hello!", "boss: welcome"), shown());
        messages.child("-b").removeValue();
        TestSupport.idle();
        assertEquals(Arrays.asList("bob: hi all", "boss: welcome"), shown());
        messages.child("-c").removeValue();
        TestSupport.idle();
        assertEquals(Arrays.asList("boss: welcome"), shown());
    }

    @Test
    public void onlyTheNewestDefaultMessageSizeMessagesAreShown() {
        // Keys -m10 to -m60 make 51 messages, one over the cap.
        for (int i = 10; i <= 60; i++) {
            put("-m" + i, "u2", "ann", "m" + i);
        }
        open();

        // Read from the adapter, not from rows, since 50 rows do not all fit on screen; m60 comes
        // first, m11 last, and m10 is dropped.
        List<Message> shown = ((MessagesAdapter) list().getAdapter()).messages;
        assertEquals(50, shown.size());
        assertEquals("m60", shown.get(0).text);
        assertEquals("m11", shown.get(49).text);
    }

    @Test
    public void sendStoresTheMessageWithTheAuthorAndClearsTheField() {
        User user = TestSupport.signIn("ann", 0, 0);
        open();

        send("hello");

        List<Map<String, Object>> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(user.key, stored.get(0).get("user"));
        assertEquals("ann", stored.get(0).get("name"));
        assertEquals("hello", stored.get(0).get("text"));
        // The stored time is a Long, and the field is cleared after a send.
        assertTrue(stored.get(0).get("time") instanceof Long);
        assertEquals("", ((EditText) page.findViewById(android.R.id.input)).getText().toString());
        assertEquals(Arrays.asList("ann: hello"), shown());
    }

    @Test
    public void keyboardDoneSendsButOtherActionsDoNot() {
        TestSupport.signIn("ann", 0, 0);
        open();
        EditText input = (EditText) page.findViewById(android.R.id.input);

        input.setText("next");
        // IME_ACTION_NEXT stores nothing; IME_ACTION_DONE sends the text still in the field.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        TestSupport.idle();
        assertEquals(0, stored().size());
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        assertEquals("next", stored().get(0).get("text"));
    }

    @Test
    public void signedOutSendOpensTheLoginPopupAndStoresNothing() {
        open();

        send("hello");

        // Signed out, the send starts the login popup and writes nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, stored().size());
    }

    @Test
    public void emptyTextSendsNothingAndDoesNotStartTheLimit() {
        TestSupport.signIn("ann", 0, 0);
        open();

        // An empty field stores nothing and does not start the 1.5-second gap, so "now" sent
        // straight after is stored.
        send("");
        assertEquals(0, stored().size());
        send("now");
        assertEquals(1, stored().size());
    }

    @Test
    public void aSecondSendWithinOneAndAHalfSecondsIsIgnored() {
        TestSupport.signIn("ann", 0, 0);
        open();

        // sent is read before the first send; at 1400 ms "two" is dropped and stays in the field,
        // and at 1500 ms "three" is stored as the second message.
        long sent = SystemClock.elapsedRealtime();
        send("one");
        until(sent + 1400);
        send("two");
        assertEquals(1, stored().size());
        assertEquals("two", ((EditText) page.findViewById(android.R.id.input)).getText().toString());

        until(sent + 1500);
        send("three");
        assertEquals(2, stored().size());
        assertEquals("three", stored().get(1).get("text"));
    }

    @Test
    public void tappingAMessageOpensItsAuthorsProfile() {
        User author = new User();
        author.key = "u2";
        author.username = "ann";
        TestSupport.component().databaseHandler().saveUser(author.key, author);
        put("-a", "u2", "ann", "hello");
        open();

        View row = row(0);
        // The row's centre in the list's coordinates; a down and an up 50 ms apart there make the
        // tap go through the list's own touch handling.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();

        UserActivity profile = Screens.follow(activity, UserActivity.class);
        assertEquals("ann", ((TextView) profile.findViewById(android.R.id.text1)).getText().toString());
    }
}
