/*
 * Each tap builds a new DialogBuilder on the stored activity, sets two fixed items, and hands the
 * chosen index to a listener picked by kind. The casts of activity and item follow kind, so the
 * pair must match. A mismatch throws ClassCastException when the icon is tapped, not at
 * construction.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import app.ui.MaterialDialogClickListener;
import app.ui.MaterialOptionsClickListener;
import dialog.DialogBuilder;
import model.ComponentItem;
import model.Material;

/**
 * The option icon of a row: opens the "Options" list, Edit or Delete. Kind 1 is a component row of
 * MainActivity, kind 2 a material row of MaterialActivity.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;
    public final Object item;

    public ItemClickListener(AppCompatActivity activity, int kind, Object item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // configure() is not called, so this options list stays cancelable by tapping outside it.
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.setTitle("Options");
        CharSequence[] items = {"Edit", "Delete"};
        // Any kind other than 1 takes the material branch, not only 2.
        if (kind == 1) {
            dialogBuilder.setItems(items, new MaterialDialogClickListener((ComponentItem) item, (MainActivity) activity));
        } else {
            dialogBuilder.setItems(items, new MaterialOptionsClickListener((MaterialActivity) activity, (Material) item, 0));
        }
        dialogBuilder.show();
    }
}
