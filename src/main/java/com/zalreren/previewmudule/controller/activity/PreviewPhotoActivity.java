/*
 * Shows a swipeable full-screen preview of the image list held in PreviewSessionHolder, starting
 * at its stored position. ImagePagerAdapter builds each page and loads a scaled image or a GIF
 * through ImageLoader. It records each page's views in maps keyed by the file's neid, which the
 * asynchronous load callbacks use to find them again. currentFile and currentPosition follow page
 * selection and deletions, and every toolbar action works on currentFile. Original-image downloads
 * report progress through the TransmissionManager listener, registered only between onStart and
 * onStop, into each page's PageItem state and "check origin" label.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baseview.MyViewPager;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.commonview.menu.FavoriteGroupMenu;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.zalsatec.professionnetwork.request.file.MetadataRequest;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.files.RecentBrowseManager;
import com.zalreren.previewmudule.view.GifViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as the file-operation callback for fileController, the page listener of its own pager and
 * the transfer listener.
 */
public class PreviewPhotoActivity extends BaseActivity implements FileOperationCallback, ViewPager.OnPageChangeListener, TaskListener {
    /**
     * When true, the set-current button in the past-version bar is disabled.
     */
    private boolean isCurrentVersion;
    /**
     * Package-visible so the load runnables can keep the "check origin" label hidden in
     * past-version preview.
     */
    boolean isPastVersionPreview;
    /**
     * The value "approval" disables the bookmark, delete, share and comment buttons, both at start
     * and whenever a tap shows the bar.
     */
    private String pathType;
    private int currentPosition = 0;
    /**
     * Number of slots in viewPool; a page at position p uses slot p % pageCount.
     */
    private int pageCount = 3;
    /**
     * Replaced by initPagerViews, which fills it with pageCount views so that instantiateItem can
     * overwrite slots with set.
     */
    private List<View> viewPool = new ArrayList<>(pageCount);
    /**
     * Receives each file shown, at start and on every page selection.
     */
    private RecentBrowseManager recentImageStore;
    // all the files that were viewed
    private Set<FileEntity> viewedFiles = new HashSet<FileEntity>();
    /**
     * Hides the bottom bar and skips recording recent-browse Favorites.
     */
    private boolean isNotePreview;
    /**
     * Decides whether closing returns the current file to the caller.
     */
    private boolean isFileListPreview = false;
    private ShareLinkHelper shareLinkHelper;

    /**
     * Read and flipped by every single tap on a page: when true, the tap shows the header and bar;
     * when false, it hides them.
     */
    private boolean isChromeVisible = true;

