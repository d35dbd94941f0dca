/*
 * Executor job that renders one adapter page off the main thread and posts the bitmap, or null on
 * failure, as a PageDeliverTask to the main looper, which makes all the adapter changes.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PageRenderTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagePreviewAdapter adapter;

    final int pageIndex;

    PageRenderTask(PagePreviewAdapter adapter, int pageIndex) {
        this.adapter = adapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8239, new Class[0], Void.TYPE).isSupported || this.adapter.destroyed) {
            return;
        }
        Bitmap bmp = null;
        // Any throwable becomes a null bitmap, so delivery still runs, clears the pending mark and
        // can report the failure.
        try {
            bmp = this.adapter.renderer.renderPage(this.pageIndex);
        } catch (Throwable e) {
            Log.w("AsposePDF", "page " + this.pageIndex + " render failed", e);
        }
        this.adapter.mainHandler.post(new PageDeliverTask(this, bmp));
    }
}
