/*
 * Bottom bar for an offline document preview, with open and download buttons that only pass taps
 * to an optional listener and do no file work themselves. The constructors inflate the layout,
 * look up both buttons and register this view as their click handler. Taps are ignored until
 * setFileEntity has supplied a non-null file.
 */
package com.zalreren.previewmudule.view.bottom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

public class OfflinePreviewBottomView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FileEntity fileEntity;
    private ImageView downloadButton;
    private ImageView openButton;
    /**
     * Receives the button taps, and while it is null those taps are dropped.
     */
    private OfflineBottomClickListener actionListener;

    public OfflinePreviewBottomView(Context context) {
        super(context);
        init(context);
    }

    public OfflinePreviewBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OfflinePreviewBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10386, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflation has to come before initViews, and initViews before bindListeners, because the
        // buttons exist only after the layout is attached.
        inflate(context, R.layout.offline_doc_bottom, this);
        initViews();
        bindListeners();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        downloadButton = (ImageView) this.findViewById(R.id.offline_file_download);
        openButton = (ImageView) this.findViewById(R.id.offline_file_open);
        // A negative neid disables the download button. The check runs only inside initViews, and
        // a null file there leaves the button enabled.
        if (fileEntity != null && fileEntity.neid < 0) {
            downloadButton.setEnabled(false);
        }
    }

    /**
     * Stores the file that onClick requires, without recomputing the button states set in
     * initViews.
     */
    public void setFileEntity(FileEntity f, Activity activity) {
        this.fileEntity = f;
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        downloadButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // Stops if a patch handled the call or no file has been set yet.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10389, new Class[]{View.class}, Void.TYPE).isSupported || fileEntity == null) {
            return;
        }

        // Each button maps to exactly one listener callback, and other views are ignored.
        if (view == openButton) {
            if (actionListener != null) {
                actionListener.onOpen();
            }
        } else if (view == downloadButton) {
            if (actionListener != null) {
                actionListener.onDownload();
            }
        }
    }

    public void setBottomClickListener(OfflineBottomClickListener clickListener) {
        this.actionListener = clickListener;
    }

    /**
     * Callbacks for the two buttons, called only once a file is set and a listener is registered.
     */
    public interface OfflineBottomClickListener {
        void onDownload();

        void onOpen();
    }
}
