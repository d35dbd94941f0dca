/*
 * Fills the file menu's header with an icon, name, version, classification tag and two top-tag
 * views, then hands the menu rows and their listener to the base view through setMenuData.
 * setupSubViews inflates the header into headerLayout and looks up each view once. The setters
 * then change these views directly. Every setter uses fields that are assigned only in
 * setupSubViews, so that method must have run first.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.adapter.ItemClickListener;

import java.util.List;

/**
 * The file menu: a header naming the file (icon, name, version, classification tag, top tags)
 * above the sorted menu rows.
 */
public class FileListMenuView extends AbstractFileListMenuView {
    private ImageView fileIcon;
    private TextView fileName;
    private TextView fileVersion;
    private ClassificationTagView classificationTag;
    private View globalTopTag;
    private View userTopTag;

    public FileListMenuView(Context context) {
        super(context);
    }

    public FileListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupSubViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_filelist_menu_header, headerLayout, true);
        fileIcon = headerLayout.findViewById(R.id.iv_menu_file_icon);
        fileName = headerLayout.findViewById(R.id.tv_menu_file_name);
        fileVersion = headerLayout.findViewById(R.id.tv_menu_file_version);
        classificationTag = headerLayout.findViewById(R.id.ctv_menu_classification);
        globalTopTag = headerLayout.findViewById(R.id.tv_menu_global_top);
        userTopTag = headerLayout.findViewById(R.id.tv_menu_user_top);
    }

    public void showMenu(List<MenuItem> menuList, ItemClickListener listener) {
        setMenuData(menuList, listener);
    }

    /**
     * The animation runs on menuLayout, which the base view holds; none of the header fields is
     * touched here.
     */
    public void playAnimation(Animation animation) {
        menuLayout.startAnimation(animation);
    }

    /**
     * Sets the name and icon together, with the icon taken from a drawable resource id;
     * setFileNameAndBitmap below does the same with a bitmap that is ready to show.
     */
    public void setFileNameAndIconRes(String name, int iconRes) {
        fileName.setText(name);
        fileIcon.setImageResource(iconRes);
    }

    public void setFileNameAndBitmap(String name, Bitmap bitmap) {
        fileName.setText(name);
        fileIcon.setImageBitmap(bitmap);
    }

    /**
     * Folders have no version; a file shows its version when it has one.
     */
    public void setFileVersion(Boolean isDir, String version) {
        // Boolean.TRUE.equals treats a null isDir as not a folder: isDir null with version "2"
        // shows "2", while isDir true or an empty version clears the text and uses GONE, so the
        // view takes no space.
        boolean show = !Boolean.TRUE.equals(isDir) && !TextUtils.isEmpty(version);
        fileVersion.setText(show ? version : "");
        fileVersion.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the classification tag with the given name; an empty name hides it.
     */
    public void setClassification(String name) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the tag; the text is
        // set only when the tag will be shown.
        if (TextUtils.isEmpty(name)) {
            classificationTag.setVisibility(View.GONE);
        } else {
            classificationTag.setTagText(name);
            classificationTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the views are exposed: this class never changes the content or visibility of either top
     * tag.
     */
    public View getGlobalTopTag() {
        return globalTopTag;
    }

    public View getUserTopTag() {
        return userTopTag;
    }
}
