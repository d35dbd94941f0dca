/*
 * Builds and shows a bottom "more" menu for one or several selected file-list entries or for a
 * favourite, and turns a tapped menu item into a call on a FileActionListener. A setCurrentFile
 * overload clears mDatas, appends MenuItems according to the entry's path type, permission checks
 * and preference switches, and passes the list to FileListMenuView through displayMenu. A tap only
 * records the item's action id in currentItem and hides the menu. The listener installed in
 * onBindView runs the matching FileActionListener call when the hide animation ends, then resets
 * currentItem to 0. The action listener must be set before an item's animation ends, and
 * setParentFolder and setIsCollectType must come before setCurrentFile for their values to count.
 * Approval and exchange items are added after setCurrentFile, because it clears the list.
 */
package com.zalsatec.view.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.baseview.AbstractFileListMenuView;
import com.zalsatec.baseview.FileListMenuView;
import com.zalsatec.baseview.adapter.ItemClickListener;
import com.zalsatec.helper.OfficeEditChecker;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.zalsatec.R;

/**
 * Passes itself to the menu view in displayMenu as the ItemClickListener, so taps on the shown
 * items come back to onClick.
 */
public class FileListMoreMenu extends RelativeLayout implements ItemClickListener {
    /**
     * Patch redirect consulted by the guard that opens most methods below; while it is null, each
     * guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FileListMoreMenu";
    /**
     * Exchange stored by setExchangeManual or setExchangeTimerOrCancel; the exchange actions fill
     * it with currentFileLists before handing it to the listener.
     */
    Exchange mExchange;
    /**
     * Receives each action dispatched from onAnimationEnd, where it is used without a null check,
     * so it has to be set before a tapped item's hide animation ends.
     */
    public FileActionListener listener;
    /**
     * Stored by setApprovalManual and passed with the selection when action 400200 is dispatched.
     */
    private String approvalString;
    /**
     * Selection the menu acts on; single-entry actions read index 0, and multi-entry actions pass
     * the whole list.
     */
    private List<FileEntity> currentFileLists;
    private AppContext mAppContext;
    private Context mContext;
    private FileListMenuView mFileListMenuView;
    private boolean mIsCollectType;
    /**
     * Folder that holds the entries; addCreateMirrorButton offers a copy only when this is set and
     * allows upload.
     */
    private FileEntity mParentFolder;
    /**
     * Passed to the version actions 200170, 400210, 300140, 300150 and 300160 in onAnimationEnd.
     */
    private OldVersionInfo oldVersionInfo;
    /**
     * Action id of the last tapped item, with 0 meaning none; onClick sets it, and onAnimationEnd
     * consumes it and resets it.
     */
    private int currentItem = 0;
    /**
     * Items in display order, so the order of the add calls in the builders is the order the user
     * sees; getData can replace this list object for a multi-select.
     */
    private List<MenuItem> mDatas = new ArrayList<>();
    private PreferenceStore mParams = PreferenceStore.getInstance();
    /**
     * Whether the selection holds a virus-flagged entry; decides whether action 200170 goes
     * through the virus prompt.
     */
    private boolean isHasVirus;
    /**
     * Selection kinds returned by isType, set to 0, 1 and 2 in each constructor;
     * sendLogForMultipleChoice compares against those literal values, so both places must stay in
     * step.
     */
    private final int TYPE_FILE;
    private final int TYPE_FOLDER;
    private final int TYPE_ALL;

