/*
 * Lazily created singleton that registers the app's default notification channel, whose id comes
 * from the same string resource the messaging service uses. The context from the first getInstance
 * call is kept for the life of the process. createChannel must run before notifications are posted
 * on that channel on Android 8 and later.
 */
package kids.francy.tia.com.br.tiafrancykids.notificacao;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import kids.francy.tia.com.br.tiafrancykids.R;

class NotificationHelper {
    private Context context;
    private static NotificationHelper instance;
    private NotificationManager notificationManager;
    private NotificationManagerCompat compatManager;

    private NotificationHelper(Context context) {
        this.context = context;
        compatManager = NotificationManagerCompat.from(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Later calls return the existing instance and ignore the context they pass in.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void createChannel(){

        String channelId = context.getString(R.string.default_notification_channel_id);
        // Notification channels exist only from API 26, so on older versions nothing is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel cn = new NotificationChannel(channelId, "canal", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(cn);
        }
    }
}
