package com.zalsatec.newfile;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.controller.agreement.FileOpener;
import com.zalsatec.helper.ActivityActionHandler;
import com.zalsatec.helper.ClipboardParser;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.stats.tracker.BaseActionHandler;

/**
 * The main screen's clipboard reader: besides links, a copied file path ("host/a/b.doc" as the
 * copy-path action writes it) opens that file of the enterprise space.
 */
public class CopyPathRedirectHandlerFactory extends ClipboardParser {

    @Override
    public ActivityActionHandler createHandler() {
        return new BaseActionHandler() {
            @Override
            public boolean canHandle(BaseActivity activity, String content) {
                return ContextBase.isLogin && content.split("/", 2).length > 1;
            }

            @Override
            public void handleResult(BaseActivity activity, String content) {
                // Cleared first, so the same path does not open again on the next return to the app.
                ClipboardUtils.clearClipboard(activity);
                new FileOpener().fetchAndOpen("/" + content.split("/", 2)[1], "ent", activity);
            }
        };
    }
}
