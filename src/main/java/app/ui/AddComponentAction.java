/*
 * Turns a chosen name into a yes/no prompt about adding it to the current component. Yes hands the
 * activity, the name and the bottom sheet to ComponentDialogClickListener. No uses a
 * DismissListener built with 6. Nothing is added until Yes is tapped.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obviren.rvaluecalculatorlite.MainActivity;

import dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AddComponentAction implements NameCallback {
    public final MainActivity activity;
    public final BottomSheetDialog bottomSheet;

    public AddComponentAction(MainActivity mainActivity, BottomSheetDialog materialSheetDialog) {
        this.activity = mainActivity;
        this.bottomSheet = materialSheetDialog;
    }

    @Override
    public final void onNameChosen(String str) {
        // A null name throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(str, "name");
        MainActivity mainActivity = this.activity;
        DialogBuilder materialAlertDialogBuilder = new DialogBuilder(mainActivity);
        materialAlertDialogBuilder.setTitle(str);
        // AppState.projectName is read when the prompt is built, not when Yes is tapped.
        materialAlertDialogBuilder.setMessage("Add " + str + " to component " + AppState.projectName + "?");
        // The bottom sheet the name came from travels with the Yes handler; this class itself
        // never touches it.
        materialAlertDialogBuilder.setPositiveButton("Yes", new ComponentDialogClickListener(mainActivity, str, this.bottomSheet));
        materialAlertDialogBuilder.setNegativeButton(new DismissListener(6));
        materialAlertDialogBuilder.show();
    }
}
