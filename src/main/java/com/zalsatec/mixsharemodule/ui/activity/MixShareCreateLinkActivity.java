/*
 * Builds a new shared link over a set of files, or edits an existing one, chosen by the
 * "operation_type" extra. Edit mode reads the link from MixShareState.details. Create mode builds
 * a fresh MixShareDetails, loads the account's share config and checks the incoming files. Each
 * file check goes through requestFileCheck; a usable response is stored in fileRuleResponse and
 * applied by applyCheckResponse, which adjusts details (files, flags, expiration, visit mode) and
 * refreshes the adapter. Child screens started for a result trade data through static
 * MixShareState fields and request codes, and onActivityResult merges their results into details.
 * The submit button validates input, reruns the check and calls createLink or editLink; when
 * approvers are returned, the approval menu's callback resubmits with "approval".
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.DoubleClickUtil;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.helper.ClickableTextHelper;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.api.request.GetConfigRequest;
import com.zalsatec.mixsharemodule.api.request.model.CheckFileRuleFileRequestModel;
import com.zalsatec.mixsharemodule.api.request.model.CreateLinkFileModel;
import com.zalsatec.mixsharemodule.api.response.ApprovalPersonListResponse;
import com.zalsatec.mixsharemodule.api.response.CheckFileRuleResponse;
import com.zalsatec.mixsharemodule.api.response.CreateMixShareResponse;
import com.zalsatec.mixsharemodule.api.response.EditMixshareResponse;
import com.zalsatec.mixsharemodule.databinding.MixShareSettingBinding;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.adapter.MixShareFileAdapter;
import com.zalsatec.mixsharemodule.controller.LinkDateDialog;
import com.zalsatec.mixsharemodule.controller.MixShareRequests;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.zalsatec.mixsharemodule.model.MixshareAssignModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MixShareCreateLinkActivity extends BaseActivity implements LinkDateDialog.DateConfirmListener, MixShareFileAdapter.FileItemListener, PrivateLinkApprovalMenu.ApprovalInfoListener {
    /**
     * Robust hot-patch hook: every method first hands its arguments and a method number to
     * PatchProxy.proxy with this field, and returns at once (or returns the proxied result) when
     * isSupported is true; otherwise its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate from the data-binding layout; every view in this screen is reached through
     * it, so it must exist before initData runs.
     */
    private MixShareSettingBinding binding;
    /**
     * Created in initFileList and filled only by updateFileList, which copies details.files into
     * it in list order.
     */
    private MixShareFileAdapter adapter;
    /**
     * operationType "edit" selects edit mode in isEditMode; any other value, including a missing
     * extra (null), means create mode.
     */
    private String linkName, operationType;
    /**
     * Per-file rules from the last applied check response; onItemSettingClick looks up a file's
     * rule here by its neid.
     */
    private List<MixShareCheckFileRule> checkFileRules = new ArrayList<>();
    /**
     * Starts as an empty response in initData so rule fields can be read before the server
     * answers, for example by applyPasswordState from loadConfig's callback; replaced only by a
     * 200 or 43006 check result.
     */
    private CheckFileRuleResponse fileRuleResponse;
    /**
     * Longest allowed validity in days; 0 or less means no limit in applyLinkSettings. Both
     * loadConfig and applyCheckResponse write it, so the last of the two to finish wins. It is
     * also passed to the expiration chooser and the date picker.
     */
    private int maxValidDays;
    private Boolean customValid;
    /**
     * The link being built or edited, and the object that gets submitted; all screen actions write
     * into it. In edit mode it starts as the same object as MixShareState.details, and the
     * more-settings result can replace it with MixShareState.otherDetails.
     */
    private MixShareDetails details;
    /**
     * Filled from the config key "linkValid" and passed straight to setExpirationDays.
     */
    private int linkValidDays;//默认有效期天数
    /**
     * Set by onItemSettingClick; the request-1001 result replaces or removes the file at this
     * index in details.files.
     */
    private int selectedPosition;//实时存放当前被点击的文件下表，退回刷新用
    /**
     * Set only in edit mode when a save starts, and cleared when the save is refused locally or
     * the request fails; while true, confirmExit finishes without asking.
     */
    private boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6304, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding; this has to happen before initData, which
        // writes to binding views.
        this.binding = (MixShareSettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_mixshare_create);
        // -1 is the color int 0xFFFFFFFF, which is opaque white.
        BaseActivity.statusBarTintColor(this, -1);
        initData();
        // Creates the adapter. This must run before setListeners, which registers the item
        // listener on it; updateFileList, reached from the file-check callback, also uses it.
        initFileList();
        setListeners();
    }


    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getExtras returns null for an intent without extras, so this screen must be started with
        // a bundle holding at least "operation_type"; otherwise the next line throws.
        Bundle extras = getIntent().getExtras();//接收传值
        this.operationType = extras.getString("operation_type");
        // An empty rule set, so methods reading fileRuleResponse fields before the first check
        // returns see default values instead of null.
        this.fileRuleResponse = new CheckFileRuleResponse();
        if (isEditMode()) {//如果是编辑
            binding.titleBar.setTitle(getString(R.string.text_mixshare_edit));
            this.binding.btnCreate.setText(R.string.text_mixshare_save);
            this.binding.btnAddFile.setVisibility(View.GONE);
            // Needs MixShareState.details filled before this screen starts; a null there fails at
            // the expiration read below. The object is shared, so edits here change that static
            // copy directly.
            details = MixShareState.details;
            linkName = extras.getString("linkname", "");
            // The string "-1" marks a link with no expiry and gets the all-time label; any other
            // value is shown as a formatted expiry text.
            if (TextUtils.equals(details.expiration, "-1")) {
                binding.tvExpiration.setText(getString(R.string.text_link_expiration_all));
            } else {
                binding.tvExpiration.setText(LinkExpireUtil.getExpireTextWithFlag(details.expiration, this, true));
            }
            // Rechecks the link's current files; when the response arrives, applyCheckResponse
            // runs confirmSaveFailure against the current rules.
            requestFileCheck(CheckFileRuleFileRequestModel.fromMixShareFile(details.files)); //请求对文件进行校验
        } else {
            binding.titleBar.setTitle(getString(R.string.text_mixshare_create));
            // The current time, formatted with the "yyyy-MM-dd HH:mm:ss" pattern, fills the
            // placeholder of text_mixshare_name.
            linkName = getString(R.string.text_mixshare_name, DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            details = new MixShareDetails();
            //申请配置
            loadConfig();

            // create_from chooses how the serialized "from_filelist" extra is converted: 1 for
            // FileEntity items, 2 for warehouse items, 3 for check-response items (the path
            // confirmSaveFailure uses). Any other value, including a missing key (default 0),
            // starts with no files and runs no check.
            int createFrom = extras.getInt("create_from", 0);
            if (createFrom == 1) {

                requestFileCheck(CheckFileRuleFileRequestModel.fromFileEntity((List<FileEntity>) extras.getSerializable("from_filelist")));

            } else if (createFrom == 2) {

                requestFileCheck(CheckFileRuleFileRequestModel.fromWareHouseEntity((List) extras.getSerializable("from_filelist")));

            } else if (createFrom == 3) {

                requestFileCheck(CheckFileRuleFileRequestModel.fromCheckResponseEntity((List) extras.getSerializable("from_filelist")));

            }
        }
        // The name shown in the field is copied into details here, and the submit handler reads it
        // back from the field, so edits the user types are kept.
        binding.linkName.setText(linkName);
        binding.linkName.setLinkImage(R.mipmap.icon_mixshare);
        binding.linkName.showCleanButton();
        details.name = linkName;//复制给分享配置名称
    }

    //根据规则设置有效期、密码和访问方式
    private void applyLinkSettings() {
        //设定分享有效期
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Days from now until the stored expiration. Example: maxValidDays 30 and an expiration 40
        // days away gives 40 >= 30, so expiration is reset to 29 days ahead. Because the test is
        // >=, an expiration exactly 30 days away is also pulled back to 29.
        int expirationDay = LinkExpireUtil.getDaysLeft(details.expiration);

        if (maxValidDays > 0 && expirationDay >= maxValidDays) {
            // The third argument is the day offset, as setExpirationDays uses it; subtracting one
            // keeps the remaining days below the limit.
            details.expiration = LinkDateDialog.formatDateOffset(0, 0, maxValidDays - 1);
            binding.tvExpiration.setText(LinkExpireUtil.getExpireTextWithFlag(details.expiration, this, true));
        }

        // Reapplies the password rule with z2 false, so no "password required" toast is shown for
        // this automatic pass.
        applyPasswordState(details.needPassword, false);

        // adjustOnlyStaff runs before updateVisitMode so the label and rows show the corrected
        // mode.
        adjustOnlyStaff();

        updateVisitMode(details.onlyStaff);

    }

    /**
     * staffOnlyList is a string of allowed visit-mode digits, tested with String.contains. If the
     * current onlyStaff digit is missing, the first allowed one in the order 0, 2, 1, 3 is taken.
     * Example: onlyStaff 0 and list "1,3" has no "0" and no "2" but has "1", so onlyStaff becomes
     * 1. Edit mode, an empty list, or a list with none of these digits leaves onlyStaff unchanged.
     */
    private void adjustOnlyStaff() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(fileRuleResponse.staffOnlyList) && !isEditMode()) {
            if (!fileRuleResponse.staffOnlyList.contains(String.valueOf(details.onlyStaff))) {
                if (fileRuleResponse.staffOnlyList.contains("0")) {
                    details.onlyStaff = 0;
                } else if (fileRuleResponse.staffOnlyList.contains("2")) {
                    details.onlyStaff = 2;
                } else if (fileRuleResponse.staffOnlyList.contains("1")) {
                    details.onlyStaff = 1;
                } else if (fileRuleResponse.staffOnlyList.contains("3")) {
                    details.onlyStaff = 3;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 6311, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 1000) {//增加文件列表返回
            if (i2 == RESULT_OK) {
                // The file selector leaves its picks in ContextBase.mSelectList, which the add
                // button seeds with the current files. The whole selection is rechecked, and in
                // create mode the check response rebuilds details.files.
                requestFileCheck(CheckFileRuleFileRequestModel.fromFileEntity(ContextBase.mSelectList));
            }
        } else if (i == 1001) {//文件列表返回
            if (i2 == RESULT_OK) {
                // On RESULT_OK the file settings screen must return an intent with extras;
                // "file_operation_type" then says whether the file at selectedPosition was changed
                // or deleted.
                Bundle extras = intent.getExtras();
                String operationType = extras.getString("file_operation_type");
                if (TextUtils.equals(operationType, "edit")) {//编辑
                    MixShareDetailFile mixShareDetailFile = extras.getParcelable("reinfo");
                    details.files.set(selectedPosition, mixShareDetailFile);
                    updateFileList();
                } else if (TextUtils.equals(operationType, "delete")) {//删除
                    details.files.remove(selectedPosition);
                    updateFileList();
                }
            }
        } else if (i == 1002) {//更多设置返回
            if (i2 == RESULT_OK) {
                intent.getExtras();
                // The more-settings screen works on MixShareState.otherDetails, which its launcher
                // points at details, and the result swaps that object in as details.
                details = MixShareState.otherDetails;
            }
        } else if (i == 1003) {//文件排序返回
            if (i2 == RESULT_OK) {
                intent.getExtras();
                // The sort screen reorders MixShareState.files, which the sort button sets to
                // details.files, and the reordered list becomes the file list.
                details.files = MixShareState.files;
                updateFileList();
            }
        } else if (i == 1010) {//编辑访问方式
            // Result codes 3001 to 3004 map to onlyStaff 0, 2, 1 and 3, like updateVisitMode.
            // Non-designated modes also clear the assign list. Only the public mode (0) leaves the
            // password editable through setPasswordVisible.
            if (i2 == 3001) {
                details.onlyStaff = 0;
                binding.tvVisitmode.setText(getString(R.string.text_visitmode_all));
                binding.relAbnormalInfoPolice.setVisibility(View.GONE);
                binding.relDestineUser.setVisibility(View.GONE);
                details.assignList = new ArrayList<>();
                //设置密码可设置
                setPasswordVisible(true);

            } else if (i2 == 3002) {
                details.onlyStaff = 2;
                binding.tvVisitmode.setText(getString(R.string.text_visitmode_login));
                // The abnormal-access notice row appears for login and designated modes only when
                // AvailabilityGate.isAvailable() returns false.
                binding.relAbnormalInfoPolice.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                binding.relDestineUser.setVisibility(View.GONE);
                details.assignList = new ArrayList<>();
                //设置密码不可设置
                setPasswordVisible(false);

            } else if (i2 == 3003) {
                details.onlyStaff = 1;
                binding.tvVisitmode.setText(getString(R.string.text_visitmode_internallogin));
                binding.relAbnormalInfoPolice.setVisibility(View.GONE);
                binding.relDestineUser.setVisibility(View.GONE);
                details.assignList = new ArrayList<>();
                //设置密码不可设置
                setPasswordVisible(false);

            } else if (i2 == 3004) {
                details.onlyStaff = 3;
                binding.tvVisitmode.setText(getString(R.string.tv_visit_mode_destine));
                binding.relAbnormalInfoPolice.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
                binding.relDestineUser.setVisibility(View.VISIBLE);
                // Shows how many users are already assigned, or the "add" prompt when there are
                // none.
                if (details.assignList != null && details.assignList.size() > 0) {
                    binding.tvDestineUser.setText(String.valueOf(details.assignList.size()));
                } else {
                    binding.tvDestineUser.setText(R.string.text_add);
                }
                //设置密码不可设置
                setPasswordVisible(false);

            }
        } else if (i == 1011) {//编辑有效期
            // Cleared first, so a result code outside 4001 to 4007 leaves the expiration unchanged
            // but still marks it as not custom.
            details.customValid = false;
            if (i2 == 4001) {//1周
                // Preset periods become a day count for setExpirationDays, for example 7 days for
                // one week; 4006 passes -1, which is stored as "-1" (no expiry).
                setExpirationDays(7);
            } else if (i2 == 4002) {//1月
                setExpirationDays(30);
            } else if (i2 == 4003) {//3月
                setExpirationDays(90);
            } else if (i2 == 4004) {//1年
                setExpirationDays(365);
            } else if (i2 == 4005) {//5年
                setExpirationDays(365 * 5);
            } else if (i2 == 4006) {//永久
                setExpirationDays(-1);
            } else if (i2 == 4007) {//自定义
                details.customValid = true;
                // Opens the date dialog bounded by maxValidDays; the picked date is checked and
                // stored in onOkClick.
                LinkDateDialog.showDatePicker(this, maxValidDays, details.expiration);//弹出自定义日期弹窗
            }
        } else if (i == 3001 && i2 == RESULT_OK && intent != null) {//点我选择该客户  返回指定人员
            List destineUsers = (List) intent.getSerializableExtra("returnList");
            if (destineUsers != null) {
                if (destineUsers.size() > 0) {
                    binding.tvDestineUser.setText(String.valueOf(destineUsers.size()));
                } else {
                    binding.tvDestineUser.setText(R.string.text_add);
                }
                // A null returnList leaves assignList as it was; an empty list still replaces it
                // and shows the "add" prompt.
                details.assignList = MixshareAssignModel.toMixshareAssign(destineUsers);
            }

        }
    }


    @Override
    public void onApprovalInfo(List<FileEntity> list, String approvalDescription) {
        if (PatchProxy.proxy(new Object[]{list, approvalDescription}, this, changeQuickRedirect, false, 6326, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        details.approvalDescription = approvalDescription;
        if (isEditMode()) { //编辑模式，再次点击保存
            MixShareRequests.editLink(details, "approval", new MixShareRequests.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onEditSuccess(EditMixshareResponse editMixshareResponse) {
                    if (PatchProxy.proxy(new Object[]{editMixshareResponse}, this, changeQuickRedirect, false, 6345, new Class[]{EditMixshareResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ContextBase.getInstance().showToastShort(R.string.tosst_save_success);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();

                }

                @Override
                public void onSuccess(Object result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6346, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The generic success callback casts the result to the edit response type and
                    // hands it to onEditSuccess.
                    onEditSuccess((EditMixshareResponse) result);
                }

                @Override
                public void onError(String str) {
                }
            });
        } else {  //创建模式，再次点击保存
            MixShareRequests.createLink(details, "approval", new MixShareRequests.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCreateSuccess(CreateMixShareResponse createMixShareResponse) {
                    if (PatchProxy.proxy(new Object[]{createMixShareResponse}, this, changeQuickRedirect, false, 6347, new Class[]{CreateMixShareResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    openCreatedLink(createMixShareResponse);
                }

                @Override
                public void onSuccess(Object result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6348, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Same pattern for creation: the result is cast to CreateMixShareResponse and
                    // handled in onCreateSuccess.
                    onCreateSuccess((CreateMixShareResponse) result);
                }

                @Override
                public void onError(String str) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // System back and the title-bar back button share confirmExit, so both get the same
        // unsaved-changes handling.
        confirmExit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears every static handoff slot this screen and its children use, so a later screen
        // reading them after this one is destroyed gets null instead of this link's data.
        ContextBase.mSelectList = null;
        MixShareState.details = null;
        MixShareState.files = null;
        MixShareState.otherDetails = null;
        MixShareState.fileRule = null;
        super.onDestroy();
    }

    @Override
    public void onItemDetailClick(int i, String str) {
    }

    @Override
    public void onItemSettingClick(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6325, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Remembered for the request-1001 result, which edits or removes the file at this index.
        selectedPosition = i;//将当前点击的列表下标，存放到内存
        Intent intent = new Intent(MixShareCreateLinkActivity.this, MixShareFileSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mixshare_file_info", details.files.get(i));
        // Passes along the rule the last check returned for this file, matched by its neid.
        bundle.putParcelable("mixshare_check_file_rule", MixShareCheckFileRule.getCheckInfo(checkFileRules, details.files.get(i).neid));
        if (isEditMode()) {
            bundle.putString("operation_file_type", "edit");
        } else {
            bundle.putString("operation_file_type", "create");
        }

        // Reads the adapter's copy at the same index, which relies on updateFileList having filled
        // the adapter from details.files in order.
        if (!adapter.getFiles().get(i).saveTagsList.isEmpty()) {
            bundle.putBoolean("has_savetag", true);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }


    @Override
    public void onItemPreviewClick(MixShareDetailFile mixShareDetailFile) {
    }

    @Override
    public void onOkClick(DialogInterface dialogInterface, int i, DatePicker datePicker) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i), datePicker}, this, changeQuickRedirect, false, 6320, new Class[]{DialogInterface.class, Integer.TYPE, DatePicker.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // DatePicker months start at 0, so one is added; the result is a "%d-%02d-%02d" string, so
        // month index 0 is written as "01".
        sb.append(String.format("%d-%02d-%02d", Integer.valueOf(datePicker.getYear()), Integer.valueOf(datePicker.getMonth() + 1), Integer.valueOf(datePicker.getDayOfMonth())));
        int daysDifference = LinkExpireUtil.getDaysLeft(sb.toString());
        // The limit comes from details.maxValid rather than maxValidDays. A date is accepted when
        // there is no limit or it is at most maxValid days away. Example: with maxValid 30, a date
        // 30 days away is stored and shown, while 31 days gives the toast.
        if (details.maxValid <= 0 || daysDifference <= details.maxValid) {
            String pickedDate = sb.toString();
            details.expiration = pickedDate;
            dialogInterface.dismiss();
            showExpiration(pickedDate);
            return;
        }
        // The dialog is left open after this toast so the user can pick another date.
        Toast.makeText(this, getString(R.string.link_expiration_more_than, LinkExpireUtil.getLinkExpirationText(this, details.maxValid)), Toast.LENGTH_SHORT).show();
    }

    //编辑分享配置失败
    private void confirmSaveFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean ruleBroken = false;
        // Days left under the current expiration, compared with the rule's maxValid using the same
        // >= test as applyLinkSettings.
        int days = LinkExpireUtil.getDaysLeft(details.expiration);
        // Any rule the edited link no longer meets sets ruleBroken. Missing flags are switched on
        // in details here, but the expiration is only clamped later in applyLinkSettings.
        if (fileRuleResponse.maxValid > 0 && days >= fileRuleResponse.maxValid) {
            ruleBroken = true;
        }
        if (!details.needPassword && fileRuleResponse.needPassword) {
            details.needPassword = true;
            ruleBroken = true;
        }
        if (!details.keepMirror && fileRuleResponse.keepMirror) {
            details.keepMirror = true;
            ruleBroken = true;
        }
        if (!details.downloadWater && fileRuleResponse.downloadWater) {
            details.downloadWater = true;
            ruleBroken = true;
        }
        // In the three-button dialog, onEditLink does nothing here. onCreateLink closes this
        // screen and opens a new create screen with create_from 3 and the checked files. onCancel
        // just closes this screen.
        if (ruleBroken) {
            //修改分享配置未通过，是否继续修改？
            Dialogs.showThreeButtonDialog(this, getString(R.string.info), getString(R.string.text_toast_savefail_reason), getString(R.string.text_toast_editlink), getString(R.string.text_toast_createlink), getString(R.string.text_toast_cancel), new Dialogs.ThreeButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCreateLink() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // finish only schedules closing, so the code after it still runs and starts
                    // the new screen from this context.
                    finish();
                    Intent intent = new Intent(MixShareCreateLinkActivity.this, MixShareCreateLinkActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires the runtime list to be Serializable; it is read back by
                    // initData's create_from 3 branch.
                    bundle.putSerializable("from_filelist", (Serializable) fileRuleResponse.files);
                    bundle.putString("operation_type", "create");
                    bundle.putInt("create_from", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onEditLink() {
                }

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6344, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }
            });
        }
    }

    //检查返回结果信息处理
    private void applyCheckResponse() {
        // The null check matters for the 43006 path, which stores the response data without
        // testing it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6317, new Class[0], Void.TYPE).isSupported || fileRuleResponse == null) {
            return;
        }
        checkFileRules = fileRuleResponse.files;
        List<MixShareCheckFileRule> list = fileRuleResponse.filteredFiles;
        if (isEditMode()) {
            //编辑模式
            confirmSaveFailure();
            // Edit mode merges the existing files with the check results through checkList, while
            // create mode rebuilds them through fromCheckFile.
            details.files = MixShareDetailFile.checkList(details.files, fileRuleResponse.files);
        } else {
            //创建模式
            details.files = MixShareDetailFile.fromCheckFile(details.files, fileRuleResponse.files);
            if (fileRuleResponse.keepMirror) {
                details.keepMirror = true;
            }
            // Order matters: a disabled watermark first clears downloadWater, then a rule
            // requiring it sets it again. Example: enableWaterMark false with downloadWater true
            // ends with the watermark on.
            if (!fileRuleResponse.enableWaterMark) {
                details.downloadWater = false;
            }
            if (fileRuleResponse.downloadWater) {
                details.downloadWater = true;
            }

            // Overwrites any password choice set by loadConfig with the check response's
            // isRecordPassword value.
            details.needPassword = fileRuleResponse.isRecordPassword;
            applyPasswordState(details.needPassword, false);

            //未实名认证或认证后需屏蔽访问时，访问方式设为内部登录访问
            if (!PreferenceStore.getInstance().isRealNameAuthentication() || fileRuleResponse.needShieldAccessAfterAuth == 1) {
                details.onlyStaff = 1;
            }
        }
        //设置允许的有效期
        maxValidDays = fileRuleResponse.maxValid;
        // Settings are applied before the list refresh, and updateFileList may then trim
        // details.files to 1000 entries.
        applyLinkSettings();//处理检查规则的返回
        updateFileList();
    }

    //请求分享配置
    private void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetConfigRequest getConfigRequest = new GetConfigRequest();
        // The config request is made for the current account id held in ContextBase.
        getConfigRequest.setParams(ContextBase.accountId);
        RequestManager.requestObject(getConfigRequest, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 6341, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                JSONObject config = httpResult.data;
                if (httpResult.isSuccess()) {
                    // Values are read only after isSuccess; a failed response changes nothing,
                    // leaving the defaults from initData.
                    details.needPassword = config.getBoolean("isRecordPassword");
                    applyPasswordState(details.needPassword, false);
                    customValid = config.getBoolean("customValid");
                    linkValidDays = config.getInteger("linkValid");
                    // Sets the default expiration without comparing it to maxValid, which is
                    // assigned on the next line; the clamp in applyLinkSettings runs only when a
                    // check response is applied.
                    setExpirationDays(linkValidDays);
                    maxValidDays = config.getInteger("maxValid");
                }
            }
        });
    }

    private boolean isEditMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6319, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // TextUtils.equals accepts null, so a missing operation_type simply counts as create mode.
        return TextUtils.equals(operationType, "edit");
    }


    private void confirmExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Create mode, or an edit save already in progress, closes at once; an idle edit screen
        // asks first, and the negative button keeps it open.
        if (submitting || !isEditMode()) {
            finish();
        } else {
            Dialogs.showConfirmText(this, getString(R.string.text_toast_nosave), new Dialogs.ConfirmCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositive() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6349, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    MixShareCreateLinkActivity.this.finish();
                }

                @Override
                public void onNegative() {
                }
            });
        }
    }

    /**
     * Maps an onlyStaff value to its label and row visibility. Only mode 0 shows the password
     * switch row; the others hide it through setPasswordLayoutVisibility. Any other value leaves
     * the views unchanged.
     */
    private void updateVisitMode(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6307, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i == 0) {
            binding.tvVisitmode.setText(getString(R.string.text_visitmode_all));
            binding.relAbnormalInfoPolice.setVisibility(View.GONE);
            binding.relDestineUser.setVisibility(View.GONE);
            setPasswordLayoutVisibility(View.VISIBLE);
        } else if (i == 2) {
            binding.tvVisitmode.setText(getString(R.string.text_visitmode_login));
            binding.relAbnormalInfoPolice.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            binding.relDestineUser.setVisibility(View.GONE);
            setPasswordLayoutVisibility(View.GONE);
        } else if (i == 1) {
            binding.tvVisitmode.setText(getString(R.string.text_visitmode_internallogin));
            binding.relAbnormalInfoPolice.setVisibility(View.GONE);
            binding.relDestineUser.setVisibility(View.GONE);
            setPasswordLayoutVisibility(View.GONE);
        } else if (i == 3) {
            binding.tvVisitmode.setText(getString(R.string.tv_visit_mode_destine));
            binding.relAbnormalInfoPolice.setVisibility(AvailabilityGate.isAvailable() ? View.GONE : View.VISIBLE);
            binding.relDestineUser.setVisibility(View.VISIBLE);
            if (details.assignList != null && details.assignList.size() > 0) {
                binding.tvDestineUser.setText(String.valueOf(details.assignList.size()));
            } else {
                binding.tvDestineUser.setText(R.string.text_add);
            }
            setPasswordLayoutVisibility(View.GONE);
        }

    }


    //设置各控件的点击监听
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.linkApprovalMenu.setOnApprovalInfoListener(this);
        binding.relMoreSetting.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6337, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(MixShareCreateLinkActivity.this, MixShareMoreSettingActivity.class);
                Bundle bundle = new Bundle();
                // The same details object is shared, not copied, and the result for request 1002
                // swaps in MixShareState.otherDetails.
                MixShareState.otherDetails = details;
                MixShareState.fileRule = fileRuleResponse;
                intent.putExtras(bundle);
                startActivityForResult(intent, 1002);
            }
        });
        binding.relExpiration.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6350, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The chooser receives the current day limit; its choice comes back as a 4001 to
                // 4007 result for request 1011.
                bundle.putInt("choose_maxvalid", maxValidDays);
                Navigator.openChooseExpiration(MixShareCreateLinkActivity.this, bundle, 1011);
                // Passing 0 for both animations makes the chooser appear without a transition.
                overridePendingTransition(0, 0);
            }
        });
        this.binding.csbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6351, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // User toggles pass z2 true, so turning the switch off while the rule requires a
                // password puts it back on and shows a toast.
                applyPasswordState(z, true);
            }
        });
        this.binding.btnAddFile.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6352, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Seeds the selector with the current files so they show as already chosen; the
                // selection comes back through ContextBase.mSelectList for request 1000.
                ContextBase.mSelectList = MixShareDetailFile.toFileEntityList(details.files);
                Navigator.openFileSpaceSelector(MixShareCreateLinkActivity.this, bundle, 1000);
            }
        });
        adapter.setFileItemListener(this);

        binding.ivCleanPassword.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6353, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clears both the visible field and the stored password; the switch stays as it
                // is.
                binding.etPasswordSettings.setText("");
                details.password = "";
            }
        });

        binding.tvSort.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6354, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(MixShareCreateLinkActivity.this, MixshareSortFileActivity.class);
                // Hands the current list to the sort screen through the static slot; the reordered
                // list returns for request 1003.
                MixShareState.files = details.files;
                startActivityForResult(intent, 1003);
            }
        });

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6355, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                confirmExit();
            }
        });

        binding.relVisitMode.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The chooser gets the rule's visit-mode fields and reports the chosen mode as
                // result 3001 to 3004 for request 1010.
                bundle.putInt("needShieldAccessAfterAuth", fileRuleResponse.needShieldAccessAfterAuth);
                bundle.putInt("visitmode_onlystaff", fileRuleResponse.onlyStaff);
                bundle.putString("visitmode_stafflist", fileRuleResponse.staffOnlyList);
                Navigator.openChooseVisitMode(MixShareCreateLinkActivity.this, bundle, 1010);
                overridePendingTransition(0, 0);
            }
        });
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A second tap within 1500 ms of the last one on this button is ignored.
                if (DoubleClickUtil.isFastDoubleClick(v, 1500)) {
                    return;
                }

                // Password and name are taken from their fields at submit time, so unsynced typing
                // is not lost.
                details.password = binding.etPasswordSettings.getText().toString();
                details.name = binding.linkName.getText().toString();
                // Checks stop at the first failure, in this order: password switch on with an
                // empty password, a password under 4 characters, an empty name, an empty file
                // list. Example: switch on with "abc" gets the length toast.
                if (binding.csbPassword.isChecked() && TextUtils.isEmpty(details.password)) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_nees_passwtext));
                } else if (details.password.length() < 4 && binding.csbPassword.isChecked()) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_inputrightpassd));
                } else if (TextUtils.isEmpty(details.name)) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_inputlinkname));
                } else if (details.files.size() == 0) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_listnotempty));
                } else {
                    // A link saved without a password requirement gets a null password, whatever
                    // the field contains.
                    if (!details.needPassword) {
                        details.password = null;
                    }
                    //再进行一次检查
                    requestFileCheck(CheckFileRuleFileRequestModel.fromMixShareFile(details.files));
                    showProgress();
                    if (isEditMode()) {//编辑当前文件
                        // Until the save is refused or fails, leaving the screen skips the
                        // unsaved-changes prompt in confirmExit.
                        submitting = true;
                        // Builds the edit payload from the current files; if it is empty there is
                        // nothing to send, so the progress dialog and the submitting flag are
                        // reset.
                        List<CreateLinkFileModel> files = CreateLinkFileModel.fromDetailFileByEdit(details.files);
                        if (files.size() == 0) {
                            dismissProgress();
                            submitting = false;
                            ContextBase.getInstance().showToastShort(getString(R.string.text_toast_modify_empty));
                        } else {
                            MixShareRequests.editLink(details, "", new MixShareRequests.ResultCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void onEditSuccess(EditMixshareResponse editMixshareResponse) {
                                    if (PatchProxy.proxy(new Object[]{editMixshareResponse}, this, changeQuickRedirect, false, 6358, new Class[]{EditMixshareResponse.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                    List<ApprovalPersonListResponse> approvalPersonList = editMixshareResponse.approvalPersonList;
                                    // A non-empty approver list means the save needs approval: the
                                    // approval menu is opened with those users, and the
                                    // resubmission happens in onApprovalInfo.
                                    if (approvalPersonList != null && approvalPersonList.size() > 0) {
                                        binding.linkApprovalMenu.toggleMenu();
                                        binding.linkApprovalMenu.setApprovalUsrsInfo(ApprovalPersonListResponse.toApproveUser(editMixshareResponse.approvalPersonList));

                                    } else {
                                        ContextBase.getInstance().showToastShort(R.string.tosst_save_success);
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6360, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    onEditSuccess((EditMixshareResponse) result);
                                }

                                @Override
                                public void onError(String str) {
                                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6359, new Class[]{String.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    dismissProgress();
                                    submitting = false;
                                    ContextBase.getInstance().showToastShort(str);
                                }
                            });
                        }
                    } else {//如果不是编辑状态，就是创建一个文件
                        MixShareRequests.createLink(details, "", new MixShareRequests.ResultCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onCreateSuccess(CreateMixShareResponse createMixShareResponse) {
                                if (PatchProxy.proxy(new Object[]{createMixShareResponse}, this, changeQuickRedirect, false, 6361, new Class[]{CreateMixShareResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dismissProgress();
                                List<ApprovalPersonListResponse> approvalPersonList = createMixShareResponse.approvalPersonList;
                                // Same approval handling as the edit path; without approvers the
                                // new link goes straight to openCreatedLink.
                                if (approvalPersonList != null && approvalPersonList.size() > 0) {
                                    binding.linkApprovalMenu.toggleMenu();
                                    binding.linkApprovalMenu.setApprovalUsrsInfo(ApprovalPersonListResponse.toApproveUser(createMixShareResponse.approvalPersonList));

                                } else {
                                    openCreatedLink(createMixShareResponse);
                                }
                            }

                            @Override
                            public void onSuccess(Object result) {
                                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6363, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                onCreateSuccess((CreateMixShareResponse) result);
                            }

                            @Override
                            public void onError(String str) {
                                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6362, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dismissProgress();
                                ContextBase.getInstance().showToastShort(str);
                            }
                        });
                    }
                }

            }
        });

        //创建分享页面安全警告处理
        String policyText = getResources().getString(R.string.text_privacy_policy);
        String fullStr = getString(R.string.text_foce_notice);
        ClickableTextHelper.setClickableText(binding.tvAbnormalText, policyText, fullStr, new ClickableTextHelper.SpanClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("box_intent_agreement_type", 2);
                Navigator.openUserAgreement(MixShareCreateLinkActivity.this, bundle);
            }

            @Override
            public void onDrawState(TextPaint textPaint) {
                if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 6339, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                textPaint.setColor(getResources().getColor(R.color.transport_upload_to_color));
            }
        });

        //点击我选择客户
        binding.relDestineUser.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6340, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Sends the current assignees to the picker; its list comes back under
                // "returnList" for request code 3001.
                bundle.putSerializable("assign_list", (Serializable) MixshareAssignModel.toAssign(details.assignList));
                Navigator.openDestine(MixShareCreateLinkActivity.this, bundle, 3001);

            }
        });

    }

    @Override
    public void startBottomButtonToDisplay() {

    }

    @Override
    public void finishBottomButtonDisplaying() {

    }

    //初始化密码状态
    private void applyPasswordState(boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6323, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //分享页面密码
        if (this.fileRuleResponse.needPassword) {
            this.binding.csbPassword.setChecked(true);
            if (z2) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_toast_needpassword));
            }
            this.details.needPassword = true;
            this.binding.relPassword.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.details.password)) {
                // An empty stored password is replaced by a random letter string, so a required
                // password is never left blank.
                this.binding.etPasswordSettings.setText(StringUtils.randomLetters());
            } else {
                this.binding.etPasswordSettings.setText(this.details.password);
            }
            // details.password is then synced from the field, so the field and details hold the
            // same text.
            this.details.password = this.binding.etPasswordSettings.getText().toString();
            return;
        }
        this.binding.csbPassword.setChecked(z);
        this.details.needPassword = z;
        if (z) {//如果有密码，则初始化界面
            this.binding.relPassword.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.details.password)) {
                this.binding.etPasswordSettings.setText(StringUtils.randomLetters());//初始化一串密码
            } else {
                this.binding.etPasswordSettings.setText(this.details.password);//初始化密码
            }
            this.details.password = this.binding.etPasswordSettings.getText().toString();
            return;
        }
        // Turning the password off only hides the row; the field text and details.password stay
        // until the submit handler nulls the password.
        this.binding.relPassword.setVisibility(View.GONE);
    }

    private void setExpirationDays(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6322, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // -1 and 3651 are both stored as "-1" (no expiry); any other count becomes a date that
        // many days ahead. showExpiration then updates the label.
        if (i == -1 || i == 3651) {
            this.details.expiration = "-1";
        } else {
            this.details.expiration = LinkDateDialog.formatDateOffset(0, 0, i);
        }
        showExpiration(this.details.expiration);
    }

    private void initFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is always built in "create" mode, even when this screen edits a link.
        this.adapter = new MixShareFileAdapter(this, "create");
        this.binding.rcFiles.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rcFiles.setAdapter(this.adapter);
    }

    private void requestFileCheck(List<CheckFileRuleFileRequestModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6316, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list, such as a missing "from_filelist" extra, skips the check, leaving
        // fileRuleResponse at its current value.
        if (list == null) {
            return;
        }
        MixShareRequests.checkFileRule(list, new MixShareRequests.RuleCheckCallback<CheckFileRuleResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(HttpResult<CheckFileRuleResponse> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 6342, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                String statusCode = httpResult.statusCode;
                String message = httpResult.body;
                // Only 200 and 43006 apply the response. With 43006 the server message is shown
                // and the returned rules still take effect. With 43003 and any other code only the
                // message is shown, and fileRuleResponse and the file list keep their previous
                // values, as they do for a 200 without data.
                if (TextUtils.equals("200", statusCode)) {
                    if (httpResult.data == null) {
                        return;
                    }
                    fileRuleResponse = httpResult.data;
                    applyCheckResponse();//【检查成功】规则检查
                } else if (TextUtils.equals("43006", statusCode)) {
                    ContextBase.getInstance().showToastShort(message);
                    fileRuleResponse = httpResult.data;
                    applyCheckResponse();
                } else if (TextUtils.equals("43003", statusCode)) {
                    ContextBase.getInstance().showToastShort(message);
                } else {
                    ContextBase.getInstance().showToastShort(message);
                }
            }
        });
    }

    private void updateFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is rebuilt from details.files on every call rather than updated item by
        // item.
        this.adapter.clear();
        // The list is capped at 1000 files. Example: 1200 files keep the first 1000 in a new
        // ArrayList, which replaces details.files, and a toast reports the cap.
        if (this.details.files.size() > 1000) {
            this.details.files = new ArrayList(this.details.files.subList(0, 1000));
            ContextBase.getInstance().showToastShort(getString(R.string.text_toast_mixsharemaxfile));
        }
        this.adapter.addFiles(this.details.files);
        this.adapter.notifyFilesChanged();
        this.adapter.fetchExtraMetadata();
    }

    private void showExpiration(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6321, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null expiration shows the "forever" text; "-1" or "3651" shows the all-time text; any
        // other value is formatted as an expiry date.
        if (str != null) {
            if (TextUtils.equals(str, "-1") || TextUtils.equals(str, "3651")) {
                this.binding.tvExpiration.setText(getString(R.string.text_link_expiration_all));
            } else {
                this.binding.tvExpiration.setText(LinkExpireUtil.getExpireTextWithFlag(str, this, true));
            }
        } else {
            this.binding.tvExpiration.setText(R.string.for_ever);
        }
    }

    private void setPasswordLayoutVisibility(int i) {
        // In edit mode with a rule that needs a password, this returns early and leaves the
        // password switch row as it is.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6308, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || (isEditMode() && this.fileRuleResponse.needPassword)) {
            return;
        }
        this.binding.rlPasswordCheck.setVisibility(i);
    }

    private void openCreatedLink(CreateMixShareResponse createMixShareResponse) {
        if (PatchProxy.proxy(new Object[]{createMixShareResponse}, this, changeQuickRedirect, false, 6310, new Class[]{CreateMixShareResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        //保存链接并提示
        MixShareUtils.copyLinkInfo(this, createMixShareResponse.deliveryUrl, createMixShareResponse.password, true);
        // This screen closes and the detail screen opens with an item built from the create
        // response.
        finish();
        Intent intent = new Intent(this, MixShareDetailActivity.class);
        intent.putExtra("mixshare_delivery", MixShareItem.fromCreateResponseModel(createMixShareResponse));
        startActivity(intent);
    }

    //编辑分享配置，设置分享密码可用与不可用
    private void setPasswordVisible(boolean canEdit) {
        if (PatchProxy.proxy(new Object[]{new Byte(canEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6312, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The switch row stays visible when editing is allowed or the rule needs a password, and
        // the password row follows the switch. Otherwise the password is cleared in the field and
        // in details, and both rows are hidden. Unchecking a checked switch fires its listener,
        // which runs applyPasswordState(false, true) and sets needPassword to false.
        if (canEdit || fileRuleResponse.needPassword) {
            binding.rlPasswordCheck.setVisibility(View.VISIBLE);
            if (binding.csbPassword.isChecked()) {
                binding.relPassword.setVisibility(View.VISIBLE);
            } else {
                binding.relPassword.setVisibility(View.GONE);
            }
        } else {
            binding.csbPassword.setChecked(false);
            binding.etPasswordSettings.setText("");
            details.password = "";
            binding.rlPasswordCheck.setVisibility(View.GONE);
            binding.relPassword.setVisibility(View.GONE);
        }
    }
}
