/*
 * Links the group name "messagemodule" to its path-table class through a single-entry map, which a
 * supported Robust patch replaces with its own.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$messagemodule implements RouteRoot {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, Class<? extends RouteGroup>> loadGroup() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6679, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        Map<String, Class<? extends RouteGroup>> map = new HashMap<>();
        // Map lookups compare strings exactly, so this key must match the group value and
        // "/messagemodule/" path prefix used in ARouter$$Path$$messagemodule.
        map.put("messagemodule", ARouter$$Path$$messagemodule.class);
        return map;
    }
}
