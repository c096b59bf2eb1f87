/*
 * Handles three buttons on the materials screen, chosen by kind: 0 goes back, 1 opens a bottom
 * sheet form for adding a material, and any other value asks whether to reset material data to
 * defaults. The form's save button goes to MaterialAddClickListener and its cancel button only
 * dismisses the sheet.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import java.util.Objects;

import dialog.DialogBuilder;

public final class MaterialMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialActivity activity;

    public MaterialMenuClickListener(MaterialActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // goBack
                this.activity.onBackPressed();
                break;
            case 1:
                // sheetDialog
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                // Inflated with no parent because the bottom sheet becomes its container through
                // setContentView.
                View dialogView = this.activity.getLayoutInflater().inflate(2131492918, null);
                bottomSheetDialog.setContentView(dialogView);
                View saveButton = dialogView.findViewById(2131296362);
                View cancelButton = dialogView.findViewById(2131296363);
                ((MaterialButton) saveButton).setOnClickListener(new MaterialAddClickListener(dialogView, this.activity, bottomSheetDialog));
                ((MaterialButton) cancelButton).setOnClickListener(new DismissDialogClickListener(bottomSheetDialog, 0));
                TextView unitName = dialogView.findViewById(2131296787);
                // Any value other than exactly "Metric" shows the imperial label;
                // MaterialAddClickListener converts the input on save.
                if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                    unitName.setText("W/m\u2022K");
                } else {
                    unitName.setText("Btu/h\u2022ft\u2022\u00b0F");
                }

                // The sheet opens empty; MaterialOptionsClickListener fills this same layout for
                // editing.
                bottomSheetDialog.show();
                break;
            default:
                // showDialog
                DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
                dialogBuilder.setTitle("Set To Default");
                dialogBuilder.setMessage("Are you sure you want to set material data to default?");
                // The reset itself happens in DialogActionListener with kind 6, only after Yes is
                // pressed.
                dialogBuilder.setPositiveButton("Yes", new DialogActionListener(this.activity, 6));
                dialogBuilder.setNegativeButton(new DismissListener(8));
                dialogBuilder.show();
        }
    }
}
