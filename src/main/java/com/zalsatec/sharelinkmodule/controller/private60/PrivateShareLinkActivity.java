/*
 * Builds the screen that creates a private share link for one file or folder, or edits an existing
 * one, and sends it to the server. onCreate reads the file, the new-link flag and any existing
 * link from the intent. It then binds views and listeners in initViews, which ends with
 * initDefaults, and calls loadLinkSettings. That method chains two requests, the link policy and
 * then the watermark policy, and fillViews runs from the second callback. The policy values kept
 * in fields serve as caps and forced settings that fillViews, the switch listeners and the submit
 * handler all check. Submitting validates the form, copies the switch states into linkInfo, and
 * then either opens the approval menu or calls createLink.
 */
package com.zalsatec.sharelinkmodule.controller.private60;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.DateUtils;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.dialog.DialogBuilder;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.api.link.CreateLinkRequest;
import com.zalsatec.professionnetwork.request.api.link.policy.LinkPolicyRequest;
import com.zalsatec.professionnetwork.request.api.link.policy.WatermarkPolicyRequest;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.controller.publiclink.DownloadTimesActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.ReadTimeLongActivity;
import com.zalsatec.sharelinkmodule.controller.publiclink.ReadWatermarkActivity;
import com.zalsatec.sharelinkmodule.view.LinkEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The approval menu reports the approver choice back through onApprovalInfo. Only then is a link
 * that needs approval actually submitted.
 */
public class PrivateShareLinkActivity extends BaseActivity implements PrivateLinkApprovalMenu.ApprovalInfoListener {
    /**
     * Passed to each PatchProxy.proxy guard. When the guard reports isSupported, the method
     * returns at once, handing back the guard's result if the method returns a value, so the body
     * below it runs only when the guard declines.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Existing link passed in the intent. When editing, it replaces linkInfo after both policies
     * load, and fillViews checks it for a locked snapshot and for an expired age.
     */
    private PrivateShareLinkInfo historyLinkInfo;
    private FileEntity fileInfo;

    /**
     * Read from the intent and false when the extra is absent. It picks the button label, the
     * policy request variant, and whether fillViews shows linkInfo defaults or the existing link.
     */
    private boolean isNewLink;
    private boolean isLoginVerify; // 仅企业用户
    private boolean isProtected; // 强制密码
    private boolean isCheckedWatermark; // 客户端加水印
    private boolean isSnapshot;
    private boolean isApproval;
    /**
     * Both caps start at -1, meaning no cap until the policy response sets them. Later checks
     * compare against -1 or test for a positive value.
     */
    private int maxExpiration = -1; // 最大过期时间
    private int maxDownloadCount = -1; // 最大下载次数
    /**
     * Permission letters the policy allows (r, w, p). fillViews disables and clears any of the
     * download, upload or preview switches whose letter is missing here.
     */
    private String mode = "";
    /**
     * A value other than -1 forces the offline-control switch on and locks it, both in fillViews
     * and whenever download is switched back on.
     */
    private int eodId = -1;
    /**
     * Approver list from the policy response, handed to the approval menu when the user submits a
     * link that needs approval.
     */
    private JSONArray approvers;
    private JSONObject eodObject;
    /**
     * Stays true until the watermark policy answers with status 200 and overwrites it.
     */
    private boolean startWatermark = true;
    private String serverWatermarkText = "";
    private boolean eodPassword; // eod强制密码
    private String eodWatermarkContent = ""; // eod水印内容
    /**
     * Start and end text of the offline-control window in the date picker's format. An empty
     * endTime means no end and is shown as the "for ever" label.
     */
    private String startTime = ""; // 离线流控开始时间
    private String endTime = ""; // 离线流控结束时间

    private ImageView backButton;
    private TextView createLinkText;
    private LinearLayout nativeControlLayout;
    private RelativeLayout needApprovalLayout;
    private LinkEditText linkNameEdit;
    private RelativeLayout expirationLayout;
    private TextView expirationText;
    private TextView expireErrorText;
    private RelativeLayout passwordLayout;
    private TextView passwordText;
    private RelativeLayout downloadTimesLayout;
    private TextView downloadTimesText;
    private CheckSwitchButton mirrorSwitch;
    private LinearLayout watermarkLayout;
    private CheckSwitchButton watermarkSwitch;
    private RelativeLayout watermarkDetailLayout;
    private TextView watermarkText;
    private CheckSwitchButton allowPrintSwitch;
    private CheckSwitchButton oldDeleteSwitch;
    private CheckSwitchButton allowTxtRestoreSwitch;
    private CheckSwitchButton previewSwitch;
    private CheckSwitchButton uploadSwitch;
    private CheckSwitchButton downloadSwitch;
    private CheckSwitchButton staffOnlySwitch;
    private CheckSwitchButton txtOnlyReadSwitch;
    private CheckSwitchButton nativeControlSwitch;
    private LinearLayout nativeSecurityLayout;
    private RelativeLayout nativePasswordLayout;
    private TextView nativePasswordText;
    private TextView startTimeText;
    private TextView endTimeText;
    private RelativeLayout readTimesLayout;
    private RelativeLayout readTimeLongLayout;
    private TextView readTimesText;
    private TextView readTimeLongText;

    /**
     * Working copy of the link that is edited and sent to the server. For an existing link it is
     * swapped for historyLinkInfo in the watermark policy callback.
     */
    private PrivateShareLinkInfo linkInfo = new PrivateShareLinkInfo();
    private PrivateLinkApprovalMenu approvalMenu;

    private boolean eodReadOnly; // 仅查阅者只读
    private boolean eodPrint = false; // 查阅者可打印
    private boolean eodExpiredDelete = false; // 到期后删除查阅者数据
    private boolean eodFileRecovery = false; // 查阅者内容恢复
    /**
     * These three eod caps also use -1 for no cap. A value other than -1 is copied into linkInfo
     * as the default and later enforced on submit and in the date pickers.
     */
    private int eodMaxExpiration = -1; // eod最大有效天数
    private int eodMaxReadDuration = -1; // 最大查阅时长
    private int eodMaxReadTimes = -1; // 最大查阅次数

    private PreferenceStore appSettings;

    /**
     * Snapshot of one switch row, taken when download is turned off and reapplied when it is
     * turned on. detailEnabled and text are used only for the watermark row.
     */
    class ViewState {
        public boolean checked;
        public boolean enabled;
        public boolean detailEnabled;
        public String text;
    }

    /**
     * Both stay null until the first saveNativeState call, and restoreNativeState skips any that
     * is still null.
     */
    private ViewState watermarkState;
    private ViewState nativeState;

