/*
 * Robolectric tests of HackActivity's remove-ads purchase, interstitial requests and rating
 * dialog. Each test opens code 1229 after writing 41 party hacks. Interstitial requests are
 * counted by matching one fixed message logged under HackActivity.LOG_TAG.
 */
package com.midemex.lifehacks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.vending.billing.BillingService;
import com.midemex.lifehacks.R;
import com.midemex.lifehacks.iap.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchaseTest {

    /** The store answering paid, which the billing stand-in never does. */
    static class PaidBilling extends BillingService {
        @Override
        public void purchase(Activity activity, String productId, PurchaseListener listener) {
            // Posting to the main looper delivers the answer later, as a store would; removeAds
            // idles the looper, so the callback has run before any assertion.
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFinished(true));
        }
    }

    private HackActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // 41 hacks give pages 0 to 40, so every page the tests select exists.
        Screen.writeCategory("party", 41);
        activity = Screen.open(1229).get();
        pager = activity.findViewById(R.id.viewPager);
    }

    private long interstitialsAsked() {
        return ShadowLog.getLogsForTag(HackActivity.LOG_TAG).stream()
                .filter(log -> log.msg.equals("The interstitial wasn't loaded yet.")).count();
    }

    private void select(int page) {
        // Without smooth scrolling the page is selected at once; the idle below then runs whatever
        // the page change posted.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Toolbar removeAds() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Triggers the menu item as a tap would; the toolbar is returned so tests can check the
        // menu after it is rebuilt.
        toolbar.getMenu().performIdentifierAction(R.id.action_remove_ads, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return toolbar;
    }

    @Test
    public void removeAdsIsNotBoughtWhenTheStoreAnswersUnpaid() {
        removeAds();
        // The click is logged under the Answers tag first; the unpaid answer then shows the toast
        // and leaves both the flag and the menu item in place.
        assertEquals("Custom event: Remove Ads Click", ShadowLog.getLogsForTag("Answers").get(0).msg);
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.isPurchased(activity));
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_remove_ads));
    }

    @Test
    public void aPaidPurchaseIsRecordedAndEndsTheAds() {
        activity.billingService = new PaidBilling();
        Toolbar toolbar = removeAds();
        assertTrue(Prefs.isPurchased(activity));
        // Once paid, the remove-ads item is gone but favorites remains, and pages 20 and 30 then
        // request no interstitial.
        assertNull(toolbar.getMenu().findItem(R.id.action_remove_ads));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_favorite));

        select(20);
        select(30);
        assertEquals(0, interstitialsAsked());
    }

    @Test
    public void interstitialsAreAskedAtPages20And30AndBackStillCloses() {
        // The banner view starts hidden; selecting page 10 requests nothing, while pages 20, 30
        // and 40 each add one request.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        select(10);
        assertEquals(0, interstitialsAsked());
        select(20);
        assertEquals(1, interstitialsAsked());
        select(30);
        assertEquals(2, interstitialsAsked());
        select(40);
        assertEquals(3, interstitialsAsked());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterALikeAPageStillAsksOneInterstitial() {
        // A like before the selection must not add a request: page 20 still yields exactly one.
        activity.findViewById(R.id.fab_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select(20);
        assertEquals(1, interstitialsAsked());
    }

    @Test
    public void theRatingDialogShowsOnceAfterPage15() {
        // Page 15 shows no dialog, page 16 shows it, and page 17 does not show a second one.
        select(15);
        assertNull(ShadowDialog.getLatestDialog());
        select(16);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        select(17);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
