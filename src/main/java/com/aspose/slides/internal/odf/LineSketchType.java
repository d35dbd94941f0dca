/*
 * Holds the sketch-type choice of a line-sketch style as at most one of four named empty elements:
 * lineSketchNone, lineSketchCurved, lineSketchFreehand or lineSketchScribble. Each choice is
 * stored as an AnimationChildNode that pairs the element name with a LineSketchElement, so the
 * name alone tells the variants apart. parseContent fills it from the first recognised child and
 * replaces it for any later one, while addLineSketchInternal, reached through the factory
 * delegate, throws if a choice already exists. writeContent writes the stored choice back under
 * the "ask" prefix using its stored name. The nested delegate classes are the types
 * LineSketchStyleProps uses for its factory and setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineSketchType extends ElementBase
{
	/**
	 * Positions 0 to 3 match the case labels in addLineSketchInternal, parseContent and
	 * writeContent, so the order must stay fixed.
	 */
	private static final NameIndex typeNames = new NameIndex(new String[] {
			"lineSketchNone", "lineSketchCurved", "lineSketchFreehand", "lineSketchScribble" });

	private AnimationChildNode lineSketchElement;

	private AnimationChildNode.NamedValueFactory lineSketchFactory;

	public LineSketchType()
	{
		init();
	}

	public LineSketchType(final XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode addLineSketchInternal(final String name)
	{
		if (lineSketchElement != null)
		{
			// Only one choice may be created through the factory; a second call throws instead of
			// replacing the first.
			throw new Exception("LineSketchType already is initialized.");
		}

		final int itemIndex;
		// An unlisted name falls to default and throws, for example "Wrong element:
		// lineSketchDotted".
		switch (itemIndex = typeNames.indexOf(name))
		{
			case 0:
				return lineSketchElement = new AnimationChildNode("lineSketchNone", new LineSketchElement());
			case 1:
				return lineSketchElement = new AnimationChildNode("lineSketchCurved", new LineSketchElement());
			case 2:
				return lineSketchElement = new AnimationChildNode("lineSketchFreehand", new LineSketchElement());
			case 3:
				return lineSketchElement = new AnimationChildNode("lineSketchScribble", new LineSketchElement());
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
	}

	private void readAttributes(final XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;

		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (skip && !reader.isEndOfChildren() || reader.read())
			{
				skip = false;
			}
			else
			{
				break;
			}

			if (reader.getNodeType() == /*XmlNodeType.EndElement*/15)
			{
				if (StringUtil.isEqual(reader.getLocalName(), elementName))
				{
					return;
				}

				continue;
			}

			if (reader.getNodeType() != /*XmlNodeType.Element*/1)
			{
				continue;
			}

			boolean isKnownItem = false;

			// XmlSchemaElement
			switch (typeNames.indexOf(reader.getLocalName()))
			{
				// Unlike the factory path, a repeated choice here simply overwrites the earlier
				// one.
				case 0:
					isKnownItem = true;
					lineSketchElement = new AnimationChildNode("lineSketchNone", new LineSketchElement(reader));
					break;
				case 1:
					isKnownItem = true;
					lineSketchElement = new AnimationChildNode("lineSketchCurved", new LineSketchElement(reader));
					break;
				case 2:
					isKnownItem = true;
					lineSketchElement = new AnimationChildNode("lineSketchFreehand", new LineSketchElement(reader));
					break;
				case 3:
					isKnownItem = true;
					lineSketchElement = new AnimationChildNode("lineSketchScribble", new LineSketchElement(reader));
					break;
				default:
					break;
			}

			if (!isKnownItem)
			{
				skip = true;
				reader.skip();
			}
		}
	}

	@Override
	public void writeContent(final String nsprefix, final OoxmlRelationshipWriter writer, final String elementName)
	{
		writer.writeStartElement(nsprefix, elementName, null);

		Object entry;

		entry = this.lineSketchElement;
		if (entry != null)
		{
			// The stored name always comes from this table, so the index falls in 0 to 3 and every
			// stored choice is written.
			final int enumValue = typeNames.indexOf(lineSketchElement.getName());
			switch (enumValue)
			{
				case 0:
				case 1:
				case 2:
				case 3:
					((LineSketchElement)lineSketchElement.getValue()).writeContent("ask", writer, lineSketchElement.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		lineSketchFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(final String name)
			{
				return addLineSketchInternal(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData.AddLineSketchTypeInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getLineSketchFactory() { return lineSketchFactory; }
	public final AnimationChildNode getLineSketchElement() { return lineSketchElement; }

	/**
	 * Adds no members of its own; LineSketchStyleProps creates an anonymous subclass that supplies
	 * only a delegate id.
	 */
	public abstract static class SetTypeDelegate extends Delegate
	{
	}

	/**
	 * LineSketchStyleProps implements create() to call its addType, which limits a style to a
	 * single type.
	 */
	public abstract static class TypeFactory extends Delegate
	{
		public abstract LineSketchType create();
	}
}
