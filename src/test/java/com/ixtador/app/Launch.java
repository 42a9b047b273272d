package com.ixtador.app;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: the launcher Activity_Splash, then the
 * Activity_home that it opens. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        System.out.println("Activity_Splash shows activity_splash");
        splash.splashTread.join();
        Activity_home home = Robolectric.buildActivity(Activity_home.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        System.out.println("Activity_home shows the tabs " + tabs.getTabAt(0).getText()
                + " and " + tabs.getTabAt(1).getText());
    }
}
