/*
 * Every method switches on options.getXamlType(). A value of 0 selects the Xamarin-named class or
 * option getter, or XamlRectangle for rectangles, 1 selects the Wpf-named one, and any other value
 * throws XamlException. The create methods build a new writer around the given shape or paragraph
 * on each call, whereas the select methods return part objects held by options.
 */
package com.aspose.slides;

// Picks the writer for the XAML flavour selected in the options.
public class XamlFactory
{

	/**
	 * ShapeXamlBuilder uses this for type 0 shapes in a group and reads the part's content type
	 * and bytes right after exporting.
	 */
	public static IXamlPart selectRunFormat(final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return options.getXamarinRunFormat();
			case 1:
				return options.getWpfRunFormat();
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	/**
	 * Returns IXamlBinaryPart rather than a marker, because the caller also needs the picture's
	 * bytes and content type.
	 */
	public static IXamlBinaryPart createPictureWriter(final IPictureFrame shape, final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamarinImageObject2(shape, options);
			case 1:
				return new WpfImageObject(shape, options);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	public static IXamlElementMarker createAutoShapeWriter(final IAutoShape shape, final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamarinEllipseWriter(shape, options);
			case 1:
				return new WpfEllipseObject(shape, options);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	public static IXamlElementMarker createParagraphWriter(final IParagraph paragraph, final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamarinLabel(paragraph, options);
			case 1:
				return new ParagraphXamlWriter(paragraph, options);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	public static IXamlElementMarker createShapeWriter(final IShape shape, final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamlRectangle(shape, options);
			case 1:
				return new WpfRectangleObject(shape, options);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	/**
	 * The namespace string goes to the opening-tag writer; ShapeXamlBuilder appends its endTag
	 * after the content that follows.
	 */
	public static IXamlElementMarker createNamedShapeWriter(
		final IShape shape, final XamlOptions options, final String namespace)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamarinBlockOpenTag(shape, options, namespace);
			case 1:
				return new WpfBlockOpenTag(shape, options, namespace);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	/**
	 * Charts are exported through this part as well, by ShapeXamlBuilder.buildChartXaml.
	 */
	public static IXamlPart selectTableFormat(XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return options.getXamarinTableFormat();
			case 1:
				return options.getWpfTableFormat();
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	public static IXamlPart selectHeaderFormat(XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return options.getXamarinHeaderFormat();
			case 1:
				return options.getWpfHeaderFormat();
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}

	/**
	 * Accepts any IShape, so both connectors and type 1 auto shapes are written through it.
	 */
	public static IXamlElementMarker createConnectorWriter(IShape shape, final XamlOptions options)
	{
		switch (options.getXamlType())
		{
			case 0:
				return new XamarinLine(shape, options);
			case 1:
				return new WpfLineObject(shape, options);
			default:
				throw new XamlException("Unknown xaml type.");
		}
	}
}
