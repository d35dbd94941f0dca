package com.aspose.slides.internal.parsetree;

/**
 * A stream of parse-tree symbols: lookAhead(1) is the next one, lookAhead(-1) the one before
 * (null past either end); the resolver tells each symbol's token, type and name.
 */
public interface ParseStream {
    Object lookAhead(int i);

    TokenResolver getTokenResolver();
}