    @Override
    public void onCreate(Bundle arg1) {
        portraitOnly = false;
        super.onCreate(arg1);
        this.setContentView(R.layout.ac_image_pager_preview);
        StatLogger.sendLogforOnclickPicBrowser("preview");
        isNotePreview = getIntent().getBooleanExtra("is_note_preview", false);
        isPastVersionPreview = getIntent().getBooleanExtra("is_pastverion_preview", false);
        isCurrentVersion = getIntent().getBooleanExtra("is_current_version", false);
        // The target that restoreOldVersion restores a past version into.
        parentFile = (FileEntity) getIntent().getSerializableExtra("filentity_parentfile");
        getIntent().getBooleanExtra("box_intent_preview_save_to_recent", true);
        isFileListPreview = getIntent().getBooleanExtra("FILE_LIST_PREVIEW_PHOTO", false);
        pathType = getIntent().getStringExtra("approval_pathtype");
        shareLinkHelper = new ShareLinkHelper(this);
        recentImageStore = new RecentBrowseManager();
        // The header and both bottom bars must exist before setupPager, which hands them to the
        // pager and reads headerLayout and bottomBar.
        initHeader();
        initBottomBar();
        initFavoriteMenu();
        // setupPager leaves currentFile null when the session list is null or the position is past
        // its end, and the activity then closes.
        setupPager(PreviewSessionHolder.getFileList(), PreviewSessionHolder.getPosition());
        if (currentFile == null) {
            finish();
            return;
        }
        nameView.setText(currentFile.name);
        // The label is one-based: position 0 in a list of 5 shows "1/5".
        indexView.setText(String.valueOf(PreviewSessionHolder.getPosition() + 1) + "/" + String.valueOf(imageAdapter.getCount()));
        updateCollectionState();
        // Created after setupPager; pages use fileController only inside click listeners, so it
        // exists by the time they run.
        fileController = new FileOperationHelperBase(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoader.release(2, this);
    }

    // ///////////////
    // header and bottom
    // ////////

    private FileEntity parentFile;
    private ImageView backView;
    private ImageView downloadView;
    private ImageView collectionView;
    private ImageView deleteView;
    private ImageView shareView;
    private ImageView commentView;

    private LinearLayout pastVersionBottomBar;
    private ImageView pastVersionOpenView;
    private ImageView pastVersionDownloadView;
    private ImageView pastVersionSetCurrentView;

    private LinearLayout bottomBar;

    private TextView nameView;
    private TextView indexView;
    private FrameLayout headerLayout;
    // //////////
    // for pager
    // ////////
    private MyViewPager pager;
    private ImagePagerAdapter imageAdapter;
    // set the current file and index, to be updated when changed page
    private FileEntity currentFile;

    @Override
    public void onProgressChanged(TaskInfo fileTransInfo) {
        // Each transfer progress event goes to setProgress, which turns it into a percent for the
        // matching page.
        setProgress(fileTransInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so progress and completion events reach the pages
        // only while the activity is started.
        TransmissionManager.getInstance().addListener(this);
    }

    @Override
    public void onStateChanged(TaskInfo taskInfo) {
        // A download task reporting state 16 marks the page's original as downloaded; the adapter
        // compares the task id with each file path.
        if (taskInfo.state == 16 && taskInfo.direction.equals(TaskInfo.Direction.D.name())) {
            imageAdapter.onDownloadOriginImageCompleted(taskInfo.id);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmissionManager.getInstance().removeListener(this);
    }

    @Override
    public void onFileDeleted(List<FileEntity> fileList) {
        // Removes the files from the pager and the session list, then moves to the previous page,
        // or closes the activity when no pages remain.
        removeAndRefresh(fileList);
        for (FileEntity file : fileList) {
            viewedFiles.remove(file);
        }
    }

    /**
     * Converts a task's transferred and total counts into a percent and hands it to the adapter by
     * task id.
     */
    public void setProgress(TaskInfo taskInfo) {
        long transferred = taskInfo.position;
        long total = taskInfo.length;
        int percent;

        // Equal counts give 100; otherwise the result is the integer percent plus one, so 50 of
        // 200 bytes gives 26 and 199 of 200 gives 100.
        if (transferred == total) {
            percent = 100;
        } else {
            percent = (int) (transferred * 100 / total) + 1;
        }
        imageAdapter.updateProgress(taskInfo.id, percent);

    }

    private void openCommentPage() {
        // The private variant checks the file's comment permission; the public variant allows only
        // files with the "ent" path type.
        if (EnvironmentUtils.isPrivateCloud()) commentFileprivate60(); else commentFilepublic();
    }

    private void initBottomBar() {
        bottomBar = (LinearLayout) this.findViewById(R.id.bar);
        downloadView = (ImageView) this.findViewById(R.id.photo_file_download);
        collectionView = (ImageView) this.findViewById(R.id.photo_file_collection);
        deleteView = (ImageView) this.findViewById(R.id.photo_file_delete);
        shareView = (ImageView) this.findViewById(R.id.photo_file_share);
        commentView = (ImageView) this.findViewById(R.id.photo_file_comment);

        // Note previews hide the regular bar entirely; their GIF pages also get no footer.
        if (isNotePreview) {
            bottomBar.setVisibility(View.GONE);
        }
        // Download is the only regular button left enabled here.
        if (TextUtils.equals(pathType, "approval")) {
            collectionView.setEnabled(false);
            deleteView.setEnabled(false);
            shareView.setEnabled(false);
            commentView.setEnabled(false);
        }

        pastVersionBottomBar = (LinearLayout) this.findViewById(R.id.pastverion_bottom_bar);
        pastVersionOpenView = (ImageView) this.findViewById(R.id.pastversion_file_open);
        pastVersionDownloadView = (ImageView) this.findViewById(R.id.pastversion_file_download);
        pastVersionSetCurrentView = (ImageView) this.findViewById(R.id.pastversion_file_setcurrent);
        // Past-version previews swap in their own bar. Its open button is always hidden, and its
        // set-current button is disabled when the file is already the current version.
        if (isPastVersionPreview) {
            pastVersionBottomBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        }
        pastVersionOpenView.setVisibility(View.GONE);
        if (isCurrentVersion) {
            pastVersionSetCurrentView.setEnabled(false);
        }

        downloadView.setOnClickListener(toolbarClickListener);
        collectionView.setOnClickListener(toolbarClickListener);
        deleteView.setOnClickListener(toolbarClickListener);
        shareView.setOnClickListener(toolbarClickListener);
        commentView.setOnClickListener(toolbarClickListener);

        pastVersionDownloadView.setOnClickListener(toolbarClickListener);
        pastVersionSetCurrentView.setOnClickListener(toolbarClickListener);
    }

    /**
     * Dispatches by view identity; every action works on currentFile, the file of the page on
     * screen.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == downloadView) {
                StatLogger.sendLogforOnclickFileBrowser("offline");
                StatLogger.sendLogforOnclickPicBrowser("offline");
                // Without download permission, only a toast appears.
                if (currentFile.canDownload()) {
                    fileController.downloadFile(currentFile, false, false);
                } else {
                    Toast.makeText(PreviewPhotoActivity.this, R.string.no_permission_download, Toast.LENGTH_LONG).show();
                }
            } else if (v == collectionView) {
                StatLogger.sendLogforOnclickFileBrowser("book_mark");
                StatLogger.sendLogforOnclickPicBrowser("book_mark");
                collectFile(currentFile);
            } else if (v == deleteView) {
                fileController.deleteFile(currentFile);
            } else if (v == shareView) {
                StatLogger.sendLogforOnclickFileBrowser("share");
                StatLogger.sendLogforOnclickPicBrowser("share");
                refreshAndShareLink(currentFile);
            } else if (v == commentView) {
                StatLogger.sendLogforOnclickFileBrowser("comments");
                StatLogger.sendLogforOnclickPicBrowser("comments");
                openCommentPage();
            } else if (v == pastVersionDownloadView) {
                // The past-version download passes true as the third flag, unlike the regular
                // download button.
                fileController.downloadFile(currentFile, false, true);
            } else if (v == pastVersionSetCurrentView) {
                // Restores the previewed revision, identified by path, neid, rev and nsid, into
                // parentFile from the intent.
                fileController.restoreOldVersion(parentFile,
                        currentFile.path, currentFile.neid, currentFile.rev, currentFile.nsid, null);
            }
        }
    };

    private void initFavoriteMenu() {
        // Wires the favorite menu, its adapter and the controller together; the controller drives
        // the group list that collectFilepublic opens.
        favoriteGroupMenu = (FavoriteGroupMenu)findViewById(R.id.favorite_group_list);
        favoriteGroupAdapter = new FavoriteGroupAdapter(this);
        favoritePopup = new FavoriteGroupController(this, favoriteGroupAdapter);
        favoriteGroupMenu.setAdapter(favoriteGroupAdapter);
        favoriteGroupMenu.setOnPopupListListener(favoritePopup);
        favoritePopup.setFavoriteListener(new FavoriteGroupController.FavoriteListener() {
            @Override
            public void onFavoriteChanged(FileEntity file) {
                // After a public bookmark change, the bottom bar hidden by collectFilepublic is
                // shown again and the icon follows the file's new flag.
                bottomBar.setVisibility(View.VISIBLE);
                updateCollectionIcon(file.is_bookmark.booleanValue());
            }
        });
    }

    // collectFileprivate60 or collectFilepublic, by the cloud variant
    public void collectFile(FileEntity file) {
        if (EnvironmentUtils.isPrivateCloud()) collectFileprivate60(file); else collectFilepublic(file);
    }

    public void collectFileprivate60(final FileEntity file) {
        // When private collections are disabled, the native collection path is used for
        // currentFile.
        if (!AppConfig.privateCollectionEnabled) {
            fileController.collectFileOnNative(currentFile);
        } else if (file.is_bookmark) {
            ArrayList<Favorite> list = new ArrayList<Favorite>();
            // Removal deletes this user's Favorite record for the file's neid; if no record is
            // found, an empty list is passed.
            Favorite record = Favorite.select(file.neid, ContextBase.userId);
            if (record != null) {
                list.add(record);
            }
            fileController.deletePrivateCollection(list, new FileOperationHelperBase.PrivateCollectionCallback() {
                @Override
                public void onCollectionDeleted(List<Favorite> records) {
                    // The flag and icon change only inside this callback.
                    file.is_bookmark = false;
                    updateCollectionIcon(false);
                }
            });
        } else {
            fileController.privateCollectFile(file, new FileOperationHelperBase.CollectSuccessCallback() {
                @Override
                public void onSuccess() {

                    file.is_bookmark = true;
                    updateCollectionIcon(true);
                    Toast.makeText(PreviewPhotoActivity.this, R.string.file_collect_success,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void collectFilepublic(FileEntity file) {
        // A bookmarked file goes through the controller's removal confirmation. Otherwise the
        // bottom bar hides while the group menu is shown for picking a group.
        if (currentFile.is_bookmark) {
            favoritePopup.setSelectedFile(this.currentFile);
            favoritePopup.confirmRemoveFavorite();
        } else {
            bottomBar.setVisibility(View.GONE);
            favoriteGroupMenu.show();
            favoritePopup.setSelectedFile(this.currentFile);
            favoritePopup.loadFavoriteGroups();
        }
    }

    public void commentFileprivate60() {
        // The private variant opens comments only when the file allows commenting.
        if (currentFile.canComment()) {
            ActivityRouter.openCommentActivity(PreviewPhotoActivity.this, currentFile);
        } else {
            Toast.makeText(this, R.string.no_permission_comment, Toast.LENGTH_SHORT).show();
        }
    }

    public void commentFilepublic() {
        // Only files with path type "ent" open comments in the public variant.
        if (currentFile.pathType.equals("ent")) {
            ActivityRouter.openCommentActivity(PreviewPhotoActivity.this, currentFile);
        } else {
            Toast.makeText(this, R.string.comment_not_support_info, Toast.LENGTH_SHORT).show();
        }
    }

    // reloads the file's metadata before sharing its link
    public void refreshAndShareLink(FileEntity file) {
        // The request carries only the path and path type, so the link is shared from fresh server
        // metadata rather than from the cached entity.
        FileEntity requestFile = new FileEntity();
        requestFile.path = file.path;
        requestFile.pathType = file.pathType;
        NetworkEngine.submit(new MetadataRequest(requestFile, new MetadataRequest.Callback() {
            @Override
            public void onFinished(int code, JSONObject object) {
                // Only code 200 proceeds: the result is parsed, its derived fields computed and
                // stored, and it replaces currentFile before the link is shared. Other codes do
                // nothing.
                if (code == 200) {
                    FileEntity result = FileEntity.fromJson(object);
                    FileEntityHelper.compute(result);
                    result.saveOrUpdate();
                    currentFile = result;
                    shareLinkHelper.sharelink(currentFile);
                }
            }
        }));
    }

    private void initHeader() {
        headerLayout = (FrameLayout) this.findViewById(R.id.preview_header);
        nameView = (TextView) this.findViewById(R.id.photo_name);
        indexView = (TextView) this.findViewById(R.id.photo_index);
        backView = (ImageView) this.findViewById(R.id.preview_back);
        // The back arrow sets the result before finishing, the same order onBackPressed uses, so
        // the caller sees it.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setActivityResult();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setActivityResult();
        super.onBackPressed();
    }

    private void initPagerViews() {
        // Inflates pageCount placeholder views. instantiateItem later replaces slot position %
        // pageCount with the real page view, and updateProgress reads the holder tag from that
        // slot.
        viewPool = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            ViewGroup convertView = (ViewGroup) View.inflate(pager.getContext(), R.layout.item_pager_image_preview, null);

            viewPool.add(convertView);
        }
    }

    private void removeAndRefresh(List<FileEntity> files) {
        removeFiles(files);
        showPreviousOrFinish();
    }

    private void removeFiles(List<FileEntity> files) {
        // Both the adapter data and the shared session list are matched by file path. Only the
        // first match is removed for each deleted file, and the break keeps the loop from reading
        // past the shortened list.
        imageAdapter.remove(files);
        ArrayList<FileEntity> localFiles = PreviewSessionHolder.getFileList();
        for (FileEntity deleteFile : files) {
            int len = localFiles.size();
            for (int i = 0; i < len; i++) {
                if (localFiles.get(i).path.equals(deleteFile.path)) {
                    localFiles.remove(i);
                    break;
                }
            }
        }
    }

    private void showPreviousOrFinish() {
        // Runs on the UI thread because it changes the labels and the pager.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imageAdapter.getCount() > 0) {
                    // Steps back one page when possible: deleting position 2 of 5 leaves 4 pages,
                    // moves to position 1 and shows "2/4". At position 0, the file that slid into
                    // place is shown.
                    if (currentPosition != 0) {
                        currentPosition--;
                        currentFile = imageAdapter.data.get(currentPosition).file;
                    } else {
                        currentFile = imageAdapter.data.get(currentPosition).file;
                    }
                    viewedFiles.add(currentFile);
                    nameView.setText(currentFile.name);
                    indexView.setText(String.valueOf(currentPosition + 1) + "/" + String.valueOf(imageAdapter.getCount()));
                    // getItemPosition returns POSITION_NONE, so this rebuilds every page from the
                    // shortened data.
                    imageAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(currentPosition);
                } else {
                    // Closes the activity once the last image is deleted.
                    finish();
                }
            }

        });
    }

    private void setActivityResult() {
        // Only a file-list preview returns a result, with the file on screen as the "data" extra;
        // every other preview reports cancellation.
        if (isFileListPreview) {
            Intent intent = getIntent();
            intent.putExtra("data", currentFile);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    // /////////////////
    // Pager listener
    // ////////////
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps currentPosition and currentFile in step with the pager; deletion and the toolbar
        // rely on them.
        currentPosition = arg0;
        currentFile = imageAdapter.data.get(arg0).file;
        viewedFiles.add(currentFile);
        viewedFiles.add(currentFile);
        recentImageStore.addRecentBroeseImageItem(currentFile);
        // Outside note preview, each selected file is saved as a recent-browse Favorite stamped
        // with the current time in seconds.
        if (!isNotePreview) {
            Favorite record = Favorite.fromFileEntity(currentFile);
            record.recentBrowse = 1;
            record.latestTime = CommonUtils.formatTimestamp(String.valueOf(System.currentTimeMillis()/1000), "");
            record.saveOrUpdate();
        }
        nameView.setText(currentFile.name);
        // For example, selecting position 3 of 8 shows "4/8".
        indexView.setText(String.valueOf(arg0 + 1) + "/" + String.valueOf(imageAdapter.getCount()));
        updateCollectionState();
    }

    // //////////////////
    // favorite popup
    // ///////////
    private FavoriteGroupMenu favoriteGroupMenu;
    private FavoriteGroupAdapter favoriteGroupAdapter;
    private FavoriteGroupController favoritePopup;
    private FileOperationHelperBase fileController;
    private void updateCollectionState() {
        // The bookmark icon reflects is_bookmark of the file now shown.
        updateCollectionIcon(currentFile.is_bookmark);
    }

    private void updateCollectionIcon(boolean isCollected) {
        // True picks the cancel-bookmark drawable, false the plain bookmark drawable, both read
        // through the application context.
        Drawable icon = isCollected ?
                ContextBase.getInstance().getResources().getDrawable(R.drawable.bottom_calcel_collection_img)
                : ContextBase.getInstance().getResources().getDrawable(R.drawable.bottom_collection_img);
        collectionView.setBackgroundDrawable(icon);
    }

    @Override
    public void onOfflineFileDeleted(FileEntity file) {

    }

    @Override
    public void onCopyFilesSucceeded() {
    }

    @Override
    public void onCopyFilesFinished() {
    }

    @Override
    public void onMoveFilesSucceeded(List<FileEntity> oldRepoFiles) {
    }

    @Override
    public void onMoveFilesFinished() {
    }

    @Override
    public void onCreateFolderSucceeded(FileEntity folder) {
    }

    private void setupPager(ArrayList<FileEntity> fileList, int index) {
        pager = (MyViewPager) this.findViewById(R.id.pager);
        imageAdapter = new ImagePagerAdapter(this);
        // A null list leaves the adapter empty, and onCreate then finishes the activity.
        imageAdapter.set(fileList);
        pager.setAdapter(imageAdapter);


        // The pager is given the header and the bar that matches the preview mode.
        pager.setHeader(headerLayout);
        if (isPastVersionPreview) {
            pager.setFooter(pastVersionBottomBar);
        } else {
            pager.setFooter(bottomBar);
        }
        // The page listener is attached only afterwards, so the start page's bookkeeping is done
        // by hand below.
        pager.setCurrentItem(index);
        currentPosition = index;
        // Only a valid index sets currentFile; otherwise it stays null and onCreate finishes the
        // activity.
        if (fileList != null && fileList.size() > index) {
            currentFile = imageAdapter.data.get(index).file;
            viewedFiles.add(currentFile);
            recentImageStore.addRecentBroeseImageItem(currentFile);
        }
        pager.setOnPageChangeListener(this);
        pager.scheduleHide();
        initPagerViews();
    }

    // 数据对象
    public class PageItem {

        /**
         * The page's file; every adapter lookup by path compares against it.
         */
        public FileEntity file;
        /**
         * 0 when built by set, 2 once its original download starts, and 3 once that download
         * completes; instantiateItem picks the label text from it.
         */
        public int state;
        /**
         * Last download percent reported for the original, shown while state is 2.
         */
        public int progress;
    }

    /**
     * Holds one PageItem per file and builds each page's views on demand. viewGroupMap and
     * holderMap, keyed by neid, let load callbacks and download events reach a page after it was
     * created.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Created lazily by loadImage; a later page with the same neid replaces the earlier entry.
         */
        Map<Long, ViewGroup> viewGroupMap;
        Map<Long, PageViewHolder> holderMap;

        private Context context;

        public Context getContext() {
            return context;
        }

        private ArrayList<PageItem> data = new ArrayList<PageItem>();

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return data.size();
        }

        /**
         * Replaces all items with fresh ones in state 0; a null list leaves the current data
         * untouched.
         */
        public void set(List<FileEntity> files) {
            if (files != null) {
                data.clear();
                ArrayList<PageItem> list = new ArrayList<PageItem>();
                for (FileEntity file : files) {
                    PageItem item = new PageItem();
                    item.file = file;
                    item.state = 0;
                    list.add(item);
                }
                data.addAll(list);
            }

        }

        /**
         * Matches by path and removes at most one item for each given file.
         */
        public void remove(List<FileEntity> files) {
            for (FileEntity file : files) {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    if (data.get(i).file.path.equals(file.path)) {
                        data.remove(i);
                        break;
                    }
                }
            }
        }

