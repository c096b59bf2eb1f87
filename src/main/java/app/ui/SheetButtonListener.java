/*
 * Handles the two buttons of a bottom sheet on the main screen: id 0 opens the new-component
 * dialog, and any other id opens the open-component dialog. In both cases the activity's dialog is
 * requested first and the sheet is dismissed afterwards.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SheetButtonListener implements View.OnClickListener {
    public final int id;
    public final MainActivity activity;
    /**
     * The sheet to close after either button is tapped.
     */
    public final BottomSheetDialog sheetDialog;

    public SheetButtonListener(MainActivity mainActivity, BottomSheetDialog sheetDialog, int id) {
        this.id = id;
        this.activity = mainActivity;
        this.sheetDialog = sheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        BottomSheetDialog sheetDialog = this.sheetDialog;
        MainActivity activity = this.activity;
        switch (id) {
            // Both branches end by dismissing the sheet, so each showing of the sheet serves a
            // single choice.
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheetDialog, "$bottomSheetDialog");
                activity.showNewComponentDialog();
                sheetDialog.dismiss();
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheetDialog, "$bottomSheetDialog");
                activity.showOpenComponentDialog();
                sheetDialog.dismiss();
                return;
            }
        }
    }
}
