/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package com.tejpratapsingh.pdfcreator.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * The report screen. The subclass adds its views to the page column A and posts the step that
 * writes the PDF; S gives a page's footer, T the header, U the watermark, and V takes the file.
 */
public abstract class PDFCreatorActivity extends AppCompatActivity {
    public LinearLayout A;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A = new LinearLayout(this);
        A.setOrientation(LinearLayout.VERTICAL);
        A.setBackgroundColor(0xFFFFFFFF);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(A);
        setContentView(scroll);
    }

    public abstract g2.b_2 S(int position);

    public abstract g2.b_2 T();

    public abstract h2.a_2 U();

    public abstract void V(File pdfFile);
}
