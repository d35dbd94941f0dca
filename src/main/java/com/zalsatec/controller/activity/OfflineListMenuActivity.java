/*
 * Builds the pull-down action menu for one offline file or folder from the launch intent. The
 * path, thumbnail, update flag and directory flag decide which entries are appended to the
 * inherited mDatas list before displayMenu is called. Entries are appended in a fixed order (open,
 * share, open with, delete), so their order in the list follows that sequence.
 */
package com.zalsatec.controller.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OfflineListMenuActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String filePath;
    private Bitmap fileBitmap;
    private boolean canUpdate;
    private boolean isDir;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4511, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("box_intent_pull_down_menu_data");//文件名字
        fileBitmap = getIntent().getParcelableExtra("box_intent_pull_down_menu_data_bitmap");//文件图片
        // Both flags default to true when their extras are absent, so a caller that omits them
        // gets the open-with entry but no open entry.
        canUpdate = getIntent().getBooleanExtra("box_intent_pull_down_menu_data_can_update", true);
        isDir = getIntent().getBooleanExtra("BOX_INTENT_PULL_DOWN_MENU_IS_DIR", true);//是否是文件夹
        // getParcelableExtra returns null when the thumbnail extra was not sent, so the header may
        // get a null bitmap.
        setFileName(filePath, fileBitmap);
        //文件
        if (!isDir) {
            MenuItem item = newMenuItem(getResources().getString(R.string.start_menu_offline_open), R.drawable.start_ic_offline_open, 200130);
            mDatas.add(item);
        }
        // Share depends only on the path's extension and not on isDir.
        if (FileTypeUtils.isSupportedSourceExtension(filePath)) {
            MenuItem item = newMenuItem(getResources().getString(R.string.start_menu_offline_share), R.drawable.start_ic_offline_share, 400190);
            mDatas.add(item);
        }
        //可更新
        if (canUpdate) {
            MenuItem item = newMenuItem(getResources().getString(R.string.start_menu_offline_open_with), R.drawable.start_ic_offline_open_with, 400230);
            mDatas.add(item);
        }
        // Delete is added unconditionally, so the menu is never empty; for example, a folder with
        // an unsupported extension and canUpdate false gets delete alone.
        MenuItem item = newMenuItem(getResources().getString(R.string.start_menu_offline_delete), R.drawable.icon_file_list_delete, 400260);
        mDatas.add(item);
        displayMenu();
    }
}
