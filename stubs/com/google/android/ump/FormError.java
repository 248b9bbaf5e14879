/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: the consent
 * update always succeeds, no consent form is available and consent is not required.
 */
package com.google.android.ump;

/**
 * The error of a consent call. Only a form load raises one here: no form is available.
 */
public class FormError {

    FormError() {
    }
}
