/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads.initialization;

/**
 * The state of the SDK after initialisation; the stand-in has nothing to report.
 */
public final class InitializationStatus {
}
