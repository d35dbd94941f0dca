/*
 * Lets the user pick files from a company or personal storage space, browse folders and return the
 * chosen list. onCreate reads the incoming selection from ContextBase.mSelectList, and
 * loadDeliverySpaceInfo decides which of the two space entries are offered. Choosing a space,
 * tapping a folder, tapping a breadcrumb and pressing back each adjust currentPath, pathSegments
 * and crumbIndex and then call loadFileList. loadFileList trims the breadcrumb to crumbIndex,
 * redraws it and fetches a page of 50 entries starting at loadedCount. File taps edit
 * selectedFiles and the adapter's check map, and the confirm button and the review screen both
 * exchange the list through ContextBase.mSelectList.
 */
package com.zalsatec.fileselectormodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.constants.ResponseKeys;
import com.zalsatec.fileselectormodule.R;
import com.zalsatec.fileselectormodule.api.request.GetDeliverySpaceRequest;
import com.zalsatec.fileselectormodule.api.request.GetFileListRequest;
import com.zalsatec.fileselectormodule.api.response.GetDeliverySpaceResponse;
import com.zalsatec.fileselectormodule.databinding.FileSelectorBinding;
import com.zalsatec.fileselectormodule.listener.adapter.FileListAdapter;
import com.zalsatec.fileselectormodule.constants.RequestKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("all")
public class FileSpaceSelectorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private FileSelectorBinding binding;

	/**
	 * Replaced by the list from ContextBase.mSelectList in onCreate and again when the review
	 * screen returns, so it is whatever list last sat in that slot.
	 */
	private List<FileEntity> selectedFiles = new ArrayList<>();

	private String currentPath;
	private String spaceType;

	private FileListAdapter fileAdapter;

	/**
	 * totalCount is the server's total for the current folder and loadedCount is the number of
	 * rows received so far; loadedCount is also the offset of the next page.
	 */
	private int totalCount;
	private int loadedCount;

	private TextView companySpaceView;
	private TextView personalSpaceView;
	/**
	 * Breadcrumb labels: index 0 is a root label and each later entry is a folder name; crumbIndex
	 * marks the segment whose folder is on screen.
	 */
	private List<String> pathSegments = new ArrayList<>();
	private int crumbIndex;

	/**
	 * Stops a second page request from starting while one is pending; the list callback clears it
	 * on each of its exits.
	 */
	private boolean loading;

	/**
	 * Called before each fresh load so the request starts at offset 0 and the adapter data is
	 * replaced rather than appended.
	 */
	private void resetPaging() {
		this.totalCount = 0;
		this.loadedCount = 0;
	}

	private void renderBreadcrumb() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5986, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The crumb row is rebuilt from scratch on each call; an empty list, as switchSpace leaves
		// it, gets the root label so at least one crumb shows.
		binding.breadCrumb.removeAllViews();
		if (this.pathSegments.size() == 0) {
			pathSegments.add(getString(R.string.root_path));
		}
		for (int i = 0; i < pathSegments.size(); i++) {
			final int position = i;
			final String segment = pathSegments.get(i);
			TextView segmentView = new TextView(this);

			if (i == 0) {
				segmentView.setText(segment);
			} else {
				// Each crumb after the first gets a separator, so root, Docs, Plans render as the
				// root label then "  >  Docs" and "  >  Plans", with only Plans in the current
				// colour.
				segmentView.setText("  >  " + segment);
			}
			segmentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			if (i == pathSegments.size() - 1) {
				segmentView.setTextColor(getResources().getColor(R.color.color_bread_crumb_item_current));
			} else {
				segmentView.setTextColor(getResources().getColor(R.color.color_bread_crumb_item));
			}
			binding.breadCrumb.addView(segmentView);
			binding.breadCrumb.invalidate();
			segmentView.setOnClickListener(new View.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				public void onClick(View view) {
					if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5996, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}

					// The tapped crumb becomes the current one. A segment reading "/" maps
					// straight to the root path; any other maps to the path rebuilt from segments
					// 1 through position. loadFileList then discards the crumbs to its right.
					crumbIndex = position;
					currentPath = !TextUtils.equals(segment, "/") ? buildCurrentPath() : "/";
					resetPaging();
					loadFileList(false);
				}
			});
		}
	}

	private void refreshSelectedFiles() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5981, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The count and button state are updated first, then the adapter's check map is rebuilt
		// from selectedFiles so that rows of chosen files appear ticked.
		updateSelectedCount();
		HashMap<Long, Boolean> checkedMap = new HashMap<>();
		// With nothing selected an empty map is installed, so no row stays ticked.
		if (selectedFiles.size() == 0) {
			fileAdapter.setCheckedMap(checkedMap);
			fileAdapter.notifyDataSetChanged();
			return;
		}
		for (FileEntity selectedItem : selectedFiles) {
			checkedMap.put(selectedItem.neid, true);
			updateSelectedCount();
			syncCheckedState();
			fileAdapter.notifyDataSetChanged();
			//刷新选择状态
		}
	}

	private void updateSelectedCount() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5978, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The confirm button and the count label, which opens the review screen, are enabled only
		// while at least one file is selected.
		binding.tvSelectNum.setText(String.format(getString(R.string.select_num), selectedFiles.size()));
		if (selectedFiles.size() > 0) {
			binding.btnOk.setEnabled(true);
			binding.tvSelectNum.setEnabled(true);
		} else {
			binding.btnOk.setEnabled(false);
			binding.tvSelectNum.setEnabled(false);
		}
	}

	private void syncCheckedState() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5979, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Each call builds a new map of neid to true from the whole selection and hands it to the
		// adapter.
		HashMap<Long, Boolean> checkedMap = new HashMap<>();
		for (FileEntity file : selectedFiles) {
			checkedMap.put(file.neid, true);
		}
		fileAdapter.setCheckedMap(checkedMap);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5980, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// 1000 is the request code used when the review screen is opened from onClick; the edited
		// list comes back through ContextBase.mSelectList, not through the Intent.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			selectedFiles = ContextBase.mSelectList;
			refreshSelectedFiles();
		}
	}

	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5982, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Paging is reset up front because each branch below either reloads from offset 0 or
		// leaves the file list.
		resetPaging();
		// With more than one crumb the parent folder is loaded. For example, root, Docs, Plans at
		// index 2 steps back to index 1 and the path "/Docs/", and loadFileList then drops the
		// Plans crumb.
		if (pathSegments.size() > 1) {
			// go up one folder
			crumbIndex--;
			currentPath = buildCurrentPath();
			loadFileList(false);
			return;
		}
		if (pathSegments.size() > 0) {
			// A single crumb holding the space-choice label means the chooser is already showing,
			// so back closes the screen; any other single crumb is a space root.
			if (TextUtils.equals(pathSegments.get(0), getString(R.string.root_path_select))) {
				finish();
				return;
			}
			// leave the space root and show the space choice again
			binding.llChoseFile.setVisibility(View.VISIBLE);
			binding.refreshView.setVisibility(View.GONE);
			binding.rlEmptyView.setVisibility(View.GONE);
			pathSegments.clear();
			pathSegments.add(getString(R.string.root_path_select));
			renderBreadcrumb();
			return;
		}
		finish();
	}

	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5975, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		int id = v.getId();
		if (id == R.id.ll_chose_disk) {
			// Both spaces start at "/" and differ only in the pathType sent with each list
			// request: "ent" or "self".
			switchSpace("/", "ent");
		} else if (id == R.id.ll_chose_personal_file) {
			switchSpace("/", "self");
		} else if (id == R.id.tv_select_num) {
			Intent intent = new Intent(this, FileSelectedListActivity.class);
			// The current selection goes to the review screen through the static slot, and its
			// result is read in onActivityResult under code 1000.
			ContextBase.mSelectList = selectedFiles;
			startActivityForResult(intent, 1000);
		} else if (id == R.id.btn_ok) {
			// The result reuses the Intent this screen was started with; the chosen files travel
			// in ContextBase.mSelectList.
			Intent data = getIntent();

			ContextBase.mSelectList = selectedFiles;

			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5972, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_file_space_selector);
		getIntent().getExtras();
		// Must run before initViews, which reads selectedFiles for the count label and the
		// check state.
		selectedFiles = ContextBase.mSelectList;
		initViews();
		// The breadcrumb starts with the space-choice label, which onBackPressed uses to tell the
		// chooser apart from a space root.
		pathSegments.add(getString(R.string.root_path_select));
		renderBreadcrumb();
		bindListeners();
		// Which space entries are offered is fetched once at startup, after the listeners are
		// bound.
		loadDeliverySpaceInfo();
	}

	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5988, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		ContextBase.mSelectList = null;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5976, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		FileEntity file = (FileEntity) fileAdapter.getItem(position);
		if (file == null) {
			return;
		}
		// A folder tap pushes the folder's name as the new last crumb and loads the first page
		// from the entry's own path, so here currentPath comes from the server rather than from
		// buildCurrentPath.
		if (file.isDir) {
			currentPath = file.path;
			pathSegments.add(file.name);
			crumbIndex = pathSegments.size() - 1;

			resetPaging();
			loadFileList(false);
		} else {
			// The row's checkbox is toggled directly, and its new state decides whether the file
			// is added or removed.
			CheckBox selectedBox = (CheckBox) view.findViewById(R.id.cb_file_check);
			selectedBox.toggle();
			if (selectedBox.isChecked()) {
				selectedFiles.add(file);
				syncCheckedState();
			} else {
				// Removal matches by neid, and i steps back after each removal so that repeated
				// entries all go; a neid listed twice leaves no copy.
				for (int i = 0; i < selectedFiles.size(); i++) {
					if (selectedFiles.get(i).neid == file.neid) {
						selectedFiles.remove(i);
						i--;
					}
				}
				syncCheckedState();
			}
			updateSelectedCount();
		}

	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5977, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A next page is requested only when scrolling stops with the last row visible. With 120
		// files in total, pages start at offsets 0, 50 and 100; after that loadedCount equals
		// totalCount and no further request is made.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			if (loading) {
				return;
			}
			loading = true;
			if (totalCount > loadedCount) {
				loadFileList(true);
			} else {
				// Nothing is left to load and no callback will run, so the flag is cleared at
				// once.
				loading = false;
			}
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void bindListeners() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5974, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		binding.btnOk.setOnClickListener(this);
		binding.tvSelectNum.setOnClickListener(this);
		binding.llChoseDisk.setOnClickListener(this);
		binding.llChosePersonalFile.setOnClickListener(this);

		binding.refreshView.setOnItemClickListener(this);
		binding.refreshView.setOnScrollListener(this);

		binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5992, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				onBackPressed();
			}
		});
		binding.titleBar.setRightText(getString(R.string.cancel));
		binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5993, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				finish();
			}
		});
	}

	private void loadDeliverySpaceInfo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5984, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		BaseRequest request = new GetDeliverySpaceRequest();
		request.addParam(RequestKeys.type, "mixshare");
		RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onResponse(HttpResult<JSONObject> result) {
				if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5994, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
					return;
				}
				// On success the response flags decide which space entries are shown. On failure
				// the raw body is parsed for its message, and a body that is not JSON is only
				// logged.
				if (result.isSuccess()) {
					GetDeliverySpaceResponse response = JSON.toJavaObject(result.data, GetDeliverySpaceResponse.class);
					binding.llChoseDisk.setVisibility(response.companySpace ? View.VISIBLE : View.GONE);
					binding.llChosePersonalFile.setVisibility(response.personSpace ? View.VISIBLE : View.GONE);
				} else {
					try {
						org.json.JSONObject js = new org.json.JSONObject(result.body);
						String errorMsg = js.optString(ResponseKeys.MESSAGE);
						ContextBase.getInstance().showToastShort(errorMsg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5973, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		binding.titleBar.setTitle(R.string.select_file);
		// This calls selectedFiles.size(), so ContextBase.mSelectList must be non-null when
		// onCreate assigns it.
		binding.tvSelectNum.setText(String.format(getString(R.string.select_num), selectedFiles.size()));
		fileAdapter = new FileListAdapter(this);
		binding.refreshView.setAdapter(fileAdapter);

		companySpaceView = (TextView) findViewById(R.id.tv_chose_disk);
		companySpaceView.setText(PreferenceStore.getInstance().getCompanySpaceName());
		personalSpaceView = (TextView) findViewById(R.id.tv_chose_personal_file);
		personalSpaceView.setText(PreferenceStore.getInstance().getSelfSpaceName());

		// apply the check state of the files passed in
		refreshSelectedFiles();
	}

	private void switchSpace(String path, String spaceType) {
		if (PatchProxy.proxy(new Object[]{path, spaceType}, this, changeQuickRedirect, false, 5983, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Hides the space chooser and shows the file list; clearing pathSegments makes
		// renderBreadcrumb restore the root label as the only crumb.
		binding.llChoseFile.setVisibility(View.GONE);
		binding.refreshView.setVisibility(View.VISIBLE);
		this.currentPath = path;
		this.spaceType = spaceType;
		pathSegments.clear();
		resetPaging();
		loadFileList(false);
	}

	private void loadFileList(final boolean append) {
		if (PatchProxy.proxy(new Object[]{new Byte(append ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5985, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Drops every crumb after crumbIndex; i steps back after each removal, so the loop keeps
		// removing at index crumbIndex + 1 until the list ends there.
		for (int i = crumbIndex + 1; i < pathSegments.size(); i++) {
			pathSegments.remove(i);
			i--;
		}
		renderBreadcrumb();
		GetFileListRequest request = new GetFileListRequest();
		request.setUrlPath(currentPath);
		request.addParam(RequestKeys.pathType, spaceType);
		// Paged request: the offset is the count already loaded and the page size is fixed at 50.
		request.addParam(RequestKeys.offset, loadedCount);
		request.addParam(RequestKeys.limit, 50);
		RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onResponse(HttpResult<JSONObject> result) {
				if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5995, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
					return;
				}
				JSONObject jsonObject = result.data;
				// A missing data object only clears the loading flag, so the list keeps its
				// previous contents.
				if (jsonObject == null) {
					loading = false;
					return;
				}
				org.json.JSONObject json = new org.json.JSONObject(jsonObject);
				if (result.isSuccess()) {
					totalCount = json.optInt(ResultKeys.totalSizeKey);
					JSONArray jsonArray = json.optJSONArray(ResultKeys.contentKey);
					if (jsonArray == null) {
						loading = false;
						return;
					}
					List<FileEntity> files = new ArrayList<>();
					int size = jsonArray.length();
					for (int i = 0; i < size; i++) {
						files.add(FileEntity.fromJsonFromFastJson(jsonArray.optJSONObject(i)));
					}
					// loadedCount grows by the number of rows parsed, and totalCount is
					// overwritten by each response, so scrolling keeps paging until the two are
					// equal.
					loadedCount += files.size();
					// An empty page hides the list and shows the empty view. A non-empty page
					// replaces the adapter data on a fresh load and is appended when paging.
					if (files.isEmpty()) {
						binding.rlEmptyView.setVisibility(View.VISIBLE);
						binding.refreshView.setVisibility(View.GONE);
					} else {
						binding.rlEmptyView.setVisibility(View.GONE);
						binding.refreshView.setVisibility(View.VISIBLE);
						if (append) {
							fileAdapter.addData(files);
						} else {
							fileAdapter.setData(files);
						}
						fileAdapter.notifyDataSetChanged();
					}
				} else {
					String error = json.optString(ResponseKeys.MESSAGE);
					ContextBase.getInstance().showToastShort(error);
				}

				loading = false;
			}
		});
	}

	/**
	 * Joins segments 1 through crumbIndex behind a leading slash, each followed by "/": root,
	 * Docs, Plans with crumbIndex 2 gives "/Docs/Plans/", and crumbIndex 0 gives "/".
	 */
	private String buildCurrentPath() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5987, new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		StringBuilder builder = new StringBuilder("/");
		for (int i = 1; i <= crumbIndex; i++) {
			builder.append(pathSegments.get(i));
			builder.append("/");
		}
		return builder.toString();
	}
}
