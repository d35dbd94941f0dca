package com.aspose.slides.internal.parser;

/**
 * A stream of symbols read one after another: getIndex is the position of the next symbol,
 * lookAhead(1) its value (lookAhead(-1) the one before).
 */
public interface IntStream {
    int getIndex();

    int lookAhead(int i);
}
