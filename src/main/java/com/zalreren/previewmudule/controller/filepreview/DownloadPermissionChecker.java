/*
 * Checks whether a file may be downloaded and reports the answer through a CheckCallback. The
 * file's own canDownload flag is checked first, with no server call. If it passes, a one-file list
 * goes to DownloadPrivilegeHelper, and that answer is passed to the caller on the activity's UI
 * thread.
 */
package com.zalreren.previewmudule.controller.filepreview;

import android.app.Activity;

import com.zalsatec.baseapi.request.DownLoadPrivilegeRequest;
import com.zalsatec.basecontroller.helper.DownloadPrivilegeHelper;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalreren.previewmudule.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Checks, before a preview fetches a file to edit it, that the user may download it: the file's
 * own download right, then the server's download policy (console/policy/download/privilege) for
 * that file. The caller fetches the file on onSuccess.
 */
public class DownloadPermissionChecker {
    private static DownloadPermissionChecker instance;

    public interface CheckCallback {
        void onError(String message);

        void onSuccess();
    }

    public static DownloadPermissionChecker getInstance() {
        // The instance is made lazily on first use, with no locking.
        if (instance == null) {
            instance = new DownloadPermissionChecker();
        }
        return instance;
    }

    public void checkAndDownload(final Activity activity, final FileEntity file, final CheckCallback callback) {
        // A file that is not downloadable fails at once, on the calling thread, with the
        // no_permission_download text.
        if (!file.canDownload()) {
            callback.onError(activity.getString(R.string.no_permission_download));
            return;
        }
        ArrayList<FileEntity> files = new ArrayList<>();
        files.add(file);
        // Every answer from the helper goes through onError or onForbidden below, so these two are
        // the only paths to the caller.
        DownloadPrivilegeHelper.getInstance().checkDownloadPrivilege(files, DownLoadPrivilegeRequest.TYPE_CHECK,
                new DownloadPrivilegeHelper.PrivilegeCallback() {
                    @Override
                    public void onError(final String message) {
                        // The helper's callback may come on another thread, so the result is
                        // posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onForbidden(final String message, JSONArray forbiddenInfo) {
                        // With only this file in the list, a non-empty result from removeForbidden
                        // counts as allowed, and an empty one reports the server's message as an
                        // error.
                        final boolean allowed = !DownloadPrivilegeHelper.getInstance().removeForbidden(files, forbiddenInfo).isEmpty();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (allowed) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(message);
                                }
                            }
                        });
                    }
                });
    }
}
