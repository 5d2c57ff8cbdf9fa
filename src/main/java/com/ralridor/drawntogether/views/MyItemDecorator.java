package com.ralridor.drawntogether.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralridor.drawntogether.R;

/**
 * Even spacing around world cards: spacing_4 on every side, so spacing_8 between two cards.
 */
public class MyItemDecorator extends RecyclerView.ItemDecoration {
    private final int space;

    public MyItemDecorator(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.spacing_4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
