/*
 * Runs a paged name search as a small state machine. query holds the current keyword, and
 * nextOffset and hasMore hold the server's paging state. The loading flag keeps the scroll
 * listener from asking for a page while one is pending. search resets the list and requests offset
 * 0, and the scroll listener requests later pages. Each reply is checked against the keyword it
 * was made for, then either replaces the list (offset 0) or is appended to it. Subclasses change
 * only the request, through buildRequest.
 */
package com.zalsatec.searchmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.searchmodule.R;
import com.zalsatec.searchmodule.api.request.AllSearchRequest;
import com.zalsatec.view.adapter.FilesListAdapter;

import org.json.JSONObject;

/**
 * Searches the folder passed under "box_intent_search_folder" and everything below it by name
 * (fts_search): the keyword is sent when the user confirms it, the rows come a page at a time and
 * the next page is asked for when the list is scrolled to its end. A folder row opens the folder,
 * a file row its preview.
 */
public class AllSearchActivity extends BaseActivity {

    /**
     * Protected so a subclass's buildRequest can use it. It is null when the intent carries no
     * such extra.
     */
    protected FileEntity searchFolder;
    private EditText searchEdit;
    private TextView emptyText;
    private FilesListAdapter resultAdapter;
    /**
     * The keyword of the current search. Pending replies are compared with it to drop answers to
     * older searches.
     */
    private String query = "";
    /**
     * The offset the server returned for the next page. It is 0 when the reply has no next_offset.
     */
    private long nextOffset;
    private boolean hasMore;
    /**
     * Set while a page request is pending, so the scroll listener, which fires often, does not
     * send duplicate requests.
     */
    private boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_search);
        searchFolder = (FileEntity) getIntent().getSerializableExtra("box_intent_search_folder");

        searchEdit = (EditText) findViewById(R.id.search_edit);
        emptyText = (TextView) findViewById(R.id.search_empty);
        ListView resultList = (ListView) findViewById(R.id.search_result_list);
        resultAdapter = new FilesListAdapter(this);
        resultList.setAdapter(resultAdapter);
        // The empty text appears whenever the adapter has no rows, including before the first
        // search.
        resultList.setEmptyView(emptyText);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keyboard actions start a search, and the event is
                // consumed so the keyboard does nothing more with it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileEntity file = (FileEntity) resultAdapter.getItem(position);
                // Folders open in the browser without upload, and any other row is previewed as a
                // file.
                if (file.isDir) {
                    ActivityRouter.openFileBrowserNoUpload(AllSearchActivity.this, file);
                } else {
                    FilePreviewHelper.previewFile(file, AllSearchActivity.this);
                }
            }
        });
        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads when the last row is visible: first 10 plus 8 visible gives 18, which
                // reaches a total of 18. The total > 0 check stops an empty list from triggering a
                // load.
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(nextOffset);
                }
            }
        });
    }

    /** Starts a new search for the keyword; an empty keyword clears the results. */
    public void search(String keyword) {
        query = keyword;
        // The old rows are cleared at once, before any reply has arrived.
        resultAdapter.clear();
        resultAdapter.notifyDataSetChanged();
        // Stops the scroll listener from paging through the previous keyword's results.
        hasMore = false;
        if (!TextUtils.isEmpty(keyword)) {
            // An empty keyword sends no request and only leaves the list empty.
            loadPage(0);
        }
    }

    /** The search call for one page; the group search screen sends its own form. */
    protected AllSearchRequest buildRequest(String keyword, long offset) {
        AllSearchRequest request = new AllSearchRequest();
        // Offset 0 is the first page, and later offsets come from the server's next_offset.
        request.setParams(searchFolder, keyword, offset, false, "");
        return request;
    }

    private void loadPage(final long offset) {
        loading = true;
        // Captures the keyword this page belongs to, so the reply can be checked against query
        // when it arrives.
        final String keyword = query;
        RequestManager.requestObject(buildRequest(keyword, offset), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                // Cleared before the keyword check, so a stale reply still frees the flag for the
                // new search.
                loading = false;
                // a reply to an older keyword is dropped
                if (!keyword.equals(query)) {
                    return;
                }
                if (code == 200 && response != null) {
                    // Offset 0 replaces the rows and any other offset appends to them, so pages
                    // arrive in the order they were requested.
                    if (offset == 0) {
                        resultAdapter.setData(FileEntity.fromJsonArray(response.optJSONArray("content")));
                    } else {
                        resultAdapter.appendData(FileEntity.fromJsonArray(response.optJSONArray("content")));
                    }
                    resultAdapter.notifyDataSetChanged();
                    // A missing has_more reads as false, which ends paging.
                    hasMore = response.optBoolean("has_more");
                    nextOffset = response.optLong("next_offset");
                } else if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
                    ContextBase.getInstance().showToastShort(response.optString("message"));
                }
            }
        });
    }
}
