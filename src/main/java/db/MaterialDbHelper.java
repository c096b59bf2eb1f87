/*
 * Opens or creates material.db at version 1 and makes the materials table in it.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The material library: a name and its k value in W/m•K.
 */
public final class MaterialDbHelper extends SQLiteOpenHelper {

    public MaterialDbHelper(Context context) {
        // The fixed name and version mean every instance opens the same file. ComponentRulesTest
        // inserts through a fresh instance, and the screens then see that row.
        super(context, "material.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE materials (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "material_name TEXT, material_k_value REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only schema version 1.
    }
}
