/*
 * Shows a pull-down menu of ways to share a link and carries out the chosen one. The link's URL,
 * name, password, size, code and staff flag come from the launching intent's extras. A list of
 * share apps from ShareAppHelper decides which options appear, and each option carries a mode
 * number. A tap goes through the adapter to onItemClick, then to toShare, which picks a share path
 * by that number and then closes the menu. Each share path builds its own text from the same
 * fields, adding the password line only when one is set.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.zalsatec.baseapi.request.DeliverySendMessageRequest;
import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.model.ShareLinkInfo2;
import com.zalsatec.sharelinkmodule.share.ShareAppHelper;
import com.zalsatec.sharelinkmodule.share.WeChatShare;
import com.zalsatec.sharelinkmodule.adapter.ShareWayAdapter;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * 混合分享选择列表
 *
 **/
public class MixShareListMenuActivity extends BaseMenuActivity implements ShareWayAdapter.OnItemClickListener {
    private static final String TAG = MixShareListMenuActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private ShareWayAdapter shareAdapter;
    /**
     * Backs the grid adapter; addShareOptions fills it, and the order of appends sets each
     * option's place in the grid.
     */
    private List<ShareWayAdapter.ShareWayItem> shareItems = new ArrayList<ShareWayAdapter.ShareWayItem>();
    private String shareUrl, shareName, sharePassword, shareCode;
    /**
     * Link size used in the size line of the WeChat, WeWork, QQ and DingTalk messages; defaults to
     * 0 when the extra is absent.
     */
    private int shareSize = 0;
    private TextView cancelView;
    /**
     * Chosen once when the class loads, by whether the build targets a private cloud.
     */
    private static String qqAppId = EnvironmentUtils.isPrivateCloud() ? "YOUR_PRIVATE_CLOUD_QQ_APP_ID" : "YOUR_QQ_APP_ID";// 分享到qq的app_id

    /**
     * Package and activity of the explicit share target used by the private-cloud WeChat path in
     * toShare.
     */
    private static String wechatPackage = "com.tencent.mm";
    private static String wechatShareActivity = "com.tencent.mm.ui.tools.ShareImgUI";

    private static String ddAppId = "YOUR_DINGTALK_APP_ID";
    /**
     * Created lazily on the first QQ share and reused after that.
     */
    private Tencent tencent; // qq分享sdk
    private IDDShareApi ddShareApi;

    /**
     * Read from the "share_onlystaff" extra; only the value 3 adds the inform option.
     */
    private int onlyStaff;

