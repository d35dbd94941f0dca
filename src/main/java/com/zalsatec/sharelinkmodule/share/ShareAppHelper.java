package com.zalsatec.sharelinkmodule.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.zalsatec.sharelinkmodule.model.ShareLinkInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps a link can be sent to: those that take plain text through ACTION_SEND, and which of
 * them the share menus offer by package.
 */
public class ShareAppHelper {
    private static final String EMAIL_KEYWORD = "mail";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WEWORK_PACKAGE = "com.tencent.wework";
    private static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";

    public static List<ResolveInfo> getShareAppList(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * One entry an app, as SharelinkMenuActivity builds them: the package name under setPassword,
     * the activity class name under setLink.
     */
    public static List<ShareLinkInfo2> toShareInfoList(List<ResolveInfo> apps) {
        List<ShareLinkInfo2> result = new ArrayList<>();
        if (apps == null) {
            return result;
        }
        for (ResolveInfo info : apps) {
            ShareLinkInfo2 shareInfo = new ShareLinkInfo2();
            shareInfo.setPassword(info.activityInfo.packageName);
            shareInfo.setLink(info.activityInfo.name);
            result.add(shareInfo);
        }
        return result;
    }

    public static boolean isWeChat(String packageName) {
        return TextUtils.equals(packageName, WECHAT_PACKAGE);
    }

    public static boolean isQQ(String packageName) {
        return TextUtils.equals(packageName, QQ_PACKAGE);
    }

    public static boolean isWeWork(String packageName) {
        return TextUtils.equals(packageName, WEWORK_PACKAGE);
    }

    public static boolean isDingTalk(String packageName) {
        return TextUtils.equals(packageName, DINGTALK_PACKAGE);
    }

    /** Any package whose name contains "mail" counts as an email app. */
    public static boolean isEmail(String packageName) {
        return packageName != null && packageName.contains(EMAIL_KEYWORD);
    }
}
