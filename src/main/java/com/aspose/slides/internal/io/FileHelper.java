package com.aspose.slides.internal.io;

/**
 * Whole-file operations under the name these callers use; PathUtil holds them.
 */
public final class FileHelper
{
    private FileHelper()
    {
    }

    public static void delete(String path)
    {
        PathUtil.deleteFile(path);
    }

    public static byte[] readAllBytes(String path)
    {
        return PathUtil.readAllBytes(path);
    }
}
