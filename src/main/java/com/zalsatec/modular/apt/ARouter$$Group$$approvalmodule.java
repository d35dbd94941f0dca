/*
 * Maps the group name "approvalmodule" to ARouter$$Path$$approvalmodule, whose loadPath builds
 * that group's path table; when Robust reports a patch as supported, the patch's map is returned
 * instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$approvalmodule implements RouteRoot {
    /**
     * This static field starts null, and while it is null the proxy call reports no patch, so the
     * one-entry map below is built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, Class<? extends RouteGroup>> loadGroup() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6670, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        Map<String, Class<? extends RouteGroup>> map = new HashMap<>();
        map.put("approvalmodule", ARouter$$Path$$approvalmodule.class);
        return map;
    }
}
