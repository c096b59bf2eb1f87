/*
 * Turns a chosen name into a yes/no prompt about updating an existing component entry. Yes passes
 * the activity, the stored entry, the name and the bottom sheet to UpdateMaterialClickListener. No
 * uses a DismissListener built with 7. Nothing changes until Yes is tapped.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obviren.rvaluecalculatorlite.MainActivity;

import dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import model.ComponentItem;

public final class UpdateMaterialAction implements NameCallback {
    public final MainActivity activity;
    public final ComponentItem material;
    public final BottomSheetDialog bottomSheet;

    public UpdateMaterialAction(MainActivity mainActivity, ComponentItem componentMaterial, BottomSheetDialog materialSheetDialog) {
        this.activity = mainActivity;
        this.material = componentMaterial;
        this.bottomSheet = materialSheetDialog;
    }

    @Override
    public final void onNameChosen(String str) {
        // A null name throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(str, "name");
        MainActivity mainActivity = this.activity;
        DialogBuilder materialAlertDialogBuilder = new DialogBuilder(mainActivity);
        materialAlertDialogBuilder.setTitle(str);
        // AppState.projectName is read as the message is built, so a later change does not show in
        // an open prompt.
        materialAlertDialogBuilder.setMessage("Update " + str + " to component " + AppState.projectName + "?");
        // Yes goes to UpdateMaterialClickListener, which updates the entry by material.id instead of
        // adding a new one.
        materialAlertDialogBuilder.setPositiveButton("Yes", new UpdateMaterialClickListener(mainActivity, this.material, str, this.bottomSheet));
        materialAlertDialogBuilder.setNegativeButton(new DismissListener(7));
        materialAlertDialogBuilder.show();
    }
}
