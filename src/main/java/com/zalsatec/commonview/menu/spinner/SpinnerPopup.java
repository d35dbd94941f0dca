/*
 * Shows a full-width dropdown popup listing SpinnerItems, checks the entry whose id matches the
 * given current item, and dims the host activity's window while open. The constructor builds the
 * content, wires a SpinnerAdapter to the popup's ListView and passes row clicks straight to the
 * caller's listener. show then anchors the popup below a view, and hide or any other dismissal
 * brings the window back to full opacity. Selection lives in the ListView's checked state, which
 * the adapter reads when drawing each row's check mark.
 */
package com.zalsatec.commonview.menu.spinner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SpinnerPopup extends PopupWindow {
	public static ChangeQuickRedirect changeQuickRedirect;

	private View contentView;

	private Activity activity;

	private SpinnerAdapter adapter;

	private ListView listView;

	@SuppressLint("WrongConstant")
    public SpinnerPopup(Activity act, SpinnerItem item, List<SpinnerItem> spinnerItems, AdapterView.OnItemClickListener listener) {
		LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		activity = act;

		contentView = inflater.inflate(R.layout.popuwindow_spinner, null);
		// 设置弹出窗体的View
		setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);// 设置弹出窗体可获得焦点
		this.update();
		this.setOutsideTouchable(false);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Dismissal from any path, including hide, runs this listener, so the dimming applied in
		// show is undone.
		this.setOnDismissListener(new OnDismissListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			// 在Dismiss的时候把背景透明度改回来
			public void onDismiss() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4114, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
				setWindowAlpha(1.0f);

			}
		});
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		listView = (ListView) contentView.findViewById(R.id.listView);
		adapter = new SpinnerAdapter(act, spinnerItems, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
		// Each position is set explicitly, so only entries whose id equals the current item's id
		// are checked and a missing id leaves none checked. For ids 1, 2, 3 and a current id of 2,
		// only position 1 is checked.
		for (int i = 0; i < spinnerItems.size(); i++) {
			if (item.getId() == (spinnerItems.get(i).getId())) {
				listView.setItemChecked(i, true);
			} else {
				listView.setItemChecked(i, false);
			}
		}

		TextView title = (TextView) contentView.findViewById(R.id.pop_title);

	}


	/**
	 * Whether other positions stay checked depends on the ListView's choice mode; the adapter
	 * shows the change when rows are next bound.
	 */
	public void checkItem(int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		listView.setItemChecked(position, true);
	}

	public void show(View parent) {
		if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 4110, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}

		// Showing an already visible popup does nothing, so the window is not dimmed a second
		// time; while open the host window sits at alpha 0.9.
		if (!isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent);
			setWindowAlpha(0.9f);

		}
	}

	public void hide() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4111, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		this.dismiss();
		setWindowAlpha(1.0f);

	}

	/**
	 * 设置屏幕的背景透明度
	 * 
	 * @param bgAlpha 透明度
	 */
	private void setWindowAlpha(Float bgAlpha) {
		if (PatchProxy.proxy(new Object[]{bgAlpha}, this, changeQuickRedirect, false, 4112, new Class[]{Float.class}, Void.TYPE).isSupported) {
            return;
        }
		// Alpha applies to the whole activity window; the added FLAG_DIM_BEHIND stays set, since
		// restoring only passes alpha back as 1.0.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

}
