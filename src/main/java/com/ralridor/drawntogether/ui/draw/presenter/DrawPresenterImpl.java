/*
 * Drives a screen where the user paints one square tile of a square grid kept in the Firebase
 * database, while the eight neighbouring tiles are shown around the canvas as images. The
 * constructor injects dependencies, reads the world and tile from the launching intent, and builds
 * the placeholder, neighbour data, canvas listeners and pen-size controls. It then waits for a
 * stable layout before positioning the edge views and loading tiles. A lock listener registered in
 * onResume claims the tile, refreshes this user's stale claim, or closes the screen; each closing
 * path shown goes through finishAndClearCache. Each finished touch snapshots the canvas into
 * cacheHandler.bitmapCache, which undo, trash and submit read or reset, and dragging any edge view
 * pans the whole arrangement, which springs back on release.
 */
package com.ralridor.drawntogether.ui.draw.presenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.DrawingsChangedEvent;
import com.ralridor.drawntogether.model.Color;
import com.ralridor.drawntogether.model.ColorSet;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.DrawingNeighbours;
import com.ralridor.drawntogether.model.Lock;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.submit.view.SubmitActivity;
import com.ralridor.drawntogether.ui.draw.DaggerDrawComponent;
import com.ralridor.drawntogether.ui.draw.DrawModule;
import com.ralridor.drawntogether.ui.draw.adapter.ColorAdapter;
import com.ralridor.drawntogether.ui.draw.decorator.GridItemDecorator;
import com.ralridor.drawntogether.ui.draw.decorator.ListItemDecorator;
import com.ralridor.drawntogether.ui.draw.view.DrawView;
import com.ralridor.drawntogether.views.MyRecyclerItemClickListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Keeps all screen state in fields that the anonymous listeners built in the constructor read
 * directly, so they see current offsets, tiles and neighbours rather than captured copies.
 */
public class DrawPresenterImpl implements DrawPresenter {

    /**
     * Upper bound of the pen-size seek bar; progress runs from 0 to this value and MIN is added on
     * top, so pen sizes span 10 to 60.
     */
    private static final Integer MAX = 50;
    /**
     * Added to seek bar progress to get the pen size, so progress 0 still gives a 10-unit stroke;
     * the preference stores the raw progress, not the sum.
     */
    private static final Integer MIN = 10;

    @Inject
    UserHandler userHandler;
    @Inject
    CacheHandler cacheHandler;
    @Inject
    PreferenceHandler preferenceHandler;
    @Inject
    DrawView view;
    @Inject
    Context context;
    @Inject
    AppCompatActivity activity;
    @Inject
    FirebaseRemoteConfig remoteConfig;
    @Inject
    DatabaseHandler databaseHandler;

    /**
     * Set by initColorList; the edge drag handler reads its height on ACTION_DOWN, so
     * initColorList must run before an edge is dragged.
     */
    private RecyclerView recyclerView;
    /**
     * Passed to loadDrawingsForWorld once layout settles; like onDrawingsChangedEvent, it writes
     * each received tile into drawings at its position and refreshes neighbour images.
     */
    private ValueEventListener drawingsListener;
    /**
     * Registered under the tile's key in onResume and removed in onPause and in
     * finishAndClearCache.
     */
    private ValueEventListener locksListener;
    private ColorAdapter adapter;

    /**
     * 1000 ms × 60 × 90 = 5,400,000 ms; this user's DRAWING lock older than that is saved again to
     * renew it.
     */
    private static final long MINUTES_90 = 1000 * 60 * 90;
    /**
     * Indices into view.getEdgeViews(); handleMargin and handleUrl address edge views by them, so
     * that list must be ordered top-left, top, top-right, left, right, bottom-left, bottom,
     * bottom-right.
     */
    private static final int DRAW_TOP_LEFT_POSITION = 0;
    private static final int DRAW_TOP_POSITION = 1;
    private static final int DRAW_TOP_RIGHT_POSITION = 2;
    private static final int DRAW_MIDDLE_LEFT_POSITION = 3;
    private static final int DRAW_MIDDLE_RIGHT_POSITION = 4;
    private static final int DRAW_BOTTOM_LEFT_POSITION = 5;
    private static final int DRAW_BOTTOM_POSITION = 6;
    private static final int DRAW_BOTTOM_RIGHT_POSITION = 7;

