/*
 * Looks up the four text views of an air_list row once, when the holder is created, so AirAdapter
 * can set them on each bind without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.obviren.rvaluecalculatorlite.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AirViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView noteText;

    public AirViewHolder(View view) {
        super(view);
        // Each id must exist in the row layout; a missing one makes the null check throw while the
        // holder is being built.
        View nameView = view.findViewById(R.id.air_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        // The value text comes from the thickness_value view, and AirAdapter writes the item's
        // position field into it.
        View valueView = view.findViewById(R.id.thickness_value);
        Intrinsics.checkNotNullExpressionValue(valueView, "findViewById(...)");
        this.valueText = (TextView) valueView;
        View unitView = view.findViewById(R.id.air_unit);
        Intrinsics.checkNotNullExpressionValue(unitView, "findViewById(...)");
        this.unitText = (TextView) unitView;
        View noteView = view.findViewById(R.id.air_note);
        Intrinsics.checkNotNullExpressionValue(noteView, "findViewById(...)");
        this.noteText = (TextView) noteView;
    }
}
