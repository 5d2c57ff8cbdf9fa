/*
 * Feeds hand-built data maps to the messaging service's onMessageReceived, then checks the
 * notification the shadow manager holds under id 1337: its title, text, big picture and the intent
 * a tap would fire. A message with world_id makes the service look the world up in the database
 * and fetch its picture on an AsyncTask thread, so receive waits for that pool before any
 * assertion. The tap intents are then started, to check that the home screen passes a world on to
 * the world screen.
 */
package com.ralridor.drawntogether.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.storage.FirebaseStorage;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The service the manifest declares for the action, created as the host would. */
    static Service service(String action) throws Exception {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0).get(0);
        return Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().get();
    }

    /**
     * data holds alternating keys and values: ("title", "Your turn", "world_id", "w1") becomes
     * {title=Your turn, world_id=w1}. An odd count throws at data[i + 1].
     */
    private void receive(String... data) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        ((FirebaseMessagingService) service("com.google.firebase.MESSAGING_EVENT")).onMessageReceived(new RemoteMessage(map));
        // The picture is fetched on an AsyncTask thread.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // This reads as i < 3 || (active > 0 && i < 500). It idles at least three times, then
        // keeps going while pool threads are busy, capped at 500 rounds. The final idle delivers
        // whatever the last background task posted to the main thread.
        for (int i = 0; i < 3 || pool.getActiveCount() > 0 && i < 500; i++) {
            TestSupport.idle();
        }
        TestSupport.idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void storeWorld(String key, String url) {
        World world = new World();
        world.name = "Zoo";
        world.row_count = 3;
        world.owner = "u1";
        world.url = url;
        FirebaseDatabase.getInstance().getReference("worlds/" + key).setValue(world.toMap());
    }

    /**
     * Copies the raw drawable into memory byte by byte and uploads it to worlds/w1.png. It returns
     * the download URL the success listener captured, or null if the upload has not succeeded by
     * the time idle() returns.
     */
    private String uploadPicture() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = app.getResources().openRawResource(R.drawable.elephant_2)) {
            for (int b; (b = in.read()) != -1; ) {
                bytes.write(b);
            }
        }
        // A one-element array lets the lambda hand its result back out.
        final String[] url = new String[1];
        FirebaseStorage.getInstance().getReferenceFromUrl("gs://bucket").child("worlds/w1.png").putBytes(bytes.toByteArray())
                .addOnSuccessListener(snapshot -> url[0] = snapshot.getDownloadUrl().toString());
        TestSupport.idle();
        return url[0];
    }

    @Test
    public void worldMessagePostsThePictureAndItsTapOpensTheWorldScreen() throws Exception {
        storeWorld("w1", uploadPicture());
        receive("title", "Your turn", "body", "Zoo needs you", "world_id", "w1");

        // 1337 is the id these tests expect the service to post under.
        Notification notification = shadowOf(notifications()).getNotification(1337);
        assertEquals("Your turn", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zoo needs you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ViewPagerActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the home screen with the tap intent must make it start the world screen. Two
        // classes share the name ViewPagerActivity, so the world screen is written with its full
        // package.
        ViewPagerActivity home = Robolectric.buildActivity(ViewPagerActivity.class, tap).setup().get();
        Intent world = shadowOf(home).getNextStartedActivity();
        assertEquals(com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity.class.getName(),
                world.getComponent().getClassName());
        assertEquals("w1", ((World) world.getSerializableExtra("world")).key);
        Robolectric.buildActivity(com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity.class, world).setup();
        TestSupport.idle();
    }

    @Test
    public void worldMessageWithABrokenPictureStillNotifiesAndAnUnknownWorldPostsNothing() throws Exception {
        // "gone" has no world in the database, so nothing is posted at all.
        receive("title", "Your turn", "world_id", "gone");
        assertTrue(shadowOf(notifications()).size() == 0);

        // The URL points at a file that does not exist. The notification still appears, but
        // without a picture.
        storeWorld("w2", "file:///no/such/picture.png");
        receive("title", "Your turn", "world_id", "w2");
        Notification notification = shadowOf(notifications()).getNotification(1337);
        assertEquals("Your turn", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("w2", ((World) shadowOf(notification.contentIntent).getSavedIntent().getSerializableExtra("world")).key);
    }

    @Test
    public void plainMessageUsesTheAppNameAsTitleAndItsTapOpensTheHomeScreen() throws Exception {
        // With no title in the data, the app name is used as the title, and the tap goes to the
        // home screen.
        receive("body", "New colours in the shop");

        Notification notification = shadowOf(notifications()).getNotification(1337);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New colours in the shop", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ViewPagerActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(ViewPagerActivity.class, tap).setup();
    }
}
