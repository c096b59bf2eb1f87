/*
 * Each test starts from launch(), which leaves the start sheet showing, then works one job end to
 * end through the AppTestBase helpers. It checks the toolbar title, row texts, totals, toasts and
 * which dialog shows last. The expected numbers follow from the k values, e.g. 100 mm of mineral
 * wool gives R 2.500, so its k is 0.04 W/m•K, and U is 1 / 2.500 = 0.400.
 */
package com.obviren.rvaluecalculatorlite;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.AppSettings;

/** Each job of the component screen, from MainActivity as a user works it. */
public class ComponentJobsTest extends AppTestBase {

    @Test
    public void newComponentFromTheStartSheet() {
        launch();
        // Right after launch the start sheet is the latest dialog, so its New button is reached
        // through latest().
        click(latest().findViewById(R.id.buttonNewProject));
        type(alert(), R.id.edit_component, "Wall A");
        press(BUTTON_POSITIVE);
        assertEquals("Wall A", main.toolbar.getTitle().toString());
        // Confirming sets both the toolbar title and the static projectName.
        assertEquals("Wall A", AppSettings.projectName);
    }

    @Test
    public void emptyNameWithNoComponentShowsTheSheetAgain() {
        launch();
        click(latest().findViewById(R.id.buttonNewProject));
        // Pressing with the name still empty shows a toast and reopens the start sheet, which
        // becomes the latest dialog again.
        press(BUTTON_POSITIVE);
        assertEquals("Component name should not empty", ShadowToast.getTextOfLatestToast());
        assertTrue(latest() instanceof BottomSheetDialog);
        assertTrue(latest().isShowing());
    }

    @Test
    public void openComponentSuggestsSavedNames() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        // Only Wall A has a layer; Roof is made but left empty.
        newComponent("Roof");
        main.toolbar.getMenu().performIdentifierAction(R.id.action_open_component, 0);
        idle();
        AutoCompleteTextView field = alert().findViewById(R.id.componentNameEditText);
        ListAdapter suggestions = field.getAdapter();
        // Only Wall A is suggested, so the list comes from stored rows, not from every name made;
        // the open Roof with no rows is absent.
        assertEquals(1, suggestions.getCount());
        assertEquals("Wall A", suggestions.getItem(0));

