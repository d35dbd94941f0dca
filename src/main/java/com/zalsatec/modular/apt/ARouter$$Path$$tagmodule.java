/*
 * Builds the three-route table for the "tagmodule" group: each "/tagmodule/" path maps to an
 * activity RouterBean for a class in the controller package, with the path repeated and the group
 * name. ARouter$$Group$$tagmodule points the group name at this class, and a supported Robust
 * patch supplies the table instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.tagmodule.controller.FileListTagActivity;
import com.zalsatec.tagmodule.controller.FilePublishTagActivity;
import com.zalsatec.tagmodule.controller.SaveTagActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$tagmodule implements RouteGroup {
    /**
     * Null by default, so the proxy call reports no patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6704, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A fresh map on each call, which callers may change without affecting later ones.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/tagmodule/FileListTagActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FileListTagActivity.class, "/tagmodule/FileListTagActivity", "tagmodule"));
        map.put("/tagmodule/FilePublishTagActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FilePublishTagActivity.class, "/tagmodule/FilePublishTagActivity", "tagmodule"));
        map.put("/tagmodule/SaveTagActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SaveTagActivity.class, "/tagmodule/SaveTagActivity", "tagmodule"));
        return map;
    }
}
