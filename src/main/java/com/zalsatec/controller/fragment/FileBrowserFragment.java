/*
 * Shows one folder of a cloud file space as a list or a two-column grid, and turns taps, long
 * presses, menus and bottom-bar buttons into loads, moves, copies, shares, downloads and
 * approvals. The stack mOpenFolders is the shared state: its top is the folder on screen, most
 * loads through FilesListDataHelper target that top, and FileDataCallback applies an answer to
 * both adapters only while it still matches the top. The activity attaches first, then the view is
 * built and onActivityCreated creates the helpers and opens the first folder, so setters such as
 * setSpaceType, setSpecificFolder and setSelectFileType must run before those steps. Moves and
 * copies leave for a picker activity and come back through onActivityResult.
 */
package com.zalsatec.controller.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.IntentKeys;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.listener.FileActionAdapter;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.presenter.BasePresenter;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.controller.agreement.ExchangeConfigLoader;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.basecontroller.helper.WarehouseHelper;
import com.zalsatec.basecontroller.helper.FileLockDialog;
import com.zalsatec.baseapi.request.AddWarehouseRequestModel;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.baseview.ApproveDialogMenu;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.helper.ShortUrlCopier;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.common.PathHelper;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.menu.FavoriteGroupMenu;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.ChoseFileTypeActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.MoveOrCopyPositionActivity;
import com.zalsatec.controller.activity.SortSettingsActivity;
import com.zalsatec.controller.presenter.FileBrowserView;
import com.zalsatec.controller.presenter.FileRenameHelper;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.basecontroller.activity.UnlockApplyActivity;
import com.zalsatec.controller.presenter.FilesPresenter;
import com.zalsatec.controller.receiver.ConnectivityChangeReceiver;
import com.zalsatec.controller.receiver.SessionOutReceiver;
import com.zalsatec.model.FunctionIntroItem;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.popup.SortHelper;
import com.zalsatec.popup.UploadHelper;
import com.zalsatec.view.LongPressShowBottomView;
import com.zalsatec.view.PushCardLayout;
import com.zalsatec.view.RefreshListView;
import com.zalsatec.view.RefreshListViewBase;
import com.zalsatec.view.adapter.FilesListAdapter;
import com.zalsatec.view.adapter.FunctionIntroAdapter;
import com.zalsatec.view.adapter.GridFileAdapter;
import com.zalsatec.view.menu.FileListMoreMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * One instance serves as back-press, click, transfer task, adapter, favorite bar and presenter
 * view listener, so these callbacks all share the fields below.
 */
public class FileBrowserFragment extends Fragment implements MainActivity.BackPressListener, View.OnClickListener, TaskListener, FilesListAdapter.FilesAdapterListener, FavoriteGroupMenu.MainBottomBarListener, FileBrowserView {

    /**
     * Page size for folder loads; onScrollStateChanged also rounds the last visible row up to a
     * multiple of it, and load-more starts only once a folder has at least this many children.
     */
    private static int LIMIT = 50;
    /**
     * Space key passed with root loads and copied onto every rebuilt stack entry; initEmptyView
     * also reads it once to choose the share texts.
     */
    private String mSpaceType = "";
    /**
     * Row whose more button was tapped last, set in onItemMoreClick; item-level move and copy act
     * on it instead of on the multi-selection.
     */
    private FileEntity mCurrentOperatedFile;
    private FavoriteGroupController mFavoriteGroupDelegate;
    private FavoriteGroupAdapter mFavoriteGroupsAdapter;
    private FavoriteGroupMenu mFavoriteGroupMenu;
    public PrivateLinkApprovalMenu mLinkApprovalMenu; // 外链审批框
    private ShareLinkHelper mShareLinkHelper;
    private FileFragment mParentFragment;
    /**
     * Read from the arguments in onCreate; only the value 1 lets showUploadBtn make the upload
     * button visible.
     */
    private int mFragmentCreateFrom = 2;  // 区分是否加号上传
    private TextView mGuestLoginText;
    private TextView mFolderNameTextview;
    private TextView backToMain;
    private TextView countSelected;
    /**
     * First visible row seen by the previous onScroll call, used to notice the first row crossing
     * between 0 and 1.
     */
    private int lastVisibleItemPosition;
    private FilesPresenter presenter;

    /**
     * Handed to PatchProxy.proxy at the top of nearly every method; when the returned result
     * isSupported, that result is used and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FileRenameHelper mFileRenameHelper;
    // 文件copy操作管理
    private FileOperationHelperBase mFileOperationHelperBase;
    private FilesListDataHelper mFilesListDataHelper;

    /**
     * 缓存根目录路径(为空则是显示根目录)
     */
    private String mLastReviewedFolder;
    /**
     * Id prefix paired with mLastReviewedFolder; initOpenFoldersStack copies it onto every rebuilt
     * entry except the root, which gets an empty prefix.
     */
    private String mPrefixNeid;

    private boolean mToSelectFile = false; // 选择文件
    /**
     * Select type handed to the list adapter when the fragment is used to pick a file.
     */
    private int mSelectType;

    private Dialog mProgress;
    /**
     * List position of the folder row tapped last; openSubFolder pushes it onto mOpenFoldersIndex
     * so that going back can scroll to that row again. Only the list click handler sets it.
     */
    private int preSelectedItemPosition = 0;

    private ImageButton hearderScanner;

    /**
     * Stack depth at the previous completed load; notifyDataChanged compares it with the current
     * depth to notice a step back to a parent folder. Starts at 1.
     */
    private int preFolderHierarchy = 1;

    /**
     * Row to scroll to after going back, popped from mOpenFoldersIndex by backToParentFolder and
     * applied in notifyDataChanged only if the reloaded list has more rows than this index.
     */
    private int mBackToParentFolderIndex = 0;

    /**
     * 保存打开的文件夹的层级位置
     */
    private Stack<Integer> mOpenFoldersIndex = new Stack<>();

    /**
     * 保存打开的层级文件夹
     */
    private Stack<FileEntity> mOpenFolders = new Stack<>();

    /**
     * Folder the fragment was opened on instead of the space root, set by setSpecificFolder; when
     * set, the header shows a back row even at "/", the empty view reloads instead of opening the
     * root, and going back from the top finishes the activity.
     */
    private FileEntity mSpecificRootFolder;

    /**
     * Preference access, also handed to the presenter through getPreferenceStore.
     */
    private PreferenceStore mParams = PreferenceStore.getInstance();
    private ConnectivityChangeReceiver connectivityChangeReceiver;

    private AppContext mInstance;
    private RelativeLayout mRelGuestLoginInfo;
    private RelativeLayout mRelOfflineInfo;
    private RelativeLayout mRelTitle;
    private LinearLayout mBackwardLinearLayout;
    private RadioButton mEntSpace;
    private RadioButton mSelfSpace;
    private View mLineEnt;
    private View mLineSelf;
    private View mLineReceiveShare;
    private Button mNowLogin;
    // 判断item Move还是Copy
    private boolean isItemMove = false;
    /**
     * Raised when a copy starts from a row's more menu, so doCopyFileItem copies
     * mCurrentOperatedFile; onCopyFilesFinished clears it.
     */
    private boolean isItemCopy = false;
    /**
     * True when the more menu was opened for one row (onItemMoreClick), false when opened for the
     * selection (doMore); the menu handlers copy it into isItemMove or isItemCopy before starting
     * a move or copy.
     */
    private boolean isItemMore = false;
    /**
     * Set while a move result is carried out; onResume returns early while it is true, so no
     * reload runs during the move, and onMoveFilesFinished clears it.
     */
    private boolean isMove = false;
    private ApproveDialogMenu approveDialogMenu;

