/*
 * Shows the device's image files in a four-column grid grouped under date headers, lets the user
 * check them by tap, header or long-press drag, and hands the checked set to the upload path bar.
 * A MediaCursorLoader queries MediaStore, and onLoadFinished starts a MediaLoadTask that turns
 * existing image rows into GridItems in gridItems. After sorting, buildGridItems flattens
 * gridItems into header and item DataItems, fills timeGroups and headerMap, and the GalleryAdapter
 * draws them. Every selection path sets GridItem check flags, recomputes the affected header's
 * enabled flag, then calls updateSelectionState to refresh the count label and the upload button.
 * A side seek bar maps rows of four to scroll positions and hides itself 1.5 seconds after its
 * last use.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.UploadedFileInfo;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baseview.adapter.MediaAdapter;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.model.GridItem;
import com.zalsatec.uploadmodule.model.UploadConfig;
import com.zalsatec.uploadmodule.sort.LastModifiedComparator;
import com.zalsatec.uploadmodule.view.AsirSeekBar;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.zalsatec.uploadmodule.view.adapter.checkable.CheckableViewHolder;
import com.zalsatec.uploadmodule.view.adapter.stickygridheaders.PreviewFileAdapter;
import com.zalsatec.uploadmodule.view.adapter.swipe.SwipeAdapter;
import com.zalsatec.uploadmodule.view.dragselectrecyclerview.DragSelectionProcessor;
import com.zalsatec.uploadmodule.view.dragselectrecyclerview.DragSelectionTouchListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import ws.dyt.adapter.holder.ItemViewHolder;
import ws.dyt.adapter.section.DataItem;
import ws.dyt.adapter.section.base.HeaderFooterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Display all images
 */
