/*
 * Captures three style names from an ODF shape element when constructed and exposes them
 * read-only. Each of the five constructors accepts a different element type and throws
 * ArgumentNullException for null. All of them map the same way: presentation style name to
 * latinFont, style name to eastAsianFont and text style name to complexScriptFont.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.CircleElement;
import com.aspose.slides.internal.odf.CustomShapeElementData;
import com.aspose.slides.internal.odf.OdfEllipseElementData;
import com.aspose.slides.internal.odf.OdfFrameElement2;
import com.aspose.slides.internal.odf.RectElementData;

public class TypefaceSet {

    /**
     * The three fields are final and set only in the constructors, so an instance never changes
     * after construction.
     */
    private final String latinFont;

    private final String eastAsianFont;

    private final String complexScriptFont;

    /**
     * A new element type needs its own constructor with the same null check and mapping, since
     * each overload reads the three getters from its own parameter type.
     */
    public TypefaceSet(CircleElement value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        latinFont = value.getPresentationStyleName();
        eastAsianFont = value.getStyleName();
        complexScriptFont = value.getTextStyleName();
    }

    public TypefaceSet(RectElementData value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        latinFont = value.getPresentationStyleName();
        eastAsianFont = value.getStyleName();
        complexScriptFont = value.getTextStyleName();
    }

    public TypefaceSet(CustomShapeElementData value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        latinFont = value.getPresentationStyleName();
        eastAsianFont = value.getStyleName();
        complexScriptFont = value.getTextStyleName();
    }

    public TypefaceSet(OdfEllipseElementData value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        latinFont = value.getPresentationStyleName();
        eastAsianFont = value.getStyleName();
        complexScriptFont = value.getTextStyleName();
    }

    public TypefaceSet(OdfFrameElement2 value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        latinFont = value.getPresentationStyleName();
        eastAsianFont = value.getStyleName();
        complexScriptFont = value.getTextStyleName();
    }

    public final String getLatinFont() {
        return latinFont;
    }

    public final String getComplexScriptFont() {
        return complexScriptFont;
    }

    public final String getEastAsianFont() {
        return eastAsianFont;
    }
}
