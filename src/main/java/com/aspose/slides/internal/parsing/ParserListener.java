/*
 * Callbacks a parser fires as it reads. Every method takes the object that raised the event, and
 * all except notify also take a Locator telling where in the text the element, attribute, text or
 * instruction was found. Being an EventProducer, a listener can itself pass events on.
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.events.EventProducer;
import com.aspose.slides.internal.locator.Locator;

/**
 * Told of what a parser meets as it goes: elements, attributes, text, instructions, each with
 * where it was found.
 */
public interface ParserListener extends EventProducer
{
    void notify(Object source);
    void notifyAt(Object source, Locator locator);
    void notifyElementRange(Object source, String elementName, int start, int length, Locator locator);
    void notifyText(Object source, String text, int start, Locator locator);
    void notifyAttribute(Object source, String attName, int id, boolean specified, boolean isID, Locator locator);
    void notifyAttributeName(Object source, String attName, Locator locator);
    void notifyInstruction(Object source, String targets, String data, int start, boolean closeTag, boolean open, Locator locator);
    void notifyTargetData(Object source, String targets, String data, Locator locator);
    void notifyElement(Object source, String elementName, boolean ignoreChars, Locator locator);
}
