/*
 * Exposes the views of the share detail screen as public final fields. These are a status view and
 * TextViews for name, file count, expiry, password, download count and settings, followed by a
 * description block, tip and notice texts, a RecyclerView of files and a share button. A detail
 * panel with its own text and close button completes the set. The constructor sets each field
 * once, and MixShareDetailBindingImpl calls it after finding every view by id.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.mixsharemodule.ui.view.MixShareStatusView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the multi-file share detail screen.
 */
public abstract class MixShareDetailBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final MixShareStatusView statusView;
    public final TextView nameText;
    public final TextView fileCountText;
    public final TextView expirationText;
    public final TextView passwordText;
    public final TextView downloadCountText;
    public final TextView settingInfoText;
    public final LinearLayout descriptionLayout;
    public final TextView descriptionText;
    public final TextView visitModeTip;
    public final TextView noticeText;
    public final RecyclerView fileRecyclerView;
    public final Button shareButton;
    public final LinearLayout detailPanel;
    public final TextView detailText;
    public final ImageView detailCloseButton;

    /**
     * Receives the seventeen views in declaration order. Ten of them are TextViews, so an argument
     * placed one step off still compiles and silently binds the wrong text. localFieldCount is
     * passed straight to the superclass.
     */
    protected MixShareDetailBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, MixShareStatusView statusView, TextView nameText, TextView fileCountText, TextView expirationText, TextView passwordText, TextView downloadCountText, TextView settingInfoText, LinearLayout descriptionLayout, TextView descriptionText, TextView visitModeTip, TextView noticeText, RecyclerView fileRecyclerView, Button shareButton, LinearLayout detailPanel, TextView detailText, ImageView detailCloseButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.statusView = statusView;
        this.nameText = nameText;
        this.fileCountText = fileCountText;
        this.expirationText = expirationText;
        this.passwordText = passwordText;
        this.downloadCountText = downloadCountText;
        this.settingInfoText = settingInfoText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.visitModeTip = visitModeTip;
        this.noticeText = noticeText;
        this.fileRecyclerView = fileRecyclerView;
        this.shareButton = shareButton;
        this.detailPanel = detailPanel;
        this.detailText = detailText;
        this.detailCloseButton = detailCloseButton;
    }
}
