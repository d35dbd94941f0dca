/*
 * Builds the path table for the "fileselectormodule" group named by
 * ARouter$$Group$$fileselectormodule. Three "/fileselectormodule/" paths map to RouterBeans that
 * mark an activity from the ui.activity package and carry its class, the same path and the group
 * name. A supported Robust patch returns its own table instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.fileselectormodule.ui.activity.FileSpaceSelectorActivity;
import com.zalsatec.fileselectormodule.ui.activity.FolderSearchActivity;
import com.zalsatec.fileselectormodule.ui.activity.FolderSelectActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$fileselectormodule implements RouteGroup {
    /**
     * Starts null, which the proxy call reads as no patch, so the map below is built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6694, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Keys and third arguments must match exactly; HashMap does not keep insertion order, so
        // the put order carries no meaning.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/fileselectormodule/FileSpaceSelectorActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FileSpaceSelectorActivity.class, "/fileselectormodule/FileSpaceSelectorActivity", "fileselectormodule"));
        map.put("/fileselectormodule/FolderSearchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FolderSearchActivity.class, "/fileselectormodule/FolderSearchActivity", "fileselectormodule"));
        map.put("/fileselectormodule/FolderSelectActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FolderSelectActivity.class, "/fileselectormodule/FolderSelectActivity", "fileselectormodule"));
        return map;
    }
}
