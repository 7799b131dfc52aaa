/*
 * Stand-in for Firebase's app object (the real SDK can't be had here). The database stand-in
 * needs no set-up, so initializing only hands back the app.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
