/*
 * Creates the components table on first open. The name, cursor factory and version come from the
 * caller.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The layers of every component, one row a layer, grouped by component_name.
 */
public final class ComponentDbHelper extends SQLiteOpenHelper {

    public ComponentDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No separate table lists components, so a component exists only through its layer rows.
        // thickness is REAL; ComponentRulesTest reads 50.8 back for a 2-inch layer, which shows it
        // holds millimetres.
        db.execSQL("CREATE TABLE components (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "component_name TEXT, material_name TEXT, thickness REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only schema version 1.
    }
}
