/*
 * Builds an AlertDialog from a DialogSpec with a message, an optional title, a cancel setting and
 * an optional custom view. It adds up to three buttons, and each button's click handler updates
 * DialogPreferences and then passes the clicked button id to the spec's optional callback. The
 * positive button is always added; the neutral and negative buttons appear only when the spec asks
 * for them.
 */
package errordialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

final class DialogFactory {
   static Dialog createDialog(final Context context, final DialogSpec spec) {
      AlertDialog.Builder builder = DialogBuilders.create(context);
      builder.setMessage(spec.getMessage(context));
      if(spec.shouldShowTitle()) {
         builder.setTitle(spec.getTitle(context));
      }

      builder.setCancelable(spec.isCancelable());
      View view = spec.getView();
      if(view != null) {
         builder.setView(view);
      }

      // Read once here and captured by all three listeners; when it is null, clicks only update
      // preferences.
      final DialogCallback callback = spec.getCallback();
      builder.setPositiveButton(spec.getPositiveText(context), new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            Intent intent;

            // Only the GOOGLEPLAY target picks the Play intent; every other target falls back to
            // the default intent.
            if(spec.getTarget() == DialogTarget.GOOGLEPLAY) {
               intent = ErrorIntents.createGooglePlayIntent(context);
            } else {
               intent = ErrorIntents.createDefaultIntent(context);
            }

            context.startActivity(intent);
            // Runs after startActivity, so the false flag is written only once the launch call has
            // returned.
            DialogPreferences.setShowDialog(context, false);
            if(callback != null) {
               callback.onButtonClick(which);
            }

         }
      });
      if(spec.shouldShowNeutralButton()) {
         builder.setNeutralButton(spec.getNeutralText(context), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // Unlike the other two buttons, this one leaves the show flag alone and only
               // records a reminder.
               DialogPreferences.remindLater(context);
               if(callback != null) {
                  callback.onButtonClick(which);
               }

            }
         });
      }

      if(spec.shouldShowNegativeButton()) {
         builder.setNegativeButton(spec.getNegativeText(context), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               DialogPreferences.setShowDialog(context, false);
               if(callback != null) {
                  callback.onButtonClick(which);
               }

            }
         });
      }

      return builder.create();
   }
}
