/*
 * Injects itself through its own buy component and preloads one rewarded ad when constructed.
 * Between onResume and onPause, a listener on the user's database record keeps the keys and stars
 * text current. Ad readiness is checked once per resume.
 */
package com.ralridor.drawntogether.ui.buy.presenter;

import android.support.v7.app.AppCompatActivity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.buy.BuyModule;
import com.ralridor.drawntogether.ui.buy.DaggerBuyComponent;
import com.ralridor.drawntogether.ui.buy.view.BuyView;

import javax.inject.Inject;

/**
 * Shows the signed-in user's keys and stars while the screen is resumed, and offers a rewarded ad
 * only when one is ready.
 */
public class BuyPresenterImpl implements BuyPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    BuyView view;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    private final AppLovinIncentivizedInterstitial rewardedAd;
    /**
     * Set in onResume and read in onPause, so onPause must follow an onResume or it dereferences
     * null.
     */
    private DatabaseReference userReference;

    private final ValueEventListener userListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // A snapshot that yields no user leaves the shown counts unchanged; gems fills the
            // keys text and coins fills the stars text.
            User user = Utils.createUserFromSnapshot(dataSnapshot);
            if (user != null) {
                view.showKeys(String.valueOf(user.gems));
                view.showStars(String.valueOf(user.coins));
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };

    public BuyPresenterImpl(AppCompatActivity activity, BuyView view) {
        // Injection fills activity, view and both handlers; the constructor arguments only feed
        // BuyModule.
        DaggerBuyComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .buyModule(new BuyModule(activity, view))
                .build()
                .inject(this);
        rewardedAd = AppLovinIncentivizedInterstitial.create(activity);
        // No load listener is passed, so nothing refreshes the ad button when loading finishes;
        // readiness is seen only at the next onResume.
        rewardedAd.preload(null);
    }

    @Override
    public void onResume() {
        // The reference is rebuilt on each resume from the current user id.
        userReference = FirebaseDatabase.getInstance().getReference(Constants.Database.USERS)
                .child(userHandler.getUserId());
        userReference.addValueEventListener(userListener);

        boolean adReady = rewardedAd.isAdReadyToDisplay();
        view.enableAdButton(adReady);
        if (!adReady) {
            view.showSnackBar(activity.getString(R.string.buy_no_ad));
        }
    }

    @Override
    public void onPause() {
        // Detaches the same listener instance from the same reference, stopping updates while
        // paused.
        userReference.removeEventListener(userListener);
    }
}
