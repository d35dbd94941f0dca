package com.aspose.slides.ms.System.Xml;

/**
 * What a document's DTD declares (XmlNodeReader.getDtdInfo); no member of it is read yet.
 */
public interface INamespaceManager
{
}
