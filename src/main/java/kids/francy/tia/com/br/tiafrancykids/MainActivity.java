/*
 * Entry screen: it configures the rate-dialog builder and checks whether to show the dialog,
 * subscribes to the Aurora messaging topic, and places a DashboardFragment in the container view.
 */
package kids.francy.tia.com.br.tiafrancykids;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.messaging.FirebaseMessaging;

import errordialog.ErrorDialogBuilder;

public class MainActivity extends AppCompatActivity {

    FragmentManager supportFragmentManager;
    FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The thresholds are set first (3 install days, 3 launches, remind interval 2), then
        // monitor() runs before the show check on the next statement.
        ErrorDialogBuilder.with(this)
                .setInstallDays(3)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .monitor();


        ErrorDialogBuilder.showRateDialogIfMeetsConditions(this);
        FirebaseMessaging.getInstance().subscribeToTopic("Aurora");

        supportFragmentManager= getSupportFragmentManager();
        fragmentTransaction= supportFragmentManager.beginTransaction();
        DashboardFragment dashFragment = new DashboardFragment();

        // replace swaps out any fragment already in the container; since savedInstanceState is not
        // checked, every recreation commits a fresh DashboardFragment.
        fragmentTransaction.replace(R.id.container,dashFragment);
        fragmentTransaction.commit();
    }
}
