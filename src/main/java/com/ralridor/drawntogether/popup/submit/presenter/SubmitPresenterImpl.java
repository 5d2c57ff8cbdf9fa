/*
 * Runs the whole submit step from its constructor. It injects its own dependencies and reads the
 * world, drawing and start time from the activity's intent. It then starts the image upload,
 * grants a random coin and key reward, and requests an ad. The upload and ad callbacks each clear
 * one flag and call finish(), which closes with RESULT_OK only after the second of them. The
 * bitmap to send comes from CacheHandler.bitmapCache, so it must be set before the presenter is
 * created.
 */
package com.ralridor.drawntogether.popup.submit.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.Lock;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.submit.DaggerSubmitComponent;
import com.ralridor.drawntogether.popup.submit.SubmitModule;
import com.ralridor.drawntogether.popup.submit.view.SubmitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import hugo.weaving.DebugLog;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.inject.Inject;

/**
 * Uploads the finished drawing, grants rewards and shows an ad. The popup closes only after both
 * the upload and the ad attempt have finished, or at once when the upload fails.
 */
public class SubmitPresenterImpl implements SubmitPresenter {

    /**
     * Filled by the component built in the constructor; every field stays null until inject(this)
     * returns.
     */
    @Inject Context context;
    @Inject AppCompatActivity activity;
    @Inject SubmitView view;
    @Inject DatabaseHandler databaseHandler;
    @Inject CacheHandler cacheHandler;
    @Inject UserHandler userHandler;

    /**
     * Both are read from intent extras and must be present, because world.key and drawing.position
     * name the storage file.
     */
    private World world;
    private Drawing drawing;

    /**
     * Completion flags that finish() checks together; sendDrawing sets both to true, and each
     * asynchronous path clears one of them.
     */
    private boolean isUploading;
    private boolean isLoadingAds;

    /**
     * Start time in milliseconds, compared with System.currentTimeMillis(); a missing extra gives
     * 0, which always counts as slower than 10 seconds in handleCoins.
     */
    private long timestamp;

    public SubmitPresenterImpl(AppCompatActivity activity, SubmitView view) {
        // Injection has to come first because the calls below immediately use context,
        // cacheHandler, view and databaseHandler.
        DaggerSubmitComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .submitModule(new SubmitModule(activity, view))
                .build()
                .inject(this);

        // The extras are read before the three calls below, which depend on world, drawing and
        // timestamp.
        world = (World) activity.getIntent().getSerializableExtra("world");
        drawing = (Drawing) activity.getIntent().getSerializableExtra("drawing");
        timestamp = activity.getIntent().getLongExtra("timestamp", 0);

        // sendDrawing raises both completion flags, including the ad flag, before handleBannerAds
        // starts the ad request whose callbacks clear it.
        sendDrawing();
        handleCoins();
        handleBannerAds();
    }

