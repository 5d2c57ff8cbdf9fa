/*
 * Declares the events DrawActivity forwards to its presenter: lifecycle callbacks, back and
 * activity results, the five toolbar button clicks, and the one-time setup of the color list.
 */
package com.ralridor.drawntogether.ui.draw.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

public interface DrawPresenter {
    void onBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onTrashClick();
    void onUndoClick();
    void onBrushClick();
    void onEraserClick();
    void onSubmitClick();

    void initColorList(RecyclerView colorList);

    void onResume();
    void onPause();
    void onStop();
}
