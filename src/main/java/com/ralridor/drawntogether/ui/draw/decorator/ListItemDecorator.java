package com.ralridor.drawntogether.ui.draw.decorator;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the spacing left and right of each item of a horizontal list.
 */
public class ListItemDecorator extends RecyclerView.ItemDecoration {

    private final int halfSpacing;

    public ListItemDecorator(float spacing) {
        halfSpacing = (int) (spacing / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, 0, halfSpacing, 0);
    }
}
