package com.zalsatec.controller.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basecontroller.helper.SpaceSettingsLoader;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.presenter.BasePresenter;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;


import java.util.ArrayList;
import java.util.List;

/**
 * The file list's actions: download, delete (both through the approval checks the server asks
 * for), favourites, opening a file, continuing an approved upload, and the online-edit switch.
 */
public class FilesPresenter<V extends FileBrowserView> extends BasePresenter<V> {

    private final Context context;

    public FilesPresenter(Context context) {
        this.context = context;
    }

    /**
     * Queues the items for download, through the approval checks the home lists make: the
     * server's download rule, then whether the first item needs an approval (delivery/status);
     * if so, the view offers the approval menu (type 1, download) with the approvers.
     */
    public void downloadBoxFiles(final List<FileEntity> items) {
        final V view = getView();
        if (view == null || items.isEmpty()) {
            return;
        }
        final FileOperationHelperBase helper = view.getFileOperationHelper();
        helper.isApproval(items, PermissionFlags.DOWNLOAD, () -> helper.downloadFileApprove(items.get(0), items,
                (files, approvers) -> view.updateViewNeedApprovePrivate(approvers, files, 1)));
    }

    /** Deletes the items of the folder shown. */
    public void deleteFileItems(final List<FileEntity> items, FileEntity folder) {
        final V view = getView();
        if (view == null || items.isEmpty()) {
            return;
        }
        view.getFileOperationHelper().deleteFiles(items);
    }

    public void collectFile(FileEntity item) {
        V view = getView();
        if (view != null) {
            view.collectFileMenu(item);
        }
    }

    public void unCollectFile(FileEntity item) {
        V view = getView();
        if (view != null) {
            view.unCollectFileMenu(item);
        }
    }

    /** Opens the upload screen for an upload whose approval outsideId was granted. */
    public void approveContinue(long outsideId, Activity activity, int uploadType) {
        V view = getView();
        Bundle bundle = new Bundle();
        bundle.putInt("box_intent_approve_id", (int) outsideId);
        bundle.putInt("box_intent_approve_upload_type", uploadType);
        if (view != null && !view.getOpenFolders().isEmpty()) {
            bundle.putSerializable("box_intent_approve_upload_targetfloder", view.getOpenFolders().peek());
        }
        bundle.putBoolean("box_intent_approve_call_upload_page", true);
        Navigator.startApproveUpload(activity, bundle);
    }

    /**
     * Opens a file of the list: an image in the image viewer with the list's other images, any
     * other file in the preview.
     */
    public void openFile(FileEntity file, List<FileEntity> files, Activity activity, boolean onlyPreview) {
        if (!file.canPreview() && !file.canDownload()) {
            Toast.makeText(activity, R.string.no_permission_preivew, Toast.LENGTH_SHORT).show();
            return;
        }
        if (FileTypeUtils.isImageExtension(file.path)) {
            ArrayList<FileEntity> images = new ArrayList<>();
            for (FileEntity f : files) {
                if (!f.isDir && FileTypeUtils.isImageExtension(f.path)) {
                    images.add(f);
                }
            }
            PreviewSessionHolder.openPreviewWithList(activity, file, images);
            return;
        }
        Bundle bundle = new Bundle();
        V view = getView();
        if (view != null && !view.getOpenFolders().isEmpty()) {
            bundle.putSerializable("box_intent_preview_parentFile", view.getOpenFolders().peek());
        }
        bundle.putSerializable("box_intent_preview_file", file);
        bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
        bundle.putBoolean("box_intent_preview_isOnlyPreview", onlyPreview);
        ActivityRouter.openFileOrPreview(activity, bundle);
    }

    /** Reads the account's switches again (online editing among them) and redraws the list. */
    public void getDocsEditState() {
        new SpaceSettingsLoader().loadAccountSettings(new SpaceSettingsLoader.Callback() {
            @Override
            public void onFinished() {
                V view = getView();
                if (view != null) {
                    view.notifyDataChanged();
                }
            }
        });
    }

    /** Copies the comment counts and secret levels of files onto the rows with the same neid; returns the rows. */
    public List<FileEntity> commentNumRetreived(ArrayList<FileEntity> files, List<FileEntity> rows) {
        for (FileEntity row : rows) {
            for (FileEntity file : files) {
                if (file.neid == row.neid) {
                    row.commentNum = file.commentNum;
                    row.classificationTag = file.classificationTag;
                    break;
                }
            }
        }
        return rows;
    }
}
