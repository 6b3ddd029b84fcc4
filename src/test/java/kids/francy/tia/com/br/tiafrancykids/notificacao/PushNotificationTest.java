/*
 * Tests for MyFirebaseMessagingService that call onMessageReceived directly with RemoteMessages
 * built from a Bundle, then read what was posted through ShadowNotificationManager. A message with
 * a title must post notification 0 on the app's default channel with big text, a summary,
 * auto-cancel and a content intent for SplashScreen. A second message replaces that one instead of
 * adding a new one. A message without a notification part posts nothing.
 */
package kids.francy.tia.com.br.tiafrancykids.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import kids.francy.tia.com.br.tiafrancykids.R;
import kids.francy.tia.com.br.tiafrancykids.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** A message as Firebase hands it to the service: its notification's title and body in a Bundle. */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        if (title != null) {
            // Marks the bundle as carrying a notification payload, so getNotification() returns
            // title and body. With a null title this block is skipped and the message holds data
            // only.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        // Added in both cases, so the message without a notification still carries data.
        bundle.putString("tipo", "aviso");
        return new RemoteMessage(bundle);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void messagesPostNotificationZeroOnTheAppsChannel() {
        // The channel must already exist before the service is set up.
        assertNotNull(manager().getNotificationChannel(string(R.string.default_notification_channel_id)));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(message("Aula nova", "Hoje tem vídeo novo"));
        Notification first = notifications().getNotification(0);
        assertEquals("Aula nova", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hoje tem vídeo novo", first.extras.getString(Notification.EXTRA_TEXT));
        // A big text equal to the body shows that the body is posted in a big-text style; its
        // summary comes from R.string.notificacao.
        assertEquals("Hoje tem vídeo novo", first.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(string(R.string.notificacao), first.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
        assertEquals(string(R.string.default_notification_channel_id), first.getChannelId());
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashScreen.class.getName(),
                shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());

        service.onMessageReceived(message("Música", "Cante com a gente"));
        // Still one notification, because the second message is posted under the same id, 0, and
        // replaces the first.
        assertEquals(1, notifications().size());
        assertEquals("Música", notifications().getNotification(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMessageWithoutANotificationPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message(null, null));
        assertEquals(0, notifications().size());
    }
}
