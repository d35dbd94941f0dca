package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.io.File;

/**
 * Path operations on the platform's paths: '/' and, on Windows, '\' separate directories.
 */
public final class PathNormalizer
{
    public static final char directorySeparatorChar = File.separatorChar;
    public static final String separator = File.separator;

    private PathNormalizer()
    {
    }

    private static boolean isSeparator(char c)
    {
        return c == '/' || c == '\\';
    }

    private static boolean isRooted(String path)
    {
        return path.length() > 0 && (isSeparator(path.charAt(0))
            || (path.length() >= 2 && path.charAt(1) == ':' && Character.isLetter(path.charAt(0))));
    }

    /**
     * path2 appended to path1 with a separator between; a rooted path2 stands alone, and an
     * empty part gives the other.
     */
    public static String combine(String path1, String path2)
    {
        if (path1 == null || path2 == null)
            throw new ArgumentNullException(path1 == null ? "path1" : "path2");
        if (path2.length() == 0)
            return path1;
        if (path1.length() == 0 || isRooted(path2))
            return path2;
        char last = path1.charAt(path1.length() - 1);
        if (isSeparator(last) || last == ':')
            return path1 + path2;
        return path1 + directorySeparatorChar + path2;
    }

    private static int lastSeparator(String path)
    {
        for (int i = path.length() - 1; i >= 0; i--)
        {
            if (isSeparator(path.charAt(i)) || path.charAt(i) == ':')
                return i;
        }
        return -1;
    }

    /**
     * The name after the last separator.
     */
    public static String getFileName(String path)
    {
        if (path == null)
            return null;
        return path.substring(lastSeparator(path) + 1);
    }

    public static String getFileNameWithoutExtension(String path)
    {
        String name = getFileName(path);
        if (name == null)
            return null;
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The extension with its dot ("" when the name has none).
     */
    public static String getExtension(String path)
    {
        if (path == null)
            return null;
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /**
     * The directory part without its trailing separator: null for a root itself, "" for a bare
     * name.
     */
    public static String getDirectory(String path)
    {
        if (path == null)
            return null;
        int i = lastSeparator(path);
        if (i < 0)
            return "";
        if (i == 0 || (i == 2 && path.charAt(1) == ':'))
            return path.length() == i + 1 ? null : path.substring(0, i + 1);
        return path.substring(0, i);
    }

    /**
     * The absolute, normalized form of path ("." and ".." resolved).
     */
    public static String getFullPath(String path)
    {
        validatePath(path);
        return new File(path).toPath().toAbsolutePath().normalize().toString();
    }

    public static String normalize(String path) { return getFullPath(path); }
    public static String normalizePath(String path) { return getFullPath(path); }

    /**
     * A directory name with a trailing separator, so names can be appended to it.
     */
    public static String normalizePartialDirectoryName(String path)
    {
        if (path == null || path.length() == 0 || isSeparator(path.charAt(path.length() - 1)))
            return path;
        return path + directorySeparatorChar;
    }

    /**
     * Rejects a null, empty or blank path, or one with characters no path may hold.
     */
    public static void validatePath(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        if (path.trim().length() == 0)
            throw new ArgumentException("The path is not of a legal form.");
        for (int i = 0; i < path.length(); i++)
        {
            char c = path.charAt(i);
            if (c < 32 || c == '"' || c == '<' || c == '>' || c == '|')
                throw new ArgumentException("Illegal characters in path.");
        }
    }

    public static String getTempPath()
    {
        String tmp = System.getProperty("java.io.tmpdir");
        return normalizePartialDirectoryName(tmp);
    }

    public static String getDirectoryName(String path) { return getDirectory(path); }
}
