/*
 * Drives the Firebase messaging service as Robolectric creates it, hands it stub RemoteMessages
 * and reads back what it posted from the shadow NotificationManager; a third test only calls the
 * token service's refresh. Each receive builds a fresh service, but the notification list belongs
 * to the application, so within one test it keeps what earlier calls posted.
 */
package io.thebackend.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The two services as Android creates them from the manifest.
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * data is the message's data payload and body its notification body; a null body means no
     * notification payload, as the stub RemoteMessage defines it.
     */
    private List<Notification> receive(Map<String, String> data, String body) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data, body));
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataAndNotificationPayloadsPostTwoNotifications() {
        // The game's manifest declares its launcher activity.
        ComponentName launcher = new ComponentName(context, "com.example.game.MainActivity");
        PackageManager packageManager = context.getPackageManager();
        // Registers the launcher with a MAIN/LAUNCHER filter so the service's content intents can
        // resolve to it; the last two assertions check that both notifications open it.
        shadowOf(packageManager).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(launcher, filter);

        Map<String, String> data = new HashMap<String, String>();
        data.put("title", "Event");
        data.put("content", "Double gold today");
        List<Notification> posted = receive(data, "Server maintenance");

        assertEquals(2, posted.size());
        // The order of posting is not asserted: the data notification is told apart by its
        // non-empty title, since the body-only one has an empty title.
        Notification fromData = posted.get(0).extras.getString(Notification.EXTRA_TITLE).isEmpty() ? posted.get(1) : posted.get(0);
        Notification fromBody = fromData == posted.get(0) ? posted.get(1) : posted.get(0);
        assertEquals("Event", fromData.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double gold today", fromData.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("", fromBody.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Server maintenance", fromBody.extras.getString(Notification.EXTRA_TEXT));
        for (Notification notification : posted) {
            assertEquals("io.thebackend.unity.theBackend", notification.getChannelId());
            assertEquals(R.drawable.notification, notification.getSmallIcon().getResId());
        }
        // Checks that the small icon's resource id resolves to a real drawable, not just a
        // matching number.
        assertNotNull(context.getDrawable(R.drawable.notification));
        assertEquals(launcher, shadowOf(fromData.contentIntent).getSavedIntent().getComponent());
        assertEquals(launcher, shadowOf(fromBody.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void missingContentGivesNullTextAndEmptyMessagePostsNothing() {
        // Empty data and no notification payload post nothing, so the count stays 0 and the next
        // receive's list holds only its own notification.
        assertEquals(0, receive(new HashMap<String, String>(), null).size());

        Map<String, String> data = new HashMap<String, String>();
        data.put("title", "Event");
        // Data alone, without a notification payload, posts exactly one notification.
        List<Notification> posted = receive(data, null);
        assertEquals(1, posted.size());
        assertNull(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void tokenRefreshReadsTheToken() {
        // No assertion: the test passes if onTokenRefresh returns without throwing.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
    }
}
