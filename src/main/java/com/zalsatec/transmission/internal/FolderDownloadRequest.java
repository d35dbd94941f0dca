/*
 * Runs in two steps: the first run lists the folder from the server and makes one sub task per
 * entry; later runs reuse those sub tasks. It queues every unfinished sub task with the service
 * and returns true only when none were pending. Otherwise the folder's end comes later through
 * onSubTaskFinished, where each finished sub task (see ParentAwareTransferRequest.reportState)
 * sums the children's progress. When all children are finished, it sets the folder's final state
 * from theirs.
 */
package com.zalsatec.transmission.internal;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.sdklibrary.remote.api.BoxHttpConnection;
import com.zalsatec.sdklibrary.remote.api.BoxHttpResponse;
import com.zalsatec.sdklibrary.remote.api.BoxRequestParams;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a folder: its entries are listed from the server, each (file or folder) runs as its own
 * sub task, and the folder ends when all of them have: finished, or failed when one of them failed.
 */
class FolderDownloadRequest extends ParentAwareTransferRequest {

    FolderDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler) {
        this(service, task, handler, null);
    }

    FolderDownloadRequest(TransmissionService service, TaskInfo task, TransferStateHandler handler, FolderDownloadRequest parent) {
        super(service, task, handler, parent);
    }

    @Override
    boolean transfer() throws Exception {
        // The listing happens only when nothing is known yet; a resumed folder keeps its earlier
        // sub tasks and their progress.
        if (!task.isNullTask && task.subTasks.isEmpty()) {
            listFolder();
        }
        // A folder with no entries ends at once as an empty task.
        if (task.isNullTask || task.subTasks.isEmpty()) {
            task.isNullTask = true;
            return true;
        }
        boolean pending = false;
        for (TaskInfo sub : task.subTasks) {
            if (stopped) {
                return false;
            }
            // Finished children are skipped, so a resumed folder queues only the rest.
            if (!sub.isFinished()) {
                pending = true;
                service.addSubTask(sub, this);
            }
        }
        return !pending;
    }

    /**
     * The folder's entries on the server (metadata/databox), a sub task each, kept under the
     * folder's local path.
     */
    private void listFolder() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("neid", String.valueOf(task.neid));
        params.put("nsid", task.nsid);
        params.put("path", task.remote_path);
        params.put("path_type", task.path_type);
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SessionHelper.getCookies());
        BoxHttpResponse response = new BoxHttpConnection().openGetConnection(params,
                new BoxRequestParams(ServerConfig.getInstance().getMasterURIForVersion() + "/metadata/databox", 0, 0), headers, BoxDownloadParser.getClientInfo());
        String body = AppUtil.readStreamToString(response.getInputStream());
        // The body is read before the status is checked; a 401 is reported as a session error, and
        // any other status except 200 as an illegal state.
        if (response.getResponseCode() == 401) {
            throw new RequestException(TaskInfo.TRANS_ERROR_SESSION);
        }
        if (response.getResponseCode() != 200) {
            throw new RequestException(TaskInfo.TRANS_ERROR_ILLEGAL_STATE);
        }
        for (FileEntity child : FileEntity.fromJsonArray(new JSONObject(body).optJSONArray("content"))) {
            TaskInfo sub = new TaskInfo();
            // The child's remote path serves as its id.
            sub.id = child.path;
            sub.uid = task.uid;
            sub.direction = task.direction;
            sub.remote_path = child.path;
            sub.local_path = task.local_path + "/" + child.name;
            sub.neid = child.neid;
            sub.nsid = child.nsid;
            sub.path_type = child.pathType;
            sub.rev = child.rev;
            sub.length = child.bytes;
            sub.isFolderTask = child.isDir ? 1 : 0;
            sub.time = task.time;
            task.subTasks.add(sub);
        }
        // The folder is created on disk and its own local copy is recorded before any child runs,
        // so the children's TaskRelation rows can take this task's rid as their parent.
        new java.io.File(task.local_path).mkdirs();
        recordLocalCopy(true);
        if (task.subTasks.isEmpty()) {
            task.isNullTask = true;
        }
    }

    /**
     * Synchronized, so reports from sub tasks are summed and judged one at a time.
     */
    synchronized void onSubTaskFinished(TaskInfo sub) {
        // Totals over all children; e.g. children at 100 of 100 and 50 of 200 give position 150
        // and length 300.
        long position = 0;
        long length = 0;
        for (TaskInfo t : task.subTasks) {
            position += t.position;
            length += t.length;
        }
        task.position = position;
        task.length = length;
        // Until the folder counts as finished, or while it is stopped, only progress is reported.
        if (stopped || !task.isFinished()) {
            reportProgress();
            return;
        }
        // The folder takes 16 unless some child has 64; then it takes 64 and the error of the last
        // such child in the list.
        task.state = 16;
        for (TaskInfo t : task.subTasks) {
            if (t.state == 64) {
                task.state = 64;
                task.error = t.error;
            }
        }
        reportState();
    }
}
