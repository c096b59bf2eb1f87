/*
 * Checks a first launch and a second one. The first fills the material table with 20 rows and the
 * air table with 7, and opens a bottom sheet with new-project and open-project buttons that Back
 * cannot close. The second launch leaves the 20 materials as they are and finds the first_start
 * preference set to false.
 */
package com.obviren.rvaluecalculatorlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import db.AirDbHelper;
import db.MaterialDbHelper;

public class FirstStartTest extends AppTestBase {

    private static int count(SQLiteDatabase db, String table) {
        // COUNT(*) always returns exactly one row, so moveToFirst needs no check. The table name
        // is concatenated because SQL parameters cannot bind identifiers. Try-with-resources
        // closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void freshInstallFillsTablesAndShowsTheStartSheet() {
        launch();
        assertEquals(20, count(new MaterialDbHelper(main).getReadableDatabase(), "materials"));
        assertEquals(7, count(new AirDbHelper(main, "air.db", null, 1).getReadableDatabase(), "air"));

        Dialog sheet = latest();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // The assertion after this is what shows the sheet was made non-cancelable: Back leaves it
        // showing.
        sheet.onBackPressed();
        assertTrue("the start sheet is not cancelable", sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.buttonNewProject).isShown());
        assertTrue(sheet.findViewById(R.id.buttonOpenProject).isShown());
    }

    @Test
    public void secondStartImportsNothingAgain() {
        launch();
        // Clears the dialogs recorded by the first launch so that they cannot be taken for dialogs
        // of the second run.
        ShadowDialog.reset();
        MainActivity again = launch();
        assertEquals(20, count(new MaterialDbHelper(again).getReadableDatabase(), "materials"));
        assertFalse(again.getSharedPreferences("app_preferences", 0).getBoolean("first_start", true));
    }
}
