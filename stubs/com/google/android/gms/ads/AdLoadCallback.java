/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * Load result of a full-screen ad. Loads always succeed here, so only onAdLoaded is called.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
