package com.ixtador.app;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import com.ixtador.app.supportables.ServerConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.TrackingStub;

/**
 * Starts the app under Robolectric, its host: the launcher Activity_Splash, then the
 * Activity_home that it opens, with the stub of the tracking service serving its data. Run by
 * the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        TrackingStub stub = TrackingStub.start();
        System.out.println("The stub of the tracking service answers at "
                + ServerConstants.serverUrl.BASEURL);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        System.out.println("Activity_Splash shows activity_splash");
        splash.splashTread.join();
        Activity_home home = Robolectric.buildActivity(Activity_home.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        System.out.println("Activity_home shows the tabs " + tabs.getTabAt(0).getText()
                + " and " + tabs.getTabAt(1).getText());
        stub.stop();
    }
}
