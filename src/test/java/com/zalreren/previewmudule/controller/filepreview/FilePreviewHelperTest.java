package com.zalreren.previewmudule.controller.filepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalreren.previewmudule.R;
import com.zalsatec.baselibrary.model.FileEntity;

import org.junit.Test;

/**
 * Access mode bits as the server sends them: 1 preview, 4 download.
 */
public class FilePreviewHelperTest {

    private static FileEntity file(String path, int accessMode) {
        FileEntity entity = new FileEntity();
        entity.path = path;
        entity.accessMode = accessMode;
        return entity;
    }

    @Test
    public void previewOnlyFilesOpenOnlyInTheAppsOwnViewers() {
        assertTrue(FilePreviewHelper.isPreviewSupported(file("/docs/readme.txt", 0x1)));
        assertTrue(FilePreviewHelper.isPreviewSupported(file("/docs/manual.pdf", 0x1)));
        // an image needs the download right: the photo viewer fetches the original
        assertFalse(FilePreviewHelper.isPreviewSupported(file("/docs/photo.jpg", 0x1)));
        assertTrue(FilePreviewHelper.isPreviewSupported(file("/docs/photo.jpg", 0x5)));
        // office files go to the server's online viewer: only the preview right counts
        assertFalse(FilePreviewHelper.isPreviewSupported(file("/docs/report.docx", 0x4)));
        assertTrue(FilePreviewHelper.isPreviewSupported(file("/docs/report.docx", 0x1)));
    }

    @Test
    public void messageNamesTheMissingRight() {
        assertEquals(R.string.no_permission_preivew, FilePreviewHelper.getPreviewMessageId(file("/a.txt", 0x4)));
        assertEquals(R.string.no_owa_preivew, FilePreviewHelper.getPreviewMessageId(file("/a.txt", 0x1)));
        assertEquals(R.string.no_preivew_only_preview, FilePreviewHelper.getPreviewMessageId(file("/a.txt", 0x5)));
    }
}
