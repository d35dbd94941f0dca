/*
 * Builds the path table for the "exchangemodule" group, which ARouter$$Group$$exchangemodule maps
 * here. Four "/exchangemodule/" paths each map to a RouterBean that marks an activity and holds
 * its class, the path again and the group name. A supported Robust patch returns its own table
 * instead.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.exchangemodule.controller.ExchangeManualActivity;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;
import com.zalsatec.exchangemodule.controller.ExchangeTimerActivity;
import com.zalsatec.exchangemodule.controller.FerryDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$exchangemodule implements RouteGroup {
    /**
     * Starts null, so the proxy call reports no patch and the four entries below are built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6692, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // Put order is irrelevant to a HashMap; adding a fifth route means an import and one more
        // put whose key, path argument and "/exchangemodule/" prefix agree.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/exchangemodule/ExchangeManualActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ExchangeManualActivity.class, "/exchangemodule/ExchangeManualActivity", "exchangemodule"));
        map.put("/exchangemodule/ExchangeSpaceActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ExchangeSpaceActivity.class, "/exchangemodule/ExchangeSpaceActivity", "exchangemodule"));
        map.put("/exchangemodule/ExchangeTimerActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ExchangeTimerActivity.class, "/exchangemodule/ExchangeTimerActivity", "exchangemodule"));
        map.put("/exchangemodule/FerryDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FerryDetailActivity.class, "/exchangemodule/FerryDetailActivity", "exchangemodule"));
        return map;
    }
}
