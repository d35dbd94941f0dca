/*
 * Runs the screen where a user creates a new secure share link for a file or edits an existing
 * one. onCreate reads the file, the new-or-existing flag, any saved link and any approval entry
 * from the intent. It binds the widgets, then loadLinkSettings fetches the saved security settings
 * and the delivery rule; the rule callback calls refreshViews, which pushes the state fields into
 * the widgets. Sub-screens started for a result report the user's choices through
 * onActivityResult. The share button copies widget state into linkInfo and either asks for
 * approval first or calls saveLink, whose create or update response is handled by
 * LinkResultHandler.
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

import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.approvalmodule.controller.InitiateApprovalActivity;
import com.zalsatec.baseapi.request.CreateLinkRequest;
import com.zalsatec.baseapi.request.DeliveryManagementRuleRequest;
import com.zalsatec.baseapi.request.SecurityInfoRequest;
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
import com.zalsatec.constants.ApiParams;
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
import org.json.JSONObject;

public class ShareSecurityLinkActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, a registered patch has handled the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout abnormalInfoLayout;
    private TextView abnormalInfoText;
    private CheckSwitchButton allowPreviewSwitch;
    /**
     * Preview choice pushed into allowPreviewSwitch by refreshViews. It is set by initLinkName for
     * new links and by loadLinkSettings for saved ones.
     */
    private boolean allowPreview = false;
    private CheckSwitchButton autoDeleteSwitch;
    /**
     * Set from the rule's "autoDelete". When true, refreshViews turns the auto-delete switch on
     * and locks it.
     */
    private boolean autoDeleteForced = false;
    private PreferenceStore appConfig;
    private TextView cancelView;
    private boolean clearDownloadTimes;
    /**
     * Returned by the download-times screen under request 1001. When true, updateDownloadTimes
     * ignores usedDownloadTimes when it builds the label for a saved link.
     */
    private RelativeLayout downloadTimesLayout;
    /**
     * Opaque value passed back and forth with the download-times screen; this class only stores it
     * and forwards it.
     */
    private String downloadTimesSetting;
    private TextView downloadTimesText;
    /**
     * Expiry as a date string from buildExpirationDate, or "-1" for no expiry, or null. It starts
     * at the preference maximum in days from now and is copied into linkInfo.expiration on share.
     */
    private String expiration = buildExpirationDate(PreferenceStore.getInstance().getLinkMaxExpiration());
    private RelativeLayout expirationLayout;
    private TextView expirationText;
    private boolean isNewLink;
    private LinkEditText linkNameEdit;
    /**
     * Outgoing link model. The share button fills it, saveLink sends it, and onActivityResult
     * keeps its visit mode and assignee list up to date.
     */
    private ShareLinkInfo linkInfo = new ShareLinkInfo();
    private String linkName;
    /**
     * The rule's "linkValid" days. It stays 0 when no rule was parsed, and refreshViews then
     * leaves the default expiry alone.
     */
    private int linkValidDays;
    private boolean customValid;
    /**
     * Expiry cap in days. Zero or less means no cap in the date picker check. parseRule overwrites
     * it with the rule's "maxValid", which is 0 when that key is absent.
     */
    private int maxValidDays = PreferenceStore.getInstance().getLinkMaxExpiration();
    /**
     * From the rule's "needPassword". updatePasswordView then forces the password switch on and
     * locks it.
     */
    private boolean needPassword = false;
    /**
     * Saved link passed in by the caller. It is read only when isNewLink is false, and it is
     * handed back to the menu screen by goBack.
     */
    private ShareLinkInfo historyLinkInfo;
    private boolean forbiddenPreview = false;
    /**
     * The rule's "staffOnly". When true, refreshViews checks the staff-only switch and disables
     * it.
     */
    private boolean staffOnlyForced = false;
    private boolean onlyReadForced = false;
    private boolean printingForbiddenFlag = false;
    /**
     * The rule's "isRecordPassword". For a new link it keeps the prefilled password switched on.
     */
    private boolean recordPassword = false;
    /**
     * True when downloadTimes was -1 at the end of onCreate. It is sent to the download-times
     * screen, and parseRule does not change it afterwards.
     */
    private boolean unlimitedDownload;
    /**
     * Visit mode stored on a saved link. resolveVisitMode uses it whenever isNewLink is false.
     */
    private int savedStaffOnlyNew = 0;
    /**
     * The rule's "staffOnlyNew". It is the visit mode for a new link when the rule gives no
     * staffOnlyList, and it is also passed to the visit-mode chooser.
     */
    private int defaultStaffOnlyNew;
    /**
     * The rule's "staffOnlyList" string, or null before any rule is parsed. When it is non-empty,
     * it decides the starting visit mode of a new link.
     */
    private String staffOnlyList;
    /**
     * The rule's "needShieldAccessAfterAuth". A value of 1 forces visit mode 1 in
     * resolveVisitMode, and the value is passed to the visit-mode chooser.
     */
    private int needShieldAccessAfterAuth;
    private FileEntity fileEntity;
    /**
     * Downloads already counted on a saved link. updateDownloadTimes adds it to the limit when it
     * builds the label.
     */
    private int usedDownloadTimes = 0;
    /**
     * Replaced from the intent in onCreate, and possibly later by loadApprovalStatus. The approval
     * dialog's apply button does nothing while it is null.
     */
    private ApprovalResourceEntry approvalEntry = new ApprovalResourceEntry();
    /**
     * Set when the activity is constructed. saveLink reports the elapsed milliseconds since then
     * to DeliveryTracker.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Starts as a random letter-and-digit string. loadLinkSettings replaces it with the saved
     * password or with one supplied in the intent.
     */
    private String password = StringUtils.randomLetterAndNum();
    private CheckSwitchButton passwordSwitch;
    private EditText passwordEdit;
    private ImageView cleanPasswordIcon;
    /**
     * Download limit; -1 means no limit. The saved link or the rule's "maxDownloadTimes" can set
     * it.
     */
    private int downloadTimes = -1;
    private RelativeLayout readTimesLayout;
    private TextView readTimesText;
    private RelativeLayout readTimeLongLayout;
    private RelativeLayout visitModeLayout;
    private TextView visitModeText;
    private RelativeLayout destineUserLayout;
    private TextView destineUserText;
    private LinearLayout watermarkLayout;
    private TextView watermarkView;
    private boolean forbiddenUpload;
    private boolean forbiddenDownload;
    /**
     * The rule's watermark text. When it is non-empty, updateWatermark forces it into
     * watermarkContent and the watermark row stops opening its editor.
     */
    private String serverWatermarkText;
    private RelativeLayout passwordInfoLayout;
    private LinearLayout passwordSettingsLayout;
    private RelativeLayout abnormalPoliceLayout;
    private TextView abnormalText;
    private LinearLayout passwordLayout;
    private CheckSwitchButton onlyReadSwitch;
    private CheckSwitchButton printSwitch;
    private TextView shareButton;
    private ScrollView scrollView;
    private CheckSwitchButton staffOnlySwitch;
    private TextView readTimeLongText;
    /**
     * Open count limit, where -1 means no limit. It is sent as "reading_num" in the security
     * settings.
     */
    private int readTimes = -1;
    /**
     * Reading time limit, where -1 means no limit. It is sent as "reading_time" in the security
     * settings.
     */
    private int readTimeLong = -1;
    /**
     * Empty means no watermark. The share button sends water_mark as 0 in that case and as 1
     * otherwise.
     */
    private String watermarkContent = "";
    private boolean staffOnly = false;
    private boolean onlyRead = false;
    private boolean printable = false;
    private boolean autoDelete = false;

    /**
     * The link mode sent to the server comes from the preview switch alone.
     */
    private String getShareMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7540, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // "rp" when preview is on, otherwise "r". analysisShareLinkInfoMode maps "rp" back to
        // allowPreview.
        return this.allowPreviewSwitch.isChecked() ? "rp" : "r";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every step runs only when no patch handles onCreate.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7534, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // Pans the window for the keyboard and keeps the keyboard hidden when the screen
            // opens, so the form is not covered at start.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setContentView(R.layout.layout_activity_security_link_public);
            // fileEntity is dereferenced right after this and in most handlers, so callers must
            // supply it.
            this.fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
            this.isNewLink = getIntent().getBooleanExtra("box_intent_link_new_link", false);
            // The history-link flag is read, but its value is not kept.
            getIntent().getBooleanExtra("box_intent_link_history_link", false);
            this.historyLinkInfo = (ShareLinkInfo) getIntent().getSerializableExtra("box_intent_link_history_link_info");
            this.approvalEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");
            // A file that must be approved but arrives without an approval entry has one fetched
            // asynchronously. approvalEntry stays null until that callback runs.
            if (this.fileEntity.isMustApproval && this.approvalEntry == null) {
                loadApprovalStatus();
            }
            // appConfig must be set before initViews and showLinkNameRemind, because both read it.
            this.appConfig = PreferenceStore.getInstance();
            // initViews binds the widgets and ends with initLinkName. It runs before
            // loadLinkSettings because the callbacks that loadLinkSettings starts write to those
            // widgets.
            initViews();
            showLinkNameRemind();
            loadLinkSettings();
            // At this point downloadTimes is either the saved link's limit or the initial -1. A
            // limit that arrives later through the rule does not revisit this flag.
            if (this.downloadTimes == -1) {
                this.unlimitedDownload = true;
            } else {
                this.unlimitedDownload = false;
            }
        }
    }

    /**
     * Derives allowPreview from the mode string on the object it receives and returns that same
     * object. For example, mode "r" gives false.
     */
    public ShareLinkInfo analysisShareLinkInfoMode(ShareLinkInfo shareLinkInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareLinkInfo}, this, changeQuickRedirect, false, 7557, new Class[]{ShareLinkInfo.class}, ShareLinkInfo.class);
        if (proxy.isSupported) {
            return (ShareLinkInfo) proxy.result;
        }
        if (TextUtils.equals(shareLinkInfo.mode, "rp")) {
            shareLinkInfo.allowPreview = true;
        } else {
            shareLinkInfo.allowPreview = false;
        }
        return shareLinkInfo;
    }

    /**
     * Requires assignees before a link in mode 3 can go to approval. Otherwise it asks the user to
     * confirm starting an approval flow.
     */
    public void showLinkApprovalDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7556, new Class[0], Void.TYPE).isSupported) {
            // In mode 3 with an empty assignee list, the user sees an error toast and no dialog
            // opens.
            if (this.linkInfo.staffOnlyNew == 3 && this.linkInfo.assignList.size() == 0) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_destin_error));
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.info);
            builder.setMessage(R.string.dia_log_link);
            // Apply hands the file and the prepared link over to the approval screen. The save
            // happens only when that screen returns RESULT_OK under request 10034.
            builder.setPositiveButton(R.string.to_apply, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 7581, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // The approval request covers just this one file.
                        List list = new ArrayList<>();
                        list.add(ShareSecurityLinkActivity.this.fileEntity);
                        if (ShareSecurityLinkActivity.this.approvalEntry != null) {
                            ShareSecurityLinkActivity.this.approvalEntry.setApproverFileList(list);
                            // The link is passed through a static field on
                            // InitiateApprovalActivity rather than through the intent. Its
                            // allowPreview is refreshed from mode first.
                            InitiateApprovalActivity.mShareLinkInfo = ShareSecurityLinkActivity.this.analysisShareLinkInfoMode(ShareSecurityLinkActivity.this.linkInfo);
                            Intent intent = new Intent(ShareSecurityLinkActivity.this, InitiateApprovalActivity.class);
                            intent.putExtra("approval_type", 1);
                            intent.putExtra("approval_resource_entry", ShareSecurityLinkActivity.this.approvalEntry);
                            ShareSecurityLinkActivity.this.startActivityForResult(intent, 10034);
                        }
                    }
                }
            });
            // Cancel has no body, so dismissing the dialog leaves every field unchanged.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Fills the link name from the file name and turns preview on when the file's access mode
     * allows preview.
     */
    private void initLinkName() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7539, new Class[0], Void.TYPE).isSupported) {
            // For a saved link, refreshViews later replaces this with the saved name.
            String buildLinkName = ShareDescHelper.buildLinkName(this, this.fileEntity.name);
            this.linkName = buildLinkName;
            this.linkNameEdit.setText(buildLinkName);
            // When preview is not allowed, the switch keeps its layout state. For a saved link,
            // loadLinkSettings overrides allowPreview afterwards.
            if (PermissionFlags.hasPreview(this.fileEntity.accessMode)) {
                this.allowPreviewSwitch.setEnabled(true);
                this.allowPreviewSwitch.setChecked(true);
                this.allowPreview = true;
            }
        }
    }

    /**
     * Dispatches on the request code of each sub-screen this activity starts. Each branch stores
     * the returned value and refreshes its label.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 7552, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        if (!proxy.isSupported) {
            super.onActivityResult(i, i2, intent);
            if (i == 1001) {
                // Request 1001 comes from the download-times row. A missing count in the result
                // falls back to -1, which means no limit.
                this.downloadTimesSetting = intent.getStringExtra("box_intent_link_setting_dowanload_times");
                this.clearDownloadTimes = intent.getBooleanExtra("box_intent_link_clear_dowanload_times", false);
                this.downloadTimes = intent.getIntExtra("box_intent_link_dowanload_times", -1);
                updateDownloadTimes();
            } else if (i == 1002) {
                // Request 1002 is the read-times row. It reuses the download-times screen and the
                // same extra key.
                this.readTimes = intent.getIntExtra("box_intent_link_dowanload_times", -1);
                updateReadTimes();
            } else if (i == 1101) {
                // Request 1101 is the reading-time row; -1 means no limit.
                this.readTimeLong = intent.getIntExtra("box_intent_link_read_time_long", -1);
                updateReadTimeLong();
            } else if (i == 1201) {
                // The watermark is taken only when the editor returns result code 1202. Any other
                // result leaves it unchanged.
                if (i2 == 1202) {
                    this.watermarkContent = intent.getStringExtra("box_intent_link_read_watermark");
                    updateWatermark();
                }
            } else if (i == 1011) {
                // Request 1011 is the expiry chooser. Custom expiry is cleared first and set again
                // only by the custom branch.
                this.linkInfo.customValid = false;
                // Each preset result maps to a day count from now: 4001 to 7, 4002 to 30, 4003 to
                // 90, 4004 to 365 and 4005 to 1825.
                if (i2 == 4001) {
                    this.expiration = buildExpirationDate(7);
                    updateExpiration();
                } else if (i2 == 4002) {
                    this.expiration = buildExpirationDate(30);
                    updateExpiration();
                } else if (i2 == 4003) {
                    this.expiration = buildExpirationDate(90);
                    updateExpiration();
                } else if (i2 == 4004) {
                    this.expiration = buildExpirationDate(365);
                    updateExpiration();
                } else if (i2 == 4005) {
                    this.expiration = buildExpirationDate(1825);
                    updateExpiration();
                } else if (i2 == 4006) {
                    // Result 4006 stores "-1", which updateExpiration shows as no expiry.
                    this.expiration = "-1";
                    updateExpiration();
                } else if (i2 == 4007) {
                    this.linkInfo.customValid = true;
                    // The date picker needs a concrete date to start from. With no expiry or "-1",
                    // it starts at the cap. For example, maxValidDays 30 and a config maximum of
                    // 365 start the picker 30 days from now, while maxValidDays 0 starts it at
                    // 365.
                    if (this.expiration == null || "-1".equals(this.expiration)) {
                        if (this.maxValidDays <= 0 || this.maxValidDays >= this.appConfig.getLinkMaxExpiration()) {
                            this.expiration = buildExpirationDate((long) this.appConfig.getLinkMaxExpiration());
                        } else {
                            this.expiration = buildExpirationDate((long) this.maxValidDays);
                        }
                    }
                    // Expiration keeps its old value here. Only the picker's OK button can change
                    // it.
                    showDatePicker(this.expiration);
                }
            } else if (i == 1010) {
                // Request 1010 is the visit-mode chooser. Results 3001, 3002, 3003 and 3004 map to
                // modes 0, 2, 1 and 3.
                if (i2 == 3001) {
                    this.linkInfo.staffOnlyNew = 0;
                    this.visitModeText.setText(getString(R.string.text_visitmode_all));
                    this.abnormalPoliceLayout.setVisibility(View.GONE);
                    this.destineUserLayout.setVisibility(View.GONE);
                    // Every mode other than 3 drops the assignee list and shows the password row
                    // again.
                    this.linkInfo.assignList = new ArrayList<>();
                    this.passwordLayout.setVisibility(View.VISIBLE);
                } else if (i2 == 3002) {
                    this.linkInfo.staffOnlyNew = 2;
                    this.visitModeText.setText(getString(R.string.text_visitmode_login));
                    // 8 and 0 are View.GONE and View.VISIBLE. The notice is hidden when
                    // AvailabilityGate is available and shown otherwise.
                    this.abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
                    this.destineUserLayout.setVisibility(View.GONE);
                    this.linkInfo.assignList = new ArrayList<>();
                    this.passwordLayout.setVisibility(View.VISIBLE);
                } else if (i2 == 3003) {
                    this.linkInfo.staffOnlyNew = 1;
                    this.visitModeText.setText(getString(R.string.text_visitmode_internallogin));
                    this.abnormalPoliceLayout.setVisibility(View.GONE);
                    this.destineUserLayout.setVisibility(View.GONE);
                    this.linkInfo.assignList = new ArrayList<>();
                    this.passwordLayout.setVisibility(View.VISIBLE);
                } else if (i2 == 3004) {
                    // Mode 3 turns the password off and empties it, hides both password rows, and
                    // keeps any assignees already chosen.
                    this.linkInfo.staffOnlyNew = 3;
                    this.visitModeText.setText(getString(R.string.tv_visit_mode_destine));
                    this.abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
                    this.destineUserLayout.setVisibility(View.VISIBLE);
                    this.passwordSwitch.setChecked(false);
                    this.password = "";
                    this.passwordLayout.setVisibility(View.GONE);
                    this.passwordSettingsLayout.setVisibility(View.GONE);
                    if (this.linkInfo.assignList == null || this.linkInfo.assignList.size() <= 0) {
                        this.destineUserText.setText(R.string.text_add);
                    } else {
                        this.destineUserText.setText(String.valueOf(this.linkInfo.assignList.size()));
                    }
                }
            } else if (i != 10034) {
                if (i == 3001 && i2 == RESULT_OK && intent != null) {
                    List<AssignModel> list = (List) intent.getSerializableExtra("returnList");
                    // A null list leaves the assignees as they were. An empty list clears them and
                    // shows the "add" label.
                    if (list != null) {
                        if (list.size() > 0) {
                            this.destineUserText.setText(String.valueOf(list.size()));
                        } else {
                            this.destineUserText.setText(R.string.text_add);
                        }
                        this.linkInfo.assignList = list;
                    }
                }
            } else if (i2 == RESULT_OK) {
                // Request 10034 with RESULT_OK means approval was started. The returned reason is
                // stored, and the link is then saved with requestApproval set.
                String approvalInfo = intent.getStringExtra("approvalInfo");
                this.linkInfo.applicantReas = approvalInfo;
                this.linkInfo.requestApproval = true;
                saveLink(this.linkInfo);
            }
        }
    }

    /**
     * Pushes every state field into the widgets. It runs once the rule request finishes or fails,
     * so rule values and forced flags are applied together.
     */
    private void refreshViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7542, new Class[0], Void.TYPE).isSupported) {
            // For a new link, a cap below the config maximum shortens the default expiry. For
            // example, maxValidDays 30 with a maximum of 365 gives 30 days from now.
            if (this.isNewLink && this.maxValidDays > 0 && this.maxValidDays < this.appConfig.getLinkMaxExpiration()) {
                this.expiration = buildExpirationDate((long) this.maxValidDays);
            }
            // Runs after the maxValid step and overrides it whenever linkValidDays is within
            // 1..3650, so for a new link the rule's default validity wins over its cap. If no rule
            // was parsed, linkValidDays is still 0, which keeps the expiration set above. Other
            // values outside the range become the bare number string, e.g. 3651 or -1, and
            // updateExpiration then turns these into "-1" (no expiry).
            if (this.isNewLink && this.linkValidDays > 0 && this.linkValidDays <= 3650) {
                this.expiration = buildExpirationDate((long) this.linkValidDays);
            } else if (this.isNewLink && this.linkValidDays != 0) {
                this.expiration = String.valueOf(this.linkValidDays);
            }
            // For a new link this sets the field back to the name built in initLinkName; for a
            // saved link it sets the saved name.
            this.linkNameEdit.setText(this.linkName);
            updateExpiration();
            updatePasswordView();
            updateDownloadTimes();
            updateReadTimes();
            updateReadTimeLong();
            updateWatermark();
            updateVisitMode();
            // Each forced rule flag checks or unchecks its switch and disables it. Otherwise the
            // switch shows the value loaded from the saved link or the default.
            if (this.forbiddenPreview) {
                this.allowPreviewSwitch.setChecked(false);
                this.allowPreviewSwitch.setEnabled(false);
            } else {
                this.allowPreviewSwitch.setChecked(this.allowPreview);
            }
            if (this.staffOnlyForced) {
                this.staffOnlySwitch.setChecked(true);
                this.staffOnlySwitch.setEnabled(false);
            } else {
                this.staffOnlySwitch.setChecked(this.staffOnly);
            }
            if (this.onlyReadForced) {
                this.onlyReadSwitch.setChecked(true);
                this.onlyReadSwitch.setEnabled(false);
            } else {
                this.onlyReadSwitch.setChecked(this.onlyRead);
            }
            if (this.printingForbiddenFlag) {
                this.printSwitch.setChecked(false);
                this.printSwitch.setEnabled(false);
            } else {
                this.printSwitch.setChecked(this.printable);
            }
            if (this.autoDeleteForced) {
                this.autoDeleteSwitch.setChecked(true);
                this.autoDeleteSwitch.setEnabled(false);
            } else {
                this.autoDeleteSwitch.setChecked(this.autoDelete);
            }
            // This runs after the staff-only branch, so an account without real-name
            // authentication always ends with staff-only checked and locked, whatever the rule
            // says.
            if (!this.appConfig.isRealNameAuthentication()) {
                this.staffOnlySwitch.setChecked(true);
                this.staffOnlySwitch.setEnabled(false);
            }
        }
    }

    /**
     * Settles the visit mode first, then shows its label and the rows that go with it. The shown
     * rows follow the same pattern as the chooser results in onActivityResult.
     */
    private void updateVisitMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Void.TYPE).isSupported) {
            resolveVisitMode();
            if (this.linkInfo.staffOnlyNew == 0) {
                this.visitModeText.setText(getString(R.string.text_visitmode_all));
                this.abnormalPoliceLayout.setVisibility(View.GONE);
                this.destineUserLayout.setVisibility(View.GONE);
                this.passwordLayout.setVisibility(View.VISIBLE);
            } else if (this.linkInfo.staffOnlyNew == 2) {
                this.visitModeText.setText(getString(R.string.text_visitmode_login));
                this.abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
                this.destineUserLayout.setVisibility(View.GONE);
                this.passwordLayout.setVisibility(View.VISIBLE);
            } else if (this.linkInfo.staffOnlyNew == 1) {
                this.visitModeText.setText(getString(R.string.text_visitmode_internallogin));
                this.abnormalPoliceLayout.setVisibility(View.GONE);
                this.destineUserLayout.setVisibility(View.GONE);
                this.passwordLayout.setVisibility(View.VISIBLE);
            } else if (this.linkInfo.staffOnlyNew == 3) {
                this.visitModeText.setText(getString(R.string.tv_visit_mode_destine));
                this.abnormalPoliceLayout.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
                this.destineUserLayout.setVisibility(View.VISIBLE);
                if (this.linkInfo.assignList == null || this.linkInfo.assignList.size() <= 0) {
                    this.destineUserText.setText(R.string.text_add);
                } else {
                    this.destineUserText.setText(String.valueOf(this.linkInfo.assignList.size()));
                }
                this.passwordLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A server watermark replaces any value the user entered before the label is set, so the rule
     * always wins.
     */
    private void updateWatermark() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7553, new Class[0], Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(this.serverWatermarkText)) {
                this.watermarkContent = this.serverWatermarkText;
            }
            // An empty or missing watermark shows the "none" text.
            if (StringUtils.isEmpty(this.watermarkContent)) {
                this.watermarkView.setText(R.string.none);
            } else {
                this.watermarkView.setText(this.watermarkContent);
            }
        }
    }

    /**
     * Chooses the starting visit mode. A rule's staffOnlyList applies to new links; otherwise the
     * rule default applies to new links and the saved mode to saved ones.
     */
    private void resolveVisitMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7543, new Class[0], Void.TYPE).isSupported) {
            // The list is null when no rule was parsed and "" when the rule lacks the key, and
            // both take this branch.
            if (TextUtils.isEmpty(this.staffOnlyList)) {
                if (this.isNewLink) {
                    this.linkInfo.staffOnlyNew = this.defaultStaffOnlyNew;
                } else {
                    this.linkInfo.staffOnlyNew = this.savedStaffOnlyNew;
                }
                // These two overrides apply only on this branch. Without real-name authentication,
                // or with needShieldAccessAfterAuth set to 1, the mode becomes 1.
                if (!this.appConfig.isRealNameAuthentication()) {
                    this.linkInfo.staffOnlyNew = 1;
                }
                if (this.needShieldAccessAfterAuth == 1) {
                    this.linkInfo.staffOnlyNew = 1;
                }
            } else if (this.isNewLink) {
                // The first allowed mode in the rule's list wins
                if (this.staffOnlyList.contains("0")) {
                    // The checks run in the fixed order 0, 2, 1, 3, whatever order the string
                    // uses. For example, "3,1" gives 1. A list that contains none of these digits
                    // leaves the mode unchanged.
                    this.linkInfo.staffOnlyNew = 0;
                } else if (this.staffOnlyList.contains("2")) {
                    this.linkInfo.staffOnlyNew = 2;
                } else if (this.staffOnlyList.contains("1")) {
                    this.linkInfo.staffOnlyNew = 1;
                } else if (this.staffOnlyList.contains("3")) {
                    this.linkInfo.staffOnlyNew = 3;
                }
            } else {
                // A saved link keeps its stored mode even when the rule has a list, and no
                // overrides apply.
                this.linkInfo.staffOnlyNew = this.savedStaffOnlyNew;
            }
        }
    }

    /**
     * -1 shows the no-limit label. Otherwise a new link shows just the limit, and a saved link
     * shows two numbers.
     */
    private void updateDownloadTimes() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7549, new Class[0], Void.TYPE).isSupported) {
            if (this.downloadTimes == -1) {
                this.downloadTimesText.setText(R.string.link_download_time_no_limit);
            } else if (this.isNewLink) {
                this.downloadTimesText.setText(getString(R.string.limit_total_times, Integer.valueOf(this.downloadTimes)));
            } else {
                // For a saved link, downloadTimes 5 and usedDownloadTimes 3 format as 8 and 5.
                // With clearDownloadTimes set, the used count is dropped, giving 5 and 5.
                this.downloadTimesText.setText(getString(R.string.limit_total_times_remaining_times, Integer.valueOf(this.clearDownloadTimes ? this.downloadTimes + 0 : this.downloadTimes + this.usedDownloadTimes), Integer.valueOf(this.downloadTimes)));
            }
        }
    }

    /**
     * Normalizes "3651" to "-1" and shows the no-expiry text. Other values are rendered as a date,
     * and null shows the forever text.
     */
    private void updateExpiration() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7547, new Class[0], Void.TYPE).isSupported) {
            if ("-1".equals(this.expiration) || TextUtils.equals(this.expiration, "3651")) {
                this.expiration = "-1";
                this.expirationText.setText(getString(R.string.text_link_expiration_all));
            } else if (this.expiration != null) {
                this.expirationText.setText(LinkExpireUtil.getExpireText(this.expiration, this));
            } else {
                this.expirationText.setText(R.string.for_ever);
            }
        }
    }

    private void updatePasswordView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7548, new Class[0], Void.TYPE).isSupported) {
            // A rule requiring a password forces the switch on and locks it. Checking the switch
            // fires its listener, which fills the field with a random value if it holds fewer than
            // 4 characters; the field is then set to the saved password, or a new random one.
            if (this.needPassword) {
                this.passwordSwitch.setChecked(true);
                this.passwordSwitch.setEnabled(false);
                // The field is never left empty while a password is required.
                if (StringUtils.isEmpty(this.password)) {
                    this.password = StringUtils.randomLetterAndNum();
                }
                this.passwordEdit.setText(this.password);
            } else if (this.isNewLink) {
                if (this.recordPassword) {
                    this.passwordSwitch.setChecked(true);
                    this.passwordEdit.setText(this.password);
                    return;
                }
                this.passwordSwitch.setChecked(false);
                this.passwordSettingsLayout.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(this.password)) {
                this.passwordSwitch.setChecked(true);
                this.passwordEdit.setText(this.password);
            } else {
                this.passwordSwitch.setChecked(false);
                this.passwordSettingsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * -1 shows the no-limit text; any other value is shown as the bare number.
     */
    private void updateReadTimeLong() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7551, new Class[0], Void.TYPE).isSupported) {
            if (this.readTimeLong == -1) {
                this.readTimeLongText.setText(R.string.link_download_time_no_limit);
            } else {
                this.readTimeLongText.setText("" + this.readTimeLong);
            }
        }
    }

    /**
     * Same labelling as the reading-time row: -1 shows no limit, and anything else shows the
     * count.
     */
    private void updateReadTimes() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7550, new Class[0], Void.TYPE).isSupported) {
            if (this.readTimes == -1) {
                this.readTimesText.setText(R.string.link_download_time_no_limit);
            } else {
                this.readTimesText.setText("" + this.readTimes);
            }
        }
    }

    private void showLinkNameRemind() {
        // Shown only while the stored first-time flag is set. It requires appConfig, which
        // onCreate sets first.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7536, new Class[0], Void.TYPE).isSupported && this.appConfig.isFirstShowLinkNameRemind()) {
            RelativeLayout linkNameRemind = (RelativeLayout) findViewById(R.id.link_name_remind);
            linkNameRemind.setVisibility(View.VISIBLE);
            linkNameRemind.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7576, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Tapping the hint hides it and clears the stored flag, so the hint never
                        // shows again.
                        linkNameRemind.setVisibility(View.GONE);
                        ShareSecurityLinkActivity.this.appConfig.setIsFirstShowLinkNameRemind(false);
                    }
                }
            });
        }
    }

    /**
     * Binds every widget, sets the banner and the titles, and attaches all listeners. It finishes
     * with initLinkName, so every field that method touches is already bound.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7537, new Class[0], Void.TYPE).isSupported) {
            this.cancelView = (TextView) findViewById(R.id.cancel_left);
            this.cancelView.setVisibility(View.VISIBLE);
            findViewById(R.id.back).setVisibility(View.GONE);
            TextView titleText = (TextView) findViewById(R.id.activity_title);
            titleText.setText(R.string.link_title);
            this.abnormalInfoLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info);
            this.abnormalInfoText = (TextView) findViewById(R.id.tv_abnormal_info);
            // The combined case is tested first. A file needing approval on an account without
            // real-name authentication gets its own message instead of either single one.
            if (!this.appConfig.isRealNameAuthentication() && this.fileEntity.isMustApproval) {
                this.abnormalInfoLayout.setVisibility(View.VISIBLE);
                this.abnormalInfoText.setText(R.string.link_abnormal_info_unreal_name_auth_need_approval);
            } else if (this.fileEntity.isMustApproval) {
                this.abnormalInfoLayout.setVisibility(View.VISIBLE);
                this.abnormalInfoText.setText(R.string.link_after_approval_available);
            } else if (!this.appConfig.isRealNameAuthentication()) {
                this.abnormalInfoLayout.setVisibility(View.VISIBLE);
                this.abnormalInfoText.setText(R.string.text_un_real_name_authentication);
            }
            this.linkNameEdit = (LinkEditText) findViewById(R.id.et_link_name);
            this.expirationLayout = (RelativeLayout) findViewById(R.id.rel_expiration);
            this.expirationText = (TextView) findViewById(R.id.tv_expiration);
            this.downloadTimesLayout = (RelativeLayout) findViewById(R.id.rel_download_times);
            this.downloadTimesText = (TextView) findViewById(R.id.tv_download_times);
            this.allowPreviewSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_preview);
            this.staffOnlySwitch = (CheckSwitchButton) findViewById(R.id.csb_staff_only);
            this.readTimesLayout = (RelativeLayout) findViewById(R.id.rel_read_times);
            this.readTimesText = (TextView) findViewById(R.id.tv_read_times);
            this.readTimeLongLayout = (RelativeLayout) findViewById(R.id.rel_read_timelong);
            this.readTimeLongText = (TextView) findViewById(R.id.tv_read_timelong);
            this.watermarkLayout = (LinearLayout) findViewById(R.id.rel_watermark);
            this.watermarkView = (TextView) findViewById(R.id.tv_watermark);
            this.onlyReadSwitch = (CheckSwitchButton) findViewById(R.id.csb_file_only_read);
            this.printSwitch = (CheckSwitchButton) findViewById(R.id.csb_allow_print);
            this.autoDeleteSwitch = (CheckSwitchButton) findViewById(R.id.csb_old_delete);
            this.shareButton = (TextView) findViewById(R.id.tv_link_share_link);
            this.shareButton.setVisibility(View.VISIBLE);
            this.passwordSwitch = (CheckSwitchButton) findViewById(R.id.csb_password_switch);
            this.passwordEdit = (EditText) findViewById(R.id.tv_password_settings);
            this.cleanPasswordIcon = (ImageView) findViewById(R.id.iv_clean_password);
            TextView passwordSettingsInfoText = (TextView) findViewById(R.id.tv_password_settings_info);
            this.passwordSettingsLayout = (LinearLayout) findViewById(R.id.ll_password_settings);
            // A new link's button reads as create, and a saved link's button reads as save; the
            // title follows the same split.
            if (this.isNewLink) {
                this.shareButton.setText(R.string.define_privilege_link);
                titleText.setText(getString(R.string.text_link_title_create, getString(R.string.link_security_link)));
            } else {
                this.shareButton.setText(R.string.link_save_link);
                titleText.setText(getString(R.string.text_link_title_setting, getString(R.string.link_security_link)));
            }
            this.visitModeLayout = (RelativeLayout) findViewById(R.id.rel_visit_mode);
            this.visitModeText = (TextView) findViewById(R.id.tv_visit_mode);
            this.destineUserLayout = (RelativeLayout) findViewById(R.id.rel_destine_user);
            this.destineUserText = (TextView) findViewById(R.id.tv_destine_user);
            // The chooser receives the rule fields that limit which modes are offered. Its result
            // arrives under request 1010.
            this.visitModeLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7582, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, ChooseVisitModeMenuActivity.class);
                        intent.putExtra("needShieldAccessAfterAuth", ShareSecurityLinkActivity.this.needShieldAccessAfterAuth);
                        intent.putExtra("visitmode_onlystaff", ShareSecurityLinkActivity.this.defaultStaffOnlyNew);
                        intent.putExtra("visitmode_stafflist", ShareSecurityLinkActivity.this.staffOnlyList);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1010);
                        ShareSecurityLinkActivity.this.overridePendingTransition(0, 0);
                    }
                }
            });
            this.destineUserLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7583, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Bundle bundle = new Bundle();
                        // The current assignees, possibly null, are passed so the picker can open
                        // with them selected; its result arrives under request 3001.
                        bundle.putSerializable("assign_list", (Serializable) ShareSecurityLinkActivity.this.linkInfo.assignList);
                        Navigator.openDestine(ShareSecurityLinkActivity.this, bundle, 3001);
                    }
                }
            });
            // Turning the password on shows its row and tops up a short field with a random value.
            // Turning it off hides the row and re-enables sharing, since no password then needs
            // checking.
            this.passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7584, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        if (z) {
                            ShareSecurityLinkActivity.this.passwordSettingsLayout.setVisibility(View.VISIBLE);
                            // Fewer than 4 characters, including an empty field, is replaced by a
                            // new random value, so a checked switch never starts with an invalid
                            // password.
                            if (ShareSecurityLinkActivity.this.passwordEdit.getText().toString().length() < 4) {
                                ShareSecurityLinkActivity.this.passwordEdit.setText(StringUtils.randomLetterAndNum());
                            }
                        } else {
                            ShareSecurityLinkActivity.this.passwordSettingsLayout.setVisibility(View.GONE);
                            ShareSecurityLinkActivity.this.shareButton.setEnabled(true);
                        }
                    }
                }
            });
            this.cleanPasswordIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7585, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Clearing the field triggers the text watcher, which disables sharing
                        // while the switch is on.
                        ShareSecurityLinkActivity.this.passwordEdit.setText("");
                    }
                }
            });
            this.passwordEdit.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // With the password on, sharing is enabled only for 4 or more characters. For
                    // example, "abc" disables it and "abcd" enables it; with the password off,
                    // sharing is always enabled.
                    if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 7586, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        if (ShareSecurityLinkActivity.this.passwordSwitch.isChecked()) {
                            if (StringUtils.isEmpty(editable.toString())) {
                                ShareSecurityLinkActivity.this.shareButton.setEnabled(false);
                            } else if (editable.toString().length() < 4) {
                                ShareSecurityLinkActivity.this.shareButton.setEnabled(false);
                            } else {
                                ShareSecurityLinkActivity.this.shareButton.setEnabled(true);
                            }
                        } else {
                            ShareSecurityLinkActivity.this.shareButton.setEnabled(true);
                        }
                    }
                }
            });
            this.expirationLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7587, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, ChooseExpirationActivity.class);
                        // The cap goes to the chooser so that it can limit the presets. The choice
                        // comes back under request 1011.
                        intent.putExtra("choose_maxvalid", ShareSecurityLinkActivity.this.maxValidDays);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1011);
                        ShareSecurityLinkActivity.this.overridePendingTransition(0, 0);
                    }
                }
            });
            this.downloadTimesLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7588, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, DownloadTimesActivity.class);
                        intent.putExtra("box_intent_link_dowanload_times", ShareSecurityLinkActivity.this.downloadTimes);
                        // Type 0 opens the shared screen in download mode. The used count and the
                        // unlimited flag let it show what has already been consumed.
                        intent.putExtra("box_intent_link_dowanload_times_type", 0);
                        intent.putExtra("box_intent_link_use_dowanload_times", ShareSecurityLinkActivity.this.usedDownloadTimes);
                        intent.putExtra("box_intent_link_is_unlimited", ShareSecurityLinkActivity.this.unlimitedDownload);
                        intent.putExtra("box_intent_link_setting_dowanload_times", ShareSecurityLinkActivity.this.downloadTimesSetting);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1001);
                    }
                }
            });
            this.readTimesLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7564, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, DownloadTimesActivity.class);
                        intent.putExtra("box_intent_link_dowanload_times", ShareSecurityLinkActivity.this.readTimes);
                        // The same screen opens with type 1 for the open count, and the result
                        // comes back under request 1002.
                        intent.putExtra("box_intent_link_dowanload_times_type", 1);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1002);
                    }
                }
            });
            this.readTimeLongLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7565, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, ReadTimeLongActivity.class);
                        intent.putExtra("box_intent_link_read_time_long", ShareSecurityLinkActivity.this.readTimeLong);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1101);
                    }
                }
            });
            this.watermarkLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // The watermark editor opens only when the rule sets no watermark text, so a
                    // server watermark cannot be edited.
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7566, new Class[]{View.class}, Void.TYPE).isSupported && TextUtils.isEmpty(ShareSecurityLinkActivity.this.serverWatermarkText)) {
                        Intent intent = new Intent(ShareSecurityLinkActivity.this, ReadWatermarkActivity.class);
                        intent.putExtra("box_intent_link_read_watermark", ShareSecurityLinkActivity.this.watermarkContent);
                        ShareSecurityLinkActivity.this.startActivityForResult(intent, 1201);
                    }
                }
            });
            this.cancelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7567, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Cancel and the system back button both go through goBack.
                        ShareSecurityLinkActivity.this.goBack();
                    }
                }
            });
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // Holds the water_mark flag: 0 when there is no watermark text, 1 otherwise.
                    int i;
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7568, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The link is tied to the file through its neid and nsid.
                        ShareSecurityLinkActivity.this.linkInfo.neid = ShareSecurityLinkActivity.this.fileEntity.neid;
                        ShareSecurityLinkActivity.this.linkInfo.nsid = ShareSecurityLinkActivity.this.fileEntity.nsid;
                        String text = ShareSecurityLinkActivity.this.linkNameEdit.getText();
                        // An empty name falls back to the same name built from the file that
                        // initLinkName uses.
                        if (StringUtils.isEmpty(text)) {
                            text = ShareDescHelper.buildLinkName(ShareSecurityLinkActivity.this, ShareSecurityLinkActivity.this.fileEntity.name);
                        }
                        ShareSecurityLinkActivity.this.linkInfo.linkName = text;
                        ShareSecurityLinkActivity.this.linkInfo.expiration = ShareSecurityLinkActivity.this.expiration;
                        // Mode 3 always sends an empty password, even if the switch was left on.
                        if (!ShareSecurityLinkActivity.this.passwordSwitch.isChecked() || ShareSecurityLinkActivity.this.linkInfo.staffOnlyNew == 3) {
                            ShareSecurityLinkActivity.this.linkInfo.password = "";
                        } else {
                            ShareSecurityLinkActivity.this.linkInfo.password = ShareSecurityLinkActivity.this.passwordEdit.getText().toString();
                        }
                        String charSequence = ShareSecurityLinkActivity.this.downloadTimesText.getText().toString();
                        // Whether a limit is sent depends on the displayed label, not on
                        // downloadTimes. While the label reads the no-limit text,
                        // linkInfo.downloadTimes is set to -1 (no limit).
                        if (!ShareSecurityLinkActivity.this.getResources().getString(R.string.link_download_time_no_limit).equals(charSequence)) {
                            ShareSecurityLinkActivity.this.linkInfo.downloadTimes = ShareSecurityLinkActivity.this.downloadTimes;
                        } else {
                            ShareSecurityLinkActivity.this.linkInfo.downloadTimes = -1;
                        }
                        // Mode, staff-only and isSecurity are read at tap time, so the switches'
                        // current states are what get sent.
                        ShareSecurityLinkActivity.this.linkInfo.mode = ShareSecurityLinkActivity.this.getShareMode();
                        ShareSecurityLinkActivity.this.linkInfo.isStaffOnly = ShareSecurityLinkActivity.this.staffOnlySwitch.isChecked();
                        ShareSecurityLinkActivity.this.linkInfo.isSecurity = 1;
                        ShareSecurityLinkActivity.this.linkInfo.isMirrorVer = false;
                        // The security settings go out as one JSON object. Every switch is sent as
                        // 1 or 0, and the read limits keep -1 for no limit.
                        JSONObject securitySetting = new JSONObject();
                        try {
                            securitySetting.put("reading_num", ShareSecurityLinkActivity.this.readTimes);
                            securitySetting.put("reading_time", ShareSecurityLinkActivity.this.readTimeLong);
                            if (StringUtils.isEmpty(ShareSecurityLinkActivity.this.watermarkContent)) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                            securitySetting.put("water_mark", i);
                            securitySetting.put("water_mark_txt", ShareSecurityLinkActivity.this.watermarkContent);
                            securitySetting.put("only_read", ShareSecurityLinkActivity.this.onlyReadSwitch.isChecked() ? 1 : 0);
                            securitySetting.put("printable", ShareSecurityLinkActivity.this.printSwitch.isChecked() ? 1 : 0);
                            securitySetting.put("auto_delete", !ShareSecurityLinkActivity.this.autoDeleteSwitch.isChecked() ? 0 : 1);
                            ShareSecurityLinkActivity.this.linkInfo.securitySetting = securitySetting;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A file that needs approval is not saved here. The dialog leads to the
                        // approval screen, and saving happens in onActivityResult.
                        if (ShareSecurityLinkActivity.this.fileEntity.isMustApproval) {
                            ShareSecurityLinkActivity.this.showLinkApprovalDialog();
                            return;
                        }
                        // A direct save clears any leftover approval reason and flag before
                        // calling saveLink.
                        ShareSecurityLinkActivity.this.linkInfo.applicantReas = "";
                        ShareSecurityLinkActivity.this.linkInfo.requestApproval = false;
                        ShareSecurityLinkActivity.this.saveLink(ShareSecurityLinkActivity.this.linkInfo);
                    }
                }
            });
            // Folders hide the download-limit row.
            if (this.fileEntity.isDir) {
                this.downloadTimesLayout.setVisibility(View.GONE);
            }
            // These views are bound here, before loadLinkSettings runs, because the rule callback
            // reaches them through refreshViews and updateVisitMode.
            this.scrollView = (ScrollView) findViewById(R.id.scrollview);
            this.passwordInfoLayout = (RelativeLayout) findViewById(R.id.rel_password_settings_info);
            this.abnormalPoliceLayout = (RelativeLayout) findViewById(R.id.rel_abnormal_info_police);
            this.abnormalText = (TextView) findViewById(R.id.tv_abnormal_text);
            this.passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
            // Makes the privacy-policy phrase inside the notice clickable and coloured. A tap
            // opens the user agreement with type 2.
            ClickableTextHelper.setClickableText(this.abnormalText, getResources().getString(R.string.text_privacy_policy), getString(R.string.text_foce_notice), new ClickableTextHelper.SpanClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTextClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7569, new Class[0], Void.TYPE).isSupported) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("box_intent_agreement_type", 2);
                        Navigator.openUserAgreement(ShareSecurityLinkActivity.this, bundle);
                    }
                }

                @Override
                public void onDrawState(TextPaint textPaint) {
                    if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 7570, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        textPaint.setColor(ShareSecurityLinkActivity.this.getResources().getColor(R.color.transport_upload_to_color));
                    }
                }
            });
            SoftKeyboardWatcher.register(this, new SoftKeyboardWatcher.KeyboardListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onKeyboardShown(int i) {
                }

                @Override
                public void onKeyboardHidden(int i) {
                    // When the keyboard hides, the scroll view moves down by the height of the
                    // password info row. The post delays this until the layout has settled.
                    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7571, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        ShareSecurityLinkActivity.this.scrollView.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7572, new Class[0], Void.TYPE).isSupported) {
                                    ShareSecurityLinkActivity.this.scrollView.smoothScrollTo(0, ShareSecurityLinkActivity.this.passwordInfoLayout.getMeasuredHeight());
                                }
                            }
                        });
                    }
                }
            });
            // Must run last, because it writes to linkNameEdit and allowPreviewSwitch, which are
            // bound above.
            initLinkName();
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7554, new Class[0], Void.TYPE).isSupported) {
            goBack();
        }
    }

    /**
     * A file that needs approval simply closes. Otherwise the link menu reopens with the same file
     * and flags, plus the saved link when one was being edited.
     */
    private void goBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7555, new Class[0], Void.TYPE).isSupported) {
            if (this.fileEntity.isMustApproval) {
                finish();
                return;
            }
            Intent intent = new Intent(this, SharelinkMenuActivity.class);
            intent.putExtra("box_intent_fileentity", this.fileEntity);
            intent.putExtra("box_intent_link_new_link", this.isNewLink);
            intent.putExtra("box_intent_create_link_type", 2);
            if (!this.isNewLink) {
                intent.putExtra("box_intent_link_share_link_info", this.historyLinkInfo);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private void loadApprovalStatus() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7535, new Class[0], Void.TYPE).isSupported) {
            // The callback replaces approvalEntry with the loaded entry. Until then the approval
            // dialog's apply button has nothing to send.
            ApprovalHelper.getInstance().loadApprovalStatus(this.fileEntity, new ApprovalHelper.ApprovalResourceCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResourceLoaded(FileEntity fileEntity, ApprovalResourceEntry approvalResourceEntry) {
                    if (!PatchProxy.proxy(new Object[]{fileEntity, approvalResourceEntry}, this, changeQuickRedirect, false, 7563, new Class[]{FileEntity.class, ApprovalResourceEntry.class}, Void.TYPE).isSupported) {
                        ShareSecurityLinkActivity.this.approvalEntry = approvalResourceEntry;
                    }
                }
            });
        }
    }

    /**
     * For a saved link it first copies its values into the state fields and, for secure links,
     * fetches their security settings. It then asks for the delivery rule of every link, and that
     * response triggers refreshViews.
     */
    private void loadLinkSettings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7541, new Class[0], Void.TYPE).isSupported) {
            if (!this.isNewLink) {
                this.linkInfo.deliverycode = this.historyLinkInfo.deliverycode;
                this.linkName = this.historyLinkInfo.linkName;
                // The saved expiry is converted to the date-string form that updateExpiration and
                // showDatePicker expect.
                this.expiration = LinkExpireUtil.toDateString(this.historyLinkInfo.expiration);
                this.password = this.historyLinkInfo.password;
                this.downloadTimes = this.historyLinkInfo.downloadTimes;
                this.usedDownloadTimes = this.historyLinkInfo.counterDownloadTimes;
                // Preview stays on only if the saved link allowed it and the file's access mode
                // still permits it.
                if (!this.historyLinkInfo.allowPreview || !PermissionFlags.hasPreview(this.fileEntity.accessMode)) {
                    this.allowPreview = false;
                } else {
                    this.allowPreview = true;
                }
                this.staffOnly = this.historyLinkInfo.isStaffOnly;
                this.savedStaffOnlyNew = this.historyLinkInfo.staffOnlyNew;
                this.linkInfo.assignList = this.historyLinkInfo.assignList;
                // Only links with isSecurity equal to 1 have security settings to load, keyed by
                // their delivery code.
                if (this.historyLinkInfo.isSecurity == 1) {
                    SecurityInfoRequest securityInfoRequest = new SecurityInfoRequest();
                    securityInfoRequest.addParam(ApiParams.DELIVERY_CODE, this.historyLinkInfo.deliverycode);
                    RequestManager.requestObject(securityInfoRequest, new JsonObjectCallback<JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(int i, JSONObject jSONObject) {
                            // Non-200 responses are ignored and the defaults stay in place. optInt
                            // yields 0 for any missing key.
                            if (!PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7575, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported && i == 200) {
                                ShareSecurityLinkActivity.this.readTimes = jSONObject.optInt("reading_num");
                                ShareSecurityLinkActivity.this.readTimeLong = jSONObject.optInt("reading_time");
                                // The watermark text is taken only when the water_mark flag is 1.
                                if (jSONObject.optInt("water_mark") == 1) {
                                    ShareSecurityLinkActivity.this.watermarkContent = jSONObject.optString("water_mark_txt");
                                }
                                boolean autoDeleteOn = false;
                                ShareSecurityLinkActivity.this.onlyRead = jSONObject.optInt("only_read") == 1;
                                ShareSecurityLinkActivity.this.printable = jSONObject.optInt("printable") == 1;
                                if (jSONObject.optInt("auto_delete") == 1) {
                                    autoDeleteOn = true;
                                }
                                ShareSecurityLinkActivity.this.autoDelete = autoDeleteOn;
                            }
                        }
                    });
                }
            } else {
                // A new link can arrive with a password in the intent. If that is empty, the
                // random initial password stays.
                String sharePassword = getIntent().getStringExtra("box_intent_link_share_password");
                if (!TextUtils.isEmpty(sharePassword)) {
                    this.password = sharePassword;
                }
            }
            // Rule type 1 is requested for this file. The response sets the caps and forced flags
            // and then refreshes the views in every branch except a parse failure.
            RequestManager.requestObject(DeliveryManagementRuleRequest.bulidRequest(1, this.fileEntity.neid, this.fileEntity.nsid), new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int i, JSONObject jSONObject) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7577, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        if (i == 200) {
                            // A detail of "{}" means no rule applies, so the views refresh with
                            // the current defaults.
                            String detail = (String) jSONObject.optJSONObject("content").opt("detail");
                            if (detail.equals("{}")) {
                                ShareSecurityLinkActivity.this.refreshViews();
                            } else {
                                parseRule(detail);
                            }
                        } else {
                            // On failure the cap falls back to the config maximum before the views
                            // refresh.
                            ShareSecurityLinkActivity.this.maxValidDays = ShareSecurityLinkActivity.this.appConfig.getLinkMaxExpiration();
                            ShareSecurityLinkActivity.this.refreshViews();
                        }
                    }
                }

                // Copies the rule's limits and forced flags into state and then refreshes. Absent
                // booleans read as false and absent ints as 0, except for the limits read with a
                // -1 default.
                private void parseRule(String str) {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7578, new Class[]{String.class}, Void.TYPE).isSupported) {
                        try {
                            JSONObject rule = new JSONObject(str);
                            ShareSecurityLinkActivity.this.maxValidDays = rule.optInt("maxValid");
                            ShareSecurityLinkActivity.this.needPassword = rule.optBoolean("needPassword");
                            // The -1 default keeps the current limit when the rule does not set
                            // one. The same applies to read times and reading time below.
                            int maxDownloadTimes = rule.optInt("maxDownloadTimes", -1);
                            if (maxDownloadTimes != -1) {
                                ShareSecurityLinkActivity.this.downloadTimes = maxDownloadTimes;
                            }
                            ShareSecurityLinkActivity.this.forbiddenPreview = rule.optBoolean("forbiddenPreview");
                            ShareSecurityLinkActivity.this.forbiddenUpload = rule.optBoolean("forbiddenUpload");
                            ShareSecurityLinkActivity.this.forbiddenDownload = rule.optBoolean("forbiddenDownload");
                            ShareSecurityLinkActivity.this.staffOnlyForced = rule.optBoolean("staffOnly");
                            int maxReadingNum = rule.optInt("maxReadingNum", -1);
                            if (maxReadingNum != -1) {
                                ShareSecurityLinkActivity.this.readTimes = maxReadingNum;
                            }
                            int maxReadingTime = rule.optInt("maxReadingTime", -1);
                            if (maxReadingTime != -1) {
                                ShareSecurityLinkActivity.this.readTimeLong = maxReadingTime;
                            }
                            // optString gives "" for a missing key, which updateWatermark treats
                            // as no server watermark.
                            ShareSecurityLinkActivity.this.serverWatermarkText = rule.optString("waterMarkText");
                            ShareSecurityLinkActivity.this.onlyReadForced = rule.optBoolean("onlyRead");
                            ShareSecurityLinkActivity.this.printingForbiddenFlag = rule.optBoolean("forbiddenPrinting");
                            ShareSecurityLinkActivity.this.autoDeleteForced = rule.optBoolean("autoDelete");
                            ShareSecurityLinkActivity.this.recordPassword = rule.optBoolean("isRecordPassword");
                            ShareSecurityLinkActivity.this.linkValidDays = rule.optInt("linkValid");
                            ShareSecurityLinkActivity.this.customValid = rule.optBoolean("customValid");
                            ShareSecurityLinkActivity.this.needShieldAccessAfterAuth = rule.optInt("needShieldAccessAfterAuth");
                            ShareSecurityLinkActivity.this.defaultStaffOnlyNew = rule.optInt("staffOnlyNew");
                            ShareSecurityLinkActivity.this.staffOnlyList = rule.optString("staffOnlyList");
                            // On a JSONException the trace is printed and refreshViews is not
                            // called, so the widgets keep their initial state.
                            ShareSecurityLinkActivity.this.refreshViews();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void saveLink(ShareLinkInfo shareLinkInfo) {
        if (!PatchProxy.proxy(new Object[]{shareLinkInfo}, this, changeQuickRedirect, false, 7538, new Class[]{ShareLinkInfo.class}, Void.TYPE).isSupported) {
            // The time since the screen opened is reported with the create or update event.
            long userTime = System.currentTimeMillis() - this.startTime;
            final LinkResultHandler linkResultHandler = new LinkResultHandler();
            // Only a saved link whose file needs no approval is updated. New links, and saved
            // links that need approval, are sent as create requests.
            if (!this.isNewLink && !this.fileEntity.isMustApproval) {
                showProgress();
                RequestManager.requestObject(UpdateLinkRequest.bulidRequest(shareLinkInfo), new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int i, JSONObject jSONObject) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7574, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            // A null body is passed on with code 0, so the handler just dismisses
                            // the progress indicator.
                            if (jSONObject != null) {
                                linkResultHandler.handleResponse(i, jSONObject);
                            } else {
                                linkResultHandler.handleResponse(0, null);
                            }
                            // After a successful save with approval requested, a success toast is
                            // shown in addition to the handler's navigation.
                            if (shareLinkInfo.requestApproval && i == 200) {
                                ContextBase.getInstance().showToastShort(R.string.initiate_approval_success);
                            }
                        }
                    }
                });
                // The report is sent as soon as the request is issued, without waiting for its
                // result.
                DeliveryTracker.reportDelivery("SAFETY_DELIVERY", this.fileEntity.isDir, "LINK_CONFIG_INTERVAL_UPDATE", userTime);
                return;
            }
            showProgress();
            RequestManager.requestObject(CreateLinkRequest.buildRequest(shareLinkInfo), new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int i, JSONObject jSONObject) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7573, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        if (jSONObject != null) {
                            linkResultHandler.handleResponse(i, jSONObject);
                        } else {
                            linkResultHandler.handleResponse(0, null);
                        }
                        if (shareLinkInfo.requestApproval && i == 200) {
                            ContextBase.getInstance().showToastShort(R.string.initiate_approval_success);
                        }
                    }
                }
            });
            DeliveryTracker.reportDelivery("SAFETY_DELIVERY", this.fileEntity.isDir, "LINK_CONFIG_INTERVAL_CREATE", userTime);
        }
    }

    /**
     * Handles the create and update responses the same way. Success opens the link menu for the
     * returned link, and failure shows the server's message.
     */
    public class LinkResultHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        LinkResultHandler() {
        }

        public void handleResponse(int i, JSONObject jSONObject) {
            if (!PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 7589, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                // The progress indicator shown by saveLink is dismissed for every outcome.
                ShareSecurityLinkActivity.this.dismissProgress();
                if (i == 200) {
                    // The returned link gets the file attached, and the menu is opened with
                    // new-link set to false, because the link now exists.
                    ShareLinkInfo savedLink = ShareLinkInfo.fromJson(jSONObject);
                    savedLink.shareFile = ShareSecurityLinkActivity.this.fileEntity;
                    Intent intent = new Intent(ShareSecurityLinkActivity.this, SharelinkMenuActivity.class);
                    intent.putExtra("box_intent_link_share_link_info", savedLink);
                    intent.putExtra("box_intent_create_link_type", 2);
                    intent.putExtra("box_intent_fileentity", ShareSecurityLinkActivity.this.fileEntity);
                    intent.putExtra("box_intent_link_new_link", false);
                    ShareSecurityLinkActivity.this.startActivity(intent);
                    ShareSecurityLinkActivity.this.overridePendingTransition(0, 0);
                    ShareSecurityLinkActivity.this.finish();
                } else if (jSONObject != null) {
                    // A failure message is shown only when the body carries a non-empty "message".
                    // Otherwise the screen stays as it is with no feedback.
                    String message = jSONObject.optString("message");
                    if (!StringUtils.isEmpty(message)) {
                        Toast.makeText(ShareSecurityLinkActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Returns now plus j days as a date string. For example, j = 7 adds 7 × 86,400,000 =
     * 604,800,000 ms, and the long arithmetic avoids int overflow for large day counts.
     */
    private String buildExpirationDate(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 7545, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return DateUtil.toDetailDate(System.currentTimeMillis() + (24 * j * 60 * 60 * 1000));
    }

    private void showDatePicker(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7546, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The input must begin with a yyyy-MM-dd date. Only its first 10 characters are
            // parsed, so any time part is ignored.
            String datePart = str.substring(0, 10);
            View dialogView = View.inflate(this, R.layout.date_time_dialog_link, null);
            final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
            // The 5-second margin keeps today itself selectable.
            datePicker.setMinDate(System.currentTimeMillis() - 5000);
            String[] dateFields = datePart.split("-");
            // DatePicker months are zero-based, so 1 is subtracted from the parsed month.
            datePicker.init(Integer.parseInt(dateFields[0]), Integer.parseInt(dateFields[1]) - 1, Integer.parseInt(dateFields[2]), new DatePicker.OnDateChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateChanged(DatePicker view, int i, int i2, int i3) {
                }
            });
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setTitle(R.string.expiration);
            dialogBuilder.setContentView(dialogView);
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 7579, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // The picked date is rebuilt as yyyy-MM-dd, adding 1 back to the
                        // zero-based month.
                        String picked = String.format("%d-%02d-%02d", Integer.valueOf(datePicker.getYear()), Integer.valueOf(datePicker.getMonth() + 1), Integer.valueOf(datePicker.getDayOfMonth()));
                        int days = LinkExpireUtil.getDaysLeft(picked);
                        // A date within the cap, or any date when there is no cap, is accepted.
                        // For example, a cap of 30 and a date 45 days away shows the toast, and
                        // this code neither stores the date nor dismisses the dialog.
                        if (ShareSecurityLinkActivity.this.maxValidDays <= 0 || days <= ShareSecurityLinkActivity.this.maxValidDays) {
                            ShareSecurityLinkActivity.this.expiration = picked;
                            dialogInterface.dismiss();
                            ShareSecurityLinkActivity.this.updateExpiration();
                            return;
                        }
                        String maxText = LinkExpireUtil.getLinkExpirationText(ShareSecurityLinkActivity.this, ShareSecurityLinkActivity.this.maxValidDays);
                        Toast.makeText(ShareSecurityLinkActivity.this, ShareSecurityLinkActivity.this.getString(R.string.link_expiration_more_than, maxText), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 7580, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        dialogInterface.dismiss();
                    }
                }
            });
            CustomDialog dialog = dialogBuilder.create();
            // The dialog is tied to this activity as its owner before it is shown.
            dialog.setOwnerActivity(this);
            dialog.show();
        }
    }
}
