/*
 * Shows a document's pages in a RecyclerView that grows by one row per rendered page. Rows before
 * currentPage are page rows drawn from bitmapCache, and the row at currentPage is a loading slot.
 * Binding either kind asks schedulePage for a missing page, which marks it pending and hands a
 * PageRenderTask to the single render thread. That task posts a PageDeliverTask back to the main
 * thread, which caches the bitmap and then advances currentPage or sets renderFailed. release()
 * sets destroyed so later renders and deliveries stop.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.aspose.LocalDocPageRenderer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 轻量级逐页渲染适配器。每次只渲染一页，返回前一页后再进位。
 * 不做预读。
 */
public class PagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every method first offers its arguments to PatchProxy; when the returned result is
     * supported, that result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TYPE_PAGE = 0;
    private static final int TYPE_LOADING = 1;

    private final int pageCount;
    /**
     * Keyed by page index and sized in bytes through sizeOf, so least recently used pages are
     * evicted once the byte budget is exceeded.
     */
    final LruCache<Integer, Bitmap> bitmapCache;
    /**
     * Pages queued or being rendered; added by schedulePage and removed by PageDeliverTask, it
     * keeps a page from being queued twice.
     */
    final Set<Integer> pendingPages = new HashSet<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so renders run one at a time in the order they were scheduled.
     */
    private final ExecutorService executor;
    final LocalDocPageRenderer renderer;
    private final int screenWidth;
    private final int screenHeight;

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        final ImageView pageImage;
        final ProgressBar loadingBar;

        PageViewHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.page_image);
            loadingBar = itemView.findViewById(R.id.page_loading);
        }
    }

    /**
     * Inflates the same layout as page rows, hiding the image so only the spinner or the retry
     * text shows.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView retryText;

        LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.page_loading);
            retryText = itemView.findViewById(R.id.tv_retry);
            ImageView imageView = itemView.findViewById(R.id.page_image);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public PagePreviewAdapter(LocalDocPageRenderer renderer, int pageCount, Context context) {
        this.renderer = renderer;
        this.pageCount = pageCount;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The budget in bytes is the smaller of one eighth of the heap limit and 64 MiB: a 256 MiB
        // heap gives 32 MiB, and a 1 GiB heap is capped at 64 MiB, so the int cast cannot
        // overflow.
        int cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 64 * 1024 * 1024);
        this.bitmapCache = new LruCache(cacheSize) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int entrySize(Integer key, Bitmap value) {
                Object[] objArr = {key, value};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = {Integer.class, Bitmap.class};
                Class cls = Integer.TYPE;
                PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8236, clsArr, cls);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return value != null ? value.getByteCount() : 0;
            }

            @Override
            public int sizeOf(Object obj, Object obj2) {
                Object[] objArr = {obj, obj2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = {Object.class, Object.class};
                Class cls = Integer.TYPE;
                PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8237, clsArr, cls);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return entrySize((Integer) obj, (Bitmap) obj2);
            }
        };

        this.executor = Executors.newSingleThreadExecutor();
        // Queues page 0 at once, so its render starts before the first bind.
        schedulePage(0);
    }

    /**
     * Skips after release, outside 0..pageCount-1, while already pending, or when the page is
     * already cached. Otherwise the page is marked pending before submitting, so repeated binds of
     * the same row queue only one render.
     */
    private void schedulePage(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 8231, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.destroyed || i < 0 || i >= this.pageCount || this.pendingPages.contains(i) || this.bitmapCache.get(i) != null) {
            return;
        }
        this.pendingPages.add(i);
        this.executor.execute(new PageRenderTask(this, i));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is a loading slot, and only while pages remain: with pageCount 3 and
        // currentPage 1, row 0 is a page and row 1 loads; with currentPage 3, all three rows are
        // pages.
        boolean isLoadingSlot = currentPage < pageCount && position == currentPage;
        return isLoadingSlot ? TYPE_LOADING : TYPE_PAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Object[] objArr = {parent, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {ViewGroup.class, Integer.TYPE};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8227, clsArr, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_preview_page, parent, false);
        if (type == TYPE_LOADING) {
            return new LoadingViewHolder(view);
        }
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8228, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            bindLoadingItem((LoadingViewHolder) holder);
        } else {
            bindPageItem((PageViewHolder) holder, position);
        }
    }

    private void bindLoadingItem(LoadingViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 8230, new Class[]{LoadingViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed render shows the retry text. Tapping clears the flag, rebinds the slot to show
        // the spinner and schedules the page again, which passes because delivery already removed
        // it from pendingPages.
        if (renderFailed) {
            holder.progressBar.setVisibility(View.GONE);
            holder.retryText.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8238, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PagePreviewAdapter.this.renderFailed = false;
                    PagePreviewAdapter.this.notifyItemChanged(PagePreviewAdapter.this.currentPage);
                    PagePreviewAdapter.this.schedulePage(PagePreviewAdapter.this.currentPage);
                }
            });
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.retryText.setVisibility(View.GONE);
            // Holders are reused, so a listener left over from a retry state is removed.
            holder.itemView.setOnClickListener(null);
            // Binding the loading slot is what starts the next page; duplicate requests are
            // filtered by schedulePage.
            schedulePage(currentPage);
        }
    }

    private void bindPageItem(PageViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8229, new Class[]{PageViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A page row's bitmap can have been evicted since delivery, so the cache is read on every
        // bind.
        Bitmap cached = this.bitmapCache.get(position);
        // With no usable cached bitmap the image view is cleared and the page is queued again.
        if (cached != null && !cached.isRecycled()) {
            holder.pageImage.setImageBitmap(cached);
            fitImageHeight(holder.pageImage, cached.getWidth(), cached.getHeight());
            holder.pageImage.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.GONE);
        } else {
            holder.pageImage.setImageDrawable(null);
            holder.loadingBar.setVisibility(View.VISIBLE);
            schedulePage(position);
        }
    }

    @Override
    public int getItemCount() {
        // Delivered pages plus one loading slot, until all pageCount pages are delivered.
        return currentPage < pageCount ? currentPage + 1 : pageCount;
    }

    /**
     * Evicted pages are rendered again when their rows next bind.
     */
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.bitmapCache.evictAll();
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before shutdown so a render already running delivers nothing to the list and
        // recycles its bitmap; shutdownNow drops tasks not yet started and interrupts the running
        // one.
        this.destroyed = true;
        this.executor.shutdownNow();
    }

    /**
     * Scales the page to fit both the screen width less 24dp and the screen height, keeping its
     * aspect ratio. At density 3 on a 1080x2000 screen the width is 1008, so a 1000x1400 bitmap
     * gets scale min(1.008, 1.43) = 1.008 and height 1411.
     */
    private void fitImageHeight(ImageView imageView, int bmW, int bmH) {
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(bmW), new Integer(bmH)}, this, changeQuickRedirect, false, 8232, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (imageView.getLayoutParams() == null) {
            return;
        }
        float dp = imageView.getResources().getDisplayMetrics().density;
        int availableW = (int) ((float) screenWidth - (dp * 24.0f));
        // Falls back to the full width when the margin leaves less than one pixel; zero-sized
        // bitmaps keep scale 1.
        int targetW = availableW >= 1 ? availableW : screenWidth;
        float scale = 1.0f;
        if (bmW > 0 && bmH > 0) {
            scale = Math.min(((float) targetW) / ((float) bmW), ((float) screenHeight) / ((float) bmH));
        }
        // Height is at least one pixel, and width fills the parent.
        int h = Math.max(1, (int) ((float) bmH * scale));
        imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.getLayoutParams().height = h;
        imageView.requestLayout();
    }

    /**
     * Volatile because PageRenderTask reads it on the render thread.
     */
    volatile boolean destroyed;
    /**
     * Index of the next page to show, equal to the number of pages delivered so far; it is also
     * the loading slot's position.
     */
    int currentPage = 0;
    /**
     * Set when the loading page's render returns null; it switches the loading slot to retry.
     */
    boolean renderFailed = false;
}
