/*
 * Marks a position in text split into portions, held as a portion index plus a character offset
 * into that portion's text, over a TextLanguageData that also supplies run start positions and a
 * per-character flag byte. normalize keeps the pair canonical after each move by carrying overflow
 * into neighbouring portions, so comparison and equality can work on the index and offset alone.
 * On top of this, wrapWord collects the next run of characters that match the class, case pattern
 * and level captured in a LineBreakContext, the unit a line breaker handles.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;

public class TextCursor extends com.aspose.slides.internal.runtime.Struct implements Comparable
{
    private TextLanguageData source;
    int portionIndex;
    int charOffset;
    
    /**
     * Stays on the current portion at the last portion or when there is no portion list, which is
     * how normalize detects that it cannot move forward.
     */
    private int nextPortionIndex()
    {
        if ((getPortionList() == null) || (portionIndex >= (getPortionList().getFragments().size() - 1)))
        {
            return portionIndex;
        }
        
        return portionIndex + 1;
    }
    
    /**
     * Clamps at 0, so normalize sees no earlier portion when the cursor is already on the first.
     */
    private int previousPortionIndex()
    {
        if (portionIndex > 0)
        {
            return portionIndex - 1;
        }
        
        return 0;
    }
    
    public TextCursor()
    {
    }
    
    public TextCursor(TextLanguageData source, int portionIndex, int charOffset)
    {
        this.source = source;
        this.portionIndex = portionIndex;
        this.charOffset = charOffset;
        // Skips empty portions ahead of the start, but never past the last one, so the cursor
        // rests on a portion with text when one exists.
        while ((this.portionIndex < (getPortionList().getFragments().size() - 1)) && (currentPortion() != null) && (currentPortion().getText().length() == 0))
        {
            this.portionIndex++;
        }
        
        normalize();
    }
    
    /**
     * Brings charOffset into the current portion's range by moving across portions. With portion
     * lengths 3 and 4, (0, 5) becomes (1, 2), (0, 3) becomes (1, 0) and (1, -1) becomes (0, 2). A
     * negative offset on the first portion becomes -1, and an offset past the end of the last
     * portion is clamped to that portion's length, so (1, 9) becomes (1, 4).
     */
    private void normalize()
    {
        while (charOffset < 0)
        {
            if (previousPortionIndex() >= portionIndex || currentPortion() == null)
            {
                charOffset = -1;
                break;
            }
            
            portionIndex--;
            charOffset += currentPortion().getText().length();
        }
        
        while ((currentPortion() != null) && (nextPortionIndex() > portionIndex) && (charOffset >= currentPortion().getText().length()))
        {
            charOffset -= currentPortion().getText().length();
            portionIndex++;
        }
        
        if ((currentPortion() != null) && (nextPortionIndex() <= portionIndex) && (charOffset >= currentPortion().getText().length()))
        {
            portionIndex = (getPortionList().getFragments().size() - 1);
            charOffset = currentPortion().getText().length();
        }
    }
    
    public final Fragment currentPortion()
    {
        return source.getTextRuns() == null ? null: (Fragment) source.getTextRuns().getFragments().get_Item(portionIndex);
    }
    
    final TextCursor endOfPortion()
    {
        if (currentPortion() == null)
        {
            throw new NullReferenceException("Portion couldn't be empty.");
        }
        
        return new TextCursor(source, portionIndex, currentPortion().getText().length());
    }
    
    public final char currentChar()
    {
        // Outside the current portion, including offset -1 and the end of the last portion, the
        // result is '\0'.
        if ((charOffset >= 0) && currentPortion() != null && (charOffset < currentPortion().getText().length()))
        {
            return currentPortion().getText().charAt(charOffset);
        }
        
        return '\0';
    }
    
    public final int currentCodePoint()
    {
        // A high surrogate followed by another character in the same portion is combined into one
        // code point; a high surrogate that is the portion's last character falls back to the lone
        // char.
        if ((codePointLength() == 2) && charOffset >= 0 && currentPortion() != null && (charOffset < (currentPortion().getText().length() - 1)))
        {
            return com.aspose.slides.ms.System.Char.convertToUtf32(currentPortion().getText().charAt(charOffset), currentPortion().getText().charAt(charOffset + 1));
        }
        
        return currentChar();
    }
    
    public final boolean isWordCharacter()
    {
        return com.aspose.slides.internal.markup.CharClassifier.isWordCharacter(currentCodePoint());
    }
    
    public final boolean isSpecialChar()
    {
        return com.aspose.slides.internal.markup.CharClassifier.isSpecialCharacter(currentCodePoint());
    }
    
    public final boolean isDash()
    {
        char ch = currentChar();
        return ch == '–' || ch == '—' || ch == '-';
    }
    
    public final boolean isSpace()
    {
        return currentChar() == ' ';
    }
    
    public final boolean isAtStart()
    {
        return (portionIndex == 0) && (charOffset == 0);
    }
    
    public final int codePointLength()
    {
        return com.aspose.slides.internal.markup.CharClassifier.isHighSurrogate(currentChar()) ? 2 : 1;
    }
    
    // bits 4-5 of the per-character flag byte
    public final byte getLevel()
    {
        return (byte)((getByte() & 255) >> 4 & 3);
    }
    
    public final boolean isOddLevel()
    {
        // Bit 0 of the flag byte; isFlagTwoSet reads bit 1.
        return ((int)(getByte() & 255) & 1) != 0;
    }
    
    public final boolean isFlagTwoSet()
    {
        return ((int)(getByte() & 255) & 2) != 0;
    }
    
    public final byte getCharClass()
    {
        // Word characters report class 4 before CharClassifier is consulted.
        if (isWordCharacter())
        {
            return 4;
        }
        
        return com.aspose.slides.internal.markup.CharClassifier.getCharClass(currentCodePoint());
    }
    
    public final int getTextPosition()
    {
        // Absolute offset in the source text: the run's start plus the offset inside it.
        return source.runStarts[portionIndex] + charOffset;
    }
    
    public TextCursor copy()
    {
        TextCursor result = new TextCursor();
        copyInto(result);
        return result;
    }
    
    public void copyInto(TextCursor target)
    {
        target.source = source;
        target.portionIndex = portionIndex;
        target.charOffset = charOffset;
    }
    
    public final void advanceBy(int count)
    {
        charOffset += count;
        normalize();
    }
    
    public final void advance()
    {
        advanceBy(1);
    }
    
    public final void retreatBy(int count)
    {
        charOffset -= count;
        normalize();
    }
    
    public final void retreat()
    {
        retreatBy(1);
    }
    
    public final boolean equalsPosition(TextCursor other)
    {
        if (source != other.source)
        {
            throw new com.aspose.slides.exceptions.Exception("iterators mismatch");
        }
        
        // Both cursors are normalized in place before the comparison, so the argument changes. The
        // static helpers pass a copy of their second cursor to keep it as it was, while the first
        // is still normalized.
        normalize();
        other.normalize();
        return (portionIndex == other.portionIndex) && (charOffset == other.charOffset);
    }
    
    /**
     * Orders by portion index first and then by offset, giving -1, 0 or 1; cursors over different
     * sources throw.
     */
    public final int compare(TextCursor other)
    {
        if (source != other.source)
        {
            throw new com.aspose.slides.exceptions.Exception("iterators mismatch");
        }
        
        normalize();
        other.normalize();
        if (portionIndex == other.portionIndex)
        {
            if (charOffset == other.charOffset)
            {
                return 0;
            }
            
            if (charOffset < other.charOffset)
            {
                return -1;
            }
            
            return 1;
        }
        
        if (portionIndex < other.portionIndex)
        {
            return -1;
        }
        
        return 1;
    }
    
    public static boolean isSamePosition(TextCursor a, TextCursor b)
    {
        return a.equalsPosition(b.copy());
    }
    
    public static boolean differs(TextCursor a, TextCursor b)
    {
        return !a.equalsPosition(b.copy());
    }
    
    public static boolean isBefore(TextCursor a, TextCursor b)
    {
        return a.compare(b.copy()) < 0;
    }
    
    public static boolean isAfter(TextCursor a, TextCursor b)
    {
        return a.compare(b.copy()) > 0;
    }
    
    public static boolean isAtOrBefore(TextCursor a, TextCursor b)
    {
        return a.compare(b.copy()) <= 0;
    }
    
    public static boolean isAtOrAfter(TextCursor a, TextCursor b)
    {
        return a.compare(b.copy()) >= 0;
    }
    
    public static TextCursor offsetBy(TextCursor iterator, int count)
    {
        // The new cursor is built with the shifted offset, so normalization carries it across
        // portions: with lengths 3 and 4, (0, 2) offset by 3 gives (1, 2).
        TextCursor result = new TextCursor(iterator.source, iterator.portionIndex, iterator.charOffset + count);
        result.normalize();
        return result;
    }
    
    public static TextCursor offsetBackBy(TextCursor iterator, int count)
    {
        TextCursor result = new TextCursor(iterator.source, iterator.portionIndex, iterator.charOffset - count);
        result.normalize();
        return result;
    }
    
    private static boolean hasSameKind(TextCursor self, LineBreakContext state)
    {
        return self.getCharClass() == state.getCharClassValue();
    }
    
    private static boolean matchesNext(TextCursor cur, TextCursor nextPtr, TextCursor end, LineBreakContext state)
    {
        // Here cur is the candidate position and nextPtr is the word start, so a change of spacing
        // between their portions always ends the run.
        if ((cur.currentPortion() != null) && (nextPtr.currentPortion() != null) && (cur.currentPortion().getFormat().getSpacing() != nextPtr.currentPortion().getFormat().getSpacing()))
        {
            return false;
        }
            
        boolean sameClass = hasSameKind(cur.copy(), state);
        boolean notAtEnd = differs(cur, end);
        boolean allCapsMatch = true;
        // Only an all-caps context compares case. The run stops where the previous and current
        // characters differ in being lowercase letters, so in xY the word breaks before Y.
        if (!state.checkAllCaps())
        {
            if (state.checkAllCaps() && state.isSpaceChar() != com.aspose.slides.ms.System.Char.isWhiteSpace(cur.currentChar()))
            {
                allCapsMatch = false;
            }
        }
        else
        {
            cur.retreat();
            char prevChar = cur.currentChar();
            cur.advance();
            if ((com.aspose.slides.ms.System.Char.isLetter(prevChar) && com.aspose.slides.ms.System.Char.isLower(prevChar)) != (com.aspose.slides.ms.System.Char.isLetter(cur.currentChar()) && com.aspose.slides.ms.System.Char.isLower(cur.currentChar())))
            {
                allCapsMatch = false;
            }
        }
        
        // The character's odd-level bit must equal the context's hasFontData value, and a context
        // created at end of line never matches, which ends the run after one code point.
        boolean sameLevel = (cur.isOddLevel() == state.isFontDataPresent());
        boolean notEndOfLine = !state.isAtEnd();
        return sameClass && notAtEnd && allCapsMatch && sameLevel && notEndOfLine;
    }
    
    public static LineStyle wrapWord(TextCursor begin, TextCursor end, LineBreakContext state)
    {
        // The array holds begin itself, so when wrapWordCore advances it the caller's begin ends
        // after the word.
        TextCursor[] beginRef = new TextCursor[] { begin };
        LineStyle result = wrapWordCore(beginRef, end.copy(), state);
        beginRef[0].copyInto(begin);    
        return result;
    }
    
    public static LineStyle wrapWordCore(TextCursor[] begin, TextCursor end, LineBreakContext state)
    {
        // An empty range gives an empty word and leaves begin where it is.
        if (isSamePosition(begin[0], end))
        {
            return new LineStyle("", state);
        }
            
        TextCursor lineStart = begin[0].copy();
        TextCursor lineEnd = begin[0].copy();
        while (true)
        {
            // The first code point is always taken; the loop then extends the run while the new
            // position still matches the context and the word start.
            lineEnd.advanceBy(lineEnd.codePointLength());
            if (!matchesNext(lineEnd.copy(), begin[0].copy(), end.copy(), state))
            {
                break;
            }
        }
            
        // a run with an odd level is extended to its end
        TextCursor lastChar = offsetBackBy(lineEnd, 1).copy();
        // The loop stops on the first character with an even level, which becomes the word's
        // exclusive end.
        int level = (int)(lastChar.getLevel() & 255);
        if ((level != 0) && ((level & 1) != 0))
        {
            do
            {
                lastChar.advance();
            }
            while (((int)(lastChar.getLevel() & 255) & 1) != 0);
                
            lastChar.copyInto(lineEnd);
        }
            
        // lineEnd lies after begin, so the distance is positive and bounds the buffer; dropped
        // marks leave tmpIndex below that size.
        char[] tmpChars = new char[distance(lineEnd, begin[0])];
        int tmpIndex = 0;
        char curChar;    
        while (differs(begin[0], lineEnd))
        {    
            curChar = begin[0].currentChar();
            // A non-spacing mark is dropped and the character after it is copied in its place; a
            // mark just before lineEnd ends the copy without being copied.
            if (com.aspose.slides.internal.markup.CharClassifier.isMark(curChar) && !com.aspose.slides.internal.markup.CharClassifier.isSpacingMark(begin[0].currentChar()))
            {
                begin[0].advance();
                if (isSamePosition(begin[0], lineEnd))
                {
                    break;
                }
                
                curChar = begin[0].currentChar();
            }
            
            tmpChars[tmpIndex++] = curChar;    
            begin[0].advance();
        }
            
        String word = new String(tmpChars, 0, tmpIndex);
        
        // The suffix is built from the copied characters and from the flag bytes starting at the
        // word's absolute position.
        String suffix = com.aspose.slides.internal.markup.CharClassifier.buildSuffix(tmpChars, tmpIndex, lineStart.getSource().charLanguages, lineStart.getTextPosition());
        return new LineStyle(word, suffix, state);
    }
    
    static TextCursor atStart(TextLanguageData source)
    {
        return new TextCursor(source, 0, 0);
    }
    
    static TextCursor atLast(TextLanguageData source)
    {
        // With no portions the last position is the start; otherwise it is the end of the last
        // portion's text.
        BoundsValue curLine = source.getTextRuns();
        if (curLine.getFragments().size() < 1)
        {
            return atStart(source);
        }
        
        return new TextCursor(source, curLine.getFragments().size() - 1, ((Fragment) curLine.getFragments().get_Item(curLine.getFragments().size() - 1)).getText().length());
    }
    
    final TextCursor rewindToStart()
    {
        // Returns this same cursor when there is no portion list, otherwise a new cursor at the
        // end of the last portion.
        return getPortionList() == null ? this : atLast(source);
    }
    
    public static int distance(TextCursor begin, TextCursor end)
    {
        // When begin is before end the two arguments swap positions in place, so the caller's
        // cursors are exchanged, and the count is negated. With portion lengths 3 and 4, begin (1,
        // 2) and end (0, 1) give 2 - 1 + 3 = 4.
        int compareResult = begin.compare(end.copy());
        if (compareResult < 0)
        {
            TextCursor tmp = begin.copy();
            end.copyInto(begin);
            tmp.copyInto(end);
        }
        
        int count = begin.charOffset - end.charOffset;
        for (int p = end.portionIndex; p < begin.portionIndex; p++)
        {
            count += ((Fragment) end.getPortionList().getFragments().get_Item(p)).getText().length();
        }
        
        if (compareResult < 0)
        {
            count = -count;
        }
            
        return count;
    }
    
    public static String readBetween(TextCursor begin, TextCursor end)
    {    
        // Copies characters while advancing begin up to end, so the caller's begin finishes at
        // end.
        if (isSamePosition(begin, end))
        {
            return "";
        }
        
        int index = 0;
        char[] tmpChars = new char[distance(end, begin)];
        char curChar;    
        while (differs(begin, end))
        {
            curChar = begin.currentChar();
            tmpChars[index] = begin.currentChar();
            begin.advance();
            index++;
        }
            
        return com.aspose.slides.ms.System.StringUtil.fromChars(tmpChars);
    }
    
    public final BoundsValue getPortionList()
    {
        return source.getTextRuns();
    }

    public final byte getByte()
    {
        int pos = source.runStarts[portionIndex] + charOffset;
        byte[] buf = source.charLanguages;
        // A position past the flag array, such as the end of the text, reads as 0.
        if (pos < buf.length)
        {
            return buf[pos];
        }
        
        return 0;
    }

    public final TextLanguageData getSource()
    {
        return source;
    }

    @Override
    public int compareTo(Object other)
    {
        return this.compare((TextCursor)other);
    }

    @Override
    public boolean equals(Object o)
    {
        return (boolean)(com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(o, TextCursor.class) ? this.equalsPosition(com.aspose.slides.internal.runtime.TypeHelper.castTo(o, TextCursor.class).copy()) : false);
    }

    @Override
    public int hashCode()
    {
        // Mixes the portion list's hash, the portion index with its 16-bit halves swapped, and the
        // offset.
        int hashCode = this.getPortionList().hashCode();
        hashCode += (portionIndex << 16) + (portionIndex >> 16);
        hashCode += charOffset;
        return hashCode;
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }    
    
    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(Object o)
    {
        this.copyInto((TextCursor)o);
    }
}
