/*
 * Builds the one-entry path table for the "historyversionmodule" group:
 * "/historyversionmodule/HistoryVersionActivity" maps to an activity RouterBean for
 * HistoryVersionActivity with the same path and group name. A supported Robust patch returns its
 * own table.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.historyversionmodule.controller.HistoryVersionActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$historyversionmodule implements RouteGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6695, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new map on each call; the path key repeats the third create argument and should be
        // changed in step with it.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/historyversionmodule/HistoryVersionActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HistoryVersionActivity.class, "/historyversionmodule/HistoryVersionActivity", "historyversionmodule"));
        return map;
    }
}
