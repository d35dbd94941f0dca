/*
 * Builds the form for creating or editing one smart-share link for a single file, then sends the
 * result to the server. onCreate reads the file, the create/edit flag and any history link from
 * the intent, builds the views, and requests the administrator delivery rule; refreshViews then
 * rebuilds the form from the defaults or the rule response. The expiration, visit-mode and
 * recipient screens report back through onActivityResult, which writes into the shared
 * shareLinkInfo and the fields. Submit copies the switches into shareLinkInfo and either sends it
 * at once or, for files that need approval, goes through a confirm dialog and
 * InitiateApprovalActivity, whose result sends it. Every method and callback first calls
 * PatchProxy.proxy with changeQuickRedirect, and when the returned result isSupported, that result
 * replaces the method body.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.approvalmodule.controller.InitiateApprovalActivity;
import com.zalsatec.baseapi.request.CreateLinkRequest;
import com.zalsatec.baseapi.request.DeliveryManagementRuleRequest;
import com.zalsatec.baseapi.request.UpdateLinkRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.AssignModel;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.SoftKeyboardWatcher;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.LinkEditText;
import com.zalsatec.commonview.dialog.DialogBuilder;
import com.zalsatec.helper.ClickableTextHelper;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.share.DeliveryTracker;
import com.zalsatec.sharelinkmodule.share.ShareDescHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Most state lives in plain fields and in the single shareLinkInfo, which starts with default
 * values. refreshViews is the only place that reconciles the fields with the views once the rule
 * request has answered, so a field set before that call can still be overridden there.
 */
