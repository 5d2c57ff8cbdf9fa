/*
 * Declares the home screen presenter's contract: setup with the pager and tabs, lifecycle
 * callbacks from the host screen, back and floating-button clicks, and delivery of a titled list
 * of loaded worlds.
 */
package com.ralridor.drawntogether.ui.home.presenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;

import java.util.ArrayList;

public interface ViewPagerPresenter {
    void onCreate(ViewPager viewPager, TabLayout tabLayout);

    void onNewIntent(Intent notificationIntent);

    void onResume();

    void onPause();

    void onStop();

    void onBackClick();

    void onFabClick();

    void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels);
}
