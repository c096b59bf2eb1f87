/*
 * Holds one list row and looks up its name, value, unit and icon views once, when the row view is
 * created, so binding can set them without repeated findViewById calls. Each lookup is cast
 * directly, so the row layout must contain all four views with those types.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MaterialViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView valueText;
    public final TextView unitText;
    public final ImageView iconView;

    public MaterialViewHolder(
            View view
    ) { super(view);
        View nameView = view.findViewById(2131296789);
        this.nameText = (TextView) nameView;
        View valueView = view.findViewById(2131296788);
        this.valueText = (TextView) valueView;
        View unitView = view.findViewById(2131296787);
        this.unitText = (TextView) unitView;
        View iconView = view.findViewById(2131296531);
        this.iconView = (ImageView) iconView;
    }


}
