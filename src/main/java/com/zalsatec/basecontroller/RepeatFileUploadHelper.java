package com.zalsatec.basecontroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.baseapi.request.CheckUploadRequest;
import com.zalsatec.baseapi.response.CheckUpLoadRepeatFileResponse;
import com.zalsatec.baseapi.response.RepeatFileInfo;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.transmission.client.TransmissionManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Uploads local files into one folder after asking the server which of their names the folder
 * already holds (fileops/upload_config/check). When some do, the user chooses: replace the files
 * there, keep both (the new copy goes up under the free name the server proposes) or skip them.
 * The tasks then go to the transfer service and the listener is told; when the check fails the
 * server's message is shown, nothing is queued and the listener is not told.
 */
public class RepeatFileUploadHelper {

    /** Told once the tasks are handed to the transfer service (or the user skipped them all). */
    public interface OnFinishedListener {
        void onFinished();
    }

    private final Activity activity;
    private final List<TaskInfo> tasks;
    private final OnFinishedListener listener;

    /** tasks all upload into the same folder (the first task's neid, nsid and path_type). */
    public RepeatFileUploadHelper(Activity activity, List<TaskInfo> tasks, OnFinishedListener listener) {
        this.activity = activity;
        this.tasks = tasks;
        this.listener = listener;
    }

    public void start() {
        if (tasks.isEmpty()) {
            finish(tasks);
            return;
        }
        List<String> names = new ArrayList<>();
        for (TaskInfo task : tasks) {
            names.add(task.getFullFileName());
        }
        TaskInfo first = tasks.get(0);
        CheckUploadRequest request = new CheckUploadRequest();
        request.setParams(names, first.neid, first.nsid, first.path_type);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    onChecked(new CheckUpLoadRepeatFileResponse().fromJson(response).list);
                } else if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onChecked(List<RepeatFileInfo> answers) {
        // name -> the free name the server proposes, for the names the folder already holds
        final Map<String, String> repeated = new HashMap<>();
        for (RepeatFileInfo info : answers) {
            if (info.isRepeat) {
                repeated.put(info.fileName, info.filePath);
            }
        }
        if (repeated.isEmpty()) {
            finish(tasks);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.upload_repeat_file_message, repeated.size()))
                .setPositiveButton(R.string.upload_repeat_file_replace, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish(tasks);
                    }
                })
                .setNeutralButton(R.string.upload_repeat_file_keep_both, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (TaskInfo task : tasks) {
                            String newName = repeated.get(task.getFullFileName());
                            if (!TextUtils.isEmpty(newName)) {
                                // upload_name goes without the extension: getFullFileName adds the local file's
                                String ext = FileTypeUtils.getFileExtension(task.id);
                                task.upload_name = !TextUtils.isEmpty(ext) && newName.toLowerCase(Locale.ROOT).endsWith("." + ext)
                                        ? newName.substring(0, newName.length() - ext.length() - 1) : newName;
                            }
                        }
                        finish(tasks);
                    }
                })
                .setNegativeButton(R.string.upload_repeat_file_skip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<TaskInfo> rest = new ArrayList<>();
                        for (TaskInfo task : tasks) {
                            if (!repeated.containsKey(task.getFullFileName())) {
                                rest.add(task);
                            }
                        }
                        finish(rest);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void finish(List<TaskInfo> queued) {
        if (!queued.isEmpty()) {
            TransmissionManager.getInstance().startTasks(queued);
            Toast.makeText(activity, R.string.task_upload_add_to_list, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onFinished();
        }
    }
}
