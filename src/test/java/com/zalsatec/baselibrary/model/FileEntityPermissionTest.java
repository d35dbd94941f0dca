package com.zalsatec.baselibrary.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A file's access mode is the server's privilege mask (the bits PrivilegeDetailFolderActivity
 * writes): 1 preview, 4 download, 8 and 0x10 the link bits, 0x20 new, 0x400 list.
 */
public class FileEntityPermissionTest {

    private static FileEntity withMode(int accessMode, boolean dir) {
        FileEntity entity = new FileEntity();
        entity.accessMode = accessMode;
        entity.isDir = dir;
        return entity;
    }

    @Test
    public void previewAndDownloadMaskAllowsOnlyThose() {
        FileEntity file = withMode(0x405, false);

        assertTrue(file.canPreview());
        assertTrue(file.canDownload());
        assertFalse(file.canUpload());
        assertFalse(file.canLink());
        assertFalse(file.canDelete());
    }

    @Test
    public void uploadLinkNeedsAFolder() {
        assertTrue(withMode(0x10, true).canUpLink());
        assertFalse(withMode(0x10, false).canUpLink());
        assertTrue(withMode(0x8, false).canLink());
        assertTrue(withMode(0x20, true).canCreateDir());
    }
}
