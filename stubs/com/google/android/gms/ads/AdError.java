/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * Never raised here, since no load or show fails.
 */
public abstract class AdError {

    public abstract String getMessage();
}
