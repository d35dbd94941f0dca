package com.aspose.slides.internal.parser;

import com.aspose.slides.internal.parsetree.LocatedSymbol;
import com.aspose.slides.internal.parsetree.ParseStream;
import com.aspose.slides.internal.parsetree.TokenResolver;
import com.aspose.slides.internal.parsetree.TokenSymbol;

public class RecognitionException extends Exception {

    /** What input stream did the error occur in? */
    public transient IntStream input;

    /** What is index of token/char were we looking at when the error occurred? */
    public int index;

    /** The current Token when an error occurred. */
    public Token token;

    /** The current char when an error occurred. For lexers. */
    public int lookahead;

    /** The line at which the error occurred. */
    public int line;

    public int charPositionInLine;

    /** Set when the line info was taken from an earlier token with known position. */
    public boolean resolved;

    public Object offendingSymbol;

    /**
     * Input stays null, so getOffendingType returns lookahead, which is 0.
     */
    public RecognitionException() {
    }

    public RecognitionException(IntStream input) {
        this.input = input;
        this.index = input.getIndex();
        // Position comes from the next unconsumed token.
        if ( input instanceof TokenStream ) {
            token = ((TokenStream)input).getLookaheadToken(1);
            line = token.getLine();
            charPositionInLine = token.getCharPositionInLine();
        }
        // For a ParseStream, resolveToken can overwrite the token and position set just above.
        if( input instanceof ParseStream) {
            resolveToken(input);
        }
        else if( input instanceof CharSource ) {
            lookahead = input.lookAhead(1);
            CharSource cs = (CharSource)input;
            line = cs.getLine();
            charPositionInLine = cs.getCharPositionInLine();
        }
        else {
            lookahead = input.lookAhead(1);
        }

    }

    /**
     * If the offending token's line is unknown (0 or less), this walks back through lookAhead(-1),
     * lookAhead(-2) and so on until a null symbol. It takes the first earlier token with a known
     * line and sets resolved. If none is found, line keeps its earlier value.
     */
    protected void resolveToken(IntStream input) { // offendingSymbol resolution
        ParseStream pin = (ParseStream)input;
        offendingSymbol = pin.lookAhead(1);
        TokenResolver tokenResolver = pin.getTokenResolver();
        Token tk = tokenResolver.tokenOf(offendingSymbol);
        if (tk != null) {
            token = tk;
            if (tk.getLine() > 0) { // known
                line = tk.getLine();
                charPositionInLine = tk.getCharPositionInLine();
            }
            else { // unknown, backward search for the closest known token
                int i = -1;
                Object sym = pin.lookAhead(i);
                while (sym != null) {
                    tk = tokenResolver.tokenOf(sym);
                    if (tk != null) {
                        if (tk.getLine() > 0) { // known
                            line = tk.getLine();
                            charPositionInLine = tk.getCharPositionInLine();
                            resolved = true;
                            break;
                        }
                    }
                    sym = pin.lookAhead(--i);  // prev
                }
            }
        }
        else {
            // A symbol with no token gets its position from LocatedSymbol. Otherwise a token is
            // built from the resolver's type and name, with no position.
            if (offendingSymbol instanceof LocatedSymbol) {
                line = ((LocatedSymbol) offendingSymbol).getLine();
                charPositionInLine = ((LocatedSymbol) offendingSymbol).getCharPositionInLine();
                if (offendingSymbol instanceof TokenSymbol) {
                    token = ((TokenSymbol) offendingSymbol).token;
                }
            }
            else {
                int type = tokenResolver.typeOf(offendingSymbol);
                String txt = tokenResolver.nameOf(offendingSymbol);
                token = new CommonToken(type, txt);
            }
        }
    }

    /**
     * TokenStream is checked before ParseStream; any other input yields the lookahead character.
     */
    public int getOffendingType() {
        if( input instanceof TokenStream ) {
            return token.getType();
        }
        if( input instanceof ParseStream ) {
            return ((ParseStream)input).getTokenResolver().typeOf(offendingSymbol);
        }
        return lookahead;
    }
}
