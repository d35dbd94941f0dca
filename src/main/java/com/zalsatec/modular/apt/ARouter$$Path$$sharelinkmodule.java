/*
 * Builds the path table for the "sharelinkmodule" group, which ARouter$$Group$$sharelinkmodule
 * maps to this class. Eight "/sharelinkmodule/" paths each map to a RouterBean of activity type
 * carrying the target class, the same path and the group name. Six targets come from the
 * publiclink package and two from selectuser, yet all share one group and prefix. A supported
 * Robust patch returns its own table in place of this one.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.sharelinkmodule.controller.publiclink.ChooseExpirationActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.ChooseVisitModeMenuActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.CreateLinkMenuActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.MixShareListMenuActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.ShareLinkActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.SharelinkMenuActivity;
import com.zalsatec.sharelinkmodule.controller.selectuser.DestineActivity;
import com.zalsatec.sharelinkmodule.controller.selectuser.DestineManageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$sharelinkmodule implements RouteGroup {
    /**
     * A static field that starts null; while it is null the proxy call reports no patch and the
     * eight entries are built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6703, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Each key equals the third create argument; when renaming a route, change both so the
        // stored bean's path agrees with the key it sits under.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/sharelinkmodule/ChooseExpirationActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ChooseExpirationActivity.class, "/sharelinkmodule/ChooseExpirationActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/ChooseVisitModeMenuActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ChooseVisitModeMenuActivity.class, "/sharelinkmodule/ChooseVisitModeMenuActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/CreateLinkMenuActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CreateLinkMenuActivity.class, "/sharelinkmodule/CreateLinkMenuActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/MixShareListMenuActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MixShareListMenuActivity.class, "/sharelinkmodule/MixShareListMenuActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/ShareLinkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ShareLinkActivity.class, "/sharelinkmodule/ShareLinkActivity", "sharelinkmodule"));
        // SharelinkMenuActivity differs from ShareLinkActivity above only by letter case, and the
        // keys differ the same way, so both entries stay distinct in the map.
        map.put("/sharelinkmodule/SharelinkMenuActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SharelinkMenuActivity.class, "/sharelinkmodule/SharelinkMenuActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/DestineActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DestineActivity.class, "/sharelinkmodule/DestineActivity", "sharelinkmodule"));
        map.put("/sharelinkmodule/DestineManageActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DestineManageActivity.class, "/sharelinkmodule/DestineManageActivity", "sharelinkmodule"));
        return map;
    }
}
