/*
 * Builds the path table for the "classificationmodule" group named in
 * ARouter$$Group$$classificationmodule. Three "/classificationmodule/" paths map to RouterBeans
 * that mark an activity and carry its class, the path again and the group name. A supported Robust
 * patch returns its own table in place of this one.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.classificationmodule.controller.ClassificationBorrowingActivity;
import com.zalsatec.classificationmodule.controller.ClassificationDowngradeActivity;
import com.zalsatec.classificationmodule.controller.ClassificationManagementActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$classificationmodule implements RouteGroup {
    /**
     * Starts null; PatchProxy then reports no patch, and loadPath builds the map below on every
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6690, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Keys must equal the third argument of each create call; HashMap lookups are exact, so a
        // key that differed in case from its path would not be found by a lookup using that path.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/classificationmodule/ClassificationBorrowingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ClassificationBorrowingActivity.class, "/classificationmodule/ClassificationBorrowingActivity", "classificationmodule"));
        map.put("/classificationmodule/ClassificationDowngradeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ClassificationDowngradeActivity.class, "/classificationmodule/ClassificationDowngradeActivity", "classificationmodule"));
        map.put("/classificationmodule/ClassificationManagementActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ClassificationManagementActivity.class, "/classificationmodule/ClassificationManagementActivity", "classificationmodule"));
        return map;
    }
}
