/*
 * Stand-in for the Animatoo transition library, which is not served here: each call sets the
 * pending transition of the activity passed in, using framework animations only. The framework
 * has no public zoom animation, so animateZoom uses the same cross-fade as animateFade.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    private Animatoo() {
    }

    /**
     * The context must be the activity that just started or finished another one.
     */
    public static void animateFade(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateZoom(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
