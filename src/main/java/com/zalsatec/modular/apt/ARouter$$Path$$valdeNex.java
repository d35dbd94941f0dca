/*
 * Builds the route table for the "valdeNex" group, which ARouter$$Group$$valdeNex points at this
 * class. Each path maps to a RouterBean of activity type that records the target class, the same
 * path and the group name, and the table is rebuilt as a new HashMap on every unpatched call. When
 * Robust reports a supported patch, its table is returned and every entry below is bypassed.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.ChoseFileTypeActivity;
import com.zalsatec.controller.activity.DocsEditActivity;
import com.zalsatec.controller.activity.FileBrowserActivity;
import com.zalsatec.controller.activity.GroupInfoActivity;
import com.zalsatec.controller.activity.GroupUserInfoActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.NoticeDetailActivity;
import com.zalsatec.controller.activity.SettingsActivity;
import com.zalsatec.controller.activity.ShowLinkActivity;
import com.zalsatec.controller.activity.ThirdBindingActivity;
import com.zalsatec.controller.activity.UserAgreementActivity;
import com.zalsatec.controller.activity.ZOfficeFormActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "valdeNex" group: 13 paths, each opening an activity from the
 * controller.activity package.
 */
public class ARouter$$Path$$valdeNex implements RouteGroup {
    /**
     * Static and null by default; the proxy call treats null as no patch, so loadPath falls
     * through to build the table.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6696, new Class[0], Map.class);
        // When isSupported is true the patch's map is returned through an unchecked raw cast, so
        // its entry types are verified only when read.
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Keys are case-sensitive. The "/valdeNex/" prefix and the group argument must keep
        // this exact casing, and a repeated key would overwrite the earlier entry.
        Map<String, RouterBean> map = new HashMap<>();
        // AppStart is the one target whose name lacks the Activity suffix; its path still uses the
        // simple class name, as every entry here does.
        map.put("/valdeNex/AppStart", RouterBean.create(RouterBean.Type.ACTIVITY, AppStart.class, "/valdeNex/AppStart", "valdeNex"));
        // Each key must equal the path passed as the third argument; changing one without the
        // other leaves the bean's stored path different from the key it sits under.
        map.put("/valdeNex/ChoseFileTypeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ChoseFileTypeActivity.class, "/valdeNex/ChoseFileTypeActivity", "valdeNex"));
        map.put("/valdeNex/DocsEditActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DocsEditActivity.class, "/valdeNex/DocsEditActivity", "valdeNex"));
        map.put("/valdeNex/FileBrowserActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FileBrowserActivity.class, "/valdeNex/FileBrowserActivity", "valdeNex"));
        // GroupInfoActivity and GroupUserInfoActivity share a prefix but have distinct keys, so
        // neither overwrites the other.
        map.put("/valdeNex/GroupInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GroupInfoActivity.class, "/valdeNex/GroupInfoActivity", "valdeNex"));
        map.put("/valdeNex/GroupUserInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GroupUserInfoActivity.class, "/valdeNex/GroupUserInfoActivity", "valdeNex"));
        map.put("/valdeNex/MainActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MainActivity.class, "/valdeNex/MainActivity", "valdeNex"));
        map.put("/valdeNex/NoticeDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NoticeDetailActivity.class, "/valdeNex/NoticeDetailActivity", "valdeNex"));
        map.put("/valdeNex/SettingsActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SettingsActivity.class, "/valdeNex/SettingsActivity", "valdeNex"));
        map.put("/valdeNex/ShowLinkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ShowLinkActivity.class, "/valdeNex/ShowLinkActivity", "valdeNex"));
        map.put("/valdeNex/ThirdBindingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ThirdBindingActivity.class, "/valdeNex/ThirdBindingActivity", "valdeNex"));
        map.put("/valdeNex/UserAgreementActivity", RouterBean.create(RouterBean.Type.ACTIVITY, UserAgreementActivity.class, "/valdeNex/UserAgreementActivity", "valdeNex"));
        map.put("/valdeNex/ZOfficeFormActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ZOfficeFormActivity.class, "/valdeNex/ZOfficeFormActivity", "valdeNex"));
        // The puts above run in alphabetical order, which helps only readers: HashMap iteration
        // does not follow it.
        return map;
    }
}
