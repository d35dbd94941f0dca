/*
 * Shows a pull-down operation menu for one group taken from the launching intent and hands the
 * chosen entry back to the caller. onCreate reads the group, buildMenu fills the inherited mDatas
 * list, and displayMenu shows it. A tap arrives in onClick, which puts the entry's type into a
 * result intent and closes the screen.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GroupListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GroupEntity groupEntity;
    private List<GroupEntity> groupEntities = new ArrayList<>();
    /**
     * Fetched in the constructor so buildMenu can compare the current user id with the group's
     * admin uid.
     */
    private PreferenceStore userManager;
    public FileActionListener listener;

    public GroupListMoreActivity() {
        super();
        this.userManager = PreferenceStore.getInstance();
    }

    /**
     * Appends entries to the inherited mDatas in display order: rename only when canLink holds,
     * then info, members and quit, then delete for the admin. The admin check reads the
     * groupEntity field rather than gep, so onCreate must set that field before calling this.
     */
    private void buildMenu(GroupEntity gep) {
        // When PatchProxy reports the call as supported, the method returns at once and the
        // patch's code runs in place of this body; the same check opens onClick and onCreate.
        if (PatchProxy.proxy(new Object[]{gep}, this, changeQuickRedirect, false, 4077, new Class[]{GroupEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // gep must be non-null here; a launch without the group extra fails on reading its name.
        setFileName(gep.name, R.drawable.start_ic_group_space);
        if (gep.canLink()) {
            MenuItem renameItem = newMenuItem(this.getResources().getString(R.string.start_group_menu_rename), R.drawable.start_ic_group_quit, 200120);
            this.mDatas.add(renameItem);
        }
        gep.canDownload();
        MenuItem infoItem = newMenuItem(this.getResources().getString(R.string.start_group_menu_info), R.drawable.start_ic_group_rename, 200150);
        this.mDatas.add(infoItem);
        MenuItem membersItem = newMenuItem(this.getString(R.string.start_group_menu_members), R.drawable.start_ic_group_info, 600100);
        this.mDatas.add(membersItem);
        MenuItem quitItem = newMenuItem(this.getString(R.string.start_group_menu_quit), R.drawable.start_ic_group_members, 600200);
        this.mDatas.add(quitItem);

        // Only the group's admin gets this entry
        if (TextUtils.equals(groupEntity.adminUid,userManager.getUserId())){
            MenuItem deleteItem = newMenuItem(this.getString(R.string.start_group_menu_delete), R.drawable.start_ic_group_delete, 600300);
            this.mDatas.add(deleteItem);
        }

    }

    @Override
    public void onClick(MenuItem pullDownMenu) {
        if (PatchProxy.proxy(new Object[]{pullDownMenu}, this, changeQuickRedirect, false, 4079, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        int list = pullDownMenu.type;
        Intent intent = new Intent();
        // Every entry hands its type back to the caller
        intent.putExtra("box_intent_pull_down_menu_type", pullDownMenu.type);
        // Each case sets result code 0 with the same intent and closes through onBackPressed, so
        // the caller can tell entries apart only by the type extra.
        switch (pullDownMenu.type) {
            case 600100:
                setResult(0,intent);
                onBackPressed();
                break;
            case 600200:
                setResult(0,intent);
                onBackPressed();
                break;
            case 200160:
            case 200120:
                setResult(0,intent);
                onBackPressed();
                break;
            default:
                setResult(0,intent);
                onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4076, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AppContext.getInstance();
        Intent intent = this.getIntent();
        // Must run before buildMenu, whose admin check reads this field.
        this.groupEntity = (GroupEntity) intent.getParcelableExtra("box_intent_pull_down_menu_data");
        this.groupEntities.add(this.groupEntity);
        this.buildMenu(groupEntity);
        // Called last so the menu is shown only after mDatas holds every entry.
        this.displayMenu();
    }
}
