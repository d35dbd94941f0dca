/*
 * Carries the fields of a font's OS/2 table as read from a metafile: two version numbers, a
 * checksum, ten PANOSE bytes, unicode-range and code-page-range bytes, extra bytes and reserved
 * words. Fields are written only through setters, and nothing in the class reads them back except
 * equals and hashCode, which both cover all twenty-six fields. The one input check is in
 * setFormatVersion, which accepts 1 alone; until it is called the format version stays at the
 * default 0.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.Int16;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Represents OS/2 table data of a TrueType font.
/// The format version must be 1.
/// </summary>
public class Os2Table extends MetafileRecord {
    private byte panoseXHeight;
    private byte panoseSerif;
    private byte panoseWeight;
    private byte unicodeRange1;
    private byte panoseProportion;
    private byte unicodeRange2;
    private byte unicodeRange3;
    /**
     * Table version, hashed as a short through Int16.getHashCode.
     */
    private short version;
    private int reserved1;
    private byte panoseContrast;
    private byte unicodeRange4;
    private byte codePageRange1;
    /**
     * Checksum, XORed into the hash directly as an int.
     */
    private int checksum;
    private byte panoseStrokeVariation;
    /**
     * Format version; setFormatVersion is the only writer, and it accepts 1 alone.
     */
    private short formatVersion;
    private int reserved2;
    private byte panoseFamily;
    private byte panoseArmStyle;
    /**
     * Extra byte; it takes part in equals and hashCode like every other field.
     */
    private byte extra3;
    private byte codePageRange2;
    private byte extra1;
    private byte panoseLetterform;
    private byte extra2;
    private byte extra4;
    private byte panoseMidline;
    /**
     * Reserved word, stored and compared as an int and XORed into the hash without a helper.
     */
    private int reserved3;

    public final void setUnicodeRange3(byte value) {
        unicodeRange3 = value;
    }

    public final void setPanoseContrast(byte value) {
        panoseContrast = value;
    }

    public final void setPanoseStrokeVariation(byte value) {
        panoseStrokeVariation = value;
    }

    public final void setUnicodeRange4(byte value) {
        unicodeRange4 = value;
    }

    public final void setPanoseArmStyle(byte value) {
        panoseArmStyle = value;
    }

    public final void setCodePageRange1(byte value) {
        codePageRange1 = value;
    }

    public final void setCodePageRange2(byte value) {
        codePageRange2 = value;
    }

    public final void setPanoseFamily(byte value) {
        panoseFamily = value;
    }

    public final void setChecksum(int value) {
        checksum = value;
    }

    public final void setVersion(short value) {
        version = value;
    }

    /**
     * Compares all twenty-six fields with ==. The order of the checks does not change the result,
     * but a field added to the class must also be added here and in hashCode to keep the two
     * consistent.
     */
    protected final boolean equalsFields(Os2Table obj) {
        return version == obj.version && formatVersion == obj.formatVersion && checksum == obj.checksum && panoseFamily == obj.panoseFamily && extra3 == obj.extra3 && extra4 == obj.extra4 && panoseSerif == obj.panoseSerif && panoseWeight == obj.panoseWeight && panoseProportion == obj.panoseProportion && panoseContrast == obj.panoseContrast && panoseStrokeVariation == obj.panoseStrokeVariation && panoseArmStyle == obj.panoseArmStyle && panoseLetterform == obj.panoseLetterform && panoseMidline == obj.panoseMidline && panoseXHeight == obj.panoseXHeight && unicodeRange1 == obj.unicodeRange1 && unicodeRange2 == obj.unicodeRange2 && unicodeRange3 == obj.unicodeRange3 && unicodeRange4 == obj.unicodeRange4 && codePageRange1 == obj.codePageRange1 && codePageRange2 == obj.codePageRange2 && extra1 == obj.extra1 && extra2 == obj.extra2 && reserved3 == obj.reserved3 && reserved1 == obj.reserved1 && reserved2 == obj.reserved2;
    }

    public final void setPanoseLetterform(byte value) {
        panoseLetterform = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Null first, then identity, then an exact runtime type match, so an instance of a
        // subclass never equals a plain Os2Table.
        if (TypeHelper.referenceEquals(null, obj))
            return false;
        if (TypeHelper.referenceEquals(this, obj))
            return true;
        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this))
            return false;
        return equalsFields((Os2Table) obj);
    }

    public final void setExtra1(byte value) {
        extra1 = value;
    }

    public final void setExtra2(byte value) {
        extra2 = value;
    }

    public final void setExtra4(byte value) {
        extra4 = value;
    }

    public final void setReserved1(int value) {
        reserved1 = value;
    }

    public final void setPanoseMidline(byte value) {
        panoseMidline = value;
    }

    @Override
    public int hashCode() {
        // Starts from the version's hash and, for each further field, multiplies the running value
        // by 397 and XORs in that field's hash, wrapping on int overflow. The field order differs
        // from the declaration order, which changes the numbers but not their agreement with
        // equals.
        int hashCode = Int16.getHashCode(version);
        hashCode = (hashCode * 397) ^ Int16.getHashCode(formatVersion);
        hashCode = (hashCode * 397) ^ checksum;
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseFamily);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(extra3);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(extra4);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseSerif);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseWeight);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseProportion);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseContrast);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseStrokeVariation);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseArmStyle);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseLetterform);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseMidline);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(panoseXHeight);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(unicodeRange1);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(unicodeRange2);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(unicodeRange3);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(unicodeRange4);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(codePageRange1);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(codePageRange2);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(extra1);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(extra2);
        hashCode = (hashCode * 397) ^ reserved3;
        hashCode = (hashCode * 397) ^ reserved1;
        // The final fold is returned directly instead of being stored first.
        return (hashCode * 397) ^ reserved2;
    }

    public final void setExtra3(byte value) {
        extra3 = value;
    }

    public final void setReserved3(int value) {
        reserved3 = value;
    }

    public final void setFormatVersion(short value) {
        // The check runs before the assignment, so a rejected value such as 2 throws and leaves
        // the previous format version in place.
        if (value != 0x0001)
            throw new ArgumentOutOfRangeException("value");
        formatVersion = value;
    }

    public final void setPanoseSerif(byte value) {
        panoseSerif = value;
    }

    public final void setReserved2(int value) {
        reserved2 = value;
    }

    public final void setPanoseXHeight(byte value) {
        panoseXHeight = value;
    }

    public final void setPanoseWeight(byte value) {
        panoseWeight = value;
    }

    public final void setUnicodeRange1(byte value) {
        unicodeRange1 = value;
    }

    public final void setPanoseProportion(byte value) {
        panoseProportion = value;
    }

    public final void setUnicodeRange2(byte value) {
        unicodeRange2 = value;
    }
}
