package com.zalsatec.baselibrary.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers: emptiness, names and extensions of server paths, URL encoding, random link
 * passwords and the clipboard.
 */
public class StringUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    /** A mobile number as the login panels check it: "<region>-<number>", such as "+86-13800000001". */
    private static final Pattern PHONE = Pattern.compile("^\\+\\d{1,4}-\\d{5,15}$");
    private static final Pattern SPECIAL = Pattern.compile("[^\\p{L}\\p{N}\\s_\\-]");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The last segment of a "/"-separated path.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * The local file name for a server path: its last segment.
     */
    public static String truncateFileName(String path) {
        return getFileName(path);
    }

    /**
     * The extension after the last dot, lower case, without the dot; "" when there is none.
     */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Percent-encodes text as UTF-8 for a query value; spaces become %20, not +.
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Encodes each segment of a path and keeps the "/" between them.
     */
    public static String encodePath(String path) {
        if (path == null) {
            return "";
        }
        String[] segments = path.split("/", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                builder.append('/');
            }
            builder.append(urlEncode(segments[i]));
        }
        return builder.toString();
    }

    /**
     * Date and time of a millisecond timestamp, as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /**
     * True when the text holds anything but letters, digits, spaces, "_" and "-".
     */
    public static boolean containsSpecialChar(String text) {
        return text != null && SPECIAL.matcher(text).find();
    }

    private static String random(String alphabet, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    /**
     * Whether the text holds a Chinese (CJK unified ideograph) character.
     */
    public static boolean containsChinese(String text) {
        return text != null && text.matches("(?s).*[\\u4e00-\\u9fa5].*");
    }

    /**
     * A four-letter link password.
     */
    public static String randomLetters() {
        return random(LETTERS, 4);
    }

    /**
     * A six-character link password of letters and digits, holding at least one of each.
     */
    public static String randomLetterAndNum() {
        String password;
        do {
            password = random(LETTERS + DIGITS, 6);
        } while (!password.matches(".*\\d.*") || !password.matches(".*[a-zA-Z].*"));
        return password;
    }

    public static String getStringById(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
