package com.zalsatec.sharelinkmodule.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sharelinkmodule.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends a multi-file share link to WeChat as a web page card, and gives the card's icon as a
 * local file for the apps that take an image path (QQ).
 */
public class WeChatShare {
    private static String wechatAppId = "YOUR_WECHAT_APP_ID";

    /**
     * The card's title is the share's name; its text the file count, after "password : x" on its
     * own line when the link has one (as the other share targets of the menu write it).
     */
    public static void shareToWeChat(Context context, String name, String password, String url, int size) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wechatAppId, true);
        wxApi.registerApp(wechatAppId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        String comment = context.getString(R.string.link_mixshare_size, size);
        if (StringUtils.isEmpty(password)) {
            msg.description = comment;
        } else {
            msg.description = context.getResources().getString(R.string.password) + " : " + password + "\n" + comment;
        }
        msg.thumbData = AppUtil.bitmapToPngBytes(AppUtil.decodeBitmapResource(context, R.drawable.icon_app_mixshare));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * The multi-file share icon as a PNG in the cache (fileicon/icon_app_mixshare.png, written on
     * first use, as the file icons of single-file shares are); its path.
     */
    public static String getShareImageUrl(Context context) {
        String name = context.getResources().getResourceEntryName(R.drawable.icon_app_mixshare);
        File iconFile = new File(FileSizeUtil.getCacheDir(), "fileicon/" + name + ".png");
        if (!iconFile.exists()) {
            iconFile.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(iconFile)) {
                fos.write(AppUtil.bitmapToPngBytes(AppUtil.decodeBitmapResource(context, R.drawable.icon_app_mixshare)));
            } catch (IOException e) {
                iconFile.delete();
            }
        }
        return iconFile.getAbsolutePath();
    }
}
