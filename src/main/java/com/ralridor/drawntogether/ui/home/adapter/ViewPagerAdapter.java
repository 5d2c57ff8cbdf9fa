/*
 * PagerAdapter over a caller-filled list of ready-made Views, where each page's key object is the
 * View itself.
 */
package com.ralridor.drawntogether.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pages, in order: messages, explore, for me. The tabs take their titles from here.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private static final String[] TITLES = {"messages", "explore", "for me"};

    /**
     * Callers fill this list and must call notifyDataSetChanged after changing it, as PagerAdapter
     * requires. It can hold at most three views, because getPageTitle indexes TITLES.
     */
    public List<View> views = new ArrayList<>();

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
