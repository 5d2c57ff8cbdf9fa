/*
 * Shows one titled, horizontally scrolling row of worlds with a more button. The constructor
 * stores the user handler and item width. init then inflates the row layout into this view, binds
 * the title, list and button, and sets up a start-snapping horizontal list backed by a
 * WorldAdapter. The row stays hidden until onWorldsLoaded fills the adapter. onWorldFavorited
 * later changes the same adapter list in place, and onMoreClick posts the row title on the Otto
 * bus. After each of these updates the row's visibility follows whether the adapter holds any
 * items.
 */
package com.ralridor.drawntogether.ui.home.grid;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.WorldsMoreClickEvent;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.worlds.adapter.WorldAdapter;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.ralridor.drawntogether.views.MyItemDecorator;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;

public class WorldsRowView extends LinearLayout {
    private final Context context;
    private final UserHandler userHandler;
    /**
     * Width passed to Utils.createWorldViewModel for worlds that onWorldFavorited adds to this
     * row.
     */
    private final int worldWidth;

    /**
     * Set by onWorldsLoaded; while it is null, onMoreClick posts nothing.
     */
    private String title;
    private WorldAdapter adapter;

    @BindView(android.R.id.text1)
    TextView textView;
    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    // CONSTRUCTOR

    public WorldsRowView(Context context, UserHandler userHandler, int worldWidth) {
        super(context);
        this.context = context;
        this.userHandler = userHandler;
        this.worldWidth = worldWidth;
        init();
    }

    private void init() {
        OttoBusProvider.getInstance().register(this);
        // With attachToRoot true the inflated layout is added to this row and the row itself is
        // returned, so ButterKnife binds against this view's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_row_world, this, true);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(recyclerView);

        adapter = new WorldAdapter();
        recyclerView.addItemDecoration(new MyItemDecorator(getContext()));
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling on the horizontal list, so its scrolls are not passed on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Hidden until a load or a favorite update leaves at least one item in the adapter.
        setVisibility(View.GONE);
    }

    // PUBLIC METHODS

    public void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels) {
        this.title = title;
        textView.setText(title);

        // Clearing first makes each load replace the row's contents rather than add to them.
        adapter.worldViewModels.clear();
        // Caps the row at WORLDS_ROW_SIZE (15) items, e.g. 40 loaded worlds show the first 15 and 9 show all 9.
        // Throws if worldViewModels is null.
        adapter.worldViewModels.addAll(worldViewModels.subList(0, worldViewModels.size() <= CacheHandler.WORLDS_ROW_SIZE ? worldViewModels.size() : CacheHandler.WORLDS_ROW_SIZE));
        adapter.notifyDataSetChanged();


        setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    public void onWorldFavorited(World world) {
        // Create or delete favorite
        if (getTag().toString().equals("I love..")) {
            // Should world be removed or added
            boolean worldFound = false;
            // Index of the match: if the world is the third item, the loop counts past two items
            // and stops at 2.
            int positionToBeRemoved = 0;
            for (WorldViewModel worldViewModel : adapter.worldViewModels) {
                if (worldViewModel.world.key.equals(world.key)) {
                    worldFound = true;
                    break;
                }
                positionToBeRemoved++;
            }

            if (worldFound) {
                adapter.worldViewModels.remove(positionToBeRemoved);
                adapter.notifyItemRemoved(positionToBeRemoved);
            } else {
                adapter.worldViewModels.add(Utils.createWorldViewModel(userHandler, world, worldWidth));
                adapter.notifyDataSetChanged();
            }
        } else {
            int position = 0;
            for (WorldViewModel worldViewModel : adapter.worldViewModels) {
                if (worldViewModel.world.key.equals(world.key)) {
                    // Copies only the favorite flag onto the existing model and leaves its other
                    // data as it was built.
                    worldViewModel.world.favorite = world.favorite;
                    break;
                }
                // If no key matches, position ends equal to the item count and nothing changes.
                position++;
            }
            if (position < adapter.worldViewModels.size()) {
                adapter.notifyItemChanged(position);
            }
        }


        // The title text is reset from the tag, not from the title field that onWorldsLoaded set.
        textView.setText(getTag().toString());
        setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    // LISTENERS

    @OnClick(android.R.id.button1)
    public void onMoreClick() {
        if (this.title != null) {
            OttoBusProvider.getInstance().post(new WorldsMoreClickEvent(this.title));
        }
    }

}
