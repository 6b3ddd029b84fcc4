package errordialog;

import android.app.Activity;
import android.content.Context;

/**
 * Sets up the rate dialog and decides when it shows. with() makes the builder that the static
 * showRateDialogIfMeetsConditions then reads, so the thresholds are set before that check.
 */
public final class ErrorDialogBuilder {
   private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;
   /**
    * The builder from the last with() call. with() must run before
    * showRateDialogIfMeetsConditions, which reads this field.
    */
   private static ErrorDialogBuilder current;

   private final Context context;
   private final DialogSpec spec = new DialogSpec();
   /**
    * The three thresholds default to 0, and every check passes at 0.
    */
   private int installDays;
   private int launchTimes;
   private int remindInterval;
   private boolean debug;

   private ErrorDialogBuilder(Context context) {
      // Storing the application context keeps the static current from holding an activity.
      this.context = context.getApplicationContext();
   }

   public static ErrorDialogBuilder with(Context context) {
      current = new ErrorDialogBuilder(context);
      return current;
   }

   /**
    * Days that must pass since the first launch.
    */
   public ErrorDialogBuilder setInstallDays(int installDays) {
      this.installDays = installDays;
      return this;
   }

   /**
    * Launches that must have been counted.
    */
   public ErrorDialogBuilder setLaunchTimes(int launchTimes) {
      this.launchTimes = launchTimes;
      return this;
   }

   /**
    * Days that must pass after "later" was pressed.
    */
   public ErrorDialogBuilder setRemindInterval(int remindInterval) {
      this.remindInterval = remindInterval;
      return this;
   }

   public ErrorDialogBuilder setShowLaterButton(boolean showLaterButton) {
      spec.setShowNeutralButton(showLaterButton);
      return this;
   }

   /**
    * In debug mode the dialog shows on every check, whatever the counts.
    */
   public ErrorDialogBuilder setDebug(boolean debug) {
      this.debug = debug;
      return this;
   }

   /**
    * Counts this launch; the first one also records the date.
    */
   public void monitor() {
      DialogPreferences.recordLaunch(context);
   }

   public static void showRateDialogIfMeetsConditions(Activity activity) {
      // Debug skips the stored-state checks but not the isFinishing check.
      if ((current.debug || current.shouldShowRateDialog()) && !activity.isFinishing()) {
         DialogFactory.createDialog(activity, current.spec).show();
      }
   }

   private boolean shouldShowRateDialog() {
      // All four must hold. With launchTimes 3 and installDays 3, the third launch made 3 days
      // after the first shows it.
      return DialogPreferences.isShowDialog(context)
            && DialogPreferences.getLaunchTimes(context) >= launchTimes
            && isOver(DialogPreferences.getInstallDate(context), installDays)
            && isOver(DialogPreferences.getRemindDate(context), remindInterval);
   }

   private static boolean isOver(long date, int days) {
      // The int is multiplied by a long, so the result is computed in long: 3 days gives
      // 259,200,000 ms. An exact match counts as over.
      return System.currentTimeMillis() - date >= days * ONE_DAY_MILLIS;
   }
}
