// Stand-in for GravitySnapHelper 1.x: with Gravity.START, snaps a horizontal list's first visible item to its start edge.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    private final int gravity;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean snapsStart(RecyclerView.LayoutManager layoutManager) {
        return gravity == Gravity.START && layoutManager instanceof LinearLayoutManager
                && layoutManager.canScrollHorizontally();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!snapsStart(layoutManager))
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        return new int[]{helper.getDecoratedStart(targetView) - helper.getStartAfterPadding(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!snapsStart(layoutManager))
            return super.findSnapView(layoutManager);
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // No snap when empty or scrolled to the end, so the last item stays fully shown.
        if (first == RecyclerView.NO_POSITION
                || manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1)
            return null;
        View child = manager.findViewByPosition(first);
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // The first item wins while at least half of it shows, otherwise the next one.
        if (helper.getDecoratedEnd(child) - helper.getStartAfterPadding() >= helper.getDecoratedMeasurement(child) / 2)
            return child;
        return manager.findViewByPosition(first + 1);
    }
}
