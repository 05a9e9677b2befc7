// Stand-in for AndroidPdfViewer (com.github.barteksc, not served here): only the members the app calls; pages are drawn with Android's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /**
     * Empty here: pages are already laid out at the view's width, while the library changes its
     * zoom to fit.
     */
    public void fitToWidth() {
    }

    private void show(List<Bitmap> bitmaps, int defaultPage, int spacing, OnPageScrollListener listener) {
        pages.removeAllViews();
        int gap = Math.round(spacing * getResources().getDisplayMetrics().density);
        for (Bitmap bitmap : bitmaps) {
            ImageView page = new ImageView(getContext());
            page.setAdjustViewBounds(true);
            page.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = gap;
            pages.addView(page, params);
        }
        setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            if (listener != null) {
                int range = pages.getHeight() - getHeight();
                listener.onPageScrolled(pageAt(y), range > 0 ? (float) y / range : 0f);
            }
        });
        if (defaultPage > 0 && defaultPage < bitmaps.size()) {
            post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
    }

    private int pageAt(int y) {
        for (int i = pages.getChildCount() - 1; i > 0; i--) {
            if (pages.getChildAt(i).getTop() <= y) {
                return i;
            }
        }
        return 0;
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private int spacing;
        private OnPageScrollListener onPageScrollListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScrollListener = onPageScrollListener;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * Unlike the library, which decodes in the background and reports errors to a listener,
         * this renders every page on the calling thread and throws IOException; only the display
         * step is posted to the main looper.
         */
        public void load() throws IOException {
            File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) >= 0; ) {
                        out.write(buffer, 0, read);
                    }
                }
                try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        }
                    }
                }
            } finally {
                file.delete();
            }
            new Handler(Looper.getMainLooper()).post(() -> show(bitmaps, defaultPage, spacing, onPageScrollListener));
        }
    }
}
