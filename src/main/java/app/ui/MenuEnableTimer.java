/*
 * Re-enables a menu item three seconds after the timer is started, doing nothing on its one-second
 * ticks.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.MenuItem;

public final class MenuEnableTimer extends CountDownTimer {
    public final MenuItem menuItem;

    public MenuEnableTimer(MenuItem menuItem) {
        // 3000 ms in total with 1000 ms ticks; nothing happens until start is called.
        super(3000, 1000);
        this.menuItem = menuItem;
    }

    @Override
    public final void onFinish() {
        this.menuItem.setEnabled(true);
    }

    @Override
    public final void onTick(long j) {
    }
}
