/*
 * Parses tokens through keyword properties and checks the CssKeywords constant, value or
 * FormatException each returns. parse wraps the text in an identifier token and parseOther in a
 * type-1 token, so the same text can be tried as either kind.
 */
package com.aspose.slides.internal.css2;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.computed.UrlValue;
import com.aspose.slides.internal.cssparser.CssToken;
import com.aspose.slides.internal.cssproperties.KeywordProperty;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.constants.CssKeywords;
import org.junit.Test;

public class KeywordPropertyTest {
    private static CssValue parse(KeywordProperty p, String text) {
        return p.parseValue(new CssToken(CssToken.IDENTIFIER, text, null));
    }

    /** A token of another type than identifier (a number, a url). */
    private static CssValue parseOther(KeywordProperty p, String text) {
        return p.parseValue(new CssToken(1, text, null));
    }

    @Test
    public void keywordsMatchInAnyCaseAndShareTheDefault() {
        ObjectFitProperty fit = new ObjectFitProperty();
        // Case is ignored, and FILL yields the very object getDefaultValue returns.
        assertSame(CssKeywords.SCALE_DOWN, parse(fit, "Scale-Down"));
        assertSame(fit.getDefaultValue(), parse(fit, "FILL"));
        assertSame(CssKeywords.ALTERNATE, parse(new MarqueeStyleProperty(), "alternate"));
        assertSame(CssKeywords.REVERSE, parse(new MarqueeDirectionProperty(), "reverse"));
        assertSame(CssKeywords.FAST, parse(new MarqueeSpeedProperty(), "fast"));
    }

    @Test(expected = FormatException.class)
    public void unknownKeywordIsInvalid() {
        parse(new ObjectFitProperty(), "stretch");
    }

    @Test(expected = FormatException.class)
    public void keywordTextInAnotherTokenIsNoKeyword() {
        // slow in a non-identifier token is not taken as a keyword, so parsing fails.
        parseOther(new MarqueeSpeedProperty(), "slow");
    }

    @Test
    public void playCountIsInfiniteOrANumber() {
        MarqueePlayCountProperty count = new MarqueePlayCountProperty();
        assertSame(CssKeywords.INFINITE, parse(count, "infinite"));
        // A number token prints back as 3; an identifier other than infinite fails, quoting its
        // text.
        assertEquals("3", parseOther(count, "3").toCssString());
        try {
            parse(count, "one");
            fail();
        } catch (FormatException e) {
            assertEquals("Invalid value: one", e.getMessage());
        }
    }

    @Test
    public void backgroundImageIsNoneOrUrl() {
        BackgroundImageProperty image = new BackgroundImageProperty();
        assertSame(CssKeywords.NONE, parse(image, "none"));
        // The spaces and quotes around the name are removed but the inner space is kept; URL
        // matches in upper case, unquoted.
        assertEquals("a b.png", ((UrlValue) parseOther(image, "url( \"a b.png\" )")).getUrl());
        assertEquals("c.png", ((UrlValue) parseOther(image, "URL(c.png)")).getUrl());
        try {
            // Text not written as url(...) fails with the whole text in the message.
            parseOther(image, "image.png");
            fail();
        } catch (FormatException e) {
            assertEquals("Invalid value: image.png", e.getMessage());
        }
    }
}
