/*
 * Animates RecyclerView item additions and removals with ViewCompat property animators. An added
 * item moves to translationY 0 while fading to full alpha; a removed item fades out while moving
 * down by the layout manager's height. Start callbacks call dispatchAddStarting or
 * dispatchRemoveStarting, and end callbacks call the matching finished call before handing off to
 * dispatchFinishedWhenDone. Each overridden method and listener callback first passes its
 * arguments to PatchProxy.proxy and returns at once when that reports the call as supported.
 */
package com.zalsatec.baseview.adapter.animator;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.zalsatec.baseview.adapter.animators.BaseItemAnimator;
import com.meituan.robust.PatchProxy;

/**
 * Each animated holder stays in addAnimations or removeAnimations from the moment it starts until
 * its end callback, which removes it and only then calls dispatchFinishedWhenDone().
 */
public class FadeItemAnimator extends BaseItemAnimator {
	public static ChangeQuickRedirect changeQuickRedirect;

	public FadeItemAnimator(RecyclerView recyclerView) {
		super(recyclerView);
	}

	/**
	 * Only target values are set here: translationY 0 and alpha 1 over getAddDuration(). The
	 * holder joins addAnimations before start(), so it counts as running for the whole animation.
	 */
	@Override
	public void animateAddImpl(final RecyclerView.ViewHolder holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3385, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
			return;
		}
		final ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(holder.itemView);
		this.addAnimations.add(holder);
		viewPropertyAnimatorCompat.translationY(0.0f);
		viewPropertyAnimatorCompat.alpha(1.0f);
		viewPropertyAnimatorCompat.setDuration(getAddDuration());
		viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListenerAdapter() {
			public static ChangeQuickRedirect changeQuickRedirect;

			// A cancelled add still leaves the view at the add animation's end values
			// (translationY 0, alpha 1), so an interrupted item is not stranded offset or half
			// transparent.
			@Override
			public void onAnimationCancel(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3389, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				ViewCompat.setTranslationY(view, 0.0f);
				ViewCompat.setAlpha(view, 1.0f);
			}

			@Override
			public void onAnimationStart(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3388, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				FadeItemAnimator.this.dispatchAddStarting(holder);
			}

			@Override
			public void onAnimationEnd(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3390, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// ViewCompat.animate gives an animator tied to the view, which later animations on
				// the same view can reuse. Clearing the listener first keeps this holder's
				// callbacks from firing for them.
				viewPropertyAnimatorCompat.setListener((ViewPropertyAnimatorListener) null);
				FadeItemAnimator.this.dispatchAddFinished(holder);
				ViewCompat.setTranslationY(view, 0.0f);
				ViewCompat.setAlpha(view, 1.0f);
				// The holder leaves the set before dispatchFinishedWhenDone runs, so it counts as no longer running.
				FadeItemAnimator.this.addAnimations.remove(holder);
				FadeItemAnimator.this.dispatchFinishedWhenDone();
			}
		});
		viewPropertyAnimatorCompat.start();
	}

	/**
	 * Fades the view to alpha 0 while sliding it down by the layout manager's height over
	 * getRemoveDuration(). recyclerView must have a layout manager here, in the end callback and
	 * in resetViewPosition; a null one throws NullPointerException.
	 */
	@Override
	public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3383, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
			return;
		}
		final ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(holder.itemView);
		this.removeAnimations.add(holder);
		viewPropertyAnimatorCompat.setDuration(getRemoveDuration());
		viewPropertyAnimatorCompat.alpha(0.0f);
		// The remove ends at the layout manager's height; the end callback and
		// resetViewPosition write that same value back.
		viewPropertyAnimatorCompat.translationY((float) this.recyclerView.getLayoutManager().getHeight());
		viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListenerAdapter() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onAnimationEnd(final View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3387, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				viewPropertyAnimatorCompat.setListener((ViewPropertyAnimatorListener) null);
				// Alpha is put back to 1 but the offset is kept, so the view carries no leftover
				// transparency once the removal is reported.
				ViewCompat.setAlpha(view, 1.0f);
				// This is the same height that resetViewPosition writes.
				ViewCompat.setTranslationY(view, FadeItemAnimator.this.recyclerView.getLayoutManager().getHeight());
				// As in the add path, the finished call is made while the holder is still in
				// removeAnimations, and it leaves the set only afterwards.
				FadeItemAnimator.this.dispatchRemoveFinished(holder);
				FadeItemAnimator.this.removeAnimations.remove(holder);
				FadeItemAnimator.this.dispatchFinishedWhenDone();
			}

			@Override
			public void onAnimationStart(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3386, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				FadeItemAnimator.this.dispatchRemoveStarting(holder);
			}
		});
		viewPropertyAnimatorCompat.start();
	}

	/**
	 * Leaves alpha untouched and sets only the offset. For example, a layout manager 1200 px tall
	 * gives translationY 1200.
	 */
	@Override
	public void resetViewPosition(RecyclerView.ViewHolder holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3384, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
			return;
		}
		ViewCompat.setTranslationY(holder.itemView, this.recyclerView.getLayoutManager().getHeight());
	}
}
