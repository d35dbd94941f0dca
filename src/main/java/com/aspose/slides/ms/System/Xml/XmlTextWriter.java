package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.TextWriter;

/**
 * The XmlWriter over a stream or a text writer that callers name by this name; a stream given
 * without an encoding is written in UTF-8.
 */
public class XmlTextWriter extends XmlWriter
{
    public XmlTextWriter(ByteSource stream, Encoding encoding)
    {
        super(stream, encoding);
    }

    public XmlTextWriter(ByteSource stream)
    {
        super(stream, null);
    }

    public XmlTextWriter(TextWriter writer)
    {
        super(writer);
    }
}
