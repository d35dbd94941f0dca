/*
 * Shows the album's media files as a three-column grid so the user can check some and upload them
 * to a destination folder. The file list comes from ContextBase.mAlbumFiles, and selection lives
 * in each item's isChecked flag, which is read and written by checkbox taps, by long-press drag
 * selection and by the preview screen. The preview screen gets and returns the list through the
 * static ContextBase.mImageList. A vertical seek bar counts rows of three in reverse, so its
 * maximum is the top of the list, and it follows scrolling in both directions. Checked files
 * become upload TaskInfo objects handed to mFileOperationHelper. In MODE_READ_ONLY, tapping an
 * item instead returns its path with RESULT_OK.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.adapter.MediaAdapter;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.AsirSeekBar;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.zalsatec.uploadmodule.view.dragselectrecyclerview.DragSelectionProcessor;
import com.zalsatec.uploadmodule.view.dragselectrecyclerview.DragSelectionTouchListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaFileSelectActivity extends BaseActivity implements View.OnClickListener, ChoseUploadPathBar.UploadListener {

    /**
     * Most methods here begin with a PatchProxy.proxy guard tied to this field; when it reports
     * isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ChoseUploadPathBar uploadPathBar;
    /**
     * Target folder for uploads; it can be replaced from onActivityResult, and its path, pathType,
     * from, prefix_neid, neid and nsid are copied into every TaskInfo.
     */
    private FileEntity destFile;
    private String remoteUrl;
    private String albumName;
    private MediaSelectAdapter mediaAdapter;
    private DragSelectionProcessor dragSelectionProcessor;
    private DragSelectionTouchListener dragTouchListener;
    private DragSelectionProcessor.Mode selectionMode
            = DragSelectionProcessor.Mode.FirstItemDependent;
    /**
     * Value 1 turns on the 200-file approval limit in uploadCheckedFiles; the value is also stored
     * in each TaskInfo.isApprove and passed on to the preview screen.
     */
    private int approveType;
    private int chooseMode;
    /**
     * Read from the intent extra currentFileListSize; it is added to the selection count when the
     * approval limit is checked.
     */
    private int listSize;
    private AsirSeekBar scrollBar;
    /**
     * True while the list is being dragged by finger, so a progress change that the scroll
     * listener itself causes does not scroll the list back.
     */
    private boolean isDragging = false;
    /**
     * True between ACTION_DOWN and ACTION_UP on the seek bar; while it is set, the scroll listener
     * leaves the bar's progress alone.
     */
    private boolean isTouching = false;
    // 记录上次可见的最后一个位置
    private int lastVisiblePosition;

    /**
     * Created with the looper of the thread that builds the activity; it only runs the delayed
     * hideScrollBarTask.
     */
    private Handler handler = new Handler();

    /**
     * Read from ContextBase.mAlbumFiles in onCreate and must be set before initViews, which
     * reads its size for the scroll bar.
     */
    private List<? extends PreviewFileInfo> mediaFiles;
    // 滚动条隐藏任务
    private Runnable hideScrollBarTask = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8254, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Reposted 1.5 seconds after every progress change, so the bar stays visible while it
            // keeps moving and hides once it has been still that long.
            scrollBar.setVisibility(View.GONE); // 隐藏滚动条
        }
    };

    /**
     * Intent extra keys; TYPE_OF_CHOICE sets chooseMode, and the value under TYPE_TO_SELECT is
     * read but not stored.
     */
    public static String TYPE_TO_SELECT = "type_to_select";
    public static String TYPE_OF_CHOICE = "type_of_choice";

    public static int SELECT_TYPE_IMAGE = 1;
    public static int SELECT_TYPE_VIDEO = 2;
    /**
     * Width and height requested for still-image thumbnails in loadImage.
     */
    public static int IMAGE_SIZE = 300;

    @Override
    public void UploadFinish() {

    }

    /**
     * The folder argument is not used; uploadCheckedFiles reads the destination from destFile.
     */
    @Override
    public void Upload(FileEntity destFolder) {
        if (PatchProxy.proxy(new Object[]{destFolder}, this, changeQuickRedirect, false, 8252, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        uploadCheckedFiles();
    }

    /**
     * Lets the adapter bind thumbnails without knowing how they are loaded; initViews supplies one
     * that forwards to loadImage.
     */
    public interface ImageLoader {
        void load(PreviewFileInfo info, ImageView imageView); // 加载和显示图片。
    }

    public void loadImage(PreviewFileInfo info, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{info, imageView}, this, changeQuickRedirect, false, 8248, new Class[]{PreviewFileInfo.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every item must be a MediaAdapter.MediaFile, otherwise this cast throws.
        MediaAdapter.MediaFile mediaFile = (MediaAdapter.MediaFile) info;

        // Videos are loaded with size 0 by 0 and images with IMAGE_SIZE by IMAGE_SIZE. An item
        // that is neither gets no load and keeps the placeholder that bindItem set.
        if (mediaFile.isVideo()) {
            com.zalsatec.baseutil.image.ImageLoader.loadImageSized(this,
                    mediaFile.path, 0, 0, imageView);
        } else if (mediaFile.isImage()) {
            com.zalsatec.baseutil.image.ImageLoader.loadImageSized(this,
                    mediaFile.path, IMAGE_SIZE, IMAGE_SIZE, imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8249, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Results come back from the preview screen, which is started with request code 0 from an
        // item click.
        if (data != null) {
            // 0 is the value of RESULT_CANCELED; for it, only a destination folder carried in the
            // extras is taken over, and only if it is not null.
            if (resultCode == 0) {
                FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
                if (entity != null) {
                    destFile = entity;
                    uploadPathBar.setDestFile(entity);
                }
            }
            // 1 is the value of RESULT_FIRST_USER. When the preview reports the task finished, the
            // screen passes the same code on to its caller and closes. Otherwise it takes the
            // folder and list the preview sent back.
            if (resultCode == 1) {
                boolean isFinish = data.getBooleanExtra("box_intent_is_finish", false);
                if (isFinish) {
                    setResult(RESULT_FIRST_USER);
                    finish();
                } else {
                    FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_dest_floder");
                    this.destFile = entity;
                    uploadPathBar.setDestFile(entity);

                    // 数据被置空
                    mediaAdapter.mediaFiles = ContextBase.mImageList;
                    mediaAdapter.notifyDataSetChanged();
                    ContextBase.mImageList = null;

                    // The title and the upload button are recomputed from the swapped list's
                    // checked count.
                    updateTitle();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8250, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        // Only the back view gets this listener in initViews; the sure branch uploads the same way
        // the upload bar does.
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.sure) {
            uploadCheckedFiles();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8242, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_module_layout_media_file);
        getIntent().getIntExtra(TYPE_TO_SELECT, SELECT_TYPE_IMAGE | SELECT_TYPE_VIDEO);
        chooseMode = getIntent().getIntExtra(TYPE_OF_CHOICE, MediaAdapter.MODE_DEFAULT);

        // destFile may be absent here; the upload bar is then given null unless the screen is
        // read-only.
        destFile = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        remoteUrl = getIntent().getStringExtra("remote_url");
        getIntent().getStringExtra("path_type");
        getIntent().getLongExtra("currentDir_neid", -1);

        albumName = getIntent().getStringExtra("box_intent_album_name");
        approveType = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        listSize = getIntent().getIntExtra("currentFileListSize", 0);
        // A null or empty remote_url falls back to "/".
        if (TextUtils.isEmpty(remoteUrl)) {
            remoteUrl = "/";
        }
        mediaFiles = ContextBase.mAlbumFiles;

        initViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Also clears the shared list so the preview handoff cannot outlive this screen.
        getLoaderManager().destroyLoader(8191);
        ContextBase.mImageList = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        uploadPathBar = (ChoseUploadPathBar) findViewById(R.id.chose_upload_path_bar);
        // The upload button stays off until updateTitle finds at least one checked item.
        uploadPathBar.setButtonEnable(false);
        uploadPathBar.setUploadOperationListenr(this);                                              // set operation listener(press "选择路径" can execute next)
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        // In read-only mode there is nothing to upload, so the path bar is hidden and taps return
        // a path instead.
        if (chooseMode == MediaAdapter.MODE_READ_ONLY) {
            uploadPathBar.setVisibility(View.GONE);
        } else {
            uploadPathBar.setDestFile(destFile);
        }
        backButton.setOnClickListener(this);
        // 初始化滚动条
        scrollBar = findViewById(R.id.sb_pic_list);
        // The bar counts rows of three and runs in reverse: with 30 files, max is 10 and progress
        // starts at 10, which stands for the top row. Integer division means 31 files also give
        // 10.
        scrollBar.setMax(mediaFiles.size() / 3);
        scrollBar.setProgress(mediaFiles.size() / 3);
        // 设置滚动条监听器
        scrollBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 8255, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Returning false lets the SeekBar still handle the touch itself; this listener
                // only tracks whether a finger is on the bar.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isTouching = false;
                        break;
                }
                return false;
            }
        });
        scrollBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8256, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any progress change shows the bar and pushes its hiding back by 1.5 seconds.
                scrollBar.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideScrollBarTask); // 移除之前的隐藏任务
                // 注册1.5秒后清除滚动条的任务
                handler.postDelayed(hideScrollBarTask, 1500);
                // 拖拽中
                if (isDragging) {
                    return;
                }
                // Turns reversed row progress into an item index. With 30 files and progress 4, it
                // scrolls to (10 - 4) * 3 = 18, the first item of row 6.
                recyclerView.scrollToPosition((mediaFiles.size() / 3 - progress) * 3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_media_file);
        // The adapter keeps this same list reference; the activity's mediaFiles field is not
        // updated when onActivityResult swaps the adapter's list.
        mediaAdapter = new MediaSelectAdapter(mediaFiles, new ImageLoader() {
            @Override
            public void load(PreviewFileInfo info, ImageView imageView) {
                if (PatchProxy.proxy(new Object[]{info, imageView}, this, changeQuickRedirect, false, 8257, new Class[]{PreviewFileInfo.class, ImageView.class}, Void.TYPE).isSupported) {
                    return;
                }
                loadImage(info, imageView);
            }
        });
        mediaAdapter.setSelectable(true);
        // The span count of 3 must match the divisions by 3 in the scroll-bar arithmetic.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mediaAdapter);
        titleView.setText(albumName);
        // Drag selection works only through the items' isChecked flags. It reads them in
        // isSelected, writes ranges through setRangeChecked, and rebuilds the index set on demand
        // in getSelection.
        dragSelectionProcessor
                = new DragSelectionProcessor(new DragSelectionProcessor.SelectionCallback() {
            @Override
            public boolean isSelected(int index) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 8259, new Class[]{Integer.TYPE}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return mediaAdapter.mediaFiles.get(index).isChecked;
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected,
                          boolean calledFromOnStart) {
                if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), new Byte(isSelected ? (byte) 1 : 0), new Byte(calledFromOnStart ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8260, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // setRangeChecked also refreshes the title and the upload button, so drag
                // selection keeps them in step without another call here.
                mediaAdapter.setRangeChecked(start, end, isSelected);
            }

            @Override
            public Set getSelection() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8261, new Class[0], Set.class);
                if (proxy.isSupported) {
                    return (Set) proxy.result;
                }
                return getHashSelection();
            }

            public HashSet<Integer> getHashSelection() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8258, new Class[0], HashSet.class);
                if (proxy.isSupported) {
                    return (HashSet) proxy.result;
                }
                return mediaAdapter.getCheckedPositions();
            }
        });
        dragSelectionProcessor
                .withMode(selectionMode);
        // Drag selection starts only when MediaViewHolder.onLongClick calls startDragSelection;
        // the listener then passes touch movement over items to the processor.
        dragTouchListener = new DragSelectionTouchListener();
        dragTouchListener
                .withSelectListener(dragSelectionProcessor);
        applySelectionMode();
        recyclerView.addOnItemTouchListener(dragTouchListener);                                     // 当长按item时，激活拖动多选
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 8262, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // While a finger is on the seek bar, the bar drives the list, so list scroll
                // states must not write progress back to the bar.
                if (isTouching) {
                    return;
                }
                // When scrolling stops at the top, progress is set to the maximum. Otherwise it
                // comes from the last visible row. With 30 files and last visible item 17,
                // progress is 10 - 17/3 = 10 - 5 = 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollBar.setVisibility(View.VISIBLE);
                    int firstRVPos = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (firstRVPos == 0) {
                        // RecyclerView滑动到顶部
                        scrollBar.setProgress(mediaFiles.size() / 3);
                    } else {
                        scrollBar.setProgress(mediaFiles.size() / 3 - lastVisiblePosition / 3);
                    }
                    isDragging = false;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollBar.setVisibility(View.VISIBLE);
                    // isDragging is set before setProgress, so the progress callback this triggers
                    // returns early and does not scroll the list back.
                    isDragging = true;
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    scrollBar.setProgress(mediaFiles.size() / 3 - lastVisiblePosition / 3);
                } else {
                    // Any other state, which is settling after a fling, hides the bar.
                    scrollBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 8263, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Counts checked items across the whole list, so it reflects checkbox taps, drag ranges
        // and preview changes alike.
        int size = mediaAdapter.getCheckedCount();
        if (size == 0) {
            titleView.setText(albumName);
        } else {
            titleView.setText(getString(R.string.selected_count_title, Integer.valueOf(size)));
        }

        // The upload button is enabled exactly when at least one item is checked.
        uploadPathBar.setButtonEnable(size != 0);
    }

    private void applySelectionMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dragSelectionProcessor
                .withMode(selectionMode);
    }

    void uploadCheckedFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checks run in order: nothing checked shows a toast; more than 999 checked is refused;
        // with approveType 1, the limit is 200 files in total. For example, listSize 150 plus 60
        // checked is 210, which is refused.
        ArrayList<TaskInfo> taskInfoList = new ArrayList<>();

        List<PreviewFileInfo> selectedFiles = mediaAdapter.getCheckedItems();
        if (selectedFiles.size() == 0) {
            Toast.makeText(this, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedFiles.size() > 999) {
            String info = String.format(getString(R.string.text_select_most), 999);
            ContextBase.getInstance().showToastShort(info);
            return;
        }

        if (approveType == 1 && listSize + selectedFiles.size() > 200) {
            ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
            return;
        }
        String uploadingPicturePrefix =
                PreferenceStore.getInstance().getPrefixOfUploadingPicture();

        for (PreviewFileInfo file : selectedFiles) {
            if (file.isChecked) {

                // Each task uses the local file path as both its id and its local_path, and takes
                // its remote location and ids from destFile, so destFile must not be null here.
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.id = file.path;
                taskInfo.direction = TaskInfo.Direction.U.toString();
                taskInfo.local_path = file.path;
                taskInfo.remote_path = destFile.path;
                taskInfo.state = 1;
                taskInfo.time = System.currentTimeMillis();
                taskInfo.uid = ContextBase.userId;
                taskInfo.path_type = destFile.pathType;
                taskInfo.from = destFile.from;
                taskInfo.prefix_neid = destFile.prefix_neid;
                taskInfo.neid = destFile.neid;
                taskInfo.nsid = destFile.nsid;
                // The stored upload-name prefix is put before the name the task derives for
                // itself.
                taskInfo.upload_name = uploadingPicturePrefix + taskInfo.getUpladName();
                taskInfo.isOnlineTask = 2;
                taskInfo.isApprove = approveType;

                taskInfoList.add(taskInfo);
            }
        }

        // The screen finishes with RESULT_FIRST_USER only after the helper's listener reports it
        // is done; with an empty task list it finishes at once.
        if (!taskInfoList.isEmpty()) {
            mFileOperationHelper.uploadNeedCheckRepeat(taskInfoList, new RepeatFileUploadHelper.OnFinishedListener() {
                @Override
                public void onFinished() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8264, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setResult(RESULT_FIRST_USER);
                    finish();
                }
            });
        } else {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    /**
     * Grid adapter whose selection state is the isChecked flag on each list item;
     * selectedPositions is only a snapshot rebuilt on request.
     */
    public class MediaSelectAdapter extends RecyclerView.Adapter<MediaViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<? extends PreviewFileInfo> mediaFiles;                                          // 列表
        private ImageLoader imageLoader;                                                            // 图片加载器（给bindItem用）。
        private boolean selectable = false;                                                         // 是否可以多选
        /**
         * Position of the most recent checkbox tap; bindItem plays the scale animation only on
         * that item, and only while it is checked.
         */
        private int lastCheckedPosition = 0;
        public HashSet<Integer> selectedPositions = new HashSet<>();                                // 选中的项目

        public MediaSelectAdapter(List<? extends PreviewFileInfo> mediaFiles, ImageLoader imageLoader) {

            this.mediaFiles = mediaFiles;
            this.imageLoader = imageLoader;
        }

        /**
         * Click listeners look up holder.getAdapterPosition when a click happens, so they follow
         * the holder as it is recycled and rebound to other items.
         */
        public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {              // create new view holder
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8269, new Class[]{ViewGroup.class, Integer.TYPE}, MediaViewHolder.class);
            if (proxy.isSupported) {
                return (MediaViewHolder) proxy.result;
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_media_item, parent, false);
            final MediaViewHolder holder = new MediaViewHolder(view);

            holder.itemView.setOnClickListener(new View.OnClickListener() {                         // set listener
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8274, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PreviewFileInfo fileInfo = mediaFiles.get(holder.getAdapterPosition());

                    // In read-only mode, a tap returns the file path with RESULT_OK and closes;
                    // otherwise it opens the preview at this index.
                    if (chooseMode == MediaAdapter.MODE_READ_ONLY) {
                        Intent data = new Intent();
                        data.putExtra("path", fileInfo.path);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {                                                                        // click image => preview the image
                        // The list goes through the static ContextBase.mImageList rather than the
                        // intent, and request code 0 routes the answer to onActivityResult.
                        Intent preview = new Intent(MediaFileSelectActivity.this, PreviewPhotoUploadActivity.class);
                        // transfer needed data
                        ContextBase.mImageList = mediaAdapter.mediaFiles;
                        preview.putExtra("box_intent_current_index", holder.getAdapterPosition());
                        preview.putExtra("box_intent_dest_floder", destFile);
                        preview.putExtra("box_intent_approve_task_approve", approveType);
                        preview.putExtra("currentFileListSize", listSize);
                        startActivityForResult(preview, 0);
                    }
                }
            });

            holder.checkBox.setOnClickListener(new View.OnClickListener() {                         // multi-select image
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8275, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PreviewFileInfo data = mediaFiles.get(holder.getAdapterPosition());
                    // The position is recorded before the toggle so that the rebind started by
                    // notifyDataSetChanged animates this checkbox.
                    lastCheckedPosition = holder.getAdapterPosition();
                    if (chooseMode == MediaAdapter.MODE_READ_ONLY) {
                        Intent rs = new Intent();
                        rs.putExtra("path", data.path);
                        setResult(RESULT_OK, rs);
                        finish();
                    } else {
                        // Flipping the flag on the shared item object is the whole selection
                        // change; the title and button then follow through updateTitle.
                        data.isChecked = !data.isChecked;
                        mediaAdapter.notifyDataSetChanged();

                        updateTitle();
                    }
                }
            });

            return holder;
        }

        public void bindItem(MediaViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8270, new Class[]{MediaViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            PreviewFileInfo info = mediaFiles.get(position);

            // The placeholder is set first so a recycled view does not keep the previous item's
            // picture while the new one loads.
            holder.imageView.setImageResource(R.drawable.empty_photo);                              // set empty default photo
            imageLoader.load(info, holder.imageView);                                               // load the icon

            if (selectable) {
                holder.checkBox.setVisibility(View.VISIBLE);                                        // set select multi icon
                holder.checkBox.setChecked(info.isChecked);
            } else {
                holder.checkBox.setVisibility(View.GONE);                                           // set select multi icon gone
            }

            // Like loadImage, this requires items to be MediaAdapter.MediaFile; the video badge
            // uses INVISIBLE so the layout keeps its space.
            if (((MediaAdapter.MediaFile) info).isVideo()) {
                holder.mediaTypeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mediaTypeIcon.setVisibility(View.INVISIBLE);
            }


            // A chooseMode of 2 hides the checkbox even when selectable is true.
            if (chooseMode == 2) {
                holder.checkBox.setVisibility(View.GONE);                                           // set select multi icon gone
            }
            ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(MediaFileSelectActivity.this, R.anim.anim_amplification);
            if (info.isChecked && lastCheckedPosition == position) {
                holder.checkBox.startAnimation(animation);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8271, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return mediaFiles.size();
        }

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8273, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxy.isSupported) {
                return (MediaViewHolder) proxy.result;
            }
            return createMediaViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8272, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // All binding work is in bindItem.
            bindItem(holder, position);                                           // bind itemView with data
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        /**
         * Linear pass over the list on each call.
         */
        public int getCheckedCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8265, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int count = 0;
            for (PreviewFileInfo info : mediaFiles) {
                if (info.isChecked) {
                    count++;
                }
            }
            return count;
        }

        public List<PreviewFileInfo> getCheckedItems() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8266, new Class[0], List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            List<PreviewFileInfo> list = new ArrayList<>();
            for (PreviewFileInfo info : mediaFiles) {
                if (info.isChecked) {
                    list.add(info);
                }
            }
            return list;
        }

        /**
         * Clears and refills the same set instance each time, so a set returned earlier changes on
         * the next call.
         */
        public HashSet<Integer> getCheckedPositions() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8268, new Class[0], HashSet.class);
            if (proxy.isSupported) {
                return (HashSet) proxy.result;
            }

            selectedPositions.clear();

            for (int i = 0; i < mediaFiles.size(); i++) {
                if (mediaFiles.get(i).isChecked) {
                    selectedPositions.add(i);
                }
            }

            return selectedPositions;
        }

        /**
         * Both ends are inclusive: start 3 and end 7 update five items and notify a range of five.
         * Indices outside the list make get throw.
         */
        public void setRangeChecked(int start, int end, boolean checked) {
            if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 8267, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // 遍历范围内的项目
            for (int i = start; i <= end; i++) {
                // 更新列表中的对应项
                mediaFiles.get(i).isChecked = checked;
            }
            notifyItemRangeChanged(start, end - start + 1);
            // Refreshes the title and the upload button after every range change made by drag
            // selection.
            updateTitle();
        }
    }

    /**
     * Holds the thumbnail, checkbox and video badge of one cell, and starts drag selection on a
     * long press.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;                                                                 // icon
        public CheckBox checkBox;                                                                   // icon checkBox
        public ImageView mediaTypeIcon;                                                             // if it is a video, show video label

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            checkBox = (CheckBox) itemView.findViewById(R.id.CB_isSelect);
            mediaTypeIcon = (ImageView) itemView.findViewById(R.id.media_type_icon);
            itemView.setOnLongClickListener(this);                                                  // 长按一张图片后拖动。
        }

        @Override
        public boolean onLongClick(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8276, new Class[]{View.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Read-only mode has no multi-select, so a long press does nothing there.
            if (chooseMode == MediaAdapter.MODE_READ_ONLY) {
                return false;
            }
            // Drag selection begins at this cell's current adapter position; the touch listener
            // added in initViews extends the range from here.
            dragTouchListener.startDragSelection(getAdapterPosition());
            return false;
        }
    }
}
