/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad; each does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {

    /**
     * The SDK's onAdClicked and onAdImpression hooks are absent here.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
