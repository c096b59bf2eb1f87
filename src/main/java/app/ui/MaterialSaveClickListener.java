/*
 * Reads the name and conductivity from the material form and converts an imperial value to metric
 * when needed. It then asks the activity to update this material's row, and the sheet is dismissed
 * in every case.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import java.util.Objects;

import checks.ValueChecks;

import model.Material;

/**
 * Update counterpart of MaterialAddClickListener: same fields, but it writes to this
 * material's id.
 */
public final class MaterialSaveClickListener implements View.OnClickListener {
    public final View view;
    public final MaterialActivity activity;
    public final Material material;
    public final BottomSheetDialog dialog;

    public MaterialSaveClickListener(
            View view,
            MaterialActivity activity,
            Material material,
            BottomSheetDialog dialog
    ) {
        this.view = view;
        this.activity = activity;
        this.material = material;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        View view2 = this.view;
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        Editable text = ((TextInputEditText) view2.findViewById(2131296453)).getText();
        String name = String.valueOf(text);
        text = ((TextInputEditText) view2.findViewById(2131296452)).getText();
        String value = String.valueOf(text);
        // Same rule as adding: both fields must be non-empty and the value non-zero; non-numeric
        // text counts as zero.
        if (!Objects.equals(name, "")
                && !Objects.equals(value, "")
                && !(ValueChecks.parseOrZero(value) == 0.0F)) {
            if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                float conductivity = Float.parseFloat(value);
                // Argument order is conductivity, id, then name.
                this.activity.updateMaterial(conductivity, this.material.id, name);
            } else {
                // Imperial input is multiplied by 1.73, so 0.1 becomes 0.173 W/m•K before it is
                // stored.
                float conductivity = (float) ((double) Float.parseFloat(value) * 1.73);
                this.activity.updateMaterial(conductivity, this.material.id, name);
            }
        }

        // Dismissed even when the input was rejected, so invalid entries are discarded without a
        // message.
        this.dialog.dismiss();
    }
}
