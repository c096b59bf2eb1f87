/*
 * Handles positive-button presses of the main screen's dialogs and picks the behaviour by the id
 * given at construction. Ids 0 and 1 open a component by the typed or chosen name, 2 saves a unit
 * system, and any other id adds a material layer to the open component. Each branch reads its
 * input from the dialog view it was built with and writes results into AppState and the
 * MainActivity. Opening a component sets AppState.projectName, titles the toolbar and reloads the
 * activity's adapter through loadComponents. When no name is given and no component is open yet,
 * the choice dialog is shown again.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.R;

import checks.ValueChecks;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final View dialogView;
    public final MainActivity activity;

    public ComponentDialogListener(View view, MainActivity mainActivity, int id) {
        this.id = id;
        this.dialogView = view;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Filled only by the default branch; it stays null if the input layout has no edit text or
        // that text is null.
        String materialName = null;
        switch (this.id) {
            case 0: {
                MainActivity activity = this.activity;
                View dialogView = this.dialogView;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View nameView = dialogView.findViewById(R.id.edit_component);
                Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                EditText editText = (EditText) nameView;
                // Any non-empty name is accepted as typed. An empty name is refused with a short
                // toast.
                if (editText.getText().toString().length() > 0) {
                    Toolbar toolbar = activity.toolbar;
                    // The toolbar may be null; then the title is skipped, but the name is still
                    // stored and its components loaded.
                    if (toolbar != null) {
                        toolbar.setTitle(editText.getText().toString());
                    }
                    String componentName = editText.getText().toString();
                    String unitSystem = AppState.unitSystem;
                    Intrinsics.checkNotNullParameter(componentName, "<set-?>");
                    // Must be set before loading, since the other handlers treat a non-empty
                    // projectName as an open component.
                    AppState.projectName = componentName;
                    MaterialAdapter componentAdapter = activity.adapter;
                    if (componentAdapter != null) {
                        // Replaces the list with the rows stored under the new name. A null
                        // adapter throws UninitializedPropertyAccessException.
                        componentAdapter.setItems(activity.loadComponents(componentName));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(AppState.projectName, "")) {
                    // With nothing typed and no component open, the choice dialog is reopened
                    // before the toast, so the user still has to pick or create a component.
                    activity.showChoiceDialog();
                    Toast.makeText(activity, "Component name should not empty", 0).show();
                    return;
                } else {
                    Toast.makeText(activity, "Component name should not empty", 0).show();
                    return;
                }
            }
            case 1: {
                MainActivity activity = this.activity;
                View dialogView = this.dialogView;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same flow as id 0, except that the name is read from the AutoCompleteTextView
                // with the componentNameEditText id, and the refusal message differs.
                View nameView = dialogView.findViewById(R.id.componentNameEditText);
                Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) nameView;
                if (autoCompleteTextView.getText().toString().length() > 0) {
                    Toolbar toolbar = activity.toolbar;
                    if (toolbar != null) {
                        toolbar.setTitle(autoCompleteTextView.getText().toString());
                    }
                    String componentName = autoCompleteTextView.getText().toString();
                    String unitSystem = AppState.unitSystem;
                    Intrinsics.checkNotNullParameter(componentName, "<set-?>");
                    AppState.projectName = componentName;
                    MaterialAdapter componentAdapter = activity.adapter;
                    if (componentAdapter != null) {
                        componentAdapter.setItems(activity.loadComponents(componentName));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(AppState.projectName, "")) {
                    activity.showChoiceDialog();
                    Toast.makeText(activity, "Please choose a component", 0).show();
                    return;
                } else {
                    Toast.makeText(activity, "Please choose a component", 0).show();
                    return;
                }
            }
            case 2: {
                MainActivity activity = this.activity;
                View dialogView = this.dialogView;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View unitView = dialogView.findViewById(R.id.unit_editText);
                Intrinsics.checkNotNullExpressionValue(unitView, "findViewById(...)");
                // An empty entry leaves both the stored preference and AppState.unitSystem
                // unchanged.
                String newUnitSystem = ((EditText) unitView).getText().toString();
                if (newUnitSystem.length() > 0) {
                    // Saved under the key unit in the private app_preferences file and mirrored in
                    // AppState.unitSystem, then updateUnitHeader refreshes the labels. apply
                    // writes to disk asynchronously.
                    activity.getSharedPreferences("app_preferences", 0).edit().putString("unit", newUnitSystem).apply();
                    String oldUnitSystem = AppState.unitSystem;
                    AppState.unitSystem = newUnitSystem;
                    activity.updateUnitHeader();
                    return;
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                View dialogView = this.dialogView;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The material name comes through the TextInputLayout's edit text; the thickness
                // comes from the field with the thicknessLayout id.
                View inputLayoutView = dialogView.findViewById(R.id.materialInputLayout);
                Intrinsics.checkNotNullExpressionValue(inputLayoutView, "findViewById(...)");
                TextInputLayout textInputLayout = (TextInputLayout) inputLayoutView;
                View thicknessView = dialogView.findViewById(R.id.thicknessLayout);
                Intrinsics.checkNotNullExpressionValue(thicknessView, "findViewById(...)");
                TextInputEditText textInputEditText = (TextInputEditText) thicknessView;
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        materialName = text.toString();
                    }
                }
                // A layer is added only when a component is open, the material name is non-empty,
                // and the thickness is non-empty and not zero. Because of short-circuiting,
                // the thickness is read only from non-empty text; text that is not a number, such
                // as ".", counts as zero.
                if (!Intrinsics.areEqual(AppState.projectName, "") && materialName != null && !Intrinsics.areEqual(materialName, "") && !Intrinsics.areEqual(String.valueOf(textInputEditText.getText()), "") && ValueChecks.parseOrZero(String.valueOf(textInputEditText.getText())) != (float) 0) {
                    float parseFloat = Float.parseFloat(String.valueOf(textInputEditText.getText()));
                    // Metric values are stored as typed. Any other unit system is taken as inches,
                    // so an entry of 2 is stored as 2 × 25.4 = 50.8.
                    if (Intrinsics.areEqual(AppState.unitSystem, "Metric")) {
                        // insertComponent receives the open component's name, the material name
                        // and the thickness, in millimetres in both branches.
                        activity.insertComponent(AppState.projectName, materialName, parseFloat);
                        return;
                    } else {
                        // inches to millimetres
                        activity.insertComponent(AppState.projectName, materialName, (float) (((double) parseFloat) * 25.4d));
                        return;
                    }
                } else {
                    // When the input fails the guard, nothing is stored and no message is shown.
                    return;
                }
            }
        }
    }
}
