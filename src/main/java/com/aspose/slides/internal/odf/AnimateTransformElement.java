/*
 * Reads and writes the smil timing and value attributes of one element, plus an svg:type transform
 * kind held as a TransformType int. It has no path, origin, calcMode, keyTimes or keySplines.
 * parseContent runs parseAttributes over the attribute list, looking each qualified name up in
 * attributeNames and, failing that, looking it up again by its resolved name, and then skips child
 * elements until this element's end tag. resetFields sets the enumerated, numeric and boolean
 * fields to the values writeContent leaves out, while svg:type and smil:attributeName are always
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateTransformElement extends ElementBase
{
	public static final int defaultRestart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse("default");
	public static final int inheritRestartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse("inherit");
	/**
	 * Positions here are the case numbers in parseAttributes. svg:type sits at 10, so this
	 * numbering differs from the motion element's table and cases cannot be copied between the two
	 * classes unchanged.
	 */
	private static final NameIndex attributeNames = new NameIndex("smil:targetElement", "anim:sub-item", "smil:attributeName",
			"smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from",
			"smil:by", "svg:type", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart",
			"smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");
	private String end;
	private int additive;
	private String values;
	private String dur;
	private String formula;
	private String repeatDur;
	private String repeatCount;
	private boolean autoReverse;
	private String to;
	private int restart;
	private int restartDefault;
	private String targetElement;
	private String from;
	private String subItem;
	private String by;
	private String attributeName;
	private int fill;
	private int fillDefault;
	private int accumulate;
	private String begin;
	/**
	 * Reset to 0 and always written, so an element read without svg:type is written back with
	 * whatever formatTransformType gives for 0.
	 */
	private int type;
	private double accelerate;
	private double decelerate;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public AnimateTransformElement()
	{
		init();
	}

	public AnimateTransformElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Visits each attribute of the current element once. A repeated attribute overwrites the
	 * earlier value, and one matched by neither lookup is dropped because the second switch has no
	 * default.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are skipped before lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Only the default branch clears this flag, which routes the attribute to the
			// resolved-name lookup.
			boolean isMatched = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					this.targetElement = reader.getValue();
					break;
				}
				case 1:
				{
					this.subItem = reader.getValue();
					break;
				}
				case 2:
				{
					this.attributeName = reader.getValue();
					break;
				}
				case 3:
				{
					this.accumulate = com.aspose.slides.internal.odf.AccumulateType.parse(reader.getValue());
					break;
				}
				case 4:
				{
					this.additive = com.aspose.slides.internal.odf.AdditiveType.parse(reader.getValue());
					break;
				}
				case 5:
				{
					this.values = reader.getValue();
					break;
				}
				case 6:
				{
					this.formula = reader.getValue();
					break;
				}
				case 7:
				{
					this.to = reader.getValue();
					break;
				}
				case 8:
				{
					this.from = reader.getValue();
					break;
				}
				case 9:
				{
					this.by = reader.getValue();
					break;
				}
				case 10:
				{
					// The transform kind is stored as the int code that formatTransformType later
					// turns back into text.
					this.type = com.aspose.slides.internal.odf.TransformType.parseTransformType(reader.getValue());
					break;
				}
				case 11:
				{
					this.begin = reader.getValue();
					break;
				}
				case 12:
				{
					this.end = reader.getValue();
					break;
				}
				case 13:
				{
					this.dur = reader.getValue();
					break;
				}
				case 14:
				{
					this.repeatDur = reader.getValue();
					break;
				}
				case 15:
				{
					this.repeatCount = reader.getValue();
					break;
				}
				case 16:
				{
					this.restart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse(reader.getValue());
					break;
				}
				case 17:
				{
					this.restartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse(reader.getValue());
					break;
				}
				case 18:
				{
					this.fill = com.aspose.slides.internal.odf.FillModeMapper.parse(reader.getValue());
					break;
				}
				case 19:
				{
					this.fillDefault = com.aspose.slides.internal.odf.FillBehavior.parse(reader.getValue());
					break;
				}
				case 20:
				{
					this.accelerate = parseDouble(reader.getValue());
					break;
				}
				case 21:
				{
					this.decelerate = parseDouble(reader.getValue());
					break;
				}
				case 22:
				{
					this.autoReverse = NameValidator.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					isMatched = false;
				}
			}
			if (isMatched)
			{
				continue;
			}
			// not found under its own name: try again with the resolved name
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
				{
					this.targetElement = reader.getValue();
					break;
				}
				case 1:
				{
					this.subItem = reader.getValue();
					break;
				}
				case 2:
				{
					this.attributeName = reader.getValue();
					break;
				}
				case 3:
				{
					this.accumulate = com.aspose.slides.internal.odf.AccumulateType.parse(reader.getValue());
					break;
				}
				case 4:
				{
					this.additive = com.aspose.slides.internal.odf.AdditiveType.parse(reader.getValue());
					break;
				}
				case 5:
				{
					this.values = reader.getValue();
					break;
				}
				case 6:
				{
					this.formula = reader.getValue();
					break;
				}
				case 7:
				{
					this.to = reader.getValue();
					break;
				}
				case 8:
				{
					this.from = reader.getValue();
					break;
				}
				case 9:
				{
					this.by = reader.getValue();
					break;
				}
				case 10:
				{
					this.type = com.aspose.slides.internal.odf.TransformType.parseTransformType(reader.getValue());
					break;
				}
				case 11:
				{
					this.begin = reader.getValue();
					break;
				}
				case 12:
				{
					this.end = reader.getValue();
					break;
				}
				case 13:
				{
					this.dur = reader.getValue();
					break;
				}
				case 14:
				{
					this.repeatDur = reader.getValue();
					break;
				}
				case 15:
				{
					this.repeatCount = reader.getValue();
					break;
				}
				case 16:
				{
					this.restart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse(reader.getValue());
					break;
				}
				case 17:
				{
					this.restartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse(reader.getValue());
					break;
				}
				case 18:
				{
					this.fill = com.aspose.slides.internal.odf.FillModeMapper.parse(reader.getValue());
					break;
				}
				case 19:
				{
					this.fillDefault = com.aspose.slides.internal.odf.FillBehavior.parse(reader.getValue());
					break;
				}
				case 20:
				{
					this.accelerate = parseDouble(reader.getValue());
					break;
				}
				case 21:
				{
					this.decelerate = parseDouble(reader.getValue());
					break;
				}
				case 22:
				{
					this.autoReverse = NameValidator.parseBoolean(reader.getValue());
					break;
				}
			}
		}
		// Puts the reader back on the element node so that parseContent's emptiness test and read
		// loop start from the element, not from an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Brings each non-string field back to the value writeContent treats as absent; type has
		// no such check and is written even at 0.
		this.accumulate = 0;
		this.additive = 0;
		this.type = 0;
		this.restart = defaultRestart;
		this.restartDefault = inheritRestartDefault;
		this.fill = 0;
		this.fillDefault = 0;
		this.accelerate = 0;
		this.decelerate = 0;
		this.autoReverse = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Taken before the attributes are walked; matched only by local name, so the end tag is
		// found whatever prefix the document uses.
		final String elementName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no end tag; without this return the loop would read past the
		// element.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Trace for <t a="1"><c/></t>: read reaches element c, and skip leaves the reader on the
		// end tag of t with isContinue true. The condition then tests that node without reading,
		// sees type 15 with the same local name, and stops.
		boolean isContinue = false;
		// after skip() the reader already stands on the next node, so it reads again only at the end of the input;
		// child elements are skipped until the own end element (node type 15) is reached
		while ((isContinue && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			// 1 is the element node type in the System.Xml numbering, just as 15 is the end
			// element; other nodes are ignored, and the next test reads.
			if (reader.getNodeType() != 1)
			{
				isContinue = false;
				continue;
			}
			attributeNames.indexOf(reader.getLocalName());
			// Drops the child and everything inside it, including its end tag.
			reader.skip();
			// The reader already stands on the next node, so the loop test must not read again or
			// it could pass over this element's end tag.
			isContinue = true;
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name)
	{
		// Attributes follow a fixed order, each optional one written only when non-null or
		// different from its reset value.
		writer.writeStartElement(nsPrefix, name, null);
		if (this.targetElement != null)
		{
			writer.writeAttribute("smil:targetElement", this.targetElement);
		}
		if (this.subItem != null)
		{
			writer.writeAttribute("anim:sub-item", this.subItem);
		}
		writer.writeAttribute("smil:attributeName", this.attributeName);
		if (this.accumulate != 0)
		{
			writer.writeAttribute("smil:accumulate", com.aspose.slides.internal.odf.AccumulateType.format(this.accumulate));
		}
		if (this.additive != 0)
		{
			writer.writeAttribute("smil:additive", com.aspose.slides.internal.odf.AdditiveType.format(this.additive));
		}
		if (this.values != null)
		{
			writer.writeAttribute("smil:values", this.values);
		}
		if (this.formula != null)
		{
			writer.writeAttribute("anim:formula", this.formula);
		}
		if (this.to != null)
		{
			writer.writeAttribute("smil:to", this.to);
		}
		if (this.from != null)
		{
			writer.writeAttribute("smil:from", this.from);
		}
		if (this.by != null)
		{
			writer.writeAttribute("smil:by", this.by);
		}
		writer.writeAttribute("svg:type", com.aspose.slides.internal.odf.TransformType.formatTransformType(this.type));
		if (this.begin != null)
		{
			writer.writeAttribute("smil:begin", this.begin);
		}
		if (this.end != null)
		{
			writer.writeAttribute("smil:end", this.end);
		}
		if (this.dur != null)
		{
			writer.writeAttribute("smil:dur", this.dur);
		}
		if (this.repeatDur != null)
		{
			writer.writeAttribute("smil:repeatDur", this.repeatDur);
		}
		if (this.repeatCount != null)
		{
			writer.writeAttribute("smil:repeatCount", this.repeatCount);
		}
		// The restart fields are compared with their parsed constants rather than 0, matching what
		// resetFields stores.
		if (this.restart != defaultRestart)
		{
			writer.writeAttribute("smil:restart", com.aspose.slides.internal.odf.FallbackRestartModeMapper.format(this.restart));
		}
		if (this.restartDefault != inheritRestartDefault)
		{
			writer.writeAttribute("smil:restartDefault", com.aspose.slides.internal.odf.RestartModeMapper.format(this.restartDefault));
		}
		if (this.fill != 0)
		{
			writer.writeAttribute("smil:fill", com.aspose.slides.internal.odf.FillModeMapper.format(this.fill));
		}
		if (this.fillDefault != 0)
		{
			writer.writeAttribute("smil:fillDefault", com.aspose.slides.internal.odf.FillBehavior.format(this.fillDefault));
		}
		if (this.accelerate != 0)
		{
			writer.writeAttribute("smil:accelerate", NameValidator.formatDouble(this.accelerate));
		}
		if (this.decelerate != 0)
		{
			writer.writeAttribute("smil:decelerate", NameValidator.formatDouble(this.decelerate));
		}
		// Only true reaches the output; within this guard the expression always gives "true".
		if (this.autoReverse)
		{
			writer.writeAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
		}
		writer.writeEndElement();
	}
}
