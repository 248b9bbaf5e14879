/*
 * Stand-in for the Animatoo transition library, which is not served here: each call sets the
 * pending transition of the activity passed in: a framework cross-fade, or the zoom of its own
 * resources in stubs/res.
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
        ((Activity) context).overridePendingTransition(R.anim.animatoo_zoom_enter, R.anim.animatoo_zoom_exit);
    }
}
