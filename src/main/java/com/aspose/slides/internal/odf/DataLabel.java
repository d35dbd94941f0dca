/*
 * Models a chart data label with an unsigned idx, an optional pos code and optional numFmt, spPr,
 * txPr, visibility, separator and extLst children, and converts it between XML and objects. The
 * reader constructor runs parseElement, whose parseContent first reads idx and pos through
 * parseAttributes, then builds each known child from the reader by name and skips unknown
 * children. writeContent writes the same data back under the cx prefix in a fixed order.
 * initDelegates wraps the private add and set methods in delegate objects that other code gets
 * through the getters at the end.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataLabel extends ElementBase {
	public static abstract class ElementSetter extends Delegate {
	}

	public static abstract class ElementFactory extends Delegate {
		public abstract com.aspose.slides.internal.odf.DataLabel create();
	}

	private NumberFormatElement3.NumberFormatChildSetter numFmtSetter;

	private NumberFormatElement3.NumberFormatChildFactory numFmtAdder;

	private NumberFormatElement3 numFmt;

	public final NumberFormatElement3 getNumFmt() {
		return numFmt;
	}

	/**
	 * Throws when numFmt already holds a value, whether it came from an earlier add or from
	 * parsing, so the caller only ever receives a fresh element that is already attached to this
	 * label.
	 */
	private NumberFormatElement3 addNumFmt() {
		if (numFmt != null) {
			throw new Exception("Only one <numFmt> element can be added.");
		}
		numFmt = new NumberFormatElement3();
		return numFmt;
	}

	private ShapeProperties.Setter spPrSetter;

	private ShapeProperties.Factory spPrAdder;

	private ShapeProperties spPr;

	public final ShapeProperties getSpPr() {
		return spPr;
	}

	private void setSpPr(ShapeProperties value) {
		spPr = value;
	}

	/**
	 * Same one-only rule as addNumFmt; the new ShapeProperties is stored before it is returned, so
	 * the caller fills in the instance the label already holds.
	 */
	private ShapeProperties addSpPr() {
		if (spPr != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties();
		return spPr;
	}

	private TextBodyData.TextBodyVisitor txPrSetter;

	private TextBodyData.TextBodyFactory txPrAdder;

	private TextBodyData txPr;

	public final TextBodyData getTxPr() {
		return txPr;
	}

	private void setTxPr(TextBodyData value) {
		txPr = value;
	}

	private TextBodyData addTxPr() {
		if (txPr != null) {
			throw new Exception("Only one <txPr> element can be added.");
		}
		txPr = new TextBodyData();
		return txPr;
	}

	private DataLabelFieldsElement.DataLabelFieldsSetter visibilitySetter;

	private DataLabelFieldsElement.DataLabelFieldsFactory visibilityAdder;

	private DataLabelFieldsElement visibility;

	public final DataLabelFieldsElement getVisibility() {
		return visibility;
	}

	private DataLabelFieldsElement addVisibility() {
		if (visibility != null) {
			throw new Exception("Only one <visibility> element can be added.");
		}
		visibility = new DataLabelFieldsElement();
		return visibility;
	}

	/**
	 * Only null keeps the separator element out of the output; any other value, including text
	 * read from an empty separator element, is written.
	 */
	private String separator;

	public final String getSeparator() {
		return separator;
	}

	public final void setSeparator(String value) {
		separator = value;
	}

	private ExtensionListElement2.ExtensionListSetter extLstSetter;

	private ExtensionListElement2.ExtensionListFactory extLstAdder;

	private ExtensionListElement2 extLst;

	public final ExtensionListElement2 getExtLst() {
		return extLst;
	}

	private void setExtLst(ExtensionListElement2 value) {
		extLst = value;
	}

	/**
	 * Kept in a long so the full unsigned 32-bit range fits; writeContent always writes it, so a
	 * label never read from XML writes 0.
	 */
	private long idx;

	public final long getIdx() {
		return idx;
	}

	public final void setIdx(long value) {
		idx = value;
	}

	/**
	 * Position code handled by DataLabelPosition; 0 acts as unset, because writeContent omits pos
	 * when it is 0.
	 */
	private int pos;

	public final int getPos() {
		return pos;
	}

	public final void setPos(int value) {
		pos = value;
	}

	public DataLabel() {
		init();
	}

	public DataLabel(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void resetFields() {
		// Only pos is reset; idx, separator and the child elements keep whatever they hold.
		pos = 0;
	}

	@Override
	protected void initDelegates() {
		// numFmtSetter and visibilitySetter only supply an identifier string; the other delegates
		// that override a method forward to the matching add or set method of this instance, so
		// calling them changes this label.
		numFmtSetter = new NumberFormatElement3.NumberFormatChildSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
			}
		};

		numFmtAdder = new NumberFormatElement3.NumberFormatChildFactory() {
			@Override
			public NumberFormatElement3 create() {
				return addNumFmt();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddNumFmtInternal()";
			}
		};

		spPrSetter = new ShapeProperties.Setter() {
			@Override
			public void setValue(ShapeProperties value) {
				setSpPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
		};

		spPrAdder = new ShapeProperties.Factory() {
			@Override
			public ShapeProperties create() {
				return addSpPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddSpPrInternal()";
			}
		};

		txPrSetter = new TextBodyData.TextBodyVisitor() {
			@Override
			public void apply(TextBodyData value) {
				setTxPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
		};

		txPrAdder = new TextBodyData.TextBodyFactory() {
			@Override
			public TextBodyData create() {
				return addTxPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddTxPrInternal()";
			}
		};

		visibilitySetter = new DataLabelFieldsElement.DataLabelFieldsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)";
			}
		};

		visibilityAdder = new DataLabelFieldsElement.DataLabelFieldsFactory() {
			@Override
			public DataLabelFieldsElement create() {
				return addVisibility();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddVisibilityInternal()";
			}
		};

		extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
			@Override
			public void apply(ExtensionListElement2 value) {
				setExtLst(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};

		extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddExtLstInternal()";
			}
		};

	}

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			// Attributes named exactly xmlns are passed over; a prefixed declaration such as
			// xmlns:c reaches the lookups and, matching no entry, falls to default.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean parsed = false;
			int switchValue = DataLabel.childNames.lookup(reader
					.getAttributeLocalName());

			switch (switchValue) {
				case 6:
					// The mask keeps the low 32 bits, so idx stays within 0..4294967295; for
					// example, an int result of -1 becomes 4294967295.
					idx = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					parsed = true;
					break;
				case 7:
					pos = DataLabelPosition.parseLabelPosition(reader
							.getAttributeValue());
					parsed = true;
					break;
				default:
					break;
			}

			if (parsed) {
				continue;
			}

			// retry the lookup with the resolved attribute name
			switchValue = DataLabel.childNames.lookup(resolveName(reader));

			switch (switchValue) {
				case 6:
					idx = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 7:
					pos = DataLabelPosition.parseLabelPosition(reader
							.getAttributeValue());
					break;
				default:
					break;
			}

		}

		reader.endAttributes();
	}

	/**
	 * One table serves both passes: indices 0 to 5 are child element names used by parseContent,
	 * while 6 and 7 are the attribute names used by parseAttributes. Reordering the entries
	 * changes the meaning of both switches.
	 */
	private static final NameIndex childNames = new NameIndex(
		"numFmt",
		"spPr",
		"txPr",
		"visibility",
		"separator",
		"extLst",
		"idx",
		"pos");

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean parseContent = false;
		while ((parseContent && !reader.isEndElement())
				|| reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
					.equals(reader.getLocalName(), elementName)) {
				break;
			}

			parseContent = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			int switchValue = childNames.lookup(reader.getLocalName());

			// A child repeated in the input replaces the earlier one, since these assignments
			// bypass the one-only check in the add methods. Child elements named idx or pos map to
			// 6 or 7, land in default and are skipped.
			switch (switchValue) {
				case 0:
					numFmt = new NumberFormatElement3(reader);
					break;
				case 1:
					spPr = new ShapeProperties(reader);
					break;
				case 2:
					txPr = new TextBodyData(reader);
					break;
				case 3:
					visibility = new DataLabelFieldsElement(reader);
					break;
				case 4:
					// Collects the separator text: first one readText result, then, unless the
					// element was empty, one more readText result after each read() until the
					// reader rests on an end element.
					separator = reader.readText();
					if (reader.isEmptyElement()) {
						break;
					}

					while (reader.getNodeType() != XmlNodeKind.EndElement) {
						reader.read();
						separator = StringUtil
								.concat(separator, reader.readText());
					}
					break;
				case 5:
					extLst = new ExtensionListElement2(reader);
					break;
				default:
					reader.skip();
					// skip() already moved the reader on, so the next node is handled without reading
					parseContent = true;
					break;
			}

		}
	}

	@Override
	public void writeContent(
		String ns,
		OoxmlRelationshipWriter writer,
		String elementName) {
		writer.writeStartElement(ns, elementName, null);
		writer.writeUriAttribute("idx", NameValidator
				.formatUnsignedInt(idx));
		// A pos of 0, whether never set or reset, writes no pos attribute.
		if (pos != 0) {
			writer.writeUriAttribute("pos", DataLabelPosition
					.formatLabelPosition(pos));
		}

		if (numFmt != null) {
			// Children always take the cx prefix whatever ns is, and they are written in this
			// fixed order however they were ordered in the input.
			numFmt.writeContent("cx", writer, "numFmt");
		}

		if (spPr != null) {
			spPr.writeContent("cx", writer, "spPr");
		}

		if (txPr != null) {
			txPr.writeContent("cx", writer, "txPr");
		}

		if (visibility != null) {
			visibility.writeContent("cx", writer, "visibility");
		}

		if (separator != null) {
			writeTextNode("cx", writer, "separator", separator, false);
		}

		if (extLst != null) {
			extLst.writeContent("cx", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Only these four adders and the extLst setter are handed out; the other delegate fields are
	 * used only inside this class.
	 */
	public final NumberFormatElement3.NumberFormatChildFactory getNumFmtAdder() {
		return numFmtAdder;
	}

	public final ShapeProperties.Factory getSpPrAdder() {
		return spPrAdder;
	}

	public final TextBodyData.TextBodyFactory getTxPrAdder() {
		return txPrAdder;
	}

	public final DataLabelFieldsElement.DataLabelFieldsFactory getVisibilityAdder() {
		return visibilityAdder;
	}

	public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
		return extLstSetter;
	}
}
