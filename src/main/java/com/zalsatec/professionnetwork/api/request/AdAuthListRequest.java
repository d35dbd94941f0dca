package com.zalsatec.professionnetwork.api.request;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The directory (AD/LDAP) logins the server offers on its login screen (ad_auth/list); the reply
 * lists them under "result".
 */
public class AdAuthListRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int resultCode, JSONObject responseJSON);
    }

    public AdAuthListRequest(Callback callback) {
        super("ad_auth_list", OperationPriority.USER);
        this.callback = callback;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }

    @Override
    protected String getPath() {
        return "/ad_auth/list";
    }

}
