package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The colour mapping override of a slide or layout (clrMapOvr): either masterClrMapping (use the
 * master's mapping; an empty element) or overrideClrMapping (a ClrMapElementData of its own). A
 * new override uses the master's mapping.
 */
public class ClrMapOverride extends ElementBase
{
	/**
	 * Position 0 is the master choice, 1 the override choice.
	 */
	private static final NameIndex choiceNames = new NameIndex("masterClrMapping", "overrideClrMapping");

	private AnimationChildNode choice;

	public ClrMapOverride()
	{
		init();
	}

	public ClrMapOverride(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		choice = null;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again. A
		// later choice replaces an earlier one.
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
			switch (choiceNames.indexOf(reader.getLocalName()))
			{
				case 0:
					choice = new AnimationChildNode("masterClrMapping", new EmptyElement(reader));
					break;
				case 1:
					choice = new AnimationChildNode("overrideClrMapping", new ClrMapElementData(reader));
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (choice != null)
		{
			((ElementBase) choice.getValue()).writeContent("a", writer, choice.getName());
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		choice = new AnimationChildNode("masterClrMapping", new EmptyElement());
	}

	@Override
	protected void initDelegates()
	{
		// The choice is read directly.
	}

	/**
	 * The chosen mapping: its element name and its element (EmptyElement for the master choice,
	 * ClrMapElementData for an override), or null when none was read.
	 */
	public final AnimationChildNode getChoice()
	{
		return choice;
	}

	/**
	 * Adds a new override to its owner and returns it.
	 */
	public static abstract class ClrMapOverrideAdder extends Delegate
	{
		public abstract ClrMapOverride create();
	}

	/**
	 * Stores an override read or made elsewhere in its owner.
	 */
	public static abstract class ClrMapOverrideSetter extends Delegate
	{
	}
}
