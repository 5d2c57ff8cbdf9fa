/*
 * Robolectric tests that fire the token-refresh callback of the service the manifest declares for
 * the instance-ID action, then read the database. With a signed-in user, the current token is
 * stored under users/<key>/devices/<device id>. With no user, nothing is written under users.
 */
package com.ralridor.drawntogether.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * The service is looked up and created through the helper in MyFirebaseMessagingServiceTest.
     * idle() lets the database write finish before a test reads it.
     */
    private static void refreshToken() throws Exception {
        ((FirebaseInstanceIdService) MyFirebaseMessagingServiceTest.service("com.google.firebase.INSTANCE_ID_EVENT")).onTokenRefresh();
        TestSupport.idle();
    }

    @Test
    public void tokenRefreshStoresTheTokenUnderThisDeviceForTheSignedInUser() throws Exception {
        String key = TestSupport.signIn("ann", 7, 3).key;
        refreshToken();
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                TestSupport.read("users/" + key + "/devices/" + Utils.getUniquePsuedoID()));
    }

    @Test
    public void tokenRefreshWithoutUserStoresNothing() throws Exception {
        refreshToken();
        assertNull(TestSupport.read("users"));
    }
}
