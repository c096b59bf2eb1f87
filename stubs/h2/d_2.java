/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package h2;

import android.view.View;

/**
 * The base of every report view: j is the Android view it wraps.
 */
public class d_2 {
    public View j;

    public View b() {
        return j;
    }
}
