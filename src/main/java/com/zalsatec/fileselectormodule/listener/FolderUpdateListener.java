package com.zalsatec.fileselectormodule.listener;

import com.zalsatec.baselibrary.model.FileEntity;

/**
 * A folder picker told which folder is now the current target.
 */
public interface FolderUpdateListener {
    void updateFolder(FileEntity entity);
}
