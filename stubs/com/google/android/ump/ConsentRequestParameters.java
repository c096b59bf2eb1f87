/*
 * Stand-in for Google's User Messaging Platform (user-messaging-platform is not served): a plain
 * replacement with only the members this app calls. Consent is granted at the first update and no
 * form is ever required.
 */
package com.google.android.ump;

/**
 * The parameters of a consent update; the stand-in grants consent whatever they say.
 */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        /**
         * The flag is dropped here, whereas the platform's builder sends it with the consent
         * request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
