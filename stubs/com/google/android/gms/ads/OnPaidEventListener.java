/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * Held by the full-screen ads but never called: no stand-in ad earns anything.
 */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
