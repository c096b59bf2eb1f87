/*
 * Handles the result of loading an interstitial ad for MainActivity, with type choosing the
 * behaviour. For type 0, a loaded ad is shown at once and given an AdDismissCallback, so the flow
 * resumes when the ad closes. A failed load closes the progress dialog and calls proceedAfterAd
 * directly, so the user is never left waiting on an ad that will not come. Any other type ignores
 * both results.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Only 0 has behaviour; any other value makes both callbacks do nothing beyond a null check on
     * the activity.
     */
    public final int type;
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (this.type) {
            case 0:
                // The load error message is logged before the flow resumes without an ad.
                Log.i("ContentValues", loadError.getMessage());
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                Dialog dialog = mainActivity.progressDialog;
                // The dialog is dismissed only if it exists and is still showing, then
                // proceedAfterAd continues the flow.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = mainActivity.progressDialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    dialog2.dismiss();
                }
                MainActivity.proceedAfterAd(mainActivity);
                return;
            default:
                int otherIndex = MainActivity.DEFAULT_INDEX;
                this.activity.getClass();
                return;
        }
    }

    /**
     * For type 0, the ad is shown at once.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                ad.show(mainActivity);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                Log.i("ContentValues", "onAdLoaded");
                // From here AdDismissCallback closes the progress dialog and calls proceedAfterAd
                // once the ad is dismissed or fails to show.
                AdDismissCallback dismissCallback = new AdDismissCallback(mainActivity);
                ad.setFullScreenContentCallback(dismissCallback);
                return;
            default:
                int otherIndex = MainActivity.DEFAULT_INDEX;
                this.activity.getClass();
                return;
        }
    }
}
