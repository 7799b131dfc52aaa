/*
 * Stand-in for Firebase's app object (the real SDK can't be had here). The database stand-in
 * needs no set-up, so initializing only hands back the app.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
