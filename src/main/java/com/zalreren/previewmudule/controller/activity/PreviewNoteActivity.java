package com.zalreren.previewmudule.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BasePreviewActivity;
import com.zalreren.previewmudule.controller.filepreview.FilePreviewHelper;
import com.zalreren.previewmudule.files.RecentBrowseManager;
import com.zalreren.previewmudule.listener.menu.ImportPictureItemClickListener;
import com.zalreren.previewmudule.view.NoteEditor;
import com.zalreren.previewmudule.view.menu.NoteImportPictureMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the twelve buttons inside the three formatting popups can
 * share one onClick(View), which dispatches on view id.
 */
public class PreviewNoteActivity extends BasePreviewActivity implements View.OnClickListener {
    /**
     * Patch hook read by the PatchProxy.proxy guards in this class; when a guard's result reports
     * isSupported, the method returns at once (or returns the patch's result) without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // for request image
    private static int REQUEST_PICK_IMAGE = 1000;
    /**
     * Request code for picking a picture from cloud storage; onActivityResult tells this apart
     * from REQUEST_PICK_IMAGE, the album request code.
     */
    private static int REQUEST_SELECT_UPLOAD_FILE = 1001;
    /**
     * Font size levels passed unchanged to editor.setFontSize by the text-size popup buttons in
     * onClick.
     */
    private static int FONT_SIZE_LARGE = 5;
    private static int FONT_SIZE_MIDDLE = 3;
    private static int FONT_SIZE_SMALL = 1;

    /**
     * Created in init; being non-null is what makes later init calls return early, so it doubles
     * as the "UI already built" marker.
     */
    private NoteEditor editor;
    /**
     * Stays null until init reaches it, which is why onBackPressed checks for null before reading
     * its visibility.
     */
    private TextView saveButton;
    private ImageView boldButton;
    private ImageView textSizeButton;
    private ImageView textColorButton;
    private ImageView listButton;
    /**
     * A single popup window shared by the size, color and format popups; showPopup swaps its
     * content view before each show.
     */
    private PopupWindow popupWindow;
    private View textSizePopupView;
    private View textColorPopupView;
    private View textFormatPopupView;
    /**
     * Played on a popup's content view each time it is shown; built in buildAnimations, which init
     * runs before any popup can open.
     */
    private AnimationSet popupShowAnimation;
    /**
     * View id of the toolbar button whose popup is currently shown, or 0 when none is; the popup's
     * dismiss listener resets it to 0 and togglePopup branches on it.
     */
    private int currentPopupId;
    private NoteImportPictureMenu importPictureMenu;
    private ImageView photoButton;
    private ImageView expandButton;
    private ImageView editorCloseButton;
    private View bottomBar;
    /**
     * The expand button and bottom bar animations are started in pairs: expand-hide with bar-show,
     * and expand-show with bar-hide, so exactly one of the two controls ends up visible.
     */
    private AnimationSet expandButtonShowAnimation;
    private AnimationSet expandButtonHideAnimation;
    private AnimationSet bottomBarShowAnimation;
    private AnimationSet bottomBarHideAnimation;
    private ImageView largeTextSizeButton;
    private ImageView middleTextSizeButton;
    private ImageView smallTextSizeButton;
    private ImageView blackColorButton;
    private ImageView redColorButton;
    private ImageView blueColorButton;
    private ImageView greenColorButton;
    private ImageView numberFormatButton;
    private ImageView pointFormatButton;
    private ImageView leftFormatButton;
    private ImageView middleFormatButton;
    private ImageView rightFormatButton;
    /**
     * Created near the end of init; its FileOperationCallback drives the folder-creation and copy
     * chain used when a picture is chosen from cloud storage.
     */
    private FileOperationHelperBase fileHelper;
    /**
     * Remote entity of the album picture currently being uploaded; onStateChanged ignores every
     * task while this is still null.
     */
    private FileEntity imageEntity;
    /**
     * Both recomputed from currentFile.path at the start of every onActivityResult and reused by
     * the folder callbacks that run later.
     */
    private String noteFileName;
    private String imageFolderPath;
    /**
     * Lock object held in the image-load callback so that reading and advancing the editor's image
     * suffix is not interleaved between two loads.
     */
    private final byte[] imageLock = new byte[0];
    /**
     * Set when the album picture's target folder is not yet known locally; cleared once the
     * top-level picture folder's metadata is fetched successfully after an upload.
     */
    private boolean needCreateImageFolder = false;
    /**
     * Cloud picture chosen via the box selector; read later by onCreateFolderSucceeded and
     * onCopyFilesSucceeded, so it must be set before the folder chain starts.
     */
    private FileEntity selectedFile;
    private boolean justifyPending = true; //An option of note menu, whether left-justify is pending.
    private boolean saveAndExit = false; // Exit after the saved file has been uploaded.
    /**
     * True once the editor reports a text change (or the note upload reaches state 64) and false
     * after a save click; back, close and the save dialog branch on it.
     */
    private boolean contentChanged = false;

    /**
     * 最近打开的文件的增删改查
     */
    private RecentBrowseManager recentHelper = new RecentBrowseManager();

