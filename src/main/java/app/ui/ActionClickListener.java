package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler for several views. The id given at construction picks the action: 0 opens
 * the drawer, 1 renames the open component, 2 shows the add options, and any other id goes to the
 * update branch.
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
                // drawerLayout is assigned later by the activity. A click before then throws an
                // uninitialized-property exception, not a plain NullPointerException.
                if (drawerLayout != null) {
                    drawerLayout.o();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Renaming needs an open component. With an empty project name the click does
                // nothing.
                if (!Intrinsics.areEqual(AppState.projectName, "")) {
                    String oldName = AppState.projectName;
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.edit_component_name, (ViewGroup) null);
                    F1.b_2 dialogBuilder = new F1.b_2(activity);
                    dialogBuilder.A(dialogView);
                    dialogBuilder.y("Edit Component Name");
                    dialogBuilder.u();
                    // The old name is read into a local before the dialog opens, so later changes
                    // to AppState.projectName do not change what this listener gets.
                    ComponentDialogClickListener componentDialogClickListener = new ComponentDialogClickListener(dialogView, activity, oldName, 0);
                    dialogBuilder.x("Update", componentDialogClickListener);
                    dialogBuilder.w(new DismissListener(1));
                    View nameView = dialogView.findViewById(R.id.componentNameEditText);
                    Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
                    ((EditText) nameView).setText(oldName);
                    dialogBuilder.l();
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Order matters: DialogActionListener id 2 treats index 0 as "Add Material" and
                // index 1 as the air film list.
                String[] choices = new String[2];
                choices[0] = "Add Material";
                choices[1] = "Add Air Film or Air Space";
                F1.b_2 dialogBuilder = new F1.b_2(activity);
                dialogBuilder.y("Options");
                CharSequence[] items = (CharSequence[]) choices;
                DialogActionListener dialogActionListener = new DialogActionListener(activity, 2);
                f.c_2 alertParams = (f.c_2) dialogBuilder.j;
                alertParams.o = items;
                alertParams.q = dialogActionListener;
                dialogBuilder.l();
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                U1.e_2 updateManager = activity.appUpdateManager;
                if (updateManager != null) {
                    String packageName = updateManager.c.getPackageName();
                    U1.k_2 updateService = updateManager.a;
                    V1.q_2 serviceConnection = updateService.a;
                    // Without a service connection nothing is sent. Error code -9 is logged only
                    // when the "PlayCore" tag allows error level (6), and a task is failed with
                    // the same code.
                    if (serviceConnection == null) {
                        // no service connection: log the error and fail the task
                        Object[] errorArgs = {-9};
                        V1.k_2 logger = U1.k_2.e;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", V1.k_2.e((String) logger.h, "onError(%d)", errorArgs));
                        }
                        c1.j_2 exception = new c1.j_2(-9);
                        new u1.m_2().d(exception);
                        return;
                    } else {
                        Object[] logArgs = {packageName};
                        U1.k_2.e.d("completeUpdate(%s)", logArgs);
                        // The same completion source is passed to both tasks. The click keeps no
                        // reference to it, so it never sees the result.
                        u1.f_2 completionSource = new u1.f_2();
                        U1.g_2 updateTask = new U1.g_2(updateService, completionSource, completionSource, packageName, 1);
                        U1.g_2 postedTask = new U1.g_2(serviceConnection, completionSource, completionSource, updateTask, 2);
                        serviceConnection.a().post(postedTask);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            }
        }
    }
}
