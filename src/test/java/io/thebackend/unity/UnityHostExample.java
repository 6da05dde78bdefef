/*
 * Runs every entry point in one pass and prints the results rather than asserting them: the device
 * details and signature hash through OfferDeviceInfo, the SDK singleton, an OAUTH signature, then
 * a push message and a token refresh through the services, and last every notification posted. The
 * services write to the same application NotificationManager that the loop reads, so the listed
 * notifications are those from this message.
 */
package io.thebackend.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.Signature;

import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayerActivity;

import io.thebackend.unity.Signature.OAUTH;
import io.thebackend.unity.Utils.OfferDeviceInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the hosts' part under Robolectric: what Unity's C# side calls, then a push message from
 * Firebase to the service that Android starts. Run it with mvn -q -B test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // The game's activity, on a package signed as an installed game is.
        Activity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Without a signature getHashString returns null, as UnityCallsTest shows; one signature
        // gives it a hash to print.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).signatures =
                new Signature[] {new Signature("cafebabe")};

        OfferDeviceInfo info = OfferDeviceInfo.getInstance(game);
        System.out.println("getAARVersion: " + info.getAARVersion());
        System.out.println("getOsVersion: " + info.getOsVersion());
        System.out.println("getDeviceModel: " + info.getDeviceModel());
        System.out.println("returnPackageName: " + info.returnPackageName());
        // The stub token is a random UUID, so this line differs from run to run.
        System.out.println("ccem: " + info.ccem());
        // print, not println, because the hash string already ends in a newline.
        System.out.print("getHashString: " + info.getHashString());
        System.out.println("SDK.getInstance: " + SDK.getInstance(game));

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("page", "2");
        // The map has no os_version or device, so the 14 and SM-G991N arguments go into the base
        // string.
        System.out.println("GenerateSignature: "
                + new OAUTH("app-secret").GenerateSignature("GET", "https://api.example.com/v1/users", parameters, "14", "SM-G991N"));

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("title", "Event");
        data.put("content", "Double gold today");
        // A data payload with a notification body posts two notifications, as PushTest asserts.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, "Server maintenance"));
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();

        NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            // getCharSequence is used, so a missing text prints as null.
            System.out.println("notification: title=\"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" text=\"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }
}
