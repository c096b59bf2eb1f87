/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner: a plain grey bar that is shown once an ad is asked for.
 */
public final class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFBDBDBD);
        setVisibility(INVISIBLE);
    }

    /**
     * The request is ignored and only visibility changes, whereas the SDK sends the request and
     * reports the result through its listener.
     */
    public void loadAd(AdRequest request) {
        setVisibility(VISIBLE);
    }
}
