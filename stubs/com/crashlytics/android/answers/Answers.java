/*
 * Stand-in for Crashlytics Answers (its service can't be reached here): a custom event is only
 * written to the log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "Custom event: " + event.eventName);
    }
}
