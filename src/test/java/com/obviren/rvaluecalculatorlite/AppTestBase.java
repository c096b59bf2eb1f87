/*
 * Shared helpers for Robolectric UI tests. launch builds and sets up MainActivity, and each action
 * helper clicks a view or dialog button and then idles the main looper, so posted work and new
 * dialogs appear before the next step. Dialog helpers always act on the latest dialog ShadowDialog
 * recorded, so a test must open the dialog it means to use just before calling them. newComponent,
 * addLayer and addAir chain these steps in the order the screens present them.
 */
package com.obviren.rvaluecalculatorlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppSettings;

/**
 * Drives the app as a user would: launches MainActivity on a fresh install and works its dialogs.
 * The app's statics outlive a test in Robolectric, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set by launch; they stay null until a test calls it, so every helper that uses main needs
     * launch first.
     */
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;

    @Before
    public void freshState() {
        AppSettings.projectName = "";
        AppSettings.unitSystem = "Metric";
        AppSettings.factor = 0.0;
        // entries is cleared in place rather than replaced, so any reference already held to it
        // sees the empty state.
        AppSettings.entries.clear();
    }

    protected MainActivity launch() {
        // setup() drives the activity through create, start, resume and visible; idle then runs
        // whatever those posted, such as the start sheet.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    protected static AlertDialog alert() {
        // Throws ClassCastException when the latest dialog is a bottom sheet rather than an
        // AlertDialog.
        return (AlertDialog) latest();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void press(int which) {
        // which is one of the DialogInterface.BUTTON_ constants. getButton gives null for a button
        // the dialog lacks, and the click then throws NullPointerException.
        alert().getButton(which).performClick();
        idle();
    }

    protected static void pickItem(int position) {
        // A null view with position as both position and id is enough, since the dialog's item
        // listener only needs the index.
        alert().getListView().performItemClick(null, position, position);
        idle();
    }

    /**
     * Works for any id that resolves to an EditText, including thicknessLayout, which the tests
     * treat as the field itself.
     */
    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    protected static String message() {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** The navigation button of a toolbar. */
    protected static View navigationButton(Toolbar toolbar) {
        // Returns the first ImageButton child, the kind of view Toolbar uses for its navigation
        // icon; null when the toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /** Stores Imperial as the unit, as the unit dialog does, and shows the list again. */
    protected void imperial() {
        // apply() writes to disk later but updates the in-memory preferences at once, so
        // loadPreferences reads Imperial straight away.
        main.getSharedPreferences("app_preferences", 0).edit().putString("unit", "Imperial").apply();
        main.loadPreferences();
        main.updateUnitHeader();
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Makes and opens a component through the toolbar menu. */
    protected void newComponent(String name) {
        // performIdentifierAction runs the menu item as if the user had chosen it; idle lets the
        // name dialog show.
        main.toolbar.getMenu().performIdentifierAction(R.id.action_new_component, 0);
        idle();
        type(alert(), R.id.edit_component, name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Adds a material layer through the Add button, thickness in the current unit. */
    protected void addLayer(String material, String thickness) {
        click(main.findViewById(R.id.add_button));
        // Item 0 of the add choice list opens the material dialog; item 1 opens the air list, as
        // addAir uses.
        pickItem(0);
        AlertDialog dialog = alert();
        ((TextInputLayout) dialog.findViewById(R.id.materialInputLayout)).getEditText().setText(material);
        // The thickness field is typed into directly, while the material field is reached through
        // its TextInputLayout.
        type(dialog, R.id.thicknessLayout, thickness);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Adds the air layer at position of the air list, confirming with Yes. */
    protected void addAir(int position) {
        click(main.findViewById(R.id.add_button));
        pickItem(1);
        // Tapping the air row opens a Yes/No confirmation, which BUTTON_POSITIVE then accepts.
        click(airRow(position));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The row view of the air list sheet that is open, bound by its adapter. */
    protected static View airRow(int position) {
        RecyclerView list = latest().findViewById(R.id.recyclerView);
        return bind(list, position).itemView;
    }

    protected static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder outside the list's own layout, so a row can be read even if
        // it was never laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The texts of component row position: name, thickness, unit, R, R unit. */
    protected String[] row(int position) {
        View view = bind(main.findViewById(R.id.recyclerView), position).itemView;
        // The order of the ids fixes the order of the returned texts, which the tests compare as
        // arrays.
        int[] ids = {R.id.component_name, R.id.component_thickness, R.id.unit_material,
                R.id.component_k_value, R.id.component_note};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    protected int rowCount() {
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Taps the option icon of component row position and picks Edit (0) or Delete (1). */
    protected void rowOption(int position, int choice) {
        // A freshly bound holder is used, so its option icon carries the same listener the adapter
        // attaches on screen.
        View view = bind(main.findViewById(R.id.recyclerView), position).itemView;
        click(view.findViewById(R.id.option));
        pickItem(choice);
    }
}
