/*
 * Declares an empty class with no fields or methods.
 */
package com.aspose.slides.internal.xml2;

public class XmlNode
{
}
