/*
 * Makes the AlertDialog.Builder for the rate dialog, always with the DialogResources.dialogTheme
 * theme.
 */
package errordialog;

import android.app.AlertDialog;
import android.content.Context;

final class DialogBuilders {
   private DialogBuilders() {
   }

   static AlertDialog.Builder create(Context context) {
      return new AlertDialog.Builder(context, DialogResources.dialogTheme);
   }
}
