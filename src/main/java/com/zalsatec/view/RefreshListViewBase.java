/*
 * Provides a vertical LinearLayout that wraps a ListView with a pull-to-refresh header
 * (LoadingLayout) above it, plus a search/sort row and an optional footer inside the list. Touch
 * input first passes through onInterceptTouchEvent, which takes the gesture once the finger moves
 * past the touch slop in a pullable direction. onTouchEvent then scrolls the whole layout through
 * updatePullHeader. On release it either starts refreshing and calls OnRefreshListener, or
 * animates back with ScrollRunnable. The shared state field moves 0 → 1 → 2 or 3, and only
 * resetState returns it from 2 or 3 to 0. Methods that begin with PatchProxy.proxy return at once,
 * with its result if any, when that call reports isSupported.
 */
package com.zalsatec.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdenex.filez.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Subclasses supply isReadyToPullDown and isReadyToPullUp, which gate every pull this layout
 * starts.
 */
public abstract class RefreshListViewBase extends LinearLayout {
	/**
	 * Passed into each PatchProxy.proxy call of this class; the nested classes and anonymous
	 * listeners carry their own field of the same name.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Finger travel is divided by this to get the header offset, so a 120 px drag scrolls the
	 * layout 60 px.
	 */
	private final static float FRICTION = 2.0f;
	protected ListView listView;
	private LinearLayout headerLayout;
	private boolean isDragging = false;
	private int touchSlop;
	/**
	 * Y of the previous accepted touch; updatePullHeader measures the pull as initialY minus this.
	 */
	private float lastY;
	/**
	 * Y where the gesture went down; it is not moved when a drag starts, so the header offset also
	 * counts the slop distance.
	 */
	private float initialY;
	private float initialX;
	private LoadingLayout loadingLayout;
	/**
	 * Measured LoadingLayout height, used as the release threshold and the refreshing offset; it
	 * stays 0 in mode 2, where no LoadingLayout is built.
	 */
	private int headerHeight;

	// 0 = idle or pulling, 1 = released far enough to refresh,
	// 2 = refreshing, 3 = refreshing started by setRefreshing
	private int state = 0;

	// 1 = pull from the top, 2 = pull from the bottom, 3 = both
	private int mode = 1;
	/**
	 * Direction of the pull in progress (1 top, 2 bottom). initView copies mode into it unless
	 * mode is 3; in mode 3 it stays 0 until the first intercepted drag sets it.
	 */
	private int currentMode;

	/**
	 * When true, a refresh in progress swallows all touches so the list cannot scroll.
	 */
	private boolean disableScrollingWhileRefreshing = true;
	private boolean pullToRefreshEnabled = true;

	/**
	 * The animation in flight; smoothScrollTo stops it before posting another, so two animations
	 * never drive scrollTo at once.
	 */
	private ScrollRunnable scrollRunnable;
	private OnRefreshListener refreshListener;
	private OnSearchListener searchListener;
	/**
	 * Bound to the looper of the thread that builds the view; ScrollRunnable posts its frames
	 * here.
	 */
	private final Handler handler = new Handler();
	private ImageView sortButton;
	private LinearLayout searchButton;
	private ImageView headerIcon;
	private TextView headerText;
	private ImageView arrowImage;
	private LinearLayout searchLayout;
	private View footerView;
	/**
	 * Tracks whether addFooter put footerView into the list, so it is not added twice.
	 */
	private boolean footerAdded = false;

	public RefreshListViewBase(Context context) {
		super(context);
		initView(context, null);
	}

	public RefreshListViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	/**
	 * With attrs null, no ptrMode value is found in initView, so the mode passed here stays.
	 */
	public RefreshListViewBase(Context context, AttributeSet attrs, int mode) {
		super(context);
		this.mode = mode;
		initView(context, null);
	}

