/*
 * Builds the path table for the "mixsharemodule" group, which ARouter$$Group$$mixsharemodule
 * points here. Three "/mixsharemodule/" paths map to activity RouterBeans for classes in
 * ui.activity, each with the path repeated and the group name. WarehouseActivity joins the group
 * although its name lacks the MixShare prefix the other two share. A supported Robust patch
 * returns its own table.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.mixsharemodule.ui.activity.MixShareActivity;
import com.zalsatec.mixsharemodule.ui.activity.MixShareCreateLinkActivity;
import com.zalsatec.mixsharemodule.ui.activity.WarehouseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$mixsharemodule implements RouteGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6699, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Each unpatched call returns a new HashMap that the caller may change freely.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/mixsharemodule/MixShareActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MixShareActivity.class, "/mixsharemodule/MixShareActivity", "mixsharemodule"));
        map.put("/mixsharemodule/MixShareCreateLinkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MixShareCreateLinkActivity.class, "/mixsharemodule/MixShareCreateLinkActivity", "mixsharemodule"));
        map.put("/mixsharemodule/WarehouseActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WarehouseActivity.class, "/mixsharemodule/WarehouseActivity", "mixsharemodule"));
        return map;
    }
}
