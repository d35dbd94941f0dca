/*
 * Shows a panel that slides up from the bottom and lists favorite groups for the FileEntity passed
 * in the intent. onCreate reads that entity, wires the blank area and the back and add buttons,
 * builds the adapter and FavoriteGroupController, hands the entity to the controller and asks it
 * to load the groups. Taps on a group go to the controller, and when the controller reports a
 * bookmark change the activity returns RESULT_OK and closes with no window transition. Back and
 * blank-area taps play a slide-out animation, and the activity finishes only when that animation
 * ends.
 */
package com.zalsatec.controller.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 全部收藏下拉：分组列表
 */

public class FavoriteGroupMenuActivity extends BaseActivity {
    private ListView listView;
    /**
     * Read from the "box_intent_pull_down_menu_data" extra and passed to the controller as the
     * selected file; it is null when the extra is absent.
     */
    private FileEntity menuData; //下拉的数据
    private FavoriteGroupController controller;
    private FavoriteGroupAdapter adapter;

    private LinearLayout contentLayout;
    /**
     * Loaded by initAnimations; onBackPressed uses it, so initAnimations must have run before any
     * back press reaches the activity.
     */
    private Animation exitAnimation;
    private ObjectAnimator translateAnimator;

    /**
     * PatchProxy.proxy checks this redirect, and when the result isSupported the guarded method
     * returns at once and skips its own body; each guarded method passes its own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One listener is shared by three views and dispatches on the view id; ids not listed fall
     * through and do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4283, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (v.getId()) {
                case R.id.log_off_back: //返回按钮
                case R.id.favorite_group_blank: //空白区域
                    // The back button and the blank area both go through onBackPressed, so both
                    // play the exit animation instead of closing at once.
                    onBackPressed();
                    break;
                case R.id.favorite_group_add: //添加收藏分组
                    // controller is only assigned in onCreate, but clicks can only arrive after
                    // onCreate has returned, so it is set by then.
                    controller.onAddGroup();
                    break;
            }
        }
    };

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.start_slide_out_bottom);
        AnimationUtils.loadAnimation(this, R.anim.start_slide_in_bottom);
    }

    /**
     * Does not call super, so the default immediate finish is replaced by the slide-out animation
     * followed by finish.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentLayout.startAnimation(exitAnimation);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4284, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                FavoriteGroupMenuActivity.this.finish();
                // Passing 0 and 0 stops a second window animation from playing after the panel has
                // already slid away.
                FavoriteGroupMenuActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4278, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_group_menu);
        this.menuData = (FileEntity) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");

        // contentLayout must be looked up before initAnimations and before any back press, because
        // onBackPressed animates it.
        contentLayout = findViewById(R.id.content_layout);
        initAnimations();
        View vTouchBlank = findViewById(R.id.favorite_group_blank);
        listView = (ListView) findViewById(R.id.favorite_group_menu_list);
        ImageButton btnBack = findViewById(R.id.log_off_back);
        ImageButton btnAdd = findViewById(R.id.favorite_group_add);//添加收藏分组
        vTouchBlank.setOnClickListener(clickListener);
        btnBack.setOnClickListener(clickListener);
        btnAdd.setOnClickListener(clickListener);


        // Short and long sides are used so the sizes do not depend on orientation; the panel
        // height is two thirds of the long side, for example 1560 when the long side is 2340.
        int scre_w = ScreenUtils.getShortSide();
        int scre_h = ScreenUtils.getLongSide();
        int heightThrid = scre_h / 3;
        int heightTotal = scre_h * 2 / 3;
        int statusBarHeight = ScreenUtils.getStatusBarHeight((Context) this);
        float ratio = (float) scre_h / (float) scre_w;
        // The panel is given RelativeLayout params with full width and heightTotal height,
        // replacing the size set in the layout file.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightTotal);
        contentLayout.setLayoutParams(layoutParams);
        // Setting even a null listener makes the panel clickable, so taps inside it are consumed
        // by the panel itself.
        contentLayout.setOnClickListener(null);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4281, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The raw list position is passed to the controller unchanged.
                controller.onGroupClick(position);
            }
        });

        // The adapter is created first because the controller is constructed with it.
        adapter = new FavoriteGroupAdapter(this);
        controller = new FavoriteGroupController(this, adapter);
        controller.setBookmarkListener(new FavoriteGroupController.BookmarkListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBookmarkChanged(FileEntity entity, boolean isRefresh) {
                if (PatchProxy.proxy(new Object[]{entity, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4282, new Class[]{FileEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        listView.setAdapter(adapter);
        // The selected file is handed over before the groups are requested.
        controller.setSelectedFile(menuData);
        controller.loadFavoriteGroups();

        // Example: on a 1080 by 2340 screen with an 80 px status bar, ratio is about 2.17, so the
        // panel moves from 2260 to 780. A 1080 by 1920 screen gives exactly 16:9, which is not
        // greater, so the else branch applies; with a 60 px status bar it moves from 1860 to 580.
        if (ratio > (16 / 9f)) {//长宽比大于16:9的屏幕
            translateAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", scre_h - statusBarHeight, heightThrid - 0);
            ObjectAnimator.ofFloat(contentLayout, "translationY", heightThrid - 0, scre_h - statusBarHeight);
        } else {
            translateAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", scre_h - statusBarHeight, heightThrid - statusBarHeight);
            ObjectAnimator.ofFloat(contentLayout, "translationY", heightThrid - statusBarHeight, scre_h - statusBarHeight);
        }
        // Only translateAnimator is started, and it begins with the panel pushed below the visible
        // area.
        translateAnimator.start();
    }
}
