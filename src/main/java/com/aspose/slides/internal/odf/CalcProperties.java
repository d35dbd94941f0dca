/*
 * Models a spreadsheet workbook's calculation settings as thirteen fields that are read from the
 * attributes of one XML element and written back as attributes. The reader constructor hands off
 * to parseElement in ElementBase, and the no-argument constructor hands off to init; resetFields,
 * parseContent and writeContent are the hooks this class overrides. parseContent reads every
 * attribute first and then skips each child element with its subtree. writeContent compares each
 * field with the value resetFields assigns and writes only the differing ones, so an instance left
 * at those values is written as a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalcProperties extends ElementBase
{
	/**
	 * Parsed once when the class loads; writeContent compares calcMode and refMode with these
	 * codes to decide whether to omit them.
	 */
	public static final int defaultCalcMode = CalcMode.parse("auto");
	public static final int defaultRefMode = RefMode.parse("A1");
	/**
	 * The switch cases in readAttributes depend on this order: index 0 is calcId and index 12 is
	 * forceFullCalc. Reordering the list changes which field each case fills.
	 */
	private static final NameIndex attributeNames = new NameIndex("calcId", "calcMode", "fullCalcOnLoad", "refMode", "iterate", "iterateCount", "iterateDelta", "fullPrecision", "calcCompleted", "calcOnSave", "concurrentCalc", "concurrentManualCount", "forceFullCalc");

	/**
	 * Unsigned 32-bit attributes are held in long, and 0xFFFFFFFF marks them as not set, so calcId
	 * and concurrentManualCount are written only when another value is stored.
	 */
	private long calcId;
	private boolean calcCompleted;
	private int calcMode;
	private boolean calcOnSave;
	private boolean fullCalcOnLoad;
	private boolean concurrentCalc;
	private int refMode;
	private long concurrentManualCount;
	/**
	 * Tri-state byte: writeContent treats -1 as absent, writes "1" for 1 and "0" for any other
	 * value.
	 */
	private byte forceFullCalc;
	private boolean iterate;
	private long iterateCount;
	private double iterateDelta;
	private boolean fullPrecision;

	public CalcProperties()
	{
		init();
	}

	public CalcProperties(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Visits every attribute of the current element, skips namespace declarations and stores each
	 * recognised attribute in its field. Names that match under neither lookup leave all fields
	 * unchanged.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if  ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean userReadable = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0: // calcId
					// The mask keeps only the low 32 bits as a non-negative long, so a value read
					// as int -1 becomes 4294967295, the same as the not-set marker, and is then
					// not written.
					calcId = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 1: // calcMode
					calcMode = CalcMode.parse(reader.getValue());
					break;
				case 2: // fullCalcOnLoad
					fullCalcOnLoad = NameValidator.toBoolean(reader.getValue());
					break;
				case 3: // refMode
					refMode = RefMode.parse(reader.getValue());
					break;
				case 4: // iterate
					iterate = NameValidator.toBoolean(reader.getValue());
					break;
				case 5: // iterateCount
					iterateCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 6: // iterateDelta
					// parseDouble comes from the base class; the result is later compared exactly
					// with 0.001 in writeContent.
					iterateDelta = parseDouble(reader.getValue());
					break;
				case 7: // fullPrecision
					fullPrecision = NameValidator.toBoolean(reader.getValue());
					break;
				case 8: // calcCompleted
					calcCompleted = NameValidator.toBoolean(reader.getValue());
					break;
				case 9: // calcOnSave
					calcOnSave = NameValidator.toBoolean(reader.getValue());
					break;
				case 10: // concurrentCalc
					concurrentCalc = NameValidator.toBoolean(reader.getValue());
					break;
				case 11: // concurrentManualCount
					concurrentManualCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 12: // forceFullCalc
					forceFullCalc = parseBoolean(reader.getValue());
					break;
				default:
					userReadable = false;
					break;
			}

			// Attributes not matched directly are looked up again by their resolved name.
			if (!userReadable)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 0:
						calcId = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 1:
						calcMode = CalcMode.parse(reader.getValue());
						break;
					case 2:
						fullCalcOnLoad = NameValidator.toBoolean(reader.getValue());
						break;
					case 3:
						refMode = RefMode.parse(reader.getValue());
						break;
					case 4:
						iterate = NameValidator.toBoolean(reader.getValue());
						break;
					case 5:
						iterateCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 6:
						iterateDelta = parseDouble(reader.getValue());
						break;
					case 7:
						fullPrecision = NameValidator.toBoolean(reader.getValue());
						break;
					case 8:
						calcCompleted = NameValidator.toBoolean(reader.getValue());
						break;
					case 9:
						calcOnSave = NameValidator.toBoolean(reader.getValue());
						break;
					case 10:
						concurrentCalc = NameValidator.toBoolean(reader.getValue());
						break;
					case 11:
						concurrentManualCount = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 12:
						forceFullCalc = parseBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so that parseContent can
		// test isEmptyElement and read children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// Each value here matches the condition in writeContent that suppresses its attribute; for
		// example, iterateCount 100 and iterateDelta 0.001 produce no output.
		calcId = 0xFFFFFFFFL;
		calcMode = defaultCalcMode;
		fullCalcOnLoad = false;
		refMode = defaultRefMode;
		iterate = false;
		iterateCount = 100;
		iterateDelta = 0.001;
		fullPrecision = true;
		calcCompleted = true;
		calcOnSave = true;
		concurrentCalc = true;
		concurrentManualCount = 0xFFFFFFFFL;
		forceFullCalc = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// The local name is captured before readAttributes moves the reader onto attributes; the
		// loop ends at the end tag carrying this name.
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node; it reads on only at the end of input.
		boolean pastEnd = false;
		while ((pastEnd && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
				break;

			pastEnd = false;

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// No child name is handled, so every child element goes to the default case.
				// Without pastEnd, the next read call would step over the node that skip already
				// moved to.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						pastEnd = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		// Attributes follow in a fixed order, and each one is emitted only when its field differs
		// from its resetFields value.
		writer.writeStartElement(prefix, elementName, null);

		if ((calcId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("calcId", NameValidator.fromUInt32(calcId));

		if (calcMode != defaultCalcMode)
			writer.writeAttribute("calcMode", CalcMode.format(calcMode));

		if (fullCalcOnLoad)
			writer.writeAttribute("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");

		if (refMode != defaultRefMode)
			writer.writeAttribute("refMode", RefMode.format(refMode));

		if (iterate)
			writer.writeAttribute("iterate", iterate ? "1" : "0");

		if ((iterateCount & 0xFFFFFFFFL) != 100)
			writer.writeAttribute("iterateCount", NameValidator.fromUInt32(iterateCount));

		// The comparison is exact, so any parsed delta that is not bit-equal to the literal 0.001
		// is written.
		if (iterateDelta != 0.001)
			writer.writeAttribute("iterateDelta", NameValidator.formatDouble(iterateDelta));

		if (!fullPrecision)
			writer.writeAttribute("fullPrecision", fullPrecision ? "1" : "0");

		if (!calcCompleted)
			writer.writeAttribute("calcCompleted", calcCompleted ? "1" : "0");

		if (!calcOnSave)
			writer.writeAttribute("calcOnSave", calcOnSave ? "1" : "0");

		if (!concurrentCalc)
			writer.writeAttribute("concurrentCalc", concurrentCalc ? "1" : "0");

		if ((concurrentManualCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttribute("concurrentManualCount", NameValidator.fromUInt32(concurrentManualCount));

		if (forceFullCalc != -1)
			writer.writeAttribute("forceFullCalc", forceFullCalc == 1 ? "1" : "0");

		writer.writeEndElement();
	}

	/**
	 * No work is needed after construction, and no delegates are created for this element.
	 */
	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * Callback type that receives a CalcProperties through apply.
	 */
	public static abstract class CalcPropertiesSetter extends Delegate
	{
		public abstract void apply(CalcProperties value);
	}

	public static abstract class CalcPropertiesDelegate extends Delegate
	{
	}
}
