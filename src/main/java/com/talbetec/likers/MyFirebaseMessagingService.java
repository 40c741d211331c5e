/*
 * Handles push messages and token refreshes. A message with a data payload becomes a system
 * notification built from its title and body keys, and then a one-time MyWorker job is enqueued; a
 * notification payload is only logged. A new token is written under users/<userId> when
 * AppController holds a userId.
 */
package com.talbetec.likers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set only in onNewToken.
     */
    public FirebaseDatabase database;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            // Missing keys give null here.
            String message = remoteMessage.getData().get("body");
            String title = remoteMessage.getData().get("title");

            // The builder and the channel created below share this id, so on Android O and later
            // the notification is posted to that channel.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // stacking.
            notificationManager.notify(0 , notificationBuilder.build());

            // Work is queued only for data-payload messages.
            OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                    .build();
            WorkManager workManager = WorkManager.getInstance();
            workManager.beginWith(myWorkRequest).enqueue();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }

    }
    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        database = FirebaseDatabase.getInstance();
        // Without a userId the token is not stored anywhere.
        if(AppController.getInstance().userId!=null){
            DatabaseReference c = database.getReference("users/" + AppController.getInstance().userId);
            Map<String, Object> childUpdate = new HashMap<>();
            // updateChildren changes only the token child and leaves the rest of the user node as
            // it is.
            childUpdate.put("/token", token);
            c.updateChildren(childUpdate);
        }
    }
}
