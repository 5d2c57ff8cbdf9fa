/*
 * Builds the tile grid for the World carried in the activity's intent, fills tiles with drawings
 * from the database, and routes a tap to the image, taken or draw screen. cells, tiles and
 * lockListeners are filled in one loop and share indexes, so index i in each refers to the same
 * cell. Drawing data comes from loadDrawingsForWorld in the constructor and from
 * DrawingsChangedEvent on the Otto bus while registered; both go through showDrawings. The host
 * must call onResume and onPause in pairs, because they attach and detach the bus subscription,
 * the drawings listener and every lock listener.
 */
package com.ralridor.drawntogether.ui.drawings.view;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.DrawingsChangedEvent;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.Lock;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.taken.view.TakenActivity;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.drawings.views.DrawingTileView;
import com.ralridor.drawntogether.ui.image.view.ImageActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The world's row_count x row_count grid of tiles, row-major, square tiles filling the width.
 * Each tile has its own lock listener, keyed like the draw screen's.
 */
public class DrawingsLayout extends NestedScrollView {

    private final AppCompatActivity activity;
    private final DatabaseHandler databaseHandler;
    private final UserHandler userHandler;
    private final World world;
    /**
     * Holds one placeholder Drawing per cell, from Utils.getEmptyDrawingList. Its order fixes the
     * tile order and the lock keys used in onResume and onPause.
     */
    private final ArrayList<Drawing> cells;
    private final ArrayList<DrawingTileView> tiles = new ArrayList<>();
    /**
     * Kept so that onPause can unregister the exact listener objects that onResume registered.
     */
    private final ArrayList<ValueEventListener> lockListeners = new ArrayList<>();

    public DrawingsLayout(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        databaseHandler = DaggerApplication.component(activity).databaseHandler();
        userHandler = DaggerApplication.component(activity).userHandler();
        // Expects the starting intent to carry a serializable World under "world". The layout
        // needs it for row_count and for every database call.
        world = (World) activity.getIntent().getSerializableExtra("world");
        cells = Utils.getEmptyDrawingList(world);

        ViewGroup grid = new ViewGroup(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Uses integer division. A 1080 px width with row_count 4 gives 270 px tiles. A
                // 1000 px width with row_count 3 gives 333 px tiles and a 999 px tall grid,
                // leaving one pixel unused.
                int size = width / world.row_count;
                // EXACTLY forces every tile to the same square size, whatever size the tile would
                // prefer.
                int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).measure(spec, spec);
                }
                // Height is the tile size times row_count, so the grid stays square apart from
                // rounding.
                setMeasuredDimension(width, size * world.row_count);
            }

            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int size = child.getMeasuredWidth();
                    // Places children in row-major order. With row_count 4, child 6 goes to column
                    // 6 % 4 = 2 and row 6 / 4 = 1, which puts it at (2*size, size).
                    int x = i % world.row_count * size;
                    int y = i / world.row_count * size;
                    child.layout(x, y, x + size, y + size);
                }
            }
        };

        for (Drawing cell : cells) {
            final DrawingTileView tile = new DrawingTileView(activity, cell);
            // Each tile starts unlocked until its lock listener reports otherwise.
            tile.setLocked(false);
            tile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTileClick(tile);
                }
            });
            // Someone else's "drawing" lock marks the tile taken; open, done or own locks do not.
            lockListeners.add(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // When no lock record exists at the key, the value is null, which leaves the
                    // tile unlocked.
                    Lock lock = dataSnapshot.getValue(Lock.class);
                    tile.setLocked(lock != null && Lock.STATE.DRAWING.equals(lock.state)
                            && !lock.user.equals(userHandler.getUserId()));
                }

                // Errors are ignored, so the tile keeps its last lock state.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
            // Added in the same iteration as its lock listener so both lists stay index-aligned
            // with cells.
            tiles.add(tile);
            grid.addView(tile);
        }
        addView(grid);

        // The first load starts from the constructor, independent of onResume, so tiles can fill
        // before the bus subscription exists.
        databaseHandler.loadDrawingsForWorld(world, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                showDrawings(dataSnapshot);
            }

            // A failed load is ignored, and the placeholder tiles stay as they are.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * A tile is only reloaded when its url changed, so unchanged tiles keep their image; it ignores
     * taps until the new image settles.
     */
    private void showDrawings(DataSnapshot dataSnapshot) {
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
            Drawing drawing = postSnapshot.getValue(Drawing.class);
            // drawing.position selects the tile, so it must be an index from 0 to tiles.size() -
            // 1.
            DrawingTileView tile = tiles.get(drawing.position);
            // A drawing without a url is skipped entirely, so it never replaces what a tile
            // already shows.
            if (drawing.url != null && !drawing.url.equals(tile.drawing.url)) {
                // This class only ever clears clickable. onTileClick ignores the tile for as long
                // as it stays false.
                tile.clickable = false;
                tile.setDrawing(drawing);
            }
        }
    }

    private void onTileClick(DrawingTileView tile) {
        if (!tile.clickable) {
            return;
        }
        Intent intent;
        // Cases are checked in priority order. A tile with an image opens the viewer even if it is
        // locked. An empty locked tile shows the taken screen. Otherwise drawing needs
        // isUserPresentOrLogin to return true.
        if (tile.drawing.url != null) {
            intent = new Intent(activity, ImageActivity.class);
            intent.putExtra("drawing", tile.drawing);
            intent.putExtra("world", world);
        } else if (tile.locked) {
            intent = new Intent(activity, TakenActivity.class);
        } else if (userHandler.isUserPresentOrLogin(activity)) {
            intent = new Intent(activity, DrawActivity.class);
            intent.putExtra("world", world);
            intent.putExtra("drawing", tile.drawing);
        } else {
            // When isUserPresentOrLogin returns false, nothing is started here.
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Otto delivers this only between register in onResume and unregister in onPause.
     */
    @Subscribe
    public void onDrawingsChangedEvent(DrawingsChangedEvent event) {
        showDrawings(event.snapshot);
    }

    public void onResume() {
        // Registers in this order: the bus, then the drawings listener, then one lock listener per
        // cell key, paired by index with lockListeners.
        OttoBusProvider.getInstance().register(this);
        databaseHandler.registerOnDrawingsListener(world);
        for (int i = 0; i < cells.size(); i++) {
            databaseHandler.registerOnLockListener(cells.get(i).getKey(), lockListeners.get(i));
        }
    }

    public void onPause() {
        // Unregisters in the reverse order of onResume, using the same listener objects so each
        // removal matches its registration.
        for (int i = 0; i < cells.size(); i++) {
            databaseHandler.unRegisterOnLockListener(cells.get(i).getKey(), lockListeners.get(i));
        }
        databaseHandler.unRegisterOnDrawingsListener(world);
        OttoBusProvider.getInstance().unregister(this);
    }

    /**
     * Nothing is held here beyond what onPause already detaches.
     */
    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
