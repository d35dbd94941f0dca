/*
 * Holds a placeholder's type, key, flags byte and a source code, built from one of three binary
 * record kinds. Source 0 comes from a PlaceholderAtom carrying position and size. Sources 1 and 2
 * come from the two type-only records and start with key 0 and flags 0. PlaceholderHelper later
 * rewrites the key to link the placeholder to a type-table or parent placeholder.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;

public final class PlaceholderRef {
    private int source;

    private PlaceholderRef(long key, int type) {
        setKey(key);
        setType(type);
    }

    PlaceholderRef(com.aspose.slides.internal.binaryrecords.PlaceholderAtom record) {
        // The position is masked to an unsigned 32-bit value so a negative int becomes a positive
        // key, for example -1 gives 4294967295.
        this(record.getPosition() & 0xFFFFFFFFL, record.getPlaceholderType());
        // The size value is narrowed to a byte and kept as the flags.
        setFlags((byte) record.getSize());
        setSource(0);
    }

    PlaceholderRef(com.aspose.slides.internal.binaryrecords.PlaceholderTypeRecord value) {
        this(0, value.getPlaceholderType());
        setFlags((byte)0);
        setSource(1);
    }

    PlaceholderRef(com.aspose.slides.internal.binaryrecords.PlaceholderTypeRecordEx value) {
        this(0, value.getPlaceholderType());
        setFlags((byte)0);
        setSource(2);
    }

    private void setType(int sourceValue) {
        type = sourceValue;
    }

    final int getSource() {
        return source;
    }
    final void setFlags(byte sourceValue) {
        flags = sourceValue;
    }

    final void setSource(int sourceValue) {
        source = sourceValue;
    }
    final void setKey(long sourceValue) {
        key = sourceValue;
    }
    final int getType() {
        return type;
    }

    final long getKey() {
        return key;
    }

    private int type;
    private long key;
    private byte flags;

    final byte getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        // Renders the source and type as enum names from PlaceholderSource and
        // BinaryPlaceholderType for diagnostics.
        return StringUtil.concat("placeholder [Source: ", EnumHelper.getName(PlaceholderSource.class, getSource()), "|Type: ", EnumHelper.getName(com.aspose.slides.internal.binaryrecords.BinaryPlaceholderType.class, getType()), "]");
    }
}
