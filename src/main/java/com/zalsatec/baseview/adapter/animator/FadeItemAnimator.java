package com.zalsatec.baseview.adapter.animator;

import android.view.View;

import androidx.core.g.a0;
import androidx.core.g.b0;
import androidx.core.g.w;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each animated holder stays in addAnimations or removeAnimations from the moment it starts until
 * its end callback, which removes it and only then calls j().
 */
public class FadeItemAnimator extends BaseItemAnimator {
	public static ChangeQuickRedirect changeQuickRedirect;

	public FadeItemAnimator(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	public void animateAddImpl(final RecyclerView.b0 holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3385, new Class[]{RecyclerView.b0.class}, Void.TYPE).isSupported) {
			return;
		}
		final a0 viewPropertyAnimatorCompat = w.a(holder.c);
		// The holder is added before the animator starts, so the set already contains it when any
		// callback fires.
		this.addAnimations.add(holder);
		viewPropertyAnimatorCompat.b(0.0f);
		viewPropertyAnimatorCompat.a(1.0f);
		viewPropertyAnimatorCompat.a(c());
		viewPropertyAnimatorCompat.a(new AnimatorListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator.AnimatorListener
			public void a(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3389, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				w.c(view, 0.0f);
				w.a(view, 1.0f);
			}

			@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator.AnimatorListener
			public void c(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3388, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				FadeItemAnimator.this.i(holder);
			}

			@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator.AnimatorListener
			public void b(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3390, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// The listener slot is cleared with null before the holder is reported, so this
				// listener does not stay on the view's animator.
				viewPropertyAnimatorCompat.a((b0) null);
				FadeItemAnimator.this.h(holder);
				w.c(view, 0.0f);
				w.a(view, 1.0f);
				// The holder leaves the set before j() runs, so j() sees it as no longer running.
				FadeItemAnimator.this.addAnimations.remove(holder);
				FadeItemAnimator.this.j();
			}
		});
		viewPropertyAnimatorCompat.c();
	}

	@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator
	public void animateRemoveImpl(final RecyclerView.b0 holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3383, new Class[]{RecyclerView.b0.class}, Void.TYPE).isSupported) {
			return;
		}
		final a0 viewPropertyAnimatorCompat = w.a(holder.c);
		this.removeAnimations.add(holder);
		viewPropertyAnimatorCompat.a(f());
		viewPropertyAnimatorCompat.a(0.0f);
		// The remove ends at the layout manager's r() value; the end callback and
		// resetViewPosition write that same value back.
		viewPropertyAnimatorCompat.b((float) this.recyclerView.getLayoutManager().r());
		viewPropertyAnimatorCompat.a(new AnimatorListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator.AnimatorListener
			public void b(final View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3387, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				viewPropertyAnimatorCompat.a((b0) null);
				w.a(view, 1.0f);
				// This is the same r() value that resetViewPosition writes.
				w.c(view, FadeItemAnimator.this.recyclerView.getLayoutManager().r());
				FadeItemAnimator.this.l(holder);
				FadeItemAnimator.this.removeAnimations.remove(holder);
				FadeItemAnimator.this.j();
			}

			@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator.AnimatorListener
			public void c(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3386, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				FadeItemAnimator.this.m(holder);
			}
		});
		viewPropertyAnimatorCompat.c();
	}

	@Override // com.zalsatec.baseview.adapter.animator.BaseItemAnimator
	public void resetViewPosition(RecyclerView.b0 holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3384, new Class[]{RecyclerView.b0.class}, Void.TYPE).isSupported) {
			return;
		}
		w.c(holder.c, this.recyclerView.getLayoutManager().r());
	}
}