    /**
     * A bookmarked entry gets the collected item followed by the cancel item 300110; any other
     * entry gets only the plain collect item, which has the same action 300100 but a different
     * icon.
     */
    private void addCollectButton(FileEntity fileEntity) {
        // When a patch redirect is installed and PatchProxy supports this call, the call goes to
        // PatchProxy with this method's id and parameter types and the body is skipped; the same
        // guard opens most methods below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9428, new Class[]{FileEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9428, new Class[]{FileEntity.class}, Void.TYPE);
        } else if (fileEntity.is_bookmark) {
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collect_collected, 300100));
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.file_dis_attention), R.drawable.icon_file_list_cancel_collection, 300110));
        } else {
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collection, 300100));
        }
    }

    /**
     * Only a non-folder whose pathType is "ent" or the group path type gets the comment item
     * 400180; its label fills the comment_count format with commentNum, so a commentNum of 3 is
     * substituted as the string "3".
     */
    private void addCommentButton(FileEntity fileEntity) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9431, new Class[]{FileEntity.class}, Void.TYPE)) {
            if (!fileEntity.isDir && ("ent".equals(fileEntity.pathType) || fileEntity.pathType.equals(GroupEntity.PATH_TYPE_GROUP))) {
                this.mDatas.add(newMenuItem(String.format(this.mContext.getResources().getString(R.string.comment_count), new Object[]{String.valueOf(fileEntity.commentNum)}), R.drawable.icon_file_list_comment, 400180));
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9431, new Class[]{FileEntity.class}, Void.TYPE);
    }

    /**
     * Adds the link item 200120 when the user's delivery setting is on or the entry is in "ent" or
     * "share_in". An entry with no deliveryCode gets the create label, and one with a code gets
     * the edit label. The caller calls this only for entries that can create a link.
     */
    private void addShareLinkButton(FileEntity fileEntity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9429, new Class[]{FileEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9429, new Class[]{FileEntity.class}, Void.TYPE);
        } else if (this.mParams.isDeliverySupport(ContextBase.userId) || TextUtils.equals(fileEntity.pathType, "ent") || TextUtils.equals(fileEntity.pathType, "share_in")) {
            int labelRes;
            if (TextUtils.isEmpty(fileEntity.deliveryCode)) {
                labelRes = R.string.file_delivery;
            } else {
                labelRes = R.string.file_delivery_edit;
            }
            String label = this.mContext.getResources().getString(labelRes);
            this.mDatas.add(newMenuItem(label, R.drawable.icon_file_list_share_link, 200120));
        }
    }

    /**
     * Appends the tag item and the share-permission item together and checks nothing itself;
     * setCurrentFile decides whether both appear.
     */
    private void addTagButton(FileEntity fileEntity) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9432, new Class[]{FileEntity.class}, Void.TYPE)) {
            // 200110 opens the file's tags (onFileDetailShown); 300170 its permissions (onFileCopied).
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(com.zalsatec.R.string.tag), com.zalsatec.R.drawable.menu_tag_more, 200110));
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.share_power), R.drawable.icon_file_list_share_power, 300170));
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9432, new Class[]{FileEntity.class}, Void.TYPE);
    }

    /**
     * Hides both top tags first, so the previous entry's state does not remain, then branches on
     * topSort. A value of 0 adds the pin item 300120. A value of 1 shows the global top tag and
     * offers no item. A value of 2 shows the user top tag and adds the unpin item 300130. Any
     * other value shows neither tag nor item.
     */
    private void addTopButton(FileEntity fileEntity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9425, new Class[]{FileEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9425, new Class[]{FileEntity.class}, Void.TYPE);
            return;
        }
        this.mFileListMenuView.getUserTopTag().setVisibility(View.GONE);
        this.mFileListMenuView.getGlobalTopTag().setVisibility(View.GONE);
        MenuItem pinItem = newMenuItem(this.mContext.getResources().getString(R.string.top_file), R.drawable.icon_file_list_top, 300120);
        MenuItem unpinItem = newMenuItem(this.mContext.getResources().getString(R.string.cancel_top), R.drawable.icon_file_list_cancel_top, 300130);
        switch (fileEntity.topSort) {
            case 0:
                this.mDatas.add(pinItem);
                return;
            case 1:
                this.mFileListMenuView.getGlobalTopTag().setVisibility(View.VISIBLE);
                return;
            case 2:
                this.mFileListMenuView.getUserTopTag().setVisibility(View.VISIBLE);
                this.mDatas.add(unpinItem);
                return;
            default:
                return;
        }
    }

    /**
     * Appends the WPS edit item 200090, which onAnimationEnd dispatches to onFileRefreshed.
     */
    private void addWpsEditButton() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9427, new Class[0], Void.TYPE)) {
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.wps_edit), R.drawable.icon_file_list_edit, 200090));
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9427, new Class[0], Void.TYPE);
        }
    }

    /**
     * Passes the current mDatas to the menu view and registers this object for taps; the approval
     * and exchange setters call this again after they change mDatas, so the shown list updates.
     */
    private void displayMenu() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9436, new Class[0], Void.TYPE);
        } else {
            this.mFileListMenuView.showMenu(this.mDatas, this);
        }
    }

    /**
     * Shared by all three constructors. The menu view can only be found after the base layout is
     * inflated into this RelativeLayout, and onBindView needs that view to install the
     * animation-end dispatcher.
     */
    private void init(Context context) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 9414, new Class[]{Context.class}, Void.TYPE)) {
            this.mContext = context;
            this.mAppContext = AppContext.getInstance();
            View.inflate(context, R.layout.layout_filelist_menu_base, this);
            this.mFileListMenuView = (FileListMenuView) findViewById(R.id.fileListMentView);
            onBindView();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 9414, new Class[]{Context.class}, Void.TYPE);
    }

    // TYPE_FILE when no entry is a folder, TYPE_FOLDER when every entry is a folder, otherwise TYPE_ALL
    private int isType(List<FileEntity> list) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 9438, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 9438, new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        boolean allFolders = true;
        boolean allFiles = true;
        // Each entry clears one flag; for example a file plus a folder clears both, which gives
        // TYPE_ALL.
        for (FileEntity fileEntity : list) {
            if (fileEntity.isDir) {
                allFiles = false;
            } else {
                allFolders = false;
            }
        }
        // For an empty list both flags stay true, and because allFiles is checked first, the
        // result is TYPE_FILE.
        if (allFiles) {
            return this.TYPE_FILE;
        }
        if (allFolders) {
            return this.TYPE_FOLDER;
        }
        return this.TYPE_ALL;
    }

    /**
     * Installs the listener that runs the chosen action when the menu's animation ends, so an
     * action starts only after the menu has been hidden.
     */
    private void onBindView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9415, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9415, new Class[0], Void.TYPE);
        } else {
            this.mFileListMenuView.setFileListMenuListener(new AbstractFileListMenuView.FileListMenuListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 9441, new Class[]{Animation.class}, Void.TYPE)) {
                        // Each branch matches the action id that onClick recorded. Single-entry
                        // actions read currentFileLists.get(0), so they need a non-empty
                        // selection.
                        if (FileListMoreMenu.this.currentItem == 500110) {
                            // Delete passes the whole selection and logs by selection kind through
                            // sendLogForMultipleChoice.
                            FileListMoreMenu.this.listener.onFilesDeleted(FileListMoreMenu.this.currentFileLists);
                            FileListMoreMenu.this.sendLogForMultipleChoice(FileListMoreMenu.this.currentFileLists, "delete", "delete");
                        } else if (FileListMoreMenu.this.currentItem == 400120) {
                            FileListMoreMenu.this.listener.onFilesFavorited(FileListMoreMenu.this.currentFileLists);
                            FileListMoreMenu.this.sendLogForMultipleChoice(FileListMoreMenu.this.currentFileLists, "move", "move");
                        } else if (FileListMoreMenu.this.currentItem == 400130) {
                            FileListMoreMenu.this.listener.onFilesMoved(FileListMoreMenu.this.currentFileLists);
                            FileListMoreMenu.this.sendLogForMultipleChoice(FileListMoreMenu.this.currentFileLists, "copy", "copy");
                        } else if (FileListMoreMenu.this.currentItem == 400110) {
                            // Rename acts on the first entry and is logged as a folder or a file
                            // action according to its isDir.
                            FileListMoreMenu.this.listener.renameFileItem(FileListMoreMenu.this.currentFileLists.get(0));
                            if (FileListMoreMenu.this.currentFileLists.get(0).isDir) {
                                StatLogger.sendLogforOnclickFolderAction("rename");
                            } else {
                                StatLogger.sendLogforOnclickFileAction("rename");
                            }
                        } else if (FileListMoreMenu.this.currentItem == 400150) {
                            FileListMoreMenu.this.listener.onFileLocked(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400250) {
                            FileListMoreMenu.this.listener.onFileLinkCreated(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400180) {
                            // The comment item 400180 goes to onFileSyncRequested and is logged as
                            // "comments".
                            FileListMoreMenu.this.listener.onFileSyncRequested(FileListMoreMenu.this.currentFileLists.get(0));
                            StatLogger.sendLogforOnclickFileAction("comments");
                        } else if (FileListMoreMenu.this.currentItem == 400160) {
                            // The share item 400160 goes to onFileDeleted and is logged as
                            // "share", as a folder or a file action according to the first entry.
                            FileListMoreMenu.this.listener.onFileDeleted(FileListMoreMenu.this.currentFileLists.get(0));
                            if (FileListMoreMenu.this.currentFileLists.get(0).isDir) {
                                StatLogger.sendLogforOnclickFolderAction("share");
                            } else {
                                StatLogger.sendLogforOnclickFileAction("share");
                            }
                        } else if (FileListMoreMenu.this.currentItem == 200160) {
                            // The download item 200160 passes the whole selection to
                            // onFilesCopied.
                            FileListMoreMenu.this.listener.onFilesCopied(FileListMoreMenu.this.currentFileLists);
                        } else if (FileListMoreMenu.this.currentItem == 300100) {
                            // The collect item 300100 goes to onFileTagRequested, and the cancel
                            // item 300110 goes to onFileOfflineRequested.
                            FileListMoreMenu.this.listener.onFileTagRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300110) {
                            FileListMoreMenu.this.listener.onFileOfflineRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 200120) {
                            // The link item 200120 goes to onFileDownloaded.
                            FileListMoreMenu.this.listener.onFileDownloaded(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400220) {
                            // The go-to-folder item 400220, offered only in the favourite menu,
                            // opens the first entry's location through gotoFolder.
                            FileListMoreMenu.this.listener.gotoFolder(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 200170) {
                            // Action 200170 checks the virus flag first. If the virus-download
                            // preference is set, the user only sees a toast that forbids the
                            // download. Otherwise a confirm dialog calls onOldVersionSelected on
                            // OK and does nothing on cancel. If there is no virus flag, the call
                            // is made directly.
                            if (FileListMoreMenu.this.isHasVirus) {
                                if (PreferenceStore.getInstance().isVirusFileDownload()) {
                                    AppContext.getInstance().showToastShort(R.string.text_download_virus_forbidden);
                                } else {
                                    Dialogs.showInfoDialog(FileListMoreMenu.this.mContext, R.string.ok, FileListMoreMenu.this.mContext.getResources().getString(R.string.text_download_virus_confirm), new Dialogs.ConfirmCallback() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onPositive() {
                                            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9442, new Class[0], Void.TYPE)) {
                                                FileListMoreMenu.this.listener.onOldVersionSelected(FileListMoreMenu.this.oldVersionInfo);
                                                return;
                                            }
                                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9442, new Class[0], Void.TYPE);
                                        }

                                        @Override
                                        public void onNegative() {
                                        }
                                    });
                                }
                            } else {
                                FileListMoreMenu.this.listener.onOldVersionSelected(FileListMoreMenu.this.oldVersionInfo);
                            }
                        } else if (FileListMoreMenu.this.currentItem == 400210) {
                            FileListMoreMenu.this.listener.onOldVersionRestored(FileListMoreMenu.this.oldVersionInfo);
                        } else if (FileListMoreMenu.this.currentItem == 300140) {
                            // Actions 300140 and 300150 both reach onOldVersionMarkMilestone; only
                            // 300160 reaches the unmark call.
                            FileListMoreMenu.this.listener.onOldVersionMarkMilestone(FileListMoreMenu.this.oldVersionInfo);
                        } else if (FileListMoreMenu.this.currentItem == 300160) {
                            FileListMoreMenu.this.listener.onOldVersionUnmarkMilestone(FileListMoreMenu.this.oldVersionInfo);
                        } else if (FileListMoreMenu.this.currentItem == 300150) {
                            FileListMoreMenu.this.listener.onOldVersionMarkMilestone(FileListMoreMenu.this.oldVersionInfo);
                        } else if (FileListMoreMenu.this.currentItem == 200110) {
                            FileListMoreMenu.this.listener.onFileDetailShown(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400140) {
                            // The create-copy item 400140 passes the whole selection to
                            // onFilesLocked.
                            FileListMoreMenu.this.listener.onFilesLocked(FileListMoreMenu.this.currentFileLists);
                        } else if (FileListMoreMenu.this.currentItem == 200100) {
                            // The Docs edit item 200100 goes to onFilePreviewRequested.
                            FileListMoreMenu.this.listener.onFilePreviewRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300130) {
                            // The unpin item 300130 goes to onFileShareRequested, and the pin item
                            // 300120 goes to onFileSelected.
                            FileListMoreMenu.this.listener.onFileShareRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300120) {
                            FileListMoreMenu.this.listener.onFileSelected(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300170) {
                            // The share-permission item 300170 goes to onFileCopied with the first
                            // entry.
                            FileListMoreMenu.this.listener.onFileCopied(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400270) {
                            // The publish item 400270 goes to onFileHistoryRequested, and the
                            // copy-path item 200140 goes to onFileFavorited.
                            FileListMoreMenu.this.listener.onFileHistoryRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 200140) {
                            FileListMoreMenu.this.listener.onFileFavorited(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300180) {
                            // The mix-share item 300180 and the warehouse item 300190 pass the
                            // whole selection, to onFilesSelected and onFilesDetailShown
                            // respectively.
                            FileListMoreMenu.this.listener.onFilesSelected(FileListMoreMenu.this.currentFileLists);
                        } else if (FileListMoreMenu.this.currentItem == 300190) {
                            FileListMoreMenu.this.listener.onFilesDetailShown(FileListMoreMenu.this.currentFileLists);
                        } else if (FileListMoreMenu.this.currentItem == 200090) {
                            FileListMoreMenu.this.listener.onFileRefreshed(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 200180) {
                            FileListMoreMenu.this.listener.toSameFile(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 100080) {
                            // The exchange actions copy the selection into mExchange before
                            // handing it on, so one of the exchange setters must have stored an
                            // exchange first.
                            FileListMoreMenu.this.mExchange.setFileEntities(FileListMoreMenu.this.currentFileLists);
                            FileListMoreMenu.this.listener.onExchangeDownloaded(FileListMoreMenu.this.mExchange);
                        } else if (FileListMoreMenu.this.currentItem == 100090) {
                            FileListMoreMenu.this.mExchange.setFileEntities(FileListMoreMenu.this.currentFileLists);
                            FileListMoreMenu.this.listener.onExchangeSelected(FileListMoreMenu.this.mExchange);
                        } else if (FileListMoreMenu.this.currentItem == 200150) {
                            FileListMoreMenu.this.listener.toCopyUrl(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400200) {
                            // The manual-approval item sends the string kept by setApprovalManual
                            // together with the selection.
                            FileListMoreMenu.this.listener.onFilesAdded(FileListMoreMenu.this.approvalString, FileListMoreMenu.this.currentFileLists);
                        } else if (FileListMoreMenu.this.currentItem == 400141) {
                            // The favourite menu's lock items go to save (lock 400141), moved
                            // (unlock 400142) and info (apply-unlock 400143).
                            FileListMoreMenu.this.listener.onFileSaveRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400142) {
                            FileListMoreMenu.this.listener.onFileMoved(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400143) {
                            FileListMoreMenu.this.listener.onFileInfoRequested(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 400241) {
                            FileListMoreMenu.this.listener.setMetaData(FileListMoreMenu.this.currentFileLists.get(0));
                        } else if (FileListMoreMenu.this.currentItem == 300165) {
                            // Passes the first entry's saveTagsList, which the builders offer only
                            // when that list is non-empty.
                            FileListMoreMenu.this.listener.gotoSaveTags(FileListMoreMenu.this.currentFileLists.get(0).saveTagsList);
                        } else if (FileListMoreMenu.this.currentItem == 300131) {
                            // The three classification items use the same listener call and differ
                            // only in the position argument: 1, 2 or 3.
                            FileListMoreMenu.this.listener.onFilePositionSelected(FileListMoreMenu.this.currentFileLists.get(0), 1);
                        } else if (FileListMoreMenu.this.currentItem == 300132) {
                            FileListMoreMenu.this.listener.onFilePositionSelected(FileListMoreMenu.this.currentFileLists.get(0), 2);
                        } else if (FileListMoreMenu.this.currentItem == 300133) {
                            FileListMoreMenu.this.listener.onFilePositionSelected(FileListMoreMenu.this.currentFileLists.get(0), 3);
                        }
                        // The reset runs after any branch, including when nothing matches, so a
                        // later animation end without a new tap dispatches nothing;
                        // finishBottomButtonDisplaying is called in every case.
                        FileListMoreMenu.this.currentItem = 0;
                        FileListMoreMenu.this.listener.finishBottomButtonDisplaying();
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 9441, new Class[]{Animation.class}, Void.TYPE);
                }
            });
        }
    }

    /**
     * Logs an action once for each kind present. A pure-file selection logs fileAction, a
     * pure-folder selection logs folderAction, and a mixed selection logs both. For example, one
     * folder and two files give type 2, which sends both logs.
     */
    private void sendLogForMultipleChoice(List<FileEntity> list, String folderAction, String fileAction) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{list, folderAction, fileAction}, this, changeQuickRedirect, false, 9439, new Class[]{List.class, String.class, String.class}, Void.TYPE)) {
            int type = isType(list);
            if (type == 0) {
                StatLogger.sendLogforOnclickFileAction(fileAction);
            }
            if (type == 1) {
                StatLogger.sendLogforOnclickFolderAction(folderAction);
            }
            if (type == 2) {
                StatLogger.sendLogforOnclickFileAction(fileAction);
                StatLogger.sendLogforOnclickFolderAction(folderAction);
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{list, folderAction, fileAction}, this, changeQuickRedirect, false, 9439, new Class[]{List.class, String.class, String.class}, Void.TYPE);
    }

    /**
     * Fills mDatas for one entry after the list overload has cleared it; the caller then displays
     * it. Items are appended in a fixed order: edit, link, collect, download, same-file search,
     * copy path, copy URL, share, comment, copy, create copy, save tags, tag and permission,
     * publish, move, rename, delete, top, history, property, metadata, mix share, warehouse and
     * classification. Each item is added only when its checks pass.
     */
    private void setCurrentFile(FileEntity fileEntity) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9421, new Class[]{FileEntity.class}, Void.TYPE)) {
            // The header shows the entry's name and icon, its classification tag name when one is
            // set, and its version.
            this.mFileListMenuView.setFileNameAndIconRes(fileEntity.name, FileEntityHelper.icon(fileEntity));
            TagEntity classificationTag = fileEntity.classificationTag;
            if (classificationTag != null) {
                this.mFileListMenuView.setClassification(classificationTag.getName());
            }
            this.mFileListMenuView.setFileVersion(fileEntity.isDir, fileEntity.version);
            // Copied for the virus check on action 200170.
            this.isHasVirus = fileEntity.isVirus;
            // The WPS and Docs checks exclude each other. An entry with folderDcType 1 while WPS
            // online edit is on only gets the WPS check, and if that check fails it gets no edit
            // item rather than the Docs item.
            if (fileEntity.folderDcType == 1 && this.mParams.isWpsOnlineEdit(ContextBase.userId)) {
                if (OfficeEditChecker.canEditWithWps(fileEntity)) {
                    addWpsEditButton();
                }
            } else if (OfficeEditChecker.canEditWithDocs(fileEntity)) {
                addDocsEditButton();
            }
            if (fileEntity.canCreateLink()) {
                addShareLinkButton(fileEntity);
            }
            if (AppUtil.isNotGroupType(fileEntity.pathType)) {
                addCollectButton(fileEntity);
            }
            if (fileEntity.canDownload()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_download), R.drawable.icon_file_list_download, 200160));
            }
            // Same-file search needs a supported extension, the feature setting and preview
            // rights.
            if (FileTypeUtils.isSameSearchExtension(fileEntity.path) && this.mParams.isSameSearchEnable() && fileEntity.canPreview()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_samesearch), R.drawable.icon_file_list_samefile, 200180));
            }
            if (TextUtils.equals(fileEntity.pathType, "ent")) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_copypath), R.drawable.icon_file_list_copypath, 200140));
            }
            // Copy URL is offered in "ent", "self" and group spaces for any folder, or for a file
            // that can be previewed.
            if (TextUtils.equals(fileEntity.pathType, "ent") || TextUtils.equals(fileEntity.pathType, "self") || TextUtils.equals(fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP)) {
                if (fileEntity.isDir || fileEntity.canPreview()) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_copyurl), R.drawable.icon_file_list_copyurl, 200150));
                }
            }
            // The share item needs authable, a non-group path type, and either the
            // personal-sharing setting or an "ent" or "share_in" path.
            if (fileEntity.authable && (this.mParams.isPersonalSharing(ContextBase.userId) || TextUtils.equals(fileEntity.pathType, "ent") || TextUtils.equals(fileEntity.pathType, "share_in")) && AppUtil.isNotGroupType(fileEntity.pathType)) {
                // The label depends on the path type: "ent" gets the authorize text, and "self" or
                // "share_out" get the shared or share text according to isShared; "share_in"
                // matches no branch and keeps the initial label.
                String shareLabel = "";
                if ("ent".equals(fileEntity.pathType)) {
                    shareLabel = this.mAppContext.getResouceString(R.string.authorize_file);
                } else if ("self".equals(fileEntity.pathType) || "share_out".equals(fileEntity.pathType)) {
                    if (fileEntity.isShared.booleanValue()) {
                        shareLabel = this.mAppContext.getResouceString(R.string.file_shared);
                    } else {
                        shareLabel = this.mAppContext.getResouceString(R.string.file_share);
                    }
                }
                this.mDatas.add(newMenuItem(shareLabel, R.drawable.icon_file_list_internal_share, 400160));
            }
            addCommentButton(fileEntity);
            // Create copy sits beside copy and is offered only when addCreateMirrorButton returns
            // an item, which depends on the parent folder.
            if (fileEntity.canCopy()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_copy), R.drawable.icon_file_list_copy, 400130));
                MenuItem mirrorItem = addCreateMirrorButton(fileEntity);
                if (mirrorItem != null) {
                    this.mDatas.add(mirrorItem);
                }
            }
            if (fileEntity.saveTagsList != null && fileEntity.saveTagsList.size() > 0) {
                this.mDatas.add(newMenuItem(this.mContext.getString(R.string.file_more_save_tag), R.drawable.icon_file_list_savetag, 300165));
            }
            // Tag and share permission need a non-group entry that passes every permission check
            // listed here, print included.
            if (AppUtil.isNotGroupType(fileEntity.pathType) && fileEntity.canPreview() && fileEntity.canDownload() && fileEntity.canCreateLink() && fileEntity.canUpload() && fileEntity.canCopy() && PermissionFlags.hasPrint(fileEntity.accessMode)) {
                addTagButton(fileEntity);
            }
            // Publish needs a non-folder with download and copy rights, a non-admin role, the
            // publish setting on, and a non-group path type.
            if (fileEntity.canDownload() && fileEntity.canCopy() && !fileEntity.isDir && !this.mParams.getUserRole().equals("admin") && this.mParams.isFilePublish(ContextBase.userId) && AppUtil.isNotGroupType(fileEntity.pathType)) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.file_to_publish), R.drawable.icon_file_list_publish, 400270));
            }
            // At the root ("/"), move, rename and delete are offered only outside shared spaces
            // and for entries that are neither team nor group folders. Below the root the same
            // three follow their permission checks, except that delete is withheld in "share_out".
            if ("/".equals(fileEntity.parent)) {
                if (!"share_in".equals(fileEntity.pathType) && !"share_out".equals(fileEntity.pathType) && !fileEntity.isTeam && !fileEntity.isGroupFolder) {
                    if (fileEntity.canMove()) {
                        this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120));
                    }
                    if (fileEntity.canRename()) {
                        this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_rename), R.drawable.icon_file_list_rename, 400110));
                    }
                    if (fileEntity.canDelete()) {
                        this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110));
                    }
                }
            } else {
                if (fileEntity.canMove()) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120));
                }
                if (fileEntity.canRename()) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_rename), R.drawable.icon_file_list_rename, 400110));
                }
                if (fileEntity.canDelete() && !fileEntity.pathType.equals("share_out")) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110));
                }
            }
            if (AppUtil.isNotGroupType(fileEntity.pathType)) {
                addTopButton(fileEntity);
            }
            // Folders get no history item; the property item 400250 after it is added for every
            // entry.
            if (!fileEntity.isDir) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.oldversion), R.drawable.icon_file_list_historyversion, 400150));
            }
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.property), R.drawable.icon_file_list_property_normal, 400250));
            if (AppUtil.isCompanySpaceReady(fileEntity.pathType)) {
                this.mDatas.add(newMenuItem(this.mContext.getString(R.string.text_title_metadata), R.drawable.icon_file_list_metadata, 400241));
            }
            // Mix share and warehouse are offered only for files in "ent" or "self"; warehouse
            // also needs a logged-in session that has not timed out.
            if (!fileEntity.isDir && (fileEntity.pathType.equals("ent") || fileEntity.pathType.equals("self"))) {
                if (fileEntity.canCreateLink() && PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_create_mixshare), R.drawable.icon_file_list_create_mixshare, 300180));
                }
                if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId) && ContextBase.isLogin && !ContextBase.mIsSessionOut) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_add_warehouse), R.drawable.icon_file_list_add_warehouse, 300190));
                }
            }
            // The position items 300131 to 300133, under the same rules as in the favourites' menu.
            if (!fileEntity.isDir) {
                // Classification management needs the secret setting plus either preview and
                // upload rights or the admin role; downgrade and borrowing depend only on their
                // approval settings.
                if (this.mParams.isSecretEnable()) {
                    if ((fileEntity.canPreview() && fileEntity.canUpload()) || TextUtils.equals("admin", this.mParams.getUserRole())) {
                        this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_management), R.drawable.icon_classification_management, 300131));
                    }
                }
                if (this.mParams.isDowngradeApprovalEnable()) {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_downgrade), R.drawable.icon_classification_downgrade, 300132));
                }
                if (this.mParams.isBorrowingApprovalEnable()) {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_borrowing), R.drawable.icon_classification_borrowing, 300133));
                }
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9421, new Class[]{FileEntity.class}, Void.TYPE);
    }

    /**
     * Delegates to the menu view, which decides whether to show or hide.
     */
    public void toggleMenu() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9417, new Class[0], Void.TYPE)) {
            this.mFileListMenuView.toggleMenu();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9417, new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the create-copy item 400140 or null, and callers add it only when the result is
     * non-null. Root entries of "share_out" or "share_in" never get it. Otherwise it depends on
     * the parent folder set by setParentFolder allowing upload. Any exception, for instance from a
     * null parent or pathType reaching equals, is logged and gives null.
     */
    public MenuItem addCreateMirrorButton(FileEntity fileEntity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9430, new Class[]{FileEntity.class}, MenuItem.class)) {
            return (MenuItem) PatchProxy.accessDispatch(new Object[]{fileEntity}, this, changeQuickRedirect, false, 9430, new Class[]{FileEntity.class}, MenuItem.class);
        }
        try {
            if (fileEntity.parent.equals("/") && (fileEntity.pathType.equals("share_out") || fileEntity.pathType.equals("share_in"))) {
                return null;
            }
            if (this.mParentFolder != null && this.mParentFolder.canUpload()) {
                return newMenuItem(this.mContext.getResources().getString(R.string.text_create_copy), R.drawable.icon_file_list_create_copy, 400140);
            }
            return null;
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
            return null;
        }
    }

    /**
     * Appends the Docs edit item only; it does not redisplay the menu.
     */
    public void addDocsEditButton() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9426, new Class[0], Void.TYPE)) {
            this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.Docs_edit), R.drawable.icon_file_list_edit, 200100));
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9426, new Class[0], Void.TYPE);
        }
    }

    /**
     * Hides the menu without recording an action, unlike onClick, so currentItem keeps its current
     * value.
     */
    public void dismiss() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9416, new Class[0], Void.TYPE)) {
            this.mFileListMenuView.hideMenu();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9416, new Class[0], Void.TYPE);
        }
    }

    // accessMode is the permission mask shared by all selected entries
    public List<MenuItem> getData(List<FileEntity> list, int accessMode) {
        // Builds the multi-select menu. Copy and create copy depend on the shared permission mask,
        // while move, delete and the root rules are judged from the first entry only. Returns null
        // for a null or empty list, and a new list otherwise.
        boolean canMixShare = true;
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list, new Integer(accessMode)}, this, changeQuickRedirect, false, 9434, new Class[]{List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Integer(accessMode)}, this, changeQuickRedirect, false, 9434, new Class[]{List.class, Integer.TYPE}, List.class);
        }
        List<MenuItem> items = new ArrayList<>();
        if (list != null && list.size() > 0) {
            if (PermissionFlags.hasCopy(accessMode)) {
                items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_copy), R.drawable.icon_file_list_copy, 400130));
                // Whether create copy appears is judged from the first entry and the parent
                // folder.
                MenuItem mirrorItem = addCreateMirrorButton(list.get(0));
                if (mirrorItem != null) {
                    items.add(mirrorItem);
                }
            }
            // The first entry stands for the whole selection: its parent and pathType decide the
            // root rules, the same as in the single-entry menu but without rename.
            FileEntity fileEntity = list.get(0);
            if ("/".equals(fileEntity.parent)) {
                if (!"share_in".equals(fileEntity.pathType) && !"share_out".equals(fileEntity.pathType) && !fileEntity.isTeam && !fileEntity.isGroupFolder) {
                    if (fileEntity.canMove()) {
                        items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120));
                    }
                    if (fileEntity.canDelete()) {
                        items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110));
                    }
                }
            } else {
                if (fileEntity.canMove()) {
                    items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120));
                }
                if (fileEntity.canDelete() && !fileEntity.pathType.equals("share_out")) {
                    items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110));
                }
            }
            // Mix share needs every entry to be a file that can create a link, plus the mix-share
            // setting. Warehouse needs only an all-file selection, the setting and a live session.
            // For example, two files where one cannot create a link still get warehouse but not
            // mix share.
            if (fileEntity.pathType.equals("ent") || fileEntity.pathType.equals("self")) {
                boolean allFiles = true;
                boolean allCanLink = true;
                for (FileEntity file : list) {
                    if (file.isDir) {
                        allFiles = false;
                    }
                    if (!file.canCreateLink()) {
                        allCanLink = false;
                    }
                }
                if (allFiles) {
                    if (!allCanLink || !PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                        canMixShare = false;
                    }
                    if (canMixShare) {
                        items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_create_mixshare), R.drawable.icon_file_list_create_mixshare, 300180));
                    }
                    if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId) && ContextBase.isLogin && !ContextBase.mIsSessionOut) {
                        items.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_add_warehouse), R.drawable.icon_file_list_add_warehouse, 300190));
                    }
                }
            }
            return items;
        }
        return null;
    }

    /**
     * Reports the menu view's own visibility.
     */
    public boolean isShowing() {
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9418, new Class[0], Boolean.TYPE)) ? this.mFileListMenuView.isMenuVisible() : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9418, new Class[0], Boolean.TYPE)).booleanValue();
    }

    /**
     * Every item in this class is built here; actionId is the value that onAnimationEnd matches
     * after a tap.
     */
    public MenuItem newMenuItem(String title, int iconRes, int actionId) {
        if (changeQuickRedirect != null) {
            Class[] paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
            if (PatchProxy.isSupport(new Object[]{title, new Integer(iconRes), new Integer(actionId)}, this, changeQuickRedirect, false, 9420, paramTypes, MenuItem.class)) {
                return (MenuItem) PatchProxy.accessDispatch(new Object[]{title, new Integer(iconRes), new Integer(actionId)}, this, changeQuickRedirect, false, 9420, paramTypes, MenuItem.class);
            }
        }
        return new MenuItem(title, iconRes, actionId);
    }

    /**
     * Records the tapped action and starts hiding the menu; the action itself runs from
     * onAnimationEnd, so the listener sees it only after the menu is gone.
     */
    @Override
    public void onClick(MenuItem menuItem) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 9437, new Class[]{MenuItem.class}, Void.TYPE)) {
            this.currentItem = menuItem.actionId;
            this.mFileListMenuView.hideMenu();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{menuItem}, this, changeQuickRedirect, false, 9437, new Class[]{MenuItem.class}, Void.TYPE);
    }

    /**
     * Appends the manual-approval item 400200 after the current items and redisplays the menu, so
     * it has to follow setCurrentFile, which clears mDatas. The string is kept for the dispatch.
     */
    public void setApprovalManual(String approvalString) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{approvalString}, this, changeQuickRedirect, false, 9424, new Class[]{String.class}, Void.TYPE)) {
            this.approvalString = approvalString;
            MenuItem item = newMenuItem(getResources().getString(R.string.define_privilege_manual_approval), R.drawable.icon_file_approval, 400200);
            if (item != null) {
                this.mDatas.add(item);
                displayMenu();
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{approvalString}, this, changeQuickRedirect, false, 9424, new Class[]{String.class}, Void.TYPE);
    }

    /**
     * Stores the exchange for dispatch and inserts the exchange item 100080 at index 0, ahead of
     * every item setCurrentFile built, then redisplays the menu.
     */
    public void setExchangeManual(Exchange exchange, boolean manual) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{exchange, new Byte(manual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9422, new Class[]{Exchange.class, Boolean.TYPE}, Void.TYPE)) {
            this.mExchange = exchange;
            MenuItem item = manual ? newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_exchange), R.drawable.icon_exchange, 100080) : newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_exchange), R.drawable.icon_exchange, 100080);
            this.mDatas.add(0, item);
            displayMenu();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{exchange, new Byte(manual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9422, new Class[]{Exchange.class, Boolean.TYPE}, Void.TYPE);
    }

    /**
     * Adds one item with action 100090 when the exchange has timers (timer label) or, failing
     * that, timer cancels (cancel label); with neither, nothing changes. The item goes at index 1,
     * after the head item such as the one setExchangeManual inserts, so mDatas needs at least one
     * item first.
     */
    public void setExchangeTimerOrCancel(Exchange exchange) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{exchange}, this, changeQuickRedirect, false, 9423, new Class[]{Exchange.class}, Void.TYPE)) {
            this.mExchange = exchange;
            if (exchange.getExchangeTimers() != null || exchange.getExchangeTimerCancels() != null) {
                MenuItem item = exchange.getExchangeTimers() != null ? newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_exchange_timer), R.drawable.icon_exchange_timer, 100090) : exchange.getExchangeTimerCancels() != null ? newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_exchange_cancel_timer), R.drawable.icon_exchange_cancel_timer, 100090) : null;
                if (item != null) {
                    this.mDatas.add(1, item);
                    displayMenu();
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{exchange}, this, changeQuickRedirect, false, 9423, new Class[]{Exchange.class}, Void.TYPE);
    }

    /**
     * Read only by the favourite overload, where true drops the collected item and leaves just the
     * cancel item for a collected favourite.
     */
    public void setIsCollectType(boolean isCollectType) {
        this.mIsCollectType = isCollectType;
    }

    /**
     * Keeps the listener for dispatch from onAnimationEnd and also passes it to the menu view.
     */
    public void setOnFileItemButtonOnclickListener(FileActionListener fileActionListener) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{fileActionListener}, this, changeQuickRedirect, false, 9419, new Class[]{FileActionListener.class}, Void.TYPE)) {
            this.listener = fileActionListener;
            this.mFileListMenuView.setOnFileItemButtonOnclickListener(fileActionListener);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{fileActionListener}, this, changeQuickRedirect, false, 9419, new Class[]{FileActionListener.class}, Void.TYPE);
    }

    /**
     * Read by addCreateMirrorButton while the menu is built, so it has to be set before
     * setCurrentFile for the create-copy item to match the current folder.
     */
    public void setParentFolder(FileEntity fileEntity) {
        this.mParentFolder = fileEntity;
    }

    /**
     * Each constructor sets the same defaults before init inflates the layout; a change to these
     * defaults has to be made in all three constructors.
     */
    public FileListMoreMenu(Context context) {
        super(context);
        this.mIsCollectType = false;
        this.isHasVirus = false;
        this.TYPE_FILE = 0;
        this.TYPE_FOLDER = 1;
        this.TYPE_ALL = 2;
        init(context);
    }

    public FileListMoreMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mIsCollectType = false;
        this.isHasVirus = false;
        this.TYPE_FILE = 0;
        this.TYPE_FOLDER = 1;
        this.TYPE_ALL = 2;
        init(context);
    }

    public FileListMoreMenu(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mIsCollectType = false;
        this.isHasVirus = false;
        this.TYPE_FILE = 0;
        this.TYPE_FOLDER = 1;
        this.TYPE_ALL = 2;
        init(context);
    }

    /**
     * Entry point for a list selection; a null list leaves the menu and the selection unchanged.
     */
    public void setCurrentFile(List<FileEntity> list) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 9433, new Class[]{List.class}, Void.TYPE)) {
            // accessMode starts with the low 16 bits set and is ANDed with each entry's mask,
            // which keeps only the permissions all entries share; for example, masks 0b1011 and
            // 0b0110 leave 0b0010.
            int accessMode = 65535;
            if (list != null) {
                this.currentFileLists = list;
                this.mDatas.clear();
                // One entry shows the header (0 is View.VISIBLE) and uses the single-entry
                // builder. Several entries hide it (8 is View.GONE) and use getData. An empty list
                // leaves mDatas cleared and still displays it.
                if (list.size() == 1) {
                    this.mFileListMenuView.setHeaderVisible(0);
                    setCurrentFile(list.get(0));
                } else if (list.size() > 1) {
                    this.mFileListMenuView.setHeaderVisible(8);
                    for (FileEntity fileEntity : list) {
                        accessMode &= fileEntity.accessMode;
                        // A single virus-flagged entry marks the whole selection for the virus
                        // prompt.
                        if (fileEntity.isVirus) {
                            this.isHasVirus = true;
                        }
                    }
                    this.mDatas = getData(list, accessMode);
                }
                displayMenu();
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 9433, new Class[]{List.class}, Void.TYPE);
    }

    /**
     * Builds and shows the menu for a favourite. The favourite is converted to a FileEntity that
     * becomes the one-element selection, mDatas is cleared, and items are appended in this
     * method's own order, which includes lock and go-to-folder items and leaves out copy, move,
     * delete, share and comment.
     */
    public void setCurrentFile(Favorite favorite) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{favorite}, this, changeQuickRedirect, false, 9435, new Class[]{Favorite.class}, Void.TYPE)) {
            int labelRes;
            FileEntity fromFavorite;
            this.mFileListMenuView.setFileNameAndIconRes(favorite.name, RecentBrowseHelper.iconRes(favorite));
            TagEntity classificationTag = favorite.classificationTag;
            if (classificationTag != null) {
                this.mFileListMenuView.setClassification(classificationTag.getName());
            }
            this.mFileListMenuView.setFileVersion(favorite.isDir, favorite.version);
            this.isHasVirus = favorite.isVirus;
            fromFavorite = FileEntityHelper.fromFavorite(favorite);
            // Arrays.asList gives a fixed-size one-element list, which is enough because dispatch
            // only reads the selection.
            this.currentFileLists = Arrays.asList(new FileEntity[]{fromFavorite});
            this.mDatas.clear();
            if (favorite.folderDcType == 1 && this.mParams.isWpsOnlineEdit(ContextBase.userId)) {
                if (OfficeEditChecker.canEditWithWps(FileEntityHelper.fromFavorite(favorite))) {
                    addWpsEditButton();
                }
            } else if (OfficeEditChecker.canEditWithDocs(FileEntityHelper.fromFavorite(favorite))) {
                addDocsEditButton();
            }
            // Unlike addShareLinkButton, the favourite menu does not check the delivery setting or
            // path type, only canCreateLink.
            if (fromFavorite.canCreateLink()) {
                if (TextUtils.isEmpty(fromFavorite.deliveryCode)) {
                    labelRes = R.string.file_delivery;
                } else {
                    labelRes = R.string.file_delivery_edit;
                }
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(labelRes), R.drawable.icon_file_list_share_link, 200120));
            }
            if (AppUtil.isNotGroupType(favorite.pathType)) {
                // A collected favourite always gets the cancel item, and also the collected item
                // unless the menu is in collect type.
                if (favorite.collection == 1) {
                    if (!this.mIsCollectType) {
                        this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collect_collected, 300100));
                    }
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.file_dis_attention), R.drawable.icon_file_list_cancel_collection, 300110));
                } else {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collection, 300100));
                }
            }
            String userRole = PreferenceStore.getInstance().getUserRole();
            // Lock items need a file with download and upload rights. An unlocked file gets lock
            // 400141. A locked file gets unlock 400142 when the user locked it or holds the admin
            // role, and apply-unlock 400143 otherwise.
            if (!fromFavorite.isDir && fromFavorite.canDownload() && fromFavorite.canUpload()) {
                if (fromFavorite.isLocked()) {
                    if (favorite.isSelfLocked() || (!TextUtils.isEmpty(userRole) && "admin".equals(userRole))) {
                        this.mDatas.add(newMenuItem(getResources().getString(R.string.unlock), R.drawable.icon_file_icon_unlock, 400142));
                    } else {
                        this.mDatas.add(newMenuItem(getResources().getString(R.string.apply_unlocking), R.drawable.icon_file_apply_lock, 400143));
                    }
                } else {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.file_lock), R.drawable.icon_file_list_lock, 400141));
                }
            }
            if (fromFavorite.canDownload()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_download), R.drawable.icon_file_list_download, 200160));
            }
            if (FileTypeUtils.isSameSearchExtension(fromFavorite.path) && this.mParams.isSameSearchEnable() && fromFavorite.canPreview()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_samesearch), R.drawable.icon_file_list_samefile, 200180));
            }
            if (TextUtils.equals(fromFavorite.pathType, "ent")) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_copypath), R.drawable.icon_file_list_copypath, 200140));
            }
            if (TextUtils.equals(favorite.pathType, "ent") || TextUtils.equals(favorite.pathType, "self") || TextUtils.equals(favorite.pathType, GroupEntity.PATH_TYPE_GROUP)) {
                if (favorite.isDir || favorite.canPreview()) {
                    this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.offline_copyurl), R.drawable.icon_file_list_copyurl, 200150));
                }
            }
            if (favorite.saveTagsList != null && favorite.saveTagsList.size() > 0) {
                this.mDatas.add(newMenuItem(this.mContext.getString(R.string.file_more_save_tag), R.drawable.icon_file_list_savetag, 300165));
            }
            if (fromFavorite.canRename()) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_rename), R.drawable.icon_file_list_rename, 400110));
            }
            // Go to folder is offered unless the favourite is marked as deleted.
            if (!favorite.isDelete) {
                this.mDatas.add(newMenuItem(this.mContext.getResources().getString(R.string.define_privilege_goto_folder), R.drawable.icon_file_list_goto_folder, 400220));
            }
            if (AppUtil.isCompanySpaceReady(favorite.pathType)) {
                this.mDatas.add(newMenuItem(this.mContext.getString(R.string.text_title_metadata), R.drawable.icon_file_list_metadata, 400241));
            }
            // Uses the converted entity, so its topSort drives the pin item and the top tags
            // exactly as in the file-list menu.
            if (AppUtil.isNotGroupType(favorite.pathType)) {
                addTopButton(fromFavorite);
            }
            // Same classification rules as the file-list menu, using the role read once above.
            if (!favorite.isDir) {
                if (this.mParams.isSecretEnable()) {
                    if ((favorite.canPreview() && favorite.canUpload()) || TextUtils.equals("admin", userRole)) {
                        this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_management), R.drawable.icon_classification_management, 300131));
                    }
                }
                if (this.mParams.isDowngradeApprovalEnable()) {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_downgrade), R.drawable.icon_classification_downgrade, 300132));
                }
                if (this.mParams.isBorrowingApprovalEnable()) {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.classification_borrowing), R.drawable.icon_classification_borrowing, 300133));
                }
            }
            // Unlike the single-entry file builder, this overload displays the menu itself.
            displayMenu();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{favorite}, this, changeQuickRedirect, false, 9435, new Class[]{Favorite.class}, Void.TYPE);
    }

    public void setDatacenterSetting() {
    }
}
