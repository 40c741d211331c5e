/*
 * Checks what MainActivity does at launch: the version and maintenance gates read from others/,
 * the optional device check, and routing to the main menu or to onboarding with the server's
 * settings as extras. It also checks the tap sequence that copies a stored reference code. Each
 * test loads the content with nobody signed in, then changes server values or the signed-in user
 * before building the activity.
 */
package com.talbetec.likers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4: launch gates, device check, routing, reference code. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void newerServerVersionBlocksAndUpdateOpensTheStorePage() throws Exception {
        // A server appversion of 5 blocks the launch: a toast, a visible update button and no next
        // screen.
        AppRun.set("others/appversion", "5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(2500);
        assertEquals("You cannot login to the application without installing the latest version!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.button.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.button.performClick();
        AppRun.settle(500);
        assertEquals("market://details?id=com.talbetec.likers", shadowOf(activity).getNextStartedActivity().getData().toString());

        // The store page follows paketstr, which is read again on each click.
        AppRun.set("others/paketstr", "com.example.newapp");
        activity.button.performClick();
        AppRun.settle(500);
        assertEquals("market://details?id=com.example.newapp", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void maintenanceKeepsTheUserOnTheStartScreen() throws Exception {
        // During shutdown even a signed-in, active user is not routed on.
        AppRun.set("others/shutdown", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(3000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("We are temporarily unable to provide service"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppRun.signIn("uid1", "+15550001111");
        AppRun.putUser("uid1", "+15550001111", "1", 5, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deviceCheckRefusesARootedPhone() throws Exception {
        AppRun.set("others/rootcontrol", "1");
        PackageInfo rootApp = new PackageInfo();
        // Installing the first package in the known root apps list is enough for the check to
        // refuse the phone.
        rootApp.packageName = c.h.a.Const.knownRootAppsPackages[0];
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(rootApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2000);
        // The loading dialog is the one shown while the check runs.
        assertTrue(activity.loadingDialog == ShadowDialog.getLatestDialog());
        AppRun.waitFor(activity::isFinishing, 5000);
        assertTrue(activity.isFinishing());
        assertEquals("You can't login because your phone is rooted or 3rd party unsafe apps!", ShadowToast.getTextOfLatestToast());
        // Exactly one detection is counted, and the activity finishes.
        assertEquals(1, activity.detectionCount);
    }

    @Test
    public void deviceCheckOnACleanPhoneRoutesOn() throws Exception {
        AppRun.set("others/rootcontrol", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device check takes time, so routing gets up to 8 seconds.
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 8000);
        assertEquals(0, activity.detectionCount);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!activity.loadingDialog.isShowing());
    }

    @Test
    public void signedInActiveUserGoesToTheMainMenuWithTheExtras() throws Exception {
        AppRun.signIn("uid2", "+15550002222");
        AppRun.putUser("uid2", "+15550002222", "1", 42, 1600000000000L);
        // The stored appversion of 3 is expected to become 4 after the launch.
        AppRun.set("users/uid2/appversion", 3);
        Activity menu = AppRun.launch();
        assertTrue(menu instanceof anamenu);
        Intent intent = menu.getIntent();
        assertEquals(42, intent.getLongExtra("coincount", 0));
        assertEquals("uid2", intent.getStringExtra("useruid"));
        // reklimit and timelimit come from the loaded settings, and reklink points at the time
        // path on the test servers.
        assertEquals(1000, intent.getLongExtra("reklimit", 0));
        assertEquals(1700000000000L, intent.getLongExtra("timelimit", 0));
        assertEquals(AppRun.servers.baseUrl() + "/time", intent.getStringExtra("reklink"));
        assertEquals(4L, ((java.util.Map<?, ?>) AppRun.get("users/uid2")).get("appversion"));
    }

    @Test
    public void suspendedOrMissingUserStaysOnTheStartScreen() throws Exception {
        AppRun.signIn("uid3", "+15550003333");
        // userdurum "0" keeps the user on MainActivity, and so does a signed-in uid that has no
        // record.
        AppRun.putUser("uid3", "+15550003333", "0", 42, 0);
        assertTrue(AppRun.launch() instanceof MainActivity);
        AppRun.signIn("nobody", "+15550004444");
        assertTrue(AppRun.launch() instanceof MainActivity);
    }

    @Test
    public void nobodySignedInGoesToOnboardingWithTheSettings() throws Exception {
        Activity welcome = AppRun.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // Settings such as removedcountries are passed to onboarding even when nobody is signed
        // in.
        assertEquals("kp,ir", welcome.getIntent().getStringExtra("removedcountries"));
        assertEquals(1000, welcome.getIntent().getLongExtra("reklimit", 0));
    }

    @Test
    public void seventhSparkTapCopiesTheReferenceCode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSharedPreferences("paylas", Context.MODE_PRIVATE).edit().putString("shareduserid", "ref-123").commit();
        // The first two taps show nothing. From the third tap a countdown toast appears (4 steps
        // left) and reaches 1 on the sixth; the seventh copies shareduserid from the paylas
        // preferences.
        activity.sparkButton.performClick();
        activity.sparkButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.sparkButton.performClick();
        assertEquals("Only 4 steps left to copy your reference code!", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) activity.sparkButton.performClick();
        assertEquals("Only 1 steps left to copy your reference code!", ShadowToast.getTextOfLatestToast());
        activity.sparkButton.performClick();
        assertEquals("Reference code copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ref-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
