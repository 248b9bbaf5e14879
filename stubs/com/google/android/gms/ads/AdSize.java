/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
 * Every load succeeds at once and every show runs its callbacks as a watched ad would.
 */
package com.google.android.gms.ads;

/**
 * The banner sizes, as names only: the stand-in banner shows nothing.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
