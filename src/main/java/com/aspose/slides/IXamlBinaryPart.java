/*
 * XAML element marker that exposes raw bytes and a content type string.
 */
package com.aspose.slides;

public interface IXamlBinaryPart extends IXamlElementMarker
{
	byte[] getBytes();
	String getContentType2();
}
