/*
 * Wraps whole-file java.nio.file calls so that callers get this library's exceptions instead. A
 * missing file becomes FileNotFoundException naming the path, and any other java.io.IOException is
 * rethrown as IOException with its message and cause. A null path is rejected by the private path
 * helper before the file system is touched. fileExists is the exception: bad input gives false
 * rather than an error.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Whole-file operations.
 */
public final class PathUtil
{
    private PathUtil()
    {
    }

    /**
     * Every throwing operation goes through here, so a null path fails with ArgumentNullException
     * "path" rather than a NullPointerException from Paths.get.
     */
    private static Path path(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        return Paths.get(path);
    }

    /**
     * True when path names an existing file (not a directory); false for null or bad paths.
     */
    public static boolean fileExists(String path)
    {
        if (path == null || path.length() == 0)
            return false;
        // Paths.get throws the unchecked InvalidPathException for text the platform cannot parse
        // as a path; catching it keeps this a plain yes-or-no query.
        try
        {
            return Files.isRegularFile(Paths.get(path));
        }
        catch (java.nio.file.InvalidPathException e)
        {
            return false;
        }
    }

    public static boolean exists(String path) { return fileExists(path); }
    public static boolean isFileExists(String path) { return fileExists(path); }

    public static byte[] readAllBytes(String path)
    {
        try
        {
            // NoSuchFileException is itself a java.io.IOException, so its catch must come before
            // the general one or it would never be reached.
            return Files.readAllBytes(path(path));
        }
        catch (NoSuchFileException e)
        {
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static byte[] readFileBytes(String path) { return readAllBytes(path); }

    /**
     * Opens an existing file for reading.
     */
    public static FileStream openFileStream(String path)
    {
        return new FileStream(path, 3, 1, 1);
    }

    /**
     * Writes bytes to the file, replacing what it held.
     */
    public static void writeAllBytes(String path, byte[] bytes)
    {
        // bytes is checked before the path, so when both are null the error names bytes.
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        try
        {
            Files.write(path(path), bytes);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Deletes the file; a missing file is not an error.
     */
    public static void deleteFile(String path)
    {
        try
        {
            // A directory that still holds entries makes deleteIfExists fail, and that failure
            // surfaces as IOException.
            Files.deleteIfExists(path(path));
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static void delete(String path) { deleteFile(path); }

    /**
     * Moves a file, replacing the destination when overwrite is set.
     */
    public static void moveFile(String source, String destination, boolean overwrite)
    {
        try
        {
            // Without REPLACE_EXISTING an existing destination raises FileAlreadyExistsException,
            // which falls to the general catch and becomes IOException.
            if (overwrite)
                Files.move(path(source), path(destination), StandardCopyOption.REPLACE_EXISTING);
            else
                Files.move(path(source), path(destination));
        }
        catch (NoSuchFileException e)
        {
            throw new FileNotFoundException("Could not find file '" + source + "'.");
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }
}