    @Override
    public void loadFile() {
        // Guard pattern used throughout: if a patch handles loadFile, neither super.loadFile nor
        // init runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadFile();
        // init is also called from onDownloadingFinished; whichever arrives second finds editor
        // set and returns at init's guard.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // check if there is a patch for this method
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9826, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // For currentFile.path "/docs/plan.note" this gives noteFileName "/plan.note" (getFileName
        // keeps the slash) and imageFolderPath "/leboxnote images/plan.note images", the per-note
        // picture folder under the note's parent.
        this.noteFileName = getFileName(this.currentFile.path);
        this.imageFolderPath = "/leboxnote images" + this.noteFileName + " images";
        // Album branch: the picked picture is copied into the local download tree under the
        // per-note folder and queued for upload; it is shown only after the upload reports back.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("path");
            // A missing or empty "path" extra leaves the editor untouched and the photo button
            // enabled.
            if (path != null && !path.equals("")) {
                // Disabled until the upload settles; onImageUploadStateChanged or showImage
                // re-enables it, and showSaveDialog treats a disabled button as a pending insert
                // whose placeholder must be removed.
                photoButton.setEnabled(false);
                // Inserts a loading placeholder under id IMAGE_<next suffix> without advancing the
                // suffix counter.
                editor.insertImageWithAlt("IMAGE_" + editor.getNextImageSuffix(), "./loading.gif", "", "memo cloud photo");
                editor.refresh();

                String fileName = getFileName(path);
                // Local copy target; with download root "D", pathType "ent", parent "/docs" and
                // file "/pic.jpg" it is "D/ent/docs/leboxnote images/plan.note images/pic.jpg".
                String filePath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/"
                        + currentFile.pathType + getParentDir() + imageFolderPath + fileName;
                // The copy is made first because the hash on the next lines is computed from this
                // copy, not from the album's file.
                AppUtil.copyFile(path, filePath);
                File imageFile = new File(filePath);
                imageEntity = new FileEntity();
                // Remote path mirrors the local layout minus the download root and pathType, e.g.
                // "/docs/leboxnote images/plan.note images/pic.jpg".
                imageEntity.path = getParentDir() + imageFolderPath + fileName;
                imageEntity.parent = getParentDir() + imageFolderPath;
                imageEntity.pathType = currentFile.pathType;
                imageEntity.from = currentFile.from;
                imageEntity.prefix_neid = currentFile.prefix_neid;
                imageEntity.hash = FileHashUtils.computeFileHash(imageFile);
                // If the picture's parent folder is not in the local file records, the flag makes
                // the upload-complete handler also fetch the top-level picture folder.
                if (FileEntity.select(imageEntity.parent, currentFile.pathType,
                        currentFile.from,
                        currentFile.prefix_neid) == null) {
                    needCreateImageFolder = true;
                }
                List<TaskInfo> taskList = new ArrayList<>();
                TaskInfo task = new TaskInfo();
                // The task id is the full local path; onStateChanged strips the download root from
                // incoming ids and compares the rest with "/" + pathType + path, so this format
                // must match that check.
                task.id = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/"
                        + imageEntity.pathType + imageEntity.path;
                task.direction = TaskInfo.Direction.U.toString();
                task.local_path = PreferenceStore.getInstance()
                        .getDownloadPosition(ContextBase.userId)
                        + "/"
                        + imageEntity.pathType + imageEntity.path;
                // Uploads go into the picture's parent folder, which is the per-note folder
                // computed above.
                task.remote_path = imageEntity.parent;
                task.state = 1;
                task.time = System.currentTimeMillis();
                task.uid = ContextBase.userId;
                task.path_type = imageEntity.pathType;
                task.from = imageEntity.from;
                task.prefix_neid = imageEntity.prefix_neid;
                task.hash = imageEntity.hash;
                task.isOnlineTask = 1;
                taskList.add(task);
                // Queued through fileHelper; progress comes back through onStateChanged, which
                // routes it to onImageUploadStateChanged because the id matches imageEntity.
                fileHelper.addTasks(taskList);
            }
        } else if (requestCode == REQUEST_SELECT_UPLOAD_FILE && data != null) {
            this.selectedFile = (FileEntity) data.getSerializableExtra(AppConstants.KEY_SELECTED_IMAGE);
            // Two-level check: the top-level "/leboxnote images" folder under the note's parent,
            // then the per-note folder inside it.
            FileEntity imageFolder = FileEntity.select(getParentDir() + "/leboxnote images", currentFile.pathType, currentFile.from, currentFile.prefix_neid);
            if (imageFolder != null) {
                FileEntity folder = FileEntity.select(getParentDir() + imageFolderPath, currentFile.pathType,
                        currentFile.from, currentFile.prefix_neid);
                // Both folders exist, so the copy starts at once and onCopyFilesSucceeded later
                // inserts the picture.
                if (folder != null) {
                    // The folder exists, copy the selected image into it.
                    ArrayList<FileEntity> files = new ArrayList<>();
                    files.add(selectedFile);
                    fileHelper.copyFiles(files, folder, true, true, false);
                } else {
                    // Only the per-note folder is missing; onCreateFolderSucceeded sees this path
                    // match imageFolderPath and starts the copy.
                    fileHelper.createFolder(imageFolder, noteFileName + " images");
                }
            } else {
                // parentFile may still be null if the metadata request issued at the end of init
                // has not returned or failed; the branch then stops with an error toast and no
                // placeholder is inserted.
                if (parentFile == null) {
                    ContextBase.getInstance().showToastShort(R.string.error);
                    return;
                }
                // Creates the top-level folder; onCreateFolderSucceeded then creates the per-note
                // folder and, after that, copies the picture.
                fileHelper.createFolder(parentFile, "leboxnote images");
            }
            // Same placeholder as the album branch; it is inserted on every path that reaches
            // here, including ones where folders are still being created.
            photoButton.setEnabled(false);
            editor.insertImageWithAlt("IMAGE_" + editor.getNextImageSuffix(), "./loading.gif", "", "memo cloud photo");
            editor.refresh();
        }

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Save is visible only in edit mode; disableEditingIfReadOnly hides it for read-only
        // previews, which fall through to the base back handling.
        if (saveButton != null && saveButton.getVisibility() == View.VISIBLE) {
            if (contentChanged) {
                showSaveDialog();
            } else {
                // Leaving unchanged removes a zero-length local download left behind by opening
                // the note.
                deleteEmptyDownload();
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDownloadingFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDownloadingFinished();
        // Same one-shot init as in loadFile; the editor guard stops a second build.
        init();
    }

    @Override
    public void onStateChanged(final TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 9828, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onStateChanged(taskInfo);
        // Logs a fixed message for every state change, whichever task it belongs to.
        Logger.debug("PreviewNoteActivity", "progressException");
        // No album picture has been queued yet; because this returns before the note branch too,
        // note upload states are also ignored until then.
        if (imageEntity == null) {
            return;
        }
        if (taskInfo.is_oldversion_download == 1) {
            //Filter old version
            return;
        }
        // Task ids are full local paths; stripping the download root leaves "/" + pathType + path,
        // which is compared with the picture's and then the note's remote path.
        String localDir = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
        String imageTaskId = "/" + imageEntity.pathType + imageEntity.path;
        // The length check keeps substring from throwing on ids shorter than the root. Example:
        // root "D", id "D/ent/docs/pic.jpg" gives "/ent/docs/pic.jpg"; only upload-direction tasks
        // match.
        if (taskInfo.id.length() >= localDir.length() && taskInfo.id.substring(localDir.length()).equals(imageTaskId) && taskInfo.direction.equals(TaskInfo.Direction.U.toString())) {
            onImageUploadStateChanged(taskInfo);
        } else {
            // Same comparison against the note itself, so note upload failures can re-enable Save.
            String taskId = "/" + currentFile.pathType + currentFile.path;
            if (taskInfo.id.length() >= localDir.length() && taskInfo.id.substring(localDir.length()).equals(taskId) && taskInfo.direction.equals(TaskInfo.Direction.U.toString())) {
                onNoteUploadStateChanged(taskInfo);
            }
        }
    }

    @Override
    public void onUploadSuccess(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 9833, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onUploadSuccess(taskInfo);
        // Shown for every upload reported here, after the base class has handled it.
        ContextBase.getInstance().showToast(R.string.save_file_upload_success, Toast.LENGTH_LONG);
        resetProgressWidget(true);
        // saveAndExit is set only by the save dialog's save button; finish() does not return, so
        // the recent-browse metadata request below is still sent.
        if (saveAndExit) {
            finish();
        }
        // 将文件更新到最近打开记录中
        fileHelper.getFileMetadata(currentFile, new FileOperationHelperBase.FileMetadataCallback() {
            // Each anonymous class carries its own patch hook field, read by the guard in its
            // methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMetadata(FileEntity fileEntity) {
                if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9865, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Records the freshly fetched metadata, not the possibly stale currentFile, in the
                // recent-browse list.
                recentHelper.addRecentBrowseFile(fileEntity);
            }

            @Override
            public void onError(int i, String str) {

            }
        });
    }

