/*
 * Checks the arithmetic and guards behind the component screen. A layer's R is its thickness in
 * metres over k, an air layer adds a fixed R, and U is 1 over the summed R. Imperial shows R ×
 * 5.67 and thickness at 25.4 mm per inch, and empty, zero or non-numeric input adds no row.
 */
package com.obviren.rvaluecalculatorlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import java.util.Locale;

import db.MaterialDbHelper;

/** The rules the component jobs rest on: units, air R, a k of 0, the checks on empty input. */
public class ComponentRulesTest extends AppTestBase {

    @Test
    public void totalIsTheSumOfLayersAndUItsInverse() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        addLayer("Mineral wool", "100");
        addAir(0);
        // 0.1 / 0.72 + 0.1 / 0.04 + 0.13
        assertEquals("2.769", text(R.id.totalR));
        // 0.1389 + 2.5 + 0.13 = 2.769, and U = 1 / 2.769 = 0.361.
        assertEquals("0.361", text(R.id.totalU));
    }

    @Test
    public void imperialThicknessIsEnteredInInchesAndStoredInMillimetres() {
        launch();
        newComponent("Wall A");
        imperial();
        addLayer("Mineral wool", "2");
        // This reads the stored row directly: 2 inch × 25.4 = 50.8 mm, kept in millimetres
        // whatever unit was typed.
        try (Cursor cursor = main.dbHelper.getReadableDatabase()
                .rawQuery("SELECT thickness FROM components", null)) {
            cursor.moveToFirst();
            assertEquals(50.8, cursor.getDouble(0), 1e-4);
        }
        // 0.0508 / 0.04 * 5.67
        assertArrayEquals(new String[]{"Mineral wool", "2.00", "inch", "7.201", "hr•ft²•°F/Btu"}, row(0));
    }

    @Test
    public void airRIgnoresThicknessAndScalesInImperial() {
        launch();
        newComponent("Wall A");
        addAir(0);
        assertEquals(0.1f, main.loadComponents("Wall A").get(0).thickness, 1e-6);
        imperial();
        // 0.13 × 5.67 = 0.737: the air R is scaled like any R, but thickness plays no part.
        assertEquals("0.737", row(0)[3]);
        assertEquals("0.737", text(R.id.totalR));
    }

    @Test
    public void materialWithKOfZeroAddsNothing() {
        launch();
        ContentValues values = new ContentValues();
        values.put("material_name", "Void");
        values.put("material_k_value", 0f);
        // The material is written straight into the library, since the add-material sheet refuses
        // a zero value.
        new MaterialDbHelper(main).getWritableDatabase().insert("materials", null, values);
        newComponent("Wall A");
        addLayer("Void", "100");
        addLayer("Mineral wool", "100");
        // A k of 0 gives R 0.000 rather than an error, and the total is mineral wool's alone.
        assertEquals("0.000", row(0)[3]);
        assertEquals("2.500", text(R.id.totalR));
    }

    @Test
    public void emptyOrZeroFieldsAddNoLayer() {
        launch();
        // This runs before any component exists; the final check shows nothing was stored under
        // the empty name.
        addLayer("Brick", "100");
        newComponent("Wall A");
        addLayer("Brick", "");
        addLayer("", "100");
        addLayer("Brick", "0");
        assertEquals(0, rowCount());
        assertEquals(0, main.loadComponents("").size());
    }

    @Test
    public void thicknessThatIsNotANumberIsRejectedLikeZero() {
        launch();
        newComponent("Wall A");
        // "." is not a number, so parseOrZero makes it 0 and it is refused both when adding and
        // when editing, leaving 100.00.
        addLayer("Brick", ".");
        assertEquals(0, rowCount());
        addLayer("Brick", "100");
        rowOption(0, 0);
        type(alert(), R.id.thicknessLayout, ".");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("100.00", row(0)[1]);
    }

    @Test
    public void imperialLayerEditKeepsItsPrefilledThicknessUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as its decimal separator. The prefilled 2.00 must still
        // use a dot and parse back to 50.8 mm when the edit is confirmed.
        Locale.setDefault(Locale.GERMANY);
        try {
            launch();
            newComponent("Wall A");
            imperial();
            addLayer("Mineral wool", "2");
            rowOption(0, 0);
            assertEquals("2.00", ((EditText) alert().findViewById(R.id.thicknessLayout)).getText().toString());
            ((TextInputLayout) alert().findViewById(R.id.materialInputLayout)).getEditText().setText("Brick");
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Brick", row(0)[0]);
            assertEquals(50.8f, main.loadComponents("Wall A").get(0).thickness, 1e-4);
        } finally {
            // The default locale is JVM-wide, so it is restored even on failure to keep later
            // tests unaffected.
            Locale.setDefault(locale);
        }
    }
}
