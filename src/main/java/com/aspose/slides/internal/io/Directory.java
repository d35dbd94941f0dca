package com.aspose.slides.internal.io;

/**
 * Folder queries by path.
 */
public final class Directory
{
    private Directory()
    {
    }

    public static boolean exists(String path)
    {
        return DirectoryUtil.directoryExists(path);
    }

    /**
     * The folder this process runs in.
     */
    public static String getCurrentDirectory()
    {
        return System.getProperty("user.dir");
    }
}
