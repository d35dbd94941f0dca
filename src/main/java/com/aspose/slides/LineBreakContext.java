/*
 * Captures the facts a line breaker compares later characters against, all taken from one cursor
 * position: the character class, whether the character is whitespace, the all-caps setting of its
 * portion, the odd-level flag, and whether the line ends there. These are read once in the
 * constructor, so the context does not follow later cursor moves. Only the two font checks read
 * the font descriptor, on each call.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

public class LineBreakContext
{
    private FontDescriptor fontWrapper;
    private final boolean atEnd;
    private final boolean hasFontData;
    private final byte charClass;
    private final boolean isAllCaps;
    private final char firstChar;
    private final boolean isSpace;
    
    public LineBreakContext(TextCursor cursor, FontDescriptor fontWrapper, boolean isEndOfLine)
    {
        if (fontWrapper == null)
        {
            throw new ArgumentNullException("fontWrapper");
        }
        
        this.fontWrapper = fontWrapper;
        atEnd = isEndOfLine;
        // True only when the source has per-character flag bytes and the current byte has its
        // lowest bit set.
        hasFontData = cursor.getSource().charLanguages != null && cursor.isOddLevel();
        charClass = cursor.getCharClass();
        isAllCaps = cursor.currentPortion().getFormat().getTextCapType() == 1;
        firstChar = cursor.currentChar();
        isSpace = com.aspose.slides.ms.System.Char.isWhiteSpace(firstChar);
    }
    
    /**
     * fontWrapper stays null here, so usesCustomGlyphs and isSpecialGlyph must not be called on an
     * instance built this way.
     */
    public LineBreakContext(TextCursor cursor, boolean isEndOfLine)
    {
        atEnd = isEndOfLine;
        hasFontData = cursor.getSource().charLanguages != null && cursor.isOddLevel();
        charClass = cursor.getCharClass();
        isAllCaps = cursor.currentPortion().getFormat().getTextCapType() == 1;
        firstChar = cursor.currentChar();
        isSpace = com.aspose.slides.ms.System.Char.isWhiteSpace(firstChar);
    }
    
    public final boolean isFontDataPresent()
    {
        return hasFontData;
    }
    
    public final boolean isAtEnd()
    {
        return atEnd;
    }
    
    public final boolean isSpaceChar()
    {
        return isSpace;
    }
    
    public final boolean checkAllCaps()
    {
        return isAllCaps;
    }
    
    public final boolean usesCustomGlyphs()
    {
        return fontWrapper.getMetrics().getGlyphSource().isCustom();
    }
    
    public final boolean isSpecialGlyph()
    {
        return fontWrapper.getStyleByte() == -78;
    }
    
    public final byte getCharClassValue()
    {
        return charClass;
    }
}
