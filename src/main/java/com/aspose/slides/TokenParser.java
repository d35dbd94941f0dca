/*
 * Parses a token stream of transform groups and reports each group to a TransformHandler. start
 * primes the first token, parseLoop dispatches groups while the current kind, held in start, is 2
 * to 6, and a final kind 0 is expected at the end. Each group is a keyword kind, an opening kind
 * 7, value tokens of kind 1 and a closing kind 8. Mismatches go to the TokenSink through
 * emitState, and parsing continues without advancing. setHandler must be called before start.
 */
package com.aspose.slides;

public class TokenParser
{
    /**
     * Counts the tokens accepted since the last reported error; starting at 2 lets the first error
     * be reported.
     */
    private int tokenCount = 2;
    TokenSource tokenSource;
    TokenSink tokenSink;
    TokenNode previousToken;
    TokenNode currentToken;
    private TransformHandler handler;
    /**
     * Row 1 is true for kinds 2 to 6, the group keywords that keep parseLoop going; row 0 is true
     * only for kind 0. The 12 columns cover kinds 0 to 11.
     */
    private static final boolean[][] TRANSITION_TABLE =
    {
        {
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        },
        {
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false
        }
    };

    public TokenParser(TokenSource source)
    {
        tokenSource = source;
        tokenSink = new TokenSink();
    }

    private void expectType6()
    {
        expectType(6);
    }

    private void expectType7()
    {
        expectType(7);
    }

    private void expectType8()
    {
        expectType(8);
    }

    private void emitState(int stateId)
    {
        // An error is reported only once at least two tokens have been accepted since the last
        // report, which keeps a single mismatch from producing a burst of reports.
        if (tokenCount >= 2)
        {
            tokenSink.reportError(currentToken.length, currentToken.priority, stateId);
        }
        tokenCount = 0;
    }

    private void readSingleString(String[] out0)
    {
        expectType2();
        expectType7();
        expectType(1);
        out0[0] = previousToken.text;
        expectType8();
    }

    private void readStringPair(String[] out0, String[] out1)
    {
        expectType3();
        expectType7();
        expectType(1);
        // Both outputs start as the first value, so a single value sets both: 3 7 a 8 gives (a,
        // a). Each kind-9 separator followed by a value replaces the second output, so 3 7 a 9 b 8
        // gives (a, b).
        out1[0] = out0[0] = previousToken.text;
        for (; currentToken.start == 9; )
        {
            advanceToken();
            expectType(1);
            out1[0] = previousToken.text;
        }
        expectType8();
    }

    private void dispatchTokenType()
    {
        int tokenType = currentToken.start;
        if (tokenType == 2)
        {
            String[] out0 = { null };
            readSingleString(out0);
            String skewGroup = out0[0];
            handler.applyRotation(skewGroup);
        }
        else if (tokenType == 3)
        {
            String[] out0 = { null };
            String[] out1 = { null };
            readStringPair(out0, out1);
            String skewGroup = out0[0];
            String skewRotate = out1[0];
            handler.applyScale(skewGroup, skewRotate);
        }
        else if (tokenType == 4)
        {
            String[] out0 = { null };
            readNamedString(out0);
            String skewGroup = out0[0];
            handler.applySkewX(skewGroup);
        }
        else if (tokenType == 5)
        {
            String[] out0 = { null };
            readUnitString(out0);
            String skewGroup = out0[0];
            handler.applySkewY(skewGroup);
        }
        else if (tokenType == 6)
        {
            String[] out0 = { null };
            String[] out1 = { null };
            readPairWithFallback(out0, out1);
            String skewGroup = out0[0];
            String skewRotate = out1[0];
            handler.applyTranslate(skewGroup, skewRotate);
        }
        else
        {
            // Any other kind reports state 11 without consuming the token.
            emitState(11);
        }
    }

    private void expectType2()
    {
        expectType(2);
    }

    private void readUnitString(String[] out0)
    {
        expectType5();
        expectType7();
        expectType(1);
        out0[0] = previousToken.text;
        expectType8();
    }

    private boolean hasNextType(int tokenType)
    {
        return TRANSITION_TABLE[tokenType][currentToken.start];
    }

    private void parseLoop()
    {
        for (; ; )
        {
            dispatchTokenType();
            if (!hasNextType(1))
            {
                break;
            }
        }
    }

    private void advanceToken()
    {
        // Tokens of a type above 10 are skipped; the previous token stays as it was.
        while (true)
        {
            previousToken = currentToken;
            currentToken = tokenSource.nextToken();
            if (currentToken.start <= 10)
            {
                tokenCount++;
                return;
            }
            currentToken = previousToken;
        }
    }

    private void expectType(int tokenType)
    {
        if (currentToken.start == tokenType)
        {
            advanceToken();
            return;
        }
        // On a mismatch the token is not consumed, so the caller carries on as if the expected
        // token were present.
        emitState(tokenType);
    }

    private void readNamedString(String[] out0)
    {
        expectType4();
        expectType7();
        expectType(1);
        out0[0] = previousToken.text;
        expectType8();
    }

    private void readPairWithFallback(String[] out0, String[] out1)
    {
        expectType6();
        expectType7();
        expectType(1);
        // The second value defaults to "0", and each further kind-1 token overwrites it directly
        // with no separator, so 6 7 x 8 gives (x, "0").
        out1[0] = "0";
        out0[0] = previousToken.text;
        for (; currentToken.start == 1; )
        {
            advanceToken();
            out1[0] = previousToken.text;
        }
        expectType8();
    }

    private void expectType3()
    {
        expectType(3);
    }

    private void expectType4()
    {
        expectType(4);
    }

    private void expectType5()
    {
        expectType(5);
    }

    public final void start()
    {
        // A blank sentinel token becomes the previous token when advanceToken reads the first real
        // one.
        currentToken = new TokenNode();
        currentToken.text = "";
        advanceToken();
        parseLoop();
        expectType(0);
    }

    public final void setHandler(final TransformHandler value)
    {
        handler = value;
    }
}
