/*
 * Follows the PDF report end to end. The toolbar item shows a progress dialog, goes through the ad
 * step and starts the creator. The creator writes the file and starts the viewer with its URI, and
 * the viewer shows, prints and shares the file. Most tests skip the ad by calling
 * MainActivity.proceedAfterAd directly, then read the written file back with PDFBox to check its
 * text. The values come from one wall: 100 mm brick, 100 mm mineral wool and an air film.
 */
package com.obviren.rvaluecalculatorlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import app.ui.AdDismissCallback;
import app.ui.AdLoadCallback;
import app.ui.AppSettings;
import printing.FilePrintAdapter;

/** The PDF report: from the toolbar item to the written file and its viewer. */
public class PdfReportTest extends AppTestBase {

    /**
     * Wall A gives brick 0.1 / 0.72 = 0.139, mineral wool 2.500 and the air film at index 0 at
     * 0.130, for a total of 2.769.
     */
    private void wallA() {
        launch();
        newComponent("Wall A");
        addLayer("Brick", "100");
        addLayer("Mineral wool", "100");
        addAir(0);
    }

    /** Runs the report screen on the current entries; returns the intent it starts the viewer with. */
    private Intent report() {
        // Relies on AppSettings.entries having been filled first, by the ad step or by
        // proceedAfterAd. idle lets the creator run before its started intent is read.
        PdfCreatorExampleActivity creator = Robolectric.buildActivity(PdfCreatorExampleActivity.class).setup().get();
        idle();
        Intent viewer = shadowOf(creator).getNextStartedActivity();
        assertEquals(PdfViewerExampleActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer;
    }

    private static String pdfText(Intent viewer) throws IOException {
        // The viewer receives a file URI under pdfFileUri, and its path is opened straight from
        // disk.
        File file = new File(((Uri) viewer.getParcelableExtra("pdfFileUri")).getPath());
        try (PDDocument document = PDDocument.load(file)) {
            return new PDFTextStripper().getText(document);
        }
    }

    @Test
    public void pdfItemShowsTheAdThenStartsTheReport() {
        wallA();
        MenuItem item = main.toolbar.getMenu().findItem(R.id.action_pdf_report);
        main.toolbar.getMenu().performIdentifierAction(R.id.action_pdf_report, 0);
        // The item is disabled at the tap and enabled again only after 3 s of main-looper time.
        // The progress dialog shows until the ad step ends.
        assertFalse(item.isEnabled());
        assertTrue(main.progressDialog.isShowing());

        idle();
        assertFalse(main.progressDialog.isShowing());
        // Three entries: the two layers first, then the air film last.
        assertEquals(3, AppSettings.entries.size());
        assertEquals("Air Film", AppSettings.entries.get(2).name);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfCreatorExampleActivity.class.getName(), started.getComponent().getClassName());

        // Advancing the main looper by 3 s runs the delayed re-enable of the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(item.isEnabled());
    }

    @Test
    public void reportHoldsTheNameEachLayerAndTheTotals() throws IOException {
        wallA();
        MainActivity.proceedAfterAd(main);
        String text = pdfText(report());
        assertTrue(text, text.contains("Component Name : Wall A"));
        assertTrue(text, text.contains("Total layer for calculate : 3"));
        // Text extraction separates table cells with spaces or line breaks, so rows are matched
        // with \s+. (?s) lets .* cross lines.
        assertTrue(text, text.matches("(?s).*Material\\s+Thickness\\s+R-Value.*"));
        assertTrue(text, text.matches("(?s).*Name\\s+mm\\s+m²•K/W.*"));
        assertTrue(text, text.matches("(?s).*Brick\\s+100\\.0\\s+0\\.139.*"));
        assertTrue(text, text.matches("(?s).*Mineral wool\\s+100\\.0\\s+2\\.500.*"));
        assertTrue(text, text.matches("(?s).*Air Film\\s+-\\s+0\\.130.*"));
        // 0.139 + 2.500 + 0.130 = 2.769, and U = 1 / 2.769 = 0.361.
        assertTrue(text, text.contains("Total R-Value : 2.769 m²•K/W, Total U-Value : 0.361 W/m²•K"));
    }

