/*
 * Holds a 128-bit identifier as two longs, high then low, and converts it to and from text, the
 * 16-byte form and java.util.UUID. Text parsing and formatting read and write high's 16 hex digits
 * followed by low's. The byte form reorders the first three groups. Copying, assignment and
 * equality all work on the two halves, so values act as values even though copyTo can overwrite an
 * existing instance.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.runtime.Struct;

import java.util.UUID;

/**
 * A 128-bit identifier. Text forms: "N" 32 digits, "D" (default) 8-4-4-4-12 digits with hyphens,
 * "B" the same in braces, "P" in parentheses; lower-case hex. As bytes, the first three groups
 * are written least significant byte first (4, 2 and 2 bytes), the last 8 bytes as they read.
 */
public class Guid extends Struct
{
    /**
     * Empty has both halves zero, so its text is "00000000-0000-0000-0000-000000000000"; EMPTY and
     * empty refer to the same instance.
     */
    public static final Guid Empty = new Guid();
    public static final Guid EMPTY = Empty;
    public static final Guid empty = Empty;

    /**
     * high holds the first 16 hex digits of the text form (groups 1 to 3) and low holds the last
     * 16 (groups 4 and 5).
     */
    private long high;
    private long low;

    public Guid()
    {
    }

    private Guid(long high, long low)
    {
        this.high = high;
        this.low = low;
    }

    /**
     * Reads any of the N, D, B or P forms, surrounding white space allowed.
     */
    public Guid(String g)
    {
        if (g == null)
            throw new ArgumentNullException("g");
        String t = g.trim();
        // Braces or parentheses are stripped only as a matching pair; "{...)" keeps its ends and
        // then fails the digit check.
        if ((t.startsWith("{") && t.endsWith("}")) || (t.startsWith("(") && t.endsWith(")")))
            t = t.substring(1, t.length() - 1);
        // Hyphens are removed only when the text is 36 characters with all four at the D
        // positions; a hyphen anywhere else leaves a non-hex character, and the check below
        // throws.
        if (t.length() == 36 && t.charAt(8) == '-' && t.charAt(13) == '-' && t.charAt(18) == '-' && t.charAt(23) == '-')
            t = t.replace("-", "");
        if (t.length() != 32 || !t.matches("[0-9A-Fa-f]{32}"))
            throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        // parseUnsignedLong accepts all 16 digits even when the top bit is set, so
        // "ffffffffffffffff" becomes -1 rather than overflowing.
        this.high = Long.parseUnsignedLong(t.substring(0, 16), 16);
        this.low = Long.parseUnsignedLong(t.substring(16), 16);
    }

    /**
     * Reads the 16-byte form.
     */
    public Guid(byte[] b)
    {
        if (b == null)
            throw new ArgumentNullException("b");
        if (b.length != 16)
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        // Example: bytes 01 02 03 04 give a = 0x04030201, so the text form starts "04030201";
        // masking with 0xFFL keeps a negative byte from spreading sign bits into the higher bytes.
        long a = (b[0] & 0xFFL) | (b[1] & 0xFFL) << 8 | (b[2] & 0xFFL) << 16 | (b[3] & 0xFFL) << 24;
        long bb = (b[4] & 0xFFL) | (b[5] & 0xFFL) << 8;
        long c = (b[6] & 0xFFL) | (b[7] & 0xFFL) << 8;
        this.high = a << 32 | bb << 16 | c;
        long l = 0;
        // The last 8 bytes are shifted in first to last, so b[8] ends up as the most significant
        // byte of low.
        for (int i = 8; i < 16; i++)
            l = l << 8 | (b[i] & 0xFFL);
        this.low = l;
    }

    public static Guid newGuid()
    {
        UUID u = UUID.randomUUID();
        // The UUID's two halves map directly to high and low, so toUUID gives back the same bits
        // and the same text.
        return new Guid(u.getMostSignificantBits(), u.getLeastSignificantBits());
    }

    public static UUID toUUID(Guid g)
    {
        return new UUID(g.high, g.low);
    }

    public static Guid fromUUID(UUID u)
    {
        return new Guid(u.getMostSignificantBits(), u.getLeastSignificantBits());
    }

    public byte[] toByteArray()
    {
        byte[] b = new byte[16];
        // Splits high back into its 4-, 2- and 2-byte groups and writes each one least significant
        // byte first, the inverse of the byte-array constructor.
        long a = high >>> 32;
        long bb = (high >>> 16) & 0xFFFF;
        long c = high & 0xFFFF;
        b[0] = (byte) a;
        b[1] = (byte) (a >>> 8);
        b[2] = (byte) (a >>> 16);
        b[3] = (byte) (a >>> 24);
        b[4] = (byte) bb;
        b[5] = (byte) (bb >>> 8);
        b[6] = (byte) c;
        b[7] = (byte) (c >>> 8);
        for (int i = 0; i < 8; i++)
            b[8 + i] = (byte) (low >>> (56 - 8 * i));
        return b;
    }

    public static boolean isEqual(Guid a, Guid b)
    {
        // Both arguments must be non-null, since their fields are read directly.
        return a.high == b.high && a.low == b.low;
    }

    public static boolean areEqual(Guid a, Guid b) { return isEqual(a, b); }
    public static boolean equalsGuid(Guid a, Guid b) { return isEqual(a, b); }
    public static boolean notEquals(Guid a, Guid b) { return !isEqual(a, b); }
    public static boolean isNotEqual(Guid a, Guid b) { return !isEqual(a, b); }

    public Guid copy()
    {
        return new Guid(high, low);
    }

    public Guid copyValue() { return copy(); }

    /** This value as a GeometryContainer (image format and codec ids). */
    public GeometryContainer getId()
    {
        // The result is a separate object with the same two halves, so later changes to either one
        // do not reach the other.
        GeometryContainer id = new GeometryContainer();
        copyTo(id);
        return id;
    }
    public Guid getValue() { return copy(); }

    /**
     * Copies this value into target (target = this).
     */
    public void Assign(Guid target) { copyTo(target); }

    public void copyTo(Guid target)
    {
        // Overwrites both halves of target, which must be non-null.
        target.high = high;
        target.low = low;
    }

    public void cloneTo(Guid target) { copyTo(target); }
    public void assignTo(Guid target) { copyTo(target); }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((Guid) target);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Guid && isEqual(this, (Guid) obj);
    }

    @Override
    public int hashCode()
    {
        // Equal values have equal halves and therefore equal hashes, which keeps this consistent
        // with equals.
        return Long.hashCode(high) ^ Long.hashCode(low);
    }

    @Override
    public String toString()
    {
        return toString("D");
    }

    public String toString(String format)
    {
        // %016x pads each half to 16 lower-case digits and prints a negative long as its unsigned
        // hex, so leading zeros and the top bit are kept.
        String hex = String.format("%016x%016x", high, low);
        String d = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
            + hex.substring(16, 20) + "-" + hex.substring(20);
        // A null or empty format selects D; the letters match in either case, and any other string
        // throws.
        if (format == null || format.length() == 0 || "D".equalsIgnoreCase(format))
            return d;
        if ("N".equalsIgnoreCase(format))
            return hex;
        if ("B".equalsIgnoreCase(format))
            return "{" + d + "}";
        if ("P".equalsIgnoreCase(format))
            return "(" + d + ")";
        throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\" or \"b\".");
    }
}
