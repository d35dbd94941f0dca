/*
 * Pull-to-refresh header whose visible height is the height of its inner content view, driven by
 * the list library through onMove while the finger drags and onRelease when it lifts. State is an
 * int: 0 from setStateNormal shows the arrow, 1 from setStateReady also shows it, 2 shows the
 * progress bar and animates to headerHeight, 3 shows neither. onMove grows or shrinks the content
 * and flips between 0 and 1 around headerHeight; onRelease enters 2 when the drag passed that
 * height, otherwise animates back to 0. headerHeight is measured once in initView and serves both
 * as the threshold and as the height held during state 2.
 */
package com.zalsatec.commonview.recyclerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomRefreshHeader extends LinearLayout implements com.github.jdsjlzx.interfaces.IRefreshHeader {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout content;
    private ProgressBar progressBar;
    private ImageView arrowImage;

    /**
     * Only setState writes this, and only when the value actually changes.
     */
    private int state = 0;

    /**
     * Measured once in initView; a pull beyond it arms a refresh and the refreshing header rests
     * at it.
     */
    public int headerHeight;

    public CustomRefreshHeader(Context context) {
        super(context);
        new com.github.jdsjlzx.util.WeakHandler();
        this.initView();
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        new com.github.jdsjlzx.util.WeakHandler();
        this.initView();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    public int getVisibleWidth() {
        return 0;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        this.setLayoutParams(params);
        this.setPadding(0, 0, 0, 0);
        // The content starts at height 0, so the header is collapsed until onMove or
        // setVisibleHeight raises it.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        this.content = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.core_view_recyclerview_refresh_header, null);
        this.addView(this.content, contentParams);
        // The content stays pinned to the bottom edge as the header grows.
        this.setGravity(Gravity.BOTTOM);
        this.arrowImage = (ImageView)this.findViewById(R.id.listview_header_arrow);
        this.progressBar = (ProgressBar)this.findViewById(R.id.listview_header_progressbar);
        this.measure(-2, -2);
        // headerHeight comes from this single measure pass and is not updated later.
        this.headerHeight = this.getMeasuredHeight();
    }

    @Override
    public void onMove(float offset, float totalOffset) {
        Object[] args = new Object[]{new Float(offset), new Float(totalOffset)};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 4130, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Growth is only applied while the header sits at top 0, and shrinking first re-lays it at
        // y 0. Offsets are truncated to int, so a drag of 3.7 px adds 3.
        int top = this.getTop();
        if (offset > 0.0F && top == 0) {
            this.setVisibleHeight((int)offset + this.getVisibleHeight());
        } else if (offset < 0.0F && this.getVisibleHeight() > 0) {
            this.layout(this.getLeft(), 0, this.getRight(), this.getHeight());
            this.setVisibleHeight((int)offset + this.getVisibleHeight());
        }

        // In states 2 and 3 dragging no longer changes state. With headerHeight 120, a visible
        // height of 121 sets ready and 120 sets normal.
        if (this.state <= 1) {
            if (this.getVisibleHeight() > this.headerHeight) {
                this.setStateReady();
            } else {
                this.setStateNormal();
            }
        }

    }

    public void setStateReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setState(1);
    }

    public void setStateNormal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setState(0);
    }

    public int getState() {
        return state;
    }

    public int getVisibleHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4126, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the content's layout-params height rather than its measured height, so it reflects
        // setVisibleHeight at once, before the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.content.getLayoutParams();
        return params.height;
    }

    public void setState(int newState) {
        if (PatchProxy.proxy(new Object[]{new Integer(newState)}, this, changeQuickRedirect, false, 4123, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Repeating the current state is ignored, so state 2 starts its height animation only on
        // entry.
        if (newState != this.state) {
            // Entering refresh animates the height to headerHeight, for example from a 200 px pull
            // back down to 120.
            if (newState == 2) {
                this.arrowImage.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                this.animateHeight(this.headerHeight);
            } else if (newState == 3) {
                this.arrowImage.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
            } else {
                this.arrowImage.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
            }

            this.state = newState;
        }
    }

    /**
     * 设置Header显示的高度
     * 如果高度<=0 ，不会显示刷新布局
     *
     * @param height 高度
     */
    public void setVisibleHeight(int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 4125, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Negative heights clamp to 0, so an upward drag larger than the visible height just
        // collapses the header.
        if (height < 0) {
            height = 0;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.content.getLayoutParams();
        params.height = height;
        this.content.setLayoutParams(params);
    }

    @Override
    public boolean onRelease() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4131, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true only when this release starts a refresh: visible height above headerHeight
        // while state is 0 or 1. A release during an ongoing refresh returns false yet the header
        // is animated to headerHeight.
        Boolean isOnRefresh = false;
        int visibleHeight = this.getVisibleHeight();
        if (this.getVisibleHeight() > this.headerHeight && this.state < 2) {
            isOnRefresh = true;
            this.setState(2);
        } else {
            isOnRefresh = false;
        }

        if (this.state == 2 && visibleHeight > this.headerHeight) {
            this.animateHeight(this.headerHeight);
        }

        // Any state other than 2 collapses the header, so a 90 px pull with headerHeight 120
        // springs back to 0.
        if (this.state != 2) {
            this.animateHeight(0);
        }

        if (this.state == 2) {
            this.animateHeight(this.headerHeight);
        }

        return isOnRefresh;
    }

    private void animateHeight(int targetHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(targetHeight)}, this, changeQuickRedirect, false, 4133, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs from the current visible height to the target over 300 ms, feeding each value to
        // setVisibleHeight, so the clamp at 0 applies to every step.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.getVisibleHeight(), targetHeight});
        animator.setDuration(300L).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4136, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                CustomRefreshHeader.this.setVisibleHeight(((Integer)animation.getAnimatedValue()).intValue());
            }
        });
        animator.start();
    }
}
