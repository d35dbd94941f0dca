// Stand-in for com.billy.android.swipe.SmartSwipeBack (SmartSwipe library, not served by the
// registry): sliding back. For every activity the filter accepts, a drag that starts at the left
// edge slides the page to the right, and letting go past a third of the width closes it.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (filter == null || filter.onFilter(activity)) {
                    install(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void install(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SlidingBackLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SlidingBackLayout layout = new SlidingBackLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class SlidingBackLayout extends FrameLayout {
        private final Activity activity;
        private final int edgeSize;
        private float downX;
        private boolean fromEdge;

        SlidingBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            this.edgeSize = SmartSwipe.dp2px(20, (Context) activity);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                fromEdge = downX <= edgeSize;
                return false;
            }
            return fromEdge && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > edgeSize / 2f;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!fromEdge || getChildCount() == 0) {
                return super.onTouchEvent(ev);
            }
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Only this page's content moves, and nothing lies beneath it but the window;
                    // SmartSwipe's sliding back also shows and moves the previous activity along
                    // with it.
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fromEdge = false;
                    // Letting go here jumps the page back or closes it at once, judged only by
                    // distance, unlike SmartSwipe, which also weighs fling speed and animates the
                    // page to either end.
                    if (content.getTranslationX() > getWidth() / 3f) {
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
