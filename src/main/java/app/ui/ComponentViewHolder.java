/*
 * Caches the six views of a component row, found by id when the holder is built, so binding code
 * can fill them without further lookups. The views hold the component name, thickness, unit label,
 * a value text, a note and an option icon.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obviren.rvaluecalculatorlite.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView rValueText;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView sizeText;
    public final TextView unitText;

    public ComponentViewHolder(View view) {
        super(view);
        // Every id must exist in the row layout, or the null check throws while the holder is
        // built.
        View nameView = view.findViewById(R.id.component_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View sizeView = view.findViewById(R.id.component_thickness);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.sizeText = (TextView) sizeView;
        View unitView = view.findViewById(R.id.unit_material);
        Intrinsics.checkNotNullExpressionValue(unitView, "findViewById(...)");
        this.unitText = (TextView) unitView;
        // rValueText is bound to the component_k_value view, so anything written to rValueText
        // appears there.
        View kView = view.findViewById(R.id.component_k_value);
        Intrinsics.checkNotNullExpressionValue(kView, "findViewById(...)");
        this.rValueText = (TextView) kView;
        View noteView = view.findViewById(R.id.component_note);
        Intrinsics.checkNotNullExpressionValue(noteView, "findViewById(...)");
        this.noteText = (TextView) noteView;
        // The option id must resolve to an ImageView; any other view type fails the cast when the
        // holder is created.
        View optionView = view.findViewById(R.id.option);
        Intrinsics.checkNotNullExpressionValue(optionView, "findViewById(...)");
        this.iconView = (ImageView) optionView;
    }
}
