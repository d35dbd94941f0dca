package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.baseapi.request.CopyFilesRequest;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.DeleteFilesRequest;
import com.zalsatec.baseapi.request.FileCancelTopRequest;
import com.zalsatec.baseapi.request.FileDoTopRequest;
import com.zalsatec.baseapi.request.MoveFilesRequest;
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

    private void showError(JSONObject response) {
        if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        }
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
