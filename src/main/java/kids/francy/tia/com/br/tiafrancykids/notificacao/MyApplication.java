/*
 * At process start, registers the default notification channel through the shared helper before
 * any notification gets posted.
 */
package kids.francy.tia.com.br.tiafrancykids.notificacao;

import android.app.Application;

public class MyApplication extends Application {

    NotificationHelper helper;

    @Override
    public void onCreate() {
        super.onCreate();

        helper = NotificationHelper.getInstance(this);
            helper.createChannel();

    }
}
