package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * The content of an ODF text:p or text:span: a text:style-name, the other attributes as read, and
 * the children in document order: text runs under "_TEXT" (a String), spans under "text:span"
 * (SpanElement) and any other element under its qualified name, kept as read (AnyElement).
 */
abstract class ParagraphContent extends ElementBase
{
	private static final String TEXT = "_TEXT";
	private static final String SPAN = "text:span";
	private static final String STYLE_NAME = "text:style-name";

	private String styleName;
	/**
	 * Qualified name and value of every other attribute, in document order.
	 */
	private ArrayList<String[]> attributes;
	private ArrayList<AnimationChildNode> children;
	private AnimationChildNode.NamedValueFactory childFactory;

	@Override
	protected void resetFields()
	{
		styleName = null;
		attributes = new ArrayList<String[]>();
		children = new ArrayList<AnimationChildNode>();
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * The children in document order.
	 */
	public final AnimationChildNode[] getChildren()
	{
		return children.toArray(new AnimationChildNode[0]);
	}

	/**
	 * Appends a new child: "_TEXT" gives an empty text run, "text:span" an empty span; any other
	 * name throws.
	 */
	public final AnimationChildNode.NamedValueFactory getChildFactory()
	{
		return childFactory;
	}

	private AnimationChildNode addChild(String name)
	{
		AnimationChildNode child;
		if (TEXT.equals(name))
		{
			child = new AnimationChildNode(TEXT, StringUtil.EMPTY);
		}
		else if (SPAN.equals(name))
		{
			child = new AnimationChildNode(SPAN, new SpanElement());
		}
		else
		{
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.add(child);
		return child;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
			{
				continue;
			}
			if (STYLE_NAME.equals(reader.getName()) || STYLE_NAME.equals(resolveName(reader)))
			{
				styleName = reader.getValue();
			}
			else
			{
				attributes.add(new String[] { reader.getName(), reader.getValue() });
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Node types: 1 element, 3 text, 14 significant whitespace, 13 whitespace, 15 end element.
		// A child element is read to its own end tag, so the next read moves past it.
		while (reader.read() && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), elementName)))
		{
			switch (reader.getNodeType())
			{
				case 1:
					String name = reader.getName();
					if (SPAN.equals(name) || SPAN.equals(resolveName(reader)))
					{
						children.add(new AnimationChildNode(SPAN, new SpanElement(reader)));
					}
					else
					{
						children.add(new AnimationChildNode(name, new AnyElement(reader)));
					}
					break;
				case 3:
				case 13:
				case 14:
					children.add(new AnimationChildNode(TEXT, reader.getValue()));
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
		if (styleName != null)
		{
			writer.writeUriAttribute(STYLE_NAME, styleName);
		}
		for (String[] attribute : attributes)
		{
			writer.writeUriAttribute(attribute[0], attribute[1]);
		}
		for (AnimationChildNode child : children)
		{
			if (TEXT.equals(child.getName()))
			{
				writer.writeString((String) child.getValue());
				continue;
			}
			// Children are stored under their qualified name, "text:s".
			int colon = child.getName().indexOf(':');
			String childPrefix = colon < 0 ? null : child.getName().substring(0, colon);
			String childName = child.getName().substring(colon + 1);
			((ElementBase) child.getValue()).writeContent(childPrefix, writer, childName);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond the empty lists resetFields makes.
	}

	@Override
	protected void initDelegates()
	{
		childFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData.AddChildInternal(System.String)";
			}
		};
	}
}
