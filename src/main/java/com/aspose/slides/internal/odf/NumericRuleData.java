/*
 * Holds the type, for, forName, ptType, val, fact and max attributes of one element, plus an
 * optional extension list read from an extLst child. resetFields sets defaults. writeContent
 * leaves out each optional attribute that still equals its default and always writes type. Other
 * child elements are skipped. The extension list can also be attached through the ExtLstAdder and
 * ExtLstSetter delegates, and createExtLst allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumericRuleData extends ElementBase
{
	/**
	 * Defaults for forCode and ptType, computed once from the codes for self and all. writeContent
	 * compares against them to decide whether to leave out for and ptType.
	 */
	public static final int selfValue = AxisSelectorMapper.parse("self");
	public static final int allValue = PointTypeMap.parse("all");
	/**
	 * Position 0 is the extLst child element and positions 1 to 7 are attributes. readAttributes
	 * has no case 0, so an attribute named extLst is ignored. parseContent acts only on position
	 * 0, so a child named like an attribute is skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("extLst", "type", "for", "forName", "ptType", "val", "fact", "max");
	private ExtensionCollection.ExtensionFactory extLstAdder;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final int getPtType()
	{
		return ptType;
	}
	private double value;

	public final double getValue()
	{
		return value;
	}
	private double factor;

	public final double getFactor()
	{
		return factor;
	}
	private double maxValue;
	private ExtensionList2 extLst;
	private int ruleType;
	private int forCode;
	private String forName;
	private int ptType;


	public NumericRuleData()
	{
		init();
	}

	public NumericRuleData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Because of the cast, only an ExtensionList2 can be stored. Any other ExtensionCollection
	 * causes a ClassCastException.
	 */
	private void setExtLst(ExtensionCollection extensions)
	{
		extLst = (ExtensionList2) extensions;
	}

	/**
	 * Throws if an extension list already exists, including one read by parseContent. Otherwise
	 * the new list is kept in extLst and returned.
	 */
	private ExtensionCollection createExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return (extLst = new ExtensionList2());
	}


	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean result = false;

			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{

					case 1:
					{
						ruleType = NumericRuleTypeParser.parse(reader.readValue());
						break;
					}
					case 2:
					{
						forCode = AxisSelectorMapper.parse(reader.readValue());
						break;
					}
					case 3:
					{
						forName = reader.readValue();
						break;
					}
					case 4:
					{
						ptType = PointTypeMap.parse(reader.readValue());
						break;
					}
					case 5:
					{
						value = parseDouble(reader.readValue());
						break;
					}
					case 6:
					{
						factor = parseDouble(reader.readValue());
						break;
					}
					case 7:
					{
						maxValue = parseDouble(reader.readValue());
						break;
					}
					default:
					{
						result = true;
						break;
					}
			}

			if (result)
			{
				// A second lookup with the name from resolveName, reached only when the local name
				// matched nothing. Its cases repeat the first switch.
				switch (attributeNames.indexOf(resolveName(reader)))
				{

					case 1:
					{
						ruleType = NumericRuleTypeParser.parse(reader.readValue());
						break;
					}
					case 2:
					{
						forCode = AxisSelectorMapper.parse(reader.readValue());
						break;
					}
					case 3:
					{
						forName = reader.readValue();
						break;
					}
					case 4:
					{
						ptType = PointTypeMap.parse(reader.readValue());
						break;
					}
					case 5:
					{
						value = parseDouble(reader.readValue());
						break;
					}
					case 6:
					{
						factor = parseDouble(reader.readValue());
						break;
					}
					case 7:
					{
						maxValue = parseDouble(reader.readValue());
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		ruleType = -1;
		forCode = selfValue;
		forName = "";
		ptType = allValue;
		// NaN marks an unset double, and writeContent never writes one. For example, a rule with
		// val read but no fact or max keeps factor and maxValue at NaN, so only val is written
		// back.
		value = java.lang.Double.NaN;
		factor = java.lang.Double.NaN;
		maxValue = java.lang.Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
		extLstAdder = new ExtLstAdder();
		extLstSetter = new ExtLstSetter();
	}

	private class ExtLstAdder extends ExtensionCollection.ExtensionFactory
	{
		@Override
		public ExtensionCollection create()
		{
			return createExtLst();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.AddExtLstInternal()";
		}
	}

	private class ExtLstSetter extends ExtensionCollection.ExtensionSetter
	{
		@Override
		public void setExtension(ExtensionCollection collection)
		{
			setExtLst(collection);
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		}
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void parseContent(XmlReader reader)
	{

		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}


		readLoop:
		while (true)
		{
			// A skipped element already leaves the reader on the following node
			boolean skipped = false;

			while ((skipped && !reader.isEOF() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.areEqual(reader.getName(), elementName)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue readLoop;
				}

				switch (attributeNames.indexOf(reader.getLocalName()))
				{

					case 0:
					{
						// A repeated extLst replaces the earlier list. Restarting readLoop clears
						// skipped, so the next test calls read().
						extLst = new ExtensionList2(reader);

						continue readLoop;
					}
					default:
					{
						// Every other child is skipped whole. skipped is set below, so the node
						// skip() moved to is tested without another read().
						reader.skip();
						break;
					}
				}

				skipped = true;
			}

			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String attributeName)
	{

		writer.writeStartElement(prefix, attributeName, null);

		// type is the only attribute written on every call. The others are left out when they
		// still hold the defaults set in resetFields.
		writer.writeUriAttribute("type", NumericRuleTypeParser.format(ruleType));

		if (forCode != selfValue)
		{
			writer.writeUriAttribute("for", AxisSelectorMapper.format(forCode));
		}

		if (!"".equals(forName))
		{
			writer.writeUriAttribute("forName", forName);
		}

		if (ptType != allValue)
		{
			writer.writeUriAttribute("ptType", PointTypeMap.format(ptType));
		}

		// NaN never compares equal to itself, so DoubleUtil.isNaN decides whether val, fact and
		// max were set.
		if (!DoubleUtil.isNaN(value))
		{
			writer.writeUriAttribute("val", NameValidator.formatDouble(value));
		}

		if (!DoubleUtil.isNaN(factor))
		{
			writer.writeUriAttribute("fact", NameValidator.formatDouble(factor));
		}

		if (!DoubleUtil.isNaN(maxValue))
		{
			writer.writeUriAttribute("max", NameValidator.formatDouble(maxValue));
		}

		// The extension list is written last, as a dgm:extLst child after all the attributes.
		if (extLst != null)
		{
			extLst.writeContent("dgm", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final int getRuleType()
	{
		return ruleType;
	}

	public final int getForCode()
	{
		return forCode;
	}

	public final String getForName()
	{
		return forName;
	}

	public abstract static class SetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class AdderBase extends com.aspose.slides.ms.System.Delegate
	{
	}

}
