package app.ui;

import android.util.Log;

import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Type 0 may launch an update flow. Any other type may show the snackbar instead.
 */
public final class AppUpdateHandler extends Lambda implements Function1 {
    // selects which of the two update callbacks this instance serves
    public final int type;
    public final MainActivity activity;

    public AppUpdateHandler(MainActivity activity, int type) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleUpdateState((U1.a_2) obj);
                return unit;
            default:
                handleUpdateState((U1.a_2) obj);
                return unit;
        }
    }

    public final void handleUpdateState(U1.a_2 updateInfo) {
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                // Acts only when updateInfo.a is 2 and the default U1.m_2 options give a result.
                if (updateInfo.a == 2 && updateInfo.a(U1.m_2.a()) != null) {
                    try {
                        if (mainActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        int requestCode = mainActivity.configCode;
                        U1.m_2 options = U1.m_2.a();
                        // Setting updateInfo.i before launching means a repeat call with the same
                        // object does not start the flow twice.
                        if (updateInfo.a(options) != null && !updateInfo.i) {
                            updateInfo.i = true;
                            mainActivity.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
                        }
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                }
                return;
            default:
                if (updateInfo.b == 11) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mainActivity.showUpdateSnackbar();
                }
                return;
        }
    }
}
