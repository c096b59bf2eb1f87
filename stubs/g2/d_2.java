/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package g2;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A table: the header row k, the unit row l, then the rows h. m holds the column widths.
 */
public class d_2 extends h2.d_2 {
    public final c_2 k;
    public final c_2 l;
    public final ArrayList<h2.d_2> h = new ArrayList<>();
    public int[] m = new int[0];

    public d_2(Context context, c_2 header, c_2 units) {
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        j = table;
        k = header;
        l = units;
        table.addView(header.b());
        table.addView(units.b());
    }

    public void a(c_2 row) {
        h.add(row);
        ((LinearLayout) j).addView(row.b());
    }
}
