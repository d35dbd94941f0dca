/*
 * Reads and writes an animation behavior element with an optional type and command attribute and
 * one common-behavior child. parseAttributes fills the type, converted to a byte by
 * TriggerConverter, and the command. parseContent builds the CommonBehavior from a "cBhvr" child,
 * and writeContent emits the attributes followed by that child. A type of -1 and a null command
 * count as absent and are left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateCommonBehavior extends ElementBase
{
	private byte behaviorType;
	private java.lang.String command;
	private com.aspose.slides.internal.odf.CommonBehavior commonBehavior;
	/**
	 * One table serves both lookups: index 0 is the child element name and 1 and 2 are attribute
	 * names, so an attribute called "cBhvr" is ignored.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames =
		new com.aspose.slides.internal.util.NameIndex("cBhvr",
		"type", "cmd");
	public AnimateCommonBehavior()
	{
		init();
	}

	public AnimateCommonBehavior(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
		parseElement(reader);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
		reader)
	{
		// Namespace declarations are skipped. Each other attribute is matched first by its local
		// name and, failing that, by the name resolveName returns for it.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 1: // type
					behaviorType =
						com.aspose.slides.internal.odf.TriggerConverter.parse(reader.
						getAttributeValue());
					break;
				case 2: // cmd
					command = reader.getAttributeValue();
					break;
				default:
					handled = false;
					break;
			}
			if (!handled)
			{
				java.lang.String attributeName = resolveName(reader);
				switch (attributeNames.indexOf(attributeName))
				{
					case 1: // type
						behaviorType =
							com.aspose.slides.internal.odf.TriggerConverter.parse(reader.
							getAttributeValue());
						break;
					case 2: // cmd
						command = reader.getAttributeValue();
						break;
					default:
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element so parseContent can test
		// isEmptyElement and read the children.
		reader.moveToOwnerElement();
	}

	@Override
	protected void resetFields()
	{
		// -1 is the value writeContent checks to leave out the type attribute.
		behaviorType = -1;
	}

	public final void setBehaviorType(byte value)
	{
		behaviorType = value;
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
				// A later cBhvr child replaces an earlier one; all other children are skipped
				// whole.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0: // cBhvr
						commonBehavior = new com.aspose.slides.internal.odf.CommonBehavior(reader);
						break;
					default:
						reader.skipNode();
						skip = true;
						break;
				}
			}
		}
	}

	public final void setCommand(java.lang.String value)
	{
		command = value;
	}

	@Override
	public void writeContent(java.lang.String tagPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String tagName)
	{
		writer.writeStartElement(tagPrefix, tagName, null);
		// Attributes are written before the child element, since an XML writer needs them before
		// any content.
		if (behaviorType != -1)
			writer.writeUriAttribute("type", com.aspose.slides.internal.odf.
				TriggerConverter.format(behaviorType));

		if (command != null)
			writer.writeUriAttribute("cmd", command);

		// Requires commonBehavior to be non-null; onConstructed supplies a default instance.
		commonBehavior.writeContent("p", writer, "cBhvr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		commonBehavior = new com.aspose.slides.internal.odf.CommonBehavior();
	}

	@Override
	protected void initDelegates()
	{
	}

	public final byte getBehaviorType()
	{
		return behaviorType;
	}

	public final java.lang.String getCommand()
	{
		return command;
	}

	public final com.aspose.slides.internal.odf.CommonBehavior
		getCommonBehavior()
	{
		return commonBehavior;
	}
}
