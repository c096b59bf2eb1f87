/*
 * Drives the material library screen the way a user reaches it, through the drawer and the row
 * menus: listing, adding, editing, deleting, resetting to the bundled CSV, and the imperial
 * factor. Each test fires the drawer item on main and builds MaterialActivity from the intent main
 * started. It then reads rows by binding the adapter position that matches a name. The sheet
 * helpers type into the latest dialog and tap its add button, so every call acts on whichever
 * sheet was opened last. One test goes back to main to see how a layer whose material was deleted
 * is shown.
 */
package com.obviren.rvaluecalculatorlite;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Material;

/** The material library, opened from the drawer as a user does. */
public class MaterialLibraryTest extends AppTestBase {
    /**
     * Set by openLibrary and null until then, so every row and item helper below needs openLibrary
     * called first.
     */
    private MaterialActivity library;

    private void openLibrary() {
        // Reuses a main the test has already launched, so units switched or layers added before
        // opening the library stay in place.
        if (main == null) {
            launch();
        }
        NavigationView nav = main.findViewById(R.id.navView);
        nav.getMenu().performIdentifierAction(R.id.materials, 0);
        idle();
        // Under Robolectric the drawer item only records the intent. The activity is built from
        // that same intent, so it gets whatever main put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MaterialActivity.class.getName(), intent.getComponent().getClassName());
        library = Robolectric.buildActivity(MaterialActivity.class, intent).setup().get();
        idle();
    }

    private List<Material> items() {
        @SuppressWarnings("unchecked")
        List<Material> items = library.adapter.items;
        return items;
    }

