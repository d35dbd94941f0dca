/*
 * Reads and writes a drawing element that carries a set of optional drawing, SVG, presentation,
 * table and text attributes, three text children (creator, date and date-string) and an ordered
 * list of paragraph and list children. One name table serves two roles: indices 0 to 4 are child
 * element local names, and 5 to 28 are attribute qualified names. readAttributes stores each
 * recognised attribute in a field, and parseContent then walks the children. writeContent emits
 * only the fields that differ from the unset markers resetFields assigns, followed by the text
 * children and then the paragraph and list children in document order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawShapeElement extends ElementBase
{
	/**
	 * Indices are the case labels used in createChild, readAttributes, parseContent and
	 * writeContent, so reordering names changes every one of them; for example svg:x sits at 9 and
	 * p at 3.
	 */
	private static final NameIndex attributeNames = new NameIndex("creator", "date", "date-string", "p", "list",
		"office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y",
		"svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names",
		"presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
		"table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
		"text:anchor-page-number", "draw:text-style-name");
	/**
	 * -1 means unset and is not written; writeContent maps 1 to true and any other set value to
	 * false.
	 */
	private byte displayed;
	private String captionX;
	private String captionY;
	private String cornerRadius;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF marks it unset.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	/**
	 * 0 means unset and suppresses the text:anchor-type attribute.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String creator;
	private String date;
	private String dateString;
	/**
	 * Holds only paragraph and list children, mixed in document order.
	 */
	private List<AnimationChildNode> children;
	private AnimationChildNode.NamedValueFactory factory;

	public DrawShapeElement()
	{
		init();
	}

	public DrawShapeElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Builds an empty paragraph or list child for the factory, appends it and returns it. Any
	 * other name throws, even one in the table such as svg:x or creator, because only indices 3
	 * and 4 are handled.
	 */
	private AnimationChildNode createChild(String name)
	{
		AnimationChildNode animationChildNode;
		switch (attributeNames.indexOf(name))
		{
			case 3:
				animationChildNode = new AnimationChildNode("p", new ParagraphElement());
				break;
			case 4:
				animationChildNode = new AnimationChildNode("list", new ListElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Wrong element: ", name));
		}
		children.addItem(animationChildNode);
		return animationChildNode;
	}

	/**
	 * Walks every attribute of the current element, then moves the reader back to the element so
	 * parseContent can test isEmptyElement and read the children.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; ; )
		{
			if (reader.moveToNextAttribute())
			{
				// Namespace declarations are not data and are passed over.
				if ("xmlns".equals(reader.getPrefix()))
				{
					continue;
				}
				// First tries the qualified name exactly as written, such as svg:width; a match
				// stores the value and moves on to the next attribute.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 5:
						displayed = parseBoolean(reader.getValue());
						continue;
					case 6:
						captionX = reader.getValue();
						continue;
					case 7:
						captionY = reader.getValue();
						continue;
					case 8:
						cornerRadius = reader.getValue();
						continue;
					case 9:
						x = reader.getValue();
						continue;
					case 10:
						y = reader.getValue();
						continue;
					case 11:
						width = reader.getValue();
						continue;
					case 12:
						height = reader.getValue();
						continue;
					case 13:
						// The cast and mask keep the value in the unsigned 32-bit range, e.g. "7"
						// gives 7; a parsed 4294967295 equals the unset marker and so is not
						// written back.
						zIndex = ((long)NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						continue;
					case 14:
						id = reader.getValue();
						continue;
					case 15:
						layer = reader.getValue();
						continue;
					case 16:
						styleName = reader.getValue();
						continue;
					case 17:
						classNames = reader.getValue();
						continue;
					case 18:
						presentationStyleName = reader.getValue();
						continue;
					case 19:
						presentationClassNames = reader.getValue();
						continue;
					case 20:
						transform = reader.getValue();
						continue;
					case 21:
						name = reader.getValue();
						continue;
					case 22:
						endCellAddress = reader.getValue();
						continue;
					case 23:
						endX = reader.getValue();
						continue;
					case 24:
						endY = reader.getValue();
						continue;
					case 25:
						tableBackground = parseBoolean(reader.getValue());
						continue;
					case 26:
						anchorType = AnchorType2.parse(reader.getValue());
						continue;
					case 27:
						anchorPageNumber = ((long)NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						continue;
					case 28:
						textStyleName = reader.getValue();
						continue;
				}
				// When the literal name matched nothing, the name returned by the inherited
				// resolveName is tried against the same indices. An attribute that fails both, or
				// that names one of the child elements 0 to 4, is ignored.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 5:
						displayed = parseBoolean(reader.getValue());
						break;
					case 6:
						captionX = reader.getValue();
						break;
					case 7:
						captionY = reader.getValue();
						break;
					case 8:
						cornerRadius = reader.getValue();
						break;
					case 9:
						x = reader.getValue();
						break;
					case 10:
						y = reader.getValue();
						break;
					case 11:
						width = reader.getValue();
						break;
					case 12:
						height = reader.getValue();
						break;
					case 13:
						zIndex = ((long)NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
					case 14:
						id = reader.getValue();
						break;
					case 15:
						layer = reader.getValue();
						break;
					case 16:
						styleName = reader.getValue();
						break;
					case 17:
						classNames = reader.getValue();
						break;
					case 18:
						presentationStyleName = reader.getValue();
						break;
					case 19:
						presentationClassNames = reader.getValue();
						break;
					case 20:
						transform = reader.getValue();
						break;
					case 21:
						name = reader.getValue();
						break;
					case 22:
						endCellAddress = reader.getValue();
						break;
					case 23:
						endX = reader.getValue();
						break;
					case 24:
						endY = reader.getValue();
						break;
					case 25:
						tableBackground = parseBoolean(reader.getValue());
						break;
					case 26:
						anchorType = AnchorType2.parse(reader.getValue());
						break;
					case 27:
						anchorPageNumber = ((long)NameValidator.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
						break;
					case 28:
						textStyleName = reader.getValue();
						break;
				}
				continue;
			}
			break;
		}
		reader.moveToElement();
	}

	public final String getDate()
	{
		return date;
	}

	public final AnimationChildNode[] getChildren()
	{
		return children.toArray(new AnimationChildNode[] { });
	}

	@Override
	protected void resetFields()
	{
		// These markers are what writeContent tests to decide whether an attribute was present;
		// string fields count as absent while null.
		tableBackground = -1;
		displayed = -1;
		zIndex = 0xffffffffl;
		anchorType = 0;
		anchorPageNumber = 0xffffffffl;
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Kept so the loop stops at this element's own end tag.
		String string = reader.getLocalName();
		// Attributes are read while the reader is still on the element, before it moves into the
		// content.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		outer:
		while (true)
		{
			// true right after skip(), which has already moved the reader on
			boolean flag = false;
			// Reads the next node unless skip() has already moved the reader on; the loop ends at
			// end of input or at the matching end tag.
			while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), string)))
			{
				// Non-element nodes at this level, such as whitespace between children, are
				// ignored, and the outer continue resets flag.
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue outer;
				}
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Takes the creator child's text; unless the element is self-closing, the
						// loop keeps reading and appending text until the reader sits on an end
						// element.
						creator = reader.readString();
						if (reader.isEmptyElement())
						{
							continue outer;
						}
						for (;;)
						{
							if (reader.getNodeType() == XmlNodeKind.EndElement)
							{
								break;
							}
							reader.read();
							creator = StringUtil.concat(creator, reader.readString());
						}
						continue outer;
					case 1:
						// Gathers the date text the same way as creator.
						date = reader.readString();
						if (reader.isEmptyElement())
						{
							continue outer;
						}
						for (;;)
						{
							if (reader.getNodeType() == XmlNodeKind.EndElement)
							{
								break;
							}
							reader.read();
							date = StringUtil.concat(date, reader.readString());
						}
						continue outer;
					case 2:
						// Gathers the date-string text the same way as creator.
						dateString = reader.readString();
						if (reader.isEmptyElement())
						{
							continue outer;
						}
						for (;;)
						{
							if (reader.getNodeType() == XmlNodeKind.EndElement)
							{
								break;
							}
							reader.read();
							dateString = StringUtil.concat(dateString, reader.readString());
						}
						continue outer;
					case 3:
						// Paragraph and list children are parsed by their reader constructors and
						// kept in one list in the order they appear.
						children.addItem(new AnimationChildNode("p", new ParagraphElement(reader)));
						continue outer;
					case 4:
						children.addItem(new AnimationChildNode("list", new ListElement(reader)));
						continue outer;
					default:
						// Unknown children are skipped, including an element whose local name
						// matches an attribute entry from index 5 up; flag avoids an extra read
						// past where skip() left the reader.
						reader.skip();
						flag = true;
						continue;
				}
			}
			return;
		}
	}

	public final void setCreator(String value)
	{
		creator = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Attributes are written right after the start tag and before any child element, as an XML
		// writer requires.
		writer.writeStartElement(prefix, name, null);
		// Only 1 writes true; any other set value, for example 0, writes false.
		if (displayed != (byte)-1)
		{
			writer.writeAttributeString("office:display", (displayed == (byte)1) ? "true" : "false");
		}
		if (captionX != null)
		{
			writer.writeAttributeString("draw:caption-point-x", captionX);
		}
		if (captionY != null)
		{
			writer.writeAttributeString("draw:caption-point-y", captionY);
		}
		if (cornerRadius != null)
		{
			writer.writeAttributeString("draw:corner-radius", cornerRadius);
		}
		if (x != null)
		{
			writer.writeAttributeString("svg:x", x);
		}
		if (y != null)
		{
			writer.writeAttributeString("svg:y", y);
		}
		if (width != null)
		{
			writer.writeAttributeString("svg:width", width);
		}
		if (height != null)
		{
			writer.writeAttributeString("svg:height", height);
		}
		// Masks to 32 bits before comparing with the unset marker, then formats the value as an
		// unsigned number.
		if ((zIndex & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeAttributeString("draw:z-index", NameValidator.uint32ToString(zIndex));
		}
		if (id != null)
		{
			writer.writeAttributeString("draw:id", id);
		}
		if (layer != null)
		{
			writer.writeAttributeString("draw:layer", layer);
		}
		if (styleName != null)
		{
			writer.writeAttributeString("draw:style-name", styleName);
		}
		if (classNames != null)
		{
			writer.writeAttributeString("draw:class-names", classNames);
		}
		if (presentationStyleName != null)
		{
			writer.writeAttributeString("presentation:style-name", presentationStyleName);
		}
		if (presentationClassNames != null)
		{
			writer.writeAttributeString("presentation:class-names", presentationClassNames);
		}
		if (transform != null)
		{
			writer.writeAttributeString("draw:transform", transform);
		}
		if (this.name != null)
		{
			writer.writeAttributeString("draw:name", this.name);
		}
		if (endCellAddress != null)
		{
			writer.writeAttributeString("table:end-cell-address", endCellAddress);
		}
		if (endX != null)
		{
			writer.writeAttributeString("table:end-x", endX);
		}
		if (endY != null)
		{
			writer.writeAttributeString("table:end-y", endY);
		}
		if (tableBackground != (byte)-1)
		{
			writer.writeAttributeString("table:table-background", (tableBackground == (byte)1) ? "true" : "false");
		}
		if (anchorType != 0)
		{
			writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));
		}
		if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeAttributeString("text:anchor-page-number", NameValidator.uint32ToString(anchorPageNumber));
		}
		if (textStyleName != null)
		{
			writer.writeAttributeString("draw:text-style-name", textStyleName);
		}
		// The three text children are written before the paragraph and list children, whatever
		// their order in the parsed input.
		if (creator != null)
		{
			writeTextNode("dc", writer, "creator", creator, false);
		}
		if (date != null)
		{
			writeTextNode("dc", writer, "date", date, false);
		}
		if (dateString != null)
		{
			// date-string goes under the meta prefix, while creator and date use dc.
			writeTextNode("meta", writer, "date-string", dateString, false);
		}
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode animationChildNode = enumerator.next();
				// Only names at indices 3 and 4 are written, under the text prefix; children with
				// any other name are passed over.
				switch (attributeNames.indexOf(animationChildNode.getName()))
				{
					case 3:
						((ParagraphElement)animationChildNode.getValue()).writeContent("text", writer, animationChildNode.getName());
						break;
					case 4:
						((ListElement)animationChildNode.getValue()).writeContent("text", writer, animationChildNode.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the enumerator, if it is disposable, even when writing a child throws.
			if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		;
	}

	@Override
	protected void initDelegates()
	{
		// Exposes createChild through the factory interface so paragraph and list children can be
		// added by tag name.
		factory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData.AddAnnotationInternal(System.String)";
			}
		};
	}

	public final String getX()
	{
		return x;
	}

	public final String getY()
	{
		return y;
	}

	public final String getCreator()
	{
		return creator;
	}

	public abstract static class DelegateFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class ElementCreator extends com.aspose.slides.ms.System.Delegate
	{
	}
}
