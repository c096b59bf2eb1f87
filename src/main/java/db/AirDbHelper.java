/*
 * Creates the air table on first open of the database. The database name, cursor factory and
 * version are passed through from the caller, so the file is chosen elsewhere.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Air films and air spaces with their R values in m²•K/W.
 */
public final class AirDbHelper extends SQLiteOpenHelper {

    public AirDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only r_value is numeric; the three descriptive columns are free TEXT.
        db.execSQL("CREATE TABLE air (_id INTEGER PRIMARY KEY AUTOINCREMENT, air_name TEXT, "
                + "position TEXT, heat_flow TEXT, season TEXT, r_value REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only schema version 1.
    }
}
