package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.markup.ExceptionHandler;

/// <summary>
/// Represents a string that was read from binary stream.
///
/// The string representation is prefixed by the string length. The string doesn't include the trailing zero (\0).
/// </summary>
public class LengthPrefixedString {
    private final int length;
    private final String value;

    /**
     * The stored length counts a trailing zero, so a nonzero length must equal the string length
     * plus one. For example, "abc" needs 4. A mismatch throws FormatException. Length 0 reads no
     * string.
     */
    private LengthPrefixedString(BinaryReader reader) {
        length = reader.readInt32();
        if (length == 0) {
            value = "";
        } else {
            value = ExceptionHandler.readString(reader);
            if ((value.length() + 1) != length) {
                throw new FormatException();
            }
        }
    }

    public static LengthPrefixedString read(BinaryReader reader) {
        return new LengthPrefixedString(reader);
    }

    public final String getValue() {
        return value;
    }
}
