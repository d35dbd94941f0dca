/*
 * Previews a remote file in a web view and keeps a local copy in step with the cloud. loadFile
 * runs the base loading, then init, which builds the title-bar collect button, sets up the web
 * view's link handling and calls queryUpgrade. Each onStart compares the local copy, the last
 * recorded edit hash and the remote hash, and opens a conflict dialog whose buttons upload,
 * download or open the local file. After a finished upload, the file's metadata is fetched again
 * and queryUpgrade runs once more. Every method first asks PatchProxy whether to skip its own
 * body.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baseview.floatwindow.FloatWindowManager;
import com.zalsatec.commonview.dialog.ConflictDialog;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BaseUpgradePreviewActivity;
import com.zalreren.previewmudule.controller.filepreview.CollapseAnimator;
import com.zalreren.previewmudule.controller.filepreview.Collector;
import com.zalreren.previewmudule.controller.launcher.PreviewLauncher;

import java.io.File;

public class PreviewOWAActivity extends BaseUpgradePreviewActivity
        implements Collector {

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; each anonymous class
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by initCollectFloatButton; it stays null until init has run, which is why
     * onConfigurationChanged checks it.
     */
    private ImageView collectFloatButton;

    /**
     * Created lazily by checkLocalChanges on the first local copy found, then reused on later
     * onStart calls so that listeners are attached only once.
     */
    protected ConflictDialog conflictDialog;

    /**
     * The order matters: initCollectFloatButton replaces the title-bar views before anything else,
     * and queryUpgrade is called last, once the web view client is set.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initCollectFloatButton();
        initWebView();

        queryUpgrade();
    }

    @Override
    public void collect() {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // its body runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing 0 as the enter animation means only the closing fade-out plays when the preview
        // collapses into the floating window.
        finish();
        overridePendingTransition(0, R.anim.popwindow_fade_out);
    }

    @Override
    public void initWebView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9880, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.initWebView();
        // The client replaces any client set by the base initWebView, so the link rules below
        // apply to every page later loaded.
        webView.setWebViewClient(new BoxWebView.BoxWebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 9898, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                } else if (url.startsWith("mailto:")) {
                    Uri uri = Uri.parse(url);
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    PreviewOWAActivity.this.startActivity(Intent.createChooser(sendIntent, PreviewOWAActivity.this.getResources().getString(R.string.choose_email_app)));
                    return true;
                } else {
                    // All other URLs fall back to the BoxWebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    @Override
    public void loadFile() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base loading runs first so that the fields init reads, such as currentFile and the
        // title views, are ready.
        super.loadFile();
        init();
    }

    @Override
    public void onBackPressed() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 9884, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // The button is null if a rotation arrives before init has run; in that case nothing is
        // changed.
        if (collectFloatButton != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                collectFloatButton.setVisibility(View.GONE);
            } else {
                collectFloatButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // webView may still be null before init, as loadUrlOrInit also allows, so pause and resume
        // are forwarded only once it exists.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The check runs on every start, so returning from an external editor surfaces changes;
        // history-version previews are skipped because they are not the live copy.
        if (!mIsHistoryVersionPreview) {
            checkLocalChanges(currentFile);
        }
    }

    @Override
    public void onUploadSuccess(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9883, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onUploadSuccess(task);
        // The true argument is passed to resetProgressWidget once the upload succeeds.
        ContextBase.getInstance().showToast(R.string.update_cloud_success, Toast.LENGTH_LONG);
        resetProgressWidget(true);
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(this.currentFile.neid, this.currentFile.nsid);
        // The metadata is fetched again by neid and nsid so that currentFile picks up the new hash
        // and size the server now holds.
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 9902, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a 200 replaces and saves currentFile and repeats queryUpgrade; any other
                // status leaves the old entity in place.
                if (statusCode == 200) {
                    PreviewOWAActivity.this.currentFile = FileEntity.fromJson(response);
                    PreviewOWAActivity.this.currentFile.saveOrUpdate();
                    PreviewOWAActivity.this.queryUpgrade();
                }
            }
        });
    }

    @Override
    public void webViewLoadUrl(String jsonStr) {
        if (PatchProxy.proxy(new Object[]{jsonStr}, this, changeQuickRedirect, false, 9885, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.webViewLoadUrl(jsonStr);
        // The base call runs first, then the URL goes through loadUrlOrInit, which also copes with
        // an empty URL or a web view not yet built.
        loadUrlOrInit(jsonStr);
    }

    private void initConflictDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each button reads the record and files from the dialog at click time, so they act on
        // whatever conflict showConflict last displayed.
        this.conflictDialog = new ConflictDialog(this, R.style.resDialogStyle);
        this.conflictDialog.setOnUploadClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9899, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The false flag sends the local copy up to the cloud.
                PreviewOWAActivity.this.updateLocalOrRemoteFile(PreviewOWAActivity.this.currentFile, PreviewOWAActivity.this.conflictDialog.getEditDataRecord(), false);
            }
        });
        this.conflictDialog.setOnDownloadClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9900, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The download is refused when free space is at most the remote size, e.g. 100
                // bytes free for a 100-byte file shows the toast; with no remote file set, the
                // check is skipped and the download proceeds.
                if (PreviewOWAActivity.this.conflictDialog.getRemoteFile() != null && FileSizeUtil.getAvailableStorageSize() <= PreviewOWAActivity.this.conflictDialog.getRemoteFile().bytes) {
                    Toast.makeText(PreviewOWAActivity.this, R.string.local_space_insufficient, Toast.LENGTH_SHORT).show();
                } else {
                    PreviewOWAActivity.this.updateLocalOrRemoteFile(PreviewOWAActivity.this.currentFile, PreviewOWAActivity.this.conflictDialog.getEditDataRecord(), true);
                }
            }
        });
        this.conflictDialog.setOnOpenLocalClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9901, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This opens the local copy in another app and leaves the conflict unresolved.
                FileTypeUtils.openFileOnLocal(PreviewOWAActivity.this, PreviewOWAActivity.this.conflictDialog.getLocalFile());
            }
        });
    }

    private void initCollectFloatButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing titleRightLayout first means that calling init again swaps the button in rather
        // than stacking a second copy.
        this.titleRightLayout.removeAllViews();
        View.inflate(this, R.layout.layout_preview_title_right_collect_float, this.titleRightLayout);
        this.collectFloatButton = (ImageView) findViewById(R.id.icon_collect_float_view_btn);
        this.collectFloatButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9896, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                FloatWindowManager.getInstance();
                // The file is registered with the floating window before the collapse animation,
                // and this activity is passed as the Collector whose collect() then finishes it.
                FloatWindowManager.addFloatEntity(PreviewOWAActivity.this.currentFile, PreviewOWAActivity.this.getPreviewType(), PreviewOWAActivity.this.getPreviewWay().getValue());
                PreviewOWAActivity.this.floatViewPosition = new int[2];
                new CollapseAnimator(PreviewOWAActivity.this, PreviewOWAActivity.this, PreviewOWAActivity.this.floatViewPosition).collect();
            }
        });
        // In landscape the button is hidden. onConfigurationChanged keeps this rule after rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.collectFloatButton.setVisibility(View.GONE);
        } else {
            this.collectFloatButton.setVisibility(View.VISIBLE);
        }
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 9897, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With backFloating set, closing collapses the preview into the floating window
                // like the collect button; otherwise the activity simply finishes.
                if (PreviewOWAActivity.this.backFloating) {
                    FloatWindowManager.getInstance();
                    FloatWindowManager.addFloatEntity(PreviewOWAActivity.this.currentFile, PreviewOWAActivity.this.getPreviewType(), PreviewOWAActivity.this.getPreviewWay().getValue());
                    PreviewOWAActivity.this.floatViewPosition = new int[2];
                    new CollapseAnimator(PreviewOWAActivity.this, PreviewOWAActivity.this, PreviewOWAActivity.this.floatViewPosition).collect();
                }
                PreviewOWAActivity.this.finish();
            }
        });
    }

    private void checkLocalChanges(FileEntity remoteFileEntity) {
        if (PatchProxy.proxy(new Object[]{remoteFileEntity}, this, changeQuickRedirect, false, 9882, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        EditDataRecord record;
        File temp;
        // Files that cannot be downloaded have no local copy to compare, so the whole check is
        // skipped.
        if (remoteFileEntity.canDownload()) {
            if (FileTypeUtils.isOfficeExtension(this.currentFile.path)) {
                PreviewLauncher.preDefineOfficeFile(this.currentFile);
            }
            // The record holds the hash from the last sync of this file, matched by path, pathType
            // and neid.
            record = EditDataRecord.findByPathTypeAndNeid(remoteFileEntity.path, remoteFileEntity.pathType, remoteFileEntity.neid);
            String localPath = TaskRelation.getLocalPath(remoteFileEntity.path, ContextBase.userId);
            // No local path in the task table means the file was never downloaded, so there is
            // nothing to check.
            if (localPath != null) {
                temp = new File(localPath);
                if (temp.exists()) {
                    if (this.conflictDialog == null) {
                        initConflictDialog();
                    }
                    // A local file with no record, or with a record that no longer exists, leaves
                    // the dialog created but shows nothing.
                    if (record != null && record.exists()) {
                        String currentHash = FileHashUtils.computeFileHash(temp);
                        // Record hash equal to remote hash means the cloud is unchanged; with
                        // record A, remote A and local B, only the local edit is reported, and
                        // with local A nothing happens.
                        if (record.hash.equals(remoteFileEntity.hash)) {
                            if (!record.hash.equals(currentHash)) {
                                this.conflictDialog.showConflict(remoteFileEntity.canUpload(), remoteFileEntity.canDownload(), getResources().getString(R.string.local_file_changed), remoteFileEntity.path, remoteFileEntity.pathType, remoteFileEntity);
                                return;
                            }
                            return;
                        } else if (record.hash.equals(currentHash)) {
                            this.conflictDialog.showConflict(remoteFileEntity.canUpload(), remoteFileEntity.canDownload(), getResources().getString(R.string.remote_file_changed), remoteFileEntity.path, remoteFileEntity.pathType, remoteFileEntity);
                            return;
                        } else if (remoteFileEntity.hash.equals(currentHash)) {
                            record.hash = currentHash;
                            record.save();
                            return;
                        } else {
                            // Record A, remote B, local C means both sides changed, and the dialog
                            // lets the user choose which copy wins.
                            this.conflictDialog.showConflict(remoteFileEntity.canUpload(), remoteFileEntity.canDownload(), getResources().getString(R.string.local_remote_changed), remoteFileEntity.path, remoteFileEntity.pathType, remoteFileEntity);
                            return;
                        }
                    }
                    return;
                } else if (record != null && record.exists()) {
                    record.delete();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    private void loadUrlOrInit(String previewUrl) {
        if (PatchProxy.proxy(new Object[]{previewUrl}, this, changeQuickRedirect, false, 9886, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no web view yet, init is called and the given URL is not loaded during this call.
        if (!TextUtils.isEmpty(previewUrl)) {
            if (this.webView == null) {
                init();
            } else {
                this.webView.loadUrl(previewUrl);
            }
        } else {
            if (this.webView == null) {
                init();
            } else {
                // A null or empty URL loads the bundled preview.html asset instead.
                this.webView.loadUrl("file:///android_asset/preview.html");
            }
        }
    }
}
