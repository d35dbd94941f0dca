/*
 * Holds one color-space transform for an animate-color element, either RGB or HSL, which is read
 * from XML or created by name, and writes it back out. parseContent walks the child elements and
 * wraps an "rgb" or "hsl" child in an AnimationChildNode named after it. The factory built in
 * initDelegates goes through createColorTransform instead, which refuses a second transform.
 * writeContent emits the wrapper element and then the held transform as a "p"-prefixed child named
 * after the node. The colorTransform field is the state these paths share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateColorTransform extends ElementBase
{
	/**
	 * Null until a transform is parsed or created; every path here names it "rgb" or "hsl", and
	 * that name picks both the value type and the output tag.
	 */
	private com.aspose.slides.internal.odf.AnimationChildNode colorTransform;
	private com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory;
	private static final com.aspose.slides.internal.util.NameIndex modeNames =
		new com.aspose.slides.internal.util.NameIndex("rgb", "hsl");
	public AnimateColorTransform()
	{
		init();
	}

	public AnimateColorTransform(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
		parseElement(reader);
	}

	/**
	 * Builds an empty transform for the given mode name. It throws if a transform is already held,
	 * so an instance accepts one this way. It also throws for any other name, so "cmyk" gives
	 * "Wrong element: cmyk".
	 */
	private com.aspose.slides.internal.odf.AnimationChildNode
		createColorTransform(java.lang.String name)
	{
		if (colorTransform != null)
			throw new com.aspose.slides.exceptions.Exception(
				"ColorTransform already is initialized.");

		com.aspose.slides.internal.odf.AnimationChildNode c;
		switch (modeNames.indexOf(name))
		{
			case 0: // rgb
				c = new com.aspose.slides.internal.odf.AnimationChildNode("rgb",
					new com.aspose.slides.internal.odf.RgbColorTransform());
				break;
			case 1: // hsl
				c = new com.aspose.slides.internal.odf.AnimationChildNode("hsl",
					new com.aspose.slides.internal.odf.HslColorTransform());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
					com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ",
					name));
		}
		colorTransform = c;
		return colorTransform;
	}

	/**
	 * No attributes are read here, so the reader stays on the element for the empty-element check
	 * that follows.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		java.lang.String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		while (true)
		{
			// read on, unless a skip already left the reader on the next node
			if (!skip || reader.isEndOfElement())
			{
				if (!(reader.hasNextNode()))
					break;
			}
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement &&
				com.aspose.slides.ms.System.StringUtil.isSameName(reader.getName(), elementName))
				break;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Children are matched by local name, so any prefix is accepted. A second rgb or
				// hsl child replaces the first here, whereas createColorTransform throws.
				switch (modeNames.indexOf(reader.getLocalName()))
				{
					case 0: // rgb
						colorTransform = new com.aspose.slides.internal.odf.
							AnimationChildNode("rgb",
							new com.aspose.slides.internal.odf.RgbColorTransform(reader));
						break;
					case 1: // hsl
						colorTransform = new com.aspose.slides.internal.odf.
							AnimationChildNode("hsl",
							new com.aspose.slides.internal.odf.HslColorTransform(reader));
						break;
					default:
						reader.skipNode();
						skip = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(java.lang.String tagPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String tagName)
	{
		// With no transform held, only an empty wrapper element is written.
		writer.writeStartElement(tagPrefix, tagName, null);
		if (colorTransform != null)
		{
			// Each cast must match the node name: an "rgb" node holds a RgbColorTransform and an
			// "hsl" node a HslColorTransform, as both parseContent and createColorTransform build
			// them.
			switch (modeNames.indexOf(colorTransform.getName()))
			{
				case 0: // rgb
					((com.aspose.slides.internal.odf.RgbColorTransform)
						colorTransform.getValue()).writeContent("p", writer,
						colorTransform.getName());
					break;
				case 1: // hsl
					((com.aspose.slides.internal.odf.HslColorTransform)
						colorTransform.getValue()).writeContent("p", writer,
						colorTransform.getName());
					break;
				default:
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
		// Adapts createColorTransform to the NamedValueFactory delegate so a transform can be
		// added by name; getFactory returns null until this has run.
		factory =
			new com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory()
		{
			@Override
			public com.aspose.slides.internal.odf.AnimationChildNode create(
				java.lang.String name)
			{return createColorTransform(name);}

			@Override
			public java.lang.String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData.AddColorTransformInternal(System.String)";
			}
		};
	}

	public final com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory
		getFactory()
	{
		return factory;
	}

	public final com.aspose.slides.internal.odf.AnimationChildNode
		getColorTransform()
	{
		return colorTransform;
	}

	public static abstract class ParentBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AnimateColorTransformFactory
		extends com.aspose.slides.ms.System.Delegate
	{
		public abstract com.aspose.slides.internal.odf.AnimateColorTransform
			create();
	}
}
