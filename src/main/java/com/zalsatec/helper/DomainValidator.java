package com.zalsatec.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.DomainValidityRequest;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Decides whether a link may be opened with the user's session: a link on the server's own host
 * is trusted at once; any other host is checked by the server (gl/checkDomainValidity), which
 * answers 200 for a domain it trusts.
 */
public class DomainValidator {

    public interface DomainCallback {
        void onValidated(boolean valid);
    }

    /**
     * @throws MalformedURLException when url is null or not a URL; the callback is not called then
     */
    public static void validateDomain(String url, final DomainCallback callback) throws MalformedURLException {
        if (url == null) {
            throw new MalformedURLException("no url");
        }
        String host = new URL(url).getHost();
        if (TextUtils.isEmpty(host)) {
            throw new MalformedURLException(url);
        }
        String master = ServerConfig.getInstance().getMasterURI();
        try {
            if (!TextUtils.isEmpty(master) && host.equalsIgnoreCase(new URL(master).getHost())) {
                callback.onValidated(true);
                return;
            }
        } catch (MalformedURLException e) {
            // no usable server address: the server cannot vouch for its own host, ask it below
        }
        DomainValidityRequest request = new DomainValidityRequest();
        request.setParams(PreferenceStore.getInstance().getRsaKeyString(), host);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                callback.onValidated(result.isSuccess());
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onValidated(false);
            }
        });
    }
}
