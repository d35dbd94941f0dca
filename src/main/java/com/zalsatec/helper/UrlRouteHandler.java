/*
 * Handles clipboard text that carries the "/v/f" file-view marker. It opens the link through
 * ShortUrlCopier when this activity's window is frontmost or a skip flag is set, and otherwise
 * clears the clipboard.
 */
package com.zalsatec.helper;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.stats.tracker.BaseActionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UrlRouteHandler extends BaseActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean canHandle(BaseActivity activity, String content) {
        return ContextBase.isLogin;
    }

    @Override
    public void handleResult(BaseActivity activity, String content) {
        if (!PatchProxy.proxy(new Object[]{activity, content}, this, changeQuickRedirect, false, 2802, new Class[]{BaseActivity.class, String.class}, Void.TYPE).isSupported) {
            if (content == null || !content.contains("/v/f")) {
                return;
            }
            List list = AppUtil.getWindowViews();
            // Open the link unless another window covers this activity; in that case only clear the clipboard
            if (list == null || list.size() <= 0 || list.get(list.size() - 1) == activity.getWindow().getDecorView() || AppConstants.skipWindowCheck) {
                // The skip flag works once: it is reset before the link opens, so the next call
                // runs the window check again.
                AppConstants.skipWindowCheck = false;
                ShortUrlCopier.openCopyUrl(content, activity);
                return;
            }
            ClipboardUtils.clearClipboard(activity);
        }
    }
}
