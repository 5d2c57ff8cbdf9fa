/*
 * Create-world screen: binds its form views, injects the presenter, and keeps the row-count label
 * and button text in step with the seek bar. Seek bar progress is offset by MIN_PROGRESS, so every
 * displayed or submitted row count is the progress plus two. Submitting only checks that the title
 * is non-empty, then passes the title, description and offset row count to the presenter.
 * Lifecycle calls are forwarded after the superclass has run.
 */
package com.ralridor.drawntogether.popup.create.view;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.popup.create.CreateModule;
import com.ralridor.drawntogether.popup.create.DaggerCreateComponent;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenter;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;

import javax.inject.Inject;

public class CreateActivity extends DrawTogetherActivity implements CreateView {
    private static final int MIN_PROGRESS = 2;

    @BindView(android.R.id.button1)
    AppCompatButton button;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(android.R.id.text1)
    AppCompatEditText titleEditText;
    @BindView(android.R.id.text2)
    AppCompatEditText descriptionEditText;
    @BindView(R.id.seekbar_rowcount)
    AppCompatSeekBar rowCountSeekBar;
    @BindView(R.id.text_rowcount)
    AppCompatTextView rowCountTextView;

    @Inject
    CreatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        // Views must be bound before the listener setup below dereferences rowCountSeekBar,
        // rowCountTextView and button.
        ButterKnife.bind(this);
        DaggerCreateComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .createModule(new CreateModule(this,this))
                .build()
                .inject(this);
        // Progress 3 becomes 5, which shows "5 x 5" on the label and "Create for 5 keys" on the
        // button.
        rowCountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                rowCountTextView.setText(getProgress(progress) + " x " + getProgress(progress));
                button.setText(String.format("Create for %d keys", getProgress(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Set after the listener is attached, so a change to 3 fills the label and button text
        // through onProgressChanged.
        rowCountSeekBar.setProgress(3);
    }


    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @OnClick(android.R.id.button1)
    public void onButtonClick() {
        // An empty title turns the hint into an accent-coloured warning and stops there; the
        // presenter is not called.
        if(titleEditText.getText().length() == 0){
            titleEditText.setHint("can not be empty");
            titleEditText.setHintTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            // The row count sent is the offset value, the same number the button shows as the key
            // cost.
            presenter.onButtonClick(titleEditText.getText().toString(), descriptionEditText.getText().toString(), getProgress(rowCountSeekBar.getProgress()));

        }
    }

    @OnClick(android.R.id.closeButton)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void showButton(String text) {
        button.setText(text);
    }

    @Override
    public void showError(String text) {
        // The snackbar is anchored on the coordinator layout and stays for the long duration.
        Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_LONG).show();
    }

    private int getProgress(int progress){
        // Progress 0 maps to 2 rows, and 7 maps to 9.
        return progress + MIN_PROGRESS;
    }

}
