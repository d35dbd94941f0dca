/*
 * Shows a pull-down menu of actions for one group and reports the tapped action back to the screen
 * that opened it. onCreate reads the GroupEntity from the launching intent, fills the inherited
 * mDatas list through buildMenuItems, and then shows it. Which items appear depends on the group's
 * link permission and on whether the current user's id matches the group's admin uid. onClick puts
 * the tapped item's type code into the result intent and closes the screen.
 */
package com.zalsatec.baseview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupListMoreActivity extends BaseOperationMenuActivity {
    /**
     * Static hook that PatchProxy.proxy checks at the start of each method below; when the
     * returned result says isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FileActionListener listener;
    /**
     * Holds the one group received in onCreate.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    private GroupEntity group;

    /**
     * Supplies the current user's id, which is compared with the group's admin uid to decide
     * whether the disband item is shown.
     */
    private PreferenceStore userManager = PreferenceStore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole body, super.onCreate included, runs only when PatchProxy does not take the
        // call. The group must be read before buildMenuItems, which dereferences it. mDatas must
        // be filled before displayMenu shows it.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3214, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            this.group = (GroupEntity) intent.getParcelableExtra("box_intent_pull_down_menu_data");
            this.groups.add(this.group);
            buildMenuItems(this.group);
            displayMenu();
        }
    }

    /**
     * Appends items to mDatas in display order: link (only if canLink), copy URL, group info,
     * group members, then disband (admin only). For example, a non-admin whose group has no link
     * right sees three items.
     */
    private void buildMenuItems(GroupEntity group2) {
        if (!PatchProxy.proxy(new Object[]{group2}, this, changeQuickRedirect, false, 3215, new Class[]{GroupEntity.class}, Void.TYPE).isSupported) {
            setFileName(group2.name, R.drawable.img_cooprate_folder);
            MenuItem item;
            if (group2.canLink()) {
                item = newMenuItem(getResources().getString(R.string.define_privilege_link), R.drawable.icon_file_list_share_link, 200120);
                mDatas.add(item);
            }
            if (group2.canDownload()) {
            }
            MenuItem copyUrl = newMenuItem(getResources().getString(R.string.offline_copyurl), R.drawable.icon_file_list_copyurl, 200150);
            mDatas.add(copyUrl);
            MenuItem groupInfo = newMenuItem(getString(R.string.offline_group_info), R.drawable.icon_file_list_group_info, 600100);
            mDatas.add(groupInfo);
            MenuItem groupMembers = newMenuItem(getString(R.string.offline_group_user), R.drawable.icon_file_list_group_user_info, 600200);
            mDatas.add(groupMembers);
            // only the group's admin may disband it
            if (TextUtils.equals(this.group.adminUid, this.userManager.getUserId())) {
                MenuItem delete = newMenuItem(getString(R.string.group_disband), R.drawable.icon_file_list_group_disband, 600300);
                mDatas.add(delete);
            }
        }
    }

    @Override
    public void onClick(MenuItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3217, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            int menuType = item.type;
            // Every item ends the same way: RESULT_CANCELED with the type in
            // "box_intent_pull_down_menu_type", then the screen closes. The caller can tell items
            // apart only by that extra.
            Intent resultData = new Intent();
            resultData.putExtra("box_intent_pull_down_menu_type", item.type);
            switch (item.type) {
                case 600100:
                    setResult(RESULT_CANCELED, resultData);
                    // setResult is called before onBackPressed so the result is in place when the
                    // activity finishes.
                    onBackPressed();
                    return;
                case 600200:
                    setResult(RESULT_CANCELED, resultData);
                    onBackPressed();
                    return;
                case 200160:
                    setResult(RESULT_CANCELED, resultData);
                    onBackPressed();
                    return;
                case 200120:
                    setResult(RESULT_CANCELED, resultData);
                    onBackPressed();
                    return;
                default:
                    setResult(RESULT_CANCELED, resultData);
                    onBackPressed();
                    return;
            }
        }
    }
}
