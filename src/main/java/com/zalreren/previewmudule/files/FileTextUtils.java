/*
 * Reads and writes text files in a named charset and guesses a file's charset with
 * UniversalDetector. readFile opens the file and hands the stream to readStream, which joins its
 * lines. writeFile overwrites a file, using UTF-8 when no charset is named. detectEncoding returns
 * a charset name or null, and that name can be passed to readFile. Each method first consults
 * PatchProxy and returns early when it reports support.
 */
package com.zalreren.previewmudule.files;

import android.text.TextUtils;

import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.mozilla.universalchardet.UniversalDetector;

public class FileTextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rebuilds the text line by line with a "\n" after each line, so "a\r\nb" becomes "a\nb\n",
     * and an empty stream gives "".
     */
    public static String readStream(InputStream inputStream, String charsetName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream, charsetName}, null, changeQuickRedirect, true, 10255, new Class[]{InputStream.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                    sb.append("\n");
                } else {
                    return sb.toString();
                }
            }
        } catch (IOException e) {
            // A read failure part way through still returns the lines collected so far.
            e.printStackTrace();
            return sb.toString();
        }
    }

    /**
     * A missing file gives "", the same result as an empty file.
     */
    public static String readFile(File file, String charsetName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, charsetName}, null, changeQuickRedirect, true, 10256, new Class[]{File.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (!file.exists()) {
            return "";
        } else {
            // anything other than a UTF charset is read as GBK
            if (StringUtils.isEmpty(charsetName) || !charsetName.startsWith("UTF")) {
                charsetName = "gbk";
            }
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            }
            return readStream(fileInputStream, charsetName);
        }
    }

    /**
     * A null or empty charsetName means UTF-8. Any other name is passed to the writer unchanged.
     */
    public static void writeFile(File file, String content, String charsetName) {
        String charset;
        if (PatchProxy.proxy(new Object[]{file, content, charsetName}, null, changeQuickRedirect, true, 10257, new Class[]{File.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(charsetName)) {
            charset = "utf-8";
        } else {
            charset = charsetName;
        }
        // Passing false to FileOutputStream truncates the file, so old content is replaced rather
        // than extended. try-with-resources closes the writer on every path.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, false), charset)) {
            outputStreamWriter.append(content);
            outputStreamWriter.flush();
        } catch (Exception ignored) {
            // write failures are ignored
        }
    }

    /**
     * Returns null for a missing file, for a read error, or when the detector reports no charset.
     */
    public static String detectEncoding(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 10258, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (!file.exists()) {
            return null;
        } else {
            // The file is fed to the detector in 4096-byte chunks. Reading stops at end of file,
            // or early once the detector is done, so large files need not be read in full.
            byte[] buffer = new byte[4096];
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                UniversalDetector universalDetector = new UniversalDetector(null);
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0 || universalDetector.isDone()) {
                        break;
                    }
                    universalDetector.handleData(buffer, 0, read);
                }
                // dataEnd must come before getDetectedCharset so the detector can settle on a
                // result from the bytes it has seen.
                universalDetector.dataEnd();
                String charset = universalDetector.getDetectedCharset();
                universalDetector.reset();
                fileInputStream.close();
                return charset;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
