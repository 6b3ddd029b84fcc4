package errordialog;

/**
 * Told which button of the rate dialog was pressed, after the button's own work is done.
 */
interface DialogCallback {
   /**
    * Receives only the button id, not the dialog.
    */
   void onButtonClick(int which);
}
