/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package g2;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The header (kind 1) or footer (kind 0) of every page: a column of views.
 */
public class b_2 {
    private final LinearLayout layout;

    public b_2(Context context, int kind) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
    }

    public LinearLayout e() {
        return layout;
    }

    public void h(h2.c_2 text) {
        layout.addView(text.b());
    }

    public void i(h2.a_2 view) {
        layout.addView(view.b());
    }
}
