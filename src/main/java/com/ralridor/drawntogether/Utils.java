/*
 * Static helpers that keep no state and work only on their arguments, Build fields or the given
 * Context. They cover color parsing with a fallback, a device-derived id, and builders that turn
 * database snapshots into model objects with the snapshot key attached. The rest are a network
 * check and checks of a user key against two fixed values.
 */
package com.ralridor.drawntogether;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.ColorSet;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.Notification;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.UUID;

public class Utils {
    public static int parseColor(Context context, String colorCode) {
        int result;
        try {
            // Any parse failure, such as "#12" or null, yields the colorBackgroundDark resource
            // color instead of throwing.
            result = Color.parseColor(colorCode);
        } catch (Exception e) {
            result = context.getResources().getColor(R.color.colorBackgroundDark);
        }
        return result;
    }

    public static String getUniquePsuedoID() {
        // Each Build field adds one digit, its length mod 10. For example, a BOARD of length 12
        // adds "2", so the string is "35" followed by seven digits.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10);

        String m_szAndroidID = "serial";
        try {
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();

            // The UUID halves are the hash codes of the digit string and the serial, so equal
            // inputs always give the same id.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // ignored
        }

        // fall back to a fixed serial when the build serial can't be read
        return new UUID(m_szDevIDShort.hashCode(), m_szAndroidID.hashCode()).toString();
    }

    public static ArrayList<Drawing> getEmptyDrawingList(World world) {
        ArrayList<Drawing> drawings = new ArrayList<>();
        // Creates row_count squared cells, all parented to world.key. For example, row_count 3
        // gives nine drawings with positions 0 to 8, and a row_count of 0 or less gives an empty
        // list.
        for (int i = 0; i < world.row_count * world.row_count; i++) {
            Drawing drawing = new Drawing();
            drawing.position = i;
            drawing.parent = world.key;
            drawings.add(drawing);
        }
        return drawings;
    }

    public static WorldViewModel createWorldViewModel(UserHandler userHandler, World world, int width) {
        if (world == null || world.key == null) {
            return null;
        }
        WorldViewModel worldViewModel = new WorldViewModel();
        worldViewModel.world = world;
        // Writes favorite into the passed World itself, since the view model holds the same
        // reference. When isUserPresent is false it is set to false.
        worldViewModel.world.favorite = userHandler.isUserPresent() && userHandler.getUser().worlds_favorite.containsKey(world.key);
        worldViewModel.title = world.name;
        worldViewModel.subTitle = world.description;
        worldViewModel.width = width;
        return worldViewModel;
    }

    public static World createWorldFromSnapshot(DataSnapshot dataSnapshot) {
        World world = dataSnapshot.getValue(World.class);

        // Unlike the other snapshot builders, a snapshot without a key also yields null, so a
        // returned world always has a key.
        if (world == null || dataSnapshot.getKey() == null) {
            return null;
        }

        world.key = dataSnapshot.getKey();
        return world;
    }

    public static User createUserFromSnapshot(DataSnapshot dataSnapshot) {
        User user = dataSnapshot.getValue(User.class);

        if (user == null) {
            return null;
        }

        user.key = dataSnapshot.getKey();
        return user;
    }

    public static ColorSet createColorSetFromSnapshot(DataSnapshot dataSnapshot) {
        ColorSet palette = dataSnapshot.getValue(ColorSet.class);

        if (palette == null) {
            return null;
        }

        palette.key = dataSnapshot.getKey();
        // Color strings are trimmed in place, so " #FF0000 " becomes "#FF0000". A palette with no
        // colors list is returned as is.
        if (palette.colors != null) {
            for (int i = 0; i < palette.colors.size(); i++) {
                palette.colors.set(i, palette.colors.get(i).trim());
            }
        }
        return palette;
    }

    public static Notification createNotificationFromSnapshot(DataSnapshot dataSnapshot) {
        Notification notification = dataSnapshot.getValue(Notification.class);

        if (notification == null) {
            return null;
        }

        notification.key = dataSnapshot.getKey();
        return notification;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isAdmin(User user) {
        // True only when the user's key equals one of the two fixed keys checked below. A null
        // user is never an admin.
        return user != null && (isKristof(user) || isRalriDor(user));
    }

    public static boolean isKristof(User user) {
        return user != null && "WMcIlLhWJva8AtQ4t3kCIEnF12m2".equals(user.key);
    }

    public static boolean isRalriDor(User user) {
        return user != null && "umLrqT9lDXROBJYCJjoww5Yk3lN2".equals(user.key);
    }
}
