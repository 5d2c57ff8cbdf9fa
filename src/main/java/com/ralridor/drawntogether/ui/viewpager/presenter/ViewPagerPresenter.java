/*
 * Presenter contract for the tabbed pager screen: the activity forwards its lifecycle, back
 * navigation and permission results through these calls, starting with onCreate.
 */
package com.ralridor.drawntogether.ui.viewpager.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public interface ViewPagerPresenter {

    void onCreate(ViewPager viewPager, TabLayout tabLayout);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackClick();

    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
