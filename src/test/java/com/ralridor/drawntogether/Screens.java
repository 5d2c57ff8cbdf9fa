package com.ralridor.drawntogether;

import android.app.Activity;
import android.content.Intent;

import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a test opens, closed in reverse by closeAll() (call it in @After): a screen left
 * resumed keeps its bus and database listeners into the next test.
 */
public final class Screens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        TestSupport.idle();
        return controller;
    }

    /** Builds the screen the last tap in {@code from} started, checking it is that one. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent).get();
    }

    /** From the app's start (the launcher; the drawer is there when signed in), taps a drawer entry. */
    public static <T extends Activity> T fromDrawer(Class<T> screen, int entry) {
        ViewPagerActivity home = open(ViewPagerActivity.class, null).get();
        home.findViewById(entry).performClick();
        return follow(home, screen);
    }

    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }
}
