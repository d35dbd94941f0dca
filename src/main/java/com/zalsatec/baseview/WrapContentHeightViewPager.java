/*
 * A ViewPager whose height follows its first child instead of filling the parent. onMeasure lets
 * ViewPager measure normally first. It then measures child 0 again with the pager's own specs.
 * measureHeight picks the final height from the height spec and that child's measured height, and
 * the width is kept from the normal measure.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 高度由第一个子View的测量高度决定的ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

	public static ChangeQuickRedirect changeQuickRedirect;

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * In EXACTLY mode the result is the spec size. Otherwise it is the child's measured height, or
	 * 0 with no child, capped by the spec size under AT_MOST. Example: AT_MOST 500 with a child
	 * measuring 620 gives 500, while UNSPECIFIED gives 620.
	 */
	private int measureHeight(int measureSpec, View view) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(measureSpec), view}, this, changeQuickRedirect, false, 3292, new Class[]{Integer.TYPE, View.class}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			if (view != null) {
				result = view.getMeasuredHeight();
			}
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		}
		return result;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 3291, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View view = getChildAt(0);
		if (view != null) {
			// Only child index 0 is consulted, whichever page it holds, and it gets the pager's
			// specs unchanged.
			view.measure(widthMeasureSpec, heightMeasureSpec);
		}
		setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
	}
}
