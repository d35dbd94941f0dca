/*
 * Reads one container element whose children are text declarations, table settings and draw pages,
 * keeping each recognised child in its own field and every page in a list, and writes them back
 * out. parseContent walks the direct children with an XmlReader, maps each local name through
 * elementNames to a case number and hands the reader to that child's constructor. writeContent
 * emits the children again under one start tag, in a fixed order and with fixed prefixes. The
 * pages list is shared by parseContent, addPage and writeContent and is created in resetFields, so
 * resetFields must run before any of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawingElementDataParser extends ElementBase
{
	/**
	 * A name's position in this list is its case number in parseContent's switch, so
	 * "variable-decls" is 0, "page" is 8 and "dde-links" is 13; inserting or reordering a name
	 * shifts every case after it. writeContent emits children in this same order.
	 */
	private static final NameIndex elementNames = new NameIndex("variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges", "page", "named-expressions", "database-ranges", "data-pilot-tables", "consolidation", "dde-links");

	/**
	 * Hands the reader, positioned on the container's start tag, to the base class's parseElement.
	 */
	public DrawingElementDataParser(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	/**
	 * Builds an empty object through the base class's init without reading any XML.
	 */
	public DrawingElementDataParser()
	{
		init();
	}

	/**
	 * Appends a new, empty page to pages and returns it so the caller can fill it in;
	 * addPageDelegate's create() reaches it. Each call adds another entry, so two calls give two
	 * pages.
	 */
	private PageElementData addPage()
	{
		PageElementData pageElementData = new PageElementData();
		pages.addItem(pageElementData);
		return pageElementData;
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Replaces the page list with a new empty one, discarding earlier pages; parseContent
		// appends to it and writeContent iterates it, so both fail with a NullPointerException if
		// this has not run.
		pages = new List<PageElementData>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		// The container's qualified name is kept so the loop can stop at its matching end tag.
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing container has no children and no end tag, so without this return the loop
		// would read on past it into later nodes.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// set after skip(), which already moved the reader to the next node
		boolean flag = false;
		do
		{
			// When skip() has already advanced the reader and data remains, the current node is
			// examined without reading again; otherwise read() advances, and a false return means
			// the input is exhausted, ending the loop.
			if (flag && !xmlReader.isEndOfData())
			{
				flag = false;
			}
			else if (xmlReader.read())
			{
				flag = false;
			}
			else
			{
				break;
			}
			// The loop ends only at an end tag whose qualified name equals the container's; text,
			// whitespace and end tags of other names are passed over by the continue below.
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), name))
			{
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// Lookup is by getLocalName() alone; the prefix is not compared.
			switch (elementNames.indexOf(xmlReader.getLocalName()))
			{
				// Each single-valued child is stored by plain assignment, so if the same element
				// occurs twice the later one replaces the earlier.
				case 1:
					sequenceDecls = new SequenceDeclsElement(xmlReader);
					break;
				case 2:
					userFieldDecls = new UserFieldDeclsElement(xmlReader);
					break;
				case 3:
					ddeConnectionDecls = new DdeConnectionDeclsElement(xmlReader);
					break;
				case 5:
					calculationSettings = new CalculationSettings(xmlReader);
					break;
				case 6:
					contentValidations = new ContentValidationsElement(xmlReader);
					break;
				case 7:
					labelRanges = new LabelRangesElement(xmlReader);
					break;
				// Page is the only repeating child: each page element becomes a new
				// PageElementData appended in document order, so three page elements give a list
				// of three.
				case 8:
					PageElementData pageElementData = new PageElementData(xmlReader);
					pages.addItem(pageElementData);
					break;
				case 12:
					consolidation = new LayoutNode(xmlReader);
					break;
				case 11:
					dataPilotTables = new DataPilotTablesData(xmlReader);
					break;
				case 10:
					databaseRanges = new DatabaseRangesElement(xmlReader);
					break;
				case 9:
					namedExpressions = new NamedExpressionsElement(xmlReader);
					break;
				case 0:
					variableDecls = new VariableDeclsElement(xmlReader);
					break;
				case 4:
					alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(xmlReader);
					break;
				case 13:
					ddeLinks = new DdeLinksParser(xmlReader);
					break;
				// An element that maps to no case is dropped with its subtree rather than parsed,
				// so it is lost when the object is written back.
				default:
					xmlReader.skip();
					flag = true;
					break;
			}
		}
		while (true);
	}

	/**
	 * Writes prefix:name, then each child field that is not null, with pages in the middle, in
	 * elementNames order. Child prefixes are fixed ("text" for the first five, "draw" for pages,
	 * "table" for the rest), so the input prefixes, which parseContent ignores, are not kept. An
	 * object with no children yields an element with no content.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxWriter, String name)
	{
		oxWriter.writeStartElement(prefix, name, null);
		if (variableDecls != null)
		{
			variableDecls.writeContent("text", oxWriter, "variable-decls");
		}
		if (sequenceDecls != null)
		{
			sequenceDecls.writeContent("text", oxWriter, "sequence-decls");
		}
		if (userFieldDecls != null)
		{
			userFieldDecls.writeContent("text", oxWriter, "user-field-decls");
		}
		if (ddeConnectionDecls != null)
		{
			ddeConnectionDecls.writeContent("text", oxWriter, "dde-connection-decls");
		}
		if (alphabeticalIndexAutoMarkFile != null)
		{
			alphabeticalIndexAutoMarkFile.writeContent("text", oxWriter, "alphabetical-index-auto-mark-file");
		}
		if (calculationSettings != null)
		{
			calculationSettings.writeContent("table", oxWriter, "calculation-settings");
		}
		if (contentValidations != null)
		{
			contentValidations.writeContent("table", oxWriter, "content-validations");
		}
		if (labelRanges != null)
		{
			labelRanges.writeContent("table", oxWriter, "label-ranges");
		}
		// Pages go after label-ranges and before named-expressions, each as draw:page, in the
		// order they were added.
		List.Enumerator<PageElementData> iterator = pages.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PageElementData current = iterator.next();
				current.writeContent("draw", oxWriter, "page");
			}
		}
		finally
		{
			// Disposal sits in finally so the iterator is released even if a page's writeContent
			// throws; the check limits the call to iterators that are IDisposable.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				iterator.dispose();
			}
		}
		if (namedExpressions != null)
		{
			namedExpressions.writeContent("table", oxWriter, "named-expressions");
		}
		if (databaseRanges != null)
		{
			databaseRanges.writeContent("table", oxWriter, "database-ranges");
		}
		if (dataPilotTables != null)
		{
			dataPilotTables.writeContent("table", oxWriter, "data-pilot-tables");
		}
		if (consolidation != null)
		{
			consolidation.writeContent("table", oxWriter, "consolidation");
		}
		if (ddeLinks != null)
		{
			ddeLinks.writeContent("table", oxWriter, "dde-links");
		}
		// Closes the start tag written at the top, so every child write in between must leave the
		// writer at the same depth it found it.
		oxWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * One field per single-valued child, null when that element was absent, and writeContent emits
	 * only the non-null ones. Each is paired with a setter and an adder delegate object built in
	 * initDelegates.
	 */
	private VariableDeclsElement variableDecls;
	private VariableDeclsElement.VariableDeclsSetter setVariableDeclsDelegate;
