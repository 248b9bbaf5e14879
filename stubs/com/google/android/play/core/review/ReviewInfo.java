/*
 * Stand-in for the Play Core in-app review API, which is not served here: the review flow is
 * requested and launched at once, both tasks succeed, and no review UI is shown.
 */
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
