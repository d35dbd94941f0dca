/*
 * Static folder helpers over java.io.File and java.nio.file; checked I/O failures come back as
 * this library's IOException with the same message.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.IOException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Folder operations.
 */
public final class DirectoryUtil
{
    private DirectoryUtil()
    {
    }

    public static boolean directoryExists(String path)
    {
        // A null or empty path is reported as no folder instead of failing.
        return path != null && path.length() > 0 && new File(path).isDirectory();
    }

    /**
     * Creates the folder and any missing parents.
     */
    public static void createDirectory(String path)
    {
        try
        {
            // Parents are made as needed, and an existing folder is not an error.
            Files.createDirectories(Paths.get(path));
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Deletes an empty folder.
     */
    public static void deleteDirectory(String path)
    {
        deleteDirectory(path, false);
    }

    /**
     * Deletes the folder; recursive deletes what it holds first.
     */
    public static void deleteDirectory(String path, boolean recursive)
    {
        Path root = Paths.get(path);
        try
        {
            if (recursive)
            {
                try (Stream<Path> walk = Files.walk(root))
                {
                    // Sorting in reverse puts every entry before its parent, since a path orders
                    // after any prefix of it: a/b/c.txt, then a/b, then a. Each folder is
                    // therefore already empty when it is deleted.
                    for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator)
                        Files.delete(p);
                }
            }
            else
            {
                // A folder that still holds anything fails here, and the failure is rethrown.
                Files.delete(root);
            }
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static String[] getFiles(String path)
    {
        return getFiles(path, "*");
    }

    /**
     * The full paths of the files in the folder whose names match the pattern ('*' any run of
     * characters, '?' one character).
     */
    public static String[] getFiles(String path, String searchPattern)
    {
        // listFiles gives null when the path is not a readable folder.
        File[] files = new File(path).listFiles();
        if (files == null)
            throw new IOException("Could not find a part of the path '" + path + "'.");
        // The pattern becomes a regular expression with every other character quoted. For example,
        // *.png turns into .* followed by the quoted dot, p, n and g, which, being
        // case-insensitive, matches a.PNG.
        StringBuilder rx = new StringBuilder();
        for (char c : searchPattern.toCharArray())
        {
            if (c == '*')
                rx.append(".*");
            else if (c == '?')
                rx.append('.');
            else
                rx.append(Pattern.quote(String.valueOf(c)));
        }
        Pattern p = Pattern.compile(rx.toString(), Pattern.CASE_INSENSITIVE);
        java.util.ArrayList<String> result = new java.util.ArrayList<String>();
        for (File f : files)
        {
            if (f.isFile() && p.matcher(f.getName()).matches())
                result.add(f.getPath());
        }
        // Results are sorted by path, so the order does not depend on the file system.
        java.util.Collections.sort(result);
        return result.toArray(new String[0]);
    }
}
