/*
 * Stand-in for a Crashlytics Answers custom event: its name.
 */
package com.crashlytics.android.answers;

public class CustomEvent {
    final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
