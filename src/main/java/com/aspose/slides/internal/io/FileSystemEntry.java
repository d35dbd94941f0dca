package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A file or folder named by a path: the path as given (originalPath) and its absolute form
 * (fullPath).
 */
public abstract class FileSystemEntry
{
    protected String fullPath;
    protected String originalPath;

    protected FileSystemEntry()
    {
    }

    public abstract String getName();

    /**
     * Rejects a null path, then one that is empty or holds characters no path may hold.
     */
    protected static void checkPath(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        PathNormalizer.validatePath(path);
    }

    protected static void validatePath(String path)
    {
        checkPath(path);
    }
}
