/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package g2;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A table row: its columns side by side, sized by i(widths).
 */
public class c_2 extends h2.a_2 {

    public c_2(Context context, int kind) {
        super(context, kind);
    }

    public void h(h2.c_2 column) {
        column.d(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        e().addView(column.b());
        a(column);
    }

    /**
     * Gives column n the share widths[n] of the row; columns past the widths keep theirs.
     */
    public void i(int[] widths) {
        for (int n = 0; n < widths.length && n < children.size(); n++) {
            children.get(n).b().setLayoutParams(
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, widths[n]));
        }
    }
}