    @Override
    public void addChildView() {
        // The layout is added to the menu container before the lookups below, because findViewById
        // can only find views already attached.
        View view = View.inflate(this, R.layout.layout_mix_share_menu, null);
        mPulldownMenu.addView(view);

        cancelView = (TextView) findViewById(R.id.tv_menu_cancel);
        // The app list is turned into ShareLinkInfo2 entries, which addShareOptions checks one
        // type at a time.
        List<ShareLinkInfo2> mixShareInfoList = ShareAppHelper.toShareInfoList(ShareAppHelper.getShareAppList(this));
        // Must run before addShareOptions, because it sets onlyStaff, which that method reads to
        // decide on the inform option.
        setListeners();
        addShareOptions(mixShareInfoList);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixShareListMenuActivity.this.onBackPressed();
            }
        });

    }


    private void setListeners() {
        // The launching intent must carry extras; missing string keys give null and missing int
        // keys give 0.
        Bundle b = getIntent().getExtras();
        shareUrl = b.getString("share_url");
        shareName = b.getString("share_name");
        sharePassword = b.getString("share_password");
        shareSize = b.getInt("share_size", 0);
        shareCode = b.getString("share_code");
        onlyStaff = b.getInt("share_onlystaff", 0);

        recyclerView = (RecyclerView) findViewById(R.id.rc_mixshare_menu);
        shareAdapter = new ShareWayAdapter(shareItems);
        // Four columns, so for example six options fill one row of four and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setListener(this);

    }

    /*
     * 拼接需要传递给服务器的数据
     * */
    private void sendInformRequest() {
        DeliverySendMessageRequest deliverySendMessageRequest = new DeliverySendMessageRequest();
        // The request carries only the share code; the reply is handled asynchronously.
        deliverySendMessageRequest.setParams(shareCode);

        RequestManager.requestObject(deliverySendMessageRequest, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject jsonObject) {
                // Only code 200 shows the success toast; any other code passes silently.
                if (code == 200)
                    ContextBase.getInstance().showToastShort(getString(R.string.text_inform_seccess));
            }
        });
    }

    @Override
    public void onItemClick(int mode) {
        toShare(mode);
    }

    /**
     * Maps a mode number from an option to a share path: 2 WeChat, 3 QQ, 4 email, 5 copy, 6
     * inform, 11 WeWork, 12 DingTalk; unknown modes do nothing and leave the menu open.
     */
    public void toShare(int mode) {
        switch (mode) {
            case 2:
                // On a private cloud the text goes straight to the fixed WeChat activity as plain
                // text; otherwise WeChatShare builds the message from the same fields plus the
                // size.
                if (EnvironmentUtils.isPrivateCloud()) {
                    // With password "abc" the text becomes the comment, then the URL, then "
                    // <password label>: abc"; an empty password leaves only the comment and the
                    // URL.
                    String shareText = getString(R.string.share_link_comment, getString(R.string.app_name)) + shareUrl;
                    if (!StringUtils.isEmpty(sharePassword)) {
                        shareText += " " + getResources().getString(R.string.password) + ": " + sharePassword;
                    }

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    ComponentName componentName = new ComponentName(wechatPackage, wechatShareActivity);
                    shareIntent.setComponent(componentName);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareName);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(shareIntent);
                } else {
                    WeChatShare.shareToWeChat(this, shareName, sharePassword, shareUrl, shareSize);
                }
                // Logged after either WeChat path has started.
                StatLogger.sendLogforOnclickFileList("wx_share");
                onBackPressed();
                break;
            case 3:
                // The QQ share and the closing of the menu happen only in onGranted, so if the
                // permission is not granted the menu stays open and nothing is shared.
                PermissionHelper.getInstance().requestPermission(this,
                        com.zalsatec.basecontroller.R.string.permission_prompt_message_storage,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {
                            @Override
                            public void onGranted() {
                                shareToQQ();
                                onBackPressed();
                            }
                        });
                break;
            case 4:
                sendMailList();
                onBackPressed();
                break;
            case 5:
                copyLinkToClipboard();
                onBackPressed();
                break;
            case 6:
                // The request is asynchronous, so the menu closes at once and any success toast
                // appears later.
                sendInformRequest();
                onBackPressed();
                break;
            case 11:
                shareToWeWork();
                StatLogger.sendLogforOnclickFileList("wwx_share");
                onBackPressed();
                break;
            case 12:
                shareToDingDing();
                StatLogger.sendLogforOnclickFileList("ding_ding_share");
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 分享到企业微信
     */
    private void shareToWeWork() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("com.tencent.wework");
        shareIntent.setType("text/plain");

        // The result is "url\n" and then either the size line alone or "<password label> : pw\n"
        // followed by the size line.
        String shareUrlAndPassword =  shareUrl + "\n";
        String comment = getString(R.string.link_mixshare_size, shareSize);

        if (StringUtils.isEmpty(sharePassword)) {
            shareUrlAndPassword += comment;
        } else {
            shareUrlAndPassword += getResources().getString(R.string.password) + " : " + sharePassword + "\n" + comment;
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrlAndPassword);

        startActivity(shareIntent);
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        if (tencent == null) {
            // The Tencent instance is created with the context from ContextBase rather than this
            // activity, and is kept in the field for later shares.
            tencent = Tencent.createInstance(qqAppId, ContextBase.getInstance());
        }
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareName);

        // Same summary rule as WeWork: the size line alone, or the password line followed by the
        // size line when a password is set.
        if (StringUtils.isEmpty(sharePassword)) {
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getString(R.string.link_mixshare_size, shareSize));
        } else {
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getResources().getString(R.string.password)
                    + " : " + sharePassword + "\n" + getString(R.string.link_mixshare_size, shareSize));
        }

        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        // The preview image URL comes from the WeChat helper, so both shares use the same image.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, WeChatShare.getShareImageUrl(this));
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name) + qqAppId);

        // The listener only logs completion, errors and cancel; the user gets no feedback from it.
        tencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Logger.debug(TAG, "onComplete: " + o.toString());
            }

            @Override
            public void onError(UiError uiError) {
                Logger.debug(TAG, "onError: " + uiError.errorDetail);
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "onCancel: ");
            }
        });
    }

    /**
     * 分享到钉钉
     */
    private void shareToDingDing() {
        if (ddShareApi == null) {
            // Built on the first DingTalk share with this activity as context and kept for reuse.
            ddShareApi = DDShareApiFactory.createDDShareApi(this, ddAppId, true);
        }

        DDWebpageMessage webpageObject = new DDWebpageMessage();
        webpageObject.mUrl = shareUrl;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageObject;
        mediaMessage.mTitle = shareName;

        // The app drawable is decoded and stored as PNG bytes to serve as the message thumbnail.
        Bitmap icon = AppUtil.decodeBitmapResource(this, R.drawable.icon_app_mixshare);
        byte[] thumbData = AppUtil.bitmapToPngBytes(icon);
        mediaMessage.mThumbData = thumbData;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // mContent is set after the request already holds mediaMessage; because the request keeps
        // the same object, the content still goes out with sendReq.
        if (StringUtils.isEmpty(sharePassword)) {
            mediaMessage.mContent = getString(R.string.link_mixshare_size, shareSize);
        } else {
            mediaMessage.mContent = getResources().getString(R.string.password) + " : " + sharePassword + "\n" + getString(R.string.link_mixshare_size, shareSize);
        }

        ddShareApi.sendReq(req);
    }

    //发送消息
    public void sendMailList() {
        // A mailto: URI with ACTION_SENDTO limits the chooser to apps that handle email.
        Uri uri = Uri.parse("mailto:");
        // Body built the same way as the private-cloud WeChat text: comment, URL, then an optional
        // password part.
        String shareText = getString(R.string.share_link_comment, getString(R.string.app_name)) + shareUrl;
        if (!StringUtils.isEmpty(sharePassword)) {
            shareText += " " + getResources().getString(R.string.password) + ": " + sharePassword;
        }
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(android.content.Intent.EXTRA_SUBJECT, shareName);
        it.putExtra(Intent.EXTRA_TEXT, shareText);
        // Shown through a chooser with an empty title, so the user picks the mail app each time.
        startActivity(Intent.createChooser(it, ""));
    }

    // 复制链接（及密码）到剪贴板
    private void copyLinkToClipboard() {
        String shareText;
        // The copied text is the bare URL, with " <password label>: pw" added when a password is
        // set.
        shareText = shareUrl;
        if (!StringUtils.isEmpty(sharePassword)) {
            shareText += " " + getResources().getString(R.string.password) + ": " + sharePassword;
        }
        StringUtils.copyToClipboard(shareText, this);
        Toast.makeText(this, R.string.copy_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends options in a fixed order: WeChat, QQ, WeWork, DingTalk, copy link, email, inform.
     * Each app-based option needs a matching entry in the list.
     */
    private void addShareOptions(List<ShareLinkInfo2> mixShareInfoList) {
        // The break after a match adds at most one WeChat option, even if several entries match.
        for (ShareLinkInfo2 shareInfo : mixShareInfoList) {
            // Each entry is tested through its getPassword value, which the helper checks against
            // the app type.
            if (ShareAppHelper.isWeChat(shareInfo.getPassword())) {
                ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
                wayItem.iconRes = R.drawable.icon_share_wechat;
                wayItem.textRes = R.string.link_wechat;
                wayItem.mode = 2;
                shareItems.add(wayItem);
                break;
            }
        }

        // At most one QQ option, added under the same first-match rule.
        for (ShareLinkInfo2 shareInfo : mixShareInfoList) {
            if (ShareAppHelper.isQQ(shareInfo.getPassword())) {
                ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
                wayItem.iconRes = R.drawable.icon_share_qq;
                wayItem.textRes = R.string.link_qq;
                wayItem.mode = 3;
                shareItems.add(wayItem);
                break;
            }
        }

        if (!EnvironmentUtils.isPrivateCloud()) {  //私有云不添加钉钉和企业微信
            for (ShareLinkInfo2 shareInfo : mixShareInfoList) {
                if (ShareAppHelper.isWeWork(shareInfo.getPassword())) {
                    ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
                    wayItem.iconRes = R.drawable.icon_share_wwechat;
                    wayItem.textRes = R.string.link_work_wechat;
                    wayItem.mode = 11;
                    shareItems.add(wayItem);
                    break;
                }
            }

            for (ShareLinkInfo2 shareInfo : mixShareInfoList) {
                if (ShareAppHelper.isDingTalk(shareInfo.getPassword())) {
                    ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
                    wayItem.iconRes = R.drawable.icon_share_ding;
                    wayItem.textRes = R.string.link_ding_ding;
                    wayItem.mode = 12;
                    shareItems.add(wayItem);
                    break;
                }
            }
        }


        //复制链接
        ShareWayAdapter.ShareWayItem copyLinkItem = new ShareWayAdapter.ShareWayItem();
        // Copy link is always offered, whatever apps are installed, so the menu is never empty.
        copyLinkItem.iconRes = R.drawable.icon_share_copy_link;
        copyLinkItem.textRes = R.string.link_copy_link;
        copyLinkItem.mode = 5;
        shareItems.add(copyLinkItem);

        // Email comes after copy link and is added only when the helper finds an email entry.
        for (ShareLinkInfo2 shareInfo : mixShareInfoList) {
            if (ShareAppHelper.isEmail(shareInfo.getPassword())) {
                ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
                wayItem.iconRes = R.drawable.icon_share_email;
                wayItem.textRes = R.string.link_email;
                wayItem.mode = 4;
                shareItems.add(wayItem);
                break;
            }
        }

        // Added last, so when present the inform option takes the final grid cell.
        if (onlyStaff == 3) {
            ShareWayAdapter.ShareWayItem wayItem = new ShareWayAdapter.ShareWayItem();
            wayItem.iconRes = R.drawable.icon_share_link_inform;
            wayItem.textRes = R.string.text_infrom_teloremail;
            wayItem.mode = 6;
            shareItems.add(wayItem);
        }

    }


}
