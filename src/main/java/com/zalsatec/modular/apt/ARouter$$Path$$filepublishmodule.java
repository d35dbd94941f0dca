/*
 * Builds the three-route table for the "filepublishmodule" group, which
 * ARouter$$Group$$filepublishmodule points at this class. Each "/filepublishmodule/" path maps to
 * a RouterBean holding the activity type, the target class, the path again and the group name,
 * unless a supported Robust patch returns its own table.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.filepublishmodule.controller.ProcessSelectActivity;
import com.zalsatec.filepublishmodule.controller.PublishReasonActivity;
import com.zalsatec.filepublishmodule.controller.PublishTransportListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$filepublishmodule implements RouteGroup {
    /**
     * Null by default; in that state PatchProxy reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6693, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A fresh HashMap on each call; a repeated key would replace the earlier bean without
        // error, so each path must be unique within this group.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/filepublishmodule/ProcessSelectActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ProcessSelectActivity.class, "/filepublishmodule/ProcessSelectActivity", "filepublishmodule"));
        map.put("/filepublishmodule/PublishReasonActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublishReasonActivity.class, "/filepublishmodule/PublishReasonActivity", "filepublishmodule"));
        map.put("/filepublishmodule/PublishTransportListActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublishTransportListActivity.class, "/filepublishmodule/PublishTransportListActivity", "filepublishmodule"));
        return map;
    }
}
