/*
 * Models a connector shape element: the macro and fPublished attributes plus the nvCxnSpPr, spPr
 * and style children. Parsing reads the attributes first, then hands each known child to its own
 * parser and skips the rest. Writing emits the attributes, then the children in a fixed order. A
 * style can also be created through styleFactory, which goes through addStyle and refuses a second
 * style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ConnectorShapeParser extends ElementContainer {
	public ConnectorShapeParser() {
		init();
	}

	public ConnectorShapeParser(XmlReader reader) {
		parseElement(reader);
	}


	/**
	 * Indexes 0 to 2 are child element names and 3 and 4 are attribute names; the attribute and
	 * child lookups share this one table.
	 */
	private final static NameIndex names = new NameIndex("nvCxnSpPr", "spPr", "style", "macro", "fPublished");

	private StyleReferences.Setter styleSetter;
	private String macro;
	private ConnectorNonVisualParser nvCxnSpPr;
	private boolean published;
	private ShapeProperties spPr;
	private StyleReferences style;


	@Override
	public ConnectorNonVisualBase getNvCxnSpPr() {
		return nvCxnSpPr;
	}

	@Override
	public ShapeProperties getSpPr() {
		return spPr;
	}

	@Override
	public StyleReferences getStyle() {
		return style;
	}

	private StyleReferences.Factory styleFactory;

	/**
	 * Throws when a style is already present, so a style created this way can't replace one that
	 * was read or added before.
	 */
	private StyleReferences addStyle() {
		if (style != null)
			throw new Exception("Only one <style> element can be added.");

		return style = new StyleReferences();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over so they are never matched against the table.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean recognized = false;
			switch (names.indexOf(reader.getLocalName())) {
				case 3:
					recognized = true;
					macro = reader.getAttributeValue();
					break;
				case 4:
					recognized = true;
					published = NameValidator.parseBoolean(reader.getAttributeValue());
					break;

			}
			// When the local name matches nothing, the name from resolveName is tried against the
			// same indexes.
			if (!recognized) {
				switch (names.indexOf(resolveName(reader))) {
					case 3:
						macro = reader.getAttributeValue();
						break;
					case 4:
						published = NameValidator.parseBoolean(reader.getAttributeValue());
						break;

				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// published starts false, so the fPublished attribute is left out on write unless parsing
		// set it.
		published = false;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read() is needed
			boolean skipped = false;
			while ((skipped && !reader.isEndOfElement() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;

				switch (names.indexOf(reader.getLocalName())) {
					case 0:
						nvCxnSpPr = new ConnectorNonVisualParser(reader);
						// continue outer restarts with a fresh skipped flag, so the next pass
						// calls read() to move on from the child just parsed.
						continue outer;
					case 1:
						spPr = new ShapeProperties(reader);
						continue outer;
					case 2:
						// Unlike addStyle, a parsed style is assigned directly, so a second style
						// element replaces the first without an error.
						style = new StyleReferences(reader);
						continue outer;

				}
				reader.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		if (macro != null) {
			writer.writeUriAttribute("macro", macro);
		}

		if (published) {
			// Only reached when published is true, so the value written here is "1".
			writer.writeUriAttribute("fPublished", published ? "1" : "0");
		}

		// nvCxnSpPr and spPr are written without null checks and onConstructed gives both empty
		// defaults, while style is optional.
		nvCxnSpPr.writeContent("cdr", writer, "nvCxnSpPr");
		spPr.writeContent("cdr", writer, "spPr");
		if (style != null) {
			style.writeContent("cdr", writer, "style");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
		nvCxnSpPr = new ConnectorNonVisualParser();
		spPr = new ShapeProperties();
	}

	@Override
	public StyleReferences.Factory getStyleFactory() {
		return styleFactory;
	}

	@Override
	protected void initDelegates() {
		styleFactory = new StyleReferences.Factory() {
			@Override
			public StyleReferences create() {
				return addStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.AddStyleInternal()";
			}
		};
		styleSetter = new StyleReferences.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
	}
}
