/*
 * Loads a colour catalogue from a JSON stub, signs in with a chosen number of coins and owned
 * sets, and drives ColorsActivity from the drawer. rows() reads each row as "name price" or "name
 * owned". buy() taps a row's button and then checks coins and owned flags in the database. A last
 * test opens a world's draw screen to confirm a bought set joins its palette.
 */
package com.ralridor.drawntogether.ui.colors;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Screens;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.colors.view.ColorsActivity;
import com.ralridor.drawntogether.ui.draw.adapter.ColorAdapter;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.drawings.views.DrawingTileView;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ColorsTest {
    private ColorsActivity screen;
    private User me;

    /** The catalogue the database stand-in starts from (reset() empties it). */
    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        // The path is relative to the working directory. Gson parses the JSON into a Map, and
        // updateChildren merges its top-level keys into the database root.
        try (FileReader reader = new FileReader("stubs/data/colors.json")) {
            FirebaseDatabase.getInstance().getReference().updateChildren(new Gson().fromJson(reader, Map.class));
        }
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Signs in with these coins and owned sets and opens the colours screen from the drawer. */
    private void open(int coins, String... owned) {
        me = TestSupport.signIn("ann", coins, 0);
        for (String key : owned) {
            me.colors.put(key, true);
        }
        // The owned sets must be saved to the database before the screen opens, or the screen
        // would not see them.
        TestSupport.component().databaseHandler().saveUser(me.key, me);
        TestSupport.idle();
        screen = Screens.fromDrawer(ColorsActivity.class, R.id.drawer_colors);
    }

    /** Rows in catalogue order as "name price" or "name owned", from what is on screen. */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) screen.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so all
            // three catalogue rows must fit on screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean owned = row.findViewById(android.R.id.icon).getVisibility() == View.VISIBLE;
            // The owned icon and the buy button must be mutually exclusive: the icon is visible
            // exactly when the button is not.
            assertEquals(owned, row.findViewById(android.R.id.button1).getVisibility() != View.VISIBLE);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " "
                    + (owned ? "owned" : ((TextView) row.findViewById(android.R.id.text2)).getText()));
        }
        return rows;
    }

    private void buy(int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(android.R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.button1).performClick();
        TestSupport.idle();
    }

    @Test
    public void catalogueMarksOwnedSetsAndBuyingPaysThePriceDownToZero() {
        // Start with 60 coins and Sunset owned. Buying Ocean for 40 leaves 20, and buying Pastel
        // for 20 leaves 0. The database returns whole numbers as Long, hence 20L and 0L.
        open(60, "sunset");
        assertEquals(Arrays.asList("Ocean 40", "Pastel 20", "Sunset owned"), rows());

        buy(0);
        assertEquals(Arrays.asList("Ocean owned", "Pastel 20", "Sunset owned"), rows());
        assertEquals(20L, TestSupport.read("users/" + me.key + "/coins"));
        assertEquals(true, TestSupport.read("users/" + me.key + "/colors/ocean"));

        buy(1);
        assertEquals(Arrays.asList("Ocean owned", "Pastel owned", "Sunset owned"), rows());
        assertEquals(0L, TestSupport.read("users/" + me.key + "/coins"));
    }

    @Test
    public void tooFewStarsIsRefusedWithAMessage() {
        // Pastel costs 20, and 19 is short by one. Coins stay at 19 and no colors node is written.
        open(19);

        buy(1);

        assertEquals("Not enough stars", ((TextView) screen.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertEquals(Arrays.asList("Ocean 40", "Pastel 20", "Sunset 100"), rows());
        assertEquals(19L, TestSupport.read("users/" + me.key + "/coins"));
        assertNull(TestSupport.read("users/" + me.key + "/colors"));
    }

    @Test
    public void aBoughtSetIsInTheDrawScreensPalette() {
        // 20 coins buy Pastel exactly. The world screen is opened directly with a World extra, and
        // its first tile leads to the draw screen.
        open(20);
        buy(1);

        World world = new World();
        world.key = "w1";
        world.name = "Sky";
        world.row_count = 2;
        ViewPagerActivity worldScreen = Screens.open(ViewPagerActivity.class, new Intent().putExtra("world", world)).get();
        firstTile(worldScreen.getWindow().getDecorView()).performClick();
        DrawActivity draw = Screens.follow(worldScreen, DrawActivity.class);

        RecyclerView palette = (RecyclerView) draw.findViewById(android.R.id.list);
        List<String> colors = new ArrayList<>();
        for (com.ralridor.drawntogether.model.Color color : ((ColorAdapter) palette.getAdapter()).colors) {
            colors.add(color.color);
        }
        // The palette holds 15 colours, with the five Pastel values at indexes 10 to 14.
        assertEquals(15, colors.size());
        assertEquals(Arrays.asList("#FFB3BA", "#FFDFBA", "#FFFFBA", "#BAFFC9", "#BAE1FF"), colors.subList(10, 15));
    }

    /**
     * Depth-first search, node before children, returning the first DrawingTileView found, or null
     * if there is none.
     */
    private static View firstTile(View view) {
        if (view instanceof DrawingTileView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View tile = firstTile(((ViewGroup) view).getChildAt(i));
            if (tile != null) {
                return tile;
            }
        }
        return null;
    }
}
