// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer widget, not served by the
// registry): shows a PDF file's pages one under the other in a scrolling column, each drawn by
// PdfiumCore (pdfium-android, served) at the view's width; the scroll handle tells the page shown.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private DefaultScrollHandle scrollHandle;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> showPageOnHandle(currentPage()));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Scrolls so that page (0-based) starts at the top. */
    public void jumpTo(int page) {
        if (page >= 0 && page < pages.getChildCount()) {
            scrollView.scrollTo(0, pages.getChildAt(page).getTop());
            showPageOnHandle(page);
        }
    }

    private int currentPage() {
        int y = scrollView.getScrollY();
        for (int i = pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).getTop() <= y) {
                return i;
            }
        }
        return 0;
    }

    private void showPageOnHandle(int page) {
        if (scrollHandle != null && pageCount > 0) {
            scrollHandle.setPageNum(page + 1, pageCount);
        }
    }

    /** The options of one load; load() opens the file and draws its pages. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean annotationRendering;
        private DefaultScrollHandle handle;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            this.handle = handle;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            if (scrollHandle != null) {
                removeView(scrollHandle);
            }
            scrollHandle = handle;
            if (handle != null) {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(ALIGN_PARENT_RIGHT);
                addView(handle, params);
            }
            // pages are drawn at the view's width, known once it is laid out
            post(this::render);
        }

        /**
         * Unlike AndroidPdfViewer, which decodes the file on a background task and renders the
         * visible parts of pages into a cache as they scroll in, with zoom, this stub draws every
         * whole page to a bitmap on the UI thread in one pass and offers no zoom.
         */
        private void render() {
            pages.removeAllViews();
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int gap = Math.round(spacing * getResources().getDisplayMetrics().density);
            PdfiumCore core = new PdfiumCore(getContext());
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
                PdfDocument document = core.newDocument(fd);
                pageCount = core.getPageCount(document);
                for (int i = 0; i < pageCount; i++) {
                    core.openPage(document, i);
                    int height = Math.max(1, width * core.getPageHeightPoint(document, i) / Math.max(1, core.getPageWidthPoint(document, i)));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    core.renderPageBitmap(document, bitmap, i, 0, 0, width, height, annotationRendering);
                    ImageView page = new ImageView(getContext());
                    page.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    params.bottomMargin = gap;
                    pages.addView(page, params);
                }
                core.closeDocument(document);
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + file, e);
                return;
            }
            pages.post(() -> jumpTo(defaultPage));
        }
    }
}
