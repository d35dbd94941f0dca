package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * The content of an OMML argument or math zone: the math objects (fraction, n-ary, delimiter,
 * run ...) in document order. Each object is read with the class that models it; one with no
 * class (run, box, equation array, and anything else) is kept as read. Subclasses read their own
 * properties element, named by propertiesName, before the objects.
 */
abstract class MathContent extends ElementBase
{
	private static final NameIndex objectNames = new NameIndex("acc", "bar", "borderBox", "d", "f",
		"func", "groupChr", "limLow", "limUpp", "m", "nary", "phant", "rad", "sPre", "sSub", "sSubSup", "sSup");

	private ArrayList<AnimationChildNode> objects;

	@Override
	protected void resetFields()
	{
		objects = new ArrayList<AnimationChildNode>();
	}

	/**
	 * Name of the properties child ("argPr"), or null when there is none.
	 */
	protected abstract String propertiesName();

	protected abstract void readProperties(XmlReader reader);

	protected abstract void writeProperties(OoxmlRelationshipWriter writer);

	private static ElementBase readObject(int index, XmlReader reader)
	{
		switch (index)
		{
			case 0:
				return new AccElementData(reader);
			case 1:
				return new MathBar(reader);
			case 2:
				return new MathBorderBox(reader);
			case 3:
				return new MathDelimiter(reader);
			case 4:
				return new FractionElement(reader);
			case 5:
				return new FunctionElement(reader);
			case 6:
				return new GroupChrElement(reader);
			case 7:
				return new LimLowElement(reader);
			case 8:
				return new LimUppElement(reader);
			case 9:
				return new MElement(reader);
			case 10:
				return new NaryElement(reader);
			case 11:
				return new OMathPhantom(reader);
			case 12:
				return new RadicalElementData(reader);
			case 13:
				return new SubSupElementData(reader);
			case 14:
				return new SSubElementData(reader);
			case 15:
				return new SSubSupElementData(reader);
			case 16:
				return new SSupElementData(reader);
			default:
				return new AnyElement(reader);
		}
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		while (reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			String name = reader.getLocalName();
			if (name.equals(propertiesName()))
			{
				readProperties(reader);
			}
			else
			{
				objects.add(new AnimationChildNode(name, readObject(objectNames.indexOf(name), reader)));
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writeProperties(writer);
		for (AnimationChildNode item : objects)
		{
			((ElementBase) item.getValue()).writeContent("m", writer, item.getName());
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond the empty list resetFields makes.
	}

	@Override
	protected void initDelegates()
	{
		// Objects are only read, so no child delegates.
	}
}
