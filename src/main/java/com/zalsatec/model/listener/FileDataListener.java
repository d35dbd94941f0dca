package com.zalsatec.model.listener;

import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;

/**
 * What FilesListDataHelper reports about a folder's rows.
 */
public interface FileDataListener {

    /**
     * A page of the folder's rows; offset is 0 for the first page, so a positive offset means the
     * rows follow those already shown.
     */
    void onLoaded(FileEntity folder, List<FileEntity> files, int offset);

    /** The list reached its end and the folder has more rows: the next page may be asked for. */
    void onLoadMore();

    void onError(FileEntity folder, int statusCode, String errorMsg);

    /** The rows of the last page with their comment counts filled in. */
    void onCommentsLoaded(List<FileEntity> files);
}
