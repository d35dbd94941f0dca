/*
 * Checks the path when made, then keeps it both as given and in absolute form, both fixed; of is
 * the only way to create one, and getName takes the last element of the absolute path.
 */
package com.aspose.slides.internal.io;

import java.io.File;

/**
 * A folder named by a path; getFullName is its absolute form.
 */
public final class DirectoryInfo extends FileSystemEntry
{
    private DirectoryInfo(String path)
    {
        checkPath(path);
        originalPath = path;
        fullPath = PathNormalizer.getFullPath(path);
    }

    public static DirectoryInfo of(String path)
    {
        return new DirectoryInfo(path);
    }

    public static boolean exists(String path)
    {
        return DirectoryUtil.directoryExists(path);
    }

    public String getFullName()
    {
        return fullPath;
    }

    @Override
    public String getName()
    {
        return new File(fullPath).getName();
    }
}
