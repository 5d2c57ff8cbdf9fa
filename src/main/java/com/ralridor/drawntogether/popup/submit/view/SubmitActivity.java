/*
 * Shows the submit popup and acts as its SubmitView. On creation it inflates its layout, binds the
 * reward and ads containers, and then builds a submit component that injects the presenter. It
 * forwards onStart and onStop to that presenter and, through SubmitView, receives an ad view and
 * reward icons to display. Each reward icon stays hidden until a random delay has passed, then
 * shows and plays its animation.
 */
package com.ralridor.drawntogether.popup.submit.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.popup.submit.DaggerSubmitComponent;
import com.ralridor.drawntogether.popup.submit.SubmitModule;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenter;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkButtonBuilder;

import java.util.Random;

import javax.inject.Inject;

public class SubmitActivity extends DrawTogetherActivity implements SubmitView{

    @Inject SubmitPresenter presenter;

    @BindView(R.id.layout_reward) LinearLayout rewardLayout;
    @BindView(R.id.layout_ads) FrameLayout adsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);

        // Views are bound before injection, and this activity is passed twice to SubmitModule.
        ButterKnife.bind(this);
        DaggerSubmitComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .submitModule(new SubmitModule(this, this))
                .build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is only set after onCreate has injected it, and the activity lifecycle
        // always calls onCreate before onStart.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void addAdsLayout(View adView) {
        // Only the first ad view is added; later calls are ignored while a child exists, so
        // repeated ads do not stack.
        if(adsLayout.getChildCount() == 0)
            adsLayout.addView(adView);
    }



    @Override
    public void addRewardView(boolean isKey){
        // A key icon is used for a key, otherwise a coin icon.
        final SparkButton sparkButton = new SparkButtonBuilder(this)
                .setActiveImage(isKey ? R.drawable.icon_key : R.drawable.icon_coin)
                .setPrimaryColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setSecondaryColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setImageSizePx(getResources().getDimensionPixelSize(R.dimen.image_size_small))
                .build();

        // Width and height both use image_size_small, so each icon takes a square slot in the
        // reward row.
        sparkButton.setLayoutParams(new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.image_size_small),
                getResources().getDimensionPixelSize(R.dimen.image_size_small)));

        // The icon is added while invisible so it already holds its place in the row before the
        // delayed reveal.
        sparkButton.setVisibility(View.INVISIBLE);
        rewardLayout.addView(sparkButton);

        // The delay is 150 to 1649 ms: nextInt(1500) gives 0 to 1499, and 150 is added, so a draw
        // of 700 waits 850 ms. Several rewards therefore pop in at staggered times.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sparkButton.setVisibility(View.VISIBLE);
                sparkButton.playAnimation();
            }
        }, new Random().nextInt(1500) + 150);
    }

}