	/**
	 * Measures a child before layout so its height is known at once; initView uses this to read
	 * the LoadingLayout height.
	 */
	private void measureView(View child) {
		if (PatchProxy.proxy(new Object[] { child }, this,
				changeQuickRedirect, false, 9186, new Class[] { View.class },
				Void.TYPE).isSupported) {
			return;
		}
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// An explicit positive height is measured exactly; wrap or match is measured UNSPECIFIED,
		// so the child reports its natural height.
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	private boolean isReadyForPull() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 9188, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Mode 3 is ready when either edge is; any other mode value never allows a pull.
		switch (mode) {
		case 1:
			return this.isReadyToPullDown();
		case 2:
			return this.isReadyToPullUp();
		case 3:
			return this.isReadyToPullUp() || this.isReadyToPullDown();
		default:
			return false;
		}
	}

	/**
	 * Turns the current finger position into a layout scroll and flips between states 0 and 1 at
	 * headerHeight. Example in mode 1: initialY 100, lastY 300 → diff −200 → scroll −100; with
	 * headerHeight 80, |−100| > 80, so state becomes 1 and the release label shows. It returns
	 * true when the state or the scroll changed.
	 */
	private boolean updatePullHeader() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 9187, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		boolean handled = false;
		int oldScrollValue = this.getScrollY();
		float diff;
		// Clamping keeps a pull up at positive offsets and a pull down at negative ones, so
		// reversing past the start point stops at 0 instead of scrolling the other way.
		if (currentMode == 2) {
			diff = this.initialY - this.lastY;
			diff = Math.max(diff, 0.0F);
		} else {
			diff = this.initialY - this.lastY;
			diff = Math.min(diff, 0.0F);
		}

		int newScrollValue = Math.round(diff / FRICTION);
		this.setHeaderScroll(newScrollValue);
		if (newScrollValue != 0) {
			// Both checks use the same threshold, so crossing headerHeight in either direction
			// flips the state exactly once.
			if (state == 0
					&& headerHeight < Math.abs(newScrollValue)) {
				state = 1;
				// Only the top pull has a LoadingLayout whose arrow and label can change.
				if (currentMode == 1) {
					loadingLayout.rotateToReleaseLabel();
				}

				handled = true;
			} else if (state == 1
					&& headerHeight >= Math.abs(newScrollValue)) {
				state = 0;
				if (currentMode == 1) {
					loadingLayout.rotateToPullLabel();
				}

				handled = true;
			}
		}

		if (oldScrollValue != newScrollValue) {
			handled = true;
		}

