package com.zalsatec.controller.presenter;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import org.json.JSONArray;

import java.util.List;
import java.util.Stack;

/**
 * The file list screen as FilesPresenter sees it.
 */
public interface FileBrowserView {

    /** The folders opened, the one shown on top. */
    Stack<FileEntity> getOpenFolders();

    PreferenceStore getPreferenceStore();

    FileOperationHelperBase getFileOperationHelper();

    void notifyDataChanged();

    void setGridViewCancel();

    void showApproveDialog(long outsideLinkId);

    /** Shows the approval form for the files; type 1 is a download, 2 a delete. */
    void updateViewNeedApprovePrivate(JSONArray templateAttributes, List approvalFileList, int type);

    void updateViewNeedApprovePublic();

    void collectFileMenu(FileEntity fileInfo);

    void unCollectFileMenu(FileEntity fileInfo);
}
