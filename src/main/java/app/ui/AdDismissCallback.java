/*
 * Connects the full-screen ad's events to MainActivity. On dismissal or on a failure to show, it
 * closes the activity's progressDialog if that dialog is still on screen, then calls
 * MainActivity.proceedAfterAd. Either way the waiting flow carries on exactly once per event.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes the MainActivity flow once the full-screen ad has closed.
 * An ad that fails to show resumes it too.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public AdDismissCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Log.d("TAG", "The ad was dismissed.");
        Dialog dialog = mainActivity.progressDialog;
        // The progress dialog is closed before proceedAfterAd runs, so the next step starts with
        // no progress dialog left over the screen.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = mainActivity.progressDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
            dialog2.dismiss();
        }
        MainActivity.proceedAfterAd(mainActivity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        this.activity.getClass();
        Log.d("TAG", "The ad failed to show.");
        // As when the ad fails to load, the flow goes on without it.
        Dialog dialog = this.activity.progressDialog;
        // A null or already hidden progress dialog is skipped, and the flow still continues.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        MainActivity.proceedAfterAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing alone does not resume the flow; that waits for dismissal or failure.
        Log.d("TAG", "The ad was shown.");
    }
}
