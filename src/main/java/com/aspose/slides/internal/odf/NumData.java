package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * Numbers of a chart data cache or literal (c:numCache, c:numLit): the format code, the point
 * count, the points in document order and an extension list, written back in that order.
 */
public class NumData extends ElementBase
{
	/**
	 * The owner's hook that adds the numbers.
	 */
	public abstract static class NumDataFactory extends Delegate
	{
		public abstract NumData create();
	}

	/**
	 * The owner's hook that stores numbers read or made elsewhere.
	 */
	public abstract static class NumDataSetter extends Delegate
	{
	}

	private static final NameIndex childNames = new NameIndex("formatCode", "ptCount", "pt", "extLst");

	private String formatCode;
	private LongValue ptCount;
	private ArrayList<NumPoint> points;
	private ExtensionListElement extLst;
	private LongValue.Factory ptCountFactory;
	private NumPoint.NumPointFactory pointFactory;

	public NumData()
	{
		init();
	}

	public NumData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		formatCode = null;
		ptCount = null;
		points = new ArrayList<NumPoint>();
		extLst = null;
	}

	public final String getFormatCode()
	{
		return formatCode;
	}

	public final void setFormatCode(String value)
	{
		formatCode = value;
	}

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	public final LongValue getPtCount()
	{
		return ptCount;
	}

	/**
	 * The points in the order read or added, which is the order they are written.
	 */
	public final NumPoint[] getPoints()
	{
		return points.toArray(new NumPoint[0]);
	}

	/**
	 * Adds the point count; a second one throws.
	 */
	public final LongValue.Factory getPtCountFactory()
	{
		return ptCountFactory;
	}

	/**
	 * Appends a new point.
	 */
	public final NumPoint.NumPointFactory getPointFactory()
	{
		return pointFactory;
	}

	public final NumPoint.NumPointFactory getPtAdder()
	{
		return pointFactory;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again.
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
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					formatCode = reader.readElementText();
					skipped = true;
					break;
				case 1:
					ptCount = new LongValue(reader);
					break;
				case 2:
					points.add(new NumPoint(reader));
					break;
				case 3:
					extLst = new ExtensionListElement(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (formatCode != null)
		{
			writer.writeStartElement("c", "formatCode", null);
			writer.writeString(formatCode);
			writer.writeEndElement();
		}
		if (ptCount != null)
		{
			ptCount.writeContent("c", writer, "ptCount");
		}
		for (NumPoint point : points)
		{
			point.writeContent("c", writer, "pt");
		}
		if (extLst != null)
		{
			extLst.writeContent("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond what resetFields sets.
	}

	@Override
	protected void initDelegates()
	{
		ptCountFactory = new LongValue.Factory()
		{
			@Override
			public LongValue create()
			{
				if (ptCount != null)
				{
					throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
				}
				return ptCount = new LongValue();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_NumDataElementData.AddPtCountInternal()";
			}
		};
		pointFactory = new NumPoint.NumPointFactory()
		{
			@Override
			public NumPoint create()
			{
				NumPoint point = new NumPoint();
				points.add(point);
				return point;
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_NumDataElementData.AddPtInternal()";
			}
		};
	}
}
