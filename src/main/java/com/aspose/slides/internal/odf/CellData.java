/*
 * Represents a spreadsheet cell element. The attributes r, s, t, cm, vm and ph hold the reference,
 * style index, data type, metadata indices and phonetic flag. The child elements f, v, is and
 * extLst hold a formula, value text, inline rich text and an extension list. parseContent reads
 * the attributes, then dispatches each child by local name and builds nested objects from the same
 * reader, skipping unknown children. writeContent writes the non-default attributes and then the
 * present children, in the order f, v, is, extLst. initDelegates builds callback objects, and of
 * these only the formula setter has a getter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellData extends ElementBase {

	private long cellMetadataIndex;
	private RichTextElement.RichTextFactory isAdder;
	private ExtensionListElementData.ExtensionListSetter extLstSetter;
	private CellFormula.CellFormulaBase fAdder;
	/**
	 * Byte code from CellType; its default is the code for "n", and that code is left out of the
	 * output.
	 */
	private byte dataType;
	private ExtensionListElementData.ExtensionListAdder extLstAdder;
	private long valueMetadataIndex;
	private RichTextElement inlineString;
	private RichTextElement.RichTextBase isSetter;
	private CellFormula.CellFormulaVisitor fSetter;
	private boolean phonetic;
	private ExtensionListElementData extensionList;
	/**
	 * Text of the v child, possibly joined from several readString results; null means no v
	 * element is written.
	 */
	private String value;
	private String reference;
	private long style;

	public static final byte defaultDataType = CellType.parse("n");
	/**
	 * One list serves two lookups. Indices 0 to 3 are child element names, used only by
	 * parseContent, and 4 to 9 are attribute names, used only by readAttributes. An attribute
	 * named "f" therefore falls to the default case in both switches and is ignored.
	 */
	private static final NameIndex attributeNames = new NameIndex("f", "v", "is", "extLst", "r", "s", "t", "cm", "vm",
			"ph");
	private CellFormula formula;

	public CellData() {
		init();
	}

	public CellData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Private setter reached only through the fSetter callback built in initDelegates.
	 */
	private void setFormula(CellFormula value) {
		formula = value;
	}

	private void setExtensionList(ExtensionListElementData value) {
		extensionList = value;
	}

	/**
	 * Fills the attribute-backed fields from each non-namespace attribute and leaves unknown names
	 * unapplied, then moves the reader back to the element node.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean userReadable = true;
			switch (attributeNames.indexOf(reader.getName())) {
			case 4: // r
				// Stored as raw text with no parsing, and written back unchanged when not null.
				reference = reader.getValue();
				break;
			case 5: // s
				style = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 6: // t
				dataType = CellType.parse(reader.getValue());
				break;
			case 7: // cm
				cellMetadataIndex = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 8: // vm
				valueMetadataIndex = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 9: // ph
				phonetic = NameValidator.toBoolean(reader.getValue());
				break;
			default:
				userReadable = false;
				break;
			}

			// Attributes not matched directly are looked up again by their resolved name.
			if (!userReadable) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 4:
					reference = reader.getValue();
					break;
				case 5:
					style = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 6:
					dataType = CellType.parse(reader.getValue());
					break;
				case 7:
					cellMetadataIndex = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 8:
					valueMetadataIndex = NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 9:
					phonetic = NameValidator.toBoolean(reader.getValue());
					break;
				default:
					break;
				}
			}
		}

		reader.moveToElement();
	}

	public final byte getDataType() {
		return dataType;
	}

	public final CellFormula getFormula() {
		return formula;
	}

	public final String getValue() {
		return value;
	}

	@Override
	protected void resetFields() {
		// Resets the attribute-backed fields except reference; value, formula, inlineString and
		// extensionList are left as they are.
		style = 0L;
		dataType = defaultDataType;
		cellMetadataIndex = 0L;
		valueMetadataIndex = 0L;
		phonetic = false;
	}

	public final void setDataType(byte value) {
		dataType = value;
	}

	public final void setStyle(long value) {
		style = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node; it reads on only at the end of input.
		boolean pastEnd = false;
		while ((pastEnd && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name)) {
				break;
			}

			pastEnd = false;

			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: // f
					// CellFormula parses the f element from this same reader, and the loop
					// continues from wherever that parse leaves the reader.
					formula = new CellFormula(reader);
					break;
				case 1: // v
					// Takes the text of v with readString. If v is not empty, reading continues
					// node by node, and each further readString result is appended until an end
					// tag is current, so text such as "ab" followed by "c" becomes "abc".
					value = reader.readString();
					if (reader.isEmptyElement()) {
						break;
					}

					while (reader.getNodeType() != XmlNodeKind.EndElement) {
						reader.read();
						value = StringUtil.concat(value, reader.readString());
					}
					break;
				case 2: // is
					// The nested constructors for is and extLst consume their elements from the
					// shared reader, as CellFormula does for f.
					inlineString = new RichTextElement(reader);
					break;
				case 3: // extLst
					extensionList = new ExtensionListElementData(reader);
					break;
				default:
					// Unknown children are skipped with their subtrees; pastEnd stops the loop
					// from calling read and stepping over the node that skip moved to.
					reader.skip();
					pastEnd = true;
					break;
				}
			}
		}
	}

	public final void setReference(String value) {
		reference = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);

		// Only null suppresses r; any non-null string, even an empty one, is written.
		if (reference != null) {
			writer.writeAttribute("r", reference);
		}

		// Zero is the default for s, cm and vm, so a zero value is omitted; for example, style 5
		// writes s="5".
		if ((style & 0xFFFFFFFFL) != 0) {
			writer.writeAttribute("s", NameValidator.fromUInt32(style));
		}

		if (dataType != defaultDataType) {
			writer.writeAttribute("t", CellType.toXmlString(dataType));
		}

		if ((cellMetadataIndex & 0xFFFFFFFFL) != 0) {
			writer.writeAttribute("cm", NameValidator.fromUInt32(cellMetadataIndex));
		}

		if ((valueMetadataIndex & 0xFFFFFFFFL) != 0) {
			writer.writeAttribute("vm", NameValidator.fromUInt32(valueMetadataIndex));
		}

		if (phonetic) {
			writer.writeAttribute("ph", phonetic ? "1" : "0");
		}

		// Children always use the "ssml" prefix, whatever prefix is passed; that argument applies
		// only to the cell element itself.
		if (formula != null) {
			formula.writeContent("ssml", writer, "f");
		}

		if (value != null) {
			writeTextNode("ssml", writer, "v", value, true);
		}

		if (inlineString != null) {
			inlineString.writeContent("ssml", writer, "is");
		}

		if (extensionList != null) {
			extensionList.writeContent("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Builds six callback objects, each reporting a fixed identifier through getDelegateId. Only
	 * fSetter and extLstSetter act on this instance, through setFormula and setExtensionList.
	 */
	@Override
	protected void initDelegates() {
		fAdder = new CellFormula.CellFormulaBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddFInternal()";
			}
		};

		fSetter = new CellFormula.CellFormulaVisitor() {
			@Override
			public void visit(CellFormula value) {
				setFormula(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellFormulaElementData)";
			}
		};

		isAdder = new RichTextElement.RichTextFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddIsInternal()";
			}
		};

		isSetter = new RichTextElement.RichTextBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetIsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData)";
			}
		};

		extLstAdder = new ExtensionListElementData.ExtensionListAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionListElementData.ExtensionListSetter() {
			@Override
			public void invoke(ExtensionListElementData value) {
				setExtensionList(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}

	public final void setValue(String value) {
		this.value = value;
	}

	/**
	 * Exposes the callback that stores a parsed formula into this cell through setFormula.
	 */
	public final CellFormula.CellFormulaVisitor getFSetter() {
		return fSetter;
	}

	public final String getReference() {
		return reference;
	}

	public final long getStyle() {
		return style;
	}

	public static abstract class CellDataSetter extends Delegate {
	}

	/**
	 * Callback type whose create method produces a CellData.
	 */
	public static abstract class CellDataFactory extends Delegate {
		public abstract CellData create();
	}
}
