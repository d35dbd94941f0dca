/*
 * Reads and writes a chart title: four string attributes for a cell range, a position and a style
 * name, plus at most one paragraph child. Parsing fills the attribute fields from the opening tag,
 * then scans the content. It builds a ParagraphElement from each p child and skips every other
 * element until the matching end tag. Writing emits the set attributes first and the paragraph
 * after them, since an XML writer accepts attributes only before child content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartTitleElement2 extends ElementBase {

	// region private fields:
	private String cellRange;

	private String svgX;

	private String svgY;

	private String chartStyleName;

	private ParagraphElement paragraph;

	private ParagraphElement.SetParagraphDelegate setPDelegate;

	private ParagraphElement.AddParagraphDelegate addPDelegate;

	// endregion
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;

	// static:
	static {
		// Index 0 is the child element name p, matched in parseContent; indices 1 to 4 are
		// attribute names, matched in parseAttributes. Both switches depend on these positions.
		attributeNames = new com.aspose.slides.internal.util.NameIndex(new String[] { "p", "table:cell-range", "svg:x",
				"svg:y", "chart:style-name" });
	}

	// ctor
	public ChartTitleElement2() {
		init();
	}

	public ChartTitleElement2(XmlReader reader) {
		super();
		parseElement(reader);
	}

	// init
	@Override
	protected void initDelegates() {
		// The two delegates carry only an identifying string from getDelegateId; parsing and
		// writing read no state from them.
		addPDelegate = new ParagraphElement.AddParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.AddPInternal()";
			}
		};
		setPDelegate = new ParagraphElement.SetParagraphDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
			}
		};
	}

	// region xml parsing

	@Override
	protected void resetFields() {
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getElementName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		// With skipRead set, read() runs only when skip() left the reader on an end element; any
		// other node that skip() landed on is processed directly.
		for (;;) {
			// after skip() the reader already stands on the next node
			if ((!skipRead || reader.isEndElement()) && !reader.read())
				break;
			skipRead = false;
			switch (reader.getNodeType()) {
			case 1: {
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: // p
				{
					// A later p child replaces an earlier one, so only the last paragraph is kept
					// and written.
					this.paragraph = new ParagraphElement(reader);
				}
					break;
				default: {
					reader.skip();
					skipRead = true;
				}
					break;
				}
			}
				break;
			// Only an end tag with the same qualified name as the opening element stops parsing;
			// end tags of nested children fall through and the loop reads on.
			case 15: {
				if (com.aspose.slides.ms.System.StringUtil.equals(reader.getElementName(), elementName)) {
					return;
				}
				break;
			}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean attrHandled = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 1: // table:cell-range
			{
				this.cellRange = reader.getValue();
				break;
			}
			case 2: // svg:x
			{
				this.svgX = reader.getValue();
				break;
			}
			case 3: // svg:y
			{
				this.svgY = reader.getValue();
				break;
			}
			case 4: // chart:style-name
			{
				this.chartStyleName = reader.getValue();
				break;
			}
			default: {
				attrHandled = false;
				break;
			}
			}
			if (!attrHandled) {
				// A local name that matched none of the cases is retried with resolveName's
				// result, which fills the same fields through the same indices.
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 1: // table:cell-range
				{
					this.cellRange = reader.getValue();
					break;
				}
				case 2: // svg:x
				{
					this.svgX = reader.getValue();
					break;
				}
				case 3: // svg:y
				{
					this.svgY = reader.getValue();
					break;
				}
				case 4: // chart:style-name
				{
					this.chartStyleName = reader.getValue();
					break;
				}
				default: {
					break;
				}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	public void writeContent(String localname, OoxmlRelationshipWriter writer, String prefix) {
		writer.writeStartElement(localname, prefix, null);
		// attributes
		if (cellRange != null) {
			writer.writeUriAttribute("table:cell-range", cellRange);
		}
		if (svgX != null) {
			writer.writeUriAttribute("svg:x", svgX);
		}
		if (svgY != null) {
			writer.writeUriAttribute("svg:y", svgY);
		}
		if (chartStyleName != null) {
			writer.writeUriAttribute("chart:style-name", chartStyleName);
		}
		if (paragraph != null) {
			paragraph.writeContent("text", writer, "p");
		}
		writer.writeEndElement();
	}

	// endregion

	public abstract static class SetChartTitleDelegate extends Delegate {
	}

	public abstract static class AddChartTitleDelegate extends Delegate {
	}
}
