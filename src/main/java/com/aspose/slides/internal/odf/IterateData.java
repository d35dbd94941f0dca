/*
 * Models an iterate element: a type attribute stored as a byte through IterateTypeConverter, a
 * backwards flag, and at most one timing child, tmAbs or tmPct. Attributes are read before child
 * elements, and the last recognised timing child wins. writeContent leaves out attributes that
 * hold their default values. attributeTable serves both child names (0, 1) and attribute names (2,
 * 3), and every switch depends on that order. getTimeTargetFactory hands out a factory that builds
 * a timing child by name through createTimeTarget.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IterateData extends ElementBase
{
	/**
	 * Computed once from the converter. resetFields and writeContent both compare against it, so
	 * an element read without a type attribute also writes none back.
	 */
	public static final byte defaultType = IterateTypeConverter.parse("el");

	private static final NameIndex attributeTable = new NameIndex("tmAbs", "tmPct", "type", "backwards");

	@Override
	protected void resetFields()
	{
		type = defaultType;
		backwards = false;
	}

	private boolean backwards;

	private byte type;

	private AnimationChildNode timeTarget;

	private AnimationChildNode.NamedValueFactory timeTargetFactory;


	/**
	 * Delegate type whose create returns an IterateData; TimeTargetSetter declares no members of
	 * its own.
	 */
	public abstract static class TimeTargetFactory extends MulticastDelegate
	{
		public abstract IterateData create();
	}

	public abstract static class TimeTargetSetter extends MulticastDelegate
	{
	}

	public IterateData()
	{

		init();

	}

	public IterateData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Accepts only "tmAbs", giving a TimeAbsoluteValue, or "tmPct", giving a TimePercentValue. It
	 * throws for any other name or when a timing child already exists, so the factory can add a
	 * target only once.
	 */
	private AnimationChildNode createTimeTarget(String name)
	{
		if (timeTarget != null)
		{
			throw new Exception("IterateInterval already is initialized.");
		}

		AnimationChildNode createdElement = null;
switch (attributeTable.indexOf(name))
		{
			case 0:
				createdElement = new AnimationChildNode("tmAbs", new TimeAbsoluteValue());
				break;
			case 1:
				createdElement = new AnimationChildNode("tmPct", new TimePercentValue());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		timeTarget = createdElement;

		return timeTarget;
	}

	private void readAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
// Local-name match first; unmatched attributes, including ones whose name maps to a child index,
// are retried with the name from resolveName.
switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 2:
					type = IterateTypeConverter.parse(reader.getValue());
					handled = true;
					break;
				case 3:
					backwards = NameValidator.parseBoolean(reader.getValue());
					handled = true;
					break;
			}
			if (!handled)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 2:
						type = IterateTypeConverter.parse(reader.getValue());
						break;
					case 3:
						backwards = NameValidator.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back to the element node so that isEmptyElement and the child loop in
		// parseContent see the element itself.
		reader.moveToElement();
	}

	public final byte getType()
	{
 return type;
	}

	public final void setType(byte value)
	{
		type = value;
	}

	public final boolean getBackwards()
	{
 return backwards;
	}

	public final void setBackwards(boolean value)
	{
		backwards = value;
	}

	public final AnimationChildNode getTimeTarget()
	{
 return timeTarget;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getName();
		AnimationChildNode readedValue;
		boolean skipped = false;

		readAttributes(reader);

		// A self-closing element has no end tag and no children to read.
		if (reader.isEmptyElement())
		{
			return;
		}

		// The skipped flag stops a second read() after reader.skip() has already advanced, which
		// would pass over a node. The loop ends at the end tag matching this element's name.
		while (((skipped && !reader.isDoneReading()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), localName)))
		{
			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}


switch (attributeTable.indexOf(reader.getLocalName()))
			{
				case 0:
					readedValue = new AnimationChildNode("tmAbs", new TimeAbsoluteValue(reader));
					// A later timing child replaces an earlier one, without the single-target
					// check that createTimeTarget makes.
					timeTarget = readedValue;
					break;
				case 1:
					readedValue = new AnimationChildNode("tmPct", new TimePercentValue(reader));
					timeTarget = readedValue;
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Omitting the default is lossless: reading the element back leaves type at defaultType
		// through resetFields.
		if (type != defaultType)
		{
			writer.writeUriAttribute("type", IterateTypeConverter.format(type));
		}
		// backwards is written only when true, so the conditional always yields "1" here.
		if (backwards)
		{
			writer.writeUriAttribute("backwards", (backwards ? "1" : "0"));
		}

		if (timeTarget != null)
		{
// The stored child name picks the cast; the child is written with the "p" prefix.
switch (attributeTable.indexOf(timeTarget.getName()))
			{
				case 0:
					((TimeAbsoluteValue)(timeTarget.getValue())).writeContent("p", writer, timeTarget.getName());
					break;
				case 1:
					((TimePercentValue)(timeTarget.getValue())).writeContent("p", writer, timeTarget.getName());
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
		// Sends the factory's create(name) to createTimeTarget, so each call is subject to its
		// duplicate and unknown-name checks.
		timeTargetFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createTimeTarget(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData.AddIterateIntervalInternal(System.String)";
			}
		};

	}

	public final AnimationChildNode.NamedValueFactory getTimeTargetFactory()
	{
		return this.timeTargetFactory;
	}


}
