package app.ui;

import com.obviren.rvaluecalculatorlite.MainActivity;

import widget.WidgetListener;

import listeners.HostListener;

/**
 * Keeps a reference to the activity for both listener interfaces.
 */
public final class MainActivityCallbacks implements WidgetListener,
        HostListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

}
