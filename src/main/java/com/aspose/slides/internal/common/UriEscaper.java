/*
 * Decides whether a path or URI string needs percent-escaping and escapes it, joins a root path
 * with a relative part, and tells drive paths, UNC paths and fragments apart. escape calls
 * needsEscape first, so escapeAll runs only when a forbidden character or a malformed percent sign
 * is found.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StringUtil;

public class UriEscaper {
    /**
     * Holds the same characters as the string in isReservedChar minus '%', which needsEscape
     * checks on its own.
     */
    private static final char[] illegalChars = {' ', '<', '>', '{', '}', '|', '^', '[', ']', '`', '\"'};
    private static final char[] separators = {'/', '\\'};

    private static boolean needsEscape(String str) {
        int i;
        // Null or empty text and Windows drive or UNC paths are never escaped.
        if (!StringHelper.isNotEmpty(str)) {
            return false;
        }
        if (isDrivePath(str) || isUncPath(str)) {
            return false;
        }
        if (StringUtil.indexOfAny(str, illegalChars) >= 0) {
            return true;
        }
        // a '%' that does not start a valid "%XX" sequence also needs escaping
        for (i = 0; i < str.length(); ++i) {
            // Only a '%' with two more characters after it is tested. "a%zz" escapes, "a%20" does
            // not, and "50%" does not because its '%' is too close to the end.
            if (str.charAt(i) == '%' && i + 2 < str.length() && !isEscapeSequence(StringUtil.substring(str, i, 3))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEscapeSequence(String str) {
        return str.length() == 3 && str.charAt(0) == '%' && StringHelper.isHexDigit(str.charAt(1)) && StringHelper.isHexDigit(str.charAt(2));
    }

    /**
     * Uses a backslash separator if rootPath contains one, otherwise a slash, and adds it only
     * when the root does not already end with it. For example, "C:\docs" plus "a.png" gives
     * "C:\docs\a.png", and "x/y/" plus "a" gives "x/y/a". An empty or null root returns
     * relativePath unchanged.
     */
    public static String combinePath(String rootPath, String relativePath) {
        if (!StringHelper.isNotEmpty(rootPath)) {
            return relativePath;
        }
        int needsSeparator;
        String separator = "\\";
        if (StringUtil.indexOf(rootPath, separator) == -1) {
            separator = "/";
        }
        if (StringUtil.endsWith(rootPath, separator)) {
            needsSeparator = 0;
        } else {
            needsSeparator = 1;
        }
        if (needsSeparator != 0) {
            return StringUtil.concat(rootPath, separator, relativePath);
        }
        return StringUtil.concat(rootPath, relativePath);
    }

    private static void appendEscaped(TextBuilder tb, char ch) {
        tb.appendChar('%');
        // Only the ASCII characters accepted by isReservedChar reach this method, so the byte cast
        // keeps their code unchanged.
        tb.appendText(StringHelper.toHex((byte) ch));
    }

    private static boolean isAsciiLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isAbsoluteOrUnc(String str) {
        return isDrivePath(str) || isUncPath(str);
    }

    public static boolean isUncPath(String str) {
        return StringUtil.startsWith(str, "\\\\");
    }

    private static boolean isReservedChar(char ch) {
        return StringUtil.indexOfChar(" <>{}|^[]`\"%", ch) >= 0;
    }

    public static boolean isDrivePath(String str) {
        // Needs a letter, a colon and a slash or backslash. "C:" alone is too short and "1:\x" has
        // no letter, so both give false.
        return str.length() > 2 && isAsciiLetter(str.charAt(0)) && str.charAt(1) == ':' && (str.charAt(2) == '\\' || str.charAt(2) == '/');
    }

    public static boolean isFragment(String str) {
        return StringUtil.startsWith(str, "#");
    }

    public static String escape(String str) {
        return needsEscape(str) ? escapeAll(str) : str;
    }

    /**
     * Escapes every reserved character including every '%'. Once escaping starts, existing %XX
     * sequences are escaped a second time.
     */
    public static String escapeAll(String str) {
        TextBuilder tb = new TextBuilder();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (isReservedChar(ch)) {
                appendEscaped(tb, ch);
            } else {
                tb.appendChar(ch);
            }
        }
        return tb.toString();
    }
}
