package com.ralridor.drawntogether.ui.draw.decorator;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the spacing on every side of a grid cell, so neighbouring cells sit one spacing apart.
 */
public class GridItemDecorator extends RecyclerView.ItemDecoration {

    private final int halfSpacing;

    public GridItemDecorator(float spacing) {
        halfSpacing = (int) (spacing / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
