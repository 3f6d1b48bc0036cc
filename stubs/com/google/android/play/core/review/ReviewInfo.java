// Stand-in for Play In-App Review (com.google.android.play.core.review): the store app cannot be had, so the flow succeeds at once and shows nothing.
package com.google.android.play.core.review;

/** The token of a review flow; it carries nothing. */
public final class ReviewInfo {
    ReviewInfo() {
    }
}
