/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * The revenue of one impression. No stand-in ad earns anything, so none is ever reported.
 */
public abstract class AdValue {

    public abstract int getPrecisionType();

    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
