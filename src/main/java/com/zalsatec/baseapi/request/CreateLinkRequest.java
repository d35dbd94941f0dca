/*
 * Builds the POST request to delivery/create_ex that creates a share link from a ShareLinkInfo.
 * Only the static factory fills parameters: it copies the link settings one to one, then adds the
 * fields that depend on conditions.
 */
package com.zalsatec.baseapi.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 创建分享（外链、内链）
 */
public class CreateLinkRequest extends BaseRequest {
    /**
     * Robust hot-patch hook; when a patch has set it, PatchProxy.proxy runs the patched method
     * instead and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "delivery/create_ex";
    }

    public static CreateLinkRequest buildRequest(ShareLinkInfo shareLinkInfo) {
        // The call is static, so the target is null and the flag is true; a supported patch result
        // is returned in place of a newly built request.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareLinkInfo}, null, changeQuickRedirect, true, 1120,
                new Class[]{ShareLinkInfo.class}, CreateLinkRequest.class);
        if (result.isSupported) {
            return (CreateLinkRequest) result.result;
        }
        CreateLinkRequest request = new CreateLinkRequest();
        request.addParam("nsid", shareLinkInfo.nsid)
                .addParam("neid", shareLinkInfo.neid)
                .addParam(ApiParams.MODE, shareLinkInfo.mode).addParam(ApiParams.ALLOW_EDIT, shareLinkInfo.allowEdit)
                .addParam(ApiParams.PASSWORD, shareLinkInfo.password)
                .addParam(ApiParams.EXPIRATION, shareLinkInfo.expiration).addParam(ApiParams.NAME, shareLinkInfo.linkName)
                .addParam(ApiParams.DOWNLOAD_LIMIT, shareLinkInfo.downloadTimes).addParam(ApiParams.STAFF_ONLY, shareLinkInfo.staffOnlyNew)
                .addParam(ApiParams.CUSTOM_VALID, shareLinkInfo.customValid).addParam(ApiParams.SECURITY, shareLinkInfo.isSecurity)
                .addParam(ApiParams.APPLICANT_REASON, shareLinkInfo.applicantReas).addParam(ApiParams.REQUEST_APPROVAL, shareLinkInfo.requestApproval)
                .addParam(ApiParams.IS_SMARTSHARE, shareLinkInfo.is_smartshare).addParam(ApiParams.RECEIVER_SETTING, shareLinkInfo.receiver_setting)
                .addParam(ApiParams.ADD_WATER_MARK, shareLinkInfo.isAddLinkWaterMarkOnDownload);
        // The security setting is added only when present, so a null value never reaches the
        // parameters.
        if (shareLinkInfo.securitySetting != null) {
            request.addParam(ApiParams.SECURITY_SETTING, shareLinkInfo.securitySetting);
        }
        // The mirror flag is inverted into a number: isMirrorVer true sends 0, false sends 1.
        if (shareLinkInfo.isMirrorVer) {
            request.addParam(ApiParams.MIRROR_VERSION, 0);
        } else {
            request.addParam(ApiParams.MIRROR_VERSION, 1);
        }
        // Assignees go out only when staffOnlyNew is 3 and the list is non-null; the fastjson
        // round trip turns the model list into a JSONArray of plain JSON objects with the same
        // field values.
        if (shareLinkInfo.staffOnlyNew == 3 && shareLinkInfo.assignList != null) {
            String targetStr = JSON.toJSONString(shareLinkInfo.assignList);
            JSONArray array = JSON.parseArray(targetStr);
            request.addParam("assignList", array);
        }
        return request;
    }
}
