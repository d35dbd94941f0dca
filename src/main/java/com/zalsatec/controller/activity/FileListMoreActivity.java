/*
 * Builds and shows the "more" action menu for a single file passed in by intent, and reports the
 * chosen action back to the caller. onCreate reads the file, its parent folder and a visibility
 * flag, then loadMetadataAndShowMenu asks the server for fresh comment, bookmark and virus data.
 * Its callback copies that data onto the file, builds the base menu through addMenuButtons and the
 * add*Button helpers, starts getExpandedMenus and displays the menu. getExpandedMenus appends more
 * items later from exchange-config callbacks and redisplays each time, so the menu can grow after
 * it first appears. onClick only logs the choice, may ask for confirmation on virus-flagged files,
 * and closes with the menu type in the result intent.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsatec.AppContext;
import com.zalsatec.baseapi.request.GetExtraMetadataRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.controller.agreement.ExchangeConfigLoader;
import com.zalsatec.helper.OfficeEditChecker;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every menu entry is appended to the inherited mDatas list, so the order of the checks in
 * addMenuButtons and the later callbacks decides the order of the entries.
 */
public class FileListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only currentFile, added in onCreate, and is used by onClick for file-versus-folder
     * logging.
     */
    private List<FileEntity> fileList = new ArrayList();
    private FileEntity currentFile;
    /**
     * Folder that contains currentFile, read from the intent; addCreateMirrorButton offers the
     * create-copy entry only when this folder is present and allows upload.
     */
    private FileEntity parentFolder;
    private AppContext appContext;
    /**
     * Set by the onApprovalContent callback and returned with the approval entry's result; it
     * stays null if that callback never ran.
     */
    private String approvalString;
    public FileActionListener listener;
    private PreferenceStore configManager = PreferenceStore.getInstance();
    /**
     * Decides in onClick whether a download needs a warning or is blocked; it is set in
     * addMenuButtons.
     */
    private boolean hasVirus = false;
    /**
     * Read from the intent with a default of true; when false, the copy, move, rename, delete and
     * top entries are left out.
     */
    private boolean menuVisible = true;

    /**
     * Fetches extra metadata for currentFile and only then builds and shows the menu, so the menu
     * reflects the server's comment count, bookmark and virus flags when the request succeeds.
     */
    private void loadMetadataAndShowMenu() {
        // Each method of this activity starts with this PatchProxy check: when the proxy reports
        // isSupported, the method returns at once, with the proxy's result where it has a return
        // value, and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONArray metadataArray = new JSONArray();
        ArrayList<FileEntity> selections = new ArrayList();
        selections.add(this.currentFile);
        ArrayList<Long> neids = new ArrayList();
        // The selection list always holds just currentFile, so both neids and the JSON array end
        // up with one entry each.
        for (FileEntity file : selections) {
            neids.add(0, file.neid);
            try {
                // A JSONException while building one entry is only printed, and that entry is then
                // missing from the array sent with the request.
                JSONObject object = new JSONObject();
                object.put("neid", file.neid);
                object.put("nsid", file.nsid);
                metadataArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GetExtraMetadataRequest request = new GetExtraMetadataRequest();
        request.setParams(neids, metadataArray.toString());

        // The callback runs once the request finishes; nothing in the menu is shown until it runs.
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, JSONObject obj) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), obj}, this, changeQuickRedirect, false, 4334, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any code other than 200, or a null body, skips the update, and the menu below is
                // built from the values the file had in the intent.
                if (code == 200 && obj != null) {
                    JSONArray jsonArray = obj.optJSONArray("content");
                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        // Every entry in content is written onto currentFile, so with several
                        // entries the last one wins; with one neid requested, one entry applies.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            int comment_num = jsonObj.optInt("comment_num");
                            int bookmark_id = jsonObj.optInt("bookmark_id");
                            boolean isVirus = jsonObj.optBoolean("isvirus");
                            currentFile.commentNum = comment_num;
                            // A bookmark_id of zero means not bookmarked; for example 0 gives
                            // is_bookmark false, and 57 gives true with bookmarkId 57.
                            currentFile.is_bookmark = bookmark_id != 0;
                            currentFile.bookmarkId = bookmark_id;
                            currentFile.isVirus = isVirus;
                            // compute is called after the fields are set and before saveOrUpdate,
                            // so whatever it derives uses the new values.
                            currentFile.compute();
                            currentFile.saveOrUpdate();
                        }
                    }
                }
                // The menu is built here whether or not the request succeeded; getExpandedMenus
                // may append more items later through its own callbacks.
                addMenuButtons(currentFile);
                getExpandedMenus(currentFile);
                displayMenu();
            }
        });
    }

    /**
     * A bookmarked file gets two entries, the collected-state item and a cancel entry; otherwise
     * one collect item is added.
     */
    public void addCollectButton(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4324, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (file.is_bookmark) {
            MenuItem cancelCollectItem = newMenuItem(this.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collect_collected, 300100);
            mDatas.add(cancelCollectItem);
            MenuItem copyFavoritesLinkItem = newMenuItem(this.getResources().getString(R.string.file_dis_attention), R.drawable.icon_file_list_cancel_collection, 300110);
            mDatas.add(copyFavoritesLinkItem);
        } else {
            MenuItem collectItem = newMenuItem(this.getResources().getString(R.string.menu_collection), R.drawable.icon_file_list_collection, 300100);
            mDatas.add(collectItem);
        }
    }

    /**
     * Adds a comment entry only for files, not folders, in the "ent" or group path types.
     */
    public void addCommentButton(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4325, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!file.isDir && ("ent".equals(file.pathType) || file.pathType.equals(GroupEntity.PATH_TYPE_GROUP)))
        {
            // The comment count from the metadata reply is put into the label, for example "3"
            // when comment_num was 3.
            String comment = String.format(getResources().getString(R.string.comment_count), String.valueOf(file.commentNum));
            MenuItem commentItem = newMenuItem(comment, R.drawable.icon_file_list_comment, 400180);
            mDatas.add(commentItem);
        }
    }

    /**
     * Returns the create-copy entry instead of adding it, and the caller adds it only when it is
     * not null.
     */
    public MenuItem addCreateMirrorButton(FileEntity file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4326, new Class[]{FileEntity.class}, MenuItem.class);
        if (result.isSupported) {
            return (MenuItem) result.result;
        }
        // Any exception here, such as from a null parent or pathType, is logged and the method
        // returns null.
        try {
            //如果是"/"并且是"分享空间"里的内容则不显示
            if ((file.parent.equals("/") && (file.pathType.equals("share_out") || file.pathType.equals("share_in")))) {
                // Items at the root of the share_out or share_in spaces never get this entry.
                return null;
            }
            // The entry needs the parent folder from the intent; with no parent folder or no
            // upload right on it, null is returned.
            if (parentFolder == null) {
                return null;
            } else if (parentFolder.canUpload()) {
                return newMenuItem(this.getResources().getString(R.string.text_create_copy), R.drawable.icon_file_list_create_copy, 400140);
            }
        } catch (Exception e) {
            Logger.error("FileListMoreActivity", e.toString(), e);
        }
        return null;
    }

    /**
     * The entry appears when delivery is enabled for the current user, or whatever that setting,
     * for "ent" and "share_in" files.
     */
    public void addShareLinkButton(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4323, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (configManager.isDeliverySupport(ContextBase.userId) || TextUtils.equals(file.pathType, "ent") || TextUtils.equals(file.pathType, "share_in")) {
            // A file with a non-empty deliveryCode gets the edit label, and one without gets the
            // create label; both use the same menu type.
            int linkName = !TextUtils.isEmpty(file.deliveryCode) ? R.string.file_delivery_edit : R.string.file_delivery;
            MenuItem shareLinkItem = newMenuItem(this.getResources().getString(linkName), R.drawable.icon_file_list_share_link, 200120);
            mDatas.add(shareLinkItem);
        }
    }

    /**
     * The caller adds this entry only when the file has all of preview, download, link, upload and
     * copy rights plus the print flag in its access mode.
     */
    public void addTagButton(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4327, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        MenuItem tagItem = newMenuItem(this.getResources().getString(R.string.share_power), R.drawable.icon_file_list_share_power, 300170);
        mDatas.add(tagItem);
    }

    /**
     * Shows at most one top-state tag and adds at most one top action, depending on topSort.
     */
    public void addTopButton(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4328, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both tags are hidden first, so any topSort value outside 0 to 2 leaves them hidden and
        // adds no entry.
        setUserTopTagVisibility(View.GONE);
        setGlobalTopTagVisibility(View.GONE);

        MenuItem topItem = newMenuItem(this.getResources().getString(R.string.top_file), R.drawable.icon_file_list_top, 300120);
        MenuItem cancelTopItem = newMenuItem(this.getResources().getString(R.string.cancel_top), R.drawable.icon_file_list_cancel_top, 300130);
        // 0 adds the top entry; 1 only shows the global tag with no action; 2 shows the user tag
        // and adds cancel-top.
        int direction = file.topSort;
        switch (direction) {
            case 0:
                mDatas.add(topItem);
                break;
            case 1:
                setGlobalTopTagVisibility(View.VISIBLE);
                break;
            case 2:
                setUserTopTagVisibility(View.VISIBLE);
                mDatas.add(cancelTopItem);
                break;
            default:
                break;
        }
    }

    /**
     * Asks ExchangeConfigLoader for exchange and approval settings of the file; each callback that
     * adds an entry calls displayMenu again, so these entries show up after the base menu.
     */
    public void getExpandedMenus(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4322, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FileEntity> files = new ArrayList();
        files.add(file);
        new ExchangeConfigLoader().requestExchangeConfig(file.neid, file.nsid, file.path, file.pathType, files, new ExchangeConfigLoader.ExchangeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTimerExchange(Exchange exchange) {
                if (PatchProxy.proxy(new Object[]{exchange}, this, changeQuickRedirect, false, 4336, new Class[]{Exchange.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both exchange callbacks store the received exchange in the shared
                // ContextBase.mExchange field, where other code can read it after this menu
                // closes.
                ContextBase.mExchange = exchange;
                // The timer entry is only for folders in the "self" path type that have timer or
                // timer-cancel data.
                if (TextUtils.equals(file.pathType, "self") && file.isDir &&
                        (exchange.getExchangeTimers() != null || exchange.getExchangeTimerCancels() != null)) {
                    MenuItem timerExchange = null;
                    // When both timers and cancels are present, timers take precedence; both
                    // labels share the same menu type.
                    if (exchange.getExchangeTimers() != null) {
                        timerExchange = newMenuItem(getResources().getString(R.string.define_privilege_exchange_timer), R.drawable.icon_exchange_timer, 100090);
                    } else if (exchange.getExchangeTimerCancels() != null) {
                        timerExchange = newMenuItem(getResources().getString(R.string.define_privilege_exchange_cancel_timer), R.drawable.icon_exchange_cancel_timer, 100090);
                    }
                    if (timerExchange != null) {
                        mDatas.add(timerExchange);
                        displayMenu();
                    }
                }
            }

            @Override
            public void onSlaveSwitch() {
            }

            @Override
            public void onManualExchange(Exchange exchange) {
                if (PatchProxy.proxy(new Object[]{exchange}, this, changeQuickRedirect, false, 4335, new Class[]{Exchange.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.mExchange = exchange;
                // Manual exchange is offered for any "self" item, or for an "ent" item only when
                // it can be downloaded.
                if (TextUtils.equals(file.pathType, "self") || (TextUtils.equals(file.pathType, "ent") && file.canDownload())) {
                    MenuItem exchangeItem = newMenuItem(getResources().getString(R.string.define_privilege_exchange), R.drawable.icon_exchange, 100080);
                    mDatas.add(exchangeItem);
                    displayMenu();
                }
            }

            @Override
            public void onApprovalContent(String content) {
                if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4337, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The content is kept so onClick can return it with the approval entry's result.
                approvalString = content;
                MenuItem approvalItem = newMenuItem(getResources().getString(R.string.define_privilege_manual_approval),
                        R.drawable.icon_file_approval, 400200);
                if (approvalItem != null) {
                    mDatas.add(approvalItem);
                    displayMenu();
                }
            }
        });
    }

    /**
     * Does not run the action itself: each branch logs where needed, sets RESULT_CANCELED with the
     * chosen type in the intent and closes through onBackPressed.
     */
    @Override
    public void onClick(MenuItem menuItem) {
        if (PatchProxy.proxy(new Object[]{menuItem}, this, changeQuickRedirect, false, 4332, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        int menuId = menuItem.type;
        Intent intent = new Intent();
        // The caller gets the chosen action only through this extra, keyed to the MenuItem type.
        intent.putExtra("box_intent_pull_down_menu_type", menuItem.type);

        int itemId = menuItem.type;
        if (itemId == 500110) {
            sendMenuLog(fileList, "delete", "delete");
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 400120) {
            sendMenuLog(fileList, "move", "move");
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 400130) {
            sendMenuLog(fileList, "copy", "copy");
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 400110) {
            // Rename, share and other single-item branches use fileList.get(0), which onCreate
            // always fills with currentFile.
            if (fileList.get(0).isDir) {
                StatLogger.sendLogforOnclickFolderAction("rename");
            } else {
                StatLogger.sendLogforOnclickFileAction("rename");
            }
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 400180) {
            StatLogger.sendLogforOnclickFileAction("comments");
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 400160) {
            if (fileList.get(0).isDir) {
                StatLogger.sendLogforOnclickFolderAction("share");
            } else {
                StatLogger.sendLogforOnclickFileAction("share");
            }

            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else if (itemId == 200170) {
            // Download of a file flagged as a virus is either refused or confirmed first; files
            // without the flag return straight away.
            if (hasVirus) {
                // When this setting is on, virus files cannot be downloaded: only a toast is shown
                // and the activity stays open.
                if (PreferenceStore.getInstance().isVirusFileDownload()) {
                    AppContext.getInstance().showToastShort(R.string.text_download_virus_forbidden);
                } else {
                    // Only the positive button returns the result and closes; the negative button
                    // does nothing, so the menu stays open.
                    Dialogs.showConfirm(this, R.string.ok, R.string.text_download_virus_confirm, new Dialogs.ConfirmCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPositive() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4338, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            setResult(RESULT_CANCELED, intent);
                            onBackPressed();
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                }
            } else {
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
            }
        } else if (itemId == 400200) {
            // approvalString is null here if onApprovalContent never ran.
            intent.putExtra("box_intent_pull_down_menu_data_approval_string", approvalString);
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        } else {
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4320, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The file, parent folder and visibility flag must be read before loadMetadataAndShowMenu,
        // whose callback uses all three.
        super.onCreate(savedInstanceState);
        appContext = AppContext.getInstance();
        // The menu file arrives as a serialized FileEntity; the server metadata later overwrites
        // its comment, bookmark and virus fields.
        currentFile = (FileEntity) this.getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        parentFolder = (FileEntity) this.getIntent().getSerializableExtra("box_intent_pull_down_menu_data_parent_folder");
        menuVisible = this.getIntent().getBooleanExtra("box_intent_file_list_more_visible", true);

        // fileList must hold the file before any click, since onClick and sendMenuLog read it.
        fileList.add(currentFile);
        loadMetadataAndShowMenu();
    }

    //文件列表菜单
    private void addMenuButtons(FileEntity file) {
        // Builds the base menu for one file by testing its rights and path type together with
        // per-user settings from configManager, and appends each matching entry to mDatas in a
        // fixed order.
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4329, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header shows the file name, icon, optional classification tag name and version
        // before any entries are added.
        setFileName(file.name, FileEntityHelper.icon(file));
        TagEntity tag = file.classificationTag;
        if (tag != null) {
            setClassification(tag.getName());
        }
        setFileVersion(file.isDir, file.version);
        // hasVirus is taken from the file after loadMetadataAndShowMenu has copied isvirus onto it,
        // so the download confirmation in onClick reflects the server reply, not the value from
        // the intent.
        hasVirus = file.isVirus;

        // A native folder with WPS online editing turned on uses the WPS check; all other cases,
        // including native folders with that setting off, use the Docs check.
        if (file.folderDcType == FileEntity.FOLDER_DC_TYPE_NATIVE && configManager.isWpsOnlineEdit(ContextBase.userId)) {
            boolean canEdit = OfficeEditChecker.canEditWithWps(file);
            if (canEdit) {
                MenuItem onlineEditItem = newMenuItem(getResources().getString(R.string.wps_edit), R.drawable.icon_file_list_edit, 200090);
                mDatas.add(onlineEditItem);
            }
        } else {
            boolean canEdit = OfficeEditChecker.canEditWithDocs(file);
            if (canEdit) {
                MenuItem onlineEditItem = newMenuItem(getResources().getString(R.string.Docs_edit), R.drawable.icon_file_list_edit, 200100);
                mDatas.add(onlineEditItem);
            }
        }

        // The share-link helper applies its own delivery and path-type rules on top of this link
        // right.
        if (file.canCreateLink()) {
            addShareLinkButton(file);
        }

        if (AppUtil.isNotGroupType(file.pathType)) {
            addCollectButton(file);
        }
        // The user role is read once and reused by the lock and classification checks below.
        String userRole = configManager.getUserRole();
        // Lock entries are only for files, not folders, that the user can both download and
        // upload.
        if (!file.isDir && file.canDownload() && file.canUpload()) {
            if (file.isLocked()) {
                // The user who holds the lock, or any admin, gets unlock; others get a request to
                // unlock; an unlocked file gets the lock entry.
                if (file.isSelfLocked() || (!TextUtils.isEmpty(userRole) && "admin".equals(userRole))) {
                    MenuItem offLineItem = newMenuItem(getResources().getString(R.string.unlock), R.drawable.icon_file_icon_unlock, 400142);
                    mDatas.add(offLineItem);
                } else {
                    MenuItem offLineItem = newMenuItem(getResources().getString(R.string.apply_unlocking), R.drawable.icon_file_apply_lock, 400143);
                    mDatas.add(offLineItem);
                }
            } else {
                MenuItem offLineItem = newMenuItem(getResources().getString(R.string.file_lock), R.drawable.icon_file_list_lock, 400141);
                mDatas.add(offLineItem);
            }
        }

        if (file.canDownload()) {
            MenuItem downloadItem = newMenuItem(getResources().getString(R.string.define_privilege_download), R.drawable.icon_file_list_download, 200160);
            mDatas.add(downloadItem);
        }

        if (TextUtils.equals(file.pathType, "ent")) {
            MenuItem viewPermissionItem = newMenuItem(getResources().getString(R.string.offline_copypath), R.drawable.icon_file_list_copypath, 200140);
            mDatas.add(viewPermissionItem);
        }

        if (TextUtils.equals(file.pathType, "ent") || TextUtils.equals(file.pathType, "self") || TextUtils.equals(file.pathType, GroupEntity.PATH_TYPE_GROUP)) {
            if (file.isDir || file.canPreview()) {
                MenuItem viewVersionItem = newMenuItem(getResources().getString(R.string.offline_copyurl), R.drawable.icon_file_list_copyurl, 200150);
                mDatas.add(viewVersionItem);
            }
        }
        if (FileTypeUtils.isSameSearchExtension(file.path) && configManager.isSameSearchEnable() && file.canPreview()) {
            MenuItem imageSearchItem = newMenuItem(getResources().getString(R.string.offline_samesearch), R.drawable.icon_file_list_samefile, 200180);
            mDatas.add(imageSearchItem);
        }
        if (AppUtil.isFileAccessible(file)) {
            MenuItem canAccessItem = newMenuItem(getString(R.string.start_menu_who_can_access), R.drawable.start_ic_who_can_access, 400170);
            mDatas.add(canAccessItem);
        }
        // Sharing needs the authable flag plus either personal sharing for the user or the "ent"
        // or "share_in" path type, and group paths never get it.
        if (file.authable && (configManager.isPersonalSharing(ContextBase.userId) || TextUtils.equals(file.pathType, "ent") || TextUtils.equals(file.pathType, "share_in"))) {
            if (AppUtil.isNotGroupType(file.pathType)) {
                // The label depends on the path type: "ent" gets the authorize text, "self" and
                // "share_out" get shared or share by isShared, and "share_in" keeps the empty
                // string.
                String shareFolderStr = "";
                if ("ent".equals(file.pathType)) {
                    shareFolderStr = appContext.getResouceString(R.string.authorize_file);
                } else if ("self".equals(file.pathType) || "share_out".equals(file.pathType)) {
                    shareFolderStr = file.isShared ? appContext.getResouceString(R.string.file_shared) : appContext.getResouceString(R.string.file_share);
                }

                MenuItem disableShareFolder = newMenuItem(shareFolderStr, R.drawable.icon_file_list_internal_share, 400160);
                mDatas.add(disableShareFolder);
            }

        }

        addCommentButton(file);
        // Copy and create-copy appear together only when the file allows copying and menuVisible
        // is true; create-copy also needs addCreateMirrorButton to return an item.
        if (file.canCopy() && menuVisible) {
            MenuItem copyItem = newMenuItem(getResources().getString(R.string.define_privilege_copy), R.drawable.icon_file_list_copy, 400130);
            mDatas.add(copyItem);
            MenuItem copyToItem = addCreateMirrorButton(file);
            if (copyToItem != null) {
                mDatas.add(copyToItem);
            }
        }
        //标签
        List<SaveTagEntity> saveTags = file.saveTagsList;
        // The save-tag entry appears only when the file carries at least one saved tag.
        if (saveTags != null && saveTags.size() > 0) {
            MenuItem saveTagItem = newMenuItem(getString(R.string.file_more_save_tag), R.drawable.icon_file_list_savetag,  300165);
            mDatas.add(saveTagItem);
        }

        // All five rights and a non-group path are required before the print flag in accessMode is
        // even checked.
        if (AppUtil.isNotGroupType(file.pathType) && file.canPreview() && file.canDownload() && file.canCreateLink() && file.canUpload() && file.canCopy()) {
            if (PermissionFlags.hasPrint(file.accessMode)) {
                addTagButton(file);
            }
        }

        // Publish is for files, not folders, in non-group paths with download and copy rights, and
        // only for non-admin users with publishing enabled.
        if (file.canDownload()) {
            if (file.canCopy()) {
                if (!file.isDir) {
                    if (!configManager.getUserRole().equals("admin") && configManager.isFilePublish(ContextBase.userId)) {
                        if (AppUtil.isNotGroupType(file.pathType)) {
                            MenuItem publishItem = newMenuItem(getResources().getString(R.string.file_to_publish), R.drawable.icon_file_list_publish, 400270);
                            mDatas.add(publishItem);
                        }

                    }

                }

            }
        }
        //文件移除
        if ("/".equals(file.parent)) {
            // At the root, items in share_in or share_out, team items and group folders get no
            // move, rename or delete entries.
            if ("share_in".equals(file.pathType) || "share_out".equals(file.pathType)) {

            } else if (file.isTeam) {

            } else if (file.isGroupFolder) {

            } else {
                // For root items that are none of those, move, rename and delete are each offered
                // per right and only when menuVisible is true.
                if (file.canMove() && menuVisible) {
                    MenuItem moveItem = newMenuItem(getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120);
                    mDatas.add(moveItem);
                }

                if (file.canRename() && menuVisible) {
                    MenuItem renameItem = newMenuItem(getResources().getString(R.string.define_privilege_rename), R.drawable.icon_file_list_rename, 400110);
                    mDatas.add(renameItem);
                }

                if (file.canDelete() && menuVisible) {
                    MenuItem deleteItem = newMenuItem(getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110);
                    mDatas.add(deleteItem);
                }
            }
        } else {
            // Below the root, move and rename follow the same right and visibility checks.
            if (file.canMove() && menuVisible) {
                MenuItem moveItem = newMenuItem(getResources().getString(R.string.define_privilege_move), R.drawable.icon_file_list_move, 400120);
                mDatas.add(moveItem);
            }

            if (file.canRename() && menuVisible) {
                MenuItem renameItem = newMenuItem(getResources().getString(R.string.define_privilege_rename), R.drawable.icon_file_list_rename, 400110);
                mDatas.add(renameItem);
            }

            // Below the root, "share_out" items never get delete, even with the delete right.
            if (file.canDelete() && !file.pathType.equals("share_out") && menuVisible) {
                MenuItem deleteItem = newMenuItem(getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110);
                mDatas.add(deleteItem);
            }
        }

        /*不等于群组才显示置顶按钮*/
        if (AppUtil.isNotGroupType(file.pathType) && menuVisible) {
            // The top entry, and the top tags it controls, are skipped for group paths and when
            // menuVisible is false.
            addTopButton(file);
        }

        // Every file gets the history-version entry; folders do not; every item gets the
        // properties entry below.
        if (!file.isDir) {
            MenuItem versionItem = newMenuItem(getResources().getString(R.string.oldversion), R.drawable.icon_file_list_historyversion, 400150);
            mDatas.add(versionItem);
        }

        MenuItem attribute = newMenuItem(getResources().getString(R.string.property), R.drawable.icon_file_list_property_normal, 400250);
        mDatas.add(attribute);

        // Metadata entry shown only for path types AppUtil.isCompanySpaceReady accepts.
        if (AppUtil.isCompanySpaceReady(file.pathType)) {
            MenuItem businessApproval = newMenuItem(getString(R.string.text_title_metadata), R.drawable.icon_file_list_metadata, 400241);
            mDatas.add(businessApproval);
        }

        // Mixed share and warehouse entries are only for files, not folders, in the "ent" or
        // "self" path types.
        if (!file.isDir && (file.pathType.equals("ent") || file.pathType.equals("self"))) {
            if (file.canCreateLink() && PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                MenuItem shareItem = newMenuItem(getResources().getString(R.string.define_privilege_create_mixshare), R.drawable.icon_file_list_create_mixshare, 300180);
                mDatas.add(shareItem);
            }
            // The warehouse entry also needs a logged-in session that has not timed out.
            if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId)
                    && ContextBase.isLogin
                    && !ContextBase.mIsSessionOut) {
                MenuItem shareItem = newMenuItem(getResources().getString(R.string.define_privilege_add_warehouse), R.drawable.icon_file_list_add_warehouse, 300190);
                mDatas.add(shareItem);
            }
        }

        // currentFile is the same object onResult passes in as file, so this folder check matches
        // the others.
        if (!currentFile.isDir) {
            // Classification management needs secrecy enabled plus either preview and upload
            // rights or the admin role.
            if (configManager.isSecretEnable()
                    && ((file.canPreview() && file.canUpload())
                    || TextUtils.equals("admin", userRole))) {
                MenuItem filePublish = newMenuItem(getResources().getString(
                        R.string.classification_management), R.drawable.icon_classification_management,
                        300131);
                mDatas.add(filePublish);
            }
            // The downgrade and borrowing entries depend only on their settings, not on the file's
            // rights.
            if (configManager.isDowngradeApprovalEnable()) {
                MenuItem downgradeApproval = newMenuItem(getResources().getString(
                        R.string.classification_downgrade), R.drawable.icon_classification_downgrade,
                        300132);
                mDatas.add(downgradeApproval);
            }
            if (configManager.isBorrowingApprovalEnable()) {
                MenuItem borrowingApproval = newMenuItem(getResources().getString(
                        R.string.classification_borrowing), R.drawable.icon_classification_borrowing,
                        300133);
                mDatas.add(borrowingApproval);
            }
        }
    }

    /**
     * 获取选择类型
     */
    private int getSelectionType(List<FileEntity> files) {
        // Returns 0 when every item is a file, 1 when every item is a folder, and 2 for a mix.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 4330, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each flag starts true and is cleared by the first item of the other kind; for one file,
        // allIsFolder becomes false and 0 is returned.
        boolean allIsFolder = true;
        boolean allIsFile = true;
        for (FileEntity f : files) {
            if (f.isDir) {
                allIsFile = false;
            } else {
                allIsFolder = false;
            }
        }
        // Files are tested first, so an empty list, where both flags stay true, returns 0.
        if (allIsFile) {
            return 0;
        }
        if (allIsFolder) {
            return 1;
        }
        return 2;
    }

    /**
     * Sends the click statistic for files, folders or both, depending on what the selection holds.
     */
    private void sendMenuLog(List<FileEntity> list, String folderAction, String fileAction) {
        if (PatchProxy.proxy(new Object[]{list, folderAction, fileAction}, this, changeQuickRedirect, false, 4331, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With fileList holding only currentFile, this is 0 for a file or 1 for a folder; 2 only
        // occurs with a mixed list.
        int type = getSelectionType(list);
        if (type == 0) {
            StatLogger.sendLogforOnclickFileAction(fileAction);
        }
        if (type == 1) {
            StatLogger.sendLogforOnclickFolderAction(folderAction);
        }
        // A mixed selection logs both the file action and the folder action.
        if (type == 2) {
            StatLogger.sendLogforOnclickFileAction(fileAction);
            StatLogger.sendLogforOnclickFolderAction(folderAction);
        }
    }

}
