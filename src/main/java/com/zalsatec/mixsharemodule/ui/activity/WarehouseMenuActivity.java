/*
 * Shows a two-item menu for one warehouse file, opened by WarehouseActivity with that file in the
 * intent. It reads the FileEntity, shows its name and icon, adds preview (code 400100) and
 * property (code 400250) items, and displays them. These are the codes
 * WarehouseActivity.onActivityResult checks for.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.os.Bundle;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.mixsharemodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 仓库菜单
 */
public class WarehouseMenuActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6488, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The extra must be present. If it is missing, file is null and the next line throws
        // NullPointerException.
        FileEntity file = (FileEntity) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        setFileName(file.name, FileEntityHelper.icon(file));
        MenuItem preview = newMenuItem(getResources().getString(R.string.define_privilege_preview),
                R.drawable.icon_file_list_preview_fast, 400100);
        mDatas.add(preview);

        MenuItem property = newMenuItem(getResources().getString(R.string.property),
                R.drawable.icon_file_list_property_normal, 400250);
        mDatas.add(property);

        // Both items are added to mDatas before displayMenu, so the menu shows them in this order.
        displayMenu();
    }
}
