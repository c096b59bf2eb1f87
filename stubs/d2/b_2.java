/*
 * Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator is not served), under the
 * names its one caller uses. Views are laid out into A4 pages and written as a real PDF through
 * PDFBox.
 */
package d2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays the report's views out into A4 pages and writes the PDF: the header on top of every page,
 * the body views flowing down the pages, the footer (if any) at the bottom of every page. Texts are
 * written at their views' places, and coloured plain views (lines) are filled in. The result goes to
 * the hand-over callback.
 */
public class b_2 implements Runnable {
    private static final float PAGE_WIDTH = PDRectangle.A4.getWidth();
    private static final float PAGE_HEIGHT = PDRectangle.A4.getHeight();
    private static final float MARGIN = 36f;
    private static final float LINE_SPACING = 1.25f;

    private final PDFCreatorActivity activity;
    private final LinearLayout header;
    private final LinearLayout footer;
    private final ArrayList<View> views;
    private final String title;
    private final a_2 callback;
    private final float density;

    public b_2(PDFCreatorActivity activity, LinearLayout header, LinearLayout footer,
               ArrayList<View> views, String title, a_2 callback) {
        this.activity = activity;
        this.header = header;
        this.footer = footer;
        this.views = views;
        this.title = title;
        this.callback = callback;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public void run() {
        File file;
        try {
            file = write();
        } catch (IOException | RuntimeException e) {
            Log.e("PDFCreator", "The PDF could not be written", e);
            callback.onFailure();
            return;
        }
        callback.onSaved(file);
    }

    private File write() throws IOException {
        List<Item> top = new ArrayList<>();
        List<Item> bottom = new ArrayList<>();
        List<Item> body = new ArrayList<>();
        float headerHeight = header == null ? 0 : place(header, 0, top);
        float footerHeight = footer == null ? 0 : place(footer, 0, bottom);
        float bodyHeight = 0;
        for (View view : views) {
            if (view != header && view != footer) {
                bodyHeight += place(view, bodyHeight, body);
            }
        }
        float area = PAGE_HEIGHT - 2 * MARGIN - headerHeight - footerHeight;
        int pages = Math.max(1, (int) Math.ceil(bodyHeight / area));

        File directory = new File(activity.getFilesDir(), "pdf");
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot make " + directory);
        }
        String name = title == null || title.isEmpty() ? "report" : title.replaceAll("[^A-Za-z0-9._ -]", "_");
        File file = new File(directory, name + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (int n = 0; n < pages; n++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    for (Item item : top) {
                        item.draw(content, MARGIN);
                    }
                    for (Item item : body) {
                        if ((int) (item.y / area) == n) {
                            item.draw(content, MARGIN + headerHeight - n * area);
                        }
                    }
                    for (Item item : bottom) {
                        item.draw(content, PAGE_HEIGHT - MARGIN - footerHeight);
                    }
                }
            }
            document.save(file);
        }
        return file;
    }

    /**
     * Lays view out at the page's text width and adds its items from height y; returns its height.
     */
    private float place(View view, float y, List<Item> out) {
        int width = Math.round((PAGE_WIDTH - 2 * MARGIN) * density);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return walk(view, 0, y, out);
    }

    /**
     * Adds the items of view, whose top left corner is at (x, y) in points; returns its height in
     * points. Columns keep their laid-out x; rows and lines stack down by their heights.
     */
    private float walk(View view, float x, float y, List<Item> out) {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }
        float scale = 1 / density;
        float height = view.getHeight() * scale;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            float size = text.getTextSize() * scale;
            Typeface typeface = text.getTypeface();
            boolean bold = typeface != null && typeface.isBold();
            float lineY = y + text.getPaddingTop() * scale;
            for (String line : text.getText().toString().split("\n", -1)) {
                if (!line.isEmpty()) {
                    out.add(new Item(line, x + text.getPaddingLeft() * scale, lineY, 0, size, bold,
                            text.getCurrentTextColor()));
                }
                lineY += size * LINE_SPACING;
            }
            return Math.max(height, lineY - y + text.getPaddingBottom() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean row = group instanceof LinearLayout
                    && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL;
            float top = y + group.getPaddingTop() * scale;
            float end = top;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float childX = x + child.getLeft() * scale;
                if (row) {
                    end = Math.max(end, top + walk(child, childX, top, out));
                } else {
                    end += walk(child, childX, end, out);
                }
            }
            return Math.max(height, end - y + group.getPaddingBottom() * scale);
        }
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable && height > 0) {
            out.add(new Item(null, x, y, view.getWidth() * scale, height, false,
                    ((ColorDrawable) background).getColor()));
        }
        return height;
    }

    /**
     * A line of text (its top at y, size in points) or, with no text, a filled box.
     */
    private static final class Item {
        final String text;
        final float x;
        final float y;
        final float width;
        final float size;
        final boolean bold;
        final int color;

        Item(String text, float x, float y, float width, float size, boolean bold, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.width = width;
            this.size = size;
            this.bold = bold;
            this.color = color;
        }

        /**
         * Draws the item with its y measured from top points below the page's top edge.
         */
        void draw(PDPageContentStream content, float top) throws IOException {
            content.setNonStrokingColor(Color.red(color) / 255f, Color.green(color) / 255f,
                    Color.blue(color) / 255f);
            float pageTop = PAGE_HEIGHT - top - y;
            if (text == null) {
                content.addRect(MARGIN + x, pageTop - size, width, size);
                content.fill();
                return;
            }
            PDFont font = bold ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA;
            content.beginText();
            content.setFont(font, size);
            content.newLineAtOffset(MARGIN + x, pageTop - size * 0.8f);
            content.showText(encodable(font, text));
            content.endText();
        }

        /**
         * The text with every character that the font cannot write as "?".
         */
        private static String encodable(PDFont font, String text) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                String character = new String(Character.toChars(text.codePointAt(i)));
                try {
                    font.encode(character);
                    out.append(character);
                } catch (IOException | IllegalArgumentException e) {
                    out.append('?');
                }
            }
            return out.toString();
        }
    }
}
