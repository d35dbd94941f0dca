package com.aspose.slides.internal.io;

/**
 * Folder queries under the name these callers use.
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

    public static void createDirectory(String path)
    {
        DirectoryUtil.createDirectory(path);
    }

    /**
     * The folder this process runs in.
     */
    public static String getCurrentDirectory()
    {
        return System.getProperty("user.dir");
    }
}
