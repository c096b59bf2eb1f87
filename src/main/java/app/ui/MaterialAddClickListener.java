/*
 * Handles the confirm tap of the add-material sheet. It reads two text fields from the sheet's
 * view and checks them with ValueChecks.parseOrZero. It converts the value when the unit is not
 * Metric, passes the name and conductivity to MaterialActivity.insertMaterial, and closes the
 * sheet. The unit comes from the shared static AppSettings.unitSystem, so that must be set before
 * the tap.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import java.util.Objects;

import checks.ValueChecks;


public final class MaterialAddClickListener implements View.OnClickListener {
    /**
     * This is the inflated sheet layout that holds both fields; findViewById runs on it, not on
     * the activity.
     */
    public final View view;
    public final MaterialActivity activity;
    public final BottomSheetDialog dialog;

    public MaterialAddClickListener(View view, MaterialActivity activity, BottomSheetDialog dialog) {
        this.view = view;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        // Reads the name and value fields of the add-material sheet and stores the material in
        // metric units.
        View view2 = this.view;
        Editable text = ((TextInputEditText) view2.findViewById(2131296453)).getText();
        String name = String.valueOf(text);
        text = ((TextInputEditText) view2.findViewById(2131296452)).getText();
        String value = String.valueOf(text);
        // Saves only when both fields are non-empty and the value is not zero; non-numeric text
        // counts as zero.
        if (!Objects.equals(name, "")
                && !Objects.equals(value, "")
                && !(ValueChecks.parseOrZero(value) == 0.0F)) {
            // Any unit string other than exactly "Metric", null included, takes the converting
            // branch.
            if (Objects.equals(AppSettings.unitSystem, "Metric")) {
                // This cannot throw here: parseOrZero already returned non-zero for the same text,
                // so the text parses.
                float conductivity = Float.parseFloat(value);
                this.activity.insertMaterial(name, conductivity);
            } else {
                // Imperial input is multiplied by 1.73 before storage, e.g. 0.5 becomes 0.865.
                float conductivity = (float) ((double) Float.parseFloat(value) * 1.73);
                this.activity.insertMaterial(name, conductivity);
            }
        }

        // Runs whether or not anything was saved.
        this.dialog.dismiss();
    }
}
