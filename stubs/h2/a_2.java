/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package h2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A view of one kind: 1 a horizontal row of views, 2 an image, 3 a line across the page.
 */
public class a_2 extends d_2 {
    public final ArrayList<d_2> children = new ArrayList<>();

    public a_2(Context context, int kind) {
        if (kind == 1) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            j = row;
        } else if (kind == 2) {
            j = new ImageView(context);
        } else {
            j = new View(context);
            j.setBackgroundColor(0xFF000000);
            int height = Math.round(context.getResources().getDisplayMetrics().density);
            j.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * The row layout of kind 1, where the caller adds the child views.
     */
    public LinearLayout e() {
        return (LinearLayout) j;
    }

    /**
     * Records a child that the caller has added to the row.
     */
    public void a(d_2 child) {
        children.add(child);
    }

    public void f(ViewGroup.LayoutParams params) {
        j.setLayoutParams(params);
    }

    public void g(ViewGroup.LayoutParams params) {
        j.setLayoutParams(params);
    }
}
