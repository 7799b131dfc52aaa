/*
 * Wraps one private SharedPreferences file holding a purchased flag, which can only be set to
 * true, and an int page per category code. Writes use apply, so they are saved to disk in the
 * background.
 */
package com.midemex.lifehacks.iap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase flag and the last page shown per category code, kept in SharedPreferences.
 */
public class Prefs {
    private static final String PREFS_NAME = "lifehacks";
    private static final String KEY_PURCHASED = "purchased";
    private static final String KEY_LAST_PAGE = "last_page_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPurchased(Context context) {
        return prefs(context).getBoolean(KEY_PURCHASED, false);
    }

    public static void setPurchased(Context context) {
        prefs(context).edit().putBoolean(KEY_PURCHASED, true).apply();
    }

    public static void setLastPage(Context context, int category, int page) {
        // The key is the prefix plus the code, so category 1221 uses last_page_1221; a category
        // never saved reads back as page 0.
        prefs(context).edit().putInt(KEY_LAST_PAGE + category, page).apply();
    }

    public static int lastPage(Context context, int category) {
        return prefs(context).getInt(KEY_LAST_PAGE + category, 0);
    }
}
