/*
 * A one-argument Kotlin function that receives an AppUpdateInfo from the Play in-app update API
 * and acts on it for MainActivity according to type. Type 0 starts a flexible update flow when an
 * update is available and allowed. Any other type shows the activity's update snackbar once the
 * update has been downloaded. invoke casts its argument and always returns Unit.INSTANCE, so a
 * caller expecting a result gets nothing else.
 */
package app.ui;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateHandler extends Lambda implements Function1 {
    // selects which of the two update callbacks this instance serves
    public final int type;
    public final MainActivity activity;

    public AppUpdateHandler(MainActivity activity, int type) {
        // Arity 1 matches Function1, whose invoke takes the single update-info argument.
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Both branches do the same; the real split by type happens inside
                // handleUpdateState.
                handleUpdateState((AppUpdateInfo) obj);
                return unit;
            default:
                handleUpdateState((AppUpdateInfo) obj);
                return unit;
        }
    }

    public final void handleUpdateState(AppUpdateInfo updateInfo) {
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                // Acts only when an update is available (2) and the flexible flow is allowed.
                if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // If appUpdateManager was never set, the uninitialized-property exception
                        // thrown here is caught below and only logged.
                        if (mainActivity.appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        // configCode is the request code the update flow's result is delivered
                        // with.
                        int requestCode = mainActivity.configCode;
                        // The library starts the flow at most once for the same updateInfo.
                        mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, mainActivity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), requestCode);
                    } catch (Exception e) {
                        // Any failure to start the flow is logged and swallowed; nothing retries
                        // it.
                        Log.e("Error", e.toString());
                    }
                }
                return;
            default:
                // Install status 11 is the library's downloaded status; other statuses, such as
                // still downloading, do nothing.
                if (updateInfo.installStatus() == 11) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mainActivity.showUpdateSnackbar();
                }
                return;
        }
    }
}
