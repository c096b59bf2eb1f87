/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package h2;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A text view. The type picks the text size: 1 is the largest, 6 the smallest.
 */
public class c_2 extends d_2 {
    private static final int[] SIZES_SP = {18, 16, 14, 12, 10, 8};

    public c_2(Context context, int type) {
        TextView text = new TextView(context);
        int index = Math.max(1, Math.min(type, SIZES_SP.length)) - 1;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES_SP[index]);
        text.setTextColor(0xFF000000);
        j = text;
    }

    public void e(String text) {
        ((TextView) j).setText(text);
    }

    public void d(ViewGroup.LayoutParams params) {
        j.setLayoutParams(params);
    }
}
