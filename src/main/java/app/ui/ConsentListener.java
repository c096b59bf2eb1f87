/*
 * Runs when the user-consent form closes. It logs any form error and starts mobile ads through the
 * activity if the consent information now allows ad requests.
 */
package app.ui;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * An error, if any, is logged as "code: message". Ads start whenever canRequestAds() is
     * true, whether or not an error arrived.
     */
    @Override
    public final void onConsentFormDismissed(FormError consentFormError) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (consentFormError != null) {
            // For example, error code 2 with message "x" is logged as "2: x" at warning level
            // under the ContentValues tag.
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(consentFormError.getErrorCode()), consentFormError.getMessage()}, 2));
            Log.w("ContentValues", format);
        }
        // consentInformation must be set on the activity before the form closes; otherwise this
        // callback throws UninitializedPropertyAccessException.
        ConsentInformation consentInfo = this.activity.consentInformation;
        if (consentInfo != null) {
            if (consentInfo.canRequestAds()) {
                this.activity.initMobileAds();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }
}
