/*
 * Animates RecyclerView item additions and removals as horizontal slides to and from the right
 * edge, using tracking lists and dispatch helpers inherited from BaseItemAnimator.
 * prepareHolderOffscreen places new items one layout-manager width to the right, then
 * animateAddImpl slides them to zero at full alpha. animateRemoveImpl fades removed items while
 * sliding them the same width to the right. A holder stays in addAnimations or removeAnimations
 * until its end callback takes it out, dispatches its own finish and calls
 * dispatchFinishedWhenDone.
 */
package com.zalsatec.baseview.adapter.animators;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SlideInOutRightItemAnimator extends BaseItemAnimator {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SlideInOutRightItemAnimator(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void prepareHolderOffscreen(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2163, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The offset is the layout manager's width, for example 1080 px, so the item starts fully
        // past the right edge and animateAddImpl slides it from there to 0.
        ViewCompat.setTranslationX(holder.itemView, recyclerView.getLayoutManager().getWidth());
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2164, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // The holder is recorded before start so it is tracked for the whole run, and only the end
        // callback takes it out.
        addAnimations.add(holder);
        animation.translationX(0).alpha(1).setDuration(getAddDuration())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2167, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2168, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A cancelled add snaps the view back to its resting position at full
                        // opacity.
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setAlpha(view, 1);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2169, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // ViewCompat.animate returns the view's own reused animator, so the
                        // listener is cleared first to stop it from firing for later animations on
                        // this view.
                        animation.setListener(null);
                        dispatchAddFinished(holder);
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setAlpha(view, 1);
                        // The holder leaves addAnimations before dispatchFinishedWhenDone is
                        // called, so that call runs without this item in the list.
                        addAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2162, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        removeAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0).translationX(
                recyclerView.getLayoutManager().getWidth()).setListener(new ViewPropertyAnimatorListenerAdapter() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2165, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2166, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                animation.setListener(null);
                // Alpha returns to 1, but the view stays one width to the right, the same
                // offscreen spot prepareHolderOffscreen uses.
                ViewCompat.setAlpha(view, 1);
                ViewCompat.setTranslationX(view,
                        recyclerView.getLayoutManager().getWidth());
                dispatchRemoveFinished(holder);
                removeAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

}
