/*
 * Checks where a RecognitionException places itself on a StreamCharStream, and how a CommonToken
 * takes its text from that stream.
 */
package com.aspose.slides.internal.parser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class RecognitionExceptionTest
{
    @Test
    public void errorStandsAtTheNextCharacterAndTokensReadTheirText() throws Exception
    {
        StreamCharStream input = new StreamCharStream(
                new ByteArrayInputStream("ab\ncd".getBytes(StandardCharsets.UTF_8)), 2, "UTF-8");
        for (int i = 0; i < 4; i++)
            input.consume();

        RecognitionException error = new RecognitionException(input);
        assertEquals(4, error.index);
        assertEquals(2, error.line);
        assertEquals(1, error.charPositionInLine);
        assertEquals('d', error.getOffendingType());

        // The last two arguments are inclusive start and stop indexes, 3 and 4, which give "cd".
        CommonToken token = new CommonToken(input, 5, 0, 3, 4);
        assertEquals("cd", token.getText());
        // Two characters ahead of index 4 lies past the five-character input, so lookAhead returns
        // -1.
        assertEquals(-1, input.lookAhead(2));
    }
}
