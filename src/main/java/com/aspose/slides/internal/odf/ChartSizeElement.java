/*
 * Reads and writes a chart size element that carries only two string attributes, a width and a
 * style name. Parsing takes the attributes from the reader's current element, then walks its
 * content, skipping every child element until the matching end tag. Writing emits the start tag,
 * each attribute that was set, and the end tag. The two fields are the only state that parsing and
 * writing share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartSizeElement extends ElementBase {

	// region private fields:
	private String width;

	private String chartStyleName;

	// endregion
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;

	// static:
	static {
		// One table maps both qualified names to indices 0 and 1. parseAttributes switches on
		// those positions, so reordering the array changes which field an attribute fills.
		attributeNames = new com.aspose.slides.internal.util.NameIndex(new String[] { "svg:width", "chart:style-name" });
	}

	// ctor
	public ChartSizeElement() {
		init();
	}

	public ChartSizeElement(XmlReader reader) {
		super();
		parseElement(reader);
	}

	// init
	@Override
	protected void initDelegates() {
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
		// Every child node is discarded: the inner switch has no case, so each element start goes
		// to skip(). The loop ends either at the end tag named like the opening element or when
		// read() finds no more input.
		for (;;) {
			// after skip() the reader already stands on the next node
			if ((!skipRead || reader.isEndElement()) && !reader.read())
				break;
			skipRead = false;
			switch (reader.getNodeType()) {
			case 1: {
				switch (attributeNames.indexOf(reader.getElementName())) {
				default: {
					reader.skip();
					skipRead = true;
				}
					break;
				}
			}
				break;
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
			case 0: // svg:width
			{
				this.width = reader.getValue();
				break;
			}
			case 1: // chart:style-name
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
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 0: // svg:width
				{
					this.width = reader.getValue();
					break;
				}
				case 1: // chart:style-name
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
		// Returns the reader from the last attribute to the element, so isEmptyElement in
		// parseContent tests the element itself.
		reader.moveToElement();
	}

	@Override
	public void writeContent(String localname, OoxmlRelationshipWriter writer, String prefix) {
		writer.writeStartElement(localname, prefix, null);
		// attributes
		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}
		if (chartStyleName != null) {
			writer.writeUriAttribute("chart:style-name", chartStyleName);
		}
		writer.writeEndElement();
	}

	// endregion

	public abstract static class AppendChartSizeDelegate extends Delegate {
	}

	public abstract static class AddChartSizeDelegate extends Delegate {
	}
}
