/*
 * Implements the ParserListener callbacks as empty methods, so each parser notification, with its
 * text, attributes, ranges and locator, is accepted and dropped. EventProducerRegistry returns it
 * for ParserListener requests, and because it holds no state a single cached instance serves every
 * caller.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.internal.locator.Locator;
import com.aspose.slides.internal.parsing.ParserListener;

public class NullListener implements ParserListener {
    /**
     * No argument is read in any of these methods, so null sources and locators are accepted.
     */
    @Override
    public final void notify(Object source) {
    }

    @Override
    public final void notifyAt(Object source, Locator locator) {
    }

    @Override
    public final void notifyElementRange(Object source, String elementName, int start, int length, Locator locator) {
    }

    @Override
    public final void notifyText(Object source, String text, int start, Locator locator) {
    }

    @Override
    public final void notifyAttribute(Object source, String attName, int id, boolean specified, boolean isID, Locator locator) {
    }

    @Override
    public final void notifyAttributeName(Object source, String attName, Locator locator) {
    }

    @Override
    public final void notifyInstruction(Object source, String targets, String data, int start, boolean closeTag, boolean open, Locator locator) {
    }

    @Override
    public final void notifyTargetData(Object source, String targets, String data, Locator locator) {
    }

    @Override
    public final void notifyElement(Object source, String elementName, boolean ignoreChars, Locator locator) {
    }
}
