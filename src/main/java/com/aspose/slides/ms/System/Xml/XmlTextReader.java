package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextReader;

/**
 * The text reader (DelegatingXmlWriter) under the name some callers use.
 */
public class XmlTextReader extends DelegatingXmlWriter
{
    public XmlTextReader(TextReader textReader)
    {
        super(textReader);
    }

    public XmlTextReader(ByteSource stream)
    {
        super(stream);
    }
}
