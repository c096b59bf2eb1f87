/*
 * Walks the activity's view tree and then that of every dialog still showing, printing one line
 * per toolbar and per TextView with text. It asserts nothing, so it passes whatever the screen
 * holds, and runs under RobolectricTestRunner like the suite.
 */
package com.obviren.rvaluecalculatorlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not a test of the suite: launches MainActivity in Robolectric, as on a fresh
 * install, and prints what the screen then shows. Run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work so that dialogs posted during start, such as the start
        // sheet, are shown before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // getShownDialogs also keeps dialogs already dismissed, hence the isShowing filter.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== Open: " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, INVISIBLE ones
        // included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A toolbar prints as one line with its title and menu titles. Its children are not
        // walked, so its title view is not printed a second time.
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            Menu menu = toolbar.getMenu();
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
            System.out.println(indent + "[Toolbar] title \"" + toolbar.getTitle() + "\", menu: " + items);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] "
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the parent's indent unchanged, so the output is flat rather than
                // nested.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
