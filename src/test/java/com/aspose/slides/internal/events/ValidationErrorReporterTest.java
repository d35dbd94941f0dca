/*
 * Tests how ValidationErrorReporter turns validation events into text for a MessageHandler, and
 * drops events when the handler is null.
 */
package com.aspose.slides.internal.events;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.locator.Locator;
import com.aspose.slides.internal.names.ElementName;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ValidationErrorReporterTest
{
    private static final Locator AT_3_7 = new Locator()
    {
        public int getLine() { return 3; }
        public int getColumn() { return 7; }
    };

    /**
     * getName and toString return different text, so the messages show which one each event uses.
     */
    private static final ElementName TITLE = new ElementName()
    {
        public String getName() { return "fo:title"; }
        @Override public String toString() { return "{fo}title"; }
    };

    @Test
    public void eventsBecomeMessagesWithTheirPositionAndANullHandlerDropsThem()
    {
        final List<String> messages = new ArrayList<String>();
        ValidationErrorReporter reporter = new ValidationErrorReporter(new MessageHandler()
        {
            public void handleMessage(String message) { messages.add(message); }
        });
        reporter.tooManyNodes(null, "fo:page-sequence", TITLE, AT_3_7);
        reporter.unknownFormattingObject(null, "fo:block", TITLE, AT_3_7);
        reporter.invalidFORoot(null, "html", AT_3_7);
        // tooManyNodes uses the element's getName, "fo:title".
        assertEquals("For \"fo:page-sequence\", only one \"fo:title\" may be declared. Line(3)\\Col(7)", messages.get(0));
        // unknownFormattingObject uses the element's toString, "{fo}title".
        assertEquals("Unknown formatting object \"{fo}title\" encountered (a child of fo:block. Line(3)\\Col(7)", messages.get(1));
        // The invalid-root message carries no position.
        assertEquals("First element must be the fo:root formatting object. Found html instead. Please make sure you're producing a valid XSL-FO document.", messages.get(2));

        // With a null handler the event is dropped and the call returns without an error, and the
        // first list stays at three messages.
        new ValidationErrorReporter(null).missingProperty(null, "fo:block", "id", AT_3_7);
        assertEquals(3, messages.size());
    }
}
