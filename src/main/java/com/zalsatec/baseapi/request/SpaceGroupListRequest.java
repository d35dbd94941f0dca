/*
 * Builds a paged POST to mscspace/group/list, filled by one of two setters. The listing variant
 * adds ordering and sort fields, and the search variant adds a name filter instead. Both add the
 * page index, the page size and the static ContextBase.accountId.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequestV5;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpaceGroupListRequest extends BaseRequestV5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    /**
     * The account id is read when this runs, so the request carries whichever account is current
     * at that moment. str is the ORDER_BY value and str2 the SORT value.
     */
    public void setParams(int i, int i2, String str, String str2) {
        Object[] objArr = {new Integer(i), new Integer(i2), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 1166, new Class[]{cls, cls, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ApiParams.PAGE_INDEX, i);
        addParam(ApiParams.PAGE_SIZE, i2);
        addParam("accountId", ContextBase.accountId);
        addParam(ApiParams.ORDER_BY, str);
        addParam(ApiParams.SORT, str2);
    }

    /**
     * Adds the same paging and account fields as setParams, but filters by the NAME value in str
     * instead of setting an order.
     */
    public void setSearchParams(int i, int i2, String str) {
        Object[] objArr = {new Integer(i), new Integer(i2), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 1167, new Class[]{cls, cls, String.class}, Void.TYPE).isSupported) {
            return;
        }
        addParam(ApiParams.PAGE_INDEX, i);
        addParam(ApiParams.PAGE_SIZE, i2);
        addParam(ApiParams.NAME, str);
        addParam("accountId", ContextBase.accountId);
    }

    @Override
    public String getPath() {
        return "mscspace/group/list";
    }
}
