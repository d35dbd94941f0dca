/*
 * Combines a pull-to-refresh container, a list that can load more pages, and an empty-state view,
 * all inflated from one data-binding layout, into a single widget. Every constructor inflates the
 * layout, sets up the default layout manager and spinner colour, and wires internal listeners
 * once. Those internal listeners read the caller's listener fields only when an event fires, so
 * callers may set or replace them at any time after construction. Callers end each load with
 * finishRefresh or setNoMore, which also stop the pull-down spinner.
 */
package com.zalsatec.commonview.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.zalsatec.commonview.R;
import com.zalsatec.commonview.databinding.ListBindingBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LRefreshRecyclerView extends RelativeLayout {

	/**
	 * Hook used by the Robust library; in each method, if a patch handles the call, PatchProxy
	 * returns a supported result and the rest of the body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Caller callbacks below are only stored here and are invoked by the anonymous listeners built
	 * in initListeners.
	 */
	private OnScrollListener scrollListener;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	private OnClickListener emptyClickListener;

	/**
	 * Binding created in initView; each other method dereferences it, so it must exist before any
	 * of them runs.
	 */
	private ListBindingBase binding;

	private Context context;
	private View.OnTouchListener touchListener;

	public RecyclerView.LayoutManager getLayoutManager() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 4140, new Class[0], RecyclerView.LayoutManager.class);
		if (result.isSupported) {
			return (RecyclerView.LayoutManager) result.result;
		}
		// Reflects whatever manager was last set by initRefreshAndLayout, setReverseLayout or
		// setLayoutManager.
		return binding.recyclerView.getLayoutManager();
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect,
				false, 4142, new Class[]{RecyclerView.Adapter.class},
				Void.TYPE).isSupported) {
			return;
		}
		// The empty view is registered before the adapter is attached, then hidden, so a fresh
		// adapter does not start with the empty state showing.
		binding.recyclerView.setEmptyView(binding.emptyView.getRoot());
		binding.recyclerView.setmAdapter(adapter);
		binding.emptyView.getRoot().setVisibility(GONE);
	}

	public void setReverseLayout(boolean isReverse) {
		if (PatchProxy.proxy(new Object[]{new Byte(isReverse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
				false, 4145, new Class[]{boolean.class},
				Void.TYPE).isSupported) {
			return;
		}
		// Replaces the current manager with a new vertical LinearLayoutManager, discarding any
		// custom one set earlier through setLayoutManager.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getContext());
		linearLayoutManager.setReverseLayout(isReverse);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
	}

	public void setNoMore(boolean isNoMore) {
		if (PatchProxy.proxy(new Object[]{new Byte(isNoMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
				false, 4148, new Class[]{boolean.class},
				Void.TYPE).isSupported) {
			return;
		}
		// Stops the pull-down spinner as well, so a final empty page also ends a refresh.
		binding.swipeRefreshLayout.setRefreshing(false);
		binding.recyclerView.setNoMore(isNoMore);
	}

	public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
		if (PatchProxy.proxy(new Object[]{itemClickListener}, this, changeQuickRedirect,
				false, 4151, new Class[]{OnItemClickListener.class},
				Void.TYPE).isSupported) {
			return;
		}
		// Needs the wrapper adapter created by setAdapter; called before setAdapter, or with null,
		// this does nothing and leaves any earlier listener in place.
		if (itemClickListener != null
				&& binding.recyclerView.getLRecyclerViewAdapter() != null) {
			binding.recyclerView.getLRecyclerViewAdapter().setOnItemClickListener(new OnItemClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onItemClick(View view, int i) {
					if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this,
							changeQuickRedirect, false, 4165,
							new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
						return;
					}
					itemClickListener.onItemClick(view, i);
				}
			});
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Ends a refresh: hides the spinner and hands size (the number of items just loaded) to the
	 * recycler's refreshComplete.
	 */
	public void finishRefresh(int size) {
		if (PatchProxy.proxy(new Object[]{size}, this,
				changeQuickRedirect, false, 4143, new Class[]{int.class},
				Void.TYPE).isSupported) {
			return;
		}
		binding.swipeRefreshLayout.setRefreshing(false);
		binding.recyclerView.refreshComplete(size);
	}

	public void setRefreshEnable(boolean isEnable) {
		if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
				false, 4149, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		binding.swipeRefreshLayout.setEnabled(isEnable);
	}

	public void setLoadMoreEnabled(boolean isEnable) {
		if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
				false, 4150, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		binding.recyclerView.setLoadMoreEnabled(isEnable);
	}

	/**
	 * Stored listener is called from the recycler's own touch listener; its return value is
	 * ignored.
	 */
	public void setonTouchListener(View.OnTouchListener listener) {
		this.touchListener = listener;
	}

	public void setLayoutManager(LinearLayoutManager layoutManager) {
		if (PatchProxy.proxy(new Object[]{layoutManager}, this,
				changeQuickRedirect, false, 4155,
				new Class[]{LinearLayoutManager.class}, Void.TYPE).isSupported) {
			return;
		}
		binding.recyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Hides the empty view first, then updates content; img of 0 or less keeps the current image,
	 * and null or empty text keeps the current text.
	 */
	public void showEmptyView(int img, String text) {
		if (PatchProxy.proxy(new Object[]{img, text}, this, changeQuickRedirect,
				false, 4153, new Class[]{int.class, String.class},
				Void.TYPE).isSupported) {
			return;
		}
		hideEmptyView();

		if (img > 0)
			binding.emptyView.emptyImage.setImageResource(img);

		if (!TextUtils.isEmpty(text)) {
			binding.emptyView.emptyText.setText(text);
		}

	}

	public LRefreshRecyclerView(Context context) {
		super(context);

		initView(context);
	}

	public void setEmptyEnable(boolean isEnable) {
		if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
				false, 4154, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		binding.recyclerView.setEmptyViewEnable(isEnable);
	}

	public void setEmptyView(View emptyView) {
		if (PatchProxy.proxy(new Object[]{emptyView}, this, changeQuickRedirect,
				false, 4157, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		// Clears earlier custom content first, so passing null leaves the container empty.
		binding.emptyView.container.removeAllViews();
		if (emptyView != null){
			binding.emptyView.container.addView(emptyView);
		}
	}

	public void setEmptyViewBackgroundColor(int color){
		if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect,
				false, 4156, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}

		if (binding.emptyView != null)
			binding.emptyView.container.setBackgroundColor(color);
	}

	public void setEmptyViewClickListener(OnClickListener listener) {
		this.emptyClickListener = listener;
	}

	private void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect,
				false, 4137, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		this.context = context;

		// Inflates with attachToRoot true, so the layout becomes this view's child;
		// initRefreshAndLayout and initListeners both use binding and must run after it.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_swipe_refresh_view, this, true);
		initRefreshAndLayout();
		initListeners();
	}

	private void initRefreshAndLayout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 4139, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		binding.swipeRefreshLayout.setColorSchemeColors(Color
				.parseColor("#0A64FA"));
		// Default vertical list; setReverseLayout or setLayoutManager can replace it later.
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	private void hideEmptyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 4158, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		binding.emptyView.getRoot().setVisibility(GONE);
	}

	public LRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);

	}

	public LRefreshRecyclerView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	private void initListeners() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 4138, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Clicks on the whole empty-state root are forwarded to emptyClickListener if one is set.
		binding.emptyView.getRoot().setOnClickListener(new OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this,
						changeQuickRedirect, false, 4160,
						new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				if (emptyClickListener != null) {
					emptyClickListener.onClick(v);
				}
			}
		});

		binding.recyclerView.setOnTouchListener(new OnTouchListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this,
						changeQuickRedirect, false, 4161,
						new Class[]{View.class, MotionEvent.class},
						Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				}
				if (null != touchListener) {
					touchListener.onTouch(v, event);
				}
				// Always reports the event as unconsumed, so the recycler still scrolls and the
				// refresh gesture still works whatever the caller's listener returns.
				return false;
			}
		});

		binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onRefresh() {
				if (PatchProxy.proxy(new Object[0], this,
						changeQuickRedirect, false, 4162, new Class[0],
						Void.TYPE).isSupported) {
					return;
				}
				// Both the recycler and the swipe layout are marked as refreshing; finishRefresh
				// or setNoMore clear the swipe spinner.
				binding.recyclerView.setRefreshing(true);
				binding.swipeRefreshLayout.setRefreshing(true);
				// With no refresh listener the spinner stays on and the empty view keeps its
				// state.
				if (refreshListener != null) {
					hideEmptyView();
					refreshListener.onRefresh();
				}
			}
		});
		binding.recyclerView.setOnLoadMoreListener(new com.zalsatec.commonview.recyclerView.OnLoadMoreListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onLoadMore() {
				if (PatchProxy.proxy(new Object[0], this,
						changeQuickRedirect, false, 4163, new Class[0],
						Void.TYPE).isSupported) {
					return;
				}
				// The empty view is hidden only when a load-more listener exists to fetch more
				// data.
				if (loadMoreListener != null) {
					hideEmptyView();
					loadMoreListener.onLoadMore();
				}
			}
		});

		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)},
						this, changeQuickRedirect, false, 4164,
						new Class[]{RecyclerView.class, int.class},
						Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				// Only scroll-state changes are forwarded; per-pixel onScrolled events are not
				// passed on.
				if (null != scrollListener) {
					scrollListener.onScrollStateChanged(recyclerView, newState);
				}
			}
		});
	}

	public LRefreshRecyclerView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		initView(context);
	}

}
