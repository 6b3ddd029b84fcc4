/*
 * Starts the app the way a user does, checking that the splash screen hands over to MainActivity
 * and that the dashboard shows its five cards.
 */
package kids.francy.tia.com.br.tiafrancykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import kids.francy.tia.com.br.tiafrancykids.notificacao.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheDashboard() {
        Host.createProviders();
        // The test runs with the manifest's application class, MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds is SPLASH_MILLIS, so the posted Runnable runs and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finished itself after starting the dashboard.
        assertTrue(splash.isFinishing());

        // MainActivity gets the very intent the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each card id must be in the layout and shown on screen.
        for (int id : new int[]{R.id.btn_brin, R.id.btn_redes, R.id.btn_numero, R.id.btn_soc, R.id.btn_Jogos}) {
            View card = main.findViewById(id);
            assertNotNull(card);
            assertTrue(card.isShown());
        }
    }
}
