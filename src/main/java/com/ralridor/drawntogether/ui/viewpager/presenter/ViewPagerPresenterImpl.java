/*
 * Drives the pager screen: the constructor fills its collaborators through a per-screen component
 * and reads the world passed in the launching intent, onCreate fills a pager adapter with the
 * drawings and users pages and links the tab strip, and the remaining lifecycle calls fan out to
 * those two pages. While resumed, the presenter stays registered on the shared Otto bus, and it
 * unregisters on pause.
 */
package com.ralridor.drawntogether.ui.viewpager.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.drawings.view.DrawingsLayout;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;
import com.ralridor.drawntogether.ui.viewpager.DaggerViewPagerComponent;
import com.ralridor.drawntogether.ui.viewpager.ViewPagerModule;
import com.ralridor.drawntogether.ui.viewpager.adapter.ViewPagerAdapter;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

import javax.inject.Inject;

public class ViewPagerPresenterImpl implements ViewPagerPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    ViewPagerView view;
    @Inject
    DrawingsLayout drawingsLayout;
    @Inject
    UsersLayout usersLayout;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private World world;

    public ViewPagerPresenterImpl(AppCompatActivity activity, ViewPagerView view) {
        DaggerViewPagerComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .viewPagerModule(new ViewPagerModule(activity, view))
                .build()
                .inject(this);

        // The launching intent must carry a serializable World under the "world" key, because the
        // cast and the name lookup below fail without it.
        world = (World) activity.getIntent().getSerializableExtra("world");
        view.showTitle(world.name);
        Log.d("DrawTogether", world.key);
    }

    @Override public void onCreate(ViewPager viewPager, TabLayout tabLayout) {
        adapter = new ViewPagerAdapter();
        // Insertion order sets page order: drawings become page 0 and users page 1, and
        // setupWithViewPager then mirrors those pages as tabs.
        adapter.views.add(drawingsLayout);
        adapter.views.add(usersLayout);

        this.viewPager = viewPager;
        this.viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public void onResume() {
        // Registering before the pages resume, and unregistering after they pause, keeps the
        // presenter on the bus for the whole resumed span.
        OttoBusProvider.getInstance().register(this);
        drawingsLayout.onResume();
        usersLayout.onResume();
    }

    @Override public void onPause() {
        drawingsLayout.onPause();
        usersLayout.onPause();
        OttoBusProvider.getInstance().unregister(this);
    }

    @Override public void onStop() {
        drawingsLayout.onStop();
        usersLayout.onStop();
    }

    @Override public void onDestroy() {
        drawingsLayout.onDestroy();
    }

    @Override public void onBackClick() {
        activity.finish();
    }

    /**
     * Permission results go only to the drawings page.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        drawingsLayout.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
