/*
 * Adds files to a warehouse with one server call. addFilesToWarehouse posts an EventBus event
 * carrying the file count, serializes the models into a JSON array under ParamKeys.filesKey and
 * sends AddFileToWarehouseRequest through RequestManager. The response becomes onSuccess with the
 * fastjson data, or onError with the server message or a generic error text.
 */
package com.zalsatec.basecontroller.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.AddFileToWarehouseRequest;
import com.zalsatec.baseapi.request.AddWarehouseRequestModel;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.constants.ResponseKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONException;

public class WarehouseHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used raw by addFilesToWarehouse, so onSuccess receives a fastjson JSONObject, which is null
     * when the response carried no data.
     */
    public interface WarehouseCallback<T> {
        void onError(String message);

        void onSuccess(T t);
    }

    public static void addFilesToWarehouse(List<AddWarehouseRequestModel> files, final WarehouseCallback callback) {
        if (!PatchProxy.proxy(new Object[]{files, callback}, null, changeQuickRedirect, true, 1611, new Class[]{List.class, WarehouseCallback.class}, Void.TYPE).isSupported) {
            // Runs before the request is built, so files must not be null; the event value is the
            // number of models, for example 3 for three files.
            EventBus.post(new TypedValue<>(38, Integer.valueOf(files.size())));
            BaseRequest api = new AddFileToWarehouseRequest();
            // Writing the models to a string and parsing it back turns them into a fastjson
            // JSONArray of plain objects, so the parameter holds JSON rather than model instances.
            api.addParam(ParamKeys.filesKey, JSON.parseArray(JSON.toJSONString(files)));
            RequestManager.requestObject(api, new BaseCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResponse(HttpResult<JSONObject> result) {
                    // A null callback skips all handling of the response.
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1612, new Class[]{HttpResult.class}, Void.TYPE).isSupported && callback != null) {
                        JSONObject response = result.data;
                        if (result.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            // A body without the message key gives an empty string to onError,
                            // since optString returns one.
                            try {
                                // If the error body is not valid JSON, the exception is
                                // printed and onError receives the generic error message.
                                callback.onError(new org.json.JSONObject(result.body).optString(ResponseKeys.MESSAGE));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(ContextBase.getInstance().getResouceString(R.string.error_catch));
                            }
                        }
                    }
                }
            });
        }
    }
}
