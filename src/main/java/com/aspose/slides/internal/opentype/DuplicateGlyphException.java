/*
 * Builds a font exception whose message names the glyph key and the list that already holds it,
 * passing the given exception along.
 */
package com.aspose.slides.internal.opentype;

public class DuplicateGlyphException extends FontException {
    public DuplicateGlyphException(Key key, String destination,
                                   com.aspose.slides.exceptions.Exception baseException) {
        super(DuplicateGlyphException.buildMessage(key, destination), baseException);
    }

    private static String buildMessage(Key key, String destination) {
        // The key's toString fills {0} and destination fills {1}.
        return com.aspose.slides.ms.System.StringUtil.format("Glyph with ID = {0} already exists in {1} list",
                key.toString(), destination);
    }
}
