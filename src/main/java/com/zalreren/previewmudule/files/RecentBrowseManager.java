/*
 * Records files the user has browsed by passing them to RecentBrowseHelper. Image sets go to its
 * image list, single images are wrapped in a set and take the same path, and other files go to its
 * file list. Each method returns early when PatchProxy reports support.
 */
package com.zalreren.previewmudule.files;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;

public class RecentBrowseManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public void addRecentBroeseImage(HashSet<FileEntity> hashSet) {
        if (PatchProxy.proxy(new Object[]{hashSet}, this, changeQuickRedirect, false, 10252, new Class[]{HashSet.class}, Void.TYPE).isSupported) {
            return;
        }
        RecentBrowseHelper.addRecentBrowsedImageFiles(hashSet);
    }

    public void addRecentBroeseImageItem(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10254, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A one-element set lets a single image reuse addRecentBroeseImage, including that
        // method's own PatchProxy check.
        HashSet<FileEntity> imageFiles = new HashSet<>();
        imageFiles.add(fileEntity);
        addRecentBroeseImage(imageFiles);
    }

    public void addRecentBrowseFile(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10253, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        RecentBrowseHelper.addRecentBrowsedFile(fileEntity);
    }
}
