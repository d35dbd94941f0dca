/*
 * Routes one file to the right preview screen. onCreate reads the file, its parent and the display
 * flags from the launching Intent, then asks FileCheckHelper to check that single file. On
 * success, an image goes to PreviewPhotoActivity through showPhotoPreview, using the list held by
 * PreviewSessionHolder. Any other file goes through previewFile, which runs canPreviewFile and
 * then hands everything to PreviewLauncher. On failure the message is shown as a toast. All the
 * Intent fields are set before checkFiles is called, because the callbacks read them.
 */
package com.zalreren.previewmudule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileCheckHelper;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.AppUtils2.ServiceDialogUtils;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.controller.activity.NoFilePreviewActivity;
import com.zalreren.previewmudule.controller.activity.PreviewPhotoActivity;
import com.zalreren.previewmudule.controller.launcher.PreviewLauncher;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class Preview_MainActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Forwarded unchanged to PreviewLauncher; it is false when the Intent lacks the extra.
     */
    private boolean hideBar;
    /**
     * Holds the position array from the floatViewXY extra, or null when that extra is absent, and
     * is passed to PreviewLauncher as it is.
     */
    private int[] floatViewXY;
    /**
     * The false default is overwritten from the Intent in onCreate before the file check starts.
     */
    protected boolean backFloating = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the proxied handler has already run and
        // this body is skipped. The same guard opens every other method in this class except the
        // dismiss listener.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9617, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_main);
        AppUtil.setCustomDensity(this);
        StatLogger.sendLogforOnclickFileBrowser("preview");
        final FileEntity file = (FileEntity) getIntent().getSerializableExtra("box_intent_preview_file");
        final FileEntity parentFile = (FileEntity) getIntent().getSerializableExtra("box_intent_preview_parentFile");
        // Without the extra the file counts as remote, and canPreviewFile then refuses media when
        // online media preview is off.
        isLocal = getIntent().getBooleanExtra("box_intent_preview_local", false);
        final boolean isPastVersion = getIntent().getBooleanExtra("box_intent_preview_past_version", false);
        // Past version defaults to false and current version to true, so an Intent with neither
        // extra previews the current version.
        final boolean isCurrentVersion = getIntent().getBooleanExtra("box_intent_preview_current_version", true);
        floatViewXY = getIntent().getIntArrayExtra("floatViewXY");
        hideBar = getIntent().getBooleanExtra("box_intent_preview_hide_bar", false);
        backFloating = getIntent().getBooleanExtra("box_intent_preview_back_floating", false);
        // The check takes a list, so the one file is wrapped in a list of size one.
        ArrayList<FileEntity> list = new ArrayList<>();
        list.add(file);
        FileCheckHelper.getInstance().checkFiles(list, 1, new FileCheckHelper.OnCheckListener() {
            @Override
            public void onSuccess(String fileID, JSONArray normalFiles) {
                if (PatchProxy.proxy(new Object[]{fileID, normalFiles}, this, changeQuickRedirect, false, 9623, new Class[]{String.class, JSONArray.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Images bypass PreviewLauncher. The screen finishes right after showPhotoPreview
                // whether or not it started the viewer, for example when it only showed the
                // no-permission toast.
                if (FileTypeUtils.isImageExtension(file.path)) {
                    showPhotoPreview(file, PreviewSessionHolder.getFileList());
                    finish();
                } else {
                    // Finishing is left to previewFile, which finishes after launching, or relies
                    // on the started screen or the dismissed dialog when the file cannot be
                    // previewed.
                    previewFile(file, parentFile, isPastVersion, isCurrentVersion);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 9624, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The failure message is shown and the screen closes without previewing anything.
                ContextBase.getInstance().showToastShort(errorMessage);
                finish();
            }
        });
        // This screen has no view of its own to keep. The callbacks start the next screen from it
        // and then finish it; when it hosts the service dialog, closing the dialog finishes it.
    }

    /**
     * Runs only for non-image files. It returns early when canPreviewFile returns false, because
     * that method has already started NoFilePreviewActivity or shown the service dialog. Otherwise
     * PreviewLauncher receives every value read from the Intent, and the screen finishes.
     */
    private void previewFile(FileEntity file, FileEntity parentFile, boolean isPastVersion, boolean isCurrentVersion) {
        if (PatchProxy.proxy(new Object[]{file, parentFile, isPastVersion ? (byte) 1 : (byte) 0, isCurrentVersion ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9618, new Class[]{FileEntity.class, FileEntity.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!canPreviewFile(file)) {
            return;
        }

        PreviewLauncher launcher = new PreviewLauncher();
        launcher.preview(this, parentFile, file, isLocal, isPastVersion, isCurrentVersion, floatViewXY, hideBar, backFloating);
        finish();
    }
    /**
     * Returns false when the file type needs a service that is off. CAD and 3D files check
     * PreferenceStore flags and open NoFilePreviewActivity. Media files without online preview
     * show the service dialog unless the file is local and its local path exists. Example: a local
     * video whose local copy exists returns true even with online preview off. Every other type
     * returns true.
     */
    private boolean canPreviewFile(FileEntity fileEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9619, new Class[]{FileEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The branches run in order, so the first matching type decides; a path that matches CAD
        // never reaches the 3D or media checks.
        if (FileTypeUtils.isCadExtension(fileEntity.path) && !PreferenceStore.getInstance().isCadCanView()) {
            Intent serviceIntent = new Intent(this, NoFilePreviewActivity.class);
            serviceIntent.putExtra("openFile_FileEntity", fileEntity);
            startActivity(serviceIntent);
            finish();
            return false;
        } else if (FileTypeUtils.is3dExtension(fileEntity.path) && !PreferenceStore.getInstance().is3DCanView()) {
            Intent serviceIntent = new Intent(this, NoFilePreviewActivity.class);
            serviceIntent.putExtra("openFile_FileEntity", fileEntity);
            startActivity(serviceIntent);
            finish();
            return false;
        } else if (FileTypeUtils.isMediaExtension(fileEntity.path) && !AppConfig.onlineMediaPreviewEnabled) {
            File previewFile = new File(fileEntity.getLocalPath());
            // Without the online media service only a local copy that exists can be played
            if (!isLocal || !previewFile.exists()) {
                // Returns false without calling finish, so previewFile returns and the activity
                // stays open behind the dialog.
                ServiceDialogUtils.showServiceDialog(this, R.drawable.icon_add_service_extract_pkg,
                        getResources().getString(R.string.service_online_media_preview_title),
                        getResources().getString(R.string.service_online_media_preview_msg), true)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
    /**
     * Set from the Intent in onCreate, read by canPreviewFile and passed to PreviewLauncher.
     */
    boolean isLocal;
    /**
     * Does nothing when either argument is null, for example when PreviewSessionHolder holds no
     * list. It takes the first entry whose path equals the file's path and falls back to index 0
     * when none matches; with paths a, b, c and file b, the index is 1. The list and index are
     * stored in PreviewSessionHolder before PreviewPhotoActivity starts.
     */
    private void showPhotoPreview(FileEntity file, ArrayList<FileEntity> files) {
        if (PatchProxy.proxy(new Object[]{file, files}, this, changeQuickRedirect, false, 9620, new Class[]{FileEntity.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (file != null && files != null) {
            if (file.canPreview()) {
                int index = 0;
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).path.equals(file.path)) {
                        index = i;
                        break;
                    }
                }
                PreviewSessionHolder.setPreviewState(files, index);
                Intent intent = new Intent(this, PreviewPhotoActivity.class);
                intent.putExtra("box_intent_preview_file", file);
                startActivity(intent);
            } else {
                // A file that fails canPreview gets only this toast, and the caller still finishes
                // the screen.
                ContextBase.getInstance().showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
            }
        }
    }

}