    /**
     * Builds the fragment with the creation type stored under "key_from_type", which onCreate
     * reads back, falling back to 2 when no arguments are present.
     */
    public static FileBrowserFragment newInstance(int fromType) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromType}, null, changeQuickRedirect, true, 3352, new Class[]{int.class}, FileBrowserFragment.class);
      if (proxyResult.isSupported) {
        return (FileBrowserFragment) proxyResult.result;
      }
      Bundle arguments = new Bundle();
        arguments.putInt("key_from_type", fromType);
        FileBrowserFragment fragment = new FileBrowserFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private RecyclerView mGridListView;
    private RefreshListView mRefreshList;
    private FilesListAdapter mFilesListAdapter;
    private GridFileAdapter mGridAdapter;
    private LinearLayout mGridList;
    private EmptyView mEmptyView;
    private ListView mFilesListView;
    private PushCardLayout mRefreshLayout;  // grid list header

    private TextView headerText;
    private ProgressBar headerProgress;
    private ImageView headerImage;

    private LinearLayout mLLSeacher; // search layout

    private ImageView ivIcon;
    private ImageButton mHeaderBackButton;
    private ImageButton hearderMessage;
    /**
     * Read only in initHeaderView, so setHasHeadMessage must be called before the view is built.
     */
    private boolean mHasMessage = true;
    private ImageView mHeaderSort;
    private ImageView menu;
    private CheckBox markAll;
    private ImageView mLongClick;

    private RelativeLayout edit_header;
    private FrameLayout frame_bottom;
    private LongPressShowBottomView mBottomView;
    private LinearLayout main_header;
    private GridView mFunctionIntroduce;
    private List<FunctionIntroItem> mFunctionIntroList;
    private FunctionIntroAdapter mFunctionIntroductionAdapter;

    /**
     * Icons of the function introduction grid; this array and the two below are read by the same
     * index in initFunctionIntroData, so all three must keep the same length and order.
     */
    private int[] operation_intro_ico = new int[]{
        R.drawable.function_introduce_cloudfile,
        R.drawable.function_introduce_worknote,
        R.drawable.function_introduce_filehistory,
        R.drawable.function_introduce_fileshare,
        R.drawable.function_introduce_filepreview,
        R.drawable.function_introduce_filecomment
    };

    private int[] operation_intro_string = new int[]{
        R.string.function_intro_cloud_file,
        R.string.function_intro_cloud_work_note,
        R.string.function_intro_cloud_file_history,
        R.string.function_intro_cloud_file_share,
        R.string.function_intro_cloud_file_preview,
        R.string.function_intro_cloud_file_comment
    };

    private int[] operation_intro_string_info = new int[]{
        R.string.function_intro_cloud_file_info,
        R.string.function_intro_cloud_work_note_info,
        R.string.function_intro_cloud_file_history_info,
        R.string.function_intro_cloud_file_share_info,
        R.string.function_intro_cloud_file_preview_info,
        R.string.function_intro_cloud_file_comment_info
    };

    private int mApproveType; // 审批是需要判断 1(外链下载审批)、2(外链删除审批)
    /**
     * Upload approval type reported by the upload event callback in onEventBusCome and passed to
     * approveContinue when the user approves in approveDialogMenu.
     */
    private int mApproveUploadType;
    private SessionOutReceiver sessionOutReceiver;
    private FileListMoreMenu mFileListMoreMenu;
    private BaseFragmentActivity mParent;
    private View mainContent;
    private final int ACCESS_RESTRICTION_NOT_LIMIT = 0;
    /**
     * Single listener given to the more menu for both the row menu and the selection menu; its
     * handlers rely on isItemMore and mCurrentOperatedFile having been set just before the menu
     * opened.
     */
    private FileItemActionListener fileItemButtonClickListener = new FileItemActionListener();

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment;
     * newInstance is the way to pass the creation type.
     */
    public FileBrowserFragment() {

    }

    /**
     * 判断是不是最顶层目录
     */
    private boolean underRootFolder() {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3322, new Class[0], Boolean.TYPE);
      if (proxyResult.isSupported) {
        return (Boolean) proxyResult.result;
      }

        // An empty stack counts as root, e.g. before the first load has pushed anything; one entry
        // is the root itself, so there is no parent to return to.
        return mOpenFolders.size() == 0 || mOpenFolders.size() == 1;

    }

    /**
     * Precondition: at least two folders on the stack, which callers check with underRootFolder;
     * with only one, peek after the pop throws EmptyStackException.
     */
    private void backToParentFolder() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3320, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Drops the folder on screen so its parent becomes the top that openFolder loads.
        mOpenFolders.pop();

        // open parent folder
        if (!mOpenFoldersIndex.isEmpty()) {
            // The index stack can be shorter than the folder stack, because rebuilt and
            // specific-root entries push no position; in that case the previous restore row is
            // kept.
            mBackToParentFolderIndex = mOpenFoldersIndex.pop();
        }
        FileEntity backToParentFolder = mOpenFolders.peek();
        // openFolder loads the stack top, which is this same parent, and also refreshes the header
        // from it.
        openFolder(backToParentFolder);

    }

    /**
     * Rebuilds the stack from a saved path, taking the first-level folder's id and cursor from
     * preferences rather than marking it new.
     */
    private void initOpenFoldersStack(String lastVisitedPath, String prefix_neid) {

      if (PatchProxy.proxy(new Object[]{lastVisitedPath, prefix_neid}, this, changeQuickRedirect, false, 3317, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
        return;
      }

        initOpenFoldersStack(lastVisitedPath, prefix_neid, false);

    }

    /**
     * Pushes one folder per path segment, root first. Trace for "/a/b": split gives "", "a", "b";
     * the empty segment turns dstFolder "" into "/" (the root, with empty prefix_neid), the next
     * turns "/" into "/a" and sets its neid (-1 when isNew, else the saved neid and cursor), and
     * the last appends to "/a/b". Only the first-level entry gets an id; deeper entries keep the
     * FileEntity defaults.
     */
    private void initOpenFoldersStack(String lastVisitedPath, String prefix_neid, boolean isNew) {

      if (PatchProxy.proxy(new Object[]{lastVisitedPath, prefix_neid, new Byte(isNew ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3316, new Class[]{String.class, String.class, boolean.class}, Void.TYPE).isSupported) {
        return;
      }

        if (lastVisitedPath == null) {
            return;
        }

        // A path of just "/" splits into an empty array, so nothing is pushed and callers fall
        // back to the root.
        String[] spaceFolders = lastVisitedPath.split("/");
        if (spaceFolders == null || spaceFolders.length == 0) {
            return;
        }

        String dstFolder = "";

        for (String folder : spaceFolders) {

            FileEntity folderInfo = new FileEntity();
            if (dstFolder.equals("/")) {
                dstFolder = "/" + folder;
                if (isNew) {
                    folderInfo.neid = -1;
                } else {
                    // The preference keeps the neid as text; none kept reads as neid 0.
                    String lastNeid = mParams.getLastReviewedParentNeid();
                    folderInfo.neid = lastNeid.isEmpty() ? 0 : Long.parseLong(lastNeid);
                    folderInfo.cursor = mParams.getLastReviewedParentCursor();
                }
            } else {
                dstFolder += "/" + folder;
            }
            // Every rebuilt entry is a directory in the current space, so loads of it go to
            // mSpaceType.
            folderInfo.path = dstFolder;
            folderInfo.pathType = mSpaceType;
            if (dstFolder.equals("/")) {
                folderInfo.prefix_neid = "";
            } else {
                folderInfo.prefix_neid = prefix_neid;
            }
            folderInfo.isDir = true;

            mOpenFolders.push(folderInfo);
        }

    }

    /**
     * Wires everything that lives as long as the attachment: the host activity, the display mode,
     * both broadcast receivers and the event bus registration (all undone in onDetach), and a
     * presenter bound to this fragment as its view.
     */
    @Override
    public void onAttach(Activity activity) {

      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3270, new Class[]{Activity.class}, Void.TYPE).isSupported) {
        return;
      }

        super.onAttach(activity);
        // The host must be an BaseFragmentActivity; the cast throws otherwise.
        this.mParent = ((BaseFragmentActivity) activity);
        this.mInstance = AppContext.getInstance();
        // The display mode is read per user before any view exists; changeMode later shows the
        // grid for 1 and the list for 0.
        ContextBase.mCurrentMode = this.mParams.getMode(ContextBase.userId);

        this.initReceiver();
        EventBus.register(this);

        presenter = new FilesPresenter<>(activity);
        presenter.attachView(this);
    }

    /**
     * The creation type is read before super.onCreate; without arguments the field keeps its
     * default of 2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
      if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3272, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        return;
      }
        if (getArguments() != null) {
            mFragmentCreateFrom = getArguments().getInt("key_from_type", 2);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The inflated root is kept in mainContent because the upload menu is anchored to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3273, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
      if (proxyResult.isSupported) {
        return (View) proxyResult.result;
      }

        mainContent = inflater.inflate(R.layout.layout_disk, container, false);
        return mainContent;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

      if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3274, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
        return;
      }

        // All views and handlers are bound here, before onActivityCreated opens the first folder.
        initView(view);
    }

    /**
     * Creates the helpers that need the activity, then, outside guest mode, picks the first
     * folder: the specific root if one is set, else the last reviewed path rebuilt into a stack,
     * else the space root.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

      if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3275, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        return;
      }

        super.onActivityCreated(savedInstanceState);
        mShareLinkHelper = new ShareLinkHelper(mParent);

        mFileRenameHelper = new FileRenameHelper(mParent);
        // After a rename the open folder's branch is synced, the rows are redrawn and the folder
        // reloads from its first page.
        mFileRenameHelper.setRenameCallback(() -> {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3356, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            syncDelta(mOpenFolders.peek());
            resetAdapterItemState();
            mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
        });

        this.mFileOperationHelperBase = new FileOperationHelperBase(this.mParent, new FileOperationCallback());

        // Replaces any helper that getFilesListDataHelper or openRootFolder built earlier on
        // demand.
        mFilesListDataHelper = new FilesListDataHelper(LIMIT, new FileDataCallback());

        if (!mParams.getIsGuestMode()) {

            if (mSpecificRootFolder != null) {

                // The specific root becomes the bottom of the stack, so underRootFolder is true
                // while it is shown.
                this.mOpenFolders.push(mSpecificRootFolder);
                openFolder(mSpecificRootFolder);

            } else if (mLastReviewedFolder != null && !mLastReviewedFolder.equals("")) {

                initOpenFoldersStack(mLastReviewedFolder, mPrefixNeid);
                // A path that splits to nothing leaves the stack empty, and the root is opened
                // instead.
                if (mOpenFolders.size() > 0) {
                    openFolder(mOpenFolders.peek());
                } else {
                    openRootFolder();
                }

            } else {

                openRootFolder();
            }

            this.dismissProgress();
        }

    }

    /**
     * Public reset to the space root: empties the stack and restores the root chrome; the root
     * entry is pushed again by FileDataCallback.onLoaded when the answer arrives.
     */
    public void openRootDir() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3344, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        if (mBackwardLinearLayout != null)
            mBackwardLinearLayout.setVisibility(View.GONE);
        // With the stack empty, onLoaded pushes the loaded root rather than comparing it with a
        // stale top.
        mOpenFolders.clear();
        if (mParentFragment != null)
            mParentFragment.showTitleBar();
        if (main_header != null)
            main_header.setVisibility(View.GONE);
        openRootFolder();
    }

    /**
     * 打开根目录
     */
    private void openRootFolder() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3318, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Progress is shown only when online and logged in; the load itself is started in every
        // case.
        if (NetworkUtils.isNetworkAvailable(mParent) && ContextBase.isLogin) {
            showProgress();
        }

        // Built on demand when this runs before onActivityCreated has created the helper.
        if (mFilesListDataHelper == null) {
            mFilesListDataHelper = new FilesListDataHelper(LIMIT, new FileDataCallback());
        }

        // Resets the page size that scrolling may have raised, so the root loads one page of LIMIT
        // entries.
        mFilesListDataHelper.setPageSize(LIMIT);
        mFilesListDataHelper.loadPath("/", mSpaceType, false);
    }

    /**
     * Pushes the row position and the folder together so backToParentFolder can pop both; a null
     * folder is ignored and nothing is pushed.
     */
    private void openSubFolder(FileEntity folder) {

      if (PatchProxy.proxy(new Object[]{folder}, this, changeQuickRedirect, false, 3319, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        if (folder == null) {
            return;
        }

        mOpenFoldersIndex.push(preSelectedItemPosition);
        mOpenFolders.push(folder);
        openFolder(folder);
    }

    /**
     * Shows a folder already on top of the stack: the argument only drives the title bars and
     * header, while the load and the sync use mOpenFolders.peek(), so callers must push first.
     */
    private void openFolder(FileEntity folder) {
      if (PatchProxy.proxy(new Object[]{folder}, this, changeQuickRedirect, false, 3321, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }
        // 判断当前父文件夹是不是根目录
        if (folder.path.equals("/")) {
            if (mParentFragment != null) {
                mParentFragment.showTitleBar();
                mParentFragment.setScrollEnabled(true);
            }
            main_header.setVisibility(View.GONE);
        } else {
            dismissTitleView();
            main_header.setVisibility(View.VISIBLE);
            if (mParentFragment != null) {
                mParentFragment.setScrollEnabled(false);
            }
        }
        showProgress();
        // Both adapters are emptied before the load so rows of the previous folder never show
        // under the new header.
        mFilesListAdapter.clear();
        mFilesListAdapter.notifyDataSetChanged();
        mGridAdapter.clear();
        mGridAdapter.notifyDataSetChanged();
        switchHeader(folder);
        // Page size goes back to LIMIT, undoing any larger size set while scrolling the previous
        // folder.
        mFilesListDataHelper.setPageSize(LIMIT);
        mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
        syncDelta(mOpenFolders.peek());
    }

    /**
     * Fills the back row: at the root it is shown only for a specific root folder; elsewhere it
     * shows the folder's name or, when the name is empty, the last path segment, so "/docs/plans"
     * shows "plans" and a path without "/" shows an empty title.
     */
    private void switchHeader(FileEntity fileInfo) {

      if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3315, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        if (fileInfo == null) return;
        if (fileInfo.path.equals("/")) {
            if (mSpecificRootFolder != null) {
                mBackwardLinearLayout.setVisibility(View.VISIBLE);
                mRelTitle.setVisibility(View.GONE);
                mFolderNameTextview.setText(fileInfo.name);
            } else {
                mBackwardLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mBackwardLinearLayout.setVisibility(View.VISIBLE);
            mRelTitle.setVisibility(View.GONE);
            if (TextUtils.isEmpty(fileInfo.name)) {
                int index = fileInfo.path.lastIndexOf("/");
                if (index < 0) {
                    mFolderNameTextview.setText("");
                } else {
                    String parentName = fileInfo.path.substring(index + 1);
                    mFolderNameTextview.setText(parentName);
                }
            } else {
                mFolderNameTextview.setText(fileInfo.name);
            }

        }
    }

    /**
     * Moves and copies act on either the selection or the row from the more menu, depending on the
     * result code the picker returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

      if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3278, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
        return;
      }

        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the startActivityForResult calls in this class.
        if (ContextBase.REQUEST_SORT == requestCode && ContextBase.RESULT_SORT == resultCode) {

            // The sort screen changed the order, so paging restarts and the first page is loaded
            // again.
            this.mFilesListDataHelper.reset();
            this.mFilesListDataHelper.loadFolder(this.mOpenFolders.peek(), false);

        } else if (ContextBase.REQUEST_MOVE == requestCode && ContextBase.RESULT_MOVE == resultCode) {

            // Set before the move starts so a resume during the move skips its reload;
            // onMoveFilesFinished clears it.
            isMove = true;
            FileEntity dstFolder = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
            // Moves the current multi-selection, which is still checked in the list adapter when
            // the picker returns.
            this.mFileOperationHelperBase.moveFiles(mFilesListAdapter.getSelectedFiles(), dstFolder, false);

        } else if (ContextBase.REQUEST_MOVE == requestCode && ContextBase.RESULT_ITEM_MOVE == resultCode) {

            // RESULT_ITEM_MOVE moves only mCurrentOperatedFile, the row whose more menu was used, instead
            // of the multi-selection.
            isMove = true;
            FileEntity dstFolder = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
            List<FileEntity> fileList = new ArrayList<>();
            fileList.add(this.mCurrentOperatedFile);
            this.mFileOperationHelperBase.moveFiles(fileList, dstFolder, false);

        } else if (ContextBase.REQUEST_COPY == requestCode && ContextBase.RESULT_COPY == resultCode) {

            // Copy results mirror the move ones: RESULT_COPY copies the selection, RESULT_ITEM_COPY only
            // mCurrentOperatedFile. Copies do not set isMove, so onResume still reloads.
            FileEntity dstFolder = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
            this.mFileOperationHelperBase.copyFiles(mFilesListAdapter.getSelectedFiles(), dstFolder, true);

        } else if (ContextBase.REQUEST_COPY == requestCode && ContextBase.RESULT_ITEM_COPY == resultCode) {

            FileEntity dstFolder = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
            List<FileEntity> fileList = new ArrayList<>();
            fileList.add(this.mCurrentOperatedFile);
            this.mFileOperationHelperBase.copyFiles(fileList, dstFolder, true);

        } else if (requestCode == 4359 && resultCode == Activity.RESULT_OK) {
            // For request 4359 with RESULT_OK, the returned file in "data" is looked up by
            // path; the list jumps to the first matching row and stays put when none matches.
            int i = 0;
            FileEntity info = (FileEntity) data.getSerializableExtra("data");
            ArrayList<FileEntity> files = mFilesListAdapter.getData();
            boolean isfind = false;
            int position = 0;
            while (!isfind && (i < files.size())) {
                if (files.get(i).path.equals(info.path)) {
                    isfind = true;
                    position = i;
                }
                i++;
            }
            try {
                if (isfind) mRefreshList.getRefreshableView().setSelection(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getSpaceType() {
        return mSpaceType;
    }

    /**
     * Hides the personal space tab unless the user is a member with personal space enabled, then
     * reloads the folder on screen unless a move is pending, or shows the guest or session banner.
     */
    @Override
    public void onResume() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3276, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        super.onResume();


        if (!mParams.getIsGuestMode() && (!"member".equals(mParams.getUserRole()) || mParams.getDisablePersonalSpaceState())) {
            mSelfSpace.setVisibility(View.GONE);
            mLineEnt.setVisibility(View.GONE);
        }

        // 复制文件的返回和移动文件的返回标志位
        if (isMove) {
            return;
        }

        if (!mParams.getIsGuestMode() && !ContextBase.mIsSessionOut) {

            // 重置访客模式的布局

            mRelGuestLoginInfo.setVisibility(View.GONE);

            // Offline, the list keeps its current rows; the connectivity receiver refreshes once
            // the network returns.
            if (NetworkUtils.isNetworkAvailable(mParent)) {

                // An empty stack means nothing has loaded yet, so the root or the specific root is
                // loaded instead of the top.
                if (mOpenFolders.size() == 0) {
                    if (mSpecificRootFolder == null) {
                        mFilesListDataHelper.loadPath("/", mSpaceType, false);
                    } else {
                        mFilesListDataHelper.loadFolder(mSpecificRootFolder, false);
                    }
                } else {
                    mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
                }

            }

        } else {

            mRelGuestLoginInfo.setVisibility(View.VISIBLE);

            if (!ContextBase.mIsSessionOut) {
                mGuestLoginText.setText(R.string.text_guest_login_info);
            } else {
                mGuestLoginText.setText(R.string.text_sessionout_login);
            }
        }
        // 重置adapter item状态
        resetAdapterItemState();
    }

    /**
     * Undoes initReceiver and the event bus registration made in onAttach; unregisterReceiver
     * throws IllegalArgumentException for a receiver that was never registered.
     */
    @Override
    public void onDetach() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3277, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        super.onDetach();
        mParent.unregisterReceiver(connectivityChangeReceiver);
        mParent.unregisterReceiver(sessionOutReceiver);
        EventBus.unregister(this);
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3271, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // On reconnect the offline banner hides and the open folder is refreshed and synced;
        // losing the network only shows the banner.
        connectivityChangeReceiver = new ConnectivityChangeReceiver(
                new ConnectivityChangeReceiver.NetworkStateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNetworkAvailable() {
                      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3376, new Class[0], Void.TYPE).isSupported) {
                        return;
                      }

                        if (mRelOfflineInfo != null) {
                            mRelOfflineInfo.setVisibility(View.GONE);
                        }
                        if (!mOpenFolders.empty()) {
                            mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
                            mFilesListDataHelper.syncFolder(mOpenFolders.peek());
                        }
                    }

                    @Override
                    public void onNetworkUnavailable() {
                      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3377, new Class[0], Void.TYPE).isSupported) {
                        return;
                      }

                        if (mRelOfflineInfo != null) {
                            mRelOfflineInfo.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Listens for the platform connectivity change broadcast.
        IntentFilter connectivityFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);

        mParent.registerReceiver(connectivityChangeReceiver,
                connectivityFilter);

        // 注册登录过期消息
        sessionOutReceiver = new SessionOutReceiver(
                new SessionOutReceiver.OnSessionTimeoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSessionTimeout() {
                      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE).isSupported) {
                        return;
                      }

                        // The global flag makes onResume keep the session banner up and makes the
                        // login button log out before opening the start screen.
                        ContextBase.mIsSessionOut = true;
                        mRelGuestLoginInfo.setVisibility(View.VISIBLE);
                        mGuestLoginText.setText(R.string.text_sessionout_login);
                    }
                });
        // Session timeouts arrive as this app-specific broadcast action.
        IntentFilter sessionFilter = new IntentFilter("box.zalsatec.session.timeout");
        mParent.registerReceiver(sessionOutReceiver, sessionFilter);
    }

    /**
     * 初始化其他view
     */
    private void initView(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3282, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        initHeaderView(main);
        initRefreshListView(main);
        initEmptyView(main);
        initProgressView();
    }

    /**
     * Sets the initial empty text from mSpaceType at view creation; showEmptyView replaces the
     * text each time the list turns empty.
     */
    private void initEmptyView(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        mEmptyView = main.findViewById(R.id.empty_view);
        // if the origin address is share, should modify the empty content.
        if (mSpaceType.equals("share_out") || mSpaceType.equals("share_in")) {
            mEmptyView.setText(R.string.text_emptyview_share);
            mEmptyView.setDrawable(R.drawable.icon_empty_share);
        } else {
            mEmptyView.setText(R.string.text_emptyview_filebrowse);
            mEmptyView.setDrawable(R.drawable.icon_empty_filebrowse);
        }

        mEmptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3395,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                // Precedence groups this as (deeper than the root) or (specific root set): then
                // the folder on top is reloaded and its branch synced, otherwise the root is
                // opened again.
                if (mOpenFolders != null && mOpenFolders.size() > 1 || mSpecificRootFolder != null) {
                    //刷新文件列表
                    mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
                    syncDelta(mOpenFolders.peek());
                } else {
                    openRootFolder();
                }
            }
        });
    }

    /**
     * Binds the header views; mToSelectFile and mHasMessage must already be set, since they are
     * read only here.
     */
    private void initHeaderView(View content) {

      if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 3283, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        mHeaderSort = content.findViewById(R.id.header_sort);

        mLongClick = content.findViewById(R.id.header_long_click);
        if (mToSelectFile) { // 如果是拍照选择文件， 隐藏掉编辑列表按钮
            mLongClick.setVisibility(View.GONE);
        }
        mRelTitle = content.findViewById(R.id.rel_title);
        mEntSpace = content.findViewById(R.id.hearder_ent_space);
        mSelfSpace = content.findViewById(R.id.hearder_self_space);
        mLineEnt = content.findViewById(R.id.line_ent);
        mLineSelf = content.findViewById(R.id.line_self);
        mLineReceiveShare = content.findViewById(R.id.line_receivershare);
        backToMain = content.findViewById(R.id.back);
        countSelected = content.findViewById(R.id.count_selected);
        markAll = content.findViewById(R.id.all_select);
        menu = content.findViewById(R.id.ShowOrHidden_slidermenu);

        //二维码扫描
        hearderScanner = content.findViewById(R.id.scanner);
        hearderScanner.setOnClickListener(this);
        hearderMessage = content.findViewById(R.id.header_message);
        // The message button shows only when the global switch is on and this host allows
        // messages.
        if (!IntentKeys.SHOW_MESSAGE || !mHasMessage) {
            hearderMessage.setVisibility(View.GONE);
        }
        mHeaderBackButton = content.findViewById(R.id.return_father);
        mFolderNameTextview = content.findViewById(R.id.current_directory);
        mBackwardLinearLayout = content.findViewById(R.id.return_father_headerLinearLayout);
        main_header = content.findViewById(R.id.fragment_disk_main_header);
        // Hidden until a folder below the root opens.
        main_header.setVisibility(View.GONE);
        edit_header = content.findViewById(R.id.fragment_disk_edit_header);
        frame_bottom = content.findViewById(R.id.frame_disk_bottom);
        mBottomView = content.findViewById(R.id.longpress_show_bottom);
        // Bottom-bar button presses go to BottomBarListener, whose onShow and onDismiss flip edit
        // mode.
        mBottomView.setBottomViewListener(new BottomBarListener());
        initFileListMoreMenu(content);
        initFavoriteGroupMenu(content);

        menu.setOnClickListener(this);
        backToMain.setOnClickListener(this);
        markAll.setOnClickListener(this);
        mHeaderBackButton.setOnClickListener(this);
        hearderMessage.setOnClickListener(this);

        // Opens the selection bottom view without checking any row; entering edit mode itself
        // happens in doShow, reached through the bottom view's onShow callback.
        mLongClick.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3398,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                resetAdapterItemState();
                // Already in edit mode, the tap does nothing beyond redrawing the rows.
                if (!mFilesListAdapter.isEditMode) {
                    if (!mBottomView.isShowing()) {
                        mBottomView.show();
                        mParent.hideBottomBar();
                    }

                    setButtonState();
                    mFilesListAdapter.notifyDataSetChanged();
                    mGridAdapter.notifyDataSetChanged();

                    // statistical handler
                    AnalyticsTracker.getInstance().trackEventWithTarget(getContext(), "ld_file_edit_tap", "edit");
                }
            }
        });

        mHeaderSort.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3399,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                showSort();
            }
        });

        // Assigned here, before showUploadBtn reads it on the next line.
        mAddUploadBtn = content.findViewById(R.id.search_disk_list_add_btn);
        // Visibility depends on mFragmentCreateFrom, already read in onCreate.
        showUploadBtn(true);
        mAddUploadBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,  3400,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                // The upload menu anchors to the fragment root and uploads into the folder on top,
                // or into an empty FileEntity when nothing is open.
                UploadHelper.showUploadMenu(mParent, mainContent, getCurrentFolder(), getSpaceType());
            }
        });
    }

    /**
     * 命名，和更多菜单等点击列表子项的浮层操作的监听者实现
     */
    class FileItemActionListener extends FileActionAdapter {

        /**
         * Each handler's body, not its name, says what it does: for example onFilesFavorited
         * starts a move, onFilesMoved a copy, onFilesLocked a duplicate in the current folder and
         * onFileDeleted a share.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Downloads the items through the presenter; the offline stat is logged only for a single
         * item, as a folder or a file action.
         */
        @Override
        public void onFilesCopied(List<FileEntity> items) {
          if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3426,
              new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            getFilesPresenter().downloadBoxFiles(items);
            monitor(items, "download");
            if (items.size() == 1) {
                if (items.get(0).isDir) {
                    StatLogger.sendLogforOnclickFolderAction("off_line");
                } else {
                    StatLogger.sendLogforOnclickFileAction("off_line");
                }
            }
        }

        /**
         * Starts a move; any item locked by another user stops it with a toast before any picker
         * opens.
         */
        @Override
        public void onFilesFavorited(List<FileEntity> items) {
          if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3421,
              new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            for (FileEntity file : items) {
                if (FileEntity.isLockedByOther(file.lock_uid)) {
                    toastFileLock();
                    return;
                }
            }
            // A move from a row's more menu acts on mCurrentOperatedFile, one from the selection
            // menu on the first selected file.
            isItemMove = isItemMore;

            doMoveFileItem();
            resetAdapterItemState();
            monitor(items, "move");
        }

        /**
         * Duplicates the items into the folder on screen, passing the stack top to copyFiles as
         * the destination.
         */
        @Override
        public void onFilesLocked(List<FileEntity> items) {
          if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3433,
              new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            // Raised only for a row's more menu; onCopyFilesFinished resets it.
            if (isItemMore) {
                isItemCopy = true;
            }
            // 创建副本到当前目录下
            resetAdapterItemState();
            mFileOperationHelperBase.copyFiles(items, mOpenFolders.peek(), false, true, false);
            monitor(items, "create_copy");
        }

        /**
         * Deletion goes through the presenter with the folder on screen as parent.
         */
        @Override
        public void onFilesDeleted(List<FileEntity> items) {
          if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3420,
              new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            FileEntity folder = mOpenFolders.peek();
            presenter.deleteFileItems(items, folder);
            monitor(items, "delete");
        }

        /**
         * Starts a copy; isItemCopy follows whether the menu was opened for one row, so
         * doCopyFileItem picks mCurrentOperatedFile or the first selected file.
         */
        @Override
        public void onFilesMoved(List<FileEntity> items) {
          if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 3422,
              new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            isItemCopy = isItemMore;

            doCopyFileItem();
            resetAdapterItemState();
            monitor(items, "copy");
        }

        /**
         * Shares the item with mode 1, the mode doShare uses for a file that has no delivery code.
         */
        @Override
        public void onFileDeleted(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3430,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            mShareLinkHelper.shareFile(item, 1);
        }

        /**
         * When the menu panel closes, the titles and the host bottom bar come back through
         * onShowBar; startBottomButtonToDisplay below hides them when it opens.
         */
        @Override
        public void finishBottomButtonDisplaying() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3418, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            onShowBar();
        }

        /**
         * Opens the property view in its folder or file form, chosen by isDir.
         */
        @Override
        public void onFileLinkCreated(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3424,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            if (item.isDir) {
                mFileOperationHelperBase.showFolerProperty(item);
            } else {
                mFileOperationHelperBase.showFileProperty(item);
            }
            monitor(item, "property");
        }

        /**
         * Adds the item to favorites through the presenter after logging the bookmark stat for a
         * folder or a file.
         */
        @Override
        public void onFileTagRequested(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3427,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            if (item.isDir) {
                StatLogger.sendLogforOnclickFolderAction("book_mark");
            } else {
                StatLogger.sendLogforOnclickFileAction("book_mark");
            }
            getFilesPresenter().collectFile(item);
            monitor(item, "add_favorite");
        }

        /**
         * Opens the power screen for the item through ActivityRouter.
         */
        @Override
        public void onFileCopied(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3432,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            ActivityRouter.openPowerMain(mParent, item);
            monitor(item, "share_file");

        }

        /**
         * Sends cancel-top for the item within the folder on screen; whatever the outcome the
         * callback refreshes and syncs that folder, and a code other than 200 also shows the
         * server's message.
         */
        @Override
        public void onFileShareRequested(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3436,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            // An empty stack makes peek throw; the catch prints the exception and nothing is sent.
            try {
                mFileOperationHelperBase.doCancelTopFile(mOpenFolders.peek().neid, item, (code, object) -> {
                  if (PatchProxy.proxy(new Object[]{code, object}, this, changeQuickRedirect, false, 3440,
                      new Class[]{int.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                  }
                    mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
                    mFilesListDataHelper.syncFolder(mOpenFolders.peek());
                    if (code != 200) {
                        AppContext.getInstance().showToast(object.optString("message"), Toast.LENGTH_SHORT);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFileHistoryRequested(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3437,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            Bundle bundle = new Bundle();
            bundle.putSerializable("select_box_file", item);
            // 400270 publish: the flow picker first; its Create opens the flow's file list
            ActivityRouter.openProcessSelect(mParent, bundle);
        }

        /**
         * Removes the item from favorites through the presenter.
         */
        @Override
        public void onFileOfflineRequested(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3428,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            getFilesPresenter().unCollectFile(item);
            monitor(item, "remove_favorite");
        }

        /**
         * Opens comments for the item.
         */
        @Override
        public void onFileSyncRequested(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3431,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            mFileOperationHelperBase.comment(item);
        }

        /**
         * Opens the document edit screen with the file in the bundle.
         */
        @Override
        public void onFilePreviewRequested(FileEntity file) {
          if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3434,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            Bundle bundle = new Bundle();
            bundle.putSerializable("file_docs_edit", file);
            ActivityRouter.openDocsEdit(mParent, bundle);
        }

        /**
         * A file locked by another user gets a toast instead of the dialog; after a rename, the
         * callback set in onActivityCreated reloads the folder.
         */
        @Override
        public void renameFileItem(FileEntity file) {
          if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3423,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            if (FileEntity.isLockedByOther(file.lock_uid)) {
                toastFileLock();
                return;
            }

            mFileRenameHelper.showRenameDialog(file);
            monitor(file, "rename");
        }

        /**
         * When the menu panel opens, the titles and the host bottom bar hide.
         */
        @Override
        public void startBottomButtonToDisplay() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3419, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            onDismissBar();
        }

        /**
         * Copies the full path (PathHelper's prefix followed by the file path) to the clipboard
         * and stores it per user; only files in the "ent" space are handled, others do nothing.
         */
        @Override
        public void onFileFavorited(FileEntity file) {
          if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3439,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            PathHelper pathHelper = new PathHelper(mParent);
            if (TextUtils.equals(file.pathType, "ent")) {
                ClipboardUtils.copyToClipboard(pathHelper.getPathPrefix() + file.path, mParent);
                PreferenceStore.getInstance().setCopypath(ContextBase.userId, pathHelper.getPathPrefix() + file.path);
                Toast.makeText(mParent,
                        mParent.getResources().getString(R.string.offline_copypath_success), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Opens the tag list for the file id, marked as coming from the file list, with 0 as the
         * last routing argument.
         */
        @Override
        public void onFileDetailShown(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3438,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            Bundle bundle = new Bundle();
            bundle.putLong("neid", item.neid);
            bundle.putString("from_WHERE", "from_file");
            ActivityRouter.openFileListTag(mParent, bundle, 0);
        }

        /**
         * Opens the version history, with the folder on screen passed as parent.
         */
        @Override
        public void onFileLocked(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3425,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            showOldVersion(item);
            monitor(item, "history");
        }

        /**
         * Pins the item within the folder on screen; the callback refreshes and syncs either way
         * and shows the server's message for a code other than 200. The stat is logged even when
         * the call throws.
         */
        @Override
        public void onFileSelected(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3435,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            try {
                mFileOperationHelperBase.doTopFile(mOpenFolders.peek().neid, item, (code, object) -> {
                  if (PatchProxy.proxy(new Object[]{code, object}, this, changeQuickRedirect, false, 3441,
                      new Class[]{int.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                  }
                    mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
                    mFilesListDataHelper.syncFolder(mOpenFolders.peek());
                    if (code != 200) {
                        AppContext.getInstance().showToast(object.optString("message"), Toast.LENGTH_SHORT);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            monitor(item, "set_top");
        }

        /**
         * Copies the item's short URL through ShortUrlCopier.
         */
        @Override
        public void toCopyUrl(FileEntity item) {
            ShortUrlCopier.copyShortUrl(item, mParent);
        }

        @Override
        public void toSameFile(FileEntity item) {
            // Lists the files with the same content as item.
            Bundle bundle = new Bundle();
            bundle.putSerializable("same_file", item);
            ActivityRouter.openSearchSameFile(mParent, bundle);
        }

        /**
         * Shares the item as a link after logging the share stat.
         */
        @Override
        public void onFileDownloaded(FileEntity item) {
          if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3429,
              new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            StatLogger.sendLogforOnclickFileList("share");
            mShareLinkHelper.sharelink(item);
            monitor(item, "share_delivery");
        }

        @Override
        public void setMetaData(FileEntity item) {
            // 400241: the file's metadata screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("metadata_file", item);
            ActivityRouter.openMetaDataMain(mParent, bundle);
        }

        @Override
        public void gotoSaveTags(List<SaveTagEntity> tags) {
            // 300165: the file's saved tags.
            Bundle bundle = new Bundle();
            bundle.putSerializable("box_intent_savetags", new ArrayList<>(tags));
            ActivityRouter.openSaveTag(mParent, bundle);
        }

        /**
         * Positions 1, 2 and 3 open the three classification screens; any other position does
         * nothing.
         */
        @Override
        public void onFilePositionSelected(FileEntity item, int position) {
            // 300131 classification management, 300132 downgrade, 300133 borrowing.
            Bundle bundle = new Bundle();
            bundle.putSerializable("box_intent_classification_file", item);
            if (position == 1) {
                ActivityRouter.openClassificationManagement(mParent, bundle);
            } else if (position == 2) {
                ActivityRouter.openClassificationDowngrade(mParent, bundle);
            } else if (position == 3) {
                ActivityRouter.openClassificationBorrowing(mParent, bundle);
            }
        }

        @Override
        public void onFilesSelected(List<FileEntity> items) {
            // 300180 mix share: the create screen, making a share of the selection (as the
            // preview's mix-share button opens it).
            Bundle bundle = new Bundle();
            bundle.putSerializable("from_filelist", new ArrayList<>(items));
            bundle.putString("operation_type", "create");
            bundle.putInt("create_from", 1);
            ActivityRouter.openMixShareCreateLink(mParent, bundle);
        }

        @Override
        public void onFilesDetailShown(List<FileEntity> items) {
            // 300190: adds the selection to the warehouse.
            List<AddWarehouseRequestModel> addList = new ArrayList<>();
            // Only neid and nsid are sent per file; the outcome shows as a toast, either the
            // success text or the server's message.
            for (FileEntity file : items) {
                AddWarehouseRequestModel model = new AddWarehouseRequestModel();
                model.neid = file.neid;
                model.nsid = file.nsid;
                addList.add(model);
            }
            WarehouseHelper.addFilesToWarehouse(addList, new WarehouseHelper.WarehouseCallback() {
                @Override
                public void onSuccess(Object object) {
                    ContextBase.getInstance().showToastShort(R.string.mix_share_add_successful);
                }

                @Override
                public void onError(String message) {
                    ContextBase.getInstance().showToastShort(message);
                }
            });
        }

        @Override
        public void onExchangeDownloaded(Exchange exchange) {
            // 100080: manual exchange of the selection (the menu put it on the exchange); the manual
            // exchange screen reads it from ContextBase.mExchange.
            ContextBase.mExchange = exchange;
            Bundle bundle = new Bundle();
            bundle.putSerializable("exchange", exchange);
            ActivityRouter.openExchangeManualOrTimer(mParent, bundle, 0);
        }

        @Override
        public void onExchangeSelected(Exchange exchange) {
            // 100090: timed exchange (set or cancel) of the selection.
            Bundle bundle = new Bundle();
            bundle.putSerializable("exchange", exchange);
            ActivityRouter.openExchangeManualOrTimer(mParent, bundle, 1);
        }

        @Override
        public void onFileSaveRequested(FileEntity item) {
            // 400141: lock the file; the list reloads once the server has answered.
            newLockDialog().showLockDialog(item);
        }

        @Override
        public void onFileMoved(FileEntity item) {
            // 400142: unlock (the locker or an admin).
            newLockDialog().showUnlockDialog(item);
        }

        @Override
        public void onFileInfoRequested(FileEntity item) {
            // 400143: locked by someone else, ask them to unlock (UnlockApplyActivity).
            Intent intent = new Intent();
            intent.putExtra("box_intent_fileentity", item);
            intent.setClass(mParent, UnlockApplyActivity.class);
            startActivity(intent);
        }

        /**
         * A fresh dialog per call; its finish listener refreshes whatever folder is on top at that
         * moment.
         */
        private FileLockDialog newLockDialog() {
            FileLockDialog dialog = new FileLockDialog(mParent);
            dialog.setFinishListener(() -> mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false));
            return dialog;
        }

    }

    /**
     * Builds the list, grid, banners and approval panels and registers every row handler; it runs
     * from onViewCreated, before onActivityCreated starts the first load.
     */
    private void initRefreshListView(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3309, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        approveDialogMenu = main.findViewById(R.id.approveDialogMenu);

        // While the approval dialog is open the titles and host bar hide; closing it restores
        // them.
        approveDialogMenu.setOnApproveDialogListener(new ApproveDialogMenu.ApproveDialogListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void startBottomButtonToDisplay() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3405,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                onDismissBar();
            }

            @Override
            public void finishBottomButtonDisplaying() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3406,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                onShowBar();
            }

            @Override
            public void onApprove(long outsideId) {
              if (PatchProxy.proxy(new Object[]{new Long(outsideId)}, this, changeQuickRedirect, false, 3404,
                  new Class[]{long.class}, Void.TYPE).isSupported) {
                return;
              }
                // mApproveUploadType was recorded by the upload event callback in onEventBusCome.
                getFilesPresenter().approveContinue(outsideId, mParent, mApproveUploadType);
            }
        });

        // 初始化审批框
        mLinkApprovalMenu = main.findViewById(R.id.linkApprovalMenu);
        mLinkApprovalMenu.setOnApprovalInfoListener(new PrivateLinkApprovalMenu.ApprovalInfoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void startBottomButtonToDisplay() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3409,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                onDismissBar();
            }

            @Override
            public void finishBottomButtonDisplaying() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3408,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                onShowBar();
            }

            @Override
            public void onApprovalInfo(List<FileEntity> approvalFileList, String outlink) {
              if (PatchProxy.proxy(new Object[]{approvalFileList, outlink}, this, changeQuickRedirect, false, 3407,
                  new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                return;
              }
                // mApproveType was stored by updateViewNeedApprovePrivate; values other than 1 and
                // 2 submit nothing.
                if (mApproveType == 1) {
                    // A revision is sent only for a single file: one file with rev r passes r, two
                    // files pass an empty string.
                    String rev = approvalFileList.size() == 1 ? approvalFileList.get(0).rev : "";
                    mFileOperationHelperBase.approveCreateDownloadTask(approvalFileList, outlink, rev);
                } else if (mApproveType == 2) {
                    mFileOperationHelperBase.approveCreateDeleteTask(approvalFileList, outlink);
                }
            }
        });

        mRelOfflineInfo = main.findViewById(R.id.rel_offline_info);

        // 检查网络问题，显示网络离线
        if (NetworkUtils.isNetworkAvailable(mParent)) {
            // Initial banner state; the connectivity receiver updates it afterwards.
            mRelOfflineInfo.setVisibility(View.GONE);
        } else {
            mRelOfflineInfo.setVisibility(View.VISIBLE);
        }

        // 检查游客模式

        mRelGuestLoginInfo = main.findViewById(R.id.rel_guest_login_info);
        mGuestLoginText = main.findViewById(R.id.tv_guest_login_text);

        // Guest mode shows the login banner at once; onResume keeps it in step later.
        if (mParams.getIsGuestMode()) {
            mRelGuestLoginInfo.setVisibility(View.VISIBLE);
        }

        mFunctionIntroduce = (GridView) main.findViewById(R.id.gridview_function_introduce);
        mFunctionIntroList = new ArrayList<>();
        mFunctionIntroductionAdapter = new FunctionIntroAdapter(mParent, mFunctionIntroList);
        mFunctionIntroduce.setAdapter(mFunctionIntroductionAdapter);

        // Filled once per view creation into mFunctionIntroList, the list the adapter above was
        // given.
        initFunctionIntroData();

        // 立即登录按钮
        mNowLogin = main.findViewById(R.id.btn_login);
        mNowLogin.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
              if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3378,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                // After a session timeout the old session is logged out before the start screen
                // opens.
                if (ContextBase.mIsSessionOut) {
                    mInstance.sessionOutLogout();
                }
                Intent intent = new Intent(mParent, AppStart.class);
                startActivity(intent);

            }
        });

        // 网络列表

        mRefreshList = main.findViewById(R.id.disk_list_data);
        mGridList = main.findViewById(R.id.disk_grid_list);
        mGridListView = main.findViewById(R.id.rcv_grid_list);

        // The grid uses two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mParent, 2);
        mGridListView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mGridListView.setItemAnimator(itemAnimator);
        mGridAdapter = new GridFileAdapter(mParent);

        // Needs mGridAdapter from the line above, since the search header is added to it.
        setGridHeaderView(mGridListView);

        if (!mToSelectFile) { // 非选择文件时候，可以上拉加翻页，否则没有加载更多
            mRefreshList.enableLoadMore();
        }

        mFilesListView = mRefreshList.getRefreshableView();
        // Color 0 is fully transparent, so tapped rows get no selector highlight.
        mFilesListView.setSelector(new ColorDrawable(0));

        mFilesListAdapter = new FilesListAdapter(mParent);
        // Both adapters report row taps on the more button to this fragment's onItemMoreClick.
        mFilesListAdapter.setListener(this);
        mGridAdapter.setListener(this);
        if (mToSelectFile) {
            mFilesListAdapter.setSelectType(mSelectType);
        }
        // Shows the list or the grid according to the display mode read in onAttach.
        changeMode();
        initGridRefresh(main);
        // the header row with the search bar and the sort button (OnSearchListener below)
        mRefreshList.addHeaderLayout();
        mRefreshList.setAdapter(mFilesListAdapter);
        mGridListView.setAdapter(mGridAdapter);

        mRefreshList.setOnSearchListener(new RefreshListViewBase.OnSearchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSearchClick() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3379,  new Class[0], Void.TYPE).isSupported) {
                return;
              }

                if (!mOpenFolders.isEmpty()) {
                    ActivityRouter.openAllSearchForEntity(mParent, mOpenFolders.peek());
                    AnalyticsTracker.getInstance().trackEventWithTargetAndPage(getContext(), "ld_file_search_btn_tap", "search",
                            AnalyticsTracker.getInstance().getFileListKey(mOpenFolders.peek().pathType));

                }
            }

            @Override
            public void onSortClick() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3380, new Class[0], Void.TYPE).isSupported) {
                return;
              }
                Intent intentSort = new Intent(mParent, SortSettingsActivity.class);
                startActivityForResult(intentSort, ContextBase.REQUEST_SORT);
                StatLogger.sendLogforOnclickAction("sort");
            }
        });

        mGridAdapter.setGridItemListener(new GridFileAdapter.GridItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, FileEntity file, RecyclerView.ViewHolder holder) {
              if (PatchProxy.proxy(new Object[]{position, file, holder}, this, changeQuickRedirect, false, 3381,
                  new Class[]{int.class, FileEntity.class, RecyclerView.ViewHolder.class}, Void.TYPE ).isSupported) {
                return;
              }
                if (file == null)
                    return;
                // Edit mode is read from the list adapter; doShow and doDismiss flip both adapters
                // together, so the two flags agree.
                if (!mFilesListAdapter.isEditMode) {
                    if (!file.isDir) {

                        // 条过来支持选择图片
                        if (mToSelectFile) {
                            // In pick mode only images that may be copied are returned to the
                            // caller with RESULT_OK, after which the activity finishes; other
                            // files only show a toast.
                            if (FileTypeUtils.isImageExtension(file.path)) {
                                if (file.canCopy()) {
                                    Intent intent = new Intent();
                                    intent.putExtra(IntentKeys.KEY_FILEINFO_SELECT, file);
                                    mParent.setResult(Activity.RESULT_OK, intent);
                                    mParent.finish();
                                } else {
                                    Toast.makeText(mParent, R.string.error_permission_add_pic, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mParent, R.string.please_select_an_image, Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                        //用户点击了文件预览,统计
                        getFilesPresenter().openFile(file, mFilesListAdapter.getFileList(), mParent, false);
                        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_tap", "preview_file",
                                AnalyticsTracker.getInstance().getFileListKey(file.pathType),
                                AnalyticsTracker.getInstance().getFileType(file),
                                AnalyticsTracker.getInstance().getFileExtension(file.path));
                    } else {
                        resetAdapterItemState();
                        // The grid path does not update preSelectedItemPosition, so the pushed
                        // restore row is the one last set by the list.
                        openSubFolder(file);
                        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_tap", "preview_dir",
                                AnalyticsTracker.getInstance().getFileListKey(file.pathType),
                                AnalyticsTracker.getInstance().getFileType(file),
                                AnalyticsTracker.getInstance().getFileExtension(file.path));
                    }

                } else {
                    // In edit mode the tap flips the check and repaints only this card's checkbox
                    // and corner backgrounds, instead of rebinding the whole grid.
                    file.checked ^= true;
                    if (holder instanceof GridFileAdapter.GridViewHolder) {
                        GridFileAdapter.GridViewHolder viewHolder = (GridFileAdapter.GridViewHolder) holder;
                        viewHolder.checkBox.setChecked(file.checked);

                        if (viewHolder.checkBox.isChecked()) {
                            viewHolder.topLayout.setBackground(mParent.getResources().getDrawable(R.drawable.shape_corner_top_checked));
                            viewHolder.bottomLayout.setBackground(mParent.getResources().getDrawable(R.drawable.shape_corner_bottom_checked));
                        } else {
                            viewHolder.topLayout.setBackground(mParent.getResources().getDrawable(R.drawable.shape_corner_top));
                            viewHolder.bottomLayout.setBackground(mParent.getResources().getDrawable(R.drawable.shape_corner_bottom));
                        }
                    }
                    setButtonState();
                }
            }

            @Override
            public boolean onItemLongClick(int position, FileEntity file) {
              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, file}, this, changeQuickRedirect, false, 3382,
                  new Class[]{int.class, FileEntity.class}, Boolean.TYPE);
              if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
              }

                // Long presses do nothing while picking a file, but they are still consumed.
                if (mToSelectFile) {
                    return true;
                }
                if (file == null)
                    return true;
                if (!mGridAdapter.isEditMode) {
                    // 长按按钮监听
                    if (!mBottomView.isShowing()) {
                        mBottomView.show();
                        mParent.hideBottomBar();
                    }

                    // The pressed card starts checked; the bottom view is shown first if it was
                    // hidden.
                    file.checked = true;
                    setButtonState();
                    mGridAdapter.notifyDataSetChanged();
                }

                return true;
            }
        });

        mFilesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 3383,
                  new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
              }
                // Rows that carry no FileEntity give null and are ignored.
                final FileEntity selectedItem = (FileEntity) (parent.getAdapter().getItem(position));

                if (selectedItem == null)
                    return;
                if (!mFilesListAdapter.isEditMode) {
                    if (!selectedItem.isDir) {

                        // 条过来支持选择图片
                        if (mToSelectFile) {
                            if (FileTypeUtils.isImageExtension(selectedItem.path)) {
                                if (!selectedItem.canCopy()) {
                                    Toast.makeText(mParent, R.string.error_permission_add_pic, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.putExtra(IntentKeys.KEY_FILEINFO_SELECT, selectedItem);
                                mParent.setResult(Activity.RESULT_OK, intent);
                                mParent.finish();
                            } else {
                                Toast.makeText(mParent, R.string.please_select_an_image, Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                        getFilesPresenter().openFile(selectedItem, mFilesListAdapter.getFileList(), mParent, false);
                        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_tap", "preview_file",
                                AnalyticsTracker.getInstance().getFileListKey(selectedItem.pathType),
                                AnalyticsTracker.getInstance().getFileType(selectedItem),
                                AnalyticsTracker.getInstance().getFileExtension(selectedItem.path));

                    } else {
                        resetAdapterItemState();
                        // Recorded before openSubFolder pushes it. Trace: tapping row 7 pushes 7;
                        // going back pops 7 into mBackToParentFolderIndex, and when the parent
                        // loads at depth 1, below the previous 2, notifyDataChanged scrolls to row
                        // 7 if the list has more than 7 rows.
                        preSelectedItemPosition = position;
                        openSubFolder(selectedItem);
                        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_tap", "preview_dir",
                                AnalyticsTracker.getInstance().getFileListKey(selectedItem.pathType),
                                AnalyticsTracker.getInstance().getFileType(selectedItem),
                                AnalyticsTracker.getInstance().getFileExtension(selectedItem.path));
                    }
                } else {
                    // In edit mode the row's tag holds its view holder, so the checkbox updates in
                    // place.
                    FilesListAdapter.ItemViewHolder holder = (FilesListAdapter.ItemViewHolder) view.getTag();
                    selectedItem.checked ^= true;
                    holder.checkBox.setChecked(selectedItem.checked);
                    setButtonState();
                }
            }
        });

        mFilesListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

              PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this,
                  changeQuickRedirect, false, 3384, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE);
              if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
              }

                if (mToSelectFile) {
                    return true;
                }
                // Rows are redrawn in their plain state before the press is handled.
                resetAdapterItemState();

                final FileEntity selectedItem = (FileEntity) (parent.getAdapter()
                        .getItem(position));
                if (selectedItem == null)
                    return true;
                if (!mFilesListAdapter.isEditMode) {
                    if (!mBottomView.isShowing()) {
                        mBottomView.show();
                        mParent.hideBottomBar();
                    }

                    // The pressed row becomes checked and the bottom buttons are recomputed for
                    // it.
                    selectedItem.checked = true;
                    setButtonState();
                    mFilesListAdapter.notifyDataSetChanged();
                }

                // Returning true consumes the press, so no click is delivered after it.
                return true;
            }

        });

        mFilesListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
              if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                  changeQuickRedirect, false, 3386, new Class[]{AbsListView.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                return;
              }

                // Only a change of the first visible row matters. disableScrollUp is called when that row
                // moves from 0 to 1 and disableScrollDown when it moves back from 1 to 0, each only if
                // the parent fragment allows it.
                if (firstVisibleItem == lastVisibleItemPosition) {
                    return;
                }
                // 解决toolbar上下遮挡问题
                if (firstVisibleItem > lastVisibleItemPosition && firstVisibleItem == 1 && lastVisibleItemPosition == 0) {
                    if (mParentFragment != null && mParentFragment.titleShowEnabled) {
                        mParentFragment.disableScrollUp();
                    }
                }
                if (firstVisibleItem < lastVisibleItemPosition && firstVisibleItem == 0 && lastVisibleItemPosition == 1) {
                    if (mParentFragment != null && mParentFragment.titleHideEnabled) {
                        mParentFragment.disableScrollDown();
                    }
                }
                lastVisibleItemPosition = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

              if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this,
                  changeQuickRedirect, false, 3385,
                  new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
                return;
              }

                // The page size becomes the last visible row rounded up to a whole number of
                // pages: 73 gives 100, 50 stays 50, 0 stays 0.
                int actualVisiblePositon = view.getLastVisiblePosition();
                if (actualVisiblePositon % LIMIT != 0) {
                    actualVisiblePositon = ((actualVisiblePositon / LIMIT) + 1) * LIMIT;
                }

                mFilesListDataHelper.setPageSize(actualVisiblePositon);

                // Load-more starts only when scrolling stops on the very last row and no load-more
                // is already running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if (mRefreshList.isLoadingMore()) {
                        return;
                    }

                    mRefreshList.addFooter();
                    if (!mOpenFolders.isEmpty()) {
                        // view.getCount() - 2 is taken as the offset of rows already loaded: with
                        // 52 rows and 120 children, 120 >= 50 and 120 >= LIMIT, so the next page
                        // loads from offset 50; a folder of 30 children never pages and the footer
                        // is reset.
                        int childCounts = FileEntity.count(mOpenFolders.peek());
                        if (childCounts >= view.getCount() - 2 && childCounts >= LIMIT) {
                            // Page size goes back to LIMIT so load-more fetches one page, not the
                            // rounded-up size set above.
                            mFilesListDataHelper.setPageSize(LIMIT);
                            mFilesListDataHelper.loadMore(mOpenFolders.peek(), view.getCount() - 2, false);
                        } else {
                            mRefreshList.resetState();
                        }

                    }
                }
            }

        });

        mRefreshList.setOnRefreshListener(new RefreshListViewBase.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3387, new Class[0], Void.TYPE).isSupported) {
                return;
              }
                // Pull-to-refresh reloads and syncs the top folder and asks for the docs edit
                // state; with nothing open it does nothing.
                if (!mOpenFolders.empty()) {
                    mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
                    mFilesListDataHelper.syncFolder(mOpenFolders.peek());
                    getFilesPresenter().getDocsEditState();
                }
            }
        });
    }

    /**
     * The more menu gets the one shared listener used for both row and selection menus.
     */
    private void initFileListMoreMenu(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3285, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
        mFileListMoreMenu = main.findViewById(R.id.fileListMoreMenu);
        mFileListMoreMenu.setOnFileItemButtonOnclickListener(fileItemButtonClickListener);
    }

    /**
     * Builds the favorite group panel; the controller fills the adapter and learns which file to
     * act on from collectFileMenu and unCollectFileMenu.
     */
    private void initFavoriteGroupMenu(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3284, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        mFavoriteGroupMenu = main.findViewById(R.id.favorite_group_list);
        mFavoriteGroupsAdapter = new FavoriteGroupAdapter(mParent);
        mFavoriteGroupDelegate = new FavoriteGroupController(mParent, mFavoriteGroupsAdapter);

        mFavoriteGroupMenu.setAdapter(mFavoriteGroupsAdapter);
        mFavoriteGroupMenu.setOnPopupListListener(mFavoriteGroupDelegate);
        mFavoriteGroupMenu.setMainBottomBarListener(this);
        // Choosing a group closes the panel, as the other hosts of the group menu do.
        mFavoriteGroupDelegate.setBookmarkListener((file, bookmarked) -> mFavoriteGroupMenu.dismiss());

        mFavoriteGroupDelegate.setFavoriteListener(new FavoriteGroupController.FavoriteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFavoriteChanged(FileEntity info) {
              if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3401,
                  new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                return;
              }
                // A changed favorite redraws the rows; the host bar returns unless the selection
                // bottom view is showing.
                notifyDataChanged();
                if (!mBottomView.isShowing()) {
                    mParent.showBottomBar();
                }
            }
        });
    }

    /**
     * 初始化progress的view
     */
    private void initProgressView() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3314, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        mProgress = new Dialog(mParent, R.style.noback_dialog);
        mProgress.setContentView(R.layout.loading_dialog_content_view);
        mProgress.setOwnerActivity(getActivity());
        // Back cancels the dialog but a touch outside does not; the cancel listener is empty, so
        // cancelling only hides the dialog while the load goes on.
        mProgress.setCancelable(true);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    public void showProgress() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3332, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // A second call while the dialog is showing does nothing, and so does a call before
        // initProgressView.
        if (mProgress != null && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void dismissProgress() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3333, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Any exception thrown by dismiss is swallowed.
        if (mProgress != null && mProgress.isShowing()) {
            try {
                mProgress.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Keeps only entries whose accessRestriction is 0 and passes them on; null, sent after a
     * failed load, becomes an empty list so the empty view appears.
     */
    private void refreshCurrentFolder(List<FileEntity> items, boolean sort) {
      if (PatchProxy.proxy(new Object[]{items, new Byte(sort ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3323, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
        return;
      }

        List<FileEntity> result = new ArrayList<>();

        // 加载失败时传入null，此时显示空列表
        if (items != null) {
            for (FileEntity info : items) {
                if (info.accessRestriction == 0)
                    result.add(info);
            }
        }

        notifyDataChanged(result, sort);
    }

    /**
     * With sort true a further page is appended to both adapters, with false their contents are
     * replaced; then the empty view, edit button and bottom buttons are updated and, after a step
     * back, the previous row is scrolled into view.
     */
    private void notifyDataChanged(List<FileEntity> fileInfoList, boolean sort) {

      if (PatchProxy.proxy(new Object[]{fileInfoList, new Byte(sort ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3324, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
        return;
      }

        if (sort) {
            mFilesListAdapter.appendData(fileInfoList);
            mGridAdapter.appendData(fileInfoList);
        } else {
            mFilesListAdapter.setData(fileInfoList);
            mGridAdapter.setData(fileInfoList);
        }
        dismissProgress();

        mFilesListAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();

        mRefreshList.resetState();

        if (mFilesListAdapter.isEmpty()) {
            String hint = mParent.getString(R.string.empty_folder);
            showEmptyView();
            mLongClick.setEnabled(false);
        } else {
            hideEmptyView();
            mLongClick.setEnabled(true);
        }

        setButtonState();

        // Depth fell since the last load, meaning a return to a parent: e.g. depth 2 before and 1
        // now.
        if (mOpenFolders.size() < preFolderHierarchy) {
            //这里处理回退到上层文件夹停留在刚进来的文件夹行
            //有可能这个文件夹已经不存在，这里添加mBackToParentFolderIndex有效性判断
            if (mFilesListView.getAdapter().getCount() > mBackToParentFolderIndex) {
                mFilesListView.setSelection(mBackToParentFolderIndex);
            }
        }

        // Recorded after every load, so only the first load after a step back restores the row.
        preFolderHierarchy = mOpenFolders.size();
    }


    /**
     * Picks the text by state: with the empty view's button hidden it reports no permission or
     * deleted, otherwise the share or browse text for the space.
     */
    private void showEmptyView() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3330, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        String message;
        if (!mEmptyView.isButtonVisible()) {
            message = getResources().getString(R.string.no_permission_or_deleted);
        } else if (mSpaceType.equals("share_out") || mSpaceType.equals("share_in")) {
            message = getResources().getString(R.string.text_emptyview_share);
        } else {
            message = getResources().getString(R.string.text_emptyview_filebrowse);
        }

        mEmptyView.setText(message);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives FilesListDataHelper results; answers for folders no longer on top are dropped.
     */
    private class FileDataCallback implements FileDataListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoaded(FileEntity folder, List<FileEntity> files, int size) {
          if (PatchProxy.proxy(new Object[]{folder, files, new Integer(size)}, this, changeQuickRedirect, false, 3447, new Class[]{FileEntity.class, List.class, int.class}, Void.TYPE).isSupported) {
            return;
          }

            // 加载更多成功相应
            mRefreshList.removeFooter();
            // 重置有数据
            mEmptyView.setButtonEnable(true);
            // Any finished load closes the selection bottom view.
            closeBottomView();

            // The loaded folder's region id is stored in preferences.
            if (folder != null)
                mParams.setRegionID(folder.regionId);

            // Nothing open yet, as after openRootDir or on the first root load: the answer's
            // folder becomes the first stack entry.
            if (mOpenFolders.size() == 0) {
                mOpenFolders.push(folder);
            } else {

                FileEntity topFolder = mOpenFolders.peek();
                // A late answer for another folder, or for the same path in another space, is
                // ignored.
                if (!topFolder.path.equals(folder.path) || !topFolder.pathType.equals(folder.pathType)) {
                    return;
                }

                /**
                 * ent或者self不允许删除且目录的名称不允许修改，所以，这里做特殊处理，确保folder对象是最新的
                 */
                if (topFolder.pathType.equals("ent") || topFolder.pathType.equals("self") || topFolder.pathType.equals("share_out")
                        || topFolder.pathType.equals("share_in") || topFolder.path.equals("/")) {

                    // Fixed spaces and the root match by path alone, and the fresh folder object
                    // replaces the top entry.
                    mOpenFolders.pop();
                    mOpenFolders.push(folder);

                } else {
                    // Other folders must also match by neid before the fresh object replaces the
                    // top; otherwise the answer is ignored.
                    if (topFolder.neid == folder.neid) {

                        mOpenFolders.pop();
                        mOpenFolders.push(folder);

                    } else {
                        return;
                    }
                }
            }


            // A positive size appends the files as a further page; 0 replaces the list contents.
            boolean sort = size > 0;
            refreshCurrentFolder(files, sort);
        }

        /**
         * Asks for the next page of the folder on top.
         */
        @Override
        public void onLoadMore() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3448, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            // 加载更多
            mFilesListDataHelper.loadNext(mOpenFolders.peek(), false);
        }

        @Override
        public void onError(FileEntity folder, int statusCode, String errorMsg) {
          if (PatchProxy.proxy(new Object[]{folder, new Integer(statusCode), errorMsg}, this, changeQuickRedirect, false, 3449, new Class[]{FileEntity.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
          }
            dismissProgress();

            // With nothing open there is no list to blank.
            if (mOpenFolders.size() <= 0) {
                return;
            }

            FileEntity topFolder = mOpenFolders.peek();
            if (topFolder.path.equals(folder.path) && topFolder.pathType.equals(folder.pathType)) {
                // The list is blanked only when the error is for the folder on top.
                mEmptyView.setButtonEnable(false);
                refreshCurrentFolder(null, false);
            }

        }

        @Override
        public void onCommentsLoaded(List<FileEntity> files) {
          if (PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 3450, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }

            // The presenter combines the answer with the list adapter's rows and the result
            // replaces the list data; the grid adapter is not updated here.
            List<FileEntity> fileInfoList = getFilesPresenter().commentNumRetreived((ArrayList<FileEntity>) files, mFilesListAdapter.getData());
            mFilesListAdapter.setData(fileInfoList);
            mFilesListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Results of FileOperationHelperBase operations, applied to the folder on screen.
     */
    private class FileOperationCallback implements com.zalsatec.baselibrary.model.callback.FileOperationCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFileDeleted(List<FileEntity> files) {
          if (PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 3442, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            // Removes the deleted rows, redraws, then refreshes and syncs the folder on top.
            notifyDataChangedByRemove(files);
            notifyDataChanged();
            mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
            mFilesListDataHelper.syncFolder(mOpenFolders.peek());
        }

        @Override
        public void onCreateFolderSucceeded(FileEntity folder) {
          if (PatchProxy.proxy(new Object[]{folder}, this, changeQuickRedirect, false, 3443, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
          }
            // A new folder appears after the top folder reloads and its branch syncs.
            mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
            syncDelta(mOpenFolders.peek());
        }

        @Override
        public void onMoveFilesSucceeded(List<FileEntity> files) {
          if (PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 3445, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
          }
            // Moved rows are removed locally and the views redrawn; the folder is not reloaded
            // here.
            notifyDataChangedByRemove(files);
            notifyDataChanged();
        }

        @Override
        public void onCopyFilesSucceeded() {
        }

        @Override
        public void onOfflineFileDeleted(FileEntity info) {

        }

        @Override
        public void onMoveFilesFinished() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3444, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            // Clears both move flags, so onResume reloads again.
            isItemMove = false;
            isMove = false;
        }

        @Override
        public void onCopyFilesFinished() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3446, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            // Clears the item-copy flag, then refreshes and syncs the folder on top.
            isItemCopy = false;
            mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
            mFilesListDataHelper.syncFolder(mOpenFolders.peek());
        }
    }

    /**
     * Recomputes the select-all box, the count text and the bottom buttons from the list adapter's
     * selection.
     */
    public void setButtonState() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3337, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        List<FileEntity> items = mFilesListAdapter.getSelectedFiles();
        // Select-all shows checked when the selection size equals the adapter's count.
        if (items.size() == mFilesListAdapter.getCount()) {
            markAll.setChecked(true);
        } else {
            markAll.setChecked(false);
        }

        onItemSelected(items.size());

        if (items.isEmpty()) {

            mBottomView.setCollectionEnable(false);
            mBottomView.setShareEnable(false);
            mBottomView.setDownloadEnable(false);
            mBottomView.setMoreEnable(false);

        } else {
            // Permission bits are ANDed over the selection, so only rights every file has remain:
            // 0b0110 with 0b0011 leaves 0b0010.
            int accessMode = 0xffff;
            boolean isFavorite = true;
            for (FileEntity file : items) {
                accessMode &= file.accessMode;
                if (!file.is_bookmark) {
                    isFavorite = false;
                }
            }

            mBottomView.setMoreEnable(true);
            List<MenuItem> menuItems = mFileListMoreMenu.getData(items, accessMode);

            // A multi-selection with no applicable menu items disables More; a single file keeps
            // it enabled.
            if (items.size() > 1 && (menuItems == null || menuItems.size() <= 0)) {
                mBottomView.setMoreEnable(false);
            }

            if (PermissionFlags.canDownload(accessMode)) {
                mBottomView.setDownloadEnable(true);
            } else {
                mBottomView.setDownloadEnable(false);
            }

            // Sharing needs exactly one file that may create a link.
            if (items.size() == 1 && items.get(0).canCreateLink()) {
                mBottomView.setShareEnable(true);
            } else {
                mBottomView.setShareEnable(false);
            }

            // Favorite works on a single file only.
            if (items.size() > 1) {
                mBottomView.setCollectionEnable(false);
            } else {
                mBottomView.setCollectionEnable(true);
            }

            // Shown as favorited only when every selected file is bookmarked.
            mBottomView.setCollectionState(isFavorite);
        }
    }

    /**
     * Removes rows from the list adapter on the UI thread; callers follow with notifyDataChanged,
     * which also rebinds the grid.
     */
    void notifyDataChangedByRemove(final List<FileEntity> removed) {

      if (PatchProxy.proxy(new Object[]{removed}, this, changeQuickRedirect, false, 3338, new Class[]{List.class}, Void.TYPE).isSupported) {
        return;
      }

        mParent.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3397,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                mFilesListAdapter.removeFiles(removed);
                mFilesListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Jumps to a folder by its path: the stack is rebuilt with the first-level id set to -1, then
     * the folder opens, or the root after one second when the rebuilt stack holds at most one
     * entry. E.g. "/a" yields "/" and "/a" and opens; "/" yields nothing and the root reopens.
     */
    public void locationFolder(FileEntity location) {

      if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 3281, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        mOpenFolders.clear();

        initOpenFoldersStack(location.path, location.prefix_neid, true);

        if (underRootFolder()) {
            // Posted with a 1000 ms delay on the calling thread's Looper.
            new Handler().postDelayed(FileBrowserFragment.this::openRootDir, 1000);
        } else {
            // The header takes location's name, while the load uses the rebuilt top with the same
            // path.
            openFolder(location);
        }

        dismissProgress();

    }

    @Override
    public void onProgressChanged(final TaskInfo task) {
    }

    /**
     * Reloads when an upload into the folder on screen finishes; old-version downloads are
     * ignored.
     */
    @Override
    public void onStateChanged(final TaskInfo task) {

      if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3339, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
        return;
      }

        if (task.is_oldversion_download == 1) {
            return;
        }

        if (task.state == 16 && task.direction.equals(TaskInfo.Direction.U.name())) {
            try {
                // With an empty stack peek throws and the catch ends the handler; the fallback to
                // mSpecificRootFolder applies only to a null top entry.
                FileEntity fileInfo = mOpenFolders.peek();
                if (fileInfo == null) {
                    fileInfo = mSpecificRootFolder;
                }
                if (fileInfo == null) return;
                if (!TextUtils.isEmpty(task.remote_path) && task.remote_path.equals(fileInfo.path)) {
                    syncDelta(fileInfo);
                    mFilesListDataHelper.loadFolder(fileInfo, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 同步数据
     */
    private void syncDelta(FileEntity fileInfo) {

      if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3335, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        // The root itself is never synced. Other folders sync the first level of their branch:
        // with "/", "/a", "/a/b" on the stack it syncs "/a"; with a specific root not at "/", it
        // syncs the stack bottom.
        if (!fileInfo.path.equals("/")) {
            if (mSpecificRootFolder != null) {
                if (mSpecificRootFolder.path.equals("/") && mOpenFolders.size() > 1) {
                    fileInfo = mOpenFolders.get(1);
                } else {
                    fileInfo = mOpenFolders.get(0);
                }
            } else {
                if (mOpenFolders.size() > 1) {
                    fileInfo = mOpenFolders.get(1);
                }
            }

            if (fileInfo != null) {
                mFilesListDataHelper.syncFolder(fileInfo);
            }
        }
    }

    public void resetAdapterItemState() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3340, new Class[0], Void.TYPE).isSupported) {
        return;
      }
        // The rows are drawn again in their plain state (no row keeps an opened action).
        mFilesListAdapter.notifyDataSetChanged();
    }

    /**
     * Checks or clears every row in the list adapter, then redraws both views and the bottom
     * buttons on the UI thread.
     */
    public void markAllItem(boolean checked) {
      if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3325, new Class[]{boolean.class}, Void.TYPE).isSupported) {
        return;
      }
        mFilesListAdapter.checkAll(checked);
        notifyDataChanged();
    }

    /**
     * Builds one intro item per icon index, pairing the three arrays position by position.
     */
    private void initFunctionIntroData() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3312, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        for (int index = 0; index < operation_intro_ico.length; index++) {
            FunctionIntroItem itemIntro = new FunctionIntroItem();
            itemIntro.iconRes = operation_intro_ico[index];
            itemIntro.titleRes = operation_intro_string[index];
            itemIntro.infoRes = operation_intro_string_info[index];
            mFunctionIntroList.add(itemIntro);
        }
        mFunctionIntroductionAdapter.notifyDataSetChanged();
    }


    /**
     * Header clicks: slide menu, select-all, leaving edit mode and going up a folder.
     */
    @Override
    public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3289, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
        switch (view.getId()) {

            case R.id.ShowOrHidden_slidermenu:
                mParent.openMenu();
                break;

            // 全选
            case R.id.all_select:
                CheckBox checkBox = (CheckBox) view;

                // The checkbox already shows its new state when the click arrives.
                if (checkBox.isChecked()) {
                    // 全选
                    markAllItem(true);
                    AnalyticsTracker.getInstance().trackEventWithTarget(getContext(), "ld_file_check", "check_all");
                } else {
                    // 不全选
                    markAllItem(false);
                    AnalyticsTracker.getInstance().trackEventWithTarget(getContext(), "ld_file_check", "uncheck_all");
                }
                break;

            case R.id.back:
                // longpress 返回
                if (mBottomView.isShowing()) {
                    mBottomView.hide();
                    mParent.showBottomBar();
                    //统计-退出编辑
                    AnalyticsTracker.getInstance().trackEventWithTarget(getContext(), "ld_file_edit_tap", "cancel_edit");
                }
                break;

            // header open father folder
            case R.id.return_father:
                resetAdapterItemState();
                // Below the root it goes up one level; at the root it finishes the activity only
                // for a specific-root folder, otherwise it stays.
                if (!underRootFolder()) {
                    backToParentFolder();
                } else {
                    if (mSpecificRootFolder != null) {
                        mParent.finish();
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Only fragments created with type 1 can show the upload button; others always hide it, and
     * any exception hides it too.
     */
    public void showUploadBtn(boolean flag) {
      if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3353, new Class[]{boolean.class}, Void.TYPE).isSupported) {
        return;
      }

        try {
            if (mFragmentCreateFrom == 1) {
                mAddUploadBtn.setVisibility(flag ? View.VISIBLE : View.GONE);
            } else {
                mAddUploadBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mAddUploadBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 长按按钮
     */
    public void longClick() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3287, new Class[0], Void.TYPE).isSupported) {
        return;
      }
        resetAdapterItemState();
        // Same as the header edit button, but without the analytics event.
        if (!mFilesListAdapter.isEditMode) {

            if (!mBottomView.isShowing()) {
                mBottomView.show();
                mParent.hideBottomBar();
            }

            setButtonState();
            mFilesListAdapter.notifyDataSetChanged();
            mGridAdapter.notifyDataSetChanged();
        }
    }

    private View mAddUploadBtn;

    /**
     * Re-applies the display mode, then shows the titles only at the root with no panel open; any
     * open panel or deeper folder hides them.
     */
    public void changeShowTitleView() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3292, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        changeMode();
        if (mOpenFolders.size() > 0) {
            if (mOpenFolders.peek().path.equals("/") && !mLinkApprovalMenu.isShowing()
                    && !approveDialogMenu.isShowing() && !mFileListMoreMenu.isShowing() && !mFavoriteGroupMenu.isShowing()) {
                showTitleView();
            } else {
                dismissTitleView();
            }
        }

    }

    /**
     * While the edit header is visible this only hides the parent's title; otherwise the root
     * shows the parent's title bar and deeper folders the folder header.
     */
    public void showTitleView() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3291, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        if (edit_header.getVisibility() == View.GONE) {
            if (mOpenFolders != null && mOpenFolders.size() > 0) {
                if (mOpenFolders.peek().path.equals("/")) {
                    if (mParentFragment != null)
                        mParentFragment.showTitleBar();
                } else {
                    main_header.setVisibility(View.VISIBLE);
                }
            }
        } else {
            dismissTitleView();
        }
    }

    /**
     * The title bar belongs to the parent FileFragment; without one this does nothing.
     */
    public void dismissTitleView() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3293, new Class[0], Void.TYPE).isSupported) {
        return;
      }
        if (mParentFragment != null) {
            mParentFragment.hideTitleBar();
        }
    }

    /**
     * Sort dialog: a new order reloads the folder, a mode change switches between list and grid.
     */
    public void showSort() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3286, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        SortHelper.getInstance().showSortDialog(mParent, new SortHelper.SortCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSortChanged() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3402,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                sortList();
            }

            @Override
            public void onModeChanged() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3403,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                changeMode();
            }
        });
    }

    /**
     * Sort the list.
     */
    public void sortList() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3280, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Paging is reset first so the reload starts at the first page in the new order.
        mFilesListDataHelper.reset();
        mFilesListDataHelper.loadFolder(mOpenFolders.peek(), false);
    }

    /**
     * Stops the grid's pull-to-refresh animation.
     */
    @Override
    public void setGridViewCancel() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3300, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        mRefreshLayout.cancelRefresh();
    }

    /**
     * 切换列表/网格显示
     */
    private void changeMode() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3354, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Mode 1 shows the grid, 0 the list; any other value leaves both as they are, and views
        // not yet built are skipped.
        if (ContextBase.mCurrentMode == 1) {
            if (mRefreshList != null) {
                mRefreshList.setVisibility(View.GONE);
            }
            if (mGridList != null) {
                mGridList.setVisibility(View.VISIBLE);
            }
        } else if (ContextBase.mCurrentMode == 0) {
            if (mRefreshList != null) {
                mRefreshList.setVisibility(View.VISIBLE);
            }
            if (mGridList != null) {
                mGridList.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Gives the grid a pull-to-refresh header whose text and arrow follow the pull distance.
     */
    private void initGridRefresh(View main) {

      if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 3310, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

        mRefreshLayout = main.findViewById(R.id.refreshlayout);
        View headerView = LayoutInflater.from(mParent).inflate(R.layout.list_header, mRefreshLayout, false);

        headerText = (TextView) headerView.findViewById(R.id.refresh_text);
        headerImage = (ImageView) headerView.findViewById(R.id.refresh_image);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.refresh_progress);
        ivIcon = (ImageView) headerView.findViewById(R.id.iv_cicon);

        mRefreshLayout.setTopLayoutView(headerView);
        ivIcon.setVisibility(View.GONE);
        mRefreshLayout.setDataListener(new PushCardLayout.DataListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE).isSupported) {
                return;
              }
                setGridViewCancel();
            }

            @Override
            public void onRefresh() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3389, new Class[0], Void.TYPE).isSupported) {
                return;
              }

                // The same reload as the list's pull-to-refresh; with nothing open it does
                // nothing.
                if (!mOpenFolders.empty()) {
                    mFilesListDataHelper.refreshFolder(mOpenFolders.peek(), false);
                    mFilesListDataHelper.syncFolder(mOpenFolders.peek());
                    getFilesPresenter().getDocsEditState();
                }
            }
        });

        mRefreshLayout.setAnimationListener(new PushCardLayout.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPull(View card, boolean isToTop, float yp) {
              if (PatchProxy.proxy(new Object[]{card, isToTop ? (byte) 1 : 0, new Float(yp)}, this, changeQuickRedirect, false, 3391,
                  new Class[]{View.class, boolean.class, float.class}, Void.TYPE).isSupported) {
                return;
              }

                // At 0.75 of the pull or more the header says release with an up arrow, e.g. 0.8;
                // below it, e.g. 0.5, it says pull with a down arrow.
                if (yp >=  0.75) {
                    headerText.setText(mParent.getString(R.string.refresh_release_label));
                    headerImage.setImageResource(R.drawable.arrow_up);
                    headerProgress.setVisibility(View.GONE);
                } else {
                    headerText.setText(mParent.getString(R.string.refresh_pull_label));
                    headerImage.setImageResource(R.drawable.arrow_down);
                    headerProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRefreshStart(View cardBox) {
              if (PatchProxy.proxy(new Object[]{cardBox}, this, changeQuickRedirect, false, 3390,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                headerText.setText(mParent.getString(R.string.refresh_refreshing_label));
            }

            @Override
            public void onRefreshing(View cardBox) {
              if (PatchProxy.proxy(new Object[]{cardBox}, this, changeQuickRedirect, false, 3392,
                  new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }
                headerText.setText(mParent.getString(R.string.refresh_refreshing_label));

            }
        });
    }

    /**
     * Adds the search row as the grid adapter's header; tapping it opens search scoped to the
     * folder on top.
     */
    private void setGridHeaderView(RecyclerView gridView) {

      if (PatchProxy.proxy(new Object[]{gridView}, this, changeQuickRedirect, false, 3311, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
        return;
      }
        View headerView = LayoutInflater.from(mParent).inflate(R.layout.header_gridview_search, gridView, false);
        mLLSeacher = (LinearLayout) headerView.findViewById(R.id.ll_listview_search);
        mLLSeacher.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
              if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3393, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
              }

                if (mOpenFolders != null && mOpenFolders.size() > 0) {

                    ActivityRouter.openAllSearchForEntity(mParent, mOpenFolders.peek());
                    AnalyticsTracker.getInstance().trackEventWithTargetAndPage(getContext(), "ld_file_search_btn_tap", "search",
                            AnalyticsTracker.getInstance().getFileListKey(mOpenFolders.peek().pathType));
                }
            }
        });
        mGridAdapter.addHeaderView(headerView);
    }

    /**
     * Shows the approval dialog for this outside link id; its onApprove handler passes an id on to
     * approveContinue.
     */
    @Override
    public void showApproveDialog(final long outsideLinkId) {

      if (PatchProxy.proxy(new Object[]{new Long(outsideLinkId)}, this, changeQuickRedirect, false, 3299, new Class[]{long.class}, Void.TYPE).isSupported) {
        return;
      }

        approveDialogMenu.setApproveId(outsideLinkId);
        approveDialogMenu.show();
    }

    /**
     * Returns the live stack, not a copy, so changes made by the caller change navigation here.
     */
    @Override
    public Stack<FileEntity> getOpenFolders() {
        return mOpenFolders;
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        return mParams;
    }

    /**
     * Built on demand when asked for before onActivityCreated.
     */
    @Override
    public FileOperationHelperBase getFileOperationHelper() {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3295, new Class[0], FileOperationHelperBase.class);
      if (proxyResult.isSupported) {
        return (FileOperationHelperBase) proxyResult.result;
      }

        if (mFileOperationHelperBase == null) {
            mFileOperationHelperBase = new FileOperationHelperBase(this.mParent, new FileOperationCallback());
        }

        return mFileOperationHelperBase;
    }

    /**
     * Built on demand when asked for before onActivityCreated.
     */
    public FilesListDataHelper getFilesListDataHelper() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3296, new Class[0], FilesListDataHelper.class);
      if (proxyResult.isSupported) {
        return (FilesListDataHelper) proxyResult.result;
      }

        if (mFilesListDataHelper == null) {
            mFilesListDataHelper = new FilesListDataHelper(LIMIT, new FileDataCallback());
        }
        return mFilesListDataHelper;
    }

    /**
     * Delivered on the main thread; upload events go to UploadHelper with the folder on top, and
     * any approve upload type it reports is stored for onApprove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue eventMessage) {

      if (PatchProxy.proxy(new Object[]{eventMessage}, this, changeQuickRedirect, false, 3269,
          new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
        return;
      }

        UploadHelper.handleUploadEvent(mParent, getFilesPresenter(), eventMessage, getCurrentFolder(), mSpaceType, mParentFragment, 2,
                type -> setApproveUploadType(type));
    }

    public FileEntity getCurrentFolder() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
          3345, new Class[0], FileEntity.class);
      if (proxyResult.isSupported) {
        return (FileEntity) proxyResult.result;
      }

        // Never returns null: with no folder open an empty FileEntity is returned.
        if (!mOpenFolders.empty()) {
            return mOpenFolders.peek();
        } else {
            return new FileEntity();
        }
    }

    private void setApproveUploadType(int type) {
        this.mApproveUploadType = type;
    }

    /**
     * Fills the link approval panel and toggles it; the type is stored for when the user submits.
     */
    @Override
    public void updateViewNeedApprovePrivate(JSONArray templateAttributes, List approvalFileList, int type) {
      if (PatchProxy.proxy(new Object[]{templateAttributes, approvalFileList, new Integer(type)}, this,
          changeQuickRedirect, false, 3297, new Class[]{JSONArray.class, List.class, int.class}, Void.TYPE).isSupported) {
        return;
      }

        mLinkApprovalMenu.setData(approvalFileList, templateAttributes);
        mLinkApprovalMenu.toggleMenu();
        mApproveType = type;
    }

    /**
     * No approval needed, so the rows are simply redrawn.
     */
    @Override
    public void updateViewNeedApprovePublic() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3298, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        resetAdapterItemState();
    }

    /**
     * Returns the presenter made in onAttach, or builds one on demand.
     */
    public FilesPresenter getFilesPresenter() {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,
          changeQuickRedirect, false, 3294, new Class[0], FilesPresenter.class);
      if (proxyResult.isSupported) {
        return (FilesPresenter) proxyResult.result;
      }

        if (this.presenter == null) {
            presenter = new FilesPresenter<>(mParent);
        }

        return presenter;
    }

    /**
     * The same presenter, typed as BasePresenter.
     */
    public BasePresenter getPresenter() {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,
          changeQuickRedirect, false, 3355, new Class[0], BasePresenter.class);
      if (proxyResult.isSupported) {
        return (BasePresenter) proxyResult.result;
      }

        return getFilesPresenter();
    }

    /**
     * 统计文件相关操作时机
     *
     * @param fileInfo 用户操作的文件
     * @param eventREF 用于字段统计时标记用户的触发方式
     */
    private void monitor(FileEntity fileInfo, String eventREF) {

      if (PatchProxy.proxy(new Object[]{fileInfo, eventREF}, this, changeQuickRedirect, false, 3341, new Class[]{FileEntity.class, String.class}, Void.TYPE).isSupported) {
        return;
      }

        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_more_tap", eventREF,
                AnalyticsTracker.getInstance().getFileListKey(fileInfo.pathType),
                AnalyticsTracker.getInstance().getFileType(fileInfo),
                AnalyticsTracker.getInstance().getFileExtension(fileInfo.path));
    }

    /**
     * 统计多选文件相关操作，编辑模式下按批量操作统计
     */
    private void monitor(List<FileEntity> fileList, String eventREF) {

      if (PatchProxy.proxy(new Object[]{fileList, eventREF}, this, changeQuickRedirect, false, 3342, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
        return;
      }

        // Nothing is logged for a null or empty list; in edit mode one batch event is sent per
        // action, otherwise an item event described by the first file.
        if (fileList != null && !fileList.isEmpty()) {
            if (mBottomView.isShowing()) {
                AnalyticsTracker.getInstance().trackEventWithTargetAndPage(getContext(), "ld_file_batch_file_function_tap", eventREF,
                        AnalyticsTracker.getInstance().getFileListKey(fileList.get(0).pathType));
            } else {
                AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_more_tap", eventREF,
                        AnalyticsTracker.getInstance().getFileListKey(fileList.get(0).pathType),
                        AnalyticsTracker.getInstance().getFileType(fileList.get(0)),
                        AnalyticsTracker.getInstance().getFileExtension(fileList.get(0).path));
            }
        }
    }

    /**
     * 复制文件
     */
    private void doCopyFileItem() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3308, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        String userRole = mParams.getUserRole();
        FileEntity sourceFolder = mOpenFolders.peek(); // 源文件夹
        // Precondition: with isItemCopy false at least one file must be selected, since element 0
        // of the selection is read.
        FileEntity currentFile = isItemCopy ? mCurrentOperatedFile : mFilesListAdapter.getSelectedFiles().get(0);

        // Admins, and users whose personal space is disabled, pick the destination in
        // MoveOrCopyPositionActivity with the space passed along; others go through
        // ChoseFileTypeActivity without it. The answer returns to onActivityResult under
        // REQUEST_COPY.
        if ((!TextUtils.isEmpty(userRole) && "admin".equals(userRole)) || mParams.getDisablePersonalSpaceState()) {
            Intent intent = new Intent(mParent, MoveOrCopyPositionActivity.class);
            intent.putExtra("isMove", false);
            intent.putExtra("isItemCopy", isItemCopy);
            intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", mSpaceType);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", sourceFolder);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", currentFile);
            startActivityForResult(intent, ContextBase.REQUEST_COPY);
        } else {
            Intent intent = new Intent(mParent, ChoseFileTypeActivity.class);
            intent.putExtra("isMove", false);
            intent.putExtra("isItemCopy", isItemCopy);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", sourceFolder);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", currentFile);
            startActivityForResult(intent, ContextBase.REQUEST_COPY);
        }

    }

    /**
     * 移动文件
     */
    private void doMoveFileItem() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3343, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        String userRole = mParams.getUserRole();
        FileEntity sourceFolder = mOpenFolders.peek(); // 源文件夹
        FileEntity currentFile;

        if (isItemMove) {
            currentFile = mCurrentOperatedFile;
        } else {
            // An empty selection ends the move before any picker opens.
            if (mFilesListAdapter.getSelectedFiles().size() == 0) return;
            currentFile = mFilesListAdapter.getSelectedFiles().get(0);
        }


        // The same picker choice as in doCopyFileItem; the answer returns to onActivityResult
        // under REQUEST_MOVE.
        if ((!TextUtils.isEmpty(userRole) && "admin".equals(userRole)) || mParams.getDisablePersonalSpaceState()) {

            Intent intent = new Intent(mParent, MoveOrCopyPositionActivity.class);
            intent.putExtra("isMove", true);
            intent.putExtra("isItemMove", isItemMove);
            intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", mSpaceType);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", sourceFolder);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", currentFile);
            startActivityForResult(intent, ContextBase.REQUEST_MOVE);

        } else {

            Intent intent = new Intent(mParent, ChoseFileTypeActivity.class);
            intent.putExtra("isMove", true);
            intent.putExtra("isItemMove", isItemMove);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", sourceFolder);
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", currentFile);
            startActivityForResult(intent, ContextBase.REQUEST_MOVE);
        }

    }

    /**
     * 选择视图
     */
    private void doShow() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3302, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // listView模式下

        mFilesListAdapter.isEditMode = !mFilesListAdapter.isEditMode;
        // 网络视图模式下

        mGridAdapter.isEditMode = !mGridAdapter.isEditMode;


        // Edit mode on: both adapters' flags were flipped, not set, so each doShow must be matched
        // by one doDismiss or the flags invert; then the bottom frame and edit header appear and
        // the titles and upload button hide.
        frame_bottom.setVisibility(View.VISIBLE);
        main_header.setVisibility(View.GONE);
        edit_header.setVisibility(View.VISIBLE);
        dismissTitleView();
        showUploadBtn(false);
    }

    /**
     * DIsmiss bottom bar
     */
    private void doDismiss() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3301, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Flips both flags back, then clears every check, restores the titles and shows the upload
        // button again.
        mFilesListAdapter.isEditMode = !mFilesListAdapter.isEditMode;
        mGridAdapter.isEditMode = !mGridAdapter.isEditMode;

        frame_bottom.setVisibility(View.GONE);
        edit_header.setVisibility(View.GONE);
        // 取消所有文件选择

        markAllItem(false);
        // 更新ui

        showTitleView();
        showUploadBtn(true);

    }

    /**
     * 在浮层中分享链接
     */
    private void doShare() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3305, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        List<FileEntity> items = mFilesListAdapter.getSelectedFiles();
        if (items.isEmpty()) {
            return;
        }

        // Only the first selected file is shared, with mode 2 when it has a delivery code and 1
        // otherwise.
        FileEntity target = items.get(0);
        if (!StringUtils.isEmpty(target.deliveryCode)) {
            mShareLinkHelper.shareFile(target, 2);
        } else {
            mShareLinkHelper.shareFile(target, 1);
        }

        closeBottomView();
        monitor(target, "share_delivery");
    }

    /**
     * 下载
     */
    private void doDownload() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3304, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Every selected file is handed to the download, then the bottom view closes.
        List<FileEntity> downloads = mFilesListAdapter.getSelectedFiles();

        getFilesPresenter().downloadBoxFiles(downloads);
        closeBottomView();
        monitor(downloads, "download");
    }

    /**
     * 在浮层中收藏操作
     */
    private void doCollection() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3306, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        // Precondition: a non-empty selection; setButtonState enables the favorite button only for
        // one file, and only the first file is used.
        List<FileEntity> files = mFilesListAdapter.getSelectedFiles();
        getFilesPresenter().collectFile(files.get(0));
        closeBottomView();
        monitor(files, "add_favorite");
    }

    /**
     * 浮层中的取消收藏按钮回调
     */
    private void doCancelCollection() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3307, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        List<FileEntity> files = mFilesListAdapter.getSelectedFiles();
        // With nothing selected nothing happens.
        if (files.isEmpty()) return;
        getFilesPresenter().unCollectFile(files.get(0));
        closeBottomView();
        monitor(files, "remove_favorite");
    }

    /**
     * Hides the selection bottom view and brings the host bar back; no effect when already hidden.
     */
    private void closeBottomView() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3351, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        if (mBottomView.isShowing()) {
            mBottomView.hide();
            mParent.showBottomBar();
        }
    }


    /**
     * Maps the selection bottom view's buttons to the do* methods; onShow and onDismiss toggle
     * edit mode.
     */
    private class BottomBarListener implements LongPressShowBottomView.BottomViewListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCancelCollect() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3410, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doCancelCollection();
        }

        @Override
        public void onCollect() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3411, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doCollection();
        }

        /**
         * Deletes the whole selection through the presenter with the folder on screen as parent.
         */
        public void onDelete() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3412, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            presenter.deleteFileItems(mFilesListAdapter.getSelectedFiles(), mOpenFolders.peek());
        }

        @Override
        public void onDismiss() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3417, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doDismiss();
        }

        @Override
        public void onDownload() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3414, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doDownload();
        }

        @Override
        public void onShare() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3413, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doShare();
        }

        @Override
        public void onShow() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3416, new Class[0], Void.TYPE).isSupported) {
            return;
          }
            doShow();
        }

        @Override
        public void onMoreClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }
            doMore();
        }
    }

    /**
     * isItemMore false makes the menu handlers act on the selection; the menu is toggled, then
     * given the folder and the selected files.
     */
    private void doMore() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3303, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        isItemMore = false;
        mFileListMoreMenu.toggleMenu();
        mFileListMoreMenu.setParentFolder(mOpenFolders.peek());
        mFileListMoreMenu.setCurrentFile(mFilesListAdapter.getSelectedFiles());
    }

    public void hideBottomBar() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3326, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        mParent.hideBottomBar();
    }

    /**
     * Restores the titles, and the host bar unless the selection bottom view is up.
     */
    @Override
    public void onShowBar() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3347, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        showTitleView();
        if (!mBottomView.isShowing()) {
            mParent.showBottomBar();
        }
    }

    /**
     * Hides the titles and the host bar while a panel is open.
     */
    @Override
    public void onDismissBar() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3348, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        dismissTitleView();
        mParent.hideBottomBar();
    }

    /**
     * Hands the file to the group controller and asks it to confirm removal.
     */
    @Override
    public void unCollectFileMenu(FileEntity fileInfo) {

      if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3327, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        mFavoriteGroupDelegate.setSelectedFile(fileInfo);
        mFavoriteGroupDelegate.confirmRemoveFavorite();

    }

    /**
     * Hides the host bar, opens the group panel and loads the groups for this file.
     */
    @Override
    public void collectFileMenu(FileEntity fileInfo) {

      if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3328, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        hideBottomBar();
        mFavoriteGroupMenu.show();
        mFavoriteGroupDelegate.setSelectedFile(fileInfo);
        mFavoriteGroupDelegate.loadFavoriteGroups();
    }

    /**
     * Redraws both views on the UI thread; an empty list shows the empty view, disables the edit
     * button and, in edit mode, closes the bottom view.
     */
    @Override
    public void notifyDataChanged() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3329, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        mParent.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
              if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3396,
                  new Class[0], Void.TYPE).isSupported) {
                return;
              }
                mRefreshList.resetState();
                mFilesListAdapter.notifyDataSetChanged();
                mGridAdapter.notifyDataSetChanged();
                if (mFilesListAdapter.isEmpty()) {
                    showEmptyView();
                    if (mFilesListAdapter.isEditMode) {
                        if (mBottomView.isShowing()) {
                            mBottomView.hide();
                            mParent.showBottomBar();
                        }
                    }
                    mLongClick.setEnabled(false);
                } else {
                    hideEmptyView();
                    mLongClick.setEnabled(true);
                }
                setButtonState();
            }
        });

    }

    /**
     * Empties only the list adapter, without redrawing.
     */
    public void clear() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3336, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        if (this.mFilesListAdapter != null) {
            this.mFilesListAdapter.clear();
        }
    }

    private void hideEmptyView() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3331, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        this.mEmptyView.setVisibility(View.GONE);
    }

    /**
     * Must be set before the view is built for the empty view to choose the share texts.
     */
    public void setSpaceType(String spaceType) {
        mSpaceType = spaceType;
    }

    public void setHasHeadMessage(boolean hasMessage) {
        this.mHasMessage = hasMessage;
    }

    /**
     * Read in onActivityCreated to rebuild the stack, so it must be set before then.
     */
    public void setLastReviewedFolder(String lastReviewedFolder, String prefixNeid) {
        this.mLastReviewedFolder = lastReviewedFolder;
        this.mPrefixNeid = prefixNeid;
    }

    /**
     * Keeps the folder on screen and its space ("" personal, "self") as the last reviewed one,
     * which MainActivity hands back through setLastReviewedFolder on the next start.
     */
    public void saveCurrentFolder() {
        mParams.setLastReviewedFolder(getCurrentFolder().path);
        mParams.setLastReviewedSpace(mSpaceType);
    }

    /**
     * Parent that owns the title bar and scrolling; this class checks it for null wherever it
     * calls it.
     */
    public void setParentFragment(FileFragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    /**
     * Turns on pick mode; initHeaderView and initRefreshListView read it, so call it before the
     * view is built.
     */
    public void setSelectFileType(int selectType) {
        mToSelectFile = true;
        this.mSelectType = selectType;
    }

    /**
     * Also takes the space from the folder, so the folder must not be null.
     */
    public void setSpecificFolder(FileEntity specificRootFolder) {
        this.mSpecificRootFolder = specificRootFolder;
        mSpaceType = specificRootFolder.pathType;
    }

    /**
     * Checks the space radio and underlines the chosen menu: disk and personal share select the
     * enterprise tab, personal file and received share the personal tab.
     */
    public void setTitleChecked(int menuId) {
      if (PatchProxy.proxy(new Object[]{new Integer(menuId)}, this, changeQuickRedirect, false, 3288, new Class[]{int.class}, Void.TYPE).isSupported) {
        return;
      }

        switch (menuId) {
            case R.id.normal_menu_disk:
            case R.id.normal_menu_personalshare:
                mEntSpace.setChecked(true);
                mLineEnt.setVisibility(View.VISIBLE);
                mLineSelf.setVisibility(View.GONE);
                mLineReceiveShare.setVisibility(View.GONE);
                // The enterprise underline stays only for members with personal space enabled, the
                // same case in which onResume keeps the personal tab.
                if ("member".equals(mParams.getUserRole()) && !mParams.getDisablePersonalSpaceState()) {
                    break;
                }
                mLineEnt.setVisibility(View.GONE);
                break;
            case R.id.normal_menu_personalfile:
            case R.id.normal_menu_receivedshare:
                mSelfSpace.setChecked(true);
                mLineEnt.setVisibility(View.GONE);
                if (menuId == R.id.normal_menu_personalfile) {
                    mLineSelf.setVisibility(View.VISIBLE);
                    mLineReceiveShare.setVisibility(View.GONE);
                    break;
                }
                mLineSelf.setVisibility(View.GONE);
                mLineReceiveShare.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the first open panel in this order: link approval, approve dialog, more menu,
     * selection bottom view, favorite groups; then it goes up a folder, and at the root it asks
     * the activity to finish the app.
     */
    @Override
    public void onBackPressed() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3279, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        if (mLinkApprovalMenu.isShowing()) {
            mLinkApprovalMenu.toggleMenu();
        } else if (approveDialogMenu.isShowing()) {
            approveDialogMenu.dismiss();
        } else if (mFileListMoreMenu.isShowing()) {
            mFileListMoreMenu.dismiss();
        } else if (mBottomView.isShowing()) {
            mBottomView.hide();
            mParent.showBottomBar();
        } else if (mFavoriteGroupMenu.isShowing()) {
            mFavoriteGroupMenu.dismiss();
        } else if (!underRootFolder()) {
            resetAdapterItemState();
            // The load-more footer is removed before going up.
            mRefreshList.removeFooter();
            backToParentFolder();
        } else {
            mParent.onFinishApp();
        }
    }

    /**
     * Requires a folder on the stack, which is passed along as the parent.
     */
    public void showOldVersion(FileEntity file) {

      if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3349, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        Bundle bundle = new Bundle();
        FileEntity fathter = mOpenFolders.peek();

        bundle.putSerializable("box_intent_history_parentFile", fathter);
        bundle.putSerializable("box_intent_history_file", file);
        ActivityRouter.openHistoryVersion(mParent, bundle);
    }

    /**
     * Shows the select prompt for 0, otherwise the count formatted into selected_count.
     */
    @SuppressLint("StringFormatMatches")
    void onItemSelected(int count) {

      if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 3334, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }

        if (count == 0) {
            countSelected.setText(mParent.getString(R.string.please_select));
        } else {
            countSelected.setText(mParent.getString(R.string.selected_count, count));
        }
    }

    /**
     * Opens the more menu for one row: records the row and isItemMore for the handlers, then asks
     * for exchange options, which fill the menu when they arrive; slave switch and approval
     * content answers are ignored.
     */
    @Override
    public void onItemMoreClick(FileEntity item) {

      if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3290, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
        return;
      }

        mCurrentOperatedFile = item;
        isItemMore = true;
        List<FileEntity> currentFileList = new ArrayList<>();
        currentFileList.add(item);

        mFileListMoreMenu.toggleMenu();
        mFileListMoreMenu.setParentFolder(mOpenFolders.peek());
        mFileListMoreMenu.setCurrentFile(currentFileList);
        // The exchange items come from the server's expanded menus, as FileListMoreActivity
        // asks for them for a file's menu.
        new ExchangeConfigLoader().requestExchangeConfig(item.neid, item.nsid, item.path, item.pathType, currentFileList, new ExchangeConfigLoader.ExchangeCallback() {
            @Override
            public void onTimerExchange(Exchange exchange) {
                mFileListMoreMenu.setExchangeTimerOrCancel(exchange);
            }

            @Override
            public void onSlaveSwitch() {
            }

            @Override
            public void onManualExchange(Exchange exchange) {
                mFileListMoreMenu.setExchangeManual(exchange, true);
            }

            @Override
            public void onApprovalContent(String content) {
            }
        });
        AnalyticsTracker.getInstance().trackEventWithDetails(getContext(), "ld_file_item_more_tap", "more",
                AnalyticsTracker.getInstance().getFileListKey(item.pathType),
                AnalyticsTracker.getInstance().getFileType(item),
                AnalyticsTracker.getInstance().getFileExtension(item.path));
    }

    /**
     * Toast for actions refused because another user holds the lock.
     */
    public void toastFileLock() {

      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3350, new Class[0], Void.TYPE).isSupported) {
        return;
      }

        AppContext.getInstance().showToast(R.string.transport_error_lock_byother, Toast.LENGTH_SHORT);
    }

    public interface OnFileSelectedListener {
        void onFileSelected(FileEntity file);
    }
}
