/*
 * Central table of screen navigation: each public method turns a call into a route string,
 * optionally builds or forwards a Bundle of extras, and starts the target screen. Most methods
 * follow the same three steps: build a RouteRequest from Router.getInstance(), attach extras with
 * with(), then call one of the navigate overloads, with or without a request code and flags. The
 * shorter methods go through navigateToPath, which calls navigateToPathWithRequest with code 0,
 * which calls navigateToPathWithFlags with no flags, so that helper is where those routes reach
 * navigate. A few methods pick the route from an int argument, openFileOrPreview may hand package
 * files to PackageFileHandler instead, and startApproveUpload skips the router and starts an
 * explicit class-name Intent. The class has no fields, and every method is static.
 */
package com.zalsatec.baselibrary.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.arouter_api.RouteRequest;
import com.zalsatec.arouter_api.Router;
import com.zalsatec.baselibrary.handler.PackageFileHandler;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.NoticeInfo;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import java.util.ArrayList;

/**
 * 界面绕统一管理类
 */

public class ActivityRouter {

    /**
     * Delegates to openPublicAuthWithShare with share false, empty strings and a null bundle; as
     * traced in that method, none of its conditional blocks fires, so Auth_PublicActivity opens
     * with an empty extras bundle.
     */
    public static void openPublicAuth(Activity mActivity) {
        openPublicAuthWithShare(mActivity, false, null, 1, "", "", "", "", "", "", "", "", "", "", "", "", null);
    }

    /**
     * Goes through navigateToPathWithFlags with request code 0, forwarding the caller's flags
     * array exactly as received.
     */
    public static void openPublicAuthWithFlags(Context context, Bundle bundle, int... flags) {
        ActivityRouter.navigateToPathWithFlags("/authmodule/Auth_PublicActivity", bundle, context, 0, flags);
    }

    public static void openPublicAuthWithBundle(Activity mActivity, Bundle bundle) {
        // null here is the whole flags array, not one element inside it, so no flags are
        // passed. The route is Auth_PublicActivity with request code 0.
        ActivityRouter.openPublicAuthWithFlags(mActivity, bundle, null);
    }

    /**
     * Navigates with the one-argument navigate overload, so no request code or flags are passed;
     * openMainWithFlags reaches the same route with code 0 and the caller's flags.
     */
    public static void openMain(Activity activity, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/valdeNex/MainActivity");
        request.with(bundle);
        request.navigate(activity);
    }

    public static void openMainWithFlags(Context context, Bundle bundle, int... flags) {
        RouteRequest request = Router.getInstance().build("/valdeNex/MainActivity");
        request.with(bundle);
        request.navigate(context, 0, flags);
    }

    /**
     * Unlike openPublicAuthWithShare, the three share keys are written every time, including when
     * isShare is false; the key strings match the ones that method uses for its share block.
     */
    public static void openAppStartWithShare(Activity mActivity, boolean isShare, ArrayList<String> paths, int type) {
        RouteRequest request = Router.getInstance().build("/valdeNex/AppStart");
        Bundle bundle = new Bundle();
        bundle.putBoolean("box.intent.share.to.box", isShare);
        bundle.putStringArrayList("box.intent.share.to.box.paths", paths);
        bundle.putInt("box.intent.share.scene.type", type);
        request.with(bundle);
        request.navigate(mActivity);
    }

    /**
     * Passes a fresh empty Bundle, so openMain always has a non-null bundle to attach.
     */
    public static void openMainDefault(Activity activity) {
        openMain(activity, new Bundle());
    }

    //分享到文件夹
    public static void openShareToBox(Activity mActivity, boolean share, ArrayList<String> paths) {
        // Fixes the scene type at 1; callers choose only the share flag and the paths.
        openAppStartWithShare(mActivity, share, paths, 1);
    }

    /**
     * Opens the approval list with no extras, using the one-argument navigate.
     */
    public static void openAllApprovalList(Context c) {
        Router.getInstance().build("/approvalmodule/AllApprovalListActivity").navigate(c);
    }


