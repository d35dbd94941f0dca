/*
 * Shows the files already chosen in the selector inside a pulldown menu and lets the user drop
 * them by tapping. addChildView inflates the layout. initSelectedList then takes the list handed
 * over through the static ContextBase.mSelectList, binds it to the adapter and empties that slot.
 * Each tap removes one row and recounts the title. Pressing back writes the adapter's remaining
 * data into ContextBase.mSelectList and sets RESULT_OK, which is how the calling screen gets the
 * edited selection.
 */
package com.zalsatec.fileselectormodule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.fileselectormodule.R;
import com.zalsatec.fileselectormodule.listener.adapter.SelectedFileAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class FileSelectedListActivity extends BaseMenuActivity implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ListView selectedListView;

	private List<FileEntity> selectList = new ArrayList<>();
	private SelectedFileAdapter adapter;

	private TextView selectNumView;

	@Override
	public void addChildView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5967, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// initSelectedList must run only after the inflated layout is added to mPulldownMenu,
		// because it looks up the title and list views by id inside it.
		View view = View.inflate(this, R.layout.layout_file_selected_list, null);
		mPulldownMenu.addView(view);
		mPulldownMenu.setBackgroundColor(Color.TRANSPARENT);
		initSelectedList();
	}

	private void initSelectedList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5968, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		selectNumView = (TextView) findViewById(R.id.tv_select_num_title);
		selectedListView = (ListView) findViewById(R.id.lv_selected_list);
		adapter = new SelectedFileAdapter(this);
		selectList = ContextBase.mSelectList;
		// With no list handed over, the method stops before the adapter and click listener are
		// set, so the screen stays empty and taps do nothing.
		if (selectList == null) {
			return;
		}
		adapter.setData(selectList);
		selectNumView.setText(String.format(getString(R.string.select_num), selectList.size()));
		selectedListView.setAdapter(adapter);
		selectedListView.setOnItemClickListener(this);
		//清空掉已保存的共享资源
		ContextBase.mSelectList = null;
	}

	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5969, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (selectList != null) {
			selectList.clear();
		}
		ContextBase.mSelectList = null;
		super.onDestroy();
	}

	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5970, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onBackPressed();
		Intent data = new Intent();
		// The remaining rows go back through the static slot, not the result Intent, which carries
		// no extras.
		ContextBase.mSelectList = adapter.getData();

		setResult(Activity.RESULT_OK, data);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5971, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		FileEntity file = (FileEntity) adapter.getItem(position);
		if (file == null) {
			return;
		} else {
			// The title is rebuilt from adapter.getCount after the removal: three selected files
			// with one tapped show a count of two.
			adapter.removeItem(position);
			selectNumView.setText(String.format(getString(R.string.select_num), adapter.getCount()));
			adapter.notifyDataSetChanged();
		}
	}
}
