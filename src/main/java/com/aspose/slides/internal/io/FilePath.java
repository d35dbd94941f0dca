/*
 * Turns a path string into a checked absolute path plus its last segment and its parent part. The
 * constructor validates the input, resolves the full path and keeps the original text, optionally
 * normalized, for toString. parse then splits the full path, and exists and delete act on that
 * full path.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.StringUtil;

import java.io.File;

public final class FilePath extends FileSystemEntry {

    private String root;
    private String name;

    public FilePath(String name) {
        this(name, false);
    }

    FilePath(String name, boolean compress) {
        checkPath(name);
        fullPath = PathNormalizer.getFullPath(name);
        // toString returns this text, not the resolved full path.
        originalPath = compress ? PathNormalizer.normalizePath(name) : name;
        parse();
    }

    private void parse() {
        int start = 0;
        int stop = fullPath.length() - 1;

        // A trailing separator is ignored once the path is longer than two characters, so "/a/b/"
        // is split like "/a/b".
        if (stop > 1 && fullPath.charAt(stop) == PathNormalizer.directorySeparatorChar) {
            --stop;
        }

        int index = StringUtil.lastIndexOf(fullPath,
                                           PathNormalizer.directorySeparatorChar,
                                           stop);

        // A path with no separator, or one that is only a separator, keeps the whole path as name
        // and has no root.
        if (index == -1 ||
            index == 0 && stop == 0) {
            name = fullPath;
            root = null;
        } else {
            // The name is the stop - index characters after the separator. For "/a/b/" with '/' as
            // separator, stop is 3 and index is 2, so name is "b" and root is "/a".
            name = StringUtil.substring(fullPath, index + 1,
                                         stop - index);
            // Outside Windows, a path directly under the top-level separator gets the separator
            // itself as root, so "/a" has root "/" and name "a".
            root = index == 0 && !Environment.isWindows ?
                           StringUtil.valueOf(Character.valueOf(PathNormalizer.directorySeparatorChar)) :
                           StringUtil.substring(fullPath, start, index);
            // a bare drive such as "C:" gets a trailing separator
            if (Environment.isWindows &&
                root.length() == 2 &&
                root.charAt(1) == ':' &&
                Character.isLetter(root.charAt(0))
            ) {
                root = StringUtil.concat(root, PathNormalizer.directorySeparatorChar);
            }
        }
    }

    public boolean exists() {
        return new File(fullPath).exists();
    }

    public void delete() {
        FileHelper.delete(fullPath);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return originalPath;
    }
}
