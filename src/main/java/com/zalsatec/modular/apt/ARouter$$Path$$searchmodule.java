/*
 * Builds the path table for the "searchmodule" group: three "/searchmodule/" paths map to activity
 * RouterBeans for classes in the controller package, each repeating its path and the group name.
 * ARouter$$Group$$searchmodule points the group name here, and a supported Robust patch returns
 * its own table instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.searchmodule.controller.AllSearchActivity;
import com.zalsatec.searchmodule.controller.GroupSearchActivity;
import com.zalsatec.searchmodule.controller.SearchSameFileActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$searchmodule implements RouteGroup {
    /**
     * Starts null; PatchProxy reads that as no patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6702, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // The map is new on each call and a HashMap drops put order; a duplicate path key would
        // replace the earlier bean.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/searchmodule/AllSearchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AllSearchActivity.class, "/searchmodule/AllSearchActivity", "searchmodule"));
        map.put("/searchmodule/GroupSearchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GroupSearchActivity.class, "/searchmodule/GroupSearchActivity", "searchmodule"));
        map.put("/searchmodule/SearchSameFileActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SearchSameFileActivity.class, "/searchmodule/SearchSameFileActivity", "searchmodule"));
        return map;
    }
}
