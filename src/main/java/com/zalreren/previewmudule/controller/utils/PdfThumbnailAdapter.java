/*
 * Fills a list with one row per PDF page, each showing the page's PageTitle and a 168x240
 * thumbnail rendered with PdfiumCore. getView shows the cached bitmap for a position, or a blank
 * placeholder. When nothing is cached and loadEnabled is true, it starts an AsyncTask that opens
 * the page, renders into that placeholder, stores it in an LRU cache and invalidates the image
 * view on the UI thread. The cache holds at most min(100, pageCount) bitmaps and recycles those it
 * evicts, and recycleBitmaps frees the rest. selectedPosition only changes a row's background, and
 * loadEnabled only gates new renders.
 */
package com.zalreren.previewmudule.controller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PdfThumbnailAdapter extends ArrayAdapter<PageTitle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound on cached thumbnails; ThumbnailCache doesn't override sizeOf, so LruCache counts
     * each entry as one and this is a bitmap count, not bytes.
     */
    private static int maxCacheSize = 100;
    private Activity activity;
    /**
     * Starts true; when false, getView still shows cached thumbnails and placeholders but starts
     * no new render.
     */
    private boolean loadEnabled;
    private LayoutInflater inflater;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private int pageCount;
    /**
     * Keyed by page position and filled only by the background render after a successful draw.
     */
    private LruCache<Integer, Bitmap> thumbnailCache;
    /**
     * Row drawn with the thumb_selected color; the int default of 0 highlights the first page
     * until setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * LRU cache that recycles a bitmap when the bitmap is pushed out to make room, so evicted
     * thumbnails release their pixel memory.
     */
    class ThumbnailCache extends LruCache<Integer, Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ThumbnailCache(int i) {
            super(i);
        }

        /**
         * z is the evicted flag from entryRemoved: only evictions recycle the old bitmap, while
         * explicit removals and replacements by put leave it untouched.
         */
        public void recycleRemoved(boolean z, Integer num, Bitmap bitmap, Bitmap bitmap2) {
            if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), num, bitmap, bitmap2}, this, changeQuickRedirect, false, 10238, new Class[]{Boolean.TYPE, Integer.class, Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {
                return;
            }
            if (z && bitmap != null) {
                bitmap.recycle();
            }
        }

        /**
         * Called by LruCache whenever an entry leaves; it forwards its arguments unchanged to
         * recycleRemoved.
         */
        @Override
        public void entryRemoved(boolean z, Integer obj, Bitmap obj2, Bitmap obj3) {
            if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), obj, obj2, obj3}, this, changeQuickRedirect, false, 10239, new Class[]{Boolean.TYPE, Object.class, Object.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            recycleRemoved(z, obj, obj2, obj3);
        }
    }

    /**
     * Stored as the row's tag so a recycled convertView finds its title, image and frame views
     * without another findViewById.
     */
    public static class ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public FrameLayout frameLayout;

        private ViewHolder() {
        }
    }

    /**
     * Stores the document and the full page count, then sizes the cache from the capped count.
     */
    public PdfThumbnailAdapter(Activity activity, PageTitle[] pageNames, PdfiumCore pdfiumCore, PdfDocument pdfDocument, int pageCount) {
        super(activity, R.layout.custom_data_view, pageNames);
        this.loadEnabled = true;
        this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.pageCount = pageCount;
        // Only the local argument is capped, and this.pageCount keeps the full count for
        // recycleBitmaps; for example, 250 pages gives a 100-entry cache and 30 pages a 30-entry
        // one.
        pageCount = Math.min(maxCacheSize, pageCount);
        // A document with no pages shows file_cannot_open and finishes the activity, and
        // thumbnailCache is then not created.
        if (pageCount <= 0) {
            Toast.makeText(this.activity, R.string.file_cannot_open, Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            this.thumbnailCache = new ThumbnailCache(pageCount);
        }
    }

    /**
     * Binds a position to a row: reuses or inflates the view, sets the title, highlight and image,
     * then renders the page in the background if it isn't cached yet.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Bitmap b;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 10236, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.custom_data_view, parent, false);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.textView);
            holder.imageView = convertView.findViewById(R.id.pdf_image);
            holder.frameLayout = convertView.findViewById(R.id.pdf_image_frame);
            // A new row shows the cached thumbnail, or else its own 168x240 placeholder, matching
            // the render size below. The render draws into this bitmap.
            b = this.thumbnailCache.get(Integer.valueOf(position));
            if (b == null) {
                b = Bitmap.createBitmap(168, 240, Bitmap.Config.RGB_565);
            }
            holder.imageView.setImageBitmap(b);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row gets the cached bitmap or a fresh placeholder, so it doesn't keep
            // showing the thumbnail of the position it showed before.
            if (this.thumbnailCache.get(Integer.valueOf(position)) == null) {
                b = Bitmap.createBitmap(168, 240, Bitmap.Config.RGB_565);
            } else {
                b = this.thumbnailCache.get(Integer.valueOf(position));
            }
            holder.imageView.setImageBitmap(b);
        }
        // When the PageTitle at this position is null, the title text is left as it was.
        if (getItem(position) != null) {
            holder.titleView.setText(getItem(position).getTitle());
        }
        if (this.selectedPosition == position) {
            holder.frameLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.thumb_selected));
        } else {
            holder.frameLayout.setBackgroundResource(R.drawable.selector_thumb_item_bkg);
        }
        // A cached page is already drawn, so the view is only redrawn and no render task starts.
        if (this.thumbnailCache.get(Integer.valueOf(position)) != null) {
            holder.imageView.invalidate();
            return convertView;
        } else if (!isLoadEnabled()) {
            return convertView;
        } else {
            // Final copies let the anonymous task reach the placeholder bitmap and holder chosen
            // above.
            final Bitmap bitmap = b;
            final ViewHolder viewHolder = holder;
            new AsyncTask<Void, Void, Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Void doInBackground(Void... params) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10240, new Class[]{Void[].class}, Void.class);
                    if (patchProxyResult.isSupported) {
                        return (Void) patchProxyResult.result;
                    }
                    try {
                        try {
                            // The page is opened before renderPageBitmap, which draws it at 0,0
                            // across the full 168x240 placeholder already shown in the row.
                            PdfThumbnailAdapter.this.pdfiumCore.openPage(PdfThumbnailAdapter.this.pdfDocument, position);
                            PdfThumbnailAdapter.this.pdfiumCore.renderPageBitmap(PdfThumbnailAdapter.this.pdfDocument, bitmap, position, 0, 0, 168, 240);
                            // Caching happens only after a render succeeds; a failure leaves the
                            // position uncached, so the next getView with loading enabled tries
                            // again.
                            PdfThumbnailAdapter.this.thumbnailCache.put(Integer.valueOf(position), bitmap);
                            // The bitmap was filled off the main thread, so the redraw is posted
                            // to the UI thread, where views may be touched.
                            PdfThumbnailAdapter.this.activity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10242, new Class[0], Void.TYPE).isSupported) {
                                        viewHolder.imageView.invalidate();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Render errors are logged, and the task ends normally with the
                            // placeholder still blank.
                            Logger.error("PDFThumbnailsAdapter", e.getMessage(), e);
                        }
                        return null;
                    } catch (Throwable ignored) {
                        // any other failure leaves the blank placeholder bitmap
                        return null;
                    }
                }
            }.execute(new Void[]{null});
            // Returns at once; the thumbnail appears later, when the task invalidates the image
            // view.
            return convertView;
        }
    }

    /**
     * Recycles each bitmap still cached under keys 0 to pageCount-1; the entries themselves are
     * not removed from the cache.
     */
    public void recycleBitmaps() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10237, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < this.pageCount; i++) {
                Bitmap bitmap = this.thumbnailCache.get(Integer.valueOf(i));
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public boolean isLoadEnabled() {
        return this.loadEnabled;
    }

    /**
     * Only stores the position; rows change color when getView next binds them.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Takes effect on the next getView call; it neither starts nor cancels renders by itself.
     */
    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }
}
