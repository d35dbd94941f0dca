package com.zalsatec.exchangemodule.helper;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.api.request.ExchangeContentRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeReceiveRulesGetRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeResetCodeRequest;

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

    private void request(BaseRequest request, final Callback callback) {
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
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
