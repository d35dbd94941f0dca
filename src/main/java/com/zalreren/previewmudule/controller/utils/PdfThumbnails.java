package com.zalreren.previewmudule.controller.utils;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.GridView;

import com.zalsatec.baselibrary.util.Logger;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

/**
 * The PDF preview's page thumbnails: a grid of every page of the file (PdfThumbnailAdapter), shown
 * over the pages and closed again, with the page being read marked.
 */
public class PdfThumbnails {
    private GridView grid;
    private PdfThumbnailAdapter adapter;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;

    /**
     * Opens the file and puts its pages into grid (hidden until showGrid); false when the file does
     * not open as a PDF.
     */
    public boolean load(GridView grid, File file, Activity activity) {
        this.grid = grid;
        try {
            pdfiumCore = new PdfiumCore(activity);
            pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception e) {
            Logger.error("PdfThumbnails", "cannot open " + file, e);
            return false;
        }
        int pageCount = pdfiumCore.getPageCount(pdfDocument);
        PageTitle[] titles = new PageTitle[pageCount];
        for (int i = 0; i < pageCount; i++) {
            titles[i] = new PageTitle(String.valueOf(i + 1));
        }
        adapter = new PdfThumbnailAdapter(activity, titles, pdfiumCore, pdfDocument, pageCount);
        grid.setAdapter(adapter);
        grid.setVisibility(View.GONE);
        return pageCount > 0;
    }

    public void showGrid() {
        if (grid != null) {
            grid.setVisibility(View.VISIBLE);
            grid.setSelection(adapter.getSelectedPosition());
        }
    }

    public void hideGrid() {
        if (grid != null) {
            grid.setVisibility(View.GONE);
        }
    }

    /** Marks page (0-based) as the one being read. */
    public void selectPage(int page) {
        adapter.setSelectedPosition(page);
        adapter.notifyDataSetChanged();
    }

    /** Stops drawing thumbnails, frees them and closes the file. */
    public void release() {
        if (adapter != null) {
            adapter.setLoadEnabled(false);
            adapter.recycleBitmaps();
            pdfiumCore.closeDocument(pdfDocument);
        }
    }
}