    /**
     * Tiles of the whole world indexed by grid position; callbacks overwrite entries using each
     * Drawing's own position field.
     */
    private ArrayList<Drawing> drawings;
    /**
     * Rebuilt from drawings on every handleUrls call, so it follows the newest tiles received.
     */
    private DrawingNeighbours drawingNeighbours;

    /**
     * Both gradient stops are the background colour, so it paints as a flat fill; each edge slot
     * shows it before and while its image loads, and keeps it when the neighbour has no URL.
     */
    private GradientDrawable mPlaceHolderDrawable;

    private World world;
    private Drawing drawing;
    /**
     * Margins that centre the canvas in its layout minus defaultEdge; recomputed on each initEdge
     * call.
     */
    private int horizontalOffset;
    private int verticalOffset;
    /**
     * Drag displacement added to every margin; zero at rest and animated back to zero after a
     * drag.
     */
    private int panningXOffset;
    private int panningYOffset;
    /**
     * Width recorded by the global layout listener; handleMargin sizes every edge view to it.
     */
    private int drawingViewWidth;
    /**
     * Set by the first initEdge; until then handleUrls does nothing, so tiles arriving early do
     * not load images into views not yet placed.
     */
    private boolean edgeIsDrawn;
    private int defaultEdge;

    /**
     * Finished touches on the canvas since the last clear; onUndoClick uses it to choose between
     * one undo and a full clear.
     */
    private int drawCount;
    /**
     * Set in each onResume and handed to SubmitActivity as the "timestamp" extra.
     */
    private long timeStamp;

    /**
     * Offset between the drawing layout's position and the finger at ACTION_DOWN, so later moves
     * become panning offsets relative to where the drag began.
     */
    private float dX;
    private float dY;

    /**
     * True while the spring-back runs; the edge touch handler then swallows every event so a new
     * drag cannot fight the animator.
     */
    private boolean isAnimating;

    /**
     * The listeners are built before injection but only touch injected fields when they fire,
     * after inject(this) has run. world and drawing must be read from the intent before
     * generateDrawings and generateDrawingNeighbours, which depend on both.
     */
    public DrawPresenterImpl(final Context context, final AppCompatActivity activity, final DrawView view) {
        drawings = new ArrayList<>();

        horizontalOffset = 0;
        verticalOffset = 0;
        panningXOffset = 0;
        panningYOffset = 0;

        defaultEdge = 0;

        isAnimating = false;

        drawingsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is placed by its own position, so the order children arrive in does
                // not matter.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Drawing drawing = postSnapshot.getValue(Drawing.class);
                    drawings.set(drawing.position, drawing);
                }
                // Recomputes neighbours and reloads the eight edge images; a no-op until the edges
                // have been laid out.
                handleUrls();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        locksListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when no lock exists under this tile's key.
                final Lock lock = dataSnapshot.getValue(Lock.class);

                boolean empty = false;

                if (lock == null) {
                    empty = true;
                }

                // Each flag short-circuits on empty, so a null lock is never dereferenced.
                // Example: another user's DRAWING lock gives meIsOwner false, hence stillDrawing
                // false, and the last branch closes the screen.
                final boolean meIsOwner = !empty && userHandler.getUserId().equals(lock.user);
                final boolean forceUnlocked = !empty && Lock.STATE.OPEN.equals(lock.state);
                final boolean stillDrawing = !empty && Lock.STATE.DRAWING.equals(lock.state) && meIsOwner;
                // Only this user's own DRAWING lock can be overtimed; a lock timestamp 100 minutes
                // old exceeds 90 minutes and is saved again.
                final boolean overtimed = stillDrawing && System.currentTimeMillis() - lock.timestamp > MINUTES_90;

