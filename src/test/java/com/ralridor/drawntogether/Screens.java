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
    private final List<ActivityController<?>> open = new ArrayList<>();

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.add(controller);
        TestSupport.idle();
        return controller.get();
    }

    /** Builds the screen the last tap in {@code from} started, checking it is that one. */
    public <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** From the app's start (the launcher; the drawer is there when signed in), taps a drawer entry. */
    public <T extends Activity> T fromDrawer(Class<T> screen, int entry) {
        ViewPagerActivity home = start(ViewPagerActivity.class, null);
        home.findViewById(entry).performClick();
        return follow(home, screen);
    }

    public void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
    }
}
