/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification that opens the splash screen when tapped. onMessageReceived drops messages without
 * that payload and passes the title and body to showNotification. showNotification builds the
 * notification on the default channel id, which NotificationHelper also registers at startup,
 * makes sure that channel exists on Android 8 and later, and then posts it.
 */
package kids.francy.tia.com.br.tiafrancykids.notificacao;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kids.francy.tia.com.br.tiafrancykids.R;
import kids.francy.tia.com.br.tiafrancykids.SplashScreen;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Data-only messages have no notification part, so they produce no notification here.
        if (message.getNotification() != null) {
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
        }

    }

    private void showNotification(String titulo, String mensagem) {

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.logo_two);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // With request code 0 and FLAG_ONE_SHOT, tapping launches SplashScreen, and this pending
        // intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashScreen.class),
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder  builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_two)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setLargeIcon(icon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mensagem).setBigContentTitle(titulo).setSummaryText(getString(R.string.notificacao)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and later a notification whose channel is not registered is not shown.
        // Creating a channel id that already exists leaves its importance as it was, so repeating
        // the startup registration here changes nothing that matters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel(channelId, "canal", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(canal);
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking
        // beside it.
        notificationManager.notify(0, builder.build());
    }
}
