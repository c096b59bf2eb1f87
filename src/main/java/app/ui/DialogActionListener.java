/*
 * Handles list picks and button presses of dialogs on the main and material screens, choosing the
 * action by the id given at construction. Ids 0 to 5 cast the host to MainActivity: 0 deletes the
 * open component, 1, 3 and 5 cancel the dialog and reopen the choice dialog when no component is
 * open, 2 handles the add-options list, and 4 views a market details URI. Any other id casts the
 * host to MaterialActivity, replaces the materials table with rows from a bundled raw CSV
 * resource, and reloads the list. Any Throwable, including checked I/O exceptions, leaves onClick
 * unchanged through rethrow.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.MaterialActivity;
import com.obviren.rvaluecalculatorlite.R;

import dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int id;
    /**
     * Holds either screen. Each branch casts it to the type it needs, so a host of the wrong type
     * for its id throws ClassCastException on click.
     */
    public final AppCompatActivity host;

    public DialogActionListener(AppCompatActivity host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            switch (this.id) {
                case 0: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Deletion applies only while a component is open; with an empty project name
                    // the click does nothing.
                    if (!Intrinsics.areEqual(AppState.projectName, "")) {
                        String componentName = AppState.projectName;
                        SQLiteOpenHelper dbHelper = activity.dbHelper;
                        if (dbHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                            throw null;
                        }
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        Intrinsics.checkNotNullExpressionValue(writableDatabase, "getWritableDatabase(...)");
                        // Removes every row in the components table stored under the open name.
                        // delete returns the number of rows removed, so 0 means nothing matched,
                        // and a toast says so.
                        if (writableDatabase.delete("components", "component_name = ?", new String[]{componentName}) > 0) {
                            MaterialAdapter componentAdapter = activity.adapter;
                            if (componentAdapter != null) {
                                // Reloads before the name is cleared below, using the name whose
                                // rows were just removed.
                                componentAdapter.setItems(activity.loadComponents(AppState.projectName));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Toast.makeText(activity, "No component found", 0).show();
                        }
                        // Whether or not any rows were deleted, the component is closed: the name
                        // is cleared, the toolbar title is emptied and the choice dialog is shown
                        // so another component can be picked or created.
                        AppState.projectName = "";
                        Toolbar toolbar = activity.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle("");
                        }
                        activity.showChoiceDialog();
                        return;
                    }
                    return;
                }
                case 1: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The dialog is cancelled first. The toolbar is reset and the choice dialog
                    // shown again only when no component is open.
                    dialogInterface.cancel();
                    if (Intrinsics.areEqual(AppState.projectName, "")) {
                        Toolbar toolbar = activity.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(AppState.projectName);
                        }
                        activity.showChoiceDialog();
                        return;
                    }
                    return;
                }
                case 2: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // which is the tapped row of the Options list built in ActionClickListener: 0
                    // is Add Material, 1 is Add Air Film or Air Space, and any other value is
                    // ignored.
                    if (which != 0) {
                        if (which == 1) {
                            View addAirComponent = LayoutInflater.from(activity).inflate(R.layout.create_project_stl, (ViewGroup) null);
                            // The bottom sheet lists the layers from loadAirLayers. A tapped row's
                            // name goes to AddComponentAction, which is also given the sheet.
                            BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                            View listView = addAirComponent.findViewById(R.id.recyclerView);
                            Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
                            RecyclerView recyclerView = (RecyclerView) listView;
                            sheetDialog.setContentView(addAirComponent);
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            recyclerView.setAdapter(new AirAdapter(activity.loadAirLayers(), new AddComponentAction(activity, sheetDialog)));
                            sheetDialog.show();
                            return;
                        }
                        return;
                    }
                    View addMaterial = LayoutInflater.from(activity).inflate(R.layout.material_entry, (ViewGroup) null);
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.setView(addMaterial);
                    dialogBuilder.configure();
                    // The Add button goes to ComponentDialogListener id 3, whose default branch
                    // checks the name and thickness and inserts the layer. Cancel uses
                    // DismissListener id 3.
                    ComponentDialogListener componentDialogListener = new ComponentDialogListener(addMaterial, activity, 3);
                    dialogBuilder.setPositiveButton("Add", componentDialogListener);
                    dialogBuilder.setNegativeButton(new DismissListener(3));
                    dialogBuilder.show();
                    View titleView = addMaterial.findViewById(R.id.material_name);
                    Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                    TextView textView = (TextView) titleView;
                    View inputLayoutView = addMaterial.findViewById(R.id.materialInputLayout);
                    Intrinsics.checkNotNullExpressionValue(inputLayoutView, "findViewById(...)");
                    TextInputLayout textInputLayout = (TextInputLayout) inputLayoutView;
                    View unitView = addMaterial.findViewById(R.id.unit_material);
                    Intrinsics.checkNotNullExpressionValue(unitView, "findViewById(...)");
                    TextView unitText = (TextView) unitView;
                    // The unit label matches ComponentDialogListener's conversion: Metric input is
                    // taken as millimetres, and anything else as inches.
                    if (Intrinsics.areEqual(AppState.unitSystem, "Metric")) {
                        unitText.setText("mm.");
                    } else {
                        unitText.setText("inch");
                    }
                    textView.setText("Add Materials");
                    // Stored material names are offered as suggestions. The adapter is attached
                    // only if the input layout's edit text is an AutoCompleteTextView; otherwise
                    // the field stays a plain text field.
                    ArrayAdapter autoAdapter = new ArrayAdapter(activity, R.layout.dropdown_item, activity.loadMaterialNames());
                    EditText editText = textInputLayout.getEditText();
                    AutoCompleteTextView autoCompleteTextView = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
                    if (autoCompleteTextView != null) {
                        autoCompleteTextView.setAdapter(autoAdapter);
                        return;
                    }
                    return;
                }
                // Ids 3 and 5 behave the same way: they cancel the dialog, then reopen the choice
                // dialog if no component is open.
                case 3: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    dialogInterface.cancel();
                    if (Intrinsics.areEqual(AppState.projectName, "")) {
                        activity.showChoiceDialog();
                        return;
                    }
                    return;
                }
                case 4: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Views the parsed market URI. If no app can handle it,
                    // ActivityNotFoundException is caught and the click does nothing.
                    Uri parse = Uri.parse("market://details?id=com.example.fullversion");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                case 5: {
                    MainActivity activity = (MainActivity) this.host;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    dialogInterface.cancel();
                    if (Intrinsics.areEqual(AppState.projectName, "")) {
                        activity.showChoiceDialog();
                        return;
                    }
                    return;
                }
                default: {
                    MaterialActivity activity = (MaterialActivity) this.host;
                    int defaultId = MaterialActivity.defaultId;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The database is used in two passes: the first deletes every material row and
                    // closes its connection, and the second opens a new writable connection for
                    // the inserts.
                    SQLiteOpenHelper dbHelper = activity.dbHelper;
                    if (dbHelper != null) {
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        Intrinsics.checkNotNullExpressionValue(writableDatabase, "getWritableDatabase(...)");
                        try {
                            // A failed delete is only logged; the reload below still runs and
                            // inserts alongside any rows that remain.
                            writableDatabase.execSQL("DELETE FROM materials");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            writableDatabase.close();
                        }
                        SQLiteOpenHelper insertHelper = activity.dbHelper;
                        if (insertHelper != null) {
                            SQLiteDatabase insertDatabase = insertHelper.getWritableDatabase();
                            InputStream stream = activity.getResources().openRawResource(R.raw.material);
                            Intrinsics.checkNotNullExpressionValue(stream, "openRawResource(...)");
                            // reload the default materials from the bundled CSV, skipping its header line
                            try {
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                                // An empty resource ends the loop at once, and nothing is
                                // inserted.
                                bufferedReader.readLine();
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    // Each line is split on commas; column 0 is the name and
                                    // column 1 the k value, stored as text. For example,
                                    // Brick,0.72 inserts Brick and 0.72. A line such as Brick, has
                                    // no second field because split drops trailing empties, so
                                    // get(1) throws; the catch below stops reading but keeps the
                                    // rows already inserted.
                                    List splitValue = Arrays.asList(line.split(","));
                                    String materialName = (String) splitValue.get(0);
                                    String kValue = (String) splitValue.get(1);
                                    ContentValues map = new ContentValues();
                                    map.put("material_name", materialName);
                                    map.put("material_k_value", kValue);
                                    insertDatabase.insert("materials", (String) null, map);
                                }
                            } catch (Exception e) {
                                // Any read or insert failure is logged and its text shown in a
                                // short toast. The stream and the connection are closed in either
                                // case.
                                e.printStackTrace();
                                Toast.makeText(activity, e.toString(), 0).show();
                            } finally {
                                stream.close();
                                insertDatabase.close();
                            }
                            MaterialAdapter materialAdapter = activity.adapter;
                            if (materialAdapter != null) {
                                // The list is reloaded from the table after the finally block,
                                // whether or not every line was inserted.
                                materialAdapter.setItems(activity.loadMaterials());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                        throw null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable itself, unchanged, so checked exceptions such as
            // IOException from closing the stream can leave onClick, which declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Because T is inferred as an unchecked type, no checked exception has to be declared. The
     * original Throwable is thrown as is, and the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
