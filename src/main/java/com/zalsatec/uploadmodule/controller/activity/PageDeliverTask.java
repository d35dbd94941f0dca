/*
 * Runs on the main thread, posted through the adapter's main-looper handler by PageRenderTask, to
 * hand one page's render result to the adapter. After release it only recycles the bitmap.
 * Otherwise it clears the page's pending mark and caches a bitmap, then either grows the list by
 * advancing currentPage or refreshes that page's row. A null result for the loading page sets
 * renderFailed so that row offers a retry.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PageDeliverTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Bitmap bmp;
    final PageRenderTask renderTask;

    PageDeliverTask(PageRenderTask renderTask, Bitmap bmp) {
        this.renderTask = renderTask;
        this.bmp = bmp;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing will display a bitmap delivered after release, so its pixel memory is freed
        // here.
        if (this.renderTask.adapter.destroyed) {
            Bitmap bitmap = this.bmp;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.bmp.recycle();
                return;
            }
            return;
        }
        // Cleared first so schedulePage can queue this page again if it is later evicted or its
        // render fails.
        this.renderTask.adapter.pendingPages.remove(Integer.valueOf(this.renderTask.pageIndex));
        if (this.bmp != null) {
            this.renderTask.adapter.bitmapCache.put(Integer.valueOf(this.renderTask.pageIndex), this.bmp);
            // Both the item count and the former loading row's view type change, so the whole set
            // is refreshed.
            if (this.renderTask.pageIndex == this.renderTask.adapter.currentPage) {
                this.renderTask.adapter.currentPage = this.renderTask.pageIndex + 1;
                this.renderTask.adapter.renderFailed = false;
                this.renderTask.adapter.notifyDataSetChanged();
                return;
            }
            // An earlier page rendered again after eviction is shown in its row.
            this.renderTask.adapter.notifyItemChanged(this.renderTask.pageIndex);
            return;
        }
        if (this.renderTask.pageIndex == this.renderTask.adapter.currentPage) {
            this.renderTask.adapter.renderFailed = true;
            this.renderTask.adapter.notifyItemChanged(this.renderTask.adapter.currentPage);
        }
    }
}
