/*
 * onMessageReceived reads the title and body into fields. It then either builds a home-screen
 * intent at once, or loads the world, downloads its picture on a background thread and returns to
 * the main thread to post. sendIntent reads the title and message fields, so they must be set
 * before it runs, and it stops the service after each call.
 */
package com.ralridor.drawntogether.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

/**
 * Turns data messages into a notification; messages with a world_id open that world, the rest open
 * the home screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String DATA_TITLE = "title";
    private static final String DATA_BODY = "body";
    private static final String DATA_URL = "world_url";

    /**
     * title and message carry the current message's text into the later, possibly asynchronous,
     * sendIntent call, and intent carries the world screen intent into onPostExecute.
     */
    private String title;
    private String message;
    private Intent intent;
    private DatabaseHandler databaseHandler;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The handler is fetched from the application component on every message.
        databaseHandler = DaggerApplication.component(this).databaseHandler();
        if(remoteMessage.getData() != null) {
            // A missing title falls back to the app name, and a missing body falls back to an
            // empty string.
            title = remoteMessage.getData().containsKey(DATA_TITLE) ? remoteMessage.getData().get(DATA_TITLE) : getString(R.string.app_name);
            message = remoteMessage.getData().containsKey(DATA_BODY) ? remoteMessage.getData().get(DATA_BODY) : "";
            // With a world_id, the notification waits until the world loads and its picture is
            // fetched.
            if(remoteMessage.getData().containsKey("world_id")) {
                databaseHandler.loadWorld(remoteMessage.getData().get("world_id"), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        final World world = Utils.createWorldFromSnapshot(dataSnapshot);
                        // If the snapshot does not yield a world, nothing is posted for this
                        // message.
                        if (world != null) {
                            intent = new Intent(MyFirebaseMessagingService.this, ViewPagerActivity.class);
                            intent.putExtra("world", world);
                            // THREAD_POOL_EXECUTOR lets the blocking Picasso get run off the main
                            // thread, in parallel with other tasks instead of on AsyncTask's
                            // serial default executor.
                            new AsyncTask<Bitmap, Bitmap, Bitmap> () {
                                @Override
                                protected Bitmap doInBackground(Bitmap... params) {
                                    Bitmap myBitmap = null;
                                    // Any download failure yields null, and with a null bitmap the
                                    // world notification is shown without the picture.
                                    try {
                                        myBitmap = Picasso.with(MyFirebaseMessagingService.this).load(Uri.parse(world.url)).get();
                                    } catch (Exception e) {
                                    }
                                    return myBitmap;
                                }


                                // Runs on the main thread once the download ends, with either the
                                // picture or null.
                                @Override protected void onPostExecute(Bitmap bitmap) {
                                    sendIntent(intent, bitmap);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                    @Override public void onCancelled(DatabaseError databaseError) {

                    }
                });
            } else {
                // Without a world_id, the home screen opens with no extras and no picture.
                sendIntent(new Intent(this, ViewPagerActivity.class));
            }
        }
    }

    private void sendIntent(Intent intent) {
        sendIntent(intent, null);
    }

    private void sendIntent(Intent intent, Bitmap bitmap) {
        if(intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so a tap opens the world of the most recent message.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.elephant_2))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // Only a downloaded picture switches to the expanded big-picture style; the large icon
            // stays the fixed drawable either way.
            if(bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id makes each new notification replace the previous one instead of
            // stacking.
            mNotificationManager.notify(1337, builder.build());
        }

        // This runs whether or not a notification was posted.
        stopSelf();
    }
}
