/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

/**
 * Why an ad could not be loaded.
 */
public final class LoadAdError extends AdError {

    /**
     * Message only; the SDK's constructor also needs code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
