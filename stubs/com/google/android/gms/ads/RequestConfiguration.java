/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a plain replacement with
 * only the members this app calls. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

import java.util.List;

/**
 * Request settings; the stand-in serves no ads, so it keeps none of them.
 */
public final class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static final class Builder {

        /**
         * The ids are dropped here, whereas the SDK's builder keeps them for later ad requests.
         */
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
