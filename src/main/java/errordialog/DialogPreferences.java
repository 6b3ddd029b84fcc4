/*
 * Keeps the rate dialog's counters in the private errordialog SharedPreferences file.
 * ErrorDialogBuilder's monitor calls recordLaunch and its check reads the four getters, while
 * setShowDialog and remindLater change what the next check sees.
 */
package errordialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate dialog's state: the first launch's date, the launch count, the date of the last
 * "later", and whether the dialog may still show.
 */
final class DialogPreferences {
   private static final String PREFERENCES_NAME = "errordialog";
   private static final String KEY_INSTALL_DATE = "install_date";
   private static final String KEY_LAUNCH_TIMES = "launch_times";
   private static final String KEY_REMIND_DATE = "remind_date";
   private static final String KEY_SHOW_DIALOG = "show_dialog";

   private DialogPreferences() {
   }

   private static SharedPreferences get(Context context) {
      return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
   }

   /**
    * Counts one launch, and records the date of the first.
    */
   static void recordLaunch(Context context) {
      SharedPreferences preferences = get(context);
      SharedPreferences.Editor editor = preferences.edit();
      // Only the first launch writes the date, so later launches keep it and install days count
      // from it.
      if (!preferences.contains(KEY_INSTALL_DATE)) {
         editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
      }
      // The count is read and its increment staged in the same editor, so both keys go in a single
      // apply.
      editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1);
      editor.apply();
   }

   static long getInstallDate(Context context) {
      return get(context).getLong(KEY_INSTALL_DATE, 0L);
   }

   static int getLaunchTimes(Context context) {
      return get(context).getInt(KEY_LAUNCH_TIMES, 0);
   }

   static long getRemindDate(Context context) {
      // Without a "later" press this is 0, so ErrorDialogBuilder's remind check passes at once.
      return get(context).getLong(KEY_REMIND_DATE, 0L);
   }

   static boolean isShowDialog(Context context) {
      // Defaults to true: the dialog may show until false is stored.
      return get(context).getBoolean(KEY_SHOW_DIALOG, true);
   }

   static void setShowDialog(Context context, boolean showDialog) {
      get(context).edit().putBoolean(KEY_SHOW_DIALOG, showDialog).apply();
   }

   static void remindLater(Context context) {
      get(context).edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply();
   }
}
