/*
 * Lays out a PDF report of a building component's layers from the static AppSettings data by
 * overriding the library activity's S, T, U and V. onCreate first picks the unit labels from
 * AppSettings.unitSystem. It then builds the title block with T, the result table with
 * createResultTable and the page-number block with S, adds their views to A and collects them in a
 * list. A runnable is posted to the last collected view, carrying that list, the project title and
 * a callback. V receives the finished file and opens it in PdfViewerExampleActivity.
 */
package com.obviren.rvaluecalculatorlite;

import app.ui.AppSettings;
import app.ui.PdfCreationCallback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity;

import g2.b_2;

import h2.a_2;
import h2.c_2;
import h2.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import model.ComponentItem;

public final class PdfCreatorExampleActivity extends PDFCreatorActivity {
    /**
     * Metric labels are only the starting values. onCreate sets all three again from
     * AppSettings.unitSystem before any table text is built, and createResultTable reads
     * rValueUnit and thicknessUnit when it fills the unit row and totals line.
     */
    public String rValueUnit = "m²•K/W", uValueUnit = "W/m²•K",
                    thicknessUnit ="mm";

    @Override
    public b_2 S(final int position) {
        b_2 page = new b_2(getApplicationContext(), 0);

        c_2 columnPageIndexText = new c_2(getApplicationContext(), 6);
        // position counts from zero, so position 0 prints "Page: 1".
        columnPageIndexText.e(String.format(Locale.getDefault(), "Page: %d", position + 1));
        // Width and height of -1 are MATCH_PARENT, and the gravity of 1 set next is
        // CENTER_HORIZONTAL, so the page label is centred across the full width.
        columnPageIndexText.d(new LinearLayout.LayoutParams(-1, -1, 0));
        ((TextView) columnPageIndexText.j).setGravity(1);
        page.h(columnPageIndexText);

        return page;
    }

