/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: the consent
 * update always succeeds, no consent form is available and consent is not required.
 */
package com.google.android.ump;

import android.content.Context;

/**
 * Carries nothing: the stand-in has no debug geography or test devices.
 */
public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedDeviceId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
