package com.zalsatec.baselibrary.model.listener;

import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;
import java.util.Map;

/**
 * What a folder-picking fragment and its host activity tell each other: entering a folder
 * (by path or by entry), the files of the current folder, a file chosen for upload, the
 * current fragment, and refresh / create-folder requests.
 */
public interface IBtnCallListener {

    void transferCurrentDirAllFile(List<Map<String, Object>> list);

    void transferUploadTask(Map<String, Object> map, boolean selected);

    void transferFragment(IBtnCallListener listener);

    void refreshFileList();

    void addFragmentToStack(String path);

    void noticeFragmentCreateFolder();

    void addFragmentToStack(FileEntity fileEntity);
}
