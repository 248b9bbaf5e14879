/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: the consent
 * update always succeeds, no consent form is available and consent is not required.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * Never handed out here, since no form is available.
 */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
