package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * A colour of the theme's scheme (schemeClr), named by val ("accent1", "tx1", "phClr" ...),
 * followed by the colour transforms that modify it.
 */
public class SchemeColor extends ElementBase
{
	/**
	 * The transform child elements, the same ones ColorTransforms reads.
	 */
	private static final NameIndex names = new NameIndex("tint", "shade", "comp", "inv",
		"gray", "alpha", "alphaOff", "alphaMod",
		"hue", "hueOff", "hueMod", "sat",
		"satOff", "satMod", "lum", "lumOff",
		"lumMod", "red", "redOff", "redMod",
		"green", "greenOff", "greenMod", "blue",
		"blueOff", "blueMod", "gamma", "invGamma");

	private static final NameIndex attributeNames = new NameIndex("val");

	private String value;
	/**
	 * Transforms in document order; writeContent keeps that order.
	 */
	private ArrayList<AnimationChildNode> transforms;

	public SchemeColor()
	{
		init();
	}

	public SchemeColor(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		value = null;
		transforms = new ArrayList<AnimationChildNode>();
	}

	private void setAttribute(int index, String value)
	{
		switch (index)
		{
			case 0:
				this.value = value;
				break;
			default:
				break;
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			int index = attributeNames.indexOf(reader.getLocalName());
			if (index < 0)
			{
				index = attributeNames.indexOf(resolveName(reader));
			}
			setAttribute(index, reader.getValue());
		}
		reader.moveToElement();
	}

	/**
	 * Reads the transform at this position with the element type ColorTransforms uses for it.
	 */
	private static ElementBase createTransform(int index, XmlReader reader)
	{
		switch (index)
		{
			case 2:
				return new EmptyElement4(reader);
			case 3:
				return new SkippedElementAlt(reader);
			case 4:
				return new IgnoredElementTwo(reader);
			case 8:
			case 9:
				return new MinutesAnimation(reader);
			case 26:
				return new SkipElement(reader);
			case 27:
				return new SkippedElement(reader);
			default:
				return new PercentageElement(reader);
		}
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			String name = reader.getLocalName();
			int index = names.indexOf(name);
			if (index >= 0)
			{
				transforms.add(new AnimationChildNode(name, createTransform(index, reader)));
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	private void writeTransforms(OoxmlRelationshipWriter writer)
	{
		for (AnimationChildNode transform : transforms)
		{
			((ElementBase) transform.getValue()).writeContent("a", writer, transform.getName());
		}
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond what resetFields sets.
	}

	@Override
	protected void initDelegates()
	{
		// No child delegates.
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (value != null)
		{
			writer.writeUriAttribute("val", value);
		}
		writeTransforms(writer);
		writer.writeEndElement();
	}

}
