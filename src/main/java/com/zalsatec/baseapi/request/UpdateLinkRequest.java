/*
 * Turns a ShareLinkInfo into a POST to delivery/update through the static bulidRequest factory,
 * which copies the link's settings into request parameters. Most fields are copied as they are,
 * while the security setting, mirror version and assign list are added only under conditions.
 */
package com.zalsatec.baseapi.request;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class UpdateLinkRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * shareLinkInfo must be non-null because its fields are read directly. When the PatchProxy
     * result is supported, that result is returned instead of building a request.
     */
    public static UpdateLinkRequest bulidRequest(ShareLinkInfo shareLinkInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareLinkInfo}, null, changeQuickRedirect, true, 1170, new Class[]{ShareLinkInfo.class}, UpdateLinkRequest.class);
        if (proxyResult.isSupported) {
            return (UpdateLinkRequest) proxyResult.result;
        }
        UpdateLinkRequest updateLinkRequest = new UpdateLinkRequest();
        // The fifteen unconditional fields are chained, each call made on the value the previous
        // addParam call returns.
        updateLinkRequest.addParam(ApiParams.DELIVERY_CODE, shareLinkInfo.deliverycode).addParam(ApiParams.MODE, shareLinkInfo.mode).addParam(ApiParams.PASSWORD, shareLinkInfo.password).addParam(ApiParams.EXPIRATION, shareLinkInfo.expiration).addParam(ApiParams.NAME, shareLinkInfo.linkName).addParam(ApiParams.DOWNLOAD_LIMIT, shareLinkInfo.downloadTimes).addParam(ApiParams.STAFF_ONLY, shareLinkInfo.staffOnlyNew).addParam(ApiParams.CUSTOM_VALID, shareLinkInfo.customValid).addParam(ApiParams.SECURITY, shareLinkInfo.isSecurity).addParam(ApiParams.APPLICANT_REASON, shareLinkInfo.applicantReas).addParam(ApiParams.REQUEST_APPROVAL, shareLinkInfo.requestApproval).addParam(ApiParams.IS_SMARTSHARE, shareLinkInfo.is_smartshare).addParam(ApiParams.RECEIVER_SETTING, shareLinkInfo.receiver_setting).addParam(ApiParams.ADD_WATER_MARK, shareLinkInfo.isAddLinkWaterMarkOnDownload).addParam(ApiParams.ALLOW_EDIT, shareLinkInfo.allowEdit);
        JSONObject jSONObject = shareLinkInfo.securitySetting;
        // SECURITY_SETTING is left out entirely when no security JSON is present, rather than
        // being sent as null.
        if (jSONObject != null) {
            updateLinkRequest.addParam(ApiParams.SECURITY_SETTING, jSONObject);
        }
        // The flag maps inversely: isMirrorVer true sends MIRROR_VERSION 0, and false sends 1.
        if (shareLinkInfo.isMirrorVer) {
            updateLinkRequest.addParam(ApiParams.MIRROR_VERSION, 0);
        } else {
            updateLinkRequest.addParam(ApiParams.MIRROR_VERSION, 1);
        }
        // assignList is sent only when staffOnlyNew is 3 and a list exists. Serializing it and
        // then parsing it with fastjson turns it into a JSON array value.
        if (shareLinkInfo.staffOnlyNew == 3 && shareLinkInfo.assignList != null) {
            updateLinkRequest.addParam("assignList", JSON.parseArray(JSON.toJSONString(shareLinkInfo.assignList)));
        }
        return updateLinkRequest;
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "delivery/update";
    }
}