private VariableDeclsElement.VariableDeclsAdder addVariableDeclsDelegate;
	private SequenceDeclsElement sequenceDecls;
	private SequenceDeclsElement.SequenceDeclsSetter setSequenceDeclsDelegate;
private SequenceDeclsElement.SequenceDeclsAdder addSequenceDeclsDelegate;
	private UserFieldDeclsElement userFieldDecls;
	private UserFieldDeclsElement.UserFieldDeclsSetter setUserFieldDeclsDelegate;
private UserFieldDeclsElement.UserFieldDeclsAdder addUserFieldDeclsDelegate;
	private DdeConnectionDeclsElement ddeConnectionDecls;
	private DdeConnectionDeclsElement.DdeConnectionDeclsSetter setDdeConnectionDeclsDelegate;
private DdeConnectionDeclsElement.DdeConnectionDeclsAdder addDdeConnectionDeclsDelegate;
	private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
	private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexDelegate;
private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder addAlphabeticalIndexDelegate;
	private CalculationSettings calculationSettings;
	private CalculationSettings.SetCalculationSettingsDelegate setCalculationSettingsDelegate;
private CalculationSettings.AddCalculationSettingsDelegate addCalculationSettingsDelegate;
	private ContentValidationsElement contentValidations;
	private ContentValidationsElement.AppendDelegate setContentValidationsDelegate;
private ContentValidationsElement.AddDelegate addContentValidationsDelegate;
	private LabelRangesElement labelRanges;
	private LabelRangesElement.ElementSetter setLabelRangesDelegate;
private LabelRangesElement.ElementAdder addLabelRangesDelegate;
	/**
	 * Holds every parsed or added page in order; unlike the other children it is not null-checked
	 * in writeContent, which relies on resetFields having created it.
	 */
	private List<PageElementData> pages;
	private PageElementData.ElementFactory addPageDelegate;
