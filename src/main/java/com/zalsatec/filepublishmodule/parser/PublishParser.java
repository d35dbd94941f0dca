/*
 * Turns org.json publish-flow replies into model objects with the opt getters, so a missing key
 * gives 0, an empty string or an empty list. parseProcesses maps each element of the "result"
 * array through parseProcess. parseApprovalFiles reads the approval files from "content", and
 * toTaskInfo turns one of them into a finished upload row for the transfer list. parseApproval
 * reads the approval detail on its own.
 */
package com.zalsatec.filepublishmodule.parser;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.filepublishmodule.model.ApprovalEntity;
import com.zalsatec.filepublishmodule.model.ApprovalFileEntity;
import com.zalsatec.filepublishmodule.model.ProcessEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the publish-flow replies: the flows a user may start (an array the callback wraps under
 * "result"), one flow, an approval and the files attached to it ("content").
 */
public class PublishParser {

    /** The flows of approval_file/publish_flow/applicableSelf; empty when there are none. */
    public static List<ProcessEntity> parseProcesses(JSONObject json) {
        // A reply without "result" gives an empty list, never null.
        List<ProcessEntity> processes = new ArrayList<>();
        JSONArray array = json.optJSONArray("result");
        // The null check is part of the loop condition, so an absent array ends the loop before
        // the first pass.
        for (int i = 0; array != null && i < array.length(); i++) {
            processes.add(parseProcess(array.optJSONObject(i)));
        }
        return processes;
    }

    /** One flow; its approver id and name lists are empty (never null) when it has none. */
    public static ProcessEntity parseProcess(JSONObject json) {
        ProcessEntity process = new ProcessEntity();
        process.setId(json.optLong("id"));
        process.setName(json.optString("name"));
        process.setApproveMod(json.optInt("approveMod"));
        process.setStatus(json.optInt("status"));
        // The applicable users are kept as one string, while their names become an array below.
        process.setApplicableUsers(json.optString("applicableUsers"));
        JSONArray userNames = json.optJSONArray("applicableUserNames");
        // The array is sized to the JSON array, or to zero when the key is absent, so it is never
        // null.
        String[] names = new String[userNames == null ? 0 : userNames.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = userNames.optString(i);
        }
        process.setApplicableUserNames(names);
        // Ids are read with optLong, so an element that isn't a number becomes 0.
        List<Long> approvers = new ArrayList<>();
        JSONArray approverIds = json.optJSONArray("approvers");
        for (int i = 0; approverIds != null && i < approverIds.length(); i++) {
            approvers.add(approverIds.optLong(i));
        }
        process.setApprovers(approvers);
        List<String> approverNames = new ArrayList<>();
        JSONArray approverNameArray = json.optJSONArray("approverNames");
        for (int i = 0; approverNameArray != null && i < approverNameArray.length(); i++) {
            approverNames.add(approverNameArray.optString(i));
        }
        process.setApproverNames(approverNames);
        process.setUseTag(json.optInt("useTag"));
        process.setTags(json.optString("tags"));
        process.setNeid(json.optLong("neid"));
        process.setNsid(json.optString("nsid"));
        process.setPath(json.optString("path"));
        process.setMtime(json.optLong("mtime"));
        process.setCtime(json.optLong("ctime"));
        process.setRegion_id(json.optInt("region_id"));
        return process;
    }

    /** The approval of approval/detail, named as that reply names its fields. */
    public static ApprovalEntity parseApproval(JSONObject json) {
        // The keys follow the detail reply: mostly snake_case (use_tag here, where parseProcess
        // reads useTag), with userRole in camel case.
        ApprovalEntity approval = new ApprovalEntity();
        approval.setId(json.optLong("id"));
        approval.setActionId(json.optString("action_id"));
        approval.setNeid(json.optLong("neid"));
        approval.setNsid(json.optString("nsid"));
        approval.setProcessId(json.optLong("process_id"));
        approval.setApprovalMode(json.optInt("approval_mode"));
        approval.setApprovalName(json.optString("approval_name"));
        approval.setAppliComment(json.optString("appli_comment"));
        approval.setStatus(json.optInt("status"));
        approval.setUserRole(json.optInt("userRole"));
        approval.setTags(json.optString("tags"));
        approval.setMtime(json.optLong("mtime"));
        approval.setUrl(json.optString("url"));
        approval.setUseTag(json.optInt("use_tag"));
        approval.setMimeType(json.optString("mime_type"));
        return approval;
    }

    /**
     * The files of approval_file/file/list and approval_file/file/add ("content"): each is a box
     * file (its metadata) with the approval file's own id, its approval and tags.
     */
    public static List<ApprovalFileEntity> parseApprovalFiles(JSONObject json) {
        List<ApprovalFileEntity> files = new ArrayList<>();
        JSONArray array = json.optJSONArray("content");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each item fills both the approval file's own fields and, at the end, a whole
            // FileEntity read from the same object.
            JSONObject item = array.optJSONObject(i);
            ApprovalFileEntity file = new ApprovalFileEntity();
            file.setId(item.optLong("id"));
            file.setApprovalId(item.optLong("approval_id"));
            file.setRegionId(item.optInt("region_id"));
            file.setPath(item.optString("path"));
            file.setMtime(item.optLong("mtime"));
            // size keeps the reply's string, while bytes is the number used for the transfer row's
            // length.
            file.setSize(item.optString("size"));
            file.setBytes(item.optLong("bytes"));
            file.setStatus(item.optInt("status"));
            file.setTags(item.optString("tags"));
            file.setName(item.optString("file_name"));
            file.setMimeType(item.optString("mime_type"));
            file.setFileEntity(FileEntity.fromJson(item));
            files.add(file);
        }
        return files;
    }

    /**
     * A file already in the approval as a finished ("approval") upload row of the transfer list:
     * state 16, its whole size done, keyed by its path.
     */
    public static TaskInfo toTaskInfo(ApprovalFileEntity file) {
        TaskInfo task = new TaskInfo();
        // The remote path doubles as the task id, so two files with the same path give the same
        // key.
        task.id = file.getPath();
        task.upload_name = task.getUpladName();
        task.remote_path = file.getPath();
        task.path_type = "approval";
        task.direction = "upload";
        // Length and position are both set to the file's bytes, so the row's progress reads full.
        task.length = file.getBytes();
        task.position = file.getBytes();
        task.state = 16;
        task.tags = file.getTags();
        task.time = file.getMtime();
        task.approvalFileId = file.getId();
        task.approvalId = file.getApprovalId();
        // Without a file entity, neid, nsid and isFolderTask keep the TaskInfo defaults.
        if (file.getFileEntity() != null) {
            task.neid = file.getFileEntity().neid;
            task.nsid = file.getFileEntity().nsid;
            // Boolean.TRUE.equals treats a null isDir as not a folder: true gives 1, and false or
            // null gives 0.
            task.isFolderTask = Boolean.TRUE.equals(file.getFileEntity().isDir) ? 1 : 0;
        }
        return task;
    }
}
