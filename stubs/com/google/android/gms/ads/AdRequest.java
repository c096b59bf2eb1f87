/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder has no keyword, content URL or extras setters, unlike the SDK's.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
