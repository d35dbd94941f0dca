/*
 * Builds the path table for the "uploadmodule" group, which ARouter$$Group$$uploadmodule maps to
 * this class. Twelve "/uploadmodule/" paths each map to a RouterBean of activity type holding the
 * target class from controller.activity, the same path and the group name. The table is built anew
 * on every unpatched call, so callers get their own HashMap. A supported Robust patch returns a
 * replacement table instead, skipping all twelve entries.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPathActivity;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPositionActivity;
import com.zalsatec.uploadmodule.controller.activity.CreateActivity;
import com.zalsatec.uploadmodule.controller.activity.CreateTemplateFolderActivity;
import com.zalsatec.uploadmodule.controller.activity.LocalFileQuickPreviewActivity;
import com.zalsatec.uploadmodule.controller.activity.MediaAlbumActivity;
import com.zalsatec.uploadmodule.controller.activity.MediaFileUploadActivity;
import com.zalsatec.uploadmodule.controller.activity.MediaVideoSelectActivity;
import com.zalsatec.uploadmodule.controller.activity.NewEditInfoActivity;
import com.zalsatec.uploadmodule.controller.activity.SendUploadBoxActivity;
import com.zalsatec.uploadmodule.controller.activity.TakePictureActivity;
import com.zalsatec.uploadmodule.controller.activity.ViewUploadBoxActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$uploadmodule implements RouteGroup {
    /**
     * Static and null by default; while it stays null PatchProxy reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, RouterBean> loadPath() {
        // Robust hot-patch hook: an installed patch may supply the result instead
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6705, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // HashMap does not keep insertion order, so iterating the result will not follow the order
        // of the puts below.
        Map<String, RouterBean> map = new HashMap<>();
        // Adding a route takes an import of the activity and a put whose key, third argument and
        // "/uploadmodule/" prefix agree; the group argument must stay "uploadmodule" to match the
        // key in the group class.
        map.put("/uploadmodule/ChoseUploadPathActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ChoseUploadPathActivity.class, "/uploadmodule/ChoseUploadPathActivity", "uploadmodule"));
        map.put("/uploadmodule/ChoseUploadPositionActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ChoseUploadPositionActivity.class, "/uploadmodule/ChoseUploadPositionActivity", "uploadmodule"));
        // CreateActivity keeps its short name in the path; every key here is built from the
        // target's simple class name.
        map.put("/uploadmodule/CreateActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CreateActivity.class, "/uploadmodule/CreateActivity", "uploadmodule"));
        map.put("/uploadmodule/CreateTemplateFolderActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CreateTemplateFolderActivity.class, "/uploadmodule/CreateTemplateFolderActivity", "uploadmodule"));
        map.put("/uploadmodule/LocalFileQuickPreviewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LocalFileQuickPreviewActivity.class, "/uploadmodule/LocalFileQuickPreviewActivity", "uploadmodule"));
        map.put("/uploadmodule/MediaAlbumActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MediaAlbumActivity.class, "/uploadmodule/MediaAlbumActivity", "uploadmodule"));
        map.put("/uploadmodule/MediaFileUploadActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MediaFileUploadActivity.class, "/uploadmodule/MediaFileUploadActivity", "uploadmodule"));
        map.put("/uploadmodule/MediaVideoSelectActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MediaVideoSelectActivity.class, "/uploadmodule/MediaVideoSelectActivity", "uploadmodule"));
        // A duplicate key would make the later put replace the earlier bean without error, so each
        // of the twelve paths must be distinct.
        map.put("/uploadmodule/NewEditInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NewEditInfoActivity.class, "/uploadmodule/NewEditInfoActivity", "uploadmodule"));
        map.put("/uploadmodule/SendUploadBoxActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SendUploadBoxActivity.class, "/uploadmodule/SendUploadBoxActivity", "uploadmodule"));
        map.put("/uploadmodule/TakePictureActivity", RouterBean.create(RouterBean.Type.ACTIVITY, TakePictureActivity.class, "/uploadmodule/TakePictureActivity", "uploadmodule"));
        map.put("/uploadmodule/ViewUploadBoxActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ViewUploadBoxActivity.class, "/uploadmodule/ViewUploadBoxActivity", "uploadmodule"));
        return map;
    }
}
