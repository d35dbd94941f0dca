/*
 * Shows a pull-down menu for one file that offers common, security and smart-share outgoing links,
 * the link history and copying a short URL. addChildView reads the file and two switch flags from
 * the Intent, inflates the menu into mPulldownMenu and decides which rows are visible. onClick
 * routes each row: if the file's isMustApproval is set, it opens a settings page through
 * toSettingLinkPage; otherwise it opens SharelinkMenuActivity through openLinkMenu with type 1, 2
 * or 3. Smart share first checks email verification, then requests a delivery management rule and
 * refuses creation when that rule forbids preview. Most routes finish this menu after starting the
 * next page, and most row clicks report a tracking event built by trackCreateLink.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.DeliveryManagementRuleRequest;
import com.zalsatec.baseapi.request.TrackCreateRequest;
import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.TrackCreateModel;
import com.zalsatec.helper.ShortUrlCopier;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @Description: 创建文件外发的弹出菜单
 */
public class CreateLinkMenuActivity extends BaseMenuActivity implements View.OnClickListener {
    /**
     * Static redirect read by every PatchProxy guard in this class, including those in the
     * anonymous callbacks; each guard passes its own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout copyUrlLayout;
    private RelativeLayout commonLinkLayout;
    private ImageView iconView;
    private TextView fileNameView;
    private RelativeLayout securityLinkLayout;
    private RelativeLayout smartShareLayout;
    private RelativeLayout historyLinkLayout;

    /**
     * Set once in addChildView from the Intent extra; every later method dereferences it directly,
     * so the launching Intent must carry "box_intent_fileentity".
     */
    private FileEntity fileEntity;
    /**
     * Both flags default to false when the extra is absent; onClick forwards them unchanged to
     * LinkHistoryActivity.
     */
    private boolean securityLinkOpen = false;
    private boolean smartShareOpen = false;

