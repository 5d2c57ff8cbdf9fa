package com.ralridor.drawntogether.ui.messages.decorator;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing above and below each message of the vertical chat list.
 */
public class MessageDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;

    public MessageDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, spacing, 0, spacing);
    }
}
