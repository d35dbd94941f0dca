/*
 * Returns a one-entry map from the group name "authmodule" to ARouter$$Path$$authmodule, whose
 * loadPath holds the eleven routes of that group, or a patch's map when Robust reports one.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$authmodule implements RouteRoot {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, Class<? extends RouteGroup>> loadGroup() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6671, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new HashMap is made on each call, so a caller that edits the result does not change
        // what later calls return.
        Map<String, Class<? extends RouteGroup>> map = new HashMap<>();
        map.put("authmodule", ARouter$$Path$$authmodule.class);
        return map;
    }
}
