/*
 * Builds the path table for the "authmodule" group, which ARouter$$Group$$authmodule points at
 * this class. Eleven "/authmodule/" paths each map to a RouterBean of activity type carrying the
 * target class, the same path and the group name. The targets come from two packages, authReconfig
 * and publicauth, yet all share one group, so the package of a class has no bearing on its path.
 * When Robust reports a supported patch, the patch's table is returned instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.authmodule.controller.authReconfig.MoreLoginTypeActivity;
import com.zalsatec.authmodule.controller.authReconfig.PrivateEndSettingActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.PublicServerSettingsActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicEntLoginActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicFastLoginActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicForeignNumberActivity;
import com.zalsatec.authmodule.controller.authReconfig.ThirdLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.ConfirmLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.InvalidQRCodeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$authmodule implements RouteGroup {
    /**
     * Null as a static default, which makes the proxy call report no patch and lets the table
     * below be built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6689, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new map on each call; each key here equals the path passed as the third argument to
        // create, and an edit should change both together.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/authmodule/MoreLoginTypeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MoreLoginTypeActivity.class, "/authmodule/MoreLoginTypeActivity", "authmodule"));
        // The path names PrivateServerSettingsActivity but the target is
        // PrivateEndSettingActivity, so a lookup of this path resolves to that class.
        map.put("/authmodule/PrivateServerSettingsActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PrivateEndSettingActivity.class, "/authmodule/PrivateServerSettingsActivity", "authmodule"));
        map.put("/authmodule/PublicBoxLoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublicBoxLoginActivity.class, "/authmodule/PublicBoxLoginActivity", "authmodule"));
        // Here the reverse holds: the path says PublicEndSettingActivity while the target is
        // PublicServerSettingsActivity from the publicauth package.
        map.put("/authmodule/PublicEndSettingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublicServerSettingsActivity.class, "/authmodule/PublicEndSettingActivity", "authmodule"));
        map.put("/authmodule/PublicEntLoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublicEntLoginActivity.class, "/authmodule/PublicEntLoginActivity", "authmodule"));
        map.put("/authmodule/PublicFastLoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublicFastLoginActivity.class, "/authmodule/PublicFastLoginActivity", "authmodule"));
        map.put("/authmodule/PublicForeignNumberActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublicForeignNumberActivity.class, "/authmodule/PublicForeignNumberActivity", "authmodule"));
        map.put("/authmodule/ThirdLoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ThirdLoginActivity.class, "/authmodule/ThirdLoginActivity", "authmodule"));
        // Auth_PublicActivity, ConfirmLoginActivity and InvalidQRCodeActivity come from publicauth
        // but register under the same group and prefix as the rest.
        map.put("/authmodule/Auth_PublicActivity", RouterBean.create(RouterBean.Type.ACTIVITY, Auth_PublicActivity.class, "/authmodule/Auth_PublicActivity", "authmodule"));
        map.put("/authmodule/ConfirmLoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ConfirmLoginActivity.class, "/authmodule/ConfirmLoginActivity", "authmodule"));
        map.put("/authmodule/InvalidQRCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, InvalidQRCodeActivity.class, "/authmodule/InvalidQRCodeActivity", "authmodule"));
        return map;
    }
}