    /**
     * 页面回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5164, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code maps to one sub-screen and one linkInfo field, followed by a refresh
        // of the matching label. Only 1201 also checks the result code (1202). The others read
        // their extra for any result.
        if (requestCode == 900) {
            linkInfo.password = data.getStringExtra("box_intent_link_password_setting_password");
            updatePasswordText();
        } else if (requestCode == 1001) {
            // The download-count and read-count screens return their value under the same extra
            // key. The request code (1001 or 1002) decides which field receives it.
            linkInfo.downloadTimes = data.getIntExtra("box_intent_link_dowanload_times", -1);
            updateDownloadTimesText();
        } else if (requestCode == 1201) {
            if (resultCode == 1202) {
                linkInfo.eod.watermark_content = data.getStringExtra("box_intent_link_read_watermark");
                updateWatermarkText();
            }
        } else if (requestCode == 1300) {
            linkInfo.eod.eod_password = data.getStringExtra("box_intent_link_password_setting_password");
            updateNativePasswordText();
        } else if (requestCode == 1002) {
            linkInfo.eod.max_read_times = data.getIntExtra("box_intent_link_dowanload_times", -1);
            updateReadTimesText();
        } else if (requestCode == 1101) {
            linkInfo.eod.max_read_duration = data.getIntExtra("box_intent_link_read_time_long", -1);
            updateReadTimeLongText();
        }
    }

    /**
     * Called by the approval menu once approvers are chosen. It stores the approval text on the
     * link and submits, so for links needing approval this is the only path to createLink.
     */
    @Override
    public void onApprovalInfo(List<FileEntity> userInfoLists, String approvalData) {
        if (PatchProxy.proxy(new Object[]{userInfoLists, approvalData}, this, changeQuickRedirect, false, 5166, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        linkInfo.approveDesc = approvalData;
        createLink(linkInfo);
    }

    @Override
    public void startBottomButtonToDisplay() {

    }

    @Override
    public void finishBottomButtonDisplaying() {

    }

    /**
     * 页面回退
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back first closes an open approval menu and only leaves the screen when no menu is
        // showing.
        if (approvalMenu.isShowing()) {
            approvalMenu.toggleMenu();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5142, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_activity_common_link_private);

        // The file to share must be present, because initViews and initDefaults read
        // fileInfo.isDir and fileInfo.accessMode straight away.
        fileInfo = (FileEntity) getIntent().getSerializableExtra("FileToShare");
        isNewLink = getIntent().getBooleanExtra("box_intent_link_new_link", false);
        historyLinkInfo = (PrivateShareLinkInfo) getIntent().getSerializableExtra("box_intent_link_history_link_info");
        appSettings = PreferenceStore.getInstance();
        // initViews must run first. The network callbacks started by loadLinkSettings write into
        // the views and switches it binds.
        initViews();
        loadLinkSettings();
    }

    /**
     * Date that is expiration days ahead, counting today as day one. For example, 7 adds (7 - 1) ×
     * 86,400,000 = 518,400,000 ms to now, which gives the date six days later.
     */
    public String getExpriationYMD(int expiration) { // 获得几天后的日期
        PatchProxyResult result = PatchProxy.proxy(new Object[]{expiration}, this, changeQuickRedirect, false, 5147, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DateUtil.toDetailDate((expiration - 1) * 24 * 60 * 60000L
                + System.currentTimeMillis());
    }

    /**
     * Same count as the one-argument form, but measured from loaclTime instead of now. The date
     * picker passes the first ten characters of the link's ctime so an existing link's cap runs
     * from its creation day.
     */
    public String getExpriationYMD(int expiration, String loaclTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{expiration, loaclTime}, this, changeQuickRedirect, false, 5148, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DateUtil.toDetailDate((expiration - 1) * 24 * 60 * 60000L
                + LinkExpireUtil.getMillis(loaclTime));
    }

    /**
     * Fills the new-link defaults and trims permissions to what the user holds on the file. Each
     * allowed right appends its letter to linkInfo.mode, and each missing right disables and
     * clears its switch. For example, a plain file the user can download and preview gets "r" then
     * "p", while its upload switch is cleared and locked.
     */
    private void initDefaults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Default name is the current timestamp followed by the localized suffix. The submit
        // handler rebuilds a name the same way if the field is left empty.
        linkInfo.linkName = DateUtil.formatDateTime(System.currentTimeMillis()) + getResources().getString(R.string.link_name_end);
        startTime = DateUtil.toDetailDate(System.currentTimeMillis());
        endTime = DateUtil.toDetailDate(System.currentTimeMillis());
        // Without the download right, everything that depends on download is also shut off: the
        // watermark switch, the download-count row and offline control.
        if (PermissionFlags.canDownload(fileInfo.accessMode)) {
            linkInfo.mode = linkInfo.mode.concat("r");
        } else {
            downloadSwitch.setEnabled(false);
            downloadSwitch.setChecked(false);
            watermarkSwitch.setChecked(false);
            watermarkSwitch.setEnabled(false);
            downloadTimesLayout.setEnabled(false);
            downloadTimesText.setTextColor(getResources().getColor(R.color.link_info_disable));
            nativeControlSwitch.setChecked(false);
            nativeControlSwitch.setEnabled(false);
        }

        // Upload is offered only for folders, so a file never gets "w" even when the user may
        // upload.
        if (PermissionFlags.canUpload(fileInfo.accessMode) && fileInfo.isDir) {
            linkInfo.mode = linkInfo.mode.concat("w");
        } else {
            uploadSwitch.setEnabled(false);
            uploadSwitch.setChecked(false);
        }

        if (PermissionFlags.canPreview(fileInfo.accessMode)) {
            linkInfo.mode = linkInfo.mode.concat("p");
        } else {
            previewSwitch.setEnabled(false);
            previewSwitch.setChecked(false);
        }
        // When the offline-control feature is off in the app settings, its whole section is hidden
        // and its switch stays off.
        if (!appSettings.getOfflineControlSwitch()) {
            nativeControlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes linkInfo into the views and then applies the policy's forced settings on top, so a
     * policy value always wins over a saved one. It needs both policy responses, because it reads
     * mode, the forced flags, eodId and maxExpiration. updateWatermarkState comes last because it
     * reads the settled download and offline-control switches.
     */
    private void fillViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        linkNameEdit.setText(linkInfo.linkName);

        updateExpirationText();
        updatePasswordText();
        updateDownloadTimesText();
        mirrorSwitch.setChecked(linkInfo.isSnapshot);
        watermarkSwitch.setChecked(linkInfo.isCheckedWatermark);
        updateWatermarkText();
        // linkInfo.mode decides which permission switches start checked. The policy's mode further
        // down decides which of them stay enabled.
        if (linkInfo.mode.contains("r")) {
            downloadSwitch.setChecked(true);
        } else {
            downloadSwitch.setChecked(false);
        }
        if (linkInfo.mode.contains("w")) {
            uploadSwitch.setChecked(true);
        } else {
            uploadSwitch.setChecked(false);
        }
        if (linkInfo.mode.contains("p")) {
            previewSwitch.setChecked(true);
        } else {
            previewSwitch.setChecked(false);
        }
        staffOnlySwitch.setChecked(linkInfo.isLoginVerify);
        // The offline-control switch starts on only when the link carries an eod_id other than -1.
        nativeControlSwitch.setChecked(linkInfo.eod_id != -1);
        updateNativePasswordText();
        updateStartTime();
        updateEndTimeText();

        updateReadTimesText();
        updateReadTimeLongText();
        txtOnlyReadSwitch.setChecked(linkInfo.eod.is_read_only);
        allowPrintSwitch.setChecked(linkInfo.eod.is_print);
        oldDeleteSwitch.setChecked(linkInfo.eod.is_expired_delete);
        allowTxtRestoreSwitch.setChecked(linkInfo.eod.is_file_recovery);

        if (!mode.contains("r")) {
            downloadSwitch.setEnabled(false);
            downloadSwitch.setChecked(false);
        }

        if (!mode.contains("w")) {
            uploadSwitch.setEnabled(false);
            uploadSwitch.setChecked(false);
        }

        if (!mode.contains("p")) {
            previewSwitch.setEnabled(false);
            previewSwitch.setChecked(false);
        }

        if (isLoginVerify) { // 强制仅企业用户
            staffOnlySwitch.setChecked(true);
            staffOnlySwitch.setEnabled(false);
        }

        if (isSnapshot) { // 强制镜像保存
            mirrorSwitch.setChecked(true);
            mirrorSwitch.setEnabled(false);
        }

        if (eodReadOnly) { // 强制只可查阅
            txtOnlyReadSwitch.setChecked(true);
            txtOnlyReadSwitch.setEnabled(false);
        }
        if (eodPrint) { // 强制不能打印
            allowPrintSwitch.setChecked(false);
            allowPrintSwitch.setEnabled(false);
        }
        if (eodExpiredDelete) { // 强制到期删除
            oldDeleteSwitch.setChecked(true);
            oldDeleteSwitch.setEnabled(false);
        }
        if (eodFileRecovery) { // 强制不可恢复
            allowTxtRestoreSwitch.setChecked(false);
            allowTxtRestoreSwitch.setEnabled(false);
        }
        // When an existing link already has a snapshot, the mirror switch is locked in its current
        // state so the setting cannot change on save.
        if (historyLinkInfo != null && historyLinkInfo.isSnapshot) { // 历史链接开启镜像
            mirrorSwitch.setEnabled(false);
        }

        if (eodId != -1) { //强制开启离线流控
            nativeControlSwitch.setChecked(true);
            nativeControlSwitch.setEnabled(false);
        }

        updateWatermarkState();
        // Blocks saving when an existing link is already older than the policy cap. For example,
        // with maxExpiration 30 and a link created 30 or more days ago, the error shows and both
        // the expiration row and the save button are disabled.
        if (historyLinkInfo != null && maxExpiration > 0 && DateUtils.daysSince(linkInfo.ctime) >= maxExpiration) {
            expireErrorText.setVisibility(View.VISIBLE);
            expirationLayout.setEnabled(false);
            createLinkText.setEnabled(false);
        }
    }

    /**
     * An empty or null content shows the "none" string. The submit handler treats that exact text
     * as a missing watermark.
     */
    private void updateWatermarkText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(linkInfo.eod.watermark_content)) {
            watermarkText.setText(R.string.none);
        } else {
            watermarkText.setText(linkInfo.eod.watermark_content);
        }
    }

    /**
     * Derives the watermark row from the server switch (startWatermark), the client-forced flag
     * (preference or policy), the file type, and the download and offline-control switches. Image,
     * video or folder with download on: under a forced client watermark the row is locked on with
     * the server text, otherwise left for the user. Any other file falls to the offline-control
     * rule. The row is hidden without the feature. With offline control off, the switch is turned
     * off and locked. With it on, an empty eod content leaves the switch to the user and a
     * non-empty one locks it on.
     */
    private void updateWatermarkState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (startWatermark) { // 服务端加水印开关
            if (appSettings.getOpenDLWaterMarkState() || isCheckedWatermark) { // 客户端加水印开关
                // A watermarkable file or a folder with download on is locked on with the server
                // text, and its detail row cannot be edited.
                if ((FileTypeUtils.isWaterMarkableExtension(fileInfo.path) || fileInfo.isDir) && downloadSwitch.isChecked()) { // 图片视频加水印时
                    watermarkSwitch.setChecked(true);
                    watermarkSwitch.setEnabled(false);
                    watermarkText.setText(serverWatermarkText);
                    watermarkDetailLayout.setEnabled(false);
                } else { // 其他类型
                    if (!appSettings.getOfflineControlSwitch()) { // 不支持离线流控时
                        watermarkLayout.setVisibility(View.GONE);
                    } else {
                        //支持离线流控时
                        if (nativeControlSwitch.isChecked()) {
                            if (StringUtils.isEmpty(eodWatermarkContent) && downloadSwitch.isChecked()) { // eod无水印内容时
                                watermarkSwitch.setEnabled(true);
                            } else {
                                // With download off this branch changes nothing, so the switch
                                // keeps the state that the download listener gave it.
                                if (downloadSwitch.isChecked()) { // eod水印内容有内容时
                                    watermarkSwitch.setChecked(true);
                                    watermarkSwitch.setEnabled(false);
                                    watermarkDetailLayout.setEnabled(false);
                                    // The server text takes priority over the eod content whenever
                                    // the server sent any.
                                    if (!StringUtils.isEmpty(serverWatermarkText)) {
                                        watermarkText.setText(serverWatermarkText);
                                    } else {
                                        watermarkText.setText(eodWatermarkContent);
                                    }
                                }
                            }
                        } else {
                            watermarkSwitch.setChecked(false);
                            watermarkSwitch.setEnabled(false);
                        }
                    }
                }
            } else { // 客户端加水印关闭时，图片视频可开启水印
                // With the client watermark not forced, image, video and folder links only have
                // the switch enabled. Its checked state is left as it is.
                if ((FileTypeUtils.isWaterMarkableExtension(fileInfo.path) || fileInfo.isDir) && downloadSwitch.isChecked()) {
                    watermarkSwitch.setEnabled(true);
                } else {
                    if (!appSettings.getOfflineControlSwitch()) {
                        watermarkLayout.setVisibility(View.GONE);
                    } else {
                        if (nativeControlSwitch.isChecked()) {
                            if (StringUtils.isEmpty(eodWatermarkContent) && downloadSwitch.isChecked()) {
                                watermarkSwitch.setEnabled(true);
                            } else {
                                if (downloadSwitch.isChecked()) {
                                    watermarkSwitch.setChecked(true);
                                    watermarkSwitch.setEnabled(false);
                                    watermarkDetailLayout.setEnabled(false);
                                    if (!StringUtils.isEmpty(serverWatermarkText)) {
                                        watermarkText.setText(serverWatermarkText);
                                    } else {
                                        watermarkText.setText(eodWatermarkContent);
                                    }
                                }
                            }
                        } else {
                            watermarkSwitch.setChecked(false);
                            watermarkSwitch.setEnabled(false);
                        }
                    }
                }
            }
        } else {
            // With the server watermark off, only the eod content can fill the locked row, and the
            // server text is never shown.
            if (appSettings.getOfflineControlSwitch()) {
                if (nativeControlSwitch.isChecked()) {
                    if (StringUtils.isEmpty(eodWatermarkContent) && downloadSwitch.isChecked()) {
                        watermarkSwitch.setEnabled(true);
                    } else {
                        if (downloadSwitch.isChecked()) {
                            watermarkSwitch.setChecked(true);
                            watermarkSwitch.setEnabled(false);
                            watermarkDetailLayout.setEnabled(false);
                            watermarkText.setText(eodWatermarkContent);
                        }
                    }
                } else {
                    watermarkSwitch.setChecked(false);
                    watermarkSwitch.setEnabled(false);
                }
            } else {
                watermarkLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the link policy request first and, from inside its callback, the watermark policy
     * request, so the second always starts after the first answers. fillViews runs only after both
     * have answered.
     */
    private void loadLinkSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinkPolicyRequest getPermissionRequest = new LinkPolicyRequest(fileInfo.neid, fileInfo.nsid, isNewLink, new LinkPolicyRequest.Callback() {
            @Override
            public void onResult(int statusCode, JSONObject body) {
                if (PatchProxy.proxy(new Object[]{statusCode, body}, this, changeQuickRedirect, false, 5192, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A status other than 200 leaves every policy field at its starting value, and the
                // watermark request is still sent.
                if (statusCode == 200) {
                    // org.json's opt methods return "", false or 0 for missing keys, not the -1
                    // the int fields start with.
                    mode = body.optString("mode");
                    isLoginVerify = body.optBoolean("is_login_verify");
                    isSnapshot = body.optBoolean("is_snapshot");
                    isProtected = body.optBoolean("is_protected");
                    isCheckedWatermark = body.optBoolean("is_checked_watermark");
                    isApproval = body.optBoolean("is_approval");
                    maxExpiration = body.optInt("max_expiration");
                    maxDownloadCount = body.optInt("max_download_count");
                    eodId = body.optInt("eod_id");
                    approvers = body.optJSONArray("approvers");
                    eodObject = body.optJSONObject("eod");
                    if (eodObject != null) {
                        eodReadOnly = eodObject.optBoolean("is_read_only");
                        eodPrint = eodObject.optBoolean("is_print");
                        eodExpiredDelete = eodObject.optBoolean("is_expired_delete");
                        eodFileRecovery = eodObject.optBoolean("is_file_recovery");
                        // Checking isNull keeps the default empty text when the server sends a
                        // JSON null, instead of reading the null as text.
                        if (!eodObject.isNull("watermark_content")) {
                            eodWatermarkContent = eodObject.optString("watermark_content");
                        }
                        eodPassword = eodObject.optBoolean("eod_password");
                        eodMaxExpiration = eodObject.optInt("max_expiration");
                        eodMaxReadDuration = eodObject.optInt("max_read_duration");
                        eodMaxReadTimes = eodObject.optInt("max_read_times");
                        // Server caps double as defaults. The read limits are copied into
                        // linkInfo, and the end of the offline window moves to the cap day. For
                        // example, a cap of 7 gives a date six days from today.
                        if (eodMaxReadDuration != -1) {
                            linkInfo.eod.max_read_duration = eodMaxReadDuration;
                        }
                        if (eodMaxReadTimes != -1) {
                            linkInfo.eod.max_read_times = eodMaxReadTimes;
                        }
                        if (eodMaxExpiration != -1) {
                            endTime = getExpriationYMD(eodMaxExpiration);
                        }
                    }
                    if (isApproval) {
                        needApprovalLayout.setVisibility(View.VISIBLE);
                    } else {
                        needApprovalLayout.setVisibility(View.GONE);
                    }
                    if (maxExpiration != -1) {
                        linkInfo.expiration = getExpriationYMD(maxExpiration);
                    }
                    if (maxDownloadCount != -1) {
                        linkInfo.downloadTimes = maxDownloadCount;
                    }
                    // A forced password gets random letters now, so the link is never sent without
                    // one.
                    if (isProtected) {
                        linkInfo.password = StringUtils.randomLetters();
                    }

                    // A forced offline password reuses the link password when one exists and
                    // otherwise gets its own random letters. That is why it runs after the link
                    // password step just above.
                    if (eodPassword) {
                        if (StringUtils.isEmpty(linkInfo.password)) {
                            linkInfo.eod.eod_password = StringUtils.randomLetters();
                        } else {
                            linkInfo.eod.eod_password = linkInfo.password;
                        }
                    }
                }
                // 加载是否水印信息
                WatermarkPolicyRequest request = new WatermarkPolicyRequest(new WatermarkPolicyRequest.Callback() {
                    @Override
                    public void onResult(int statusCode, JSONObject body) {
                        if (PatchProxy.proxy(new Object[]{statusCode, body}, this, changeQuickRedirect, false, 5193, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (statusCode == 200) {
                            startWatermark = body.optBoolean("startWatermark");
                            serverWatermarkText = body.optString("text");
                        }

                        // Editing throws away the defaults set from the policy and uses the
                        // existing link as given. Only its offline window is copied to startTime
                        // and endTime, and only when it has an eod_id.
                        if (!isNewLink) {
                            linkInfo = historyLinkInfo;
                            if (linkInfo.eod_id != -1) {
                                startTime = linkInfo.eod.read_start_time;
                                endTime = linkInfo.eod.read_end_time;
                            }
                            fillViews();
                        } else {
                            fillViews();
                        }
                    }
                });
                NetworkClient.execute(request);
            }
        });
        NetworkClient.execute(getPermissionRequest);
    }

    /**
     * Builds the permission string from the three switches, always in r, w, p order. All eight
     * combinations are covered. For example, download on, upload off and preview on gives "rp",
     * and all off gives "".
     */
    private String getPermissionMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5151, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (previewSwitch.isChecked() && uploadSwitch.isChecked() && downloadSwitch.isChecked()) {
            return "rwp";
        } else if (uploadSwitch.isChecked() && downloadSwitch.isChecked()) {
            return "rw";
        } else if (previewSwitch.isChecked() && uploadSwitch.isChecked()) {
            return "wp";
        } else if (previewSwitch.isChecked() && downloadSwitch.isChecked()) {
            return "rp";
        } else if (downloadSwitch.isChecked()) {
            return "r";
        } else if (uploadSwitch.isChecked()) {
            return "w";
        } else if (previewSwitch.isChecked()) {
            return "p";
        } else {
            return "";
        }
    }

    /**
     * Binds views and attaches all listeners before any policy data arrives. Listeners that read
     * policy fields therefore see the starting values (-1, true, "") until the responses land.
     * initDefaults runs at the end because it needs every switch bound.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);

        TextView titleText = (TextView) findViewById(R.id.activity_title);
        titleText.setText(R.string.link_title);

        needApprovalLayout = (RelativeLayout) findViewById(R.id.rel_link_need_approval);
        linkNameEdit = (LinkEditText) findViewById(R.id.et_link_name);
        expirationLayout = (RelativeLayout) findViewById(R.id.rel_expiration);
        expirationText = (TextView) findViewById(R.id.tv_expiration);
        expireErrorText = (TextView) findViewById(R.id.tv_expire_error);

        passwordLayout = (RelativeLayout) findViewById(R.id.rel_password);
        passwordText = (TextView) findViewById(R.id.tv_password);
        downloadTimesLayout = (RelativeLayout) findViewById(R.id.rel_download_times);
        downloadTimesText = (TextView) findViewById(R.id.tv_download_times);

        mirrorSwitch = (CheckSwitchButton) findViewById(R.id.csb_mirror_ver);

        watermarkLayout = (LinearLayout) findViewById(R.id.ll_watermark);
        watermarkSwitch = (CheckSwitchButton) findViewById(R.id.csb_add_watermark);
        watermarkDetailLayout = (RelativeLayout) findViewById(R.id.rel_watermark_detail);
        TextView watermarkHintText = (TextView) findViewById(R.id.tv_watermark_hint);
        watermarkText = (TextView) findViewById(R.id.tv_watermark);
        // Turning the watermark on reveals its detail row. When the server watermark is active,
        // the server text is shown and the row is locked so it cannot be edited.
        watermarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5177, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    watermarkDetailLayout.setVisibility(View.VISIBLE);
                    if (startWatermark) {
                        watermarkText.setText(serverWatermarkText);
                        watermarkDetailLayout.setEnabled(false);
                    }
                } else {
                    watermarkDetailLayout.setVisibility(View.GONE);
                }
            }
        });
        watermarkDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5190, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The watermark editor starts from the current label text, and its result returns
                // under request code 1201.
                Intent intent = new Intent(PrivateShareLinkActivity.this, ReadWatermarkActivity.class);
                intent.putExtra("box_intent_link_read_watermark", watermarkText.getText().toString());
                startActivityForResult(intent, 1201);
            }
        });

        previewSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_preview);
        uploadSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_upload);


        downloadSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_download);
        // Download controls every download-dependent row. Turning it off saves the offline and
        // watermark state and then shuts them off. Turning it on re-enables them and reapplies the
        // forced eod switch.
        downloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5194, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    downloadTimesLayout.setEnabled(true);
                    downloadTimesText.setVisibility(View.VISIBLE);
                    nativeControlSwitch.setEnabled(true);
                    if (eodId != -1) {
                        nativeControlSwitch.setChecked(true);
                        nativeControlSwitch.setEnabled(false);
                    }
                    updateWatermarkState();
                    // Runs after updateWatermarkState, so a saved snapshot overwrites whatever the
                    // state rules just set. Before the first save there is no snapshot, and the
                    // rule result stands.
                    restoreNativeState(); // 自定义下载权限check开启，恢复离线流控的状态
                } else {
                    // Must run before the switches below are cleared, or the snapshot would only
                    // record the disabled state.
                    saveNativeState(); // 自定义下载权限check关闭，保存离线流控的状态
                    watermarkSwitch.setChecked(false);
                    watermarkSwitch.setEnabled(false);
                    downloadTimesLayout.setEnabled(false);
                    downloadTimesText.setVisibility(View.GONE);
                    nativeControlSwitch.setChecked(false);
                    nativeControlSwitch.setEnabled(false);
                }

            }
        });
        TextView mirrorDetailText = (TextView) findViewById(R.id.tv_mirror_detail);

        // Mirror and upload exclude each other. Turning one on clears the other, and because the
        // clear only takes the other listener into its empty off branch, the two listeners do not
        // loop.
        mirrorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5195, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    // 开启了镜像，若上传开启了，应该关闭，若已关闭，则不变
                    if (uploadSwitch.isChecked()) {
                        uploadSwitch.setChecked(false);
                    }
                }
            }
        });
        uploadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5196, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    // 上传开启时，若镜像开启，关闭镜像，否则不变
                    if (mirrorSwitch.isChecked()) {
                        mirrorSwitch.setChecked(false);
                    }
                }
            }
        });
        staffOnlySwitch = (CheckSwitchButton) findViewById(R.id.csb_staff_only);
        createLinkText = (TextView) findViewById(R.id.tv_create_link);
        if (isNewLink) {
            createLinkText.setText(R.string.link_create_link);
        } else {
            createLinkText.setText(R.string.link_save_link);
        }

        // The expiration picker offers "for ever" (unless a policy cap hides it) and applies the
        // policy's expiration cap when OK is pressed.
        expirationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5197, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showDateTimePicker(R.string.expiration, true, true, new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5198, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        linkInfo.expiration = date;
                        updateExpirationText();
                    }
                });
            }
        });

        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5199, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(PrivateShareLinkActivity.this, PasswordSettingActivity.class);
                // The password screen gets the forced flag so it can refuse an empty password, and
                // its result returns under request code 900.
                intent.putExtra("box_intent_link_password_setting_isforcepassword", isProtected);
                intent.putExtra("box_intent_link_password_setting_password", linkInfo.password);
                startActivityForResult(intent, 900);
            }
        });

        downloadTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5200, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Type 0 marks a download limit for the shared count screen. The policy cap
                // travels with it, and the result returns under 1001.
                Intent intent = new Intent(PrivateShareLinkActivity.this, DownloadTimesActivity.class);
                intent.putExtra("box_intent_link_dowanload_times", linkInfo.downloadTimes);
                intent.putExtra("box_intent_link_max_download_times", maxDownloadCount);
                intent.putExtra("box_intent_link_dowanload_times_type", 0);
                startActivityForResult(intent, 1001);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5201, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        //离线流控
        nativeControlSwitch = (CheckSwitchButton) findViewById(R.id.csb_native_control);

        nativeSecurityLayout = (LinearLayout) findViewById(R.id.ll_native_security_control);
        RelativeLayout nativeControlHintLayout = (RelativeLayout) findViewById(R.id.rel_native_control);
        // Turning offline control on shows its section and applies the eod watermark rule. When
        // the server watermark is active, image, video and folder links are left alone. Turning it
        // off hides the section and returns the watermark to the global policy, which shuts it off
        // and locks it for other file types when the offline feature is enabled.
        nativeControlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5178, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    nativeSecurityLayout.setVisibility(View.VISIBLE);
                    if (startWatermark) {
                        if (appSettings.getOpenDLWaterMarkState() || isCheckedWatermark) { // 客户端水印开关
                            // Image, video and folder watermarks are governed by the server switch
                            // and the download rules, so enabling offline control leaves them
                            // untouched.
                            if ((FileTypeUtils.isWaterMarkableExtension(fileInfo.path) || fileInfo.isDir)) { // 图片视频加水印时
                                // 图片视频时不处理
                            } else {
                                if (StringUtils.isEmpty(eodWatermarkContent)) {
                                    watermarkSwitch.setEnabled(true);
                                } else {
                                    watermarkSwitch.setChecked(true);
                                    watermarkSwitch.setEnabled(false);
                                    watermarkDetailLayout.setEnabled(false);
                                    if (!StringUtils.isEmpty(serverWatermarkText)) {
                                        watermarkText.setText(serverWatermarkText);
                                    } else {
                                        watermarkText.setText(eodWatermarkContent);
                                    }
                                }
                            }
                        } else {
                            if (!FileTypeUtils.isWaterMarkableExtension(fileInfo.path) && !fileInfo.isDir) { // 非图片视频时
                                if (StringUtils.isEmpty(eodWatermarkContent)) {
                                    watermarkSwitch.setEnabled(true);
                                } else {
                                    watermarkSwitch.setChecked(true);
                                    watermarkSwitch.setEnabled(false);
                                    watermarkDetailLayout.setEnabled(false);
                                    if (!StringUtils.isEmpty(serverWatermarkText)) {
                                        watermarkText.setText(serverWatermarkText);
                                    } else {
                                        watermarkText.setText(eodWatermarkContent);
                                    }
                                }
                            }
                        }
                    } else {
                        if (StringUtils.isEmpty(eodWatermarkContent)) {
                            watermarkSwitch.setEnabled(true);
                        } else {
                            watermarkSwitch.setChecked(true);
                            watermarkSwitch.setEnabled(false);
                            watermarkDetailLayout.setEnabled(false);
                            watermarkText.setText(eodWatermarkContent);
                        }
                    }
                } else {
                    nativeSecurityLayout.setVisibility(View.GONE);
                    // 关闭时水印应为全局水印策略
                    if (startWatermark) { // 服务端加水印开关
                        if ((FileTypeUtils.isWaterMarkableExtension(fileInfo.path) || fileInfo.isDir)) { // 图片视频加水印时
                            // 服务端加水印打开，图片视频加水印，水印可用，不能取消
                        } else {
                            // 非图片视频，不可加水印。
                            if (appSettings.getOfflineControlSwitch()) {
                                // 离线流控开关打开
                                // 不可加水印
                                watermarkSwitch.setChecked(false);
                                watermarkSwitch.setEnabled(false);
                            }
                        }
                    } else {
                        if (appSettings.getOfflineControlSwitch()) {
                            watermarkSwitch.setChecked(false);
                            watermarkSwitch.setEnabled(false);
                        }
                    }
                }
            }
        });
        nativePasswordLayout = (RelativeLayout) findViewById(R.id.rel_native_password);
        nativePasswordText = (TextView) findViewById(R.id.tv_native_password);
        // The offline password screen gets the link password as a default and the forced flag, and
        // its result returns under 1300.
        nativePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5179, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(PrivateShareLinkActivity.this, PasswordSettingActivity.class);
                intent.putExtra("box_intent_link_password_setting_isforcepassword", eodPassword);
                intent.putExtra("box_intent_link_password_setting_password_defult", linkInfo.password);
                intent.putExtra("box_intent_link_password_setting_password", linkInfo.eod.eod_password);
                intent.putExtra("box_intent_link_password_setting_password_native", true);
                startActivityForResult(intent, 1300);
            }
        });
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        // Start picker without a "for ever" option. It rejects a start after the current end and a
        // window wider than the eod cap. For example, with a cap of 7 and the end seven days after
        // the chosen start, the seven-day span is accepted. With the end eight days after, it is
        // refused.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5180, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showDateTimePicker(R.string.link_native_control_start_time, false, false, new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5181, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (DateUtils.daysBetween(date, endTime) < 0) {
                            Toast.makeText(PrivateShareLinkActivity.this, R.string.link_text_end_more_start, Toast.LENGTH_SHORT).show();
                        } else {
                            if (eodMaxExpiration != -1 && DateUtils.daysBetween(date, endTime) > eodMaxExpiration) {
                                Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.link_text_more_max_expiration, eodMaxExpiration), Toast.LENGTH_SHORT).show();
                            } else {
                                startTime = date;
                                updateStartTime();
                            }

                        }
                    }
                });
            }
        });
        // End picker. "-1" means no end and is accepted only when there is no eod cap, in which
        // case it is stored as an empty endTime. A dated end must not come before the start and
        // must lie under the cap. For example, with a cap of 7, an end six days after the start is
        // accepted and seven days after is refused.
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5182, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showDateTimePicker(R.string.link_native_control_end_time, true, false, new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5183, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if ("-1".equals(date) || DateUtils.daysBetween(startTime, date) >= 0) {
                            if (eodMaxExpiration == -1 || (DateUtils.daysBetween(startTime, date) < eodMaxExpiration && !"-1".equals(date))) {
                                if ("-1".equals(date)) {
                                    endTime = "";
                                } else {
                                    endTime = date;
                                }
                                updateEndTimeText();
                            } else {
                                Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.link_text_more_max_expiration, eodMaxExpiration), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PrivateShareLinkActivity.this, R.string.link_text_end_more_start, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        readTimesLayout = (RelativeLayout) findViewById(R.id.rel_read_times);
        readTimesText = (TextView) findViewById(R.id.tv_read_times);
        readTimeLongLayout = (RelativeLayout) findViewById(R.id.rel_read_time_long);
        readTimeLongText = (TextView) findViewById(R.id.tv_read_time_long);
        readTimesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5184, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The read-count screen reuses the download-count activity with type 1, the eod
                // read cap, and request code 1002.
                Intent intent = new Intent(PrivateShareLinkActivity.this, DownloadTimesActivity.class);
                intent.putExtra("box_intent_link_dowanload_times", linkInfo.eod.max_read_times);
                intent.putExtra("box_intent_link_max_download_times", eodMaxReadTimes);
                intent.putExtra("box_intent_link_dowanload_times_type", 1);
                startActivityForResult(intent, 1002);
            }
        });

        readTimeLongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5185, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(PrivateShareLinkActivity.this, ReadTimeLongActivity.class);
                // The duration travels as an int extra, together with the eod duration cap. The
                // result returns under 1101.
                intent.putExtra("box_intent_link_read_time_long", (int) linkInfo.eod.max_read_duration);
                intent.putExtra("box_intent_link_max_download_times", eodMaxReadDuration);
                startActivityForResult(intent, 1101);
            }
        });
        // Submit runs its checks in order and stops at the first failure with a toast. The checks
        // are download, read-count and read-duration caps, then a watermark text, then the
        // expiration cap, then the offline window cap. Only after all pass does it send the link
        // or open the approval menu.
        createLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5186, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 判断下载次数、查阅次数和查阅时长的上限
                if (maxDownloadCount != -1 && linkInfo.downloadTimes > maxDownloadCount) {
                    Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.text_link_download_time_top, maxDownloadCount), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (eodMaxReadTimes != -1 && linkInfo.eod.max_read_times > eodMaxReadTimes) {
                    Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.text_link_read_time_top, eodMaxReadTimes), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (eodMaxReadDuration != -1 && linkInfo.eod.max_read_duration > eodMaxReadDuration) {
                    Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.text_link_read_duration_top, eodMaxReadDuration), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A checked watermark whose label still shows the "none" string or is empty counts
                // as having no watermark text.
                String watermark = watermarkText.getText().toString();
                if (watermarkSwitch.isChecked()
                        && (getResources().getString(R.string.none).equals(watermark) || StringUtils.isEmpty(watermark))) {
                    Toast.makeText(PrivateShareLinkActivity.this, R.string.link_text_input_watermark, Toast.LENGTH_SHORT).show();
                    return;
                }
                linkInfo.shareFile = fileInfo;
                linkInfo.neid = fileInfo.neid;
                linkInfo.nsid = fileInfo.nsid;
                // The permission string is rebuilt from the switches at submit time, so the
                // letters in linkInfo.mode from initDefaults are replaced here.
                linkInfo.mode = getPermissionMode();
                String name = linkNameEdit.getText();
                if (StringUtils.isEmpty(name)) {
                    // An empty name is filled with a timestamp plus a suffix, and offline-control
                    // links get their own suffix.
                    if (nativeControlSwitch.isChecked()) {
                        name = DateUtil.formatDateTime(System.currentTimeMillis()) + getResources().getString(R.string.link_name_end_security);
                    } else {
                        name = DateUtil.formatDateTime(System.currentTimeMillis()) + getResources().getString(R.string.link_name_end);
                    }
                }
                linkInfo.linkName = name;
                // An empty expiration becomes "-1", the same value the picker's "for ever" option
                // sends.
                if (StringUtils.isEmpty(linkInfo.expiration)) {
                    linkInfo.expiration = "-1";
                }

                // With a positive cap, "for ever" is always refused, and so is any date whose
                // remaining days reach the cap.
                if (maxExpiration > 0 && ("-1".equals(linkInfo.expiration) || LinkExpireUtil.getDaysLeft(linkInfo.expiration) >= maxExpiration)) {
                    Toast.makeText(PrivateShareLinkActivity.this, R.string.link_out_expire, Toast.LENGTH_SHORT).show();
                    return;
                }

                linkInfo.isSnapshot = mirrorSwitch.isChecked();
                linkInfo.isLoginVerify = staffOnlySwitch.isChecked();
                linkInfo.isApproval = isApproval;
                // A policy-forced watermark is sent as on no matter how the switch is set.
                if (isCheckedWatermark) {
                    linkInfo.isCheckedWatermark = true;
                } else {
                    linkInfo.isCheckedWatermark = watermarkSwitch.isChecked();
                }
                if (nativeControlSwitch.isChecked()) {
                    linkInfo.isOpenNativeControl = true;
                    // Both ends take the picker's date text with a midnight time added. The "for
                    // ever" label becomes an empty end time.
                    linkInfo.eod.read_start_time = startTimeText.getText().toString() + " 00:00:00";
                    // This local endTime hides the field of the same name. The cap check below
                    // compares the raw label text without the added time.
                    String endTime = endTimeText.getText().toString();
                    if (endTime.equals(getResources().getString(R.string.for_ever))) {
                        linkInfo.eod.read_end_time = "";
                    } else {
                        linkInfo.eod.read_end_time = endTime + " 00:00:00";
                    }
                    // With a positive eod cap, an open end is refused, and so is a window longer
                    // than the cap in days.
                    if (eodMaxExpiration > 0 && (StringUtils.isEmpty(linkInfo.eod.read_end_time) || DateUtils.daysBetween(startTimeText.getText().toString(), endTime) > eodMaxExpiration)) {
                        Toast.makeText(PrivateShareLinkActivity.this, getString(R.string.link_text_more_max_expiration, eodMaxExpiration), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    linkInfo.eod.is_read_only = txtOnlyReadSwitch.isChecked();
                    linkInfo.eod.is_print = allowPrintSwitch.isChecked();
                    linkInfo.eod.is_expired_delete = oldDeleteSwitch.isChecked();
                    linkInfo.eod.is_file_recovery = allowTxtRestoreSwitch.isChecked();
                    // Watermark content is sent only inside the offline-control data. Switching
                    // the watermark off sends null.
                    if (watermarkSwitch.isChecked()) {
                        linkInfo.eod.watermark_content = watermarkText.getText().toString();
                    } else {
                        linkInfo.eod.watermark_content = null;
                    }
                } else {
                    linkInfo.isOpenNativeControl = false;
                }

                // Links that need approval go out only after the menu calls onApprovalInfo. All
                // others are created at once.
                if (isApproval) {
                    approvalMenu.setApprovalUsrsInfo(approvers);
                    approvalMenu.toggleMenu();
                } else {
                    createLink(linkInfo);
                }
            }
        });

        txtOnlyReadSwitch = (CheckSwitchButton) findViewById(R.id.csb_txt_only_read);
        allowPrintSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_print);
        oldDeleteSwitch = (CheckSwitchButton) findViewById(R.id.csb_old_delete);
        allowTxtRestoreSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_txt_restore);
        nativeControlLayout = (LinearLayout) findViewById(R.id.ll_native_control);

        approvalMenu = (PrivateLinkApprovalMenu) findViewById(R.id.linkApprovalMenu);
        approvalMenu.setOnApprovalInfoListener(this);

        // Folders have no download-count row, and initDefaults still adjusts it along with the
        // download switch.
        if (fileInfo.isDir) { // 文件夹下隐藏下载次数
            downloadTimesLayout.setVisibility(View.GONE);
        }

        initDefaults();
    }

    /**
     * Records the watermark row (checked, enabled, detail row enabled, text) and the offline
     * switch (checked, enabled) so turning download back on can restore them. Each call replaces
     * the earlier snapshot.
     */
    private void saveNativeState() { // 保存离线流控配置的详情
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        watermarkState = new ViewState();
        watermarkState.checked = watermarkSwitch.isChecked();
        watermarkState.enabled = watermarkSwitch.isEnabled();
        watermarkState.detailEnabled = watermarkDetailLayout.isEnabled();
        watermarkState.text = watermarkText.getText().toString();


        nativeState = new ViewState();
        nativeState.checked = nativeControlSwitch.isChecked();
        nativeState.enabled = nativeControlSwitch.isEnabled();

    }

    /**
     * Reapplies the last snapshot. Either part is skipped if it was never saved.
     */
    private void restoreNativeState() { // 恢复离线流控配置的详情
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (watermarkState != null) {
            watermarkSwitch.setChecked(watermarkState.checked);
            watermarkSwitch.setEnabled(watermarkState.enabled);
            watermarkDetailLayout.setEnabled(watermarkState.detailEnabled);
            watermarkText.setText(watermarkState.text);
        }
        if (nativeState != null) {
            nativeControlSwitch.setChecked(nativeState.checked);
            nativeControlSwitch.setEnabled(nativeState.enabled);
        }
    }

    /**
     * Receives the picked day as year-month-day text with a two-digit month and day, or "-1" when
     * "for ever" is chosen.
     */
    interface DateSelectListener {
        void onDateSelected(String date);
    }

    private void updatePasswordText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty password shows the "none" string rather than a blank label.
        if (!StringUtils.isEmpty(linkInfo.password)) {
            passwordText.setText(linkInfo.password);
        } else {
            passwordText.setText(R.string.none);
        }
    }

    private void updateNativePasswordText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(linkInfo.eod.eod_password)) {
            nativePasswordText.setText(linkInfo.eod.eod_password);
        } else {
            nativePasswordText.setText(R.string.none);
        }
    }

    private void updateExpirationText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!"-1".equals(linkInfo.expiration)) {
            expirationText.setText(LinkExpireUtil.getExpireText(linkInfo.expiration, this));
        } else {
            expirationText.setText(R.string.for_ever);
        }
    }