public class MediaFileUploadActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; a method returns at once, or returns the
     * proxy's result, whenever that call reports isSupported, so the body below the check runs
     * only when it does not.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelView;
    private ImageButton backButton;
    private GridLayoutManager layoutManager;
    private ImageView backImageView;
    private TextView titleView;
    private RecyclerView recyclerView;

    public static int IMAGE_SIZE = 300;

    /**
     * Intent extra keys read in onCreate; TYPE_TO_SELECT carries a bitmask built from the
     * SELECT_TYPE_* flags below.
     */
    public static String TYPE_OF_CHOICE = "type_of_choice";
    public static String TYPE_TO_SELECT = "type_to_select";

    /**
     * Bit flags that may be ORed together; onCreate defaults to IMAGE | VIDEO, which is 0x3, and
     * onCreateLoader tests each bit separately.
     */
    public static int SELECT_TYPE_IMAGE = 0x1;
    public static int SELECT_TYPE_VIDEO = 0x2;

    /**
     * Held so onLoadFinished and onDestroy can cancel a scan that is still running before another
     * one starts or the activity goes away.
     */
    private AsyncTask loadTask;
    private int selectType;
    private String remoteUrl;
    private FileEntity destFile;

    private DragSelectionProcessor dragSelectionProcessor;
    private DragSelectionTouchListener dragSelectListener;
    private DragSelectionProcessor.Mode selectionMode = DragSelectionProcessor.Mode.FirstItemDependent;

    /**
     * Flat list of the images shown, in sorted order; MediaLoadTask refills it, onActivityResult
     * replaces it with ContextBase.mImageList, and buildGridItems, the click handlers and the seek
     * bar arithmetic all read it.
     */
    private List<GridItem> gridItems = new ArrayList<>();
    /**
     * The last list returned by buildGridItems, headers included; the seek bar uses its size to
     * reach the final adapter position.
     */
    private List<DataItem> adapterItems;
    /**
     * Header config per time string, rebuilt by buildGridItems; looked up by GridItem.getTime()
     * whenever an item's check changes so that header's enabled flag can be recomputed.
     */
    private Map<String, UploadConfig> headerMap = new HashMap<>();
    /**
     * Images per time string, rebuilt by buildGridItems; header clicks use it to check or uncheck
     * a whole group, and item changes scan it to see whether the group is fully checked.
     */
    private Map<String, List<GridItem>> timeGroups = new HashMap<>();
    private int approveTask;
    private int fileListSize;
    private PreviewFileAdapter fileAdapter;
    private GalleryAdapter adapter;

    private TextView selectNumView;
    private CheckSwitchButton noUploadSwitch;
    private Dialog loadingDialog;

    private boolean showUploadPathBar;
    private ChoseUploadPathBar uploadPathBar;
    /**
     * True while the user drags the list itself; onProgressChanged then skips scrolling, so
     * progress set by the scroll listener does not scroll the list back.
     */
    private boolean isDragging = false;
    private int lastVisiblePosition;
    private AsirSeekBar seekBar;
    /**
     * True between ACTION_DOWN and ACTION_UP on the seek bar; the scroll listener ignores state
     * changes meanwhile so it does not overwrite the progress the user is dragging.
     */
    private boolean seekBarTouched = false;

    /**
     * Shared Glide options applied to every thumbnail load in bindGridItem.
     */
    RequestOptions glideOptions = new RequestOptions();

    private Handler handler = new Handler();
    /**
     * Hides the seek bar; seekBarDismiss posts it with a 1500 ms delay.
     */
    private Runnable hideSeekBarTask = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8297, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            seekBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8277, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_module_layout_media_upload);
        // With no extra the mask is 0x3, so onCreateLoader queries both images and videos.
        selectType = getIntent().getIntExtra(TYPE_TO_SELECT, SELECT_TYPE_IMAGE | SELECT_TYPE_VIDEO);
        getIntent().getIntExtra(TYPE_OF_CHOICE, MediaAdapter.MODE_DEFAULT);
        // 是否显示底部按钮栏
        showUploadPathBar = getIntent().getBooleanExtra("box_intent_approve_chose_upload_path_bar", true);
        // An empty or missing remote_url falls back to "/".
        remoteUrl = getIntent().getStringExtra("remote_url");
        if (TextUtils.isEmpty(remoteUrl)) remoteUrl = "/";
        destFile = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        // The approve task value and current file count are passed unchanged to the upload path
        // bar and to any activity started from here.
        approveTask = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        fileListSize = getIntent().getIntExtra("currentFileListSize", 0);
        initViews();
        // The dialog has to exist before showProgress runs, because showProgress does nothing
        // while loadingDialog is null.
        createLoadingDialog();
        showProgress();
        // Starts the MediaStore query; its cursor arrives in onLoadFinished, which starts the scan
        // that later calls dismissProgress. reload and onDestroy use the same loader id.
        getLoaderManager().initLoader(0x1fff, null, this);
        titleView.setText(R.string.text_all_pic);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops a running scan so it does not touch views or gridItems after destruction.
        if (loadTask != null) loadTask.cancel(true);
        // Destroying the loader resets it, which runs MediaCursorLoader.onReset and unregisters
        // its content observer.
        getLoaderManager().destroyLoader(0x1fff);
        // Drops the static list shared with the preview screen, which the item click handler puts
        // there.
        ContextBase.mImageList = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8286, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.cancel) {
            finish();
        } else if (viewId == R.id.back) {
            // Back goes to MediaAlbumActivity with the same destination folder, approve task and
            // file count, and closes this screen instead of returning to it.
            Intent approvealbum = new Intent(this, MediaAlbumActivity.class);
            approvealbum.putExtra("box_intent_fileentity", destFile);
            approvealbum.putExtra("box_intent_approve_task_approve", approveTask);
            approvealbum.putExtra("currentFileListSize", fileListSize);
            startActivity(approvealbum);
            finish();
        }
    }

    /**
     * Initializes the child views of the activity and their listeners.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setVisibility(View.VISIBLE);

        noUploadSwitch = findViewById(R.id.wb_no_upload);
        selectNumView = (TextView) findViewById(R.id.tv_select_num);
        // The label starts at zero selected; updateSelectionState rewrites it after each selection
        // change.
        selectNumView.setText(String.format(getString(R.string.text_select_pic_num), 0));
        titleView = (TextView) findViewById(R.id.activity_title);
        backButton = (ImageButton) findViewById(R.id.back);
        backImageView = (ImageView) findViewById(R.id.back);
        //底部按钮
        uploadPathBar = (ChoseUploadPathBar) findViewById(R.id.chose_upload_path_bar);
        uploadPathBar.setIsPicUpload(true);
        uploadPathBar.setDestFile(destFile);
        // The upload button stays disabled until updateSelectionState finds at least one checked
        // image and the destination accepts uploads.
        uploadPathBar.setButtonEnable(false);
        uploadPathBar.setApproveState(fileListSize, approveTask);
        uploadPathBar.setUploadPathEnable(showUploadPathBar);
        cancelView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_all_pic_list);

        // Four columns; the seek bar arithmetic divides and multiplies by 4 to convert between
        // rows and item counts.
        layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GalleryAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 8298, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Header rows hold an UploadConfig instead of a GridItem, so only image rows open
                // the preview.
                DataItem item = (DataItem) adapter.getItem(position);
                Object object = item.data;
                if (object instanceof GridItem) {
                    GridItem gridItem = (GridItem) object;
                    // The preview gets the index in gridItems, not the adapter position, because
                    // adapter positions include header rows.
                    int index = gridItems.indexOf(gridItem);
                    Intent intent = new Intent(MediaFileUploadActivity.this, PreviewPhotoUploadActivity.class);
                    // The list goes to the preview through a static field rather than the intent;
                    // onActivityResult reads it back from the same field.
                    ContextBase.mImageList = gridItems;
                    intent.putExtra("box_intent_current_index", index);
                    intent.putExtra("box_intent_dest_floder", destFile);
                    intent.putExtra("box_intent_approve_task_approve", approveTask);
                    intent.putExtra("currentFileListSize", fileListSize);
                    startActivityForResult(intent, 0);
                }
            }
        });

        adapter.setOnItemLongClickListener(new HeaderFooterAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 8299, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing clickedPosition keeps the pop animation from playing on a row during a
                // drag selection.
                clickedPosition = -1;
                dragSelectListener.startDragSelection(position);
            }
        });

        // Translates drag ranges from DragSelectionTouchListener into GridItem check flags; all
        // positions it gets are adapter positions, headers included.
        dragSelectionProcessor = new DragSelectionProcessor(new DragSelectionProcessor.SelectionCallback() {
            @Override
            public boolean isSelected(int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8301, new Class[]{Integer.TYPE}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Header positions report unselected, since only GridItems carry a check flag.
                Object object = ((DataItem) adapter.getItem(position)).data;
                if (object instanceof GridItem) {
                    return ((GridItem) object).isChecked();
                }
                return false;
            }

            @Override
            public HashSet<Integer> getSelection() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8300, new Class[0], HashSet.class);
                if (proxy.isSupported) {
                    return (HashSet) proxy.result;
                }
                // The same HashSet is cleared and refilled on each call, so a returned set changes
                // on the next call.
                selected.clear();
                List<DataItem> items = adapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    DataItem item = items.get(i);
                    if (item.data instanceof GridItem) {
                        if (((GridItem) item.data).isChecked()) {
                            selected.add(i);
                        }
                    }
                }
                return selected;
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected, boolean originalSelection) {
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(originalSelection ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8302, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The range is inclusive of both ends; headers inside it are skipped.
                for (int i = start; i <= end; i++) {
                    Object object = ((DataItem) adapter.getItem(i)).data;
                    if (!(object instanceof GridItem)) {
                        continue;
                    }
                    GridItem item = (GridItem) object;
                    if (isSelected) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                    // After each change the item's whole date group is scanned: the header turns
                    // enabled only when every image in the group is checked, and turns disabled as
                    // soon as one is not.
                    boolean allChecked = true;
                    List<GridItem> group = timeGroups.get(item.getTime());
                    for (GridItem g : group) {
                        if (!g.isChecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                    UploadConfig config = headerMap.get(item.getTime());
                    config.enabled = allChecked;
                }
                // A full refresh is used because a changed header row may lie outside start..end.
                adapter.notifyDataSetChanged();
                updateSelectionState();
            }
        });
        // The processor's mode is set before it is attached as the listener's select callback.
        dragSelectionProcessor.withMode(selectionMode);
        dragSelectListener = new DragSelectionTouchListener();
        dragSelectListener.withSelectListener(dragSelectionProcessor);
        dragSelectionProcessor.withMode(selectionMode);
        recyclerView.addOnItemTouchListener(dragSelectListener);

        // Keeps the seek bar in step with finger scrolling: progress is rows counted up from the
        // bottom, so 0 is the last row and gridItems.size() / 4 is the top.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 8304, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (seekBarTouched) {
                    return;
                }
                // At rest, a fully visible first row means the list is at the top, so progress
                // goes to the maximum; otherwise it is the total rows minus the last visible row,
                // for example 100 images and last visible position 40 give 25 - 10 = 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    seekBar.setVisibility(View.VISIBLE);
                    seekBarDismiss();
                    int firstComletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (firstComletelyVisibleItemPosition == 0) {
                        seekBar.setProgress(gridItems.size() / 4);
                    } else {
                        seekBar.setProgress((gridItems.size() / 4) - (lastVisiblePosition / 4));
                    }
                    isDragging = false;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    seekBar.setVisibility(View.VISIBLE);
                    seekBarDismiss();
                    isDragging = true;
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    seekBar.setProgress((gridItems.size() / 4) - lastVisiblePosition / 4);
                } else {
                    // In any other scroll state, such as settling, the seek bar is hidden at once.
                    seekBar.setVisibility(View.GONE);
                }
            }
        });

        // 图片重复上传开关
        noUploadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8305, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Toggling the switch reruns the whole scan, because MediaLoadTask reads the
                // switch to decide whether to skip images already uploaded.
                showProgress();
                reload();

            }
        });
        // Looked up last, but only the scroll listener and MediaLoadTask.onPostExecute use it, and
        // both run after initViews returns.
        seekBar = findViewById(R.id.sb_pic_list);

    }

    /**
     * Restarts the loader with the id used in onCreate and forces a new query; the new cursor
     * reaches onLoadFinished and starts a fresh scan. Exceptions from the restart are swallowed.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            getLoaderManager().restartLoader(0x1fff, null, this).forceLoad();
        } catch (Exception e) {
        }

    }

    /**
     * Adapter position of the last tapped checkbox, whether on a header or an image; bind methods
     * play the pop animation only on that position, and a long press resets it to -1.
     */
    int clickedPosition = -1;

    /**
     * Draws the flat header and image list built by buildGridItems and applies checkbox taps to
     * GridItem flags and header configs.
     */
    public class GalleryAdapter extends SwipeAdapter<DataItem> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public GalleryAdapter(Context context) {
            super(context);
        }

        /**
         * Header rows span the full width of the four-column grid.
         */
        @Override
        public boolean isFullSpanItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8318, new Class[]{Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            DataItem item = (DataItem) getItem(position);
            return item.data instanceof UploadConfig;
        }

        /**
         * The layout resource id serves as the view type, so headers and images get separate view
         * holders.
         */
        @Override
        public int getDataViewType(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8314, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            DataItem item = (DataItem) getItem(position);
            if (item.data instanceof UploadConfig) return R.layout.gallery_header;
            return R.layout.gallery_grid_item;
        }

        @Override
        public void onBindItemView(ItemViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8315, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            DataItem item = (DataItem) getItem(position);
            Object object = item.data;
            if (object instanceof UploadConfig) { // 时间
                UploadConfig config = (UploadConfig) object;
                bindHeader(holder, config, position);
            } else { // 单个图片
                GridItem gridItem = (GridItem) object;
                bindGridItem(holder, gridItem, position);
            }
        }

        /**
         * Binds a date header; its checkbox shows whether every image in its group is checked.
         */
        private void bindHeader(ItemViewHolder holder, final UploadConfig header, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, header, new Integer(position)}, this, changeQuickRedirect, false, 8316, new Class[]{ItemViewHolder.class, UploadConfig.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CheckableViewHolder viewHolder = (CheckableViewHolder) holder;
            viewHolder.setText(R.id.header, header.name);

            viewHolder.setChecked(R.id.select, header.enabled);
            ScaleAnimation enlarge = (ScaleAnimation) AnimationUtils.loadAnimation(
                    context, R.anim.anim_amplification);
            viewHolder.setListeners(R.id.select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8319, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    clickedPosition = position;
                    // Toggling the header applies the new value to every image in the group;
                    // header.name holds the same time string that timeGroups is keyed by.
                    header.enabled = !header.enabled;
                    List<GridItem> group = timeGroups.get(header.name);
                    for (GridItem item : group) {
                        item.setChecked(header.enabled);
                    }
                    adapter.notifyDataSetChanged();
                    updateSelectionState();
                }
            }, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

            // Animates only when this tap turned the header on, so unchecking never animates.
            if (header.enabled && clickedPosition == position) {
                holder.findView(R.id.select).startAnimation(enlarge);
            }
        }

        /**
         * Binds one thumbnail cell; the image is loaded once the holder reports the view ready.
         */
        private void bindGridItem(ItemViewHolder holder, final GridItem gridItem, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, gridItem, new Integer(position)}, this, changeQuickRedirect, false, 8317, new Class[]{ItemViewHolder.class, GridItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CheckableViewHolder viewHolder = (CheckableViewHolder) holder;
            viewHolder.setChecked(R.id.checkBox, gridItem.isChecked());
            viewHolder.bindClickAction(R.id.grid_item, new CheckableViewHolder.ViewCallback() {
                @Override
                public void onViewReady(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8320, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ImageView imageView = (ImageView) view;
                    // Glide loads the thumbnail straight from the file path.
                    Glide.with(context).load(gridItem.getPath()).apply(glideOptions).into(imageView);
                }
            });
            ScaleAnimation enlarge = (ScaleAnimation) AnimationUtils.loadAnimation(
                    context, R.anim.anim_amplification);
            // Only the tapped cell, and only when it became checked, gets the pop animation on
            // rebinding.
            if (gridItem.isChecked() && clickedPosition == position) {
                viewHolder.findView(R.id.checkBox).startAnimation(enlarge);
            }
            viewHolder.setListeners(R.id.checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8321, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    clickedPosition = position;
                    gridItem.setChecked(!gridItem.isChecked());

                    // Same group rule as in drag selection: the header goes enabled only when all
                    // images in the item's date group are checked.
                    boolean allChecked = true;
                    List<GridItem> group = timeGroups.get(gridItem.getTime());
                    for (GridItem g : group) {
                        if (!g.isChecked()) {
                            allChecked = false;
                            break;
                        }
                    }
                    UploadConfig config = headerMap.get(gridItem.getTime());
                    config.enabled = allChecked;
                    adapter.notifyDataSetChanged();
                    updateSelectionState();
                }
            }, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

        }

    }

    /**
     * CursorLoader that also forces a reload when anything under the external media URI changes.
     */
    public static class MediaCursorLoader extends CursorLoader {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * ForceLoadContentObserver triggers a new load on each change notification it gets.
         */
        final ContentObserver contentObserver = new ForceLoadContentObserver();

        public MediaCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            super(context, uri, projection, selection, selectionArgs, sortOrder);
        }

        static Uri EXTERNAL_MEDIA_URI = Uri.parse("content://media/external/");


        @Override
        public void onStartLoading() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8322, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onStartLoading();
            getContext().getContentResolver().registerContentObserver(EXTERNAL_MEDIA_URI, true, contentObserver);
        }

        @Override
        public void onReset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8323, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onReset();
            getContext().getContentResolver().unregisterContentObserver(contentObserver);

        }
    }

    /**
     * Builds the MediaStore Files query for the requested media types, newest first by DATE_ADDED.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 8288, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        if (proxy.isSupported) {
            return (Loader<Cursor>) proxy.result;
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE};
        String selection;
        // Both bits set queries images and videos; the image bit alone queries images; any other
        // mask, including 0x2 or 0, queries videos only.
        if ((selectType & SELECT_TYPE_IMAGE) != 0 && (selectType & SELECT_TYPE_VIDEO) != 0) {
            selection = "media_type == " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR media_type == " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else if ((selectType & SELECT_TYPE_IMAGE) != 0) {
            selection = "media_type == " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else {
            selection = "media_type == " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        String sort = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        // Only the external Files table is queried, and MediaLoadTask keeps image rows alone from
        // the result.
        return new MediaCursorLoader(this, uri, projection, selection, null, sort);
    }

    /**
     * Reused set that getSelection fills with adapter positions of checked images.
     */
    public HashSet<Integer> selected = new HashSet<>();

    /**
     * Recounts checked files over fileAdapter's items and updates the label and upload button the
     * same way updateSelectionState does.
     */
    public void refreshSelectionCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateSelectionCount();
    }

    /**
     * Flips one item's check flag, refreshes fileAdapter and recounts; works on fileAdapter, not
     * on the grid's GalleryAdapter.
     */
    public void checkItemListener(int position, GridItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 8293, new Class[]{Integer.TYPE, GridItem.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean checked = item.isChecked();
        if (!checked) {
            item.setChecked(true);
        } else {
            item.setChecked(false);
        }
        fileAdapter.notifyDataSetChanged();
        updateSelectionCount();
    }


    private void updateSelectionCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Counts every checked PreviewFileInfo in fileAdapter.items.
        int count = 0;
        List<? extends PreviewFileInfo> items = fileAdapter.items;
        for (PreviewFileInfo item : items) {
            if (item.isChecked()) {
                count++;
            }
        }
        selectNumView.setText(String.format(getString(R.string.text_select_pic_num), count));
        // The button needs both a non-zero count and a destination the file helper accepts; if the
        // destination is refused the button stays off whatever the count.
        if (mFileOperationHelper.canUploadFile(destFile)) {
            uploadPathBar.setButtonEnable(count != 0);
        } else {
            uploadPathBar.setButtonEnable(false);
        }
    }

    /**
     * Recounts checked images across all adapter rows, skipping headers, and updates the count
     * label and the upload button.
     */
    private void updateSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<DataItem> items = adapter.getItems();
        int count = 0;
        for (DataItem item : items) {
            if (item.data instanceof GridItem) {
                if (((GridItem) item.data).isChecked()) {
                    count++;
                }
            }
        }
        selectNumView.setText(String.format(getString(R.string.text_select_pic_num), count));
        // For example, 3 checked images with an accepted destination enable the button; 0 checked,
        // or a refused destination, disables it.
        if (mFileOperationHelper.canUploadFile(destFile)) {
            uploadPathBar.setButtonEnable(count != 0);
        } else {
            uploadPathBar.setButtonEnable(false);
        }
    }

    /**
     * Handles the result from PreviewPhotoUploadActivity, started with request code 0 from the
     * item click handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8287, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 0 is the value of Activity.RESULT_CANCELED; in that case only the destination folder
            // is taken over, and only when one was returned.
            if (resultCode == 0) { // refresh dest folder
                FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
                if (entity != null) {
                    destFile = entity;
                    uploadPathBar.setDestFile(entity);
                }
            }
            // 1 is the value of Activity.RESULT_FIRST_USER; this path either closes this screen
            // too or takes back the destination and the shared image list.
            if (resultCode == 1) { // refresh select file
                boolean isFinish = data.getBooleanExtra("box_intent_is_finish", false);
                if (isFinish) {
                    finish();
                    return;
                }
                destFile = (FileEntity) data.getSerializableExtra("box_intent_dest_floder");
                uploadPathBar.setDestFile(destFile);
                // The list comes back through ContextBase.mImageList, the same static field the
                // click handler filled, so check changes made in the preview apply here.
                gridItems = (List<GridItem>) ContextBase.mImageList;
                uploadPathBar.setItems(gridItems);
                // Rebuilding recomputes the groups and header states from the returned check
                // flags.
                List<DataItem> dataItems = buildGridItems();
                adapter.setItems(dataItems);
                adapter.notifyDataSetChanged();
                updateSelectionState();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Turns a MediaStore cursor into GridItems on a worker thread, then sorts, groups and shows
     * them on the UI thread and wires the seek bar to the new list size.
     */
    class MediaLoadTask extends AsyncTask<Cursor, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8306, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Runs on the UI thread before the background loop starts appending to the same list.
            gridItems.clear();
        }

        @Override
        public Void doInBackground(Cursor... params) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8307, new Class[]{Cursor[].class}, Void.class);
            if (proxy.isSupported) {
                return (Void) proxy.result;
            }
            Cursor cursor = params[0];

            try {
                // isCancelled and isClosed are checked before the first row and again on every
                // row, so a cancelled scan stops early.
                if (isCancelled()) return null;
                if (cursor.isClosed()) return null;
                cursor.moveToFirst();

                while (!isCancelled() && !cursor.isClosed() && !cursor.isAfterLast()) {
                    // The column indexes are looked up again on each row.
                    final int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    final int mediaType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
                    String dir = cursor.getString(dataIndex);
                    int type = cursor.getInt(mediaType);
                    File f = new File(dir);

                    // with the switch on, files that were uploaded before are skipped
                    if (f.exists() && type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                            && (!noUploadSwitch.isChecked() || UploadedFileInfo.select(f.getAbsolutePath()) == null)) {
                        // The GridItem gets the absolute path, a date string formatted from the
                        // file's modification time, two false flags, and the modification time in
                        // milliseconds as a string.
                        final GridItem gridItem = new GridItem(f.getAbsolutePath(), DateUtil.toDetailDate(f.lastModified()), false, false, String.valueOf(f.lastModified()));
                        gridItems.add(gridItem);
                    }
                    cursor.moveToNext();
                }
            } finally {
                // The cursor is closed on every exit, including cancellation; a failure while
                // closing is only logged.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        Logger.error("MediaFileUploadActivity", "onLoadFinished close cursor", e);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 8308, new Class[]{Void.class}, Void.TYPE).isSupported) {
                return;
            }
            // A cancelled scan leaves the adapter and seek bar as they were.
            if (isCancelled()) return;

            // Items are sorted before grouping, because buildGridItems appends each item to the
            // most recently opened group and needs equal time values to be adjacent.
            Collections.sort(gridItems, new LastModifiedComparator());
            List<DataItem> dataItems = buildGridItems();
            adapter.setItems(dataItems);
            adapter.notifyDataSetChanged();

            uploadPathBar.setItems(gridItems);
            // Opens at the bottom of the list, which matches the seek bar progress of 0 set below.
            recyclerView.scrollToPosition(dataItems.size() - 1);
            // Maximum progress is the number of full rows; for example 103 images give 103 / 4 =
            // 25.
            seekBar.setMax(gridItems.size() / 4);
            seekBar.setProgress(0);
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 8312, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Only down and up are tracked to set and clear seekBarTouched.
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            seekBarTouched = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            seekBarTouched = false;
                            break;
                    }
                    // Returning false leaves the event to the seek bar so its own dragging still
                    // works.
                    return false;
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8313, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any progress change shows the bar and restarts its 1.5 second hide timer.
                    MediaFileUploadActivity.this.seekBar.setVisibility(View.VISIBLE);
                    seekBarDismiss();
                    // When a list drag set the progress, the list is already in the right place.
                    if (isDragging) return;
                    // Progress 0 scrolls to the last adapter row, headers included, so the list
                    // reaches the very bottom.
                    if (progress == 0) {
                        recyclerView.scrollToPosition(adapterItems.size() - 1);
                    } else {
                        // Otherwise the target is counted back from the end in rows of four; with
                        // 100 images, progress 15 scrolls to position 100 - 60 = 40. The target
                        // counts images only, while adapter positions also count headers.
                        recyclerView.scrollToPosition(gridItems.size() - progress * 4);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Closes the dialog shown by onCreate or by the duplicate-upload switch.
            dismissProgress();
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    public void seekBarDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the pending task before reposting restarts the 1500 ms timer on each call, so
        // the bar hides 1.5 seconds after the last activity.
        handler.removeCallbacks(hideSeekBarTask);
        handler.postDelayed(hideSeekBarTask, 1500);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 8289, new Class[]{Loader.class, Cursor.class}, Void.TYPE).isSupported) {
            return;
        }

        // A scan still running is cancelled first, since both would write into the shared
        // gridItems list.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        // The task takes over the cursor and closes it when its loop ends.
        loadTask = new MediaLoadTask().execute(data);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until createLoadingDialog has created the dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Errors from dismiss are ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    private void createLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingDialog = new Dialog(this, R.style.noback_dialog);
        loadingDialog.setContentView(R.layout.loading_dialog_content_view);
        loadingDialog.setOwnerActivity(this);
        // Back can cancel the dialog, but taps outside it cannot; the cancel listener does
        // nothing, so loading continues.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Flattens gridItems into adapter rows: one UploadConfig header at the first item of each time
     * value, followed by that value's items, while rebuilding timeGroups and headerMap.
     */
    private List<DataItem> buildGridItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8291, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List<DataItem>) proxy.result;
        }
        // Both maps are cleared first, so keys from an earlier list do not remain.
        timeGroups.clear();
        headerMap.clear();
        List<DataItem> items = new ArrayList<>();

        List<GridItem> group = null;
        UploadConfig config = null;
        boolean canUpload = true;
        // A header starts enabled only if its first item is checked, and turns disabled for good
        // once an unchecked item follows; for checked, unchecked, checked it goes true, false,
        // false.
        for (GridItem gridItem : gridItems) {
            String time = gridItem.getTime();
            // A new time value opens a group and header; the header row is added before its first
            // item.
            if (!timeGroups.containsKey(time)) {
                group = new ArrayList<>();
                timeGroups.put(time, group);
                group.add(gridItem);
                canUpload = gridItem.isChecked();
                config = new UploadConfig();
                config.enabled = canUpload;
                headerMap.put(time, config);
                config.name = time;
                DataItem dataItem = new DataItem(-1, config);
                items.add(dataItem);
                DataItem itemChild = new DataItem(-1, gridItem);
                items.add(itemChild);
            } else {
                // group and config still point at the group opened last, so this item joins the
                // previous run of its time value.
                DataItem dataItem = new DataItem(-1, gridItem);
                items.add(dataItem);

                group.add(gridItem);
                if (!gridItem.isChecked()) {
                    canUpload = false;
                }
                config.enabled = canUpload;
            }
        }
        // Kept for the seek bar, which scrolls to the final adapter row when progress is 0.
        adapterItems = items;
        return items;

    }
}
