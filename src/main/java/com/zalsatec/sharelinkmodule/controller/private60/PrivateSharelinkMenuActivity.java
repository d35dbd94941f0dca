/*
 * Shows a pull-down share menu for a private share link passed in the launching intent, and routes
 * each menu choice to WeChat, QQ, email, the clipboard or the link's detail screen. addChildView
 * inflates the layout, and bindViews finds the views and attaches click handlers.
 * setPrivateShareLinkInfo then queries installed plain-text share activities to decide which share
 * buttons to show, and reads the link's approval and delivery status to style the status label and
 * enable or disable buttons. Most handlers act on the shared shareLinkInfo field, and every
 * handler ends by calling onBackPressed to close the menu. Each method first asks PatchProxy
 * whether a replacement is supported and, if so, uses that result instead of running its own body.
 */
package com.zalsatec.sharelinkmodule.controller.private60;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.model.ShareLinkInfo2;
import com.zalsatec.sharelinkmodule.util.ShareLinkTextBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class PrivateSharelinkMenuActivity extends BaseMenuActivity {
    /**
     * Matched case-sensitively as a substring of an activity class name, so a class such as
     * com.example.mail.Compose counts as an email target but one containing only Mail with a
     * capital M does not.
     */
    private static String emailMarker = "mail";
    /**
     * Full class name that isWechatTarget looks for as a substring of each share target's class
     * name.
     */
    private static String wechatShareActivity = "com.tencent.mm.ui.tools.ShareImgUI";
    /**
     * Full class name that isQqTarget looks for as a substring of each share target's class name.
     */
    private static String qqShareActivity = "com.tencent.mobileqq.activity.JumpActivity";
    /**
     * Handed to every PatchProxy.proxy call in the activity's own methods; each click listener
     * passes its own field of the same name instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to this in addChildView and used as the Context for strings, resources, toasts and
     * starting activities.
     */
    private Activity activity;
    private TextView linkStateView;
    private TextView linkInfoView;
    private TextView wechatView;
    private TextView qqView;
    private TextView emailView;
    private TextView copyLinkView;
    private TextView newLinkView;
    private TextView historyLinkView; // 新建/历史分享
    private TextView menuCancelView;
    /**
     * Read from the intent extra in addChildView; the share, copy, status and thumbnail methods
     * all dereference it and its shareFile.
     */
    private PrivateShareLinkInfo shareLinkInfo;
    /**
     * Created on the first QQ share and reused for later ones while this activity lives.
     */
    private Tencent tencent;
    /**
     * Holds the last share target whose class name matched the WeChat activity; sendShareUrl
     * launches it as an explicit component.
     */
    private ShareLinkInfo2 wechatShareApp;
    /**
     * Passed both to Tencent.createInstance and appended to the app name in the QQ share bundle.
     */
    private static String qqAppId = "QQ_APP_ID";

    @Override
    public void addChildView() {
        // If PatchProxy reports a replacement for this method, that replacement has already run
        // and the body is skipped.
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5202,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The share link info must be read before setPrivateShareLinkInfo runs, since that method and
        // every click handler depend on it.
        this.activity = this;
        shareLinkInfo = (PrivateShareLinkInfo) getIntent().getSerializableExtra(
                "box_intent_link_share_link_info");
        View v = View.inflate(this, R.layout.private_layout_share_link_menu,
                null);

        // The layout must be attached to the menu before bindViews runs, because findViewById
        // searches the activity's view hierarchy and returns null for views not yet added.
        mPulldownMenu.addView(v);
        bindViews();
        // bindViews must run first, because setPrivateShareLinkInfo writes to the views it assigns.
        setPrivateShareLinkInfo(shareLinkInfo);
    }

    private void bindViews() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5203,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The views found here are written by setPrivateShareLinkInfo and setShareToOutEnable, so
        // those must only run after this method.
        linkStateView = (TextView) findViewById(R.id.tv_link_state);
        linkInfoView = (TextView) findViewById(R.id.tv_link_info);
        wechatView = (TextView) findViewById(R.id.tv_wechat);
        qqView = (TextView) findViewById(R.id.tv_qq);
        emailView = (TextView) findViewById(R.id.tv_email);
        copyLinkView = (TextView) findViewById(R.id.tv_copy_link);
        newLinkView = (TextView) findViewById(R.id.tv_new_link);
        historyLinkView = (TextView) findViewById(R.id.tv_history_link);
        menuCancelView = (TextView) findViewById(R.id.tv_menu_cancel);

        View lineView = findViewById(R.id.view_line_top_new_history_link); // 分割线
        LinearLayout llNewHistory = (LinearLayout) findViewById(R.id.ll_new_history_link); // 新建/历史分享

        linkInfoView.setOnClickListener(new View.OnClickListener() {
            // Each anonymous listener has its own changeQuickRedirect, so PatchProxy checks its
            // onClick apart from the activity's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5225, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                // Opens the detail screen first and then closes this menu; the click only arrives
                // while setLinkInfoEnabled has left the view enabled.
                toLinkInfo(shareLinkInfo);
                onBackPressed();
            }
        });

        // Disabled views deliver no clicks, so the WeChat, QQ, email and copy actions only run
        // after setShareToOutEnable(true) or when no state branch disabled them.
        wechatView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5226, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                // wechatShareApp is assigned only in the branch of setPrivateShareLinkInfo that also
                // makes this view visible.
                sendShareUrl(wechatShareApp, shareLinkInfo.shareFile.name,
                        shareLinkInfo.linkUrl);
                onBackPressed();
            }
        });

        qqView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5227, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                shareLinkToQq();
                onBackPressed();
            }
        });

        emailView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5228, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                sendMailList();
                onBackPressed();
            }
        });

        copyLinkView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5229, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                copyLink(shareLinkInfo.linkUrl);
                onBackPressed();
            }
        });

        newLinkView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5230, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                // The new-link and history buttons only close the menu; setShareToOutEnable does
                // not touch them, so they stay clickable in every link state.
                onBackPressed();
            }
        });

        historyLinkView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5231, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });

        menuCancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy
                        .proxy(new Object[]{v}, this, changeQuickRedirect,
                                false, 5232, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
    }


    private void copyLink(String url) {
        if (PatchProxy
                .proxy(new Object[]{url}, this, changeQuickRedirect, false,
                        5221, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Example: with a password of ab12 the clipboard gets the URL, then the
        // share_link_password string, then ab12, with no separator added; with an empty or null
        // password only the URL is copied.
        String text = url;
        if (!TextUtils.isEmpty(shareLinkInfo.password)) {
            // 密码不为空，复制链接加密码
            text += (activity.getString(R.string.share_link_password) + shareLinkInfo.password);
        }
        StringUtils.copyToClipboard(text, activity);
        Toast.makeText(activity, R.string.copy_success, Toast.LENGTH_SHORT)
                .show();
    }

    private void shareLinkToQq() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5215,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The Tencent instance is built once with the context from ContextBase and cached in the
        // field, so later QQ shares reuse it.
        if (tencent == null) {
            tencent = Tencent.createInstance(qqAppId,
                    ContextBase.getInstance());
        }
        // The link URL is passed as the preview argument, which shareToQq sends as the targetUrl.
        shareToQq(shareLinkInfo.linkUrl);
    }

    private void shareToQq(String preview) {
        if (PatchProxy
                .proxy(new Object[]{preview}, this, changeQuickRedirect,
                        false, 5216, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        // desc always starts with a newline and two spaces, so the summary puts the password line,
        // or an empty line, under the file name. Example: file report.pdf with password ab12 gives
        // report.pdf, a newline, two spaces, the share_link_password string and ab12.
        String desc = "";
        if (!TextUtils.isEmpty(shareLinkInfo.password)) {
            // 密码不为空
            desc += "\n  "
                    +
                    (activity.getString(R.string.share_link_password) + shareLinkInfo.password);
        } else {
            desc += "\n  ";
        }

        Bundle share = new Bundle();
        share.putInt("req_type", 1);
        // The title is the user name stored in PreferenceStore followed by the share_link_to_you
        // string.
        String title = PreferenceStore.getInstance().getUserName()
                + activity.getString(R.string.share_link_to_you);
        share.putString("title", title);
        share.putString("summary", shareLinkInfo.shareFile.name
                + desc);
        share.putString("targetUrl", preview);
        share.putString("imageUrl", "");
        //应用名称+qqappId
        share.putString("appName", activity.getString(R.string.app_name) + qqAppId);

        // No listener is passed, so this activity gets no callback on success, cancel or error of
        // the QQ share.
        tencent.shareToQQ(activity, share, null);
    }

    public void sendMailList() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5213,
                        new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle mail
        // addresses, and no recipient is filled in.
        Uri uri = Uri.parse("mailto:");
        Intent email = new Intent(Intent.ACTION_SENDTO, uri);
        // The body is the share_link_comment template formatted with the app name, followed
        // directly by the link URL; a non-empty password adds a space, the password label, a colon
        // and the password, while the subject is the shared file's name.
        String content = getString(R.string.share_link_comment, getString(R.string.app_name)) + this.shareLinkInfo.linkUrl;
        if (!StringUtils.isEmpty(this.shareLinkInfo.password)) {
            content += (" " + getResources().getString(R.string.password)
                    + ": " + this.shareLinkInfo.password);
        }
        email.putExtra(Intent.EXTRA_SUBJECT, this.shareLinkInfo.shareFile.name);
        email.putExtra(Intent.EXTRA_TEXT, content);
        // Wrapped in a chooser with an empty title, so the user picks the mail app each time
        // instead of a default app opening.
        startActivity(Intent.createChooser(email, ""));
    }

    public void sendShareUrl(ShareLinkInfo2 info, String title, String url) {
        if (PatchProxy
                .proxy(new Object[]{
                        info, title, url
                }, this, changeQuickRedirect, false, 5214, new Class[]{
                        ShareLinkInfo2.class, String.class, String.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // The intent is explicit: the target's password field holds the package name and its link
        // field the activity class name, as filled in by getShareTargets, so only that one
        // activity opens.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(info.getPassword(), info.getLink()));
        intent.setType("text/plain");
        // Built like the mail body, except that two spaces and the share_link_password string come
        // before the password and no colon is added.
        String body = this.activity.getString(R.string.share_link_comment, activity.getString(R.string.app_name)) +
                this.shareLinkInfo.linkUrl;
        if (!TextUtils.isEmpty(this.shareLinkInfo.password)) {
            body = body + "  " + this.activity.getString(R.string.share_link_password) + this.shareLinkInfo.password;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // FLAG_ACTIVITY_NEW_TASK starts the share app in its own task rather than in the task of
        // this menu.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }

    public String getFileDescription() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5220,
                        new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the property_size label followed by the shared file's byte count as formatted by
        // FileSizeUtil.formatSize.
        return (this.activity.getString(R.string.property_size) + FileSizeUtil
                .formatSize(this.shareLinkInfo.shareFile.bytes));


    }

    public byte[] getThumbData() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5219,
                        new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        int resId = 0;
        Bitmap bitmap = null;
        // Folders always use the folder icon; files get an icon chosen from their extension.
        if (shareLinkInfo.shareFile.isDir) {
            resId = R.drawable.img_folder;
        } else {
            // The extension is read from a path built from a leading slash and the file name taken
            // from shareFile.path.
            String ext = FileTypeUtils.getFileExtension("/" + StringUtils.getFileName(shareLinkInfo.shareFile.path));
            int type = FileIcons.getIconForExtension(ext);
            resId = type;
        }

        // A zero resource id means no icon was found, and the method returns null instead of image
        // bytes; otherwise the resource is decoded to a bitmap and encoded as PNG.
        if (resId != 0) {
            bitmap = AppUtil
                    .decodeBitmapResource(this.activity, resId);
            return AppUtil.bitmapToPngBytes(bitmap);
        } else {
            return null;
        }
    }

    /**
     * Wraps every plain-text ACTION_SEND activity as a ShareLinkInfo2 with its package, class name,
     * label and icon. Returns null only when the query itself gave null.
     */
    private List<ShareLinkInfo2> getShareTargets() {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5206,
                        new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ShareLinkInfo2> shareAppList = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // getShareApps finds the matching activities, and the label and icon of each are then
        // loaded here through this activity's PackageManager.
        List<ResolveInfo> apps = getShareApps(this.activity);
        if (apps == null) {
            return null;
        }

        for (ResolveInfo resolve : apps) {
            ShareLinkInfo2 info = new ShareLinkInfo2();
            // The package name goes into the password field and the activity class name into the
            // link field; sendShareUrl and the target checks read them back from there.
            info.setPassword(resolve.activityInfo.packageName);
            info.setLink(resolve.activityInfo.name);
            info.setDescription(resolve.loadLabel(packageManager).toString());
            info.setIcon(resolve.loadIcon(packageManager));
            shareAppList.add(info);
        }

        return shareAppList;
    }

    public List<ResolveInfo> getShareApps(Context mContext) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{
                        mContext
                }, this, changeQuickRedirect, false, 5207, new Class[]{
                        Context.class
                }, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ResolveInfo> mApps;
        // The query matches activities that accept ACTION_SEND with text/plain in the DEFAULT
        // category, the same kind of intent sendShareUrl later sends; flags of 0 add no extra
        // filtering.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pManager = mContext.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

    /**
     * 根据应用列表，判断是否需要显示
     *
     * @param shareLinkInfo
     */
    public void setPrivateShareLinkInfo(PrivateShareLinkInfo shareLinkInfo) {
        if (PatchProxy
                .proxy(new Object[]{
                        shareLinkInfo
                }, this, changeQuickRedirect, false, 5205, new Class[]{
                        PrivateShareLinkInfo.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // Each target's class name is tested against all three markers independently, so one
        // target could turn on more than one button, and a later WeChat match replaces
        // wechatShareApp. Buttons whose apps are not found keep the visibility set in the layout.
        List<ShareLinkInfo2> shareTargets = getShareTargets();

        Drawable dr;
        for (ShareLinkInfo2 info : shareTargets) {
            if (isEmailTarget(info.getLink())) {
                emailView.setVisibility(View.VISIBLE);

                dr = ContextBase.getInstance().getResources().getDrawable(R.drawable.icon_share_email);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to its minimum size first; without this the icon would have no size.
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                // 设置上方图标
                emailView.setCompoundDrawables(null, dr, null, null);
            }
            if (isWechatTarget(info.getLink())) {
                wechatView.setVisibility(View.VISIBLE);

                dr = ContextBase.getInstance().getResources().getDrawable(R.drawable.icon_share_wechat);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                // 设置上方图标
                wechatView.setCompoundDrawables(null, dr, null, null);
                wechatShareApp = info;
            }
            if (isQqTarget(info.getLink())) {
                qqView.setVisibility(View.VISIBLE);

                dr = ContextBase.getInstance().getResources().getDrawable(R.drawable.icon_share_qq);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                // 设置上方图标
                qqView.setCompoundDrawables(null, dr, null, null);
            }
        }

        // The copy button gets its icon whatever apps are installed, since copying needs no other
        // app.
        dr = ContextBase.getInstance().getResources().getDrawable(R.drawable.icon_share_copy_link);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        // 设置上方图标
        copyLinkView.setCompoundDrawables(null, dr, null, null);

        int state = shareLinkInfo.approve_status;
        // 审批已通过时按使用状态显示
        if (shareLinkInfo.isApproval && state != 2) {
            // This branch covers approval-mode links whose approve_status is not 2: states 0 and 1
            // disable the detail row, only 1 still allows sharing, and 3, -1 and 4 enable details
            // but block sharing. Any other status changes nothing, leaving the layout defaults.
            if (state == 0) {
                linkStateView.setText(R.string.link_state_watit_commit);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_wait_commit));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_wait_commit);
                setLinkInfoEnabled(linkInfoView, false);
                setShareToOutEnable(false);
            } else if (state == 1) {
                linkStateView.setText(R.string.link_state_wait_approval);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_wait_approve));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_wait_approve);
                setLinkInfoEnabled(linkInfoView, false);
                setShareToOutEnable(true);
            } else if (state == 3) {
                linkStateView.setText(R.string.link_state_refuse);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_refuse));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_refuse);
                setLinkInfoEnabled(linkInfoView, true);
                setShareToOutEnable(false);
            } else if (state == -1) {
                linkStateView.setText(R.string.link_state_invalid);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_invalid));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_invalid);
                setLinkInfoEnabled(linkInfoView, true);
                setShareToOutEnable(false);
            } else if (state == 4) {
                linkStateView.setText(R.string.link_state_expire);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_expiration));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_expire);
                setLinkInfoEnabled(linkInfoView, true);
                setShareToOutEnable(false);
            }

        } else {
            // Links without approval, or with approve_status 2, are shown by delivery_status: 1
            // enables details and sharing, 2 enables details only, and other values leave the
            // label and buttons as they were.
            int usageState = shareLinkInfo.delivery_status;
            if (usageState == 1) {
                linkStateView.setText(R.string.link_state_using);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_pass));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_pass);
                setLinkInfoEnabled(linkInfoView, true);
                setShareToOutEnable(true);
            } else if (usageState == 2) {
                linkStateView.setText(R.string.link_state_expire);
                linkStateView.setTextColor(getResources().getColor(R.color.link_approval_state_expiration));
                linkStateView.setBackgroundResource(R.drawable.bg_link_state_expire);
                setLinkInfoEnabled(linkInfoView, true);
                setShareToOutEnable(false);
            }
        }
        // The detail text is set in every case, after the state branches have run.
        linkInfoView.setText(ShareLinkTextBuilder.getLinkInfoText(shareLinkInfo, activity));
    }

    private void setLinkInfoEnabled(TextView linkInfoView, boolean enabled) {
        if (PatchProxy
                .proxy(new Object[]{
                        linkInfoView, new Byte(enabled ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 5211, new Class[]{
                        TextView.class, boolean.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // Disabling stops the row from delivering clicks, so toLinkInfo cannot run; the enabled
        // look adds a right-hand arrow, sized the same way as the share icons.
        linkInfoView.setEnabled(enabled);
        Drawable dr;
        if (enabled) {
            linkInfoView.setTextColor(activity.getResources().getColor(R.color.link_info_enable));

            dr = ContextBase.getInstance().getResources().getDrawable(R.drawable.setting_arrow);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            linkInfoView.setCompoundDrawables(null, null, dr, null);
        } else {
            linkInfoView.setTextColor(activity.getResources().getColor(R.color.link_info_disable));

            // Clearing all four compound drawables removes the arrow while the row is disabled.
            linkInfoView.setCompoundDrawables(null, null, null, null);
        }


    }

    private void toLinkInfo(PrivateShareLinkInfo shareLinkInfo) {
        if (PatchProxy
                .proxy(new Object[]{
                        shareLinkInfo
                }, this, changeQuickRedirect, false, 5204, new Class[]{
                        PrivateShareLinkInfo.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // The detail screen gets the shared file, a false value for box_intent_link_new_link and
        // the whole link info object.
        Intent intent = new Intent(this, PrivateShareLinkActivity.class);
        intent.putExtra("FileToShare", shareLinkInfo.shareFile);
        intent.putExtra("box_intent_link_new_link", false);
        intent.putExtra("box_intent_link_history_link_info",
                shareLinkInfo);
        startActivity(intent);
    }

    public void setShareToOutEnable(boolean enable) {
        if (PatchProxy
                .proxy(new Object[]{
                        new Byte(enable ? (byte) 1 : (byte) 0)
                }, this, changeQuickRedirect, false, 5212, new Class[]{
                        boolean.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // Only the four outward actions are switched; the detail row and the new, history and
        // cancel buttons keep their own state.
        wechatView.setEnabled(enable);
        qqView.setEnabled(enable);
        emailView.setEnabled(enable);
        copyLinkView.setEnabled(enable);
    }

    private boolean isEmailTarget(String sourceStr) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{
                        sourceStr
                }, this, changeQuickRedirect, false, 5208, new Class[]{
                        String.class
                }, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A case-sensitive contains on the class name, the only value these three checks look at;
        // the package name is not consulted.
        return sourceStr.contains(emailMarker);
    }

    private boolean isWechatTarget(String sourceStr) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{
                        sourceStr
                }, this, changeQuickRedirect, false, 5209, new Class[]{
                        String.class
                }, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unlike the QQ match, the matched WeChat target is stored and launched directly by
        // sendShareUrl.
        return sourceStr.contains(wechatShareActivity);
    }

    private boolean isQqTarget(String sourceStr) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{
                        sourceStr
                }, this, changeQuickRedirect, false, 5210, new Class[]{
                        String.class
                }, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A QQ match only shows the button; shareLinkToQq goes through the Tencent instance and
        // never launches this matched activity directly.
        return sourceStr.contains(qqShareActivity);
    }
}
