package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * An element of a kind the model has no class for, kept as read: its attributes, text and child
 * elements (each child kept the same way) are written back unchanged under the name the owner
 * gives.
 */
public class AnyElement extends ElementBase
{
	private String prefix;
	private String localName;
	private String namespaceUri;
	/**
	 * Qualified name and value of each attribute, in document order. Namespace declarations are
	 * left out: the writer declares the namespaces of the elements it writes.
	 */
	private ArrayList<String[]> attributes;
	/**
	 * Child elements (AnyElement) and text (String), in document order.
	 */
	private ArrayList<Object> content;

	public AnyElement()
	{
		init();
	}

	public AnyElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		prefix = null;
		localName = null;
		namespaceUri = null;
		attributes = new ArrayList<String[]>();
		content = new ArrayList<Object>();
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
			{
				continue;
			}
			attributes.add(new String[] { reader.getName(), reader.getValue() });
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		prefix = reader.getPrefix();
		localName = reader.getLocalName();
		namespaceUri = reader.getNamespaceURI();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Node types: 1 element, 3 text, 4 CDATA, 14 significant whitespace, 15 end element.
		// A child element is read to its own end tag, so the next read moves past it.
		while (reader.read() && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), elementName)))
		{
			switch (reader.getNodeType())
			{
				case 1:
					content.add(new AnyElement(reader));
					break;
				case 3:
				case 4:
				case 14:
					content.add(reader.getValue());
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writeBody(writer);
		writer.writeEndElement();
	}

	private void writeBody(OoxmlRelationshipWriter writer)
	{
		for (String[] attribute : attributes)
		{
			writer.writeUriAttribute(attribute[0], attribute[1]);
		}
		for (Object item : content)
		{
			if (item instanceof AnyElement)
			{
				AnyElement child = (AnyElement) item;
				writer.writeStartElement(StringUtil.isNullOrEmpty(child.prefix) ? null : child.prefix, child.localName,
					StringUtil.isNullOrEmpty(child.namespaceUri) ? null : child.namespaceUri);
				child.writeBody(writer);
				writer.writeEndElement();
			}
			else
			{
				writer.writeString((String) item);
			}
		}
	}

	/** The element's text: its text items joined in document order, child elements left out. */
	public String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (Object item : content)
			if (item instanceof String)
				sb.append((String) item);
		return sb.toString();
	}

	/** Makes the text the element's only content. */
	public void setText(String value)
	{
		content.clear();
		content.add(value);
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond the empty lists resetFields makes.
	}

	@Override
	protected void initDelegates()
	{
		// No typed children, so no child delegates.
	}

	/**
	 * Adds a kept element to its owner.
	 */
	public static abstract class AnyElementAdder extends Delegate
	{
	}

	/**
	 * Stores a kept element read or made elsewhere in its owner.
	 */
	public static abstract class BandFormatsSetter extends Delegate
	{
		public abstract void set(AnyElement value);
	}
}