    /**
     * These hooks do nothing; all work is started from the constructor.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Uploads the cached bitmap as a JPEG. On success it records the download URL and saves the
     * drawing and world; on failure it reopens the lock and closes at once.
     */
    private void sendDrawing() {
        isUploading = true;
        isLoadingAds = true;

        // The path joins the world key and the drawing position, so key "abc" with position 7
        // becomes "abc/7.jpg" under the storage root named in resources.
        StorageReference imageRef = FirebaseStorage.getInstance()
                .getReferenceFromUrl(context.getString(R.string.firebase_storage))
                .child(String.format("%s/%d.jpg", world.key, drawing.position));

        Bitmap bitmap = cacheHandler.bitmapCache;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory as
        // one byte array before upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        UploadTask uploadTask = imageRef.putBytes(data);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Nothing is saved: the cell is released as on backing out, and the popup closes
                // without RESULT_OK.
                databaseHandler.saveLock(world, drawing, Lock.STATE.OPEN);
                activity.finish();
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The URL is set on the drawing before saveDrawing so that the saved record points
                // at the uploaded image.
                Uri downloadUrl = taskSnapshot.getDownloadUrl();

                drawing.url = downloadUrl.toString();
                databaseHandler.saveDrawing(world, drawing);
                databaseHandler.saveWorld(world, false);

                // The flag is cleared before finish() so the popup can close if the ad attempt has
                // already completed.
                isUploading = false;
                finish();
            }
        });
    }

    private void handleCoins() {
        // A submit within 10 seconds of timestamp earns exactly one coin; otherwise the player
        // gets 1 to 4 rewards, since nextInt(4) yields 0 to 3.
        boolean lessThen10Seconds = System.currentTimeMillis() - timestamp < 10000;
        int coins = 0;
        int keys = 0;

        if (lessThen10Seconds) {
            coins = 1;
            view.addRewardView(false);
        } else {
            int reward = new Random().nextInt(4) + 1;

            for (int i = 0 ; i < reward; i++) {
                // A reward is a key only when the draw hits 1 out of 0 to 24, a 1 in 25 chance;
                // otherwise it is a coin. For example, reward 3 with draws 1, 8 and 20 gives 1 key
                // and 2 coins.
                int key = new Random().nextInt(25);

                if (key == 1) {
                    keys++;
                    view.addRewardView(true);
                } else {
                    coins++;
                    view.addRewardView(false);
                }
            }
        }

        // The totals are stored once, after all reward views have been added; zero keys still
        // calls addKeys(0).
        databaseHandler.addCoins(coins);
        databaseHandler.addKeys(keys);
    }

    // Closes the popup only once both the upload and the ad loading are done.
    private void finish() {
        // The first of the two completions returns here with no effect; the second posts the
        // close, which runs 1750 ms later.
        if (!isUploading && !isLoadingAds) {
            // new Handler() binds to the calling thread's Looper, so the close runs on that
            // thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    activity.setResult(AppCompatActivity.RESULT_OK);
                    activity.finish();
                }
            }, 1750);
        }
    }

    /**
     * First tries a 300x250 medium rectangle anchored bottom-center. A failure falls back to
     * retryWithBannerAd, and isLoadingAds stays true until that fallback finishes.
     */
    private void handleBannerAds() {
        final AdView adView = new AdView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        adView.setLayoutParams(params);

        adView.setAdUnitId(activity.getString(R.string.admob_banner_submit));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("FFEA077DCDF336B0BA7D285BBE5CD7AB")
                .build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @DebugLog
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                view.addAdsLayout(adView);

                Answers.getInstance().logCustom(new CustomEvent("advertisment")
                        .putCustomAttribute("placement", "submit")
                        .putCustomAttribute("size", "300x250")
                        .putCustomAttribute("success", "true"));

                isLoadingAds = false;
                finish();
            }

            @DebugLog
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                Answers.getInstance().logCustom(new CustomEvent("advertisment")
                        .putCustomAttribute("placement", "submit")
                        .putCustomAttribute("size", "300x250")
                        .putCustomAttribute("success", "false"));

                // isLoadingAds is not cleared here; the fallback's own callbacks clear it.
                retryWithBannerAd();
            }
        });
    }

    /**
     * Repeats the setup with the smaller 320x50 BANNER size; both of its outcomes clear
     * isLoadingAds, so the ad path ends here whether or not an ad appears.
     */
    private void retryWithBannerAd() {
        final AdView adView = new AdView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        adView.setLayoutParams(params);

        adView.setAdUnitId(activity.getString(R.string.admob_banner_submit));
        adView.setAdSize(AdSize.BANNER);

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("FFEA077DCDF336B0BA7D285BBE5CD7AB")
                .build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                view.addAdsLayout(adView);

                Answers.getInstance().logCustom(new CustomEvent("advertisment")
                        .putCustomAttribute("placement", "submit")
                        .putCustomAttribute("size", "320x50")
                        .putCustomAttribute("success", "true"));

                isLoadingAds = false;
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                Answers.getInstance().logCustom(new CustomEvent("advertisment")
                        .putCustomAttribute("placement", "submit")
                        .putCustomAttribute("size", "320x50")
                        .putCustomAttribute("success", "false"));

                // After this second failure no further attempt is made, and the popup still closes
                // once the upload succeeds.
                isLoadingAds = false;
                finish();
            }
        });
    }
}
