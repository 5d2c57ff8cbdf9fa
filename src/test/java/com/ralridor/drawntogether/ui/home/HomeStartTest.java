/*
 * Checks the app's first start: the test application is a DaggerApplication with a component, and
 * launching the home screen gives three tabs in a fixed order with the middle one, "explore",
 * selected. It also expects the dialog saying the Play Store is missing to be showing, which it is
 * in the Robolectric environment.
 */
package com.ralridor.drawntogether.ui.home;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.TestSupport;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void startShowsTheThreeTabsWithExploreInFrontAndThePlayStoreDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DaggerApplication);
        assertNotNull(TestSupport.component());

        // setup takes the activity through create, start and resume; the idle then runs posted
        // work before the tabs and dialog are read.
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        TestSupport.idle();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("messages", tabs.getTabAt(0).getText().toString());
        assertEquals("explore", tabs.getTabAt(1).getText().toString());
        assertEquals("for me", tabs.getTabAt(2).getText().toString());
        // Item 1 is the explore page, selected at start instead of the first tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // The most recently created dialog must be the Play Store one, read through its title
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = (TextView) dialog.findViewById(R.id.md_title);
        assertEquals("Google Play Store missing", title.getText().toString());
    }
}
