/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform is not served): a plain
 * replacement with only the members this app calls. Consent is granted at the first update and no
 * form is ever required.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