    public static void openApproverList(Context c, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/approvalmodule/ApproverListActivity");
        request.with(bundle);
        request.navigate(c);
    }

    /**
     * Forwards requestCode unchanged through navigateToPathWithRequest, which passes no flags.
     */
    public static void openChooseExpiration(Context context, Bundle bundle, int requestCode) {
        navigateToPathWithRequest("/sharelinkmodule/ChooseExpirationActivity", bundle, context, requestCode);
    }

    public static void openInitiateApproval(Context mContext, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/approvalmodule/InitiateApprovalActivity");
        request.with(bundle);
        request.navigate(mContext);
    }

    public static void openChooseVisitMode(Context mContext, Bundle bundle, int requestCode) {
        navigateToPathWithRequest("/sharelinkmodule/ChooseVisitModeMenuActivity", bundle, mContext, requestCode);
    }

    /**
     * Same route as openInitiateApproval, but navigates with the caller's requestCode and a true
     * third argument instead of the one-argument overload.
     */
    public static void openInitiateApprovalWithRequest(Context mContext, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/approvalmodule/InitiateApprovalActivity");
        request.with(bundle);
        request.navigate(mContext, requestCode, true);
    }

    public static void openShareLink(Context mContext, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/sharelinkmodule/ShareLinkActivity");
        request.with(bundle);
        request.navigate(mContext);
    }

    /**
     * Uses navigateToPath, so the request code is 0 and no flags are added.
     */
    public static void openProcessSelect(Context mContext, Bundle bundle) {
        navigateToPath("/filepublishmodule/ProcessSelectActivity", bundle, mContext);
    }

    /**
     * Routes ConfirmLoginActivity through navigateToPathWithFlags with request code 0 and the
     * caller's varargs flags.
     */
    public static void openConfirmLogin(Context context, Bundle bundle, int... flags) {
        navigateToPathWithFlags("/authmodule/ConfirmLoginActivity", bundle, context, 0, flags);
    }

    public static void openPublishTransportList(Context mContext, Bundle bundle, int requestCode) {
        navigateToPathWithRequest("/filepublishmodule/PublishTransportListActivity", bundle, mContext, requestCode);
    }

    public static void openPublishReason(Context mContext, Bundle bundle, int requestCode) {
        navigateToPathWithRequest("/filepublishmodule/PublishReasonActivity", bundle, mContext, requestCode);
    }

    /**
     * The Activity is handed on as a plain Context, and requestCode is forwarded unchanged with no
     * flags.
     */
    public static void openUploadPathChooser(Activity activity, Bundle bundle, int requestCode) {
        navigateToPathWithRequest("/uploadmodule/ChoseUploadPathActivity", bundle, activity, requestCode);
    }

    /**
     * 异常二维码跳转的界面
     */
    public static void openInvalidQRCode(Context context) {
        // An empty Bundle is built here because navigateToPath always attaches a bundle and this
        // caller has no extras to give.
        Bundle bundle = new Bundle();
        navigateToPath("/authmodule/InvalidQRCodeActivity", bundle, context);
    }

    public static void openPublishTransportListFromH5(Context context, String approvalId) {
        Bundle bundle = new Bundle();
        // approvalId must be a decimal string within long range; otherwise Long.valueOf throws
        // NumberFormatException before any navigation happens. For example "42" becomes
        // approval_id 42L, and approval_from_h5 is always true on this path.
        bundle.putLong("approval_id", Long.valueOf(approvalId));
        bundle.putBoolean("approval_from_h5", true);

        // Unlike openPublishTransportList, this goes through navigateToPath, so the request code
        // is 0 rather than one chosen by the caller.
        navigateToPath("/filepublishmodule/PublishTransportListActivity", bundle, context);
    }

    public static void openExchangeSpace(Context context) {
        // No extras are attached; the request is navigated straight from build().
        Router.getInstance().build("/exchangemodule/ExchangeSpaceActivity").navigate(context);
    }

