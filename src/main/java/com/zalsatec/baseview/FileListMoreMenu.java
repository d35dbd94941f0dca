/*
 * Builds a menu of actions for one past file version and turns the user's choice into a call on a
 * FileActionListener. setHistoryVersion fills the item list and shows it through the inflated
 * history menu view. A click only stores the item's action id and hides the menu; the listener is
 * called later, when the hide animation ends. The action id in currentItem is the state shared by
 * the click and the animation callback, and it is reset to 0 after each dispatch. A listener must
 * be set before any item is chosen, because the dispatch calls it without a null check.
 */
package com.zalsatec.baseview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FileListMoreMenu extends RelativeLayout implements ItemClickListener {

    private Context mContext;
    /**
     * Holds the action id of the last clicked item, with 0 meaning none. It is read only when the
     * hide animation ends.
     */
    private int currentItem = 0;
    private List<MenuItem> mDatas = new ArrayList<>();
    public FileActionListener listener;//回调接口
    private FileListMenuHistoryView mFileListMenuView;
    private OldVersionInfo oldVersionInfo;
    /**
     * Copied from the version given to setHistoryVersion. It decides whether a download goes
     * through the virus check first.
     */
    private boolean isHasVirus = false;
    private FileEntity mParentFolder;

    /**
     * 显示弹出窗口
     */
    private void displayMenu() {
        mFileListMenuView.showMenu(mDatas, this);
    }

    public FileListMoreMenu(Context context) {
        super(context);
        init(context);
    }

    public FileListMoreMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FileListMoreMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void toggleMenu() {
        mFileListMenuView.toggleMenu();
    }

    /**
     * Every constructor runs this, so the inner menu view is looked up and its animation callback
     * is bound before any public method can use it.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_filelist_menu_histroy, this);
        mFileListMenuView = (FileListMenuHistoryView) findViewById(R.id.fileListMentView);
        Activity mActivity = (Activity) mContext;
        onBindView();
    }

    private void onBindView() {
        mFileListMenuView.setFileListMenuListener(new AbstractFileListMenuView.FileListMenuListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // For a download with a virus flagged, the virus preference either blocks it with
                // a toast or opens a dialog where only the positive button goes ahead. Without a
                // virus flag, the version is passed straight on.
                if (currentItem == 20015) {//离线下载
                    if (isHasVirus) {
                        if (PreferenceStore.getInstance().isVirusFileDownload()) {
                            ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
                        } else {
                            Dialogs.showInfoDialog(mContext, R.string.ok, mContext.getResources().getString(R.string.text_file_has_virus), new Dialogs.ConfirmCallback() {

                                @Override
                                public void onPositive() {
                                    listener.onOldVersionSelected(oldVersionInfo);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                        }
                    } else {
                        listener.onOldVersionSelected(oldVersionInfo);
                    }

                } else if (currentItem == 40021) {
                    listener.onOldVersionRestored(oldVersionInfo);
                } else if (currentItem == 30014) {
                    listener.onOldVersionMarkMilestone(oldVersionInfo);
                } else if (currentItem == 30016) {
                    listener.onOldVersionUnmarkMilestone(oldVersionInfo);
                } else if (currentItem == 30015) {
                    listener.onOldVersionMarkMilestone(oldVersionInfo);
                }
                // This reset keeps a later hide animation that no item click caused from repeating
                // the previous action. The bottom-button callback runs in every case, even when
                // nothing was chosen.
                currentItem = 0;
                listener.finishBottomButtonDisplaying();
            }

        });
    }

    /**
     * 历史版本菜单设置
     *
     * @param oldVersionInfo
     */
    public void setHistoryVersion(OldVersionInfo oldVersionInfo) {
        // The list is rebuilt on each call, so items from an earlier version never remain.
        mDatas.clear();
        this.oldVersionInfo = oldVersionInfo;
        isHasVirus = oldVersionInfo.isVirus();
        mFileListMenuView.setVersionInfo(oldVersionInfo.getModified(), oldVersionInfo.getUser());

        if (oldVersionInfo.getCanDownload()) {
            MenuItem download = newMenuItem(mContext.getResources().getString(R.string.offline_download), R.drawable.icon_file_list_download, 20015);
            mDatas.add(download);
        }
        //满足条件时才添加设为当前版本
        if (!(oldVersionInfo.getPosition() == 0) && oldVersionInfo.getCanUpload()) {
            MenuItem setCurrent = newMenuItem(mContext.getResources().getString(R.string.setcurrent), R.drawable.icon_file_list_set_current_history, 40021);
            mDatas.add(setCurrent);
        }

        // Milestone items are added after download and set-current, so they always come last in
        // the menu.
        if (EnvironmentUtils.isPrivateCloud()) addMileStoneItemsprivate60(oldVersionInfo); else addMileStoneItemspublic(oldVersionInfo);


        displayMenu();
    }

    /**
     * Adds a single mark item, or, for a version that already has a milestone, an edit item
     * followed by an unmark item. Their ids match the branches in the animation-end dispatch.
     */
    public void addMileStoneItemspublic(OldVersionInfo versionInfo) {
        if (!versionInfo.getHasMileStone()) {
            MenuItem mileStone = newMenuItem(mContext.getResources().getString(R.string.mark_milestone), R.drawable.icon_file_list_mark, 30014);
            mDatas.add(mileStone);
        } else {
            MenuItem mileStoneRename = newMenuItem(mContext.getResources().getString(R.string.edit_milestone), R.drawable.icon_file_list_rename, 30015);
            mDatas.add(mileStoneRename);
            MenuItem unMileStone = newMenuItem(mContext.getResources().getString(R.string.unmark_milestone), R.drawable.icon_file_list_cancel, 30016);
            mDatas.add(unMileStone);
        }
    }

    public void addMileStoneItemsprivate60(OldVersionInfo versionInfo) {
    }


    public MenuItem newMenuItem(String name, int resId, int actionId) {
        return new MenuItem(name, resId, actionId);
    }

    @Override
    public void onClick(MenuItem item) {
        // Only the id is stored here. The listener runs after the hide animation ends, in the
        // callback that onBindView set up.
        currentItem = item.actionId;
        mFileListMenuView.hideMenu();
    }


    /**
     * The same listener is also given to the inner menu view, so both call the same target.
     */
    public void setOnFileItemButtonOnclickListener(FileActionListener listener) {
        this.listener = listener;
        mFileListMenuView.setOnFileItemButtonOnclickListener(listener);
    }

}