    private void updateDownloadTimesText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // -1 means no limit and shows the no-limit text. Any other count is shown as a number. The
        // two read-limit labels below follow the same rule.
        if (linkInfo.downloadTimes == -1) {
            downloadTimesText.setText(R.string.link_download_time_no_limit);
        } else {
            downloadTimesText.setText(linkInfo.downloadTimes + "");
        }
    }

    private void updateStartTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty start falls back to today's date shown in the label, while the startTime field
        // itself stays empty.
        if (!StringUtils.isEmpty(startTime)) {
            startTimeText.setText(startTime);
        } else {
            startTimeText.setText(DateUtil.toDetailDate(System.currentTimeMillis()));
        }
    }

    private void updateEndTimeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty end means no end and shows the "for ever" label. The submit handler turns that
        // label back into an empty end time.
        if (!StringUtils.isEmpty(endTime)) {
            endTimeText.setText(endTime);
        } else {
            endTimeText.setText(R.string.for_ever);
        }
    }

    private void updateReadTimesText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (linkInfo.eod.max_read_times == -1) {
            readTimesText.setText(R.string.link_download_time_no_limit);
        } else {
            readTimesText.setText(linkInfo.eod.max_read_times + "");
        }
    }

    private void updateReadTimeLongText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (linkInfo.eod.max_read_duration == -1) {
            readTimeLongText.setText(R.string.link_download_time_no_limit);
        } else {
            readTimeLongText.setText(linkInfo.eod.max_read_duration + "");
        }
    }

    /**
     * Shows a date dialog and passes the chosen day to listener. The "for ever" entry is shown
     * only when showForever is true and no cap applies (maxExpiration for the expiration picker,
     * eodMaxExpiration for the offline pickers). With isExpiration and a cap, OK refuses dates
     * past the cap day.
     */
    private void showDateTimePicker(int titleStringId, boolean showForever, boolean isExpiration, final DateSelectListener listener) {
        if (PatchProxy.proxy(new Object[]{titleStringId, showForever ? (byte) 1 : (byte) 0, isExpiration ? (byte) 1 : (byte) 0, listener}, this, changeQuickRedirect, false, 5146, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, DateSelectListener.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = View.inflate(PrivateShareLinkActivity.this, R.layout.date_time_dialog_link, null);
        TextView foreverText = (TextView) view.findViewById(R.id.for_ever);
        // The entry is first made visible, and the three checks below decide its final visibility.
        foreverText.setVisibility(View.VISIBLE);
        View seperatorView = view.findViewById(R.id.seperator);
        seperatorView.setVisibility(View.VISIBLE);
        if (showForever) {
            foreverText.setVisibility(View.VISIBLE);
        } else {
            foreverText.setVisibility(View.GONE);
        }
        if (maxExpiration != -1 && isExpiration) {
            foreverText.setVisibility(View.GONE);
        }
        if (eodMaxExpiration != -1 && !isExpiration) {
            foreverText.setVisibility(View.GONE);
        }
        final DatePicker datePicker = (DatePicker) view
                .findViewById(R.id.date_picker);
        // Setting the minimum five seconds in the past keeps today selectable while blocking
        // earlier days.
        datePicker.setMinDate(System.currentTimeMillis() - 5000L);
        DialogBuilder dialogBuilder = new DialogBuilder(this);

        dialogBuilder.setTitle(titleStringId);

        dialogBuilder.setView(view);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5187, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // DatePicker months start at 0, so 1 is added. Month index 0 becomes "01".
                String date = String.format("%d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                if (maxExpiration != -1 && isExpiration) {
                    String lastTime;
                    // A new link's cap runs from today. An existing link's cap runs from its
                    // creation day, the first ten characters of ctime.
                    if (StringUtils.isEmpty(linkInfo.ctime)) {
                        lastTime = getExpriationYMD(maxExpiration);
                    } else {
                        lastTime = getExpriationYMD(maxExpiration, linkInfo.ctime.substring(0, 10));
                    }

                    // The two days are compared as text, so the check depends on both sharing one
                    // zero-padded year-month-day layout. A day after the cap shows a toast and
                    // leaves the dialog open.
                    if (showForever && lastTime.compareTo(date) < 0) {
                        if (StringUtils.isEmpty(linkInfo.ctime)) {
                            Toast.makeText(PrivateShareLinkActivity.this,
                                    getString(R.string.link_expiration_more_than, maxExpiration + ""),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PrivateShareLinkActivity.this,
                                    getString(R.string.link_expiration_more_than_old), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog.dismiss();
                        listener.onDateSelected(date);
                    }
                } else {
                    dialog.dismiss();
                    listener.onDateSelected(date);
                }
            }
        });

        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5188, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });

        CustomDialog dialog = dialogBuilder.create();
        dialog.setOwnerActivity(this);
        dialog.show();

        TextView foreverView = (TextView) view.findViewById(R.id.for_ever);

        // "For ever" bypasses the cap check in the OK handler. The submit handler later refuses
        // "-1" whenever a positive cap exists.
        foreverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5189, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                listener.onDateSelected("-1");
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the link and shows a progress indicator until the reply arrives. On status 200 it
     * opens the link menu screen with the created link and closes this screen. On any other status
     * it shows the server's message when there is one.
     */
    private void createLink(final PrivateShareLinkInfo linkInfo) {
        if (PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 5149, new Class[]{PrivateShareLinkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        CreateLinkRequest request = new CreateLinkRequest(linkInfo, new CreateLinkRequest.Callback() {
            @Override
            public void onResult(int statusCode, JSONObject body) {
                if (PatchProxy.proxy(new Object[]{statusCode, body}, this, changeQuickRedirect, false, 5191, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Progress is dismissed before the status is checked, so it disappears on failure
                // too.
                dismissProgress();
                if (statusCode == 200) {
                    PrivateShareLinkInfo info = PrivateShareLinkInfo.fromJson(body);
                    // The file being shared is attached to the parsed link before it goes to the
                    // menu screen.
                    info.shareFile = fileInfo;
                    Intent intent = new Intent(PrivateShareLinkActivity.this, PrivateSharelinkMenuActivity.class);
                    intent.putExtra(
                            "box_intent_link_share_link_info", info);
                    startActivity(intent);
                    // Passing zero for both animations makes the switch to the menu screen happen
                    // without a transition.
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    // A null body or an empty message leaves the screen as it is with no toast, so
                    // the user can submit again.
                    if (body != null) {
                        String message = body.optString("message");
                        if (!StringUtils.isEmpty(message)) {
                            Toast.makeText(PrivateShareLinkActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        showProgress();
        NetworkClient.execute(request);
    }
}
