/*
 * Builds the path table for the "approvalmodule" group, which ARouter$$Group$$approvalmodule maps
 * to this class. Each of the three keys is a "/approvalmodule/" path whose RouterBean records the
 * activity type, the target class, the same path again and the group name. When Robust reports a
 * supported patch, the patch's table is returned and none of these entries are built.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.approvalmodule.controller.AllApprovalListActivity;
import com.zalsatec.approvalmodule.controller.ApproverListActivity;
import com.zalsatec.approvalmodule.controller.InitiateApprovalActivity;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$approvalmodule implements RouteGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6688, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // HashMap keeps no insertion order, so the order of the puts below has no effect, and a
        // key added twice would keep only the later bean.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/approvalmodule/AllApprovalListActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AllApprovalListActivity.class, "/approvalmodule/AllApprovalListActivity", "approvalmodule"));
        map.put("/approvalmodule/ApproverListActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ApproverListActivity.class, "/approvalmodule/ApproverListActivity", "approvalmodule"));
        map.put("/approvalmodule/InitiateApprovalActivity", RouterBean.create(RouterBean.Type.ACTIVITY, InitiateApprovalActivity.class, "/approvalmodule/InitiateApprovalActivity", "approvalmodule"));
        return map;
    }
}
