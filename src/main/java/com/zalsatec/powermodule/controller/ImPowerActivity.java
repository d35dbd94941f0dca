/*
 * Lets the user view and edit the grants on one file or folder, then save the changes in one
 * batch. onCreate reads the FileEntity from the intent and builds the views. It then loads the
 * current grants through FileOperationHelperBase into impowerList, which ImPowerAdapter shows
 * directly. Adds and changes come back from other screens through onActivityResult, and deletes
 * come from the long-press menu; each edits impowerList in place and refreshes the adapter. On
 * Save, grants dropped since loading are gathered into removedList and sent with impowerList, and
 * most methods first offer the call to PatchProxy and return early when it reports the call as
 * supported.
 */
package com.zalsatec.powermodule.controller;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.zalsatec.baseapi.request.AuthBatchCreateRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.view.ImpowerPopupMenu;
import com.zalsatec.powermodule.view.adapter.ImPowerListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImPowerActivity extends BaseActivity {
    /**
     * Passed to the PatchProxy.proxy calls in this class's own methods; each inner class declares
     * its own field of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for AddPowerActivity; onActivityResult matches it to take the grants the user
     * picked.
     */
    public static final int CODE_ADD_PRIVILEGE = 0;
    /**
     * Request code for PrivilegeSettingActivity, which is opened both from a row tap and from the
     * long-press menu; its result either updates or deletes the row at selectedPosition.
     */
    public static final int CODE_CHANGE_PRIVILEGE = 2;
    /**
     * Result code the other screens must return for an add or a change to be applied; a change
     * request that returns 201 instead deletes the row.
     */
    public static final int CODE_RESULT_OK = 200;
    private RelativeLayout addImpowerLayout;
    private FileEntity fileEntity;
    private ListView impowerListView;
    private TextView cancelButton;
    private ImPowerAdapter adapter;
    private FileOperationHelperBase impowerHelper;
    private ImpowerPopupMenu popupMenu;
    /**
     * The working list shown by ImPowerAdapter and sent on Save. onListed, onActivityResult, the
     * popup menu and the member dialog all edit it in place, and each edit must be followed by
     * notifyDataSetChanged so the ListView matches it.
     */
    private List<ImPowerInfo> impowerList = new ArrayList<ImPowerInfo>();
    private ArrayList<ImPowerInfo> successList = new ArrayList<ImPowerInfo>();
    /**
     * Grants as first loaded from the server. It is only appended to in onListed and never
     * cleared, and collectRemovedGrants compares it against impowerList.
     */
    private ArrayList<ImPowerInfo> originalList = new ArrayList<>();
    /**
     * Filled by collectRemovedGrants with the original grants whose agent no longer appears in
     * impowerList, then passed to batchCreate.
     */
    private ArrayList<ImPowerInfo> removedList = new ArrayList<>();
    /**
     * 当前点击Item的位置
     */
    private int selectedPosition = -1;
    /**
     * Row the popup menu acts on; it is set on long press and read by onModifyPrivilege and
     * onDelete.
     */
    private int longPressPosition = 0;
    private LinearLayout emptyLayout;
    private TextView saveButton;
    private SelfDefinePrivilegeManager permissionManager;
    /**
     * True while popupMenu is visible, so onBackPressed hides the menu instead of asking to leave.
     */
    private boolean popupShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6745, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_impower_power);
        // Sets the shared static id on ImPowerInfo before any grant is loaded or shown.
        initSelfDefinedPrivilegeIdMax();
        permissionManager = SelfDefinePrivilegeManager.getInstance();
        permissionManager.reload();
        // Every later step reads this entity's fields. If the extra is missing, the first field
        // read in loadGrants throws.
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_impower_file");
        // One helper bound to this activity serves both loading through listByResource and saving
        // through batchCreate.
        impowerHelper = new FileOperationHelperBase(this);
        // Must come before loadGrants, because the list callback calls notifyDataSetChanged
        // on the adapter created here.
        initViews();
        loadGrants();

    }

    public void loadGrants() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The resource is identified by the entity's path, neid, nsid and pathType, and the
        // literal 1L is passed through as is. The result arrives asynchronously in onListed, after
        // onCreate has returned.
        impowerHelper.listByResource(fileEntity.path, fileEntity.neid, fileEntity.nsid,
                fileEntity.pathType, 1L,
                new FileOperationHelperBase.ListByResourceCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onListed(ArrayList<ImPowerInfo> infos) {
                        if (PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect, false, 6769, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The shown list is replaced, but originalList is only appended to, so it
                        // keeps the server state for collectRemovedGrants.
                        impowerList.clear();
                        impowerList.addAll(infos);
                        originalList.addAll(infos);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void initSelfDefinedPrivilegeIdMax() {
        // Writes a static field, so the value holds for every ImPowerInfo user in the process, not
        // only this screen.
        ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID = 3000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6752, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        //修改权限
        if (requestCode == CODE_CHANGE_PRIVILEGE && resultCode == CODE_RESULT_OK) {
            ImPowerInfo impowerInfo = data.getParcelableExtra("box_intent_privilege_setting_result");
            ImPowerInfo oldImpowerInfo = (ImPowerInfo) adapter.getItem(selectedPosition);
            // Copies the returned fields onto the existing row object instead of replacing it, so
            // the row keeps its agent fields and its place. authName is taken from the result's
            // privilegeName.
            oldImpowerInfo.allowMask = impowerInfo.allowMask;
            oldImpowerInfo.isSubteamInheritable = impowerInfo.isSubteamInheritable;
            oldImpowerInfo.isSubFolderInheritable = impowerInfo.isSubFolderInheritable;
            oldImpowerInfo.privilegeId = impowerInfo.privilegeId;
            oldImpowerInfo.authName = impowerInfo.privilegeName;
            oldImpowerInfo.isSelfDefinedPrivilege = impowerInfo.isSelfDefinedPrivilege;
            oldImpowerInfo.denied_mask = impowerInfo.denied_mask;
            adapter.notifyDataSetChanged();
            //添加权限
        } else if (requestCode == CODE_ADD_PRIVILEGE && resultCode == CODE_RESULT_OK) {
            ArrayList<ImPowerInfo> impowerInfos = data.getParcelableArrayListExtra("box_intent_add_privilege_result");
            // A missing result list leaves impowerList unchanged.
            if (impowerInfos == null) {
                return;
            }
            //去重
            removeExistingInfos(impowerInfos);
            // New grants go to the top. For example, rows for agents A, B and C with B and D
            // returned become A and C after the dedup step, then B, D, A, C here.
            impowerList.addAll(0, impowerInfos);
            adapter.notifyDataSetChanged();
            //删除权限
        } else if (requestCode == CODE_CHANGE_PRIVILEGE && resultCode == 201) {
            // A 201 result on a change request drops the row at selectedPosition, which is the row
            // the setting screen was opened for.
            impowerList.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the long-press menu is open, Back only closes it, and a second Back asks to leave.
        if (popupShown) {
            popupMenu.setVisibility(View.GONE);
            popupShown = false;
            return;
        }
        confirmLeave();
    }

    private void confirmLeave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the positive choice finishes the screen, so unsaved edits stay when the user
        // declines. Both Back and the Cancel button come here.
        Dialogs.showConfirm(this, R.string.info, R.string.message_cancel_addimpower, new Dialogs.ConfirmCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositive() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6758, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ImPowerActivity.this.finish();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.auth_management);
        popupMenu = findViewById(R.id.menu);
        addImpowerLayout = findViewById(R.id.rel_add_impower);
        impowerListView = findViewById(R.id.lv_impower_list);
        emptyLayout = findViewById(R.id.rel_emptyview);
        // The ListView shows this layout in place of rows whenever the adapter count is zero.
        impowerListView.setEmptyView(emptyLayout);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setVisibility(View.VISIBLE);
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        adapter = new ImPowerAdapter();
        impowerListView.setAdapter(adapter);
        addImpowerLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6757, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only isDir and pathType are passed; the chosen grants come back under
                // CODE_ADD_PRIVILEGE.
                Intent addintent = new Intent(ImPowerActivity.this, AddPowerActivity.class);
                addintent.putExtra("box_intent_add_privilege_is_dir", fileEntity.isDir);
                addintent.putExtra("box_intent_define_privilege_path_type", fileEntity.pathType);
                startActivityForResult(addintent, CODE_ADD_PRIVILEGE);
            }
        });
        impowerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6759, new Class[]{AdapterView.class, android.view.View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Remembered so onActivityResult knows which row to update or delete when the
                // setting screen returns.
                selectedPosition = position;
                //点击进入查看自定义权限设置
                ImPowerInfo impowerInfo = (ImPowerInfo) adapter.getItem(position);
                Intent intent = new Intent(ImPowerActivity.this, PrivilegeSettingActivity.class);
                intent.putExtra("box_intent_privilege_setting_impowerinfo", impowerInfo);
                intent.putExtra("box_intent_privilege_setting_isDir", fileEntity.isDir);
                intent.putExtra("box_intent_define_privilege_path_type", fileEntity.pathType);
                //公司所有人
                if ("all".equals(impowerInfo.agentType)) {
                    intent.putExtra("box_intent_privilege_setting_all", true);
                }
                startActivityForResult(intent, CODE_CHANGE_PRIVILEGE);
            }
        });
        impowerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6760, new Class[]{AdapterView.class, android.view.View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Both positions are set, so a change started from the menu is applied to this
                // same row in onActivityResult. Returning true consumes the press, so no item
                // click follows.
                selectedPosition = position;
                longPressPosition = position;
                popupMenu.setVisibility(View.VISIBLE);
                popupShown = true;
                return true;
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6761, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Must run before batchCreate, because it fills removedList with the removed
                // original grants.
                collectRemovedGrants();

                impowerHelper.batchCreate(fileEntity, impowerList, removedList, new FileOperationHelperBase.BatchCreateCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onBatchCreated(final ArrayList<ImPowerInfo> infoArrayList) {
                        if (PatchProxy.proxy(new Object[]{infoArrayList}, this, changeQuickRedirect, false, 6762, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // When batchCreate returns an empty list, the same lists are sent again as
                        // an AuthBatchCreateRequest with the "range" argument. A non-empty list is
                        // shown in the member dialog instead, and nothing is finished yet.
                        if (infoArrayList.isEmpty()) {
                            AuthBatchCreateRequest request = new AuthBatchCreateRequest();
                            request.setParams(fileEntity, impowerList, removedList, "range");
                            RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(int statusCode, JSONObject response) {
                                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 6763, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // On status 200 the screen closes. Otherwise the response's
                                    // message field is shown, and the edits stay on screen for
                                    // another try.
                                    if (statusCode == 200) {
                                        Toast.makeText(ImPowerActivity.this, com.zalsatec.basecontroller.R.string.tosst_save_success, Toast.LENGTH_SHORT).show();
                                        ImPowerActivity.this.finish();
                                    } else {
                                        Toast.makeText(ImPowerActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            showRemoveMembersDialog(infoArrayList);

                        }
                    }
                });
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6764, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                confirmLeave();
            }
        });
        popupMenu.setOnItemClickListener(new ImpowerPopupMenu.OnPopupItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onModifyPrivilege() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6765, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The item comes from longPressPosition; selectedPosition was set by the same long
                // press and picks the row the result is applied to.
                ImPowerInfo impowerInfo = (ImPowerInfo) adapter.getItem(longPressPosition);
                Intent intent = new Intent(ImPowerActivity.this, PrivilegeSettingActivity.class);
                intent.putExtra("box_intent_privilege_setting_impowerinfo", impowerInfo);
                intent.putExtra("box_intent_privilege_setting_isDir", fileEntity.isDir);
                intent.putExtra("box_intent_define_privilege_path_type", fileEntity.pathType);
                startActivityForResult(intent, CODE_CHANGE_PRIVILEGE);
            }

            @Override
            public void onDelete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6766, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Removes the row locally only. The server learns of it on Save through
                // collectRemovedGrants.
                impowerList.remove(longPressPosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 收集原有但已被移除的授权项
     */
    private void collectRemovedGrants() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilt from scratch on every Save, so a grant added back before a later Save no longer
        // counts as removed. Grants match by agentId only: original A, B, C and current A, C, D
        // give removedList B, and D, being new, is not listed.
        removedList.clear();
        for (ImPowerInfo im : originalList) {
            boolean is_remove = true;
            for (ImPowerInfo curr : impowerList) {
                if (im.agentId == curr.agentId) {
                    is_remove = false;
                }
            }

            if (is_remove) {
                removedList.add(im);
            }

        }
    }

    private void showRemoveMembersDialog(List<ImPowerInfo> removeInfos) {
        if (PatchProxy.proxy(new Object[]{removeInfos}, this, changeQuickRedirect, false, 6748, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the entries batchCreate returned in a full-width bottom dialog. Cancel only closes
        // it. OK removes matching rows and refreshes the list but sends no request, so the user
        // must press Save again to submit.
        final Dialog dialog = new Dialog(ImPowerActivity.this, R.style.BottomDialog);


        View customView = LayoutInflater.from(ImPowerActivity.this).inflate(R.layout.layout_activity_member_check_dialog, null);
        dialog.setContentView(customView);
        // This local adapter shadows the activity's adapter field, which is why the refresh below
        // names ImPowerActivity.this.adapter.
        ImPowerListAdapter adapter = new ImPowerListAdapter(ImPowerActivity.this, removeInfos);
        final TextView cancelBtn = customView.findViewById(R.id.check_cancel);
        final TextView okBtn = customView.findViewById(R.id.check_ok);
        final ListView listView = customView.findViewById(R.id.check_listview);
        listView.setAdapter(adapter);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6767, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6768, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
                // A row matches when its agentId equals a returned entry's id field. After a
                // removal, i is stepped back so the row shifted into slot i is checked: with rows
                // A, B, C and B returned, B is removed at i=1, i drops to 0, then rises to 1 again
                // and C is checked.
                for (int i = 0; i < impowerList.size(); i++) {
                    ImPowerInfo curr = impowerList.get(i);
                    for (int j = 0; j < removeInfos.size(); j++) {
                        if (curr.agentId == removeInfos.get(j).id) {
                            impowerList.remove(i);
                            --i;
                            break;
                        }
                    }
                }
                ImPowerActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // Stretches the content to the full display width and anchors the window at the bottom
        // with its own animation.
        ViewGroup.LayoutParams params = customView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        customView.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }

    /**
     * 去除已经存在的用户
     */
    private void removeExistingInfos(ArrayList<ImPowerInfo> infos) {
        if (PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect, false, 6753, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops from impowerList every row whose agentId appears in infos, so the caller's new
        // versions take their place. The i-- cancels the i++ below after a removal: with rows A,
        // B, C and infos B, i goes 0, then 1 (B removed, back to 0), then 1 again for C, then ends
        // at 2.
        int i = 0;
        while (i < impowerList.size()) {
            for (ImPowerInfo info : infos) {
                if (impowerList.get(i).agentId == info.agentId) {
                    impowerList.remove(i);
                    //下标迁移
                    i--;
                    break;
                }
            }
            i++;
        }
    }

    /**
     * Holds no copy of the rows and reads impowerList directly, so its count and items change as
     * soon as that list changes, and the ListView redraws after notifyDataSetChanged.
     */
    public class ImPowerAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ImPowerAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6770, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return impowerList.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6771, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return impowerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they shift when rows are added or removed above.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6772, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            final ImPowerInfo impowerInfo = (ImPowerInfo) getItem(position);
            ViewHolder viewHolder = null;
            // A row is inflated only when there is no view to recycle. Its child views are cached
            // in a ViewHolder stored as the view's tag, and recycled rows reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(ImPowerActivity.this, R.layout.layout_impower_item, null);
                viewHolder = new ViewHolder();
                viewHolder.avatarText = convertView.findViewById(R.id.image_user);
                viewHolder.nameText = convertView.findViewById(R.id.tv_name);
                viewHolder.privilegeTypeText = convertView.findViewById(R.id.tv_privilege_type);
                viewHolder.failStatusLayout = convertView.findViewById(R.id.ll_status_fail);
                viewHolder.freezeStatusLayout = convertView.findViewById(R.id.ll_status_freeze);
                viewHolder.userIcon = convertView.findViewById(R.id.iv_user);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both status layouts are hidden first, because a recycled row may still show them
            // from the agent it displayed before.
            viewHolder.failStatusLayout.setVisibility(View.GONE);
            viewHolder.freezeStatusLayout.setVisibility(View.GONE);
            // Team rows show a fixed icon. Other rows show the first character of agentName on an
            // oval in the dialog_blue_pressed color, so agentName must be non-empty, and only
            // these rows can show a status layout. agentType must be non-null for this check.
            if (impowerInfo.agentType.equals("team")) {
                viewHolder.avatarText.setVisibility(View.GONE);
                viewHolder.userIcon.setVisibility(View.VISIBLE);
                viewHolder.userIcon.setImageResource(R.drawable.icon_destion_team);
            } else {
                viewHolder.avatarText.setVisibility(View.VISIBLE);
                viewHolder.userIcon.setVisibility(View.GONE);
                viewHolder.avatarText.setText("" + impowerInfo.agentName.charAt(0));
                GradientDrawable redDrawable = new OvalDrawable();
                redDrawable.setColor(getResources().getColor(R.color.dialog_blue_pressed));
                viewHolder.avatarText.setBackground(redDrawable);

                // errorStatusOf turns status into a code: 1 shows failStatusLayout, 2 shows
                // freezeStatusLayout, and any other value shows neither.
                if (ImPowerInfo.errorStatusOf(impowerInfo.status) == 1) {
                    viewHolder.failStatusLayout.setVisibility(View.VISIBLE);
                }
                if (ImPowerInfo.errorStatusOf(impowerInfo.status) == 2) {
                    viewHolder.freezeStatusLayout.setVisibility(View.VISIBLE);
                }
            }

            viewHolder.nameText.setText(impowerInfo.agentName);
            viewHolder.privilegeTypeText.setText(impowerInfo.authName);
            return convertView;
        }
    }

    /**
     * Keeps the child views of one row so getView skips repeated findViewById lookups when a row
     * is recycled.
     */
    public class ViewHolder {
        public TextView avatarText;
        public ImageView userIcon;
        public TextView nameText;
        public TextView privilegeTypeText;
        public LinearLayout failStatusLayout;
        public LinearLayout freezeStatusLayout;

        ViewHolder() {
        }
    }
}
