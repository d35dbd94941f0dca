/*
 * Lets the user search for a folder inside a given folder and return the chosen entry to the
 * calling activity. onCreate reads the folder to search from the intent, sets up the title bar,
 * search box and list, and wires the listeners. The search box calls search(), which resets paging
 * and requests the first page. Each response updates the hasMore and nextOffset state that the
 * scroll listener then uses to request further pages for the same keyword. Tapping a row returns
 * that row's entity as the result, while either title-bar button closes without setting one.
 */
package com.zalsatec.fileselectormodule.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.SearchFileRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.databinding.DetailBindingBase;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.SearchEditText;
import com.zalsatec.fileselectormodule.R;
import com.zalsatec.fileselectormodule.listener.adapter.MoveCopyAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements SearchEditText.SearchListener so the search box can hand typed keywords to search();
 * the other callbacks of that interface are left empty.
 */
public class FolderSearchActivity extends BaseActivity implements SearchEditText.SearchListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; each anonymous listener below declares
     * its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailBindingBase binding;
    /**
     * Folder whose contents are searched, read from the "search_folder" extra; loadSearchResults
     * sends no request while it is null.
     */
    private FileEntity searchFolder;
    private MoveCopyAdapter adapter;
    private ListView listView;
    /**
     * Paging state: hasMore and nextOffset come from the last successful response, and keyword is
     * the last term passed to search(), reused when scrolling loads more.
     */
    private boolean hasMore = false;
    private long nextOffset = 0;
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Returns without running the body when PatchProxy reports the call as supported; the same
        // guard opens every method and listener below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5997, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.choose_folder_search_activity);
        // Read before initViews(), which shows this folder's name in the search range text.
        this.searchFolder = (FileEntity) getIntent().getSerializableExtra("search_folder");
        // initListView() must run before bindListeners(), because bindListeners() attaches
        // listeners to the listView that initListView() assigns.
        initViews();
        initListView();
        bindListeners();
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 6003, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new keyword restarts paging at offset 0, so the first request for it asks for the
        // first page, with search=true passed on to the adapter.
        this.keyword = keyword;
        this.hasMore = false;
        this.nextOffset = 0;
        loadSearchResults(keyword, true);
    }

    /**
     * The remaining SearchListener callbacks need no behaviour here.
     */
    @Override
    public void dismissSearchType() {
    }

    @Override
    public void showSearchType(String keyword) {
    }

    @Override
    public void clean() {
    }

    private void closeWithoutResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No setResult call precedes finish(), so the caller receives the platform's default
        // cancelled result.
        finish();
    }

    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The inner list of the refreshable wrapper is kept so item-click and scroll listeners can
        // be attached to it, while the adapter is set on the wrapper itself.
        this.listView = this.binding.refreshListView.getRefreshableView();
        this.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.adapter = new MoveCopyAdapter(this, true);
        this.binding.refreshListView.setAdapter(this.adapter);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6006, new Class[]{View.class}, Void.TYPE).isSupported) {
                    FolderSearchActivity.this.closeWithoutResult();
                }
            }
        });
        // The right button shows the cancel text set in initViews() and, like the left one, closes
        // without a result.
        this.binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6007, new Class[]{View.class}, Void.TYPE).isSupported) {
                    FolderSearchActivity.this.closeWithoutResult();
                }
            }
        });
        this.binding.searchEditText.setOnSearchListener(this);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6008, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    FileEntity fileEntity = FolderSearchActivity.this.adapter.getFileEntity(position);
                    Intent intent = new Intent();
                    intent.putExtra("box_intent_fileentity", fileEntity);
                    // The caller reads the chosen entity from "box_intent_fileentity".
                    FolderSearchActivity.this.setResult(RESULT_OK, intent);
                    FolderSearchActivity.this.finish();
                }
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load the next page once scrolling stops at the last item
                if (!PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 6009, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1 && FolderSearchActivity.this.hasMore) {
                    // Uses the stored keyword and the nextOffset saved from the previous page,
                    // passing search=false.
                    FolderSearchActivity.this.loadSearchResults(FolderSearchActivity.this.keyword, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6000, new Class[0], Void.TYPE).isSupported) {
            this.binding.titleBar.setTitle(getString(R.string.text_choose_position));
            this.binding.titleBar.setRightText(getString(R.string.text_cancel));
            // Fills the search range string with the folder's name, so searchFolder must already
            // be set.
            this.binding.searchRangeText.setText(getString(R.string.text_search_range, new Object[]{this.searchFolder.name}));
            this.binding.searchEditText.setHint(getString(R.string.search_folder_title));
        }
    }

    private void loadSearchResults(String keyword, final boolean search) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy call.
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(search ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6001, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a folder nothing is requested and the progress indicator is never shown.
        if (this.searchFolder != null) {
            SearchFileRequest request = new SearchFileRequest();
            // nextOffset is 0 right after search() and the server's next_offset for every later
            // page.
            request.setParams(this.searchFolder, keyword, this.nextOffset);
            showProgress();
            RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResponse(HttpResult<JSONObject> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6010, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                        JSONObject resJson = result.data;
                        // Progress is dismissed before branching so both the error and the success
                        // paths hide it.
                        FolderSearchActivity.this.dismissProgress();
                        // On a missing payload or an unsuccessful result, the raw body is parsed
                        // for a "message" field and shown as a short toast when non-empty; a body
                        // that is not valid JSON is only logged.
                        if (resJson == null || !result.isSuccess()) {
                            try {
                                String message = new org.json.JSONObject(result.body).optString("message");
                                if (!StringUtils.isEmpty(message)) {
                                    ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                                    return;
                                }
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            org.json.JSONObject responseJson = new org.json.JSONObject(resJson);
                            // hasMore and nextOffset are updated before the items are read, so the
                            // next scroll load continues from this response's offset; optBoolean
                            // and optLong give false and 0 when the keys are absent.
                            FolderSearchActivity.this.hasMore = responseJson.optBoolean("has_more");
                            FolderSearchActivity.this.nextOffset = responseJson.optLong("next_offset");
                            List<FileEntity> fileEntities = new ArrayList<>();
                            JSONArray itemArray = responseJson.optJSONArray("content");
                            int arraylength = itemArray.length();
                            // Each item is parsed, computed and saved locally before it is added
                            // to the list that is shown.
                            for (int i = 0; i < arraylength; i++) {
                                FileEntity fileEntity = FileEntity.fromJson(itemArray.optJSONObject(i));
                                fileEntity.compute();
                                fileEntity.saveOrUpdate();
                                fileEntities.add(fileEntity);
                            }
                            // An empty page hides the list and shows the empty view without
                            // touching the adapter.
                            if (fileEntities.size() == 0) {
                                FolderSearchActivity.this.binding.refreshListView.setVisibility(View.GONE);
                                FolderSearchActivity.this.binding.emptyView.setVisibility(View.VISIBLE);
                                return;
                            }
                            FolderSearchActivity.this.binding.refreshListView.setVisibility(View.VISIBLE);
                            FolderSearchActivity.this.binding.emptyView.setVisibility(View.GONE);
                            // The search flag received by loadSearchResults is passed through
                            // unchanged to setData, and notifyDataSetChanged then redraws the
                            // list.
                            FolderSearchActivity.this.adapter.setData(fileEntities, search);
                            FolderSearchActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
