/*
 * A dialog button listener that carries a MainActivity, the ComponentItem being edited, a new name
 * and the open bottom sheet, and on click passes them to MainActivity.updateComponent.
 * AppState.projectName is read at click time, not at construction, so the component that is open
 * when the button is pressed is the one updated. The which argument is never read, so every button
 * this is attached to confirms.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import model.ComponentItem;

/**
 * On Yes, replaces the existing component entry with the chosen name and then closes the sheet.
 */
public final class UpdateMaterialClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ComponentItem material;
    public final String name;
    public final BottomSheetDialog bottomSheet;

    /**
     * Stores the four references as given; nothing is checked until onClick runs.
     */
    public UpdateMaterialClickListener(MainActivity mainActivity, ComponentItem componentMaterial, String str, BottomSheetDialog materialSheetDialog) {
        this.activity = mainActivity;
        this.material = componentMaterial;
        this.name = str;
        this.bottomSheet = materialSheetDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        // Every captured field must be non-null. A null throws here, before any change is made.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ComponentItem componentMaterial = this.material;
        Intrinsics.checkNotNullParameter(componentMaterial, "$materialInComponent");
        String str = this.name;
        Intrinsics.checkNotNullParameter(str, "$name");
        BottomSheetDialog materialSheetDialog = this.bottomSheet;
        Intrinsics.checkNotNullParameter(materialSheetDialog, "$bottomSheetView");
        // Both branches pass 0.1f and keep componentMaterial.id, so the unit system does not alter
        // the call.
        if (Intrinsics.areEqual(AppState.unitSystem, "Metric")) {
            // componentMaterial.id picks the row to replace, and the component name comes from the
            // static AppState.projectName, not from componentMaterial.componentName.
            mainActivity.updateComponent(componentMaterial.id, AppState.projectName, str, 0.1f);
        } else {
            mainActivity.updateComponent(componentMaterial.id, AppState.projectName, str, 0.1f);
        }
        // The sheet is cancelled only after updateComponent returns.
        materialSheetDialog.cancel();
    }
}
