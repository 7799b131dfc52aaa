/*
 * Part of the rating dialog's replacement: told of a rating at or below the upper bound.
 */
package angtrim.com.fivestarslibrary;

public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
