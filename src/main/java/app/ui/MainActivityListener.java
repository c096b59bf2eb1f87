package app.ui;

import com.obviren.rvaluecalculatorlite.MainActivity;

import events.HostCallback;

/**
 * Keeps a reference to the activity for the host callback.
 */
public final class MainActivityListener implements HostCallback {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

}
