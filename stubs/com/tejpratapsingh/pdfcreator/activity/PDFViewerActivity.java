/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package com.tejpratapsingh.pdfcreator.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.IOException;

/**
 * Shows the PDF named by the "pdfFileUri" extra, a card of text a page, under the action bar. A is
 * the file shown, or null when there is none.
 */
public class PDFViewerActivity extends AppCompatActivity {
    public File A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(0xFF9E9E9E);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);

        Uri uri = getIntent().getParcelableExtra("pdfFileUri");
        if (uri == null || uri.getPath() == null) {
            return;
        }
        A = new File(uri.getPath());
        int gap = Math.round(8 * getResources().getDisplayMetrics().density);
        try (PDDocument document = PDDocument.load(A)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int number = 1; number <= document.getNumberOfPages(); number++) {
                stripper.setStartPage(number);
                stripper.setEndPage(number);
                TextView page = new TextView(this);
                page.setBackgroundColor(0xFFFFFFFF);
                page.setTextColor(0xFF000000);
                page.setPadding(gap * 2, gap * 2, gap * 2, gap * 2);
                page.setText(stripper.getText(document));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(gap, gap, gap, gap);
                pages.addView(page, params);
            }
        } catch (IOException e) {
            TextView error = new TextView(this);
            error.setText("The PDF could not be read.");
            pages.addView(error);
        }
    }
}
