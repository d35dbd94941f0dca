/*
 * Holds the formatting properties of a table cell style as an ODF element. parseContent reads the
 * attributes into typed fields through parseAttributes and collects the child elements;
 * writeContent writes the same data back as attributes followed by children. Each field type has
 * its own unset marker, which resetFields installs and writeContent tests before writing an
 * attribute: null for strings, 0 for enum ints, 4294967295 for unsigned values and -1 for flags.
 * Children other than the background image are kept in anyElements and written back in the order
 * they were read. The getters and setters read or replace one field each, with no checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableCellProperties extends ElementBase
{
    private String backgroundColor;
    private BackgroundImageStyle backgroundImage;
    private String border;
    private String borderBottom;
    private String borderLeft;
    private String borderLineWidth;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String borderLineWidthTop;
    private String borderRight;
    private String borderTop;
    /**
     * Enum-like values in this block are stored as the int returned by the matching parse method;
     * 0 means the attribute is absent, and writeContent then leaves it out.
     */
    private int direction;
    private String diagonalBlTr;
    private String diagonalBlTrWidths;
    private String diagonalTlBr;
    private String diagonalTlBrWidths;
    private int glyphOrientationVertical;
    private String padding;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private String paddingTop;
    private String shadow;
    private int textAlignSource;
    private int verticalAlign;
    private int wrapOption;
    /**
     * Unsigned 32-bit value held in a long. 4294967295 means unset, so a parsed angle of
     * 4294967295 is handled exactly like a missing attribute.
     */
    private long rotationAngle;
    private int rotationAlign;
    private String cellProtect;
    /**
     * Flag with three states: -1 means unset, 1 means true, and any other stored value is written
     * as false.
     */
    private byte printContent;
    /**
     * Uses the same unsigned encoding and 4294967295 unset marker as rotationAngle.
     */
    private long decimalPlaces;
    private byte repeatContent;
    private byte shrinkToFit;
    /**
     * Unrecognised child elements, in the order they were read. The list is created only in
     * resetFields, so parseContent, appendAnyElement and writeContent all rely on that having run
     * first.
     */
    private List<ChildElement> anyElements;

    /**
     * Index 0 is a bare local name and can only match child element names in parseContent. The
     * other 33 entries are qualified attribute names whose positions must stay aligned with the
     * case numbers in parseAttributes.
     */
    private static final NameIndex styleAttributeNames = new NameIndex(
	"background-image",
	"style:vertical-align",
	"style:text-align-source",
	"style:direction",
	"style:glyph-orientation-vertical",
	"style:shadow",
	"fo:background-color",
	"fo:border",
	"fo:border-top",
	"fo:border-bottom",
	"fo:border-left",
	"fo:border-right",
	"style:diagonal-tl-br",
	"style:diagonal-tl-br-widths",
	"style:diagonal-bl-tr",
	"style:diagonal-bl-tr-widths",
	"style:border-line-width",
	"style:border-line-width-top",
	"style:border-line-width-bottom",
	"style:border-line-width-left",
	"style:border-line-width-right",
	"fo:padding",
	"fo:padding-top",
	"fo:padding-bottom",
	"fo:padding-left",
	"fo:padding-right",
	"fo:wrap-option",
	"style:rotation-angle",
	"style:rotation-align",
	"style:cell-protect",
	"style:print-content",
	"style:decimal-places",
	"style:repeat-content",
	"style:shrink-to-fit"
	);

	/**
	 * Delegate objects built in initDelegates. Of these, only anyElementAppender has behaviour
	 * here: it forwards visited children to appendAnyElement.
	 */
	private BackgroundImageStyle.AddDelegate backgroundImageGetter;
	private BackgroundImageStyle.SetDelegate backgroundImageSetter;
	private AnyElement.AnyElementAdder anyElementAdder;
	private ChildElement.ChildVisitor anyElementAppender;

    public TableCellProperties()
    {
        init();
    }

    public TableCellProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Target of anyElementAppender; appends as given, with no check for duplicates.
     */
    private void appendAnyElement(ChildElement anyElement)
    {
        anyElements.addItem(anyElement);
    }

    /**
     * Tries each attribute first by its name as written, then by the name from resolveName; an
     * attribute that matches neither lookup is ignored. For example, fo:padding-top hits index 22
     * and its text is stored in paddingTop unchanged.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
		{
            String ns = reader.getPrefix();
			// Namespace declarations carry no cell property, so they are skipped before the
			// lookup.
			if ("xmlns".equals(ns))
			{
                continue;
			}
			// Set to false only by the default branch, which is what triggers the second lookup.
			boolean parsed = true;
            switch (styleAttributeNames.indexOf(reader.getName()))
			{
				case 1: verticalAlign = VerticalAlignmentAuto.parse(reader.getValue()); break;
				case 2: textAlignSource = DateFieldKind.parse(reader.getValue());; break;
				case 3: direction = WritingModeType.parse(reader.getValue());; break;
				case 4: glyphOrientationVertical = LengthOrAutoType.parse(reader.getValue());; break;
				case 5: shadow = reader.getValue(); break;
				case 6: backgroundColor = reader.getValue(); break;
				case 7: border = reader.getValue(); break;
				case 8: borderTop = reader.getValue(); break;
				case 9: borderBottom = reader.getValue(); break;
				case 10: borderLeft = reader.getValue(); break;
				case 11: borderRight = reader.getValue(); break;
				case 12: diagonalTlBr = reader.getValue(); break;
				case 13: diagonalTlBrWidths = reader.getValue(); break;
				case 14: diagonalBlTr = reader.getValue(); break;
				case 15: diagonalBlTrWidths = reader.getValue(); break;
				case 16: borderLineWidth = reader.getValue(); break;
				case 17: borderLineWidthTop = reader.getValue(); break;
				case 18: borderLineWidthBottom = reader.getValue(); break;
				case 19: borderLineWidthLeft = reader.getValue(); break;
				case 20: borderLineWidthRight = reader.getValue(); break;
				case 21: padding = reader.getValue(); break;
				case 22: paddingTop = reader.getValue(); break;
				case 23: paddingBottom = reader.getValue(); break;
				case 24: paddingLeft = reader.getValue(); break;
				case 25: paddingRight = reader.getValue(); break;
				case 26: wrapOption = TextWrap.parse(reader.getValue()); break;
				// The mask keeps the unsigned 32-bit result non-negative once held in a long, so
				// the whole 0 to 4294967295 range is kept. For example, the text 90 stores 90.
				case 27: rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 28: rotationAlign = RotationAlignMode.parse(reader.getValue()); break;
				case 29: cellProtect = reader.getValue(); break;
				case 30: printContent = parseBoolean(reader.getValue()); break;
				case 31: decimalPlaces = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 32: repeatContent = parseBoolean(reader.getValue()); break;
				case 33: shrinkToFit = parseBoolean(reader.getValue()); break;
				default: parsed = false; break;
            }
			if (!parsed)
			{
                // retry with the resolved attribute name
                switch (styleAttributeNames.indexOf(resolveName(reader)))
                {
                    case 1: verticalAlign = VerticalAlignmentAuto.parse(reader.getValue()); break;
                    case 2: textAlignSource = DateFieldKind.parse(reader.getValue()); break;
                    case 3: direction = WritingModeType.parse(reader.getValue()); break;
                    case 4: glyphOrientationVertical = LengthOrAutoType.parse(reader.getValue()); break;
                    case 5: shadow = reader.getValue(); break;
                    case 6: backgroundColor = reader.getValue(); break;
                    case 7: border = reader.getValue(); break;
                    case 8: borderTop = reader.getValue(); break;
                    case 9: borderBottom = reader.getValue(); break;
                    case 10: borderLeft = reader.getValue(); break;
                    case 11: borderRight = reader.getValue(); break;
                    case 12: diagonalTlBr = reader.getValue(); break;
                    case 13: diagonalTlBrWidths = reader.getValue(); break;
                    case 14: diagonalBlTr = reader.getValue(); break;
                    case 15: diagonalBlTrWidths = reader.getValue(); break;
                    case 16: borderLineWidth = reader.getValue(); break;
                    case 17: borderLineWidthTop = reader.getValue(); break;
                    case 18: borderLineWidthBottom = reader.getValue(); break;
                    case 19: borderLineWidthLeft = reader.getValue(); break;
                    case 20: borderLineWidthRight = reader.getValue(); break;
                    case 21: padding = reader.getValue(); break;
                    case 22: paddingTop = reader.getValue(); break;
                    case 23: paddingBottom = reader.getValue(); break;
                    case 24: paddingLeft = reader.getValue(); break;
                    case 25: paddingRight = reader.getValue(); break;
                    case 26: wrapOption = TextWrap.parse(reader.getValue()); break;
                    case 27: rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
                    case 28: rotationAlign = RotationAlignMode.parse(reader.getValue()); break;
                    case 29: cellProtect = reader.getValue(); break;
                    case 30: printContent = parseBoolean(reader.getValue()); break;
                    case 31: decimalPlaces = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
                    case 32: repeatContent = parseBoolean(reader.getValue()); break;
                    case 33: shrinkToFit = parseBoolean(reader.getValue()); break;
                    default: break;
                }
			}
		}

        // Moves the reader back from the last attribute to the element itself, so parseContent can
        // test isEmptyElement and read the children from there.
        reader.moveToElement();
    }

    public final BackgroundImageStyle getBackgroundImage()
    {
        return backgroundImage;
    }

    public final String getBorderTop()
    {
        return borderTop;
    }

    public final void setPaddingBottom(String value)
    {
        paddingBottom = value;
    }

    public final String getBorderBottom()
    {
        return borderBottom;
    }

    public final void setPaddingLeft(String value)
    {
        paddingLeft = value;
    }

    public final String getBorderLeft()
    {
        return borderLeft;
    }

    public final void setPaddingRight(String value)
    {
        paddingRight = value;
    }

	/**
	 * Installs the unset markers that writeContent compares against, plus a fresh empty child
	 * list. String fields and backgroundImage are not reset here.
	 */
	@Override
	protected void resetFields()
	{
        verticalAlign = 0;
        textAlignSource = 0;
        direction = 0;
        glyphOrientationVertical = 0;
        wrapOption = 0;
        // 0xFFFFFFFF marks an unset unsigned value
        rotationAngle = 4294967295L;
        rotationAlign = 0;
        decimalPlaces = 4294967295L;
        printContent = repeatContent = shrinkToFit = -1;
        anyElements = new List<ChildElement>();
	}

    public final void setVerticalAlign(int value)
    {
        verticalAlign = value;
    }

    /**
     * Reads the attributes first, then consumes nodes until the end tag whose local name matches
     * the opening element. Each child element is dispatched; text and other node kinds are passed
     * over.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader, so the matching end tag can be
        // recognised later.
        final String localName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children and no end tag of its own, so the read loop must
        // not start.
        if (reader.isEmptyElement())
            return;

        while (reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), localName))
                break;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // Children are looked up by local name, so only the bare background-image entry at
                // index 0 can match. Every other child, including unknown ones, is kept as a
                // ChildElement, and a second background-image child replaces the first.
                switch (styleAttributeNames.indexOf(reader.getLocalName()))
				{
					case 0: backgroundImage = new BackgroundImageStyle(reader); break;
					default:
						anyElements.addItem(new ChildElement(reader));
						break;
                }
            }
        }
    }

    public final void setBackgroundColor(String value)
    {
        backgroundColor = value;
    }

    /**
     * Writes the start tag, then each attribute whose field differs from its unset marker, in this
     * fixed order whatever the source order was. The background image, the kept children and the
     * end tag follow.
     */
    @Override
    public void writeContent(final String prefix, OoxmlRelationshipWriter writer, final String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Skipped at 0, like the other enum values.
        if (verticalAlign != 0)
            writer.writeUriAttribute("style:vertical-align", VerticalAlignmentAuto.format(verticalAlign));
        if (textAlignSource != 0)
            writer.writeUriAttribute("style:text-align-source", DateFieldKind.format(textAlignSource));
        if (direction != 0)
            writer.writeUriAttribute("style:direction", WritingModeType.format(direction));
        if (glyphOrientationVertical != 0)
            writer.writeUriAttribute("style:glyph-orientation-vertical", LengthOrAutoType.format(glyphOrientationVertical));
        if (shadow != null)
            writer.writeUriAttribute("style:shadow", shadow);
        if (backgroundColor != null)
            writer.writeUriAttribute("fo:background-color", backgroundColor);
        if (border != null)
            writer.writeUriAttribute("fo:border", border);
        if (borderTop != null)
            writer.writeUriAttribute("fo:border-top", borderTop);
        if (borderBottom != null)
            writer.writeUriAttribute("fo:border-bottom", borderBottom);
        if (borderLeft != null)
            writer.writeUriAttribute("fo:border-left", borderLeft);
        if (borderRight != null)
            writer.writeUriAttribute("fo:border-right", borderRight);
        if (diagonalTlBr != null)
            writer.writeUriAttribute("style:diagonal-tl-br", diagonalTlBr);
        if (diagonalTlBrWidths != null)
            writer.writeUriAttribute("style:diagonal-tl-br-widths", diagonalTlBrWidths);
        if (diagonalBlTr != null)
            writer.writeUriAttribute("style:diagonal-bl-tr", diagonalBlTr);
        if (diagonalBlTrWidths != null)
            writer.writeUriAttribute("style:diagonal-bl-tr-widths", diagonalBlTrWidths);
        if (borderLineWidth != null)
            writer.writeUriAttribute("style:border-line-width", borderLineWidth);
        if (borderLineWidthTop != null)
            writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
        if (borderLineWidthBottom != null)
            writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
        if (borderLineWidthLeft != null)
            writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
        if (borderLineWidthRight != null)
            writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
        if (padding != null)
            writer.writeUriAttribute("fo:padding", padding);
        if (paddingTop != null)
            writer.writeUriAttribute("fo:padding-top", paddingTop);
        if (paddingBottom != null)
            writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
        if (paddingLeft != null)
            writer.writeUriAttribute("fo:padding-left", paddingLeft);
        if (paddingRight != null)
            writer.writeUriAttribute("fo:padding-right", paddingRight);
        if (wrapOption != 0)
            writer.writeUriAttribute("fo:wrap-option", TextWrap.format(wrapOption));
        // Masks the value and compares it with the unset marker; the attribute text is the decimal
        // form of the stored long.
        if ((rotationAngle & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("style:rotation-angle", XmlConvert.toString(rotationAngle));
        if (rotationAlign != 0)
            writer.writeUriAttribute("style:rotation-align", RotationAlignMode.format(rotationAlign));
        if (cellProtect != null)
            writer.writeUriAttribute("style:cell-protect", cellProtect);
        // Any stored value other than 1 is written as false, since -1 has already been filtered
        // out.
        if (printContent != -1)
            writer.writeUriAttribute("style:print-content", printContent == 1 ? "true" : "false");
        if ((decimalPlaces & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("style:decimal-places", XmlConvert.toString(decimalPlaces));
        if (repeatContent != -1)
            writer.writeUriAttribute("style:repeat-content", repeatContent == 1 ? "true" : "false");
        if (shrinkToFit != -1)
            writer.writeUriAttribute("style:shrink-to-fit", shrinkToFit == 1 ? "true" : "false");

        // Written as style:background-image ahead of all other children, wherever it appeared in
        // the source.
        if (backgroundImage != null)
            backgroundImage.writeContent("style", writer, "background-image");

        // Each kept child is written with an empty prefix and an empty name as arguments.
        List.Enumerator<ChildElement> enumerator = anyElements.iterator();
        try
        {
            while (enumerator.hasNext())
                enumerator.next().writeContent("", writer, "");
        }
        finally
        {
            // Disposal sits in finally so the enumerator is released even if a child's
            // writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public final String getBorderRight()
    {
        return borderRight;
    }

    public final void setBorderBottom(String value)
    {
        borderBottom = value;
    }

    public final String getPaddingTop()
    {
        return paddingTop;
    }

	/**
	 * Creates the delegate objects. Three of them only return identifier strings;
	 * anyElementAppender also sends visited children to anyElements.
	 */
	@Override
	protected void initDelegates()
	{
        backgroundImageGetter = new BackgroundImageStyle.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AddBackgroundImageInternal()";
			}
		};
        backgroundImageSetter = new BackgroundImageStyle.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
			}
		};
        anyElementAdder = new AnyElement.AnyElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        anyElementAppender = new ChildElement.ChildVisitor()
		{
            @Override
            public void visit(ChildElement element)
			{
                appendAnyElement(element);
			}

			@Override
			public String getDelegateId()
			{
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

    public final void setBorderTop(String value)
    {
        borderTop = value;
    }

    public final int getVerticalAlign()
    {
        return verticalAlign;
    }

    public final void setBorderLeft(String value)
    {
        borderLeft = value;
    }

    public final String getPaddingBottom()
    {
        return paddingBottom;
    }

    public final String getBackgroundColor()
    {
        return backgroundColor;
    }

    public final void setBorderRight(String value)
    {
        borderRight = value;
    }

    public final String getPaddingLeft()
    {
        return paddingLeft;
    }

    public final String getBorder()
    {
        return border;
    }

    public final void setPaddingTop(String value)
    {
        paddingTop = value;
    }

    public final String getPaddingRight()
    {
        return paddingRight;
    }
}
