package com.aspose.slides.ms.System.Xml;

/**
 * The reader settings under the name some callers use.
 */
public class XmlReaderSettings extends ReaderSettings
{
}
