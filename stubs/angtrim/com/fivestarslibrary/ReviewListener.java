/*
 * Part of the rating dialog's replacement: told of a rating above the upper bound.
 */
package angtrim.com.fivestarslibrary;

public interface ReviewListener {
    void onReview(int stars);
}
