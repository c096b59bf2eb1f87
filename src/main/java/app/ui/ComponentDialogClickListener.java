/*
 * Handles the positive button of three dialogs on the main screen, chosen by kind: renaming the
 * current project, editing one layer, or adding a layer from a picked material. Renaming writes
 * straight to the components table through the activity's database helper. It then updates the
 * shared project name, the toolbar title and, when rows changed, the list. Editing and adding pass
 * validated values to the activity's updateComponent and insertComponent. What data holds depends
 * on kind: the old project name, a ComponentItem, or a material name.
 */
package app.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obviren.rvaluecalculatorlite.MainActivity;

import java.util.Objects;

import checks.ValueChecks;

import model.ComponentItem;

public final class ComponentDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 renames, 1 edits a layer, and any other value adds; the
     * second constructor always sets 2.
     */
    public final int kind;
    public final KeyEvent.Callback view;
    public final MainActivity activity;
    public final Object data;

    /**
     * Used for kinds 0 and 1; view must be the inflated dialog layout, since onClick casts it to
     * View and looks up its fields.
     */
    public ComponentDialogClickListener(View view, MainActivity activity, Object data, int id) {
        this.kind = id;
        this.view = view;
        this.activity = activity;
        this.data = data;
    }

    /**
     * Used for adding: data is the chosen material name and view is the bottom sheet to cancel
     * afterwards.
     */
    public ComponentDialogClickListener(MainActivity activity, String data, BottomSheetDialog view) {
        this.kind = 2;
        this.activity = activity;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // showRenameDialog
                View renameView = (View) this.view;
                View nameView = renameView.findViewById(2131296454);
                String newName = ((EditText) nameView).getText().toString();
                // An empty name is refused with a toast and nothing is written.
                if (newName.length() > 0) {
                    SQLiteDatabase db = this.activity.dbHelper.getWritableDatabase();
                    ContentValues onAdd = new ContentValues();
                    onAdd.put("component_name", newName);
                    // Rewrites component_name on every row that carries the old project name, so
                    // all of its layers move to the new name together.
                    int rowsAffected = db.update(
                            "components",
                            onAdd,
                            "component_name = ?",
                            new String[]{
                                    (String) this.data
                            }
                    );
                    // The connection is closed before the UI is touched, so nothing below uses db.
                    db.close();
                    if (rowsAffected > 0) {
                        AppSettings.projectName = newName;
                        Toolbar toolbar = this.activity.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(newName);
                        }

                        this.activity.adapter.setItems(this.activity.loadComponents(AppSettings.projectName));
                    } else {
                        AppSettings.projectName = newName;
                        Toolbar toolbar = this.activity.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(newName);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "Project name should not empty", 0).show();
                }
                break;
            case 1:
                String layerName = null;
                View layerView = (View) this.view;
                View layoutView = layerView.findViewById(2131296713);
                TextInputLayout textInputLayout = (TextInputLayout) layoutView;
                View thicknessView = layerView.findViewById(2131296455);
                TextInputEditText layerThicknessField = (TextInputEditText) thicknessView;
                EditText editText = textInputLayout.getEditText();
                // layerName stays null if the layout has no edit text or its text is null, which
                // drops the edit below.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        layerName = text.toString();
                    }
                }

                // The edit is dropped without a message when there is no project name, or when the
                // layer name or thickness is empty or zero; a thickness that is not a number
                // counts as zero.
                if (!Objects.equals(AppSettings.projectName, "")) {
                    if (layerName != null) {
                        if (!Objects.equals(layerName, "")) {
                            Editable thicknessText = layerThicknessField.getText();
                            if (!Objects.equals(String.valueOf(thicknessText), "")) {
                                thicknessText = layerThicknessField.getText();
                                if (!(ValueChecks.parseOrZero(String.valueOf(thicknessText)) == 0.0F)) {
                                    thicknessText = layerThicknessField.getText();
                                    // Only reached once the value is known to be non-zero, so this
                                    // parse is the one that feeds the update.
                                    float thickness = Float.parseFloat(String.valueOf(thicknessText));
                                    // Any unit system other than exactly "Metric" means the
                                    // thickness was typed in inches.
                                    if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                                        this.activity.updateComponent(
                                                ((ComponentItem) this.data).id,
                                                AppSettings.projectName,
                                                layerName,
                                                thickness
                                        );
                                    } else {
                                        // Thickness is stored in millimetres: 2 inches becomes 2 ×
                                        // 25.4 = 50.8 mm before it is passed on.
                                        double millimetres = (double) thickness * 25.4;
                                        this.activity.updateComponent(
                                                ((ComponentItem) this.data).id,
                                                AppSettings.projectName,
                                                layerName,
                                                (float) millimetres
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // showInsertComponentDialog
                if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                    // Every new layer starts at thickness 0.1 whatever the unit system; afterwards
                    // the bottom sheet is cancelled.
                    this.activity.insertComponent(AppSettings.projectName, (String) this.data, 0.1F);
                } else {
                    this.activity.insertComponent(AppSettings.projectName, (String) this.data, 0.1F);
                }

                ((BottomSheetDialog) this.view).cancel();
        }
    }
}
