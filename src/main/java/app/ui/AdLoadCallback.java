package app.ui;

import O0.J_2;

import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.M9;
import com.google.android.gms.internal.ads.Qd;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 serves the ad MainActivity waits on. Other types ignore both outcomes.
 */
public final class AdLoadCallback extends R0.b_2 {
    public final int type;
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity, int type) {
        super(1);
        this.type = type;
        this.activity = mainActivity;
    }

    /**
     * On failure the dialog is closed and proceedAfterAd runs, so the flow goes on without an ad.
     */
    @Override
    public final void b(H0.k_2 loadError) {
        switch (this.type) {
            case 0:
                // loadError.c is cast to String only for the log line.
                Log.i("ContentValues", (String) loadError.c);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                Dialog dialog = mainActivity.progressDialog;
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
     * For type 0, obj must be an R0.a_2, or the cast throws.
     */
    @Override
    public final void c(Object obj) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                R0.a_2 ad = (R0.a_2) obj;
                ad.b(mainActivity);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                Log.i("ContentValues", "onAdLoaded");
                // This callback is what later calls proceedAfterAd after the ad closes.
                AdDismissCallback dismissCallback = new AdDismissCallback(mainActivity);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Assumes the ad is an M9. A null c leaves the dismiss callback unregistered.
                    J_2 remoteAd = ((M9) ad).c;
                    if (remoteAd != null) {
                        remoteAd.L1(new O0.s_2(dismissCallback));
                    }
                    return;
                } catch (RemoteException e) {
                    Qd.i("#007 Could not call remote method.", e);
                    return;
                }
            default:
                int otherIndex = MainActivity.DEFAULT_INDEX;
                this.activity.getClass();
                return;
        }
    }
}
