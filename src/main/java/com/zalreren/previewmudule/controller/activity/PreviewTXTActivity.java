/*
 * Shows a text file either in a web preview or in an editable text field, and saves edits back
 * through the base preview activity. init picks the path. Local files, new files and files in edit
 * mode go through openTextEditor, which runs initEditor and then initData. All other files go
 * through loadWebPreview, which sets up the web view and title buttons and then queries for an
 * upgrade. The edit button checks download permission, sets mIsTxtEdit and calls checkFile. The
 * save button and the back-key dialog write the text in its detected encoding and pass the file to
 * updateLocalOrRemoteFile. Each method first asks PatchProxy whether to take over the call and
 * returns early if it does.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.floatwindow.FloatWindowManager;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.BaseUpgradePreviewActivity;
import com.zalreren.previewmudule.controller.filepreview.CollapseAnimator;
import com.zalreren.previewmudule.controller.filepreview.Collector;
import com.zalreren.previewmudule.controller.filepreview.DownloadPermissionChecker;
import com.zalreren.previewmudule.controller.filepreview.FilePreviewHelper;
import com.zalreren.previewmudule.files.FileTextUtils;
import com.zalreren.previewmudule.files.RecentBrowseManager;

import java.io.File;

/**
 * Description: TXT预览界面
 * <p>
 */
public class PreviewTXTActivity extends BaseUpgradePreviewActivity implements Collector {

    /**
     * Intent extra key. When it is present, its path replaces the one from resolvePreviewFilePath
     * as the file that initData reads and saveText writes.
     */
    public static final String EXTRA_LOCAL_FILE_PATH = "EXTRA_LOCAL_FILE_PATH";

    /**
     * Passed to every PatchProxy call in this class so the proxy can decide whether a replacement
     * body runs instead of the normal one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in initData. It is the file read into the editor and overwritten by saveText.
     */
    private File txtFile;

    /**
     * Stays null until initEditor inflates the editor layout.
     */
    private EditText contentEditText; // 用于编辑TXT内容

    /**
     * Holds the text as initData read it. afterTextChanged compares the field against it to decide
     * whether saving is enabled.
     */
    private String originalText; // 用于检查是否修改了TXT内容

    /**
     * Its visibility and enabled state drive onBackPressed. Visible and enabled shows the save
     * dialog; visible and disabled deletes an empty download and closes the screen.
     */
    private TextView saveButton;

    /**
     * Charset name that initData detects and saveText reuses, so edits are written back in the
     * encoding they were read in. It is never set for files over the size limit.
     */
    private String encoding;

    /**
     * Only the save dialog's positive button sets this, so onUploadSuccess closes the screen. A
     * save from the save button leaves it false and keeps the screen open.
     */
    private boolean saveAfterUpload = false;

    /**
     * Assigned in initTitleButtons and hidden together with the edit button once edit mode starts.
     */
    private ImageView floatCollectButton;

    /**
     * Receives the file metadata fetched after each successful upload.
     */
    private RecentBrowseManager recentBrowseStore = new RecentBrowseManager();

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10036, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null path means no local copy could be located, so the screen closes with a not-found
        // toast.
        String previewPath = resolvePreviewFilePath();
        if (previewPath == null) {
            Toast.makeText(this, R.string.error_opentxt_noexist, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The extra, when given, takes precedence over the resolved preview path.
        String localFilePath = getIntent().getStringExtra(EXTRA_LOCAL_FILE_PATH);
        if (localFilePath != null) {
            txtFile = new File(localFilePath);
        } else {
            txtFile = new File(previewPath);
        }
        if (!txtFile.exists()) {
            Toast.makeText(this, R.string.error_opentxt_noexist, Toast.LENGTH_SHORT).show();
            finish();
        }

        // 超过50KB的文本不显示
        if (txtFile.length() <= 51200L) {
            // The limit of 51200 bytes is 50 KiB, and a file of exactly 51200 bytes still loads.
            // When detection returns nothing, the file is read as UTF-8, and saveText later writes
            // it back as UTF-8 too.
            encoding = FileTextUtils.detectEncoding(txtFile);
            if (TextUtils.isEmpty(encoding)) {
                encoding = "UTF-8";
            }
            originalText = FileTextUtils.readFile(txtFile, encoding);
            contentEditText.setText(originalText);
        } else {
            // For larger files, encoding and originalText stay unset. With the save button hidden,
            // onBackPressed falls through to the default back handling. onErrorBigFile replaces
            // the content area with the too-big message.
            saveButton.setVisibility(View.GONE);
            onErrorBigFile();
        }

        // This condition matches the tap listener in initEditor. Editing is allowed only
        // for an online, current version not locked by another user, and only while the field is
        // still read-only (TYPE_NULL).
        if (mIsPreviewLocal || mIsHistoryVersionPreview || FileEntity.isLockedByOther(lockUid)
                || contentEditText.getInputType() != InputType.TYPE_NULL) {
            return;
        }
        // Reached only for a current, online, unlocked file whose field is still TYPE_NULL. Such a
        // file becomes editable at once, without the first tap the listener in initEditor would
        // otherwise need.
        makeEditable(); //默认可编辑
    }

    /**
     * Used when the file is neither local, new nor in edit mode. The web view and title buttons
     * are set up first, then the base class's upgrade query runs.
     */
    private void loadWebPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initWebPreview();
        startUpgradeQuery();
    }

