package errordialog;

public final class DialogResources {
   /**
    * Hard-coded resource id. It must stay in step with the id generated for the dialog theme.
    */
   public static final int dialogTheme = 2131689704;
}
