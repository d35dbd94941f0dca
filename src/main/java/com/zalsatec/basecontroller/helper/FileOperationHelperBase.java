package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.approval.api.request.ApproveCreateUploadTaskRequest;
import com.zalsatec.approval.api.request.ApproveTaskCommitRequest;
import com.zalsatec.approval.api.request.ApproveTaskInfoRequest;
import com.zalsatec.approval.api.request.CreateApprovalRequest;
import com.zalsatec.approval.api.request.GetApprovalResourceRequest;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.baseapi.request.AuthListByResourceRequest;
import com.zalsatec.baseapi.request.BookMarkDeleteRequest;
import com.zalsatec.baseapi.request.UserTeamSearchRequest;
import com.zalsatec.basemodel.impower.ImPowerInfoParser;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baseapi.request.GetFavoriteGroupsRequest;
import com.zalsatec.baseapi.request.GetOnlineCollectionListRequest;
import com.zalsatec.baseapi.request.OnlineCollectionRequest;
import com.zalsatec.baseapi.request.RemoveFromFavoritesRequest;
import com.zalsatec.baseapi.request.CopyFilesRequest;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.DeleteFilesRequest;
import com.zalsatec.baseapi.request.FileCancelTopRequest;
import com.zalsatec.baseapi.request.FileDoTopRequest;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.baseapi.request.MessageUrlRequest;
import com.zalsatec.baseapi.request.MoveFilesRequest;
import com.zalsatec.baseapi.request.RestoreOldVersionsRequest;
import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.common.keys.ParamKeys;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.transmission.client.TransmissionManager;

