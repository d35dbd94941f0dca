package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.ms.System.Predicate;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Shared helpers of the document code: exceptions that a load or save survives are handed to
 * handle (and its other names), which records them as warnings; value comparisons that treat
 * null and NaN alike on both sides; conversions of lists to arrays; link paths to relationship
 * targets; and a few checked numeric conversions.
 */
public final class ExceptionHandler {
    private static final Charset ANSI = Charset.forName("windows-1252");

    private ExceptionHandler() {
    }

    // ---- exceptions that do not stop the work

    /**
     * Records the exception as a warning; the work goes on.
     */
    public static void handle(Throwable exception) {
        Debug.logWarning(exception.getClass().getName() + ": " + exception.getMessage());
    }

    public static void handleException(Throwable exception) {
        handle(exception);
    }

    public static void report(Throwable exception) {
        handle(exception);
    }

    public static void suppress(Throwable exception) {
        handle(exception);
    }

    /**
     * Throws the exception again.
     */
    public static void rethrow(RuntimeException exception) {
        throw exception;
    }

    /**
     * Throws InvalidOperationException with the message when the condition does not hold.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new com.aspose.slides.exceptions.InvalidOperationException(message);
        }
    }

    // ---- equality

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsObject(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean objectEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean valueEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsPrimitive(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean stringsEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean shortsEqual(short a, short b) {
        return a == b;
    }

    /**
     * Equal values, or both NaN.
     */
    public static boolean equalsDouble(double a, double b) {
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    public static boolean doubleEquals(double a, double b) {
        return equalsDouble(a, b);
    }

    public static boolean doublesEqual(double a, double b) {
        return equalsDouble(a, b);
    }

    public static boolean singleEquals(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    public static boolean floatEquals(float a, float b) {
        return singleEquals(a, b);
    }

    public static boolean floatsEqual(float a, float b) {
        return singleEquals(a, b);
    }

    public static boolean isEqualFloat(float a, float b) {
        return singleEquals(a, b);
    }

    /**
     * Same length and equal items in the same order; two nulls are equal.
     */
    public static <T> boolean sequenceEquals(T[] a, T[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean arrayEquals(float[] a, float[] b) {
        return java.util.Arrays.equals(a, b);
    }

    // ---- collections

    public static long[] toLongArray(IGenericList<Long> values) {
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get_Item(i);
        }
        return result;
    }

    public static byte[] toByteArray(IGenericList<Byte> values) {
        byte[] result = new byte[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get_Item(i);
        }
        return result;
    }

    public static int[] toIntArray(IGenericList<Integer> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get_Item(i);
        }
        return result;
    }

    public static float[] toFloatArray(IGenericList<Float> values) {
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get_Item(i);
        }
        return result;
    }

    public static Byte[] toObjectArray(byte[] values) {
        Byte[] result = new Byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    public static IGenericEnumerable<Character> toEnumerable(char[] chars) {
        List<Character> result = new List<Character>();
        for (char c : chars) {
            result.addItem(c);
        }
        return result;
    }

    /**
     * True when the predicate holds for some item; false for no items.
     */
    public static boolean any(IGenericEnumerable items, Predicate predicate) {
        IGenericEnumerator enumerator = items.iterator();
        while (enumerator.hasNext()) {
            if (predicate.invoke(enumerator.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the first item the predicate holds for, or -1.
     */
    public static int findIndex(IGenericList items, Predicate predicate) {
        for (int i = 0; i < items.size(); i++) {
            if (predicate.invoke(items.get_Item(i))) {
                return i;
            }
        }
        return -1;
    }

    public static void fill(long[] array, long value) {
        java.util.Arrays.fill(array, value);
    }

    public static void fill(byte[] array, byte value) {
        java.util.Arrays.fill(array, value);
    }

    /**
     * Exchanges the two values.
     */
    public static void normalizePair(Double[] first, Double[] second) {
        Double value = first[0];
        first[0] = second[0];
        second[0] = value;
    }

    // ---- numbers

    /**
     * Checked conversion to an unsigned 16-bit value; throws ArithmeticException outside 0 to
     * 65535.
     */
    public static int toUInt16(long value) {
        if (value < 0 || value > 0xFFFF) {
            throw new ArithmeticException("Value was either too large or too small for a UInt16.");
        }
        return (int) value;
    }

    public static short toUShort(long value) {
        return (short) toUInt16(value);
    }

    /**
     * Checked conversion of an unsigned index to int.
     */
    public static int checkedIndex(long value) {
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArithmeticException("Value was either too large or too small for an Int32.");
        }
        return (int) value;
    }

    /**
     * Chart marker size as stored: an unsigned byte.
     */
    public static short convertSize(int size) {
        if (size < 0 || size > 0xFF) {
            throw new ArithmeticException("Value was either too large or too small for a Byte.");
        }
        return (short) size;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long bitCount(long value) {
        return Long.bitCount(value);
    }

    // ---- strings

    /**
     * Reads a zero-terminated ANSI (Windows-1252) string.
     */
    public static String readAnsiString(BinaryReader reader) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte b;
        while ((b = reader.readByte()) != 0) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), ANSI);
    }

    public static String readString(BinaryReader reader) {
        return readAnsiString(reader);
    }

    /**
     * Drops the characters XML cannot hold.
     */
    public static String sanitize(String text) {
        return text == null ? null : XmlUtil.stripInvalidXmlChars(text);
    }

    /**
     * Text decoded from a binary record ends at its first zero character.
     */
    public static String normalizeText(String text) {
        if (text == null) {
            return null;
        }
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }

    /**
     * A family name with spaces or quotes is written quoted, as CSS wants it.
     */
    public static String normalizeFontFamily(String family) {
        if (family == null || family.indexOf(' ') < 0 && family.indexOf('\'') < 0 && family.indexOf(',') < 0) {
            return family;
        }
        return "'" + family.replace("'", "\\'") + "'";
    }

    /**
     * Characters a file path cannot hold: quotes, angle brackets, '|' and control characters.
     */
    public static boolean hasInvalidPathChars(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c < 32 || c == '"' || c == '<' || c == '>' || c == '|') {
                return true;
            }
        }
        return false;
    }

    // ---- link paths as relationship targets

    /**
     * A link path as an external relationship target: a URI is kept; a local path becomes a
     * file URI ("C:\a b.avi" gives "file:///C:\a%20b.avi"); a relative path keeps its form with
     * its characters escaped.
     */
    public static String escapeUri(String linkPath) {
        if (linkPath == null || linkPath.length() == 0 || linkPath.contains("://")) {
            return linkPath;
        }
        String escaped = escapeChars(linkPath);
        if (linkPath.length() > 1 && linkPath.charAt(1) == ':') {
            return "file:///" + escaped;
        }
        if (linkPath.startsWith("\\\\")) {
            return "file:" + escaped.replace('\\', '/');
        }
        return escaped;
    }

    private static String escapeChars(String path) {
        StringBuilder sb = new StringBuilder(path.length());
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c == ' ' || c == '%' || c == '#' || c == '"' || c == '<' || c == '>' || c > 0x7E) {
                for (byte b : String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format("%02X", b & 0xFF));
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String normalizeLink(String linkPath) {
        return escapeUri(linkPath);
    }

    public static String toLinkTarget(String linkPath) {
        return escapeUri(linkPath);
    }

    public static String toRelativePath(String linkPath) {
        return escapeUri(linkPath);
    }

    /**
     * An ODF link: the same URI, with '\' written as '/'.
     */
    public static String encodeLinkPath(String linkPath) {
        String uri = escapeUri(linkPath);
        return uri == null ? null : uri.replace('\\', '/');
    }
}
