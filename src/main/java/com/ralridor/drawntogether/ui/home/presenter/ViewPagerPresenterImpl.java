/*
 * Drives the home screen. It builds a three-page ViewPager of messages, explore and for-me
 * layouts, forwards lifecycle calls to each page, and handles Otto bus events for opening a world,
 * toggling a favorite, refreshed world lists and a row's more button. Its dependencies are
 * injected in the constructor. worldWidth stays 0 until onCreate computes it, and
 * onWorldsRefreshEvent uses it to build view models. Bus events reach this presenter only between
 * onResume, which registers it and starts cacheHandler.loadWorlds, and onPause, which unregisters
 * it.
 */
package com.ralridor.drawntogether.ui.home.presenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.WorldClickEvent;
import com.ralridor.drawntogether.data.events.WorldFavoriteEvent;
import com.ralridor.drawntogether.data.events.WorldsMoreClickEvent;
import com.ralridor.drawntogether.data.events.WorldsRefreshEvent;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.create.view.CreateActivity;
import com.ralridor.drawntogether.ui.home.DaggerViewPagerComponent;
import com.ralridor.drawntogether.ui.home.ViewPagerModule;
import com.ralridor.drawntogether.ui.home.adapter.ViewPagerAdapter;
import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.nestedscroll.explore.ExploreLayout;
import com.ralridor.drawntogether.ui.nestedscroll.forme.ForMeLayout;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.ralridor.drawntogether.ui.worlds.view.WorldsActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class ViewPagerPresenterImpl implements ViewPagerPresenter {
    @Inject
    AppCompatActivity activity;
    @Inject
    ViewPagerView view;
    @Inject
    MessagesLayout messagesLayout;
    @Inject
    ExploreLayout exploreLayout;
    @Inject
    ForMeLayout forMeLayout;
    @Inject
    CacheHandler cacheHandler;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    PreferenceHandler preferenceHandler;
    @Inject
    UserHandler userHandler;

    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Number of columns across the screen, computed in onCreate; worldWidth is derived from it.
     */
    private int nrOfColums;
    private int worldWidth;

    public ViewPagerPresenterImpl(AppCompatActivity activity, ViewPagerView view) {
        DaggerViewPagerComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .viewPagerModule(new ViewPagerModule(activity, view))
                .build()
                .inject(this);

        // Runs at construction, so a world passed in the launching intent opens at once in
        // ViewPagerActivity.
        handleNotification(activity.getIntent());
    }

    @Override
    public void onCreate(ViewPager viewPager, TabLayout tabLayout) {
        adapter = new ViewPagerAdapter();
        // Page order fixes the indices: 0 is messages, 1 is explore and 2 is for me.
        // setCurrentItem and onPageSelected rely on these indices.
        adapter.views.add(messagesLayout);
        adapter.views.add(exploreLayout);
        adapter.views.add(forMeLayout);

        this.viewPager = viewPager;
        this.viewPager.setAdapter(adapter);
        this.viewPager.setOnPageChangeListener(pageChangeListener);
        this.viewPager.setCurrentItem(1);

        tabLayout.setupWithViewPager(viewPager);

        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // One column more than whole tiles fit. With a 1080 px wide screen and a 300 px
        // grid_world_size, 1080 / 300 is 3, so there are 4 columns.
        nrOfColums = ((width / activity.getResources().getDimensionPixelSize(R.dimen.grid_world_size)) + 1);
        // Each world gets its column share minus spacing: 1080 / 4 is 270, and with a 48 px
        // spacing_16 the width is 222 px.
        worldWidth = (width / nrOfColums) - activity.getResources().getDimensionPixelSize(R.dimen.spacing_16);

        Log.d("DeviceKey", Utils.getUniquePsuedoID());
    }

    @Override
    public void onNewIntent(Intent notificationIntent) {
    }

    @Override
    public void onResume() {
        // The drawer is refreshed on each resume, but only while a user is present.
        handleDrawer();
        OttoBusProvider.getInstance().register(this);

        messagesLayout.onResume();
        exploreLayout.onResume();
        forMeLayout.onResume();

        cacheHandler.loadWorlds();
    }

    @Override
    public void onPause() {
        messagesLayout.onPause();
        exploreLayout.onPause();
        forMeLayout.onPause();

        OttoBusProvider.getInstance().unregister(this);
        view.hideKeyBoard();
    }

    @Override
    public void onStop() {
        messagesLayout.onStop();
        exploreLayout.onStop();
        forMeLayout.onStop();
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onFabClick() {
        // Starts CreateActivity only when isUserPresentOrLogin returns true.
        if (userHandler.isUserPresentOrLogin(activity)) {
            activity.startActivity(new Intent(activity, CreateActivity.class));
        }
    }

    @Override
    public void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels) {
        // The same title and list are passed to both the explore and the for-me layouts.
        exploreLayout.onWorldsLoaded(title, worldViewModels);
        forMeLayout.onWorldsLoaded(title, worldViewModels);
    }

    @Subscribe
    public void onWorldClickEvent(WorldClickEvent event) {
        // Without a network, only a snackbar is shown and nothing opens.
        if (Utils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, ViewPagerActivity.class);
            intent.putExtra("world", event.world);
            activity.startActivity(intent);
        }
        else {
            view.showSnackBar("Internet connection required!");
        }
    }

    @Subscribe
    public void onWorldFavoriteEvent(WorldFavoriteEvent event) {
        if (userHandler.isUserPresentOrLogin(activity)) {
            // Whether to add or remove is decided by the user's stored favorites map, not by the
            // world's own favorite flag.
            if (userHandler.getUser().worlds_favorite.containsKey(event.world.key)) {
                databaseHandler.removeFavorite(event.world.key);

                Answers.getInstance().logCustom(new CustomEvent("love")
                        .putCustomAttribute("drawing", event.world.name)
                        .putCustomAttribute("favorite", "false"));
            } else {
                databaseHandler.addFavorite(event.world.key);

                Answers.getInstance().logCustom(new CustomEvent("love")
                        .putCustomAttribute("drawing", event.world.name)
                        .putCustomAttribute("favorite", "true"));
            }
            // The flag is flipped before the layouts are told, so rows that copy world.favorite
            // see the new value.
            event.world.favorite = !event.world.favorite;
            exploreLayout.onWorldFavorited(event.world);
            forMeLayout.onWorldFavorited(event.world);
        }
    }

    @Subscribe
    public void onWorldsRefreshEvent(WorldsRefreshEvent event) {
        ArrayList<WorldViewModel> worldViewModels = new ArrayList<>();
        for (World world : event.worlds) {
            // Null worlds, and worlds whose view model comes back null, are dropped; an empty
            // result is still passed on.
            if (world == null) continue;

            WorldViewModel worldViewModel = Utils.createWorldViewModel(userHandler, world, worldWidth);
            if (worldViewModel != null) {
                worldViewModels.add(worldViewModel);
            }
        }
        view.onWorldsLoaded(event.title, worldViewModels);
    }

    @Subscribe
    public void onWorldsMoreClickEvent(WorldsMoreClickEvent event) {
        Intent intent = new Intent(activity, WorldsActivity.class);
        // The row title from the event is passed on as the section extra.
        intent.putExtra("section", event.title);
        activity.startActivity(intent);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            view.hideKeyBoard();
            // The button shows on explore and for me (pages 1 and 2) and hides on messages (page
            // 0).
            view.showFab(position == 1 || position == 2);
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    private void handleNotification(Intent notificationIntent) {
        if (notificationIntent.hasExtra("world")) {
            // This is called only from the constructor with activity.getIntent(), so it reads the
            // same intent that was checked above.
            World world = (World) activity.getIntent().getSerializableExtra("world");

            Intent intent = new Intent(activity, ViewPagerActivity.class);
            intent.putExtra("world", world);
            activity.startActivity(intent);
        }
    }

    private void handleDrawer() {
        // REFRESH DRAWER
        if (userHandler.isUserPresent()) {
            view.refreshDrawer(userHandler.getUser(), databaseHandler, userHandler);

            // Open the drawer once after the first login
            if (userHandler.isUserPresent() && preferenceHandler.isFirstTimeLogin()) {
                // Cleared before the drawer is shown, so later resumes skip this branch.
                preferenceHandler.setFirstTimeLogin(false);
                view.showDrawer();
            }
        }
    }
}