        public void add(PageItem item) {
            data.add(item);
        }

        /**
         * Removes the first item whose path matches; the other items keep their order.
         */
        public void remove(FileEntity file) {
            int len = data.size();
            for (int i = 0; i < len; i++) {
                if (data.get(i).file.path.equals(file.path)) {
                    data.remove(i);
                    return;
                }
            }
        }

        /**
         * Position last reported by setPrimaryItem; -1 before any report and after a completed
         * original download.
         */
        int mCurrentPos = -1;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Log.e("PreviewPhotoActivity", "setPrimaryItem:" + position);
            if (mCurrentPos != position)
                mCurrentPos = position;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page's object is the inflated view that instantiateItem returns, so a page is
            // matched by view equality.
            return view.equals(obj);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages,
            // which deletions and completed downloads depend on to refresh.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("PreviewPhotoActivity", "instantiateItem:" + position);
            FileEntity file = data.get(position).file;
            // Each call inflates a new page view rather than reusing viewPool; the holder is
            // stored as the view tag for updateProgress.
            ViewGroup convertView = (ViewGroup) View.inflate(pager.getContext(), R.layout.item_pager_image_preview, null);
            //@formatter:off
            final PageViewHolder holder = new PageViewHolder();
            holder.imageView = (SubsamplingScaleImageView) convertView.findViewById(R.id.image);
            holder.originalImageView = (SubsamplingScaleImageView) convertView.findViewById(R.id.original_image);
            holder.gifView = (GifViewLayout) convertView.findViewById(R.id.gif_view);
            holder.refreshButton = (Button) convertView.findViewById(R.id.refresh_loading);
            holder.refreshLayout = (LinearLayout) convertView.findViewById(R.id.refresh_linearlayout);
            holder.loadingView = (FrameLayout) convertView.findViewById(R.id.loading);
            holder.checkOriginView = (TextView) convertView.findViewById(R.id.check_origin_image);
            convertView.setTag(holder);
            // The listener reads the gestureDetector field when touched, so it uses whichever
            // detector the latest instantiateItem call created.
            holder.imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
            // Replaces the shared detector on every page build; all detectors toggle the same
            // header and bars through isChromeVisible.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    // With the flag true, the header and the mode's bar are shown, and approval
                    // previews disable four buttons again. With the flag false, they become
                    // INVISIBLE, and past-version previews keep the regular bar GONE either way.
                    if (isChromeVisible) {
                        if (null != headerLayout) {
                            headerLayout.setVisibility(View.VISIBLE);
                        }
                        if (isPastVersionPreview) {
                            pastVersionBottomBar.setVisibility(View.VISIBLE);
                            bottomBar.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.equals(pathType, "approval")) {
                                collectionView.setEnabled(false);
                                deleteView.setEnabled(false);
                                shareView.setEnabled(false);
                                commentView.setEnabled(false);
                            }
                            bottomBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != headerLayout) {
                            headerLayout.setVisibility(View.INVISIBLE);
                        }
                        if (isPastVersionPreview) {
                            pastVersionBottomBar.setVisibility(View.INVISIBLE);
                            bottomBar.setVisibility(View.GONE);
                        } else {
                            bottomBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    isChromeVisible = !isChromeVisible;
                    return true;
                }
            });
            // The GIF view gets the header and the mode's bar; note previews give it no footer.
            holder.gifView.setHeader(headerLayout);
            if(isPastVersionPreview) {
                holder.gifView.setFooter(pastVersionBottomBar);
            } else {
                if(!isNotePreview)
                    holder.gifView.setFooter(bottomBar);
            }

            // State 2 shows the stored download percent, state 3 hides the label, and any other
            // state shows the label text with the file size.
            if (data.get(position).state == 2) {
                holder.checkOriginView.setVisibility(View.VISIBLE);
                holder.checkOriginView.setText(data.get(position).progress + "%");
            } else if (data.get(position).state == 3) {
                holder.checkOriginView.setVisibility(View.GONE);
            } else {
                String checkOriginText = getString(R.string.check_origin_image) + "(" + FileSizeUtil.formatSize(file.bytes) + ")";
                holder.checkOriginView.setText(checkOriginText);
            }

            // Overrides the above: zero-size files, files without download permission,
            // past-version previews and unsupported extensions never show the label.
            if (file.bytes==0 || !file.canDownload() || (isPastVersionPreview) || FileTypeUtils.isUnsurportedImageExtension(file.path)) {
                holder.checkOriginView.setVisibility(View.GONE);
            }

            holder.checkOriginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the item as downloading before the request so a rebuilt page shows
                    // progress, and disables the label until the page is rebuilt.
                    data.get(position).state = 2;
                    holder.checkOriginView.setText("0%");
                    holder.checkOriginView.setEnabled(false);
                    // Progress for this download returns through setProgress, and completion
                    // through onStateChanged.
                    fileController.downloadFile(file, true, false);
                }
            });
            //@formatter:on
            loadImage(file, convertView, holder);
            holder.refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.loadingView.setVisibility(View.VISIBLE);
                    holder.refreshLayout.setVisibility(View.GONE);
                    // Repeats the same load after hiding the failure layout and showing the
                    // loading view.
                    loadImage(file, convertView, holder);
                }
            });

            ((ViewPager)container).addView(convertView, 0);
            // Stores the page in its pool slot: position 4 goes to slot 1, which updateProgress
            // reads when that file is on screen.
            viewPool.set(position % pageCount, convertView);
            return convertView;
        }

        private void loadImage(FileEntity file, ViewGroup convertView, PageViewHolder holder) {
            if (null == viewGroupMap) {
                viewGroupMap = new HashMap<Long, ViewGroup>();
            }
            if (null == holderMap) {
                holderMap = new HashMap<Long, PageViewHolder>();
            }
            // Registers the page under the file's neid before loading, since every load callback
            // finds its views through these maps.
            viewGroupMap.put(file.neid, convertView);
            holderMap.put(file.neid, holder);

            // Non-GIF files, checked by lowercase extension, load as a still image through the
            // loader for the current cloud variant.
            if (!file.path.toLowerCase().endsWith(".gif")) {
                holder.gifView.setVisibility(View.INVISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);
                if (EnvironmentUtils.isPrivateCloud()) showImageprivate60(file); else showImagepublic(file);
            } else {
                holder.imageView.setVisibility(View.INVISIBLE);
                // GIF pages never offer the original download label.
                holder.checkOriginView.setVisibility(View.GONE);
                holder.gifView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(PreviewPhotoActivity.this, file, 3, holder.gifView, new ImageLoader.Callback() {
                    @Override
                    public void onImageRetrieved(int code, String path, Drawable drawable) {
                        // A failed GIF load shows the refresh layout.
                        if (code == AppConfig.loadFailedCode) {
                            holder.loadingView.setVisibility(View.GONE);
                            holder.refreshLayout.setVisibility(View.VISIBLE);
                        }else {

                        // A GIF whose buffer gifView can show plays there; otherwise the page
                        // falls back to the still-image loader.
                        GifDrawable gifDrawable = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
                        if (gifDrawable != null && holder.gifView.showGif(gifDrawable.getBuffer())) {
                            holder.loadingView.setVisibility(View.GONE);
                        } else {
                            holder.imageView.setVisibility(View.VISIBLE);
                            holder.gifView.setVisibility(View.INVISIBLE);
                            if (EnvironmentUtils.isPrivateCloud()) showImageprivate60(file); else showImagepublic(file);
                        }

                        }
                    }
                });

            }
        }

        @Override
        public void destroyItem(ViewGroup arg0, int position, Object arg2) {

            // Removes the page view; the neid maps keep their entries.
            arg0.removeView((View) arg2);
        }

        public void showImageprivate60(FileEntity file) {
            Log.e("PreviewPhotoActivity", "setImage:" + file.path);
            // An original already on disk hides the label, and the callback is told so it does not
            // show the label again.
            boolean hasLocalFile = false;
            if (ImageLoader.getOriginalFile(file) != null) {
                hasLocalFile = true;
            }
            if (hasLocalFile) {
                holderMap.get(file.neid).checkOriginView.setVisibility(View.GONE);
            }

            // Loads a bitmap that OnImageRetrievedRunnable then shows on the UI thread.
            ImageLoader.loadBitmap(file, 1, new ImageLoadCallback(this, file, hasLocalFile));
        }

        public void showImagepublic(FileEntity file) {
            Log.e("PreviewPhotoActivity", "setImage:" + file.path);
            boolean hasLocalFile = false;
            if (ImageLoader.getOriginalFile(file) != null) {
                hasLocalFile = true;
            }
            if (hasLocalFile) {
                holderMap.get(file.neid).checkOriginView.setVisibility(View.GONE);
            }

            // Loads into the page's image view; ListenerRetrieveRunnable then adds the tiled file
            // view, and the original when one is present.
            ImageLoader.loadImage(PreviewPhotoActivity.this, file, 1, holderMap.get(file.neid).imageView, new ImageLoadListener(this, file, hasLocalFile));
        }

        public void onDownloadOriginImageCompleted(String path) {
            // Compares the given value with each file path; the first match gets progress 100 and
            // state 3.
            int len = data.size();
            for (int i = 0; i < len; i++) {
                if (data.get(i).file.path.equals(path)) {
                    data.get(i).progress = 100;
                    data.get(i).state = 3;
                    // Pages are rebuilt only when the finished file is on screen, so
                    // instantiateItem hides its label and the load runs again.
                    if (currentFile.path.equals(path)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCurrentPos = -1;
                                notifyDataSetChanged();
                            }
                        });
                    }
                    return;
                }
            }
        }

        public void updateProgress(String path, int progress) {
            int len = data.size();
            for (int i = 0; i < len; i++) {
                if (data.get(i).file.path.equals(path)) {
                    data.get(i).progress = progress;
                    // Only the on-screen file's label is updated live; other pages read the stored
                    // percent when they are rebuilt.
                    if (currentFile.path.equals(path)) {
                        final int p = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The holder comes from pool slot p % pageCount; for example, item
                                // 5 reads slot 2.
                                PageViewHolder holder = (PageViewHolder) viewPool.get(p % pageCount).getTag();

                                if (data.get(p).state == 2) {
                                    holder.checkOriginView.setVisibility(View.VISIBLE);
                                    holder.checkOriginView.setText(data.get(p).progress + "%");
                                }
                            }
                        });
                    }
                    return;
                }
            }
        }

        /**
         * Shows the bitmap in the preview image and hides the loading view.
         *
         * @param container
         * @param holder
         * @param path
         * @param bitmap
         */
        final void setBitmap(ViewGroup container, final PageViewHolder holder, final String path, Bitmap bitmap) {
            // A null bitmap changes nothing, leaving the loading view as it was.
            if (null != bitmap) {
                holder.imageView.setImage(ImageSource.bitmap(bitmap));
                holder.loadingView.setVisibility(View.GONE);


            }
        }

        final void setOriginalBitmap(final PageViewHolder holder, String path) {
            // set bitmap with original image
            if (BitmapFactory.decodeFile(path) == null) {
                return;
            }

            // The original replaces the scaled preview view and gets pan and zoom, with taps
            // forwarded to the shared gesture detector.
            holder.originalImageView.setImage(ImageSource.uri(path));
            holder.originalImageView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.originalImageView.setMinimumDpi(50);
            holder.originalImageView.setMinimumTileDpi(320);
            holder.originalImageView.setDoubleTapZoomStyle(1);
            holder.originalImageView.setPanLimit(1);
            holder.originalImageView.setDebug(false);
            holder.originalImageView.setPanEnabled(true);
            holder.originalImageView.setZoomEnabled(true);
            holder.originalImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
            // Decoded here only for its width and height.
            Bitmap originBitmap = BitmapFactory.decodeFile(path);
            if (originBitmap == null) {
                return;
            }
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            DisplayMetrics dm = PreviewPhotoActivity.this.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // long images zoom to the screen width on double tap, others to the screen height
            if (height >= screenHeight && height / width >= 3) {
                holder.originalImageView.setDoubleTapZoomScale((float) screenWidth / width);
            } else {
                holder.originalImageView.setDoubleTapZoomScale((float) screenHeight / height);
            }
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across restores.
            return null;
        }

    }

    /**
     * Views of one page, kept both as the page view's tag and in holderMap under the file's neid.
     */
    public static class PageViewHolder {

        public SubsamplingScaleImageView imageView;
        public TextView checkOriginView;
        public GifViewLayout gifView;
        public FrameLayout loadingView;
        /**
         * Hidden until setOriginalBitmap swaps it in for imageView.
         */
        public SubsamplingScaleImageView originalImageView;
        public Button refreshButton;
        public LinearLayout refreshLayout;
    }

    /**
     * Shared by all pages and replaced by each instantiateItem call.
     */
    private GestureDetector gestureDetector;

}
