/*
 * Holds typed references to the views of a file-preview screen: a PDF view, a zoomable image,
 * scrolling text, a video, a list, and a panel with an icon, a name and progress. A subclass
 * resolves these views and passes them in. The constructor hands the binding component, root view
 * and observable-field count to ViewDataBinding, then stores views in final fields for direct
 * access.
 */
package com.zalsatec.uploadmodule.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.zalsatec.commonview.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class FilePreviewBinding extends ViewDataBinding {
    /**
     * Public, static and not final, so one value is shared by every instance and stays null unless
     * code outside this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView ivIcon;
    public final SubsamplingScaleImageView ivImage;
    public final LinearLayout layoutConverting;
    public final PDFView pdfView;
    public final ProgressBar progressBar;
    public final RecyclerView rvPages;
    public final ScrollView svText;
    public final TitleBar titleBar;
    public final TextView tvName;
    public final TextView tvProgress;
    public final TextView tvText;
    public final FrameLayout videoContainer;
    public final VideoView videoView;

    public FilePreviewBinding(Object obj, View view, int localFieldCount, FrameLayout contentContainer, ImageView ivIcon, SubsamplingScaleImageView ivImage, LinearLayout layoutConverting, PDFView pdfView, ProgressBar progressBar, RecyclerView rvPages, ScrollView svText, TitleBar titleBar, TextView tvName, TextView tvProgress, TextView tvText, FrameLayout videoContainer, VideoView videoView) {
        // ViewDataBinding must be constructed before any field is set; localFieldCount tells it
        // how many observable fields to track.
        super(obj, view, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.layoutConverting = layoutConverting;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.rvPages = rvPages;
        this.svText = svText;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvText = tvText;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }
}
