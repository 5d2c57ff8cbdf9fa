/*
 * Lists what the presenter may ask of the draw screen. It covers the drawing surface, its layout
 * and the eight edge image views. It also covers the size seek bar panel's range, value, touch and
 * change listeners, and its visibility.
 */
package com.ralridor.drawntogether.ui.draw.view;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.ralridor.drawntogether.engine.core.SlateInteractor;

import java.util.List;

public interface DrawView {
    SlateInteractor getDrawingView();
    List<AppCompatImageView> getEdgeViews();

    void setSeekBarSizeMax(Integer size);
    void setSeekBarSizeProgress(int size);
    void setSeekBarOutsideListener(View.OnTouchListener touchListener);
    void setOnSizeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener);

    void showSeekBarUI();
    void hideSeekBarUI();
    void toggleSeekBarUI();

    FrameLayout getDrawingLayout();
}
