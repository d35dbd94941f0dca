/*
 * Writes a set of files and directory trees into one zip archive. zipFiles opens the archive and
 * passes each non-null top-level item to zipEntry, which recurses through directories and copies
 * each regular file into its own entry, named by its path relative to that top-level item.
 */
package com.valdenex.logan;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipper {
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {

        // A null collection returns before the zip file is opened, so no archive is created.
        if(resFileList==null){
            return;
        }
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), 5 * 1024 * 1024));
        for (File resFile : resFileList) {
            if(resFile!=null){

                zipEntry(resFile, zipout, "");
            }
        }
        zipout.close();
    }


    private static void zipEntry(File resFile, ZipOutputStream zipout, String rootpath) throws FileNotFoundException, IOException {
        if(resFile==null){
            return;
        }
        // The separator is added only when the parent path is non-blank, so a top-level file keeps
        // its bare name and child "b" under directory "docs" becomes "docs", the separator, then
        // "b".
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator)
                + resFile.getName();
        rootpath = new String(rootpath.getBytes(), StandardCharsets.UTF_8);
        // Directories get no entry of their own, so an empty directory leaves nothing in the
        // archive.
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            if (fileList != null) {
                for (File file : fileList) {
                    zipEntry(file, zipout, rootpath);
                }
            }
        } else {
            byte buffer[] = new byte[5 * 1024 * 1024];
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(
                    resFile), 5 * 1024 * 1024);
            zipout.putNextEntry(new ZipEntry(rootpath));
            int realLength;
            while ((realLength = input.read(buffer)) != -1) {
                zipout.write(buffer, 0, realLength);
            }
            input.close();
            zipout.flush();
            zipout.closeEntry();
        }
    }

}
