/*
 * Computes one instance's working temp directory as the root path joined with the prefix and a
 * fresh GUID, so each instance gets its own directory name. The root is the system temp path or a
 * caller-given directory that must already exist. TempFileService keeps its pid file and temp
 * files in this directory and uses the prefix to find stale directories.
 */
package com.aspose.slides.internal.blob;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.DirectoryUtil;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.System.StringExtensions;

public class DefaultTempFileInfo implements TempFileInfo {
    private final String tempNameSeed;
    private final String rootPath;
    private final String fullPath;

    public DefaultTempFileInfo() {
        tempNameSeed = GeometryContainer.newGuid().toString("N");
        rootPath = PathNormalizer.getTempPath();
        // rootPath must already be assigned here, because fullPath is built through getRootPath.
        fullPath = PathNormalizer.combine(getRootPath(), formatPrefix(tempNameSeed));
    }

    public DefaultTempFileInfo(String rootPath) {
        tempNameSeed = GeometryContainer.newGuid().toString("N");

        if (rootPath == null) {
            throw new ArgumentNullException("rootPath");
        }

        if (!DirectoryUtil.directoryExists(rootPath)) {
            throw new ArgumentException(StringExtensions.format("Directory \"{0}\" does not exist", rootPath), "rootPath");
        }

        this.rootPath = rootPath;
        this.fullPath = PathNormalizer.combine(getRootPath(), formatPrefix(tempNameSeed));
    }

    /**
     * Puts the seed after the prefix: seed 0a1b… gives slides_0a1b…; the "N" GUID format has no
     * hyphens.
     */
    private String formatPrefix(String tempNameSeed) {
        return StringExtensions.format(StringExtensions.concat(getPrefix(), "{0}"), tempNameSeed);
    }

    @Override
    public final String getFullPath() {
        return fullPath;
    }

    @Override
    public final String getPrefix() {
        return "slides_";
    }

    @Override
    public final String getRootPath() {
        return rootPath;
    }
}
