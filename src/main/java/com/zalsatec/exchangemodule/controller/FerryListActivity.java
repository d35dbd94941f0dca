/*
 * Shows a paged, folder-by-folder listing of an exchange snapshot, starting at the root whose nsid
 * and neid come from the launching intent. onCreate sets up the views and listeners and loads the
 * root. Tapping a folder pushes it on pathStack and loads it, and tapping a file copies it into
 * currentFile and opens a preview. Back pops the stack, and finishes once the stack is empty.
 * Every listing goes through loadContent, which asks ExchangeManager for 50 entries at offset
 * pageIndex * 50 and then appends to or replaces the adapter's items. The scroll, refresh and
 * response handlers share pageIndex, loadedCount and totalCount to decide whether another page
 * exists, and after each page classification tags may be fetched and merged into the shown
 * entries.
 */
package com.zalsatec.exchangemodule.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalsatec.baseapi.request.GetExtraMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangeContent;
import com.zalsatec.baselibrary.model.exchange.ExchangeContent.ContentDTO;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.view.RefreshListViewBase;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ExchangeContentAdapter;
import com.zalsatec.exchangemodule.api.request.ExchangeContentRequest;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.zalsatec.exchangemodule.keys.ExchangeParamKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FerryListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by the PatchProxy.proxy guard at the top of each method of the activity; when that
     * guard reports isSupported, the method returns at once and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ExchangeContentAdapter adapter;
    private ListView contentList;
    /**
     * Total number of entries reported by the last successful response; compared with loadedCount
     * to decide whether scrolling to the end should fetch another page.
     */
    private int totalCount;
    /**
     * Number of entries received since the last fresh load; reset to 0 by loadContent(false) and
     * by pull-to-refresh, and raised by each non-empty page.
     */
    private int loadedCount;
    /**
     * Created anew in every successful response and then filled by fillCurrentFile when an item is
     * tapped, so it stays null until the first listing arrives; openPreview reads it.
     */
    private FileEntity currentFile;
    /**
     * Ids of the last tapped item, used to load that item's children when it is a folder.
     */
    private String currentNeid;
    private String currentNsid;
    private EmptyView emptyView;
    /**
     * Holds only the entries of the most recent page; the accumulated list lives in the adapter.
     */
    private List<ContentDTO> contents = new ArrayList<ContentDTO>();
    /**
     * Root of the snapshot, taken from the intent; loaded whenever pathStack is empty.
     */
    private String snapshotNsid;
    private String snapshotNeid;
    /**
     * Sent as the path type of each listing request, given to the adapter and to metadata parsing,
     * and compared with "ent" to block previews.
     */
    private String sendNamespace;
    private RefreshListView refreshList;
    private ListView listView;
    private ImageView closeButton;
    /**
     * Page number used for the request offset; every fresh load resets it to 0 before the request
     * is built.
     */
    private int pageIndex = 1;
    private ContextBase context;
    private String currentPath;
    /**
     * Folders opened below the snapshot root, with the deepest on top; the top decides what
     * refresh, load-more and back reload, and an empty stack means the root is shown.
     */
    private Stack<ContentDTO> pathStack = new Stack<>();
    private TextView directoryTitle;
    private TextView documentName;
    /**
     * Mode from the intent, given to the adapter; value 1 together with the "ent" namespace
     * forbids previews.
     */
    private int exchangeType;
    private PreferenceStore previewSettings = PreferenceStore.getInstance();
    /**
     * When 1, openPreview stops after its permission checks without opening anything.
     */
    private int previewType = 0;

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While any folder is open, back goes up one level instead of closing the screen.
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5634, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the close icon is handled, and it behaves like the back key, so inside a folder it
        // climbs one level rather than closing.
        if (v.getId() == R.id.close_preview) {
            navigateBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5625, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_list_comment);
        // initViews must run first because it reads the intent extras and finds the views that
        // bindListeners attaches to and that the root load updates.
        initViews();
        bindListeners();
        // Fresh load of the snapshot root, which starts paging at page 0.
        loadContent(false, snapshotNsid, "" + snapshotNeid);
    }

    // OnClick
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton.setOnClickListener(this);
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5646, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ContentDTO item = (ContentDTO) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                Boolean is_dir = item.getIs_dir();
                // The item is copied before the folder check, so currentNeid and currentNsid
                // already hold this entry's ids when the folder branch loads it; an item whose
                // is_dir is null is copied but neither opened nor previewed.
                fillCurrentFile(item);
                if (is_dir == null) {
                    return;
                }
                if (is_dir) {
                    // Pushing before loading makes the new folder the stack top, which later
                    // refresh and load-more requests use.
                    pushDirectory(item);
                    currentPath = AppUtil.getFileNameFromPath(item.getPath());
                    documentName.setVisibility(View.GONE);
                    loadContent(false, currentNsid, "" + currentNeid);
                } else {
                    // The list position is passed along so that the first row can be marked as the
                    // current version in the preview.
                    openPreview(item, position);
                }
            }
        });

        // RefreshListView
        contentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5647, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reacts only when scrolling stops with the last row visible, that is, at the
                // bottom of the loaded list; a load that is already running is left alone.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (refreshList.isLoading()) {
                        return;
                    }
                    refreshList.startLoadMore();
                    // Example: with totalCount 120 and loadedCount 50, more entries remain, so
                    // pageIndex goes from 0 to 1 and the request asks for offset 50; once
                    // loadedCount reaches 120, the footer is closed without a request.
                    if (totalCount > loadedCount) {
                        pageIndex++;
                        // The next page comes from the folder on top of the stack, or from the
                        // snapshot root when no folder is open, and the header is redrawn to
                        // match.
                        if (pathStack.size() != 0) {
                            String neid = pathStack.peek().getNeid();
                            Integer nsid = pathStack.peek().getNsid();
                            loadContent(true, "" + nsid, "" + neid);
                            updateTitle();
                            directoryTitle.setVisibility(View.VISIBLE);
                            documentName.setVisibility(View.GONE);
                        } else {
                            loadContent(true, snapshotNsid, "" + snapshotNeid);
                            directoryTitle.setText("");
                            documentName.setVisibility(View.VISIBLE);
                            documentName.setText(R.string.exchange_content_list);
                        }
                    } else {
                        // Nothing is left to fetch, so the load-more indicator started above is
                        // ended at once.
                        refreshList.completeLoadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        refreshList.setOnRefreshListener(new RefreshListViewBase.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5648, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Refresh starts the paging counters over and reloads the same location from its
                // first page; loadContent(false) resets them again itself.
                pageIndex = 1;
                loadedCount = 0;
                if (pathStack.size() != 0) {
                    String neid = pathStack.peek().getNeid();
                    Integer nsid = pathStack.peek().getNsid();
                    loadContent(false, "" + nsid, "" + neid);
                    updateTitle();
                    directoryTitle.setVisibility(View.VISIBLE);
                    documentName.setVisibility(View.GONE);
                } else {
                    loadContent(false, snapshotNsid, "" + snapshotNeid);
                    directoryTitle.setText("");
                    documentName.setVisibility(View.VISIBLE);
                    documentName.setText(R.string.exchange_content_list);
                }
            }
        });
    }

    /**
     * Shows the top folder's name, or, if it has none, the last segment of its path:
     * "/docs/reports" gives "reports", and a path with no slash gives an empty title. Every caller
     * invokes it only while pathStack is non-empty, since peek throws on an empty stack.
     */
    private void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(pathStack.peek().name)) {
            directoryTitle.setText(pathStack.peek().name);
        } else {
            int position = pathStack.peek().path.lastIndexOf("/");
            if (position < 0) {
                directoryTitle.setText("");
            } else {
                String fileName = pathStack.peek().path.substring(position + 1);
                directoryTitle.setText(fileName);
            }
        }
    }

    private boolean isPathStackEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5639, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (pathStack.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * With folders open, back reloads the parent; at the root it closes the activity.
     */
    private void navigateBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isPathStackEmpty()) {
            openParentFolder();
        } else {
            finish();
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context = ContextBase.getInstance();
        Intent intent = getIntent();
        // These extra keys must match what the launching code puts in the intent; a missing string
        // extra comes back null, and a missing int extra defaults to 0.
        snapshotNeid = intent.getStringExtra("snapshotNeid");
        snapshotNsid = intent.getStringExtra("mSnapshotNsid");
        sendNamespace = intent.getStringExtra("mSnapshotSendNamespace");
        previewType = intent.getIntExtra("preview_type", 0);
        exchangeType = intent.getIntExtra("exchange_type", 0);
        documentName = (TextView) findViewById(R.id.document_name);
        documentName.setText(R.string.exchange_content_list);

        refreshList = (RefreshListView) findViewById(R.id.exchange_list);
        closeButton = (ImageView) findViewById(R.id.close_preview);
        // 路径导航bar
        directoryTitle = (TextView) findViewById(R.id.current_title_left_directory);
        contentList = refreshList.getRefreshableView();

        // EmptyView
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        emptyView.setButtonEnable(false);

        emptyView.setText(getString(R.string.empty_folder));
        emptyView.setDrawable(R.drawable.icon_empty_no_comment);

        // A fully transparent ColorDrawable removes the pressed-row highlight.
        contentList.setSelector(new ColorDrawable(0));

        // The adapter gets its mode and scope from the intent, so rows render according to the
        // exchange type and namespace.
        adapter = new ExchangeContentAdapter(this);
        adapter.setMode(exchangeType);
        adapter.setScope(sendNamespace);
        refreshList.setAdapter(adapter);
        listView = refreshList.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // RefreshListView
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5652, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Starts the load-more indicator at the bottom of the list unless a load is
                // already running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (refreshList.isLoading()) {
                        return;
                    }
                    refreshList.startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * A null entry is ignored; otherwise it becomes the stack top, and the title shows the last
     * part of its path.
     */
    private void pushDirectory(ContentDTO dto) {
        if (!PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 5630, new Class[]{ContentDTO.class}, Void.TYPE).isSupported && dto != null) {
            pathStack.push(dto);
            String title = AppUtil.getFileNameFromPath(pathStack.peek().getPath());
            directoryTitle.setText(title);
        }
    }

    /**
     * Writes into the FileEntity created by the latest successful response, so a listing must have
     * arrived first. The ids are turned into strings with "" +, and the neid is parsed with
     * Long.valueOf. The accessMode copied from the item replaces the one the response set.
     */
    private void fillCurrentFile(ContentDTO item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5627, new Class[]{ContentDTO.class}, Void.TYPE).isSupported) {
            return;
        }
        currentNeid = item.getNeid();
        currentNsid = "" + item.getNsid();
        String pid = item.getPid();

        currentFile.name = AppUtil.getFileNameFromPath(item.getPath());
        currentFile.pathType = item.getPath_type();
        currentFile.is_bookmark = item.getIs_bookmark();
        currentFile.isDeleted = item.getDeleted();
        currentFile.path = item.getPath();
        currentFile.bytes = item.getBytes();
        currentFile.nsid = "" + item.getNsid();
        currentFile.neid = Long.valueOf(item.getNeid());
        currentFile.hash = item.getHash();
        currentFile.rev = item.getRev();
        currentFile.prefix_neid = item.getPrefix_neid();
        currentFile.from = "" + item.getFrom();
        currentFile.accessMode = item.accessMode;
    }

    /**
     * Callers reach this only with a non-empty stack. The top is popped, and then the new top, or
     * the root when none is left, is reloaded as a fresh first page with a matching header.
     */
    private void openParentFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pathStack.pop();
        if (!pathStack.isEmpty()) {
            ContentDTO peekEntity = pathStack.peek();
        }
        if (pathStack.size() != 0) {
            String neid = pathStack.peek().getNeid();
            Integer nsid = pathStack.peek().getNsid();
            loadContent(false, "" + nsid, "" + neid);
            updateTitle();
            directoryTitle.setVisibility(View.VISIBLE);
            documentName.setVisibility(View.GONE);
        } else {
            loadContent(false, snapshotNsid, "" + snapshotNeid);
            directoryTitle.setText("");
            documentName.setVisibility(View.VISIBLE);
            documentName.setText(R.string.exchange_content_list);
        }

    }

    /**
     * The checks run in a fixed order, and each failure shows a toast: first the user's preview
     * setting, then the exchange-type-1 "ent" case, then whether currentFile allows preview or
     * download. After these, previewType 1 returns without a message.
     */
    private void openPreview(ContentDTO item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5628, new Class[]{ContentDTO.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!previewSettings.isPreviewSupport(ContextBase.userId)) {
            context.showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
            return;
        }
        if (exchangeType == 1 && TextUtils.equals(sendNamespace, "ent")) {
            context.showToastShort(R.string.exchange_not_preview);
            return;
        }

        if (!currentFile.canPreview() && !currentFile.canDownload()) {
            context.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
            return;
        }
        if (previewType == 1) return;
        // Images go to the photo viewer through PreviewSessionHolder, with a one-item list at
        // index 0; other files go to the general preview together with their parent folder entity.
        boolean isImage = FileTypeUtils.isImageExtension(currentFile.path);

        if (isImage) {
            ArrayList<FileEntity> list = new ArrayList<FileEntity>();
            list.add(currentFile);
            PreviewSessionHolder.setPreviewState(list, 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("is_pastverion_preview", true);
            // Every preview is marked as a past-version preview, and row 0 is also flagged as the
            // current version.
            if (position == 0) {
                bundle.putSerializable("is_current_version", true);
            }
            bundle.putBoolean("box_intent_preview_hide_bar", true);
            Navigator.openPreviewPhoto(this, bundle);

        } else {
            // The parent entity is looked up by the parent path and the file's path type.
            String parentPath = getParentPath(currentFile.path);
            FileEntity parent = FileEntity.select(parentPath, currentFile.pathType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("box_intent_preview_parentFile", parent);
            bundle.putSerializable("box_intent_preview_file", currentFile);
            bundle.putBoolean("box_intent_preview_past_version", true);
            bundle.putBoolean("box_intent_preview_hide_bar", true);
            if (position == 0) {
                bundle.putBoolean("box_intent_preview_current_version", true);
            } else {
                bundle.putBoolean("box_intent_preview_current_version", false);
            }
            Navigator.openFileOrPreview(this, bundle);
        }

    }

    /**
     * Cuts the path at its last slash: "/a/b.txt" gives "/a", while "/b.txt" has its slash at
     * index 0 and so gives "/" instead of an empty string.
     */
    private String getParentPath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5629, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int index = path.lastIndexOf("/");
        if (index == 0) {
            return "/";
        }
        return path.substring(0, index);
    }

    /**
     * Entries are sorted newest first by modification time, deleted entries are left out, and 50
     * are fetched per request at offset pageIndex * 50, so page 0 starts at 0 and page 2 at 100.
     */
    private void loadContent(boolean append, String nsid, String neid) {
        if (PatchProxy.proxy(new Object[]{new Byte(append ? (byte) 1 : (byte) 0), nsid, neid}, this, changeQuickRedirect, false, 5631, new Class[]{boolean.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // a fresh load starts again from the first page
        if (append == false) {
            pageIndex = 0;
            loadedCount = 0;
        }

        ExchangeContentRequest request = new ExchangeContentRequest();
        request.addParam(ExchangeParamKeys.neidKey, neid);
        request.addParam(ExchangeParamKeys.nsidKey, nsid);
        request.addParam(ExchangeParamKeys.pathTypeKey, sendNamespace);
        request.addParam(ExchangeParamKeys.sortKey, "desc");
        request.addParam(ExchangeParamKeys.includeDeletedKey, false);
        request.addParam(ExchangeParamKeys.orderbyKey, "mtime");
        request.addParam(ExchangeParamKeys.offsetKey, pageIndex * 50);
        request.addParam(ExchangeParamKeys.limitKey, 50);

        // append is copied into a final local so the callback can tell an appended page from a
        // fresh one.
        final boolean isMore = append;
        ExchangeManager.getInstance().getContent(request, new ExchangeManager.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5649, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both the refresh and the load-more indicators are ended, whichever kind of load
                // this was.
                refreshList.completeRefresh();
                refreshList.completeLoadMore();
                ExchangeContent content = JSON.parseObject(obj.toString(), ExchangeContent.class);
                // A new FileEntity replaces currentFile on every response and takes the listing's
                // access mode when one is present; the next tapped item fills in the rest.
                currentFile = new FileEntity();
                if (content != null) {
                    contents = content.getContent();
                    int length = content.getContentSize();

                    totalCount = content.getTotalSize();
                    if (content.getPath() != null) {
                        String path = content.getPath();
                    }
                    if (content.getAccess_mode() != null) {
                        currentFile.accessMode = Integer.valueOf(content.getAccess_mode());
                    }

                    // A non-empty page adds to loadedCount and is either appended or replaces the
                    // list; a page with no entries clears the list and shows the empty view.
                    if (length > 0) {
                        emptyView.setVisibility(View.GONE);
                        loadedCount += length;
                        if (isMore) {
                            adapter.addItems(contents);
                        } else {
                            adapter.replaceItems(contents);
                        }
                    } else {
                        adapter.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Tags are fetched only for the entries of this page.
                    loadExtraMetadata(contents);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5650, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                refreshList.completeRefresh();
                refreshList.completeLoadMore();
                // A failed further page is asked for again on the next scroll to the end.
                if (isMore) {
                    pageIndex--;
                }
                ContextBase.getInstance().showToastShort(errMsg);
            }
        });
    }

    private void loadExtraMetadata(List<ContentDTO> contents) {
        if (PatchProxy.proxy(new Object[]{contents}, this, changeQuickRedirect, false, 5632, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only when the secret feature is on and the page has at least one non-folder entry;
        // folders are left out of the request.
        if (!PreferenceStore.getInstance().isSecretEnable()) {
            return;
        }
        if (contents == null || contents.isEmpty()) {
            return;
        }
        final List<ExchangeContent.ContentDTO> files = new ArrayList<>();
        for (ExchangeContent.ContentDTO entity : contents) {
            if (entity != null && !entity.isDir) {
                files.add(entity);
            }
        }
        if (files.isEmpty()) {
            return;
        }
        // Each file appears in the request twice: its neid as a number in neids, and a {neid,
        // nsid} object in the JSON array that is sent as text.
        JSONArray nsid_neids = new JSONArray();
        ArrayList<Long> neids = new ArrayList<>();
        for (ExchangeContent.ContentDTO file : files) {
            neids.add(Long.parseLong(file.getNeid()));
            try {
                JSONObject object = new JSONObject();
                object.put("neid", file.getNeid());
                object.put("nsid", file.getNsid());
                nsid_neids.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final GetExtraMetadataRequest metadataRequest = new GetExtraMetadataRequest();
        metadataRequest.setParams(neids, nsid_neids.toString());
        RequestManager.requestObject(metadataRequest, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5651, new Class[]{Integer.TYPE, com.alibaba.fastjson.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a 200 status is parsed; any other status leaves the rows as they are.
                if (statusCode == 200) {
                    List<FileEntity> list = metadataRequest.parseResponse(response, sendNamespace);
                    if (list != null && list.size() > 0) {
                        for (FileEntity fileEntity : list) {
                            for (ExchangeContent.ContentDTO file : files) {
                                // Each returned entity is matched to the page's files by numeric
                                // neid, and its classificationTag is copied onto every match; the
                                // list is then redrawn once.
                                if (fileEntity.neid == Long.parseLong(file.getNeid())) {
                                    file.classificationTag = fileEntity.classificationTag;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
