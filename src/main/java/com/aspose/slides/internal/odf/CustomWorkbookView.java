/*
 * Represents one custom workbook view element, with about two dozen attributes and an optional
 * extLst child. readAttributes parses each attribute into a typed field, first by its plain name
 * and then by its resolved name. parseContent reads the attributes and then the extLst child.
 * resetFields sets the defaults, and writeContent compares fields against those same defaults so
 * that optional attributes matching them are left out. Reading and writing therefore agree on
 * which values count as defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomWorkbookView extends ElementBase {
	public abstract static class AddCustomWorkbookViewDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class AppendCustomWorkbookViewDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Default for showComments; resetFields assigns it and writeContent compares against it, so
	 * both must use this same parsed value.
	 */
	public static final int commIndicatorValue = CommIndicatorConverter.parse("commIndicator");

	/**
	 * Default for showObjects, used the same way as commIndicatorValue.
	 */
	public static final int allValue = SelectionTypeConverter.parse("all");

	/**
	 * Position in this list is the case number used in readAttributes. Index 0 is the extLst child
	 * element, which has no attribute case and is matched only in parseContent.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
			"extLst", "name", "guid", "autoUpdate", "mergeInterval", "changesSavedWin", "onlySync", "personalView",
			"includePrintSettings", "includeHiddenRowCol", "maximized", "minimized", "showHorizontalScroll",
			"showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight", "tabRatio",
			"activeSheetId", "showFormulaBar", "showStatusbar", "showComments", "showObjects");

	public CustomWorkbookView() {
		init();
	}

	public CustomWorkbookView(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private ExtensionListElementData extLst;

	private void setExtLst(ExtensionListElementData value) {
		extLst = value;
	}

	private String name;

	/**
	 * Starts as a fresh Guid instance because resetFields copies EMPTY into it rather than
	 * replacing it.
	 */
	private com.aspose.slides.ms.System.Guid guid = new com.aspose.slides.ms.System.Guid();

	private boolean autoUpdate;

	/**
	 * Stored as a long so the full unsigned 32-bit range fits; 0xFFFFFFFFL is the reset default
	 * and means the attribute is not written.
	 */
	private long mergeInterval;

	private boolean changesSavedWin;

	private boolean onlySync;

	private boolean personalView;

	private boolean includePrintSettings;

	private boolean includeHiddenRowCol;

	private boolean maximized;

	private boolean minimized;

	private boolean showHorizontalScroll;

	private boolean showVerticalScroll;

	private boolean showSheetTabs;

	private int xWindow;

	private int yWindow;

	private long windowWidth;

	private long windowHeight;

	/**
	 * Default 600; it is written only when it differs from that value.
	 */
	private long tabRatio;

	private long activeSheetId;

	private boolean showFormulaBar;

	private boolean showStatusbar;

	private int showComments;

	private int showObjects;

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Visits each attribute once; the reader is left on an attribute until moveToElement at
		// the end.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations use the xmlns prefix and are not attributes of the view, so
			// they are skipped.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isProcessed = true;

			// Any index without a case, including 0 for extLst, falls to default and triggers the
			// second lookup below.
			switch (attributeNames.indexOf(reader.getName())) {
			case 1: {
				name = reader.getValue();
				break;
			}

			case 2: {
				// Replaces the Guid instance instead of copying into it, so the object set up in
				// resetFields is not reused once a guid attribute is read.
				guid = new com.aspose.slides.ms.System.Guid(reader.getValue());
				break;
			}

			case 3: {
				autoUpdate = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 4: {
				// The mask keeps only the low 32 bits as a non-negative long; if the parse returns
				// a negative int such as -1, sign extension would give -1L, and the mask turns it
				// into 4294967295.
				mergeInterval = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
						& 0xFFFFFFFFL;
				break;
			}

			case 5: {
				changesSavedWin = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 6: {
				onlySync = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 7: {
				personalView = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 8: {
				includePrintSettings = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 9: {
				includeHiddenRowCol = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 10: {
				maximized = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 11: {
				minimized = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 12: {
				showHorizontalScroll = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 13: {
				showVerticalScroll = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 14: {
				showSheetTabs = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 15: {
				// Signed, unlike the width and height below, so window positions can be negative.
				xWindow = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
				break;
			}

			case 16: {
				yWindow = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
				break;
			}

			case 17: {
				windowWidth = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
						& 0xFFFFFFFFL;
				break;
			}

			case 18: {
				windowHeight = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
						& 0xFFFFFFFFL;
				break;
			}

			case 19: {
				tabRatio = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
						& 0xFFFFFFFFL;
				break;
			}

			case 20: {
				activeSheetId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
						& 0xFFFFFFFFL;
				break;
			}

			case 21: {
				showFormulaBar = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 22: {
				showStatusbar = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				break;
			}

			case 23: {
				// Parsed through CommIndicatorConverter into the same int form that
				// commIndicatorValue holds, so the default comparison in writeContent works.
				showComments = CommIndicatorConverter.parse(reader.getValue());
				break;
			}

			case 24: {
				showObjects = SelectionTypeConverter.parse(reader.getValue());
				break;
			}

			default: {
				isProcessed = false;
			}

			}

			// unknown by its plain name: look it up again under the resolved name
			if (!isProcessed) {
				// Repeats the first switch case for case, so any change to how an attribute is
				// parsed must be made in both switches. Names unknown here too are ignored.
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 1: {
					name = reader.getValue();
					break;
				}

				case 2: {
					guid = new com.aspose.slides.ms.System.Guid(reader.getValue());
					break;
				}

				case 3: {
					autoUpdate = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 4: {
					mergeInterval = com.aspose.slides.ms.System.Xml.NameValidator
							.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}

				case 5: {
					changesSavedWin = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 6: {
					onlySync = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 7: {
					personalView = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 8: {
					includePrintSettings = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 9: {
					includeHiddenRowCol = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 10: {
					maximized = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 11: {
					minimized = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 12: {
					showHorizontalScroll = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 13: {
					showVerticalScroll = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 14: {
					showSheetTabs = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 15: {
					xWindow = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
					break;
				}

				case 16: {
					yWindow = com.aspose.slides.ms.System.Xml.NameValidator.parseInt32(reader.getValue());
					break;
				}

				case 17: {
					windowWidth = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
							& 0xFFFFFFFFL;
					break;
				}

				case 18: {
					windowHeight = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
							& 0xFFFFFFFFL;
					break;
				}

				case 19: {
					tabRatio = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
							& 0xFFFFFFFFL;
					break;
				}

				case 20: {
					activeSheetId = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue())
							& 0xFFFFFFFFL;
					break;
				}

				case 21: {
					showFormulaBar = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 22: {
					showStatusbar = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}

				case 23: {
					showComments = CommIndicatorConverter.parse(reader.getValue());
					break;
				}

				case 24: {
					showObjects = SelectionTypeConverter.parse(reader.getValue());
					break;
				}

				default: {
					break;
				}

				}

			}
		}

		// Moves the reader from the last attribute back to the element node, which parseContent
		// needs for its isEmptyElement check and for reading the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Writes EMPTY into the existing guid object, so the guid field must never be null when
		// this runs.
		com.aspose.slides.ms.System.Guid.EMPTY.copyTo(guid);

		autoUpdate = false;
		// The all-ones value matches the mask test in writeContent, so a view that was never given
		// mergeInterval writes no such attribute.
		mergeInterval = 0xFFFFFFFFL;
		changesSavedWin = false;
		onlySync = false;
		personalView = false;
		// These defaults must match the comparisons in writeContent; changing one without the
		// other would write or drop attributes wrongly.
		includePrintSettings = true;
		includeHiddenRowCol = true;
		maximized = false;
		minimized = false;
		showHorizontalScroll = true;
		showVerticalScroll = true;
		showSheetTabs = true;
		xWindow = 0;
		yWindow = 0;
		tabRatio = 600L;
		showFormulaBar = true;
		showStatusbar = true;
		showComments = commIndicatorValue;
		showObjects = allValue;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);

		// A self-closing view has no extLst to read.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean checkEndElement = false;

		// Same loop as in the sheet view list: after skip() the reader already sits on the next
		// node, so read() is avoided unless EOF was reached.
		while ((checkEndElement && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name)) {
				break;
			}

			checkEndElement = false;

			while (true) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					break;
				}
				// Only extLst is taken as a child; a second extLst overwrites the first, and any
				// other child is skipped.
				if (attributeNames.indexOf(reader.getLocalName()) == 0) {
					extLst = new ExtensionListElementData(reader);
				} else {
					reader.skip();
					// skip() already moved to the next node, so no read is needed unless at the end
					checkEndElement = true;
				}
				break;
			}
		}
	}

	private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;

	private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

	@Override
	public void writeContent(String alias, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String name) {
		writer.writeStartElement(alias, name, null);
		// name and guid are always written, whatever their values.
		writer.writeUriAttribute("name", this.name);
		// The guid is wrapped in braces and upper-cased, for example {0A1B...}; guid.copy() hands
		// the formatter a separate object.
		writer.writeUriAttribute("guid", com.aspose.slides.ms.System.StringUtil.concat("{",
				com.aspose.slides.ms.System.StringUtil.toUpper(com.aspose.slides.ms.System.Xml.NameValidator.formatGuid(
						guid.copy())),
				"}"));

		// Each boolean is written only when it differs from its default, so the ternary only ever
		// yields the non-default digit: autoUpdate is written only as 1, and includePrintSettings
		// only as 0.
		if (autoUpdate != false) {
			writer.writeUriAttribute("autoUpdate", (autoUpdate != false) ? "1" : "0");
		}

		// The mask makes the comparison work on the unsigned 32-bit value, so the default
		// 4294967295 is omitted.
		if ((mergeInterval & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("mergeInterval",
					com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(mergeInterval));
		}

		if (changesSavedWin != false) {
			writer.writeUriAttribute("changesSavedWin", (changesSavedWin != false) ? "1" : "0");
		}

		if (onlySync != false) {
			writer.writeUriAttribute("onlySync", (onlySync != false) ? "1" : "0");
		}

		if (personalView != false) {
			writer.writeUriAttribute("personalView", (personalView != false) ? "1" : "0");
		}

		if (includePrintSettings != true) {
			writer.writeUriAttribute("includePrintSettings", (includePrintSettings != false) ? "1" : "0");
		}

		if (includeHiddenRowCol != true) {
			writer.writeUriAttribute("includeHiddenRowCol", (includeHiddenRowCol != false) ? "1" : "0");
		}

		if (maximized != false) {
			writer.writeUriAttribute("maximized", (maximized != false) ? "1" : "0");
		}

		if (minimized != false) {
			writer.writeUriAttribute("minimized", (minimized != false) ? "1" : "0");
		}

		if (showHorizontalScroll != true) {
			writer.writeUriAttribute("showHorizontalScroll", (showHorizontalScroll != false) ? "1" : "0");
		}

		if (showVerticalScroll != true) {
			writer.writeUriAttribute("showVerticalScroll", (showVerticalScroll != false) ? "1" : "0");
		}

		if (showSheetTabs != true) {
			writer.writeUriAttribute("showSheetTabs", (showSheetTabs != false) ? "1" : "0");
		}

		// Zero is the default, so a window at position 0 writes no xWindow or yWindow attribute.
		if (xWindow != 0) {
			writer.writeUriAttribute("xWindow", com.aspose.slides.ms.System.Xml.NameValidator.formatInt32(xWindow));
		}

		if (yWindow != 0) {
			writer.writeUriAttribute("yWindow", com.aspose.slides.ms.System.Xml.NameValidator.formatInt32(yWindow));
		}

		// windowWidth, windowHeight and activeSheetId have no default in resetFields and are
		// always written, even when 0.
		writer.writeUriAttribute("windowWidth", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(windowWidth));
		writer.writeUriAttribute("windowHeight", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(windowHeight));

		if ((tabRatio & 0xFFFFFFFFL) != 600L) {
			writer.writeUriAttribute("tabRatio", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(tabRatio));
		}

		writer.writeUriAttribute("activeSheetId", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(activeSheetId));

		if (showFormulaBar != true) {
			writer.writeUriAttribute("showFormulaBar", (showFormulaBar != false) ? "1" : "0");
		}

		if (showStatusbar != true) {
			writer.writeUriAttribute("showStatusbar", (showStatusbar != false) ? "1" : "0");
		}

		// Enum-like attributes are compared in their parsed int form and turned back into text
		// only when written.
		if (showComments != commIndicatorValue) {
			writer.writeUriAttribute("showComments", CommIndicatorConverter.format(showComments));
		}

		if (showObjects != allValue) {
			writer.writeUriAttribute("showObjects", SelectionTypeConverter.format(showObjects));
		}

		// extLst is written after all attributes, because attributes have to be written before a
		// child element opens.
		if (!(extLst == null)) {
			extLst.writeContent("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	protected void initDelegates() {

		addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.AddExtLstInternal()";
			}
		};

		// This setter delegate stores its argument through setExtLst, unlike the adder, which only
		// provides an id.
		setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter() {
			@Override
			public void invoke(ExtensionListElementData ax) {
				setExtLst(ax);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};

	}
}