import org.json.JSONArray;
import org.json.JSONException;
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
     * Uploads the tasks (all into one folder) once the server has said which names the folder
     * holds already and the user has chosen for those (RepeatFileUploadHelper); the listener is
     * told when they are queued.
     */
    public void uploadNeedCheckRepeat(List<TaskInfo> tasks, RepeatFileUploadHelper.OnFinishedListener listener) {
        new RepeatFileUploadHelper(activity, tasks, listener).start();
    }

    /** As above, for the local files at paths into destination (approveTask as in upload). */
    public void uploadNeedCheckRepeat(FileEntity destination, List<String> paths, int approveTask, RepeatFileUploadHelper.OnFinishedListener listener) {
        uploadNeedCheckRepeat(uploadTasks(destination, paths, approveTask), listener);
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
            public void onResult(int code, JSONObject response) {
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
            public void onResult(int code, JSONObject response) {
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
            public void onResult(int code, JSONObject response) {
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
            public void onResult(int code, JSONObject response) {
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
            public void onResult(int code, JSONObject response) {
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
            public void onResult(int code, JSONObject response) {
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
        if (!Boolean.TRUE.equals(historyVersion)) {
            // where the preview and its online edit look for the copy, as downloadFiles puts it
            task.local_path = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + file.pathType + file.path;
        }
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
        if (downloadListener != null) {
            downloadListener.onDownloadFinished(true);
        }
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
            public void onResult(int code, JSONObject response) {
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
        TransmissionManager.getInstance().startTasks(uploadTasks(destination, paths, approveTask));
        Toast.makeText(activity, R.string.task_upload_add_to_list, Toast.LENGTH_SHORT).show();
    }

    private List<TaskInfo> uploadTasks(FileEntity destination, List<String> paths, int approveTask) {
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
        return tasks;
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
            public void onResult(int code, JSONObject response) {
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

    // ---- favourites and the approval steps of the home lists (home-fragment part) ----

    /** Queues the files of favourite or recent entries for download, as downloadFiles does. */
    public void downloadFavorites(List<Favorite> favorites) {
        List<FileEntity> files = new ArrayList<>();
        for (Favorite favorite : favorites) {
            files.add(FileEntityHelper.fromFavorite(favorite));
        }
        downloadFiles(files);
    }

    /**
     * Asks the server for the approval rule of an operation (mask: PermissionFlags.DOWNLOAD,
     * DELETE ...) on files (approval/getApprovalResource); when it answers, the operation goes on
     * through its approval steps (callback.onApproved), else the server's message is shown.
     */
    public void isApproval(List files, int mask, final ApprovalCallback callback) {
        List<FileEntity> entities = new ArrayList<>();
        for (Object file : files) {
            entities.add((FileEntity) file);
        }
        final ApprovalHelper helper = ApprovalHelper.getInstance();
        helper.queryApprovalResources(entities, mask, helper.parseApprovalType(entities.get(0).pathType), new ApprovalHelper.ApprovalCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onApproved();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Downloads files unless the server says file needs an approval first (delivery/status
     * must_approval); then the approvers it names go to callback, which lets the user ask for one.
     */
    public void downloadFileApprove(FileEntity file, final List files, final ApproveDownloadCallback callback) {
        ApprovalHelper.getInstance().loadApprovalStatus(file, new ApprovalHelper.ApprovalResourceCallback() {
            @Override
            public void onResourceLoaded(FileEntity entity, ApprovalResourceEntry entry) {
                List<FileEntity> entities = new ArrayList<>();
                for (Object item : files) {
                    entities.add((FileEntity) item);
                }
                if (!entity.isMustApproval) {
                    downloadFiles(entities);
                    return;
                }
                JSONArray approvers;
                try {
                    approvers = new JSONArray(TextUtils.isEmpty(entity.approvalUsers) ? "[]" : entity.approvalUsers);
                } catch (JSONException e) {
                    approvers = new JSONArray();
                }
                callback.onLinkApproved(entities, approvers);
            }
        });
    }

    /**
     * Reads the delete rule that applies to file (approval/getApprovalResource, mask DELETE):
     * whether it passes without approval (isPass), the policy and its kind.
     */
    public void approveIsExistPolicy(FileEntity file, final PolicyCallback callback) {
        List<FileEntity> entities = new ArrayList<>();
        entities.add(file);
        final ApprovalHelper helper = ApprovalHelper.getInstance();
        helper.queryApprovalResources(entities, PermissionFlags.DELETE, helper.parseApprovalType(file.pathType), new ApprovalHelper.ApprovalCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onPolicyLoaded(response.optInt("isPass"), response.optLong("policyId"),
                        response.optInt("policyType"), response.optInt("policyInfoFlag"));
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Loads the approvers of the approval policy policyId (sent under approvalType, the key a
     * policy id goes under when an approval is created); their list is the reply's "result".
     */
    public void approveGetUsers(long policyId, int approveType, final UsersCallback callback) {
        GetApprovalResourceRequest request = new GetApprovalResourceRequest();
        request.addParam(ParamKeys.approvalType, policyId).addParam("approveType", approveType);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onUsersLoaded(response);
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Adds file to the user's favourites (bookmark/create). */
    public void privateCollectFile(FileEntity file, final CollectSuccessCallback callback) {
        OnlineCollectionRequest request = new OnlineCollectionRequest();
        request.addParam("neid", file.neid).addParam("nsid", file.nsid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200) {
                    callback.onSuccess();
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Removes the entries from the user's favourites (bookmark/delete_by_neid, one a file). */
    public void deletePrivateCollection(final List<Favorite> favorites, final PrivateCollectionCallback callback) {
        removeBookmarks(favorites, new Runnable() {
            @Override
            public void run() {
                callback.onCollectionDeleted(favorites);
            }
        });
    }

    /** As deletePrivateCollection, for the favourites list of a group. */
    public void cancelOnlineCollection(List<Favorite> favorites, final CancelCallback callback) {
        removeBookmarks(favorites, new Runnable() {
            @Override
            public void run() {
                callback.onCancelled();
            }
        });
    }

    private void removeBookmarks(final List<Favorite> favorites, final Runnable done) {
        final int[] left = {favorites.size()};
        for (Favorite favorite : favorites) {
            RemoveFromFavoritesRequest request = new RemoveFromFavoritesRequest();
            request.addParam("neid", favorite.neid).addParam("nsid", favorite.nsid);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onResult(int code, JSONObject response) {
                    if (code != 200) {
                        showError(response);
                    }
                    if (--left[0] == 0) {
                        done.run();
                    }
                }
            });
        }
    }

    /** Removes files from the user's favourites (bookmark/delete_by_neid, one a file). */
    public void cancelCollectionFromFileEneity(List<FileEntity> files, final CancelCollectionCallback callback) {
        List<Favorite> favorites = new ArrayList<>();
        for (FileEntity file : files) {
            favorites.add(Favorite.fromFileEntity(file));
        }
        removeBookmarks(favorites, new Runnable() {
            @Override
            public void run() {
                callback.onSucceeded();
            }
        });
    }

    /** Adds file to the user's favourites (bookmark/create); callback gets it with its bookmark id. */
    public void onlineCollectionFile(final FileEntity file, final CollectionSubmitCallback callback) {
        OnlineCollectionRequest request = new OnlineCollectionRequest();
        request.addParam("neid", file.neid).addParam("nsid", file.nsid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    file.bookmarkId = response.optInt("id");
                    file.is_bookmark = true;
                    callback.onCollected(file);
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Deletes one file on the server, as deleteFiles does. */
    public void deleteFile(FileEntity file) {
        List<FileEntity> files = new ArrayList<>();
        files.add(file);
        deleteFiles(files);
    }

    /** Deletes favourite entries by their id (bookmark/delete); the screen's list then reloads. */
    public void deleteFavorites(final List<Favorite> favorites) {
        final int[] left = {favorites.size()};
        final List<FileEntity> files = new ArrayList<>();
        for (Favorite favorite : favorites) {
            files.add(FileEntityHelper.fromFavorite(favorite));
            BookMarkDeleteRequest request = new BookMarkDeleteRequest();
            request.addParam("id", favorite.online_id);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onResult(int code, JSONObject response) {
                    if (code != 200) {
                        showError(response);
                    }
                    if (--left[0] == 0 && callback != null) {
                        callback.onFileDeleted(files);
                    }
                }
            });
        }
    }

    /**
     * Loads one page of the user's favourites (bookmark/list, offset pageIndex * pageSize);
     * history is whether the page continues the list on screen.
     */
    public void getPrivateCollectionList(int pageIndex, int pageSize, boolean history, final PageCallback callback) {
        GetOnlineCollectionListRequest request = new GetOnlineCollectionListRequest();
        request.addParam("offset", pageIndex * pageSize).addParam("limit", pageSize);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null && response.optJSONArray("content") != null) {
                    List<Favorite> favorites = Favorite.fromJson(response.optJSONArray("content"));
                    callback.onPageLoaded(favorites, response.optInt("total", favorites.size()));
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Loads limit favourites of group groupId from offset (bookmark/list). */
    public void getOnlineCollectionList(int offset, final int limit, long groupId, final CollectionListCallback callback) {
        GetOnlineCollectionListRequest request = new GetOnlineCollectionListRequest();
        request.addParam("offset", offset).addParam("limit", limit).addParam("favorite_id", groupId);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null && response.optJSONArray("content") != null) {
                    JSONArray content = response.optJSONArray("content");
                    callback.onSuccess(Favorite.fromJson(content), content.length() >= limit);
                } else {
                    showError(response);
                    callback.onFailure();
                }
            }
        });
    }

    /** Loads the user's favourite groups (favorite/list); the reply goes to callback. */
    public void getFavoriteList(final FavoriteListCallback callback) {
        RequestManager.requestObject(new GetFavoriteGroupsRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onResult(response);
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Pins file to the top of favourite group groupId (topType says which list is meant). */
    public void doTopFile(int topType, long groupId, FileEntity file, final FileDoTopRequest.DoTopCallback topCallback) {
        FileDoTopRequest request = new FileDoTopRequest();
        addGroupTopParams(request, topType, groupId, file);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                topCallback.onResult(code, response == null ? new JSONObject() : response);
            }
        });
    }

    /** Takes file off the top of favourite group groupId. */
    public void doCancelTopFile(int topType, long groupId, FileEntity file, final FileCancelTopRequest.CancelTopCallback topCallback) {
        FileCancelTopRequest request = new FileCancelTopRequest();
        addGroupTopParams(request, topType, groupId, file);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                topCallback.onResult(code, response == null ? new JSONObject() : response);
            }
        });
    }

    private static void addGroupTopParams(BaseRequest request, int topType, long groupId, FileEntity file) {
        request.addParam("neid", file.neid);
        request.addParam("nsid", file.nsid);
        request.addParam("type", topType);
        request.addParam("favorite_id", groupId);
    }

    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private DownloadListener downloadListener;

    /** Told, once downloadFile has queued a file, that its download is under way. */
    public interface DownloadListener {
        void onDownloadFinished(boolean downloading);
    }

    /** The listener downloadFile tells (null: none). */
    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Opens the copy of the file on the device (where its download put it) in an app of the
     * device; false when there is no copy yet, so the caller downloads it first.
     */
    public boolean openByOtherApp(FileEntity file, boolean historyVersion) {
        String localPath = TaskRelation.getLocalPath(file.path, ContextBase.userId);
        if (localPath == null) {
            localPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + file.pathType + file.path;
        }
        File copy = new File(localPath);
        if (!copy.exists() || (!historyVersion && copy.length() != file.bytes)) {
            return false;
        }
        FileTypeUtils.openFileOnLocal(activity, copy);
        return true;
    }

    /** Cancels the download task of the file, when there is one. */
    public void cancelTask(FileEntity file) {
        TaskInfo task = TaskInfo.select(file.path, TaskInfo.Direction.D.toString(), ContextBase.userId);
        if (task != null) {
            cancelTask(task);
        }
    }

    /**
     * Uploads an edited file (its copy on the device) back over the server file, into its
     * folder (record.parentUrl) under its name.
     */
    public void uploadEditFile(EditDataRecord record) {
        String localPath = TaskRelation.getLocalPath(record.path, ContextBase.userId);
        if (localPath == null) {
            localPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + record.pathType + record.path;
        }
        TaskInfo task = new TaskInfo();
        task.id = localPath;
        task.uid = ContextBase.userId;
        task.direction = TaskInfo.Direction.U.toString();
        task.local_path = localPath;
        task.remote_path = record.parentUrl;
        task.path_type = record.pathType;
        task.from = record.from;
        task.prefix_neid = record.prefixNeid;
        task.rev = record.rev;
        task.length = new File(localPath).length();
        task.time = System.currentTimeMillis();
        List<TaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        TransmissionManager.getInstance().startTasks(tasks);
    }

    /** Told the file's metadata as the server has it now, or the failure. */
    public interface FileMetadataCallback {
        void onMetadata(FileEntity fileEntity);

        void onError(int resultCode, String failureMessage);
    }

    /** Loads the file's metadata again (metadata by path and path type). */
    public void getFileMetadata(FileEntity file, final FileMetadataCallback callback) {
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(file.path, file.pathType);
        request.setShareInParams(file.from, file.prefix_neid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200) {
                    FileEntity entity = FileEntity.fromJson(response);
                    FileEntityHelper.compute(entity);
                    callback.onMetadata(entity);
                } else {
                    callback.onError(code, response == null ? "" : response.optString("message"));
                }
            }
        });
    }

    /** Hands new tasks (uploads or downloads) to the transfer service. */
    public void addTasks(List<TaskInfo> tasks) {
        TransmissionManager.getInstance().startTasks(tasks);
    }

    /** Adds the file to the server's favourites (bookmark/create) and says so; the file is marked bookmarked. */
    public void collectFileOnNative(FileEntity file) {
        onlineCollectionFile(file, new CollectionSubmitCallback() {
            @Override
            public void onCollected(FileEntity collected) {
                Toast.makeText(activity, R.string.file_collect_success, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface ApprovalCallback {
        void onApproved();
    }

    public interface ApproveDownloadCallback {
        void onLinkApproved(List<FileEntity> approvalFiles, JSONArray approvers);
    }

    public interface PolicyCallback {
        void onPolicyLoaded(int isPass, long policyId, int policyType, int policyInfoFlag);
    }

    public interface UsersCallback {
        void onUsersLoaded(JSONObject response);
    }

    public interface CollectSuccessCallback {
        void onSuccess();
    }

    public interface PrivateCollectionCallback {
        void onCollectionDeleted(List<Favorite> deleted);
    }

    public interface CancelCollectionCallback {
        void onSucceeded();
    }

    public interface CollectionSubmitCallback {
        void onCollected(FileEntity file);
    }

    public interface CancelCallback {
        void onCancelled();
    }

    public interface PageCallback {
        void onPageLoaded(List<Favorite> favorites, int totalCount);
    }

    public interface CollectionListCallback {
        void onSuccess(List<Favorite> favorites, boolean hasMore);

        void onFailure();
    }

    public interface FavoriteListCallback {
        void onResult(JSONObject response);
    }

    /** Loads a file's metadata by its neid in the space nsid (metadata by neid and nsid). */
    public void getFileMetadata(long neid, String nsid, final FileMetadataCallback callback) {
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(neid, nsid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200) {
                    FileEntity entity = FileEntity.fromJson(response);
                    FileEntityHelper.compute(entity);
                    callback.onMetadata(entity);
                } else {
                    callback.onError(code, response == null ? "" : response.optString("message"));
                }
            }
        });
    }

    /** Told what a message's link points at: a file or folder, or a notice's JSON (title, body). */
    public interface FileRequestCallback {
        void onFileLoaded(FileEntity file);

        void onJsonLoaded(JSONObject json);
    }

    /**
     * Follows the link of a message of the given category (the full url the message carries): a
     * reply with a path is the file's metadata, any other reply the notice itself. An error
     * reply shows the server's message.
     */
    public void messageUrl(String category, String url, final FileRequestCallback callback) {
        MessageUrlRequest request = new MessageUrlRequest();
        request.setParams(url);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200 || response == null) {
                    showError(response);
                } else if (response.has("path")) {
                    FileEntity entity = FileEntity.fromJson(response);
                    FileEntityHelper.compute(entity);
                    callback.onFileLoaded(entity);
                } else {
                    callback.onJsonLoaded(response);
                }
            }
        });
    }

    /** Grants on a file (auth/list_by_resource), as the grant screens list them. */
    public interface ListByResourceCallback {
        void onListed(ArrayList<ImPowerInfo> infos);
    }

    /** The grants among a batch whose member can no longer take a grant. */
    public interface BatchCreateCallback {
        void onBatchCreated(ArrayList<ImPowerInfo> failInfos);
    }

    /** Users or teams (user_team/search) matching the words, and the server's total. */
    public interface UserTeamSearchCallback {
        void onSearched(ArrayList<ImPowerInfo> result, int total);
    }

    /**
     * Lists the grants set on the file (auth/list_by_resource, with the members' profiles when
     * withProfile is 1). An error reply shows the server's message and lists nothing.
     */
    public void listByResource(String path, long neid, String nsid, String pathType, long withProfile, final ListByResourceCallback callback) {
        AuthListByResourceRequest request = new AuthListByResourceRequest();
        request.setParams(neid, nsid, pathType, withProfile);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200 || response == null) {
                    showError(response);
                    return;
                }
                JSONArray content = response.optJSONArray("content");
                callback.onListed(content == null ? new ArrayList<ImPowerInfo>() : ImPowerInfoParser.parseList(content));
            }
        });
    }

    /**
     * Checks the members of a batch of grants before it is saved: a member the list marks as no
     * longer effective or frozen cannot take a grant. Each such member is handed back with its
     * agent id as id (the screens drop the rows whose agentId matches); none means the batch can
     * be sent.
     */
    public void batchCreate(FileEntity file, List<ImPowerInfo> addInfos, List<ImPowerInfo> removeInfos, BatchCreateCallback callback) {
        ArrayList<ImPowerInfo> failInfos = new ArrayList<>();
        for (ImPowerInfo info : addInfos) {
            if (info.ineffective || info.freeze || ImPowerInfo.errorStatusOf(info.status) != 0) {
                ImPowerInfo fail = new ImPowerInfo();
                fail.id = info.agentId;
                fail.agentId = info.agentId;
                fail.agentName = info.agentName;
                fail.agentType = info.agentType;
                fail.email = info.email;
                fail.status = info.status;
                fail.ineffective = info.ineffective;
                fail.freeze = info.freeze;
                failInfos.add(fail);
            }
        }
        callback.onBatchCreated(failInfos);
    }

    /** Searches users or teams by name (type "user" or "all"); an error reply shows the server's message. */
    public void userTeamSearch(String words, String type, final UserTeamSearchCallback callback) {
        UserTeamSearchRequest request = new UserTeamSearchRequest();
        request.setParams(words, type);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200 || response == null) {
                    showError(response);
                    return;
                }
                JSONArray content = response.optJSONArray("content");
                callback.onSearched(content == null ? new ArrayList<ImPowerInfo>() : ImPowerInfoParser.parseList(content), response.optInt("total_size"));
            }
        });
    }

    /** Told the server's answer to an approval upload's start: task_id and snapshot_neid. */
    public interface ApproveCreateUploadTaskCallback {
        void onSuccess(JSONObject targetJson);
    }

    /**
     * Starts an upload that needs approval into targetFolder: the server opens the task and the
     * snapshot folder the files go to until the approval (approval/createUploadTask).
     */
    public void approveCreateUploadTask(FileEntity targetFolder, final ApproveCreateUploadTaskCallback callback) {
        ApproveCreateUploadTaskRequest request = new ApproveCreateUploadTaskRequest();
        request.addParam("neid", targetFolder.neid)
                .addParam("nsid", targetFolder.nsid)
                .addParam("path_type", targetFolder.pathType)
                .addParam("path", targetFolder.path);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onSuccess(response);
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Told a folder's metadata as the server answers it (its JSON). */
    public interface MetadataPageInfoCallback {
        void onSuccess(JSONObject json);
    }

    /** Loads a folder's metadata by its neid in its space (path_type), e.g. an approval's snapshot folder. */
    public void getMetadataPageInfo(FileEntity folder, final MetadataPageInfoCallback callback) {
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(folder.path, folder.pathType);
        request.addParam("neid", folder.neid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onSuccess(response);
                } else {
                    showError(response);
                }
            }
        });
    }

    /** Told the server's answer to an approval upload handed in ("success"). */
    public interface CommitCallback {
        void onCommitResult(JSONObject response);
    }

    /** Hands the approval upload task with the applicant's comment to its approvers (approval/updateTaskCommit). */
    public void approveUpdateTaskCommit(int taskId, String comment, final CommitCallback callback) {
        ApproveTaskCommitRequest request = new ApproveTaskCommitRequest();
        request.addParam("task_id", taskId).addParam("comment", comment);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200) {
                    showError(response);
                }
                callback.onCommitResult(response == null ? new JSONObject() : response);
            }
        });
    }

    /** Told an approval upload task: snapshot_neid and p_id. */
    public interface ApproveTaskCallback {
        void onSuccess(JSONObject taskInfo);
    }

    /** Loads an approval upload task by its id (approval/getTaskInfo). */
    public void getApproveGetTaskInfo(int taskId, final ApproveTaskCallback callback) {
        ApproveTaskInfoRequest request = new ApproveTaskInfoRequest();
        request.addParam("task_id", taskId);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onSuccess(response);
                } else {
                    showError(response);
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // ---- message center (MessageActivity's tabs) ----

    public interface RedPointCallback {
        void onResult(int commentCount, int noticeCount, int dynamicCount);
    }

    public interface AnnouncementCallback {
        void onResult(int code, List<com.zalsatec.baselibrary.model.NoticeInfo> data, int count);
    }

    /**
     * The unread counts of the message center (msg/unread), in the order comment, notice, dynamic.
     * A failed reply reports nothing.
     */
    public void getRedPoint(final RedPointCallback callback) {
        RequestManager.requestObject(new com.zalsatec.baseapi.request.MsgUnreadRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onResult(response.optInt("comment"), response.optInt("notice"), response.optInt("dynamic"));
                }
            }
        });
    }

    /**
     * One page of announcements (msg/notice/list): each {id, title, body, ctime, mtime (ms),
     * viewed}, and the total the server has; a failed reply gives its code with an empty page.
     */
    public void getAnnouncementInfo(int limit, int offset, boolean onlyForce, final AnnouncementCallback callback) {
        com.zalsatec.baseapi.request.NoticeListRequest request = new com.zalsatec.baseapi.request.NoticeListRequest();
        request.setParams(limit, offset, onlyForce);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                List<com.zalsatec.baselibrary.model.NoticeInfo> notices = new ArrayList<>();
                JSONArray array = response == null ? null : response.optJSONArray("notices");
                for (int i = 0; code == 200 && array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    com.zalsatec.baselibrary.model.NoticeInfo notice = new com.zalsatec.baselibrary.model.NoticeInfo();
                    notice.setNoticeId(item.optInt("id"));
                    notice.setTitle(item.optString("title"));
                    notice.setBody(item.optString("body"));
                    notice.setCtime(com.zalsatec.baselibrary.util.DateUtil.toDetailDate(item.optLong("ctime")));
                    notice.setMtime(String.valueOf(item.optLong("mtime")));
                    notice.setViewed(item.optBoolean("viewed"));
                    notices.add(notice);
                }
                callback.onResult(code, notices, response == null ? 0 : response.optInt("total"));
            }
        });
    }
}
