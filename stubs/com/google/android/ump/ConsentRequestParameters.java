/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: the consent
 * update always succeeds, no consent form is available and consent is not required.
 */
package com.google.android.ump;

/**
 * Carries nothing: the stand-in asks no one.
 */
public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
