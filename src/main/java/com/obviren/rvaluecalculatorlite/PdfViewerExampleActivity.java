/*
 * Shows a generated PDF through the library's viewer activity and adds an options menu to go back,
 * print the file or share it. Print and share both first check that the File in A is set and
 * exists; otherwise they show a short toast and stop.
 */
package com.obviren.rvaluecalculatorlite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.tejpratapsingh.pdfcreator.activity.PDFViewerActivity;

import java.io.File;
import java.net.URLConnection;

public final class PdfViewerExampleActivity extends PDFViewerActivity {
    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            // Show the home-as-up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Set the action bar title
            getSupportActionBar().setTitle("Pdf Viewer");
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131099755)));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_file, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up button closes this activity.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_print) {
            File filePath = A;
            if (filePath == null || !filePath.exists()) {

                Toast.makeText(PdfViewerExampleActivity.this, R.string.use_After_Open, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            // The print job uses A4 paper with no minimum margins. It is named after the current
            // time in milliseconds, so repeated jobs usually get different names.
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
            PrintAttributes printAttrs = builder.build();
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printManager.print(Long.valueOf(System.currentTimeMillis()).toString(), new printing.FilePrintAdapter(filePath), printAttrs);
        } else if (id == R.id.action_share_pdf) {
            File pdfFile = A;
            if (pdfFile == null || !pdfFile.exists()) {
                Toast.makeText(PdfViewerExampleActivity.this, R.string.use_After_Open, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);

            // The FileProvider authority is the package name plus ".provider" and must match a
            // provider declared for the app. The content Uri, together with the read-permission
            // flag added below, lets the receiving app open the file.
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", pdfFile);

            // The MIME type is guessed from the file name's extension and can be null when the
            // extension is not recognised.
            intent.setDataAndType(fileUri, URLConnection.guessContentTypeFromName(pdfFile.getName()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The chooser lets the user pick which app receives the file.
            startActivity(Intent.createChooser(intent, "Share File"));
        }
        // Handled items still fall through to the superclass, so its own handling of the same ids
        // also runs.
        return super.onOptionsItemSelected(item);
    }
}
