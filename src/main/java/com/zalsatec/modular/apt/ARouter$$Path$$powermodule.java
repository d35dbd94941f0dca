/*
 * Builds the two-route table for the "powermodule" group. Its targets come from two packages,
 * controller and newpower.activity, yet both paths use the "/powermodule/" prefix and the same
 * group name, so where a class lives does not shape its path. A supported Robust patch supplies
 * the table instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.powermodule.controller.ImPowerActivity;
import com.zalsatec.powermodule.newpower.activity.PowerMainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$powermodule implements RouteGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6700, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new map on each call; both keys match the path passed as the third argument to create.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/powermodule/ImPowerActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ImPowerActivity.class, "/powermodule/ImPowerActivity", "powermodule"));
        map.put("/powermodule/PowerMainActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PowerMainActivity.class, "/powermodule/PowerMainActivity", "powermodule"));
        return map;
    }
}
