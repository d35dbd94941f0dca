/*
 * Builds a GET to deliverymanagementsetting/rule/detail for one file; the static factory is the
 * only place its parameters are set.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ①分享控制接口
 * ②具体用于获取分享时的alert提示规则
 */

public class DeliveryManagementRuleRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "deliverymanagementsetting/rule/detail";
    }

    public static DeliveryManagementRuleRequest bulidRequest(int mode, long neid, String nsid) {
        // The primitives are boxed into the Object array that PatchProxy takes; a supported patch
        // result replaces the built request.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(mode), new Long(neid), nsid}, null,
                changeQuickRedirect, true, 1125, new Class[]{int.class, long.class, String.class},
                DeliveryManagementRuleRequest.class);
        if (result.isSupported) {
            return (DeliveryManagementRuleRequest) result.result;
        }

        DeliveryManagementRuleRequest request = new DeliveryManagementRuleRequest();
        // The mode travels under the ApiParams.SECURITY key, not a key named mode, followed by
        // neid and nsid.
        request.addParam(ApiParams.SECURITY, mode).addParam("neid", neid).addParam("nsid", nsid);
        return request;
    }

}
