package app.ui;

import com.obviren.rvaluecalculatorlite.MainActivity;

/**
 * Keeps the MainActivity for code that expects a U.c_2.
 */
public final class ActivityRef implements U.c_2 {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
