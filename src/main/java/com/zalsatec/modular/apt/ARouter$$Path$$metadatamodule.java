package com.zalsatec.modular.apt;

import com.example.metadatamodule.controller.MetaDataMainActivity;
import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "metadatamodule" group, which holds a single path.
 */
public class ARouter$$Path$$metadatamodule implements RouteGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6698, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        Map<String, RouterBean> map = new HashMap<>();
        // The activity lives outside the zalsatec packages, but its path and group follow the
        // group name, not the class's package.
        map.put("/metadatamodule/MetaDataMainActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MetaDataMainActivity.class, "/metadatamodule/MetaDataMainActivity", "metadatamodule"));
        return map;
    }
}
