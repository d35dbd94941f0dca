/*
 * XAML element marker that renders a shape to XAML text and exposes bytes and a content type.
 */
package com.aspose.slides;

public interface IXamlPart extends IXamlElementMarker
{
	public String exportShapeXaml(IShape shape, XamlOptions options);
	public byte[] getBytes();
	public String getContentType();
}
