/*
 * Builds a data-bound popup window over a BaseActivity and dims the activity behind it while the
 * popup is open. Each show through toggleDropDown or toggleAtBottom first runs createContentView.
 * That step inflates a fresh binding from getLayoutId and sets it as content. It then applies
 * size, focus, animation and the activity window's alpha before bindViews and setListeners run.
 * The activity window's alpha is state shared with dismiss, which puts it back to 1. Calling
 * either toggle while the popup is showing dismisses it instead.
 */
package com.zalsatec.baseview;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePopupWindow<TBinding extends ViewDataBinding> extends PopupWindow {

	/**
	 * Each method below calls PatchProxy.proxy with this field and returns at once when the result
	 * reports the call as supported, skipping the body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	protected BaseActivity activity;
	protected TBinding binding;

	public BasePopupWindow(BaseActivity activity) {
		this.activity = activity;
	}

	public abstract void bindViews();

	public abstract void setListeners();

	public abstract float getBackgroundAlpha();  //背景变暗的程度

	public abstract int getLayoutId();

	public abstract int getPopupWidth();

	public abstract int getPopupHeight();


	/**
	 * set window style.
	 */
	private void setupWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3129, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Colour 0 is fully transparent, so only the inflated layout is drawn.
		setBackgroundDrawable(new ColorDrawable(0));
		setHeight(getPopupHeight());
		setWidth(getPopupWidth());
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.res_popAnimation);//设置动画
		// The activity's window alpha is lowered here, not the popup's own alpha; dismiss sets it
		// back to 1, so the two must stay paired.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = getBackgroundAlpha();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 切换下拉菜单
	 */
	public void toggleDropDown(View anchor) {
		if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 3134, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!this.isShowing()) {
			createContentView();
			this.showAsDropDown(anchor);
		} else {
			this.dismiss();
		}
	}

	/**
	 * 从下部显示
	 */
	public void toggleAtBottom(View anchor) {
		if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 3132, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!this.isShowing()) {
			createContentView();
			this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		} else {
			this.dismiss();
		}
	}

	/**
	 * 关闭并恢复背景透明度
	 */
	@Override
	public void dismiss() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3130, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The alpha reset runs after the popup closes, including when the dismiss comes from an
		// outside touch.
		super.dismiss();
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 创建popupwindow视图
	 */
	public void createContentView() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3128, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		// A new binding replaces the previous one on every show, so anything held in the old views
		// is not carried over.
		binding = DataBindingUtil.inflate(inflater, getLayoutId(),null , false);
		setContentView(binding.getRoot());

		// binding is set before bindViews and setListeners, so subclasses can use it there.
		setupWindow();
		bindViews();

		setListeners();
	}

}
