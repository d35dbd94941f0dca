/*
 * Lets a user preview a local file by uploading it to their personal space and opening the
 * uploaded copy. Once storage permission is granted, the file path is read from the intent. A
 * signed-in user then passes a chain of checks: file exists, network, Wi-Fi preference, personal
 * space, server quota and size. Next comes a lookup or creation of the "移动端文件" folder, and an
 * upload task is queued with TransmissionManager. A TaskListener follows the task's progress and
 * state, and on completion fetches the remote metadata and hands it to FilePreviewHelper. Each
 * failure shows a dialog that finishes the activity, and a signed-out user is sent to the app's
 * share entry instead.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.AuthUploadDataboxRequest;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.UriFileUtil;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.databinding.UploadItemBindingBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method begins with a PatchProxy.proxy guard keyed by a numeric id: when the returned
 * result reports isSupported, the redirected result is used and the method body is skipped.
 */
public class LocalFileQuickPreviewActivity extends BaseActivity {

    // 错误消息常量
    private static final int MSG_NETWORK_UNAVAILABLE = R.string.text_network_unavailable;
    private static final int MSG_NON_WIFI_WARNING = R.string.text_non_wifi_network_warning;
    private static final int MSG_FILE_NOT_EXISTS = R.string.text_file_not_exists_or_inaccessible;
    private static final int MSG_PERSON_SPACE_NOT_ENABLED = R.string.text_person_space_not_enabled;
    private static final int MSG_PERSON_SPACE_INSUFFICIENT = R.string.text_person_space_insufficient;
    private static final int MSG_FILE_TOO_LARGE = R.string.text_file_too_large_for_preview;
    private static final int MSG_CREATE_DIRECTORY_FAILED = R.string.text_create_directory_failed;
    private static final int MSG_UPLOAD_FILE_FAILED = R.string.text_upload_file_failed;

