/*
 * Round-trip tests for the element classes of this package. Each test puts an XmlReader on an
 * element, builds the class from it and checks what was read. It then writes the element through
 * OoxmlRelationshipWriter inside a root element and searches the text. The checks cover defaults
 * left out, children written in schema order whatever order they were read in, unknown children
 * skipped, prefixed children and attributes kept, and a shared reader left where the caller can
 * read the next sibling.
 */
package com.aspose.slides.internal.odf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Reads small element trees through the odf element classes and writes them back.
 */
public class OdfElementTreeTest
{
	/**
	 * Namespace URIs that the test documents bind to their prefixes; each document declares the
	 * prefixes it uses itself.
	 */
	private static final String ANIM = "urn:oasis:names:tc:opendocument:xmlns:animation:1.0";
	private static final String SMIL = "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0";
	private static final String C = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";
	private static final String X = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
	private static final String M = "http://schemas.openxmlformats.org/officeDocument/2006/math";
	private static final String CX = "http://schemas.microsoft.com/office/drawing/2014/chartex";
	private static final String STYLE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	private static final String TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
	private static final String INKML = "http://www.w3.org/2003/InkML";
	private static final String P = "http://schemas.openxmlformats.org/presentationml/2006/main";
	private static final String DGM = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	private static final String FORM = "urn:oasis:names:tc:opendocument:xmlns:form:1.0";
	private static final String OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	private static final String DRAW = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	private static final String SVG = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
	private static final String CS = "http://schemas.microsoft.com/office/drawing/2012/chartStyle";
	private static final String C15 = "http://schemas.microsoft.com/office/drawing/2012/chart";
	private static final String VT = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

	private static XmlReader readerOn(String xml)
	{
		// Reads from the UTF-8 bytes and stops on the first element node (type 1), which is the
		// root of the given XML.
		XmlReader reader = XmlReader.open(new MemoryStream(xml.getBytes(StandardCharsets.UTF_8)));
		while (reader.read() && reader.getNodeType() != 1)
		{
		}
		return reader;
	}

