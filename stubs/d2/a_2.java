/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package d2;

import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity;

import java.io.File;

import pdf.PdfResultCallback;

/**
 * Hands the result on: to the caller's callback, and on success to the activity's next step.
 */
public class a_2 implements PdfResultCallback {
    public final PDFCreatorActivity activity;
    public final PdfResultCallback callback;

    public a_2(PDFCreatorActivity activity, PdfResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSaved(File savedPDFFile) {
        callback.onSaved(savedPDFFile);
        activity.V(savedPDFFile);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
