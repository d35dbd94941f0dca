/*
 * Builds one launch request for a list of files, sends it, and reports the outcome through a toast
 * and the caller's callback. A list of exactly one file uses the single request, with the file's
 * fields as plain parameters. Any other size, an empty list included, uses the batch request,
 * whose content is a JSON array string. Send id, send way and used field are then added to either
 * request, while receiver, approval info and extract code are added only when they are non-empty.
 */
package com.zalsatec.exchangemodule.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.api.request.ExchangeLaunchBatchRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeLaunchRequest;
import com.zalsatec.exchangemodule.keys.ExchangeParamKeys;

import java.util.List;

/**
 * Starts a manual exchange of files on an exchange rule: one file through exchange/launch,
 * several through exchange/launch/batch (the files as a JSON list under "content"). The receiver
 * is the typed account (send way 1) or the sender's own address of the used field; an approval's
 * info and an extract code go along when there are any. The outcome is shown as a toast.
 */
public class ExchangeLauncher {
    /**
     * Created eagerly; the launcher keeps no state between calls, so one instance serves every
     * caller.
     */
    private static final ExchangeLauncher INSTANCE = new ExchangeLauncher();

    /**
     * Exactly one of the two methods is called for each launch, after the toast has been shown.
     */
    public interface LaunchCallback {
        void onSuccess();

        void onFailure();
    }

    public static ExchangeLauncher getInstance() {
        return INSTANCE;
    }

    public void launchExchange(List<FileEntity> files, String sendId, String receiver, String approveInfo, String extractCode,
                               int sendWay, String usedField, final LaunchCallback callback) {
        BaseRequest request;
        if (files.size() == 1) {
            FileEntity file = files.get(0);
            request = new ExchangeLaunchRequest();
            request.addParam(ExchangeParamKeys.neidKey, file.neid)
                    .addParam(ExchangeParamKeys.nsidKey, file.nsid)
                    .addParam(ExchangeParamKeys.pathKey, file.path)
                    .addParam(ExchangeParamKeys.pathTypeKey, file.pathType);
        } else {
            // For example, two files give a two-element array, and each object carries the same
            // four keys that the single request sends as parameters.
            JSONArray content = new JSONArray();
            for (FileEntity file : files) {
                JSONObject item = new JSONObject();
                item.put(ExchangeParamKeys.neidKey, file.neid);
                item.put(ExchangeParamKeys.nsidKey, file.nsid);
                item.put(ExchangeParamKeys.pathKey, file.path);
                item.put(ExchangeParamKeys.pathTypeKey, file.pathType);
                content.add(item);
            }
            request = new ExchangeLaunchBatchRequest();
            request.addParam(ExchangeParamKeys.contentKey, content.toJSONString());
        }
        request.addParam(ExchangeParamKeys.sendIdKey, sendId)
                .addParam(ExchangeParamKeys.sendWayKey, sendWay)
                .addParam(ExchangeParamKeys.usedFieldKey, usedField);
        // A null or empty receiver leaves the key out of the request instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(receiver)) {
            request.addParam(ExchangeParamKeys.receiverKey, receiver);
        }
        if (!TextUtils.isEmpty(approveInfo)) {
            request.addParam(ExchangeParamKeys.approvalInfoKey, approveInfo);
        }
        if (!TextUtils.isEmpty(extractCode)) {
            request.addParam(ExchangeParamKeys.extractCodeKey, extractCode);
        }
        // callback must not be null, because both branches below call it.
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject response) {
                if (code == 200) {
                    ContextBase.getInstance().showToastShort(R.string.exchange_launch_successful);
                    callback.onSuccess();
                    return;
                }
                // optString gives an empty string when the reply has no message, so the generic
                // error text is shown instead.
                String message = response == null ? "" : response.optString("message");
                ContextBase.getInstance().showToastShort(TextUtils.isEmpty(message) ? ContextBase.getInstance().getString(R.string.error) : message);
                callback.onFailure();
            }
        });
    }
}