	/**
	 * Writes the element inside a root that declares its prefix (and smil for the animations).
	 */
	private static String write(ElementBase element, String prefix, String uri, String name)
	{
		MemoryStream stream = new MemoryStream();
		OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(stream, Encoding.getUtf8());
		// The root binds prefix to uri, so the element written inside it reuses the prefix without
		// declaring it again.
		writer.writeStartElement(prefix, "root", uri);
		writer.writeQualifiedAttribute("xmlns", "smil", null, SMIL);
		element.writeContent(prefix, writer, name);
		writer.writeEndElement();
		writer.close();
		return new String(stream.toArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void animateAttributesReadAndDefaultsLeftOut()
	{
		// The smil attributes come from a second namespace declared on the element, and accumulate
		// is parsed to its enum.
		AnimateElement animate = new AnimateElement(readerOn("<anim:animate xmlns:anim='" + ANIM + "' xmlns:smil='"
			+ SMIL + "' smil:attributeName='x' smil:dur='2s' smil:accumulate='sum' smil:calcMode='discrete'/>"));
		assertEquals("x", animate.getAttributeName());
		assertEquals("2s", animate.getDur());
		assertEquals(AccumulateType.parse("sum"), animate.getAccumulate());
		String xml = write(animate, "anim", ANIM, "animate");
		assertTrue(xml, xml.contains("smil:accumulate=\"sum\""));
		assertTrue(xml, xml.contains("smil:attributeName=\"x\""));
		// discrete is the default calcMode, so it is not written back.
		assertFalse(xml, xml.contains("calcMode"));
	}

	@Test
	public void unmodelledElementKeptAsRead()
	{
		// The children and the text are written back as read, with the writer's own form for empty
		// elements.
		AnyElement kept = new AnyElement(readerOn("<c:pivotFmts xmlns:c='" + C + "'>"
			+ "<c:pivotFmt><c:idx val='3'/></c:pivotFmt>text</c:pivotFmts>"));
		String xml = write(kept, "c", C, "pivotFmts");
		assertTrue(xml, xml.contains("<c:pivotFmts><c:pivotFmt><c:idx val=\"3\" /></c:pivotFmt>text</c:pivotFmts>"));
	}

	@Test
	public void booleanFlagDefaultsToTrueAndOnlyFalseIsWritten()
	{
		// With no val the flag reads as true and is written without val.
		BooleanElement2 on = new BooleanElement2(readerOn("<c:varyColors xmlns:c='" + C + "'/>"));
		assertTrue(on.getValue());
		assertFalse(write(on, "c", C, "varyColors").contains("val="));
		// val 0 reads as false, and only this value is written back.
		BooleanElement2 off = new BooleanElement2(readerOn("<c:varyColors xmlns:c='" + C + "' val='0'/>"));
		assertFalse(off.getValue());
		assertTrue(write(off, "c", C, "varyColors").contains("<c:varyColors val=\"0\" />"));
	}

	@Test
	public void conditionalFormatValueTypeReadAndWrittenBack()
	{
		// The type and val attributes are written back in that order.
		CfvoElement cfvo = new CfvoElement(readerOn("<x:cfvo xmlns:x='" + X + "' type='percentile' val='50'/>"));
		String xml = write(cfvo, "x", X, "cfvo");
		assertTrue(xml, xml.contains("<x:cfvo type=\"percentile\" val=\"50\""));
	}

	@Test
	public void parentLabelLayoutCodesFollowTheLayoutNames()
	{
		// LabelPositionConverter writes codes 1 to 3 for none, banner and overlapping.
		IntValueElement8 layout = new IntValueElement8(readerOn("<cx:parentLabelLayout xmlns:cx='" + CX + "' val='overlapping'/>"));
		// "overlapping" reads as code 3 and is written back as the name, not the number.
		assertEquals(3, layout.getValue());
		assertTrue(write(layout, "cx", CX, "parentLabelLayout").contains("val=\"overlapping\""));
	}

	@Test
	public void patternFillTakesOneForegroundColour()
	{
		// The one srgbClr inside fgClr is read as an RgbColor2.
		PatternFill3 fill = new PatternFill3(readerOn("<a:pattFill xmlns:a='" + A + "' prst='pct5'>"
			+ "<a:fgClr><a:srgbClr val='FF0000'/></a:fgClr></a:pattFill>"));
		assertTrue(fill.getFgClr().getColorValue().getValue() instanceof RgbColor2);
		String xml = write(fill, "a", A, "pattFill");
		assertTrue(xml, xml.contains("<a:fgClr><a:srgbClr val=\"FF0000\""));
		// The adder the serializer fills refuses a second foreground colour.
		try
		{
			// fgClr is already filled, so asking its adder for another colour throws.
			fill.getFgClrAdder().addColor();
			fail("a second fgClr was added");
		}
		catch (com.aspose.slides.exceptions.Exception expected)
		{
		}
		// The bgClr adder hands back the same object that getBgClr then returns.
		assertTrue(fill.getBgClrAdder().addColor() == fill.getBgClr());
	}

	@Test
	public void delimiterPropertiesReadAndWrittenInSchemaOrder()
	{
		// endChr comes before begChr, and the begChr 'x' sits inside an unknown child. It is
		// skipped with its parent, so begChr stays '['.
		MathDelimiter d = new MathDelimiter(readerOn("<m:d xmlns:m='" + M + "'><m:dPr><m:endChr m:val=']'/>"
			+ "<m:unknown><m:begChr m:val='x'/></m:unknown><m:begChr m:val='['/></m:dPr><m:e/><m:e/></m:d>"));
		assertEquals('[', d.getDPr().getBeginChar().getValue());
		assertEquals(']', d.getDPr().getEndChar().getValue());
		assertEquals(2, d.getElements().length);
		String xml = write(d, "m", M, "d");
		// On output begChr precedes endChr, and the unknown child is gone.
		assertTrue(xml, xml.contains("<m:d><m:dPr><m:begChr m:val=\"[\" /><m:endChr m:val=\"]\" /></m:dPr><m:e"));
		// The run properties handler adds one ctrlPr and refuses a second.
		d.getDPr().getRunPropertiesHandler().get();
		try
		{
			d.getDPr().getRunPropertiesHandler().get();
			fail("a second ctrlPr was added");
		}
		catch (com.aspose.slides.exceptions.Exception expected)
		{
		}
	}

	@Test
	public void transitionFilterFadeColourKeptAsHexColour()
	{
		// The fade colour is parsed as a hex value and written back in lower case.
		TransitionFilterElement filter = new TransitionFilterElement(readerOn("<anim:transitionFilter xmlns:anim='" + ANIM
			+ "' xmlns:smil='" + SMIL + "' smil:type='fade' smil:fadeColor='#FF8000'/>"));
		assertTrue(write(filter, "anim", ANIM, "transitionFilter").contains("smil:fadeColor=\"#ff8000\""));
		// A filter made in code fades through black.
		assertTrue(write(new TransitionFilterElement(), "anim", ANIM, "transitionFilter").contains("smil:fadeColor=\"#000000\""));
		// A colour name is not hex, so reading it throws FormatException.
		try
		{
			new TransitionFilterElement(readerOn("<anim:transitionFilter xmlns:anim='" + ANIM + "' xmlns:smil='" + SMIL
				+ "' smil:fadeColor='black'/>"));
			fail("a colour name was taken as a colour value");
		}
		catch (com.aspose.slides.exceptions.FormatException expected)
		{
		}
	}

	@Test
	public void viewScaleRatiosReadAndWrittenXBeforeY()
	{
		// sy comes before sx in the input.
		ViewScaleProperties view = new ViewScaleProperties(readerOn("<p:cViewPr xmlns:p='" + P + "' xmlns:a='" + A + "'>"
			+ "<p:scale><a:sy n='3' d='4'/><a:sx n='1' d='2'/></p:scale><p:origin x='0' y='0'/></p:cViewPr>"));
		assertEquals(1, view.getScale().getX().getNumerator());
		assertEquals(3, view.getScale().getY().getNumerator());
		String xml = write(view, "p", P, "cViewPr");
		// The output puts sx before sy, and origin follows scale.
		assertTrue(xml, xml.contains("<p:scale><a:sx n=\"1\" d=\"2\" /><a:sy n=\"3\" d=\"4\" /></p:scale><p:origin"));
	}

	@Test
	public void footerKeepsTheParagraphAfterASkippedElement()
	{
		// The unknown element is skipped, and the paragraph after it is kept.
		OdfTextElementParser footer = new OdfTextElementParser(readerOn("<style:footer xmlns:style='" + STYLE
			+ "' xmlns:text='" + TEXT + "'><text:unknown/><text:p>kept</text:p></style:footer>"));
		String xml = write(footer, "style", STYLE, "footer");
		assertTrue(xml, xml.contains(">kept</text:p>"));
	}

	@Test
	public void inkTraceKeepsPenStateContinuationAndPoints()
	{
		// The attributes parse to their enums, and the point text is kept as written.
		Trace trace = new Trace(readerOn("<inkml:trace xmlns:inkml='" + INKML + "' type='penUp' continuation='middle'"
			+ " brushRef='#br0'>10 0, 9 14</inkml:trace>"));
		assertEquals(PenState.parse("penUp"), trace.getKind());
		assertEquals(LinePosition.parse("middle"), trace.getOrder());
		assertEquals("10 0, 9 14", trace.getExpression());
		String xml = write(trace, "inkml", INKML, "trace");
		assertTrue(xml, xml.contains("<inkml:trace type=\"penUp\" continuation=\"middle\" brushRef=\"#br0\">10 0, 9 14</inkml:trace>"));
		// A trace made in code leaves type and continuation out.
		assertFalse(write(new Trace(), "inkml", INKML, "trace").contains("type="));
	}

	@Test
	public void manualLayoutReadInAnyOrderAndWrittenInSchemaOrder()
	{
		// x, xMode and layoutTarget arrive in that order, and y is absent.
		LayoutElementData layout = new LayoutElementData(readerOn("<c:layout xmlns:c='" + C + "'><c:manualLayout>"
			+ "<c:x val='0.25'/><c:xMode val='edge'/><c:layoutTarget val='inner'/></c:manualLayout></c:layout>"));
		ManualLayoutElement manual = layout.getManualLayout();
		assertEquals(0.25, manual.getX().getValue(), 0.0);
		assertEquals(ProportionEnum.parse("edge"), manual.getXMode().getFactor());
		assertTrue(manual.getY() == null);
		String xml = write(layout, "c", C, "layout");
		// They are written in reverse order, layoutTarget, xMode and x, with no y.
		assertTrue(xml, xml.contains("<c:manualLayout><c:layoutTarget val=\"inner\" /><c:xMode val=\"edge\" /><c:x val=\"0.25\" /></c:manualLayout>"));
	}

	@Test
	public void selfClosingCountLeavesTheFollowingPointsToTheCache()
	{
		// ptCount is self-closing, and the two points after it still land in the cache.
		NumData cache = new NumData(readerOn("<c:numCache xmlns:c='" + C + "'><c:formatCode>General</c:formatCode>"
			+ "<c:ptCount val='2'/><c:pt idx='0'><c:v>1.5</c:v></c:pt><c:pt idx='1'><c:v>2</c:v></c:pt></c:numCache>"));
		assertEquals(2, cache.getPtCount().getValue());
		assertEquals(2, cache.getPoints().length);
	}
	@Test
	public void graphicDataOfUnknownUriKeptAsInnerXmlAndReaderMovedPast()
	{
		// No class models this graphicData uri, so its content is kept as inner XML.
		XmlReader reader = readerOn("<a:graphicData xmlns:a='" + A + "' uri='urn:x'>"
			+ "<q:box xmlns:q='urn:q' n='1'><q:item>one</q:item></q:box>tail</a:graphicData>");
		GraphicalObjectData data = new GraphicalObjectData(reader);
		assertEquals("urn:x", data.getUri());
		// The constructor consumed the whole root, so the next read finds the end of the document.
		assertFalse(reader.read());
		String xml = write(data, "a", A, "graphicData");
		// The content, its prefix declaration and the trailing text come back unchanged.
		assertTrue(xml, xml.contains("<a:graphicData uri=\"urn:x\"><q:box xmlns:q=\"urn:q\" n=\"1\"><q:item>one</q:item></q:box>tail</a:graphicData>"));
	}

	@Test
	public void tableStylePartsWrittenInSchemaOrder()
	{
		// The unknown child sits between firstRow and wholeTbl.
		TableStyleElement3 style = new TableStyleElement3(readerOn("<a:tblStyle xmlns:a='" + A + "'"
			+ " styleId='{5c22544a-7ee6-4342-b048-85bdc9fd1c3a}' styleName='Mine'>"
			+ "<a:firstRow><a:tcStyle/></a:firstRow><a:unknown/><a:wholeTbl><a:tcTxStyle/></a:wholeTbl></a:tblStyle>"));
		String xml = write(style, "a", A, "tblStyle");
		// styleId is written in upper case, wholeTbl comes first, and the unknown child is
		// dropped.
		assertTrue(xml, xml.contains("<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" styleName=\"Mine\">"
			+ "<a:wholeTbl><a:tcTxStyle"));
		assertTrue(xml, xml.indexOf("<a:wholeTbl>") < xml.indexOf("<a:firstRow>"));
		assertFalse(xml, xml.contains("unknown"));
	}

	@Test
	public void emptyPivotFormatsLeaveTheFollowingChildrenToTheChart()
	{
		// pivotFmts is self-closing, and plotArea with its children after it must still reach the
		// chart.
		XmlReader reader = readerOn("<c:chart xmlns:c='" + C + "'><c:title><c:overlay val='0'/></c:title><c:pivotFmts/>"
			+ "<c:plotArea><c:valAx><c:axId val='7'/></c:valAx><c:layout/></c:plotArea></c:chart>");
		ChartElementDataParser chart = new ChartElementDataParser(reader);
		String xml = write(chart, "c", C, "chart");
		assertTrue(xml, xml.contains("<c:title><c:overlay val=\"0\" /></c:title>"));
		assertTrue(xml, xml.contains("<c:pivotFmts />"));
		// layout goes before the axes whatever order they were read in
		assertTrue(xml, xml.contains("<c:plotArea><c:layout /><c:valAx><c:axId val=\"7\" /></c:valAx></c:plotArea>"));
	}
	@Test
	public void oleObjectReadAsFallbackAndWrittenBareWithoutChoice()
	{
		// An oleObj without alternate content is stored as the fallback, with no choice.
		GraphicalObjectData data = new GraphicalObjectData(readerOn("<a:graphicData xmlns:a='" + A + "'"
			+ " uri='http://schemas.openxmlformats.org/presentationml/2006/ole'><p:oleObj xmlns:p='" + P + "'"
			+ " name='Sheet' progId='Excel.Sheet.12' imgW='914400'><p:embed/></p:oleObj></a:graphicData>"));
		OleObject ole = data.getOleObj().getFallback();
		assertEquals("Excel.Sheet.12", ole.getProgId());
		// imgW 914400 EMU divided by 12700 EMU per point gives 72.
		assertEquals(72.0, ole.getImageWidth(), 1e-9);
		assertEquals("embed", ole.getOleChoice().getName());
		assertTrue(data.getOleObj().getChoice() == null);
		String xml = write(data, "a", A, "graphicData");
		// It is written as a bare p:oleObj, with no AlternateContent wrapper.
		assertTrue(xml, xml.contains("<p:oleObj"));
		assertFalse(xml, xml.contains("AlternateContent"));
	}

	@Test
	public void rubyWrittenInSchemaOrderWithItsRunsAfterAnUnknownChild()
	{
		String w = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
		// The parts arrive as rubyBase, an unknown child, rt, and then rubyPr with its children in
		// another order.
		RubyElement ruby = new RubyElement(readerOn("<w:ruby xmlns:w='" + w + "'>"
			+ "<w:rubyBase><w:r><w:t>\u6f22</w:t></w:r></w:rubyBase><w:unknown><w:r/></w:unknown>"
			+ "<w:rt><w:r><w:t>kan</w:t></w:r></w:rt><w:rubyPr><w:lid w:val='ja-JP'/><w:hps w:val='10'/><w:hpsRaise w:val='18'/>"
			+ "<w:hpsBaseText w:val='21'/><w:rubyAlign w:val='right'/></w:rubyPr></w:ruby>"));
		String xml = write(ruby, "w", w, "ruby");
		// w: attributes are read (they were looked up as "w_Val"), parts come back in schema order
		assertTrue(xml, xml.contains("<w:ruby><w:rubyPr><w:rubyAlign w:val=\"right\" /><w:hps w:val=\"10\" />"
			+ "<w:hpsRaise w:val=\"18\" /><w:hpsBaseText w:val=\"21\" /><w:lid w:val=\"ja-JP\" /></w:rubyPr>"
			+ "<w:rt><w:r><w:t>kan</w:t></w:r></w:rt><w:rubyBase><w:r><w:t>\u6f22</w:t></w:r></w:rubyBase></w:ruby>"));
	}

	@Test
	public void accentReadsItsPropertiesAndArgument()
	{
		// accPr with its chr and the argument e are both read.
		AccElementData acc = new AccElementData(readerOn("<m:acc xmlns:m='" + M + "'>"
			+ "<m:accPr><m:chr m:val='~'/></m:accPr><m:e/></m:acc>"));
		assertTrue(acc.getAccPrData() != null);
		String xml = write(acc, "m", M, "acc");
		assertTrue(xml, xml.contains("<m:acc><m:accPr><m:chr m:val=\"~\" /></m:accPr>"));
	}

	@Test
	public void binningKeepsItsBinSizeWithOrWithoutASkippedChild()
	{
		// binSize is read directly here, and in the second case after a skipped unknown sibling.
		BinningElementData plain = new BinningElementData(readerOn("<cx:binning xmlns:cx='" + CX + "'>"
			+ "<cx:binSize val='2.5'/></cx:binning>"));
		assertEquals("binSize", plain.getValue().getName());
		BinningElementData afterSkip = new BinningElementData(readerOn("<cx:binning xmlns:cx='" + CX + "'>"
			+ "<cx:unknown/><cx:binSize val='2.5'/></cx:binning>"));
		assertEquals("binSize", afterSkip.getValue().getName());
		String xml = write(afterSkip, "cx", CX, "binning");
		assertTrue(xml, xml.contains("<cx:binSize val=\"2.5\" />"));
	}

	@Test
	public void prefixedChildrenKeptOnRoundTrip()
	{
		// txBox and the a-prefixed spLocks child are read.
		CNvSpPr shape = new CNvSpPr(readerOn("<p:cNvSpPr xmlns:p='" + P + "' xmlns:a='" + A + "' txBox='1'>"
			+ "<a:spLocks noGrp='1'/></p:cNvSpPr>"));
		assertTrue(shape.getSpLocks() != null);
		String xml = write(shape, "p", P, "cNvSpPr");
		// The root declares only p, so spLocks carries its own xmlns:a.
		assertTrue(xml, xml.contains("<p:cNvSpPr txBox=\"1\"><a:spLocks xmlns:a=\"" + A + "\" noGrp=\"1\" /></p:cNvSpPr>"));
	}

	@Test
	public void extensionListKeepsConsecutiveExtensions()
	{
		// Three ext siblings, the first with content and the other two self-closing, are all kept.
		ExtensionList list = new ExtensionList(readerOn("<p:extLst xmlns:p='" + P + "'>"
			+ "<p:ext uri='{A}'><p:x/></p:ext><p:ext uri='{B}'/><p:ext uri='{C}'/></p:extLst>"));
		assertEquals(3, list.getExtensions().length);
		String xml = write(list, "p", P, "extLst");
		assertTrue(xml, xml.contains("{A}") && xml.contains("{B}") && xml.contains("{C}"));
	}

	@Test
	public void drawControlKeepsItsPrefixedTitleAndDescription()
	{
		String draw = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
		String svg = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
		// The svg attribute and the svg title and desc children are kept.
		DrawControlElement control = new DrawControlElement(readerOn("<draw:control xmlns:draw='" + draw + "' xmlns:svg='"
			+ svg + "' draw:control='c1' svg:x='1cm'><svg:title>T</svg:title><svg:desc>D</svg:desc></draw:control>"));
		String xml = write(control, "draw", draw, "control");
		assertTrue(xml, xml.contains("svg:x=\"1cm\""));
		assertTrue(xml, xml.contains("<svg:title>T</svg:title>"));
		assertTrue(xml, xml.contains("<svg:desc>D</svg:desc>"));
	}

	@Test
	public void dataPilotChildrenWithTheTablePrefixKept()
	{
		String table = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
		// A table-prefixed child is kept on the level, and on the groups a child group with its
		// name attribute is kept.
		DataPilotLevel level = new DataPilotLevel(readerOn("<table:data-pilot-level xmlns:table='" + table + "'"
			+ " table:show-empty='true'><table:data-pilot-subtotals/></table:data-pilot-level>"));
		String xml = write(level, "table", table, "data-pilot-level");
		assertTrue(xml, xml.contains("<table:data-pilot-subtotals"));
		DataPilotGroups groups = new DataPilotGroups(readerOn("<table:data-pilot-groups xmlns:table='" + table + "'"
			+ " table:source-field-name='f' table:grouped-by='months'><table:data-pilot-group table:name='g1'/>"
			+ "</table:data-pilot-groups>"));
		xml = write(groups, "table", table, "data-pilot-groups");
		assertTrue(xml, xml.contains("<table:data-pilot-group "));
	}

	@Test
	public void mathArgumentSizeKeptAfterAnUnknownChild()
	{
		XmlReader reader = readerOn("<m:e xmlns:m='" + M + "'><m:argPr><m:unknown/><m:argSz m:val='2'/></m:argPr><m:r/></m:e>");
		// Moves from m:e onto m:argPr, where the constructor starts.
		reader.read();
		MathArgPrElementData argPr = new MathArgPrElementData(reader);
		String xml = write(argPr, "m", M, "argPr");
		assertTrue(xml, xml.contains("<m:argPr><m:argSz m:val=\"2\" /></m:argPr>"));
		// parsing stopped on argPr's own end tag, so the sibling is still ahead
		assertTrue(reader.read());
		// The sibling that follows argPr, m:r, is the next node read.
		assertEquals("m:r", reader.getName());
	}

	@Test
	public void diagramLayoutNodeKeepsPrefixedChildrenAndTheReader()
	{
		XmlReader reader = readerOn("<dgm:layoutDef xmlns:dgm='" + DGM + "'><dgm:layoutNode name='root'>"
			+ "<dgm:alg type='hierRoot'/><dgm:layoutNode name='leaf' styleLbl='node1'/></dgm:layoutNode><dgm:extLst/></dgm:layoutDef>");
		// Moves from layoutDef onto the outer layoutNode.
		reader.read();
		LayoutNodeElementData node = new LayoutNodeElementData(reader);
		assertEquals("root", node.getName());
		// The alg element and the nested self-closing layoutNode are the two children.
		assertEquals(2, node.getChildren().length);
		String xml = write(node, "dgm", DGM, "layoutNode");
		assertTrue(xml, xml.contains("<dgm:layoutNode name=\"root\"><dgm:alg type=\"hierRoot\" />"
			+ "<dgm:layoutNode name=\"leaf\" styleLbl=\"node1\" /></dgm:layoutNode>"));
		// the shared reader stays open and stands on the node's end tag
		assertTrue(reader.read());
		assertEquals("dgm:extLst", reader.getName());
	}

	@Test
	public void formListPropertyKeepsItsPrefixedValuesAndTheReader()
	{
		XmlReader reader = readerOn("<form:properties xmlns:form='" + FORM + "' xmlns:office='" + OFFICE + "'>"
			+ "<form:list-property form:property-name='Items' office:value-type='string'>"
			+ "<form:list-value office:string-value='a'/><form:list-value office:string-value='b'/></form:list-property>"
			+ "<form:property form:property-name='Next'/></form:properties>");
		// Moves onto form:list-property.
		reader.read();
		ListPropertyElement property = new ListPropertyElement(reader);
		String xml = write(property, "form", FORM, "list-property");
		// Both list values keep their office-prefixed attributes.
		assertTrue(xml, xml.contains("office:string-value=\"a\""));
		assertTrue(xml, xml.contains("office:string-value=\"b\""));
		// The next node read is the sibling form:property.
		assertTrue(reader.read());
		assertEquals("form:property", reader.getName());
	}

	@Test
	public void forEachKeepsTheChildAfterASelfClosingForEachWithAttributes()
	{
		String dgm = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		XmlReader reader = readerOn("<dgm:layoutNode xmlns:dgm='" + dgm + "'><dgm:forEach name='outer' axis='ch'>"
			+ "<dgm:forEach name='inner' axis='self'/><dgm:alg type='lin'/></dgm:forEach><dgm:tail/></dgm:layoutNode>");
		// readerOn stops on layoutNode, and this loop moves on to the outer forEach.
		while (reader.read() && reader.getNodeType() != 1)
		{
		}
		ForEachElementData forEach = new ForEachElementData(reader);
		assertEquals("outer", forEach.getName());
		// the reader stays open and each element ends at its own end tag
		AnimationChildNode[] children = forEach.getChildren();
		// The self-closing inner forEach with attributes does not take alg in with it.
		assertEquals(2, children.length);
		assertEquals("forEach", children[0].getName());
		assertEquals("inner", ((ForEachElementData) children[0].getValue()).getName());
		assertEquals("alg", children[1].getName());
		assertTrue(reader.read());
		assertEquals("dgm:tail", reader.getName());
	}

	/**
	 * The timeout fails the test if reading and writing do not finish within 10 seconds.
	 */
	@Test(timeout = 10000)
	public void geoCacheKeepsASelfClosingBinaryAndTheClearAfterIt()
	{
		// binary is self-closing, and clear follows it.
		GeoCacheElement cache = new GeoCacheElement(readerOn("<cx:geoCache xmlns:cx='" + CX + "' provider='Bing'>"
			+ "<cx:binary/><cx:clear/></cx:geoCache>"));
		String xml = write(cache, "cx", CX, "geoCache");
		assertTrue(xml, xml.contains("<cx:geoCache provider=\"Bing\"><cx:binary"));
		assertTrue(xml, xml.contains("<cx:clear />"));
	}

	@Test
	public void fractionalPercentsWrittenForStrictOutputReadBack()
	{
		// l 12500 and t 5000 are read. Under compliance 2, 12500 is written as 12.5%.
		InsetsElement insets = new InsetsElement(readerOn("<a:insets xmlns:a='" + A + "' l='12500' t='5000'/>"));
		String xml = writeStrict(insets, "a", A, "insets");
		assertTrue(xml, xml.contains("l=\"12.5%\""));
		// Reading the written "%" form back gives 12.5 and 5.
		InsetsElement back = new InsetsElement(firstChildOf(xml));
		assertEquals(12.5f, back.getLeft(), 0f);
		assertEquals(5f, back.getTop(), 0f);

		// s 50500 becomes 50.5% and reads back as 50.5, and l 25000 reads back as 25.
		HslColorTransform hsl = new HslColorTransform(readerOn("<p:hsl xmlns:p='" + P + "' h='0' s='50500' l='25000'/>"));
		xml = writeStrict(hsl, "p", P, "hsl");
		assertTrue(xml, xml.contains("s=\"50.5%\""));
		HslColorTransform hslBack = new HslColorTransform(firstChildOf(xml));
		assertEquals(50.5f, hslBack.getSaturation(), 0f);
		assertEquals(25f, hslBack.getLightness(), 0f);
	}

	private static XmlReader firstChildOf(String xml)
	{
		// readerOn stops on the written root, and this loop moves on to the element written inside
		// it.
		XmlReader reader = readerOn(xml);
		while (reader.read() && reader.getNodeType() != 1)
		{
		}
		return reader;
	}

	/**
	 * Like write, with the writer of compliance 2, which writes percentages with a '%' sign.
	 */
	private static String writeStrict(ElementBase element, String prefix, String uri, String name)
	{
		MemoryStream stream = new MemoryStream();
		OoxmlRelationshipWriter writer = new OoxmlRelationshipWriter(stream, Encoding.getUtf8(), 2);
		// Unlike write, this adds no smil declaration to the root.
		writer.writeStartElement(prefix, "root", uri);
		element.writeContent(prefix, writer, name);
		writer.writeEndElement();
		writer.close();
		return new String(stream.toArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void sharedReaderStaysOpenAfterTheAttributesAndChildrenAreRead()
	{
		// A circle with a title and a paragraph, then a sibling the caller reads next.
		XmlReader reader = readerOn("<draw:g xmlns:draw='" + DRAW + "' xmlns:svg='" + SVG + "' xmlns:text='" + TEXT + "'>"
			+ "<draw:circle svg:r='1cm'><svg:title>Sun</svg:title><text:p>hello</text:p></draw:circle><draw:rect/></draw:g>");
		// Moves from draw:g onto draw:circle before construction.
		assertTrue(reader.read());
		CircleElement circle = new CircleElement(reader);
		// After construction, the next node read is the sibling draw:rect.
		assertTrue(reader.read());
		assertEquals("draw:rect", reader.getName());
		String xml = write(circle, "draw", DRAW, "circle");
		assertTrue(xml, xml.contains("<svg:title>Sun</svg:title><text:p>hello</text:p></draw:circle>"));
		// The same for a text body's properties.
		reader = readerOn("<a:txBody xmlns:a='" + A + "'><a:bodyPr wrap='square'><a:normAutofit fontScale='90000'/></a:bodyPr>"
			+ "<a:lstStyle/></a:txBody>");
		// Moves onto a:bodyPr.
		assertTrue(reader.read());
		TextBodyProperties body = new TextBodyProperties(reader);
		assertTrue(reader.read());
		assertEquals("a:lstStyle", reader.getName());
		xml = write(body, "a", A, "bodyPr");
		assertTrue(xml, xml.contains("<a:bodyPr wrap=\"square\"><a:normAutofit fontScale=\"90000\" /></a:bodyPr>"));
	}

	@Test
	public void colourStyleKeepsItsPrefixedColoursAroundAnUnknownChild()
	{
		// Two scheme colours sit on either side of an unknown child, and variation follows them.
		ColorStyle style = new ColorStyle(readerOn("<cs:colorStyle xmlns:cs='" + CS + "' xmlns:a='" + A + "' meth='cycle' id='10'>"
			+ "<a:schemeClr val='accent1'/><cs:unknown/><a:schemeClr val='accent2'/>"
			+ "<cs:variation><a:lumMod val='60000'/></cs:variation></cs:colorStyle>"));
		String xml = write(style, "cs", CS, "colorStyle");
		// Both colours come back next to each other, the unknown child is dropped, and variation
		// keeps its a-prefixed child.
		assertTrue(xml, xml.contains("<a:schemeClr val=\"accent1\" /><a:schemeClr val=\"accent2\" />"
			+ "<cs:variation><a:lumMod val=\"60000\" /></cs:variation></cs:colorStyle>"));
	}

	@Test
	public void dataLabelFieldTableWrittenUnderItsOwnPrefix()
	{
		// The table and its entries are in the c15 namespace.
		DataLabelFieldTableParser table = new DataLabelFieldTableParser(readerOn("<c15:dlblFieldTable xmlns:c15='" + C15 + "'>"
			+ "<c15:dlblFTEntry><c15:txfldGUID>{1}</c15:txfldGUID><c15:f>Sheet1!$A$1</c15:f></c15:dlblFTEntry></c15:dlblFieldTable>"));
		// c stays bound to the 2006 chart namespace; the table is in the 2012 one.
		String xml = write(table, "c", C, "dlblFieldTable");
		// The table is written with its own c15 prefix and declaration, even though the c prefix
		// was passed in.
		assertTrue(xml, xml.contains("<c15:dlblFieldTable xmlns:c15=\"" + C15 + "\">"));
		assertTrue(xml, xml.contains(">{1}<") && xml.contains(">Sheet1!$A$1<"));
	}

	@Test
	public void pivotCachesReadTheirEntriesAfterAnUnknownChild()
	{
		// The unknown child before pivotCache is skipped.
		PivotCaches caches = new PivotCaches(readerOn("<ssml:pivotCaches xmlns:ssml='" + X + "'>"
			+ "<ssml:unknown/><ssml:pivotCache cacheId='3'/></ssml:pivotCaches>"));
		String xml = write(caches, "ssml", X, "pivotCaches");
		assertTrue(xml, xml.contains("<ssml:pivotCache cacheId=\"3\""));
	}

	@Test
	public void prefixedMetaChildrenAreKeptByTheDocumentMeta()
	{
		// office:meta holds one meta-prefixed generator element.
		OdfDocumentMeta doc = new OdfDocumentMeta(readerOn("<office:document-meta xmlns:office='" + OFFICE + "'"
			+ " xmlns:meta='urn:oasis:names:tc:opendocument:xmlns:meta:1.0'><office:meta>"
			+ "<meta:generator>Gen 1</meta:generator></office:meta></office:document-meta>"));
		assertTrue(doc.getMeta() != null);
		AnimationChildNode[] items = doc.getMeta().getItems();
		assertEquals(1, items.length);
		assertEquals("generator", items[0].getName());
		// The item's value is the element's text.
		assertEquals("Gen 1", items[0].getValue());
	}

	@Test
	public void prefixedShapesOfAPageAreKept()
	{
		// Both draw-prefixed shapes are kept, in order.
		PageElementData page = new PageElementData(readerOn("<draw:page xmlns:draw='" + DRAW + "'>"
			+ "<draw:rect/><draw:ellipse/></draw:page>"));
		AnimationChildNode[] shapes = page.getShapes();
		assertEquals(2, shapes.length);
		assertEquals("rect", shapes[0].getName());
		assertEquals("ellipse", shapes[1].getName());
	}

	@Test
	public void rectKeepsItsPrefixedTitleAndParagraph()
	{
		XmlReader reader = readerOn("<draw:g xmlns:draw='" + DRAW + "' xmlns:svg='" + SVG + "' xmlns:text='" + TEXT + "'>"
			+ "<draw:rect><svg:title>T</svg:title><text:p>P</text:p></draw:rect><draw:line/></draw:g>");
		// Moves onto draw:rect.
		reader.read();
		RectElementData rect = new RectElementData(reader);
		// The reader still reports draw:rect, not draw:line.
		assertEquals("draw:rect", reader.getName());
		String xml = write(rect, "draw", DRAW, "rect");
		// The title and the paragraph come back in order inside the rect.
		assertTrue(xml, xml.contains("<svg:title>T</svg:title><text:p>P</text:p></draw:rect>"));
	}

	@Test
	public void rectInsetsLeaveOutTheInsetsNotRead()
	{
		// Only l is given, and the output carries l alone.
		RectInsets insets = new RectInsets(readerOn("<a:fillRect xmlns:a='" + A + "' l='12700'/>"));
		String xml = write(insets, "a", A, "fillRect");
		assertTrue(xml, xml.contains("<a:fillRect l=\"12700\" />"));
	}

	@Test
	public void sheetProtectionStopsAtItsEndTagAfterASkippedLastChild()
	{
		// The unknown element is sheetProtection's last child.
		XmlReader reader = readerOn("<x:root xmlns:x='" + X + "'><x:sheetProtection sheet='1'><x:unknown/></x:sheetProtection>"
			+ "<x:next/></x:root>");
		reader.read();
		new SheetProtection(reader);
		// Node type 15 is an end element, so the reader stands on sheetProtection's end tag, not
		// on x:next.
		assertEquals(15, reader.getNodeType());
		assertEquals("sheetProtection", reader.getLocalName());
	}

	@Test
	public void slideIdEntryKeepsItsRelationshipId()
	{
		// The r:id attribute is in the relationships namespace.
		SlideIdListEntry entry = new SlideIdListEntry(readerOn("<p:sldId xmlns:p='" + P + "' xmlns:r="
			+ "'http://schemas.openxmlformats.org/officeDocument/2006/relationships' id='256' r:id='rId2'/>"));
		String xml = write(entry, "p", P, "sldId");
		assertTrue(xml, xml.contains(" id=\"256\"") && xml.contains("r:id=\"rId2\""));
	}

	@Test
	public void connectionIdAboveTheSignedRangeReadAndWrittenBack()
	{
		// 3000000000 exceeds the int maximum 2147483647, so it is kept as a long.
		IdReference cxn = new IdReference(readerOn("<a:stCxn xmlns:a='" + A + "' id='3000000000' idx='2'/>"));
		assertEquals(3000000000L, cxn.getId());
		assertTrue(write(cxn, "a", A, "stCxn").contains("id=\"3000000000\" idx=\"2\""));
	}

	@Test
	public void subscriptBaselineReadAsNegativeThousandths()
	{
		TextCharacterProperties run = new TextCharacterProperties(readerOn("<a:rPr xmlns:a='" + A + "' baseline='-25000'/>"));
		// -25000 read as thousandths gives -25.0.
		assertEquals(-25.0f, run.getBaseline(), 0.0f);
	}

	@Test
	public void tableKeepsItsPrefixedColumnsAndRows()
	{
		TableElement table = new TableElement(readerOn("<table:table xmlns:table='urn:oasis:names:tc:opendocument:xmlns:table:1.0'"
			+ " table:name='T'><table:table-column/><table:table-row/></table:table>"));
		// One column and one row are kept.
		assertEquals(1, table.getColumnElements().length);
		assertEquals(1, table.getRowElements().length);
	}

	@Test
	public void textBoxKeepsItsPrefixedParagraph()
	{
		TextBoxElement box = new TextBoxElement(readerOn("<draw:text-box xmlns:draw='" + DRAW + "' xmlns:text='" + TEXT + "'>"
			+ "<text:p>hi</text:p></draw:text-box>"));
		// The text-prefixed paragraph is the one child.
		assertEquals(1, box.getChildren().length);
	}

	@Test
	public void vectorKeepsTheStringAfterASelfClosingEmptyString()
	{
		// The first lpstr is self-closing and empty, and the second keeps its text.
		VtVectorData vector = new VtVectorData(readerOn("<vt:vector xmlns:vt='" + VT + "' baseType='lpstr' size='2'>"
			+ "<vt:lpstr/><vt:lpstr>Title</vt:lpstr></vt:vector>"));
		String xml = write(vector, "vt", VT, "vector");
		assertTrue(xml, xml.contains(">Title</vt:lpstr>"));
	}

	@Test
	public void valueSkipsAPrefixDeclarationNamedLikeItsAttribute()
	{
		// xmlns:v is a namespace declaration, not the v attribute, so v keeps 7.
		ValueElement6 value = new ValueElement6(readerOn("<x:x xmlns:x='" + X + "' v='7' xmlns:v='urn:schemas-microsoft-com:vml'/>"));
		String xml = write(value, "x", X, "x");
		assertTrue(xml, xml.contains("v=\"7\""));
	}

	@Test
	public void timeSequenceKeepsItsPrefixedChildren()
	{
		// cTn and the nextCondLst with its cond are read.
		TimeNodeSequence seq = new TimeNodeSequence(readerOn("<p:seq xmlns:p='" + P + "' concurrent='1'>"
			+ "<p:cTn id='5'/><p:nextCondLst><p:cond evt='onNext'/></p:nextCondLst></p:seq>"));
		assertTrue(seq.getNextCondLst() != null);
		String xml = write(seq, "p", P, "seq");
		assertTrue(xml, xml.contains("id=\"5\""));
	}

	@Test
	public void chartexSeriesKeepsItsPrefixedChildren()
	{
		// The tx child and dataId are both read.
		SeriesElementDataParser series = new SeriesElementDataParser(readerOn("<cx:series xmlns:cx='" + CX + "' layoutId='clusteredColumn'>"
			+ "<cx:tx><cx:txData><cx:v>S1</cx:v></cx:txData></cx:tx><cx:dataId val='0'/></cx:series>"));
		assertTrue(series.getTx() != null);
		assertTrue(series.getDataId() != null);
		String xml = write(series, "cx", CX, "series");
		assertTrue(xml, xml.contains("<cx:dataId val=\"0\""));
	}

	@Test
	public void chartexSeriesKeepsItsAxisIds()
	{
		// axisId is the only child.
		SeriesElementDataParser series = new SeriesElementDataParser(readerOn("<cx:series xmlns:cx='" + CX + "' layoutId='paretoLine'>"
			+ "<cx:axisId val='2'/></cx:series>"));
		String xml = write(series, "cx", CX, "series");
		assertTrue(xml, xml.contains("<cx:axisId val=\"2\""));
	}

	@Test
	public void tileReadsADecimalPercentScale()
	{
		// sx with a "%" sign and a fractional part reads as 50.5.
		Transform2DElementData tile = new Transform2DElementData(readerOn("<a:tile xmlns:a='" + A + "' sx='50.5%'/>"));
		assertEquals(50.5f, tile.getScaleX(), 0f);
	}

	@Test
	public void vmlRectKeepsItsPrefixedChildren()
	{
		VmlRect rect = new VmlRect(readerOn("<v:rect xmlns:v='urn:schemas-microsoft-com:vml' xmlns:o='urn:schemas-microsoft-com:office:office'"
			+ " style='width:10pt'><v:fill color2='red'/><o:lock v:ext='edit'/></v:rect>"));
		// v:fill and o:lock are the two children, in order.
		assertEquals(2, rect.getChildren().length);
		assertEquals("fill", rect.getChildren()[0].getName());
		assertEquals("lock", rect.getChildren()[1].getName());
	}

	@Test
	public void runPropertiesKeepTheirPrefixedChildren()
	{
		TextCharacterProperties run = new TextCharacterProperties(readerOn("<a:rPr xmlns:a='" + A + "' b='1'>"
			+ "<a:ln w='100'/><a:latin typeface='Arial'/></a:rPr>"));
		String xml = write(run, "a", A, "rPr");
		// ln and latin come back in their input order.
		assertTrue(xml, xml.contains("<a:ln w=\"100\" /><a:latin typeface=\"Arial\" /></a:rPr>"));
	}
}
