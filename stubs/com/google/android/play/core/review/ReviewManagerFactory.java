/*
 * Stand-in for the Play Core in-app review API, which is not served here: the review flow is
 * requested and launched at once, both tasks succeed, and no review UI is shown.
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
