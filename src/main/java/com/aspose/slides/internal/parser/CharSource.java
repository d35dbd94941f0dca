package com.aspose.slides.internal.parser;

/**
 * A character stream tokens take their text from (start to stop, both included) and that knows
 * the line and the position in the line of its next character.
 */
public interface CharSource extends IntStream {
    String getText(int start, int stop);

    int getLine();

    int getCharPositionInLine();
}
