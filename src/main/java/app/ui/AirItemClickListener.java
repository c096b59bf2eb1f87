/*
 * Handles a tap on one air row by passing the name of the AirItem captured at bind time to the
 * owning adapter's NameCallback.
 */
package app.ui;

import android.view.View;

import model.AirItem;

import kotlin.jvm.internal.Intrinsics;

public final class AirItemClickListener implements View.OnClickListener {
    public final AirAdapter adapter;
    public final AirItem air;

    public AirItemClickListener(AirAdapter adapter, int position, AirItem air) {
        this.adapter = adapter;
        this.air = air;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AirAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        AirItem air = this.air;
        Intrinsics.checkNotNullParameter(air, "$air");
        // Only the name is passed on, not the item or its position.
        adapter.listener.onNameChosen(air.name);
    }
}
