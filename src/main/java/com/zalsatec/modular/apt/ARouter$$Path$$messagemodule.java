/*
 * Builds the single-route table for the "messagemodule" group: "/messagemodule/NewMessageActivity"
 * maps to an activity RouterBean for NewMessageActivity from controller.activity, carrying the
 * same path and the group name. A supported Robust patch replaces the table.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.messagemodule.controller.activity.NewMessageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$messagemodule implements RouteGroup {
    /**
     * A static field, null by default; while it is null, the proxy call below reports no patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6697, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/messagemodule/NewMessageActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NewMessageActivity.class, "/messagemodule/NewMessageActivity", "messagemodule"));
        return map;
    }
}
