/*
 * Lists the entries of an archive file held on the server, previews single entries and extracts
 * all or some entries either into local downloads or into a server folder. Start-up fetches a meta
 * URL through the router request, pushes it as the root of pathStack and loads the listing with
 * requestExtractUrl, which re-polls while the server reports Processing and then animates
 * loadingBar through the handler before filling fileItems for FileListAdapter. Extraction starts
 * from the extract buttons, continues in onActivityResult and createPkgTask, and polls with
 * pollExtractTask every 500 ms through handler message 1 until the status is OK. Download mode
 * then builds TaskInfo download tasks, while server mode shows a tappable success line. Previews
 * poll pollExtractStatus on an AsyncTask and open PreviewZipFileActivity once a preUrl comes back.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baseapi.request.DownLoadPrivilegeRequest;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.baseapi.request.GetUrlInfoRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.RemoteFile;
import com.zalsatec.baselibrary.model.UserSession;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.BreadCrumbsView;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.api.request.PkgTaskCreateRequest;
import com.zalreren.previewmudule.api.request.PreviewPkgRouterRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 压缩包预览界面
 */

public class PackageExtractActivity extends BaseActivity {
	private BreadCrumbsView breadCrumbsView;
	private EmptyView emptyView;
	private ListView fileListView;
	private FileEntity parentEntity;
	/**
	 * Amount added to urlProgress or extractProgress on each poll. With 1, every Processing reply
	 * moves the bar by one unit.
	 */
	int progressStep = 1;
	/**
	 * Position of loadingBar while a listing page is being prepared. It rises once per Processing
	 * reply and once per animation tick, and goes back to 0 when it reaches the bar's max in
	 * handler message 5.
	 */
	private int urlProgress = 0;
	/**
	 * Counts extraction polls for extractProgressBar in createPkgTask and pollExtractTask. Handler
	 * message 2 also uses it for the preview poll on loadingBar. Each flow resets it to 0 when it
	 * finishes.
	 */
	int extractProgress = 0;

	private FileListAdapter adapter;
	/**
	 * Folders opened so far, with the archive root from requestPackageRouter at the bottom. The
	 * top element is the folder being listed. breadCrumbsView gets this same stack through
	 * setData.
	 */
	private Stack<RemoteFile> pathStack = new Stack<RemoteFile>();
	/**
	 * Rows backing FileListAdapter. Handler message 5 fills it, clearing it first unless the page
	 * is being appended.
	 */
	private List<RemoteFile> fileItems = new ArrayList<RemoteFile>();
	/**
	 * Rebuilt by refreshSelection. It holds the checked rows, or every row when none is checked,
	 * and is what extraction sends to the server.
	 */
	private List<RemoteFile> selectedItems = new ArrayList<RemoteFile>();
	private FileEntity packageFile;
	private boolean hideBar;
	/**
	 * true extracts into local downloads and false extracts into a server folder. onActivityResult
	 * sets it, and createPkgTask and pollExtractTask read it to pick texts and follow-up steps.
	 */
	boolean downloadMode = true;
	/**
	 * Set on a file tap before the preview starts. openPreviewUrl reads its mime type and path
	 * when the preview URL arrives.
	 */
	private RemoteFile selectedItem;

	/**
	 * Start index of the next listing page. It grows by 50 per scroll-to-end and is reset to 0
	 * whenever another folder is opened.
	 */
	private int pageOffset = 0;
	/**
	 * loading blocks further paging until the current page has been handled. appending tells
	 * handler message 5 whether to keep the rows already shown.
	 */
	private boolean loading;
	private boolean appending;
	/**
	 * Last 200 reply of requestExtractUrl. Handler message 5 reads its "info" object once the
	 * progress animation ends.
	 */
	private JSONObject extractUrlInfo;
	private ProgressBar loadingBar;
	private RelativeLayout progressPanel;
	private TextView allExtractTo;
	private TextView extractTo;
	private ImageButton backButton;
	private RelativeLayout bottomLayout;

