/*
 * showRenameDialog checks the typed name and passes it to rename. rename builds the request body
 * and sends it. On a 200 response it calls the optional RenameCallback; on any other code it
 * toasts the server's message, if one was sent. setRenameCallback must be called before the answer
 * arrives, or the success goes unreported.
 */
package com.zalsatec.controller.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.zalsatec.baseapi.request.RenameFileRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for a file's new name and renames it on the server (fileops/manage, op rename); the
 * callback runs once the server has renamed it.
 */
public class FileRenameHelper {

    public interface RenameCallback {
        void onRenamed();
    }

    /**
     * Used both to build the dialog and to show the failure toast.
     */
    private final Activity activity;
    private RenameCallback renameCallback;

    public FileRenameHelper(Activity activity) {
        this.activity = activity;
    }

    public void setRenameCallback(RenameCallback renameCallback) {
        this.renameCallback = renameCallback;
    }

    public void showRenameDialog(final FileEntity file) {
        // The field starts with the current name, so the user edits it rather than typing it
        // afresh.
        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(file.name);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        // Rejected names close the dialog with no message. For example, " a.txt "
                        // for a file named a.txt trims to the same name and is ignored, and "x/y"
                        // is refused because of the slash.
                        if (TextUtils.isEmpty(name) || name.contains("/") || name.equals(file.name)) {
                            return;
                        }
                        rename(file, name);
                    }
                })
                .show();
    }

    /**
     * Can be called without the dialog, but then none of the dialog's name checks are applied.
     */
    public void rename(FileEntity file, String newName) {
        RenameFileRequest request = new RenameFileRequest();
        request.addParam("op", "rename");
        try {
            // The body sent is info = {"op_info":[{"neid","nsid","new_name"}]}, a single-item
            // list.
            JSONObject item = new JSONObject();
            item.put("neid", file.neid);
            item.put("nsid", file.nsid);
            item.put("new_name", newName);
            JSONObject info = new JSONObject();
            info.put("op_info", new JSONArray().put(item));
            request.addParam("info", info);
        } catch (JSONException e) {
            // Putting plain values into a new JSONObject should not fail, so a JSONException is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                // Only code 200 counts as renamed. Other success codes take the failure path.
                if (code == 200) {
                    if (renameCallback != null) {
                        renameCallback.onRenamed();
                    }
                } else if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
