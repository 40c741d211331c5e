package com.talbetec.likers;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches MainActivity as a new user would, follows the screens it
 * opens until it waits for the user, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        AppRun.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Follows at most ten screens, 3 seconds apart. null means the screen is waiting for the
        // user.
        for (int i = 0; i < 10; i++) {
            AppRun.settle(3000);
            Activity next = AppRun.next(activity);
            if (next == null) break;
            activity = next;
        }
        System.out.println("\n" + AppRun.screen(activity));
    }
}
