/*
 * Reports the results of move, copy, delete, folder-creation and offline-delete operations; a move
 * success carries the moved list, while a copy success carries nothing.
 */
package com.zalsatec.baselibrary.model.callback;

import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;

public interface FileOperationCallback {
    void onMoveFilesSucceeded(List<FileEntity> list);

    void onMoveFilesFinished();

    void onCopyFilesFinished();

    void onCopyFilesSucceeded();

    void onFileDeleted(List<FileEntity> list);

    void onCreateFolderSucceeded(FileEntity fileEntity);

    void onOfflineFileDeleted(FileEntity fileEntity);
}
