package errordialog;

/**
 * The store whose page the rate button opens.
 */
enum DialogTarget {
   /**
    * The only value, so every rate button targets Google Play.
    */
   GOOGLEPLAY
}
