/*
 * Fills the header of a version-history menu with two text views, found once in setupSubViews, and
 * hands the menu rows and their click listener to the base menu view through setMenuData.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.adapter.ItemClickListener;

import java.util.List;

/**
 * The history-version menu: a header naming the version (when it was saved, by whom) above the
 * sorted menu rows.
 */
public class FileListMenuHistoryView extends AbstractFileListMenuView {
    private TextView modifiedView;
    private TextView userView;

    public FileListMenuHistoryView(Context context) {
        super(context);
    }

    public FileListMenuHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupSubViews() {
        // Inflating with attachToRoot true adds the header inside headerLayout, so the two views
        // are then found by searching headerLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_filelist_menu_history_header, headerLayout, true);
        modifiedView = headerLayout.findViewById(R.id.tv_menu_version_modified);
        userView = headerLayout.findViewById(R.id.tv_menu_version_user);
    }

    public void showMenu(List<MenuItem> menuList, ItemClickListener listener) {
        setMenuData(menuList, listener);
    }

    /**
     * Both fields are assigned only in setupSubViews, so calling this before that runs throws on
     * null.
     */
    public void setVersionInfo(String modified, String user) {
        modifiedView.setText(modified);
        userView.setText(user);
    }
}
