/*
 * Contract for reading one value as each numeric, boolean, char, string, DateTime or Decimal type,
 * every method taking a FormatProvider.
 */
package com.aspose.slides.ms.System;

public interface ValueReader {

    int readInt(FormatProvider formatProvider);
    long readLong(FormatProvider formatProvider);
    boolean readBoolean(FormatProvider formatProvider);
    byte readByte(FormatProvider formatProvider);
    char readChar(FormatProvider formatProvider);
    float readFloat(FormatProvider formatProvider);
    byte readSignedByte(FormatProvider formatProvider);
    DateTime readDateTime(FormatProvider formatProvider);
    int readUnsignedInt(FormatProvider formatProvider);
    String readString(FormatProvider formatProvider);
    short readShort(FormatProvider formatProvider);
    Decimal readDecimal(FormatProvider formatProvider);
    /**
     * readInt64 returns the same long type as readLong, and readSignedByte the same byte type as
     * readByte; implementations decide how the members of each pair differ.
     */
    long readInt64(FormatProvider formatProvider);
    double readDouble(FormatProvider formatProvider);
    long readUnsignedLong(FormatProvider formatProvider);
}
