/*
 * Shows a pull-down menu panel over a tappable shadow view and closes it with a slide animation
 * before the activity ends. onCreate sets the layout and calls initViews, which finds the views
 * and loads both animations. It then lets a subclass fill the panel through addChildView, plays
 * the open animation and makes a shadow tap act like Back. onBackPressed plays the close animation
 * and finishes only when that animation ends.
 */
package com.zalsatec.basecontroller.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * basemenu activity.
 */
public class BaseMenuActivity extends BaseActivity {

	/**
	 * When a patch is installed here, each PatchProxy.proxy check at the top of a method runs the
	 * patch and the original body returns early.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * shadow view.
	 */
	private View shadowView;

	/**
	 * PulldownMenu
	 */
	public RelativeLayout mPulldownMenu;

	public LayoutInflater inflater;

	/**
	 * Called from initViews after inflater is set and before the open animation starts, so views a
	 * subclass adds to mPulldownMenu slide in with the panel; the default adds nothing.
	 */
	public void addChildView() {
		//TODO 子类通过addView添加
	}

	/**
	 * open animation.
	 */
	private Animation upAnimation;

	/**
	 * menu is close  animation.
	 */
	private Animation downAnimation;

	/**
	 * load the open and close animations.
	 */
	private void loadAnimations() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1261, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Both animations must be loaded before initViews starts upAnimation and before
		// onBackPressed uses downAnimation, or those calls get null.
		downAnimation = AnimationUtils.loadAnimation(BaseMenuActivity.this, R.anim.anim_translate_to_down);
		upAnimation = AnimationUtils.loadAnimation(BaseMenuActivity.this, R.anim.anim_translate_to_up);
	}

	/**
	 * init view.
	 */
	private void initViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1260, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		shadowView = findViewById(R.id.view_shadow);
		mPulldownMenu = (RelativeLayout) findViewById(R.id.pulldowm_menu);
		loadAnimations();
		inflater = this.getLayoutInflater();
		// Runs after mPulldownMenu and inflater are assigned, which a subclass needs to add its
		// views.
		addChildView();

		mPulldownMenu.startAnimation(upAnimation);
		setListeners();
	}

	/**
	 * set view listener.
	 */
	private void setListeners() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1262, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		shadowView.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1264, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// Routes a shadow tap through onBackPressed, so it closes the menu with the same
				// animation as the Back key.
				BaseMenuActivity.this.onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1263, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// super.onBackPressed is never called, so the activity stays open until the close
		// animation finishes; each press sets a new listener that replaces the last one.
		mPulldownMenu.startAnimation(downAnimation);
		downAnimation.setAnimationListener(new Animation.AnimationListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1265, new Class[]{Animation.class}, Void.TYPE).isSupported) {
					return;
				}
				BaseMenuActivity.this.finish();
				// Zero for both resources turns off the window transition, so the slide-down is
				// the only visible close effect.
				BaseMenuActivity.this.overridePendingTransition(0, 0);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {


			}
		});
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1259, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_basemenu);
		// Must follow setContentView, because initViews looks up views in that layout.
		initViews();
	}
}
