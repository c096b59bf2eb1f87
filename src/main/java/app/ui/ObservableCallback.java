/*
 * Passes a successful task result to the wrapped Kotlin function; both kind values invoke the same
 * callback with the value unchanged, so the id only tells instances apart.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ObservableCallback implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public ObservableCallback(Function1 callback, int id) {
        this.kind = id;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                break;
            default:
                this.callback.invoke(value);
        }
    }
}
