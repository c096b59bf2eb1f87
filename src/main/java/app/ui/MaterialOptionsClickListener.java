/*
 * Handles the options for one material on the materials screen. With kind 0, choice 0 opens the
 * material form prefilled for editing, and MaterialSaveClickListener does the saving. Choice 1
 * opens a confirmation whose Delete button is another instance of this class with kind 1. With
 * kind 1, the material's row is deleted from the materials table by id and the list is reloaded.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import model.Material;
import dialog.DialogBuilder;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class MaterialOptionsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MaterialActivity activity;
    public final Material material;

    public MaterialOptionsClickListener(MaterialActivity activity, Material material, int id) {
        this.kind = id;
        this.activity = activity;
        this.material = material;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // materialOptionsDialog
                if (which != 0) {
                    if (which == 1) {
                        DialogBuilder dialogBuilder1 = new DialogBuilder(this.activity);
                        dialogBuilder1.setTitle("Delete Material");
                        dialogBuilder1.setMessage("Are you sure you want to delete this material?");
                        // Kind 1 reuses the same activity and material, so confirming deletes
                        // exactly the row that was tapped.
                        dialogBuilder1.setPositiveButton("Delete", new MaterialOptionsClickListener(this.activity, this.material, 1));
                        dialogBuilder1.setNegativeButton(new DismissListener(9));
                        dialogBuilder1.show();
                    }
                } else {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                    // Same layout as the add form; the title and save label are changed so that it
                    // reads as an edit.
                    View dialogView = this.activity.getLayoutInflater().inflate(2131492918, null);
                    bottomSheetDialog.setContentView(dialogView);
                    View titleText = dialogView.findViewById(2131296796);
                    View saveButton = dialogView.findViewById(2131296362);
                    View cancelButton = dialogView.findViewById(2131296363);
                    ((MaterialButton) saveButton).setText("Update");
                    ((TextView) titleText).setText("Edit Material");
                    ((MaterialButton) saveButton)
                            .setOnClickListener(new MaterialSaveClickListener(dialogView, this.activity, this.material, bottomSheetDialog));
                    ((MaterialButton) cancelButton).setOnClickListener(new DismissDialogClickListener(bottomSheetDialog, 1));
                    TextView nameEditText = dialogView.findViewById(2131296453);
                    TextView valueEditText = dialogView.findViewById(2131296452);
                    TextView unitName = dialogView.findViewById(2131296787);
                    nameEditText.setText(this.material.name);
                    // Conductivity is stored in W/m•K; any unit system other than exactly "Metric"
                    // shows it converted.
                    if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                        valueEditText.setText(String.valueOf(this.material.conductivity));
                        unitName.setText("W/m\u2022K");
                    } else {
                        // Dividing by 1.73 gives the imperial value, shown with four decimals: a
                        // stored 0.173 appears as 0.1000, and MaterialSaveClickListener multiplies
                        // by 1.73 on save.
                        double imperialValue = (double) this.material.conductivity / 1.73;
                        // Locale.US keeps a dot as the decimal separator, so the saved text still
                        // parses.
                        valueEditText.setText(String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{imperialValue}, 1)));
                        unitName.setText("Btu/hr\u2022ft\u2022\u00b0F");
                    }

                    bottomSheetDialog.show();
                }
                break;
            default:
                // showMatDeleteDialog
                SQLiteDatabase db = this.activity.dbHelper.getWritableDatabase();
                int deletedRows = db.delete("materials", "_id = ?", new String[]{String.valueOf(this.material.id)});
                db.close();
                // A failed delete shows a toast and keeps the list as it is.
                if (deletedRows > 0) {
                    this.activity.adapter.setItems(this.activity.loadMaterials());
                } else {
                    Toast.makeText(this.activity, "Failed to delete material", 0).show();
                }
        }
    }
}
