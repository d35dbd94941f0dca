/*
 * Shows a paged grid of images for one recent-access entry and lets the user either browse them or
 * select some and act on the selection. onCreate reads the entry id and access time from the
 * intent and builds the views. initViews creates the adapter and starts the first request; later
 * pages come from the refresh layout's load-more callback, and each one asks the server for 30
 * items starting at the adapter's current count. The activity has two modes: in mode 1 a tap opens
 * a preview over the whole loaded list, and in mode 2 taps toggle checks. In mode 2,
 * refreshSelectionState and updateSingleSelectionButtons keep the toolbar, the select-all toggle
 * and currentFile in step with the checked items. Download, bookmark, delete and share go through
 * a FileOperationHelperBase, whose delete callback removes the deleted items from the adapter.
 */
package com.zalsatec.controller.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.AppContext;
import com.zalsatec.baseapi.request.RecentImageListRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.RecentFile;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.baseview.adapter.MediaAdapter;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.taobao.accs.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the click listener for every header and toolbar button and as the refresh layout's
 * delegate, so all button handling runs through onClick and all paging runs through the load-more
 * callback.
 */
public class RecentImageAcivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Each PatchProxy.proxy call in this class receives this field. When a patch installed through
     * it reports isSupported, the patched result is used and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the "recent_id" intent extra and is -1 when the extra is absent. It is sent as
     * the "id" parameter of every page request.
     */
    private long recentId;
    private TextView title;
    private BGARefreshLayout refreshLayout;
    private GridView gridView;
    private MediaAdapter adapter;
    /**
     * Reset by initPage and incremented after each successful response. The request offset is
     * taken from the adapter's item count, not from this counter.
     */
    private int page = 0;
    private LinearLayout bottomBar;
    private RelativeLayout selectionBar;

    private ImageView backButton;
    private TextView selectAllButton, cancelSelectAllButton, selectButton, cancelButton;

    private ImageView downloadButton;
    private ImageView openButton;
    private ImageView bookmarkButton;
    private ImageView deleteButton;
    private ImageView shareButton;
    private String accessTime;
    /**
     * Starts true so the first load-more gesture is allowed. After every 200 response it is
     * replaced by the server's "has_more" flag.
     */
    private boolean hasMore = true;
    /**
     * Set only by updateSingleSelectionButtons: it is rebuilt from the checked item's tag when
     * exactly one item is checked and is null otherwise. The open, bookmark, delete and share
     * actions use it.
     */
    private FileEntity currentFile;
    /**
     * Created in onCreate after initViews, so it is not available while the first page request is
     * being sent.
     */
    private FileOperationHelperBase fileHelper;


    /**
     * Called from onCreate before any request so that the page count starts from zero.
     */
    public void initPage() {
        page = 0;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns hasMore so the layout shows its loading state only when a request was actually
        // sent. The response callback in loadNextPage closes that state with endLoadingMore.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4516, new Class[]{BGARefreshLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (hasMore) {
            loadNextPage();
        }
        return hasMore;
    }

    /**
     * Left empty because initViews disables pull-down refresh; only load-more reaches this
     * delegate.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4515, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // All view ids here are registered in initViews. The header buttons switch modes or close
        // the activity, and the bottom-bar buttons act on the checked items or on currentFile.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            // Returning to browse mode also clears every check, in setMode.
            case R.id.cancel:
                setMode(1);
                break;
            case R.id.select:
                setMode(2);
                break;
            // The redraw shows the new check marks, and refreshSelectionState recomputes which
            // toolbar buttons are enabled and which select-all button is visible.
            case R.id.select_all:
                adapter.setAllChecked(true);
                adapter.notifyDataSetChanged();
                refreshSelectionState();
                break;
            case R.id.cancel_select_all:
                adapter.setAllChecked(false);
                adapter.notifyDataSetChanged();
                refreshSelectionState();
                break;
            case R.id.download:
                // Each checked item's tag is the Favorite set in parseMediaFile, so the cast
                // recovers the model object that the helper needs.
                List<com.zalsatec.baselibrary.model.Favorite> favorites = new ArrayList<>(adapter.getCheckedCount());
                for (PreviewFileInfo media : adapter.getCheckedItems()) {
                    favorites.add((com.zalsatec.baselibrary.model.Favorite) ((com.zalsatec.baseview.adapter.MediaAdapter.MediaFile) media).getTag());
                }
                fileHelper.downloadFavorites(favorites);
                break;
            case R.id.open:
                Navigator.openCommentActivity(this, currentFile);
                break;
            case R.id.collect:
                // Toggles the bookmark: a bookmarked file is removed from the collection, and any
                // other file is added.
                if (currentFile.is_bookmark) {
                    final List<FileEntity> list = new ArrayList<>();
                    list.add(currentFile);
                    fileHelper.cancelCollectionFromFileEneity(list, new FileOperationHelperBase.CancelCollectionCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onSucceeded() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4531, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // The checked item's tag is updated as well, because
                            // updateSingleSelectionButtons rebuilds currentFile from that tag
                            // rather than reusing the fields set here.
                            currentFile.is_bookmark = false;
                            currentFile.bookmarkId = 0;
                            ((RecentFile) adapter.getCheckedItems().get(0).getTag()).online_id = 0;
                            updateSingleSelectionButtons();
                        }
                    });
                } else {
                    fileHelper.onlineCollectionFile(currentFile, new FileOperationHelperBase.CollectionSubmitCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onCollected(FileEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4532, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            //补充最近文件online_id信息,以便切换"是否已收藏"
                            ((RecentFile) adapter.getCheckedItems().get(0).getTag()).online_id = entity.bookmarkId;
                            updateSingleSelectionButtons();
                        }
                    });
                }
                break;
            // The result arrives through onFileDeleted in the callback passed to fileHelper in
            // onCreate.
            case R.id.device:
                fileHelper.deleteFile(currentFile);
                break;
            case R.id.share:
                // The share helper is built fresh for each click, and the click is logged under
                // "recent_share".
                ShareLinkHelper helper = new ShareLinkHelper(this);
                helper.sharelink(currentFile);
                StatLogger.sendLogforOnclickCommon("recent_share");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here. initViews must run before setMode, because setMode reads the
        // adapter and the buttons that initViews creates.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4514, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initPage();
        setContentView(R.layout.activity_recent_image);
        // The default of -1 is passed unchanged to the server when the extra is missing.
        recentId = this.getIntent().getLongExtra("recent_id", -1);
        accessTime = this.getIntent().getStringExtra("access_time");
        initViews();
        // A null or empty access time leaves the title untouched. A value of 10 or more characters
        // is cut to its first 10; for example, a 19-character value shows characters 0 to 9. A
        // shorter value is shown whole.
        if (!TextUtils.isEmpty(accessTime)) {
            if (accessTime.length() >= 10) {
                String date = accessTime.substring(0, 10);
                title.setText(date);
            } else {
                title.setText(accessTime);
            }
        }
        setMode(1);
        // Of the callbacks below, only deletion changes this screen; the copy, move and folder
        // events are accepted and ignored.
        fileHelper = new FileOperationHelperBase(this, new FileOperationCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onCopyFilesFinished() {

            }

            @Override
            public void onMoveFilesFinished() {

            }

            @Override
            public void onCreateFolderSucceeded(FileEntity targetFolder) {

            }

            @Override
            public void onFileDeleted(List<FileEntity> deletedEntities) {
                if (PatchProxy.proxy(new Object[]{deletedEntities}, this, changeQuickRedirect, false, 4530, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Drops the deleted entities from the grid. The redraw is needed because
                // removeEntities alone does not refresh the GridView.
                adapter.removeEntities(deletedEntities);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCopyFilesSucceeded() {

            }

            @Override
            public void onMoveFilesSucceeded(List<FileEntity> movedEntities) {

            }

            @Override
            public void onOfflineFileDeleted(FileEntity entity) {

            }
        });
    }

    /**
     * Binds views and listeners, then creates the adapter. The adapter must exist before
     * loadNextPage, which reads adapter.getCount() as the offset: 0 for this first request.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        title = (TextView) findViewById(R.id.title);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        selectionBar = (RelativeLayout) findViewById(R.id.top_layout_selection);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        selectAllButton = (TextView) findViewById(R.id.select_all);
        selectAllButton.setOnClickListener(this);
        cancelSelectAllButton = (TextView) findViewById(R.id.cancel_select_all);
        cancelSelectAllButton.setOnClickListener(this);
        selectButton = (TextView) findViewById(R.id.select);
        selectButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        downloadButton = (ImageView) findViewById(R.id.download);
        downloadButton.setOnClickListener(this);
        openButton = (ImageView) findViewById(R.id.open);
        openButton.setOnClickListener(this);
        bookmarkButton = (ImageView) findViewById(R.id.collect);
        bookmarkButton.setOnClickListener(this);
        deleteButton = (ImageView) findViewById(R.id.device);
        deleteButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        // The holder's second argument enables loading more. Every pull-down hook is empty and the
        // header view is null, because pull-down refresh is turned off just below.
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGARefreshViewHolder(RecentImageAcivity.this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void changeToIdle() {

            }

            @Override
            public void changeToPullDown() {

            }

            @Override
            public View getRefreshHeaderView() {
                return null;
            }

            @Override
            public void handleScale(float fraction, int status) {

            }

            @Override
            public void changeToReleaseRefresh() {

            }

            @Override
            public void changeToRefreshing() {

            }
        };
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Leaves load-more as the only gesture that triggers a request.
        refreshLayout.setPullDownRefreshEnable(false);

        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 4533, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                MediaAdapter.MediaFile media = (MediaAdapter.MediaFile) adapter.getItem(i);
                // In browse mode an item opens a preview only if it is not flagged deleted and its
                // access mode is not 1024. Each of those two cases shows its own toast instead.
                if (mode == 1) {
                    if (!media.isDelete() && media.getAccessMode() != 1024) {
                        // Converts every loaded item, in adapter order, so that index i of the
                        // list is the tapped entity. The preview then receives the whole list.
                        ArrayList<FileEntity> list = new ArrayList<>(adapter.getCount());
                        for (int j = 0; j < adapter.getCount(); ++j) {
                            list.add(FileEntityHelper.fromFavorite(((com.zalsatec.baselibrary.model.RecentFile) adapter.getFileInfo(j).getTag())));
                        }
                        FileEntity entity = list.get(i);
                        PreviewSessionHolder.openPreviewWithList(RecentImageAcivity.this, entity, list);
                    } else if (media.isDelete()) {
                        AppContext.getInstance().showToastShort(R.string.start_image_load_failed);
                    } else if (media.getAccessMode() == 1024) {
                        AppContext.getInstance().showToastShort(R.string.start_image_deleted);
                    }
                } else {
                    // In select mode a tap flips the item's check. The toolbar and select-all
                    // state are recomputed first, and then updateSingleSelectionButtons sets
                    // currentFile and overrides the open and bookmark buttons for a single
                    // selection.
                    media.isChecked = !media.isChecked;
                    adapter.notifyDataSetChanged();
                    refreshSelectionState();
                    updateSingleSelectionButtons();
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 4534, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A long press in browse mode checks the pressed item and enters select mode.
                // Returning true consumes the press, so no ordinary click follows it.
                if (mode == 1) {
                    MediaAdapter.MediaFile media = (MediaAdapter.MediaFile) adapter.getItem(i);
                    media.isChecked = true;
                    setMode(2);
                    adapter.notifyDataSetChanged();
                    refreshSelectionState();
                    updateSingleSelectionButtons();
                    return true;
                }
                // In select mode long presses are not consumed and do nothing more.
                return false;
            }
        });
        adapter = new MediaAdapter(RecentImageAcivity.this, new MediaAdapter.ImageLoader() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void loadImage(PreviewFileInfo media, ImageView view) {
                if (PatchProxy.proxy(new Object[]{media, view}, this, changeQuickRedirect, false, 4535, new Class[]{PreviewFileInfo.class, ImageView.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The tag set in parseMediaFile is converted to a FileEntity so the image loader
                // can fetch the thumbnail.
                com.zalsatec.baselibrary.model.Favorite recentFile = ((com.zalsatec.baselibrary.model.Favorite) media.getTag());
                ImageLoader.loadEntityImage(RecentImageAcivity.this, FileEntityHelper.fromFavorite(recentFile), 0, view, null);
            }
        });
        // Starts non-selectable to match the browse mode that onCreate sets right after.
        adapter.setSelectable(false);
        gridView.setAdapter(adapter);
        loadNextPage();
        // Toggles through the adapter's own check control. This has an effect only in select mode
        // and runs the same refresh chain as a tap.
        adapter.setItemCheckListener(new MediaAdapter.OnItemCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void checkItem(int position, PreviewFileInfo fileInfo) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), fileInfo}, this, changeQuickRedirect, false, 4536, new Class[]{Integer.TYPE, PreviewFileInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mode == 2) {
                    adapter.getFileInfo(position).isChecked = !adapter.getFileInfo(position).isChecked;
                    adapter.notifyDataSetChanged();
                    refreshSelectionState();
                    updateSingleSelectionButtons();
                }
            }
        });
    }

    /**
     * Requests the next page using the number of loaded items as the offset and a limit of 30. For
     * example, after two full pages the offset is 60. Results are appended, never replaced.
     */
    private void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new RecentImageListRequest();
        request.addParam("id", recentId).addParam("offset", adapter.getCount()).addParam("limit", 30);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 4537, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-200 status leaves both the list and hasMore unchanged, but the loading
                // state is still ended below so the layout can try again.
                if (statusCode == 200) {
                    hasMore = response.optBoolean("has_more");
                    JSONArray data = response.optJSONArray("content");
                    // Each entry of the "content" array becomes one grid item through
                    // parseMediaFile, and the items keep the server's order.
                    List<MediaAdapter.MediaFile> favorites = new ArrayList<>(data.length());
                    for (int i = 0; i < data.length(); ++i) {
                        org.json.JSONObject jsonObject = data.optJSONObject(i);
                        MediaAdapter.MediaFile favorite = parseMediaFile(jsonObject);
                        favorites.add(favorite);
                    }
                    ++page;
                    adapter.addAll((Collection) favorites);
                    adapter.notifyDataSetChanged();
                }
                // Runs for every response so the load-more indicator never stays open.
                refreshLayout.endLoadingMore();
            }
        });
    }

    /**
     * Acts only when exactly one item is checked. It rebuilds currentFile from that item's tag,
     * shows the checked-on or checked-off bookmark icon, enables open only for the "ent" path
     * type, and disables bookmarking for group paths.
     */
    private void updateSingleSelectionButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter.getCheckedCount() == 1) {
            Favorite favorite = ((com.zalsatec.baselibrary.model.Favorite) adapter.getCheckedItems().get(0).getTag());
            currentFile = FileEntityHelper.fromFavorite(favorite);
            if (currentFile.is_bookmark) {
                Drawable drawable = getResources().getDrawable(R.drawable.start_ic_check_on);
                bookmarkButton.setBackground(drawable);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.start_ic_check_off);
                bookmarkButton.setBackground(drawable);
            }
            if ("ent".equals(currentFile.pathType)) {
                openButton.setEnabled(true);
            } else {
                openButton.setEnabled(false);
            }
            if (currentFile != null && currentFile.pathType != null && currentFile.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                bookmarkButton.setEnabled(false);
            } else {
                bookmarkButton.setEnabled(true);
            }
        } else {
            // With zero or several checked items there is no single target, so the single-item
            // actions have nothing to use.
            currentFile = null;
        }
    }

    /**
     * Enables buttons by selection size. With 0 checked, all are off. With 1 checked, all but
     * delete are on, and bookmarking is also off for a group-path currentFile. With 2 or more
     * checked, only download is on.
     */
    private void updateToolbarState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int checkedCount = adapter.getCheckedCount();
        if (checkedCount == 0) {
            downloadButton.setEnabled(false);
            openButton.setEnabled(false);
            bookmarkButton.setEnabled(false);
            deleteButton.setEnabled(false);
            shareButton.setEnabled(false);
        } else if (checkedCount == 1) {
            downloadButton.setEnabled(true);
            openButton.setEnabled(true);
            if (currentFile != null && currentFile.pathType != null && currentFile.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                bookmarkButton.setEnabled(false);
            } else {
                bookmarkButton.setEnabled(true);
            }
            deleteButton.setEnabled(false);
            shareButton.setEnabled(true);
        } else {
            downloadButton.setEnabled(true);
            openButton.setEnabled(false);
            bookmarkButton.setEnabled(false);
            deleteButton.setEnabled(false);
            shareButton.setEnabled(false);
        }
    }

    /**
     * Shows "cancel select all" when every loaded item is checked and "select all" otherwise. With
     * no items loaded, 0 equals 0, so the cancel button shows.
     */
    private void updateSelectAllState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter.getCheckedCount() == adapter.getCount()) {
            selectAllButton.setVisibility(View.GONE);
            cancelSelectAllButton.setVisibility(View.VISIBLE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            cancelSelectAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * Callers that change checks run this first and then updateSingleSelectionButtons, so the
     * single-item rules take effect last.
     */
    private void refreshSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateToolbarState();
        updateSelectAllState();
    }

    // 1: browsing, 2: selecting items
    private int mode = 1;

    /**
     * Leaving select mode unchecks every checked item and hides the selection bar and bottom bar.
     * Entering it shows them and recomputes the toolbar. In both cases the adapter's selectability
     * follows the new mode and the grid is redrawn.
     */
    private void setMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 4519, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mode = mode;
        if (mode == 1) {
            // Clears the check flags on the adapter's items so that the next entry into select
            // mode starts with none checked.
            Iterator<PreviewFileInfo> iterator = adapter.getCheckedItems().iterator();
            while (iterator.hasNext()) {
                PreviewFileInfo item = iterator.next();
                item.isChecked = false;
            }
            backButton.setVisibility(View.VISIBLE);
            selectionBar.setVisibility(View.GONE);
            selectButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            selectionBar.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);

            refreshSelectionState();
        }

        adapter.setSelectable(this.mode == 2);
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses one server entry into a RecentFile and wraps its path in a MediaFile. The RecentFile
     * is kept as the tag because download, thumbnail loading and updateSingleSelectionButtons all
     * cast the tag back to Favorite. The deleted flag and access mode are copied so the tap
     * handler can choose a preview or a toast.
     */
    private MediaAdapter.MediaFile parseMediaFile(org.json.JSONObject object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 4524, new Class[]{org.json.JSONObject.class}, MediaAdapter.MediaFile.class);
        if (result.isSupported) {
            return (MediaAdapter.MediaFile) result.result;
        }
        Favorite recentFile = com.zalsatec.baselibrary.model.RecentFile.fromJson(object, this);
        MediaAdapter.MediaFile mediaFile = new MediaAdapter.MediaFile(recentFile.path, 1);
        mediaFile.setTag(recentFile);
        mediaFile.setDelete(recentFile.isDelete);
        mediaFile.setAccessMode(recentFile.accessMode);
        return mediaFile;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In select mode the back key only leaves selection and keeps the activity open; in browse
        // mode it closes the activity as usual.
        if (mode == 2) {
            setMode(1);
        } else {
            super.onBackPressed();
        }
    }
}
