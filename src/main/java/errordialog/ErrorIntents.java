package errordialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open this app's page in a store.
 */
final class ErrorIntents {
   private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

   private ErrorIntents() {
   }

   static Intent createGooglePlayIntent(Context context) {
      Intent intent = createDefaultIntent(context);
      // Only the Play Store app may handle this intent. On a device without it, starting the
      // intent finds no activity.
      intent.setPackage(GOOGLE_PLAY_PACKAGE);
      return intent;
   }

   /**
    * Any store app that handles market links may open it.
    */
   static Intent createDefaultIntent(Context context) {
      return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
   }
}
