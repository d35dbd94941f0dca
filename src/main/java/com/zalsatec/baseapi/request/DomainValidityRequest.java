/*
 * Checks a domain by POSTing an RSA-encrypted token to gl/checkDomainValidity. setParams must run
 * first: it encrypts the domain and current time with the given public key and stores the result
 * as "key"; getRequestBody then sends what getUrlParam returns as a JSON body rather than as form
 * fields.
 */
package com.zalsatec.baseapi.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.RsaUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 检查域名有效性
 */

public class DomainValidityRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public RequestBody getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1128, new Class[0],
                RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        return RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSONString(getUrlParam()));
    }

    public void setParams(String publicKey, String domain) {
        if (PatchProxy.proxy(new Object[]{publicKey, domain}, this, changeQuickRedirect, false, 1127,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        // The plaintext is a JSON object such as {"domain":"example.com","currentTime":1000}, so
        // the timestamp makes the plaintext differ on each call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("domain", domain);
        jsonObject.put("currentTime", System.currentTimeMillis());
        try {
            String encodeString = RsaUtils.rsaEncrypt(jsonObject.toJSONString(), publicKey);
            addParam("key", encodeString);
        } catch (Exception e) {
            Logger.debug("TAG_BASE_REQUEST", e.getMessage());
        }
    }


    @Override
    public String getPath() {

        return "gl/checkDomainValidity";
    }
}
