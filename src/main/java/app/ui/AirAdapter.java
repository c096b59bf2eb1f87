/*
 * Binds a list of AirItem values into rows inflated from the air_list layout, and forwards a
 * tapped row's name to the NameCallback given at construction. Each bind gives the row a fresh
 * AirItemClickListener holding that row's item, so a tap reports the item bound most recently.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obviren.rvaluecalculatorlite.R;

import model.AirItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AirAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: the row count and contents follow this list, but nothing here tells the
     * RecyclerView when it changes.
     */
    public final ArrayList items;
    public final NameCallback listener;

    public AirAdapter(ArrayList arrayList, NameCallback listener) {
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AirViewHolder holder = (AirViewHolder) viewHolder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        AirItem item = (AirItem) obj;
        holder.nameText.setText(item.name);
        holder.valueText.setText(item.position);
        holder.unitText.setText(item.heatFlow);
        holder.noteText.setText(item.season);

        View.OnClickListener onClickListener = new AirItemClickListener(this, position, item);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the parent for layout parameters but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.air_list, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new AirViewHolder(inflate);
    }
}
