package app.ui;

import android.view.View;

import sheet.MaterialSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialSheetDialog dialog;

    public DismissDialogClickListener(MaterialSheetDialog dialog, int id) {
        this.kind = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind dismisses the same way; callers pass 0 or 1, but the value changes nothing.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
