package com.zalsatec.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.controller.FileBrowserHost;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.controller.presenter.FileBrowserView;
import com.zalsatec.controller.presenter.FilesPresenter;
import com.zalsatec.view.menu.FileSpacePopupWindow;

import java.util.List;

/**
 * The file list's "+" menu (FileSpacePopupWindow) and what its entries do for the folder on
 * screen: each entry is posted as an event whose type is the entry's id, and handleUploadEvent
 * carries it out.
 */
public class UploadHelper {
    /** Entry ids of FileSpacePopupWindow. */
    private static final int CHOOSE = 34;
    private static final int UPLOAD = 35;
    private static final int NEW_FOLDER = 36;
    private static final int SORT = 23;
    private static final int SEARCH = 22;
    private static final int PHOTO = 24;
    private static final int GALLERY = 25;
    /** Tiles of the menu's create grid with a screen to open: take photo and create. */
    private static final int TAKE_PHOTO = 18;
    private static final int CREATE = 20;
    /** ActivityRouter.openFileCreateOrPreview's code of the create screen (CreateActivity). */
    private static final int CREATE_SCREEN = 4;
    /** Upload screens of ActivityRouter.openUploadPositionChooser: file, camera, pictures and videos. */
    private static final int UPLOAD_FILE = 1;
    private static final int UPLOAD_CAMERA = 2;
    private static final int UPLOAD_MEDIA = 3;

    /** Told which upload screen was opened, so an approval of the upload can reopen it. */
    public interface UploadTypeCallback {
        void onUploadType(int type);
    }

    /**
     * Opens the "+" menu over anchor; the new-folder and photo entries are offered only where the
     * user may create in folder, and not in a share space.
     */
    public static void showUploadMenu(Activity activity, View anchor, FileEntity folder, String spaceType) {
        if (activity instanceof MainActivity) {
            // the main screen's own "+" menu (its tab 104), the one its checkFileSpace closes
            ((MainActivity) activity).onTabBarClick(104);
            return;
        }
        FileSpacePopupWindow popup = new FileSpacePopupWindow(activity);
        boolean canCreate = PermissionFlags.hasNew(folder.accessMode) && TextUtils.isEmpty(spaceType);
        popup.setTabIndex(8);
        popup.setFullWindow();
        popup.initView(canCreate, false);
        popup.toggle(anchor);
    }

    /** Carries out the "+" menu entry the event names, for folder. */
    public static void handleUploadEvent(Activity activity, FilesPresenter presenter, TypedValue event, FileEntity folder,
                                         String spaceType, FileBrowserHost host, int mode, UploadTypeCallback callback) {
        // every file list of the screen gets the event: the one the user sees carries it out
        if (host != null && host.getFileBrowserFragment() != null && host.getFileBrowserFragment().getFilesPresenter() != presenter) {
            return;
        }
        switch (event.getType()) {
            case NEW_FOLDER:
                FileBrowserView view = (FileBrowserView) presenter.getView();
                if (view != null) {
                    showCreateFolderDialog(activity, view, folder);
                }
                break;
            case SEARCH:
                ActivityRouter.openAllSearchForEntity(activity, folder);
                break;
            case SORT:
                if (shownList(presenter, host) != null) {
                    shownList(presenter, host).showSort();
                }
                break;
            case CHOOSE:
                if (shownList(presenter, host) != null) {
                    shownList(presenter, host).longClick();
                }
                break;
            case UPLOAD:
                openUpload(activity, folder, UPLOAD_FILE, callback);
                break;
            case PHOTO:
            case TAKE_PHOTO:
                openUpload(activity, folder, UPLOAD_CAMERA, callback);
                break;
            case CREATE:
                // the create screen makes the item in folder, or in another folder picked there
                Bundle bundle = new Bundle();
                bundle.putSerializable("folder_info", folder);
                ActivityRouter.openFileCreateOrPreview(activity, bundle, CREATE_SCREEN);
                break;
            case GALLERY:
                openUpload(activity, folder, UPLOAD_MEDIA, callback);
                break;
            default:
                break;
        }
    }

    /** The host's file list, or without a host (FileBrowserActivity) the list that got the event. */
    private static FileBrowserFragment shownList(FilesPresenter presenter, FileBrowserHost host) {
        if (host != null) {
            return host.getFileBrowserFragment();
        }
        return presenter.getView() instanceof FileBrowserFragment ? (FileBrowserFragment) presenter.getView() : null;
    }

    private static void openUpload(Activity activity, FileEntity folder, int type, UploadTypeCallback callback) {
        if (callback != null) {
            callback.onUploadType(type);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_fileentity", folder);
        bundle.putSerializable("parent_file", folder);
        bundle.putString("remote_url", folder.path);
        bundle.putString("path_type", folder.pathType);
        bundle.putLong("currentDir_neid", folder.neid);
        // the device's storage to pick from, as the approval and publish uploads open it
        List<String> mountPoints = FileSizeUtil.getMountPoints(activity);
        if (mountPoints != null) {
            bundle.putBoolean("is_sdcard", false);
            bundle.putString("mount_point", mountPoints.get(0));
        }
        ActivityRouter.openUploadPositionChooser(activity, bundle, type);
    }

    /** Asks for the new folder's name and creates it in folder. */
    private static void showCreateFolderDialog(Activity activity, final FileBrowserView view, final FileEntity folder) {
        View content = View.inflate(activity, R.layout.disk_create_folder_dialog, null);
        final EditText nameText = (EditText) content.findViewById(R.id.folder_name);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.disk_title_new);
        builder.setContentView(content);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = nameText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ContextBase.getInstance().showToastShort(R.string.text_name_not_null);
                    return;
                }
                view.getFileOperationHelper().createFolder(folder, name);
            }
        });
        builder.create().show();
    }
}