    /**
     * Created in initView; later steps write the file name, folder label and upload progress into
     * it.
     */
    private UploadItemBindingBase binding;
    /**
     * Non-null only while registered with TransmissionManager; releaseTaskListener unregisters it
     * and resets it to null.
     */
    private TaskListener taskListener;
    /**
     * Set by startPreview from the first collected path; read by every later step of the upload
     * chain.
     */
    private File file;
    /**
     * Holds the queued upload; the listener compares incoming task ids against it, so events for
     * other transfers are ignored.
     */
    private TaskInfo taskInfo;
    private PreferenceStore preferenceStore = PreferenceStore.getInstance();
    /**
     * -1 means "not measured yet"; readers use it only when it is above zero and otherwise call
     * file.length() again.
     */
    private long fileLength = -1;
    /**
     * Starts empty so that readIntentPaths can fall back to the single intent path when no share
     * list arrives.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8177, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initView();
        // Nothing is read from the intent until permission is granted, because the whole flow
        // starts from the permission callback.
        requestStoragePermission();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregisters the listener so that TransmissionManager no longer calls back into a
        // destroyed activity.
        releaseTaskListener();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_file_quick_preview);
        binding.titleBar.setTitle(R.string.text_filez_view);
        binding.titleBar.setLeftIcon(R.drawable.icon_quick_preview_close);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8213, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The close icon in the title bar simply leaves the screen; any started upload is
                // not cancelled here.
                LocalFileQuickPreviewActivity.this.finish();
            }
        });
    }

    private boolean isActivityGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8202, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // isFinishing alone; the network callbacks check this before touching the UI.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    private void requestStoragePermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PermissionHelper.getInstance().requestPermission(this,
                R.string.permission_prompt_message_storage,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionHelper.PermissionResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8214, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Paths must be collected before processFilePaths, which branches on
                        // whether filePaths is empty.
                        readIntentPaths();
                        processFilePaths();
                    }

                    @Override
                    public void onResult(boolean granted) {
                        if (PatchProxy.proxy(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8215, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // This callback finishes the activity without reading granted.
                        finish();
                    }
                });
    }

    private void readIntentPaths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // A share launch carries a whole path list; getStringArrayListExtra can yield null, which
        // is replaced by an empty list so that the fallback below still runs.
        if (intent.getBooleanExtra("box.intent.share.to.box", false)) {
            filePaths = intent.getStringArrayListExtra("box.intent.share.to.box.paths");
            if (filePaths == null) {
                filePaths = new ArrayList<>();
            }
        }
        // When no share list was given, the path comes from the standard send/view intent; an
        // empty or null result leaves filePaths empty, and the later steps report a missing file.
        if (filePaths == null || filePaths.isEmpty()) {
            String path = getIntentFilePath();
            if (!TextUtils.isEmpty(path)) {
                filePaths = new ArrayList<>();
                filePaths.add(path);
            }
        }
    }

    private String getIntentFilePath() {
        Uri uri;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8186, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        String action = intent.getAction();
        String type = intent.getType();
        // Without a MIME type on the intent, the type and action are looked up in the extras under
        // "android.intent.extra.MIME_TYPES" and "action".
        if (type == null && intent.getExtras() != null) {
            type = intent.getExtras().getString("android.intent.extra.MIME_TYPES");
            if (action == null) {
                action = intent.getExtras().getString("action");
            }
        }
        // With a type, only ACTION_SEND (stream extra) and ACTION_VIEW (data) are accepted; any
        // other action yields no URI. Without a type, the stream extra is tried first and then the
        // data URI.
        if (type != null) {
            if (TextUtils.equals(Intent.ACTION_SEND, action)) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else if (TextUtils.equals(Intent.ACTION_VIEW, action)) {
                uri = intent.getData();
            } else {
                uri = null;
            }
        } else {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri == null) {
                uri = intent.getData();
            }
        }
        // A URI counts only if UriFileUtil maps it to a file that exists, so the returned value is
        // always an existing absolute path or null.
        if (uri != null) {
            File file = UriFileUtil.getFileFromUri(uri, LocalFileQuickPreviewActivity.this);
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    private void processFilePaths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a signed-in user whose session has not expired can upload; all others get the paths
        // forwarded to the app's share entry.
        if (ContextBase.isLogin && !ContextBase.mIsSessionOut) {
            startPreview();
        } else {
            openShareToBox();
        }
    }

    private void openShareToBox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.filePaths != null && !this.filePaths.isEmpty()) {
            // This hands the whole list to the app start screen and closes this screen; an empty
            // list ends instead in the file-missing dialog.
            Navigator.openAppStartWithShare(this, true, this.filePaths, 2);
            finish();
        } else {
            showErrorDialog(MSG_FILE_NOT_EXISTS);
        }
    }

    private void startPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.filePaths != null && !this.filePaths.isEmpty()) {
            // Only the first path is previewed; any further shared paths are ignored on this
            // branch.
            String path = this.filePaths.get(0);
            file = new File(path);
            if (!checkFileExists()) {
                return;
            }
            bindFileInfo();
            // Caches the size once for the quota request and the size limit, so both read the same
            // value.
            fileLength = file.length();
            checkNetworkAndSpace();
        } else {
            showErrorDialog(MSG_FILE_NOT_EXISTS);
        }
    }

    private void bindFileInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The entity is built only to choose an icon from the path; isDir false keeps it from
        // being treated as a folder.
        FileEntity entity = new FileEntity();
        entity.isDir = false;
        entity.path = file.getAbsolutePath();
        binding.icon.setImageResource(FileEntityHelper.icon(entity));
        binding.nameText.setText(file.getName());
        // The label names the same "移动端文件" folder that loadMobileFolder targets, under the user's
        // own space name.
        String folderName = PreferenceStore.getInstance().getSelfSpaceName() + "/移动端文件";
        binding.folderText.setText(folderName);
    }

    private boolean checkFileExists() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8187, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checks again at this moment because the file may have been removed after the path was
        // resolved; a false result has already opened the error dialog.
        if (file == null || !file.exists()) {
            showErrorDialog(MSG_FILE_NOT_EXISTS);
            return false;
        }
        return true;
    }

    private void checkNetworkAndSpace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkNetwork();
    }

    private void checkNetwork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ConnectivtyChangedReceiver.isNetworkConnected(this)) {
            showErrorDialog(MSG_NETWORK_UNAVAILABLE);
            return;
        }
        // The Wi-Fi-only preference is stored per user id, so two accounts on one device can
        // differ.
        boolean onlyWifi = preferenceStore.getIsOnlyWifi(ContextBase.userId);
        boolean isWifi = ConnectivtyChangedReceiver.isWifiConnected(this);
        if (onlyWifi && !isWifi) {
            showErrorDialog(MSG_NON_WIFI_WARNING);
            return;
        }
        checkPersonSpace();
    }

    private void checkPersonSpace() {
        boolean hasPersonSpace;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both personal-space preferences must be on, and the role must not be "admin"; otherwise
        // the user sees the not-enabled dialog.
        if (preferenceStore.isPersonSpace(ContextBase.userId) && preferenceStore.isPersonalDocuments(ContextBase.userId)) {
            hasPersonSpace = true;
        } else {
            hasPersonSpace = false;
        }
        boolean isAdmin = TextUtils.equals("admin", preferenceStore.getUserRole());
        if (hasPersonSpace && !isAdmin) {
            authUploadDatabox();
        } else {
            showErrorDialog(MSG_PERSON_SPACE_NOT_ENABLED);
        }
    }

    private void authUploadDatabox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (file == null) {
            showErrorDialog(MSG_FILE_NOT_EXISTS);
            return;
        }
        // Asks the server whether the personal space root "/" can take fileLengthValue more bytes
        // before any upload begins.
        long fileLengthValue = fileLength > 0 ? fileLength : file.length();
        AuthUploadDataboxRequest request = new AuthUploadDataboxRequest();
        request.setmUrl("/");
        request.addParam("path_type", "self")
                .addParam(ApiParams.BYTES, fileLengthValue)
                .addParam("path", "/");
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 8216, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                // Any non-200 status or a null body goes to handleUploadError, which tells a quota
                // refusal apart from other failures.
                if (statusCode == 200 && response != null) {
                    checkFileSize();
                } else {
                    handleUploadError(response);
                }
            }
        });
    }

    private void checkFileSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (file == null) {
            showErrorDialog(MSG_FILE_NOT_EXISTS);
            return;
        }
        // The limit is 100 × 1024 × 1024 = 104,857,600 bytes, which still fits in int arithmetic;
        // a 150 MB file (157,286,400 bytes) gets the too-large dialog, while a file of exactly
        // 104,857,600 bytes passes.
        long maxSize = 100 * 1024 * 1024;
        long fileLengthValue = fileLength > 0 ? fileLength : file.length();
        if (fileLengthValue > maxSize) {
            showErrorDialog(MSG_FILE_TOO_LARGE);
        } else {
            loadMobileFolder();
        }
    }

    private void loadMobileFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetMetadataRequest request = new GetMetadataRequest();
        // Looks up the target folder in the user's own space; its metadata supplies the remote
        // path and ids for the task.
        request.setParams("/移动端文件", "self");
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 8217, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                if (statusCode == 200 && response != null) {
                    FileEntity entity = FileEntity.fromJson(response);
                    startUploadTask(entity);
                } else {
                    // Any lookup failure, not only a missing folder, leads to an attempt to create
                    // it; only a failed creation stops the flow.
                    createMobileFileDir();
                }
            }
        });
    }

    private void createMobileFileDir() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FileEntity entity = new FileEntity();
        entity.pathType = "self";
        CreateDirRequest request = new CreateDirRequest();
        // The folder is created under a parent entity with only pathType "self" set, so the new
        // "移动端文件" folder sits in the personal space.
        request.setParams(entity, "移动端文件");
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 8218, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                if (statusCode == 200 && response != null) {
                    FileEntity dirEntity = FileEntity.fromJson(response);
                    startUploadTask(dirEntity);
                } else {
                    showErrorDialog(MSG_CREATE_DIRECTORY_FAILED);
                }
            }
        });
    }

    private void startUploadTask(FileEntity dirEntity) {
        if (PatchProxy.proxy(new Object[]{dirEntity}, this, changeQuickRedirect, false, 8196, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        TaskInfo info = new TaskInfo();
        // The absolute local path serves as the task id, which is what the listener compares
        // against.
        info.id = file.getAbsolutePath();
        info.direction = TaskInfo.Direction.U.toString();
        info.local_path = file.getAbsolutePath();
        info.remote_path = dirEntity.path;
        info.state = 1;
        info.time = System.currentTimeMillis();
        info.uid = ContextBase.userId;
        info.path_type = dirEntity.pathType;
        info.from = dirEntity.from;
        info.prefix_neid = dirEntity.prefix_neid;
        info.neid = dirEntity.neid;
        info.nsid = dirEntity.nsid;
        String fileName = file.getName();
        // The extension is dropped and a millisecond timestamp appended: "report.pdf" becomes
        // "report_<millis>" and "archive.tar.gz" becomes "archive.tar_<millis>". For ".bashrc" the
        // index is 0, so the whole name is kept: ".bashrc_<millis>".
        int index = fileName.lastIndexOf(".");
        if (index > 0) {
            info.upload_name = fileName.substring(0, index) + "_" + System.currentTimeMillis();
        } else {
            info.upload_name = fileName + "_" + System.currentTimeMillis();
        }
        info.isOnlineTask = 2;
        taskInfo = info;
        // The progress display is reset to 0 before the transfer begins.
        String message = getString(R.string.text_uploading_and_previewing, 0);
        binding.progressText.setText(message);
        binding.progressBar.setProgress(0);
        // The listener is registered before startTasks, so events raised as soon as the task
        // starts are still received.
        initTaskListener();
        List<TaskInfo> taskList = new ArrayList<>();
        taskList.add(info);
        TransmissionManager.getInstance().startTasks(taskList);
    }

    private void initTaskListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        taskListener = new TaskListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChanged(TaskInfo task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 8219, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // TransmissionManager reports every task to each listener, so events whose id
                // differs from this screen's task are dropped.
                if (taskInfo == null || !TextUtils.equals(task.id, taskInfo.id)) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                // State 16 leads to previewUploadedFile and state 64 to onUploadFailed; any other
                // state value is ignored.
                if (task.state == 16) {
                    previewUploadedFile(task);
                } else if (task.state == 64) {
                    onUploadFailed(task);
                }
            }

            @Override
            public void onProgressChanged(TaskInfo task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 8220, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (taskInfo == null || !TextUtils.equals(task.id, taskInfo.id)) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                int progress = 0;
                // The percentage is position × 100 / length, clamped to 0–100; for example, 512 of
                // 2048 bytes gives 25. A zero or negative length leaves it at 0 and avoids
                // dividing by zero.
                if (task.length > 0) {
                    progress = (int) Math.min(Math.max(task.position * 100 / task.length, 0), 100);
                }
                final int finalProgress = progress;
                Runnable updateProgress = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8221, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        String message = getString(R.string.text_uploading_and_previewing, finalProgress);
                        binding.progressText.setText(message);
                        binding.progressBar.setProgress(finalProgress);
                    }
                };
                // Views may only be changed on the main thread, so callbacks from other threads
                // are posted with runOnUiThread, while main-thread calls update at once.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    updateProgress.run();
                } else {
                    runOnUiThread(updateProgress);
                }
            }
        };
        TransmissionManager.getInstance().addListener(taskListener);
    }

    private void previewUploadedFile(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 8198, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is released first, so that a repeated state event cannot start a second
        // metadata request or preview.
        releaseTaskListener();
        FileEntity entity = FileEntityHelper.fromTaskInfoUpload(task);
        GetMetadataRequest request = new GetMetadataRequest();
        // The remote path, space type and share parameters are taken from the finished task, so
        // the request fetches the uploaded copy rather than the local file.
        request.setParams(entity.path, entity.pathType);
        request.setShareInParams(entity.from, entity.prefix_neid);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{statusCode, response}, this, changeQuickRedirect, false, 8222, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isActivityGone()) {
                    return;
                }
                if (statusCode == 200) {
                    FileEntity previewEntity = FileEntity.fromJson(response);
                    FilePreviewHelper.previewFile(previewEntity, LocalFileQuickPreviewActivity.this);
                    // The activity finishes right after handing off to the previewer, so leaving
                    // the previewer does not come back to this screen.
                    finish();
                } else {
                    showErrorDialog(MSG_FILE_NOT_EXISTS);
                }
            }
        });
    }

    private void onUploadFailed(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 8199, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is released before the dialog so that later events for the failed task are
        // ignored.
        releaseTaskListener();
        showErrorDialog(MSG_UPLOAD_FILE_FAILED);
    }

    private void handleUploadError(org.json.JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8192, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null body from the quota request is treated as insufficient space.
        if (response == null) {
            showErrorDialog(MSG_PERSON_SPACE_INSUFFICIENT);
            return;
        }
        String code = response.optString("code", "");
        int state = response.optInt("state", 0);
        // The space-limit message needs both the code "user space limit" and state 405; any other
        // combination gives the generic upload-failed message.
        if (TextUtils.equals("user space limit", code) && state == 405) {
            showErrorDialog(MSG_PERSON_SPACE_INSUFFICIENT);
        } else {
            showErrorDialog(MSG_UPLOAD_FILE_FAILED);
        }
    }

    private void releaseTaskListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check makes repeated calls harmless; this runs after preview, after failure and
        // again in onDestroy.
        if (taskListener != null) {
            try {
                TransmissionManager.getInstance().removeListener(taskListener);
            } catch (Exception ignored) {
            } finally {
                // The field is cleared even if removeListener throws, so a later call does not try
                // to remove it again.
                taskListener = null;
            }
        }
    }

    /**
     * Static redirect slot that the PatchProxy guards in this class consult; each anonymous
     * callback declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void showErrorDialog(int messageResId) {
        if (PatchProxy.proxy(new Object[]{messageResId}, this, changeQuickRedirect, false, 8200, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every error path ends here, and acknowledging the dialog finishes the activity, so no
        // failure leaves the user on a half-finished screen.
        Dialogs.showKnownDialog(
                this,
                getString(R.string.info),
                getString(messageResId),
                new Dialogs.KnownCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onKnown() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8223, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    }
                });
    }
}
