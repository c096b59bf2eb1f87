/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package g2;

import java.util.ArrayList;

/**
 * The body of the report: its views in page order. The kind is always 0 here.
 */
public class a_2 {
    public final ArrayList<h2.d_2> i = new ArrayList<>();

    public a_2(int kind) {
    }

    public void a(h2.d_2 view) {
        i.add(view);
    }
}