    public static void openFerryDetail(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/exchangemodule/FerryDetailActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPrivateServerSettings(Context context) {
        Router.getInstance().build("/authmodule/PrivateServerSettingsActivity").navigate(context);
    }

    public static void openFileOrPreview(Context context, Bundle bundle) {
        // Package files are handled separately while package extraction is off
        if (FileTypeUtils.isPackageExtension(((FileEntity) bundle.getSerializable("box_intent_preview_file")).path) && !PreferenceStore.getInstance().isExtractPkg()) {
            // context is cast to Activity only on this branch. A non-Activity Context therefore
            // works for ordinary files but throws ClassCastException for a package file while
            // extraction is off.
            PackageFileHandler.getInstance().onUnsupportedPackage((Activity) context);
        } else {
            // The whole caller bundle, including the preview file entry, is attached to the
            // preview request.
            RouteRequest request = Router.getInstance().build("/previewmudule/Preview_MainActivity");
            request.with(bundle);
            request.navigate(context);
        }
    }

    public static void openPreviewPhoto(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/previewmudule/PreviewPhotoActivity");
        request.with(bundle);
        request.navigate(context);
    }

    /**
     * Builds a fresh bundle b and fills it in independent groups, each guarded by its own
     * argument: share keys when share is true, link keys when saveAction is non-empty, lock keys
     * when lockUid is non-empty, ad keys copied from bundle when it is non-null, and the
     * permission URL when action is non-empty. Any mix of groups can be present. The caller's
     * bundle is never attached itself; only four values read from it are.
     */
    public static void openPublicAuthWithShare(Activity mActivity, boolean share, ArrayList<String> paths, int type, String saveAction, String action, String date, String persion, String filename,
                                               String filePassword, String linkToken, String lockUid, String lockFileNeid, String lockFileNsid, String lockFilePath, String lockFilePathType, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/Auth_PublicActivity");
        Bundle b = new Bundle();
        // Example: share true with two paths and type 1 writes those three keys; share false
        // leaves them all out even when paths is non-null.
        if (share) {
            b.putBoolean("box.intent.share.to.box", true);
            b.putStringArrayList("box.intent.share.to.box.paths", paths);
            b.putInt("box.intent.share.scene.type", type);
        }
        if (!TextUtils.isEmpty(saveAction)) {
            b.putString("box_intent_link_save", saveAction);
            // date and persion are written as given once saveAction is non-empty, even when null
            // or empty. By contrast, filename and filePassword below are skipped only when null,
            // and linkToken is skipped whenever it is empty.
            b.putString("box_intent_link_date", date);
            b.putString("box_intent_link_persion", persion);

            if (filename != null) {
                b.putString("box_intent_link_filename", filename);
            }
            if (filePassword != null) {
                b.putString("box_intent_link_file_password", filePassword);
            }
            if (!TextUtils.isEmpty(linkToken)) {
                b.putString("box_intent_link_token", linkToken);
            }
        }
        // All five lock values depend on lockUid alone; the other four are stored unchecked, so
        // null neid, nsid or path values still get entries.
        if (!TextUtils.isEmpty(lockUid)) {
            b.putString("box_intent_lock_uid", lockUid);
            b.putString("box_intent_lock_file_neid", lockFileNeid);
            b.putString("box_intent_lock_file_nsid", lockFileNsid);
            b.putString("box_intent_lock_file_path", lockFilePath);
            b.putString("box_intent_lock_file_path_type", lockFilePathType);
        }
        if(bundle != null) {
            // Missing entries in the caller's bundle come through as the getter defaults: 0 for
            // the ad code, null for the two strings and false for box_intent_app_start. So all
            // four keys are present in b whenever bundle is non-null.
            b.putInt("box_intent_ad_code", bundle.getInt("box_intent_ad_code"));
            b.putString("box_intent_ad_name", bundle.getString("box_intent_ad_name"));
            b.putString("box_intent_ad_path", bundle.getString("box_intent_ad_path"));
            b.putBoolean("box_intent_app_start", bundle.getBoolean("box_intent_app_start"));
        }
        // action is stored under box_intent_permission_url and is independent of saveAction, which
        // controls the link group.
        if (!TextUtils.isEmpty(action)) {
            b.putString("box_intent_permission_url", action);
        }
        // Tracing openPublicAuth: share false, saveAction, lockUid and action all empty, and
        // bundle null, so every block is skipped and b reaches the request empty.
        request.with(b);
        request.navigate(mActivity);
    }



    /**
     * Open CommentActivity
     */
    public static void openCommentActivity(Context context, FileEntity file) {
        RouteRequest request = Router.getInstance().build("/commentmodule/CommentActivity");
        // The FileEntity is the only extra, under box_intent_comment_file; a null file is still
        // stored as a null entry.
        Bundle b = new Bundle();
        b.putSerializable("box_intent_comment_file", file);
        request.with(b);
        request.navigate(context);
    }

    public static void openAllSearchForEntity(Context context, FileEntity entity) {
        // null becomes the whole flags array, so openAllSearch runs with no flags.
        openAllSearch(context, entity, null);
    }

    public static void openAllSearch(Context context, FileEntity entity, int... flags) {
        RouteRequest request = Router.getInstance().build("/searchmodule/AllSearchActivity");
        Bundle b = new Bundle();
        // The folder entity uses the same key, box_intent_search_folder, as openGroupSearch, so
        // both search requests carry it under one name.
        b.putSerializable("box_intent_search_folder", entity);
        request.with(b);
        // Passes request code -1, unlike the 0 used by the navigateToPath helpers. flags may be null
        // when called from openAllSearchForEntity.
        request.navigate(context, -1, flags);
    }

    public static void openGroupSearch(Context context, FileEntity entity) {
        RouteRequest request = Router.getInstance().build("/searchmodule/GroupSearchActivity");
        Bundle b = new Bundle();
        b.putSerializable("box_intent_search_folder", entity);
        request.with(b);
        request.navigate(context);
    }

    public static void openNewMessageDefault(Context context, int... flags) {
        // A new empty Bundle is passed, so the message screen gets only the caller's flags, with
        // request code 0.
        ActivityRouter.navigateToPathWithFlags("/messagemodule/NewMessageActivity", new Bundle(), context, 0, flags);
    }

    public static void openNewMessage(Context context, Bundle bundle) {
        // Uses the request-code path with 0 and no flags. openNewMessageDefault instead passes the
        // caller's flags with an empty bundle.
        ActivityRouter.navigateToPathWithRequest("/messagemodule/NewMessageActivity", bundle, context, 0);
    }

    public static void openNoticeDetail(Context context, NoticeInfo info) {
        RouteRequest request = Router.getInstance().build("/valdeNex/NoticeDetailActivity");
        Bundle b = new Bundle();
        // The NoticeInfo is the only extra, stored under box_intent_notice_info.
        b.putSerializable("box_intent_notice_info", info);
        request.with(b);
        request.navigate(context);
    }

    public static void openMixShare(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/mixsharemodule/MixShareActivity", bundle, context);
    }

    public static void openSearchSameFile(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/searchmodule/SearchSameFileActivity", bundle, context);
    }

    public static void openFileCreateOrPreview(Activity activity, Bundle bundle, int requestCode) {
        // requestCode here only picks the route and never reaches navigate: 1 note preview, 2 TXT
        // preview, 3 template-folder creation, 4 creation screen. Example: requestCode 2 sets uri
        // to PreviewTXTActivity, which then opens with the one-argument overload.
        String uri = "";
        if (requestCode == 1) {
            uri = "/previewmudule/PreviewNoteActivity";
        } else if (requestCode == 2) {
            uri = "/previewmudule/PreviewTXTActivity";
        } else if (requestCode == 3) {
            uri = "/uploadmodule/CreateTemplateFolderActivity";
        } else if (requestCode == 4) {
            uri = "/uploadmodule/CreateActivity";
        }

        // Any other requestCode, including 0 or negatives, leaves uri empty, and the method
        // returns without building a request.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        RouteRequest request = Router.getInstance().build(uri);
        request.with(bundle);
        request.navigate(activity);
    }

    public static void openUserAgreement(Activity activity, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/valdeNex/UserAgreementActivity");
        request.with(bundle);
        request.navigate(activity);
    }

    public static void openMoreLoginType(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/MoreLoginTypeActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPublicBoxLogin(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/PublicBoxLoginActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPublicFastLogin(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/PublicFastLoginActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPublicEntLogin(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/PublicEntLoginActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPublicForeignNumber(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/PublicForeignNumberActivity");
        request.with(bundle);
        request.navigate(context);
    }

    /**
     * Attaches the caller's extras as given; the login openers around it differ only in route.
     */
    public static void openThirdLogin(Context context, Bundle extras) {
        RouteRequest request = Router.getInstance().build("/authmodule/ThirdLoginActivity");
        request.with(extras);
        request.navigate(context);
    }

    public static void openPublicEndSetting(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/authmodule/PublicEndSettingActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openPowerMain(Context context, FileEntity file) {
        RouteRequest request = Router.getInstance().build("/powermodule/PowerMainActivity");
        Bundle b = new Bundle();
        // The file travels under box_intent_impower_file, a key no other file-carrying method in
        // this class uses.
        b.putSerializable("box_intent_impower_file", file);
        request.with(b);
        request.navigate(context);
    }

    public static void openHistoryVersion(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/historyversionmodule/HistoryVersionActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openDocsEdit(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/valdeNex/DocsEditActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openFileBrowser(Context context, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/valdeNex/FileBrowserActivity");
        request.with(bundle);
        // Passes the caller's requestCode plus a true third argument; openFileBrowserWithUpload
        // and openSpaceRoot reach the same route without a request code.
        request.navigate(context, requestCode, true);
    }

    public static void openFileBrowserWithUpload(Context context, FileEntity parentFolder, boolean needUpload) {
        RouteRequest request = Router.getInstance().build("/valdeNex/FileBrowserActivity");
        Bundle b = new Bundle();
        // The folder goes under OpenFolder, the same key openSpaceRoot writes, and
        // BOX_INTENT_NEED_UPLOAD carries the upload flag.
        b.putSerializable("OpenFolder", parentFolder);
        b.putBoolean("BOX_INTENT_NEED_UPLOAD", needUpload);
        request.with(b);
        request.navigate(context);
    }

    public static void openSaveTag(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/tagmodule/SaveTagActivity");
        request.with(bundle);
        // Request code 0 with a true third argument, the same form openFileBrowser uses with a
        // caller-chosen code.
        request.navigate(context, 0, true);
    }

    public static void openMetaDataMain(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/metadatamodule/MetaDataMainActivity", bundle, context);
    }

    public static void openMixShareCreateLink(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/mixsharemodule/MixShareCreateLinkActivity", bundle, context);
    }

    public static void openWarehouse(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/mixsharemodule/WarehouseActivity", bundle, context);
    }

    public static void openThirdBinding(Context context, Bundle bundle) {
        // FLAG_ACTIVITY_SINGLE_TOP is passed as the only flag, with request code 0.
        ActivityRouter.navigateToPathWithFlags("/valdeNex/ThirdBindingActivity", bundle, context, 0, Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static void openClassificationManagement(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/classificationmodule/ClassificationManagementActivity", bundle, context);
    }

    public static void openClassificationBorrowing(Context context, Bundle bundle){
        ActivityRouter.navigateToPath("/classificationmodule/ClassificationBorrowingActivity", bundle, context);
    }


    public static void openClassificationDowngrade(Context context, Bundle bundle){
        ActivityRouter.navigateToPath("/classificationmodule/ClassificationDowngradeActivity", bundle, context);
    }

    public static void openFileListTag(Context context, Bundle bundle, int requestCode){
        ActivityRouter.navigateToPathWithRequest("/tagmodule/FileListTagActivity", bundle, context, requestCode);
    }

    public static void openFilePublishTag(Context context, Bundle bundle, int requestCode){
        ActivityRouter.navigateToPathWithRequest("/tagmodule/FilePublishTagActivity", bundle, context, requestCode);
    }

    public static void openFileBrowserNoUpload(Context context, FileEntity parentFolder) {
        // Always passes needUpload as false to the same FileBrowserActivity route.
        openFileBrowserWithUpload(context, parentFolder, false);
    }

    /** The root of the team (enterprise) space in the file browser, with the caller's extras. */
    public static void openTeamSpace(Context context, Bundle bundle) {
        openSpaceRoot(context, bundle, "ent");
    }

    /** The root of the personal space in the file browser, with the caller's extras. */
    public static void openPersonalSpace(Context context, Bundle bundle) {
        openSpaceRoot(context, bundle, "self");
    }

    private static void openSpaceRoot(Context context, Bundle bundle, String pathType) {
        // Example: openPersonalSpace produces a FileEntity with path "/", pathType "self" and
        // isDir true; openTeamSpace differs only by pathType "ent".
        FileEntity root = new FileEntity();
        root.path = "/";
        root.pathType = pathType;
        root.isDir = true;
        // bundle must be non-null because it is written into directly. The caller's own bundle
        // gains, or has replaced, its OpenFolder entry and keeps it after this call.
        bundle.putSerializable("OpenFolder", root);
        RouteRequest request = Router.getInstance().build("/valdeNex/FileBrowserActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openGroupUserInfo(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/valdeNex/GroupUserInfoActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openGroupInfo(Context context, Bundle bundle) {
        RouteRequest request = Router.getInstance().build("/valdeNex/GroupInfoActivity");
        request.with(bundle);
        request.navigate(context);
    }

    public static void openLocalFileQuickPreview(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/uploadmodule/LocalFileQuickPreviewActivity", bundle, context);
    }

    public static void openMediaAlbum(Context context, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/uploadmodule/MediaAlbumActivity");
        request.with(bundle);
        // Uses the two-argument navigate with the caller's requestCode and no third argument,
        // unlike openFolderSearch and openFolderSelect.
        request.navigate(context, requestCode);
    }

    public static void openViewUploadBox(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/uploadmodule/ViewUploadBoxActivity", bundle, context);
    }

    public static void openUploadPositionChooser(Activity activity, Bundle bundle, int requestCode) {
        // requestCode chooses the route and is not forwarded: 1 upload position, 2 take picture, 3
        // media file upload, 4 video select. Navigation then uses the one-argument overload.
        String path = "";
        switch (requestCode) {
            case 1:
                path = "/uploadmodule/ChoseUploadPositionActivity";
                break;
            case 2:
                path = "/uploadmodule/TakePictureActivity";
                break;
            case 3:
                path = "/uploadmodule/MediaFileUploadActivity";
                break;
            case 4:
                path = "/uploadmodule/MediaVideoSelectActivity";
                break;
            default:
                break;
        }
        RouteRequest request = Router.getInstance().build(path);
        request.with(bundle);
        request.navigate(activity);
    }

    public static void openMixShareListMenu(Context context, Bundle bundle) {
        ActivityRouter.navigateToPath("/sharelinkmodule/MixShareListMenuActivity", bundle, context);
    }

    public static void openFileSpaceSelector(Context context, Bundle bundle, int requestCode) {
        ActivityRouter.navigateToPathWithRequest("/fileselectormodule/FileSpaceSelectorActivity", bundle, context, requestCode);
    }

    public static void openFolderSearch(Context context, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/fileselectormodule/FolderSearchActivity");
        request.with(bundle);
        // The caller's requestCode is passed with a true third argument; openFolderSelect below
        // uses the same form.
        request.navigate(context, requestCode, true);
    }

    public static void openFolderSelect(Context context, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/fileselectormodule/FolderSelectActivity");
        request.with(bundle);
        request.navigate(context, requestCode, true);
    }


    public static void openDestineManage(Activity mContext, Bundle bundle) {
        // The Activity serves only as the Context for navigateToPath, so request code 0 and no
        // flags apply.
        ActivityRouter.navigateToPath("/sharelinkmodule/DestineManageActivity", bundle, mContext);
    }

    public static void openShowLink(Activity mContext, Bundle bundle) {
        ActivityRouter.navigateToPath("/valdeNex/ShowLinkActivity", bundle, mContext);
    }

    public static void openSettings(Context context) {
        Router.getInstance().build("/valdeNex/SettingsActivity").navigate(context);
    }
    public static void openDestine(Activity activity, Bundle bundle, int requestCode) {
        RouteRequest request = Router.getInstance().build("/sharelinkmodule/DestineActivity");
        request.with(bundle);
        // Request code plus a true third argument, the same form as openFolderSelect.
        request.navigate(activity, requestCode, true);
    }

    //兑换空间界面的 手动兑换周期兑换
    public static void openExchangeManualOrTimer(Context context, Bundle bundle, int type) {
        // type 0 selects the manual exchange screen and type 1 the timer one; the int does not
        // otherwise reach the request.
        String uri = "";
        switch (type) {
            case 0:
                uri = "/exchangemodule/ExchangeManualActivity";
                break;
            case 1:
                uri = "/exchangemodule/ExchangeTimerActivity";
                break;
            default:
        }
        RouteRequest request = Router.getInstance().build(uri);
        request.with(bundle);
        request.navigate(context);
    }

    public static void openLinkMenu(Activity activity, Bundle bundle, int type, int requestCode) {
        // type 11 selects the create-link menu and 12 the share-link menu, while requestCode goes
        // separately to the two-argument navigate. Example: type 12 with requestCode 5 opens
        // SharelinkMenuActivity under code 5.
        String uri = "";
        switch (type) {
            case 11:
                uri = "/sharelinkmodule/CreateLinkMenuActivity";
                break;
            case 12:
                uri = "/sharelinkmodule/SharelinkMenuActivity";
                break;
        }
        RouteRequest request = Router.getInstance().build(uri);
        request.with(bundle);
        request.navigate(activity, requestCode);
    }

    /**
     * Opens the approval upload screen, which has no route: it is started by its class name.
     */
    public static void startApproveUpload(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // The Intent names the target class inside this app's package as a string, so renaming or
        // moving that class breaks this call at run time, not at compile time.
        intent.setClassName(context, "com.zalsatec.controller.activity.approval.ApproveUploadActivity");
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity Context, such as an Application or Service,
        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context can start it without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openZOfficeForm(Activity activity, Bundle bundle) {
        ActivityRouter.navigateToPath("/valdeNex/ZOfficeFormActivity", bundle, activity);
    }

    /**
     * Resolve the activity class registered for a route
     *
     * @param uri     key string
     * @param context context used for the lookup
     */
    public static Class resolveActivityClass(Context context, String uri) {
        // Returns whatever class the router maps to the route without navigating; the context is
        // handed to getTargetClass for the lookup.
        return Router.getInstance().build(uri).getTargetClass(context);
    }

    /**
     * Navigate to the page registered for a route
     *
     * @param uri     key string
     * @param bundle  param
     * @param context in which page jumps to another
     * @param flags   Intent flags added to the start
     */
    public static void navigateToPathWithFlags(String uri, Bundle bundle, Context context, int requestCode, int... flags) {
        // The path-based helpers end here: navigateToPath calls navigateToPathWithRequest with
        // code 0, which calls this with a null flags array. Example: openProcessSelect ends as
        // navigate(context, 0, null) on ProcessSelectActivity.
        RouteRequest router = Router.getInstance().build(uri);
        router.with(bundle);
        router.navigate(context, requestCode, flags);
    }

    public static void navigateToPath(String uri, Bundle bundle, Context context) {
        // Request code 0 and no flags.
        navigateToPathWithRequest(uri, bundle, context, 0);
    }

    public static void navigateToPathWithRequest(String uri, Bundle bundle, Context context, int requestCode) {
        // null is passed as the whole flags array, so plain path navigation carries no flags.
        navigateToPathWithFlags(uri, bundle, context, requestCode, null);
    }
}
