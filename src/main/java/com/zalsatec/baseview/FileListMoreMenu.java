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
import com.zalsatec.baselibrary.c.h;
import com.zalsatec.baselibrary.c.l;
import com.zalsatec.baselibrary.c.o;
import com.zalsatec.baselibrary.d.a_2;
import com.zalsatec.baselibrary.e.c0.g;
import com.zalsatec.baseview.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu of actions for one history version; setHistoryVersion rebuilds the entries, and a
 * chosen action runs only once the menu view's animation ends.
 */
public class FileListMoreMenu extends RelativeLayout implements c_2 {

    private Context mContext;
    /**
     * Action code of the last tapped entry; 0 means nothing is pending.
     */
    private int currentItem = 0;
    private List<l> mDatas = new ArrayList<>();
    public com.zalsatec.baselibrary.c.x.c_2 listener;//回调接口
    private FileListMenuHistoryView mFileListMenuView;
    private o oldVersionInfo;
    private boolean isHasVirus = false;
    private h mParentFolder;

    /**
     * 显示弹出窗口
     */
    private void displayMenu() {
        mFileListMenuView.a(mDatas, this);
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

    public void ShowAndDismiss() {
        mFileListMenuView.c();
    }

    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_filelist_menu_histroy, this);
        mFileListMenuView = (FileListMenuHistoryView) findViewById(R.id.fileListMentView);
        // Throws ClassCastException unless the view is created with an Activity context.
        Activity mActivity = (Activity) mContext;
        onBindView();
    }

    private void onBindView() {
        mFileListMenuView.setFileListMenuLisener(new AbstractFileListMenuView.d_2() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // Runs on every animation end, but only a code set by onClick dispatches; listener
                // must be set before any tap.
                if (currentItem == 20015) {//离线下载
                    // When g reports true, the download is refused with a toast; otherwise it runs
                    // only from the dialog's confirm callback.
                    if (isHasVirus) {
                        if (g.getInstance().isVirusFileDownload()) {
                            ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
                        } else {
                            com.zalsatec.baselibrary.e.c0.c_2.a(mContext, R.string.ok, mContext.getResources().getString(R.string.text_file_has_virus), new com.zalsatec.baselibrary.e.c0.c_2.k() {

                                @Override
                                public void a() {
                                    listener.a(oldVersionInfo);
                                }

                                @Override
                                public void b() {

                                }
                            });
                        }
                    } else {
                        listener.a(oldVersionInfo);
                    }

                } else if (currentItem == 40021) {
                    listener.c(oldVersionInfo);
                } else if (currentItem == 30014) {
                    listener.b(oldVersionInfo);
                } else if (currentItem == 30016) {
                    listener.d(oldVersionInfo);
                } else if (currentItem == 30015) {
                    listener.b(oldVersionInfo);
                }
                // Reset so a later animation end without a tap dispatches nothing.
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
    public void setHistoryVersion(o oldVersionInfo) {
        // Cleared first so repeated calls don't stack entries left from an earlier version.
        mDatas.clear();
        this.oldVersionInfo = oldVersionInfo;
        isHasVirus = oldVersionInfo.o();
        mFileListMenuView.a(oldVersionInfo.h(), oldVersionInfo.n());

        if (oldVersionInfo.c()) {
            l download = newDate(mContext.getResources().getString(R.string.offline_download), R.drawable.icon_file_list_download, 20015);
            mDatas.add(download);
        }
        //满足条件时才添加设为当前版本
        if (!(oldVersionInfo.k() == 0) && oldVersionInfo.d()) {
            l setCurrent = newDate(mContext.getResources().getString(R.string.setcurrent), R.drawable.icon_file_list_set_current_history, 40021);
            mDatas.add(setCurrent);
        }

        // Runs before displayMenu, so entries it appends to mDatas are shown; entry order is
        // download, set current, then milestone items.
        a_2.a(this, "getHasMileStone", oldVersionInfo);


        displayMenu();
    }

    public void getHasMileStonepublic(o versionInfo) {
        // An unmarked version gets one entry (30014); a marked one gets rename (30015) and unmark
        // (30016).
        if (!versionInfo.e()) {
            l mileStone = newDate(mContext.getResources().getString(R.string.mark_milestone), R.drawable.icon_file_list_mark, 30014);
            mDatas.add(mileStone);
        } else {
            l mileStoneRename = newDate(mContext.getResources().getString(R.string.edit_milestone), R.drawable.icon_file_list_rename, 30015);
            mDatas.add(mileStoneRename);
            l unMileStone = newDate(mContext.getResources().getString(R.string.unmark_milestone), R.drawable.icon_file_list_cancel, 30016);
            mDatas.add(unMileStone);
        }
    }

    public void getHasMileStoneprivate60(o versionInfo) {
    }


    public l newDate(String name, int resId, int c) {
        return new l(name, resId, c);
    }

    @Override
    public void onClick(l item) {
        // Only records the choice; the action is dispatched in onAnimationEnd.
        currentItem = item.c;
        mFileListMenuView.d();
    }


    public void setOnFileItemButtonOnclickListener(com.zalsatec.baselibrary.c.x.c_2 listener) {
        this.listener = listener;
        // The menu view gets the same listener.
        mFileListMenuView.setOnFileItemButtonOnclickListener(listener);
    }

}
