package com.aspose.slides.internal.parsetree;

import com.aspose.slides.internal.parser.Token;

/**
 * A parse-tree symbol made from one token; it stands where its token stands.
 */
public class TokenSymbol implements LocatedSymbol {
    public Token token;

    public TokenSymbol(Token token) {
        this.token = token;
    }

    @Override
    public int getLine() {
        return token.getLine();
    }

    @Override
    public int getCharPositionInLine() {
        return token.getCharPositionInLine();
    }
}
