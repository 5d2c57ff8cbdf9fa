/*
 * Drawing screen that serves as the presenter's DrawView and forwards every button, back, result
 * and lifecycle event to DrawPresenter. onCreate sets the layout, binds the views, and shows a
 * toolbar with a back arrow and no title. It then builds the Dagger component with this activity,
 * injects the presenter, and asks the presenter to fill the color list. That order matters: views
 * must be bound before the presenter is handed any of them, and the presenter must be injected
 * before its first call. The presenter drives the size seek bar panel through the DrawView
 * methods.
 */
package com.ralridor.drawntogether.ui.draw.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.engine.core.SlateInteractor;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.draw.DaggerDrawComponent;
import com.ralridor.drawntogether.ui.draw.DrawComponent;
import com.ralridor.drawntogether.ui.draw.DrawModule;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenter;
import com.ralridor.drawntogether.views.VerticalSeekBar;

import java.util.List;

import javax.inject.Inject;

public class DrawActivity extends DrawTogetherActivity implements DrawView {

    //Presenter
    @Inject DrawPresenter drawPresenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.draw_layout) FrameLayout drawLayout;
    @BindView(R.id.slate) SlateInteractor slateView;
    @BindView(android.R.id.list) RecyclerView colorList;

    //Size seekbar
    @BindView(R.id.layout_seekbar) View seekBarLayout;
    @BindView(R.id.seekbar_vertical_size) VerticalSeekBar seekBarVerticalSize;

    /**
     * Eight cells surround the drawing area, with no centre cell. The binder builds this list in
     * exactly this id order, and getEdgeViews returns it as is.
     */
    @BindViews({R.id.draw_top_left, R.id.draw_top, R.id.draw_top_right, R.id.draw_middle_left,
            R.id.draw_middle_right, R.id.draw_bottom_left, R.id.draw_bottom, R.id.draw_bottom_right})
    List<AppCompatImageView> edgeViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // Binding must come before setSupportActionBar, because toolbar is null until this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        //Show Back button on toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty title leaves only the back arrow on the toolbar.
        getSupportActionBar().setTitle("");


        // The same activity instance is passed for all three DrawModule arguments.
        DrawComponent component = DaggerDrawComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .drawModule(new DrawModule(this, this, this))
                .build();

        // Injection has to precede initColorList, or drawPresenter would still be null.
        component.inject(this);

        //Init Layout
        drawPresenter.initColorList(colorList);
    }

    @Override
    public void onResume() {
        // In onResume, onPause and onStop the presenter hears about the event before the
        // superclass handles it.
        drawPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        drawPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        drawPresenter.onStop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The toolbar's home arrow is routed through onBackPressed, so it reaches the presenter
        // just like the hardware back key. The method returns true so the menu event counts as
        // handled.
        if(android.R.id.home == item.getItemId()) {
            onBackPressed();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, then the presenter receives it unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        drawPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so the activity does not finish by itself;
        // leaving the screen is up to the presenter.
        drawPresenter.onBackPressed();
    }

    @Override
    public SlateInteractor getDrawingView() {
        return slateView;
    }

    @Override
    public List<AppCompatImageView> getEdgeViews() {
        return edgeViews;
    }

    @Override
    public void setSeekBarSizeMax(Integer max) {
        seekBarVerticalSize.setMax(max);
    }

    @Override
    public void setSeekBarSizeProgress(int size) {
        seekBarVerticalSize.setProgress(size);
    }

    /**
     * The listener goes on the layout around the seek bar, not on the bar itself, so touches on
     * that surrounding panel reach it.
     */
    @Override
    public void setSeekBarOutsideListener(View.OnTouchListener listener) {
        seekBarLayout.setOnTouchListener(listener);
    }

    @Override
    public void setOnSizeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        seekBarVerticalSize.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    @Override
    public void showSeekBarUI() {
        seekBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSeekBarUI() {
        seekBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void toggleSeekBarUI() {
        // Only VISIBLE counts as shown. A panel that is GONE or INVISIBLE becomes VISIBLE, and a
        // visible one becomes GONE.
        seekBarLayout.setVisibility(seekBarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public FrameLayout getDrawingLayout() {
        return drawLayout;
    }

    /**
     * The warning is suppressed because these handlers are called only through the click listeners
     * that the generated binder attaches.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_trash)
    public void onTrashClick() {
        drawPresenter.onTrashClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_undo)
    public void onUndoClick() {
        drawPresenter.onUndoClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_brush)
    public void onBrushClick() {
        drawPresenter.onBrushClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_eraser)
    public void onEraserClick() {
        drawPresenter.onEraserClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        drawPresenter.onSubmitClick();
    }
}
