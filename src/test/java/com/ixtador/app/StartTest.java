/*
 * Checks the app's start. The splash screen hides its action bar and runs splashTread, and when
 * that thread ends it has started Activity_home and is finishing. The home screen then holds
 * exactly two tabs, Export and Import, and each tab's fragment has a number field, a search
 * button, a result list and a share button.
 */
package com.ixtador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.ixtador.app.fragment.Fragment_details;
import com.ixtador.app.fragment.Fragment_wise_details;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterItsWaitAndFinishes() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        // The thread is still running right after setup, so the home screen has not been started
        // yet.
        assertTrue(splash.splashTread.isAlive());

        // The join waits at most 5 seconds. If the thread is still running then, no activity has
        // been started and the next line fails on null.
        splash.splashTread.join(5000);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_home.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheExportAndImportTabs() {
        Activity_home home = Robolectric.buildActivity(Activity_home.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Export", tabs.getTabAt(0).getText());
        assertEquals("Import", tabs.getTabAt(1).getText());

        // Counting the fragments proves both pages were created on setup, because the ViewPager
        // also builds the page next to the current one by default.
        int found = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertTrue(fragment instanceof Fragment_details || fragment instanceof Fragment_wise_details);
            for (int id : new int[] {R.id.editEnterBill, R.id.imageSearch, R.id.listShowData, R.id.fab}) {
                assertNotNull(fragment.getView().findViewById(id));
            }
            found++;
        }
        assertEquals(2, found);
    }
}
