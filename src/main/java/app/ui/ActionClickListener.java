/*
 * Dispatches taps on main-screen controls by a fixed id chosen at construction. Id 0 opens the
 * navigation drawer, 1 opens a rename dialog for the open component, 2 offers an options list
 * whose picks go to DialogActionListener with id 2, and any other id completes a pending app
 * update. Each branch reads fields of the MainActivity it was given, and a still-null drawer or
 * update manager field makes the tap throw UninitializedPropertyAccessException. An empty
 * AppState.projectName means no component is open, and in that case id 1 does nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.R;

import dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one control; the id field alone selects the branch in onClick, so an id must
 * match one of the cases below or it falls to the update branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final MainActivity activity;

    public ActionClickListener(MainActivity mainActivity, int id) {
        this.id = id;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        MainActivity activity = this.activity;
        switch (id) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.open();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Renaming needs an open component; with an empty project name the tap is silently
                // ignored.
                if (!Intrinsics.areEqual(AppState.projectName, "")) {
                    String oldName = AppState.projectName;
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.edit_component_name, (ViewGroup) null);
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setTitle("Edit Component Name");
                    dialogBuilder.configure();
                    // The Update button gets the dialog view, the activity and the old name, with
                    // its own id 0. Cancel uses DismissListener id 1, which cancels the dialog.
                    ComponentDialogClickListener componentDialogClickListener = new ComponentDialogClickListener(dialogView, activity, oldName, 0);
                    dialogBuilder.setPositiveButton("Update", componentDialogClickListener);
                    dialogBuilder.setNegativeButton(new DismissListener(1));
                    // The field is prefilled with the current name before the dialog is shown, so
                    // the user edits it rather than retyping it.
                    View nameView = dialogView.findViewById(R.id.componentNameEditText);
                    Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                    ((EditText) nameView).setText(oldName);
                    dialogBuilder.show();
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Item order matters: DialogActionListener id 2 treats which 0 as the material
                // entry dialog and which 1 as the air film or air space list.
                String[] choices = new String[2];
                choices[0] = "Add Material";
                choices[1] = "Add Air Film or Air Space";
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.setTitle("Options");
                CharSequence[] items = (CharSequence[]) choices;
                DialogActionListener dialogActionListener = new DialogActionListener(activity, 2);
                dialogBuilder.setItems(items, dialogActionListener);
                dialogBuilder.show();
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUpdateManager updateManager = activity.appUpdateManager;
                if (updateManager != null) {
                    // Asks the update manager to install an update it has already downloaded.
                    updateManager.completeUpdate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            }
        }
    }
}