    /**
     * Linear search by exact, case-sensitive name. The first match wins if names repeat, and an
     * absent name gives -1, which the delete and reset tests assert on.
     */
    private int indexOf(String name) {
        for (int i = 0; i < items().size(); i++) {
            if (items().get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private View row(String name) {
        // A name not in the list passes -1 as the position to bind.
        return bind(library.recyclerView, indexOf(name)).itemView;
    }

    private String[] texts(String name) {
        // Returns name, k and unit as the row shows them, e.g. {"Brick", "0.720", "W/m•K"}; the
        // list formats k with three decimals.
        View row = row(name);
        return new String[]{
                ((TextView) row.findViewById(R.id.text_material_name)).getText().toString(),
                ((TextView) row.findViewById(R.id.text_k_value)).getText().toString(),
                ((TextView) row.findViewById(R.id.text_unit)).getText().toString()};
    }

    /** Fills the open material sheet and taps its Add / Update button. */
    private Dialog saveSheet(String name, String k) {
        // Types both fields before the tap. Empty, zero or "." values here are how
        // emptyOrZeroInputSavesNothing checks that nothing gets saved.
        Dialog sheet = latest();
        type(sheet, R.id.edit_material_name, name);
        type(sheet, R.id.edit_k_value, k);
        click(sheet.findViewById(R.id.add_button));
        return sheet;
    }

    private void option(String name, int choice) {
        // Opens the row's option menu and picks by index; in these tests 0 edits and 1 deletes.
        click(row(name).findViewById(R.id.option));
        pickItem(choice);
    }

    private List<String> bundledNames() throws IOException {
        List<String> names = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                main.getResources().openRawResource(R.raw.material)))) {
            // Skips the CSV header line. Each further line yields the text before its first comma
            // as a name, in file order.
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                names.add(line.split(",")[0]);
            }
        }
        return names;
    }

    @Test
    public void listShowsTheLibraryInMetric() {
        openLibrary();
        // 20 is the number of material rows a fresh install puts in the table.
        assertEquals(20, library.adapter.getItemCount());
        assertArrayEquals(new String[]{"Brick", "0.720", "W/m•K"}, texts("Brick"));
    }

    @Test
    public void addMaterialFromTheSheet() {
        openLibrary();
        click(library.findViewById(R.id.add_button));
        Dialog sheet = saveSheet("Cork board", "0.043");
        // A valid save closes the sheet, and the list grows from 20 to 21.
        assertFalse(sheet.isShowing());
        assertEquals(21, items().size());
        assertArrayEquals(new String[]{"Cork board", "0.043", "W/m•K"}, texts("Cork board"));
    }

    @Test
    public void editMaterialInTheSheetPrefilled() {
        openLibrary();
        option("Brick", 0);
        Dialog sheet = latest();
        assertEquals("Edit Material", ((TextView) sheet.findViewById(R.id.material_name)).getText().toString());
        assertEquals("Update", ((Button) sheet.findViewById(R.id.add_button)).getText().toString());
        assertEquals("Brick", ((TextView) sheet.findViewById(R.id.edit_material_name)).getText().toString());
        // The edit field holds the stored 0.72 without the list's three-decimal format, so field
        // and row text differ.
        assertEquals("0.72", ((TextView) sheet.findViewById(R.id.edit_k_value)).getText().toString());
        // Saving under the same name with a new k updates in place: the count stays 20 and the row
        // shows 0.750.
        saveSheet("Brick", "0.75");
        assertEquals(20, items().size());
        assertEquals("0.750", texts("Brick")[1]);
    }

    @Test
    public void deleteMaterialAfterConfirming() {
        openLibrary();
        option("Brick", 1);
        assertEquals("Are you sure you want to delete this material?", message());
        press(BUTTON_POSITIVE);
        assertEquals(19, items().size());
        assertEquals(-1, indexOf("Brick"));
    }

    @Test
    public void resetToDefaultReplacesEdits() throws IOException {
        openLibrary();
        // Three kinds of change come before the reset: an edited k, an added material and a
        // deleted one (Glass).
        option("Brick", 0);
        saveSheet("Brick", "0.9");
        click(library.findViewById(R.id.add_button));
        saveSheet("Cork board", "0.043");
        option("Glass", 1);
        press(BUTTON_POSITIVE);

        click(library.findViewById(R.id.default_button));
        assertEquals("Are you sure you want to set material data to default?", message());
        press(BUTTON_POSITIVE);
        List<String> names = new ArrayList<>();
        for (Material material : items()) {
            names.add(material.name);
        }
        // After the reset the names must match the bundled CSV in order. Brick's k is back to
        // 0.72, so the edit to 0.9 is gone.
        assertEquals(bundledNames(), names);
        assertEquals(0.72f, items().get(indexOf("Brick")).conductivity, 1e-6);
    }

    @Test
    public void backShowsALayerOfADeletedMaterialInRed() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        addLayer("Mineral wool", "100");
        // Pauses and stops main as if the library covered it, so the later restart and resume take
        // main's return path.
        mainController.pause().stop();
        openLibrary();
        option("Brick", 1);
        press(BUTTON_POSITIVE);

        click(navigationButton(library.toolbar));
        assertTrue(library.isFinishing());
        mainController.restart().start().resume();
        idle();

        View brick = bind(main.findViewById(R.id.recyclerView), 0).itemView;
        // The deleted material's layer turns red. totalR 2.500 is mineral wool alone; brick's 0.1
        // / 0.72 = 0.139 is no longer added.
        assertEquals(Color.RED, ((TextView) brick.findViewById(R.id.component_name)).getCurrentTextColor());
        assertEquals("2.500", text(R.id.totalR));
    }

    @Test
    public void imperialShowsAndStoresKWithTheFactor() {
        launch();
        imperial();
        openLibrary();
        // 0.72 / 1.73
        assertArrayEquals(new String[]{"Brick", "0.416", "Btu/hr•ft•°F"}, texts("Brick"));
        click(library.findViewById(R.id.add_button));
        saveSheet("Cork board", "0.025");
        // Imperial input is multiplied by 1.73 before it is stored, so 0.025 is kept as about
        // 0.04325.
        assertEquals(0.025f * 1.73f, items().get(indexOf("Cork board")).conductivity, 1e-5);
        option("Brick", 0);
        // The edit field shows four decimals, while the list shows three: 0.72 / 1.73 = 0.41618
        // becomes 0.4162 here and 0.416 in the row.
        assertEquals("0.4162", ((TextView) latest().findViewById(R.id.edit_k_value)).getText().toString());
    }

    @Test
    public void imperialEditKeepsItsPrefilledKUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // German formatting uses a decimal comma, yet the prefilled k must still parse on save.
        // The finally block restores the old default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            launch();
            imperial();
            openLibrary();
            option("Brick", 0);
            Dialog sheet = latest();
            type(sheet, R.id.edit_material_name, "Clay brick");
            // Only the name changes, so the prefilled 0.4162 is saved back and stored as 0.4162 ×
            // 1.73 ≈ 0.7200, within 1e-4. The rename also removes "Brick".
            click(sheet.findViewById(R.id.add_button));
            assertEquals(-1, indexOf("Brick"));
            assertEquals(0.4162f * 1.73f, items().get(indexOf("Clay brick")).conductivity, 1e-4);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void emptyOrZeroInputSavesNothing() {
        openLibrary();
        click(library.findViewById(R.id.add_button));
        Dialog sheet = saveSheet("", "0.04");
        // An empty name saves nothing, yet the sheet still closes, so each later case opens a
        // fresh sheet first.
        assertFalse(sheet.isShowing());
        click(library.findViewById(R.id.add_button));
        saveSheet("Cork board", "");
        click(library.findViewById(R.id.add_button));
        saveSheet("Cork board", "0");
        click(library.findViewById(R.id.add_button));
        saveSheet("Cork board", ".");
        // The edit path must reject zero and "." too, which leaves Brick at 0.720.
        option("Brick", 0);
        saveSheet("Brick", "0");
        option("Brick", 0);
        saveSheet("Brick", ".");
        assertEquals(20, items().size());
        assertEquals(-1, indexOf("Cork board"));
        assertEquals("0.720", texts("Brick")[1]);
    }
}
