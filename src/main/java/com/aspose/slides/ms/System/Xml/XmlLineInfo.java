package com.aspose.slides.ms.System.Xml;

/**
 * Where in the XML text a node or error is: 1-based line and column.
 */
public interface XmlLineInfo
{
    boolean hasLineInfo();

    int getLineNumber();

    int getLinePosition();
}
