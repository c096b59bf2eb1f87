/*
 * Feeds a RecyclerView from a list held by reference and replaced whole through setItems, which
 * redraws every row. Each row is bound with values formatted for AppState.unitSystem. "Metric"
 * keeps stored values as they are. Any other value converts them: thickness from millimetres to
 * inches, and conductivity divided by 1.73. Each row's icon gets a fresh ItemClickListener
 * carrying the owning activity, a code (1 for components, 2 for materials) and that row's item.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.MaterialActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listeners.ItemClickListener;

import model.ComponentItem;
import model.Material;

/**
 * Binds one of two row kinds, chosen by type at construction. items holds ComponentItem when
 * type is 0 and Material when it is 1.
 */
public final class MaterialAdapter extends RecyclerView.Adapter {
    // 0: component rows of MainActivity, 1: material rows of MaterialActivity
    public final int type;
    /**
     * Held as AppCompatActivity; onBindViewHolder casts it back to MainActivity or
     * MaterialActivity by type. The two constructors keep that cast matching.
     */
    public final AppCompatActivity activity;

    /**
     * The caller's list is kept, not copied, so outside changes show only after a notify call or
     * setItems.
     */
    public ArrayList items;

    public MaterialAdapter(MainActivity mainActivity, ArrayList<ComponentItem> arrayList) {
        this.type = 0;
        this.activity = mainActivity;
        this.items = arrayList;
    }

    public MaterialAdapter(MaterialActivity materialActivity, ArrayList<Material> arrayList) {
        this.type = 1;
        this.activity = materialActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        ViewGroup parent = recyclerView;
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate;
        switch (type) {
            case 0:
                // Inflated with attachToRoot false, since RecyclerView attaches row views itself.
                inflate = LayoutInflater.from(parent.getContext()).inflate(2131492928, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new ComponentViewHolder(inflate);
            default:
                inflate = LayoutInflater.from(parent.getContext()).inflate(2131492929, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new MaterialViewHolder(inflate);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;
        Object obj;
        switch (type) {
            case 0:
                ComponentViewHolder componentViewHolder = (ComponentViewHolder) holder;
                obj = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ComponentItem component = (ComponentItem) obj;
                componentViewHolder.nameText.setText(component.name);
                // Only the exact string "Metric" takes this branch; any other value, including
                // null, gets the imperial display.
                if (Intrinsics.areEqual(AppState.unitSystem, "Metric")) {
                    // Air Space and Air Film rows, matched by substring, show "-" instead of a
                    // thickness.
                    if (component.name.contains("Air Space") || component.name.contains("Air Film")) {
                        componentViewHolder.sizeText.setText("-");
                    } else {
                        // Thickness is shown in stored millimetres with two decimals, e.g. 12.5
                        // shows as "12.50"; String.format uses the default locale, so the
                        // separator may be a comma.
                        componentViewHolder.sizeText.setText(String.format("%.2f", new Object[]{Float.valueOf(component.thickness)}));
                    }
                    // The R-value is printed unchanged in both branches; only its unit label
                    // differs, e.g. 0.455 shows as "0.455".
                    componentViewHolder.rValueText.setText(String.format("%.3f", new Object[]{Float.valueOf(component.rValue)}));
                    componentViewHolder.unitText.setText("mm.");
                    componentViewHolder.noteText.setText("m²•K/W");
                } else {
                    if (component.name.contains("Air Space") || component.name.contains("Air Film")) {
                        componentViewHolder.sizeText.setText("-");
                    } else {
                        // Dividing millimetres by 25.4 gives inches, e.g. 50.8 mm shows as "2.00".
                        componentViewHolder.sizeText.setText(String.format("%.2f", new Object[]{Double.valueOf(((double) component.thickness) / 25.4d)}));
                    }
                    componentViewHolder.rValueText.setText(String.format("%.3f", new Object[]{Float.valueOf(component.rValue)}));
                    componentViewHolder.unitText.setText("inch");
                    componentViewHolder.noteText.setText("hr•ft²•°F/Btu");
                }
                // Both colours are set on every bind because holders are reused, so a recycled row
                // never keeps the previous item's colour.
                if (component.valid) {
                    componentViewHolder.nameText.setTextColor(-16777216);
                } else {
                    componentViewHolder.nameText.setTextColor(-65536);
                }
                // A new listener is made on each bind so the click carries this position's
                // component, not a recycled one's.
                componentViewHolder.iconView.setOnClickListener(new ItemClickListener((MainActivity) this.activity, 1, component));
                return;
            default:
                MaterialViewHolder materialViewHolder = (MaterialViewHolder) holder;
                obj = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                Material material = (Material) obj;
                materialViewHolder.nameText.setText(material.name);
                if (Intrinsics.areEqual(AppState.unitSystem, "Metric")) {
                    materialViewHolder.valueText.setText(String.format("%.3f", new Object[]{Float.valueOf(material.conductivity)}));
                    materialViewHolder.unitText.setText("W/m•K");
                } else {
                    // Stored W/m•K is divided by 1.73, e.g. 0.040 shows as "0.023".
                    materialViewHolder.valueText.setText(String.format("%.3f", new Object[]{Double.valueOf(((double) material.conductivity) / 1.73d)}));
                    materialViewHolder.unitText.setText("Btu/hr•ft•°F");
                }
                materialViewHolder.iconView.setOnClickListener(new ItemClickListener((MaterialActivity) this.activity, 2, material));
                return;
        }
    }

    /**
     * Replaces the list reference and redraws every row; no per-item change animations are
     * produced.
     */
    public final void setItems(ArrayList arrayList) {
        switch (type) {
            case 0:
                this.items = arrayList;
                notifyDataSetChanged();
                return;
            default:
                this.items = arrayList;
                notifyDataSetChanged();
                return;
        }
    }
}
