package com.ralridor.drawntogether.ui.viewpager.adapter;

/**
 * World pages, in order: drawings, users. The tabs take their titles from here.
 */
public class ViewPagerAdapter extends com.ralridor.drawntogether.ui.home.adapter.ViewPagerAdapter {
    private static final String[] TITLES = {"drawings", "users"};

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
