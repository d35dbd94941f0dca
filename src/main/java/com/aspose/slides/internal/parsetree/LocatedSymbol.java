package com.aspose.slides.internal.parsetree;

/**
 * A parse-tree symbol that knows where in the text it stands.
 */
public interface LocatedSymbol {
    int getLine();

    int getCharPositionInLine();
}
