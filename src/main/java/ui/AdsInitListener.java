/*
 * A no-op completion callback: the initialization status is received and discarded, so nothing in
 * the app waits on when initialization ends.
 */
package ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener of MobileAds.initialize; the app waits for nothing on completion.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
