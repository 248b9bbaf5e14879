/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view that can sit in the ad containers.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Nothing is fetched, so the size is not used.
     */
    public void setAdSize(AdSize adSize) {
    }

    /**
     * Nothing is fetched, so the unit id is not used.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Nothing is fetched: the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
