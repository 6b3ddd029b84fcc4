package errordialog;

import kids.francy.tia.com.br.tiafrancykids.R;

public final class DialogResources {
   /**
    * The rate dialog's theme; public.xml keeps its id at 2131689704.
    */
   public static final int dialogTheme = R.style.RateDialogTheme;
}
