/*
 * Checks runtime permissions for an activity, asks for any that are missing, and later judges the
 * outcome from the grant callback. checkPermissionsGrantedAndRequest builds on
 * checkPermissionsGranted. The user's answer arrives afterwards and is judged with
 * checkPermissionsResult.
 */
package com.ralridor.drawntogether;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionUtils {
    public static boolean checkPermissionsGranted(AppCompatActivity activity, String[] permissions, int requestCode) {
        boolean granted = true;
        // Stops at the first permission that is not granted. An empty array leaves granted true.
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    public static boolean checkPermissionsGrantedAndRequest(AppCompatActivity activity, String[] permissions, int requestCode) {
        boolean granted = checkPermissionsGranted(activity, permissions, requestCode);
        // The returned value reflects the state before the request, so after a false the user's
        // answer must be read from grantResults later.
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }

    /**
     * An empty grantResults, as when the request was cancelled, counts as denied. permissions is
     * not read.
     */
    public static boolean checkPermissionsResult(String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }
}
