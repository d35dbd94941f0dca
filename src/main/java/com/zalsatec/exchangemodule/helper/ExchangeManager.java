package com.zalsatec.exchangemodule.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baseapi.request.ExchangeCopyFilesRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.api.request.ExchangeContentRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeDetailGetRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeReceiveRulesGetRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeResetCodeRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTaskReceiverRetryRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTaskSendRetryRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTasksBatchDeleteRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTasksGetRequest;
import com.zalsatec.exchangemodule.keys.ExchangeParamKeys;

import org.json.JSONObject;

/**
 * The exchange (ferry) calls the exchange screens make on the server, each answering its
 * callback with the reply, or with the server's message (else a generic error) when it fails.
 */
public class ExchangeManager {
    private static final ExchangeManager INSTANCE = new ExchangeManager();

    /** The reply of one exchange call. */
    public interface Callback {
        void onSuccess(JSONObject data);

        void onError(String errMsg);
    }

    public static ExchangeManager getInstance() {
        return INSTANCE;
    }

    /** The user's receive rules (exchange/rule/receives/list): {total, list}. */
    public void getReceiveRules(Callback callback) {
        request(new ExchangeReceiveRulesGetRequest(), callback);
    }

    /** One page of an exchange snapshot's folder (exchange/metadata/databox): {content, content_size, total_size, ...}. */
    public void getContent(ExchangeContentRequest request, Callback callback) {
        request(request, callback);
    }

    /** A new extract code (exchange/withJson/reset-extractCode): {extractCode}. */
    public void resetCode(Callback callback) {
        request(new ExchangeResetCodeRequest(), callback);
    }

    /** One page of the user's exchange records, as the request's parameters ask (exchange/tasks/list): {total, list}. */
    public void getTasks(ExchangeTasksGetRequest request, Callback callback) {
        request(request, callback);
    }

    /** Deletes the user's records of that type (0 sent, 1 received) by serial number (exchange/tasks/batch_delete). */
    public void batchDeleteTasks(int type, String[] serialNumbers, Callback callback) {
        ExchangeTasksBatchDeleteRequest request = new ExchangeTasksBatchDeleteRequest();
        request.addParam(ExchangeParamKeys.typeKey, type);
        request.addParam(ExchangeParamKeys.serialNumberKey, com.alibaba.fastjson.JSON.toJSONString(serialNumbers));
        request(request, callback);
    }

    /** One exchange record in full (exchange/task/{type}/{serialNumber}): the record's fields, approvers and appli_comment. */
    public void getExchangeDetail(int type, String serialNumber, Callback callback) {
        ExchangeDetailGetRequest request = new ExchangeDetailGetRequest();
        request.setmUrl(type, serialNumber);
        request(request, callback);
    }

    /** Starts a failed send again (exchange/task/send_retry/{serialNumber}). */
    public void retrySendTask(String serialNumber, Callback callback) {
        ExchangeTaskSendRetryRequest request = new ExchangeTaskSendRetryRequest();
        request.setmUrl(serialNumber);
        request(request, callback);
    }

    /** Receives a failed receipt again (exchange/task/receive_retry/{serialNumber}): {msg}. */
    public void retryReceiveTask(String serialNumber, Callback callback) {
        ExchangeTaskReceiverRetryRequest request = new ExchangeTaskReceiverRetryRequest();
        request.setmUrl(serialNumber);
        request(request, callback);
    }

    /**
     * Saves the files of an exchange record again, into the chosen folder (exchange/files/operation,
     * "transfer between spaces"): the record's serial number, the target's neid, nsid, path and
     * pathType, and the extract code when one is given.
     */
    public void saveExchangeFiles(Activity activity, ExchangeRecord record, FileEntity target, String extractCode, Callback callback) {
        ExchangeCopyFilesRequest request = new ExchangeCopyFilesRequest();
        request.addParam(ExchangeParamKeys.serialNumberKey, record.getSerialNumber());
        request.addParam(ExchangeParamKeys.neidKey, target.neid);
        request.addParam(ExchangeParamKeys.nsidKey, target.nsid);
        request.addParam(ExchangeParamKeys.pathKey, target.path);
        request.addParam(ExchangeParamKeys.pathTypeKey, target.pathType);
        if (!TextUtils.isEmpty(extractCode)) {
            request.addParam(ExchangeParamKeys.extractCodeKey, extractCode);
        }
        request(request, callback);
    }

    /**
     * Opens the folder picker to choose where an exchange's files are put, in the space of the
     * namespace (0 company "ent", 1 personal "self"); the chosen folder comes back to
     * onActivityResult under "box_intent_fileentity".
     */
    public void openSpaceChooser(Activity activity, int requestCode, int namespace) {
        Bundle bundle = new Bundle();
        bundle.putString("com.zalsatec.intent.extra.PATH_TYPE", namespace == 1 ? "self" : "ent");
        bundle.putBoolean("box_intent_chose_extract_position", true);
        ActivityRouter.openFolderSelect(activity, bundle, requestCode);
    }

    /**
     * The text of a record's secondary status (else_status), 0 where there is none. Receive
     * records (type 1) name why a receipt failed; no secondary texts exist for send records.
     */
    public int getStatusStringRes(int type, int elseStatus) {
        if (type != 1) {
            return 0;
        }
        switch (elseStatus) {
            case 5:
                return R.string.exchange_receive_else_status_contains_no_permission;
            case 6:
                return R.string.exchange_receive_else_status_contains_no_space;
            case 7:
                return R.string.exchange_receive_else_status_contains_upload_approve;
            case 8:
                return R.string.exchange_receive_else_status_name_conflict;
            case 9:
                return R.string.exchange_receive_else_status_format_not_allowed;
            case 10:
                return R.string.exchange_receive_else_status_else;
            case 11:
                return R.string.exchange_receive_else_status_not_self_space;
            case 12:
                return R.string.exchange_receive_else_status_upload_path_error;
            default:
                return 0;
        }
    }

    private void request(BaseRequest request, final Callback callback) {
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    callback.onSuccess(response);
                    return;
                }
                String message = response == null ? "" : response.optString("message");
                callback.onError(TextUtils.isEmpty(message) ? ContextBase.getInstance().getString(R.string.error) : message);
            }
        });
    }
}