    @Override
    public void addChildView() {
        // When the redirect reports the call as supported, the rest of the body is skipped and no
        // menu view is built here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 读取传入的文件及外发开关
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        securityLinkOpen = getIntent().getBooleanExtra("box_intent_is_open_security_link", false);
        smartShareOpen = getIntent().getBooleanExtra("box_intent_is_open_smartshare_link", false);
        getIntent().getBooleanExtra("preview_show_copyurl", false);

        // The rows below live in this inflated layout, so every findViewById call, including those
        // in showFileInfo, must run after addView.
        View view = View.inflate(this, R.layout.layout_menu_create_link, null);
        mPulldownMenu.addView(view);
        // 展示文件图标和名称
        showFileInfo();
        // 初始化常规外发
        commonLinkLayout = findViewById(R.id.rel_common_link);
        // 初始化安全外发
        securityLinkLayout = findViewById(R.id.rel_serurity_link);
        // 初始化智能外发
        smartShareLayout = findViewById(R.id.rel_smartshare_link);
        // 初始化外发历史
        historyLinkLayout = findViewById(R.id.rel_history_link);
        // 复制外发链接
        copyUrlLayout = findViewById(R.id.rel_share_copyurl);

        // All five rows share this activity as their listener; onClick tells them apart by view
        // id.
        commonLinkLayout.setOnClickListener(this);
        securityLinkLayout.setOnClickListener(this);
        smartShareLayout.setOnClickListener(this);
        historyLinkLayout.setOnClickListener(this);
        copyUrlLayout.setOnClickListener(this);

        // The security and smart-share rows are only ever set VISIBLE inside this branch;
        // otherwise this method leaves them as the layout defines them.
        if (PreferenceStore.getInstance().isDeliverySupport()) {
            commonLinkLayout.setVisibility(View.VISIBLE);
            // The security row needs its flag, pathType "ent" and a file that is not a directory.
            if (securityLinkOpen && fileEntity.pathType.equals("ent")
                    && !fileEntity.isDir) {
                securityLinkLayout.setVisibility(View.VISIBLE);
            }

            // The middle test passes on the per-user smartshare setting equal to 1 or on pathType
            // "ent" or "share_in". For example, a setting of 0 with pathType "ent" still passes,
            // while a setting of 0 with any other pathType fails however the other checks turn
            // out.
            if (smartShareOpen && fileEntity.canPreview() && FileTypeUtils.isSmartShareSupportType(fileEntity.path)
                    && ((PreferenceStore.getInstance().getSmartshareDelivery(ContextBase.userId) == 1)
                    || TextUtils.equals(fileEntity.pathType, "ent") || TextUtils.equals(fileEntity.pathType, "share_in"))
                    && AppUtil.isNotGroupType(fileEntity.pathType)
            ) {
                smartShareLayout.setVisibility(View.VISIBLE);
            }
        }
        // 判断有没有链接历史
        if (!TextUtils.isEmpty(fileEntity.deliveryCode)) {
            historyLinkLayout.setVisibility(View.VISIBLE);
        } else {
            historyLinkLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7372, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        int id = v.getId();
        if (id == R.id.rel_common_link) {
            // 判断固定二次确认策略
            if (fileEntity.isMustApproval) {
                toSettingLinkPage(ShareLinkActivity.class);
            } else {
                openLinkMenu(fileEntity, 1, true);
            }
            // Runs after the navigation call; finish() does not end this method, so tracking still
            // reads fileEntity.
            trackCreateLink("DELIVERY");
        } else if (id == R.id.rel_serurity_link) {
            // 创建安全外发
            if (fileEntity.canDownload()) {
                // 判断固定二次确认策略
                if (fileEntity.isMustApproval) {
                    toSettingLinkPage(ShareSecurityLinkActivity.class);
                } else {
                    openLinkMenu(fileEntity, 2, true);
                }
            } else {
                // Without download permission only a toast appears and the menu stays open, yet
                // the event below is still sent.
                Toast.makeText(this, R.string.link_no_download_privilege_security, Toast.LENGTH_SHORT).show();
            }
            trackCreateLink("SAFETY_DELIVERY");
        } else if (id == R.id.rel_smartshare_link) {
            // 创建智能外发
            if (!PreferenceStore.getInstance().isEmailCheck()) {
                Dialogs.createCustomDialog(this, true, R.string.text_account_no_email_check_ok,
                        true, R.string.text_account_no_email_check_cancel, R.string.text_account_no_email_check,
                        R.layout.layout_dialog_content_smartshare_email_no_check,
                        R.color.dialog_blue_pressed,
                        false,
                        new Dialogs.ViewCallback() {
                            @Override
                            public void onViewClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7378, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                // Both views come from the dialog's custom layout; the texts here
                                // replace its content for the email case.
                                TextView contentTextView = view.findViewById(R.id.tv_content);
                                TextView errorInfoTv = view.findViewById(R.id.tv_error_info);
                                contentTextView.setText(R.string.text_can_not_receive_statistics_email);
                                errorInfoTv.setText(R.string.text_please_check_email_retry);

                            }
                        },
                        new Dialogs.ConfirmCallback() {
                            @Override
                            public void onPositive() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7379, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }

                                // 判断企业外发固定二次确认策略
                                if (fileEntity.isMustApproval) {
                                    toSettingLinkPage(SmartShareActivity.class);
                                } else {
                                    openLinkMenu(fileEntity, 3, true);
                                }
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
            } else {
                // 先判断防转发策略  获取策略状态
                RequestManager.requestObject(DeliveryManagementRuleRequest.bulidRequest(0, fileEntity.neid, fileEntity.nsid), new JsonObjectCallback<JSONObject>() {
                    @Override
                    public void onResult(int code, org.json.JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{code, response}, this, changeQuickRedirect, false, 7380, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Any code other than 200 still proceeds to create the link. On 200,
                        // content.detail holds a JSON string, and the literal "{}" means no rule
                        // applies.
                        if (code == 200) {
                            org.json.JSONObject object = response.optJSONObject("content");
                            String detail = (String) object.opt("detail");
                            if (detail.equals("{}")) {
                                // 没有策略，直接创建
                                toSmareShareLink();
                            } else {
                                // 有策略时检查是否禁止预览
                                org.json.JSONObject json = null;
                                try {
                                    json = new org.json.JSONObject(detail);
                                    // With forbiddenPreview set, an info dialog with empty
                                    // callbacks is shown instead of creating the link, leaving the
                                    // menu open.
                                    if (json.optBoolean("forbiddenPreview")) {
                                        // 开启了禁止预览策略，提示不能创建智能外发
                                        Dialogs.createCustomDialog(CreateLinkMenuActivity.this, true, R.string.dialog_known,
                                                false, R.string.cancel, R.string.info,
                                                R.layout.layout_dialog_content_smartshare_email_no_check, R.color.dialog_blue_pressed, false,
                                                new Dialogs.ViewCallback() {
                                                    @Override
                                                    public void onViewClick(View view) {
                                                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7381, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }

                                                        TextView contentTextView = view.findViewById(R.id.tv_content);
                                                        TextView errorInfoTv = view.findViewById(R.id.tv_error_info);
                                                        contentTextView.setText(R.string.text_link_control_forbidden_preview_info);
                                                        // The error line is hidden because this dialog
                                                        // reuses the email layout and only needs the content
                                                        // text.
                                                        errorInfoTv.setVisibility(View.GONE);
                                                    }
                                                },
                                                new Dialogs.ConfirmCallback() {
                                                    @Override
                                                    public void onPositive() {

                                                    }

                                                    @Override
                                                    public void onNegative() {

                                                    }
                                                }
                                        );
                                    } else {
                                        toSmareShareLink();
                                    }
                                } catch (JSONException e) {
                                    // An unparsable detail only logs the stack trace, so neither
                                    // the dialog nor link creation follows.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            toSmareShareLink();
                        }
                    }
                });
                trackCreateLink("SMART_SHARE");
            }
        } else if (id == R.id.rel_history_link) {
            // 查看外发历史
            Intent toLinkHistoryActivity = new Intent(this, LinkHistoryActivity.class);
            // Passes the file and both flags on so the history page can apply the same switches.
            toLinkHistoryActivity.putExtra("box_intent_link_history_file", fileEntity);
            // 是否开启安全外发
            toLinkHistoryActivity.putExtra("box_intent_is_open_security_link", securityLinkOpen);
            // 是否开启智能外发
            toLinkHistoryActivity.putExtra("box_intent_is_open_smartshare_link", smartShareOpen);
            startActivity(toLinkHistoryActivity);
            finish();
            trackCreateLink("HISTORY_DELIVERY");
        } else if (id == R.id.rel_share_copyurl) {
            // 复制外发链接
            ShortUrlCopier.copyShortUrl(fileEntity, this);
        }
    }

    /**
     * Called from addChildView after inflation; fills the header with the file name and icon.
     */
    private void showFileInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7371, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        iconView = (ImageView) findViewById(R.id.iv_icon);
        fileNameView = (TextView) findViewById(R.id.tv_file_name);
        fileNameView.setText(fileEntity.name);
        // Corporate entries always get the fixed folder drawable; otherwise FileEntityHelper picks
        // the icon resource.
        if (fileEntity.isCoroprate) {
            iconView.setImageDrawable(getDrawable(R.drawable.img_cooprate_folder));
        } else {
            iconView.setImageResource(FileEntityHelper.icon(fileEntity));
        }
    }

    /**
     * Used by every approval-required path; it always marks the link as new, passes the file on
     * and finishes this menu.
     */
    public void toSettingLinkPage(Class pageClass) {
        // 跳转设置外发页面
        if (PatchProxy.proxy(new Object[]{pageClass}, this, changeQuickRedirect, false, 7375, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, pageClass);
        intent.putExtra("box_intent_link_new_link", true);
        intent.putExtra("box_intent_fileentity", fileEntity);
        startActivity(intent);
        finish();
    }

    /**
     * Shared by the rule-callback branches that allow smart share; it applies the same approval
     * routing as the other rows, using type 3.
     */
    public void toSmareShareLink() {
        // 判断智能外发固定二次确认策略
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7374, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (fileEntity.isMustApproval) {
            toSettingLinkPage(SmartShareActivity.class);
        } else {
            openLinkMenu(fileEntity, 3, true);
        }
    }


    /**
     * 上报创建外发的埋点
     *
     * @param subBizStr
     */
    private void trackCreateLink(String subBizStr) {
        // 判断是否开启埋点
        if (PatchProxy.proxy(new Object[]{subBizStr}, this, changeQuickRedirect, false, 7373, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // With tracking off, nothing is built or sent.
        if (!PreferenceStore.getInstance().isTrackOpen()) {
            return;
        }

        List<TrackCreateModel> trackDatas = new ArrayList<>();

        // Elapsed milliseconds since ContextBase.linkTime; for example, a linkTime set 1500 ms
        // before the click gives the value "1500".
        long opTime = System.currentTimeMillis() - ContextBase.linkTime;
        TrackCreateModel trackCreateModel = new TrackCreateModel();
        // bizCode is fixed, and subBiz names the clicked row.
        trackCreateModel.bizCode = "DELIVERY";
        trackCreateModel.subBiz = subBizStr;
        if (fileEntity.isDir) {
            trackCreateModel.fileType = "DIR";
        } else {
            trackCreateModel.fileType = "FILE";
        }
        // Each event carries exactly one OpDataDTO holding the elapsed time.
        List<TrackCreateModel.OpDataDTO> opData = new ArrayList<>();
        TrackCreateModel.OpDataDTO optDataItem = new TrackCreateModel.OpDataDTO();
        optDataItem.code = "CLICK_SHARE";
        optDataItem.type = "TIME";
        optDataItem.value = String.valueOf(opTime);
        opData.add(optDataItem);
        trackCreateModel.opData = opData;

        trackDatas.add(trackCreateModel);

        TrackCreateRequest trackCreateRequest = new TrackCreateRequest();
        trackCreateRequest.setParam(trackDatas);
        // Fire-and-forget: no screen state depends on the tracking response.
        RequestManager.requestObject(trackCreateRequest, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7382, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (result.isSuccess()) {
                    JSONObject jsonObject = result.data;

                }

            }
        });


    }

    /**
     * type is 1 for common, 2 for security and 3 for smart share, matching onClick; every caller
     * here passes isNew as true.
     */
    private void openLinkMenu(FileEntity mFile, int type, boolean isNew) {
        // The boolean is boxed as a Byte of 1 or 0 for the guard's argument array.
        if (PatchProxy.proxy(new Object[]{mFile, new Integer(type), new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7376, new Class[]{FileEntity.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent toLinkIntent = new Intent(CreateLinkMenuActivity.this, SharelinkMenuActivity.class);
        toLinkIntent.putExtra("box_intent_fileentity", mFile);
        // 1:常规 2：安全 3：智能
        toLinkIntent.putExtra("box_intent_create_link_type", type);
        // 是否为新建外发
        toLinkIntent.putExtra("box_intent_link_new_link", isNew);
        // Both maxshare options are always sent as false from this menu.
        toLinkIntent.putExtra("box_intent_link_maxshare_boolean_phone", false);
        toLinkIntent.putExtra("box_intent_link_maxshare_boolean_sms", false);
        startActivity(toLinkIntent);
        // Zero animation ids make the switch to the link menu instant before this menu finishes.
        overridePendingTransition(0, 0);
        finish();
    }

}
