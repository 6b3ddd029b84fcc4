package kids.francy.tia.com.br.tiafrancykids;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher activity: shows the logo, then opens MainActivity and finishes, so that back from
 * the dashboard leaves the app.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds before the dashboard opens: 2000 ms = 2 s.
     */
    private static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted on the main looper, so startActivity and finish run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
