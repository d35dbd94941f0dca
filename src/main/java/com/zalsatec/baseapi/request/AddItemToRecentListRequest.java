/*
 * Builds POST requests to recent/create that record files in a recent list. The static
 * buildRequest factory fills in the file type, namespace and source parameters. It adds the
 * optional delivery fields only when they are given, and flattens the neid array into one
 * comma-separated string.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AddItemToRecentListRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "recent/create";
    }

    public static AddItemToRecentListRequest buildRequest(int fileType, long[] neids, String nsid, String prefix_neid, String fromUid, String deliveryUrl, String deliveryDescription) {
        // A Robust patch that supports this method returns its own request in place of the one
        // built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fileType), neids, nsid, prefix_neid, fromUid, deliveryUrl, deliveryDescription}, null, changeQuickRedirect, true, 1104, new Class[]{int.class, long[].class, String.class, String.class, String.class, String.class, String.class}, AddItemToRecentListRequest.class);
        if (result.isSupported) {
            return (AddItemToRecentListRequest) result.result;
        }
        AddItemToRecentListRequest request = new AddItemToRecentListRequest();
        request.addParam(ApiParams.FILE_TYPE, fileType).addParam("nsid", nsid).addParam("prefix_neid", prefix_neid).addParam(ApiParams.FROM_UID, fromUid);
        // Null delivery values are left out entirely rather than sent as empty parameters.
        if (deliveryUrl != null) {
            request.addParam(ApiParams.DELIVERY_URL, deliveryUrl);
        }
        if (deliveryDescription != null) {
            request.addParam(ApiParams.DELIVERY_DESCRIPTION, deliveryDescription);
        }
        if (neids != null) {
            // Example: neids {12, 34, 56} gives "12,34,56". An empty array gives an empty string,
            // while a null array leaves out the neids parameter.
            StringBuilder neidStr = new StringBuilder();
            for (int i = 0; i < neids.length; i++) {
                neidStr.append(neids[i]);
                // The comma is skipped after the last element, so the string has no trailing
                // separator.
                if (i != neids.length - 1) {
                    neidStr.append(",");
                }
            }
            request.addParam(ApiParams.NEIDS, neidStr.toString());
        }
        return request;
    }
}
