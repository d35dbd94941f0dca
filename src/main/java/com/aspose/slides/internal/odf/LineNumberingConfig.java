/*
 * Holds the line-numbering settings of an element: ten attributes and an optional
 * "linenumbering-separator" child. Parsing reads the attributes first, then parses the separator
 * child into a LineNumberingSeparator and skips any other child. resetFields sets default values,
 * and writeContent writes an attribute only when its field differs from that default. The delegate
 * fields carry only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LineNumberingConfig extends ElementBase {
	private boolean showNumbers;
	private String numFormat;
	private byte letterSync;
	private String styleName;
	private long increment;
	private int numberPosition;
	private String offset;
	private boolean countEmptyLines;
	private boolean countInTextBoxes;
	private boolean restartOnPage;
	private LineNumberingSeparator separator;
	private LineNumberingSeparator.AddSeparatorDelegate addSeparatorDelegate;
	private LineNumberingSeparator.SetSeparatorDelegate setSeparatorDelegate;
	/**
	 * Derived once in the static block from PageSide.parse("left"), and used both as the reset
	 * value and as the "don't write" marker for number-position.
	 */
	public static final int defaultPosition;

	@Override
	protected void parseContent(final XmlReader reader) {
		final String text = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean b = false;
		// After a skip the reader already stands on the next node, so no read is needed then.
		while ((b && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), text))) {
			b = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// Index 0 of the shared table is the separator element's name, while indices 1 to 10
			// are attribute names, so only this one child is kept. A repeated separator replaces
			// the earlier one.
			if (LineNumberingConfig.attributeNames.indexOf(reader.getLocalName()) == 0) {
				separator = new LineNumberingSeparator(reader);
				continue;
			}
			reader.skip();
			b = true;
		}
	}

	@Override
	public void writeContent(final String s, final OoxmlRelationshipWriter ooxmlRelationshipWriter, final String name) {
		ooxmlRelationshipWriter.writeStartElement(s, name, null);
		// true is the reset default, so the attribute is written only when it is false, and the
		// ternary then always gives "false".
		if (!showNumbers) {
			ooxmlRelationshipWriter.writeUriAttribute("text:number-lines", this.showNumbers ? "true" : "false");
		}
		if (numFormat != null) {
			ooxmlRelationshipWriter.writeUriAttribute("style:num-format", numFormat);
		}
		// -1 is the "not set" value from resetFields. A value of 1 writes "true" and any other set
		// value writes "false".
		if (letterSync != -1) {
			ooxmlRelationshipWriter.writeUriAttribute("style:num-letter-sync", (letterSync == 1) ? "true" : "false");
		}
		if (styleName != null) {
			ooxmlRelationshipWriter.writeUriAttribute("text:style-name", styleName);
		}

		// All 32 low bits set (4294967295) marks "not set", so that exact value is never written.
		// For example, an increment of 5 is written as "5".
		if ((increment & 4294967295L) != 4294967295L) {
			ooxmlRelationshipWriter.writeUriAttribute("text:increment", NameValidator.toString(increment));
		}

		// Parsing "left" gives defaultPosition, so that value is dropped on output, and any other
		// parsed side is written back through PageSide.format.
		if (numberPosition != defaultPosition) {
			ooxmlRelationshipWriter.writeUriAttribute("text:number-position", PageSide.format(numberPosition));
		}
		if (offset != null) {
			ooxmlRelationshipWriter.writeUriAttribute("text:offset", offset);
		}
		// The default is true, so only false is written. The next two flags default to false, so
		// only true is written for them.
		if (!countEmptyLines) {
			ooxmlRelationshipWriter.writeUriAttribute("text:count-empty-lines", countEmptyLines ? "true" : "false");
		}
		if (countInTextBoxes) {
			ooxmlRelationshipWriter.writeUriAttribute("text:count-in-text-boxes",
					countInTextBoxes ? "true" : "false");
		}
		if (restartOnPage) {
			ooxmlRelationshipWriter.writeUriAttribute("text:restart-on-page", restartOnPage ? "true" : "false");
		}
		// The separator is written as a child after all the attributes, because attributes must be
		// written before any child content.
		if (separator != null) {
			separator.writeContent("text", ooxmlRelationshipWriter, "linenumbering-separator");
		}
		ooxmlRelationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Neither delegate here has any behaviour beyond returning its identifier string.
		addSeparatorDelegate = new LineNumberingSeparator.AddSeparatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.AddLinenumberingSeparatorInternal()";
			}
		};
		setSeparatorDelegate = new LineNumberingSeparator.SetSeparatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.SetLinenumberingSeparatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingSeparatorElementData)";
			}
		};
	}

	public LineNumberingConfig() {
		init();
	}

	public LineNumberingConfig(final XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Each attribute is matched first by the name as written and then, if that fails, by
	 * resolveName, so a nonstandard prefix can still map to a known name. Namespace declarations
	 * (prefix "xmlns") are skipped. A repeated attribute overwrites the earlier value.
	 */
	private void readAttributes(final XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean b = true;
			// The case numbers follow the order of names in attributeNames. Case 0 is the
			// separator element, so it never sets a field here.
			switch (LineNumberingConfig.attributeNames.indexOf(xmlReader.getName())) {
			case 1: {
				showNumbers = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 2: {
				numFormat = xmlReader.getValue();
				break;
			}
			case 3: {
				letterSync = parseBoolean(xmlReader.getValue());
				break;
			}
			case 4: {
				styleName = xmlReader.getValue();
				break;
			}
			case 5: {
				// The mask keeps the parsed value in the unsigned 32-bit range inside a long. That
				// is the same range the 4294967295 "not set" check in writeContent compares
				// against.
				increment = (NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L);
				break;
			}
			case 6: {
				numberPosition = PageSide.parse(xmlReader.getValue());
				break;
			}
			case 7: {
				offset = xmlReader.getValue();
				break;
			}
			case 8: {
				countEmptyLines = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 9: {
				countInTextBoxes = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 10: {
				restartOnPage = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			default: {
				b = false;
				break;
			}
			}
			if (b) {
				continue;
			}
			// This is the fallback lookup by resolved name, used only when the literal name
			// matched nothing. Names that match in neither lookup are ignored.
			switch (LineNumberingConfig.attributeNames.indexOf(this.resolveName(xmlReader))) {
			case 1: {
				showNumbers = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 2: {
				numFormat = xmlReader.getValue();
				break;
			}
			case 3: {
				letterSync = parseBoolean(xmlReader.getValue());
				break;
			}
			case 4: {
				styleName = xmlReader.getValue();
				break;
			}
			case 5: {
				increment = (NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L);
				break;
			}
			case 6: {
				numberPosition = PageSide.parse(xmlReader.getValue());
				break;
			}
			case 7: {
				offset = xmlReader.getValue();
				break;
			}
			case 8: {
				countEmptyLines = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 9: {
				countInTextBoxes = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			case 10: {
				restartOnPage = NameValidator.toBoolean(xmlReader.getValue());
				break;
			}
			default: {
				continue;
			}
			}
		}
		// This returns the reader from the last attribute to the element itself, so the
		// isEmptyElement and read calls in parseContent act on the element.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These are the values writeContent treats as "omit". numFormat, styleName, offset and
		// separator are not set here, and null means omit for them.
		showNumbers = true;
		letterSync = -1;
		increment = 4294967295L;
		numberPosition = LineNumberingConfig.defaultPosition;
		countEmptyLines = true;
		countInTextBoxes = false;
		restartOnPage = false;
	}

	private static final NameIndex attributeNames;

	static {
		// defaultPosition is assigned before the name table, and it must be set before any
		// instance calls resetFields.
		defaultPosition = PageSide.parse("left");
		attributeNames = new NameIndex("linenumbering-separator", "text:number-lines", "style:num-format",
				"style:num-letter-sync", "text:style-name", "text:increment", "text:number-position", "text:offset",
				"text:count-empty-lines", "text:count-in-text-boxes", "text:restart-on-page");
	}
}
