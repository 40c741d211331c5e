/*
 * Drives the hashtag shop, push messaging, announcement and list-height code through Robolectric
 * against state that AppRun prepares fresh before each test. The shop tests seed a user with a
 * coin balance, tap list rows and confirm dialogs, then check the stored balance, the screen's
 * purchased flags and the clipboard. The messaging tests hand RemoteMessage bundles and tokens to
 * the service and inspect posted notifications, WorkManager work, logs and the stored user record.
 * The last test feeds a list rows of known heights and checks the height Utility computes for it.
 */
package com.talbetec.likers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11, 15, 16, 17: boosted hashtags, push messages, the announcement screen, list height. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    /**
     * Sets the current user id and writes that user's record with the given balance before
     * building the screen, so the screen's setup finds both.
     */
    boostedhashtags openHashtags(long coins) {
        AppController.getInstance().userId = "taguser";
        AppRun.putUser("taguser", "+15550007777", "1", coins, 0);
        return Robolectric.buildActivity(boostedhashtags.class).setup().get();
    }

    void tap(boostedhashtags screen, int position) {
        // Clicks with no row view and uses the position as the row id, which is enough to reach
        // the list's item listener.
        screen.listView.performItemClick(null, position, position);
    }

    @Test
    public void boughtGroupIsPaidKeptAndCopied() throws Exception {
        boostedhashtags screen = openHashtags(150);
        // The shop offers 25 hashtag groups.
        assertEquals(25, screen.listView.getAdapter().getCount());
        tap(screen, 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Group 10 costs 100 coins, so a balance of 150 covers it and should leave 150 - 100 = 50.
        assertEquals("Want to buy this hashtag group for 100 coins?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle(500);
        assertEquals(50L, ((Map<?, ?>) AppRun.get("users/taguser")).get("coincount"));
        assertEquals("1", screen.purchased.get(10));

        // A second screen must learn of the purchase from stored state, since nothing is shared
        // with the first screen's fields.
        boostedhashtags again = Robolectric.buildActivity(boostedhashtags.class).setup().get();
        assertEquals("1", again.purchased.get(10));
        // Tapping a group already owned copies its hashtags instead of offering it again.
        tap(again, 10);
        assertEquals("Hashtags copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("#amazing #follow"));
    }

    @Test
    public void tooFewCoinsBuyNothing() throws Exception {
        // 99 coins is one short of the 100 price, so the purchase must be refused and the balance
        // left unchanged.
        boostedhashtags screen = openHashtags(99);
        tap(screen, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle(500);
        assertEquals("Not enough coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(99L, ((Map<?, ?>) AppRun.get("users/taguser")).get("coincount"));
        assertEquals("0", screen.purchased.get(0));
    }

    @Test
    public void dataMessageNotifiesAndQueuesTheWorker() throws Exception {
        // Android starts the app's manifest providers with its process; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.talbetec.likers.androidx-startup");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("title", "Hello");
        data.putString("body", "New services are open");
        // A bundle with plain title and body keys arrives as a data message, which should post a
        // notification and queue background work.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Hello", shadowOf(notification).getContentTitle().toString());
        assertEquals("New services are open", shadowOf(notification).getContentText().toString());
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
        WorkManager work = WorkManager.getInstance(service);
        // The work runs asynchronously, so this polls for up to 8000 ms until exactly one job
        // tagged with the worker's class name has succeeded; a failing lookup counts as not yet
        // done.
        boolean done = AppRun.waitFor(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfosByTag(MyWorker.class.getName()).get();
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                return false;
            }
        }, 8000);
        assertTrue(done);
        assertEquals("Performing long running task in scheduled job", ShadowLog.getLogsForTag("MyWorker").get(0).msg);
    }

    @Test
    public void notificationOnlyMessageIsOnlyLogged() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        // A key under the gcm.notification prefix makes this a notification payload with no data
        // part, so nothing is posted locally and the body only reaches the log.
        message.putString("gcm.notification.body", "Just so you know");
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(l -> l.msg.endsWith("Just so you know")));
    }

    @Test
    public void newTokenIsStoredOnlyForAKnownUser() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // No user id is set yet, so the token must not be written and no users node appears.
        service.onNewToken("token-a");
        AppRun.settle(200);
        assertNull(AppRun.get("users"));
        AppController.getInstance().userId = "pushuser";
        AppRun.putUser("pushuser", "+15550006666", "1", 5, 0);
        service.onNewToken("token-b");
        Map<?, ?> user = (Map<?, ?>) AppRun.get("users/pushuser");
        assertEquals("token-b", user.get("token"));
        // The coin balance survives, so the token is merged into the existing record rather than
        // replacing it.
        assertEquals(5L, user.get("coincount"));
    }

    @Test
    public void announcementScreenOpensItsLayout() {
        dialogduyuru screen = Robolectric.buildActivity(dialogduyuru.class).setup().get();
        // The announcement layout's root is a single TextView placed directly under the content
        // frame.
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Announcement", ((TextView) content).getText().toString());
    }

    @Test
    public void listHeightIsThreeRowsPlusDividers() {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        // The starting height of 10 is far from the expected result, so the assertion shows the
        // helper replaced it.
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        list.setDividerHeight(2);
        int[] heights = {100, 120, 80, 50, 50, 50, 50, 50, 50, 50};
        list.setAdapter(new ArrayAdapter<Integer>(context, 0) {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(context);
                row.setMinimumHeight(heights[position]);
                return row;
            }
        });
        Utility.setListViewHeightBasedOnChildren(list);
        // The expected 318 is the first three row heights 100 + 120 + 80 = 300, plus 9 gaps
        // between the ten rows at 2 px each = 18.
        assertEquals(318, list.getLayoutParams().height);
    }
}
