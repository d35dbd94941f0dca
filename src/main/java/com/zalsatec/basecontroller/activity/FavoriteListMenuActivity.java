/*
 * Builds a pull-down menu that lists favorite groups for one file handed in through the intent.
 * addChildView inflates the layout into the inherited mPulldownMenu container and reads the
 * FileEntity extra. It then calls init, which binds the views and sizes the bottom panel to two
 * thirds of the long screen side. init hands list taps and the add button to a
 * FavoriteGroupController that works on the shared adapter. When the controller reports a bookmark
 * change, the activity returns RESULT_OK and closes with no transition animation.
 */
package com.zalsatec.basecontroller.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏文件分组页面
 */
public class FavoriteListMenuActivity extends BaseMenuActivity implements View.OnClickListener{
    private ListView menuList;
    private FavoriteGroupController menuPresenter;
    private FavoriteGroupAdapter menuAdapter;
    private LinearLayout popupMenuLayout;
    /**
     * File whose group membership is being edited; it is null when the caller sent no such extra,
     * and it reaches the controller through setSelectedFile.
     */
    private FileEntity fileEntity;
    /**
     * Every method here first passes its arguments to PatchProxy.proxy with this field, and
     * returns early when the result reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View rootView = View.inflate(this, R.layout.layout_activity_collect_list_menu, null);
        mPulldownMenu.addView(rootView);
        //初始化传递参数
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        // Runs after the inflated layout is attached, so the findViewById calls in init can
        // resolve the menu's views.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popupMenuLayout = (LinearLayout)findViewById(R.id.bottom_popup_menu);

        menuList = (ListView)findViewById(R.id.list);
        ImageButton backImgBtn = (ImageButton)findViewById(R.id.back);
        ImageButton addGroup    = (ImageButton)findViewById(R.id.add_group);

        backImgBtn.setOnClickListener(this);
        addGroup.setOnClickListener(this);

        // Sizes come from the short and long screen sides, so rotation does not change them: a
        // long side of 1920 gives 640 for a third and 1280 (3840/3) for two thirds.
        int screenWidth = ScreenUtils.getShortSide();
        int screenHeight = ScreenUtils.getLongSide();
        int shortScreenHeight = screenHeight/3;
        int longScreenHeight = screenHeight*2/3;
        int barHeight = ScreenUtils.getStatusBarHeight((Context) this);
        // For a 1080 by 1920 screen this ratio is about 1.78, which does not exceed 16/9, while
        // 1080 by 2340 gives about 2.17 and takes the first branch below.
        float screenRatio = (float) screenHeight / (float) screenWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, longScreenHeight);
        popupMenuLayout.setLayoutParams(layoutParams);
        // Setting even a null click listener marks the panel clickable, so it consumes taps
        // instead of passing them to views behind it.
        popupMenuLayout.setOnClickListener(null); //防止穿透

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 1319, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The tapped row position is passed unchanged to the controller as the group
                // index, since no header rows are added to this list.
                menuPresenter.onGroupClick(i);
            }
        });

        menuAdapter = new FavoriteGroupAdapter(this);
        // The controller gets the same adapter the list shows, so groups it loads into that
        // adapter appear in this list.
        menuPresenter = new FavoriteGroupController(this, menuAdapter);
        menuPresenter.setBookmarkListener(new FavoriteGroupController.BookmarkListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBookmarkChanged(FileEntity file, boolean isAdd) {
                if (PatchProxy.proxy(new Object[]{file, new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1320, new Class[]{FileEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The result is set before finish so the launching screen receives RESULT_OK, and
                // the zero transition that follows suppresses the exit animation.
                FavoriteListMenuActivity.this.setResult(Activity.RESULT_OK);
                FavoriteListMenuActivity.this.finish();
                FavoriteListMenuActivity.this.overridePendingTransition(0, 0);
            }
        });
        menuList.setAdapter(this.menuAdapter);
        // The selected file is set before the group load starts.
        menuPresenter.setSelectedFile(fileEntity);
        menuPresenter.loadFavoriteGroups();

        // On screens taller than 16:9 the offset ends at a third of the height, otherwise the
        // status bar height is also subtracted; with height 1920 and bar 60 the end offsets are
        // 640 and 580.
        if(screenRatio > 16f / 9f){
            ObjectAnimator.ofFloat(popupMenuLayout, "translationY", new float[]{screenHeight-barHeight, shortScreenHeight});
            ObjectAnimator.ofFloat(popupMenuLayout, "translationY", new float[]{shortScreenHeight, screenHeight-barHeight});
        }else{
            ObjectAnimator.ofFloat(popupMenuLayout, "translationY", new float[]{screenHeight-barHeight, shortScreenHeight-barHeight});
            ObjectAnimator.ofFloat(popupMenuLayout, "translationY", new float[]{shortScreenHeight-barHeight, screenHeight-barHeight});
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1318, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        // Clicks from any other view id are ignored.
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.add_group) {
            menuPresenter.onAddGroup();
        }
    }
}
