/*
 * Shows a menu for one recent-browse item whose only added action is clearing it. onCreate reads a
 * Favorite and a RecentFile from the intent, picks the header name and icon from the item's type,
 * shows the classification tag when there is one, and appends the clear entry. onClick returns the
 * tapped entry's type to the caller and leaves the screen.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.RecentFile;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecentClaerListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Favorite favorite;
    private RecentFile recentFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4512, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // favorite is dereferenced below without a null check, so this extra is required.
        favorite = (Favorite) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        recentFile = (RecentFile) getIntent().getSerializableExtra("box_intent_pull_down_recent_file");
        // Links and ZOffice forms use fixed icons; any other type reads recentFile, which must
        // then be present.
        if (favorite.recentFileType == Favorite.RECENT_FILE_TYPE_LINK) {
            setFileName(favorite.getName(), R.drawable.start_ic_folder_gray);//文件名字
        } else if (favorite.recentFileType == Favorite.RECENT_FILE_TYPE_ZOFFICEFORM) {
            setFileName(favorite.getName(), R.drawable.start_ic_file_gray);//文件名字
        } else {
            if (recentFile.isImage()) {//图片
                // An image item is named after its first image, and with several images the count
                // is appended through start_recent_images, so three images give the first name
                // plus that string formatted with 3. A null or empty image list gives an empty
                // name.
                setFileName(recentFile.getImageList() != null && recentFile.getImageList().size() > 0 ? recentFile.getImageList().size() == 1 ? recentFile.getImageList().get(0).name : recentFile.getImageList().get(0).name + getString(R.string.start_recent_images, recentFile.getImageList().size()) : "", R.drawable.start_ic_recent_images);//文件名字
            } else {
                // Other file types take their icon from RecentBrowseHelper, chosen from the
                // favorite.
                setFileName(favorite.getName(), RecentBrowseHelper.iconRes(favorite));//文件名字
            }
        }

        // The classification label is set only when the favorite carries a tag.
        if (favorite.classificationTag != null) {
            setClassification(favorite.classificationTag.getName());
        }
        MenuItem item = newMenuItem(getString(R.string.start_menu_recent_clear), R.drawable.start_ic_recent_clear, 700100);
        mDatas.add(item);
        displayMenu();
    }

    @Override
    public void onClick(MenuItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4513, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The caller reads the chosen action from this extra; the clear item, code 700100, is the
        // only entry this class adds.
        intent.putExtra("box_intent_pull_down_menu_type", item.type);
        // Result code 0 carries the intent back, and onBackPressed then leaves the screen so the
        // caller receives it.
        setResult(0, intent);
        onBackPressed();
    }
}