    /**
     * 本地预览、历史版本预览或文件被他人锁定时，隐藏编辑和保存入口
     */
    private void disableEditingIfReadOnly() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any one condition suffices: local preview, history-version preview, or a lock held by
        // another user according to lockUid.
        if (mIsPreviewLocal || mIsHistoryVersionPreview || FileEntity.isLockedByOther(lockUid)) {
            expandButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            // Editing is switched off in the editor itself as well, so hiding the buttons is not
            // the only barrier.
            editor.setEditable(false);
            checkFileIsLocked();
        }
    }

    private void deleteEmptyDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same path form as getNoteLocalPath uses for newly created files: download root plus the
        // truncated file name.
        String downloadPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/"
                + StringUtils.truncateFileName(this.currentFile.path);
        File f = new File(downloadPath);
        // File.length() is also 0 when the file does not exist, in which case delete() just
        // returns false.
        if (f.length() == 0) {
            f.delete();
        }
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guard against a second build; loadFile and onDownloadingFinished both call init.
        if (editor != null) {
            return;
        }
        // Order matters: animations and popup views must exist before the editor receives
        // popupWindow and before buttons start them, and the picture menu must exist before its
        // listener is set below.
        buildAnimations();
        initPopupViews();
        inflateTitleEditButtons();
        addImportPictureMenu();

        // Inflates the editor layout into the base activity's custom area; the editor view can
        // only be found after this.
        View.inflate(this, R.layout.layout_preview_note_preview, customViewLayout);
        editor = (NoteEditor) findViewById(R.id.editor);

        String address = getNoteLocalPath();

        // Returning here leaves the toolbar, Save and fileHelper unbound; editor is already
        // assigned, so later init calls return at the guard above.
        if (TextUtils.isEmpty(address)) {
            ContextBase.getInstance().showToastShort(R.string.error_native_noexist);
            return;
        }
        String editorUrl = getFilesDir().toString() + "/editor.html";
        File editorFile = new File(address);
        // A missing or empty note file is not copied, yet the URL below still points at
        // editor.html.
        if (editorFile.exists() && editorFile.length() != 0) {
            AppUtil.copyFile(address, editorUrl);
        }

        editor.setUrl("file://" + editorUrl);
        editor.setPadding(10, 10, 10, 10);
        editor.setPlaceholder(getString(R.string.note_input_text_here));
        editor.setPopupWindow(popupWindow);
        editor.setOnTextChangeListener(new NoteEditor.OnTextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChange(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 9866, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the first change after load or save flips the flag and enables Save; later
                // changes do nothing until a save resets it.
                if (!contentChanged) {
                    contentChanged = true;
                    saveButton.setEnabled(true);
                }
            }
        });
        editor.setOnStateChangeListener(new NoteEditor.OnStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChange(String state) {
                if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 9867, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The photo button starts disabled and is enabled by the first JUSTIFYLEFT state
                // the editor reports; justifyPending makes this happen only once.
                if (justifyPending && state.equals("JUSTIFYLEFT")) {
                    photoButton.setEnabled(true);
                    justifyPending = false;
                }
            }
        });
        // Loaded after both listeners are attached, so early text and state events reach them.
        editor.load();
        customViewLayout.setVisibility(View.VISIBLE);

        /*
         * 外层关闭点击事件
         */
        closeButton.setOnClickListener(new View.OnClickListener() {
            // The outer close button follows the same rule as back in edit mode: ask to save when
            // changed, otherwise drop an empty download and finish.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9868, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (contentChanged) {
                    showSaveDialog();
                } else {
                    deleteEmptyDownload();
                    finish();
                }
            }
        });
        saveButton = findViewById(R.id.save);
        saveButton.setVisibility(View.VISIBLE);
        // Starts disabled; the text-change listener enables it on the first edit.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9869, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Writes the editor content into currentFile, passing the next image suffix so it
                // is stored with the note.
                editor.saveContent(currentFile, editor.getNextImageSuffix());
                EditDataRecord fileInfo = FilePreviewHelper.toFileInfo(currentFile);
                // When currentFile has no parent, the parent URL is derived from its path so the
                // update still knows where the file lives.
                if (TextUtils.isEmpty(currentFile.parent)) {
                    fileInfo.parentUrl = AppUtil.getParentPath(currentFile.path);
                }
                // Hands the saved note to the base class for local or remote update; its upload
                // progress later returns through onStateChanged.
                updateLocalOrRemoteFile(null, fileInfo, false);
                // Resetting here means a later upload failure (state 64 in
                // onNoteUploadStateChanged) is what can re-enable Save.
                contentChanged = false;
                saveButton.setEnabled(false);
            }
        });

        boldButton = findViewById(R.id.edit_bold);
        boldButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9870, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An open size, color or format popup is closed before bold is toggled.
                dismissPopup();
                editor.toggleBold();
            }
        });

        textSizeButton = findViewById(R.id.editor_text_size);
        textSizeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9871, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 75 is the dp offset showPopupAt subtracts from the anchor's x to place the
                // popup; the list popup uses 108.
                togglePopup(textSizeButton, textSizePopupView, R.id.editor_text_size, 75);
            }
        });

        textColorButton = findViewById(R.id.editor_text_color);
        textColorButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9872, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                togglePopup(textColorButton, textColorPopupView, R.id.editor_text_color, 75);
            }
        });

        listButton = findViewById(R.id.editor_list);
        listButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9844, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same toggle as size and color but with a larger 108 dp left shift for the format
                // popup.
                togglePopup(listButton, textFormatPopupView, R.id.editor_list, 108);
            }
        });

        importPictureMenu.setOnImportPictureItemClickListener(new ImportPictureItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAlbumClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9846, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Opens the album rooted at the note's parent folder; the result returns to
                // onActivityResult under REQUEST_PICK_IMAGE with a "path" extra.
                Bundle options = new Bundle();
                options.putSerializable("OpenFolder", parentFile);
                options.putInt("type_of_choice", 2);
                Navigator.openMediaAlbum(PreviewNoteActivity.this, options, REQUEST_PICK_IMAGE);
            }

            @Override
            public void onBoxClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9845, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Opens the cloud file selector for pictures; the chosen FileEntity comes back
                // under REQUEST_SELECT_UPLOAD_FILE.
                Intent intent = new Intent(PreviewNoteActivity.this, SendUploadBoxActivity.class);
                intent.putExtra(AppConstants.KEY_FILE_TYPE_TO_SELECT, AppConstants.REQUEST_IMAGE_PREVIEW);
                intent.putExtra("box_intent_chose_title", PreviewNoteActivity.this.getResources()
                        .getString(R.string.select_the_inserted_picture));
                startActivityForResult(intent, REQUEST_SELECT_UPLOAD_FILE);
            }

            @Override
            public void cancel() {

            }
        });

        photoButton = (ImageView) findViewById(R.id.editor_photo);
        // Disabled until the editor reports its first JUSTIFYLEFT state, and again while any
        // picture insert is in progress.
        photoButton.setEnabled(false);
        photoButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9847, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissPopup();
                importPictureMenu.show();
            }
        });

        expandButton = (ImageView) findViewById(R.id.expand_note_bottombar);
        expandButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9848, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The expand button plays its hide set while the bottom bar plays its show set;
                // the listeners set final visibility when they end.
                expandButton.startAnimation(expandButtonHideAnimation);
                bottomBar.startAnimation(bottomBarShowAnimation);
            }
        });

        bottomBar = findViewById(R.id.note_bottom_bar);
        bottomBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Object[] objArr = {v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9849, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // When the bar moves vertically, an open popup would no longer sit over its
                // anchor, so it is dismissed.
                if (top != oldTop) {
                    dismissPopup();
                }
            }
        });
        editorCloseButton = (ImageView) findViewById(R.id.editor_close);
        editorCloseButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9850, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissPopup();
                // Hidden immediately; bottomBarShowAnimation makes it visible again at the end of
                // the next expand.
                editorCloseButton.setVisibility(View.INVISIBLE);
                expandButton.startAnimation(expandButtonShowAnimation);
                bottomBar.startAnimation(bottomBarHideAnimation);
            }
        });

        // Must follow the assignments of expandButton, saveButton and editor above, because it
        // changes all three.
        this.disableEditingIfReadOnly();

        fileHelper = new FileOperationHelperBase(this, new FileOperationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCreateFolderSucceeded(FileEntity fileEntity) {
                if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9851, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The created folder is computed and stored locally, so later FileEntity.select
                // lookups in onActivityResult can find it.
                FileEntityHelper.compute(fileEntity);
                fileEntity.saveOrUpdate();
                // Folder chain: creating the top-level folder triggers creation of the per-note
                // folder, and creating that triggers the copy of selectedFile.
                if (fileEntity.path.equals(getParentDir() + "/leboxnote images")) {
                    fileHelper.createFolder(fileEntity, noteFileName + " images");
                } else if (fileEntity.path.equals(getParentDir() + imageFolderPath)) {
                    ArrayList<FileEntity> files = new ArrayList<>();
                    files.add(selectedFile);
                    fileHelper.copyFiles(files, fileEntity, true, false, false);
                }
            }

            @Override
            public void onOfflineFileDeleted(FileEntity fileEntity) {
            }

            @Override
            public void onMoveFilesSucceeded(List<FileEntity> list) {
            }

            @Override
            public void onMoveFilesFinished() {
            }

            @Override
            public void onCopyFilesSucceeded() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9852, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                final FileEntity entity = new FileEntity();
                // Rebuilds the copied picture's remote path from the per-note folder and
                // selectedFile's name; its metadata is then fetched to insert it.
                entity.path = (getParentDir() + imageFolderPath) + getFileName(selectedFile.path);
                entity.pathType = currentFile.pathType;
                entity.from = currentFile.from;
                entity.prefix_neid = currentFile.prefix_neid;

                GetMetadataRequest request = new GetMetadataRequest();
                request.setParams(entity.path, entity.pathType);
                request.setShareInParams(entity.from, entity.prefix_neid);
                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int i, org.json.JSONObject jSONObject) {
                        if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 9853, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On 200 the picture is inserted via showImage; a null parse inserts
                        // nothing and leaves the photo button disabled.
                        if (i == 200) {
                            FileEntity fileEntity = FileEntity.fromJson(jSONObject);
                            if (fileEntity != null) {
                                showImage(fileEntity);
                            }
                        } else if (jSONObject != null) {
                            // Other statuses show the server's message when present, else a
                            // generic error; a null body shows nothing.
                            String msg = jSONObject.optString("message", "");
                            if (!StringUtils.isEmpty(msg)) {
                                ContextBase.getInstance().showToastShort(msg);
                            } else {
                                ContextBase.getInstance().showToastShort(R.string.error);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCopyFilesFinished() {

            }

            @Override
            public void onFileDeleted(List<FileEntity> list) {

            }
        });
        // parentFile is needed by the album options and the cloud branch of onActivityResult; when
        // absent it is fetched asynchronously and only set on a 200 response.
        if (parentFile == null) {
            GetMetadataRequest parentRequest = new GetMetadataRequest();
            parentRequest.setParams(currentFile.parent, currentFile.pathType);
            parentRequest.setShareInParams(currentFile.from, currentFile.prefix_neid);
            RequestManager.requestObject(parentRequest, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int i, org.json.JSONObject jSONObject) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 9854, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (i == 200) {
                        parentFile = FileEntity.fromJson(jSONObject);
                    }
                }
            });
        }
    }

    private void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissing fires the popup's dismiss listener, which resets currentPopupId to 0.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取笔记文件的本地路径
     */
    private String getNoteLocalPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9817, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String address;
        // Four sources: old data uses a history-version path or the download tree by pathType and
        // path; newer data uses a truncated-name path for newly created files, or the task
        // relation lookup otherwise.
        if (currentFile.isOldData) {
            if (mIsHistoryVersionPreview) {
                address = PreferenceStore.getInstance()
                        .getDownloadPosition(ContextBase.userId) + "/"
                        + PreferenceStore.getInstance()
                        .getPastVersionDownloadPosition(currentFile.pathType, currentFile.version, currentFile.path);
            } else {
                address = PreferenceStore.getInstance()
                        .getDownloadPosition(ContextBase.userId) + "/" +
                        currentFile.pathType + currentFile.path;
            }
        } else {
            if (mIsNewCreateFile) {
                address = PreferenceStore.getInstance()
                        .getDownloadPosition(ContextBase.userId) + "/"
                        + StringUtils.truncateFileName(currentFile.path);
            } else {
                address = TaskRelation.getLocalPath(currentFile.path, ContextBase.userId);
            }
        }
        return address;
    }

    private String getParentDir() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9832, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A root parent yields an empty prefix so paths like "" + "/leboxnote images" do not start
        // with "//"; parent "/docs" is returned as is.
        if (currentFile.parent.equals("/")) {
            return "";
        } else {
            return currentFile.parent;
        }
    }

    private void buildAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each animation below lasts 200 ms; fadeIn and fadeOut instances are shared by several
        // sets.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(200);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(200);
        // Scales height from 0 to full around the bottom-center, so the popup unfolds upward from
        // its lower edge.
        ScaleAnimation unfoldVertical = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        unfoldVertical.setDuration(200);
        // Constructed with false so each child keeps its own interpolator; the listeners below are
        // what change visibility at the end, since view animations do not.
        popupShowAnimation = new AnimationSet(false);
        popupShowAnimation.addAnimation(fadeIn);
        popupShowAnimation.addAnimation(unfoldVertical);
        // Slides from one own-height below its place up into place; slideOutDown is the reverse.
        TranslateAnimation slideInUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideInUp.setDuration(200);
        TranslateAnimation slideOutDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutDown.setDuration(200);
        // Rotates 315 to 360 degrees about a point 73% across and half down the view; rotateOut
        // runs the same arc backwards.
        RotateAnimation rotateIn = new RotateAnimation(315.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.73f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateIn.setDuration(200);
        RotateAnimation rotateOut = new RotateAnimation(360.0f, 315.0f, Animation.RELATIVE_TO_SELF, 0.73f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateOut.setDuration(200);
        // Grows from 40% to full size about the center; zoomOut shrinks back to 40%.
        ScaleAnimation zoomIn = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setDuration(200);
        ScaleAnimation zoomOut = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOut.setDuration(200);
        expandButtonShowAnimation = new AnimationSet(false);
        expandButtonShowAnimation.addAnimation(rotateIn);
        expandButtonShowAnimation.addAnimation(zoomIn);
        expandButtonShowAnimation.addAnimation(fadeIn);
        expandButtonShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9856, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                expandButton.setVisibility(View.VISIBLE);
            }
        });
        expandButtonHideAnimation = new AnimationSet(false);
        expandButtonHideAnimation.addAnimation(rotateOut);
        expandButtonHideAnimation.addAnimation(zoomOut);
        expandButtonHideAnimation.addAnimation(fadeOut);
        expandButtonHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9858, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Set to GONE only after the animation so the button stays drawn while it rotates
                // out.
                expandButton.setVisibility(View.GONE);
            }
        });
        bottomBarShowAnimation = new AnimationSet(false);
        bottomBarShowAnimation.addAnimation(slideInUp);
        bottomBarShowAnimation.addAnimation(fadeIn);
        bottomBarShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9859, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The bar and the editor close button become visible together when the bar
                // finishes sliding in.
                bottomBar.setVisibility(View.VISIBLE);
                editorCloseButton.setVisibility(View.VISIBLE);
            }
        });
        bottomBarHideAnimation = new AnimationSet(false);
        bottomBarHideAnimation.addAnimation(slideOutDown);
        bottomBarHideAnimation.addAnimation(fadeOut);
        bottomBarHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9860, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hidden after sliding out; the expand button is revealed by its own show
                // animation started at the same time.
                bottomBar.setVisibility(View.GONE);
            }
        });
    }

    private void bindPopupButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All twelve popup buttons route to this activity's onClick; they must be found in
        // initPopupViews before this runs.
        largeTextSizeButton.setOnClickListener(this);
        middleTextSizeButton.setOnClickListener(this);
        smallTextSizeButton.setOnClickListener(this);
        blackColorButton.setOnClickListener(this);
        redColorButton.setOnClickListener(this);
        blueColorButton.setOnClickListener(this);
        greenColorButton.setOnClickListener(this);
        numberFormatButton.setOnClickListener(this);
        pointFormatButton.setOnClickListener(this);
        leftFormatButton.setOnClickListener(this);
        middleFormatButton.setOnClickListener(this);
        rightFormatButton.setOnClickListener(this);
    }

    private void addImportPictureMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Added as a child of the base content layout so it overlays the preview; init sets its
        // item listener afterwards.
        importPictureMenu = new NoteImportPictureMenu(this);
        // 添加笔记的图片菜单布局
        ((RelativeLayout) findViewById(R.id.base_preview_content_layout)).addView(importPictureMenu);
    }

    /**
     * 笔记的工具栏view
     */
    private void initPopupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popupWindow = new PopupWindow(-2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Resetting here, rather than in dismissPopup, also catches dismissals the popup makes by
        // itself.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9855, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                currentPopupId = 0;
            }
        });
        // Three content views are inflated once and reused; only the one passed to showPopup is
        // placed in the popup window.
        textSizePopupView = View.inflate(this, R.layout.pupwindow_note_textsize, null);
        largeTextSizeButton = (ImageView) textSizePopupView.findViewById(R.id.large_text_size);
        middleTextSizeButton = (ImageView) textSizePopupView.findViewById(R.id.middle_text_size);
        smallTextSizeButton = (ImageView) textSizePopupView.findViewById(R.id.small_text_size);
        textColorPopupView = View.inflate(this, R.layout.pupwindow_note_textcolor, null);
        blackColorButton = (ImageView) textColorPopupView.findViewById(R.id.text_color_black);
        redColorButton = (ImageView) textColorPopupView.findViewById(R.id.text_color_red);
        blueColorButton = (ImageView) textColorPopupView.findViewById(R.id.text_color_blue);
        greenColorButton = (ImageView) textColorPopupView.findViewById(R.id.text_color_green);
        textFormatPopupView = View.inflate(this, R.layout.pupwindow_note_textformat, null);
        numberFormatButton = (ImageView) textFormatPopupView.findViewById(R.id.number_text_format);
        pointFormatButton = (ImageView) textFormatPopupView.findViewById(R.id.point_text_format);
        leftFormatButton = (ImageView) textFormatPopupView.findViewById(R.id.left_text_format);
        middleFormatButton = (ImageView) textFormatPopupView.findViewById(R.id.middle_text_format);
        rightFormatButton = (ImageView) textFormatPopupView.findViewById(R.id.right_text_format);
        bindPopupButtons();
    }

    private void inflateTitleEditButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces whatever the base screen placed in the title's right area with the editing
        // title layout.
        titleRightLayout.removeAllViews();
        View.inflate(this, R.layout.layout_preview_title_right_edit, titleRightLayout);
    }

    /**
     * 提示框
     */
    private void showSaveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.info);
        builder.setMessage(R.string.ask_for_saving);
        builder.setPositiveButton(R.string.save_document, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 9843, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A disabled photo button means a picture insert is still pending; the placeholder
                // is removed and the suffix lowered, e.g. next suffix 5 removes IMAGE_4 and sets
                // it to 4.
                if (!photoButton.isEnabled()) {
                    int suffix = editor.getNextImageSuffix();
                    editor.removeImage("IMAGE_" + (suffix - 1));
                    editor.setNextImageSuffix(suffix - 1);
                }
                // Same save as the Save button, after any pending placeholder is gone so it is not
                // written into the note.
                editor.saveContent(currentFile, editor.getNextImageSuffix());
                EditDataRecord fileInfo = FilePreviewHelper.toFileInfo(currentFile);
                updateLocalOrRemoteFile(null, fileInfo, false);

                // The activity is not finished here; onUploadSuccess finishes it once the saved
                // note's upload succeeds.
                saveAndExit = true;
            }
        });

        builder.setNegativeButton(R.string.do_not_save, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 9857, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Discarding changes only removes a zero-length download, then closes.
                deleteEmptyDownload();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9825, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each branch closes the popup first and then applies one formatting command; ids outside
        // these twelve do nothing.
        int viewId = v.getId();

        if (viewId == R.id.large_text_size) {
            dismissPopup();
            editor.setFontSize(FONT_SIZE_LARGE);
        } else if (viewId == R.id.middle_text_size) {
            dismissPopup();
            editor.setFontSize(FONT_SIZE_MIDDLE);
        } else if (viewId == R.id.small_text_size) {
            dismissPopup();
            editor.setFontSize(FONT_SIZE_SMALL);
        } else if (viewId == R.id.text_color_black) {
            dismissPopup();
            // Black and red are given as opaque ARGB literals; blue and green come from color
            // resources.
            editor.setTextColor(0xFF000000);
        } else if (viewId == R.id.text_color_red) {
            dismissPopup();
            editor.setTextColor(0xFFFF0000);
        } else if (viewId == R.id.text_color_blue) {
            dismissPopup();
            editor.setTextColor(getResources().getColor(R.color.note_text_blue));
        } else if (viewId == R.id.text_color_green) {
            dismissPopup();
            editor.setTextColor(getResources().getColor(R.color.note_text_green));
        } else if (viewId == R.id.number_text_format) {
            dismissPopup();
            editor.setNumberFormat();
        } else if (viewId == R.id.point_text_format) {
            dismissPopup();
            editor.setPointFormat();
        } else if (viewId == R.id.left_text_format) {
            dismissPopup();
            editor.alignLeft();
        } else if (viewId == R.id.middle_text_format) {
            dismissPopup();
            editor.alignCenter();
        } else if (viewId == R.id.right_text_format) {
            dismissPopup();
            editor.alignRight();
        }
    }

    private void showPopup(View anchor, View view, int id, int dx) {
        Object[] objArr = {anchor, view, new Integer(id), new Integer(dx)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9822, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before showing so the next togglePopup can tell a repeat tap from a different
        // button.
        currentPopupId = id;
        popupWindow.setContentView(view);
        int[] location = new int[2];
        // Window coordinates of the anchor, passed to showPopupAt as the base for placement.
        anchor.getLocationInWindow(location);
        showPopupAt(anchor, view, location[0], location[1], dx);
    }

    private void togglePopup(View anchor, View view, int id, int px) {
        Object[] objArr = {anchor, view, new Integer(id), new Integer(px)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9821, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 0: nothing open, show; same id: close it; other id: close the open popup, then show this
        // one.
        if (currentPopupId == 0) {
            showPopup(anchor, view, id, px);
        } else if (currentPopupId == id) {
            dismissPopup();
        } else {
            dismissPopup();
            showPopup(anchor, view, id, px);
        }
    }

    private void onImageUploadStateChanged(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 9831, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int state = taskInfo.state;
        // Only states 64 and 16 are acted on; other states of the picture upload are ignored.
        if (state == 64) {
            // This branch touches editor and button views, so it is posted to the UI thread; it
            // inserts a failed-image placeholder at the next suffix and advances the counter.
            runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9862, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    int suffix = editor.getNextImageSuffix();
                    editor.insertImage("IMAGE_" + suffix, "./loading_image_failed.png", "");
                    editor.setNextImageSuffix(suffix + 1);
                    photoButton.setEnabled(true);
                }
            });
        } else if (state == 16) {
            // The picture's server metadata is fetched so showImage can insert it with its remote
            // identifiers.
            GetMetadataRequest request = new GetMetadataRequest();
            request.setParams(imageEntity.path, imageEntity.pathType);
            request.setShareInParams(imageEntity.from, imageEntity.prefix_neid);

            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int i, org.json.JSONObject jSONObject) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 9863, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (i == 200) {
                        FileEntity fileEntity = FileEntity.fromJson(jSONObject);
                        showImage(fileEntity);
                    } else {
                        // Any non-200 answer leaves the loading placeholder in place but
                        // re-enables the photo button.
                        photoButton.setEnabled(true);
                    }
                }
            });

            // Only runs when onActivityResult found the picture's folder missing locally; a 200
            // for the top-level folder clears the flag.
            if (needCreateImageFolder) {
                FileEntity fileEntity = new FileEntity();
                fileEntity.path = getParentDir() + "/leboxnote images";
                fileEntity.pathType = currentFile.pathType;
                fileEntity.from = currentFile.from;
                fileEntity.prefix_neid = currentFile.prefix_neid;

                GetMetadataRequest imageFolderRequest = new GetMetadataRequest();
                imageFolderRequest.setParams(fileEntity.path, fileEntity.pathType);
                imageFolderRequest.setShareInParams(fileEntity.from, fileEntity.prefix_neid);
                RequestManager.requestObject(imageFolderRequest, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int i, org.json.JSONObject jSONObject) {
                        if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 9864, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (i == 200) {
                            needCreateImageFolder = false;
                        }
                    }
                });
            }
        }
    }

    private void showPopupAt(View anchor, View view, int x, int y, int dx) {
        Object[] objArr = {anchor, view, new Integer(x), new Integer(y), new Integer(dx)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9823, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.startAnimation(popupShowAnimation);
        // Places the popup by window coordinates, centered-ish over the anchor and 48 dp above it.
        // Example, assuming dpToPx doubles: anchor x 300, width 60, dx 75 gives 300 - 150 + 30 =
        // 180.
        popupWindow.showAtLocation(anchor, 51,
                x - AppUtil.dpToPx(this, (float) dx) + (anchor.getWidth() / 2),
                y - AppUtil.dpToPx(this, 48.0f));
    }

    private String getFileName(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 9827, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Keeps the last slash, so "/docs/plan.note" gives "/plan.note"; path must contain "/", or
        // substring(-1) throws.
        return path.substring(path.lastIndexOf("/"));
    }

    private void onNoteUploadStateChanged(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 9829, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // State 64 for the note's own upload marks the content as unsaved again so the user can
        // retry with Save.
        if (taskInfo.state == 64) {
            contentChanged = true;
            saveButton.setEnabled(true);
        }
    }

    private void showImage(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9830, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        String localDir = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
        // Expected local copy of the picture: download root + "/" + pathType + path, the same
        // layout the album branch copies into.
        String localPath = fileEntity != null ? localDir + "/" + fileEntity.pathType + fileEntity.path : "";
        File f = new File(localPath);
        // When the local copy exists the picture is inserted straight from disk; otherwise
        // ImageLoader fetches it.
        if (f.exists() && f.isFile()) {
            String filePath = "file://" + localPath;
            int index = editor.getNextImageSuffix();
            // metadata of the inserted image
            StringBuilder sb = new StringBuilder();
            // Query-style string stored with the image, e.g.
            // "type=pic&root=databox&path=/docs/a.png&path_type=ent&..." followed by neid, from,
            // prefix_neid, hash and rev.
            sb.append("type=pic&root=databox&path=");
            sb.append(fileEntity.path);
            sb.append("&path_type=");
            sb.append(fileEntity.pathType);
            sb.append("&neid=");
            sb.append(fileEntity.neid);
            sb.append("&from=");
            sb.append(fileEntity.from);
            sb.append("&prefix_neid=");
            sb.append(fileEntity.prefix_neid);
            sb.append("&hash=");
            sb.append(fileEntity.hash);
            sb.append("");
            sb.append(fileEntity.rev);
            editor.insertImage("IMAGE_" + index, filePath, sb.toString());
            // The counter is advanced after each real insert, so the next picture gets the next
            // IMAGE_ id.
            editor.setNextImageSuffix(index + 1);
            photoButton.setEnabled(true);
        } else {
            // Remote load path; the callback below inserts either the loaded URL or a failed-image
            // placeholder.
            ImageLoader.loadEntityImage(this, fileEntity, 4, editor, new ImageLoader.DrawableLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDrawableLoaded(int i, String str, Drawable drawable) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), str, drawable}, this, changeQuickRedirect, false, 9861, new Class[]{Integer.TYPE, String.class, Drawable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Read-and-advance of the suffix happens under imageLock so two loads
                    // finishing close together get distinct ids.
                    synchronized (imageLock) {
                        int index = editor.getNextImageSuffix();
                        StringBuilder paramsBuilder = new StringBuilder();
                        paramsBuilder.append("type=pic&root=databox&path=");
                        paramsBuilder.append(fileEntity.path);
                        paramsBuilder.append("&path_type=");
                        paramsBuilder.append(fileEntity.pathType);
                        paramsBuilder.append("&neid=");
                        paramsBuilder.append(fileEntity.neid);
                        paramsBuilder.append("&from=");
                        paramsBuilder.append(fileEntity.from);
                        paramsBuilder.append("&prefix_neid=");
                        paramsBuilder.append(fileEntity.prefix_neid);
                        paramsBuilder.append("&hash=");
                        paramsBuilder.append(fileEntity.hash);
                        paramsBuilder.append("");
                        paramsBuilder.append(fileEntity.rev);
                        String params = paramsBuilder.toString();
                        // When the loader reports modeSingle, the returned URL is used with the
                        // session cookie appended after "&"; any other mode inserts the
                        // failed-image placeholder with the same metadata.
                        if (i == AppConstants.modeSingle) {
                            editor.insertImage("IMAGE_" + index, str + "&" + SessionHelper.getSessionCookie(), params);
                        } else {
                            editor.insertImage("IMAGE_" + index, "./loading_image_failed.png", params);
                        }
                        // Advanced in both outcomes, so a failed load still uses up an id and the
                        // photo button is re-enabled.
                        editor.setNextImageSuffix(index + 1);
                        photoButton.setEnabled(true);
                    }
                }
            });
        }
    }
}