        field.setText("Wall A");
        press(BUTTON_POSITIVE);
        assertEquals("Wall A", main.toolbar.getTitle().toString());
        // Opening Wall A from the Roof screen loads its single layer.
        assertEquals(1, rowCount());
    }

    @Test
    public void emptyChoiceAsksForAComponent() {
        launch();
        click(latest().findViewById(R.id.buttonOpenProject));
        // With nothing chosen the dialog refuses, toasts, and the start sheet is shown again.
        press(BUTTON_POSITIVE);
        assertEquals("Please choose a component", ShadowToast.getTextOfLatestToast());
        assertTrue(latest() instanceof BottomSheetDialog);
    }

    @Test
    public void addMaterialLayerShowsItsRowAndTheTotals() {
        launch();
        newComponent("Wall A");
        click(main.findViewById(R.id.add_button));
        pickItem(0);
        assertEquals("Add Materials", ((TextView) alert().findViewById(R.id.material_name)).getText().toString());
        // The material dialog shows mm. while the unit is Metric.
        assertEquals("mm.", ((TextView) alert().findViewById(R.id.unit_material)).getText().toString());
        ((TextInputLayout) alert().findViewById(R.id.materialInputLayout)).getEditText().setText("Mineral wool");
        type(alert(), R.id.thicknessLayout, "100");
        press(BUTTON_POSITIVE);

        // Thickness prints with two decimals and R with three: R = 0.1 m / 0.04 = 2.500 and U = 1
        // / 2.500 = 0.400.
        assertArrayEquals(new String[]{"Mineral wool", "100.00", "mm.", "2.500", "m²•K/W"}, row(0));
        assertEquals("2.500", text(R.id.totalR));
        assertEquals("0.400", text(R.id.totalU));
    }

    @Test
    public void addAirLayerAfterConfirming() {
        launch();
        newComponent("Wall A");
        click(main.findViewById(R.id.add_button));
        pickItem(1);
        // Row 0 of the air list is Air Film; tapping it asks before adding.
        click(airRow(0));
        assertEquals("Add Air Film to component Wall A?", message());
        press(BUTTON_POSITIVE);

        // An air row shows - for thickness and its fixed R of 0.130.
        assertArrayEquals(new String[]{"Air Film", "-", "mm.", "0.130", "m²•K/W"}, row(0));
        assertEquals("0.130", text(R.id.totalR));
    }

    @Test
    public void editMaterialLayerFromItsOptions() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        rowOption(0, 0);
        assertEquals("Edit Material", ((TextView) alert().findViewById(R.id.material_name)).getText().toString());
        EditText name = ((TextInputLayout) alert().findViewById(R.id.materialInputLayout)).getEditText();
        assertEquals("Brick", name.getText().toString());
        EditText thickness = alert().findViewById(R.id.thicknessLayout);
        // The prefilled thickness is the float's default string, 100.0, not the two-decimal row
        // format.
        assertEquals("100.0", thickness.getText().toString());
        thickness.setText("200");
        press(BUTTON_POSITIVE);

        // 0.2 m / k = 0.278, so brick's k is 0.72, the same 0.72 ComponentRulesTest uses.
        assertArrayEquals(new String[]{"Brick", "200.00", "mm.", "0.278", "m²•K/W"}, row(0));
        assertEquals(1, rowCount());
    }

    @Test
    public void editAirLayerPicksAnotherFromTheAirList() {
        launch();
        newComponent("Wall A");
        addAir(0);
        rowOption(0, 0);
        // Editing an air row opens the air list again instead of the material dialog. Row 4 is Air
        // Space, with R 0.180.
        click(airRow(4));
        assertEquals("Update Air Space to component Wall A?", message());
        press(BUTTON_POSITIVE);

        // The row is replaced in place rather than a second one added.
        assertEquals(1, rowCount());
        assertEquals("Air Space", row(0)[0]);
        assertEquals("0.180", row(0)[3]);
    }

    @Test
    public void deleteLayerAfterConfirming() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        addLayer("Mineral wool", "100");
        // Row 0 is Brick, so after the delete the total is mineral wool's 2.500 alone.
        rowOption(0, 1);
        assertEquals("Are you sure you want to delete this material?", message());
        press(BUTTON_POSITIVE);

        assertEquals(1, rowCount());
        assertEquals("Mineral wool", row(0)[0]);
        assertEquals("2.500", text(R.id.totalR));
    }

    @Test
    public void tappingTheTitleRenamesAllRows() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        addAir(0);
        // A tap on the toolbar itself opens the rename dialog, prefilled with the current name.
        click(main.toolbar);
        EditText name = alert().findViewById(R.id.componentNameEditText);
        assertEquals("Wall A", name.getText().toString());
        name.setText("Wall B");
        press(BUTTON_POSITIVE);

        assertEquals("Wall B", main.toolbar.getTitle().toString());
        assertEquals(2, rowCount());
        // Both the material and the air row move to the new name, and none stay under Wall A.
        assertEquals(2, main.loadComponents("Wall B").size());
        assertEquals(0, main.loadComponents("Wall A").size());
    }

    @Test
    public void deleteComponentFromTheMenu() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        main.toolbar.getMenu().performIdentifierAction(R.id.action_delete_component, 0);
        idle();
        // This confirms the delete. Afterwards no component is open, the list is empty, and the
        // start sheet shows again.
        press(BUTTON_POSITIVE);

        assertEquals("", AppSettings.projectName);
        assertEquals("", main.toolbar.getTitle().toString());
        assertEquals(0, rowCount());
        assertEquals(0, main.loadComponents("Wall A").size());
        assertTrue(latest() instanceof BottomSheetDialog);
        assertTrue(latest().isShowing());
    }

    @Test
    public void unitFromTheDrawerShowsEveryValueAgain() {
        launch();
        newComponent("Wall A");
        addLayer("Mineral wool", "100");
        NavigationView nav = main.findViewById(R.id.navView);
        // The unit label is the action view of the unit menu item in the drawer.
        TextView unitLabel = (TextView) nav.getMenu().findItem(R.id.unit).getActionView();
        assertEquals("Metric", unitLabel.getText().toString());

        nav.getMenu().performIdentifierAction(R.id.unit, 0);
        idle();
        AutoCompleteTextView field = alert().findViewById(R.id.unit_editText);
        assertEquals("Metric", field.getText().toString());
        field.setText("Imperial");
        press(BUTTON_POSITIVE);

        assertEquals("Imperial", unitLabel.getText().toString());
        assertEquals("Imperial", main.getSharedPreferences("app_preferences", 0).getString("unit", null));
        // 100 mm / 25.4 = 3.94 inch, and R shows as 2.5 × 5.67 = 14.175 in hr•ft²•°F/Btu.
        assertArrayEquals(new String[]{"Mineral wool", "3.94", "inch", "14.175", "hr•ft²•°F/Btu"}, row(0));
        assertEquals("14.175", text(R.id.totalR));
        assertEquals("Btu/hr•ft²•°F", text(R.id.uUnit));

        nav.getMenu().performIdentifierAction(R.id.unit, 0);
        idle();
        ((EditText) alert().findViewById(R.id.unit_editText)).setText("Metric");
        press(BUTTON_POSITIVE);
        // Switching back gives 2.500 again, so the shown value is worked out afresh from the same
        // stored row.
        assertEquals("2.500", text(R.id.totalR));
    }

    @Test
    public void navigationIconOpensTheDrawer() {
        launch();
        DrawerLayout drawer = main.findViewById(R.id.main);
        click(navigationButton(main.toolbar));
        // The drawer opens with an animation. idleFor lets a second of looper time pass and
        // computeScroll advances the drawer's settling, so isDrawerOpen sees the finished state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
