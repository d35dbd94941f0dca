/*
 * Holds a view-properties element with two attributes, lastView and showComments, and up to eight
 * optional children: normal, slide, outline, notes-text, sorter and notes view settings, grid
 * spacing and an extension list. parseContent reads the attributes through parseChildren, then
 * walks the children until the element's own end tag. It builds each known child from the reader
 * and skips unknown ones. writeContent emits the element under prefix p, declaring the a and r
 * namespaces when they are not yet bound. It writes each attribute only when it differs from its
 * default and writes the children in a fixed order. The create methods, reached through delegates
 * built in initDelegates, let each child be added only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ViewProperties extends ElementBase {
    /**
     * Default for lastView, computed once from the name sldView. resetFields assigns it, and
     * writeContent omits lastView when it equals this value.
     */
    public static final int SLIDE_VIEW_VALUE = ViewTypeConverter.parse("sldView");

    public ViewProperties() {
        init();
    }

    public ViewProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * One table serves both child elements, at indices 0 to 7 and matched in parseContent, and
     * attributes, at 8 for lastView and 9 for showComments and matched in parseChildren. The
     * switch cases depend on this order.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            new String[]{
                    "normalViewPr",
                    "slideViewPr",
                    "outlineViewPr",
                    "notesTextViewPr",
                    "sorterViewPr",
                    "notesViewPr",
                    "gridSpacing",
                    "extLst",
                    "lastView", "showComments"});

    private NormalViewProperties.NormalViewExtLstCreator normalViewPrGetter;

    private NormalViewProperties.NormalViewExtLstSetter normalViewPrSetter;

    private NormalViewProperties normalViewPr;

    /**
     * Returns the delegate assigned in initDelegates; it is null until initDelegates has run.
     */
    public final NormalViewProperties.NormalViewExtLstCreator getNormalViewPrDelegate() {
        return normalViewPrGetter;
    }

    /**
     * Throws if a normalViewPr already exists, whether created here or parsed, so an instance
     * holds at most one. Otherwise it stores and returns a new empty child.
     */
    private NormalViewProperties createNormalViewPr() {
        if (normalViewPr != null) {
            throw new Exception("Only one <normalViewPr> element can be added.");
        }

        normalViewPr = new NormalViewProperties();
        return normalViewPr;
    }

    public final NormalViewProperties getNormalViewPr() {
        return normalViewPr;
    }

    private SlideViewProperties.Factory slideViewPrGetter;

    private SlideViewProperties.Setter slideViewPrSetter;

    private SlideViewProperties slideViewPr;

    public final SlideViewProperties.Factory getSlideViewPrDelegate() {
        return slideViewPrGetter;
    }

    /**
     * Same once-only rule as createNormalViewPr, applied to slideViewPr.
     */
    private SlideViewProperties createSlideViewPr() {
        if (slideViewPr != null) {
            throw new Exception("Only one <slideViewPr> element can be added.");
        }

        slideViewPr = new SlideViewProperties();
        return slideViewPr;
    }

    public final SlideViewProperties getSlideViewPr() {
        return slideViewPr;
    }

    private OutlineViewProperties.Factory outlineViewPrGetter;

    private OutlineViewProperties.Setter outlineViewPrSetter;

    private AnyElement.AnyElementAdder notesTextViewPrGetter;

    private AnyElement.BandFormatsSetter notesTextViewPrSetterDelegate;

    /**
     * notesTextViewPr and sorterViewPr are stored through setters that cast the AnyElement passed
     * in. The casts throw ClassCastException when the value is not a PresentationPropertiesElement
     * or a PlainElementData2 respectively.
     */
    private PresentationPropertiesElement notesTextViewPr;

    private AnyElement.AnyElementAdder sorterViewPrGetter;

    private AnyElement.BandFormatsSetter sorterViewPrSetterDelegate;

    private PlainElementData2 sorterViewPr;

    private OutlineViewProperties outlineViewPr;

    public final OutlineViewProperties getOutlineViewPr() {
        return outlineViewPr;
    }

    private NotesViewProperties.Factory notesViewPrGetter;

    private NotesViewProperties.Setter notesViewPrSetter;

    private NotesViewProperties notesViewPr;

    public final NotesViewProperties.Factory getNotesViewPrDelegate() {
        return notesViewPrGetter;
    }

    /**
     * Same once-only rule, applied to notesViewPr.
     */
    private NotesViewProperties createNotesViewPr() {
        if (notesViewPr != null) {
            throw new Exception("Only one <notesViewPr> element can be added.");
        }

        notesViewPr = new NotesViewProperties();
        return notesViewPr;
    }

    public final NotesViewProperties getNotesViewPr() {
        return notesViewPr;
    }

    private Extent.ExtentBuilder gridSpacingGetter;

    private Extent.ExtentWriter gridSpacingSetter;

    private Extent gridSpacing;

    /**
     * Same once-only rule, applied to gridSpacing; the new Extent starts empty.
     */
    private Extent createGridSpacing() {
        if (gridSpacing != null) {
            throw new Exception("Only one <gridSpacing> element can be added.");
        }

        gridSpacing = new Extent();
        return gridSpacing;
    }

    private ExtensionCollection.ExtensionFactory extLstGetter;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    private ExtensionList extLst;

    /**
     * Same once-only rule, applied to the extension list.
     */
    private ExtensionCollection createExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * Reads lastView and showComments from the attributes of the current element and passes over
     * xmlns declarations. A name that matches neither directly nor through resolveName is ignored.
     */
    private void parseChildren(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (("xmlns").equals(reader.getAttributeLocalName())) {
                continue;
            }

            final boolean isParsed;
            switch (ELEMENT_NAMES.indexOf(reader.getAttributeName())) {
                case 8:
                    // The attribute text is converted with ViewTypeConverter.parse; for example,
                    // "sldView" yields SLIDE_VIEW_VALUE.
                    lastView = ViewTypeConverter.parse(reader.getAttributeValue());
                    isParsed = true;
                    break;
                case 9:
                    showComments = NameValidator.parseBoolean(reader.getAttributeValue());
                    isParsed = true;
                    break;
                default:
                    isParsed = false;
                    break;
            }

            // Second attempt, using the name returned by resolveName, for attributes whose raw
            // name did not match.
            if (!isParsed) {
                switch (ELEMENT_NAMES.indexOf(resolveName(reader))) {
                    case 8:
                        lastView = ViewTypeConverter.parse(reader.getAttributeValue());
                        break;
                    case 9:
                        showComments = NameValidator.parseBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node before parseContent checks
        // isEmptyElement.
        reader.moveToElement();
    }

    private void setNotesTextViewPr(AnyElement value) {
        notesTextViewPr = (PresentationPropertiesElement) value;
    }

    private void setSorterViewPr(AnyElement value) {
        sorterViewPr = (PlainElementData2) value;
    }

    private void setExtLst(ExtensionCollection extensions) {
        // The cast throws ClassCastException for a collection that is not an ExtensionList.
        extLst = (ExtensionList) extensions;
    }

    public final int getLastView() {
        return lastView;
    }

    public final void setLastView(int value) {
        lastView = value;
    }

    /**
     * Holds a ViewTypeConverter code and defaults to SLIDE_VIEW_VALUE.
     */
    private int lastView;

    public final boolean getShowComments() {
        return showComments;
    }

    public final void setShowComments(boolean value) {
        showComments = value;
    }

    /**
     * Defaults to true and is written out only when false.
     */
    private boolean showComments;

    @Override
    protected void resetFields() {
        // Restores the attribute defaults, which writeContent treats as omitted. The child parts
        // keep their current values.
        lastView = ViewProperties.SLIDE_VIEW_VALUE;
        showComments = true;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Captured so that only this element's own end tag ends the loop; nested end tags with
        // other names are passed over.
        final String elementName = reader.getElementName();
        parseChildren(reader);
        // A self-closing element has no children, so only its attributes are taken.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a delegated or skipped element, the current node is examined; isEndOfElement reports
        // isEof, so the reader reads on only at the end of input.
        boolean readNext = true;
        while ((!readNext && !reader.isEndOfElement()) || reader.read()) {
            readNext = true;
            switch (reader.getNodeType()) {
                case 15: // end element
                    if (StringUtil.equals(reader.getElementName(), elementName)) {
                        return;
                    }

                    break;
                case 1: // element
                    // Children are matched by local name. Each assignment replaces any earlier
                    // child of the same kind and does not go through the once-only check in the
                    // create methods.
                    switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            normalViewPr = new NormalViewProperties(reader);
                            break;
                        case 1:
                            slideViewPr = new SlideViewProperties(reader);
                            break;
                        case 2:
                            outlineViewPr = new OutlineViewProperties(reader);
                            break;
                        case 3:
                            // For these two parsers readNext is cleared, so the next pass examines
                            // the node where the reader now stands instead of reading past it.
                            notesTextViewPr = new PresentationPropertiesElement(reader);
                            readNext = false;
                            break;
                        case 4:
                            sorterViewPr = new PlainElementData2(reader);
                            readNext = false;
                            break;
                        case 5:
                            notesViewPr = new NotesViewProperties(reader);
                            break;
                        case 6:
                            gridSpacing = new Extent(reader);
                            break;
                        case 7:
                            extLst = new ExtensionList(reader);
                            break;
                        default:
                            // Unknown children are skipped whole, and the node after them is
                            // examined without a further read.
                            reader.skipElement();
                            readNext = false;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each create() delegate calls the matching create method, so the once-only rule holds for
        // children added through delegates. The getDelegateId strings are fixed identifiers.
        normalViewPrGetter = new NormalViewProperties.NormalViewExtLstCreator() {
            @Override
            public NormalViewProperties createExtLst() {
                return createNormalViewPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNormalViewPrInternal()";
            }
        };
        normalViewPrSetter = new NormalViewProperties.NormalViewExtLstSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNormalViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData)";
            }
        };
        slideViewPrGetter = new SlideViewProperties.Factory() {
            @Override
            public SlideViewProperties create() {
                return createSlideViewPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSlideViewPrInternal()";
            }
        };
        slideViewPrSetter = new SlideViewProperties.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSlideViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData)";
            }
        };
        outlineViewPrGetter = new OutlineViewProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddOutlineViewPrInternal()";
            }
        };
        outlineViewPrSetter = new OutlineViewProperties.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetOutlineViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData)";
            }
        };
        notesTextViewPrGetter = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesTextViewPrInternal()";
            }
        };
        // Passes the value to setNotesTextViewPr, which requires a PresentationPropertiesElement.
        notesTextViewPrSetterDelegate = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement value) {
                setNotesTextViewPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesTextViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        sorterViewPrGetter = new AnyElement.AnyElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSorterViewPrInternal()";
            }
        };
        // Passes the value to setSorterViewPr, which requires a PlainElementData2.
        sorterViewPrSetterDelegate = new AnyElement.BandFormatsSetter() {
            @Override
            public void set(AnyElement value) {
                setSorterViewPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSorterViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        notesViewPrGetter = new NotesViewProperties.Factory() {
            @Override
            public NotesViewProperties create() {
                return createNotesViewPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesViewPrInternal()";
            }
        };
        notesViewPrSetter = new NotesViewProperties.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData)";
            }
        };
        gridSpacingGetter = new Extent.ExtentBuilder() {
            @Override
            public Extent create() {
                return createGridSpacing();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddGridSpacingInternal()";
            }
        };
        gridSpacingSetter = new Extent.ExtentWriter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetGridSpacingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
            }
        };
        extLstGetter = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddExtLstInternal()";
            }
        };
        // Stores the collection through setExtLst, which requires an ExtensionList.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extensions) {
                setExtLst(extensions);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // Namespace URIs for PresentationML, DrawingML and relationships: the element goes into
        // the first, and the other two are declared as a and r when needed.
        final String presentationMLNS = "http://schemas.openxmlformats.org/presentationml/2006/main";
        final String drawingMLNS = "http://schemas.openxmlformats.org/drawingml/2006/main";
        final String relationshipsNS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

        // The element is always opened with prefix p in the PresentationML namespace.
        writer.writeStartElement("p", localName, presentationMLNS);

        // The a and r declarations are added only when the writer has no prefix bound for them
        // yet, so nested output does not declare them again.
        if (writer.lookupPrefix(drawingMLNS) == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, drawingMLNS);
        }

        if (writer.lookupPrefix(relationshipsNS) == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, relationshipsNS);
        }

        // A lastView equal to SLIDE_VIEW_VALUE, the sldView code, is left out. Any other code is
        // written back as the name returned by ViewTypeConverter.format.
        if (lastView != SLIDE_VIEW_VALUE) {
            writer.writeUriAttribute("lastView", ViewTypeConverter.format(lastView));
        }

        // Because showComments is written only when false, its value here is always "0".
        if (!showComments) {
            writer.writeUriAttribute("showComments", showComments ? "1" : "0");
        }

        // Children are written in the fixed order normalViewPr, slideViewPr, outlineViewPr,
        // notesTextViewPr, sorterViewPr, notesViewPr, gridSpacing, extLst, each only when present,
        // whatever order they were read in.
        if (normalViewPr != null) {
            normalViewPr.writeContent("p", writer, "normalViewPr");
        }

        if (slideViewPr != null) {
            slideViewPr.writeContent("p", writer, "slideViewPr");
        }

        if (outlineViewPr != null) {
            outlineViewPr.writeContent("p", writer, "outlineViewPr");
        }

        if (notesTextViewPr != null) {
            notesTextViewPr.writeContent("p", writer, "notesTextViewPr");
        }

        if (sorterViewPr != null) {
            sorterViewPr.writeContent("p", writer, "sorterViewPr");
        }

        if (notesViewPr != null) {
            notesViewPr.writeContent("p", writer, "notesViewPr");
        }

        // Grid spacing and the extension list are written with prefix p, like the other children.
        if (gridSpacing != null) {
            gridSpacing.writeContent("p", writer, "gridSpacing");
        }

        if (extLst != null) {
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

}
