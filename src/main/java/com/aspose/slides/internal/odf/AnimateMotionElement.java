/*
 * Reads the attributes of one element carrying svg:path, svg:origin and the smil timing and value
 * attributes into typed fields, and writes them back as an element of the same shape. parseContent
 * first runs parseAttributes over the attribute list, which looks up each qualified name in the
 * attributeNames table and converts enumerated, numeric and boolean values through the mapper
 * classes. It then skips any child elements without keeping them. resetFields and writeContent
 * share one set of defaults: each enumerated, numeric and boolean field is reset to exactly the
 * value writeContent leaves out, and string fields are written only when non-null, apart from
 * smil:attributeName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateMotionElement extends ElementBase
{
	/**
	 * Defaults are found by parsing their text form, so writeContent compares against the same int
	 * the mappers return; a document with smil:calcMode="paced" parses to defaultCalcMode and is
	 * therefore not written back.
	 */
	public static final int defaultCalcMode = com.aspose.slides.internal.odf.CalcMode.parse("paced");
	public static final int defaultRestart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse("default");
	public static final int inheritRestartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse("inherit");
	/**
	 * A name's position in this table is its case number in both switches of parseAttributes, so
	 * inserting or reordering a name shifts every later case and must be mirrored in both
	 * switches.
	 */
	private static final NameIndex attributeNames = new NameIndex("svg:path", "svg:origin", "smil:calcMode",
			"smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive",
			"smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:begin", "smil:end",
			"smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill",
			"smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:keyTimes",
			"smil:keySplines");
	private String from;
	private String targetElement;
	private String subItem;
	private String by;
	private String attributeName;
	private String begin;
	private String end;
	/**
	 * Enumerated attributes are held as mapper int codes; for accumulate, additive, fill and
	 * fillDefault, 0 is both the reset value and the value writeContent skips.
	 */
	private int fillDefault;
	private int accumulate;
	private String dur;
	private String repeatDur;
	private int additive;
	private double accelerate;
	private String path;
	private String values;
	private double decelerate;
	private String origin;
	private boolean autoReverse;
	private String keyTimes;
	private String repeatCount;
	private String keySplines;
	private int restart;
	private String formula;
	private int restartDefault;
	private int calcMode;
	private String to;
	private int fill;

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	public AnimateMotionElement()
	{
		init();
	}

	public AnimateMotionElement(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Visits each attribute of the current element once and stores it in the field for its table
	 * position. A repeated attribute overwrites the earlier value. An attribute that matches
	 * neither its literal nor its resolved name is ignored, because the second switch has no
	 * default.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not values of this element and are passed over before any
			// lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Every case label leaves this true; only the default branch clears it, and that is
			// what sends the attribute to the second lookup.
			boolean isMatched = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					this.path = reader.getValue();
					break;
				}
				case 1:
				{
					this.origin = reader.getValue();
					break;
				}
				case 2:
				{
					this.calcMode = com.aspose.slides.internal.odf.CalcMode.parse(reader.getValue());
					break;
				}
				case 3:
				{
					this.targetElement = reader.getValue();
					break;
				}
				case 4:
				{
					this.subItem = reader.getValue();
					break;
				}
				case 5:
				{
					this.attributeName = reader.getValue();
					break;
				}
				case 6:
				{
					this.accumulate = com.aspose.slides.internal.odf.AccumulateType.parse(reader.getValue());
					break;
				}
				case 7:
				{
					this.additive = com.aspose.slides.internal.odf.AdditiveType.parse(reader.getValue());
					break;
				}
				case 8:
				{
					this.values = reader.getValue();
					break;
				}
				case 9:
				{
					this.formula = reader.getValue();
					break;
				}
				case 10:
				{
					this.to = reader.getValue();
					break;
				}
				case 11:
				{
					this.from = reader.getValue();
					break;
				}
				case 12:
				{
					this.by = reader.getValue();
					break;
				}
				case 13:
				{
					this.begin = reader.getValue();
					break;
				}
				case 14:
				{
					this.end = reader.getValue();
					break;
				}
				case 15:
				{
					this.dur = reader.getValue();
					break;
				}
				case 16:
				{
					this.repeatDur = reader.getValue();
					break;
				}
				case 17:
				{
					this.repeatCount = reader.getValue();
					break;
				}
				case 18:
				{
					this.restart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse(reader.getValue());
					break;
				}
				case 19:
				{
					this.restartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse(reader.getValue());
					break;
				}
				case 20:
				{
					this.fill = com.aspose.slides.internal.odf.FillModeMapper.parse(reader.getValue());
					break;
				}
				case 21:
				{
					this.fillDefault = com.aspose.slides.internal.odf.FillBehavior.parse(reader.getValue());
					break;
				}
				case 22:
				{
					this.accelerate = parseDouble(reader.getValue());
					break;
				}
				case 23:
				{
					this.decelerate = parseDouble(reader.getValue());
					break;
				}
				case 24:
				{
					this.autoReverse = NameValidator.parseBoolean(reader.getValue());
					break;
				}
				case 25:
				{
					this.keyTimes = reader.getValue();
					break;
				}
				case 26:
				{
					this.keySplines = reader.getValue();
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
					this.path = reader.getValue();
					break;
				}
				case 1:
				{
					this.origin = reader.getValue();
					break;
				}
				case 2:
				{
					this.calcMode = com.aspose.slides.internal.odf.CalcMode.parse(reader.getValue());
					break;
				}
				case 3:
				{
					this.targetElement = reader.getValue();
					break;
				}
				case 4:
				{
					this.subItem = reader.getValue();
					break;
				}
				case 5:
				{
					this.attributeName = reader.getValue();
					break;
				}
				case 6:
				{
					this.accumulate = com.aspose.slides.internal.odf.AccumulateType.parse(reader.getValue());
					break;
				}
				case 7:
				{
					this.additive = com.aspose.slides.internal.odf.AdditiveType.parse(reader.getValue());
					break;
				}
				case 8:
				{
					this.values = reader.getValue();
					break;
				}
				case 9:
				{
					this.formula = reader.getValue();
					break;
				}
				case 10:
				{
					this.to = reader.getValue();
					break;
				}
				case 11:
				{
					this.from = reader.getValue();
					break;
				}
				case 12:
				{
					this.by = reader.getValue();
					break;
				}
				case 13:
				{
					this.begin = reader.getValue();
					break;
				}
				case 14:
				{
					this.end = reader.getValue();
					break;
				}
				case 15:
				{
					this.dur = reader.getValue();
					break;
				}
				case 16:
				{
					this.repeatDur = reader.getValue();
					break;
				}
				case 17:
				{
					this.repeatCount = reader.getValue();
					break;
				}
				case 18:
				{
					this.restart = com.aspose.slides.internal.odf.FallbackRestartModeMapper.parse(reader.getValue());
					break;
				}
				case 19:
				{
					this.restartDefault = com.aspose.slides.internal.odf.RestartModeMapper.parse(reader.getValue());
					break;
				}
				case 20:
				{
					this.fill = com.aspose.slides.internal.odf.FillModeMapper.parse(reader.getValue());
					break;
				}
				case 21:
				{
					this.fillDefault = com.aspose.slides.internal.odf.FillBehavior.parse(reader.getValue());
					break;
				}
				case 22:
				{
					this.accelerate = parseDouble(reader.getValue());
					break;
				}
				case 23:
				{
					this.decelerate = parseDouble(reader.getValue());
					break;
				}
				case 24:
				{
					this.autoReverse = NameValidator.parseBoolean(reader.getValue());
					break;
				}
				case 25:
				{
					this.keyTimes = reader.getValue();
					break;
				}
				case 26:
				{
					this.keySplines = reader.getValue();
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so that parseContent's
		// isEmptyElement test and its read loop start from the element itself.
		reader.moveToElement();
	}

	/**
	 * Restores the non-string fields to the values writeContent omits; string fields are left as
	 * they are.
	 */
	@Override
	protected void resetFields()
	{
		this.calcMode = defaultCalcMode;
		this.accumulate = 0;
		this.additive = 0;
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
		// Captured before the attribute walk moves the reader; it is the key for spotting this
		// element's own end tag. A nested child with the same local name cannot be mistaken for
		// it, because children are skipped whole.
		final String elementName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no end tag, so the loop below would otherwise run on past the
		// element.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Trace for <e a="1"><c/>text</e>: read lands on element c, and skip leaves the reader on
		// the text node with isContinue true, so no read happens. The text is no element, so
		// isContinue is cleared; the next read reaches the end tag of e and the loop stops.
		boolean isContinue = false;
		// after skip() the reader already stands on the next node, so it reads again only at the end of the input;
		// child elements are skipped until the own end element (node type 15) is reached
		while ((isContinue && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			// Text, whitespace and other non-element nodes are passed over; clearing isContinue
			// makes the next test call read().
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				isContinue = false;
				continue;
			}
			attributeNames.indexOf(reader.getLocalName());
			// skip() moves past the whole child subtree including its end tag, so children of any
			// depth are dropped unparsed.
			reader.skip();
			// The reader has already advanced. A further read() would step over the node skip()
			// landed on, which may be this element's end tag.
			isContinue = true;
		}
	}

	/**
	 * Writes attributes in the fixed order below, each optional one only when it is non-null or
	 * differs from its reset value; the prefix and tag name come from the caller.
	 */
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(nsPrefix, name, null);
		if (this.path != null)
		{
			writer.writeAttribute("svg:path", this.path);
		}
		if (this.origin != null)
		{
			writer.writeAttribute("svg:origin", this.origin);
		}
		if (this.calcMode != defaultCalcMode)
		{
			writer.writeAttribute("smil:calcMode", com.aspose.slides.internal.odf.CalcMode.format(this.calcMode));
		}
		if (this.targetElement != null)
		{
			writer.writeAttribute("smil:targetElement", this.targetElement);
		}
		if (this.subItem != null)
		{
			writer.writeAttribute("anim:sub-item", this.subItem);
		}
		// Written unconditionally, unlike the attributes around it.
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
		// Only true is written; inside this guard the expression always yields "true".
		if (this.autoReverse)
		{
			writer.writeAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
		}
		if (this.keyTimes != null)
		{
			writer.writeAttribute("smil:keyTimes", this.keyTimes);
		}
		if (this.keySplines != null)
		{
			writer.writeAttribute("smil:keySplines", this.keySplines);
		}
		writer.writeEndElement();
	}
}
