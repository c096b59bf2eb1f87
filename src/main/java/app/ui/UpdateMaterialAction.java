package app.ui;

import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import model.ComponentMaterial;

/**
 * Asks for confirmation before an existing component entry is replaced with the chosen name.
 */
public final class UpdateMaterialAction implements NameCallback {
    public final MainActivity activity;
    public final ComponentMaterial material;
    public final z1.g_2 bottomSheet;

    public UpdateMaterialAction(MainActivity mainActivity, ComponentMaterial componentMaterial, z1.g_2 materialSheetDialog) {
        this.activity = mainActivity;
        this.material = componentMaterial;
        this.bottomSheet = materialSheetDialog;
    }

    @Override
    public final void onNameChosen(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        MainActivity mainActivity = this.activity;
        F1.b_2 materialAlertDialogBuilder = new F1.b_2(mainActivity);
        materialAlertDialogBuilder.y(str);
        materialAlertDialogBuilder.v("Update " + str + " to component " + AppState.currentComponent + "?");
        // Yes goes to AddMaterialClickListener, which updates the entry by material.id instead of
        // adding a new one.
        materialAlertDialogBuilder.x("Yes", new AddMaterialClickListener(mainActivity, this.material, str, this.bottomSheet));
        materialAlertDialogBuilder.w(new DismissListener(7));
        materialAlertDialogBuilder.l();
    }
}
