/*
 * Screen for viewing and editing the access privileges granted on one file entity, arranged as
 * groups of entries in allModels: type 1001 holds entries added here and type 1002 holds entries
 * loaded from the server. onCreate reads the FileEntity from the intent, builds the adapter, loads
 * the existing grants through authHelper.listByResource, then attaches the listeners. A long click
 * opens the setting screen for one entry. An item click enters edit mode, where checked entries
 * can be given settings in a batch or deleted. Results from the launched screens change allModels
 * in place and are redrawn through showData. Save sends the remaining entries and the removed
 * entries (extraPowerInfos) through batchCreate and then an AuthBatchCreateRequest, while the
 * static maps in PowerUserAdapter are cleared and refilled along the way.
 */
package com.zalsatec.powermodule.newpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.zalsatec.baseapi.request.AuthBatchCreateRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.binding.PrivilegeListBinding;
import com.zalsatec.powermodule.controller.PrivilegeSettingActivity;
import com.zalsatec.powermodule.newpower.adapter.AllModel;
import com.zalsatec.powermodule.newpower.adapter.PowerGroupAdapter;
import com.zalsatec.powermodule.newpower.adapter.PowerUserAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PowerMainActivity extends BaseActivity {
    /**
     * Holder for the PatchProxy guard that opens most methods here. When the guard reports a call
     * as supported, the method body is skipped, and methods that return a value return the guard's
     * result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PowerGroupAdapter powerAdapter;
    private PrivilegeListBinding binding;
    private FileEntity fileEntity;
    /**
     * Set together with groupPosition when an entry is long-clicked, so a CODE_CHANGE_PRIVILEGE
     * result can be applied to that entry or removed from it. The pair is only meaningful while
     * the group list is unchanged between opening the setting screen and getting its result.
     */
    private int childPosition;
    /**
     * Request codes for the add picker and for the single-entry setting screen. The batch setting
     * screen uses the literal 100 instead.
     */
    public static final int CODE_ADD_PRIVILEGE = 0;
    public static final int CODE_CHANGE_PRIVILEGE = 2;
    /**
     * Result code that the launched screens return to mean "apply this". The setting screen's
     * delete result is the literal 201.
     */
    public static final int CODE_RESULT_OK = 200;
    /**
     * Rebuilt on every save as all the entries of all groups, flattened in group order.
     */
    private List<ImPowerInfo> powerInfos = new ArrayList();
    /**
     * Collects each entry removed by the delete button or by a 201 result. It is sent with
     * powerInfos in both batchCreate and the request, so the server side learns which grants were
     * dropped.
     */
    private ArrayList<ImPowerInfo> extraPowerInfos = new ArrayList<>();
    /**
     * The same list object is handed to the adapter by showData. Because of this, loops can take
     * their bound from allModels while reading groups from powerAdapter.getGroups().
     */
    private List<AllModel> allModels = new ArrayList();
    /**
     * True while checkboxes are shown. Long clicks are ignored and selection callbacks are acted
     * on only while this is true.
     */
    private boolean editMode = false;
    /**
     * Agent ids of the currently checked entries, rebuilt on each selection change. Batch setting
     * and delete find their targets by matching agentId against this list, not by position.
     */
    private List<Long> selectedAgentIds = new ArrayList<>();
    private SelfDefinePrivilegeManager configManager;
    /**
     * Checked entries as reported by the adapter. Its size decides whether the batch screen gets
     * the one entry itself or a blank combined entry.
     */
    private List<ImPowerInfo> selectedPowerInfos = new ArrayList<>();
    private TextView titleView;
    private TextView saveView;
    private TextView cancelView;
    private FileOperationHelperBase authHelper;
    private int groupPosition;

    public PowerMainActivity() {
    }

    /**
     * Each OK branch reads extras straight from data. Every branch ends by notifying the adapter
     * or calling showData, so the list reflects the change at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6885, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the setting screen are keyed by request code: CODE_CHANGE_PRIVILEGE is a
        // single entry opened by long click, CODE_ADD_PRIVILEGE is the add picker, and 100 is a
        // batch edit. CODE_RESULT_OK means apply the change and 201 means delete the entry.
        if (requestCode == CODE_CHANGE_PRIVILEGE && resultCode == CODE_RESULT_OK) {
            ImPowerInfo item = data.getParcelableExtra("box_intent_privilege_setting_result");
            // An empty privilegeName means nothing was chosen on the setting screen, and the entry
            // is left unchanged.
            if (!TextUtils.isEmpty(item.privilegeName)) {
                // The entry is found by the positions stored in onItemLongClick, and its fields
                // are overwritten in place. privilegeName from the result goes into authName.
                ImPowerInfo info = this.powerAdapter.getGroups().get(this.groupPosition).ImPowerList.get(this.childPosition);
                info.allowMask = item.allowMask;
                info.isSubteamInheritable = item.isSubteamInheritable;
                info.isSubFolderInheritable = item.isSubFolderInheritable;
                info.privilegeId = item.privilegeId;
                info.authName = item.privilegeName;
                info.isSelfDefinedPrivilege = item.isSelfDefinedPrivilege;
                info.denied_mask = item.denied_mask;
                this.powerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CODE_ADD_PRIVILEGE && resultCode == CODE_RESULT_OK) {
            ArrayList<ImPowerInfo> addInfos = data.getParcelableArrayListExtra("box_intent_add_privilege_result");
            if (addInfos != null) {
                List<AllModel> list = this.allModels;
                // New entries live in a 1001 group that is kept at index 0. If the first group is
                // missing or is not 1001, a new group is inserted in front. For example, [1002]
                // becomes [1001 new, 1002].
                if (list == null || list.size() <= 0 || this.allModels.get(0).type != 1001) {
                    AllModel allModel = new AllModel();
                    allModel.type = 1001;
                    allModel.ImPowerList = addInfos;
                    this.allModels.add(0, allModel);
                } else {
                    AllModel existModel = this.allModels.get(0);
                    // Removes any existing new-entry row whose agentId matches an added entry. The
                    // decrement keeps i on the element that moved into the freed slot. Adding
                    // agent 7 again therefore replaces its old row instead of duplicating it.
                    for (int i = 0; i < existModel.ImPowerList.size(); i++) {
                        Iterator<ImPowerInfo> it = addInfos.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ImPowerInfo addInfo = it.next();
                            if (existModel.ImPowerList.get(i).agentId == addInfo.agentId) {
                                existModel.ImPowerList.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    // The added entries go to the top of the group, ahead of any entries already
                    // there.
                    existModel.ImPowerList.addAll(0, addInfos);
                }
                showData(this.allModels);
            }
        } else if (requestCode == CODE_CHANGE_PRIVILEGE && resultCode == 201) {
            // A delete result moves the long-clicked entry into extraPowerInfos. Its group is
            // dropped when empty, and the locks are recomputed from the remaining server groups.
            this.extraPowerInfos.add(this.allModels.get(this.groupPosition).ImPowerList.remove(this.childPosition));
            if (this.allModels.get(this.groupPosition).ImPowerList.isEmpty()) {
                this.allModels.remove(this.groupPosition);
            }
            refreshLockedIds();
            showData(this.allModels);
        } else if (requestCode == 100 && resultCode == CODE_RESULT_OK) {
            // A batch result is applied to every entry in every group whose agentId is in
            // selectedAgentIds. For selected ids {5, 9}, only the rows for agents 5 and 9 change.
            // toggleEditMode keeps selectedAgentIds, so the selection is still there when this
            // result arrives.
            ImPowerInfo settingResult = data.getParcelableExtra("box_intent_privilege_setting_result");
            if (!TextUtils.isEmpty(settingResult.privilegeName)) {
                for (int i = 0; i < this.allModels.size(); i++) {
                    AllModel model = this.powerAdapter.getGroups().get(i);
                    for (int j = 0; j < model.ImPowerList.size(); j++) {
                        ImPowerInfo powerInfo = model.ImPowerList.get(j);
                        Iterator<Long> it = this.selectedAgentIds.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (it.next().longValue() == powerInfo.agentId) {
                                powerInfo.allowMask = settingResult.allowMask;
                                powerInfo.isSubteamInheritable = settingResult.isSubteamInheritable;
                                powerInfo.isSubFolderInheritable = settingResult.isSubFolderInheritable;
                                powerInfo.privilegeId = settingResult.privilegeId;
                                powerInfo.authName = settingResult.privilegeName;
                                powerInfo.isSelfDefinedPrivilege = settingResult.isSelfDefinedPrivilege;
                                powerInfo.denied_mask = settingResult.denied_mask;
                                break;
                            }
                        }
                    }
                }
                this.powerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must run after initView, because it attaches to saveView, cancelView and the adapter created
     * there.
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.saveView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6896, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // saveView has three roles, and its current text decides which one applies:
                    // "select all" and "cancel select all" while in edit mode, and save otherwise,
                    // because toggleEditMode sets the text on each switch.
                    if (TextUtils.equals(PowerMainActivity.this.saveView.getText(), PowerMainActivity.this.getString(R.string.select_all))) {
                        PowerMainActivity.this.saveView.setText(R.string.cancel_selete_all);
                        // The adapter gets check state 1 here, 2 when all are cleared, and 0 when
                        // edit mode ends.
                        PowerMainActivity.this.powerAdapter.setCheckState(1);
                        PowerMainActivity.this.powerAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals(PowerMainActivity.this.saveView.getText(), PowerMainActivity.this.getString(R.string.cancel_selete_all))) {
                        // Clearing all resets the selection count in the title to zero right away.
                        // The adapter callback is not needed for this.
                        PowerMainActivity.this.selectedAgentIds.clear();
                        PowerMainActivity.this.titleView.setText(PowerMainActivity.this.getString(R.string.text_power_choose_user, new Object[]{Integer.valueOf(PowerMainActivity.this.selectedAgentIds.size())}));
                        PowerMainActivity.this.saveView.setText(R.string.select_all);
                        PowerMainActivity.this.powerAdapter.setCheckState(2);
                        PowerMainActivity.this.powerAdapter.notifyDataSetChanged();
                    } else {
                        // Save flattens the groups into powerInfos before the batchCreate call,
                        // which also receives the removed entries.
                        PowerMainActivity.this.powerInfos.clear();
                        for (AllModel model : PowerMainActivity.this.allModels) {
                            PowerMainActivity.this.powerInfos.addAll(model.ImPowerList);
                        }
                        PowerMainActivity.this.authHelper.batchCreate(PowerMainActivity.this.fileEntity, PowerMainActivity.this.powerInfos, PowerMainActivity.this.extraPowerInfos, new FileOperationHelperBase.BatchCreateCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onBatchCreated(ArrayList<ImPowerInfo> failInfos) {
                                // The request is sent only when batchCreate reports no failed
                                // entries. If any failed, nothing further happens here.
                                if (!PatchProxy.proxy(new Object[]{failInfos}, this, changeQuickRedirect, false, 6897, new Class[]{ArrayList.class}, Void.TYPE).isSupported && failInfos.isEmpty()) {
                                    AuthBatchCreateRequest request = new AuthBatchCreateRequest();
                                    request.setParams(PowerMainActivity.this.fileEntity, PowerMainActivity.this.powerInfos, PowerMainActivity.this.extraPowerInfos, "range");
                                    RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onResult(int statusCode, JSONObject response) {
                                            if (!PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 6898, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                                // Status 200 shows a success toast and closes the
                                                // screen. Any other status shows the response's
                                                // "message" field and keeps the screen open.
                                                if (statusCode == 200) {
                                                    Toast.makeText(PowerMainActivity.this, R.string.tosst_save_success, Toast.LENGTH_SHORT).show();
                                                    PowerMainActivity.this.finish();
                                                    return;
                                                }
                                                Toast.makeText(PowerMainActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
        this.binding.addPowerButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6899, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Clears the shared static selection state before the picker opens, so earlier
                    // choices do not carry over into it.
                    PowerUserAdapter.checkedIds.clear();
                    PowerUserAdapter.selectedUsers.clear();
                    Intent intent = new Intent(PowerMainActivity.this, PowerListActivity.class);
                    intent.putExtra("box_intent_add_privilege_is_dir", PowerMainActivity.this.fileEntity.isDir);
                    intent.putExtra("box_intent_define_privilege_path_type", PowerMainActivity.this.fileEntity.pathType);
                    // The picker's result is handled by the CODE_ADD_PRIVILEGE branch of
                    // onActivityResult.
                    PowerMainActivity.this.startActivityForResult(intent, CODE_ADD_PRIVILEGE);
                }
            }
        });
        this.powerAdapter.setListener(new PowerGroupAdapter.GroupItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemLongClick(ImPowerInfo info, int groupPosition, int childPosition) {
                // Long clicks do nothing in edit mode. Otherwise the positions are stored for the
                // result, and the entry and the file's kind, path type and team flag are passed to
                // the setting screen.
                if (!PatchProxy.proxy(new Object[]{info, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 6900, new Class[]{ImPowerInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && !PowerMainActivity.this.editMode) {
                    PowerMainActivity.this.groupPosition = groupPosition;
                    PowerMainActivity.this.childPosition = childPosition;
                    Intent intent = new Intent(PowerMainActivity.this, PrivilegeSettingActivity.class);
                    intent.putExtra("box_intent_privilege_setting_impowerinfo", info);
                    intent.putExtra("box_intent_privilege_setting_isDir", PowerMainActivity.this.fileEntity.isDir);
                    intent.putExtra("box_intent_define_privilege_path_type", PowerMainActivity.this.fileEntity.pathType);
                    intent.putExtra("box_intent_privilege_setting_is_team", PowerMainActivity.this.fileEntity.isTeam);
                    // Entries whose agent type is "all" also pass the extra flag for that case to
                    // the setting screen.
                    if ("all".equals(info.agentType)) {
                        intent.putExtra("box_intent_privilege_setting_all", true);
                    }
                    PowerMainActivity.this.startActivityForResult(intent, CODE_CHANGE_PRIVILEGE);
                }
            }

            @Override
            public void onGroupSelectionChanged(int groupPosition, List<ImPowerInfo> selectedInfos) {
                // Replaces the whole selection with the adapter's list and rebuilds the id list
                // from it. If the selection count equals the total count, the button offers to
                // cancel all; for example, 4 of 4 selected. Otherwise it offers select all. The
                // bottom buttons are then enabled or dimmed.
                if (!PatchProxy.proxy(new Object[]{new Integer(groupPosition), selectedInfos}, this, changeQuickRedirect, false, 6902, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported && PowerMainActivity.this.editMode) {
                    PowerMainActivity.this.selectedPowerInfos = selectedInfos;
                    PowerMainActivity.this.selectedAgentIds.clear();
                    for (ImPowerInfo info : selectedInfos) {
                        PowerMainActivity.this.selectedAgentIds.add(Long.valueOf(info.agentId));
                    }
                    PowerMainActivity.this.titleView.setText(PowerMainActivity.this.getString(R.string.text_power_choose_user, new Object[]{Integer.valueOf(PowerMainActivity.this.selectedAgentIds.size())}));
                    if (PowerMainActivity.this.getTotalCount() == PowerMainActivity.this.selectedAgentIds.size()) {
                        PowerMainActivity.this.saveView.setText(R.string.cancel_selete_all);
                    } else {
                        PowerMainActivity.this.saveView.setText(R.string.select_all);
                    }
                    PowerMainActivity.this.updateBottomButtons();
                }
            }

            @Override
            public void onItemClick(ImPowerInfo info, int groupPosition, int childPosition) {
                if (!PatchProxy.proxy(new Object[]{info, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 6901, new Class[]{ImPowerInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    PowerMainActivity.this.powerAdapter.setSelectedId(info.agentId);
                    PowerMainActivity.this.toggleEditMode();
                }
            }
        });
        this.binding.batchSettingButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6903, new Class[]{View.class}, Void.TYPE).isSupported) {
                    Intent intent = new Intent(PowerMainActivity.this, PrivilegeSettingActivity.class);
                    intent.putExtra("box_intent_privilege_setting_isDir", PowerMainActivity.this.fileEntity.isDir);
                    // With exactly one entry checked, that entry is passed. With several, a blank
                    // ImPowerInfo carrying only their combined agent type from getMemberType is
                    // passed, along with the "all" flag when the combined type is "all".
                    if (PowerMainActivity.this.selectedPowerInfos.size() == 1) {
                        intent.putExtra("box_intent_privilege_setting_impowerinfo", (Parcelable) PowerMainActivity.this.selectedPowerInfos.get(0));
                    } else {
                        ImPowerInfo info = new ImPowerInfo();
                        info.agentType = PowerMainActivity.this.getMemberType((ArrayList) PowerMainActivity.this.selectedPowerInfos);
                        intent.putExtra("box_intent_privilege_setting_impowerinfo", info);
                        if (info.agentType.equals("all")) {
                            intent.putExtra("box_intent_privilege_setting_all", true);
                        }
                    }
                    intent.putExtra("box_intent_define_privilege_path_type", PowerMainActivity.this.fileEntity.pathType);
                    intent.putExtra("box_intent_define_privilege_type", true);
                    // Edit mode is left right after launching. selectedAgentIds survives this, and
                    // the result under code 100 uses it to find the entries to update.
                    PowerMainActivity.this.startActivityForResult(intent, 100);
                    PowerMainActivity.this.toggleEditMode();
                }
            }
        });
        this.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6904, new Class[]{View.class}, Void.TYPE).isSupported) {
                    Dialogs.showInfoDialog(PowerMainActivity.this, R.string.ok, PowerMainActivity.this.getString(R.string.text_delete_confirm), new Dialogs.ConfirmCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPositive() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6905, new Class[0], Void.TYPE).isSupported) {
                                // After confirmation, every entry whose agentId is selected is
                                // moved from its group into extraPowerInfos. The decrements of j
                                // and i keep each index on the element that shifted into the freed
                                // slot, and groups left empty are dropped. Locks are then
                                // recomputed, the list is redrawn and edit mode ends.
                                for (int i = 0; i < PowerMainActivity.this.allModels.size(); i++) {
                                    AllModel model = PowerMainActivity.this.powerAdapter.getGroups().get(i);
                                    for (int j = 0; j < model.ImPowerList.size(); j++) {
                                        ImPowerInfo powerInfo = model.ImPowerList.get(j);
                                        Iterator<Long> it = PowerMainActivity.this.selectedAgentIds.iterator();
                                        while (true) {
                                            if (!it.hasNext()) {
                                                break;
                                            } else if (it.next().longValue() == powerInfo.agentId) {
                                                PowerMainActivity.this.extraPowerInfos.add(model.ImPowerList.remove(j));
                                                j--;
                                                break;
                                            }
                                        }
                                    }
                                    if (model.ImPowerList.size() == 0) {
                                        PowerMainActivity.this.allModels.remove(i);
                                        i--;
                                    }
                                }
                                PowerMainActivity.this.refreshLockedIds();
                                PowerMainActivity.this.showData(PowerMainActivity.this.allModels);
                                PowerMainActivity.this.toggleEditMode();
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                }
            }
        });
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6906, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Cancel follows the same path as the back key: it leaves edit mode first, or
                    // otherwise asks before closing.
                    PowerMainActivity.this.onBackPressed();
                }
            }
        });
    }

    /**
     * Requests the existing grants for the entity's path, neid, nsid and path type, passing 1L. A
     * non-empty result is appended as a 1002 group and its agents are locked. showData runs even
     * for an empty result, so the empty view appears.
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6882, new Class[0], Void.TYPE).isSupported) {
            this.authHelper.listByResource(this.fileEntity.path, this.fileEntity.neid, this.fileEntity.nsid, this.fileEntity.pathType, 1L, new FileOperationHelperBase.ListByResourceCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onListed(ArrayList<ImPowerInfo> list) {
                    if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6908, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                        if (!list.isEmpty()) {
                            AllModel allModel = new AllModel();
                            allModel.type = 1002;
                            allModel.ImPowerList = list;
                            PowerMainActivity.this.allModels.add(allModel);
                            PowerMainActivity.this.lockAgents(list);
                        }
                        PowerMainActivity powerMainActivity = PowerMainActivity.this;
                        powerMainActivity.showData(powerMainActivity.allModels);
                    }
                }
            });
        }
    }

    /**
     * Sets the static starting value on ImPowerInfo to 3000. onCreate calls this before
     * SelfDefinePrivilegeManager is reloaded.
     */
    public void initSelfDefinedPrivilegeIdMax() {
        ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID = 3000;
    }

    private void updateBottomButtons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6881, new Class[0], Void.TYPE).isSupported) {
            // With nothing selected, delete and batch setting are dimmed to half opacity and
            // disabled, and the batch label is only dimmed. Any selection restores full opacity
            // and enables both buttons.
            if (this.selectedAgentIds.isEmpty()) {
                this.binding.deleteButton.setAlpha(0.5f);
                this.binding.deleteButton.setEnabled(false);
                this.binding.batchSettingButton.setAlpha(0.5f);
                this.binding.batchSettingButton.setEnabled(false);
                this.binding.batchSettingText.setAlpha(0.5f);
                return;
            }
            this.binding.deleteButton.setAlpha(1.0f);
            this.binding.deleteButton.setEnabled(true);
            this.binding.batchSettingButton.setAlpha(1.0f);
            this.binding.batchSettingButton.setEnabled(true);
            this.binding.batchSettingText.setAlpha(1.0f);
        }
    }

    /**
     * Looks up the title, save and cancel views, shows save and cancel, and attaches a new
     * PowerGroupAdapter with a vertical layout. The adapter stays empty until showData passes it
     * groups.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6876, new Class[0], Void.TYPE).isSupported) {
            this.titleView = (TextView) findViewById(R.id.activity_title);
            this.titleView.setText(R.string.auth_management);
            this.saveView = (TextView) findViewById(R.id.tv_save);
            this.saveView.setVisibility(View.VISIBLE);
            this.cancelView = (TextView) findViewById(R.id.tv_cancel);
            this.cancelView.setVisibility(View.VISIBLE);
            this.powerAdapter = new PowerGroupAdapter(this);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.binding.recyclerView.setAdapter(this.powerAdapter);
        }
    }

    private void toggleEditMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6887, new Class[0], Void.TYPE).isSupported) {
            // Leaving edit mode resets the adapter's check state and clears the shared static
            // checkedIds and selectedUsers. It also restores the add button, the title and the
            // save text. selectedAgentIds is left as it is. On entry, the title is set later by
            // onGroupSelectionChanged.
            if (this.editMode) {
                this.editMode = false;
                this.powerAdapter.setCheckable(false);
                this.powerAdapter.setCheckState(0);
                PowerUserAdapter.checkedIds.clear();
                PowerUserAdapter.selectedUsers.clear();
                this.powerAdapter.notifyDataSetChanged();
                this.binding.editBar.setVisibility(View.GONE);
                this.binding.addPowerButton.setVisibility(View.VISIBLE);
                this.titleView.setText(R.string.auth_management);
                this.saveView.setText(getString(R.string.save_document));
                return;
            }
            this.editMode = true;
            this.powerAdapter.setCheckable(true);
            this.powerAdapter.notifyDataSetChanged();
            this.binding.editBar.setVisibility(View.VISIBLE);
            this.binding.addPowerButton.setVisibility(View.GONE);
            this.saveView.setText(R.string.select_all);
        }
    }

    private void refreshLockedIds() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6886, new Class[0], Void.TYPE).isSupported) {
            // Type 1001 holds newly added entries, type 1002 the entries loaded from the server
            if (this.allModels.isEmpty() || (this.allModels.size() == 1 && this.allModels.get(0).type == 1001)) {
                PowerUserAdapter.lockedIds.clear();
            }
            for (AllModel model : this.allModels) {
                if (model.type == 1002) {
                    lockAgents(model.ImPowerList);
                }
            }
        }
    }

    /**
     * Total number of entries across all groups. onGroupSelectionChanged compares it with the
     * selection size to choose the select-all label.
     */
    private int getTotalCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6878, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int count = 0;
        for (AllModel model : this.allModels) {
            count += model.ImPowerList.size();
        }
        return count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters: the binding must exist before initView, fileEntity and
        // authHelper before initData, and initView's adapter and views before initListener
        // attaches to them.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6875, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.binding = DataBindingUtil.setContentView(this, R.layout.new_activity_power_main);
            initSelfDefinedPrivilegeIdMax();
            this.configManager = SelfDefinePrivilegeManager.getInstance();
            this.configManager.reload();
            this.fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_impower_file");
            this.authHelper = new FileOperationHelperBase(this);
            initView();
            initData();
            initListener();
        }
    }

    /**
     * Combines the agent types of the given entries. Any "all" entry, or two or more different
     * types among user, team and org, gives "all"; for example, user plus org gives "all". If only
     * one of those types occurs, that type is returned; for example, team and team give "team". An
     * empty list, or a list with no recognised type, gives "".
     */
    public String getMemberType(ArrayList<ImPowerInfo> impowerList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{impowerList}, this, changeQuickRedirect, false, 6879, new Class[]{ArrayList.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean hasUser = false;
        boolean hasTeam = false;
        boolean hasAll = false;
        boolean hasOrg = false;
        for (ImPowerInfo item : impowerList) {
            if ("user".equals(item.agentType)) {
                hasUser = true;
            } else if ("team".equals(item.agentType)) {
                hasTeam = true;
            } else if ("all".equals(item.agentType)) {
                hasAll = true;
            } else if ("org".equals(item.agentType)) {
                hasOrg = true;
            }
        }
        if ((hasUser && hasTeam) || hasAll || ((hasUser && hasOrg) || ((hasUser && hasOrg && hasTeam) || (hasTeam && hasOrg)))) {
            return "all";
        }
        if (hasUser) {
            return "user";
        }
        if (hasTeam) {
            return "team";
        }
        if (hasOrg) {
            return "org";
        }
        return "";
    }

    /**
     * Replaces the contents of the static lockedIds with the agent ids of the given entries, each
     * mapped to true. Anything locked before is dropped.
     */
    private void lockAgents(List<ImPowerInfo> ImPowerList) {
        if (!PatchProxy.proxy(new Object[]{ImPowerList}, this, changeQuickRedirect, false, 6883, new Class[]{List.class}, Void.TYPE).isSupported) {
            PowerUserAdapter.lockedIds.clear();
            for (ImPowerInfo info : ImPowerList) {
                PowerUserAdapter.lockedIds.put((long) info.agentId, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6888, new Class[0], Void.TYPE).isSupported) {
            // Back first leaves edit mode when it is on. Only when it is off does it ask whether
            // to discard the screen.
            if (this.editMode) {
                toggleEditMode();
            } else {
                showCancelDialog();
            }
        }
    }

    private void showCancelDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6880, new Class[0], Void.TYPE).isSupported) {
            // Positive closes the screen without saving. Negative keeps the screen open with its
            // unsaved changes.
            Dialogs.showConfirm(this, R.string.info, R.string.message_cancel_addimpower, new Dialogs.ConfirmCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositive() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6907, new Class[0], Void.TYPE).isSupported) {
                        PowerMainActivity.this.finish();
                    }
                }

                @Override
                public void onNegative() {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6889, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // lockedIds is static in PowerUserAdapter, so it is cleared here to keep this screen's
            // locks from carrying over to the next use of that adapter.
            PowerUserAdapter.lockedIds.clear();
        }
    }

    private void showData(List<AllModel> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6884, new Class[]{List.class}, Void.TYPE).isSupported) {
            // An empty list swaps in the empty view without calling setGroups, so the adapter
            // keeps its previous groups while hidden. Otherwise the same list object is passed,
            // which lets later in-place edits of allModels show up through getGroups().
            if (data.isEmpty()) {
                this.binding.recyclerView.setVisibility(View.GONE);
                this.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.binding.recyclerView.setVisibility(View.VISIBLE);
                this.binding.emptyView.setVisibility(View.GONE);
                this.powerAdapter.setGroups(data);
            }
        }
    }
}