    @Test
    public void imperialReportGivesInchesAndImperialR() throws IOException {
        wallA();
        imperial();
        MainActivity.proceedAfterAd(main);
        String text = pdfText(report());
        // In imperial, thickness is in inches (100 / 25.4 = 3.94) and R values scale by 14.175 /
        // 2.500 = 5.67, so the air film's 0.130 gives 0.737.
        assertTrue(text, text.matches("(?s).*Name\\s+inch\\s+hr•ft²•°F/Btu.*"));
        assertTrue(text, text.matches("(?s).*Mineral wool\\s+3\\.94\\s+14\\.175.*"));
        assertTrue(text, text.matches("(?s).*Air Film\\s+-\\s+0\\.737.*"));
    }

    @Test
    public void viewerShowsThePagesUnderItsActionBar() {
        wallA();
        MainActivity.proceedAfterAd(main);
        PdfViewerExampleActivity viewer = Robolectric.buildActivity(PdfViewerExampleActivity.class, report()).setup().get();
        ActionBar bar = viewer.getSupportActionBar();
        assertEquals("Pdf Viewer", bar.getTitle().toString());
        // Home-as-up must be set, and the report text must be found by walking the window's
        // TextViews.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(visibleText(viewer.getWindow().getDecorView()).contains("Component Name : Wall A"));
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    private static String visibleText(View view) {
        // Concatenates the text of every TextView depth-first, with no separators and without
        // checking visibility.
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void printAdapterGivesTheFileAsItIs() throws IOException {
        wallA();
        MainActivity.proceedAfterAd(main);
        PdfViewerExampleActivity viewer = Robolectric.buildActivity(PdfViewerExampleActivity.class, report()).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.action_print);
        File pdf = viewer.A;
        FilePrintAdapter adapter = new FilePrintAdapter(pdf);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // onLayout gets null attributes and a null extras bundle. Only the info passed to the
        // callback is kept, and its name must be the file name.
        adapter.onLayout(null, null, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                info[0] = documentInfo;
            }
        }, null);
        assertEquals("Wall A.pdf", info[0].getName());

        // The adapter writes into a cache file so its bytes can be compared with the source; equal
        // arrays mean all pages pass through unchanged.
        File out = new File(main.getCacheDir(), "printed.pdf");
        boolean[] finished = new boolean[1];
        try (ParcelFileDescriptor destination = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            finished[0] = true;
                        }
                    });
        }
        // The test expects onWriteFinished to have run by the time onWrite returns and the
        // descriptor is closed.
        assertTrue(finished[0]);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() {
        wallA();
        MainActivity.proceedAfterAd(main);
        PdfViewerExampleActivity viewer = Robolectric.buildActivity(PdfViewerExampleActivity.class, report()).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.action_share_pdf);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is built from the provider authority and a pdf path; the space in "Wall A.pdf"
        // is encoded as %20.
        assertEquals("content://com.obviren.rvaluecalculatorlite.provider/pdf/Wall%20A.pdf", uri.toString());
        assertEquals(uri, send.getData());
        assertEquals("application/pdf", send.getType());
        // The receiving app needs the read grant to open a content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void printOrShareWithNoPdfAsksToOpenOne() {
        launch();
        // Built with no intent, so no PDF is open. Print and share each only toast use_After_Open,
        // and share starts no chooser.
        PdfViewerExampleActivity viewer = Robolectric.buildActivity(PdfViewerExampleActivity.class).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.action_print);
        assertEquals(viewer.getString(R.string.use_After_Open), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(viewer).clickMenuItem(R.id.action_share_pdf);
        assertEquals(viewer.getString(R.string.use_After_Open), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void failedAdStillStartsTheReport() {
        wallA();
        // The progress dialog is shown by hand so the callback's dismissal can be checked.
        main.progressDialog = new ProgressDialog(main);
        main.progressDialog.show();
        // A failed load still dismisses the dialog, fills the three entries and starts the report
        // screen.
        new AdLoadCallback(main, 0).onAdFailedToLoad(new LoadAdError("No fill"));
        assertFalse(main.progressDialog.isShowing());
        assertEquals(3, AppSettings.entries.size());
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // An ad that loads but fails to show goes on to the report as well.
        main.progressDialog.show();
        new AdDismissCallback(main).onAdFailedToShowFullScreenContent(new AdError("Not shown"));
        assertFalse(main.progressDialog.isShowing());
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
