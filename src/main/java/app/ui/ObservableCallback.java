package app.ui;

import function.UnaryCallback;

import tasks.ResultListener;

public final class ObservableCallback implements ResultListener {
    public final int kind;
    public final UnaryCallback callback;

    public ObservableCallback(ActivityCallback callback, int id) {
        this.kind = id;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object value) {
        // Both branches forward value unchanged, so kind does not alter behaviour.
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                break;
            default:
                this.callback.invoke(value);
        }
    }
}
