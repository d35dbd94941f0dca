/*
 * Checks that Tokenizer splits markup into a list of tokens. Tags come out as TagToken, with
 * lower-cased names and attributes. Comments come out as CommentToken. Text comes out as plain
 * Strings, with character references replaced. Input that does not form a tag or a known reference
 * stays in the text.
 */
package com.aspose.slides.internal.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class TokenizerTest {

    @Test
    public void splitsTagsTextAndComments() {
        // Five tokens are expected: the start tag, the decoded text, the end tag, the comment and
        // the self-closing br. The upper-case "P" comes back as "p".
        List<Object> tokens = new Tokenizer("<P class=\"x\">a &amp; b</p><!--c--><br/>").tokenize();

        assertEquals(5, tokens.size());
        TagToken start = (TagToken) tokens.get(0);
        assertTrue(start.isStartTag());
        assertEquals("p", start.getName());
        assertEquals("x", start.getAttribute("class"));
        assertEquals("a & b", tokens.get(1));
        TagToken end = (TagToken) tokens.get(2);
        assertFalse(end.isStartTag());
        assertEquals("p", end.getName());
        assertEquals("c", ((CommentToken) tokens.get(3)).getData());
        assertEquals("br", ((TagToken) tokens.get(4)).getName());
    }

    @Test
    public void unknownReferenceAndStrayLessThanStayText() {
        // A "<" followed by a space starts no tag, and the unknown "&foo;" is kept as written. The
        // numeric "&#65;" is decoded, so all three stay in one text token.
        Tokenizer tokenizer = new Tokenizer("1 < 2 &foo; &#65;");

        List<Object> tokens = tokenizer.tokenize();

        assertEquals(1, tokens.size());
        assertEquals("1 < 2 &foo; A", tokens.get(0));
        // getErrors is read after tokenize and holds exactly one entry for this input.
        assertEquals(1, tokenizer.getErrors().size());
    }

    @Test
    public void endTagOpenAtEndOfInputStaysText() {
        // A "</" at the end of the input forms no end tag and is joined to the "a" before it as
        // one text token.
        List<Object> tokens = new Tokenizer("a</").tokenize();

        assertEquals(1, tokens.size());
        assertEquals("a</", tokens.get(0));
    }
}
