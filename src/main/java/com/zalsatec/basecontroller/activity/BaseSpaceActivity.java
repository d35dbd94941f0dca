/*
 * Builds a tabbed screen: a header with a title, a right icon, a search bar and an optional sort
 * icon, over a ViewPager of fragments linked to a TabLayout. Subclasses supply the content through
 * the abstract getters and handle every click through the abstract callbacks. onCreate binds the
 * layout and then runs initViews, which sets up the header, then the pager and tabs, then the
 * listeners. That order matters, since setListeners uses searchLayout and sortIcon found in
 * initHeader and the tabs read pages from the adapter that initPager sets.
 */
package com.zalsatec.basecontroller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.databinding.ViewBindingBase;
import com.zalsatec.baseview.adapter.TabFragmentAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * base space activity
 */

public abstract class BaseSpaceActivity extends BaseActivity {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * binding base.
	 */
	private ViewBindingBase binding;


	/**
	 * tab adapter.
	 */
	public TabFragmentAdapter mTabAdapter;

	/**
	 * search linelayout.
	 */
	private LinearLayout searchLayout;

	/**
	 * search bar right icon.
	 */
	private ImageView sortIcon;

	/**
	 * get the header right icon.
	 *
	 * @return return right icon.
	 */
	public abstract int getHeaderRightIcon();

	/**
	 * get search icon.
	 *
	 * @return return search right icon, 0 hides it.
	 */
	public abstract int getSearchRightIcon();

	/**
	 * get primary title.
	 * @return return dispaly title
	 */
	public abstract int getPrimaryTitle();

	/**
	 * the titles of the pages.
	 *
	 * @return return page title list.
	 */
	public abstract List<String> getFragmentTitles();

	/**
	 * get fragment list.
	 *
	 * @return return current fragment list.
	 */
	public abstract List<Fragment> getFragments();

	/**
	 * set view data.
	 */
	private void initPager() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1276, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// getFragments and getFragmentTitles are each called once here, so the set of pages is
		// fixed when the activity is created.
		mTabAdapter = new TabFragmentAdapter(getFragments(), getFragmentTitles(), this.getSupportFragmentManager());
		binding.viewPager.setAdapter(mTabAdapter);
		// Keeps up to two pages on each side of the current one alive, so with three tabs no
		// fragment is torn down while switching.
		binding.viewPager.setOffscreenPageLimit(2);
	}

	/**
	 * init view.
	 */
	private void initTabs() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1278, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Needs the adapter already set on viewPager, which is why initPager runs first; the tabs
		// take their labels and selection from the pager.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		binding.tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_color),
				getResources().getColor(R.color.tab_text_color_selected));

		// The indicator spans only the tab's content, not the whole tab width.
		binding.tabLayout.setTabIndicatorFullWidth(false);
	}

	/**
	 * init view.
	 */
	private void initViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1272, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// initHeader must run before setListeners, which puts click listeners on the searchLayout
		// and sortIcon views it finds.
		initHeader();
		initPagerAndTabs();
		setListeners();
	}

	/**
	 * init header viewpager and tab.
	 */
	private void initPagerAndTabs() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1275, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		initPager();
		initTabs();
	}

	/**
	 * Set view listener.
	 */
	private void setListeners() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1274, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Each header click is passed straight to an abstract callback, so the subclass decides
		// what happens.
		binding.titleBar.setRightOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1280, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				onHeaderRightIconClick();
			}
		});

		searchLayout.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1281, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				onSearchClick();
			}
		});


		sortIcon.setOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1282, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				onSearchRightIconClick();
			}
		});

		binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1283, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// The left title-bar button finishes directly, skipping onBackPressed and so
				// onBackResult.
				finish();
			}
		});

		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1284, new Class[]{int.class}, Void.TYPE).isSupported) {
					return;
				}
				// Only selection is forwarded; scroll offsets and scroll state changes are
				// ignored.
				onViewPagerPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	/**
	 * Empty by default; receives the zero-based index of the newly selected page.
	 */
	public void onViewPagerPageSelected(int position) {
	}

	/**
	 * state is a View visibility constant such as View.GONE, passed as is to the header view.
	 */
	public void setHeaderViewState(int state) {
		if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 1279, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		binding.headerView.setVisibility(state);
	}


	/**
	 * header right icon click.
	 */
	public abstract void onHeaderRightIconClick();

	/**
	 * search bar click.
	 */
	public abstract void onSearchClick();

	/**
	 * search right icon click.
	 */
	public abstract void onSearchRightIconClick();


	/**
	 * called when back is pressed.
	 */
	public abstract void onBackResult();

	/**
	 * header init.
	 */
	private void initHeader() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1273, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		binding.titleBar.setRightIcon(getHeaderRightIcon());
		binding.tvPrimaryTitle.setText(getPrimaryTitle());
		searchLayout = (LinearLayout) findViewById(R.id.ll_listview_search);
		sortIcon = (ImageView) findViewById(R.id.iv_header_view_sort);
		// A return of 0 clears the image and hides the icon with GONE; any other resource id shows
		// that drawable.
		int rightIcon = getSearchRightIcon();
		sortIcon.setImageResource(rightIcon);
		sortIcon.setVisibility(rightIcon == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * current page number.
	 *
	 * @return return current page number.
	 */
	public int getCurrentItem() {
		// An installed patch can supply the result; otherwise the pager's own current index is
		// returned.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1277, new Class[]{}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return this.binding.viewPager.getCurrentItem();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 1271, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Beyond the normal handling in super, the result also goes to the adapter's current
		// fragment, so the visible page sees it.
		mTabAdapter.getCurrentFragment().onActivityResult(requestCode,
				resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1270, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// super.onBackPressed is not called, so Back does not finish the activity unless the
		// subclass's onBackResult does.
		onBackResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1269, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// Inflates the layout, makes it the content view and returns the binding; it must come
		// before initViews, which reads binding.
		this.binding = (ViewBindingBase) DataBindingUtil.setContentView(
				this, R.layout.activity_base_space);
		initViews();
	}
}
