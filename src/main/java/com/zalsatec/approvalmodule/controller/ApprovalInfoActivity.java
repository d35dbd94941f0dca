/*
 * Shows the read-only details of one approval request passed in through the launching Intent.
 * onCreate inflates the data-binding layout, reads the detail and the user role from the Intent,
 * fills the common header fields, and then picks one detail section by action type. Link, exchange
 * and classification each build an ordered label-to-text map, which showDetailItems turns into row
 * views; any other type hides the section. approvalDetail, userRole and binding are the shared
 * state that every builder reads. Each method first asks PatchProxy whether a substitute
 * implementation handles the call, and if so returns that result without running its own body.
 */
package com.zalsatec.approvalmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.approvalmodule.databinding.ApprovalInfoBinding;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.approvalmodule.view.ApprovalDetailInfoItem;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApprovalInfoActivity extends BaseActivity {
    /**
     * Every PatchProxy.proxy call in this class passes this field, together with its own numeric
     * index, its arguments and its return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in onQueryParams from the Intent extra. When the extra is absent it stays null and
     * bindApprovalInfo fills nothing.
     */
    private ApprovalDetailResponse approvalDetail;
    /**
     * Only compared against "2" in bindApprovalInfo, where it changes the label shown for a
     * rejected request.
     */
    private String userRole;
    private ApprovalInfoBinding binding;

    /**
     * Checks only_staff in the link status first: 1, 2 and 3 each have their own label. Only after
     * that does it fall back to the request's receiver_setting. A missing only_staff key reads as
     * 0 through getIntValue. Example: only_staff 0 with receiver_setting 2 skips all three
     * only_staff branches and returns the phone/email verification text. If receiver_setting is
     * also 0, the catch-all text is returned.
     */
    private String getVisitModeText(JSONObject linkStatusObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{linkStatusObj}, this, changeQuickRedirect, false, 316, new Class[]{JSONObject.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (linkStatusObj.getIntValue("only_staff") == 1) {
            return getString(R.string.text_visitmode_internallogin);
        } else {
            if (linkStatusObj.getIntValue("only_staff") == 2) {
                return getString(R.string.text_visitmode_login);
            } else if (linkStatusObj.getIntValue("only_staff") == 3) {
                return getString(R.string.tv_visit_mode_destine);
            } else if (this.approvalDetail.getReceiver_setting() == 1) {
                return getString(R.string.text_srmartmode_login);
            } else if (this.approvalDetail.getReceiver_setting() == 2) {
                return getString(R.string.text_phone_email_verify);
            } else {
                return getString(R.string.text_visitmode_all);
            }
        }
    }

    /**
     * The title is set only for the two known info_key values. Any other key keeps the layout's
     * title and gets an empty row list.
     */
    private void showClassificationInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.binding.detailLayout.setVisibility(View.VISIBLE);
        String info_key = this.approvalDetail.getInfo_key();
        if (TextUtils.equals(info_key, "decreaseLevelEncryption")) {
            this.binding.detailTitle.setText(getString(R.string.classification_downgrade_setting));
        } else if (TextUtils.equals(info_key, "viewBeyondLevel")) {
            this.binding.detailTitle.setText(getString(R.string.classification_borrowing));
        }
        showDetailItems(buildClassificationDetails());
    }

    /**
     * Fills the header fields shared by every approval type, then dispatches to at most one detail
     * section.
     */
    private void bindApprovalInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.approvalDetail == null) {
            return;
        }
        this.binding.approvalName.setText(this.approvalDetail.getApproval_name());
        this.binding.approvalType.setText(this.approvalDetail.getApprovalTypeName(this));
        String status;
        // A rejected request viewed with role "2" shows the approval_status_refuse text instead of
        // the status name from the response. The text and background colors still come from the
        // response either way.
        if (TextUtils.equals(this.approvalDetail.getStatus(), ApprovalStatus.REJECT.getValue()) && TextUtils.equals(this.userRole, "2")) {
            status = ContextBase.getInstance().getString(R.string.approval_status_refuse);
        } else {
            status = this.approvalDetail.getApprovalStatusName();
        }
        this.binding.approvalStatus.setText(status);
        this.binding.approvalStatus.setTextColor(this.approvalDetail.getApprovalStatusTextColor());
        this.binding.approvalStatus.setBackgroundColor(this.approvalDetail.getApprovalStatusBackgroundColor());
        this.binding.approvalUser.setText(this.approvalDetail.getApprovalUserName());
        this.binding.approveMode.setText(this.approvalDetail.getApproveModeName());
        // mtime and ctime are raw values from the response; StringUtils.formatTime turns them into
        // display text.
        this.binding.modifyTime.setText(StringUtils.formatTime(this.approvalDetail.getMtime()));
        this.binding.createTime.setText(StringUtils.formatTime(this.approvalDetail.getCtime()));
        this.binding.applyComment.setText(this.approvalDetail.getAppli_comment());
        // Action types are compared as strings against each enum's value, and the first match
        // wins. A type matching none of the three hides the detail section.
        if (TextUtils.equals(this.approvalDetail.getAction_type(), ApprovalActionType.LINK.getValue())) {
            showLinkInfo();
        } else if (TextUtils.equals(this.approvalDetail.getAction_type(), ApprovalActionType.EXCHANGE.getValue())) {
            showExchangeInfo();
        } else if (TextUtils.equals(this.approvalDetail.getAction_type(), ApprovalActionType.CLASSIFICATION.getValue())) {
            showClassificationInfo();
        } else {
            this.binding.detailLayout.setVisibility(View.GONE);
        }
    }

    private void showExchangeInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.binding.detailLayout.setVisibility(View.VISIBLE);
        this.binding.detailTitle.setText(getString(R.string.text_exchange_approve_info));
        showDetailItems(buildExchangeDetails());
    }

    private void showLinkInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.binding.detailLayout.setVisibility(View.VISIBLE);
        // This call passes the resource id directly, while the other sections pass an already
        // resolved string; both show the same text.
        this.binding.detailTitle.setText(R.string.text_link_setting);
        showDetailItems(buildLinkDetails());
    }

    /**
     * For decreaseLevelEncryption this builds a single level row from info_name. For
     * viewBeyondLevel it parses info_value as JSON and adds the privilege row and the expiry row
     * only when their keys are present.
     */
    private LinkedHashMap<String, String> buildClassificationDetails() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 311, new Class[0], LinkedHashMap.class);
        if (proxyResult.isSupported) {
            return (LinkedHashMap) proxyResult.result;
        }
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        String info_key = this.approvalDetail.getInfo_key();
        if (TextUtils.equals(info_key, "decreaseLevelEncryption")) {
            dataMap.put(getString(R.string.classification_downgrade_level), this.approvalDetail.getInfo_name());
        } else if (TextUtils.equals(info_key, "viewBeyondLevel")) {
            JSONObject borrowObj = JSON.parseObject(this.approvalDetail.getInfo_value());
            if (borrowObj.containsKey("mask")) {
                // mask 1 maps to preview and 4 to download. 5, which is 1 + 4, maps to both labels
                // joined by the enumeration comma. Only these three values get a label.
                int mask = borrowObj.getIntValue("mask");
                String permitName = null;
                if (mask == 1) {
                    permitName = getString(R.string.define_privilege_preview);
                } else if (mask == 4) {
                    permitName = getString(R.string.define_privilege_download);
                } else if (mask == 5) {
                    permitName = getString(R.string.define_privilege_preview) + "、" + getString(R.string.define_privilege_download);
                }
                dataMap.put(getString(R.string.link_privilige), permitName);
            }
            if (borrowObj.containsKey("validityPeriod")) {
                // validityPeriod is read as a long and formatted the same way as the header times.
                dataMap.put(getString(R.string.text_expiration), StringUtils.formatTime(borrowObj.getLongValue("validityPeriod")));
            }
        }
        return dataMap;
    }

    /**
     * Six rows in a fixed order, each value read straight from the response. LinkedHashMap keeps
     * insertion order, so the rows display in exactly this order.
     */
    private LinkedHashMap<String, String> buildExchangeDetails() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 312, new Class[0], LinkedHashMap.class);
        if (proxyResult.isSupported) {
            return (LinkedHashMap) proxyResult.result;
        }
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put(getString(R.string.approval_exchange_number), this.approvalDetail.getSerial_number());
        dataMap.put(getString(R.string.approval_exchange_create_time), StringUtils.formatTime(this.approvalDetail.getCtime()));
        dataMap.put(getString(R.string.approval_exchange_channel), this.approvalDetail.getChannel());
        dataMap.put(getString(R.string.approval_exchange_mode), this.approvalDetail.getExchangeModeName(this));
        dataMap.put(getString(R.string.approval_exchange_receiver), this.approvalDetail.getReceiver());
        dataMap.put(getString(R.string.approval_exchange_source_path), this.approvalDetail.getExchangeParentPath());
        return dataMap;
    }

    /**
     * Parses deliveryInfo as JSON and builds five rows in order: name, privileges, visit mode,
     * expiry/downloads and description. Both the privilege helper and the visit-mode helper read
     * the nested linkStatus object.
     */
    private LinkedHashMap<String, String> buildLinkDetails() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 313, new Class[0], LinkedHashMap.class);
        if (proxyResult.isSupported) {
            return (LinkedHashMap) proxyResult.result;
        }
        String mDeliveryInfo = this.approvalDetail.getDeliveryInfo();
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        JSONObject requestObj = JSON.parseObject(mDeliveryInfo);
        dataMap.put(getString(R.string.text_remark_name), requestObj.getString("name"));
        dataMap.put(getString(R.string.link_privilige), buildPrivilegeText(requestObj));
        dataMap.put(getString(R.string.text_link_visit_mode), getVisitModeText(requestObj.getJSONObject("linkStatus")));
        dataMap.put(getString(R.string.text_security), buildExpirationText(requestObj));
        String description = requestObj.getString("description");
        // TextUtils.isEmpty is true for both null and "", so the description row always shows at
        // least a dash.
        if (TextUtils.isEmpty(description)) {
            description = "-";
        }
        dataMap.put(getString(R.string.text_describe), description);
        return dataMap;
    }

    /**
     * The left title-bar button closes this screen. The right button opens the default main screen
     * through Navigator.
     */
    private void setupTitleBarListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 318, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ApprovalInfoActivity.this.finish();
            }
        });
        this.binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 319, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Navigator.openMainDefault(ApprovalInfoActivity.this);
            }
        });
    }

    /**
     * Both values come from extras set by the caller. A missing extra leaves its field null.
     */
    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.approvalDetail = (ApprovalDetailResponse) getIntent().getSerializableExtra("box_intent_info");
        this.userRole = getIntent().getStringExtra("box_intent_user_role");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 304, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding must exist before onQueryParams and bindApprovalInfo, because both paths read
        // or write through it. onQueryParams must run first because bindApprovalInfo needs
        // approvalDetail.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_approval_info);
        onQueryParams();
        bindApprovalInfo();
        setupTitleBarListeners();
    }

    /**
     * Starts from the text_allow prefix. For each recognized letter in mode it appends one label
     * plus a slash: 'r' for download, 'p' for preview, 'w' for upload; other letters are skipped.
     * It then appends the edit and watermark labels when those linkStatus flags are true, and
     * finally drops the trailing slash. Example: mode "pr" with allowEdit true gives the prefix
     * followed by preview/download/edit.
     */
    private String buildPrivilegeText(JSONObject requestObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestObj}, this, changeQuickRedirect, false, 315, new Class[]{JSONObject.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String permits = requestObj.getString("mode");
        StringBuffer text = new StringBuffer(getString(R.string.text_allow));
        for (int i = 0; i < permits.length(); i++) {
            char permit = permits.charAt(i);
            if (TextUtils.equals(String.valueOf(permit), "r")) {
                text.append(getString(R.string.define_privilege_download));
                text.append("/");
            } else if (TextUtils.equals(String.valueOf(permit), "p")) {
                text.append(getString(R.string.define_privilege_preview));
                text.append("/");
            } else if (TextUtils.equals(String.valueOf(permit), "w")) {
                text.append(getString(R.string.define_privilege_upload));
                text.append("/");
            }
        }
        JSONObject linkStatusObj = requestObj.getJSONObject("linkStatus");
        // getBoolean yields null for a missing key, so the null checks below treat an absent flag
        // as false.
        Boolean allowEdit = linkStatusObj.getBoolean("allowEdit");
        Boolean enableWatermark = linkStatusObj.getBoolean("addWaterMark");
        if (allowEdit != null && allowEdit.booleanValue()) {
            text.append(getString(R.string.allow_edit));
            text.append("/");
        }
        if (enableWatermark != null && enableWatermark.booleanValue()) {
            text.append(getString(R.string.text_link_download_add_watermark));
            text.append("/");
        }
        String textStr = text.toString();
        // Only the final slash is removed. With no recognized letter and no flag set, the result
        // is the bare prefix.
        if (textStr.endsWith("/")) {
            return textStr.substring(0, textStr.length() - 1);
        }
        return textStr;
    }

    /**
     * Creates one ApprovalDetailInfoItem per entry and appends it to detailContainer, following
     * the map's iteration order.
     */
    private void showDetailItems(LinkedHashMap<String, String> dataMap) {
        if (PatchProxy.proxy(new Object[]{dataMap}, this, changeQuickRedirect, false, 317, new Class[]{LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            ApprovalDetailInfoItem view = new ApprovalDetailInfoItem(this);
            view.setKeyValue(key, value);
            this.binding.detailContainer.addView(view);
        }
    }

    /**
     * Builds the text as the expiration label, a full-width colon, the date, and then an optional
     * slash plus the download limit. An expiration of "-1" shows the unlimited-expiry text. Any
     * other value is parsed as a timestamp with a numeric zone offset and printed as
     * year-month-day.
     */
    private String buildExpirationText(JSONObject requestObj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestObj}, this, changeQuickRedirect, false, 314, new Class[]{JSONObject.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer date = new StringBuffer(getString(R.string.text_expiration) + "：");
        String dateStr = requestObj.getString("expiration");
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            if (TextUtils.equals(dateStr, "-1")) {
                date.append(getString(R.string.text_link_expiration_all));
            } else {
                date.append(new SimpleDateFormat("yyyy-MM-dd").format(input.parse(dateStr)));
            }
            // allowedDl -2 shows the no-download text and -1 the unlimited text. A positive value
            // is inserted into text_downloadsize: for example, 3 appends a slash plus that format
            // filled with 3. Zero and other negatives add nothing.
            int allowedDl = requestObj.getIntValue("allowedDl");
            if (allowedDl == -2) {
                date.append("/");
                date.append(getString(R.string.text_not_allow_download));
            } else if (allowedDl == -1) {
                date.append("/");
                date.append(getString(R.string.text_downloadtimes_unlimited));
            } else if (allowedDl > 0) {
                date.append("/");
                date.append(getString(R.string.text_downloadsize, new Object[]{Integer.valueOf(allowedDl)}));
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date.toString();
    }
}
