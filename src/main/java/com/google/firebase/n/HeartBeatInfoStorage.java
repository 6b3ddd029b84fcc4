package com.google.firebase.n;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heartbeat storage. It keeps, in SharedPreferences, when the last SDK heartbeat was granted for
 * each tag and when the last global one was. A heartbeat is due once a day: when none was granted
 * in the 24 hours before the given time. Each check that finds one due records it.
 */
class HeartBeatInfoStorage {
    private static final String PREFERENCES_NAME = "FirebaseHeartBeat";
    private static final String GLOBAL_KEY = "global";
    private static final String SDK_KEY_PREFIX = "sdk:";
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences sharedPreferences;

    private HeartBeatInfoStorage(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    static HeartBeatInfoStorage getInstance(Context context) {
        // Each call builds a new object. Instances share the stored times only through the one
        // preferences file named above.
        return new HeartBeatInfoStorage(context);
    }

    /**
     * An SDK heartbeat is due for this tag.
     */
    synchronized boolean shouldSendSdkHeartBeat(String tag, long millis) {
        // Each tag gets its own key under the "sdk:" prefix, apart from the global key.
        return isDue(SDK_KEY_PREFIX + tag, millis);
    }

    /**
     * A global heartbeat is due.
     */
    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return isDue(GLOBAL_KEY, millis);
    }

    private boolean isDue(String key, long millis) {
        // Due when the key is absent or at least a day has passed. With stored 0, millis
        // 86,400,000 is due and 86,399,999 is not.
        if (this.sharedPreferences.contains(key)
                && millis - this.sharedPreferences.getLong(key, 0L) < ONE_DAY_MILLIS) {
            return false;
        }
        // apply() updates the in-memory values at once, so a check that follows right away already
        // sees this time.
        this.sharedPreferences.edit().putLong(key, millis).apply();
        return true;
    }
}