private PageElementData.ElementHandler appendPageDelegate;
	private NamedExpressionsElement namedExpressions;
	private NamedExpressionsElement.SetDelegate setNamedExpressionsDelegate;
private NamedExpressionsElement.AddDelegate addNamedExpressionsDelegate;
	private DatabaseRangesElement databaseRanges;
	private DatabaseRangesElement.SetRangeDelegate setDatabaseRangesDelegate;
private DatabaseRangesElement.AddRangeDelegate addDatabaseRangesDelegate;
	private DataPilotTablesData dataPilotTables;
	private DataPilotTablesData.AppendDataPilotTablesDelegate setDataPilotTablesDelegate;
private DataPilotTablesData.AddDataPilotTablesDelegate addDataPilotTablesDelegate;
	private LayoutNode consolidation;
	private LayoutNode.AppendDelegate setConsolidationDelegate;
private LayoutNode.AddDelegate addConsolidationDelegate;
	private DdeLinksParser ddeLinks;
	private DdeLinksParser.DdeLinksSetDelegate setDdeLinksDelegate;
private DdeLinksParser.AddDelegate addDdeLinksDelegate;

	/**
	 * Builds the delegate objects, each reporting a fixed identifier string through getDelegateId.
	 * Only addPageDelegate does more: its create() calls addPage, which appends a new empty page
	 * to pages.
	 */
	@Override
	protected void initDelegates()
	{
		addVariableDeclsDelegate = new VariableDeclsElement.VariableDeclsAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddVariableDeclsInternal()"; }};
		setVariableDeclsDelegate = new VariableDeclsElement.VariableDeclsSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)"; }};
		addSequenceDeclsDelegate = new SequenceDeclsElement.SequenceDeclsAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddSequenceDeclsInternal()"; }};
		setSequenceDeclsDelegate = new SequenceDeclsElement.SequenceDeclsSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)"; }};
		addUserFieldDeclsDelegate = new UserFieldDeclsElement.UserFieldDeclsAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddUserFieldDeclsInternal()"; }};
		setUserFieldDeclsDelegate = new UserFieldDeclsElement.UserFieldDeclsSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)"; }};
		addDdeConnectionDeclsDelegate = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDdeConnectionDeclsInternal()"; }};
		setDdeConnectionDeclsDelegate = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)"; }};
		addAlphabeticalIndexDelegate = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddAlphabeticalIndexAutoMarkFileInternal()"; }};
		setAlphabeticalIndexDelegate = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)"; }};
		addCalculationSettingsDelegate = new CalculationSettings.AddCalculationSettingsDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddCalculationSettingsInternal()"; }};
		setCalculationSettingsDelegate = new CalculationSettings.SetCalculationSettingsDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)"; }};
		addContentValidationsDelegate = new ContentValidationsElement.AddDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddContentValidationsInternal()"; }};
		setContentValidationsDelegate = new ContentValidationsElement.AppendDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)"; }};
		addLabelRangesDelegate = new LabelRangesElement.ElementAdder() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddLabelRangesInternal()"; }};
		setLabelRangesDelegate = new LabelRangesElement.ElementSetter() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)"; }};
		addPageDelegate = new PageElementData.ElementFactory() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddPageInternal()"; }@Override public PageElementData create(){ return addPage();}};
		appendPageDelegate = new PageElementData.ElementHandler() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)"; }};
		addNamedExpressionsDelegate = new NamedExpressionsElement.AddDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddNamedExpressionsInternal()"; }};
		setNamedExpressionsDelegate = new NamedExpressionsElement.SetDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)"; }};
		addDatabaseRangesDelegate = new DatabaseRangesElement.AddRangeDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDatabaseRangesInternal()"; }};
		setDatabaseRangesDelegate = new DatabaseRangesElement.SetRangeDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)"; }};
		addDataPilotTablesDelegate = new DataPilotTablesData.AddDataPilotTablesDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDataPilotTablesInternal()"; }};
		setDataPilotTablesDelegate = new DataPilotTablesData.AppendDataPilotTablesDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)"; }};
		addConsolidationDelegate = new LayoutNode.AddDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddConsolidationInternal()"; }};
		setConsolidationDelegate = new LayoutNode.AppendDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)"; }};
		addDdeLinksDelegate = new DdeLinksParser.AddDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.AddDdeLinksInternal()"; }};
		setDdeLinksDelegate = new DdeLinksParser.DdeLinksSetDelegate() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DrawingElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)"; }};
	}

}
