/*
 * Represents a file on disk by the path it was given and an absolute path derived from it.
 * Existence, size, name and deletion all work on the absolute path, while the error message and
 * toString show the given one.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.ms.System.StringUtil;

import java.io.File;

public final class PhysicalFile extends FileSystemEntry {

    public PhysicalFile(String fileName) {
        if (fileName == null) {
            throw new ArgumentNullException("fileName");
        }

        validatePath(fileName);
        this.originalPath = fileName;
        this.fullPath = PathNormalizer.getFullPath(fileName);
    }

    public boolean exists2() {
        return new File(this.fullPath).exists();
    }

    public long getSize() {
        // java.io.File.length returns 0 for a missing file, so the file's presence is checked
        // first and a missing file is reported with the given path.
        if (this.exists2() == false) {
            throw new FileNotFoundException(StringUtil.concat("Could not find file \"", this.originalPath, "\"."), this.originalPath);
        }

        return new File(this.fullPath).length();
    }

    public String getName() {
        return PathNormalizer.getFileName(this.fullPath);
    }

    public void delete() {
        PathUtil.deleteFile(this.fullPath);
    }

    public String toString() {
        return this.originalPath;
    }
}
