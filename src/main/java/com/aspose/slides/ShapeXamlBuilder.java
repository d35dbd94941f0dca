/*
 * Turns slide shapes into lists of XAML text fragments plus a dictionary of binary parts, picking
 * every writer through XamlFactory so the options decide the output flavour. exportShape
 * dispatches on the shape's interfaces to the private build methods. Those methods return text and
 * pass binary data back through a one-element array used as an out parameter. exportLayoutSlide
 * emits geometry only. Fragments opened by createNamedShapeWriter are followed by endTag once
 * their paragraphs or table content are in place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringExtensions;

public class ShapeXamlBuilder implements IXamlSlideExporter
{
	public ShapeXamlBuilder(final String namespace, final String endTag)
	{
		this.namespace = namespace;
		this.endTag = endTag;
	}

	/**
	 * Emits geometry only for shape type 5 or 35. Then, when the text frame holds any text, it
	 * adds an opening tag, one fragment per paragraph and endTag. A shape of another type with
	 * empty text yields an empty list.
	 */
	private List<String> buildAutoShapeXaml(IAutoShape shape, final XamlOptions options)
	{
		List<String> shapeContent = new List<String>();
		switch (shape.getShapeType())
		{
			case 5:
			{
				IXamlElementMarker textWriter = XamlFactory.createShapeWriter(shape, options);
				shapeContent.addItem(textWriter.toString());
			}
			break;
			case 35:
			{
				IXamlElementMarker textWriter = XamlFactory.createAutoShapeWriter(shape, options);
				shapeContent.addItem(textWriter.toString());
			}
			break;
		}
		if (!StringExtensions.isNullOrEmpty(shape.getTextFrame().getText()))
		{
			shapeContent.addItem(XamlFactory.createNamedShapeWriter(shape, options, namespace).toString());
			for (IParagraph paragraph : shape.getTextFrame().getParagraphs())
			{
				shapeContent.addItem(XamlFactory.createParagraphWriter(paragraph, options).toString());
			}
			shapeContent.addItem(endTag);
		}
		return shapeContent;
	}

	/**
	 * Type 1 gets a line writer and type 5 a rectangle writer; any other type returns an empty
	 * list.
	 */
	private List<String> buildConnectorXaml(IConnector connector, final XamlOptions options)
	{
		List<String> connectorContent = new List<String>();
		switch (connector.getShapeType())
		{
			case 1:
			{
				IXamlElementMarker lineXamlWriter = XamlFactory.createConnectorWriter(connector, options);
				connectorContent.addItem(lineXamlWriter.toString());
			}
			break;
			case 5:
			{
				IXamlElementMarker lineXamlWriter = XamlFactory.createShapeWriter(connector, options);
				connectorContent.addItem(lineXamlWriter.toString());
			}
			break;
		}

		return connectorContent;
	}

	/**
	 * Walks only the group's direct children. A type 1 child is written as a line, and for type 0
	 * the shared run-format part exports the shape and stores its bytes under its content type.
	 * Every auto shape then also goes through buildAutoShapeXaml, and a child that is both an auto
	 * shape and a connector is written by both paths.
	 */
	private List<String> buildGroupXaml(
		IGroupShape groupShape, final XamlOptions options, Dictionary<String, byte[]>[] binaryXamlParts)
	{
		List<String> groupXamlList = new List<String>();
		Dictionary<String, byte[]> imageXamlParts = new Dictionary<String, byte[]>();
		for (IShape shape : groupShape.getShapes())
		{
			if (TypeHelper.isInstance(shape, IAutoShape.class))
			{
				IAutoShape autoShape = (IAutoShape)shape;
				// Rectangle (5) and ellipse (35) geometry is written by buildAutoShapeXaml below.
				if (autoShape.getShapeType() == 1)
				{
					IXamlElementMarker lineXamlWriter = XamlFactory.createConnectorWriter(autoShape, options);
					groupXamlList.addItem(lineXamlWriter.toString());
				}
				else if (autoShape.getShapeType() == 0)
				{
					IXamlPart textWriter = XamlFactory.selectRunFormat(options);
					groupXamlList.addItem(textWriter.exportShapeXaml(autoShape, options));
					KeyValuePair<String, byte[]> binaryXamlPart = new KeyValuePair<String, byte[]>(textWriter.getContentType(), textWriter.getBytes());
					imageXamlParts.addItem(binaryXamlPart.getKey(), binaryXamlPart.getValue());
				}
				groupXamlList.addRange(buildAutoShapeXaml(autoShape, options));
			}
			if (TypeHelper.isInstance(shape, IConnector.class))
			{
				groupXamlList.addRange(buildConnectorXaml((IConnector)shape, options));
			}
		}
		// Slot 0 is replaced rather than filled, so any dictionary the caller placed there
		// beforehand is discarded.
		binaryXamlParts[0] = imageXamlParts;
		return groupXamlList;
	}

	private String buildChartXaml(IChart chart, final XamlOptions options, KeyValuePair<String, byte[]>[] binaryXamlParts)
	{
		// The chart is exported with the part from selectTableFormat; that part's content type
		// becomes the key and its bytes the value.
		IXamlPart tableAbs = XamlFactory.selectTableFormat(options);
		String tableXaml = tableAbs.exportShapeXaml(chart, options);
		KeyValuePair<String, byte[]> binaryXamlPart = new KeyValuePair<String, byte[]>(tableAbs.getContentType(), tableAbs.getBytes());

		// CloneTo copies into the pair already held in slot 0, so the caller must store a pair
		// there first, as exportShape does.
		binaryXamlPart.CloneTo(binaryXamlParts[0]);

		return tableXaml;
	}

	private String buildPictureXaml(IPictureFrame pictureFrame, final XamlOptions options,
		KeyValuePair<String, byte[]>[] binaryXamlParts)
	{
		IXamlBinaryPart pictureWriter = XamlFactory.createPictureWriter(pictureFrame, options);
		String content = pictureWriter.toString();

		// A writer with no bytes, or with an empty array, leaves a default-constructed pair, which
		// exportShape skips because its key check rejects a null or empty key.
		if ((pictureWriter.getBytes() != null) && (pictureWriter.getBytes().length > 0))
		{
			KeyValuePair<String, byte[]> binaryXamlPart = new KeyValuePair<String, byte[]>(
				pictureWriter.getContentType2(), pictureWriter.getBytes());
			binaryXamlPart.CloneTo(binaryXamlParts[0]);
		}
		else
		{
			binaryXamlParts[0] = new KeyValuePair<String, byte[]>();
		}
		return content;
	}

	private String buildTableXaml(ITable table, final XamlOptions options, KeyValuePair<String, byte[]>[] binaryXamlParts)
	{
		IXamlPart tableAbs = XamlFactory.selectHeaderFormat(options);
		String tableXaml = tableAbs.exportShapeXaml(table, options);
		// Unlike the chart case, the key here is a path built from options.getIndent() and the
		// part's content type.
		String imagePathOnDesk = PathNormalizer.combine(options.getIndent(), tableAbs.getContentType());
		KeyValuePair<String, byte[]> binaryXamlPart = new KeyValuePair<String, byte[]>(imagePathOnDesk, tableAbs.getBytes());

		binaryXamlPart.CloneTo(binaryXamlParts[0]);

		return tableXaml;
	}

	@Override
	public final List<String> exportLayoutSlide(ILayoutSlide layoutSlide, final XamlOptions options)
	{
		// Only auto shapes of type 1, 5 or 35 and connectors are written here. Text, pictures,
		// charts, tables and type 0 shapes produce nothing, and no binary parts are returned.
		List<String> xamlList = new List<String>();
		for (IShape shape : layoutSlide.getShapes())
		{
			if (TypeHelper.isInstance(shape, IAutoShape.class))
			{
				IAutoShape autoShape = (IAutoShape)shape;
				switch (autoShape.getShapeType())
				{
					case 1:
					{
						IXamlElementMarker lineXamlWriter = XamlFactory.createConnectorWriter(autoShape, options);
						xamlList.addItem(lineXamlWriter.toString());
					}
					break;
					case 5:
					{
						IXamlElementMarker rectangleXamlWriter = XamlFactory.createShapeWriter(autoShape, options);
						xamlList.addItem(rectangleXamlWriter.toString());
					}
					break;
					case 35:
					{
						IXamlElementMarker ellipseXamlWriter = XamlFactory.createAutoShapeWriter(autoShape, options);
						xamlList.addItem(ellipseXamlWriter.toString());
					}
					break;
				}
			}
			if (TypeHelper.isInstance(shape, IConnector.class))
			{
				xamlList.addRange(buildConnectorXaml((IConnector)shape, options));
			}
		}
		return xamlList;
	}

	@Override
	public final List<String> exportShape(IShape shape, final XamlOptions options,
		Dictionary<String, byte[]>[] binaryXamlParts)
	{
		Dictionary<String, byte[]> partsDictionary = new Dictionary<String, byte[]>();
		List<String> currentXamlList = new List<String>();

		// These type checks are independent ifs, not else-if. The auto shape, group and connector
		// branches assign currentXamlList and so discard output from earlier branches, while the
		// picture, chart and table branches append to it.
		if (TypeHelper.isInstance(shape, IAutoShape.class))
		{
			IAutoShape autoShape = (IAutoShape)shape;
			currentXamlList = buildAutoShapeXaml(autoShape, options);
		}
		if (TypeHelper.isInstance(shape, IGroupShape.class))
		{
			IGroupShape groupShape = (IGroupShape)shape;
			@SuppressWarnings("unchecked")
			Dictionary<String, byte[]>[] imageBinaryXamlParts = new Dictionary[1];
			imageBinaryXamlParts[0] = new Dictionary<String, byte[]>();
			currentXamlList = buildGroupXaml(groupShape, options, imageBinaryXamlParts);
			// Binary parts gathered from the group's children are merged with partsDictionary
			// through DictionaryMerger.
			DictionaryMerger.merge(imageBinaryXamlParts[0], partsDictionary);
		}
		if (TypeHelper.isInstance(shape, IPictureFrame.class))
		{
			IPictureFrame pictureFrame = (IPictureFrame)shape;
			@SuppressWarnings("unchecked")
			KeyValuePair<String, byte[]>[] pictureBinaryXamlParts = new KeyValuePair[1];
			pictureBinaryXamlParts[0] = new KeyValuePair<String, byte[]>();
			String content = buildPictureXaml(pictureFrame, options, pictureBinaryXamlParts);
			KeyValuePair<String, byte[]> binaryXamlPart = pictureBinaryXamlParts[0];

			// Only a pair with a non-empty key is recorded, so a picture without image bytes adds
			// its text but no binary part.
			if (!StringExtensions.isNullOrEmpty(binaryXamlPart.getKey()))
			{
				partsDictionary.addItem(binaryXamlPart.getKey(), binaryXamlPart.getValue());
			}
			currentXamlList.addItem(content);
		}
		if (TypeHelper.isInstance(shape, IConnector.class))
		{
			currentXamlList = buildConnectorXaml((IConnector)shape, options);
		}
		if (TypeHelper.isInstance(shape, IChart.class))
		{
			IChart chart = (IChart)shape;
			@SuppressWarnings("unchecked")
			KeyValuePair<String, byte[]>[] pictureBinaryXamlParts = new KeyValuePair[1];
			pictureBinaryXamlParts[0] = new KeyValuePair<String, byte[]>();
			String content = buildChartXaml(chart, options, pictureBinaryXamlParts);
			KeyValuePair<String, byte[]> binaryXamlPart = pictureBinaryXamlParts[0];

			if (!StringExtensions.isNullOrEmpty(binaryXamlPart.getKey()))
			{
				partsDictionary.addItem(binaryXamlPart.getKey(), binaryXamlPart.getValue());
			}
			currentXamlList.addItem(content);
		}

		if (TypeHelper.isInstance(shape, ITable.class))
		{
			// The table content sits between an opening tag from createNamedShapeWriter and
			// endTag.
			currentXamlList.addItem(XamlFactory.createNamedShapeWriter(shape, options, namespace).toString());

			ITable table = (ITable)shape;
			@SuppressWarnings("unchecked")
			KeyValuePair<String, byte[]>[] tableBinaryXamlParts = new KeyValuePair[1];
			tableBinaryXamlParts[0] = new KeyValuePair<String, byte[]>();
			String content = buildTableXaml(table, options, tableBinaryXamlParts);
			KeyValuePair<String, byte[]> binaryXamlPart = tableBinaryXamlParts[0];

			if (!StringExtensions.isNullOrEmpty(binaryXamlPart.getKey()))
			{
				partsDictionary.addItem(binaryXamlPart.getKey(), binaryXamlPart.getValue());
			}
			currentXamlList.addItem(content);
			currentXamlList.addItem(endTag);
		}

		// The caller's slot 0 is replaced by the dictionary built here. A shape matching none of
		// the interfaces yields an empty list and an empty dictionary.
		binaryXamlParts[0] = partsDictionary;
		return currentXamlList;
	}


	private final String namespace;

	private final String endTag;
}
