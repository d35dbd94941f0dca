/*
 * Parses and writes an element with ax:name and ax:value attributes and at most one font or
 * picture child. readAttributes picks up the two attributes, trying the local name before the
 * resolved name. parseContent wraps a font or picture child in an AnimationChildNode tagged with
 * its element name, and writeContent dispatches on that tag to write the child with the ax prefix.
 * createChild, reached through childFactory, is the other way to make the child and refuses a
 * second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontOrPictureParser extends ElementBase
{
	/**
	 * One lookup table serves both kinds of name: indices 0 and 1 are the child elements font and
	 * picture, and indices 2 and 3 are the attributes ax:name and ax:value.
	 */
	private static final NameIndex attributeNames = new NameIndex("font",
		"picture",
		"ax:name",
		"ax:value");
	private String name;
	private AnimationChildNode child;
	private String value;
	private AnimationChildNode.NamedValueFactory childFactory;

	public FontOrPictureParser()
	{
		init();
	}

	public FontOrPictureParser(XmlReader reader)
	{
		this.parseElement(reader);
	}

	/**
	 * Example: createChild("picture") finds index 1 and stores a node named "picture" around a new
	 * PictureRelParser. A second call throws, and so does a name such as "ax:name", which maps to
	 * index 2 rather than to a child.
	 */
	private AnimationChildNode createChild(String name)
	{
		if (child != null)
		{
			throw new com.aspose.slides.exceptions.Exception("FontOrPicture already is initialized.");
		}

		int dispatchIdx = attributeNames.indexOf(name);
		switch (dispatchIdx)
		{
			case 0:
			{
				return (child = new AnimationChildNode("font", new FontElement2()));

			}
			case 1:
			{
				return (child = new AnimationChildNode("picture", new PictureRelParser()));
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringUtil.combine("Wrong element: ", name));
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	nextAttribute:
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue nextAttribute;
			}

		dispatch:
			{
				int dispatchIdx = -1;
				boolean dispatched = true;
				// Indices 2 and 3 hold prefixed names, so this first lookup matches only when the
				// local name itself is spelled that way. Otherwise dispatched becomes false and
				// the resolved name is tried.
				dispatchIdx = attributeNames.indexOf(reader.getAttributeLocalName());
			byLocalName:
				for (;;)
				{
					switch (dispatchIdx)
					{
						case 2:
						{
							this.name = reader.getAttributeValue();
							break byLocalName;
						}
						case 3:
						{
							this.value = reader.getAttributeValue();
							break byLocalName;
						}
						default:
						{
							dispatched = false;
							break byLocalName;
						}
					}
				}
				if (dispatched)
				{
					break dispatch;
				}
				// fall back to the prefixed attribute name
				dispatchIdx = attributeNames.indexOf(resolveName(reader));
			byResolvedName:
				{
					switch (dispatchIdx)
					{
						case 2:
						{
							this.name = reader.getAttributeValue();
							break;
						}
						case 3:
						{
							this.value = reader.getAttributeValue();
							break;
						}
						default:
						{
							// Attributes that are unknown under both names are ignored.
							break byResolvedName;
						}
					}
				}
			}
		}
		// Moving back to the element is needed so that parseContent can call isEmptyElement and
		// read the children from the element rather than from the last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node
		boolean skipped = false;
		while (
			((skipped && !reader.isWhitespace()) || reader.advance())
			&&
			((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getLocalName(), elementName)))
		)
		{
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int dispatchIdx = attributeNames.indexOf(reader.getLocalName());
			switch (dispatchIdx)
			{
				// Parsing assigns child directly, without createChild's check, so a later font or
				// picture child replaces an earlier one.
				case 0:
				{
					this.child = new AnimationChildNode("font", new FontElement2(reader));
					break;
				}
				case 1:
				{
					this.child = new AnimationChildNode("picture", new PictureRelParser(reader));
					break;
				}
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// ax:name is written unconditionally, and ax:value only when it is set.
		writer.writeUriAttribute("ax:name", this.name);
		if (null != this.value)
		{
			writer.writeUriAttribute("ax:value", this.value);
		}

		if (child != null)
		{
			// The child's name is always "font" or "picture", since those are the only names this
			// class gives an AnimationChildNode, so one of the two cases applies.
			int dispatchIdx = attributeNames.indexOf(child.getName());
			switch (dispatchIdx)
			{
				case 0:
				{
					((FontElement2)child.getValue()).writeContent("ax", writer, child.getName());
					break;
				}
				case 1:
				{
					((PictureRelParser)child.getValue()).writeContent("ax", writer, child.getName());
					break;
				}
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
		childFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createChild(name);
			}


			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData.AddFontOrPictureInter" +
				"nal(System.String)";
			}
		};
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getValue()
	{
		return this.value;
	}

	public abstract static class FontOrPictureAppender extends Delegate
	{
	}


	public abstract static class FontOrPictureFactory extends Delegate
	{
		public abstract FontOrPictureParser createChild();
	}
}
