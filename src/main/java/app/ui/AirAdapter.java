package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obviren.rvaluecalculatorlite.R;

import model.AirItem;

import i0.F_2;
import i0.e0_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the given list by reference. Changes the caller makes show up only after the RecyclerView
 * is told about them.
 */
public final class AirAdapter extends F_2 {
    public final ArrayList items;
    public final AirItemListener listener;

    public AirAdapter(ArrayList arrayList, AirItemListener listener) {
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(e0_2 viewHolder, int position) {
        AirViewHolder holder = (AirViewHolder) viewHolder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        AirItem item = (AirItem) obj;
        holder.nameText.setText(item.name);
        holder.valueText.setText(item.value);
        holder.unitText.setText(item.unit);
        holder.noteText.setText(item.note);

        View.OnClickListener onClickListener = new AirItemClickListener(this, position, item);
        holder.a.setOnClickListener(onClickListener);
    }

    @Override
    public final e0_2 e(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with the parent for layout params but not attached, because the RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.air_list, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new AirViewHolder(inflate);
    }
}
