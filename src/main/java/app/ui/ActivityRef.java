package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obviren.rvaluecalculatorlite.MainActivity;

/**
 * The drawer listener of MainActivity; it keeps the activity and reacts to no drawer event.
 */
public final class ActivityRef extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