public class SmartShareActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in the outer class; each anonymous class declares its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "box_intent_fileentity" extra and used without a null check in onCreate,
     * initDefaults and submit, so every caller has to supply it.
     */
    private FileEntity fileEntity;
    /**
     * 是否为新建链接
     */
    private boolean newLink;
    /**
     * 编辑的历史链接信息
     */
    private ShareLinkInfo historyLinkInfo;

    private RelativeLayout expirationLayout;
    private TextView expirationText;

    private RelativeLayout downloadLayout;
    private CheckSwitchButton downloadSwitch;
    private TextView submitText;
    /**
     * Initial state for the download switch, applied by refreshViews unless the rule forbids
     * downloads. It is only set from history for edited links, and there it needs both an "r" in
     * the old mode and download permission on the file.
     */
    private boolean downloadChecked = false;
    private CheckSwitchButton passwordSwitch;
    private EditText passwordEdit;
    private LinearLayout passwordLayout;
    private ImageView cleanPasswordIcon;
    private LinkEditText linkNameEdit;

    private LinearLayout passwordSettingsLayout;

    /**
     * The working link sent to the server. Visit-mode results, the recipient list, the watermark
     * flag and the submit handler all write into this one object. It is also handed to
     * InitiateApprovalActivity through a static field.
     */
    private ShareLinkInfo shareLinkInfo = new ShareLinkInfo();
    /**
     * Comes from the rule's "linkValid" through optInt, so it is 0 when the key is missing.
     * refreshViews turns it into an expiration only for new links.
     */
    private int linkValidDays;
    /**
     * Forwarded unchanged as an extra when the visit-mode menu is opened.
     */
    private int shieldAccessAfterAuth;
    private int staffOnlyMode;
    /**
     * Comma-free or comma-separated mode codes from the rule. It is forwarded to the visit-mode
     * menu, and applyStaffOnlyFromList picks the default mode for a new link from it.
     */
    private String staffOnlyList;
    private boolean customValidFlag;
    /**
     * Upper limit in days for a custom expiration. It starts from the stored preference and is
     * replaced by the rule's "maxValid", which gives 0 when that key is missing. The picker only
     * enforces the cap when it is positive, and getDefaultExpiration ignores non-positive values.
     */
    private int maxExpiration = PreferenceStore.getInstance().getLinkMaxExpiration();
    private String linkName;
    /**
     * Either a date string from computeExpiration or LinkExpireUtil, or "-1" for the all-time
     * option, or null, which shows the "forever" text. It starts at the preference maximum counted
     * from now, and submit copies it into shareLinkInfo.expiration as it stands.
     */
    private String expiration = computeExpiration(PreferenceStore.getInstance()
            .getLinkMaxExpiration());
    /**
     * Starts as random letters so a new link has a value ready. The intent extra overrides it on
     * new links and the history password overrides it on edits. updatePasswordVisibility clears it
     * when the password row is hidden.
     */
    private String password = StringUtils.randomLetters();
    /**
     * The rule's "needPassword". When true, the password switch is forced on and disabled, and the
     * row stays visible in every visit mode.
     */
    private boolean needPassword = false;
    private PreferenceStore config;
    private RelativeLayout emailPhoneLayout;// 手机或邮箱验证是否可见
    private CheckSwitchButton emailPhoneSwitch;// 手机或邮箱验证开关
    private RelativeLayout watermarkLayout;//水印可见
    private boolean forbiddenUpload;
    private boolean forbiddenPreview;
    /**
     * 管理员是否禁止下载
     */
    private boolean forbiddenDownload = false;
    private RelativeLayout abnormalInfoLayout;
    private RelativeLayout abnormalPoliceLayout;//是否公安链接
    /**
     * The rule's "staffOnly". When true, refreshViews forces internal-login mode and the rule
     * callback shows a banner and hides the email/phone rows.
     */
    private boolean staffOnly = false;
    /**
     * Sent to SharelinkMenuActivity after a successful submit. The login visit mode sets it, and
     * the email/phone switch mirrors its own state into it.
     */
    private boolean loginRequired = false;//用户是否勾选需要登录
    /**
     * Sent to SharelinkMenuActivity after a successful submit. The verify visit mode sets it, and
     * the captcha switch mirrors its own state into it.
     */
    private boolean phoneEmailVerify=false;

    /**
     * The rule's "downloadWaterMark". When true, refreshViews disables the watermark switch so the
     * user cannot change it.
     */
    private boolean downloadWaterMark = false;
    private TextView abnormalInfoText;
    private ScrollView scrollView;
    /**
     * Updated by the password field's focus listener and read when the soft keyboard hides, to
     * decide whether to scroll.
     */
    private boolean passwordFocused = false;
    private RelativeLayout captchaLayout;
    private CheckSwitchButton captchaSwitch;
    private RelativeLayout visitModeLayout;
    private TextView visitModeText;
    private RelativeLayout destineUserLayout;
    private CheckSwitchButton watermarkSwitch; //添加水印
    private TextView destineUserText;
    /**
     * Only changed by the rule for files, not folders, and only when the rule carries
     * "maxDownloadTimes".
     */
    private int maxDownloadTimes;
    /**
     * The rule's "isRecordPassword". For new links, updatePasswordState only turns the password
     * switch on when this is true and no password is forced.
     */
    private boolean recordPassword = false;
    private TextView emailPhoneText;
    private TextView captchaText;
    private TextView cancelText;
    private TextView privacyPolicyText;
    /**
     * The initializer value is replaced in onCreate by the intent extra, which can be null. In
     * that case fetchApprovalEntry fills it in later if the file requires approval.
     */
    private ApprovalResourceEntry approvalEntry = new ApprovalResourceEntry();

    /**
     * Captured when the activity instance is created. submitLink reports the time elapsed since
     * then to DeliveryTracker.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7684, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_smartshare_public);

        // The file extra is required. The history-link info is only used when newLink is false.
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        newLink = getIntent().getBooleanExtra("box_intent_link_new_link", false);
        getIntent().getBooleanExtra("box_intent_link_history_link", false);
        historyLinkInfo = (ShareLinkInfo) getIntent().getSerializableExtra(
                "box_intent_link_history_link_info");

        // A file that needs approval must have an approval entry before the apply button can do
        // anything. When the caller did not pass one, it is loaded in the background and the
        // dialog waits for it.
        approvalEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");
        if (fileEntity.isMustApproval && approvalEntry == null) {
            fetchApprovalEntry();
        }


        // config must be set before initViews, which reads it. loadLinkSettings runs last because
        // its rule response refreshes views created earlier.
        config = PreferenceStore.getInstance();
        initViews();
        showLinkNameRemind();
        initEmailPhoneTexts();
        loadLinkSettings();
    }

    /**
     * Sets the download and preview flags from the mode string and returns the same object,
     * changed in place. Only the exact mode "rp" allows download, and any mode containing "p"
     * allows preview. So "rp" sets both, "p" sets preview only, and "r" sets neither. A null mode
     * throws at contains.
     */
    public ShareLinkInfo analysisShareLinkInfoMode(ShareLinkInfo shareLinkInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareLinkInfo}, this, changeQuickRedirect, false, 7706, new Class[]{ShareLinkInfo.class}, ShareLinkInfo.class);
        if (result.isSupported) {
            return (ShareLinkInfo) result.result;
        }
        String mode = shareLinkInfo.mode;
        if (TextUtils.equals(mode, "rp")) {
            shareLinkInfo.allwoDownload = true;
        } else {
            shareLinkInfo.allwoDownload = false;
        }
        if (mode.contains("p")) {
            shareLinkInfo.allowPreview = true;
        } else {
            shareLinkInfo.allowPreview = false;
        }
        return shareLinkInfo;
    }

    /**
     * Returns the smallest of three candidates: the stored preference maximum and the current
     * maxExpiration, each only if positive, and the constant 29. With a preference of 90 and a
     * maxExpiration of 15, the sorted list is [15, 29, 90], so the result is 15. With both at 0 it
     * is 29, so the result never exceeds 29.
     */
    public int getDefaultExpiration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7696, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int defauleValue = config.getLinkMaxExpiration();
        List<Integer> valids = new ArrayList<Integer>();
        if (defauleValue > 0) {
            valids.add(defauleValue);
        }
        if (maxExpiration > 0) {
            valids.add(maxExpiration);
        }
        valids.add(29);
        Collections.sort(valids);
        return valids.get(0);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 7699, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 1011) {
            // 日历时间选择
            shareLinkInfo.customValid = false;
            // Result codes 4001 to 4005 become 7, 30, 90, 365 and 1825 days from now. 4006 stores
            // "-1", which updateExpirationText shows as the all-time option.
            if (i2 == 4001) {
                expiration = computeExpiration(7);
                updateExpirationText();
            } else if (i2 == 4002) {
                expiration = computeExpiration(30);
                updateExpirationText();
            } else if (i2 == 4003) {
                expiration = computeExpiration(90);
                updateExpirationText();
            } else if (i2 == 4004) {
                expiration = computeExpiration(365);
                updateExpirationText();

            } else if (i2 == 4005) {
                expiration = computeExpiration(1825);
                updateExpirationText();
            } else if (i2 == 4006) {
                expiration = "-1";
                updateExpirationText();
            } else if (i2 == 4007) {

                shareLinkInfo.customValid = true;
                // The picker parses the first ten characters of expiration as year-month-day, so
                // null or "-1" is first replaced with a date getDefaultExpiration days ahead.
                if (this.expiration == null || "-1".equals(this.expiration)) {
                    this.expiration = computeExpiration(getDefaultExpiration());

                }
                showExpirationPicker(expiration);

            }
        } else if (i == 10034) {
            // The approval form returns the applicant's reason. It is stored with requestApproval
            // set, and the link is submitted straight away through the create request.
            if (i2 == RESULT_OK) {
                String approvalInfo = intent.getStringExtra("approvalInfo");
                this.shareLinkInfo.applicantReas = approvalInfo;
                this.shareLinkInfo.requestApproval = true;
                submitLink(this.shareLinkInfo);
            }
        } else if (i == 1020) {
            // Each visit-mode choice sets staffOnlyNew and receiver_setting as a pair. 5001 is
            // open access (0/0), 5002 is login (0/1), 5003 is phone/email verify (0/2), 5004 is
            // internal login (1/0) and 5005 is named recipients (3/0).
            if (i2 == 5001) {
                shareLinkInfo.staffOnlyNew = 0;
                shareLinkInfo.receiver_setting=0;
                visitModeText.setText(getString(R.string.text_visitmode_all));
                destineUserLayout.setVisibility(View.GONE);
                shareLinkInfo.assignList=new ArrayList<>();
                abnormalPoliceLayout.setVisibility(View.GONE);
                // Only open access passes true, which keeps the password row. The other modes pass
                // false, which unchecks the switch and clears the password, so submit will send an
                // empty one.
                updatePasswordVisibility(true);

            }else if(i2 == 5002){
                loginRequired=true;
                shareLinkInfo.receiver_setting=1;
                shareLinkInfo.staffOnlyNew=0;
                visitModeText.setText(getString(R.string.text_srmartmode_login));
                // The police notice row is shown only when AvailabilityGate reports not available.
                // Login, verify and named-recipient modes all use this same test.
                abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable()?View.GONE:View.VISIBLE);
                destineUserLayout.setVisibility(View.GONE);
                shareLinkInfo.assignList=new ArrayList<>();
                updatePasswordVisibility(false);
            }else if(i2 == 5003){
                phoneEmailVerify=true;
                shareLinkInfo.receiver_setting=2;
                shareLinkInfo.staffOnlyNew=0;
                visitModeText.setText(getString(R.string.text_phone_email_verify));
                abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable()?View.GONE:View.VISIBLE);
                destineUserLayout.setVisibility(View.GONE);
                shareLinkInfo.assignList=new ArrayList<>();
                updatePasswordVisibility(false);
            }else if (i2 == 5004) {
                shareLinkInfo.staffOnlyNew = 1;
                shareLinkInfo.receiver_setting=0;
                visitModeText.setText(getString(R.string.text_visitmode_internallogin));
                abnormalPoliceLayout.setVisibility(View.GONE);
                destineUserLayout.setVisibility(View.GONE);
                shareLinkInfo.assignList=new ArrayList<>();
                updatePasswordVisibility(false);
            } else if (i2 == 5005) {
                shareLinkInfo.staffOnlyNew = 3;
                shareLinkInfo.receiver_setting=0;
                visitModeText.setText(getString(R.string.tv_visit_mode_destine));
                abnormalPoliceLayout.setVisibility(!AvailabilityGate.isAvailable() ? View.VISIBLE : View.GONE);
                destineUserLayout.setVisibility(View.VISIBLE);

                // Unlike the other modes, named recipients keeps the current assignList, so
                // returning to this mode shows the earlier count. Null or empty shows the "add"
                // label.
                List<AssignModel> assignModelList = shareLinkInfo.assignList;
                if (assignModelList != null && assignModelList.size() > 0) {
                    destineUserText.setText(String.valueOf(shareLinkInfo.assignList.size()));
                } else {
                    destineUserText.setText(R.string.text_add);
                }
                updatePasswordVisibility(false);
            }

        } else if (i == 3001) {
            // An empty returned list still replaces assignList and resets the label to "add". A
            // null list leaves both unchanged.
            if (i2 == RESULT_OK && intent != null) {
                List<AssignModel> destineUsers = (List<AssignModel>) intent.getSerializableExtra("returnList");
                if (destineUsers != null) {
                    if (destineUsers.size() > 0) {
                        destineUserText.setText(String.valueOf(destineUsers.size()));
                    } else {
                        destineUserText.setText(R.string.text_add);
                    }
                    shareLinkInfo.assignList = destineUsers;

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goBack();
    }

    /**
     * In named-recipient mode, at least one recipient is required before the approval dialog
     * opens. An empty list only shows a toast.
     */
    public void showLinkApprovalDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareLinkInfo.staffOnlyNew == 3 && shareLinkInfo.assignList.size() == 0) {
            ContextBase.getInstance().showToastShort(getString(R.string.text_destin_error));
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.info);
        builder.setMessage(R.string.dia_log_link);
        builder.setPositiveButton(R.string.to_apply, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 7727, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The approval request covers just this one file.
                List approverFiles = new ArrayList();
                approverFiles.add(fileEntity);
                // approvalEntry may still be loading through fetchApprovalEntry. Until it arrives,
                // tapping apply does nothing.
                if (approvalEntry == null) {
                    return;
                }
                approvalEntry.setApproverFileList(approverFiles);
                // The mode flags are derived from the mode string first, then the link is handed
                // over through a static field instead of the intent.
                InitiateApprovalActivity.mShareLinkInfo = analysisShareLinkInfoMode(shareLinkInfo);
                Intent intent = new Intent(SmartShareActivity.this,
                        InitiateApprovalActivity.class);
                intent.putExtra("approval_type", 1);
                intent.putExtra("approval_resource_entry", approvalEntry);
                // The form's result comes back as request code 10034, where onActivityResult fills
                // in the reason and submits.
                SmartShareActivity.this.startActivityForResult(intent, 10034);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }

    // 是否需要显示密码&&是否显示密码,是否显示密码框
    private void updatePasswordState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (needPassword) {// 强制密码
            // Checking the switch can fire its listener, which may put random letters in the
            // field. The setText that follows then overwrites them with the chosen password, so
            // the order matters.
            passwordSwitch.setChecked(true);
            passwordSwitch.setEnabled(false);
            if (StringUtils.isEmpty(password)) {
                password = StringUtils.randomLetters();
            }
            passwordEdit.setText(password);
        } else {
            if (newLink) {
                if (recordPassword) { // 新建面板记住密码。
                    passwordSwitch.setChecked(true);
                    passwordEdit.setText(password);
                } else {
                    passwordSwitch.setChecked(false);
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            } else {
                // 链接内存在密码
                if (!StringUtils.isEmpty(password)) {
                    passwordSwitch.setChecked(true);
                    passwordEdit.setText(password);
                } else {
                    passwordSwitch.setChecked(false);
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * checked is true only for the open-access visit mode. A forced password keeps the row visible
     * in any mode. Otherwise the row is hidden and the switch unchecked, which is what makes
     * submit send an empty password.
     */
    private void updatePasswordVisibility(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7700, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 所有人可访问或强制密码时显示密码设置
        if (checked || needPassword) {
            passwordLayout.setVisibility(View.VISIBLE);
            if (passwordSwitch.isChecked()) {
                passwordSettingsLayout.setVisibility(View.VISIBLE);
            } else {
                passwordSettingsLayout.setVisibility(View.GONE);
            }
        } else {
            passwordSwitch.setChecked(false);
            password = "";
            passwordLayout.setVisibility(View.GONE);
            passwordSettingsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at the end of initViews because it touches watermarkSwitch and captchaLayout, which are
     * looked up late in that method.
     */
    private void initDefaults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 水印默认打开
        watermarkSwitch.setChecked(true);
        // 默认链接名
        linkName = ShareDescHelper.buildLinkName(this, fileEntity.name);
        // This default name is also kept in linkName. For new links refreshViews writes the same
        // value back, while edits replace it with the history name.
        linkNameEdit.setText(linkName);
        // 权限控制
        if (!PermissionFlags.hasDownload(fileEntity.accessMode)) {
            downloadSwitch.setChecked(false);
            downloadLayout.setVisibility(View.GONE);
        }
        // 默认不显示验证码控件
        captchaLayout.setVisibility(View.GONE);
    }

    /**
     * Called once the rule request answers, whether it succeeds, returns an empty rule or fails.
     * It reapplies all field-driven state to the views, and its later steps override its earlier
     * ones.
     */
    private void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (newLink) {// 新建面板
            // A rule validity of 1 to 3650 days becomes a date counted from today; 30 gives the
            // date 30 days ahead. 0 (no linkValid rule) keeps the initial expiration. Any other
            // value is kept as a raw string. So -1 stays "-1", and 3651 is turned into "-1" by
            // updateExpirationText.
            if (linkValidDays > 0 && linkValidDays <= 3650) {
                expiration = computeExpiration(linkValidDays);
            } else if (linkValidDays != 0) {
                expiration = String.valueOf(linkValidDays);
            }

            // 开启邮箱或手机号验证且非强制密码时，密码不显示
            if (emailPhoneSwitch.isChecked() && !needPassword) {
                passwordLayout.setVisibility(View.GONE);
            } else {
                passwordLayout.setVisibility(View.VISIBLE);
                if (passwordSwitch.isChecked()) {
                    passwordSettingsLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            }
        }
        linkNameEdit.setText(linkName);
        updateExpirationText();
        updatePasswordState();
        // 是否允许下载
        if (forbiddenDownload) {//管理员禁用了下载权限
            downloadSwitch.setChecked(false);
            downloadSwitch.setEnabled(false);
        } else {
            downloadSwitch.setChecked(this.downloadChecked);
        }

        updateVisitModeView();

        // 是否显示来源水印
        if (!config.isPrivateDc() ||
                config.isWaterMarkUpdate(ContextBase.userId)) {
            if (fileEntity.isCanAddWaterMark) {
                if (this.downloadWaterMark) {
                    watermarkSwitch.setEnabled(false);
                } else {
                    watermarkSwitch.setEnabled(true);
                }
            }
        }

        // 是否防盗取
        watermarkSwitch.setChecked(shareLinkInfo.isAddLinkWaterMarkOnDownload);

        // 未开启实名认证或实名控制时，仅限内部登录访问
        if (!config.isRealNameAuthentication() || staffOnly) {
            shareLinkInfo.staffOnlyNew = 1;
            visitModeText.setText(getString(R.string.text_visitmode_internallogin));
            abnormalPoliceLayout.setVisibility(View.GONE);
            destineUserLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the mode stored in shareLinkInfo, after applyStaffOnlyFromList may have picked an
     * administrator default. A staffOnlyNew of 2, which that default can set, matches no branch
     * here, so the views stay as they were.
     */
    private void updateVisitModeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7693, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        applyStaffOnlyFromList();

        // Within mode 0, receiver_setting decides: 1 is login and 2 is phone/email verify, and
        // both hide the password row. Any other value is open access, which shows the password
        // row.
        if (shareLinkInfo.staffOnlyNew == 0) {
            destineUserLayout.setVisibility(View.GONE);

            if(shareLinkInfo.receiver_setting==1){
                visitModeText.setText(getString(R.string.text_srmartmode_login));
                abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                passwordLayout.setVisibility(View.GONE);
            }else if(shareLinkInfo.receiver_setting==2){
                visitModeText.setText(getString(R.string.text_phone_email_verify));
                abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                passwordLayout.setVisibility(View.GONE);
            } else {
                visitModeText.setText(getString(R.string.text_visitmode_all));
                abnormalPoliceLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);
                if (passwordSwitch.isChecked()) {
                    passwordSettingsLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            }

        } else if (shareLinkInfo.staffOnlyNew == 1) {
            visitModeText.setText(getString(R.string.text_visitmode_internallogin));
            abnormalPoliceLayout.setVisibility(View.GONE);
            destineUserLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        } else if (shareLinkInfo.staffOnlyNew == 3) {
            visitModeText.setText(getString(R.string.tv_visit_mode_destine));
            abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            destineUserLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);

            List<AssignModel> assignModelList = shareLinkInfo.assignList;
            if (assignModelList != null && assignModelList.size() > 0) {
                destineUserText.setText(String.valueOf(shareLinkInfo.assignList.size()));
            } else {
                destineUserText.setText(R.string.text_add);
            }
        }

    }

    /**
     * 新建链接时，根据管理员配置的访问方式列表设置默认访问方式
     */
    private void applyStaffOnlyFromList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only new links take the administrator default. An edited link keeps the mode copied from
        // its history in loadLinkSettings.
        if (TextUtils.isEmpty(staffOnlyList) || !newLink) {
            return;
        }
        // The checks use substring matching in a fixed priority, 0 then 2 then 1 then 3, whatever
        // order the list has. For example, "1,3" gives 1, "3,2" gives 2, and a list with none of
        // these digits leaves the mode unchanged.
        if (staffOnlyList.contains("0")) {
            shareLinkInfo.staffOnlyNew = 0;
        } else if (staffOnlyList.contains("2")) {
            shareLinkInfo.staffOnlyNew = 2;
        } else if (staffOnlyList.contains("1")) {
            shareLinkInfo.staffOnlyNew = 1;
        } else if (staffOnlyList.contains("3")) {
            shareLinkInfo.staffOnlyNew = 3;
        }
    }

    /**
     * Chooses the label pair for the receiver and captcha rows depending on whether the deployment
     * is a private cloud.
     */
    private void initEmailPhoneTexts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emailPhoneText = (TextView) findViewById(R.id.tv_email_phone);
        captchaText = (TextView) findViewById(R.id.tv_captcha);
        if (EnvironmentUtils.isPrivateCloud()) {
            emailPhoneText.setText(R.string.text_sms_receiver_email);
            captchaText.setText(R.string.text_sms_email_captcha);
        } else {
            emailPhoneText.setText(R.string.text_receiver_email_phone);
            captchaText.setText(R.string.text_email_phone_captcha);
        }
    }

    /**
     * Looks up the views and attaches all listeners. Some listeners refer to views that are looked
     * up further down, such as watermarkLayout and captchaLayout. This is safe because they only
     * run on user input, after this method has returned.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7695, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        cancelText = (TextView) findViewById(R.id.cancel_left);
        cancelText.setVisibility(View.VISIBLE);
        submitText = (TextView) findViewById(R.id.tv_link_share_link);
        privacyPolicyText = (TextView) findViewById(R.id.tv_abnormal_text);
        String content = getResources().getString(R.string.text_privacy_policy);
        // Makes the part of the privacy text that matches text_foce_notice tappable and draws it
        // in the transport color. A tap opens user agreement type 2.
        ClickableTextHelper.setClickableText(privacyPolicyText, content,
                getString(R.string.text_foce_notice), new ClickableTextHelper.SpanClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onTextClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("box_intent_agreement_type", 2);
                        Navigator.openUserAgreement(SmartShareActivity.this, bundle);
                    }

                    public void onDrawState(TextPaint textPaint) {
                        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 7731, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        textPaint.setColor(getResources().getColor(R.color.transport_upload_to_color));

                    }
                });
        submitText.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.GONE);
        TextView titleText = (TextView) findViewById(R.id.activity_title);
        titleText.setText(R.string.text_title_setting_smartshare);

        abnormalInfoLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info);
        abnormalPoliceLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info_police);
        abnormalInfoText = (TextView) findViewById(R.id.tv_abnormal_info);

        linkNameEdit = (LinkEditText) findViewById(R.id.et_link_name);

        expirationLayout = (RelativeLayout) findViewById(R.id.rel_expiration);
        expirationText = (TextView) findViewById(R.id.tv_expiration);

        passwordSwitch = (CheckSwitchButton) findViewById(R.id.csb_password_switch);
        passwordEdit = (EditText) findViewById(R.id.tv_password_settings);
        cleanPasswordIcon = (ImageView) findViewById(R.id.iv_clean_password);
        TextView passwordTips = (TextView) findViewById(R.id.tv_password_settings_info);
        passwordSettingsLayout = (LinearLayout) findViewById(R.id.ll_password_settings);

        // New links get the create title and button text, and edited links get the save title and
        // button text.
        if (newLink) {
            submitText.setText(R.string.define_privilege_link);
            // 智能分享链接创建
            titleText.setText(getString(R.string.text_link_title_create, getString(R.string.text_smartshare)));
        } else {
            submitText.setText(R.string.link_save_link);
            // 智能分享链接更新
            titleText.setText(getString(R.string.text_link_title_setting, getString(R.string.text_smartshare)));
        }

        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Turning the switch on shows the settings and replaces any value shorter than 4
            // characters with random letters, so the submit length check passes. Turning it off
            // re-enables submit, because the length rule only applies while the switch is on.
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7732, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (z) {
                    passwordSettingsLayout.setVisibility(View.VISIBLE);
                    if (passwordEdit.getText().toString().length() < 4) {
                        passwordEdit.setText(StringUtils.randomLetters());
                    }
                } else {
                    passwordSettingsLayout.setVisibility(View.GONE);
                    submitText.setEnabled(true);
                }
            }
        });

        cleanPasswordIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7733, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                passwordEdit.setText("");
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 7734, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // While the switch is on, fewer than 4 characters disables submit. So "abc" or an
                // empty field disables it and "abcd" enables it. With the switch off, submit is
                // always enabled.
                if (passwordSwitch.isChecked()) {
                    if (StringUtils.isEmpty(editable.toString())) {
                        submitText.setEnabled(false);
                    } else if (editable.toString().length() < 4) {
                        submitText.setEnabled(false);
                    } else {
                        submitText.setEnabled(true);
                    }
                } else {
                    submitText.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        expirationLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7735, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The menu gets the current cap, and its answer comes back as request code 1011.
                Intent intent = new Intent(SmartShareActivity.this,
                        ChooseExpirationActivity.class);
                intent.putExtra("choose_maxvalid", maxExpiration);
                SmartShareActivity.this.startActivityForResult(intent, 1011);
                SmartShareActivity.this.overridePendingTransition(0, 0);

            }
        });

        downloadLayout = (RelativeLayout) findViewById(R.id.rel_allow_download);
        downloadSwitch = (CheckSwitchButton) findViewById(R.id.csb_download);
        downloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7736, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Showing or hiding the watermark row follows the download switch, under the same
                // deployment and file checks that refreshViews uses. Outside those checks the row
                // is left as it is.
                if (!config.isPrivateDc() ||
                        config.isWaterMarkUpdate(ContextBase.userId)) {
                    if (fileEntity.isCanAddWaterMark) {
                        if (z) {
                            watermarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            watermarkLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7713, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                goBack();
            }
        });

        // 密码设置区域
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
        emailPhoneLayout = (RelativeLayout) findViewById(R.id.rel_receiver_email_phone);  // 邮箱或者手机验证
        emailPhoneSwitch = (CheckSwitchButton) findViewById(R.id.csb_email_phone);
        emailPhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7714, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // loginRequired mirrors this switch. Turning it on shows the captcha row and the
                // police notice when the gate is unavailable, and hides the password row unless a
                // password is forced. Turning it off restores the password row and its settings.
                loginRequired = z;
                if (z) {
                    captchaLayout.setVisibility(View.VISIBLE);
                    abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                    if (!needPassword) {
                        passwordLayout.setVisibility(View.GONE);
                    }
                } else {
                    captchaLayout.setVisibility(View.GONE);
                    abnormalPoliceLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    if (passwordSwitch.isChecked()) {
                        passwordSettingsLayout.setVisibility(View.VISIBLE);
                    } else {
                        passwordSettingsLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        captchaLayout = (RelativeLayout) findViewById(R.id.rel_email_phone_captcha);
        captchaSwitch = (CheckSwitchButton) findViewById(R.id.csb_captcha);
        captchaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7715, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // phoneEmailVerify mirrors the captcha switch and is passed to the menu screen
                // after a successful submit.
                phoneEmailVerify = z;
            }
        });

        // Without real-name authentication, a banner explains the limit and the email/phone and
        // captcha rows are removed. The message also mentions approval when the file needs it.
        // With authentication, only approval-required files get a banner.
        if (!config.isRealNameAuthentication()) {
            if (!fileEntity.isMustApproval) {
                abnormalInfoLayout.setVisibility(View.VISIBLE);
                abnormalInfoText.setText(R.string.text_un_real_name_authentication);
                emailPhoneLayout.setVisibility(View.GONE);
                captchaLayout.setVisibility(View.GONE);
            } else {
                abnormalInfoLayout.setVisibility(View.VISIBLE);
                abnormalInfoText.setText(R.string.link_abnormal_info_unreal_name_auth_need_approval);
                emailPhoneLayout.setVisibility(View.GONE);
                captchaLayout.setVisibility(View.GONE);
            }

        } else {
            if (fileEntity.isMustApproval) {
                abnormalInfoLayout.setVisibility(View.VISIBLE);
                abnormalInfoText.setText(R.string.link_after_approval_available);
            }
        }
        submitText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7716, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The watermark choice only counts while its row is visible. A hidden row always
                // sends false.
                if (watermarkLayout.getVisibility() == View.VISIBLE) {
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = watermarkSwitch.isChecked();
                } else {//不可添加水印时设为false
                    shareLinkInfo.isAddLinkWaterMarkOnDownload = false;
                }

                shareLinkInfo.shareFile = fileEntity;
                shareLinkInfo.neid = fileEntity.neid;
                shareLinkInfo.nsid = fileEntity.nsid;
                shareLinkInfo.mode = getShareMode();
                // A password is only sent for mode 0 with the switch on. Every other case sends an
                // empty string, even if the field still holds text.
                if (passwordSwitch.isChecked() && shareLinkInfo.staffOnlyNew == 0) {
                    shareLinkInfo.password = passwordEdit.getText().toString();
                } else {
                    shareLinkInfo.password = "";
                }
                shareLinkInfo.expiration = expiration;

                String linkName = linkNameEdit.getText();
                // An empty name falls back to the same generated name that initDefaults uses.
                if (StringUtils.isEmpty(linkName)) {
                    linkName = ShareDescHelper.buildLinkName(SmartShareActivity.this, fileEntity.name);
                }
                shareLinkInfo.linkName = linkName;
                shareLinkInfo.is_smartshare = 1;
                // Approval-required files first go through the confirm dialog and the approval
                // form, which submits later through onActivityResult. Other files are sent now
                // with the approval fields cleared.
                if (fileEntity.isMustApproval) {
                    showLinkApprovalDialog();
                } else {
                    shareLinkInfo.applicantReas = "";
                    shareLinkInfo.requestApproval = false;
                    submitLink(shareLinkInfo);

                }

            }
        });

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        RelativeLayout passwordTipsLayout = (RelativeLayout) findViewById(R.id.rel_password_settings_info);
        SoftKeyboardWatcher.register(this,
                new SoftKeyboardWatcher.KeyboardListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onKeyboardShown(int i) {
                    }

                    public void onKeyboardHidden(int i) {
                        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7717, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When the keyboard closes while the password field has focus, the scroll
                        // view gets a full scroll. It is queued with post so it runs after the
                        // layout has settled.
                        if (passwordFocused) {
                            scrollView.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    scrollView.fullScroll(130);
                                }
                            });

                        }
                    }
                });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View view, boolean z) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7719, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                passwordFocused = z;
            }
        });

        watermarkLayout = (RelativeLayout) findViewById(R.id.rel_add_link_watermark);
        watermarkSwitch = (CheckSwitchButton) findViewById(R.id.csb_add_link_watermark);

        visitModeLayout = (RelativeLayout) findViewById(R.id.rel_visit_mode);
        visitModeText = (TextView) findViewById(R.id.tv_visit_mode);
        destineUserLayout = (RelativeLayout) findViewById(R.id.rel_destine_user);
        destineUserText = (TextView) findViewById(R.id.tv_destine_user);
        visitModeLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7720, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The menu gets the administrator's mode settings, and its choice comes back as
                // request code 1020.
                Intent intent = new Intent(SmartShareActivity.this,
                        ChooseSmartShareModeMenuActivity.class);
                intent.putExtra("needShieldAccessAfterAuth", shieldAccessAfterAuth);
                intent.putExtra("visitmode_onlystaff", staffOnlyMode);
                intent.putExtra("visitmode_stafflist", staffOnlyList);
                SmartShareActivity.this.startActivityForResult(intent, 1020);
                SmartShareActivity.this.overridePendingTransition(0, 0);

            }
        });
        destineUserLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7721, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle b = new Bundle();
                // The picker starts from the current recipient list and answers with request code
                // 3001.
                b.putSerializable("assign_list", (Serializable) shareLinkInfo.assignList);
                Navigator.openDestine(SmartShareActivity.this, b, 3001);
            }
        });
        // Has to run after all lookups above, because it uses views found near the end of this
        // method.
        initDefaults();
    }

    private void loadLinkSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new link only takes an optional password from the intent. An edit copies the history
        // values that refreshViews and submit read, and the history expiration is turned into the
        // date string form the picker expects.
        if (this.newLink) {
            // 公共链接分享页
            Intent intent = this.getIntent();
            String auth_reset_share_pwd = intent.getStringExtra("box_intent_link_share_password");
            if (!TextUtils.isEmpty(auth_reset_share_pwd)) {
                password = auth_reset_share_pwd;
            }

        } else {
            shareLinkInfo.isAddLinkWaterMarkOnDownload = historyLinkInfo.isAddLinkWaterMarkOnDownload;
            shareLinkInfo.deliverycode = historyLinkInfo.deliverycode;
            linkName = historyLinkInfo.linkName;
            this.expiration = LinkExpireUtil.toDateString(historyLinkInfo.expiration);
            password = historyLinkInfo.password;
            this.downloadChecked = historyLinkInfo.mode.contains("r")
                    && PermissionFlags.hasDownload(fileEntity.accessMode);
            //智能分享新增字段
            shareLinkInfo.is_smartshare = historyLinkInfo.is_smartshare;
            shareLinkInfo.receiver_setting = historyLinkInfo.receiver_setting;
            shareLinkInfo.assignList = historyLinkInfo.assignList;
            shareLinkInfo.staffOnlyNew = historyLinkInfo.staffOnlyNew;
        }

        // The rule request always runs, for new and edited links alike. Whatever happens,
        // refreshViews is how the form gets its final state, except when the detail cannot be
        // parsed.
        RequestManager.requestObject(DeliveryManagementRuleRequest.bulidRequest(0, fileEntity.neid, fileEntity.nsid), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onResult(int i, org.json.JSONObject jSONObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7728, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The rule comes as a JSON string in content.detail. "{}" means no rule, so the
                // form keeps its defaults. On a non-200 status the cap is reset to the stored
                // preference before refreshing.
                if (i == 200) {
                    String detail = (String) jSONObject.optJSONObject("content").opt("detail");
                    if (detail.equals("{}")) {
                        refreshViews();
                    } else {
                        parseDetail(detail);
                    }
                } else {
                    maxExpiration = config.getLinkMaxExpiration();
                    refreshViews();
                }
            }

            // Missing keys fall back to optInt and optBoolean defaults, 0 and false, so a partial
            // rule turns off every control it leaves out. If the string is not valid JSON, only
            // the stack trace is printed and refreshViews is not called, so the views keep the
            // state set by initViews.
            private void parseDetail(String detail) {
                if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 7729, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                org.json.JSONObject jsonObject;
                try {
                    jsonObject = new org.json.JSONObject(detail);
                    maxExpiration = jsonObject.optInt("maxValid");
                    needPassword = jsonObject.optBoolean("needPassword");
                    if (!fileEntity.isDir) {
                        // A value of -1 means the key was missing, and then the current
                        // maxDownloadTimes is kept. Folders skip this entirely.
                        int downloadTimes = jsonObject.optInt("maxDownloadTimes", -1);
                        if (downloadTimes != -1) {
                            maxDownloadTimes = downloadTimes;
                        }
                    }
                    forbiddenPreview = jsonObject.optBoolean("forbiddenPreview");
                    forbiddenUpload = jsonObject.optBoolean("forbiddenUpload");
                    forbiddenDownload = jsonObject.optBoolean("forbiddenDownload");
                    staffOnly = jsonObject.optBoolean("staffOnly");
                    downloadWaterMark = jsonObject.optBoolean("downloadWaterMark");
                    // Both branches react the same way to a staffOnly rule. They differ only in
                    // the banner text, which mentions approval for files that need it.
                    if (fileEntity.isMustApproval) {
                        if (staffOnly) {
                            abnormalInfoLayout.setVisibility(View.VISIBLE);
                            abnormalInfoText.setText(R.string.text_link_control_staffonly_must_approval);
                            emailPhoneLayout.setVisibility(View.GONE);
                            captchaLayout.setVisibility(View.GONE);
                        }
                    } else {

                        if (staffOnly) {// 实名控制
                            abnormalInfoLayout.setVisibility(View.VISIBLE);
                            abnormalInfoText.setText(R.string.text_link_control_staffonly);
                            emailPhoneLayout.setVisibility(View.GONE);
                            captchaLayout.setVisibility(View.GONE);
                        }
                    }
                    recordPassword = jsonObject.optBoolean("isRecordPassword");
                    linkValidDays = jsonObject.optInt("linkValid");

                    customValidFlag = jsonObject.optBoolean("customValid");
                    shieldAccessAfterAuth = jsonObject.optInt("needShieldAccessAfterAuth");
                    staffOnlyMode = jsonObject.optInt("staffOnlyNew");
                    staffOnlyList = jsonObject.optString("staffOnlyList");

                    // Runs after every field has been set, because refreshViews and the methods it
                    // calls read them all.
                    refreshViews();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    /**
     * 根据下载开关返回链接权限模式
     */
    private String getShareMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result matches analysisShareLinkInfoMode: "rp" turns on download and preview, and
        // "p" turns on preview only.
        if (downloadSwitch.isChecked()) {
            return "rp";
        } else {
            return "p";
        }

    }

    private void showLinkNameRemind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hint overlay appears until the user taps it once. The tap clears the stored flag, so
        // later visits skip it.
        if (!config.isFirstShowLinkNameRemind()) {
            return;
        }
        final RelativeLayout remindLayout = (RelativeLayout) findViewById(R.id.link_name_remind);
        remindLayout.setVisibility(View.VISIBLE);
        remindLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7723, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                remindLayout.setVisibility(View.GONE);
                config.setIsFirstShowLinkNameRemind(false);
            }
        });
        LinearLayout remindButtonLayout = (LinearLayout) findViewById(R.id.ll_remind_add);
        // The hint button's fixed dp offsets are converted to pixels for this screen before they
        // are written into its layout params.
        int remindLeftMargin = AppUtil.dpToPx(this, 46.0f);
        int remindTopMargin = AppUtil.dpToPx(this, 190.0f);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remindButtonLayout.getLayoutParams();
        layoutParams.leftMargin = remindLeftMargin;
        layoutParams.topMargin = remindTopMargin;
        remindButtonLayout.setLayoutParams(layoutParams);
    }

    private void fetchApprovalEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback arrives later and overwrites approvalEntry. Until then the apply button in
        // the approval dialog does nothing.
        ApprovalHelper.getInstance().loadApprovalStatus(fileEntity, new ApprovalHelper.ApprovalResourceCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onResourceLoaded(FileEntity fileEntity, ApprovalResourceEntry approvalResourceEntry) {
                if (PatchProxy.proxy(new Object[]{fileEntity, approvalResourceEntry}, this, changeQuickRedirect, false, 7712, new Class[]{FileEntity.class, ApprovalResourceEntry.class}, Void.TYPE).isSupported) {
                    return;
                }
                approvalEntry = approvalResourceEntry;
            }
        });
    }

    /**
     * Adds the given number of days in milliseconds to now, using long arithmetic, and formats the
     * result with DateUtil. For example, 7 days adds 604,800,000 ms. showExpirationPicker needs
     * the formatted text to start with a year-month-day part separated by "-".
     */
    private String computeExpiration(long expirationDays) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(expirationDays)}, this, changeQuickRedirect, false, 7702, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DateUtil.toDetailDate(System.currentTimeMillis()
                + expirationDays * 24L * 3600 * 1000L);
    }

    /**
     * expirationDate must start with a ten-character year-month-day. The month is reduced by one
     * because DatePicker months are zero-based, so "03" becomes index 2. The earliest selectable
     * date is set to 5 seconds before now.
     */
    private void showExpirationPicker(String expirationDate) {
        if (PatchProxy.proxy(new Object[]{expirationDate}, this, changeQuickRedirect, false, 7701,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        expirationDate = expirationDate.substring(0, 10);
        final View view = View.inflate(this, R.layout.date_time_dialog_link, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        datePicker.setMinDate(System.currentTimeMillis() - 5 * 1000);
        String[] date = expirationDate.split("-");
        datePicker.init(
                Integer.parseInt(date[0]),
                Integer.parseInt(date[1]) - 1,
                Integer.parseInt(date[2]),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int month, int dayOfMonth) {
                    }
                });

        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.expiration);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7722, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                {
                    // The chosen date is formatted with the month converted back to one-based and
                    // zero-padded, and becomes the new expiration string.
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(String.format("%d-%02d-%02d",
                            datePicker.getYear(), datePicker.getMonth() + 1,
                            datePicker.getDayOfMonth()));
                    int days = LinkExpireUtil.getDaysLeft(buffer
                            .toString());
                    // A date beyond a positive cap is rejected with a toast, and the dialog stays
                    // open. For example, with a 30-day cap, a date 45 days ahead is refused. A cap
                    // of 0 accepts any date.
                    if (maxExpiration > 0 && days > maxExpiration) {
                        String expirationValue = LinkExpireUtil
                                .getLinkExpirationText(SmartShareActivity.this,
                                        maxExpiration);
                        Toast.makeText(SmartShareActivity.this,
                                getString(R.string.link_expiration_more_than,
                                        expirationValue), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    expiration = buffer.toString();
                    dialog.dismiss();

                    updateExpirationText();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7724, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.setOwnerActivity(this);
        customDialog.show();
    }

    /**
     * "3651" is treated the same as "-1" and rewritten to "-1", so submit never sends "3651". Any
     * other non-null value is formatted by LinkExpireUtil, and null shows the "forever" text.
     */
    private void updateExpirationText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(expiration, "-1") || TextUtils.equals(expiration, "3651")) {
            expiration = "-1";
            expirationText.setText(getString(R.string.text_link_expiration_all));
        } else if (expiration != null) {
            expirationText.setText(LinkExpireUtil.getExpireText(expiration, this));
        } else {
            expirationText.setText(R.string.for_ever);
        }
    }

    private void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7689, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Approval-required files simply close this screen. Other files reopen the share menu as
        // link type 3, and edits pass the history link back so the menu can show it.
        if (fileEntity.isMustApproval) {
            finish();
            return;
        }
        Intent intent = new Intent(this, SharelinkMenuActivity.class);
        intent.putExtra("box_intent_fileentity", fileEntity);
        // 返回分享菜单页，需指定链接类型
        intent.putExtra("box_intent_link_new_link", newLink);
        intent.putExtra("box_intent_create_link_type", 3);
        if (!newLink) {
            intent.putExtra("box_intent_link_share_link_info", historyLinkInfo);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Creates a link for new links and for approval-required files, even when editing. Otherwise
     * it updates the existing link. Both requests send their responses to the same
     * LinkResponseHandler.
     */
    private void submitLink(ShareLinkInfo linkInfo) {
        if (PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 7704, new Class[]{ShareLinkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Time measured from when the activity was created up to this submit. It is reported right
        // after the request is sent, without waiting for the response.
        long userTime = System.currentTimeMillis() - startTime;
        LinkResponseHandler responseHandler = new LinkResponseHandler();
        if (newLink || fileEntity.isMustApproval) {
            showProgress();
            RequestManager.requestObject(CreateLinkRequest.buildRequest(linkInfo),
                    new JsonObjectCallback<JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onResult(int statusCode,
                                              org.json.JSONObject jsonObject) {
                            if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 7725, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A null response body is passed on as status 0, so the handler treats
                            // it as a failure and shows no message.
                            if (jsonObject != null) {
                                responseHandler.onResult(statusCode, jsonObject);
                            } else {
                                responseHandler.onResult(0, null);
                            }
                            // The approval success toast only appears for an approval submit that
                            // returns 200.
                            if (linkInfo.requestApproval && statusCode == 200) {
                                ContextBase.getInstance().showToastShort(
                                        R.string.initiate_approval_success);
                            }
                        }

                    });

            DeliveryTracker.reportDelivery("SMART_SHARE", fileEntity.isDir, "LINK_CONFIG_INTERVAL_CREATE", userTime);

        } else {
            showProgress();
            RequestManager.requestObject(UpdateLinkRequest.bulidRequest(linkInfo),
                    new JsonObjectCallback<JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onResult(int statusCode,
                                              org.json.JSONObject jsonObject) {
                            if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 7726, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Same null handling as the create path: a null body is passed on as
                            // status 0.
                            if (jsonObject != null) {
                                responseHandler.onResult(statusCode, jsonObject);
                            } else {
                                responseHandler.onResult(0, null);
                            }
                            if (linkInfo.requestApproval && statusCode == 200) {
                                ContextBase.getInstance().showToastShort(
                                        R.string.initiate_approval_success);
                            }
                        }
                    });

            DeliveryTracker.reportDelivery("SMART_SHARE", fileEntity.isDir, "LINK_CONFIG_INTERVAL_UPDATE", userTime);

        }
    }

    /**
     * Handles the response for both create and update. The progress indicator is always dismissed
     * first.
     */
    public class LinkResponseHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        LinkResponseHandler() {
        }

        public void onResult(int statusCode, org.json.JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 7737, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissProgress();
            // On 200 the response becomes a new ShareLinkInfo, which is shown in the share menu as
            // an existing link, and this screen closes. On failure, only a non-empty server
            // message is shown as a toast.
            if (statusCode == 200) {
                ShareLinkInfo shareLinkInfo = ShareLinkInfo.fromJson(jsonObject);
                shareLinkInfo.shareFile = fileEntity;
                // 创建分享成功后回到创建成功面板
                Intent intent = new Intent(SmartShareActivity.this, SharelinkMenuActivity.class);
                intent.putExtra("box_intent_link_share_link_info", shareLinkInfo);
                intent.putExtra("box_intent_create_link_type", 3);
                intent.putExtra("box_intent_fileentity", fileEntity);
                intent.putExtra("box_intent_link_new_link", false);
                intent.putExtra("box_intent_link_maxshare_boolean_phone", loginRequired);
                intent.putExtra("box_intent_link_maxshare_boolean_sms", phoneEmailVerify);
                SmartShareActivity.this.startActivity(intent);
                SmartShareActivity.this.overridePendingTransition(0, 0);
                SmartShareActivity.this.finish();
            } else if (jsonObject != null) {
                String msg = jsonObject.optString("message");
                if (!StringUtils.isEmpty(msg)) {
                    Toast.makeText(SmartShareActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
