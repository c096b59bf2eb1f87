/*
 * Handles the negative buttons of the app's dialogs. Id 0 does nothing; every other id, including
 * any not listed, cancels the dialog, so the ids differ only in which dialog created them.
 */
package app.ui;

import android.content.DialogInterface;

import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final int id;

    public DismissListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // ActionClickListener's rename dialog uses id 1, and DialogActionListener's add-material
        // dialog uses id 3.
        switch (this.id) {
            // Id 0 leaves the dialog alone; whether it still closes depends on how the dialog
            // handles its buttons.
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                return;
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // cancel rather than dismiss, so a cancel listener set on the dialog also runs
                // before it closes.
                dialogInterface.cancel();
                return;
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 3: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 4: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 5: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            }
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.cancel();
                return;
            case 8: {
                int defaultId = MaterialActivity.defaultId;
                dialogInterface.cancel();
                return;
            }
            default: {
                int defaultId = MaterialActivity.defaultId;
                dialogInterface.cancel();
                return;
            }
        }
    }
}
