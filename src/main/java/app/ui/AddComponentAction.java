package app.ui;

import com.obviren.rvaluecalculatorlite.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for confirmation before ComponentDialogClickListener adds the chosen name to the current
 * component.
 */
public final class AddComponentAction implements NameCallback {
    public final MainActivity activity;
    public final z1.g_2 bottomSheet;

    public AddComponentAction(MainActivity mainActivity, z1.g_2 materialSheetDialog) {
        this.activity = mainActivity;
        this.bottomSheet = materialSheetDialog;
    }

    @Override
    public final void onNameChosen(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        MainActivity mainActivity = this.activity;
        F1.b_2 materialAlertDialogBuilder = new F1.b_2(mainActivity);
        materialAlertDialogBuilder.y(str);
        // AppState.currentComponent is read when the prompt is built, not when Yes is tapped.
        materialAlertDialogBuilder.v("Add " + str + " to component " + AppState.currentComponent + "?");
        materialAlertDialogBuilder.x("Yes", new ComponentDialogClickListener(mainActivity, str, this.bottomSheet));
        materialAlertDialogBuilder.w(new DismissListener(6));
        materialAlertDialogBuilder.l();
    }
}
