package com.midemex.lifehacks.activities;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.vending.billing.BillingService;
import com.midemex.lifehacks.iap.Prefs;

/**
 * Holds the remove-ads purchase flow. A paid answer from the billing service is recorded and
 * handed to handlePurchasedSuccessfully; any other answer only tells the user.
 */
public class BaseIapActivity extends AppCompatActivity {

    /** The store's product id of the remove-ads purchase. */
    static final String REMOVE_ADS_PRODUCT = "remove_ads";

    BillingService billingService = new BillingService();

    public void doPurchase() {
        billingService.purchase(this, REMOVE_ADS_PRODUCT, new BillingService.PurchaseListener() {
            @Override
            public void onPurchaseFinished(boolean paid) {
                if (paid) {
                    handlePurchasedSuccessfully();
                } else {
                    Toast.makeText(BaseIapActivity.this, "The purchase was not completed",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Records the purchase. Subclasses call this first, then drop what only unpurchased users see.
     */
    public void handlePurchasedSuccessfully() {
        Prefs.setPurchased(this);
    }
}
