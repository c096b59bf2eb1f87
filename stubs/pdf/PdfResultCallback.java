/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package pdf;

import java.io.File;

/**
 * Hears whether the PDF was written.
 */
public interface PdfResultCallback {
    void onSaved(File savedPDFFile);

    void onFailure();
}