    /**
     * Writes the field's current text to txtFile. It then passes currentFile, converted by
     * FilePreviewHelper.toFileInfo, to updateLocalOrRemoteFile with a null first argument and
     * false.
     */
    private void saveText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10041, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        String text = contentEditText.getText().toString();
        // encoding is empty only when initData set none, for example for a file over the size
        // limit. A new file then gets utf-8 and any other file gets gbk.
        if (StringUtils.isEmpty(encoding)) {
            if (mIsNewCreateFile) {
                encoding = "utf-8";
            } else {
                encoding = "gbk";
            }
        }
        FileTextUtils.writeFile(txtFile, text, encoding);
        updateLocalOrRemoteFile(null, FilePreviewHelper.toFileInfo(currentFile), false);
    }

    /**
     * TYPE_CLASS_TEXT lets the keyboard edit the field. setSingleLine(false) is needed again
     * because TextView.setInputType switches a field to single-line for input types without the
     * multi-line flag.
     */
    private void makeEditable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        contentEditText.setSingleLine(false);
    }

    /**
     * TYPE_NULL is the marker the edit checks look for. Both initData and the tap listener make
     * the field editable only while its input type is TYPE_NULL.
     */
    private void makeReadOnly() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentEditText.setInputType(InputType.TYPE_NULL);
        contentEditText.setSingleLine(false);
    }

    /**
     * Shown by onBackPressed only when the save button is visible and enabled, meaning the text
     * has unsaved changes.
     */
    private void showSaveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10043, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.info);
        builder.setTitle(R.string.ask_for_saving);
        builder.setPositiveButton(R.string.save_document, new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 10065, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                saveText();
                // Marks that the screen should close once onUploadSuccess reports the upload.
                saveAfterUpload = true;
            }
        });
        builder.setNegativeButton(R.string.do_not_save, new DialogInterface.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 10066, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Discarding still removes a zero-length file left in the download folder before
                // the screen closes.
                deleteEmptyDownload();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Collector callback. The float button hands this activity to CollapseAnimator as its
     * Collector, and this closes the screen with a fade-out instead of the default transition.
     */
    @Override
    public void collect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10050, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        finish();
        // The 0 means no enter animation for the screen revealed underneath.
        overridePendingTransition(0, R.anim.popwindow_fade_out);

    }

    /**
     * Collector callback. It empties the web view's history, its SSL choices and its cache,
     * including the disk cache because of true, and removes its child views. It does nothing when
     * no web view exists.
     */
    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10049, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (webView != null) {
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.removeAllViews();
        }
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //不编辑文本不需要保存操作
        inflateTitleEditButtons();
        // mIsTxtEdit turns true after the edit button's permission check succeeds, so the next
        // call to init takes the editor branch instead of the web preview.
        if (mIsPreviewLocal || mIsNewCreateFile || mIsTxtEdit) {
            openTextEditor();
        } else {
            loadWebPreview();
        }
    }

    @Override
    public void loadFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10025, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.loadFile();
        // loadFile and onDownloadingFinished both call init(). initEditor inflates the
        // editor only once, but initData runs again each time.
        init();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10042, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A visible save button means the editor is showing. If it is enabled, the text differs
        // from the loaded text and is not blank, so the user is asked. Otherwise the screen closes
        // after removing an empty download. In the web preview, the default back handling runs.
        if (saveButton != null && saveButton.getVisibility() == View.VISIBLE) {
            if (saveButton.isEnabled()) {
                showSaveDialog();
            } else {
                deleteEmptyDownload();
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10048, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // System.gc is only a hint; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onDownloadingFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10026, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDownloadingFinished();
        // Re-runs init after the base class has handled the finished download. initEditor returns
        // at once if the field already exists, while initData reads the file again.
        init();
    }

    public void onErrorBigFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10037, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Called by initData for files over 51200 bytes. It hides the editor area and shows the
        // shared error layout with the too-big message.
        customViewLayout.setVisibility(View.GONE);
        showErrorLayout();
        unsupportedText.setVisibility(View.VISIBLE);
        unsupportedText.setText(R.string.error_opentxt_toobig);
    }

    @Override
    public void onUploadSuccess(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 10046, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onUploadSuccess(taskInfo);
        //上传成功
        ContextBase.getInstance().showToast(R.string.save_file_upload_success, Toast.LENGTH_LONG);
        resetProgressWidget(true);
        // Only a save started from the back dialog closes the screen. The metadata request below
        // is issued in either case.
        if (saveAfterUpload) {
            finish();
        }

        // Fetches fresh metadata for currentFile and records it in the recent-browse list. A
        // failure is ignored.
        mFileOperationHelper.getFileMetadata(currentFile, new FileOperationHelperBase.FileMetadataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMetadata(FileEntity fileEntity) {
                if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10067, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                recentBrowseStore.addRecentBrowseFile(fileEntity);
            }

            @Override
            public void onError(int resultCode, String failureMessage) {
            }
        });
    }

    @Override
    public void webViewLoadUrl(String url) {

        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 10034, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        super.webViewLoadUrl(url);
        if (webView == null) {
            return;
        }

        // Appends the client info string to the web view's existing user agent before the page is
        // loaded.
        if (webView.getSettings() != null) {
            String userAgent = webView.getSettings().getUserAgentString();
            userAgent = userAgent.concat(BoxDownloadParser.getClientInfo());
            webView.getSettings().setUserAgentString(userAgent);
        }

        // A null or empty url falls back to the bundled preview.html asset.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/preview.html");
        }

    }

    private void deleteEmptyDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10047, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The path is the user's download position plus the file's name, the same path
        // resolvePreviewFilePath uses for new files. The file is deleted only when its length is
        // 0. File.length also returns 0 for a missing file, and deleting a missing file just
        // returns false.
        String localPath = PreferenceStore
                .getInstance()
                .getDownloadPosition(ContextBase.userId)
                + "/"
                + StringUtils.getFileName(currentFile.path);
        File file = new File(localPath);
        if (file.length() == 0) {
            file.delete();
        }
    }

    /**
     * 获取预览的路径
     */
    private String resolvePreviewFilePath() {
        String path;

        // Unlike the void methods, the proxy result here carries the replacement return value,
        // which is returned as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10038, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (currentFile.isOldData) {
            // Old-data files live under the user's download position. A history version uses a
            // sub-path built from pathType, version and path; a current version uses pathType
            // followed by path.
            if (mIsHistoryVersionPreview) {
                path = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId)
                        + "/"
                        + PreferenceStore.getInstance().getPastVersionDownloadPosition(currentFile.pathType, currentFile.version, currentFile.path);
            } else {
                path = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId)
                        + "/"
                        + currentFile.pathType
                        + currentFile.path;
            }
        } else if (mIsNewCreateFile) {
            // New files sit directly in the download folder under their file name.
            path = PreferenceStore
                    .getInstance()
                    .getDownloadPosition(ContextBase.userId)
                    + "/"
                    + StringUtils.getFileName(currentFile.path);
        } else {
            // Otherwise the local path comes from TaskRelation for this user. initData treats a
            // null result as a missing file.
            path = TaskRelation.getLocalPath(currentFile.path, ContextBase.userId);
        }

        return path;
    }

    private void initTitleButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10032, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final TextView editButton = (TextView) findViewById(R.id.edit);
        floatCollectButton = (ImageView) findViewById(R.id.icon_collect_float_view_btn);
        // The edit button appears only when canEdit holds: the file is not a history version and
        // can be downloaded.
        editButton.setVisibility(canEdit() ? View.VISIBLE : View.GONE);
        floatCollectButton.setVisibility(View.VISIBLE);
        floatCollectButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10057, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                FloatWindowManager.getInstance();
                // Registers the file as a floating entry with its preview type and preview way. It
                // then starts a collapse animation with a fresh two-element position array,
                // passing this activity as the Collector.
                FloatWindowManager.addFloatEntity(currentFile, getPreviewType(), getPreviewWay().getValue());

                floatViewPosition = new int[2];
                CollapseAnimator collapseAnimator = new CollapseAnimator(PreviewTXTActivity.this, PreviewTXTActivity.this, floatViewPosition);
                collapseAnimator.collect();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10058, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The progress indicator stays on until the permission check answers through one
                // of the two callbacks below, both of which dismiss it.
                showProgress();
                DownloadPermissionChecker.getInstance().checkAndDownload(PreviewTXTActivity.this, currentFile,
                        new DownloadPermissionChecker.CheckCallback() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onError(String message) {
                                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10060, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                dismissProgress();
                                if (!TextUtils.isEmpty(message)) {
                                    ContextBase.getInstance().showToastShort(message);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10059, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }

                                dismissProgress();
                                editButton.setVisibility(View.GONE);
                                floatCollectButton.setVisibility(View.GONE);
                                // Edit mode is flagged before checkFile, so the next call to init
                                // opens the editor. Both title buttons are hidden because the
                                // editor replaces the preview.
                                mIsTxtEdit = true;
                                checkFile();
                            }
                        }
                );
            }
        });
    }

    private void initEditor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10039, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Guards against inflating the layout a second time when init runs again from loadFile or
        // onDownloadingFinished.
        if (contentEditText != null) {
            return;
        }

        customViewLayout.setVisibility(View.VISIBLE);
        View.inflate(this, R.layout.layout_previewtxt_content_preview, customViewLayout);
        contentEditText = (EditText) findViewById(R.id.et_txt_content);
        initSaveButton();
        contentEditText.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 10061, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Save is disabled when the text equals the loaded text, or when it is empty or a
                // single newline; any other text enables it. For example, with "abc" loaded,
                // typing "abcd" enables save and deleting back to "abc" disables it.
                if (!StringUtils.isEmpty(originalText) && originalText.equals(editable.toString())) {
                    saveButton.setEnabled(false);
                } else if (!StringUtils.isEmpty(editable.toString()) && !"\n".equals(editable.toString())) {
                    saveButton.setEnabled(true);
                } else {
                    saveButton.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // The close button runs the same unsaved-changes check as the back key.
        closeButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10062, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                onBackPressed();
            }
        });
        // New files stay editable from the start. All other files begin read-only with TYPE_NULL.
        if (!mIsNewCreateFile) {
            makeReadOnly();
        } // TXT默认不可编辑
        contentEditText.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10063, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (mIsPreviewLocal || mIsHistoryVersionPreview || FileEntity.isLockedByOther(lockUid)
                        || contentEditText.getInputType() != InputType.TYPE_NULL) {
                    return;
                }
                // The first tap on a read-only field unlocks editing. Later taps stop at the
                // TYPE_NULL check.
                makeEditable();
            }
        });
        checkFileIsLocked();
    }

    private void initWebPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10031, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        initWebView();
        initTitleButtons();
    }

    private void initSaveButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10040, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        saveButton = (TextView) findViewById(R.id.save);
        // The button shows when the file can be downloaded or cannot be previewed. Local and
        // history previews hide it again just below, so they never offer saving.
        if (currentFile.canDownload() || !currentFile.canPreview()) {
            saveButton.setVisibility(View.VISIBLE);
        }

        // A new file starts with save disabled until its text becomes non-blank.
        if (mIsNewCreateFile) {
            saveButton.setEnabled(false);
        }

        if (mIsPreviewLocal || mIsHistoryVersionPreview) {
            saveButton.setVisibility(View.GONE);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10064, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Save stays disabled until the next edit. saveAfterUpload is left false here, so
                // the screen stays open after the upload.
                saveText();
                saveButton.setEnabled(false);
            }
        });
    }

    private void inflateTitleEditButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10028, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Removing the existing views first keeps repeated init calls from stacking copies of the
        // title buttons.
        titleRightLayout.removeAllViews();
        View.inflate(this, R.layout.layout_preview_title_right_edit, titleRightLayout); // 设置对应的布局文件
    }

    private boolean canEdit() {
        boolean editable = false;

        // Same proxy pattern as resolvePreviewFilePath, with the replacement result given as a
        // boxed Boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10033, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (!mIsHistoryVersionPreview && currentFile.canDownload()) {
            editable = true;
        }

        return editable;
    }

    private void startUpgradeQuery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10030, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        queryUpgrade();

    }

    private void openTextEditor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10035, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // initEditor must run first, because initData uses contentEditText and saveButton, which
        // initEditor creates.
        initEditor();
        initData();
    }
}
