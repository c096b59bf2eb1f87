package com.obviren.rvaluecalculatorlite;

import B.h_2;

import L.W_2;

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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.tejpratapsingh.pdfcreator.activity.PDFViewerActivity;

import j.u1_2;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

public final class PdfViewerExampleActivity extends PDFViewerActivity {
    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (s() != null) {
            // Show the home-as-up button
            u1_2 uToolbarwrapper = (u1_2) s().e_3;

            int displayOpts = uToolbarwrapper.b;
            s().h = true;
            // This sets bit 4 and keeps the other option bits, for example 8 becomes 12.
            uToolbarwrapper.a(4 | ~4 & displayOpts);

            // Set the action bar title
            u1_2 titleWrapper = (u1_2) s().e_3;
            titleWrapper.g = true;
            titleWrapper.h = "Pdf Viewer";
            // The toolbar title is changed only when display option bit 8 is set.
            if ((titleWrapper.b & 8) != 0) {
                Toolbar toolbar = titleWrapper.a;
                toolbar.setTitle("Pdf Viewer");
                if (titleWrapper.g) {
                    W_2.k(toolbar.getRootView(), "Pdf Viewer");
                }
            }
            s().d.setPrimaryBackground(new ColorDrawable(getResources().getColor(2131099755)));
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
        // The home-as-up button closes the viewer.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_print) {
            File filePath = A;
            // A is null or missing until a PDF has been opened. Printing is skipped and the user
            // is told to try again after opening.
            if (filePath == null || !filePath.exists()) {

                Toast.makeText(PdfViewerExampleActivity.this, R.string.use_After_Open, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);
            PrintAttributes printAttrs = builder.build();
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            // The current time in milliseconds is used as the print job name, so each job gets a
            // distinct name.
            printManager.print(Long.valueOf(System.currentTimeMillis()).toString(), new printing.FilePrintAdapter(filePath), printAttrs);
        } else if (id == R.id.action_share_pdf) {
            File pdfFile = A;
            if (pdfFile == null || !pdfFile.exists()) {
                Toast.makeText(PdfViewerExampleActivity.this, R.string.use_After_Open, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);

            h_2 uPath = FileProvider.b(getApplicationContext(), getApplicationContext().getPackageName() + ".provider");
            String path;
            try {
                path = pdfFile.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + pdfFile);
            }
            Map.Entry<String, File> current = null;

            // Only a prefix match is required. When several roots match, the longest root path
            // wins, for example /x/files/pdf is chosen over /x/files.
            for (Map.Entry<String, File> mRoot : uPath.b.entrySet()) {
                final String rootPath = mRoot.getValue().getPath();
                if (path.startsWith(rootPath) && (current == null
                        || rootPath.length() > current.getValue().getPath().length())) {
                    current = mRoot;
                }
            }

            // This is not caught, so a file outside every configured root ends the activity with
            // an exception.
            if (current == null) {
                throw new IllegalArgumentException(
                        "Failed to find configured root that contains " + path);
            }


            final String rootPath = current.getValue().getPath();
            final String rootName = current.getKey();

            // Strips the root and its separator, for example root /x/files and path /x/files/a.pdf
            // leave a.pdf.
            if (rootPath.endsWith("/")) {
                // When rootPath is the root, removes the first slash from the file path
                path = path.substring(rootPath.length());
            } else {
                // removes the first slash from the relative file path
                path = path.substring(rootPath.length() + 1);
            }
            // The root name is fully encoded, while the relative path keeps "/" unencoded so its
            // segments stay separate.
            path = Uri.encode(rootName) + '/' + Uri.encode(path, "/");

            Uri fileUri = new Uri.Builder()
                    .scheme("content")
                    .authority(uPath.a)
                    .encodedPath(path)
                    .build();

            // The MIME type is guessed from the file name and can be null for an unrecognised
            // extension.
            intent.setDataAndType(fileUri, URLConnection.guessContentTypeFromName(pdfFile.getName()));
            // Without this grant, the receiving app cannot read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(intent, "Share File"));
        }
        return super.onOptionsItemSelected(item);
    }
}
