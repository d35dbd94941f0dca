// Stand-in for com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle (AndroidPdfViewer, not
// served by the registry): the label at the PDFView's edge that tells which page is shown.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        int padding = Math.round(6 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows page (1-based) of count. */
    public void setPageNum(int page, int count) {
        setText(page + "/" + count);
    }
}
