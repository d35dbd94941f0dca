/*
 * Declares how XML output is produced: opening elements, attributes and text against a parse
 * context, writing raw text, setting output culture, and flushing.
 */
package com.aspose.slides.internal.native_;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.parsing.ParseContext;

public interface XmlNativeBridge
{
    XmlWriteState openElement(String name, ParseContext context);

    void flush();

    void setOutput(CultureHelper culture);

    void writeRaw(String text);

    XmlWriteState openAttribute(String name, ParseContext context);

    XmlWriteState openText(String name, ParseContext context);
}
