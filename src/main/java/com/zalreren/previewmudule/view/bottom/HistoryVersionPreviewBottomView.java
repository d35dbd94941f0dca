/*
 * Bottom action bar for previewing an older version of a file, with download, open and
 * restore-as-current buttons. The constructors inflate the layout, look up the three buttons and
 * register this view as their click handler. After that, bindFiles must supply the current file,
 * the version file and an activity; onClick ignores every tap until the helper and both files are
 * set. Open and download both end in downloadFile, which notifies an optional listener and then
 * asks the helper to fetch the version file. A virus flag on the version file first diverts the
 * flow to a toast or a confirmation dialog.
 */
package com.zalreren.previewmudule.view.bottom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

/**
 * Class HistoryVersionPreviewBottomView
 * 历史版本预览时底部预览菜单
 */
public class HistoryVersionPreviewBottomView extends RelativeLayout implements View.OnClickListener {

    /**
     * Static redirect passed to every PatchProxy.proxy check in this class, including the checks
     * inside the anonymous callbacks. When the proxy reports a call as supported, that method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * File whose content a restore replaces; it is passed unchanged to restoreOldVersion.
     */
    private FileEntity currentFile;
    /**
     * Historical version: its path, neid, rev and nsid feed the restore, and it is the file that
     * is opened or downloaded.
     */
    private FileEntity versionFile;
    /**
     * Created only in bindFiles, so it stays null until that call, and onClick uses that as an
     * early-exit guard.
     */
    private FileOperationHelperBase fileOperator;
    private ImageView downloadButton;
    private ImageView openButton;
    private ImageView setCurrentButton;
    /**
     * Kept from init so that the virus dialog can be built with it later.
     */
    private Context context;

    public HistoryVersionPreviewBottomView(Context context) {
        super(context);
        init(context);
    }

    public HistoryVersionPreviewBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistoryVersionPreviewBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10375, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so inflation must
        // come before initViews, whose findViewById calls search those children. bindListeners
        // then relies on the buttons being non-null.
        inflate(context, R.layout.pastversion_show_bottom_preview, this);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        downloadButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        setCurrentButton.setOnClickListener(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        downloadButton = (ImageView) this.findViewById(R.id.pastversion_file_download);
        openButton = (ImageView) this.findViewById(R.id.pastversion_file_open);
        setCurrentButton = (ImageView) this.findViewById(R.id.pastversion_file_setcurrent);
    }

    /**
     * Each call builds a new helper for the given activity and replaces both files, so the view
     * can be rebound to another pair of files.
     */
    public void bindFiles(FileEntity cf, FileEntity vf, Activity activity) {
        if (PatchProxy.proxy(new Object[]{cf, vf, activity}, this, changeQuickRedirect, false, 10378, new Class[]{FileEntity.class, FileEntity.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fileOperator = new FileOperationHelperBase(activity);
        this.currentFile = cf;
        this.versionFile = vf;
    }

    /**
     * The restore button is disabled when the version shown is already current. For example,
     * passing true gives setEnabled(false).
     */
    public void setIsCurrentVersion(boolean isCurrent) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCurrent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10379, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setCurrentButton.setEnabled(!isCurrent);
    }

    @Override
    public void onClick(final View view) {
        // Stops here if a patch handled the call, or if bindFiles has not yet supplied the helper
        // and both files.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10380, new Class[]{View.class}, Void.TYPE).isSupported || fileOperator == null || currentFile == null || versionFile == null) {
            return;
        }

        if (view == setCurrentButton) {
            // Disabling the button before the asynchronous restore prevents repeated restore
            // requests until onRestored enables it again.
            view.setEnabled(false);
            final FileEntity cf = currentFile;
            fileOperator.restoreOldVersion(cf, versionFile.path, versionFile.neid,
                    versionFile.rev, versionFile.nsid, new FileOperationHelperBase.RestoreVersionCallback() {
                        @Override
                        public void onRestored() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10383, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Only the clicked button is enabled again, whatever
                            // setIsCurrentVersion last decided.
                            view.setEnabled(true);
                        }
                    });
        } else if (view == openButton) {
            // If the helper opens the file through another app and returns true, nothing more
            // happens. Otherwise the flow falls through to a download that ends by opening the
            // file.
            if (fileOperator.openByOtherApp(versionFile, true)) {
                return;
            }

            if (versionFile.isVirus) {
                // When this preference returns true, the toast is the only result and nothing
                // downloads. When it returns false, the user must confirm in the dialog before the
                // download starts.
                if (PreferenceStore.getInstance().isVirusFileDownload()) {
                    ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
                } else {
                    Dialogs.showInfoDialog(context, R.string.ok, getResources().getString(R.string.text_file_has_virus),
                            new Dialogs.ConfirmCallback() {
                                @Override
                                public void onPositive() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10384, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    downloadFile(true);
                                }

                                // Declining the dialog does nothing, so no download starts and no
                                // listener is notified.
                                @Override
                                public void onNegative() {

                                }
                            });
                }
            } else {
                downloadFile(true);
            }
        } else if (view == downloadButton) {
            //判断文件是否包含病毒
            if (versionFile.isVirus) {
                // Same virus rule as the open path, but a confirmed download is not opened
                // afterwards.
                if (PreferenceStore.getInstance().isVirusFileDownload()) {
                    ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
                } else {
                    Dialogs.showInfoDialog(context, R.string.ok, getResources().getString(R.string.text_file_has_virus),
                            new Dialogs.ConfirmCallback() {
                                @Override
                                public void onPositive() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10385, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    downloadFile(false);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                }
            } else {
                downloadFile(false);
            }
        }
    }

    /**
     * Shared end of the open and download paths, where isOpen selects both the listener callback
     * and the helper's open-after-download flag.
     */
    private void downloadFile(boolean isOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10381, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The listener is optional and is notified before the transfer begins, with onOpen for
        // true and onDownload for false.
        if (clickListener != null) {
            if (isOpen) {
                clickListener.onOpen();
            } else {
                clickListener.onDownload();
            }
        }
        // The helper performs the transfer whether or not a listener is set.
        fileOperator.downloadFile(versionFile, isOpen, true);
    }

    /**
     * Can be called at any time, and passing null stops the notifications.
     */
    public void setBottomClickListener(HistoryBottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private HistoryBottomClickListener clickListener;

    /**
     * Notification fired just before the helper starts the transfer, with one callback per button
     * path.
     */
    public interface HistoryBottomClickListener {
        void onDownload();

        void onOpen();
    }
}
