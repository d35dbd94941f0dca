/*
 * Extends LuRecyclerView so that a plain adapter is wrapped in an LRecyclerViewAdapter and given a
 * loading footer. setmAdapter creates the wrapper, installs it, and attaches the footer.
 */
package com.zalsatec.commonview.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 封装recycleView的adapter 与loadmore效果
 */

public class LoadingMoreRecyclerView extends LuRecyclerView {

	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public LoadingMoreRecyclerView(Context context) {
		super(context);
		initLayout();
	}


	/**
	 * Stays null until setmAdapter receives a non-null adapter.
	 */
	private LRecyclerViewAdapter wrapperAdapter;

	
	public LRecyclerViewAdapter getLRecyclerViewAdapter(){
		return wrapperAdapter;
		
	}
	public void setmAdapter(RecyclerView.Adapter mAdapter) {
		if (PatchProxy.proxy(new Object[]{mAdapter}, this, changeQuickRedirect,
				false, 4166, new Class[]{RecyclerView.Adapter.class},
				Void.TYPE).isSupported) {
			return;
		}
		// A null adapter is ignored, leaving any previous wrapper and footer installed.
		if (mAdapter != null){
			wrapperAdapter = new LRecyclerViewAdapter(mAdapter);
			this.setAdapter(wrapperAdapter);
	        // A new footer is created on each call, so every adapter swap gets its own footer.
	        setLoadMoreFooter(new CustomLoadingFooter(getContext()),true);

		}
	}

	private void initLayout(){
	}

	public LoadingMoreRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public LoadingMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout();
	}

}
