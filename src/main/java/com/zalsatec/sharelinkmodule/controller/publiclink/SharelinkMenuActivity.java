package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.zalsatec.baseapi.request.CreateLinkRequest;
import com.zalsatec.baseapi.request.DeliveryManagementRuleRequest;
import com.zalsatec.baseapi.request.DeliverySendMessageRequest;
import com.zalsatec.baseapi.request.GetDirInfoRequest;
import com.zalsatec.baseapi.request.GetdeliveryInfoRequest;
import com.zalsatec.baseapi.request.LinkStatisticsRequest;
import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.AssignModel;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseutil.image.AsyncImageOperation;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.helper.ClickableTextHelper;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.ShareConfig;
import com.zalsatec.sharelinkmodule.model.ShareLinkInfo2;
import com.zalsatec.sharelinkmodule.share.ShareDescHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharelinkMenuActivity extends BaseMenuActivity {
    /**
     * Handed to every PatchProxy.proxy call in this class. When that call's result reports
     * isSupported, the method returns at once, using the proxied result where it has a return
     * value, and its own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = SharelinkMenuActivity.class.getSimpleName();
    private static String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Chosen once, when the class loads, by whether the environment is a private cloud. Both QQ
     * share paths also append it to the app name they pass in the share bundle.
     */
    private static String qqAppId = EnvironmentUtils.isPrivateCloud() ? "YOUR_QQ_APP_ID_PRIVATE" : "YOUR_QQ_APP_ID";
    private static String dingAppKey = "YOUR_DING_APP_KEY";

    /**
     * Matched as a substring, not an exact name, against the package names of ACTION_SEND
     * resolvers, so any package whose name contains "mail" is treated as an email client.
     */
    private static String emailKeyword = "mail";
    /**
     * Exact package names compared with each resolver's package in the is...App checks.
     */
    private static String wechatPackage = "com.tencent.mm";
    /**
     * This activity name is used only for private-cloud WeChat sharing, where toShare builds an
     * explicit component instead of going through the WeChat SDK.
     */
    private static String wechatShareActivity = "com.tencent.mm.ui.tools.ShareImgUI";
    private static String qqPackage = "com.tencent.mobileqq";
    private static String workWechatPackage = "com.tencent.wework";
    private static String dingPackage = "com.alibaba.android.rimet";
    private TextView linkNameText;
    private TextView shareLinkText;
    private ShareWayAdapter shareWayAdapter;
    private TextView linkInfoText;
    private TextView expirationText;
    private TextView passwordText;
    private RecyclerView shareWayRecycler;
    private boolean isNewLink;
    /**
     * Random letters generated once per activity instance. fillLinkInfo copies them into the new
     * link only when the server config sets isRecordPassword; otherwise the new link gets an empty
     * password.
     */
    private String generatedPassword = StringUtils.randomLetters();
    /**
     * Starting value: the stored maximum expiration in days, turned into a date string that many
     * days from now. For new links fillLinkInfo always overwrites it before it is stored into the
     * link.
     */
    private String expirationValue = formatExpiration((long) PreferenceStore.getInstance().getLinkMaxExpiration());
    private PreferenceStore userConfig = PreferenceStore.getInstance();
    /**
     * These three flags start false and become true only inside resolveNewLinkMode or
     * resolveSecurityMode, when the file's access mode grants the right and the config does not
     * forbid it. The values persist on the instance between calls.
     */
    private boolean allowComment = false;
    private boolean allowUpload = false;
    private boolean allowDownload = false;

    private IWXAPI wxApi;
    private IDDShareApi ddShareApi;
    private IWWAPI wwApi;
    private Tencent qqTencent;
    private FileEntity fileEntity;
    private TextView cancelText;
    private TextView linkDetailText;
    private ShareLinkInfo shareLinkInfo;
    /**
     * Link kind used by every branch: 1 opens ShareLinkActivity, 2 ShareSecurityLinkActivity (a
     * security link with securitySetting) and 3 SmartShareActivity (smart share). addChildView
     * overwrites this with -1 when the extra is missing, and -1 matches none of the branches.
     */
    private int linkType = 1;
    /**
     * Grid entries in display order, appended by updateLinkView and handed by reference to
     * ShareWayAdapter, whose click handler turns an entry's type into a share action.
     */
    private List<ShareMenuItem> shareItems = new ArrayList<>();
    /**
     * The fields from here to staffOnlyList hold the server's link rules and are written only by
     * parseConfig. For the int limits, -1 (or anything up to 0) means no limit; code that uses
     * them checks for a value above 0.
     */
    private int maxValidDays = -1;
    private boolean needPassword;
    private int maxDownloadTimes = -1;
    private boolean forbiddenPreview = false;
    private boolean forbiddenUpload = false;
    private boolean forbiddenDownload = false;
    private boolean staffOnly = false;
    private int maxReadingNum = -1;
    private int maxReadingTime = -1;
    private String waterMarkText;
    private boolean onlyRead = false;
    private boolean forbiddenPrinting = false;
    private boolean autoDelete = false;
    private boolean isRecordPassword = false;
    private int linkValidDays;
    private boolean customValid;
    /**
     * Intent extras that decide, for smart-share links only, whether the abnormal-info notice can
     * appear at all; see updateStaffOnlyVisibility.
     */
    private boolean maxShareByPhone, maxShareBySms;
    /**
     * Together with configStaffOnlyNew and staffOnlyList, these feed resolveStaffOnlyNew, which
     * picks the access mode code stored in shareLinkInfo.staffOnlyNew.
     */
    private int needShieldAccessAfterAuth;
    private int configStaffOnlyNew;
    private String staffOnlyList;
    private RelativeLayout linkInfoLayout;
    private RelativeLayout warningLayout;
    private TextView warningText;
    private LinearLayout smartshareStatisticsLayout;
    private TextView accessNumText;
    private TextView readNumText;
    private TextView downloadNumText;
    private TextView readTimeText;
    private RelativeLayout abnormalInfoLayout;
    private TextView abnormalText;
    private TextView linkStateText;

    @Override
    public void addChildView() {
        // Like every method here, this asks PatchProxy first and returns without running the body
        // when the proxy reports isSupported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Extras must be read before bindViews, because bindViews already reads linkType to pick
        // the header text for smart-share links.
        linkType = getIntent().getIntExtra("box_intent_create_link_type", -1);
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        isNewLink = getIntent().getBooleanExtra("box_intent_link_new_link", true);
        maxShareByPhone = getIntent().getBooleanExtra("box_intent_link_maxshare_boolean_phone", false);
        maxShareBySms = getIntent().getBooleanExtra("box_intent_link_maxshare_boolean_sms", false);
        // The layout is added to the base menu's container before bindViews, because bindViews
        // looks its views up with findViewById.
        View view = View.inflate(SharelinkMenuActivity.this, R.layout.layout_activity_share_link_menu, null);
        mPulldownMenu.addView(view);
        bindViews();
        // Both branches call requestLinkConfig. A new link starts from an empty ShareLinkInfo that
        // fillLinkInfo fills from config and the file; an existing link arrives serialized from
        // the caller and is shown as it is.
        if (isNewLink) {
            shareLinkInfo = new ShareLinkInfo();
            requestLinkConfig();
        } else {
            shareLinkInfo = (ShareLinkInfo) getIntent().getSerializableExtra("box_intent_link_share_link_info");
            requestLinkConfig();
        }
    }

    /**
     * 更新链接信息
     */
    private void updateLinkView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 链接名称
        linkNameText.setText(getString(R.string.share_link_menu_link_name, shareLinkInfo.linkName));
        // 历史智能分享链接显示统计信息
        if (!isNewLink && linkType == 3) {
            smartshareStatisticsLayout.setVisibility(View.VISIBLE);
        }

        // desc is built per link type. Access-mode codes in staffOnlyNew: 0 anyone, 2 logged-in
        // users, 1 internal logged-in users, 3 destined recipients. For codes 2 and 3 the
        // abnormal-info notice shows only when AvailabilityGate says the feature is not available.
        String desc = "";
        if (linkType == 1) {
            int staffOnly = shareLinkInfo.staffOnlyNew;
            // 访问方式
            String modeDesc = "";
            if (staffOnly == 0) {
                modeDesc = modeDesc + "" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_all);
                abnormalInfoLayout.setVisibility(View.GONE);
            } else if (staffOnly == 2) {
                modeDesc = modeDesc + "" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_login);
                abnormalInfoLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            } else if (staffOnly == 1) {
                modeDesc = modeDesc + "" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_internallogin);
                abnormalInfoLayout.setVisibility(View.GONE);
            } else if (staffOnly == 3) {
                modeDesc += StringUtils.getStringById(SharelinkMenuActivity.this, R.string.tv_visit_mode_destine);
                abnormalInfoLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            }

            // 权限
            if (!StringUtils.isEmpty(shareLinkInfo.mode)) {
                String allowDesc = modeDesc + "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_allow);
                // 评论
                if (shareLinkInfo.mode.contains("p")) {
                    desc += "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.file_comment);
                }
                if (shareLinkInfo.allowEdit) {
                    desc += "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.allow_edit);
                }
                if (shareLinkInfo.mode.contains("w") && !shareLinkInfo.allowEdit) {
                    desc += "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.define_privilege_upload);
                }
                // 下载
                if (shareLinkInfo.mode.contains("r")) {
                    desc += "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.download);
                }
                // Each permission was appended with a leading "/", so substring(1) drops the first
                // one. Example: mode "rp" without allowEdit gives "/comment/download", which
                // becomes modeDesc + "/" + allow-label + "comment/download".
                desc = allowDesc + desc.substring(1);
            } else {
                desc = modeDesc;
            }
        } else if (linkType == 3) {
            int staffOnly = shareLinkInfo.staffOnlyNew;
            // 校验方式
            if (staffOnly == 0) {
                if (shareLinkInfo.receiver_setting == 1) {
                    desc = getString(R.string.text_srmartmode_login);
                } else if (shareLinkInfo.receiver_setting == 2) {
                    desc = getString(R.string.text_phone_email_verify);
                } else {
                    desc = getString(R.string.text_visitmode_all);
                }
            } else if (staffOnly == 1) {
                desc = getString(R.string.text_visitmode_internallogin);
            } else if (staffOnly == 3) {
                desc = getString(R.string.tv_visit_mode_destine);
            }
            // 权限
            if (shareLinkInfo.mode.contains("r")) {
                desc = desc + "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.link_privilege_allow_download);
            } else {
                desc = desc + "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_not_allow_download);
            }
        } else if (linkType == 2) {
            int staffOnly = shareLinkInfo.staffOnlyNew;
            // 访问方式
            String modeDesc = "";
            if (staffOnly == 0) {
                modeDesc += StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_all);
                abnormalInfoLayout.setVisibility(View.GONE);
            } else if (staffOnly == 2) {
                modeDesc += StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_login);
                abnormalInfoLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            } else if (staffOnly == 1) {
                modeDesc += StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_visitmode_internallogin);
                abnormalInfoLayout.setVisibility(View.GONE);
            } else if (staffOnly == 3) {
                modeDesc += StringUtils.getStringById(SharelinkMenuActivity.this, R.string.tv_visit_mode_destine);
                abnormalInfoLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            }

            // 权限
            if (!StringUtils.isEmpty(shareLinkInfo.mode)) {
                // 评论
                if (shareLinkInfo.mode.contains("p")) {
                    desc += "/" + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.text_allow) + StringUtils.getStringById(SharelinkMenuActivity.this, R.string.file_comment);
                }
                // 下载
                if (shareLinkInfo.mode.contains("r")) {
                    desc += "/";
                    // Download count precedence: the link's own downloadTimes when it is not -1,
                    // else the config's maxDownloadTimes when above 0, else unlimited. Example:
                    // downloadTimes -1 and maxDownloadTimes 5 shows a 5-times label.
                    int downloadTimes = shareLinkInfo.downloadTimes;
                    if (downloadTimes != -1) {
                        desc += getString(R.string.text_downloadtimes_times, downloadTimes);
                    } else if (maxDownloadTimes > 0) {
                        desc += getString(R.string.text_downloadtimes_times, maxDownloadTimes);
                    } else {
                        desc += getString(R.string.text_downloadtimes_unlimited);
                    }
                }
                // Unlike the plain-link branch, desc keeps its leading "/" here, so it directly
                // follows the access-mode text.
                desc = modeDesc + desc;
            } else {
                desc = modeDesc;
            }
            desc += "/" + getString(R.string.text_security_link_native_control);
        }
        linkDetailText.setText(desc);

        // 过期时间
        if (TextUtils.equals(shareLinkInfo.expiration, "-1") || TextUtils.equals(shareLinkInfo.expiration, "3651")) {
            expirationText.setText(getString(R.string.share_link_menu_expiration, getString(R.string.text_link_expiration_all)));
        } else if (!TextUtils.isEmpty(shareLinkInfo.expiration)) {
            expirationText.setText(LinkExpireUtil.getExpireTextWithFlag(shareLinkInfo.expiration, SharelinkMenuActivity.this, true));
        } else {
            String linkValidTime = getString(R.string.for_ever);
            linkValidTime = getString(R.string.share_link_menu_expiration, linkValidTime);
            expirationText.setText(linkValidTime);
        }

        // 密码
        if (!TextUtils.isEmpty(shareLinkInfo.password)) {
            String password = getString(R.string.share_link_menu_password, shareLinkInfo.password);
            passwordText.setText(password);
        } else {
            passwordText.setText(R.string.share_link_menu_password_no);
        }
        // Each ShareLinkInfo2 here stands for one ACTION_SEND activity, and getPassword() holds
        // its package name as set in getShareTargets. Only WeChat, QQ and email packages are kept,
        // plus WeCom and DingTalk when not in a private cloud.
        List<ShareLinkInfo2> shareLinkInfo2List = getShareTargets();
        List<ShareLinkInfo2> shareApps = new ArrayList<>();
        for (ShareLinkInfo2 shareLinkInfo2 : shareLinkInfo2List) {
            if (isWechatApp(shareLinkInfo2.getPassword())) {
                shareApps.add(shareLinkInfo2);
            }
            if (isQQApp(shareLinkInfo2.getPassword())) {
                shareApps.add(shareLinkInfo2);
            }

            if (!EnvironmentUtils.isPrivateCloud()) {
                if (isWorkWechatApp(shareLinkInfo2.getPassword())) {
                    shareApps.add(shareLinkInfo2);
                }
                if (isDingApp(shareLinkInfo2.getPassword())) {
                    shareApps.add(shareLinkInfo2);
                }
            }
            if (isEmailApp(shareLinkInfo2.getPassword())) {
                shareApps.add(shareLinkInfo2);
            }
        }

        // Each platform loop stops at its first match, so a package exposing several send
        // activities still adds a single tile. Tile order is WeChat, QQ, WeCom, DingTalk, copy
        // link, email, then the notice tile. The type numbers are the codes toShare switches on.
        for (ShareLinkInfo2 shareLinkInfo2 : shareApps) {
            if (isWechatApp(shareLinkInfo2.getPassword())) {
                ShareMenuItem weChatItem = new ShareMenuItem();
                weChatItem.iconRes = R.drawable.icon_share_wechat;
                weChatItem.labelRes = R.string.link_wechat;
                weChatItem.type = 2;
                shareItems.add(weChatItem);
                break;
            }
        }

        for (ShareLinkInfo2 shareLinkInfo2 : shareApps) {
            if (isQQApp(shareLinkInfo2.getPassword())) {
                ShareMenuItem qqItem = new ShareMenuItem();
                qqItem.iconRes = R.drawable.icon_share_qq;
                qqItem.labelRes = R.string.link_qq;
                qqItem.type = 3;
                shareItems.add(qqItem);
                break;
            }
        }

        for (ShareLinkInfo2 shareLinkInfo2 : shareApps) {
            if (isWorkWechatApp(shareLinkInfo2.getPassword())) {
                ShareMenuItem workWechatItem = new ShareMenuItem();
                workWechatItem.iconRes = R.drawable.icon_share_wwechat;
                workWechatItem.labelRes = R.string.link_work_wechat;
                workWechatItem.type = 11;
                shareItems.add(workWechatItem);
                break;
            }
        }

        for (ShareLinkInfo2 shareLinkInfo2 : shareApps) {
            if (isDingApp(shareLinkInfo2.getPassword())) {
                ShareMenuItem dingItem = new ShareMenuItem();
                dingItem.iconRes = R.drawable.icon_share_ding;
                dingItem.labelRes = R.string.link_ding_ding;
                dingItem.type = 12;
                shareItems.add(dingItem);
                break;
            }
        }

        // Copy link is added unconditionally; it needs no installed app.
        ShareMenuItem copyItem = new ShareMenuItem();
        copyItem.iconRes = R.drawable.icon_share_copy_link;
        copyItem.labelRes = R.string.link_copy_link;
        copyItem.type = 5;
        shareItems.add(copyItem);

        for (ShareLinkInfo2 shareLinkInfo2 : shareApps) {
            if (isEmailApp(shareLinkInfo2.getPassword())) {
                ShareMenuItem emailItem = new ShareMenuItem();
                emailItem.iconRes = R.drawable.icon_share_email;
                emailItem.labelRes = R.string.link_email;
                emailItem.type = 4;
                shareItems.add(emailItem);
                break;
            }
        }

        // The notice tile, which sends an SMS or email through notifyDelivery, appears only for
        // links whose access mode is destined recipients (code 3).
        if (shareLinkInfo.staffOnlyNew == 3) {
            ShareMenuItem informeItem = new ShareMenuItem();
            informeItem.iconRes = R.drawable.icon_share_link_inform;
            informeItem.labelRes = R.string.text_infrom_teloremail;
            informeItem.type = 6;
            shareItems.add(informeItem);
        }

        shareWayAdapter = new ShareWayAdapter(shareItems);
        // Four tiles per row.
        shareWayRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        shareWayRecycler.setAdapter(shareWayAdapter);

        // Approval codes shown on existing links: 0 in use, 1 waiting for approval, 4 approved, 2
        // refused, 8 failed. Only code 1 disables the link-info entry, so waiting links cannot be
        // reopened in the editor.
        if (!isNewLink) {
            linkStateText.setVisibility(View.VISIBLE);
            //审批状态说明
            if (shareLinkInfo.approval == 0) {
                linkStateText.setText(R.string.link_state_using);
                linkStateText.setTextColor(getResources().getColor(R.color.link_approval_state_pass));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_pass);
                setLinkInfoEnabled(linkInfoText, true);
            } else if (shareLinkInfo.approval == 1) {
                linkStateText.setText(R.string.link_state_wait_approval);
                linkStateText.setTextColor(getResources().getColor(R.color.link_approval_state_wait));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_wait);
                setLinkInfoEnabled(linkInfoText, false);
            } else if (shareLinkInfo.approval == 4) {
                linkStateText.setText(R.string.link_state_passed);
                linkStateText.setTextColor(getResources().getColor(R.color.link_approval_state_pass));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_pass);
                setLinkInfoEnabled(linkInfoText, true);
            } else if (shareLinkInfo.approval == 2) {
                linkStateText.setText(R.string.link_state_refuse);
                linkStateText.setTextColor(getResources().getColor(R.color.link_approval_state_refuse));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_refuse);
                setLinkInfoEnabled(linkInfoText, true);
            } else if (shareLinkInfo.approval == 8) {
                linkStateText.setText(R.string.link_state_failed);
                linkStateText.setTextColor(getResources().getColor(R.color.link_info_state_fail));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_failed);
                setLinkInfoEnabled(linkInfoText, true);
            }
            //过期标签
            if (shareLinkInfo.deliveryExpired) {
                linkStateText.setText(R.string.link_state_expire);
                linkStateText.setTextColor(getResources().getColor(R.color.link_approval_state_refuse));
                linkStateText.setBackgroundResource(R.drawable.bg_link_state_refuse);
                setLinkInfoEnabled(linkInfoText, true);
            }
        } else {
            linkStateText.setVisibility(View.GONE);
        }

        // staffOnly from config replaces any real-name warning that bindViews may already have put
        // into the same warning view.
        if (staffOnly) {
            warningText.setText(R.string.text_link_control_staffonly);
            warningLayout.setVisibility(View.VISIBLE);
        }

        // Runs last so that, for smart-share links, the notice visibility depends only on the
        // phone and SMS extras.
        updateStaffOnlyVisibility();
    }

    /**
     * Opens the editor that matches linkType, passing the file, the new-link flag and the
     * password. For existing links it also passes the whole ShareLinkInfo so the editor can
     * prefill its fields. The menu finishes itself so the editor takes its place.
     */
    private void openLinkEditor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The default covers linkType values other than 1, 2 and 3, such as the -1 that
        // addChildView stores when the extra is missing.
        Class targetClass = ShareLinkActivity.class;
        if (linkType == 1) {
            targetClass = ShareLinkActivity.class;
        } else if (linkType == 2) {
            targetClass = ShareSecurityLinkActivity.class;
        } else if (linkType == 3) {
            targetClass = SmartShareActivity.class;
        }
        Intent intent = new Intent(SharelinkMenuActivity.this, targetClass);
        // shareFile is set by fillLinkInfo for new links and comes with the serialized link
        // otherwise.
        intent.putExtra("box_intent_fileentity", shareLinkInfo.shareFile);
        intent.putExtra("box_intent_link_new_link", isNewLink);
        intent.putExtra("box_intent_link_share_password", shareLinkInfo.password);
        if (!isNewLink) {
            intent.putExtra("box_intent_link_history_link", true);
            //传递Link的内容，进行自动填充
            intent.putExtra("box_intent_link_history_link_info", shareLinkInfo);
        }
        startActivity(intent);
        SharelinkMenuActivity.this.finish();
    }

    /**
     * Wraps every ACTION_SEND text/plain activity as a ShareLinkInfo2: package name into password,
     * activity class into link, plus label and icon. It returns null when getShareApps returns
     * null, and an empty list when nothing resolves.
     */
    private List<ShareLinkInfo2> getShareTargets() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7628, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<ShareLinkInfo2>) proxyResult.result;
        }
        List<ShareLinkInfo2> result = new ArrayList<>();
        PackageManager pm = getPackageManager();
        List<ResolveInfo> apps = getShareApps(this);
        if (apps == null) {
            return null;
        }
        for (ResolveInfo info : apps) {
            ShareLinkInfo2 shareLinkInfo = new ShareLinkInfo2();
            // ComponentName in sendShareUrl later reads the package from getPassword() and the
            // class from getLink(), so these two setters must stay paired this way.
            shareLinkInfo.setPassword(info.activityInfo.packageName);
            shareLinkInfo.setLink(info.activityInfo.name);
            shareLinkInfo.setDescription(info.loadLabel(pm).toString());
            shareLinkInfo.setIcon(info.loadIcon(pm));
            result.add(shareLinkInfo);
        }
        return result;
    }

    @SuppressLint("WrongConstant")
    public List<ResolveInfo> getShareApps(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7629, new Class[]{Context.class}, List.class);
        if (result.isSupported) {
            return (List<ResolveInfo>) result.result;
        }
        List<ResolveInfo> mApps;
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pManager = context.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

    /**
     * Substring test on a package name, so s must not be null. Example: a package named like
     * "x.mail.y" counts as email.
     */
    private boolean isEmailApp(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7630, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (s.contains(emailKeyword)) {
            return true;
        }
        return false;
    }

    /**
     * TextUtils.equals also accepts null and then returns false, so a missing package name never
     * matches.
     */
    private boolean isWechatApp(String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 7631, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.equals(password, wechatPackage)) {
            return true;
        }
        return false;
    }

    private boolean isQQApp(String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 7632, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.equals(password, qqPackage)) {
            return true;
        }
        return false;
    }

    private boolean isWorkWechatApp(String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 7633, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.equals(password, workWechatPackage)) {
            return true;
        }
        return false;
    }

    private boolean isDingApp(String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 7634, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.equals(password, dingPackage)) {
            return true;
        }
        return false;
    }

    /**
     * 生成新链接模式
     */
    private String resolveNewLinkMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7635, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String mode = "";

        if ((PermissionFlags.hasUpload(fileEntity.accessMode) && fileEntity.isDir)) {
            allowUpload = !forbiddenUpload;
        }
        if (PermissionFlags.hasPreview(fileEntity.accessMode)) {
            allowComment = !forbiddenPreview;
        }
        if (PermissionFlags.hasDownload(fileEntity.accessMode)) {
            allowDownload = !forbiddenDownload;
        }

        // The chain lists every combination of the three flags. Example: preview and download
        // allowed, upload forbidden, gives allowComment and allowDownload true and mode "rp". If
        // all three stay false the mode is the empty string.
        if (allowComment && allowUpload && allowDownload) {
            mode = "rwp";
        } else if (allowUpload && allowDownload) {
            mode = "rw";
        } else if (allowComment && allowUpload) {
            mode = "wp";
        } else if (allowComment && allowDownload) {
            mode = "rp";
        } else if (allowDownload) {
            mode = "r";
        } else if (allowUpload) {
            mode = "w";
        } else if (allowComment) {
            mode = "p";
        }

        return mode;
    }

    /**
     * 安全链接模式
     */
    private String resolveSecurityMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7625, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (PermissionFlags.hasPreview(fileEntity.accessMode)) {
            allowComment = !forbiddenPreview;
        }
        return allowComment ? "rp" : "r";
    }

    /**
     * 服务端应用配置后返回给当前UI，更新链接信息
     */
    private void fillLinkInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7622, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 如果是新建链接，则填充链接内容到shareLinkInfo, 如果是历史链接，则无需
        if (isNewLink) {
            // A day count from 1 to 3650 becomes a date string that many days ahead, and 0 (no
            // linkValid rule) uses getDefaultExpiration. Any other
            // value, such as -1 or 3651, is kept as its number text and later treated as "never
            // expires".
            if (linkValidDays == 0) {
                expirationValue = formatExpiration(getDefaultExpiration());
            } else if (linkValidDays > 0 && linkValidDays <= 3650) {
                expirationValue = formatExpiration(linkValidDays);
            } else {
                expirationValue = String.valueOf(linkValidDays);
            }
            // Plain links are stored as mirror version with no security setting and no approval
            // request.
            if (linkType == 1) {
                shareLinkInfo.shareFile = fileEntity;
                shareLinkInfo.neid = fileEntity.neid;
                shareLinkInfo.nsid = fileEntity.nsid;
                shareLinkInfo.linkName = ShareDescHelper.buildLinkName(this, fileEntity.name);
                shareLinkInfo.mode = resolveNewLinkMode();
                // Only when the config asks for a recorded password does the new link carry the
                // pre-generated one; otherwise the password is cleared to an empty string.
                if (isRecordPassword) {
                    shareLinkInfo.password = generatedPassword;
                } else {
                    shareLinkInfo.password = "";
                }
                shareLinkInfo.expiration = expirationValue;
                shareLinkInfo.isMirrorVer = true;
                shareLinkInfo.isSecurity = 0;
                shareLinkInfo.securitySetting = null;
                shareLinkInfo.applicantReas = "";
                shareLinkInfo.requestApproval = false;
                // downloadTimes is set only for a positive limit, so otherwise ShareLinkInfo keeps
                // whatever value it starts with.
                if (maxDownloadTimes > 0) {
                    shareLinkInfo.downloadTimes = maxDownloadTimes;
                }
                // isStaffOnly is only ever set to true here, when the user lacks real-name
                // authentication or the config forces staff-only; nothing in this method sets it
                // back to false.
                if (!userConfig.isRealNameAuthentication() || staffOnly) {
                    shareLinkInfo.isStaffOnly = true;
                }

                // Must run after parseConfig has filled staffOnlyList, needShieldAccessAfterAuth
                // and configStaffOnlyNew, because it reads them to set staffOnlyNew.
                resolveStaffOnlyNew();
                // The download watermark is off when the private-DC setting lacks the watermark
                // update for the current user, or when the file itself cannot take a watermark;
                // otherwise it is on.
                if ((userConfig.isPrivateDc() && !userConfig.isWaterMarkUpdate(ContextBase.userId)) ||
                        !fileEntity.isCanAddWaterMark) {
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = false;
                } else {
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = true;
                }
            } else if (linkType == 2) {
                shareLinkInfo.shareFile = fileEntity;
                shareLinkInfo.neid = fileEntity.neid;
                shareLinkInfo.nsid = fileEntity.nsid;
                shareLinkInfo.linkName = ShareDescHelper.buildLinkName(this, fileEntity.name);
                shareLinkInfo.mode = resolveSecurityMode();
                if (isRecordPassword) {
                    shareLinkInfo.password = generatedPassword;
                } else {
                    shareLinkInfo.password = "";
                }
                shareLinkInfo.expiration = expirationValue;
                if (!userConfig.isRealNameAuthentication() || staffOnly) {
                    shareLinkInfo.isStaffOnly = true;
                }
                resolveStaffOnlyNew();
                if (maxDownloadTimes > 0) {
                    shareLinkInfo.downloadTimes = maxDownloadTimes;
                }
                // Security links flip the flags plain links use: isSecurity 1, not mirror version,
                // plus a securitySetting JSON object.
                shareLinkInfo.isSecurity = 1;
                shareLinkInfo.isMirrorVer = false;
                // Limits are written as their value when above 0 and as -1 otherwise. Example:
                // maxReadingNum 0 is stored as reading_num -1. printable is the inverse of
                // forbiddenPrinting, and the flags are sent as 1 or 0 integers.
                JSONObject securitySetting = new JSONObject();
                try {
                    if (maxReadingNum > 0) {
                        securitySetting.put("reading_num", maxReadingNum);
                    } else {
                        securitySetting.put("reading_num", -1);
                    }
                    if (maxReadingTime > 0) {
                        securitySetting.put("reading_time", maxReadingTime);
                    } else {
                        securitySetting.put("reading_time", -1);
                    }
                    if (!StringUtils.isEmpty(waterMarkText)) {
                        securitySetting.put("water_mark", 1);
                        securitySetting.put("water_mark_txt", waterMarkText);
                    } else {
                        securitySetting.put("water_mark", 0);
                        securitySetting.put("water_mark_txt", "");
                    }
                    if (onlyRead) {
                        securitySetting.put("only_read", 1);
                    } else {
                        securitySetting.put("only_read", 0);
                    }
                    if (forbiddenPrinting) {
                        securitySetting.put("printable", 0);
                    } else {
                        securitySetting.put("printable", 1);
                    }
                    if (autoDelete) {
                        securitySetting.put("auto_delete", 1);
                    } else {
                        securitySetting.put("auto_delete", 0);
                    }
                    shareLinkInfo.securitySetting = securitySetting;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (linkType == 3) {
                shareLinkInfo.shareFile = fileEntity;
                shareLinkInfo.neid = fileEntity.neid;
                shareLinkInfo.nsid = fileEntity.nsid;
                shareLinkInfo.linkName = ShareDescHelper.buildLinkName(this, fileEntity.name);
                // Smart-share links always get mode "p" and is_smartshare 1. Unlike the other two
                // types, no download limit is copied here.
                shareLinkInfo.mode = resolveSmartShareMode();
                if (isRecordPassword) {
                    shareLinkInfo.password = generatedPassword;
                } else {
                    shareLinkInfo.password = "";
                }
                if (!userConfig.isRealNameAuthentication() || staffOnly) {
                    shareLinkInfo.isStaffOnly = true;
                }
                shareLinkInfo.expiration = expirationValue;
                shareLinkInfo.is_smartshare = 1;
                if ((userConfig.isPrivateDc() && !userConfig.isWaterMarkUpdate(ContextBase.userId)) ||
                        !fileEntity.isCanAddWaterMark) {
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = false;
                } else {
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = true;
                }
                resolveStaffOnlyNew();
            }
            // 刷新UI
            updateLinkView();
        } else {
            // 如果是历史链接并且是智能分享链接，需要加载统计信息
            if (linkType == 3) {
                loadLinkStatistics();
            } else {
                updateLinkView();
            }
        }
    }

    /**
     * Looks up the menu's views and wires the policy link, the link-info row and the cancel
     * button. It reads linkType and userConfig, so it runs after the extras are read.
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        linkNameText = findViewById(R.id.tv_link_name);
        warningLayout = findViewById(R.id.rel_warning_text);
        warningText = findViewById(R.id.tv_warning_text);
        // Without real-name authentication a warning shows from the start; updateLinkView may
        // later swap its text for the staff-only notice.
        if (!userConfig.isRealNameAuthentication()) {
            warningText.setText(R.string.text_un_real_name_authentication);
            warningLayout.setVisibility(View.VISIBLE);
        }
        shareLinkText = findViewById(R.id.tv_share_link);
        if (linkType == 3) {
            shareLinkText.setText(R.string.link_share_link_smartshare);
        }
        smartshareStatisticsLayout = findViewById(R.id.ll_smartshare_statistics);
        accessNumText = findViewById(R.id.tv_count_acess_num);
        readNumText = findViewById(R.id.tv_count_read_num);
        downloadNumText = findViewById(R.id.tv_count_download_num);
        readTimeText = findViewById(R.id.tv_count_read_time_num);
        linkStateText = findViewById(R.id.tv_link_state);

        linkInfoLayout = findViewById(R.id.rel_linkInfo);
        linkInfoText = findViewById(R.id.tv_link_info);
        passwordText = findViewById(R.id.tv_password);
        expirationText = findViewById(R.id.tv_expiration);
        cancelText = findViewById(R.id.tv_menu_cancel);
        linkDetailText = findViewById(R.id.tv_link_detail);
        abnormalInfoLayout = findViewById(R.id.rel_abnormal_info_police);
        abnormalText = findViewById(R.id.tv_abnormal_text);
        String abnormalPolicyText = getResources().getString(R.string.text_privacy_policy);
        // Turns part of the abnormal-info text into a clickable span. A tap opens the user
        // agreement with type 2, and onDrawState recolors the span.
        ClickableTextHelper.setClickableText(abnormalText, abnormalPolicyText, getString(R.string.text_foce_notice), new ClickableTextHelper.SpanClickListener() {
            @Override
            public void onTextClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7651, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("box_intent_agreement_type", 2);
                Navigator.openUserAgreement(SharelinkMenuActivity.this, bundle);
            }

            @Override
            public void onDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 7652, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setColor(getResources().getColor(R.color.transport_upload_to_color));
            }
        });
        // For destined-recipient links (code 3), the recipient list is fetched first and the
        // editor opens from that callback; other links open the editor directly.
        linkInfoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7667, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (shareLinkInfo.staffOnlyNew == 3) {
                    requestDeliveryInfo(shareLinkInfo.deliverycode);
                } else {
                    openLinkEditor();
                }
            }
        });
        shareWayRecycler = findViewById(R.id.recy_share_the_way);
        // Cancel behaves like the back key.
        cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7670, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
        // Starts enabled; updateLinkView disables it for links waiting for approval.
        setLinkInfoEnabled(linkInfoText, true);
    }

    /**
     * 当前版本小程序分享是否生效
     */
    private boolean isMiniProgramShare() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7616, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return linkType == 1 && userConfig.isOpenShareMiniProgram();
    }

    /**
     * 更新智能分享链接异常信息提示的显示
     */
    private void updateStaffOnlyVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (linkType == 3) {
            if (!maxShareByPhone && !maxShareBySms) {
                abnormalInfoLayout.setVisibility(View.GONE);
            } else {
                abnormalInfoLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 智能分享发送短信/邮件知会
     */
    private void notifyDelivery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DeliverySendMessageRequest request = new DeliverySendMessageRequest();
        request.setParams(shareLinkInfo.deliverycode);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7673, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (i == 200) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_inform_seccess));
                }
            }
        });
    }

    /**
     * 通过邮件分享链接
     */
    public void sendMailList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Uri emailUri = Uri.parse("mailto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
        String shareContent = getString(R.string.share_link_comment, getString(R.string.app_name)) + shareLinkInfo.linkUrl;
        if (!StringUtils.isEmpty(shareLinkInfo.password)) {
            shareContent += " " + getResources().getString(R.string.password) + ": " + shareLinkInfo.password;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, shareLinkInfo.shareFile.name);
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 以小程序形式分享到微信
     */
    private void shareMiniProgramToWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        // 体验版小程序类型为2，否则为0
        miniProgramObj.miniprogramType = userConfig.isTiYanMiniProgram() ? 2 : 0;
        miniProgramObj.userName = ShareConfig.miniProgramId;

        FileEntity file = shareLinkInfo.shareFile;

        // Builds the mini-program page path with query values for link URL, extract code,
        // URL-encoded title, current time in seconds formatted by CommonUtils, creator, expiry as
        // a date string and isDir. Only the title goes through urlEncode.
        StringBuilder sb = new StringBuilder();
        sb.append("/pages/index/index").append("?");
        sb.append("linkurl").append("=").append(shareLinkInfo.linkUrl).append("&");
        sb.append("extract_code").append("=").append(shareLinkInfo.password).append("&");
        sb.append("title").append("=").append(StringUtils.urlEncode(file.name)).append("&");
        sb.append("create_time").append("=").append(CommonUtils.formatTimestamp(String.valueOf
                        (System.currentTimeMillis() / 1000), ""))
                .append("&");
        sb.append("creator").append("=").append(PreferenceStore.getInstance().getUserName()).append("&");
        sb.append("expiration").append("=").append(LinkExpireUtil.toDateString(shareLinkInfo.expiration)).append("&");
        sb.append("isDir").append("=").append(shareLinkInfo.shareFile.isDir);
        miniProgramObj.path = sb.toString(); // 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The card title carries the extract code in brackets when the link has a password;
        // otherwise it is just the file name.
        msg.title = !TextUtils.isEmpty(shareLinkInfo.password) ? file.name + "（提取码：" + shareLinkInfo.password + "）" : file.name;
        msg.description = "小程序消息Desc";
        msg.thumbData = getThumbData();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        wxApi.sendReq(req);
    }

    /**
     * 企业微信分享小程序
     */
    private void shareMiniProgramToWork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
        miniProgram.appPkg = getPackageName();
        miniProgram.appName = getString(appLabelRes);
        miniProgram.appId = "YOUR_WORK_WECHAT_APP_ID";
        miniProgram.agentId = ShareConfig.agentId;
        miniProgram.schema = ShareConfig.wwAuthAgentAppId;
        // The "@app" suffix is appended to the configured mini-program id to form the WeCom
        // username.
        miniProgram.username = ShareConfig.miniProgramId + "@app";
        miniProgram.description = "企业微信小程序消息Desc";

        FileEntity file = shareLinkInfo.shareFile;
        // 对应小程序的页面路径
        StringBuilder sb = new StringBuilder();
        sb.append("/pages/index/index").append("?");
        sb.append("linkurl").append("=").append(shareLinkInfo.linkUrl).append("&");
        sb.append("extract_code").append("=").append(shareLinkInfo.password).append("&");
        sb.append("title").append("=").append(file.name).append("&");
        sb.append("create_time").append("=").append(CommonUtils.formatTimestamp(String.valueOf
                        (System.currentTimeMillis() / 1000), ""))
                .append("&");
        sb.append("creator").append("=").append(PreferenceStore.getInstance().getUserName()).append("&");
        sb.append("expiration").append("=").append(LinkExpireUtil.toDateString(shareLinkInfo.expiration)).append("&");
        sb.append("isDir").append("=").append(shareLinkInfo.shareFile.isDir);

        miniProgram.path = sb.toString();
        miniProgram.hdImageData = getThumbData();
        miniProgram.title = !TextUtils.isEmpty(shareLinkInfo.password) ? file.name + "（提取码：" + shareLinkInfo.password + "）" : file.name;

        wwApi.sendMessage(miniProgram, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseMessage) {
                if (PatchProxy.proxy(new Object[]{baseMessage}, this, changeQuickRedirect, false, 7653, new Class[]{BaseMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only simple response messages are handled; their error code and message are
                // shown in a long toast.
                if (baseMessage instanceof WWSimpleRespMessage) {
                    WWSimpleRespMessage msg = (WWSimpleRespMessage) baseMessage;
                    Toast.makeText(SharelinkMenuActivity.this, "发小程序," + msg.errCode + "," + msg.errMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 企业分享文字备注
     */
    private void shareViaTextIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("com.tencent.wework");
        shareIntent.setType("text/plain");
        if (shareLinkInfo.shareFile.isDir) {
            // For folders the intent starts only after requestDirInfo reports the counts, so
            // sharing waits on that network call.
            requestDirInfo(shareLinkInfo.shareFile, new GetDirInfoRequest.ProgressListener() {
                @Override
                public void onProgress(int fileNum, int dirNum) {
                    if (PatchProxy.proxy(new Object[]{new Integer(fileNum), new Integer(dirNum)}, this, changeQuickRedirect, false, 7654, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    String content = shareLinkInfo.linkUrl + "\n";
                    if (StringUtils.isEmpty(shareLinkInfo.password)) {
                        content += getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    } else {
                        content += getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                                getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    }

                    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                    startActivity(shareIntent);
                }
            });
        } else {
            String content = shareLinkInfo.linkUrl + "\n";
            if (StringUtils.isEmpty(shareLinkInfo.password)) {
                content += getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            } else {
                content += getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                        getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(shareIntent);
        }
    }

    /**
     * Application label resource id, filled in by shareToWorkWechat; it stays 0 until then.
     */
    private int appLabelRes;

    /**
     * 分享到企业微信
     */
    private void shareToWorkWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        appLabelRes = this.getApplicationInfo().labelRes;
        if (wwApi == null) {
            wwApi = WWAPIFactory.createWWAPI(this);
            wwApi.registerApp(ShareConfig.wwAuthAppId);
        }

        if (!isMiniProgramShare()) {
            shareViaTextIntent();
        } else {
            shareMiniProgramToWork();
            StatLogger.sendLogforOnclickFileList("wwx_share");
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(ContextBase.getInstance(), wechatAppId, true);
            wxApi.registerApp(wechatAppId);
        }
        if (isMiniProgramShare()) {
            Toast.makeText(this, "分享到小程序", Toast.LENGTH_SHORT).show();
            shareMiniProgramToWechat();
        } else {
            if (FileTypeUtils.isImageExtension(shareLinkInfo.shareFile.path) && StringUtils.isEmpty(shareLinkInfo.password) && !isFileTooLarge()) {
                shareImageToWechat();
            } else {
                shareWebpageToWechat();
            }
        }
        StatLogger.sendLogforOnclickFileList("wx_share");
    }

    private boolean isFileTooLarge() {
        // Limit is 9 * 1024 * 1024 = 9,437,184 bytes, with a strict comparison. Example: a
        // 9,437,184-byte file still counts as small enough, and one byte more is too large.
        return shareLinkInfo.shareFile.bytes > 9 * 1024 * 1024;
    }

    /**
     * 生成缩略图
     */
    public byte[] getThumbData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7620, new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        int resId = 0;
        if (shareLinkInfo.shareFile.isDir) {
            Boolean isTeam = shareLinkInfo.shareFile.isTeam;
            Boolean isShared = shareLinkInfo.shareFile.isShared;
            int folderDcType = shareLinkInfo.shareFile.folderDcType;
            // 团队文件夹，共享文件夹，普通文件夹
            if (isTeam != null && isTeam) {
                if (folderDcType == 0) {
                    resId = R.drawable.img_team;
                } else if (folderDcType == 1) {
                    resId = R.drawable.img_team_native;
                } else if (folderDcType == 2 || folderDcType == 3) {
                    resId = R.drawable.img_team;
                } else if (folderDcType == 4) {
                    resId = R.drawable.img_team_ronghe;
                } else {
                    resId = R.drawable.img_team;
                }
            } else if (isTeam != null && isShared != null && isShared) {
                if (folderDcType == 0) {
                    resId = R.drawable.img_shared;
                } else if (folderDcType == 1) {
                    resId = R.drawable.img_shared_native;
                } else if (folderDcType == 2 || folderDcType == 3) {
                    resId = R.drawable.img_shared;
                } else if (folderDcType == 4) {
                    resId = R.drawable.img_share_ronghe;
                } else {
                    resId = R.drawable.img_shared;
                }
            } else {
                if (folderDcType == 0) {
                    resId = R.drawable.img_folder;
                } else if (folderDcType == 1) {
                    resId = R.drawable.img_folder_native;
                } else if (folderDcType == 2 || folderDcType == 3) {
                    resId = R.drawable.img_folder;
                } else if (folderDcType == 4) {
                    resId = R.drawable.img_floder_ronghe;
                } else {
                    resId = R.drawable.img_folder;
                }
            }
        } else {
            // A leading "/" is added to the encoded path before its extension is read.
            resId = FileIcons.getIconForExtension(FileTypeUtils.getFileExtension("/" + StringUtils.encodePath(shareLinkInfo.shareFile.path)));
        }
        return resId != 0 ? AppUtil.bitmapToPngBytes(AppUtil.decodeBitmapResource(this, resId)) : null;
    }

    /**
     * 网页分享，分享到微信
     */
    private void shareWebpageToWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareLinkInfo.linkUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareLinkInfo.shareFile.name;
        msg.thumbData = getThumbData();

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (shareLinkInfo.shareFile.isDir) {
            requestDirInfo(shareLinkInfo.shareFile, new GetDirInfoRequest.ProgressListener() {
                @Override
                public void onProgress(int fileNum, int dirNum) {
                    if (PatchProxy.proxy(new Object[]{new Integer(fileNum), new Integer(dirNum)}, this, changeQuickRedirect, false, 7663, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The description is either the folder counts or the file size, with a
                    // password line in front when one is set; the same layout is used by the QQ,
                    // DingTalk and WeCom text paths.
                    if (StringUtils.isEmpty(shareLinkInfo.password)) {
                        msg.description = getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    } else {
                        msg.description = getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                                getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    }
                    wxApi.sendReq(req);

                }
            });
        } else {
            if (StringUtils.isEmpty(shareLinkInfo.password)) {
                msg.description = getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            } else {
                msg.description = getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                        getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            }
            wxApi.sendReq(req);
        }
    }

    /**
     * 文字链接分享，分享到钉钉
     */
    private void shareWebpageToDingDing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = shareLinkInfo.linkUrl;

        final DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        mediaMessage.mTitle = shareLinkInfo.shareFile.name;

        final SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        if (shareLinkInfo.shareFile.isDir) {
            requestDirInfo(shareLinkInfo.shareFile, new GetDirInfoRequest.ProgressListener() {
                @Override
                public void onProgress(int fileNum, int dirNum) {
                    if (PatchProxy.proxy(new Object[]{new Integer(fileNum), new Integer(dirNum)}, this, changeQuickRedirect, false, 7675, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (StringUtils.isEmpty(shareLinkInfo.password)) {
                        mediaMessage.mContent = getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    } else {
                        mediaMessage.mContent = getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                                getString(R.string.text_file_num_dir_num, fileNum, dirNum);
                    }
                    ddShareApi.sendReq(req);
                }
            });
        } else {
            if (StringUtils.isEmpty(shareLinkInfo.password)) {
                mediaMessage.mContent = getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            } else {
                mediaMessage.mContent = getResources().getString(R.string.password) + " : " + shareLinkInfo.password + "\n" +
                        getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile.bytes));
            }
            ddShareApi.sendReq(req);
        }
    }

    /**
     * 图片分享，分享到钉钉
     */
    private void shareImageToDingDing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.downloadToFile(this, AsyncImageOperation.buildThumbUrl(shareLinkInfo.shareFile, 2), new ImageLoader
                .FileLoadCallback() {
            @Override
            public void onFileLoaded(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 7674, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (file != null) {
                    DDImageMessage imageMessage = new DDImageMessage();
                    imageMessage.mImageUrl = file.getAbsolutePath();

                    DDMediaMessage mediaMessage = new DDMediaMessage();
                    mediaMessage.mMediaObject = imageMessage;

                    SendMessageToDD.Req req = new SendMessageToDD.Req();
                    req.mMediaMessage = mediaMessage;

                    ddShareApi.sendReq(req);
                } else {
                    shareWebpageToDingDing();
                }
            }
        });
    }

    /**
     * 图片分享，分享到微信
     */
    private void shareImageToWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.downloadToFile(this, AsyncImageOperation.buildThumbUrl(shareLinkInfo.shareFile, 2), new ImageLoader
                .FileLoadCallback() {
            @Override
            public void onFileLoaded(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 7662, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (file != null) {
                    String localImageUrl;
                    // When WeChat supports the required API level and the device runs Android 7.0
                    // or later, the image goes as a content URI with read access granted to
                    // WeChat; otherwise as a raw absolute path.
                    if (checkVersionValid() && checkAndroidNotBelowN()) {
                        Uri uri = AppUtil.getFileUri(SharelinkMenuActivity.this, file);
                        grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        localImageUrl = uri.toString();
                    } else {
                        localImageUrl = file.getAbsolutePath();
                    }

                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    WXImageObject imageObject = new WXImageObject();
                    imageObject.setImagePath(localImageUrl);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;

                    // The full decoded bitmap is recycled right after scaling, so only thumbBitmap
                    // is used after this point.
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
                    bitmap.recycle();
                    msg.thumbData = AppUtil.bitmapToPngBytes(thumbBitmap);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is made unique per send by appending the current time in
                    // milliseconds.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(req);
                } else {
                    shareWebpageToWechat();
                }
            }
        });
    }

    /**
     * Compares the installed WeChat's supported API level with a fixed minimum. wxApi must already
     * be created, which shareToWechat does before any image share.
     */
    public boolean checkVersionValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7618, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return wxApi.getWXAppSupportAPI() >= 0x27000D00;
    }

    public boolean checkAndroidNotBelowN() {
        // N is API level 24 (Android 7.0).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 文本连接分享，分享到QQ
     */
    private void shareWebpageToQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", shareLinkInfo.shareFile.name);

        if (shareLinkInfo.shareFile.isDir) {
            requestDirInfo(shareLinkInfo.shareFile, new GetDirInfoRequest.ProgressListener() {
                @Override
                public void onProgress(int fileNum, int dirNum) {
                    if (PatchProxy.proxy(new Object[]{new Integer(fileNum), new Integer(dirNum)}, this, changeQuickRedirect, false, 7658, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (StringUtils.isEmpty(shareLinkInfo.password)) {
                        params.putString("summary", getString(R.string.text_file_num_dir_num, fileNum, dirNum));
                    } else {
                        params.putString("summary", getResources().getString(R.string.password) + " : " + shareLinkInfo
                                .password + "\n" + getString(R.string.text_file_num_dir_num, fileNum, dirNum));
                    }
                    String imagePath = getFileIconPath();
                    params.putString("targetUrl", shareLinkInfo.linkUrl);
                    params.putString("imageUrl", imagePath);
                    params.putString("appName", getString(R.string.app_name) + qqAppId);
                    // Only the folder path registers a listener, and it just logs cancel,
                    // completion and errors; the file path below passes null.
                    qqTencent.shareToQQ(SharelinkMenuActivity.this, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7661, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            Logger.debug(TAG, "onCancel: ");
                        }

                        @Override
                        public void onComplete(Object o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7659, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger.debug(TAG, "onComplete: " + o.toString());
                        }

                        @Override
                        public void onError(UiError uiError) {
                            if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 7660, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger.debug(TAG, "onError: " + uiError.errorDetail);
                        }
                    });
                }
            });
        } else {
            if (StringUtils.isEmpty(shareLinkInfo.password)) {
                params.putString("summary", getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile
                        .bytes)));
            } else {
                params.putString("summary", getResources().getString(R.string.password) + " : " + shareLinkInfo.password +
                        "\n" +
                        getString(R.string.text_size, FileSizeUtil.formatSize(shareLinkInfo.shareFile
                                .bytes)));
            }
            String imagePath = getFileIconPath();
            params.putString("targetUrl", shareLinkInfo.linkUrl);
            params.putString("imageUrl", imagePath);
            params.putString("appName", getString(R.string.app_name) + qqAppId);
            qqTencent.shareToQQ(this, params, null);
        }
    }

    /**
     * 发送图片
     */
    private void shareImageToQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.downloadToFile(this, AsyncImageOperation.buildThumbUrl(shareLinkInfo.shareFile, 2), new ImageLoader
                .FileLoadCallback() {
            @Override
            public void onFileLoaded(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 7657, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (file != null) {
                    Bundle params = new Bundle();
                    // 路径本地路径
                    params.putString("imageLocalUrl", file.getAbsolutePath());
                    // 应用名称
                    params.putString("appName", getString(R.string.app_name) + qqAppId);
                    // 固定为图片类型
                    params.putInt("req_type", 5);

                    qqTencent.shareToQQ(SharelinkMenuActivity.this, params, null);
                } else {
                    shareWebpageToQQ();
                }
            }
        });
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (qqTencent == null) {
            qqTencent = Tencent.createInstance(qqAppId, ContextBase.getInstance());
        }
        if (FileTypeUtils.isImageExtension(shareLinkInfo.shareFile.path) && StringUtils.isEmpty(shareLinkInfo.password)) {
            shareImageToQQ();
        } else {
            shareWebpageToQQ();
        }
    }

    /**
     * 获取文件图标的本地路径
     */
    private String getFileIconPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7614, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int resId;
        if (shareLinkInfo.shareFile.isDir) {
            resId = R.drawable.img_folder;
        } else {
            resId = FileIcons.getIconForExtension(FileTypeUtils.getFileExtension("/" + StringUtils.encodePath(shareLinkInfo.shareFile.path)));
        }
        String name = getResources().getResourceEntryName(resId);
        File dirFile = new File(FileSizeUtil.getCacheDir(), "fileicon/" + name + ".png");
        if (!dirFile.exists()) {
            FileOutputStream fos = null;
            try {
                // 创建目录
                File fileIconDir = new File(FileSizeUtil.getCacheDir(), "fileicon");
                if (!fileIconDir.exists()) {
                    fileIconDir.mkdirs();
                }
                // 创建文件
                dirFile.createNewFile();
                // This cast needs the icon resource to be a bitmap drawable. Any exception is only
                // logged, and the path is still returned below.
                Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
                fos = new FileOutputStream(dirFile.getAbsoluteFile());
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("SharelinkMenuActivity", "getFileIconNativePath:" + e.getMessage());
            }

        }
        return dirFile.getAbsolutePath();
    }

    /**
     * 分享到钉钉
     */
    private void shareToDingDing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ddShareApi == null) {
            ddShareApi = DDShareApiFactory.createDDShareApi(this, dingAppKey, true);
        }
        if (FileTypeUtils.isImageExtension(shareLinkInfo.shareFile.path) && StringUtils.isEmpty(shareLinkInfo.password) && !isFileTooLarge()) {
            shareImageToDingDing();
        } else {
            shareWebpageToDingDing();
        }
        StatLogger.sendLogforOnclickFileList("ding_ding_share");
    }

    /**
     * 通过指定应用分享链接文字
     */
    public void sendShareUrl(ShareLinkInfo2 shareLinkInfo2) {
        if (PatchProxy.proxy(new Object[]{shareLinkInfo2}, this, changeQuickRedirect, false, 7610, new Class[]{ShareLinkInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setComponent(new ComponentName(shareLinkInfo2.getPassword(), shareLinkInfo2.getLink()));

        shareIntent.setType("text/plain");
        String shareContent = getString(R.string.share_link_comment, getString(R.string.app_name)) + shareLinkInfo.linkUrl;
        if (!StringUtils.isEmpty(shareLinkInfo.password)) {
            shareContent += " " + getResources().getString(R.string.password) + ": " + shareLinkInfo.password;
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareLinkInfo.shareFile.name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    /**
     * Smart-share links always get comment-only mode.
     */
    private String resolveSmartShareMode() {
        return "p";
    }

    /**
     * Returns the smallest of the positive limits: the stored repository maximum, the config's
     * maxValid and, for smart share, 29 days. With none of them it returns 1825. Example:
     * repository 30, maxValid 0, smart share gives [29, 30], so 29.
     */
    public int getDefaultExpiration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int repoMaxExpiration = userConfig.getLinkMaxExpiration();
        List<Integer> days = new ArrayList<>();
        if (repoMaxExpiration > 0) {
            days.add(repoMaxExpiration);
        }
        if (maxValidDays > 0) {
            days.add(maxValidDays);
        }
        if (linkType == 3) {
            days.add(29);
        }
        Collections.sort(days);
        return days.size() == 0 ? 1825 : days.get(0);
    }


    /**
     * Adds day days to the current time and formats the result. day is a long, so the product is
     * computed in long arithmetic: 3650 days is 315,360,000,000 ms, which would not fit in an int.
     */
    private String formatExpiration(long day) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(day)}, this, changeQuickRedirect, false, 7637, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long time = day * 24 * 3600 * 1000 + System.currentTimeMillis();
        return DateUtil.formatDateTime(time);
    }

    /**
     * 请求服务端链接配置
     */
    private void requestLinkConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 仅是在新建链接的时候检测配置
        if (isNewLink) {
            // This local shadows the field: the request uses 0 for plain links and 1 for security
            // links, and smart share (3) also stays 0.
            int linkType = 0;
            if (this.linkType == 1) {
                linkType = 0;
            } else if (this.linkType == 2) {
                linkType = 1;
            }
            showProgress();
            RequestManager.requestObject(DeliveryManagementRuleRequest.bulidRequest(linkType, fileEntity.neid, fileEntity.nsid),
                    new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onResult(int i, JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7665, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A "{}" detail means no rules, so fillLinkInfo uses the field defaults;
                    // linkValidDays 0 then selects getDefaultExpiration. detail must arrive as a
                    // string for these casts to work.
                    dismissProgress();
                    if (i == 200) {
                        JSONObject result = jsonObject.optJSONObject("content");
                        Object detail = result.opt("detail");
                        if (((String) detail).equals("{}")) {
                            fillLinkInfo();
                        } else {
                            parseConfig((String) detail);
                        }
                    } else {
                        // On any non-200 result the server message, if any, is shown and the menu
                        // closes, since no link can be built without the config.
                        if (jsonObject != null) {
                            String msg = jsonObject.optString("message");
                            if (!StringUtils.isEmpty(msg)) {
                                ContextBase.getInstance().showToastShort(msg);
                            }
                        }
                        onBackPressed();
                    }
                }

                /**
                 * 解析配置
                 */
                private void parseConfig(String detail) {
                    if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 7666, new Class[]{String.class}, Void
                            .TYPE).isSupported) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(detail);
                        maxValidDays = object.optInt("maxValid");
                        needPassword = object.optBoolean("needPassword");
                        maxDownloadTimes = object.optInt("maxDownloadTimes", -1);
                        forbiddenPreview = object.optBoolean("forbiddenPreview");
                        forbiddenUpload = object.optBoolean("forbiddenUpload");
                        forbiddenDownload = object.optBoolean("forbiddenDownload");
                        staffOnly = object.optBoolean("staffOnly");
                        maxReadingNum = object.optInt("maxReadingNum", -1);
                        maxReadingTime = object.optInt("maxReadingTime", -1);
                        waterMarkText = object.optString("waterMarkText");
                        onlyRead = object.optBoolean("onlyRead");
                        forbiddenPrinting = object.optBoolean("forbiddenPrinting");
                        autoDelete = object.optBoolean("autoDelete");
                        isRecordPassword = object.optBoolean("isRecordPassword");
                        linkValidDays = object.optInt("linkValid");
                        customValid = object.optBoolean("customValid");
                        needShieldAccessAfterAuth = object.optInt("needShieldAccessAfterAuth");
                        configStaffOnlyNew = object.optInt("staffOnlyNew");
                        staffOnlyList = object.optString("staffOnlyList");
                        fillLinkInfo();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        } else {
            fillLinkInfo();
        }
    }

    /**
     * 获取智能分发的接收人信息后进入编辑页
     */
    private void requestDeliveryInfo(String deliverycode) {
        if (PatchProxy.proxy(new Object[]{deliverycode}, this, changeQuickRedirect, false, 7592, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        GetdeliveryInfoRequest request = new GetdeliveryInfoRequest(deliverycode);
        request.setParams();
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7671, new Class[]{Integer.TYPE,
                        JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                JSONArray seachedAssigns = jsonObject.optJSONArray("assignList");
                shareLinkInfo.assignList = AssignModel.fromJsonArray(seachedAssigns);
                openLinkEditor();
            }
        });
    }

    /**
     * Fetches file and directory counts for the shared folder and calls the listener once per
     * response. On failure or missing data both counts are 0, so the share still goes out.
     */
    private void requestDirInfo(FileEntity fileEntity, GetDirInfoRequest.ProgressListener listener) {
        if (PatchProxy.proxy(new Object[]{fileEntity, listener}, this, changeQuickRedirect, false, 7602, new Class[]{FileEntity.class,
                GetDirInfoRequest.ProgressListener.class}, Void.TYPE).isSupported) {
            return;
        }
        GetDirInfoRequest request = new GetDirInfoRequest();
        // The request is built from shareLinkInfo.shareFile, not from the fileEntity argument.
        request.setParams(shareLinkInfo.shareFile);

        RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> jsonObjectHttpResult) {
                if (PatchProxy.proxy(new Object[]{jsonObjectHttpResult}, this, changeQuickRedirect, false, 7676, new Class[]{HttpResult
                        .class}, Void.TYPE).isSupported) {
                    return;
                }
                int file_num = 0;
                int dir_num = 0;
                if (jsonObjectHttpResult.isSuccess() && jsonObjectHttpResult.data != null) {
                    JSONObject result = new JSONObject(jsonObjectHttpResult.data);
                    file_num = result.optInt("file_num", 0);
                    dir_num = result.optInt("dir_num", 0);
                }
                listener.onProgress(file_num, dir_num);
            }
        });
    }

    /**
     * Loads visit statistics for a smart-share link by its deliverycode. Counts above 99 show as
     * "99+"; for example, 150 visits shows "99+" and 99 shows "99". updateLinkView runs whatever
     * the status, so the menu renders even when this request fails.
     */
    private void loadLinkStatistics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showProgress();
        BaseRequest request = new LinkStatisticsRequest();
        request.addParam(ApiParams.BIND_ID, shareLinkInfo.deliverycode);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7664, new Class[]{Integer.TYPE,
                        JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                if (i == 200) {
                    int downloadNum = jsonObject.optInt("downloadNum");
                    int visitNum = jsonObject.optInt("visitNum");
                    int visitPeopleNum = jsonObject.optInt("visitPeopleNum");
                    long staySeconds = jsonObject.optLong("visitTime");
                    if (downloadNum > 99) {
                        downloadNumText.setText("99+");
                    } else {
                        downloadNumText.setText(downloadNum + "");
                    }
                    if (visitNum > 99) {
                        readNumText.setText("99+");
                    } else {
                        readNumText.setText(visitNum + "");
                    }
                    if (visitPeopleNum > 99) {
                        accessNumText.setText("99+");
                    } else {
                        accessNumText.setText(visitPeopleNum + "");
                    }
                    readTimeText.setText(LinkExpireUtil.formatDuration(staySeconds));
                }
                updateLinkView();
            }
        });
    }


    /**
     * 按分享方式执行分享
     */
    private void toShare(int shareType) {
        if (PatchProxy.proxy(new Object[]{new Integer(shareType)}, this, changeQuickRedirect, false, 7638, new Class[]{Integer.TYPE}, Void
                .TYPE).isSupported) {
            return;
        }
        switch (shareType) {
            case 3:
                // QQ sharing starts only once storage permission is granted, and the menu closes
                // inside that callback, so a denial leaves the menu open.
                PermissionHelper.getInstance().requestPermission(this, com.zalsatec.basecontroller.R.string.permission_prompt_message_storage,
                        "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHelper.PermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7669, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        shareToQQ();
                        onBackPressed();
                    }
                });
                break;
            case 2:

                // In a private cloud, WeChat gets a plain-text intent aimed at its share activity
                // instead of the SDK. The menu closes after a 500 ms delay rather than at once.
                if (EnvironmentUtils.isPrivateCloud()) {
                    ShareLinkInfo2 shareLinkInfo2 = new ShareLinkInfo2();
                    shareLinkInfo2.setPassword(wechatPackage);
                    shareLinkInfo2.setLink(wechatShareActivity);
                    sendShareUrl(shareLinkInfo2);
                } else {
                    shareToWechat();
                }
                StatLogger.sendLogforOnclickFileList("wx_share");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        onBackPressed();
                    }
                }, 500L);
                break;
            case 12:
                shareToDingDing();
                StatLogger.sendLogforOnclickFileList("ding_ding_share");
                onBackPressed();
                break;
            case 11:
                shareToWorkWechat();
                StatLogger.sendLogforOnclickFileList("wwx_share");
                onBackPressed();
                break;
            case 5:
                setListeners();
                onBackPressed();
                break;
            case 4:
                sendMailList();
                onBackPressed();
                break;
            case 6:
                notifyDelivery();
                onBackPressed();
                break;
        }
    }


    /**
     * 复制链接
     */
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String clip = shareLinkInfo.linkUrl;
        if (!StringUtils.isEmpty(shareLinkInfo.password)) {
            clip += " " + getResources().getString(R.string.password) + ": " + shareLinkInfo.password;
        }
        StringUtils.copyToClipboard(clip, SharelinkMenuActivity.this);
        ContextBase.getInstance().showToastShort(R.string.copy_success);
    }


    /**
     * A new link does not exist on the server yet, so it must be created before any share; an
     * existing link is shared directly.
     */
    private void handleShareType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 7595, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (isNewLink) {
            createLinkThenShare(type);
        } else {
            toShare(type);
        }
    }

    /**
     * The parameter is the tile's share type code, not a link kind; it is carried through
     * LinkCreateCallback into toShare.
     */
    private void createLinkThenShare(final int linkType) {
        if (PatchProxy.proxy(new Object[]{new Integer(linkType)}, this, changeQuickRedirect, false, 7596, new Class[]{Integer.TYPE}, Void
                .TYPE).isSupported) {
            return;
        }
        final LinkCreateCallback callback = new LinkCreateCallback();
        callback.setLinkType(linkType);
        showProgress();
        // The "3651" no-expiry value is sent to the server as "-1".
        if (TextUtils.equals(shareLinkInfo.expiration, "3651")) {
            shareLinkInfo.expiration = "-1";
        }
        RequestManager.requestObject(CreateLinkRequest.buildRequest(shareLinkInfo), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7672, new Class[]{Integer.TYPE,
                        JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null response is passed on as status 0, which only hides the progress without
                // a message.
                if (jsonObject != null) {
                    callback.onLinkCreated(i, jsonObject);
                } else {
                    callback.onLinkCreated(0, null);
                }
            }
        });
    }


    /**
     * Grid adapter over the same list object as the activity's shareItems. Each tile shows a label
     * with its icon above it, and a tap hands the item's type to handleShareType.
     */
    public class ShareWayAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ShareMenuItem> shareItems;

        public ShareWayAdapter(List<ShareMenuItem> shareItems) {
            this.shareItems = shareItems;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7681, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindItem((ShareWayViewHolder) holder, position);
        }

        /**
         * Sets the label and its top icon, sized to the drawable's minimum bounds. For existing
         * links the label is disabled when approval is refused (2) or failed (8) or the link has
         * expired; approval codes 0, 1 and 4 enable it.
         */
        public void bindItem(ShareWayViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7679, new Class[]{ShareWayViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ShareMenuItem item = shareItems.get(position);
            holder.titleText.setText(item.labelRes);

            Drawable drawable = ContextBase.getInstance().getResources().getDrawable(item.iconRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleText.setCompoundDrawables(null, drawable, null, null);
            if (!isNewLink) {
                //绘制审批状态是否可点击相关
                if (shareLinkInfo.approval == 0) {
                    holder.titleText.setEnabled(true);
                } else if (shareLinkInfo.approval == 1) {
                    holder.titleText.setEnabled(true);
                } else if (shareLinkInfo.approval == 4) {
                    holder.titleText.setEnabled(true);
                } else if (shareLinkInfo.approval == 2) {
                    holder.titleText.setEnabled(false);
                } else if (shareLinkInfo.approval == 8) {
                    holder.titleText.setEnabled(false);
                }
                //绘制智能分发链接是否过期
                if (shareLinkInfo.deliveryExpired) {
                    holder.titleText.setEnabled(false);
                }
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7682, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            return createItemViewHolder(parent, viewType);
        }

        /**
         * The click listener is attached once per holder and reads the holder's adapter position
         * at click time, so it follows the item currently bound there.
         */
        public ShareWayViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 7678, new Class[]{ViewGroup.class, Integer.TYPE}, ShareWayViewHolder.class);
            if (result.isSupported) {
                return (ShareWayViewHolder) result.result;
            }

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_share_the_way_item, parent, false);
            final ShareWayViewHolder viewHolder = new ShareWayViewHolder(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7683, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    int pos = viewHolder.getAdapterPosition();
                    ShareMenuItem item = shareItems.get(pos);
                    handleShareType(item.type);
                }
            });
            return viewHolder;
        }


        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7680, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return shareItems.size();
        }

        public class ShareWayViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;

            public ShareWayViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.tv_share_the_way);
            }
        }
    }


    /**
     * Carries the chosen share type across the create-link request and finishes the share when the
     * server answers.
     */
    public class LinkCreateCallback {
        private int linkType;
        public static ChangeQuickRedirect changeQuickRedirect;

        LinkCreateCallback() {
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        /**
         * On 200 the returned link replaces shareLinkInfo with the local fileEntity attached as
         * shareFile, the notice is refreshed and the share runs. isNewLink is not changed, so a
         * later tap creates a link again. Other statuses show the server message when present.
         */
        public void onLinkCreated(int status, JSONObject object) {
            if (PatchProxy.proxy(new Object[]{new Integer(status), object}, this, changeQuickRedirect, false, 7677, new Class[]{Integer
                    .TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissProgress();
            if (status == 200) {
                ShareLinkInfo newLinkInfo = ShareLinkInfo.fromJson(object);
                newLinkInfo.shareFile = fileEntity;
                shareLinkInfo = newLinkInfo;
                updateStaffOnlyVisibility();
                toShare(linkType);
            } else if (object != null) {
                String msg = object.optString("message");
                if (!StringUtils.isEmpty(msg)) {
                    ContextBase.getInstance().showToastShort(msg);
                }
            }
        }
    }

    //分享菜单项实体类
    public class ShareMenuItem {
        /**
         * iconRes is a drawable id, labelRes a string id, and type the code toShare dispatches on.
         */
        public int iconRes;
        public int labelRes;
        public int type;

        ShareMenuItem() {
        }
    }

    /**
     * 根据配置确定链接的访问方式
     */
    private void resolveStaffOnlyNew() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //如果有精确生效范围的
        if (!TextUtils.isEmpty(staffOnlyList)) {
            // If the list is non-empty but contains none of these digits, staffOnlyNew is left
            // unchanged.
            if (staffOnlyList.contains("0")) {
                shareLinkInfo.staffOnlyNew = 0;
            } else if (staffOnlyList.contains("2")) {
                shareLinkInfo.staffOnlyNew = 2;
            } else if (staffOnlyList.contains("1")) {
                shareLinkInfo.staffOnlyNew = 1;
            } else if (staffOnlyList.contains("3")) {
                shareLinkInfo.staffOnlyNew = 3;
            }
        } else if (userConfig.isRealNameAuthentication() && needShieldAccessAfterAuth != 1) {
            shareLinkInfo.staffOnlyNew = configStaffOnlyNew;
        } else {
            shareLinkInfo.staffOnlyNew = 1;
        }
    }

    //设置链接信息入口是否可用
    private void setLinkInfoEnabled(TextView linkDetailText, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{linkDetailText, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7627, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        linkInfoLayout.setEnabled(enabled);
        linkDetailText.setEnabled(enabled);
        // Enabled shows the active color and a right arrow. Disabled uses the inactive color and
        // removes every compound drawable.
        if (enabled) {
            linkDetailText.setTextColor(getResources().getColor(R.color.link_info_enable));
            Drawable rightDrawable = ContextBase.getInstance().getResources().getDrawable(R.drawable.setting_arrow);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            linkDetailText.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            linkDetailText.setTextColor(getResources().getColor(R.color.link_info_disable));
            linkDetailText.setCompoundDrawables(null, null, null, null);
        }
    }

}
