/*
 * Holds the non-visual properties of a group shape, a cNvPr child and a cNvGrpSpPr child, read
 * from XML and written back with the "dsp" prefix. parseContent uses the same read-and-skip loop
 * as the group element, and onConstructed supplies empty children for both fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NvGroupShapePropsElementData extends GroupShapeBase
{
	private CNvPr cNvPr;

	private CNvGrpSpPrElementData cNvGrpSpPr;
	
	private static final NameIndex nvNames = new NameIndex("cNvPr", "cNvGrpSpPr");
	
	public NvGroupShapePropsElementData()
	{
		init();
	}
	
	public NvGroupShapePropsElementData(XmlReader r)
	{
		parseElement(r);
	}
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void parseContent(XmlReader r)
	{
		String _outerXmlName = r.getName();
		readHeader(r);
		if (r.isEmptyElement()) return;
		boolean skipped = false;
		while ((skipped && !r.isEof() || r.read())
				&& (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getName(), _outerXmlName)))
		{
			skipped = false;
			if (r.getNodeType() != XmlNodeKind.Element) continue;
			int index = nvNames.indexOf(r.getLocalName());
			switch (index)
			{
				case 0:
					// A repeated child replaces the earlier value; unknown children are skipped.
					this.cNvPr = new CNvPr(r);
					break;
				case 1:
					this.cNvGrpSpPr = new CNvGrpSpPrElementData(r);
					break;
				default:
					r.skip();
					skipped = true;
					break;
			}
		}
	}

	private void readHeader(XmlReader r)
	{
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
	{
		// Both children are written on every call, cNvPr first, whatever order they were read in.
		writer.writeStartElement(prefix, tagName, null);
		this.cNvPr.writeContent("dsp", writer, "cNvPr");
		this.cNvGrpSpPr.writeContent("dsp", writer, "cNvGrpSpPr");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		this.cNvPr = new CNvPr();
		this.cNvGrpSpPr = new CNvGrpSpPrElementData();
	}
	
	@Override
	protected void initDelegates()
	{
	}

	@Override
	public CNvPr getCNvPr()
	{
		return this.cNvPr;
	}

	@Override
	public CNvGrpSpPrElementData getCNvGrpSpPr()
	{
		return this.cNvGrpSpPr;
	}
}
