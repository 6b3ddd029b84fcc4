package errordialog;

import android.content.Context;
import android.view.View;

import kids.francy.tia.com.br.tiafrancykids.R;

/**
 * What the rate dialog holds: a title, the message, and the rate, later and no buttons. Only the
 * later button can be switched off; the rest is fixed.
 */
final class DialogSpec {
   /**
    * False by default, so the later button is hidden unless setShowLaterButton(true) is called.
    */
   private boolean showNeutralButton;

   void setShowNeutralButton(boolean showNeutralButton) {
      this.showNeutralButton = showNeutralButton;
   }

   String getMessage(Context context) {
      return context.getString(R.string.rate_dialog_message);
   }

   boolean shouldShowTitle() {
      return true;
   }

   String getTitle(Context context) {
      return context.getString(R.string.rate_dialog_title);
   }

   boolean isCancelable() {
      // False: the spec asks for a dialog that back or an outside touch does not close, so a
      // button must be pressed.
      return false;
   }

   View getView() {
      return null;
   }

   DialogCallback getCallback() {
      return null;
   }

   String getPositiveText(Context context) {
      return context.getString(R.string.rate_dialog_ok);
   }

   DialogTarget getTarget() {
      // Always Google Play, the only DialogTarget.
      return DialogTarget.GOOGLEPLAY;
   }

   boolean shouldShowNeutralButton() {
      return showNeutralButton;
   }

   String getNeutralText(Context context) {
      return context.getString(R.string.rate_dialog_cancel);
   }

   boolean shouldShowNegativeButton() {
      return true;
   }

   String getNegativeText(Context context) {
      return context.getString(R.string.rate_dialog_no);
   }
}
