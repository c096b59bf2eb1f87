package app.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.ot;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * An error, if any, is logged as "code: message". Ads start whenever consentInformation.a() is
     * true, whether or not an error arrived.
     */
    public final void onConsentInfoUpdate(ot consentFormError) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (consentFormError != null) {
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(consentFormError.i), (String) consentFormError.j}, 2));
            Log.w("ContentValues", format);
        }
        q1.V_2 consentInfo = this.activity.consentInformation;
        if (consentInfo != null) {
            if (consentInfo.a()) {
                this.activity.initMobileAds();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }
}
