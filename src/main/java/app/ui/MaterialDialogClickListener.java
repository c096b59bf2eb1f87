/*
 * Handles choices made in two dialogs about a layer of the current component. For kind 0, list
 * choice 0 edits the layer and choice 1 asks for deletion. Ordinary layers get an edit form whose
 * Update button goes to ComponentDialogClickListener. Layers named as air spaces or air films get
 * a bottom sheet listing air layers instead. For kind 1, the confirmed layer row is deleted from
 * the components table and the list is reloaded for the current project.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obviren.rvaluecalculatorlite.MainActivity;

import model.ComponentItem;
import dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class MaterialDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ComponentItem material;
    public final MainActivity activity;

    /**
     * Kind 0: material is the tapped layer, used to prefill the form and as the target of edits.
     */
    public MaterialDialogClickListener(ComponentItem material, MainActivity activity) {
        this.kind = 0;
        this.material = material;
        this.activity = activity;
    }

    /**
     * Kind 1: runs the deletion of the given layer once the user confirms.
     */
    public MaterialDialogClickListener(MainActivity activity, ComponentItem materialInComponent) {
        this.kind = 1;
        this.activity = activity;
        this.material = materialInComponent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // showLayerInteractionMenu
                String materialName = this.material.name;
                // A layer whose name contains "Air Space" or "Air Film" is not edited by typing;
                // choice 0 opens a list of air layers instead.
                if (!materialName.contains("Air Space")
                        && !materialName.contains("Air Film")) {
                    // Choices other than 0 and 1 do nothing.
                    if (which != 0) {
                        if (which == 1) {
                            this.activity.showDeleteDialog(this.material);
                        }
                    } else {
                        View dialogView = LayoutInflater.from(this.activity)
                                .inflate(2131492917, null);
                        DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.configure();
                        dialogBuilder.setPositiveButton(
                                "Update",
                                new ComponentDialogClickListener(dialogView, this.activity, this.material, 1)
                        );
                        dialogBuilder.setNegativeButton(new DismissListener(5));
                        View found = dialogView.findViewById(2131296796);
                        TextView titleText = (TextView) found;
                        found = dialogView.findViewById(2131296713);
                        TextInputLayout textInputLayout = (TextInputLayout) found;
                        found = dialogView.findViewById(2131296795);
                        TextView unitText = (TextView) found;
                        found = dialogView.findViewById(2131296455);
                        TextInputEditText layerThicknessField = (TextInputEditText) found;
                        // The current layer name is prefilled into the name field, so saving
                        // without changes keeps it.
                        Editable editable = Editable.Factory.getInstance().newEditable(materialName);
                        titleText.setText("Edit Material");
                        EditText nameField = textInputLayout.getEditText();
                        if (nameField != null) {
                            nameField.setText(editable);
                        }

                        // Any unit system other than exactly "Metric" shows inches.
                        if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                            layerThicknessField.setText(String.valueOf(this.material.thickness));
                            unitText.setText("mm.");
                        } else {
                            // Stored thickness is in millimetres; for inches it is divided by 25.4
                            // and shown with two decimals, so 50.8 mm appears as 2.00.
                            double inches = (double) this.material.thickness / 25.4;
                            // Locale.US keeps a dot as the decimal separator, which
                            // Float.parseFloat in ComponentDialogClickListener needs when saving.
                            layerThicknessField.setText(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{inches}, 1)));
                            unitText.setText("inch");
                        }

                        dialogBuilder.show();
                        // The material-name suggestions are attached after show, and they apply
                        // only when the name field is an AutoCompleteTextView.
                        ArrayList materials = this.activity.loadMaterialNames();
                        ArrayAdapter dialogAdapter = new ArrayAdapter<>(this.activity, 2131492923, materials);
                        EditText editText = textInputLayout.getEditText();
                        AutoCompleteTextView materialSpinner = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
                        if (materialSpinner != null) {
                            materialSpinner.setAdapter(dialogAdapter);
                        }
                    }
                } else if (which != 0) {
                    if (which == 1) {
                        this.activity.showDeleteDialog(this.material);
                    }
                } else {
                    View dialogView = LayoutInflater.from(this.activity).inflate(2131492916, null);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                    View listView = dialogView.findViewById(2131296649);
                    RecyclerView rv = (RecyclerView) listView;
                    bottomSheetDialog.setContentView(dialogView);
                    rv.setLayoutManager(new LinearLayoutManager(this.activity));
                    // UpdateMaterialAction receives this layer and the sheet, along with the air
                    // layers from loadAirLayers.
                    rv.setAdapter(new AirAdapter(this.activity.loadAirLayers(), new UpdateMaterialAction(this.activity, this.material, bottomSheetDialog)));
                    bottomSheetDialog.show();
                }
                break;
            default:
                // showDeleteDialog
                SQLiteDatabase db = this.activity.dbHelper.getWritableDatabase();
                // Deletes by row id, so only this one layer goes; the rename, by contrast, matches
                // rows by name.
                int deletedRows = db.delete("components", "_id = ?", new String[]{String.valueOf(this.material.id)});
                db.close();
                // Zero deleted rows shows a toast and leaves the list unchanged.
                if (deletedRows > 0) {
                    this.activity.adapter.setItems(this.activity.loadComponents(AppSettings.projectName));
                } else {
                    Toast.makeText(this.activity, "Failed to delete material", 0).show();
                }
        }
    }
}
