/*
 * Builds one request object per server call, adds its parameters by name and sends it through
 * RequestManager with a callback typed to the reply it expects. Except for checkFileRule, every
 * reply goes through answer, which passes on the data for status code "200" and the reply body
 * otherwise. Every transport failure goes through fail, which gives a fixed error text.
 * ResultCallback therefore receives an untyped Object that the screen must cast to the type its
 * call used. createLink and editLink send the same settings through putSettings and differ in the
 * link id and in how the files are converted.
 */
package com.zalsatec.mixsharemodule.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.api.request.CheckFileRuleRequest;
import com.zalsatec.mixsharemodule.api.request.CreateLinkRequest;
import com.zalsatec.mixsharemodule.api.request.DeleteManageRequest;
import com.zalsatec.mixsharemodule.api.request.DeleteWarehouseFileRequest;
import com.zalsatec.mixsharemodule.api.request.DetailGetRequest;
import com.zalsatec.mixsharemodule.api.request.GetManageListRequest;
import com.zalsatec.mixsharemodule.api.request.GetWarehouseListRequest;
import com.zalsatec.mixsharemodule.api.request.UpdateManageStatusRequest;
import com.zalsatec.mixsharemodule.api.request.model.CheckFileRuleFileRequestModel;
import com.zalsatec.mixsharemodule.api.request.model.CreateLinkFileModel;
import com.zalsatec.mixsharemodule.api.request.model.EditLinkRequest;
import com.zalsatec.mixsharemodule.api.request.model.ManageListRequestModel;
import com.zalsatec.mixsharemodule.api.response.CreateMixShareResponse;
import com.zalsatec.mixsharemodule.api.response.EditMixshareResponse;
import com.zalsatec.mixsharemodule.api.response.GetMixShareListResponse;
import com.zalsatec.mixsharemodule.api.response.GetWarehouseListResponse;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.zalsatec.mixsharemodule.model.MixShareItem;

import java.util.List;

/**
 * The server calls of the multi-file share screens. Each answers its callback with the reply's
 * data read into the type the screen expects, or with the server's message.
 */
public class MixShareRequests {

    /**
     * onSuccess receives the reply's data as typed by the call: GetMixShareListResponse,
     * MixShareDetails, JSONObject, MixShareItem, CreateMixShareResponse, EditMixshareResponse or
     * GetWarehouseListResponse.
     */
    public interface ResultCallback {
        void onSuccess(Object result);

        void onError(String msg);
    }

    /** Hears the whole reply of a file-rule check, whatever its code. */
    public static abstract class RuleCheckCallback<T> extends BaseCallback<T> {
        public abstract void onResult(HttpResult<T> result);

        @Override
        public void onResponse(HttpResult<T> result) {
            onResult(result);
        }
    }

