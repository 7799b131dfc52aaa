/*
 * A small replacement of the five-stars rating dialog library, written from the app's calls: a
 * dialog with a title, a text and five stars. A rating above the upper bound opens the app's
 * store page, one at or below it an email to the support address, unless a listener is set for
 * it. In force mode the rating acts as soon as it is picked; otherwise on OK.
 */
package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class FiveStarsDialog {
    private final Context context;
    private final String supportEmail;
    private String title;
    private String rateText;
    private boolean forceMode;
    private int upperBound = 3;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
        return this;
    }

    /** Counts this access and shows the dialog once more than numberOfAccess have been counted. */
    public void showAfter(int numberOfAccess) {
        SharedPreferences prefs = context.getSharedPreferences("five_stars_dialog", Context.MODE_PRIVATE);
        int accesses = prefs.getInt("accesses", 0) + 1;
        prefs.edit().putInt("accesses", accesses).apply();
        if (accesses > numberOfAccess) {
            show();
        }
    }

    private void show() {
        TextView text = new TextView(context);
        text.setText(rateText);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 0);
        layout.addView(text);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("OK", (d, which) -> rated((int) ratingBar.getRating()))
                .create();
        if (forceMode) {
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                dialog.dismiss();
                rated((int) rating);
            });
        }
        dialog.show();
    }

    private void rated(int stars) {
        if (stars > upperBound) {
            if (reviewListener != null) {
                reviewListener.onReview(stars);
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        } else if (negativeReviewListener != null) {
            negativeReviewListener.onNegativeReview(stars);
        } else {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail))
                    .putExtra(Intent.EXTRA_SUBJECT, "App Report"));
        }
    }
}
