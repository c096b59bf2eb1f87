/*
 * Keeps a list of materials, each a name with a k value, in the SQLite table "materials" and shows
 * it in a RecyclerView. onCreate creates the database helper first, then fills the adapter from
 * loadMaterials. Inserts and updates each write one row and close the database. On success they
 * replace the adapter's whole list by reading the table again, so the screen matches the stored
 * rows after each successful change. Failures show a short toast and leave the list as it was.
 */
package com.obviren.rvaluecalculatorlite;

import app.ui.MaterialAdapter;
import app.ui.MaterialMenuClickListener;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.MaterialDbHelper;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import model.Material;

public final class MaterialActivity extends AppCompatActivity {
    public static final int defaultId = 0;

    public MaterialDbHelper dbHelper;
    public RecyclerView recyclerView;
    public MaterialAdapter adapter;
    public MaterialToolbar toolbar;

    /**
     * SQLite insert returns the new row id, or -1 when the row could not be written; -1 is the
     * only case that shows the failure toast.
     */
    public final void insertMaterial(String name, float kValue) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("material_name", name);
        values.put("material_k_value", kValue);

        long id = db.insert("materials", null, values);
        db.close();

        if (id != -1) {
            adapter.setItems(loadMaterials());
        } else {
            Toast.makeText(this, "Failed to add material", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads every row of the table into new Material objects. On an empty table moveToFirst finds
     * no row and isAfterLast is already true, so an empty list is returned. Both the cursor and
     * the database are closed before returning.
     */
    public final ArrayList<Material> loadMaterials() {
        ArrayList<Material> items = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM materials", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("material_name"));
            float kValue = cursor.getFloat(cursor.getColumnIndexOrThrow("material_k_value"));

            // Material's constructor takes the k value first, then the id, then the name.
            items.add(new Material(kValue,id,name));

            cursor.moveToNext();
        }
        cursor.close();
        db.close();

        return items;
    }


    public final void updateMaterial(float kValue, int id, String name) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("material_name", name);
        values.put("material_k_value", kValue);

        // Only the row whose _id equals id is changed. An id with no matching row gives 0 updated
        // rows and the failure toast.
        int rowsUpdated = db.update("materials", values, "_id = ?", new String[]{String.valueOf(id)});
        db.close();

        if (rowsUpdated > 0) {
            adapter.setItems(loadMaterials());
        } else {
            Toast.makeText(this, "Failed to update material", Toast.LENGTH_SHORT).show();
        }
    }
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The helper must exist before loadMaterials runs a few lines below, because that method
        // opens the database through it.
        dbHelper = new MaterialDbHelper(this);
        recyclerView = findViewById(2131296649);

        toolbar = findViewById(2131296773);
        adapter = new MaterialAdapter(this,loadMaterials());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The toolbar navigation and the two buttons each get a MaterialMenuClickListener bound to
        // this activity, told apart only by the codes 0, 1 and 2.
        if (toolbar != null)
            toolbar.setNavigationOnClickListener(new MaterialMenuClickListener(this,0));
        ((Button) findViewById(2131296362)).setOnClickListener(new MaterialMenuClickListener(this,1));
        ((Button)findViewById(2131296364)).setOnClickListener(new MaterialMenuClickListener(this,2));
    }
}
