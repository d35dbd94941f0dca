/*
 * Keeps two separate lists, highlighted ranges and operations, read from the highlighted-range and
 * operation children of one element. parseContent sorts each child into its list by local name and
 * skips anything else. writeContent writes every range first and then every operation, all under
 * the table prefix. The element has no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Detective extends ElementBase
{
	public Detective()
	{
		init();
	}

	public Detective(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Both lists are created new, so writeContent never meets null, and an element with no
		// children writes back as an empty wrapper.
		highlightedRanges = new List<CellRangeElement>();
		operations = new List<DataPilotSubtotal2>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String rootName = reader.getName();
		boolean wasNormalized = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is only read again otherwise.
		while ((wasNormalized && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || (!StringExtensions.equals(reader.getName(), rootName))))
		{
			wasNormalized = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Position 0 of elementNames is highlighted-range and position 1 is operation.
				// Elements are matched by local name.
				switch (elementNames.get(reader.getLocalName()))
				{
				case 0:
					CellRangeElement range = new CellRangeElement(reader);
					highlightedRanges.addItem(range);
					break;
				case 1:
					DataPilotSubtotal2 item = new DataPilotSubtotal2(reader);
					operations.addItem(item);
					break;
				default:
					reader.skip();
					wasNormalized = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Interleaving is lost on output. For example, the input range, operation, range is
		// written as two ranges followed by one operation. Order within each list is kept.
		writer.writeStartElement(prefix, name, null);
		{
			List.Enumerator<CellRangeElement> rangeEnumerator = highlightedRanges.iterator();
			try
			{
				while (rangeEnumerator.hasNext())
				{
					CellRangeElement range = rangeEnumerator.next();
					// Element names are fixed at table:highlighted-range here and table:operation
					// below, whatever the input prefixes were.
					range.writeContent("table", writer, "highlighted-range");
				}
			}
			finally
			{
				// Runs in finally, so the enumerator is released even if a range write throws.
				if (TypeHelper.isInstanceOf(rangeEnumerator, IDisposable.class))
				{
					rangeEnumerator.dispose();
				}
			}
		}
		{
			List.Enumerator<DataPilotSubtotal2> operationEnumerator = operations.iterator();
			try
			{
				while (operationEnumerator.hasNext())
				{
					DataPilotSubtotal2 operation = operationEnumerator.next();
					operation.writeContent("table", writer, "operation");
				}
			}
			finally
			{
				// Same release rule for the operation enumerator.
				if (TypeHelper.isInstanceOf(operationEnumerator, IDisposable.class))
				{
					operationEnumerator.dispose();
				}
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
		// The four handlers only return fixed identifier strings from getDelegateId.
		addRangeHandler = new CellRangeElement.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddHighlightedRangeInternal()";
			}
		};
		appendRangeHandler = new CellRangeElement.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendHighlightedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HighlightedRangeElementData)";
			}
		};
		addOperationHandler = new DataPilotSubtotal2.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddOperationInternal()";
			}
		};
		appendOperationHandler = new DataPilotSubtotal2.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendOperationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_OperationElementData)";
			}
		};
	}

	/**
	 * The case numbers in parseContent are the positions in this array.
	 */
	private static final NameIndex elementNames = new NameIndex(new String[] { "highlighted-range", "operation" });
	private List<CellRangeElement> highlightedRanges;
	private CellRangeElement.ElementAdder addRangeHandler;
	private List<DataPilotSubtotal2> operations;
	private CellRangeElement.ElementSetter appendRangeHandler;
	private DataPilotSubtotal2.AddHandler addOperationHandler;
	private DataPilotSubtotal2.SetHandler appendOperationHandler;

	public static abstract class SetHandler extends Delegate
	{
	}

	public static abstract class AddHandler extends Delegate
	{
	}
}
