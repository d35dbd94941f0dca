/*
 * Holds one differential formatting record, made of at most one font, numFmt, fill, alignment,
 * border, protection and extLst child, each kept as a parsed child object. parseContent walks the
 * children, builds each from the reader and stores it in its field. writeContent writes back only
 * the non-null fields, in the fixed order font, numFmt, fill, alignment, border, protection,
 * extLst, whatever order the input had. initDelegates also builds one adder and one setter
 * delegate per child kind. The element has no attributes and resetFields changes nothing, so a
 * child field stays null until its child is read or a delegate sets it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DxfElementData extends ElementBase
{
    public DxfElementData()
    {
        this.init();
    }

    public DxfElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Delegate base types with no members of their own; DxfsElementData declares fields of both
     * types.
     */
    public static abstract class DxfElementAdder extends Delegate
    {
    }

    public static abstract class DxfElementSetter extends Delegate
    {
    }

    /**
     * The order here sets the case numbers in parseContent: font 0, numFmt 1, fill 2, alignment 3,
     * border 4, protection 5, extLst 6.
     */
    private static final NameIndex childNames = new NameIndex("font", "numFmt", "fill", "alignment", "border", "protection", "extLst");

    /**
     * Each child kind has three fields: an adder delegate, the child element itself and a setter
     * delegate; parseContent and writeContent read and write only the middle field of each trio.
     */
    private FontElementParser.FontPropertyFactory addFontDelegate;

    private FontElementParser fontElement;

    private FontElementParser.FontSetter setFontDelegate;

    private NumFmt.NumFmtFactory addNumFmtDelegate;

    private NumFmt numFmtElement;

    private NumFmt.NumFmtHandler setNumFmtDelegate;

    /**
     * Creates the numFmt child on demand and stores it; a second call while the field is non-null
     * throws, so this path allows a single number format. parseContent assigns the field directly
     * and does not pass through this check.
     */
    private NumFmt addNumFmt()
    {
        if (this.numFmtElement != null)
        {
            throw new Exception("Only one <numFmt> element can be added.");
        }

        return this.numFmtElement = new NumFmt();
    }

    private FillElement2.AddDelegate addFillDelegate;

    private FillElement2 fillElement;

    private FillElement2.ChildDelegate setFillDelegate;

    private CellAlignment.CellAlignmentDelegate addAlignmentDelegate;

    private CellAlignment alignmentElement;

    private CellAlignment.CellAlignmentSetter alignmentSetter;

    /**
     * Reached through alignmentSetter; replaces any earlier alignment without a check.
     */
    private void setAlignment(CellAlignment element)
    {
        this.alignmentElement = element;
    }

    private Borders.AddBorderSideDelegate addBorderDelegate;

    private Borders borderElement;

    private Borders.BorderDelegate setBorderDelegate;

    private CellProtection.CellProtectionBase addProtectionDelegate;

    private CellProtection protectionElement;

    private CellProtection.CellProtectionVisitor protectionSetter;

    /**
     * Reached through protectionSetter; replaces any earlier protection without a check.
     */
    private void setProtection(CellProtection element)
    {
        this.protectionElement = element;
    }

    private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;

    private ExtensionListElementData extLstElement;

    private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

    /**
     * Reached through setExtLstDelegate; replaces any earlier extension list without a check.
     */
    private void setExtLst(ExtensionListElementData element)
    {
        this.extLstElement = element;
    }

    /**
     * Every delegate built here returns a fixed identifier string from getDelegateId. Only
     * addNumFmtDelegate, alignmentSetter, protectionSetter and setExtLstDelegate also act on this
     * instance, by creating or assigning a child field.
     */
    @Override
    protected void initDelegates()
    {
        addFontDelegate = new FontElementParser.FontPropertyFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFontInternal()";
            }
        };

        setFontDelegate = new FontElementParser.FontSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData)";
            }
        };

        // create() goes through addNumFmt, so it shares the one-numFmt rule and throws on a second
        // call.
        addNumFmtDelegate = new NumFmt.NumFmtFactory()
        {
            @Override
            public NumFmt create()
            {
                return addNumFmt();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddNumFmtInternal()";
            }
        };

        setNumFmtDelegate = new NumFmt.NumFmtHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)";
            }
        };

        addFillDelegate = new FillElement2.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFillInternal()";
            }
        };

        setFillDelegate = new FillElement2.ChildDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
            }
        };

        addAlignmentDelegate = new CellAlignment.CellAlignmentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddAlignmentInternal()";
            }
        };

        // apply stores the given alignment through setAlignment.
        alignmentSetter = new CellAlignment.CellAlignmentSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetAlignmentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
            }

            @Override
            public void apply(CellAlignment element)
            {
                setAlignment(element);
            }
        };

        addBorderDelegate = new Borders.AddBorderSideDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddBorderInternal()";
            }
        };

        setBorderDelegate = new Borders.BorderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
            }
        };

        addProtectionDelegate = new CellProtection.CellProtectionBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddProtectionInternal()";
            }
        };

        protectionSetter = new CellProtection.CellProtectionVisitor()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
            }

            @Override
            public void visit(CellProtection element)
            {
                setProtection(element);
            }
        };

        addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void invoke(ExtensionListElementData element)
            {
                setExtLst(element);
            }
        };
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
    }

    /**
     * Parses only the element's contents.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After reader.skip() the next node is already current, so moveNext is bypassed once;
        // after a child constructor returns, skipReading is false and moveNext advances as usual.
        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = childNames.indexOf(reader.getName());
                    switch (qname)
                    {
                        // Each known child is parsed by its own constructor from the current
                        // reader position and stored. A repeated child of the same kind replaces
                        // the earlier one, and nothing here enforces one per kind.
                        case 0:
                            FontElementParser font = new FontElementParser(reader);
                            this.fontElement = font;
                            break;
                        case 1:
                            NumFmt numFmt = new NumFmt(reader);
                            this.numFmtElement = numFmt;
                            break;
                        case 2:
                            FillElement2 fill = new FillElement2(reader);
                            this.fillElement = fill;
                            break;
                        case 3:
                            CellAlignment alignment = new CellAlignment(reader);
                            this.alignmentElement = alignment;
                            break;
                        case 4:
                            Borders border = new Borders(reader);
                            this.borderElement = border;
                            break;
                        case 5:
                            CellProtection protection = new CellProtection(reader);
                            this.protectionElement = protection;
                            break;
                        case 6:
                            ExtensionListElementData extLst = new ExtensionListElementData(reader);
                            this.extLstElement = extLst;
                            break;
                        // Any child whose name is not in childNames is skipped whole.
                        default:
                            reader.skip();
                            skipReading = true;
                            break;
                    }

                    break;
                case 15: // end element
                    if (StringUtil.equals(reader.getName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Writes element's contents to the OOXML document.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ooxmlName)
    {
        // The outer element uses the caller's prefix and name, while every child is written with
        // the fixed prefix ssml and its own element name.
        writer.writeStartElement(prefix, ooxmlName, null);

        if (this.fontElement != null)
        {
            this.fontElement.writeContent("ssml", writer, "font");
        }

        if (this.numFmtElement != null)
        {
            this.numFmtElement.writeContent("ssml", writer, "numFmt");
        }

        if (this.fillElement != null)
        {
            this.fillElement.writeContent("ssml", writer, "fill");
        }

        if (this.alignmentElement != null)
        {
            this.alignmentElement.writeContent("ssml", writer, "alignment");
        }

        if (this.borderElement != null)
        {
            this.borderElement.writeContent("ssml", writer, "border");
        }

        if (this.protectionElement != null)
        {
            this.protectionElement.writeContent("ssml", writer, "protection");
        }

        if (this.extLstElement != null)
        {
            this.extLstElement.writeContent("ssml", writer, "extLst");
        }

        // An instance with no child fields set still writes the start and end of an empty element.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
