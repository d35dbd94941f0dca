package com.aspose.slides.ms.System.Xml;

/**
 * Line information under the name these readers use; XmlLineInfo says what it holds.
 */
public interface LineInfo extends XmlLineInfo
{
}
