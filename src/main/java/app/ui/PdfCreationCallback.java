/*
 * Reports the outcome of PDF creation on the given activity: a failure shows a "PDF NOT Created"
 * toast, while a successful save does nothing further.
 */
package app.ui;

import android.widget.Toast;

import com.obviren.rvaluecalculatorlite.PdfCreatorExampleActivity;

import pdf.PdfResultCallback;

import java.io.File;

public final class PdfCreationCallback implements PdfResultCallback {
    public final PdfCreatorExampleActivity activity;

    public PdfCreationCallback(PdfCreatorExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.activity, "PDF NOT Created", 0).show();
    }

    @Override
    public final void onSaved(File savedPDFFile) {
        // nothing to do once the file is saved
    }
}
