/*
 * Checks the push services. A delivered message becomes a notification only while a token is
 * stored, with its title, text and icon, defaults where these are missing, and a tap that opens
 * the list. A token refresh subscribes the device again. push builds the messaging intent from key
 * and value pairs, runs the messaging service once, and returns every notification the manager
 * holds so far.
 */
package com.dorrinia.mykerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushServicesTest extends WithStandIn {

    private List<Notification> push(String... extras) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments come in pairs, key then value, so an odd count runs past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Each call starts a fresh service; the notification list it returns keeps growing across
        // calls in one test.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The colour at the large icon's centre: each icon_ placeholder has its own. */
    private static int largeIcon(Notification notification) {
        Bitmap icon = notification.getLargeIcon().getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void pushWhileSignedInPostsANotification() {
        // The test expects a notification even though the stored expiry is 0.
        storage.setData("token", "refresh", 0);
        List<Notification> notifications = push("title", "Gateway", "body", "The last backup failed", "icon", "Control");
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Gateway", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The last backup failed", notification.extras.getString(Notification.EXTRA_TEXT));
        // The icon name Control selects a particular large icon, recognised here by its centre
        // colour.
        assertEquals(0xFF3949AB, largeIcon(notification));
        // getSavedIntent gives the intent that the pending intent wraps.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppliancesActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void eachNotificationStillOpensTheListAfterAnotherWasTapped() throws Exception {
        storage.setData("token", "refresh", 0);
        push("body", "First");
        // The second push returns both notifications posted so far.
        List<Notification> notifications = push("body", "Second");
        notifications.get(0).contentIntent.send();
        notifications.get(1).contentIntent.send();
        // Each getNextStartedActivity call takes one started intent, so these two lines check the
        // two taps in turn.
        assertEquals(AppliancesActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AppliancesActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushWithoutTitleOrKnownIconUsesTheDefaults() {
        storage.setData("token", "refresh", 0);
        Notification notification = push("body", "Hello", "icon", "toaster").get(0);
        // With no title extra the default title is expected, and an icon name with no matching
        // image gets the default icon.
        assertEquals("Back end", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0xFF757575, largeIcon(notification));
    }

    @Test
    public void pushWhileSignedOutPostsNothing() {
        // No token is stored in this test, so nothing is posted.
        assertTrue(push("title", "Gateway", "body", "Hello").isEmpty());
    }

    @Test
    public void tokenRefreshSubscribesTheDevice() {
        signIn();
        // The sign-in's own subscription is counted first, so the check below sees only the one
        // the refresh adds.
        int before = callCount("User.subscribePushNotifications");
        Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertEquals(before + 1, callCount("User.subscribePushNotifications"));
        JsonObject params = lastCall("User.subscribePushNotifications");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), params.get("deviceToken").getAsString());
        assertEquals("GCM", params.get("provider").getAsString());
    }
}
