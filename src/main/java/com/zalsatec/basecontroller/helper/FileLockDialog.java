package com.zalsatec.basecontroller.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.FileUnlockRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * The lock and unlock prompts of a file's more-menu (400141 lock, 400142 unlock) and of a lock
 * notice. Confirming sends the file's neid, nsid, path_type and from (the identifiers the other
 * lock calls send, UnlockApplyActivity); on success the finish listener runs so the screen
 * reloads the file's lock state, else the server's message is shown.
 */
public class FileLockDialog {
    private final Context context;
    private OnFinishedListener finishListener;

    public interface OnFinishedListener {
        void onFinished();
    }

    public FileLockDialog(Context context) {
        this.context = context;
    }

    public void setFinishListener(OnFinishedListener listener) {
        this.finishListener = listener;
    }

    /** The prompt that fits the file's current state: unlock a locked file, lock an unlocked one. */
    public void show(FileEntity file) {
        if (file.isLocked()) {
            showUnlockDialog(file);
        } else {
            showLockDialog(file);
        }
    }

    public void showLockDialog(FileEntity file) {
        confirm(R.string.lock, file, new FileLockRequest());
    }

    public void showUnlockDialog(FileEntity file) {
        confirm(R.string.unlock, file, new FileUnlockRequest());
    }

    private void confirm(int titleId, final FileEntity file, final BaseRequest request) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(file.name);
        builder.setPositiveButton(titleId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                send(file, request);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void send(FileEntity file, BaseRequest request) {
        request.addParam("neid", file.neid)
                .addParam("nsid", file.nsid)
                .addParam("path_type", file.pathType)
                .addParam("from", file.from);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject data) {
                if (code == 200) {
                    if (finishListener != null) {
                        finishListener.onFinished();
                    }
                    return;
                }
                String message = data != null ? data.optString("message", "") : "";
                if (!TextUtils.isEmpty(message)) {
                    ContextBase.getInstance().showToastShort(message);
                } else {
                    ContextBase.getInstance().showToastShort(R.string.error);
                }
            }
        });
    }

    /** Locks a file: lock/databox, the counterpart of FileUnlockRequest's unlock/databox. */
    static class FileLockRequest extends BaseRequest {
        @Override
        public HttpService.TYPE getMethodType() {
            return HttpService.TYPE.GET;
        }

        @Override
        public String getPath() {
            return "lock/databox";
        }
    }
}
