package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.approval.api.request.CreateApprovalRequest;
import com.zalsatec.baseapi.request.CopyFilesRequest;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.DeleteFilesRequest;
import com.zalsatec.baseapi.request.FileCancelTopRequest;
import com.zalsatec.baseapi.request.FileDoTopRequest;
import com.zalsatec.baseapi.request.MoveFilesRequest;
import com.zalsatec.baseapi.request.RestoreOldVersionsRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.transmission.client.TransmissionManager;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file operations a screen runs on the server (download, upload, copy, move, delete,
 * favourites, versions, rights ...), reporting to the screen's callback. Each screen keeps one,
 * made with the activity the operations run for.
 */
public class FileOperationHelperBase {
    protected final Activity activity;
    protected final FileOperationCallback callback;

    public FileOperationHelperBase(Activity activity) {
        this(activity, null);
    }

    public FileOperationHelperBase(Activity activity, FileOperationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Pauses the task's transfer in the transfer service; the task stays listed and can be
     * handed back with addTask.
     */
    public void pauseTask(TaskInfo task) {
        TransmissionManager.getInstance().stopTask(task);
    }

    /** Hands a paused or failed task to the transfer service again. */
    public void addTask(TaskInfo task) {
        TransmissionManager.getInstance().startTask(task);
    }

    /** Downloads the offline copy of a file again, over the one on the device. */
    public void refreshOffline(FileEntity file) {
        List<FileEntity> files = new ArrayList<>();
        files.add(file);
        downloadFiles(files);
    }

    /**
     * Whether files may be uploaded into folder: there must be one and it must grant the upload
     * right.
     */
    public boolean canUploadFile(FileEntity folder) {
        return folder != null && folder.canUpload();
    }

    /**
     * Copies files into destination (fileops/manage, op copy); autoRename lets the server pick a
     * new name where the destination holds one already.
     */
    public void copyFiles(List<FileEntity> files, FileEntity destination, boolean autoRename) {
        copyFiles(files, destination, false, autoRename, true);
    }

    /**
     * As copyFiles above; ignoreShare copies shared files without their shares, and showResult
     * says whether the user is told when it is done (a copy made in the folder on screen shows
     * itself in the list).
     */
    public void copyFiles(List<FileEntity> files, FileEntity destination, boolean ignoreShare, boolean autoRename, final boolean showResult) {
        CopyFilesRequest request = new CopyFilesRequest();
        request.buildParams(new ArrayList<>(files), destination, autoRename);
        request.addParam("ignore_share", ignoreShare);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    if (showResult) {
                        Toast.makeText(activity, R.string.copy_success, Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.onCopyFilesSucceeded();
                    }
                } else {
                    showError(response);
                }
                if (callback != null) {
                    callback.onCopyFilesFinished();
                }
            }
        });
    }

    /**
     * Creates a folder named name in parent (the server answers 409 when the name is taken); the
     * callback gets the new folder.
     */
    public void createFolder(FileEntity parent, String name) {
        CreateDirRequest request = new CreateDirRequest();
        request.setParams(parent, name);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    if (callback != null) {
                        callback.onCreateFolderSucceeded(FileEntity.fromJson(response));
                    }
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Moves files into destination (fileops/manage, op move). */
    public void moveFiles(final List<FileEntity> files, FileEntity destination, boolean autoRename) {
        MoveFilesRequest request = new MoveFilesRequest();
        request.setParams(files, destination, false, autoRename);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    Toast.makeText(activity, R.string.move_success, Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onMoveFilesSucceeded(files);
                    }
                } else {
                    showError(response);
                }
                if (callback != null) {
                    callback.onMoveFilesFinished();
                }
            }
        });
    }

    /** Deletes files on the server (fileops/manage, op delete); they go to the recycle bin. */
    public void deleteFiles(final List<FileEntity> files) {
        DeleteFilesRequest request = new DeleteFilesRequest();
        request.buildParams(new ArrayList<>(files), false, "");
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    Toast.makeText(activity, R.string.delete_success, Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onFileDeleted(files);
                    }
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Pins file to the top of the folder parentNeid lists; the result goes to topCallback. */
    public void doTopFile(long parentNeid, FileEntity file, final FileDoTopRequest.DoTopCallback topCallback) {
        FileDoTopRequest request = new FileDoTopRequest();
        addTopParams(request, parentNeid, file);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                topCallback.onResult(code, response == null ? new JSONObject() : response);
            }
        });
    }

    /** Takes file off the top of the folder parentNeid lists. */
    public void doCancelTopFile(long parentNeid, FileEntity file, final FileCancelTopRequest.CancelTopCallback topCallback) {
        FileCancelTopRequest request = new FileCancelTopRequest();
        addTopParams(request, parentNeid, file);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                topCallback.onResult(code, response == null ? new JSONObject() : response);
            }
        });
    }

    private static void addTopParams(BaseRequest request, long parentNeid, FileEntity file) {
        request.addParam("neid", file.neid);
        request.addParam("nsid", file.nsid);
        request.addParam("parent_neid", parentNeid);
    }

    /** Opens the comments of file. */
    public void comment(FileEntity file) {
        ActivityRouter.openCommentActivity(activity, file);
    }

    /** Shows a file's properties: name, where it is, size, owner and last change. */
    public void showFileProperty(FileEntity file) {
        showProperty(file, activity.getString(R.string.property_size) + FileSizeUtil.formatSize(file.bytes) + "\n");
    }

    /** Shows a folder's properties: name, where it is, owner and last change. */
    public void showFolerProperty(FileEntity folder) {
        showProperty(folder, "");
    }

    private void showProperty(FileEntity file, String sizeLine) {
        String parent = file.path == null ? "/" : file.path.substring(0, Math.max(1, file.path.lastIndexOf('/')));
        String message = activity.getString(R.string.property_location) + parent + "\n"
                + sizeLine
                + activity.getString(R.string.property_creator) + (file.creator == null ? "" : file.creator) + "\n"
                + activity.getString(R.string.property_modified) + (file.modified == null ? "" : file.modified);
        Dialogs.showTextDialog(activity, file.name, message, null);
    }

    /**
     * Queues one file a web page hands over as a listing record (ShowLinkActivity's delivery
     * download) for download, as downloadFiles does.
     */
    public void downloadFile(JSONObject record) {
        List<FileEntity> files = new ArrayList<>();
        files.add(FileEntity.fromJson(record));
        downloadFiles(files);
    }

    /**
     * Queues the files for download in the transfer service (one download task a file, into the
     * app's download folder); the transfer list shows their progress.
     */
    public void downloadFiles(List<FileEntity> files) {
        List<TaskInfo> tasks = new ArrayList<>();
        for (FileEntity file : files) {
            TaskInfo task = new TaskInfo();
            task.id = file.path;
            task.uid = ContextBase.userId;
            task.direction = TaskInfo.Direction.D.toString();
            task.remote_path = file.path;
            // where the transfer list and the offline files look for the copy
            task.local_path = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + file.pathType + file.path;
            task.neid = file.neid;
            task.nsid = file.nsid;
            task.path_type = file.pathType;
            task.rev = file.rev;
            task.length = file.bytes;
            task.isFolderTask = file.isDir ? 1 : 0;
            task.time = System.currentTimeMillis();
            tasks.add(task);
        }
        TransmissionManager.getInstance().startTasks(tasks);
        Toast.makeText(activity, R.string.task_download_add_to_list, Toast.LENGTH_SHORT).show();
    }

    /**
     * Queues one file for download as downloadFiles does. isOpen: the file is fetched to be opened
     * (a preview task); historyVersion: file carries an older version (its rev, hash and version).
     */
    public void downloadFile(FileEntity file, boolean isOpen, Boolean historyVersion) {
        TaskInfo task = new TaskInfo();
        task.id = Boolean.TRUE.equals(historyVersion) ? file.path + "@" + file.rev : file.path;
        task.uid = ContextBase.userId;
        task.direction = TaskInfo.Direction.D.toString();
        task.remote_path = file.path;
        task.neid = file.neid;
        task.nsid = file.nsid;
        task.path_type = file.pathType;
        task.rev = file.rev;
        task.hash = file.hash;
        task.version = file.version;
        task.length = file.bytes;
        task.is_oldversion_download = Boolean.TRUE.equals(historyVersion) ? 1 : 0;
        task.isOnlyPreivewTask = isOpen;
        task.time = System.currentTimeMillis();
        List<TaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        TransmissionManager.getInstance().startTasks(tasks);
        Toast.makeText(activity, R.string.task_download_add_to_list, Toast.LENGTH_SHORT).show();
    }

    /** Told when a version restore has succeeded on the server. */
    public interface RestoreVersionCallback {
        void onRestored();
    }

    /**
     * Makes the version rev of the file at path (neid, in space nsid) its current version
     * (restore/databox/{path}); callback runs once the server has done it.
     */
    public void restoreOldVersion(FileEntity parent, String path, long neid, String rev, String nsid, final RestoreVersionCallback callback) {
        RestoreOldVersionsRequest request = new RestoreOldVersionsRequest();
        request.setmUrl(path);
        request.addParam("rev", rev).addParam("neid", neid).addParam("nsid", nsid)
                .addParam("path_type", parent == null ? null : parent.pathType);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    callback.onRestored();
                } else {
                    showError(response);
                }
            }
        });
    }

    /**
     * Queues the local files at paths for upload into destination in the transfer service;
     * approveTask 1 marks uploads that go through an approval.
     */
    public void upload(FileEntity destination, List<String> paths, int approveTask) {
        List<TaskInfo> tasks = new ArrayList<>();
        for (String path : paths) {
            TaskInfo task = new TaskInfo();
            task.id = path;
            task.uid = ContextBase.userId;
            task.direction = TaskInfo.Direction.U.toString();
            task.local_path = path;
            task.remote_path = destination.path;
            task.path_type = destination.pathType;
            task.from = destination.from;
            task.prefix_neid = destination.prefix_neid;
            task.neid = destination.neid;
            task.nsid = destination.nsid;
            task.length = new File(path).length();
            task.time = System.currentTimeMillis();
            task.isApprove = approveTask;
            tasks.add(task);
        }
        TransmissionManager.getInstance().startTasks(tasks);
        Toast.makeText(activity, R.string.task_upload_add_to_list, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for an approval to download files (approval/createApprovalTask), with the user's note;
     * rev is the version asked for when one file is.
     */
    public void approveCreateDownloadTask(List<FileEntity> files, String applyDesc, String rev) {
        createApproval(files, PermissionFlags.DOWNLOAD, applyDesc, rev);
    }

    /** Asks for an approval to delete files, with the user's note. */
    public void approveCreateDeleteTask(List<FileEntity> files, String applyDesc) {
        createApproval(files, PermissionFlags.DELETE, applyDesc, "");
    }

    private void createApproval(List<FileEntity> files, int mask, String applyDesc, String rev) {
        com.alibaba.fastjson.JSONArray versions = new com.alibaba.fastjson.JSONArray();
        for (FileEntity file : files) {
            com.alibaba.fastjson.JSONObject version = new com.alibaba.fastjson.JSONObject();
            version.put("neid", file.neid);
            version.put("version", TextUtils.isEmpty(rev) ? file.rev : rev);
            versions.add(version);
        }
        String pathType = files.get(0).pathType;
        CreateApprovalRequest request = new CreateApprovalRequest();
        // pathType is sent as the approval kind of the space: 0 the enterprise space, 1 a personal one.
        request.addParam("nsid", files.get(0).nsid).addParam("list", versions).addParam("mask", mask)
                .addParam("pathType", "ent".equals(pathType) ? 0 : "self".equals(pathType) ? 1 : -1)
                .addParam("applyDesc", applyDesc);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code == 200) {
                    Toast.makeText(activity, R.string.approval_request_sent, Toast.LENGTH_SHORT).show();
                } else {
                    showError(response);
                }
            }
        });
    }

    private void showError(JSONObject response) {
        if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels a queued or running transfer in the transfer service.
     */
    public void cancelTask(TaskInfo task) {
        TransmissionManager.getInstance().cancelTask(task);
    }

    /**
     * Deletes a local file, or a folder with all it holds, off the calling thread.
     */
    public static void asyncDeleteLocalFile(final File file) {
        if (file == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteRecursively(file);
            }
        }, "delete-local-file").start();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
