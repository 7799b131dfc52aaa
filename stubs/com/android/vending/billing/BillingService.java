/*
 * Stand-in for the store's billing service (no store can be reached here): it never charges, so
 * every purchase answers unpaid, posted on the main looper as the store's answer would be.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BillingService {

    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid);
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFinished(false));
    }
}
