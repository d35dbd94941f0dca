/*
 * Builds the four-route table for the "previewmudule" group, which ARouter$$Group$$previewmudule
 * maps to this class. Its activities come from the com.zalreren packages rather than com.zalsatec,
 * and Preview_MainActivity sits in that package's root instead of controller.activity, yet every
 * path follows the group name. A supported Robust patch returns its own table.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.Preview_MainActivity;
import com.zalreren.previewmudule.controller.activity.PreviewNoteActivity;
import com.zalreren.previewmudule.controller.activity.PreviewPhotoActivity;
import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$previewmudule implements RouteGroup {
    /**
     * Null by default, so the proxy reports no patch and the entries below are built.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6701, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // The group string must be spelled "previewmudule" exactly, matching the key in the group
        // class, since map lookups compare strings exactly.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/previewmudule/PreviewNoteActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PreviewNoteActivity.class, "/previewmudule/PreviewNoteActivity", "previewmudule"));
        map.put("/previewmudule/PreviewPhotoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PreviewPhotoActivity.class, "/previewmudule/PreviewPhotoActivity", "previewmudule"));
        map.put("/previewmudule/PreviewTXTActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PreviewTXTActivity.class, "/previewmudule/PreviewTXTActivity", "previewmudule"));
        map.put("/previewmudule/Preview_MainActivity", RouterBean.create(RouterBean.Type.ACTIVITY, Preview_MainActivity.class, "/previewmudule/Preview_MainActivity", "previewmudule"));
        return map;
    }
}
