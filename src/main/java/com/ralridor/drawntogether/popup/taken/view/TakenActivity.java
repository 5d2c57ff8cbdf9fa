/*
 * Screen that shows the taken layout and closes itself when either of its two buttons is tapped.
 * onCreate sets the layout, binds the click handlers, then builds the component from the
 * application component and injects the presenter. onStart and onStop forward to that presenter,
 * so injection has to finish in onCreate before the activity starts.
 */
package com.ralridor.drawntogether.popup.taken.view;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.popup.taken.DaggerTakenComponent;
import com.ralridor.drawntogether.popup.taken.TakenModule;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenter;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;

import javax.inject.Inject;

public class TakenActivity extends DrawTogetherActivity implements TakenView {

    @Inject TakenPresenter presenter;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taken);
        ButterKnife.bind(this);
        DaggerTakenComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .takenModule(new TakenModule(this, this))
                .build()
                .inject(this);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @OnClick(android.R.id.button1)
    public void onButtonClick() {
        finish();
    }

    /**
     * Behaves the same as onButtonClick, so both buttons simply finish the screen.
     */
    @OnClick(android.R.id.closeButton)
    public void onCloseClick() {
        finish();
    }
}
