package com.aspose.slides.internal.parser;

/**
 * A stream of tokens; getLookaheadToken(1) is the next token not yet consumed.
 */
public interface TokenStream extends IntStream {
    Token getLookaheadToken(int i);
}
