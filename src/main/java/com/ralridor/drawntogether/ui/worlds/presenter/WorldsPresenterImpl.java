/*
 * Drives the worlds grid screen. It fills its own dependencies through the worlds component, reads
 * the section name from the launching intent, sets up the RecyclerView, and exchanges events with
 * the rest of the app over the Otto bus. While resumed it is registered on the bus and asks the
 * cache to load worlds for its section, and the matching refresh event replaces the adapter's
 * items. Click events open the pager screen for a world, and favorite events toggle the favorite
 * both in the database and in the shown item.
 */
package com.ralridor.drawntogether.ui.worlds.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.WorldClickEvent;
import com.ralridor.drawntogether.data.events.WorldFavoriteEvent;
import com.ralridor.drawntogether.data.events.WorldsRefreshEvent;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.worlds.DaggerWorldsComponent;
import com.ralridor.drawntogether.ui.worlds.WorldsModule;
import com.ralridor.drawntogether.ui.worlds.adapter.WorldAdapter;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.ralridor.drawntogether.ui.worlds.view.WorldsView;
import com.ralridor.drawntogether.views.MyItemDecorator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorldsPresenterImpl implements WorldsPresenter {

    /**
     * These fields are filled by the inject call in the constructor and are null before it.
     */
    @Inject
    AppCompatActivity activity;

    @Inject
    WorldsView view;

    @Inject
    CacheHandler cacheHandler;

    @Inject
    DatabaseHandler databaseHandler;

    @Inject
    UserHandler userHandler;

    private GridLayoutManager layoutManager;
    private WorldAdapter adapter;
    private int nrOfColums;
    private RecyclerView recyclerView;
    /**
     * Section name from the launching intent; it keys both the cache load and the filter on
     * refresh events.
     */
    private String title;

    public WorldsPresenterImpl(AppCompatActivity activity, WorldsView view) {
        // Injection must run first, because the next lines use activity and view, which stay null
        // until inject fills them.
        DaggerWorldsComponent.builder()
            .applicationComponent(DaggerApplication.component(activity))
            .worldsModule(new WorldsModule(activity, view)).build()
            .inject(this);

        title = activity.getIntent().getStringExtra("section");

        this.view.setToolbarTitle(title);
    }

    @Override
    public void onCreate(RecyclerView recyclerView) {
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Integer division plus one: a 1080-pixel display with a 300-pixel cell gives 1080 / 300 +
        // 1 = 4.
        nrOfColums = width / activity.getResources().getDimensionPixelSize(R.dimen.grid_world_size) + 1;

        adapter = new WorldAdapter();
        layoutManager = new GridLayoutManager(activity, nrOfColums);
        layoutManager.setSpanCount(2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position takes one span, so no item stretches across the row.
                return 1;
            }
        });

        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addItemDecoration(new MyItemDecorator(activity));
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        // Registering before requesting the load lets a refresh event posted in response reach
        // this presenter.
        OttoBusProvider.getInstance().register(this);
        cacheHandler.loadWorlds(title);
    }

    @Override
    public void onPause() {
        // Events sent while paused are not delivered; onResume requests the load again.
        OttoBusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Subscribe
    public void onWorldsRefreshEvent(WorldsRefreshEvent ev) {
        // Refresh events for other sections are ignored.
        if (ev.title.equals(title)) {
            // Items are built in a separate list, so the adapter list is replaced only after the
            // conversion is done.
            ArrayList<WorldViewModel> items = new ArrayList<>();
            for (World w : ev.worlds) {
                if (w != null) {
                    // Null worlds and null view models are dropped, so the grid may show fewer
                    // items than ev.worlds holds.
                    WorldViewModel wvm = Utils.createWorldViewModel(userHandler, w, 0);

                    if (wvm != null) items.add(wvm);
                }
            }

            adapter.worldViewModels.clear();
            adapter.worldViewModels.addAll(items);
            // The whole list was replaced, so a full refresh is signalled rather than changes to
            // single items.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onWorldClickEvent(WorldClickEvent ev) {
        Intent i = new Intent(activity, ViewPagerActivity.class);
        // Passing the World as an extra requires it to be Parcelable or Serializable.
        i.putExtra("world", ev.world);
        activity.startActivity(i);
    }

    @Subscribe
    public void onWorldFavoriteEvent(WorldFavoriteEvent ev) {
        // Nothing changes unless isUserPresentOrLogin returns true.
        if (userHandler.isUserPresentOrLogin(activity)) {
            // The user's worlds_favorite map decides the direction: a key that is present means
            // remove, and an absent key means add.
            if (userHandler.getUser().worlds_favorite.containsKey(ev.world.key)) {
                databaseHandler.removeFavorite(ev.world.key);
            } else {
                databaseHandler.addFavorite(ev.world.key);
            }

            // The flag is flipped locally right away, not from a database result.
            ev.world.favorite = !ev.world.favorite;

            // Linear scan by key: with three items and a match at index 1, the loop breaks with
            // position 1 and only that row is redrawn.
            int position = 0;
            for (WorldViewModel wvm : adapter.worldViewModels) {
                if (wvm.world.key.equals(ev.world.key)) {
                    wvm.world.favorite = ev.world.favorite;
                    break;
                }
                position++;
            }
            // If no item matched, position equals the list size and nothing changes.
            if (position < adapter.worldViewModels.size()) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