		return handled;
	}

	public void removeHeaderView(View view) {
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect,
				false, 9185, new Class[] { View.class }, Void.TYPE).isSupported) {
			return;
		}
		listView.removeHeaderView(view);
	}

	/**
	 * Both the pull-started state 2 and the setRefreshing state 3 count as refreshing.
	 */
	public final boolean isRefreshing() {
		return this.state == 2 || this.state == 3;
	}

	/**
	 * Consulted on DOWN and MOVE while deciding whether to intercept; true means the list sits at
	 * its bottom edge.
	 */
	public abstract boolean isReadyToPullUp();

	public abstract boolean isReadyToPullDown();

	/**
	 * Checks for any footer in the list, then removes footerView and clears footerAdded so
	 * addFooter can add it again.
	 */
	public void removeFooter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9190, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		footerAdded = false;
	}

	public final void resetStateIfNeeded() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 9162, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.state != 0) {
			this.resetState();
		}

	}

	public final ListView getAdapterView() {
		return this.listView;
	}

	public final int getCurrentMode() {
		return this.currentMode;
	}

	public final int getMode() {
		return this.mode;
	}

	/**
	 * Returns the same ListView as getAdapterView.
	 */
	public final ListView getRefreshableView() {
		return this.listView;
	}

	public LinearLayout getllsearch() {
		return this.searchLayout;
	}

	/**
	 * Returns to idle: clears the drag, puts the label back to the pull text and shows the arrow
	 * again, then animates the scroll to 0 so the header hides.
	 */
	public void resetState() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9171, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		state = 0;
		isDragging = false;
		if (loadingLayout != null) {
			loadingLayout.resetLabel();
		}
		this.smoothScrollTo(0);
	}

	public void hideSearchLayout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9178, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.searchLayout.setVisibility(View.GONE);
	}

	public void addHeaderLayout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9183, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.listView.addHeaderView(this.headerLayout);
	}

	/** Puts the header row in the list to carry an information line (setHeaderInfo), without its sort button. */
	public void initView() {
		addHeaderLayout();
		hideSortButton();
	}

	/** The header row's text, e.g. what a search found; "" clears it. */
	public void setHeaderInfo(String info) {
		this.headerText.setText(info);
	}

	public void hideSortButton() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9179, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.sortButton.setVisibility(View.GONE);
	}

	/**
	 * Decides whether this layout, rather than the list, receives the gesture. It records the
	 * start on DOWN and claims the stream once a vertical move past the slop heads toward an edge
	 * the subclass reports as ready.
	 */
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { event },
				this, changeQuickRedirect, false, 9169,
				new Class[] { MotionEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		if (!pullToRefreshEnabled) {
			return false;
		} else if (this.isRefreshing() && this.disableScrollingWhileRefreshing) {
			return true;
		} else {
			int action = event.getAction();
			// UP or CANCEL always ends a drag without intercepting.
			if (action != MotionEvent.ACTION_CANCEL
					&& action != MotionEvent.ACTION_UP) {
				// Once dragging, every later event goes straight to onTouchEvent.
				if (action != MotionEvent.ACTION_DOWN && this.isDragging) {
					return true;
				} else {
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						// The start is recorded only when a pull is possible; otherwise the
						// earlier values remain.
						if (this.isReadyForPull()) {
							this.lastY = this.initialY = event.getY();
							this.initialX = event.getX();
							this.isDragging = false;
						}
						break;
					case MotionEvent.ACTION_MOVE:
						if (this.isReadyForPull()) {
							// Until a drag starts, lastY is still the DOWN position, so dy is the
							// total vertical travel so far.
							float y = event.getY(), dy = y - this.lastY;
							float yDiff = Math.abs(dy);
							float xDiff = Math.abs(event.getX() - this.initialX);
							// The move must beat both the slop and the horizontal travel since
							// DOWN, so sideways swipes stay with the list.
							if (yDiff > (float) this.touchSlop
									&& yDiff > xDiff) {
								// Positive dy means the finger moved down, which pulls the top
								// header.
								if ((this.mode == 1 || this.mode == 3)
										&& dy >= 1.0E-4F
										&& this.isReadyToPullDown()) {
									this.lastY = y;
									this.isDragging = true;
									if (this.mode == 3) {
										this.currentMode = 1;
									}
								} else if ((this.mode == 2 || this.mode == 3)
										&& dy <= 1.0E-4F
										&& this.isReadyToPullUp()) {
									this.lastY = y;
									this.isDragging = true;
									if (this.mode == 3) {
										this.currentMode = 2;
									}
								}
							}
						}
					}

					return this.isDragging;
				}
			} else {
				this.isDragging = false;
				return false;
			}
		}
	}

	/**
	 * Drives the pull once this layout owns the gesture: MOVE rescrolls the header, and UP or
	 * CANCEL either commits a refresh or springs back.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { event },
				this, changeQuickRedirect, false, 9168,
				new Class[] { MotionEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		if (!pullToRefreshEnabled) {
			return false;
		} else if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getEdgeFlags() != 0) {
			return false;
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (this.isDragging) {
					this.isDragging = false;
					// Released past the threshold with a listener: hold the header open in the
					// refreshing state, then notify. Otherwise the offset animates back to 0.
					if (this.state == 1
							&& this.refreshListener != null) {
						setRefreshingInternal(true);
						this.refreshListener.onRefresh();
					} else {
						this.smoothScrollTo(0);
					}

					return true;
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// A DOWN that no child consumed is claimed here when a pull is possible.
				if (this.isReadyForPull()) {
					this.lastY = this.initialY = event.getY();
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.isDragging) {
					// Only lastY moves; initialY stays at the DOWN point, so the offset grows with
					// the total drag.
					this.lastY = event.getY();
					this.updatePullHeader();
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * ListView wraps the adapter for header and footer support only if one exists when setAdapter
	 * runs, and older platform levels refuse footers added afterwards. Adding footerView around
	 * the call gets that wrapper so addFooter can work later; footerAdded is left false.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (PatchProxy.proxy(new Object[] { adapter }, this,
				changeQuickRedirect, false, 9189,
				new Class[] { ListAdapter.class }, Void.TYPE).isSupported) {
			return;
		}
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
	}

	public final void setDisableScrollingWhileRefreshing(
			boolean disableScrollingWhileRefreshing) {
		this.disableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
	}

	/**
	 * Scrolls this whole layout, not the list. Negative values reveal the top header hidden by the
	 * negative top padding, and positive values reveal the bottom area.
	 */
	public final void setHeaderScroll(int value) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(value) }, this,
				changeQuickRedirect, false, 9173, new Class[] { int.class },
				Void.TYPE).isSupported) {
			return;
		}
		this.scrollTo(0, value);
	}

	/**
	 * hintSearchMsg is a string resource id. The text's margins are set from dimension resources
	 * before it is shown.
	 */
	public void setHeaderSearchHintMsg(int hintSearchMsg) {
		if (PatchProxy.proxy(new Object[] { hintSearchMsg }, this,
				changeQuickRedirect, false, 9176, new Class[] { int.class },
				Void.TYPE).isSupported) {
			return;
		}
		int left = getResources().getDimensionPixelSize(2131165276);
		int top = getResources().getDimensionPixelSize(2131165276);
		getResources().getDimensionPixelSize(2131165268);
		int bottom = getResources().getDimensionPixelSize(2131165276);

		ViewGroup.MarginLayoutParams searchLayParams = (ViewGroup.MarginLayoutParams) headerText
				.getLayoutParams();
		searchLayParams.setMargins(left, top, 0, bottom);
		headerText.setLayoutParams(searchLayParams);
		this.headerText.setText(hintSearchMsg);
	}

	public void setHeaderShow(boolean show) {
		if (PatchProxy.proxy(new Object[] { Boolean.valueOf(show) }, this,
				changeQuickRedirect, false, 9182, new Class[] { boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		// Shows or removes the search background layout inside the header row.
		this.searchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Forwards to the list, so long clicks are configured on the rows and not on this container.
	 */
	@Override
	public void setLongClickable(boolean flag) {
		if (PatchProxy.proxy(new Object[] { Boolean.valueOf(flag) }, this,
				changeQuickRedirect, false, 9192, new Class[] { boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		this.getRefreshableView().setLongClickable(flag);
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public final void setOnSearchListener(OnSearchListener listener) {
		this.searchListener = listener;
	}

	public void setPullLabel(String pullLabel) {
		if (PatchProxy.proxy(new Object[] { pullLabel }, this,
				changeQuickRedirect, false, 9164, new Class[] { String.class },
				Void.TYPE).isSupported) {
			return;
		}
		if (loadingLayout != null) {
			loadingLayout.setPullLabel(pullLabel);
		}
	}

	public final void setPullToRefreshEnabled(boolean enable) {
		pullToRefreshEnabled = enable;
	}

	/**
	 * Starts refreshing from code without a pull and without calling OnRefreshListener. It leaves
	 * state 3 instead of the 2 that setRefreshingInternal sets, and does nothing while a refresh
	 * is already shown.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (PatchProxy.proxy(new Object[] { Boolean.valueOf(doScroll) }, this,
				changeQuickRedirect, false, 9167, new Class[] { boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		if (!this.isRefreshing()) {
			this.setRefreshingInternal(doScroll);
			this.state = 3;
		}

	}

	/**
	 * Enters state 2 and shows the refreshing label. With doScroll, it animates to keep the header
	 * fully visible: −headerHeight for a top pull, +headerHeight otherwise. In mode 3 before any
	 * drag, currentMode is 0, so the offset is positive.
	 */
	public void setRefreshingInternal(boolean doScroll) {
		if (PatchProxy.proxy(new Object[] { Boolean.valueOf(doScroll) }, this,
				changeQuickRedirect, false, 9172, new Class[] { boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		state = 2;
		if (loadingLayout != null) {
			loadingLayout.showRefreshingState();
		}

		int newScrollValue;
		if (doScroll) {
			if (currentMode == 1) {
				newScrollValue = -headerHeight;
			} else {
				newScrollValue = headerHeight;
			}

			this.smoothScrollTo(newScrollValue);
		}
	}

	public void setRefreshingLabel(String refreshingLabel) {
		if (PatchProxy.proxy(new Object[] { refreshingLabel }, this,
				changeQuickRedirect, false, 9165, new Class[] { String.class },
				Void.TYPE).isSupported) {
			return;
		}
		if (loadingLayout != null) {
			loadingLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	public void setReleaseLabel(String releaseLabel) {
		if (PatchProxy.proxy(new Object[] { releaseLabel }, this,
				changeQuickRedirect, false, 9163, new Class[] { String.class },
				Void.TYPE).isSupported) {
			return;
		}
		if (loadingLayout != null) {
			loadingLayout.setReleaseLabel(releaseLabel);
		}
	}

	/**
	 * state is a View visibility constant applied to the arrow; the search button is whitened and
	 * disabled, and the header text is recolored.
	 */
	@SuppressLint({ "HandleExceptionCheck" })
	public void setSearchUnable(int state) {
		if (PatchProxy.proxy(new Object[] { state }, this, changeQuickRedirect,
				false, 9177, new Class[] { int.class }, Void.TYPE).isSupported) {
			return;
		}
		searchButton.setBackgroundColor(Color.WHITE);
		searchButton.setEnabled(false);
		arrowImage.setVisibility(state);
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse.
		this.headerText.setTextColor(Color.parseColor("#637282"));
	}

	/**
	 * −1 is MATCH_PARENT width; height 0 with weight 1 makes the list take all height the header
	 * leaves.
	 */
	public void addRefreshableView(Context context, ListView listView) {
		if (PatchProxy.proxy(new Object[] { context, listView }, this,
				changeQuickRedirect, false, 9170, new Class[] { Context.class,
						ListView.class }, Void.TYPE).isSupported) {
			return;
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				-1, 0, 1.0f);
		addView(listView, lp);
	}

	public boolean isFooterAdded() {
		return footerAdded;
	}

	/**
	 * Animates the layout scroll from fromY to toY over 190 ms with accelerate-decelerate easing,
	 * reposting itself every 16 ms until it lands on toY or stop is called.
	 */
	public final class ScrollRunnable implements Runnable {
		public static ChangeQuickRedirect changeQuickRedirect;
		private final Interpolator interpolator;
		private final int SCROLL_DURATION_MS = 190;
		private final int fromY;
		private final int toY;
		private boolean isScrolling = true;
		/**
		 * −1 marks the first frame, which only records the start time and does not scroll.
		 */
		private long startTime = -1L;
		private int currentY = -1;
		private final Handler handler;

		public ScrollRunnable(Handler handler, int fromY, int toY) {
			this.handler = handler;
			this.fromY = fromY;
			this.toY = toY;
			this.interpolator = new AccelerateDecelerateInterpolator();
		}

		public void run() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9200, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			if (this.startTime == -1L) {
				this.startTime = System.currentTimeMillis();
			} else {
				// Elapsed time is scaled to 0–1000. Example: 95 ms gives 500, and the easing of
				// 0.5 is 0.5; from −80 to 0, deltaY = round(−80 × 0.5) = −40, so currentY = −40.
				long normalizedTime = 1000L
						* (System.currentTimeMillis() - this.startTime)
						/ (long) this.SCROLL_DURATION_MS;
				// Clamping to 1000 makes the frame after 190 ms land exactly on toY, which ends
				// the reposting.
				normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
				int deltaY = Math
						.round((float) (this.fromY - this.toY)
								* this.interpolator
										.getInterpolation((float) normalizedTime / 1000.0F));
				this.currentY = this.fromY - deltaY;
				RefreshListViewBase.this.setHeaderScroll(this.currentY);
			}

			// Reposting stops when stop has run or the target is reached.
			if (this.isScrolling && this.toY != this.currentY) {
				this.handler.postDelayed(this, 16L);
			}

		}

		/**
		 * Clears isScrolling and removes any pending frame, so a run already queued cannot keep
		 * going.
		 */
		public void stop() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9201, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			this.isScrolling = false;
			this.handler.removeCallbacks(this);
		}
	}

	/**
	 * The pull header: it inflates pull_to_refresh_header into itself and switches the arrow and
	 * label between pull, release and refreshing.
	 */
	public class LoadingLayout extends FrameLayout {
		public static ChangeQuickRedirect changeQuickRedirect;
		private final ImageView arrowImage;
		private final TextView labelText;
		private String pullLabel;
		private String releaseLabel;
		private String refreshingLabel;
		private final Animation flipDownAnimation;
		private final Animation flipUpAnimation;

		public LoadingLayout(Context context, int mode, String releaseLabel,
				String pullLabel, String refreshingLabel) {
			super(context);
			ViewGroup header = (ViewGroup) LayoutInflater.from(context)
					.inflate(R.layout.pull_to_refresh_header, this);
			this.labelText = (TextView) header
					.findViewById(R.id.pull_to_refresh_text);
			this.arrowImage = (ImageView) header
					.findViewById(R.id.pull_to_refresh_image);
			ProgressBar headerProgress = (ProgressBar) header
					.findViewById(R.id.pull_to_refresh_progress);
			// Both flips turn the arrow 180° about its centre in 150 ms; fillAfter keeps it turned
			// once the animation ends.
			LinearInterpolator interpolator = new LinearInterpolator();
			this.flipDownAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF,
					0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			this.flipDownAnimation.setInterpolator(interpolator);
			this.flipDownAnimation.setDuration(150L);
			this.flipDownAnimation.setFillAfter(true);
			this.flipUpAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
					Animation.RELATIVE_TO_SELF, 0.5F);
			this.flipUpAnimation.setInterpolator(interpolator);
			this.flipUpAnimation.setDuration(150L);
			this.flipUpAnimation.setFillAfter(true);
			this.releaseLabel = releaseLabel;
			this.pullLabel = pullLabel;
			this.refreshingLabel = refreshingLabel;
			// Mode 2 gets the bottom arrow drawable; initView builds this layout only with mode 1.
			if (mode != 2) {
				this.arrowImage.setImageResource(R.drawable.lenovo_listview_header);
			} else {
				this.arrowImage
						.setImageResource(R.drawable.lenovo_listview_buttomfooter);
			}

		}

		/**
		 * Shown when the pull drops back under the threshold; the arrow turns back from −180° to
		 * 0°.
		 */
		public void rotateToPullLabel() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9198, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			this.labelText.setText(this.pullLabel);
			this.arrowImage.clearAnimation();
			this.arrowImage.startAnimation(this.flipUpAnimation);
		}

		/**
		 * The arrow is hidden during a refresh; resetLabel makes it visible again.
		 */
		public void showRefreshingState() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9197, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			this.labelText.setText(this.refreshingLabel);
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.INVISIBLE);
		}

		public void rotateToReleaseLabel() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9196, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			this.labelText.setText(this.releaseLabel);
			this.arrowImage.clearAnimation();
			this.arrowImage.startAnimation(this.flipDownAnimation);
		}

		public void resetLabel() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
					false, 9195, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			this.labelText.setText(this.pullLabel);
			this.arrowImage.setVisibility(View.VISIBLE);
		}

		/**
		 * The new text appears the next time the layout switches to this label.
		 */
		public void setPullLabel(String pullLabel) {
			this.pullLabel = pullLabel;
		}

		public void setRefreshingLabel(String refreshingLabel) {
			this.refreshingLabel = refreshingLabel;
		}

		public void setReleaseLabel(String releaseLabel) {
			this.releaseLabel = releaseLabel;
		}

		public void setTextColor(int color) {
			if (PatchProxy.proxy(new Object[] { color }, this,
					changeQuickRedirect, false, 9199, new Class[] { int.class },
					Void.TYPE).isSupported) {
				return;
			}
			this.labelText.setTextColor(color);
		}
	}

	public interface OnActionListener {
		void onAction();
	}

	public interface OnSearchListener {
		void onSearchClick();

		void onSortClick();
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * Told when the list has been scrolled to its last item.
	 */
	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/**
	 * colorStr goes through Color.parseColor, which throws IllegalArgumentException on text it
	 * cannot parse.
	 */
	@SuppressLint("HandleExceptionCheck")
	public void setHeaderLabel(String message, String colorStr,
			Drawable drawable) {
		if (PatchProxy.proxy(new Object[] { message, colorStr, drawable }, this,
				changeQuickRedirect, false, 9180, new Class[] { String.class,
						String.class, Drawable.class }, Void.TYPE).isSupported) {
			return;
		}
		this.headerText.setText(message);
		this.headerText.setTextColor(Color.parseColor(colorStr));
		this.headerIcon.setImageDrawable(drawable);
	}

	/**
	 * Changes only the text color and icon; the text stays as it is.
	 */
	@SuppressLint("HandleExceptionCheck")
	public void setHeaderIconWithColor(String colorStr, Drawable drawable) {
		if (PatchProxy.proxy(new Object[] { colorStr, drawable }, this,
				changeQuickRedirect, false, 9181, new Class[] { String.class,
						Drawable.class }, Void.TYPE).isSupported) {
			return;
		}
		this.headerText.setTextColor(Color.parseColor(colorStr));
		this.headerIcon.setImageDrawable(drawable);
	}

	public void addHeaderView(View view) {
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect,
				false, 9184, new Class[] { View.class }, Void.TYPE).isSupported) {
			return;
		}
		listView.addHeaderView(view);
	}

	public void addFooter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				9191, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The flag keeps footerView from being added twice; removeFooter clears it.
		if (footerAdded)
			return;
		footerAdded = true;
		listView.addFooterView(footerView);
	}

	/**
	 * Starts a new animation from the current scrollY only when it differs from y. Example: at
	 * −80, smoothScrollTo(0) animates back over 190 ms; at 0 it only stops the old one.
	 */
	public final void smoothScrollTo(int y) {
		if (PatchProxy.proxy(new Object[] { y }, this, changeQuickRedirect,
				false, 9174, new Class[] { int.class }, Void.TYPE).isSupported) {
			return;
		}
		if (this.scrollRunnable != null) {
			this.scrollRunnable.stop();
		}

		if (this.getScrollY() != y) {
			this.scrollRunnable = new ScrollRunnable(this.handler,
					this.getScrollY(), y);
			this.handler.post(this.scrollRunnable);
		}

	}

	/**
	 * Builds the children in order: list and header row, then the list is placed in this layout,
	 * the footer is inflated, and the LoadingLayout is inserted above the list. The padding that
	 * hides the header is applied last.
	 */
	private void initView(final Context context, AttributeSet attrs) {

		if (PatchProxy.proxy(new Object[] { context, attrs }, this,
				changeQuickRedirect, false, 9175, new Class[] { Context.class,
						AttributeSet.class }, Void.TYPE).isSupported) {
			return;
		}

		setOrientation(LinearLayout.VERTICAL);

		this.touchSlop = ViewConfiguration.getTouchSlop();

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PullToRefresh);

		// Without ptrMode the field keeps its current value, 1 by default.
		if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			this.mode = a.getInteger(R.styleable.PullToRefresh_ptrMode,
					1);
		}

		// The list is built from the same attrs, so layout XML attributes apply to it too;
		// android.R.id.list is its id.
		listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		headerLayout = (LinearLayout) View
				.inflate(context, R.layout.lenovo_queryview, null);
		searchButton = (LinearLayout) headerLayout
				.findViewById(R.id.listview_search);
		sortButton = (ImageView) headerLayout.findViewById(R.id.select);
		sortButton.setVisibility(View.VISIBLE);
		headerText = (TextView) headerLayout.findViewById(R.id.search_hint_msg);
		arrowImage = (ImageView) headerLayout.findViewById(R.id.search_arrow);
		searchLayout = (LinearLayout) headerLayout
				.findViewById(R.id.listview_search_background);
		// The header text reflects the stored sort order for ContextBase.userId; any other value
		// leaves the layout's own text.
		if (PreferenceStore.getInstance()
				.getOrderBy(ContextBase.userId).equals("name")) {
			headerText.setText(R.string.sort_by_name);
		} else if (PreferenceStore.getInstance()
				.getOrderBy(ContextBase.userId).equals("mtime")) {
			headerText.setText(R.string.sort_by_time);
		} else if (PreferenceStore.getInstance()
				.getOrderBy(ContextBase.userId).equals("size")) {
			headerText.setText(R.string.sort_by_size);
		}
		listView.setHeaderDividersEnabled(false);
		searchButton.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[] { v }, this,
						changeQuickRedirect, false, 9193, new Class[] { View.class },
						Void.TYPE).isSupported) {
					return;
				}
				// Clicks with no search listener set do nothing.
				if (RefreshListViewBase.this.searchListener != null) {
					RefreshListViewBase.this.searchListener.onSearchClick();
				}
			}
		});
		sortButton.setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[] { v }, this,
						changeQuickRedirect, false, 9194, new Class[] { View.class },
						Void.TYPE).isSupported) {
					return;
				}
				RefreshListViewBase.this.searchListener.onSortClick();
			}
		});

		headerIcon = (ImageView) headerLayout.findViewById(R.id.search_icon);

		// The list is added first; the LoadingLayout is later inserted at index 0, so it sits
		// above the list.
		this.addRefreshableView(context, listView);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.listview_footview, null);

		String pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
		String refreshingLabel = context
				.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabel = context
				.getString(R.string.pull_to_refresh_release_label);

		// Only modes 1 and 3 get a top header. In mode 2, loadingLayout stays null and
		// headerHeight stays 0.
		if (this.mode == 1 || this.mode == 3) {
			this.loadingLayout = new LoadingLayout(context, 1,
					releaseLabel, pullLabel, refreshingLabel);
			addView(this.loadingLayout, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Measured now because layout has not run yet and headerHeight is needed for the
			// padding below.
			this.measureView(this.loadingLayout);
			this.headerHeight = this.loadingLayout.getMeasuredHeight();
		}

		if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
			int headerTextColor = a.getColor(
					R.styleable.PullToRefresh_ptrHeaderTextColor, Color.BLACK);
			if (this.loadingLayout != null) {
				this.loadingLayout.setTextColor(headerTextColor);
			}
		}

		if (a.hasValue(R.styleable.PullToRefresh_ptrAdapterViewBackground)) {
			int adapterViewBackground = a
					.getResourceId(
							R.styleable.PullToRefresh_ptrAdapterViewBackground,
							-1);
			this.setBackgroundResource(adapterViewBackground);
		}

		if (a.hasValue(R.styleable.PullToRefresh_ptrDrawable)) {
			int loadingDrawable = a
					.getResourceId(R.styleable.PullToRefresh_ptrDrawable, -1);
			this.listView.setBackgroundResource(loadingDrawable);
		}

		// Recycled after the last attribute read; the TypedArray must not be used after this.
		a.recycle();
		// Negative padding pushes the header out of view: the top for mode 1, both ends for mode
		// 3. With headerHeight 80 in mode 1, padding is (0, −80, 0, 0), so a scroll of −80 shows
		// it fully.
		switch (this.mode) {
		case 2:
			this.setPadding(0, 0, 0, -this.headerHeight);
			break;
		case 3:
			this.setPadding(0, -this.headerHeight, 0, -this.headerHeight);
			break;
		default:
			this.setPadding(0, -this.headerHeight, 0, 0);
		}

		if (this.mode != 3) {
			this.currentMode = this.mode;
		}
	}
}
