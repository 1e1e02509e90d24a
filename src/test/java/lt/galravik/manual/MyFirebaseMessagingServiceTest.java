/*
 * Checks what the messaging service posts when a message arrives. A message carrying the gcm.n.e
 * key posts a notification titled Manuals whose text is its body, on a channel that exists. The
 * same message without a body gets an empty text. A message with only data keys posts nothing.
 */
package lt.galravik.manual;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Hands the service a message as the messaging client does, and gives what is posted. */
    private static NotificationManager receive(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments alternate key and value, so their count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2)
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        // A fresh service is built for each call, but every notification lands in the
        // application's one notification manager, which is what is returned.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void notificationMessageShowsItsBody() {
        NotificationManager manager = receive("gcm.n.e", "1", "gcm.n.body", "New manuals");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Manuals", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New manuals", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is only looked up here; a non-null channel shows it was registered before
        // the notification was posted.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void messageWithoutBodyShowsEmptyTextAndDataOnlyShowsNothing() {
        // The data-only message goes first: it posts nothing, so index 0 on the second call can
        // only be the notification from the gcm.n.e message.
        assertTrue(shadowOf(receive("topic", "news")).getAllNotifications().isEmpty());
        Notification notification = shadowOf(receive("gcm.n.e", "1")).getAllNotifications().get(0);
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
