/*
 * Lets the user configure a share link for one file or folder and then creates it, updates it or
 * sends it for approval; the settings are name, expiration, password, download limit, visit mode,
 * preview/upload/download/edit rights, mirror version and download watermark. onCreate reads the
 * file and any existing link from the intent. initViews binds the controls and their
 * cross-dependent listeners and seeds them from the file's access mode, and loadLinkSettings
 * copies an existing link's values and then requests the delivery management rules for the file.
 * The rules response fills the restriction fields and calls applyLinkSettings, which redraws the
 * controls from them. Save collects the controls into the shared linkInfo and submits it, or goes
 * through the approval screen first; ShareLinkResultCallback then opens SharelinkMenuActivity with
 * the saved link.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.SoftKeyboardWatcher;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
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
import java.util.List;

import org.json.JSONException;

public class ShareLinkActivity extends BaseActivity {
    /**
     * Handed to every PatchProxy check in this class; nothing in this class assigns it. Each
     * anonymous listener declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout passwordSettingsInfoLayout;
    private PreferenceStore config;
    private FileEntity file;
    private TextView cancelView;
    /**
     * Filled from the rules JSON in applyDeliveryRules. linkValid matters only when linkValidSet
     * is true. A needShieldAccessAfterAuth of 1 forces visit mode 1 in initStaffOnlyMode.
     * staffOnlyMode is the rules' default visit mode for a new link, and it is also passed to the
     * visit mode chooser.
     */
    private int linkValid, needShieldAccessAfterAuth, staffOnlyMode;
    /**
     * newLink comes from the intent and picks between the create and update requests in
     * submitLink. linkValidSet is true only when the rules JSON actually contains the linkValid
     * key, so a missing key is not confused with a value of 0.
     */
    private boolean newLink, customValid, linkValidSet;
    private TextView mirrorDetailText;
    /**
     * The existing link passed in by the intent. loadLinkSettings reads it when newLink is false,
     * so it must be present in that case. exitToMenu hands it back unchanged, so leaving the
     * screen drops unsaved edits.
     */
    private ShareLinkInfo historyLinkInfo;
    private RelativeLayout allowPreviewLayout;
    private RelativeLayout visitModeLayout;
    private RelativeLayout allowEditLayout;
    private RelativeLayout allowUploadLayout;
    private RelativeLayout destineUserLayout;
    private RelativeLayout allowDownloadLayout;
    private RelativeLayout mirrorVerLayout;
    private RelativeLayout watermarkLayout;
    private CheckSwitchButton watermarkSwitch;
    private RelativeLayout abnormalInfoLayout;
    private TextView abnormalInfoText;
    private RelativeLayout abnormalInfoPoliceLayout;
    private RelativeLayout passwordSwitchLayout;
    private TextView abnormalTextView, visitModeText;
    private CheckSwitchButton passwordSwitch;
    /**
     * Set in onCreate; submitLink reports the milliseconds between this moment and the save to
     * DeliveryTracker.
     */
    private long startTime;
    /**
     * settingDownloadTimes round-trips through DownloadTimesActivity without being read here.
     * staffOnlyList is the rules' list of allowed visit modes, tested digit by digit with
     * contains() in initStaffOnlyMode.
     */
    private String linkName, settingDownloadTimes, staffOnlyList;
    /**
     * clearDownloadTimes comes back from DownloadTimesActivity and changes how
     * updateDownloadTimesText computes the total. unlimitedDownloadTimes is worked out once in
     * onCreate and passed to that screen.
     */
    private boolean clearDownloadTimes, unlimitedDownloadTimes;
    private EditText passwordEdit;
    private ImageView cleanPasswordIcon;
    private LinkEditText linkNameEdit;
    private RelativeLayout expirationLayout;
    private RelativeLayout downloadTimesLayout;
    private LinearLayout passwordSettingsLayout;
    private TextView expirationText, destineUserText, saveLinkText;
    private TextView downloadTimesText;
    private CheckSwitchButton mirrorVerSwitch, allowPreviewSwitch, allowEditSwitch;
    private ScrollView scrollView;
    private CheckSwitchButton allowUploadSwitch;
    private CheckSwitchButton allowDownloadSwitch;
    private CheckSwitchButton staffOnlySwitch;
    /**
     * Holds either a date string or "-1" for no expiry. Field initializers run before onCreate
     * assigns config, so this line and maxExpiration go to PreferenceStore.getInstance() directly.
     * The starting value is the date that lies the global maximum number of days ahead.
     */
    private String expiration = expirationDateAfterDays(PreferenceStore.getInstance().getLinkMaxExpiration());
    /**
     * Remembered switch states that applyLinkSettings pushes into the switches once the rules are
     * known. mirrorAllowed comes from the rules' noMirror flag and defaults to true. The checked
     * flags start from the file's rights or the existing link, and some listeners clear them.
     */
    private boolean mirrorVer = true, mirrorAllowed = true, previewChecked = false, uploadChecked = false,
            downloadChecked = false, staffOnlyChecked = false;
    /**
     * The one object that save fills in and that the create, update or approval path receives. Its
     * staffOnlyNew field holds the current visit mode, and assignList holds the designated users.
     */
    private ShareLinkInfo linkInfo = new ShareLinkInfo();
    /**
     * The longest allowed expiration in days. The rules' maxValid replaces it, and a failed rules
     * request resets it to the global value. A value of 0 or less switches off the check in the
     * date picker and the shortening in applyLinkSettings.
     */
    private int maxExpiration = PreferenceStore.getInstance().getLinkMaxExpiration();
    /**
     * Restriction flags from the rules JSON, all false until a rules response is parsed.
     * needPassword forces the password switch on and locks it. Each forbidden flag forces its
     * switch off and disables it. staffOnly locks the staff-only switch on, and downloadWaterMark
     * disables the watermark switch.
     */
    private boolean needPassword = false;
    private boolean forbiddenPreview = false;
    private boolean forbiddenUpload = false;
    private boolean forbiddenDownload = false;
    private boolean staffOnly = false;
    private boolean downloadWaterMark = false;
    private boolean recordPassword = false;
    /**
     * The visit mode stored on an existing link. It stays 0 for a new link and is used by
     * initStaffOnlyMode.
     */
    private int defaultStaffOnly = 0;
    /**
     * onCreate replaces this with the intent extra, which can be null. For approval-required files
     * that null is later filled by fetchApprovalEntry.
     */
    private ApprovalResourceEntry approvalEntry = new ApprovalResourceEntry();
    /**
     * The password shown when the password switch starts on. It begins as random letters, is
     * replaced by the intent's share password or the existing link's password, and is emptied by
     * updatePasswordLayout.
     */
    private String generatedPassword = StringUtils.randomLetters();
    /**
     * -1 means no download limit. For an existing link this holds the remaining count, and
     * usedDownloadTimes holds what was already used.
     */
    private int downloadTimes = -1;
    private int usedDownloadTimes = 0;

    /**
     * Back does the same as the cancel button and goes through exitToMenu instead of simply
     * finishing.
     */
    @Override
    public void onBackPressed() {
        // When PatchProxy reports the call as supported, the method returns at once and its body
        // below does not run; every method and listener in this class starts with this check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exitToMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7473, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and the window pans instead of resizing so that a focused
        // field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_activity_common_link_public);
        startTime = System.currentTimeMillis();
        // The file entity is required: almost every later step reads from it, starting with the
        // approval check a few lines down.
        file = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        newLink = getIntent().getBooleanExtra("box_intent_link_new_link", false);
        getIntent().getBooleanExtra("box_intent_link_history_link", false);
        historyLinkInfo = (ShareLinkInfo) getIntent().getSerializableExtra("box_intent_link_history_link_info");
        approvalEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");
        // An approval-required file that arrives without an approval entry loads one
        // asynchronously; until it arrives, approvalEntry stays null.
        if (file.isMustApproval && approvalEntry == null) {
            fetchApprovalEntry();
        }
        // config must be assigned before initViews, which reads config.isRealNameAuthentication to
        // choose the notice text.
        config = PreferenceStore.getInstance();
        initViews();
        showLinkNameRemind();
        // Must come after initViews, because the rules response calls applyLinkSettings, which
        // writes to the bound views. The history values it copies are set synchronously, so the
        // download-limit check below already sees them. A maxDownloadTimes that arrives later from
        // the rules does not update unlimitedDownloadTimes.
        loadLinkSettings();
        // Runs after loadLinkSettings, so an existing link's stored count decides whether the limit
        // starts as unlimited; -1 means unlimited.
        if (downloadTimes == -1) {
            unlimitedDownloadTimes = true;
        } else {
            unlimitedDownloadTimes = false;
        }
    }

    /**
     * Shown on save for approval-required files. Designated-user mode (3) with no users assigned
     * only shows an error toast, and no dialog opens.
     */
    public void showLinkApprovalDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (linkInfo.staffOnlyNew == 3 && linkInfo.assignList.size() == 0) {
            ContextBase.getInstance().showToastShort(getString(R.string.text_destin_error));
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.info);
            builder.setMessage(R.string.dia_log_link);
            // Apply wraps this file in the approval entry and hands linkInfo, with its allow flags
            // derived from mode, to InitiateApprovalActivity. It then waits for result 10034,
            // which submits the link in onActivityResult.
            builder.setPositiveButton(R.string.to_apply, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7524, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    List<FileEntity> approverFileList = new ArrayList<>();
                    approverFileList.add(file);
                    // While fetchApprovalEntry has not yet delivered an entry, approvalEntry is
                    // null and the dialog button does nothing.
                    if (approvalEntry == null) {
                        return;
                    }
                    approvalEntry.setApproverFileList(approverFileList);
                    // Passed through a static field instead of the intent.
                    // analysisShareLinkInfoMode returns the same instance it receives, so the
                    // approval screen sees this activity's linkInfo object itself.
                    InitiateApprovalActivity.mShareLinkInfo = analysisShareLinkInfoMode(linkInfo);
                    Intent approvalIntent = new Intent(ShareLinkActivity.this, InitiateApprovalActivity.class);
                    approvalIntent.putExtra("approval_type", 1);
                    approvalIntent.putExtra("approval_resource_entry", approvalEntry);
                    startActivityForResult(approvalIntent, 10034);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Approval-required files always get mirror version off, disabled and hidden, with the
     * explanatory text shown. Other files show the switch checked only if both the remembered
     * state and the rules allow it. For example, a rules noMirror of false makes mirrorAllowed
     * false, so the switch is unchecked and disabled and its row is hidden.
     */
    private void updateMirrorView() {
        int visibility = View.VISIBLE;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (file.isMustApproval) {
            mirrorVerSwitch.setChecked(false);
            mirrorVerSwitch.setEnabled(false);
            mirrorDetailText.setVisibility(View.VISIBLE);
            mirrorVerLayout.setVisibility(View.GONE);
        } else {

            mirrorVerSwitch.setChecked(mirrorVer && mirrorAllowed);
            mirrorVerSwitch.setEnabled(mirrorAllowed);
            if (!mirrorAllowed) {
                visibility = View.GONE;
            }

            mirrorVerLayout.setVisibility(visibility);
        }
    }

    /**
     * Three cases decide the password switch. A needPassword rule turns it on and locks it with
     * the current password. For a new link, the rules' isRecordPassword decides whether the
     * generated or intent password is prefilled. For an existing link, the switch is on exactly
     * when that link had a non-empty password.
     */
    private void updatePasswordView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (needPassword) {
            passwordEdit.setText(generatedPassword);
            passwordSwitch.setChecked(true);
            passwordSwitch.setEnabled(false);
            if (StringUtils.isEmpty(generatedPassword)) {
                generatedPassword = StringUtils.randomLetters();

            }
        } else {
            if (newLink) {
                if (recordPassword) {
                    passwordSwitch.setChecked(true);
                    passwordEdit.setText(generatedPassword);
                } else {
                    passwordSwitch.setChecked(false);
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            } else {
                if (!StringUtils.isEmpty(generatedPassword)) {
                    passwordSwitch.setChecked(true);
                    passwordEdit.setText(generatedPassword);
                } else {
                    passwordSwitch.setChecked(false);
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Seeds the controls from the file alone, before any rules arrive. Each right that the file's
     * accessMode grants turns its switch on and shows its row, and upload counts only for folders.
     * The link name is built from the file name.
     */
    private void initFromFileEntity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //默认加水印
        watermarkSwitch.setChecked(true);
        String linkName = ShareDescHelper.buildLinkName(this, file.name);
        this.linkName = linkName;
        linkNameEdit.setText(linkName);

        //allow<上传><预览><下载>() 开关
        if (PermissionFlags.hasUpload(file.accessMode) && file.isDir) {
            allowUploadSwitch.setChecked(true);
            uploadChecked = true;
            allowUploadLayout.setVisibility(View.VISIBLE);
        }

        if (PermissionFlags.hasPreview(file.accessMode)) {
            allowPreviewSwitch.setChecked(true);
            previewChecked = true;
            allowPreviewLayout.setVisibility(View.VISIBLE);
        }

        if (PermissionFlags.hasDownload(file.accessMode)) {
            allowDownloadSwitch.setChecked(true);
            downloadChecked = true;
            allowDownloadLayout.setVisibility(View.VISIBLE);
        }
        // Approval-required folders keep upload apart from preview and download, the same
        // exclusivity that the preview, upload and download listeners keep later. If the folder
        // grants either read right, upload starts off.
        if (file.isMustApproval) {
            if (file.isDir) {
                if (PermissionFlags.hasDownload(file.accessMode) || PermissionFlags.hasPreview(file.accessMode)) {
                    allowUploadSwitch.setChecked(false);
                    uploadChecked = false;
                }
            }
        }
    }

    /**
     * Runs once the rules are known, or after the rules request fails, and redraws the controls
     * from the fields the rules and the history filled.
     */
    private void applyLinkSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7484, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // For a new link, a rules maxValid below the global maximum moves the default expiration
        // in. For example, a global maximum of 365 and a maxValid of 30 give the date 30 days from
        // now.
        if (newLink && maxExpiration > 0 && maxExpiration < config.getLinkMaxExpiration()) {
            expiration = expirationDateAfterDays(maxExpiration);
        }
        // For a new link a linkValid in the rules decides the expiration: 0 to 3650 is a day count
        // turned into a date (30 gives the date 30 days from now), and any other value is kept as
        // text, so -1 or 3651 later shows as no expiry in updateExpirationText.
        if (newLink && linkValidSet && linkValid >= 0 && linkValid <= 3650) {
            expiration = expirationDateAfterDays(linkValid);
        } else if (newLink && linkValidSet) {
            expiration = String.valueOf(linkValid);
        }
        linkNameEdit.setText(linkName);

        // The steps below only redraw and have no return values; the visit mode step re-derives
        // linkInfo.staffOnlyNew from the rules before the password and edit rows depend on it.
        updateExpirationText();

        updatePasswordView();

        updateDownloadTimesText();

        updateVisitModeView(true);

        updateMirrorView();

        updateAllowEditView();
        // A forbidden right overrides the remembered state: its switch is unchecked and disabled.
        // Otherwise the switch gets the state from the file's rights or the history.
        if (forbiddenPreview) {
            allowPreviewSwitch.setChecked(false);
            allowPreviewSwitch.setEnabled(false);
        } else {
            allowPreviewSwitch.setChecked(previewChecked);
        }
        if (forbiddenUpload) {
            allowUploadSwitch.setChecked(false);
            allowUploadSwitch.setEnabled(false);
        } else {
            allowUploadSwitch.setChecked(uploadChecked);
        }

        if (forbiddenDownload) {
            allowDownloadSwitch.setChecked(false);
            allowDownloadSwitch.setEnabled(false);
        } else {
            allowDownloadSwitch.setChecked(downloadChecked);
        }

        // A staffOnly rule and a missing real-name authentication both lock the staff-only switch
        // on. The authentication check comes second, so it wins even when the rules allow public
        // links.
        if (staffOnly) {
            staffOnlySwitch.setChecked(true);
            staffOnlySwitch.setEnabled(false);
        } else {
            staffOnlySwitch.setChecked(staffOnlyChecked);
        }

        if (!config.isRealNameAuthentication()) {
            staffOnlySwitch.setChecked(true);
            staffOnlySwitch.setEnabled(false);
        }
        // The watermark switch's enabled state is changed only on a non-private deployment, or
        // where watermark updates are on for this user, and only for files that accept a
        // watermark. A downloadWaterMark rule then disables it.
        if (!config.isPrivateDc() || config.isWaterMarkUpdate(ContextBase.userId)) {
            if (file.isCanAddWaterMark) {
                if (downloadWaterMark) {
                    watermarkSwitch.setEnabled(false);
                } else {
                    watermarkSwitch.setEnabled(true);
                }
            }
        }
        // Runs after initFromFileEntity's default of on, so the value in linkInfo decides the
        // checked state; for an existing link that value comes from the history.
        watermarkSwitch.setChecked(linkInfo.isAddLinkWaterMarkOnDownload);
    }

    /**
     * Binds every view, installs the listeners that keep the switches consistent, and finally
     * seeds the switches from the file. The listeners read fields when they fire, so the views
     * bound later in this method are in place before any user interaction.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelView = (TextView) findViewById(R.id.cancel_left);
        cancelView.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.GONE);

        TextView viewTitle = (TextView) findViewById(R.id.activity_title);
        viewTitle.setText(R.string.link_title);
        abnormalInfoLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info);
        abnormalInfoText = (TextView) findViewById(R.id.tv_abnormal_info);
        // Only one notice is shown. The combined case, no real-name authentication and an
        // approval-required file, is tested first, then each condition alone.
        if (!config.isRealNameAuthentication() && file.isMustApproval) {
            abnormalInfoLayout.setVisibility(View.VISIBLE);
            abnormalInfoText.setText(R.string.link_abnormal_info_unreal_name_auth_need_approval);
        } else if (file.isMustApproval) {
            abnormalInfoLayout.setVisibility(View.VISIBLE);
            abnormalInfoText.setText(R.string.link_after_approval_available);
        } else if (!config.isRealNameAuthentication()) {
            abnormalInfoLayout.setVisibility(View.VISIBLE);
            abnormalInfoText.setText(R.string.text_un_real_name_authentication);
        }
        linkNameEdit = (LinkEditText) findViewById(R.id.et_link_name);
        expirationLayout = (RelativeLayout) findViewById(R.id.rel_expiration);
        expirationText = (TextView) findViewById(R.id.tv_expiration);
        downloadTimesLayout = (RelativeLayout) findViewById(R.id.rel_download_times);
        downloadTimesText = (TextView) findViewById(R.id.tv_download_times);
        mirrorVerSwitch = (CheckSwitchButton) findViewById(R.id.csb_mirror_ver);
        allowPreviewSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_preview);
        allowEditSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_edit);
        allowUploadSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_upload);
        allowDownloadSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_download);
        mirrorVerLayout = (RelativeLayout) findViewById(R.id.rel_mirror_ver);
        allowPreviewLayout = (RelativeLayout) findViewById(R.id.rel_allow_preview);
        allowEditLayout = (RelativeLayout) findViewById(R.id.rl_allow_edit);
        allowUploadLayout = (RelativeLayout) findViewById(R.id.rel_allow_upload);
        allowDownloadLayout = (RelativeLayout) findViewById(R.id.rel_allow_download);
        abnormalInfoPoliceLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info_police);
        saveLinkText = (TextView) findViewById(R.id.tv_link_share_link);
        abnormalTextView = (TextView) findViewById(R.id.tv_abnormal_text);
        visitModeLayout = (RelativeLayout) findViewById(R.id.rel_visit_mode);
        visitModeText = (TextView) findViewById(R.id.tv_visit_mode);
        destineUserLayout = (RelativeLayout) findViewById(R.id.rel_destine_user);
        destineUserText = (TextView) findViewById(R.id.tv_destine_user);
        // Opens the visit mode chooser with the rule-derived limits. Its result codes 3001 to 3004
        // come back under request 1010 in onActivityResult.
        visitModeLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7525, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(ShareLinkActivity.this, ChooseVisitModeMenuActivity.class);
                intent.putExtra("needShieldAccessAfterAuth", needShieldAccessAfterAuth);
                intent.putExtra("visitmode_onlystaff", staffOnlyMode);
                intent.putExtra("visitmode_stafflist", staffOnlyList);
                ShareLinkActivity.this.startActivityForResult(intent, 1010);
                ShareLinkActivity.this.overridePendingTransition(0, 0);
            }
        });

        // Opens the designated-user picker with the current assignment list. The returned list
        // comes back under request 3001.
        destineUserLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7526, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("assign_list", (Serializable) linkInfo.assignList);
                Navigator.openDestine(ShareLinkActivity.this, bundle, 3001);
            }
        });
        String premesString = getResources().getString(R.string.text_privacy_policy);
        // Makes the notice text clickable; the span is colored and opens the user agreement with
        // type 2.
        ClickableTextHelper.setClickableText(abnormalTextView, premesString, getString(R.string.text_foce_notice),
                new ClickableTextHelper.SpanClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDrawState(TextPaint ds) {
                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 7528, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ds.setColor(getResources().getColor(R.color.transport_upload_to_color));
                    }

                    @Override
                    public void onTextClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7527, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("box_intent_agreement_type", 2);
                        Navigator.openUserAgreement(ShareLinkActivity.this, bundle);
                    }
                });


        // Turning preview on for an approval-required folder that grants upload clears upload,
        // keeping the two apart. Turning preview off also clears edit, because edit turns preview
        // on when it is switched on.
        allowPreviewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7529, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (isChecked) {
                    if (file.isMustApproval && file.isDir && PermissionFlags.hasUpload(file.accessMode)) {
                        allowUploadSwitch.setChecked(false);
                        uploadChecked = false;
                    }
                } else {
                    allowEditSwitch.setChecked(false);
                }
            }
        });
        // Edit pulls in preview and mirror version. For a new link it also switches the visit mode
        // to 1, and the view is redrawn without re-deriving the mode from the rules. For example,
        // a new link in mode 0 with edit turned on moves to mode 1 and its password rows are
        // hidden.
        allowEditSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7530, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (isChecked) {
                    allowPreviewSwitch.setChecked(true);
                    mirrorVerSwitch.setChecked(true);
                    if (ShareLinkActivity.this.newLink) {
                        linkInfo.staffOnlyNew = 1;
                    }
                    updateVisitModeView(false);
                }
            }
        });
        // For an approval-required folder, turning upload on clears download and preview wherever
        // the file grants them, so approval never combines upload with the read rights.
        allowUploadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7531, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (isChecked && file.isMustApproval && file.isDir) {
                    if (PermissionFlags.hasDownload(file.accessMode)) {
                        allowDownloadSwitch.setChecked(false);
                        downloadChecked = false;
                    }
                    if (PermissionFlags.hasPreview(file.accessMode)) {
                        allowPreviewSwitch.setChecked(false);
                        previewChecked = false;
                    }
                }
            }
        });
        // The download-times row is usable only while download is on. For approval-required
        // folders with upload rights, turning download on clears upload. The watermark row follows
        // the download switch under the same deployment and file conditions used in
        // applyLinkSettings.
        allowDownloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7532, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (isChecked) {
                    downloadTimesLayout.setEnabled(true);
                    downloadTimesText.setTextColor(getResources().getColor(R.color.link_info_enable));
                    if (file.isMustApproval && file.isDir && PermissionFlags.hasUpload(file.accessMode)) {
                        allowUploadSwitch.setChecked(false);
                        uploadChecked = false;
                    }
                } else {
                    downloadTimesLayout.setEnabled(false);
                    downloadTimesText.setTextColor(getResources().getColor(R.color.link_info_disable));
                }
                if (!config.isPrivateDc() || config.isWaterMarkUpdate(ContextBase.userId)) {
                    if (file.isCanAddWaterMark) {
                        if (isChecked) {
                            watermarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            watermarkLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        mirrorDetailText = (TextView) findViewById(R.id.tv_mirror_detail);
        // Mirror version gates upload and edit. Turning it off for a folder clears and disables
        // upload, always clears edit and shows the detail text. Turning it back on re-enables
        // upload only for folders that grant upload, and it leaves upload unchecked.
        mirrorVerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7507, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (isChecked) {
                    if (file.isDir) {
                        if (PermissionFlags.hasUpload(file.accessMode)) {
                            allowUploadSwitch.setEnabled(true);
                        }
                    }
                    mirrorDetailText.setVisibility(View.GONE);
                } else {
                    if (file.isDir) {
                        allowUploadSwitch.setChecked(false);
                        allowUploadSwitch.setEnabled(false);
                    }
                    mirrorDetailText.setVisibility(View.VISIBLE);
                    allowEditSwitch.setChecked(false);
                }

            }
        });
        staffOnlySwitch = (CheckSwitchButton) findViewById(R.id.csb_staff_only);

        saveLinkText = (TextView) findViewById(R.id.tv_link_share_link);
        saveLinkText.setVisibility(View.VISIBLE);
        passwordSwitch = (CheckSwitchButton) findViewById(R.id.csb_password_switch);
        passwordSwitchLayout = (RelativeLayout) findViewById(R.id.rel_password_switch);
        passwordEdit = (EditText) findViewById(R.id.tv_password_settings);
        cleanPasswordIcon = (ImageView) findViewById(R.id.iv_clean_password);
        TextView passwordSettingsInfoTextView = (TextView) findViewById(R.id.tv_password_settings_info);
        passwordSettingsLayout = (LinearLayout) findViewById(R.id.ll_password_settings);

        saveLinkText.setText(R.string.link_save_link);
        viewTitle.setText(getString(R.string.text_link_title_setting, getString(R.string.link_commen_link)));

        // Turning the password on shows the field and fills in random letters when the current
        // text is shorter than 4 characters, the minimum the text watcher requires. Turning it off
        // hides the field and re-enables save, which the watcher may have disabled.
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7508, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                if (isChecked) {
                    passwordSettingsLayout.setVisibility(View.VISIBLE);
                    if (passwordEdit.getText().toString().length() < 4) {
                        String randomPass = StringUtils.randomLetters();
                        passwordEdit.setText(randomPass);

                    }
                } else {
                    passwordSettingsLayout.setVisibility(View.GONE);
                    saveLinkText.setEnabled(true);
                }
            }
        });

        // Emptying the field makes the watcher disable save while the password switch is on.
        cleanPasswordIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7509, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                passwordEdit.setText("");
            }

        });
        // Save stays usable only while the password is off or at least 4 characters long. For
        // example, "abc" disables save and "abcd" enables it again.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7510, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (passwordSwitch.isChecked()) {
                    if (StringUtils.isEmpty(s.toString())) {
                        saveLinkText.setEnabled(false);
                    } else if (s.toString().length() < 4) {
                        saveLinkText.setEnabled(false);
                    } else {
                        saveLinkText.setEnabled(true);
                    }
                } else {
                    saveLinkText.setEnabled(true);
                }
            }
        });

        // The chooser receives the current day limit. Its result codes 4001 to 4007 come back
        // under request 1011.
        expirationLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7511, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(ShareLinkActivity.this, ChooseExpirationActivity.class);
                intent.putExtra("choose_maxvalid", maxExpiration);
                startActivityForResult(intent, 1011);
                overridePendingTransition(0, 0);
            }
        });

        // The download-times screen receives the remaining and used counts, the unlimited flag,
        // type 0 and the last setting string. It answers under request 1001.
        downloadTimesLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7512, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(ShareLinkActivity.this, DownloadTimesActivity.class);
                intent.putExtra("box_intent_link_dowanload_times", downloadTimes);
                intent.putExtra("box_intent_link_use_dowanload_times", usedDownloadTimes);
                intent.putExtra("box_intent_link_is_unlimited", unlimitedDownloadTimes);
                intent.putExtra("box_intent_link_dowanload_times_type", 0);
                intent.putExtra("box_intent_link_setting_dowanload_times", settingDownloadTimes);
                ShareLinkActivity.this.startActivityForResult(intent, 1001);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7513, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                exitToMenu();
            }
        });
        // Collects the controls into linkInfo, then either submits it directly or, for
        // approval-required files, shows the approval dialog first.
        saveLinkText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7514, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A hidden watermark row means the watermark is not applied, whatever its switch
                // shows.
                if (watermarkLayout.getVisibility() == View.VISIBLE) {
                    linkInfo.isAddLinkWaterMarkOnDownload = watermarkSwitch.isChecked();
                } else {
                    linkInfo.isAddLinkWaterMarkOnDownload = false;
                }
                linkInfo.neid = file.neid;
                linkInfo.nsid = file.nsid;
                linkInfo.mode = buildModeString();
                linkInfo.allowEdit = isEditChecked();
                // No right selected gives an empty mode, so a toast asks for one and nothing is
                // sent.
                if (StringUtils.isEmpty(linkInfo.mode)) {
                    ContextBase.getInstance().showToast(R.string.select_one_right, Toast.LENGTH_SHORT);
                    return;
                }

                // a password only applies when everyone may visit the link
                if (passwordSwitch.isChecked() && linkInfo.staffOnlyNew == 0) {
                    linkInfo.password = passwordEdit.getText().toString();
                } else {
                    linkInfo.password = "";
                }

                linkInfo.expiration = expiration;
                String inputName = linkNameEdit.getText();
                // A blank name falls back to the same name that initFromFileEntity generates from
                // the file name.
                if (StringUtils.isEmpty(inputName)) {
                    inputName = ShareDescHelper.buildLinkName(ShareLinkActivity.this, file.name);
                }
                linkInfo.linkName = inputName;

                String downloadTime2String = downloadTimesText.getText().toString();
                // A count is sent only when the text shows a limit; otherwise -1 (no limit) is
                // sent.
                if (!TextUtils.isEmpty(downloadTime2String) && !getResources().getString(R.string.link_download_time_no_limit).equals(downloadTime2String)) {
                    linkInfo.downloadTimes = downloadTimes;
                } else {
                    linkInfo.downloadTimes = -1;
                }

                linkInfo.isMirrorVer = mirrorVerSwitch.isChecked();
                // For approval-required files, mirror version follows the write right instead of
                // the hidden switch. For example, mode "rp" gives false and "rwp" gives true.
                if (file.isMustApproval) {
                    linkInfo.isMirrorVer = linkInfo.mode.contains("w");
                }
                linkInfo.isStaffOnly = staffOnlySwitch.isChecked();
                // Security settings are always cleared on this screen.
                linkInfo.isSecurity = 0;
                linkInfo.securitySetting = null;
                if (file.isMustApproval) {
                    showLinkApprovalDialog();
                } else {
                    linkInfo.applicantReas = "";
                    linkInfo.requestApproval = false;
                    submitLink(linkInfo);
                }
            }
        });
        // Folders have no download limit. The row is hidden here, and applyDeliveryRules also
        // ignores maxDownloadTimes for folders.
        if (file.isDir) {
            downloadTimesLayout.setVisibility(View.GONE);
        }
        scrollView = (ScrollView) this.findViewById(R.id.scrollview);
        passwordSettingsInfoLayout = (RelativeLayout) findViewById(R.id.rel_password_settings_info);
        // When the keyboard closes, the scroll is posted so that it runs after the pending layout
        // pass, scrolling to the measured height of the password info row.
        SoftKeyboardWatcher.register(this, new SoftKeyboardWatcher.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardHidden(int displayHeight) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(displayHeight)}, this, changeQuickRedirect, false, 7515, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                scrollView.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7516, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        scrollView.smoothScrollTo(0, passwordSettingsInfoLayout.getMeasuredHeight());
                    }
                });

            }

            @Override
            public void onKeyboardShown(int displayHeight) {
            }
        });
        // Bound before initFromFileEntity, which calls watermarkSwitch.setChecked directly, and
        // before the rules response reaches applyLinkSettings.
        watermarkLayout = (RelativeLayout) findViewById(R.id.rel_add_link_watermark);
        watermarkSwitch = (CheckSwitchButton) findViewById(R.id.csb_add_link_watermark);
        initFromFileEntity();
    }

    private boolean isEditChecked() {
        // Methods that return a value hand back the result that PatchProxy reports as supported,
        // instead of running their own body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7477, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return allowEditSwitch.isChecked();
    }

    private boolean isFileLocked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7481, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return file.isLocked();
    }

    /**
     * Approval-required files just close the screen. Others reopen the link menu with the file and
     * the newLink flag; for an existing link the menu also gets the untouched historyLinkInfo, so
     * edits made here are discarded.
     */
    private void exitToMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (file.isMustApproval) {
            finish();
            return;
        }
        Intent intent = new Intent(ShareLinkActivity.this, SharelinkMenuActivity.class);
        intent.putExtra("box_intent_fileentity", file);
        intent.putExtra("box_intent_link_new_link", newLink);
        intent.putExtra("box_intent_create_link_type", 1);
        if (!newLink) {
            intent.putExtra("box_intent_link_share_link_info", historyLinkInfo);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    // visit modes: 0 everyone, 1 internal users, 2 logged-in users, 3 designated users
    private void initStaffOnlyMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(staffOnlyList)) {
            if (newLink) {
                if (staffOnlyList.contains("0")) {
                    linkInfo.staffOnlyNew = 0;
                } else if (staffOnlyList.contains("2")) {
                    linkInfo.staffOnlyNew = 2;
                } else if (staffOnlyList.contains("1")) {
                    linkInfo.staffOnlyNew = 1;
                } else if (staffOnlyList.contains("3")) {
                    linkInfo.staffOnlyNew = 3;
                }
            } else {
                linkInfo.staffOnlyNew = defaultStaffOnly;
            }
        } else {
            if (newLink) {
                linkInfo.staffOnlyNew = staffOnlyMode;
            } else {
                linkInfo.staffOnlyNew = defaultStaffOnly;
            }
            if (allowEditSwitch.isChecked() && defaultStaffOnly == 0) {
                linkInfo.staffOnlyNew = 2;
            }
            if (!config.isRealNameAuthentication()) {
                linkInfo.staffOnlyNew = 1;
            }
            if (needShieldAccessAfterAuth == 1) {
                linkInfo.staffOnlyNew = 1;
            }
        }
    }

    /**
     * The edit row appears only for files flagged to show it. Edit starts checked only when
     * preview and mirror version are on and, for an existing link, when that link allowed edit. A
     * locked file always ends with edit off and disabled.
     */
    private void updateAllowEditView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (file.isShowAllowEditView) {
            allowEditLayout.setVisibility(View.VISIBLE);
            if (historyLinkInfo != null) {
                allowEditSwitch.setChecked(previewChecked && mirrorVer && historyLinkInfo.allowEdit);
            } else {
                allowEditSwitch.setChecked(previewChecked && mirrorVer);
            }
        } else {
            allowEditLayout.setVisibility(View.GONE);
        }
        if (isFileLocked()) {
            allowEditSwitch.setEnabled(false);
            allowEditSwitch.setChecked(false);
        } else {
            allowEditSwitch.setEnabled(true);
        }
    }

    /**
     * With a limit, a new link shows only the count. An existing link shows a total and the
     * remaining count. For example, 5 remaining and 3 used give a total of 8; if the count was
     * reset in DownloadTimesActivity, both values are 5.
     */
    private void updateDownloadTimesText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (downloadTimes == -1) {
            downloadTimesText.setText(R.string.link_download_time_no_limit);
        } else {
            if (newLink) {
                downloadTimesText.setText(getString(R.string.limit_total_times, new Object[]{Integer.valueOf(downloadTimes)}));
            } else {
                int totalTimes;
                if (clearDownloadTimes) {
                    totalTimes = downloadTimes;
                } else {
                    totalTimes = downloadTimes + usedDownloadTimes;
                }

                downloadTimesText.setText(getString(R.string.limit_total_times_remaining_times, new Object[]{Integer.valueOf(totalTimes), Integer.valueOf(downloadTimes)}));
            }

        }
    }

    /**
     * "-1" and "3651" both mean no expiry and are normalized to "-1", which is the value save then
     * sends. Other non-null values are shown through LinkExpireUtil, and null shows the forever
     * text.
     */
    private void updateExpirationText() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7491, new Class[0], Void.TYPE).isSupported) {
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

    /**
     * Copies an existing link's values into the pending fields before the rules arrive. Each
     * remembered right is ANDed with the file's current access mode. For example, a link that
     * allowed upload on a file that no longer grants upload starts with upload off.
     */
    private void loadLinkSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!newLink) {
            linkInfo.isAddLinkWaterMarkOnDownload = historyLinkInfo.isAddLinkWaterMarkOnDownload;
            linkInfo.deliverycode = historyLinkInfo.deliverycode;
            this.linkName = historyLinkInfo.linkName;
            this.expiration = LinkExpireUtil.toDateString(historyLinkInfo.expiration);
            generatedPassword = historyLinkInfo.password;
            downloadTimes = historyLinkInfo.downloadTimes;
            usedDownloadTimes = historyLinkInfo.counterDownloadTimes;
            mirrorVer = historyLinkInfo.isMirrorVer;
            previewChecked = (historyLinkInfo.allowPreview && PermissionFlags.hasPreview(file.accessMode));
            uploadChecked = (historyLinkInfo.allowUpload && PermissionFlags.hasUpload(file.accessMode));
            downloadChecked = (historyLinkInfo.allwoDownload && PermissionFlags.hasDownload(file.accessMode));
            staffOnlyChecked = historyLinkInfo.isStaffOnly;
            defaultStaffOnly = historyLinkInfo.staffOnlyNew;
            linkInfo.assignList = historyLinkInfo.assignList;
        } else {
            // A new link prefers a password passed in the intent over the random one.
            String sharePassword = getIntent().getStringExtra("box_intent_link_share_password");
            if (!TextUtils.isEmpty(sharePassword)) {
                generatedPassword = sharePassword;
            }
        }
        // Requests the delivery rules for this file. Whatever the outcome, applyLinkSettings ends
        // up running, except when the detail string cannot be parsed.
        RequestManager.requestObject(DeliveryManagementRuleRequest.bulidRequest(0, file.neid, file.nsid), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject data) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), data}, this, changeQuickRedirect, false, 7520, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    String jsonStr = (String) data.optJSONObject("content").opt("detail");
                    // A detail of "{}" means no rules, so the defaults and history values are
                    // applied unchanged.
                    if (jsonStr.equals("{}")) {
                        applyLinkSettings();
                    } else {
                        applyDeliveryRules(jsonStr);
                    }
                    return;
                }
                // On a non-200 status, the day limit falls back to the global maximum before the
                // controls are drawn.
                maxExpiration = config.getLinkMaxExpiration();
                applyLinkSettings();
            }

            // Parses the rules. Missing keys read as 0 or false, so a missing maxValid leaves
            // maxExpiration at 0, with no cap. noMirror is the exception: it defaults to true and
            // allows mirror version. If the string is not valid JSON, the stack trace is printed
            // and applyLinkSettings is not called, so the controls keep their initViews state.
            private void applyDeliveryRules(String jsonStr) {
                if (PatchProxy.proxy(new Object[]{jsonStr}, this, changeQuickRedirect, false, 7521, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
                    maxExpiration = jsonObject.optInt("maxValid");
                    needPassword = jsonObject.optBoolean("needPassword");
                    if (!file.isDir) {
                        int tempDownloadTimes = jsonObject.optInt("maxDownloadTimes", -1);
                        // A maxDownloadTimes of -1 or a missing one keeps the count from the
                        // history; any other value replaces it.
                        if (tempDownloadTimes != -1) {
                            downloadTimes = tempDownloadTimes;
                        }
                    }
                    forbiddenPreview = jsonObject.optBoolean("forbiddenPreview");
                    forbiddenUpload = jsonObject.optBoolean("forbiddenUpload");
                    forbiddenDownload = jsonObject.optBoolean("forbiddenDownload");
                    staffOnly = jsonObject.optBoolean("staffOnly");
                    downloadWaterMark = jsonObject.optBoolean("downloadWaterMark");
                    // A staffOnly rule replaces the notice set in initViews, with separate wording
                    // for approval-required files.
                    if (file.isMustApproval && staffOnly) {
                        abnormalInfoLayout.setVisibility(View.VISIBLE);
                        abnormalInfoText.setText(R.string.text_link_control_staffonly_must_approval);
                    } else if (staffOnly) {
                        abnormalInfoLayout.setVisibility(View.VISIBLE);
                        abnormalInfoText.setText(R.string.text_link_control_staffonly);
                    }
                    recordPassword = jsonObject.optBoolean("isRecordPassword");
                    linkValid = jsonObject.optInt("linkValid");
                    linkValidSet = jsonObject.has("linkValid");
                    customValid = jsonObject.optBoolean("customValid");
                    needShieldAccessAfterAuth = jsonObject.optInt("needShieldAccessAfterAuth");
                    staffOnlyMode = jsonObject.optInt("staffOnlyNew");
                    staffOnlyList = jsonObject.optString("staffOnlyList");
                    mirrorAllowed = jsonObject.optBoolean("noMirror", true);
                    applyLinkSettings();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    // r: download, w: upload or edit, p: preview
    private String buildModeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7482, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder("");
        if (allowDownloadSwitch.isChecked()) {
            sb.append("r");
        }
        if (allowUploadSwitch.isChecked() || allowEditSwitch.isChecked()) {
            sb.append("w");
        }
        if (allowPreviewSwitch.isChecked()) {
            sb.append("p");
        }
        return sb.toString();
    }

    /**
     * Reverses buildModeString on the object itself and returns that same instance. A "w" sets
     * allowUpload even when it came from the edit switch. For example, "rw" gives download true,
     * upload true and preview false.
     */
    public ShareLinkInfo analysisShareLinkInfoMode(ShareLinkInfo linkInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 7498, new Class[]{ShareLinkInfo.class}, ShareLinkInfo.class);
        if (result.isSupported) {
            return (ShareLinkInfo) result.result;
        }

        String modeString = linkInfo.mode;
        if (modeString.contains("r")) {
            linkInfo.allwoDownload = true;
        } else {
            linkInfo.allwoDownload = false;
        }
        if (modeString.contains("w")) {
            linkInfo.allowUpload = true;
        } else {
            linkInfo.allowUpload = false;
        }
        if (modeString.contains("p")) {
            linkInfo.allowPreview = true;
        } else {
            linkInfo.allowPreview = false;
        }

        return linkInfo;
    }

    /**
     * Shows the link-name hint until it is tapped once. The tap hides it and stores the flag, so
     * it is not shown again.
     */
    private void showLinkNameRemind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (config.isFirstShowLinkNameRemind()) {
            final RelativeLayout linkNameRemindLayout = (RelativeLayout) findViewById(R.id.link_name_remind);
            linkNameRemindLayout.setVisibility(View.VISIBLE);
            linkNameRemindLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7518, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    linkNameRemindLayout.setVisibility(View.GONE);
                    config.setIsFirstShowLinkNameRemind(false);
                }
            });
        }
    }

    private void fetchApprovalEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loaded entry replaces approvalEntry whenever the callback fires, including after the
        // user has already pressed save.
        ApprovalHelper.getInstance().loadApprovalStatus(file, new ApprovalHelper.ApprovalResourceCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceLoaded(FileEntity target, ApprovalResourceEntry approvalEntry) {
                if (PatchProxy.proxy(new Object[]{target, approvalEntry}, this, changeQuickRedirect, false, 7506, new Class[]{FileEntity.class, ApprovalResourceEntry.class}, Void.TYPE).isSupported) {
                    return;
                }
                ShareLinkActivity.this.approvalEntry = approvalEntry;
            }
        });
    }

    /**
     * With initStaffOnly true, the mode is first re-derived from the rules and the history; with
     * false, only the current linkInfo mode is drawn. Modes 2 and 3 show the police notice unless
     * AvailabilityGate reports availability, and mode 3 shows the designated-user row with the
     * count or an add prompt.
     */
    private void updateVisitModeView(boolean initStaffOnly) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(initStaffOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7488, new Class[]{Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (initStaffOnly) {
            initStaffOnlyMode();
        }
        int staffOnlyNew = linkInfo.staffOnlyNew;
        if (staffOnlyNew == 0) {
            visitModeText.setText(getString(R.string.text_visitmode_all));
            abnormalInfoPoliceLayout.setVisibility(View.GONE);
            destineUserLayout.setVisibility(View.GONE);
            // Edit is not kept in everyone mode: it is cleared and a toast explains why.
            if (allowEditSwitch.isChecked()) {
                allowEditSwitch.setChecked(false);
                ContextBase.getInstance().showToastShort(getString(R.string.text_edit_visitmode));
            }
        } else if (staffOnlyNew == 2) {
            visitModeText.setText(getString(R.string.text_visitmode_login));
            abnormalInfoPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            destineUserLayout.setVisibility(View.GONE);
        } else if (staffOnlyNew == 1) {
            visitModeText.setText(getString(R.string.text_visitmode_internallogin));
            abnormalInfoPoliceLayout.setVisibility(View.GONE);
            destineUserLayout.setVisibility(View.GONE);
        } else if (staffOnlyNew == 3) {
            visitModeText.setText(getString(R.string.tv_visit_mode_destine));
            abnormalInfoPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            destineUserLayout.setVisibility(View.VISIBLE);
            if (linkInfo.assignList != null && linkInfo.assignList.size() > 0) {
                destineUserText.setText(String.valueOf(linkInfo.assignList.size()));
            } else {
                destineUserText.setText(R.string.text_add);
            }
        }
        // Password rows change only for a new link or when no password rule applies. Only mode 0
        // shows the switch; modes 1, 2 and 3 hide both rows.
        if (newLink || !needPassword) {
            int visitMode = linkInfo.staffOnlyNew;
            if (visitMode == 0) {
                passwordSwitchLayout.setVisibility(View.VISIBLE);
                if (passwordSwitch.isChecked()) {
                    passwordSettingsLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordSettingsLayout.setVisibility(View.GONE);
                }
            } else if (visitMode == 2 || visitMode == 1 || visitMode == 3) {
                passwordSwitchLayout.setVisibility(View.GONE);
                passwordSettingsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 7494, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Download limit result: -1 is the default when no count comes back, and it redraws as no
        // limit.
        if (requestCode == 1001) {
            settingDownloadTimes = data.getStringExtra("box_intent_link_setting_dowanload_times");
            clearDownloadTimes = data.getBooleanExtra("box_intent_link_clear_dowanload_times", false);
            downloadTimes = data.getIntExtra("box_intent_link_dowanload_times", -1);
            updateDownloadTimesText();
        } else if (requestCode == 1010) {
            if (resultCode == 3001) {
                if (allowEditSwitch.isChecked()) {
                    allowEditSwitch.setChecked(false);
                    ContextBase.getInstance().showToastShort(getString(R.string.text_edit_visitmode));
                }
                linkInfo.staffOnlyNew = 0;
                visitModeText.setText(getString(R.string.text_visitmode_all));
                abnormalInfoPoliceLayout.setVisibility(View.GONE);
                destineUserLayout.setVisibility(View.GONE);
                linkInfo.assignList = new ArrayList<>();
                updatePasswordLayout(true);
            } else if (resultCode == 3002) {
                linkInfo.staffOnlyNew = 2;
                visitModeText.setText(getString(R.string.text_visitmode_login));
                abnormalInfoPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                destineUserLayout.setVisibility(View.GONE);
                linkInfo.assignList = new ArrayList<>();
                updatePasswordLayout(false);
            } else if (resultCode == 3003) {
                linkInfo.staffOnlyNew = 1;
                visitModeText.setText(getString(R.string.text_visitmode_internallogin));
                abnormalInfoPoliceLayout.setVisibility(View.GONE);
                destineUserLayout.setVisibility(View.GONE);
                linkInfo.assignList = new ArrayList<>();
                updatePasswordLayout(false);
            } else if (resultCode == 3004) {
                linkInfo.staffOnlyNew = 3;
                visitModeText.setText(getString(R.string.tv_visit_mode_destine));
                abnormalInfoPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                destineUserLayout.setVisibility(View.VISIBLE);
                if (linkInfo.assignList != null && linkInfo.assignList.size() > 0) {
                    destineUserText.setText(String.valueOf(linkInfo.assignList.size()));
                } else {
                    destineUserText.setText(R.string.text_add);
                }
                updatePasswordLayout(false);
            }
        } else if (requestCode == 1011) {
            linkInfo.customValid = false;

            if (resultCode == 4001) {
                expiration = expirationDateAfterDays(7);
                updateExpirationText();
            } else if (resultCode == 4002) {
                expiration = expirationDateAfterDays(30);
                updateExpirationText();
            } else if (resultCode == 4003) {
                expiration = expirationDateAfterDays(90);
                updateExpirationText();
            } else if (resultCode == 4004) {
                expiration = expirationDateAfterDays(365);
                updateExpirationText();
            } else if (resultCode == 4005) {
                expiration = expirationDateAfterDays(1825);
                updateExpirationText();
            } else if (resultCode == 4006) {
                expiration = "-1";
                updateExpirationText();
            } else if (resultCode == 4007) {
                linkInfo.customValid = true;
                // The picker needs a real date to start from. With no expiry chosen, it starts at
                // the rules' limit when that is below the global maximum, otherwise at the global
                // maximum.
                if (expiration == null || "-1".equals(expiration)) {
                    if (maxExpiration > 0 && maxExpiration < config.getLinkMaxExpiration()) {
                        expiration = expirationDateAfterDays(maxExpiration);
                    } else {
                        expiration = expirationDateAfterDays(config.getLinkMaxExpiration());
                    }
                }
                showExpirationPicker(expiration);
            }
        } else if (requestCode == 10034) {
            if (resultCode == Activity.RESULT_OK) {
                String reas = data.getStringExtra("approvalInfo");
                linkInfo.applicantReas = reas;
                linkInfo.requestApproval = true;
                submitLink(linkInfo);
            }
        } else if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<AssignModel> assignModelList = (List<AssignModel>) data.getSerializableExtra("returnList");
                if (assignModelList != null) {
                    if (assignModelList.size() > 0) {
                        destineUserText.setText(String.valueOf(assignModelList.size()));
                    } else {
                        destineUserText.setText(R.string.text_add);
                    }
                    linkInfo.assignList = assignModelList;
                }
            }
        }
    }

    /**
     * Shared by the create and update requests. On 200, the returned link is opened in the menu as
     * an existing link and this screen closes. On failure, the server message is shown when there
     * is one, and the screen stays open so the user can retry.
     */
    public class ShareLinkResultCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShareLinkResultCallback() {
        }

        public void onResult(int resultCode, org.json.JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(resultCode), jsonObject}, this, changeQuickRedirect, false, 7533, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            dismissProgress();
            if (resultCode == 200) {
                ShareLinkInfo shareLinkInfo = ShareLinkInfo.fromJson(jsonObject);
                shareLinkInfo.shareFile = file;
                Intent intent = new Intent(ShareLinkActivity.this, SharelinkMenuActivity.class);
                intent.putExtra("box_intent_link_share_link_info", shareLinkInfo);
                intent.putExtra("box_intent_create_link_type", 1);
                intent.putExtra("box_intent_fileentity", file);
                intent.putExtra("box_intent_link_new_link", false);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else if (jsonObject != null) {
                String message = jsonObject.optString("message");
                if (!StringUtils.isEmpty(message)) {
                    Toast.makeText(ShareLinkActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * New links and approval-required files go to the create request, and existing links to the
     * update request. Both show progress, pass a null body on as status 0, which ends in the
     * failure branch, and report the elapsed time under separate event names.
     */
    private void submitLink(ShareLinkInfo linkInfo) {
        if (PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 7479, new Class[]{ShareLinkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        long userTime = System.currentTimeMillis() - startTime;
        final ShareLinkResultCallback callback = new ShareLinkResultCallback();
        if (newLink || file.isMustApproval) {
            showProgress();
        } else {
            showProgress();
            RequestManager.requestObject(UpdateLinkRequest.bulidRequest(linkInfo), new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject dataObjects) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), dataObjects}, this, changeQuickRedirect, false, 7519, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (dataObjects != null) {
                        callback.onResult(statusCode, dataObjects);
                    } else {
                        callback.onResult(0, null);
                    }
                    // Checks the linkInfo passed to submitLink, so the approval success toast
                    // appears only for a successful request that came from the approval result.
                    if (linkInfo.requestApproval && statusCode == 200) {
                        ContextBase.getInstance().showToastShort(R.string.initiate_approval_success);
                    }
                }
            });
            DeliveryTracker.reportDelivery("DELIVERY", file.isDir, "LINK_CONFIG_INTERVAL_UPDATE", userTime);
            return;
        }
        RequestManager.requestObject(CreateLinkRequest.buildRequest(linkInfo), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject dataObjects) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), dataObjects}, this, changeQuickRedirect, false, 7517, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (dataObjects != null) {
                    callback.onResult(statusCode, dataObjects);
                } else {
                    callback.onResult(0, null);
                }
                if (linkInfo.requestApproval && statusCode == 200) {
                    ContextBase.getInstance().showToastShort(R.string.initiate_approval_success);
                }
            }
        });
        DeliveryTracker.reportDelivery("DELIVERY", file.isDir, "LINK_CONFIG_INTERVAL_CREATE", userTime);
    }

    /**
     * Adds the days as milliseconds to now and formats the result with DateUtil.toDetailDate. The
     * multiplication is done in long, because 1825 days is 157,680,000,000 ms, far beyond the int
     * range. For example, 7 days adds 604,800,000 ms.
     */
    private String expirationDateAfterDays(long days) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(days)}, this, changeQuickRedirect, false, 7489, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long expire = System.currentTimeMillis() + days * 24L * 60L * 60L * 1000L;
        return DateUtil.toDetailDate(expire);
    }

    private void showExpirationPicker(String linkExpiration) {
        if (PatchProxy.proxy(new Object[]{linkExpiration}, this, changeQuickRedirect, false, 7490, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the first 10 characters as year-month-day separated by "-". The 4007 branch makes
        // sure this is a date and not null or "-1". The month is lowered by one because DatePicker
        // months count from 0.
        String[] linkExpirations = linkExpiration.substring(0, 10).split("-");
        View view = View.inflate(this, R.layout.date_time_dialog_link, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // Earlier days cannot be picked; the lower bound sits just before the current moment.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(Integer.parseInt(linkExpirations[0]), Integer.parseInt(linkExpirations[1]) - 1,
                Integer.parseInt(linkExpirations[2]), new DatePicker.OnDateChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                    }

                });

        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.expiration);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 7522, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Builds a year-month-day string with a two-digit month and day, for example month
                // 3 as "03". A date beyond a positive maxExpiration shows a toast and keeps the
                // dialog open.
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth()));

                int days = LinkExpireUtil.getDaysLeft(sb.toString());
                if (maxExpiration > 0 && days > maxExpiration) {
                    String maxExpirationText = LinkExpireUtil.getLinkExpirationText(ShareLinkActivity.this, maxExpiration);
                    Toast.makeText(ShareLinkActivity.this, getString(R.string.link_expiration_more_than, maxExpirationText), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The picked value has no time part, unlike the values that
                // expirationDateAfterDays produces; both are sent as they are.
                expiration = sb.toString();
                dialog.dismiss();
                updateExpirationText();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 7523, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });

        CustomDialog dialog = builder.create();
        dialog.setOwnerActivity(ShareLinkActivity.this);
        dialog.show();

    }

    /**
     * isAll is true only for everyone mode. That mode, or a needPassword rule, keeps the switch
     * visible with the field following its state. Any other mode turns the password off, empties
     * generatedPassword and hides both rows.
     */
    private void updatePasswordLayout(boolean isAll) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7495, new Class[]{Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (isAll || needPassword) {
            passwordSwitchLayout.setVisibility(View.VISIBLE);
            if (passwordSwitch.isChecked()) {
                passwordSettingsLayout.setVisibility(View.VISIBLE);
            } else {
                passwordSettingsLayout.setVisibility(View.GONE);
            }
        } else {
            passwordSwitch.setChecked(false);
            generatedPassword = "";
            passwordSwitchLayout.setVisibility(View.GONE);
            passwordSettingsLayout.setVisibility(View.GONE);
        }
    }
}