    /** One page of the user's multi-file shares, filtered as the model says. */
    public static void getManageList(ManageListRequestModel model, final ResultCallback callback) {
        GetManageListRequest request = new GetManageListRequest();
        // Paging and the expired and status filters are always sent, while keyword, orderby and
        // sort are left out of the request when null rather than sent empty.
        request.addParam("pageIndex", model.pageIndex);
        request.addParam("pageSize", model.pageSize);
        request.addParam("expired", model.expired);
        request.addParam("status", model.status);
        if (model.keyword != null) {
            request.addParam("keyword", model.keyword);
        }
        if (model.orderby != null) {
            request.addParam("orderby", model.orderby);
        }
        if (model.sort != null) {
            request.addParam("sort", model.sort);
        }
        RequestManager.requestObject(request, new BaseCallback<GetMixShareListResponse>() {
            @Override
            public void onResponse(HttpResult<GetMixShareListResponse> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /** The link with its files and settings. */
    public static void getDetail(long deliveryId, final ResultCallback callback) {
        DetailGetRequest request = new DetailGetRequest();
        request.addParam("deliveryId", deliveryId);
        RequestManager.requestObject(request, new BaseCallback<MixShareDetails>() {
            @Override
            public void onResponse(HttpResult<MixShareDetails> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /** Deletes the links; the server's reply object is handed on. */
    public static void deleteManageItems(Context context, List<Long> deliveryIds, final ResultCallback callback) {
        DeleteManageRequest request = new DeleteManageRequest();
        request.addParam("deliveryIds", deliveryIds);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /**
     * Stops (status 0) or restarts (status 1) a link once the user confirms; the link as the
     * server then holds it is handed on.
     */
    public static void updateStatusWithConfirm(Context context, final long deliveryId, final int status, final ResultCallback callback) {
        // Status 1 asks the user to confirm a restart; any other value shows the stop message.
        int message = status == 1 ? R.string.mixshare_confirm_restart : R.string.mixshare_confirm_stop;
        // Nothing is sent until the user confirms; on cancel neither the request nor the callback
        // runs.
        Dialogs.showConfirm(context, 0, message, new Dialogs.ConfirmCallback() {
            @Override
            public void onPositive() {
                UpdateManageStatusRequest request = new UpdateManageStatusRequest();
                request.addParam("deliveryId", deliveryId);
                request.addParam("status", status);
                RequestManager.requestObject(request, new BaseCallback<MixShareItem>() {
                    @Override
                    public void onResponse(HttpResult<MixShareItem> result) {
                        answer(result, callback);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        fail(callback);
                    }
                });
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /** Creates the link from its settings and files; type "approval" sends it with the approval reason. */
    public static void createLink(MixShareDetails details, String type, final ResultCallback callback) {
        CreateLinkRequest request = new CreateLinkRequest();
        putSettings(request, details, type);
        // A new link converts its files with the create form, whereas editLink uses the edit form.
        request.addParam("files", CreateLinkFileModel.fromDetailFileByCreate(details.files));
        RequestManager.requestObject(request, new BaseCallback<CreateMixShareResponse>() {
            @Override
            public void onResponse(HttpResult<CreateMixShareResponse> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /** Saves an edited link: its settings and its files, without those removed from it. */
    public static void editLink(MixShareDetails details, String type, final ResultCallback callback) {
        EditLinkRequest request = new EditLinkRequest();
        // The deliveryId is the only parameter editLink adds beyond the settings createLink also
        // sends.
        request.addParam("deliveryId", details.deliveryId);
        putSettings(request, details, type);
        request.addParam("files", CreateLinkFileModel.fromDetailFileByEdit(details.files));
        RequestManager.requestObject(request, new BaseCallback<EditMixshareResponse>() {
            @Override
            public void onResponse(HttpResult<EditMixshareResponse> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /** Asks the server which of the files may be shared and under which rules. */
    public static <T> void checkFileRule(List<CheckFileRuleFileRequestModel> files, RuleCheckCallback<T> callback) {
        CheckFileRuleRequest request = new CheckFileRuleRequest();
        request.addParam("files", files);
        // The caller's callback goes to RequestManager as it is, so answer and fail are bypassed
        // and failures reach whatever onFailure the caller defines.
        RequestManager.requestObject(request, callback);
    }

    /** The files in the user's warehouse. */
    public static void getWarehouseList(final ResultCallback callback) {
        RequestManager.requestObject(new GetWarehouseListRequest(), new BaseCallback<GetWarehouseListResponse>() {
            @Override
            public void onResponse(HttpResult<GetWarehouseListResponse> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /** Takes the files out of the warehouse; the server's reply object is handed on. */
    public static void deleteWarehouseFiles(List<Long> ids, final ResultCallback callback) {
        DeleteWarehouseFileRequest request = new DeleteWarehouseFileRequest();
        request.addParam("ids", ids);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                answer(result, callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(callback);
            }
        });
    }

    /**
     * Fills in the settings that createLink and editLink both send, all taken from the same
     * details object.
     */
    private static void putSettings(BaseRequest request, MixShareDetails details, String type) {
        request.addParam("type", type);
        request.addParam("name", details.name);
        request.addParam("needPassword", details.needPassword);
        // A link without a password sends an empty password, even when details.password is set.
        request.addParam("password", details.needPassword ? details.password : "");
        request.addParam("expiration", details.expiration);
        request.addParam("customValid", details.customValid);
        request.addParam("description", details.description);
        request.addParam("keepMirror", details.keepMirror);
        request.addParam("downloadWater", details.downloadWater);
        request.addParam("onlyStaff", details.onlyStaff);
        request.addParam("assignList", details.assignList);
        // The approval reason is sent only when it has text; otherwise the key is left out.
        if (!TextUtils.isEmpty(details.approvalDescription)) {
            request.addParam("approvalDescription", details.approvalDescription);
        }
    }

    private static <T> void answer(HttpResult<T> result, ResultCallback callback) {
        // TextUtils.equals treats a null status code as a failure instead of throwing, and the
        // code is compared as text, so it must be exactly "200".
        if (TextUtils.equals("200", result.statusCode)) {
            callback.onSuccess(result.data);
        } else {
            // On failure, the raw reply body is handed on as the message.
            callback.onError(result.body);
        }
    }

    private static void fail(ResultCallback callback) {
        // The throwable is dropped, so every transport failure shows the same resource text.
        callback.onError(ContextBase.getInstance().getResouceString(R.string.error_catch));
    }
}