                // Every other case, such as another user's DRAWING lock or any lock in a state
                // other than OPEN or DRAWING, falls to the last branch, which closes without
                // writing a lock.
                if (empty || forceUnlocked) {
                    // handle lock

                    databaseHandler.saveLock(world, drawing, Lock.STATE.DRAWING);

                } else if (stillDrawing) {

                    // handle overtime

                    if (overtimed) {

                        // update timestamp
                        databaseHandler.saveLock(world, drawing, Lock.STATE.DRAWING);

                    }

                } else {

                    // locked by someone else

                    finishAndClearCache(null);

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        drawCount = 0;

        // Attached to every edge view by initCanvas, so dragging any neighbour moves the canvas
        // and all eight neighbours together.
        onDrawingsTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the event, so touches during the spring-back are dropped
                // entirely.
                if(isAnimating) {
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = DrawPresenterImpl.this.view.getDrawingLayout().getX() - event.getRawX();
                        // The Y anchor also subtracts recyclerView's height, which is why
                        // initColorList must have run first.
                        dY = (DrawPresenterImpl.this.view.getDrawingLayout().getY() - recyclerView.getHeight()) - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        panningXOffset = (int) (event.getRawX() + dX);
                        panningYOffset = (int) (event.getRawY() + dY);
                        // Repositions every view with the new offsets but skips image reloads,
                        // which would otherwise restart up to eight image loads on each move
                        // event.
                        initEdge(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel animates the panning offsets back to zero.
                        animateDrawings();
                        break;
                    default:
                        break;
                }
                return true;
            }
        };

        // Fills every @Inject field; the setup calls below rely on them.
        DaggerDrawComponent.builder()
                .applicationComponent(DaggerApplication.component(context))
                .drawModule(new DrawModule(context, activity, view))
                .build()
                .inject(this);

        // Both extras are required: the lock, neighbour and listener code dereference world and
        // drawing without null checks.
        world = (World) activity.getIntent().getSerializableExtra("world");
        drawing = (Drawing) activity.getIntent().getSerializableExtra("drawing");

        // The lock is claimed by locksListener once its first callback shows it free, so someone
        // else's lock is not overwritten.

