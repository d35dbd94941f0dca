/*
 * Models a table cell: it reads address, matrix, formula, span and typed value attributes plus
 * paragraph children, and writes them back. Strings start null, and resetFields sets the other
 * sentinels: 4294967295 for both spans, 0 for the value type, NaN for the number,
 * DateTime.minValue and a zero TimeSpan for date and time, and an all-ones byte for the boolean.
 * writeContent compares each field with its sentinel and leaves the attribute out on a match, so a
 * value that parses to the sentinel is dropped on output. Paragraphs are parsed in document order
 * into a list and written after all attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableCellElement extends ElementBase {
	/**
	 * Shared sentinels; the fields receive values through copyTo rather than assignment, so
	 * dateValue and timeValue are never these shared objects.
	 */
	public static final DateTime emptyValue = DateTime.minValue.copy();
	public static final TimeSpan nullDate = TimeSpan.Zero.copy();

	/**
	 * Index 0 is the paragraph child's local name, matched in parseContent; indices 1 to 12 are
	 * prefixed attribute names matched in readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"p",
		"table:cell-address",
		"table:matrix-covered",
		"table:formula",
		"table:number-matrix-columns-spanned",
		"table:number-matrix-rows-spanned",
		"office:value-type",
		"office:value",
		"office:currency",
		"office:date-value",
		"office:time-value",
		"office:boolean-value",
		"office:string-value");

    public abstract static class AppendDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

	private List<ParagraphElement> paragraphs;
    /**
     * Spans are kept in a long so the whole unsigned 32-bit range fits, with 4294967295 meaning
     * not set.
     */
    private long rowsSpanned;
    private int valueType;
    private ParagraphElement.AddDelegate addParagraphHandler;
    private double numericValue;
    private ParagraphElement.AppendDelegate appendParagraphHandler;
    private String currency;
    private String cellAddress;
    private boolean matrixCovered;
    private String formula;
    /**
     * Holds the sentinel (byte)~0 when no office:boolean-value was read, otherwise the result of
     * parseBoolean.
     */
    private byte booleanValue;
    private long columnsSpanned;
    private String stringValue;
    private DateTime dateValue = new DateTime();
	private TimeSpan timeValue = new TimeSpan();

	public TableCellElement() {
		init();
	}

	public TableCellElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Reads every non-xmlns attribute into its field, first by qualified name and then by the name
	 * from resolveName, and returns the reader to the element so parseContent can continue.
	 */
	private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            boolean isBase = true;
            switch (attributeNames.indexOf(xmlReader.getName()))
            {
                case 1:
                    this.cellAddress = xmlReader.getValue();
                    break;
                case 2:
                    this.matrixCovered = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.formula = xmlReader.getValue();
                    break;
                case 4:
                    // The mask keeps the low 32 bits read as unsigned; a 32-bit result of -1
                    // becomes 4294967295, equal to the not-set sentinel, so such a span is not
                    // written back.
                    this.columnsSpanned = (NameValidator.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 5:
                    this.rowsSpanned = (NameValidator.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 6:
                    this.valueType = ValueTypesNoVoid.parseType(xmlReader.getValue());
                    break;
                case 7:
					// A value that parses to NaN cannot be told apart from a missing office:value
					// and is not written.
					this.numericValue = parseDouble(xmlReader.getValue());
                    break;
                case 8:
                    this.currency = xmlReader.getValue();
                    break;
                case 9:
                    // The parsed date is copied into the existing dateValue object; the style
                    // argument and the culture from CultureHelper govern how the text is read.
                    DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getFormatProvider(), 16).copyTo(this.dateValue);
                    break;
                case 10:
                    // A parsed duration of zero equals nullDate, so writeContent leaves
                    // office:time-value out for it.
                    parseTimeSpan(xmlReader.getValue()).copyTo(this.timeValue);
                    break;
                case 11:
                    this.booleanValue = parseBoolean(xmlReader.getValue());
                    break;
                case 12:
                    this.stringValue = xmlReader.getValue();
                    break;
                default:
                    isBase = false;
                    break;
            }

            if (!isBase)
            {
                switch (attributeNames.indexOf(resolveName(xmlReader)))
                {
                    case 1:
                        cellAddress = xmlReader.getValue();
                        break;
                    case 2:
                        matrixCovered = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        formula = xmlReader.getValue();
                        break;
                    case 4:
                        columnsSpanned = (NameValidator.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 5:
                        rowsSpanned = (NameValidator.toUInt32(xmlReader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 6:
                        valueType = ValueTypesNoVoid.parseType(xmlReader.getValue());
                        break;
                    case 7:
						numericValue = parseDouble(xmlReader.getValue());
                        break;
                    case 8:
                        currency = xmlReader.getValue();
                        break;
                    case 9:
                        DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getFormatProvider(), 16).copyTo(dateValue);
                        break;
                    case 10:
                        parseTimeSpan(xmlReader.getValue()).copyTo(timeValue);
                        break;
                    case 11:
                        booleanValue = parseBoolean(xmlReader.getValue());
                        break;
                    case 12:
                        stringValue = xmlReader.getValue();
                        break;
                }
            }
        }
        xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
        matrixCovered = false;
        // Restores every sentinel and recreates the paragraph list, which parseContent appends to
        // and so needs in place first.
        columnsSpanned = 4294967295L;
        rowsSpanned = 4294967295L;
        valueType = 0;
        numericValue = Double.NaN;
        emptyValue.copyTo(dateValue);
        nullDate.copyTo(timeValue);
        // (byte)~0 is -1; writeContent compares it with the int ~0, also -1 after byte widening,
        // so the reset value reads as unset.
        booleanValue = (byte)~0;
        paragraphs = new List<ParagraphElement>();
	}

    @Override
    protected void onConstructed()
    {
    }

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String thisTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // skipped keeps read() from running right after skip(), which already moved to the next
        // node; the loop stops at the end element named like this cell or when read() returns
        // false.
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), thisTag)))
        {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Only elements whose local name is p become paragraphs, kept in document order; every
            // other child is skipped with its subtree.
            if (attributeNames.indexOf(xmlReader.getLocalName()) == 0)
            {
                ParagraphElement paragraph = new ParagraphElement(xmlReader);
                paragraphs.addItem(paragraph);
                continue;
            }

            xmlReader.skip();
            skipped = true;
        }
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // All attributes are written before the paragraph children, because an XML writer takes
        // attributes only ahead of child content.
        writer.writeStartElement(prefix, name, null);
        if (this.cellAddress != null)
        {
            writer.writeUriAttribute("table:cell-address", this.cellAddress);
        }

        if (this.matrixCovered)
        {
            // Reached only when matrixCovered is true, so the output here is always "true".
            writer.writeUriAttribute("table:matrix-covered", matrixCovered ? "true" : "false");
        }

        if (this.formula != null)
        {
            writer.writeUriAttribute("table:formula", this.formula);
        }

        // Spans still at 4294967295 were never set and are left out.
        if ((this.columnsSpanned) != (4294967295L))
        {
            writer.writeUriAttribute("table:number-matrix-columns-spanned", NameValidator.formatUInt32(this.columnsSpanned));
        }

        if ((this.rowsSpanned) != (4294967295L))
        {
            writer.writeUriAttribute("table:number-matrix-rows-spanned", NameValidator.formatUInt32(this.rowsSpanned));
        }

        if (this.valueType != 0)
        {
            writer.writeUriAttribute("office:value-type", ValueTypesNoVoid.formatType(valueType));
        }

        // DoubleUtil.isNaN is needed because NaN never compares equal to itself, so a plain
        // comparison with the sentinel would always differ.
        if (!DoubleUtil.isNaN(numericValue))
        {
            writer.writeUriAttribute("office:value", NameValidator.formatDouble(numericValue));
        }

        if (this.currency != null)
        {
            writer.writeUriAttribute("office:currency", this.currency);
        }

        if (DateTime.notEqual(this.dateValue, emptyValue))
        {
            // The date goes out with the format string yyyy-MM-ddTHH:mm:ss.fffffffK, and copy()
            // hands the formatter a separate instance.
            writer.writeUriAttribute("office:date-value", NameValidator.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEqual(this.timeValue, nullDate))
        {
            writer.writeUriAttribute("office:time-value", formatDuration(this.timeValue.copy()));
        }

        if ((this.booleanValue) != (~0))
        {
            // A stored 1 is written as "true" and any other non-sentinel byte as "false".
            writer.writeUriAttribute("office:boolean-value", (this.booleanValue) == (1) ? "true" : "false");
        }

        if (this.stringValue != null)
        {
            writer.writeUriAttribute("office:string-value", this.stringValue);
        }

		// Paragraphs are written as text:p in list order; the enumerator is disposed in finally
		// when it implements IDisposable.
		List.Enumerator<ParagraphElement> enumerator = paragraphs.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("text", writer, "p");
			}
		} finally {
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
        writer.writeEndElement();
	}

    @Override
    protected void initDelegates()
    {
		// Both handlers only report identifier strings through getDelegateId and add no behaviour.
		this.addParagraphHandler = new ParagraphElement.AddDelegate() {
			@Override
			public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AddPInternal()";
			}
		};
		this.appendParagraphHandler = new ParagraphElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
			}
		};
    }

	/**
	 * The owner's hook for this element (AddParagraphDelegate).
	 */
	public abstract static class AddParagraphDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The owner's hook for this element (AppendParagraphDelegate).
	 */
	public abstract static class AppendParagraphDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
