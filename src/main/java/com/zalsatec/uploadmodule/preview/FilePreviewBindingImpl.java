/*
 * Connects a file-preview layout to its typed view fields and tracks whether a rebind is pending.
 * The public constructor has mapBindings walk the inflated tree into a 15-slot array, using the
 * static id table to place each view. The private constructor casts the slots and passes them up,
 * keeps slot 0 as the root and ends with invalidateAll(). With no variables to bind, the only
 * state is dirtyFlags, which is set and cleared under the lock on this.
 */
package com.zalsatec.uploadmodule.preview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.uploadmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilePreviewBindingImpl extends FilePreviewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means a rebind is pending; written under the lock on this everywhere except the
     * constructor.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    /**
     * With no variables to bind, running bindings only resets the flags, after which
     * hasPendingBindings() returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and invalidateAll() use to write, so a flag change on another
        // thread is seen.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // When the patch proxy reports the call as supported, this returns without touching
        // dirtyFlags or calling requestRebind().
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is released before a rebind is
        // scheduled.
        requestRebind();
    }

    static {
        // Slot 0 is not listed here; the constructor reads the root from bindings[0].
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.content_container, 2);
        viewsWithIds.put(R.id.layout_converting, 3);
        viewsWithIds.put(R.id.iv_icon, 4);
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.tv_progress, 6);
        viewsWithIds.put(R.id.progress_bar, 7);
        viewsWithIds.put(R.id.pdf_view, 8);
        viewsWithIds.put(R.id.rv_pages, 9);
        viewsWithIds.put(R.id.iv_image, 10);
        viewsWithIds.put(R.id.sv_text, 11);
        viewsWithIds.put(R.id.tv_text, 12);
        viewsWithIds.put(R.id.video_container, 13);
        viewsWithIds.put(R.id.video_view, 14);
    }

    public FilePreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 covers slot 0 plus the 14 listed ids; a listed id not found in the tree leaves its
        // slot null, and casting null passes it through.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    private FilePreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type its field expects. For example, R.id.pdf_view maps to 8,
        // so bindings[8] becomes pdfView. No observable fields are tracked.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (ImageView) bindings[4], (SubsamplingScaleImageView) bindings[10], (LinearLayout) bindings[3], (PDFView) bindings[8], (ProgressBar) bindings[7], (RecyclerView) bindings[9], (ScrollView) bindings[11], (TitleBar) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[12], (FrameLayout) bindings[13], (VideoView) bindings[14]);
        // All bits set, so hasPendingBindings() reports pending changes until executeBindings() clears the flags to 0.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // The root's own tag is cleared, then setRootTag tags the view with this binding so the
        // binding can be found again from that view.
        linearLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() runs last, after every field and the root are assigned.
        invalidateAll();
    }
}
