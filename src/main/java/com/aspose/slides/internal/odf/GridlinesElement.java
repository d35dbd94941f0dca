/*
 * Reads and writes a gridlines element that may hold shape properties (spPr) and an extension list
 * (extLst). parseContent builds each known child from the reader and skips any other, and
 * writeContent writes spPr before extLst, each only when present, whatever their order in the
 * input. Besides direct parsing, spPr can be created through a factory delegate, which refuses a
 * second one, or replaced through a setter delegate; extLst has a setter delegate too.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A class which represents a CT_Gridlines element.
 */
public class GridlinesElement extends ElementBase
{
	/**
	 * The position in this table selects the parse case: spPr is 0 and extLst is 1.
	 */
	private static final NameIndex childNames =
			new NameIndex("spPr", "extLst");

	private ShapeProperties spPr;
	private ExtensionListElement2 extLst;

	private ShapeProperties.Factory addSpPrDelegate;
	private ShapeProperties.Setter setSpPrDelegate;
	private ExtensionListElement2.ExtensionListFactory addExtLstDelegate;
	private ExtensionListElement2.ExtensionListSetter setExtLstDelegate;

	public GridlinesElement(){ init();}

	public GridlinesElement(XmlReader r) { parseElement(r); }

	private void setSpPr(ShapeProperties p)
	{
		spPr = p;
	}

	private void setExtLst(ExtensionListElement2 p)
	{
		extLst = p;
	}

	private void readAttributes(XmlReader r)
	{

	}

	/**
	 * Stores and returns a new empty ShapeProperties, throwing if spPr is already set, so this
	 * path allows one spPr per element.
	 */
	private ShapeProperties createSpPr()
	{
		if (spPr != null) throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		return spPr = new ShapeProperties();
	}

	@Override
	protected void resetFields()
	{

	}

	@Override
	protected void parseContent(XmlReader r)
	{
		String endName;
		boolean calledNext = false;
		int nodeType;
		String localName;

		endName = r.getLocalName();
		readAttributes(r);

		if(r.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so read() is not called again
		while ((calledNext && !r.isEOF()) || r.read())
		{
			calledNext=false;
			nodeType = r.getNodeType();

			if (nodeType ==15 && StringUtil.areEqual(r.getLocalName(), endName)){
				break;
			}
			if ( nodeType !=1) continue;

			localName = r.getLocalName();
			switch (childNames.indexOf(localName)){

				case 0: //spPr
				{
					// Direct parsing assigns spPr without the check in createSpPr, so a second
					// spPr child replaces the first instead of throwing.
					spPr = new ShapeProperties(r);
					break;
				}
				case 1: //extLst
				{
					extLst = new ExtensionListElement2(r);
					break;
				}
				default:
				{
					r.skip();
					calledNext=true;
				}
			}
		}
	}

	@Override
	public void writeContent(String nodeName, OoxmlRelationshipWriter writer, String namespace)
	{
		writer.writeStartElement(nodeName, namespace, null);

		if (spPr != null) spPr.writeContent("cx", writer, "spPr");
		if (extLst != null) extLst.writeContent("cx", writer, "extLst");

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Calling create on this factory goes through createSpPr, so it fails once spPr exists,
		// whether that came from parsing, the setter or an earlier create.
		addSpPrDelegate = new ShapeProperties.Factory()
		{
			@Override
			public ShapeProperties create()
			{
				return createSpPr();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddSpPrInternal()";
			}
		};
		// The setter replaces spPr unconditionally; setting null makes writeContent skip spPr and
		// lets createSpPr succeed again.
		setSpPrDelegate = new ShapeProperties.Setter()
		{
			@Override
			public void setValue(ShapeProperties g)
			{
				setSpPr(g);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};
		addExtLstDelegate = new ExtensionListElement2.ExtensionListFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionListElement2.ExtensionListSetter()
		{
			@Override
			public void apply(ExtensionListElement2 e)
			{
				setExtLst(e);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Returns the factory built in initDelegates; the field stays null until initDelegates has
	 * run.
	 */
	public final ShapeProperties.Factory getAddSpPrDelegate()
	{
		return addSpPrDelegate;
	}

	public final ShapeProperties getSpPr()
	{
		return spPr;
	}

	public abstract static class GridlinesSetter extends Delegate
	{
	}

	public abstract static class GridlinesFactory extends Delegate
	{
		public abstract GridlinesElement create();
	}
}
