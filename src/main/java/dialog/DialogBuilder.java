/*
 * Both helpers return DialogBuilder rather than the parent builder type, so a call chain keeps
 * access to the other helper.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's alert dialogs: a MaterialAlertDialogBuilder with the two settings the screens share.
 */
public final class DialogBuilder extends MaterialAlertDialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * Makes the dialog not cancelable, so only its buttons close it.
     */
    public DialogBuilder configure() {
        setCancelable(false);
        return this;
    }

    /**
     * Adds the "Cancel" button.
     */
    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        // This calls the inherited CharSequence overload, a different signature, so it does not
        // recurse.
        setNegativeButton("Cancel", listener);
        return this;
    }
}
