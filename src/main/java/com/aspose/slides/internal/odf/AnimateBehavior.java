/*
 * Holds one animate-behavior timing element and converts between it and XML. The element has
 * by/from/to strings, a calc mode, a value type, a bounce end, a required common-behavior child
 * and an optional value-list child. parseContent reads the attributes through parseAttributes
 * first. It then walks the child elements until its own end tag, building CommonBehavior and
 * TimeAnimateValueListElement from the same reader. writeContent emits each attribute that is set,
 * then cBhvr, then tavLst when present. resetFields marks the byte and float attributes absent
 * with -1 and NaN; writeContent leaves out any attribute still holding those markers, and any
 * string that is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateBehavior extends ElementBase
{
	private String by;
	private String from;
	private String to;
	private byte calcMode;
	private byte valueType;
	/**
	 * Held in percent units, with NaN meaning absent; it is read from p14:bounceEnd in either
	 * percent or thousandths form and written back in one of those forms.
	 */
	private float bounceEnd;

	private TimeAnimateValueListElement.AddDelegate valueListAdder;
	private TimeAnimateValueListElement valueList;
	private CommonBehavior behavior;
	private TimeAnimateValueListElement.AppendDelegate valueListSetter;


	/**
	 * One table serves both child elements (indices 0 and 1) and attributes (indices 2 to 7), so
	 * each switch acts only on its own range and treats other indices as unknown.
	 */
	private static final NameIndex attrNames = new NameIndex(
			"cBhvr",
			"tavLst",
			"by",
			"from",
			"to",
			"calcmode",
			"valueType",
			"p14:bounceEnd");


	public AnimateBehavior()
	{
		init();
	}

	public AnimateBehavior(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void initDelegates()
	{
		// Routes creation of the value list through addValueList, so callers that use this
		// delegate get its one-instance check.
		valueListAdder = new TimeAnimateValueListElement.AddDelegate()
		{
			@Override
			public TimeAnimateValueListElement invoke()
			{
				return addValueList();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.AddTavLstInternal()";
			}
		};

		valueListSetter = new TimeAnimateValueListElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.SetTavLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
		behavior = new CommonBehavior();
	}

	/**
	 * Visits each attribute and skips namespace declarations. Each attribute is matched by its
	 * qualified name first; with no match it is retried with the name from resolveName, and an
	 * attribute matching neither is ignored.
	 */
	private void parseAttributes(XmlReader reader)
	{
		boolean handled;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			handled = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 2: by = reader.getValue(); break;
				case 3: from = reader.getValue(); break;
				case 4: to = reader.getValue(); break;
				case 5: calcMode = ValueTypeConverter.fromName(reader.getValue()); break;
				case 6: valueType = ValueTypeMapper.fromName(reader.getValue()); break;
				// either a percentage ("50%") or a value in thousandths
				case 7: bounceEnd = reader.getValue().charAt(reader.getValue().length()-1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)NameValidator.toInt32(reader.getValue()) / 1000; break;
				default: handled = false; break;
			}

			if (handled)
				continue;

			switch (attrNames.indexOf(resolveName(reader)))
			{
				case 2: by = reader.getValue(); break;
				case 3: from = reader.getValue(); break;
				case 4: to = reader.getValue(); break;
				case 5: calcMode = ValueTypeConverter.fromName(reader.getValue()); break;
				case 6: valueType = ValueTypeMapper.fromName(reader.getValue()); break;
				// Same conversion as the first switch: "50%" gives 50.0, and "50000" gives 50000 /
				// 1000 = 50.0, so both spellings end up in percent units.
				case 7: bounceEnd = reader.getValue().charAt(reader.getValue().length()-1) == '%' ? (float)NameValidator.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)NameValidator.toInt32(reader.getValue()) / 1000; break;
			}
		}

		// Moves the reader from the last attribute back onto the element node, which parseContent
		// needs before it calls isEmptyElement and read.
		reader.moveToElement();
	}

	/**
	 * Throws rather than replacing an existing value list; parseContent assigns valueList directly
	 * and does not go through this check.
	 */
	private TimeAnimateValueListElement addValueList()
	{
		if (valueList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tavLst> element can be added.");

		return (valueList = new TimeAnimateValueListElement());
	}

	/**
	 * -1 and NaN are the absent markers that writeContent tests; by, from and to use null for the
	 * same purpose.
	 */
	@Override
	protected void resetFields()
	{
		calcMode = -1;
		valueType = -1;
		bounceEnd = Float.NaN;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean needNext = false;
		// Read while the reader is still on the element, before attribute navigation moves it; the
		// loop uses it to recognise this element's closing tag.
		String ownerName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children, and calling read here would advance into the
		// parent's content.
		if (reader.isEmptyElement())
			return;

		// right after a skip the reader already stands on the next node
		while ((needNext && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), ownerName))
				break;

			needNext = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0: behavior = new CommonBehavior(reader); break;
				case 1: valueList = new TimeAnimateValueListElement(reader); break;
				// An unknown child is skipped whole, which leaves the reader on the following
				// node; needNext then stops the loop header from calling read, which would pass
				// over that node.
				default: needNext = true; reader.skip(); break;
			}
		}
	}

	@Override
	public void writeContent(String writerPrefix, OoxmlRelationshipWriter writer, String childName)
	{
		// Child elements are written with prefix "p" whatever prefix the element itself uses.
		String prefix = "p";
		writer.writeStartElement(writerPrefix, childName, null);

		if (by != null)
			writer.writeUriAttribute("by", by);

		if (from != null)
			writer.writeUriAttribute("from", from);

		if (to != null)
			writer.writeUriAttribute("to", to);

		if (calcMode != -1)
		{
			String name = ValueTypeConverter.toName(calcMode);

			writer.writeUriAttribute("calcmode", name);
		}

		if (valueType != -1)
		{
			String name = ValueTypeMapper.toName(valueType);

			writer.writeUriAttribute("valueType", name);
		}

		// Transitional output writes percent form, so 50.0 becomes "50%". Otherwise the value is
		// multiplied by 1000 and rounded half-even, so 12.3456 gives 12345.6 and then 12346.
		if (!SingleUtil.isNaN(bounceEnd))
			writer.writeUriAttribute(
					"p14:bounceEnd",
					writer.transitional
					? StringUtil.concat(
						NameValidator.formatSingle(bounceEnd), "%"
					)
					: NameValidator.formatInt32(TypeHelper.castToInt32(Double.valueOf(MathUtil.roundHalfEven(bounceEnd * 1000)), 14)));

		// cBhvr is written unconditionally, so behavior must not be null; onConstructed supplies
		// an empty one, and a parsed cBhvr replaces it.
		behavior.writeContent(prefix, writer, "cBhvr");

		if (valueList != null)
		{
			valueList.writeContent(prefix, writer, "tavLst");
		}

		writer.writeEndElement();
	}



	public final String getBy()
	{
		return by;
	}

	public final void setBy(String value)
	{
		by = value;
	}

	public final String getFrom()
	{
		return from;
	}

	public final void setFrom(String value)
	{
		from = value;
	}

	public final String getTo()
	{
		return to;
	}

	public final void setTo(String value)
	{
		to = value;
	}

	/**
	 * Returns -1 when no calcmode attribute was read or set.
	 */
	public final byte getCalcMode()
	{
		return calcMode;
	}

	public final void setCalcMode(byte value)
	{
		calcMode = value;
	}

	/**
	 * Returns -1 when no valueType attribute was read or set.
	 */
	public final byte getValueType()
	{
		return valueType;
	}

	public final void setValueType(byte value)
	{
		valueType = value;
	}

	public final TimeAnimateValueListElement getValueList()
	{
		return valueList;
	}

	/**
	 * Returns the delegate built in initDelegates; invoking it calls addValueList with its
	 * one-instance check.
	 */
	public final TimeAnimateValueListElement.AddDelegate getValueListAdder()
	{
		return valueListAdder;
	}

	public final CommonBehavior getBehavior()
	{
		return behavior;
	}
}
