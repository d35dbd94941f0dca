package com.aspose.slides.internal.parsetree;

import com.aspose.slides.internal.parser.Token;

/**
 * Tells the token a parse-tree symbol stands for (null when it has none), its token type and its
 * name.
 */
public interface TokenResolver {
    Token tokenOf(Object symbol);

    int typeOf(Object symbol);

    String nameOf(Object symbol);
}
