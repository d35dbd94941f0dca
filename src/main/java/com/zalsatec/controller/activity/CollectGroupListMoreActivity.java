/*
 * Shows the "more" menu for a favorite group. It reads the FavoriteGroup and a menu resource id
 * from the intent, sets them as the header, and always offers two items: rename (400110) and quit
 * group (500110). It then displays the menu.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FavoriteGroup;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更多菜单：收藏分组
 */
public class CollectGroupListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FavoriteGroup favoriteGroup;
    private int menuResId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4237, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        favoriteGroup = (FavoriteGroup) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        // Defaults to -1 when the caller leaves out the extra, and is passed on to setFileName
        // unchanged.
        menuResId = getIntent().getIntExtra("box_intent_pull_down_menu_data_res", -1);
        // The caller must put a FavoriteGroup in the extras; without it, getName here throws
        // before the menu is built.
        setFileName(favoriteGroup.getName(), menuResId);
        //重命名
        MenuItem renameMenuItem = newMenuItem(getResources().getString(R.string.rename), R.drawable.edit_rename, 400110);
        mDatas.add(renameMenuItem);
        MenuItem quitMenuItem = newMenuItem(getResources().getString(R.string.tag_group_quit), R.drawable.edit_quit, 500110);
        mDatas.add(quitMenuItem);
        displayMenu();

    }
}
