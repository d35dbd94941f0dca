/*
 * Holds the attributes of a diagram element plus an optional nested relation table, reading them
 * from an XmlReader and writing them back through an OoxmlRelationshipWriter. parseContent first
 * pulls attributes through readAttributes, then walks child nodes up to the matching end tag,
 * building a RelationTable for a relationtable child and skipping any other child. writeContent
 * emits each integer attribute only when nonzero, constrainBounds only when non-null, and the
 * relation table last as a child element. Zero therefore stands for "not set" on both sides, so an
 * attribute parsed as 0 is dropped on output. initDelegates builds two delegate objects, one of
 * which stores a RelationTable into this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DiagramElementData extends ElementBase
{
    /**
     * Positions in this index are the case labels used by readAttributes and parseContent: 0 is
     * relationtable, which only counts as a child element, and 1 to 10 are attributes in the
     * listed order, so "dgmscalex" at position 6 ends up in dgmScaleX.
     */
    private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(
        "relationtable", "v:ext", "dgmstyle", "autoformat", "reverse", "autolayout", "dgmscalex", "dgmscaley", "dgmfontsize",
        "constrainbounds", "dgmbasetextscale");

    private int dgmScaleY;
    private int dgmFontSize;
    private String constrainBounds;
    private int vmlExt;
    private int dgmBaseTextScale;
    private int autoFormat;
    private RelationTable relationTable;
    private int dgmStyle;
    private int reverse;
    /**
     * Both delegate fields stay null until initDelegates runs.
     */
    private RelationTable.RelationFactory addRelationtableDelegate;
    private int autoLayout;
    private RelationTable.RelationAppender setRelationtableDelegate;
    private int dgmScaleX;

    public DiagramElementData()
    {
        init();
    }

    public DiagramElementData(final XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void setRelationTable(final RelationTable relationTable)
    {
        this.relationTable = relationTable;
    }

    /**
     * Visits every attribute except one named exactly "xmlns", trying the local name first and,
     * only when that misses, the name returned by resolveName; a name matched by neither lookup is
     * ignored.
     */
    private void readAttributes(final XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if (!"xmlns".equals(xmlReader.getAttributeName()))
            {
                boolean processed = true;
                // Any result outside 1 to 10, including 0 for "relationtable", reaches the default
                // branch and triggers the second lookup.
                final int n2 = ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName());
                switch (n2)
                {
                    case 1:
                    {
                        // The table entry for this case carries the "v:" prefix, so the local-name
                        // lookup hits it only when the local name is spelled that way; otherwise
                        // the resolveName lookup below is the one that can reach it.
                        vmlExt = ExtConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 2:
                    {
                        dgmStyle = NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 3:
                    {
                        autoFormat = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 4:
                    {
                        reverse = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 5:
                    {
                        autoLayout = BooleanFlag2.parse(xmlReader.getValue());
                        break;
                    }
                    case 6:
                    {
                        dgmScaleX = NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 7:
                    {
                        dgmScaleY = NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 8:
                    {
                        dgmFontSize = NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    case 9:
                    {
                        // Kept as the raw string with no parsing, so writeContent emits exactly
                        // the text that was read.
                        constrainBounds = xmlReader.getValue();
                        break;
                    }
                    case 10:
                    {
                        dgmBaseTextScale = NameValidator.parseInt(xmlReader.getValue());
                        break;
                    }
                    default:
                    {
                        // Marks the attribute for the second lookup through resolveName.
                        processed = false;
                        break;
                    }
                }

                if (!processed)
                {
                    final int n3 = ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader));
                    // This switch has no default, so a name that also misses here leaves every
                    // field unchanged.
                    switch (n3)
                    {
                        case 1:
                        {
                            vmlExt = ExtConverter.parse(xmlReader.getValue());
                            break;
                        }
                        case 2:
                        {
                            dgmStyle = NameValidator.parseInt(xmlReader.getValue());
                            break;
                        }
                        case 3:
                        {
                            autoFormat = BooleanFlag2.parse(xmlReader.getValue());
                            break;
                        }
                        case 4:
                        {
                            reverse = BooleanFlag2.parse(xmlReader.getValue());
                            break;
                        }
                        case 5:
                        {
                            autoLayout = BooleanFlag2.parse(xmlReader.getValue());
                            break;
                        }
                        case 6:
                        {
                            dgmScaleX = NameValidator.parseInt(xmlReader.getValue());
                            break;
                        }
                        case 7:
                        {
                            dgmScaleY = NameValidator.parseInt(xmlReader.getValue());
                            break;
                        }
                        case 8:
                        {
                            dgmFontSize = NameValidator.parseInt(xmlReader.getValue());
                            break;
                        }
                        case 9:
                        {
                            constrainBounds = xmlReader.getValue();
                            break;
                        }
                        case 10:
                        {
                            dgmBaseTextScale = NameValidator.parseInt(xmlReader.getValue());
                            break;
                        }
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so that parseContent's
        // isEmptyElement and read() act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Zeroing matches writeContent, which omits any of these attributes whose value is 0.
        vmlExt = 0;
        dgmStyle = 0;
        autoFormat = 0;
        reverse = 0;
        autoLayout = 0;
        dgmScaleX = 0;
        dgmScaleY = 0;
        dgmFontSize = 0;
        dgmBaseTextScale = 0;
    }

    public final void setVmlExt(final int value)
    {
        vmlExt = value;
    }

    @Override
    protected void parseContent(final XmlReader xmlReader)
    {
        // Captured before the attributes are read, because the loop below needs this name to
        // recognise the matching end tag.
        final String elementName = xmlReader.getElementName();
        readAttributes(xmlReader);

        // A self-closed element has no end tag, so the loop would otherwise read past it into the
        // following siblings.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // Set after skip(), which has already moved the reader to the next node; the loop then
        // only checks for end of file instead of calling read(), which would pass over that node
        // unseen.
        boolean readed = false;
        // Stops when read() reports no more input or when the reader sits on an end tag with the
        // same name as this element.
        while (((readed && !xmlReader.isEof()) || xmlReader.read()) && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getElementName(),
            elementName)))
        {
            readed = false;

            // Text, whitespace and other non-element nodes are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Position 0 is "relationtable"; if more than one such child appears, the last one
            // parsed replaces the earlier ones.
            if (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()) == 0)
            {
                relationTable = new RelationTable(xmlReader);
                // readed stays false here, so the next pass calls read() to move past wherever the
                // RelationTable constructor left the reader.
                continue;
            }

            // skip() already positions the reader on the following node
            xmlReader.skip();
            readed = true;
        }
    }

    public final void setConstrainBounds(final String value)
    {
        constrainBounds = value;
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String elementName)
    {
        // Attributes below are written in a fixed order; for example, with vmlExt 0 and dgmStyle
        // 3, only dgmstyle is emitted.
        writer.writeStartElement(prefix, elementName, null);
        if (vmlExt != 0)
        {
            writer.writeUriAttribute("v:ext", ExtConverter.format(vmlExt));
        }

        if (dgmStyle != 0)
        {
            writer.writeUriAttribute("dgmstyle", NameValidator.formatInt(dgmStyle));
        }

        if (autoFormat != 0)
        {
            writer.writeUriAttribute("autoformat", BooleanFlag2.format(autoFormat));
        }

        if (reverse != 0)
        {
            writer.writeUriAttribute("reverse", BooleanFlag2.format(reverse));
        }

        if (autoLayout != 0)
        {
            writer.writeUriAttribute("autolayout", BooleanFlag2.format(autoLayout));
        }

        if (dgmScaleX != 0)
        {
            writer.writeUriAttribute("dgmscalex", NameValidator.formatInt(dgmScaleX));
        }

        if (dgmScaleY != 0)
        {
            writer.writeUriAttribute("dgmscaley", NameValidator.formatInt(dgmScaleY));
        }

        if (dgmFontSize != 0)
        {
            writer.writeUriAttribute("dgmfontsize", NameValidator.formatInt(dgmFontSize));
        }

        if (constrainBounds != null)
        {
            writer.writeUriAttribute("constrainbounds", constrainBounds);
        }

        if (dgmBaseTextScale != 0)
        {
            writer.writeUriAttribute("dgmbasetextscale", NameValidator.formatInt(dgmBaseTextScale));
        }

        if (relationTable != null)
        {
            // The child always uses the "o" prefix and the name "relationtable", whatever prefix
            // this element was given, and it must come before writeEndElement so that it lands
            // inside this element.
            relationTable.writeContent("o", writer, "relationtable");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public final void setDgmScaleX(final int value)
    {
        dgmScaleX = value;
    }

    @Override
    protected void initDelegates()
    {
        // The factory only supplies a fixed identifier string.
        addRelationtableDelegate = new RelationTable.RelationFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.AddRelationtableInternal()";
            }
        };
        // The appender lets code that holds only the delegate place a parsed RelationTable into
        // this instance through setRelationTable.
        setRelationtableDelegate = new RelationTable.RelationAppender()
        {

            @Override
            public void append(final RelationTable relationTable)
            {
                DiagramElementData.this.setRelationTable(relationTable);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.SetRelationtableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData)";
            }
        };
    }

    public final void setDgmStyle(final int value)
    {
        dgmStyle = value;
    }

    /**
     * Returns null if initDelegates has not run yet.
     */
    public final RelationTable.RelationAppender getRelationtableSetter()
    {
        return setRelationtableDelegate;
    }

    public final void setDgmScaleY(final int value)
    {
        dgmScaleY = value;
    }

    public final int getReverse()
    {
        return reverse;
    }

    public final void setDgmFontSize(final int value)
    {
        dgmFontSize = value;
    }

    public final RelationTable getRelationTable()
    {
        return relationTable;
    }
}
