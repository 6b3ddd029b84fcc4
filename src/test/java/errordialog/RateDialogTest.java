/*
 * Drives the rate dialog through real MainActivity launches under Robolectric, moving the clock to
 * check the launch, day and remind thresholds that MainActivity sets up, and what each button
 * does. The tests expect the dialog on the third launch once three days have passed since the
 * first, and two days after "later".
 */
package errordialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import kids.francy.tia.com.br.tiafrancykids.Host;
import kids.francy.tia.com.br.tiafrancykids.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// Instrumented, errordialog reads System.currentTimeMillis from Robolectric's clock, which the tests move.
@Config(instrumentedPackages = "errordialog")
public class RateDialogTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private MainActivity main;

    @Before
    public void setUp() {
        Host.createProviders();
    }

    private static void passDays(double days) {
        // Fractions become whole milliseconds, so 2.9 days is 250,560,000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis((long) (days * DAY)));
    }

    /** Starts MainActivity once; gives the rate dialog if that launch showed it. */
    private AlertDialog launch() {
        // Comparing the newest dialog before and after the launch stops a dialog from an earlier
        // launch from counting.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        return after != before && after.isShowing() ? after : null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the main-looper work the click posted, so its effects are there for the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAfterThreeLaunchesAndThreeDaysAndRateOpensTheStore() {
        // Launches one and two are too few, even before any days pass.
        assertNull(launch());
        assertNull(launch());
        passDays(3);
        AlertDialog dialog = launch();
        assertNotNull(dialog);
        // The dialog's context is wrapped with the theme that DialogBuilders passes.
        assertEquals(DialogResources.dialogTheme, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=kids.francy.tia.com.br.tiafrancykids", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        passDays(30);
        // After rating, the dialog stays off even 30 days and one launch later.
        assertNull(launch());
    }

    @Test
    public void waitsForTheLaunches() {
        assertNull(launch());
        passDays(3);
        assertNull(launch());
        // Three days had passed by the second launch; the third launch meets the count.
        assertNotNull(launch());
    }

    @Test
    public void waitsForTheDays() {
        assertNull(launch());
        assertNull(launch());
        assertNull(launch());
        passDays(2.9);
        assertNull(launch());
        passDays(0.1);
        // At exactly 3.0 days, isOver's >= comparison passes.
        assertNotNull(launch());
    }

    @Test
    public void laterShowsItAgainOnlyAfterTheRemindInterval() {
        launch();
        launch();
        passDays(3);
        press(launch(), DialogInterface.BUTTON_NEUTRAL);
        passDays(1.9);
        assertNull(launch());
        passDays(0.1);
        // At 1.9 days after "later" it stays hidden; at 2.0 days it shows again.
        assertNotNull(launch());
    }

    @Test
    public void noTurnsItOffForGood() {
        launch();
        launch();
        passDays(3);
        press(launch(), DialogInterface.BUTTON_NEGATIVE);
        passDays(30);
        // No keeps it hidden even with every threshold met.
        assertNull(launch());
    }

    @Test
    public void debugShowsItWhateverTheCounts() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // with() replaces the builder MainActivity made, so the static check reads this debug one.
        ErrorDialogBuilder.with(main).setDebug(true).monitor();
        ErrorDialogBuilder.showRateDialogIfMeetsConditions(main);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