    @Override
    public b_2 T() {
        b_2 page = new b_2(getApplicationContext(), 1);

        a_2 headerInfoRow = new a_2(getApplicationContext(), 1);

        c_2 columnTitle = new c_2(getApplicationContext(), 1);
        SpannableString styledTitle = new SpannableString("Component thermal properties");
        styledTitle.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, styledTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) columnTitle.j).setText(styledTitle);
        // Width 0 with weight 1 lets the title take all row width left after the fixed 60 by 60
        // image added below; gravity 16 (CENTER_VERTICAL) centres it vertically.
        columnTitle.d(new LinearLayout.LayoutParams(0, -1, 1));
        ((TextView) columnTitle.j).setGravity(16);
        ((TextView) columnTitle.j).setTypeface(((TextView) columnTitle.j).getTypeface(), Typeface.BOLD);

        // The title view is both added to the row's layout from e() and passed to a(); the image
        // below goes through the same two steps.
        headerInfoRow.e().addView(columnTitle.b());
        headerInfoRow.a(columnTitle);

        a_2 columnImage = new a_2(getApplicationContext(), 2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(60, 60, 0);
        ((ImageView) columnImage.j).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ((ImageView) columnImage.j).setImageResource(2131689472);
        // Leaves a 10-pixel gap to the right of the image.
        layoutParams.setMargins(0, 0, 10, 0);
        columnImage.f(layoutParams);

        headerInfoRow.e().addView(columnImage.b());
        headerInfoRow.a(columnImage);
        page.i(headerInfoRow);

        a_2 horizontalSpace = new a_2(getApplicationContext(), 3);
        horizontalSpace.j.setBackgroundColor(0xFFFFFFFF);
        page.i(horizontalSpace);

        return page;
    }

    @Override
    public a_2 U() {
        a_2 headerImage = new a_2(getApplicationContext(), 2);
        // The image spans the full width at 200 pixels high, and the alpha of 0.3 makes it 30%
        // opaque.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 200, Gravity.CENTER);
        headerImage.f(layoutParams);
        ((ImageView) headerImage.j).setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ImageView) headerImage.j).setAlpha(0.3f);
        return headerImage;
    }

    @Override
    public void V(File pdfFile) {
        // The file is passed as a file Uri in the "pdfFileUri" extra for the viewer activity to
        // read.
        Uri uri = Uri.fromFile(pdfFile);

        // Create an Intent to open the PdfViewerExampleActivity
        Intent intent = new Intent(this, PdfViewerExampleActivity.class);
        intent.putExtra("pdfFileUri", uri);
        startActivity(intent);
    }

    /**
     * Builds the report body from AppSettings in display order: a component name line, spacer
     * rows, the layer count, a caption, then a three-column table of material, thickness and R
     * value with one row per entry, and a closing line of totals. Every item is added to one
     * g2.a_2, whose i list onCreate walks to add the views.
     */
    public g2.a_2 createResultTable() {

        g2.a_2 luaPage = new g2.a_2(0);
        String[] headers = {"Material","Thickness","R-Value"};
        // Column widths in header order, summing to 100.
        int[] columnWidths = {60,20,20};

        c_2 tableHeader = new c_2(getApplicationContext(),3);
        tableHeader.e("Component Name : "+ AppSettings.projectName);
        luaPage.a(tableHeader);


        d_2 headerSpace = new a_2(getApplicationContext(),3);
        headerSpace.j.setBackgroundColor(0xFFFFFFFF);
        luaPage.a(headerSpace);

        a_2 horizontalLine = new a_2(getApplicationContext(),3);
        horizontalLine.j.setBackgroundColor(0xFFFFFFFF);
        // Unlike the other white spacers, this one gets an explicit full-width height of 8 pixels.
        horizontalLine.g(new LinearLayout.LayoutParams(-1,8,0));
        luaPage.a(horizontalLine);

        d_2 horizontalLine2 = new a_2(getApplicationContext(),3);
        horizontalLine2.j.setBackgroundColor(0xFFFFFFFF);
        luaPage.a(horizontalLine2);

        // Number of layers used in the calculation
        c_2 headerRow = new c_2(getApplicationContext(), 4);
        headerRow.e("Total layer for calculate : "+AppSettings.entries.size()+"\n\n");
        luaPage.a(headerRow);

        c_2 headerText = new c_2(getApplicationContext(),3);
        headerText.e("Table of materials\n");
        luaPage.a(headerText);

        // Create a header row for the table
        g2.c_2 columnHeaders = new g2.c_2(getApplicationContext(), 1);
        for (String header : headers) {
            c_2 column = new c_2(getApplicationContext(), 4);
            column.e(header);
            columnHeaders.h(column);
        }

        // Create a unit row for the table
        g2.c_2 columnUnits = new g2.c_2(getApplicationContext(), 1);
        for (String header : headers) {
            c_2 column = new c_2(getApplicationContext(), 5);
            if (header.equals("Material")) {
                column.e("Name");
            } else if (header.equals("Thickness")) {
                column.e(thicknessUnit);
            } else {
                column.e(rValueUnit);
            }
            columnUnits.h(column);
        }

        g2.d_2 table = new g2.d_2(getApplicationContext(), columnHeaders, columnUnits);


        for (ComponentItem item : AppSettings.entries){
            g2.c_2 row = new g2.c_2(getApplicationContext(), 1);
            for (String header : headers) {
                c_2 column = new c_2(getApplicationContext(), 5);
                if (header.equals("Material")) {
                    column.e(item.name);
                } else if (header.equals("Thickness")) {
                    if ("Metric".equals(AppSettings.unitSystem)){
                        // Entries whose names contain "Air Space" or "Air Film" show "-" instead
                        // of a thickness, in both unit systems.
                        if (item.name.contains("Air Space")||item.name.contains("Air Film")){
                            column.e("-");
                        } else {
                            column.e(String.format("%.1f",item.thickness));
                        }
                    } else {
                        if (item.name.contains("Air Space")||item.name.contains("Air Film")){
                            column.e("-");
                        } else {
                            // The thickness is converted from millimetres for the imperial
                            // display; for example, 50 / 25.4 gives 1.9685, printed as "1.97".
                            float newInches = (float) (item.thickness / 25.4);
                            column.e(String.format("%.2f",newInches));
                        }

                    }

                } else {

                    if ("Metric".equals(AppSettings.unitSystem)){
                        // R values print with three decimals; for example, 0.12 becomes "0.120".
                        column.e(String.format("%.3f",item.rValue));
                    } else {
                        column.e(String.format("%.3f",item.rValue));
                    }
                }
                row.h(column);
            }

            // A row only receives widths here when table.m already has entries. The loop after
            // this one sets widths on every g2.c_2 in table.h anyway.
            if (table.m.length > 0) {
                row.i(table.m);
            }
            table.a(row);
        }

        // One copied width array is applied to the header row, the unit row and each g2.c_2 in
        // table.h, then stored in table.m, so all rows share one column layout.
        int[] widths = Arrays.copyOf(columnWidths, 3);
        table.k.i(widths);
        table.l.i(widths);
        for (d_2 element : table.h) if (element instanceof g2.c_2) {
            ((g2.c_2)element).i(widths);
        }
        table.m = widths;

        luaPage.a(table);

        d_2 lastLine = new a_2(getApplicationContext(),3);
        // Unlike the white spacers above, this line is black and closes the table.
        lastLine.j.setBackgroundColor(0xFF000000);
        luaPage.a(lastLine);


        d_2 endrow = new c_2(getApplicationContext(), 5);
        // The U-value is the reciprocal of the total R-value, for example R 2.500 gives U 0.400.
        // A zero total has no U-value and prints "-".
        Spanned spanned =HtmlCompat.fromHtml( "Total R-Value : "+ String.format("%.3f",AppSettings.factor) + " " +rValueUnit + ", Total U-Value : " + (AppSettings.factor == 0 ? "-" : String.format("%.3f",(1/AppSettings.factor)))+ " " +uValueUnit,HtmlCompat.FROM_HTML_MODE_LEGACY);
        ((TextView) endrow.j).setText(spanned);
        luaPage.a(endrow);

        return luaPage;
    }
    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The units must be chosen before T and createResultTable run, because the table's unit
        // row and totals line read these fields.
        if ("Metric".equals(AppSettings.unitSystem)){
            rValueUnit = "m²•K/W";
            uValueUnit = "W/m²•K";
            thicknessUnit = "mm";
        } else {
            rValueUnit = "hr•ft²•°F/Btu";
            uValueUnit = "Btu/hr•ft²•°F";
            thicknessUnit = "inch";
        }
        String title = AppSettings.projectName;

        PdfCreationCallback callback = new PdfCreationCallback(this);
        ArrayList<View> p = new ArrayList<>();
        // The first page is built once more; only the second instance is used
        T();
        b_2 firstPage = T();
        // The layout from e() is tagged with the b_2 class name, kept in p and added to A. The
        // result table views and the optional page-number layout below get the same treatment with
        // their own tags.
        LinearLayout lla = firstPage.e();
        lla.setTag(b_2.class.getSimpleName());
        p.add(lla);

        A.addView(lla);

        // The result table is built once more; only the second instance is used
        createResultTable();
        for (d_2 ps : createResultTable().i){
            View view = ps.b();
            view.setTag(g2.a_2.class.getSimpleName());
            p.add(view);
            A.addView(view);
        }


        b_2 n = S(0);
        LinearLayout ll = null;
        // The layout from S(0) is only added to A when it has more than one child. Otherwise ll
        // stays null and is passed on as null.
        if (n.e().getChildCount() > 1) {
            ll = n.e();
            ll.setTag(b_2.class.getSimpleName());
            A.addView(ll);
        }


        final LinearLayout finalLf = lla;
        final LinearLayout finalLn = ll;
        final d2.a_2 finalCallback = new d2.a_2(this, callback);
        // p always holds at least the title layout, so p.size() - 1 is a valid index. View.post
        // queues the d2.b_2 runnable on the UI thread, so it runs after onCreate returns and the
        // views are already in A.
        p.get(p.size() - 1).post(new d2.b_2(this, finalLf, finalLn, p, title, finalCallback) );
    }
}
