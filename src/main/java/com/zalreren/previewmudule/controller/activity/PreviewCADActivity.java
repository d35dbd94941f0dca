/*
 * Works out where a CAD file lies on disk, opens it in a separate viewer activity and then closes
 * itself. Both onInitView and loadFile call init, which shows the empty-file view and then
 * resolves the path. The path is the current user's download root joined with either a
 * history-version path or pathType plus path. For an online CAD file whose access mode forbids
 * download, the CAD cache path replaces both of these.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brivato.android.BrivatoCadFilesActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BasePreviewActivity;

import java.io.File;

/**
 * 动作：打开CAD
 */
public class PreviewCADActivity extends BasePreviewActivity {
    private File cadFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onInitView() {
        init();
    }

    private void init() {
        // The empty-file view is shown first because this activity never renders the file itself;
        // it only hands the file off and then finishes.
        showEmptyFileView("");
        initData();
    }

    @Override
    public void loadFile() {
        // Reloading runs the whole resolve-and-launch sequence again, so each call can start
        // another viewer activity.
        init();

    }

    /**
     * Hands the file to BrivatoCadFilesActivity, then always finishes, whether or not the file was
     * found.
     */
    private void initData() {

        if (mIsHistoryVersionPreview) {
            //历史版本下载文件夹的路径
            cadFile = new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), PreferenceStore.getInstance().getPastVersionDownloadPosition(currentFile.pathType, currentFile.version, currentFile.path));
        } else {
            //文件在本地的存储地址
            cadFile = new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), currentFile.pathType + currentFile.path);
        }

        // For a CAD file that is neither local nor preview-only and fails the accessMode check,
        // the CAD cache path replaces both paths above.
        if (!mIsPreviewLocal && !mIsOnlyPreview && FileTypeUtils.isCadExtension(currentFile.path) && !PermissionFlags.isDownloadAllowed(currentFile.accessMode)) {
            String filePath = FileSizeUtil.getCadCachePath(PreviewCADActivity.this, currentFile.path);
            cadFile = new File(filePath);
        }

        // The viewer receives only the absolute path, under the "fileName" extra. A missing file
        // shows a short toast instead of launching anything.
        if (cadFile.exists()) {
            Intent intent = new Intent(PreviewCADActivity.this, BrivatoCadFilesActivity.class);
            intent.putExtra("fileName", cadFile.getAbsolutePath());
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.error_opentxt_noexist, Toast.LENGTH_SHORT).show();
        }

        // The current task, if there is one, is deleted before finishing only when the file cannot
        // be downloaded.
        if (!currentFile.canDownload()) {
            if (mCurrentTask != null) {
                mCurrentTask.delete();
            }
        }
        finish();
    }
}