        final int colorPlaceHolder = activity.getResources().getColor(R.color.colorBackground);
        mPlaceHolderDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {colorPlaceHolder, colorPlaceHolder});

        // Order matters: neighbours read drawings and world, and initCanvas sets defaultEdge,
        // which initEdge later uses.
        generateDrawings();
        generateDrawingNeighbours();
        initCanvas();
        initPenSize();

        // Layout may run several passes before sizes settle; the listener records the width until
        // two passes report the same non-zero value, then unhooks itself, places the edges with
        // images and starts loading tiles. Example: widths 0, 900, 900 record 900 on the second
        // pass and act on the third.
        view.getDrawingView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getDrawingView().getWidth() > 0) {
                    if (drawingViewWidth != view.getDrawingView().getWidth()) {
                        drawingViewWidth = view.getDrawingView().getWidth();
                    } else {
                        view.getDrawingView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        initEdge();
                        databaseHandler.loadDrawingsForWorld(world, drawingsListener);
                    }
                }
            }
        });
    }

    /**
     * In landscape the palette is a three-column grid, otherwise a horizontal strip, each with its
     * own spacing decorator; a click handler is added and colours are loaded last.
     */
    @Override
    public void initColorList(RecyclerView recyclerView) {
        adapter = new ColorAdapter();

        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(adapter);

        if(activity.getResources().getBoolean(R.bool.landscape)) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            this.recyclerView.addItemDecoration(new GridItemDecorator(activity.getResources().getDimension(R.dimen.spacing_6)));
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            this.recyclerView.addItemDecoration(new ListItemDecorator(activity.getResources().getDimension(R.dimen.spacing_8)));
        }

        this.recyclerView.addOnItemTouchListener(new MyRecyclerItemClickListener(activity, new MyRecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against stale positions and null entries; selecting clears all other
                // selections so one colour stays marked, and the pen takes the clicked entry's
                // colour string.
                if(position >= 0 && position < adapter.colors.size()) {
                    final Color color = adapter.colors.get(position);
                    if(color != null) {
                        for(Color c : adapter.colors) {
                            if(c != null) {
                                c.selected = false;
                            }
                        }
                        adapter.colors.get(position).selected = true;
                        adapter.notifyDataSetChanged();
                        DrawPresenterImpl.this.view.getDrawingView().setPenColor(adapter.colors.get(position).color);
                    }
                }
            }
        }));

        loadColors();
    }

    /**
     * Registers for bus events handled by onDrawingsChangedEvent and for both database listeners;
     * the timestamp marks when this drawing session began or resumed.
     */
    @Override
    public void onResume() {
        OttoBusProvider.getInstance().register(this);
        databaseHandler.registerOnLockListener(drawing.getKey(), locksListener);
        databaseHandler.registerOnDrawingsListener(world);

        timeStamp = System.currentTimeMillis();
    }

    /**
     * Undoes the registrations made in onResume, in reverse order.
     */
    @Override
    public void onPause() {
        databaseHandler.unRegisterOnLockListener(drawing.getKey(), locksListener);
        databaseHandler.unRegisterOnDrawingsListener(world);
        OttoBusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStop() {

    }

    /**
     * Only RESULT_OK closes the screen and marks the tile DONE; any other result leaves lock and
     * canvas as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            finishAndClearCache(Lock.STATE.DONE);
        }
    }

    /**
     * Leaving without submitting writes OPEN, which locksListener treats as free, so the tile can
     * be claimed again.
     */
    @Override
    public void onBackPressed() {
        finishAndClearCache(Lock.STATE.OPEN);
    }

    /**
     * Resets the stroke count and drops the cached bitmap, so onSubmitClick refuses until
     * something new is drawn.
     */
    @Override
    public void onTrashClick() {
        drawCount = 0;
        view.getDrawingView().clear();
        cacheHandler.bitmapCache = null;
    }

    /**
     * At a count of 1 or less, undo becomes a full clear. Example: drawCount 3 undoes one stroke,
     * leaves 2 and re-snapshots the canvas, while drawCount 1 goes to onTrashClick.
     */
    @Override
    public void onUndoClick() {
        if(drawCount <= 1) {
            onTrashClick();
        } else {
            drawCount--;
            view.getDrawingView().undo();
            cacheHandler.bitmapCache = generateDrawing(view.getDrawingView());
        }
    }

    /**
     * Needs a non-empty canvas and a cached snapshot; the image stays in cacheHandler while the
     * intent carries only world, drawing and session timestamp. The lock is set to DONE as soon as
     * SubmitActivity starts and this screen closes.
     */
    @Override
    public void onSubmitClick() {
        if(!view.getDrawingView().isEmpty() && cacheHandler.bitmapCache != null) {
            final Intent intent = new Intent(activity, SubmitActivity.class);
            intent.putExtra("world", world);
            intent.putExtra("drawing", drawing);
            intent.putExtra("timestamp", timeStamp);
            activity.startActivity(intent);
            finishAndClearCache(Lock.STATE.DONE);
        }
    }

    /**
     * The eraser paints with the background colour and leaves no palette entry selected.
     */
    @Override
    public void onEraserClick() {
        for(Color c : adapter.colors) {
            if(c != null) {
                c.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
        view.getDrawingView().setPenColor(activity.getResources().getColor(R.color.colorBackground));
    }

    @Override
    public void onBrushClick() {
        view.toggleSeekBarUI();
    }

    /**
     * Same handling as drawingsListener, for tile updates posted on the Otto bus while registered
     * between onResume and onPause.
     */
    @Subscribe
    public void onDrawingsChangedEvent(DrawingsChangedEvent event) {
        for (DataSnapshot postSnapshot : event.snapshot.getChildren()) {
            final Drawing drawing = postSnapshot.getValue(Drawing.class);
            drawings.set(drawing.position, drawing);
        }
        handleUrls();
    }

    /**
     * The remote-config palette is parsed as a JSON array of colour strings; its first entry is
     * selected and set as the pen colour. Each colour set key in the user's profile is then
     * fetched asynchronously and its colours appended unselected, in whatever order the callbacks
     * return.
     */
    private void loadColors() {
        adapter.colors.clear();

        ArrayList<String> colors = new Gson().fromJson(remoteConfig.getString(Constants.Config.PALLETE_DEFAULT), new TypeToken<ArrayList<String>>(){}.getType());

        for(int i = 0; i < colors.size(); ++i) {
            final Color c = new Color();
            c.selected = i == 0;
            c.color = colors.get(i);
            adapter.colors.add(c);
            if(c.selected) {
                view.getDrawingView().setPenColor(colors.get(i));
            }
        }
        adapter.notifyDataSetChanged();

        // Users without colour sets keep only the default palette.
        if(userHandler.getUser().colors != null) {
            for (final String key : userHandler.getUser().colors.keySet()) {
                databaseHandler.loadColorSet(key, new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        final ColorSet colorSet = Utils.createColorSetFromSnapshot(dataSnapshot);

                        // A snapshot that yields no set adds nothing.
                        if (colorSet != null) {
                            for (int i = 0; i < colorSet.colors.size(); ++i) {
                                final Color c = new Color();
                                c.color = colorSet.colors.get(i);
                                adapter.colors.add(c);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        }
    }

    /**
     * defaultEdge must be read here, before the layout listener's first initEdge call, since every
     * offset subtracts it.
     */
    private void initCanvas() {
        defaultEdge = activity.getResources().getDimensionPixelSize(R.dimen.draw_edge_size);
        for (AppCompatImageView edge : view.getEdgeViews()) {
            edge.setOnTouchListener(onDrawingsTouchListener);
        }
        view.getDrawingView().setBackgroundColor(activity.getResources().getColor(R.color.colorBackground));
        view.getDrawingView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the drawing view still handle the event itself; this
                // listener only observes the end of each touch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // Snapshots after each touch so the cache matches the canvas, or null when
                        // it is empty; drawCount rises even for touches that left nothing.
                        if(!view.getDrawingView().isEmpty()) {
                            cacheHandler.bitmapCache = generateDrawing(view.getDrawingView());
                        } else {
                            cacheHandler.bitmapCache = null;
                        }
                        drawCount += 1;

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Full placement that also reloads neighbour images; used once layout has settled.
     */
    private void initEdge() {
        initEdge(true);
    }

    /**
     * Centres the canvas in its layout, then places each neighbour one canvas width plus a 3-pixel
     * gap away, all shifted by the panning offsets. Example: layout 1080 wide, canvas 900,
     * defaultEdge 20 give horizontalOffset 70, so the right neighbour's left margin is 973 plus
     * panningXOffset.
     */
    private void initEdge(boolean withUrls) {

        int width = view.getDrawingView().getWidth();
        int height = view.getDrawingView().getHeight();

        int layoutWidth = view.getDrawingLayout().getWidth();
        int layoutHeight = view.getDrawingLayout().getHeight();

        // Vertical centring uses the view's height, but neighbour offsets and the canvas height
        // below use width, so the canvas is made square.
        horizontalOffset = (layoutWidth - width) / 2 - defaultEdge;
        verticalOffset = (layoutHeight - height) / 2 - defaultEdge;

        final int separator = 3;

        // set position for 8 edge imageViews
        handleMargin(DRAW_TOP_LEFT_POSITION, -width - separator, -width - separator);
        handleMargin(DRAW_TOP_POSITION, 0, -width - separator);
        handleMargin(DRAW_TOP_RIGHT_POSITION, width + separator, -width - separator);

        handleMargin(DRAW_MIDDLE_LEFT_POSITION, -width - separator, 0);
        handleMargin(DRAW_MIDDLE_RIGHT_POSITION, width + separator, 0);

        handleMargin(DRAW_BOTTOM_LEFT_POSITION, -width - separator, width + separator);
        handleMargin(DRAW_BOTTOM_POSITION, 0, width + separator);
        handleMargin(DRAW_BOTTOM_RIGHT_POSITION, width + separator, width + separator);

        // set size of drawingView
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getDrawingView().getLayoutParams();
        params.width = width;
        params.height = width;
        params.setMargins(horizontalOffset + panningXOffset, verticalOffset + panningYOffset, 0, 0);
        view.getDrawingView().setLayoutParams(params);
        view.getDrawingView().invalidate();

        // From here on handleUrls may load images.
        edgeIsDrawn = true;

        if(withUrls) {
            handleUrls();
        }

    }

    /**
     * Rebuilds neighbours first so the images reflect the newest drawings list.
     */
    private void handleUrls() {
        if(edgeIsDrawn) {
            generateDrawingNeighbours();

            handleUrl(DRAW_TOP_LEFT_POSITION, drawingNeighbours.topLeftUrl);
            handleUrl(DRAW_TOP_POSITION, drawingNeighbours.topUrl);
            handleUrl(DRAW_TOP_RIGHT_POSITION, drawingNeighbours.topRightUrl);

            handleUrl(DRAW_MIDDLE_LEFT_POSITION, drawingNeighbours.middleLeft);
            handleUrl(DRAW_MIDDLE_RIGHT_POSITION, drawingNeighbours.middleRight);

            handleUrl(DRAW_BOTTOM_LEFT_POSITION, drawingNeighbours.bottomLeftUrl);
            handleUrl(DRAW_BOTTOM_POSITION, drawingNeighbours.bottomUrl);
            handleUrl(DRAW_BOTTOM_RIGHT_POSITION, drawingNeighbours.bottomRightUrl);
        }
    }

    /**
     * left and top are offsets from the canvas's own margins; size comes from drawingViewWidth,
     * not the canvas's current width.
     */
    private void handleMargin(int position, int left, int top) {
        AppCompatImageView imageView = view.getEdgeViews().get(position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = drawingViewWidth;
        params.height = drawingViewWidth;
        params.setMargins(horizontalOffset + left + panningXOffset, verticalOffset + top + panningYOffset, 0, 0);
        imageView.setLayoutParams(params);
        imageView.invalidate();
    }

    /**
     * The placeholder is set first so a slot with no URL shows background instead of an old image;
     * Glide.clear cancels any earlier load on the view before the new one starts.
     */
    private void handleUrl(int position, String url) {
        AppCompatImageView imageView = view.getEdgeViews().get(position);
        imageView.setImageDrawable(mPlaceHolderDrawable);
        if(url != null) {
            Glide.clear(view.getEdgeViews().get(position));
            Glide.with(context).load(Uri.parse(url)).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).placeholder(mPlaceHolderDrawable).into(imageView);
        }
    }

    /**
     * Seek bar progress is stored raw and turned into pen size progress + MIN both while dragging
     * and on release; outside touches hide the bar and are consumed. Example: stored 20 puts the
     * bar at 20 and the pen at 30 in both dimensions.
     */
    private void initPenSize() {
        view.setSeekBarOutsideListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.hideSeekBarUI();
                return true;
            }
        });

        view.setOnSizeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preferenceHandler.setPenSize(progress);
                final int value = progress + MIN;
                view.getDrawingView().setPenSize(value, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                preferenceHandler.setPenSize(seekBar.getProgress());
                final int value = seekBar.getProgress() + MIN;
                view.getDrawingView().setPenSize(value, value);
            }
        });

        final int size = preferenceHandler.getPenSize();
        view.setSeekBarSizeMax(MAX);
        view.setSeekBarSizeProgress(size);
        final int value = size + MIN;
        view.getDrawingView().setPenSize(value, value);
    }

    /**
     * Snapshots through the view's drawing cache: caching is enabled, the cache background made
     * transparent, the cache built, its bitmap copied with createBitmap so it outlives
     * destroyDrawingCache, then the view's settings restored. Returns null when no cache bitmap
     * comes back or any exception occurs.
     */
    private Bitmap generateDrawing(View view) {
        try {
            view.clearFocus();
            view.setPressed(false);

            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(0);

            // A cache built with a non-transparent background is destroyed to force a rebuild with
            // the transparent one.
            if (color != 0) {
                view.destroyDrawingCache();
            }
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                return null;
            }

            // Save a copy of the drawing cache
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(cacheBitmap);

            // Restore the view
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fresh tile list for this world; getDrawingUrlByPosition checks bounds against whatever size
     * it has.
     */
    private void generateDrawings() {
        drawings = Utils.getEmptyDrawingList(world);
    }

    /**
     * world.row_count is used as the side of a square grid numbered row by row. Example: row_count
     * 4, position 5 (second row, second column) allows all four directions, giving neighbours 0,
     * 1, 2, 4, 6, 8, 9 and 10. A disallowed direction leaves its URL null, shown as the
     * placeholder.
     */
    private void generateDrawingNeighbours() {
        final int rowCount = world.row_count;
        final int position = drawing.position;
        final DrawingNeighbours neighbours = new DrawingNeighbours();
        int i;

        if (isTopAllowed() && isLeftAllowed()) {
            i = position - rowCount - 1;
            neighbours.topLeftUrl = getDrawingUrlByPosition(i);
        }

        if (isTopAllowed()) {
            i = position - rowCount;
            neighbours.topUrl = getDrawingUrlByPosition(i);
        }

        if (isTopAllowed() && isRightAllowed()) {
            i = position - rowCount + 1;
            neighbours.topRightUrl = getDrawingUrlByPosition(i);
        }

        if (isLeftAllowed()) {
            i = position - 1;
            neighbours.middleLeft = getDrawingUrlByPosition(i);
        }

        if (isRightAllowed()) {
            i = position + 1;
            neighbours.middleRight = getDrawingUrlByPosition(i);
        }

        if (isBottomAllowed() && isLeftAllowed()) {
            i = position + rowCount - 1;
            neighbours.bottomLeftUrl = getDrawingUrlByPosition(i);
        }

        if (isBottomAllowed()) {
            i = position + rowCount;
            neighbours.bottomUrl = getDrawingUrlByPosition(i);
        }

        if (isBottomAllowed() && isRightAllowed()) {
            i = position + rowCount + 1;
            neighbours.bottomRightUrl = getDrawingUrlByPosition(i);
        }

        drawingNeighbours = neighbours;
    }

    /**
     * Null for positions out of range, empty slots, or a tile without a URL.
     */
    private String getDrawingUrlByPosition(int position) {
        String url = null;
        if(drawings != null && position >= 0 && position < drawings.size() && drawings.get(position) != null) {
            url = drawings.get(position).url;
        }
        return url;
    }

    /**
     * Example: row_count 4, position 8 gives 8 % 4 == 0, so left is not allowed.
     */
    private boolean isLeftAllowed() {
        // NEIN -> linke Spalte
        return drawing.position % world.row_count != 0;
    }

    /**
     * Example: row_count 4, position 2 gives 2 - 4 < 0, so top is not allowed.
     */
    private boolean isTopAllowed() {
        // NEIN -> erste Reihe
        return drawing.position - world.row_count >= 0;
    }

    /**
     * Example: row_count 4, position 3 gives 3 % 4 == 3 == row_count - 1, so right is not allowed.
     */
    private boolean isRightAllowed() {
        // NEIN -> rechte spalte
        return drawing.position % world.row_count != world.row_count - 1;
    }

    /**
     * Example: row_count 4, position 13 gives 17, not below 16, so bottom is not allowed.
     */
    private boolean isBottomAllowed() {
        // NEIN -> letzte Reihe
        return drawing.position + world.row_count < world.row_count * world.row_count;
    }

    /**
     * Both database listeners are removed before any lock write and before finishing; a null state
     * writes no lock, which is how locksListener leaves another user's lock untouched.
     */
    private void finishAndClearCache(final String lockState) {

        databaseHandler.unRegisterOnLockListener(drawing.getKey(), locksListener);
        databaseHandler.unRegisterOnDrawingsListener(world);
        if(lockState != null) {
            databaseHandler.saveLock(world, drawing, lockState);
        }

        activity.finish();
    }

    /**
     * Created in the constructor before initCanvas attaches it to the edge views.
     */
    private View.OnTouchListener onDrawingsTouchListener;

    /**
     * Interpolates the panning offsets from their values at release back to zero over 250 ms with
     * deceleration, re-placing views without image reloads each frame. x counts down from 250;
     * start offset 100 at animated value 125 gives x 125 and offset 50, and the end value 250
     * gives 0. Integer division truncates toward zero.
     */
    private void animateDrawings() {
        final int startXOffset = panningXOffset;
        final int startYOffset = panningYOffset;

        final ValueAnimator animator = ValueAnimator.ofInt(0, 250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                final int x = 250 - (int) animation.getAnimatedValue();

                panningXOffset = (startXOffset * x) / 250;
                panningYOffset = (startYOffset * x) / 250;

                initEdge(false);

            }
        });

        // End and cancel both clear isAnimating, so dragging resumes however the animation stops.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

}
