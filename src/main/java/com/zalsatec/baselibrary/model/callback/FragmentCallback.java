/*
 * Lets a file-list fragment ask its host to refresh, push a new fragment by path or FileEntity,
 * start uploads, create folders or take another callback.
 */
package com.zalsatec.baselibrary.model.callback;

import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;
import java.util.Map;

public interface FragmentCallback {
    void refreshFileList();
    void addFragmentToStack(String path);
    void addFragmentToStack(FileEntity fileEntity);
    void transferUploadTask(Map<String, Object> map, boolean z);
    void noticeFragmentCreateFolder();
    void transferCurrentDirAllFile(List<Map<String, Object>> list);
    void transferFragment(FragmentCallback fragmentCallback);
}
