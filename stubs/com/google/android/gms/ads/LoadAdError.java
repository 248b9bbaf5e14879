/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * Never raised here, since every load succeeds.
 */
public abstract class LoadAdError extends AdError {

    public abstract int getCode();

    public abstract String getDomain();
}
