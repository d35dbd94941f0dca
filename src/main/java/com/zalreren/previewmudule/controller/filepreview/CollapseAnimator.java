/*
 * Shrinks an activity's whole window to nothing around a given point over 300 ms. When the
 * animation ends, it calls the Collector's collect and then destroy, in that order.
 */
package com.zalreren.previewmudule.controller.filepreview;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Shrinks a preview screen into the floating window's position (x, y on the screen) and then
 * hands it to its Collector, which closes it and frees its views.
 */
public class CollapseAnimator {
    private static final long DURATION = 300L;
    private final Activity activity;
    private final Collector collector;
    private final int[] position;

    public CollapseAnimator(Activity activity, Collector collector, int[] position) {
        this.activity = activity;
        this.collector = collector;
        this.position = position;
    }

    public void collect() {
        View content = activity.getWindow().getDecorView();
        // The pivot is used only when the array has at least two entries; for example {400, 900}
        // gives x=400 and y=900, and a null or shorter array gives 0, 0.
        float x = position != null && position.length > 1 ? position[0] : 0f;
        float y = position != null && position.length > 1 ? position[1] : 0f;
        // The scale runs from 1 to 0 on both axes, with the pivot given in pixels of the decor
        // view itself.
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, x, Animation.ABSOLUTE, y);
        animation.setDuration(DURATION);
        // Keeps the window at zero size after the end, so it does not spring back before the
        // collector closes it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing comes before freeing.
                collector.collect();
                collector.destroy();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(animation);
    }
}
