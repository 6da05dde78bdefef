/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * first fixes the channel ID from the package name. It then calls the map overload for a non-empty
 * data payload and the string overload for a notification payload, so a message carrying both
 * posts two notifications. Both overloads build a notification that opens the app's launch
 * activity and briefly wake the screen. On Android O and later they post through a channel; on
 * older versions they use the support-library compat builder with the default sound.
 */
package io.thebackend.unity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MYFirebaseMsgSerivce";
    /**
     * Default notification ringtone, set explicitly only on the pre-O path; on O and later the
     * sound comes from the channel's settings.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Channel ID shared by both overloads; it stays null until the first onMessageReceived call
     * sets it, so the overloads rely on being called from there after that assignment.
     */
    String NOTIFICATION_CHANNEL_ID;

    //수신
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Set here rather than at field initialisation because getPackageName needs the service's
        // context; for package com.example.app the ID becomes com.example.app.theBackend.
        if(NOTIFICATION_CHANNEL_ID == null){
            NOTIFICATION_CHANNEL_ID = getPackageName() + ".theBackend";
        }

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            sendPushNotification(remoteMessage.getData());
        }

        // Checked independently of the data branch, not as an else, so both notifications may be
        // posted for one message.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendPushNotification(remoteMessage.getNotification().getBody());
        }

        //토큰 얻기
        String token = FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Builds a notification from the data payload's title and content entries; a missing key
     * yields null, which leaves that text unset.
     */
    private void sendPushNotification(Map<String, String> data) {
        String title = data.get("title");
        String content = data.get("content");
        PackageManager packageManager = getPackageManager();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
        // Request code 0 is reused for every notification, and FLAG_ONE_SHOT lets the pending
        // intent be sent only once.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        PowerManager.WakeLock wakelock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on; the 5000 ms timeout
        // releases the lock by itself, which is why no release call follows.
        wakelock.acquire(5000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableVibration(false);
            // Runs on every message; for an ID that already exists, the system keeps the existing
            // channel's importance and vibration instead of resetting them.
            notificationManager.createNotificationChannel(mChannel);

            Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setStyle(new Notification.BigTextStyle().bigText(content))
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(mPendingIntent)
                    .build();
            // The ID is the current time in milliseconds truncated to int, so notifications posted
            // in different milliseconds get different IDs and stack instead of replacing each
            // other; the same value recurs only after 2^32 ms, about 49.7 days.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } else {
            // Pre-O path: the support-library builder takes no channel, so the sound is set here
            // directly.
            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new android.support.v4.app.NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.notification)
                            .setContentTitle(title)
                            .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(content))
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(mPendingIntent);
            notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        }
    }

    /**
     * Builds a notification from the notification payload's body alone, with an empty title.
     */
    private void sendPushNotification(String body) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PowerManager.WakeLock wakelock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakelock.acquire(5000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);

            // Same channel and ID scheme as the data-payload path, so both kinds of message appear
            // under one channel; the tag keeps this one apart from the data notification that the
            // same message posts within the same millisecond.
            Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle("")
                    .setStyle(new Notification.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setContentIntent(mPendingIntent)
                    .build();
            notificationManager.notify("notification", (int) System.currentTimeMillis(), notification);
        } else {
            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new android.support.v4.app.NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.notification)
                            .setContentTitle("")
                            .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(body))
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(mPendingIntent);
            notificationManager.notify("notification", (int) System.currentTimeMillis(), mBuilder.build());
        }
    }
}
