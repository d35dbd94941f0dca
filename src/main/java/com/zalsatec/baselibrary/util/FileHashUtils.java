package com.zalsatec.baselibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex: of text (request signatures) and of files (compared with the
 * hash the server keeps for a file).
 */
public class FileHashUtils {

    private FileHashUtils() {
    }

    private static MessageDigest md5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }

    /**
     * MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        return hex(md5Digest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * MD5 of the file's content; "" when it cannot be read.
     */
    public static String computeFileHash(File file) {
        MessageDigest digest = md5Digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        return hex(digest.digest());
    }

    public static String getFileHash(File file) {
        return computeFileHash(file);
    }
}
