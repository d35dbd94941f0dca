/*
 * Shows a drop-down list of titled command items below an anchor view, and forwards a tapped
 * item's key id to the native command interface. addAction and cleanAction only change the item
 * list and mark it dirty. showMenu rebuilds the adapter from the current items when the list is
 * dirty, then displays the popup. A tap dismisses the popup, sends the item's mKeyId through
 * BrivatoSDK, and then asks the current BrivatoCadFilesActivity, if one exists, to finish the
 * command with comdEndDo.
 */
package com.brivato.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivato.android.BrivatoCadFilesActivity;
import com.brivato.android.BrivatoMResource;
import com.brivato.android.BrivatoSDK;

import java.util.ArrayList;

public class BrivatoTitlePopup extends PopupWindow {

	private Context mContext;
	private ListView mListView;
	private boolean mIsDirty;

	/**
	 * This backing list is read directly by the adapter that populateActions builds.
	 */
	private ArrayList<BrivatoTitlePopupItem> mActionItems = new ArrayList<BrivatoTitlePopupItem>();
	private OnItemOnClickListener mItemOnClickListener;

	public BrivatoTitlePopup(Context context) {
		super(context);
		mContext = context;

		// 设置布局的参数
		this.setWidth(200);
		// The width set above is a fixed 200 pixels, while the height follows the list content.
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);

		// A background must be set for outside touches to dismiss the popup on older platform
		// versions; the empty BitmapDrawable draws nothing.
		setBackgroundDrawable(new BitmapDrawable());

		LayoutInflater inflater = LayoutInflater.from(mContext);

		View view = inflater.inflate(BrivatoMResource.getIdByName(mContext,
				"R.layout.cadmain_title_popup"), null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(view);

		// initUI looks up the list inside the content view, so it must run after setContentView.
		initUI();
	}

	private void initUI() {
		mListView = (ListView) getContentView().findViewById(
				BrivatoMResource.getIdByName(mContext, "R.id.title_list"));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// The popup is dismissed first; the tapped item comes from the adapter's getItem,
				// which is the mActionItems entry at that position.
				BrivatoTitlePopup.this.dismiss();
				BrivatoTitlePopupItem action = (BrivatoTitlePopupItem) parent
						.getItemAtPosition(index);
				int iKeyID = action.mKeyId;
				BrivatoSDK.getInstance(mContext).getJNIMethodCall()
						.OnClickCommandKeyWord(iKeyID);

				BrivatoCadFilesActivity instance = BrivatoCadFilesActivity.instance;
				if (instance != null) {
					instance.comdEndDo();
				}
			}
		});
	}

	/**
	 * 功能：显示命令控件
	 */
	private void populateActions() {
		// Clearing the flag here makes showMenu reuse this adapter until addAction or cleanAction
		// changes the list again.
		mIsDirty = false;
		mListView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return mActionItems.size();
			}

			@Override
			public Object getItem(int i) {
				return mActionItems.get(i);
			}

			@Override
			public long getItemId(int i) {
				return i;
			}

			@Override
			public View getView(int index, View view, ViewGroup viewgroup) {
				TextView tv;
				// A recycled view is reused when the list supplies one, so the styling below runs
				// once per created TextView and only the text changes.
				if (view == null) {
					tv = new TextView(mContext);
					tv.setTextColor(mContext.getResources().getColor(
							android.R.color.white));
					// setTextSize(14) is in scaled pixels, while the padding below is in raw
					// pixels.
					tv.setTextSize(14);
					tv.setLayoutParams(new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					tv.setPadding(0, 15, 0, 15);
					tv.setGravity(Gravity.CENTER);
				} else {
					tv = (TextView) view;
				}

				// A null mTitle throws NullPointerException here.
				String strContent = mActionItems.get(index).mTitle.toString()
						.trim();
				tv.setText(strContent);
				return tv;
			}
		});
	}

	/**
	 * 功能：添加一个按钮
	 */
	public void addAction(BrivatoTitlePopupItem action) {
		// Null actions are ignored and do not mark the list dirty.
		if (action != null) {
			mActionItems.add(action);
			mIsDirty = true;
		}
	}

	/**
	 * 功能：按钮清空
	 */
	public void cleanAction() {
		// Clearing an already empty list leaves the flag unchanged, which avoids a needless
		// rebuild.
		if (!mActionItems.isEmpty()) {
			mActionItems.clear();
			mIsDirty = true;
		}
	}

	/**
	 * 功能：获取指定按钮
	 */
	public BrivatoTitlePopupItem getAction(int position) {
		// Returns null instead of throwing for an out-of-range position.
		if (position < 0 || position >= mActionItems.size())
			return null;
		return mActionItems.get(position);
	}

	/**
	 * 功能：添加按钮事件监听器
	 */
	public void setItemOnClickListener(
			OnItemOnClickListener onItemOnClickListener) {
		this.mItemOnClickListener = onItemOnClickListener;
	}

	/**
	 * 功能：显示控件
	 */
	public void showMenu(View anchor) {
		// 如果有新的行动条目加入PopupMenu，我们重新装弹
		if (mIsDirty) {
			populateActions();
		}
		// Places the popup below the anchor, aligned to its left edge.
		showAsDropDown(anchor);
	}

	/**
	 * 功能：按钮监听
	 */
	public interface OnItemOnClickListener {
		public void onItemClick(BrivatoTitlePopupItem item, int position);
	}

}
