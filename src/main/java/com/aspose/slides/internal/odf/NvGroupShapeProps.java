package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The non-visual properties of a presentation group (p:nvGrpSpPr): cNvPr, cNvGrpSpPr and nvPr.
 * A repeated child replaces the earlier one; any other child is skipped with its subtree.
 */
public class NvGroupShapeProps extends GroupShapeBase
{
	private static final NameIndex childNames = new NameIndex("cNvPr", "cNvGrpSpPr", "nvPr");

	private CNvPr cNvPr;
	private CNvGrpSpPrElementData cNvGrpSpPr;
	private NvPrElement nvPr;

	public NvGroupShapeProps()
	{
		init();
	}

	public NvGroupShapeProps(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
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
					cNvPr = new CNvPr(reader);
					break;
				case 1:
					cNvGrpSpPr = new CNvGrpSpPrElementData(reader);
					break;
				case 2:
					nvPr = new NvPrElement(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * The three children are required by the schema and written in its order, cNvPr, cNvGrpSpPr,
	 * nvPr; onConstructed supplies empty ones.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, "p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main"))
			? null
			: "http://schemas.openxmlformats.org/presentationml/2006/main");
		cNvPr.writeContent("p", writer, "cNvPr");
		cNvGrpSpPr.writeContent("p", writer, "cNvGrpSpPr");
		nvPr.writeContent("p", writer, "nvPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		cNvPr = new CNvPr();
		cNvGrpSpPr = new CNvGrpSpPrElementData();
		nvPr = new NvPrElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public CNvPr getCNvPr()
	{
		return cNvPr;
	}

	@Override
	public CNvGrpSpPrElementData getCNvGrpSpPr()
	{
		return cNvGrpSpPr;
	}
}
