/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform is not served): a plain
 * replacement with only the members this app calls. Consent is granted at the first update and no
 * form is ever required.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One consent state for the process: ads may be requested once an update has succeeded.
 */
public final class UserMessagingPlatform {
    private static final ProcessConsent CONSENT = new ProcessConsent();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT;
    }

    /**
     * No form is ever required: the listener hears at once, with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        // Synchronous here; the real platform first shows a form whenever consent is required.
        listener.onConsentFormDismissed(null);
    }

    private static final class ProcessConsent implements ConsentInformation {
        /**
         * False at each process start; the real platform keeps consent from earlier launches.
         */
        private volatile boolean granted;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The answer comes later on the main thread, as the platform's does.
            new Handler(Looper.getMainLooper()).post(() -> {
                granted = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return granted;
        }
    }
}