	/**
	 * Runs on the main thread and switches on msg.what. Runnables posted with post also pass
	 * through dispatchMessage: super runs them, and their what of 0 matches no branch.
	 */
	Handler handler = new Handler() {
		@Override
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			// Sent 2 seconds after a download-mode extraction succeeds, so the finished progress
			// panel disappears.
			if (msg.what == 10) {
				progressLayout.setVisibility(View.GONE);
			} else if (msg.what == 1) {
				// Resumes pollExtractTask with the URL, selection and password that
				// pollExtractTask packed 500 ms earlier.
				HashMap<String, Object> params = (HashMap<String, Object>) msg.obj;
				String infoUrl = (String) params.get("url");
				List<RemoteFile> selectedItems = (List<RemoteFile>) params.get("selectFiles");
				String password = (String) params.get("password");
				pollExtractTask(infoUrl, selectedItems, password);
			} else if (msg.what == 2) {
				// Preview poll step from pollExtractStatus. It re-polls the next info URL on a new
				// AsyncTask only while extractProgress stays below 100, so the hundredth
				// consecutive Processing reply stops the loop.
				progressPanel.setVisibility(View.VISIBLE);
				extractProgress += progressStep;
				if (extractProgress < 100) {
					loadingBar.setProgress(extractProgress);
					String previewUrl = (String) msg.obj;
					openPreviewAsync(previewUrl);
				}
			} else if (msg.what == 3) {
				// Preview is ready, so the bar is filled, the counter reset and the panel hidden.
				loadingBar.setProgress(100);
				extractProgress = 0;
				progressPanel.setVisibility(View.GONE);
			} else if (msg.what == 4) {
				// Error text from pollExtractStatus or from an exception in the preview task is
				// shown as a toast.
				String exceptionMessage = (String) msg.obj;
				ContextBase.getInstance().showToastShort(exceptionMessage);
				progressPanel.setVisibility(View.GONE);
			} else if (msg.what == 5) {
				// One tick of the listing animation. progressRunnable raises urlProgress and sends
				// this message, which posts the runnable again until the max is reached. Starting
				// at 3 with a max of 100, that is 97 more ticks.
				loadingBar.setProgress(urlProgress);
				if (urlProgress < loadingBar.getMax()) {
					handler.post(progressRunnable);
				} else {
					handler.removeCallbacks(progressRunnable);
					dismissProgress();
					loadingBar.setProgress(100);
					urlProgress = 0;
					progressPanel.setVisibility(View.GONE);
					// Only after the animation finishes is the stored reply turned into rows. A
					// non-empty info without file_list changes nothing.
					JSONObject info = extractUrlInfo.optJSONObject("info");
					if (info.length() > 0) {
						JSONArray files = info.optJSONArray("file_list");
						if (files != null) {
							List<RemoteFile> items = RemoteFile.fromJsonArray(files);
							// A fresh page (not appended) replaces the rows and resets the buttons
							// to the whole-archive state.
							if (!appending) {
								fileItems.clear();
								allExtractTo.setVisibility(View.VISIBLE);
								extractTo.setVisibility(View.GONE);
							}
							// isChecked marks an entry as password-protected, and the item click
							// asks for a password when it is set. Checkbox selection is kept
							// separately in isSelected.
							boolean isEncrypted = info.optBoolean("is_encrypted");
							for (int i = 0; i < items.size(); i++) {
								items.get(i).isChecked = isEncrypted;
							}
							fileItems.addAll(items);
							// Selection must be rebuilt before redrawing, because new rows change
							// which extract button is shown.
							refreshSelection();
							adapter.notifyDataSetChanged();
						}
					} else {
						// An empty info on a fresh page shows the empty view. An empty appended
						// page leaves the current rows.
						if (!appending) {
							emptyView.setVisibility(View.VISIBLE);
						}
					}
					loading = false;
				}
			}
		}
	};
	/**
	 * Advances urlProgress by progressStep and hands over to handler message 5, which decides
	 * whether to post this runnable again.
	 */
	Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			urlProgress += progressStep;
			Message msg = handler.obtainMessage();
			msg.what = 5;
			handler.sendMessage(msg);
		}
	};

	/**
	 * Result codes are checked before the request code, so the requestCode 31 branch runs only
	 * when the result code is none of 1001, 1002, 21 or 22.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1001) {
			// Download extraction with no target entity. extractedFile is cleared because there is
			// no server folder to open afterwards.
			downloadMode = true;
			extractedFile = null;
			createExtractTask(null, selectedItems);
		} else if (resultCode == 1002) {
			// Server extraction: the package is passed to ChoseExtractPositionActivity and its
			// result comes back here as 21 or 22.
			downloadMode = false;
			Intent intent = new Intent(this, ChoseExtractPositionActivity.class);
			intent.putExtra("box_intent_fileentity", packageFile);
			// parentEntity stays null until loadParentEntity's request succeeds, so the extra is
			// then omitted.
			if (parentEntity != null)
				intent.putExtra("box_intent_parent_fileentity", parentEntity);
			startActivityForResult(intent, 0);
		} else if (resultCode == 21) {
			// Extracts into the folder that holds the archive. extractedFile keeps that folder so
			// the success line can open it.
			extractedFile = parentEntity;
			createExtractTask(parentEntity, this.selectedItems);
		} else if (resultCode == 22) {// 选择位置
			// Lets the user choose another server folder. The choice returns with request code 31.
			Intent intent = new Intent(this, ChoseUploadPathActivity.class);
			intent.putExtra("box_intent_chose_extract_position", true);

			startActivityForResult(intent, 31);
		} else if (requestCode == 31 && data != null) {
			// The chosen folder becomes the extraction target and the folder opened from the
			// success line.
			FileEntity file = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
			if (file != null) {
				extractedFile = file;
				createExtractTask(file, selectedItems);
			}
		}
	}

	@Override
	public void onBackPressed() {
		emptyView.setVisibility(View.GONE);
		if (extractProgressBar.getProgress() == 100) {
			progressLayout.setVisibility(View.GONE);
		}
		// Below the root it pops one level and reloads the new top from offset 0. With [root, A,
		// B], B is popped and A is reloaded. At the root the screen closes.
		if (pathStack.size() > 1) {
			pathStack.pop();
			RemoteFile f = pathStack.peek();
			showProgress();
			pageOffset = 0;
			requestExtractUrl(f.metaUrl, 0, false);
		} else {
			finish();
		}
	}

	private RelativeLayout textInfoLayout;
	TextView progressText;
	ProgressBar extractProgressBar;
	RelativeLayout progressLayout;
	TextView resultText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_package_extract_preview);
		packageFile = (FileEntity) getIntent().getSerializableExtra("openFile_FileEntity");
		hideBar = getIntent().getBooleanExtra("box_intent_preview_hide_bar", false);
		Favorite fav = (Favorite) getIntent().getSerializableExtra("openFile_Favorite");
		// When no FileEntity extra is given, the package is built from the Favorite extra instead.
		if (packageFile == null) {
			packageFile = FileEntityHelper.fromFavorite(fav);
		}
		// Views must exist before requestPackageRouter and loadParentEntity, since their callbacks
		// touch them.
		initViews();
		requestPackageRouter();
		loadParentEntity();
		if (hideBar) {
			bottomLayout.setVisibility(View.GONE);
		}
		// Group-space packages cannot be extracted from this screen, so both extract buttons are
		// disabled.
		if (this.packageFile.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
			allExtractTo.setEnabled(false);
			extractTo.setEnabled(false);
		}
	}

	/**
	 * Copies three strings from the JSON into the UserSession singleton: "host" as token, "pkg_t"
	 * as nickname and "language" as server URL.
	 */
	public void setExtractUrlInfo(JSONObject extractUrlInfo) {
		UserSession session = UserSession.getInstance();
		String cookie = extractUrlInfo.optString("host");
		String urlString = extractUrlInfo.optString("pkg_t");
		String baseUrl = extractUrlInfo.optString("language");
		session.setToken(cookie);
		session.setNickname(urlString);
		session.setServerUrl(baseUrl);
	}

	public void toExtractMenu() {
		Intent intent = new Intent(this, ExtractMenuActivity.class);
		startActivityForResult(intent, 0);
		// Passing 0 for both animations switches off the transition into the menu.
		overridePendingTransition(0, 0);

	}

	/**
	 * Binds every view and listener. onCreate calls it before any request is made.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.activity_title)).setText(this.packageFile.name);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		progressPanel = (RelativeLayout) findViewById(R.id.rel_package_extract_progress);
		loadingBar = (ProgressBar) findViewById(R.id.loading_progressbar);
		fileListView = (ListView) findViewById(R.id.listview_file_list);
		adapter = new FileListAdapter();
		fileListView.setAdapter(adapter);
        bottomLayout = (RelativeLayout) findViewById(R.id.rel_bottom_view);

        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView,final View view, final int i , final long l) {
				// Folders are pushed onto pathStack before loading, so back and the breadcrumbs
				// see the new level. Files need a preview URL and must pass the size limit.
				final RemoteFile item = fileItems.get(i);
				if (item.isFolder()) {
					showProgress();
					pathStack.push(item);
					pageOffset = 0;
					breadCrumbsView.refresh();
					requestExtractUrl(item.metaUrl, pageOffset, false);
					if (extractProgressBar.getProgress() == 100) {
						progressLayout.setVisibility(View.GONE);
					}
				} else if (!TextUtils.isEmpty(item.previewUrl)) {
					if (!isOverPreviewLimit(item.mimeType, item.bytes)) {
						// selectedItem must be set before openPreviewAsync, because the async
						// result reads it.
						selectedItem = item;
						if (item.isChecked) {
							Dialogs.showCreateFolderDialog(PackageExtractActivity.this, R.string.login_password_hint,
							new Dialogs.InputCallback() {
								@Override
								public void onInput(String fileName) {
									// The entered password is appended to the URL in encoded
									// form.
									openPreviewAsync(item.previewUrl + "&password="
											+ Uri.encode(fileName));
								}
							});
						} else {
							openPreviewAsync(item.previewUrl);
						}
					} else {
						Toast.makeText(PackageExtractActivity.this, R.string.preview_over_limit, Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(PackageExtractActivity.this, R.string.file_format_not_support, Toast.LENGTH_SHORT).show();
				}
			}
		});
		fileListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling stops with the last row visible and no
				// request is running. With 50 rows and row 49 visible, pageOffset becomes 50.
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() -1
						&& !loading) {
					pageOffset += 50;
					requestExtractUrl(pathStack.peek().metaUrl, pageOffset, true);
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		allExtractTo = (TextView) findViewById(R.id.all_extract_to);
		extractTo = (TextView) findViewById(R.id.extract_to);
		// Both buttons do the same thing. refreshSelection shows extractTo for a partial selection and
		// allExtractTo otherwise.
		extractTo.setVisibility(View.GONE);
		// Both extract buttons are disabled when the package may not be downloaded.
		if (!packageFile.canDownload()) {
			allExtractTo.setEnabled(false);
			extractTo.setEnabled(false);
		}
		allExtractTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// While an extraction is still below 100, another extraction request is refused
				// with a toast.
				if (progressLayout.getVisibility() == View.VISIBLE && extractProgressBar.getProgress() < 100) {
					ContextBase.getInstance().showToastShort(R.string.text_file_extracting);
					return;
				}
				checkVirusThenExtract();
			}
		});
		extractTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (progressLayout.getVisibility() == View.VISIBLE && extractProgressBar.getProgress() < 100) {
					ContextBase.getInstance().showToastShort(R.string.text_file_extracting);
					return;
				}
				checkVirusThenExtract();
			}
		});
		progressLayout = (RelativeLayout) findViewById(R.id.rel_extract_progress);
		progressLayout.setVisibility(View.GONE);
		extractProgressBar = (ProgressBar) findViewById(R.id.pb_progres_extract);
		this.progressText = (TextView) findViewById(R.id.tv_progress_extract);
		textInfoLayout = (RelativeLayout) findViewById(R.id.rel_file_extract_text_info);
		resultText = (TextView) findViewById(R.id.tv_preview_extract_result);
		TextView cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setVisibility(View.VISIBLE);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		emptyView = (EmptyView) findViewById(R.id.empty_view);
		emptyView.setText(R.string.text_emptyview_filebrowse);
		emptyView.setDrawable(R.drawable.icon_empty_filebrowse);
		emptyView.setButtonEnable(false);

		breadCrumbsView = (BreadCrumbsView) findViewById(R.id.breadcrumbs);
		breadCrumbsView.setVisibility(View.VISIBLE);
		// A breadcrumb tap reloads the chosen folder from offset 0. Unlike back, it does not pop
		// pathStack.
		breadCrumbsView.setData(pathStack);
		breadCrumbsView.setPostionChangeListener(new BreadCrumbsView.OnPositionChangeListener() {
					@Override
					public void onPositionChanged(RemoteFile folder) {
						pageOffset = 0;
						requestExtractUrl(folder.metaUrl, pageOffset, false);
					}
				});
	}

	/**
	 * Asks the server where the archive listing lives. On success it seeds pathStack with a root
	 * RemoteFile that has the package's path and the returned meta URL, then loads the first page.
	 */
	private void requestPackageRouter() {
		PreviewPkgRouterRequest request = new PreviewPkgRouterRequest();
		request.setParams(packageFile);
		RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> response) {
				com.alibaba.fastjson.JSONObject result = response.data;
				// On failure the body's message is shown and the screen closes. If the body is not
				// JSON, only the stack trace is printed and the screen stays open.
				if (!response.isSuccess() || result == null) {
					try {
						JSONObject errResult = new JSONObject(response.body);
						String message = errResult.optString("message");
						if (!StringUtils.isEmpty(message)) {
							ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
						}
						finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return;
				}
				JSONObject data = new JSONObject(result);
				String metaUrl = data.optString("meta_url");
				RemoteFile file = new RemoteFile();
				file.metaUrl = metaUrl;
				file.path = packageFile.path;
				pathStack.push(file);
				requestExtractUrl(metaUrl, pageOffset, false);
			}
		});
	}

	/**
	 * Used only after a server extraction finishes. Tapping the text line then opens extractedFile
	 * in the browser, provided the bar shows 100.
	 */
	final void bindTextInfoClick() {
		textInfoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (extractProgressBar.getProgress() == 100) {
					Navigator.openFileBrowserNoUpload(PackageExtractActivity.this, extractedFile);
				}
			}
		});
	}

	private void checkVirusThenExtract() {
		if (this.packageFile.isVirus) {
			// For a flagged file, the stored preference forbids the extraction with a toast.
			// Otherwise the user must confirm a warning before the menu opens.
			if (PreferenceStore.getInstance().isVirusFileDownload()) {
				ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
			} else {
				Dialogs.showInfoDialog(PackageExtractActivity.this, R.string.ok, getResources().getString(R.string.text_file_has_virus),
				new Dialogs.ConfirmCallback() {
					@Override
					public void onPositive() {
						toExtractMenu();
					}
					@Override
					public void onNegative() {
					}
				});
			}
		} else {
			toExtractMenu();
		}
	}

	/**
	 * Fetches metadata of the package's parent folder into parentEntity, for use as the default
	 * server extraction target. Nothing is stored unless the status is 200.
	 */
	private void loadParentEntity() {
		String parentPath = AppUtil.getParentPath(this.packageFile.path);
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams(parentPath, this.packageFile.pathType);
		// Group paths replace the parent-path parameters with 0L and the package's nsid.
		if (this.packageFile.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
			request.setParams(0L, this.packageFile.nsid);
		}
		request.setShareInParams(this.packageFile.from, this.packageFile.prefix_neid);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onResult(int statusCode, JSONObject entity) {
				if (statusCode == 200) {
					parentEntity = FileEntity.fromJson(entity);
					parentEntity.compute();
				}
			}
		});
	}

	/**
	 * Rows whose isSelected is set go into selectedItems. A partial selection shows extractTo. All
	 * or none shows allExtractTo, and "none" also puts every row in. With three rows and one
	 * checked, only that row goes in.
	 */
	private void refreshSelection() {
		selectedItems.clear();
		boolean isAllChecked = true;
		boolean isAllUnChecked = true;
		for (RemoteFile item : fileItems) {
			if (item.isSelected) {
				selectedItems.add(item);
				isAllUnChecked = false;
			} else {
				isAllChecked = false;
			}
		}
		if (!isAllChecked && !isAllUnChecked) {
			allExtractTo.setVisibility(View.GONE);
			extractTo.setVisibility(View.VISIBLE);
		} else {
			allExtractTo.setVisibility(View.VISIBLE);
			extractTo.setVisibility(View.GONE);
			if (isAllUnChecked) {
				selectedItems.addAll(fileItems);
			}
		}
	}

	/**
	 * Runs on the AsyncTask's background thread. It makes one status GET and reports back through
	 * handler messages 2, 3 or 4, returning the preUrl only when the status is no longer
	 * Processing.
	 */
	private String pollExtractStatus(String infoUrl) throws IOException {
		URL url = new URL(infoUrl);
		// This is a static setting, so it turns off redirect following for every HttpURLConnection
		// opened afterwards in the process.
		HttpURLConnection.setFollowRedirects(false);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoInput(true);
		urlConnection.setDoOutput(false);
		urlConnection.setUseCaches(false);
		urlConnection.setDefaultUseCaches(false);
		urlConnection.setInstanceFollowRedirects(false);
		urlConnection.setReadTimeout(10 * 1000);
		urlConnection.setConnectTimeout(10 * 1000);
		// Sends the session cookies, with 10-second connect and read timeouts.
		urlConnection.addRequestProperty("Cookie", SessionHelper.getCookies());
		int code = urlConnection.getResponseCode();
		if (code == 200) {
			String result = AppUtil.readStreamToString(urlConnection.getInputStream());
			JSONObject statusJson = null;
			try {
				statusJson = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String status = statusJson.optString("status");
			String nextInfoUrl = statusJson.optString("info_url");
			// Processing returns null and schedules the next poll 500 ms later through message 2.
			if ("Processing".equals(status)) {
				android.os.Message message = new Message();
				message.what = 2;
				message.obj = nextInfoUrl;
				handler.sendMessageDelayed(message, 500);
				return null;
			} else {
				android.os.Message message = new Message();
				message.what = 3;
				handler.sendMessage(message);
				extractProgress = 0;
				extractProgressBar.setProgress(100);
				return statusJson.optString("preUrl");
			}
		} else {
			// Non-200 replies read the error stream and show its "message" through message 4. An
			// error body that is not JSON is only logged.
			String response = AppUtil.readStreamToString(urlConnection.getErrorStream());
			JSONObject result = null;
			try {
				result = new JSONObject(response);
				String message = result.optString("message");
				android.os.Message msg = new Message();
				msg.what = 4;
				msg.obj = message;
				handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Sets the paging flags, then follows info_url replies straight away while the status is
	 * Processing, keeping the same offset and append flag. The OK status starts the animation that
	 * finally processes extractUrlInfo.
	 */
	private void requestExtractUrl(String metaUrl, final int offset, final boolean append) {
		loading = true;
		appending = append;
		GetUrlInfoRequest request = new GetUrlInfoRequest();
		request.setParams(metaUrl, offset, true, "");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
					@Override
					public void onResult(int statusCode, JSONObject entity) {
						if (statusCode == 200) {
							extractUrlInfo = entity;
							String status = entity.optString("status");
							if ("Processing".equals(status)) {
								progressPanel.setVisibility(View.VISIBLE);
								String infoUrl = entity.optString("info_url");
								urlProgress += progressStep;
								if (urlProgress < 100) {
									loadingBar.setProgress(urlProgress);
								}
								requestExtractUrl(infoUrl, offset, append);
							} else if ("OK".equals(status)) {
								// Rows are not added here. Handler message 5 adds them once
								// urlProgress reaches the bar's max.
								handler.post(progressRunnable);
							}
						} else {
							// A failed page clears loading so paging can resume. When the reply
							// body is present, the screen shows its message and closes.
							loading = false;
							dismissProgress();
							if (entity != null) {
								 String msg = entity.optString("message");
								 if (!TextUtils.isEmpty(msg)) {
								 ContextBase.getInstance().showToastShort(msg);
								 }
								finish();
							}
						}
					}
				});
	}

	/**
	 * Starts an extraction with an empty password. A need_password reply later prompts for one.
	 */
	private void createExtractTask(FileEntity file, List<RemoteFile> selectedItems) {
		createPkgTask(file, "", selectedItems);
	}

	/**
	 * Sends the extraction request for the given items. A null file together with downloadMode
	 * true asks for download extraction, and a FileEntity names the server target. Processing
	 * hands over to pollExtractTask, and OK finishes straight away.
	 */
	private void createPkgTask(final FileEntity file, final String password, final List<RemoteFile> selectedItems) {
		// Clears the previous result and bar before a new attempt, including password retries.
		resultText.setVisibility(View.GONE);
		extractProgressBar.setProgress(0);
		PkgTaskCreateRequest request = new PkgTaskCreateRequest();
		request.setParams(selectedItems, file, downloadMode, password);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onResult(int statusCode, JSONObject entity) {
				if (statusCode == 200) {
					String status = entity.optString("status");
					if ("Processing".equals(status)) {
						progressLayout.setVisibility(View.VISIBLE);
						String infoUrl = entity.optString("info_url");
						extractProgress += progressStep;
						// The bar and percentage text update only below 100. Polling continues
						// regardless.
						if (extractProgress < 100) {
							extractProgressBar.setProgress(extractProgress);
							String tempText = null;
							if (downloadMode) {
								tempText = String.format(getString(R.string.text_file_extract_to_download), extractProgress + "%");
							} else {
								tempText = String.format(getString(R.string.text_file_extract_to_box), extractProgress + "%");
							}
							progressText.setText(tempText);
						}
						pollExtractTask(infoUrl, selectedItems, password);
					} else if ("OK".equals(status)) {
						// Immediate success: download mode hides the panel after 2 seconds and
						// queues download tasks. Server mode shows the success text and makes it
						// tappable.
						progressLayout.setVisibility(View.VISIBLE);
						extractProgress = 0;
						extractProgressBar.setProgress(100);
						if (downloadMode) {
							Message msg = new Message();
							msg.what = 10;
							handler.sendMessageDelayed(msg, 2000);
							String tempText = null;
							tempText = String.format(getString(R.string.text_file_extract_to_download), "100%");
							progressText.setText(tempText);
							buildExtractTasks(selectedItems, password);
						} else {
							progressText.setText(R.string.text_extract_success);
							bindTextInfoClick();
							resultText.setVisibility(View.VISIBLE);
						}
					}
				} else if (entity != null) {
					String msg = entity.optString("message");
					String code = entity.optString("code");
					if (!TextUtils.isEmpty(msg)) {
						ContextBase.getInstance().showToastShort(msg);
					}
					// A need_password code prompts for a password and repeats the same request
					// with it. Each wrong entry prompts again.
					if (!TextUtils.isEmpty(code) && code.equals("need_password")) {
						Dialogs.showCreateFolderDialog(PackageExtractActivity.this, R.string.login_password_hint, new Dialogs.InputCallback() {
							@Override
							public void onInput(String fileName) {
								createPkgTask(file, fileName, selectedItems);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Items that are not folders go into folderList, which fetchDownloadTasks sends back to the
	 * server for download entries. Folders become TaskInfo download tasks right away, all marked
	 * as extract tasks and carrying the password.
	 */
	private void buildExtractTasks(List<RemoteFile> selectedItems, String password) {
		List<RemoteFile> folderList = new ArrayList<RemoteFile>();
		List<TaskInfo> tasks = new ArrayList<TaskInfo>();
		for (int i = 0; i < selectedItems.size(); i++) {
			RemoteFile rf = selectedItems.get(i);
			boolean flag = rf.isFolder();
			if (!flag) {
				folderList.add(rf);
				continue;
			} else {
				TaskInfo file = new TaskInfo();
				// Removes one trailing slash from the RemoteFile's own path, so id and remote_path
				// are stored without it.
				if (rf.path.endsWith("/")) {
					rf.path = rf.path.substring(0, rf.path.length() - 1);
				}
				file.id = rf.path;
				file.direction = TaskInfo.Direction.D.name();
				file.mDownloadUrl = rf.downloadUrl;
				file.length = rf.bytes;
				file.state = 1;
				file.uid = ContextBase.userId;
				file.path_type = "Extract";
				file.remote_path = rf.path;
				file.isExtractUrlTask = 1;
				// isFolderTask is 1 only when rf.type is 0.
				file.isFolderTask = rf.type == 0 ? 1 : 0;
				file.extracPassword = password;
				tasks.add(file);
			}
		}
		fetchDownloadTasks(folderList, tasks, password);
	}

	/**
	 * With an empty folderList, the folder tasks go straight to addDownloadTasks. Otherwise a
	 * download-mode package request returns dlInfo, and each entry is appended as one more
	 * TaskInfo.
	 */
	private void fetchDownloadTasks(List<RemoteFile> folderList, final List<TaskInfo> tasks, String password) {
		if (folderList.size() == 0) {
			addDownloadTasks(tasks);
			return;
		}
		PkgTaskCreateRequest request = new PkgTaskCreateRequest();
		request.setParams(folderList, null, true, password);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onResult(int statusCode, JSONObject entity) {
				if (statusCode == 200) {
					// Each dlInfo entry provides path, dlUrl and bytes. bytes is read with optInt.
					JSONArray dlInfo = entity.optJSONArray("dlInfo");
					for (int i = 0; i < dlInfo.length(); i++) {
						JSONObject item = dlInfo.optJSONObject(i);
						TaskInfo file = new TaskInfo();
						file.id = item.optString("path");
						file.direction = TaskInfo.Direction.D.name();
						file.mDownloadUrl = item.optString("dlUrl");
						file.length = item.optInt("bytes");
						file.state = 1;
						file.uid = ContextBase.userId;
						file.path_type = "Extract";
						file.remote_path = item.optString("path");
						file.isExtractUrlTask = 1;
						tasks.add(file);
					}
				}
				// This runs whatever the status was, so a failed request still queues the tasks
				// built from folders.
				addDownloadTasks(tasks);
			}
		});
	}

	/**
	 * Checks download privilege for the package's path type before queuing anything. On success
	 * the tasks go to mFileOperationHelper.addTasks.
	 */
	private void addDownloadTasks(final List<TaskInfo> tasks) {
		DownLoadPrivilegeRequest request = new DownLoadPrivilegeRequest();
		request.setParams(packageFile.pathType);
		RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
					@Override
					public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> response) {
						if (!response.isSuccess()) {
							try {
								JSONObject result = new JSONObject(response.body);
								String message = result.optString("message", "");
								String state = result.optString("state", "");

								// A toast is shown only for a non-empty message whose state is
								// "403". Other failures are silent.
								boolean show = !TextUtils.isEmpty(message) && TextUtils.equals(state, "403");
								if (show) {
									ContextBase.getInstance().showToastShort(message);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							mFileOperationHelper.addTasks(tasks);
						}
					}
				});
	}

	/**
	 * One poll of an extraction task. Processing updates the bar and re-sends itself through
	 * handler message 1 after 500 ms, OK finishes like createPkgTask, and any other status hides
	 * the panel and shows the message.
	 */
	private void pollExtractTask(final String extractUrl, final List<RemoteFile> selectedItems,
			final String password) {
		GetUrlInfoRequest request = new GetUrlInfoRequest();
		// Passes -1 as the offset, unlike the listing calls, which pass a page offset.
		request.setParams(extractUrl, -1, true, "");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
					@Override
					public void onResult(int statusCode, JSONObject entity) {
						if (statusCode == 200) {
							String status = entity.optString("status");
							if ("Processing".equals(status)) {
								progressLayout.setVisibility(View.VISIBLE);
								String infoUrl = entity.optString("info_url");
								extractProgress += progressStep;
								if (extractProgress < 100) {
								extractProgressBar.setProgress(extractProgress);
								String tempText = null;
								if (downloadMode) {
								tempText = String.format(getString(R.string.text_file_extract_to_download), extractProgress + "%");
								} else {
								tempText = String.format(getString(R.string.text_file_extract_to_box), extractProgress + "%");
								}
								progressText.setText(tempText);
								}
						        // The selection and password travel in the message, so each later
						        // poll and the final download step use the values from the first
						        // call.
						        Message message = new Message();
							    message.what = 1;
							    HashMap<String, Object> params = new HashMap<>();
									params.put("url", infoUrl);
									params.put("selectFiles", selectedItems);
									params.put("password", password);
							    message.obj = params;
							    handler.sendMessageDelayed(message, 500);
									} else if ("OK".equals(status)) {
							    // Unlike the immediate-OK branch of createPkgTask, this one leaves
							    // progressLayout visibility as the Processing branch set it.
							    extractProgress = 0;
							    extractProgressBar.setProgress(100);
							    if (downloadMode) {
							    Message msg = new Message();
							    msg.what = 10;
							   handler.sendMessageDelayed(msg, 2000);
							    String tempText = null;
							    tempText = String.format(getString(R.string.text_file_extract_to_download), "100%");
							    progressText.setText(tempText);
							    buildExtractTasks(selectedItems, password);
							    } else {
							    progressText.setText(R.string.text_extract_success);
							    bindTextInfoClick();
							    resultText.setVisibility(View.VISIBLE);
							    }
									} else {
		                          // Any status other than Processing or OK ends the task: the
		                          // panel is hidden and the counter reset.
		                          progressLayout.setVisibility(View.GONE);
		                          extractProgress = 0;
		                          String msg = entity.optString("message");
		                         if (!TextUtils.isEmpty(msg)) {
										ContextBase.getInstance().showToastShort(msg);
									}
								}
						} else if (entity != null) {
							 String msg = entity.optString("message");
							 if (!TextUtils.isEmpty(msg)) {
							 ContextBase.getInstance().showToastShort(msg);
							 }
							}
						}
				});
	}

	/**
	 * Server folder that the last extraction went into. It is null after a download-mode
	 * extraction and is opened by the success-line tap.
	 */
	private FileEntity extractedFile;

	/**
	 * Polls pollExtractStatus off the main thread. A non-empty preUrl opens the preview screen,
	 * while Processing replies restart this method through handler message 2.
	 */
	private void openPreviewAsync(final String url) {
		new AsyncTask() {
			@Override
			public Object doInBackground(Object[] params) {
				String previewUrl = null;
				try {
					// Any exception is logged and its message sent to message 4, and a null result
					// then opens nothing.
					previewUrl = pollExtractStatus(url);
				} catch (Exception e) {
					Log.e("LenovoBox", e.getMessage(), e);
					Message msg = new Message();
					msg.what = 4;
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
				}
				return previewUrl;
			}

			@Override
			public void onPostExecute(Object previewUrl) {
				openPreviewUrl((String) previewUrl);
			}

			public void openPreviewUrl(final String previewUrl) {
				if (!TextUtils.isEmpty(previewUrl)) {
					// Builds the web preview page URL from the master URI with the encoded preUrl
					// and the selected item's mime type. The title is the item's file name.
					String url = ServerConfig.getInstance().getMasterURI() + "/js/module/preview/newPreview.html?" + "preUrl="
							         + StringUtils.encodePath(previewUrl) + "&mime_type=" + selectedItem.mimeType + "&isPreviewUrl=true";
					Intent intent = new Intent(PackageExtractActivity.this, PreviewZipFileActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("preview_url", url);
					bundle.putString("preview_title", AppUtil.getFileNameFromPath(selectedItem.path));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}.execute(new Void[0]);
	}

	/**
	 * Office and PDF types are limited to 50 MiB (52,428,800 bytes) and txt to 5 MiB (5,242,880
	 * bytes). Every other type is never over. A 60,000,000-byte PDF returns true.
	 */
	private boolean isOverPreviewLimit(String mimeType, long bytes) {
		if (mimeType.equals("doc/.doc") 
				|| mimeType.equals("doc/.docx") 
				|| mimeType.equals("doc/.ppt")
				|| mimeType.equals("doc/.pptx") 
				|| mimeType.equals("doc/.xls") 
				|| mimeType.equals("doc/.xlsx")
				|| mimeType.equals("doc/.pdf")) {
			if (bytes > 50 * 1024 * 1024) {
				return true;
			}
			return false;
		} else if (mimeType.equals("doc/.txt")) {
			if (bytes > 5 * 1024 * 1024) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Draws fileItems with one checkbox per row. Toggling a checkbox changes isSelected, rebuilds
	 * the selection and redraws.
	 */
	public class FileListAdapter extends BaseAdapter {
		public int getCount() {
			return fileItems.size();
		}
		public Object getItem(int position) {
			return fileItems.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			final RemoteFile item = (RemoteFile) getItem(position);
			ViewHolder viewHolder;
			// Inflated rows cache their child views in a ViewHolder tag, so recycled rows skip
			// findViewById.
			if (convertView == null) {
				convertView = View.inflate(PackageExtractActivity.this, R.layout.upload_position_listview_item, null);
				viewHolder = new ViewHolder();
				viewHolder.typeIcon = (ImageView) convertView.findViewById(R.id.type);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.file_or_folder_name);
				viewHolder.infoText = (TextView) convertView.findViewById(R.id.file_info);
				viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.typeIcon.setImageResource(item.getIconResource());
			viewHolder.nameText.setText(AppUtil.getFileNameFromPath(item.path));
			viewHolder.infoText.setText(FileSizeUtil.formatSize(item.bytes));
			// Folders hide the size line, which holds a formatted size only for files.
			if (item.isFolder()) {
				viewHolder.infoText.setVisibility(View.GONE);
			} else {
				viewHolder.infoText.setVisibility(View.VISIBLE);
			}

			viewHolder.checkBox.setChecked(item.isSelected);
			// The listener is bound again on each call so a recycled row toggles its current item.
			// A finished progress panel is hidden first.
			viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (extractProgressBar.getProgress() == 100) {
						progressLayout.setVisibility(View.GONE);
					}
					item.isSelected = !item.isSelected;
					refreshSelection();
					adapter.notifyDataSetChanged();
				}
			});
			return convertView;
		}
		/**
		 * Cached child views of one row, stored as the row's tag.
		 */
		public class ViewHolder {
			private TextView nameText;
			private TextView infoText;
			private ImageView typeIcon;
			private CheckBox checkBox;
		}
	}

}
