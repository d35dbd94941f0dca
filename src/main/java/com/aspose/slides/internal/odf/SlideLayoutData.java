/*
 * Holds the parsed content of a slide layout element: six child parts and six attributes, read
 * from an XmlReader and written back through an OoxmlRelationshipWriter. parseContent reads the
 * attributes first, then walks the children, building each known one with its own reader-taking
 * constructor and skipping the rest. writeContent emits the start element, any namespace
 * declarations not yet in scope, the attributes that differ from the defaults set in resetFields,
 * and then the present children in a fixed order. The add methods, reached through the delegate
 * objects built in initDelegates, create each optional child once and reject a second creation.
 * The CommonSlideData part is written without a null check, so it must be set before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Element data of a slide layout
/// </summary>
public class SlideLayoutData extends ElementBase {
    // region Constants
    final public static byte customType = SlideLayoutTypes.parseLayoutType("cust");

    /**
     * One lookup table serves both passes: indices 0 to 5 are the child element names switched on
     * in parseContent, and 6 to 11 are the attribute names switched on in parseAttributes.
     * Reordering or inserting names shifts every case label in both switches, so the table and the
     * switches must change together.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("cSld", "clrMapOvr", "transition", "timing",
            "hf", "extLst",
            "showMasterSp", "showMasterPhAnim", "matchingName", "type", "preserve", "userDrawn");
    // endregion

    // region Fields
    // region Elements data fields
    //1 - 1
    private CommonSlideData commonSlideData;
    //1 - 0..1
    private ClrMapOverride clrMapOvr;
    //1 - 0..1
    private SlideTransitionAlternateContent transition;
    //1 - 0..1
    private SlideTimingElement timing;
    //1 - 0..1
    private HeaderFooter hf;
    //1 - 0..1
    private ExtensionListModify extLst;
    // endregion

    // region Attributes
    private boolean showMasterSp;
    /**
     * Attribute defaults come from resetFields: both show flags true, matchingName empty, type
     * customType, preserve and userDrawn false. writeContent omits any attribute still at its
     * default.
     */
    private boolean showMasterPhAnim;
    private String matchingName;
    /**
     * Holds the byte code produced by SlideLayoutTypes.parseLayoutType, not the attribute text;
     * formatLayoutType turns it back into text when written.
     */
    private byte type;
    private boolean preserve;
    private boolean userDrawn;
    // endregion
    // endregion

    // region Properties
    // region Elements Properties
    final public CommonSlideData getCommonSlideData() {
        return commonSlideData;
    }

    final public ClrMapOverride getClrMapOvr()
    {
        return clrMapOvr;
    }

    final public SlideTransitionAlternateContent getTransition()
    {
        return transition;
    }

    final public SlideTimingElement getTiming()
    {
        return timing;
    }

    final public HeaderFooter getHf() {
        return hf;
    }

    private void setHf(HeaderFooter value) {
        this.hf = value;
    }

    /**
     * Returns the stored ExtensionListModify typed as its ExtensionCollection supertype, or null
     * when no extension list is present.
     */
    final public ExtensionCollection getExtLst()
    {
        return extLst;
    }

    /**
     * The cast means only an ExtensionListModify can be stored; any other ExtensionCollection
     * passed in, for example through extLstSetter, throws ClassCastException. Null passes the cast
     * and clears the part.
     */
    private void setExtLst(ExtensionCollection value) {
        this.extLst = (ExtensionListModify) value;
    }

    /**
     * Creates the colour map override part on demand; a second call while one exists throws
     * instead of replacing it. This check covers only this creation path, because parseContent
     * assigns the field directly, so a repeated child in the XML replaces the earlier one without
     * error.
     */
    private ClrMapOverride addClrMapOvr() {
        if (this.clrMapOvr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
        }
        return this.clrMapOvr = new ClrMapOverride();
    }

    private SlideTransitionAlternateContent addTransition() {
        if (this.transition != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <transition> element can be added.");
        }
        return this.transition = new SlideTransitionAlternateContent();
    }

    private SlideTimingElement addTiming() {
        if (this.timing != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <timing> element can be added.");
        }
        return this.timing = new SlideTimingElement();
    }

    private HeaderFooter addHf() {
        if (this.hf != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
        }
        return this.hf = new HeaderFooter();
    }

    /**
     * Stores an ExtensionListModify but hands it back as an ExtensionCollection; like the other
     * add methods, it throws if a list is already present.
     */
    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListModify();
    }

    // endregion

    // region Attributes Properties
    final public boolean getShowMasterSp() {
        return this.showMasterSp;
    }

    final public void setShowMasterSp(boolean value) {
        this.showMasterSp = value;
    }

    final public boolean getShowMasterPhAnim() {
        return this.showMasterPhAnim;
    }

    final public void setShowMasterPhAnim(boolean value) {
        this.showMasterPhAnim = value;
    }

    final public String getMatchingName() {
        return this.matchingName;
    }

    final public void setMatchingName(String value) {
        this.matchingName = value;
    }

    final public byte getType() {
        return this.type;
    }

    final public void setType(byte value) {
        this.type = value;
    }

    final public boolean getPreserve() {
        return this.preserve;
    }

    final public void setPreserve(boolean value) {
        this.preserve = value;
    }

    final public boolean getUserDrawn() {
        return this.userDrawn;
    }

    final public void setUserDrawn(boolean value) {
        this.userDrawn = value;
    }

    // endregion
    // endregion

    // region Methods
    // region Constructors
    public SlideLayoutData() {
        init();
    }

    @Override
    protected void onConstructed() {
        // Gives the layout its one required CommonSlideData part (cardinality 1 - 1), which
        // writeContent writes without checking for null.
        commonSlideData = new CommonSlideData();
    }

    public SlideLayoutData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Builds the layout from the element the reader is positioned on by passing the reader to
        // parseElement.
        parseElement(reader);
    }
    // endregion

    // region Delegates
    private ClrMapOverride.ClrMapOverrideAdder clrMapOvrAdder;

    /**
     * This getter and the other delegate getters return null until initDelegates has assigned the
     * fields.
     */
    final public ClrMapOverride.ClrMapOverrideAdder getClrMapOvrAdder() {
        return this.clrMapOvrAdder;
    }

    /**
     * The only member overridden here is getDelegateId; unlike hfSetter and extLstSetter, this
     * setter does not call back into this object. The same holds for transitionSetter and
     * timingSetter.
     */
    private ClrMapOverride.ClrMapOverrideSetter clrMapOvrSetter;

    private SlideTransitionAlternateContent.FallbackCreator transitionAdder;

    final public SlideTransitionAlternateContent.FallbackCreator getTransitionAdder() {
        return this.transitionAdder;
    }

    private SlideTransitionAlternateContent.FallbackSetter transitionSetter;

    private SlideTimingElement.TimingElementFactory timingAdder;

    final public SlideTimingElement.TimingElementFactory getTimingAdder() {
        return this.timingAdder;
    }

    private SlideTimingElement.BuildListSetterBase timingSetter;

    private HeaderFooter.ExtLstAdder hfAdder;

    final public HeaderFooter.ExtLstAdder getHfAdder() {
        return this.hfAdder;
    }

    private HeaderFooter.ExtLstSetter hfSetter;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    final public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    // endregion

    // region Overridden

    // region Initialization

    @Override
    protected void initDelegates() {
        // The adder delegates route creation to the private add methods, so outside callers get
        // the once-only check. Each delegate also reports a fixed identifier string through
        // getDelegateId.
        clrMapOvrAdder = new ClrMapOverride.ClrMapOverrideAdder() {
            @Override
            public ClrMapOverride create() {
                return addClrMapOvr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddClrMapOvrInternal()";
            }
        };
        clrMapOvrSetter = new ClrMapOverride.ClrMapOverrideSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }
        };

        transitionAdder = new SlideTransitionAlternateContent.FallbackCreator() {
            @Override
            public SlideTransitionAlternateContent create() {
                return addTransition();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTransitionInternal()";
            }
        };
        transitionSetter = new SlideTransitionAlternateContent.FallbackSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };

        timingAdder = new SlideTimingElement.TimingElementFactory() {
            @Override
            public SlideTimingElement createTimingElement() {
                return addTiming();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTimingInternal()";
            }
        };
        timingSetter = new SlideTimingElement.BuildListSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };

        hfAdder = new HeaderFooter.ExtLstAdder() {
            @Override
            public HeaderFooter create() {
                return addHf();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddHfInternal()";
            }
        };
        // Stores the passed HeaderFooter through setHf, replacing any existing one without the
        // duplicate check that addHf applies.
        hfSetter = new HeaderFooter.ExtLstSetter() {
            @Override
            public void setExtLst(HeaderFooter value) {
                setHf(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddExtLstInternal()";
            }
        };
        // Goes through setExtLst, so the value must be an ExtensionListModify or null.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Restores the attribute defaults. writeContent compares against these same values to decide
     * which attributes to omit, so a change here must be mirrored in its guards.
     */
    @Override
    protected void resetFields() {

        this.showMasterSp = true;

        this.showMasterPhAnim = true;

        // An empty matchingName means absent: writeContent writes the attribute only when it
        // differs from the empty string.
        this.matchingName = "";

        // customType is the code parseLayoutType gives for the text cust, so a layout without a
        // type attribute counts as custom and is written without one.
        this.type = SlideLayoutData.customType;

        this.preserve = false;

        this.userDrawn = false;
    }

    // endregion

    // region Parsing
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured so the loop can stop at this element's own end tag.
        final String parentName = reader.getLocalName();
        // parseAttributes finishes with moveToElement, so isEmptyElement below tests the element
        // rather than its last attribute.
        parseAttributes(reader);
        // readerMoved is true only straight after reader.skip(), which has already advanced the
        // reader.
        boolean readerMoved = false;

        // A self-closing element has no children and no end tag, so without this return the loop
        // would read on into the following content.
        if (reader.isEmptyElement()) {
            return;
        } else {
            // after a skip the reader already stands on the next node
            for (; readerMoved && !reader.isEof() || reader.read();) {

                // Without the readerMoved flag in the loop condition, the node after each skipped
                // element would be read past and lost. For example, an unknown empty element
                // directly followed by hf would cause hf to be missed.
                if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), parentName)){
                    return;
                }
                // Text, whitespace, comments and end tags of other elements are ignored.
                // readerMoved is cleared so the next pass reads forward.
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    readerMoved = false;
                    continue;
                }
                int index;
                // Matched by local name, so prefixes are ignored. For example, a child named type
                // gives index 9, an attribute slot, so it falls to default and is skipped like an
                // unknown element.
                index = childNames.indexOf(reader.getLocalName());
                switch (index) {
                    case 0:
                        // Each known child is built by its own reader constructor. readerMoved is
                        // cleared so the next pass calls read() to advance from wherever that
                        // constructor left the reader.
                        this.commonSlideData = new CommonSlideData(reader);
                        readerMoved = false;
                        break;
                    case 1:
                        this.clrMapOvr = new ClrMapOverride(reader);
                        readerMoved = false;
                        break;
                    case 2:
                        this.transition = new SlideTransitionAlternateContent(reader);
                        readerMoved = false;
                        break;
                    case 3:
                        this.timing = new SlideTimingElement(reader);
                        readerMoved = false;
                        break;
                    case 4:
                        this.hf = new HeaderFooter(reader);
                        readerMoved = false;
                        break;
                    case 5:
                        this.extLst = new ExtensionListModify(reader);
                        readerMoved = false;
                        break;
                    default:
                        // An unknown element is skipped whole, subtree included. skip leaves the
                        // reader on the following node, so the next pass must not read again.
                        reader.skip();
                        readerMoved = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean parsed;
        // Visits every attribute of the element; namespace declarations are passed over because
        // they hold no layout data.
        while (reader.moveToNextAttribute()) {

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            parsed = true;

            // The first lookup uses the qualified name from getName; parsed records whether it hit
            // one of slots 6 to 11.
            switch (childNames.indexOf(reader.getName())) {
                case 6:
                    this.showMasterSp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.showMasterPhAnim = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.matchingName = reader.getValue();
                    break;
                case 9:
                    this.type = SlideLayoutTypes.parseLayoutType(reader.getValue());
                    break;
                case 10:
                    this.preserve = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 11:
                    this.userDrawn = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                {
                    parsed = false;
                }
                break;
            }

            // If the qualified name matched no slot, the lookup is retried with the name returned
            // by resolveName. A name matching neither lookup is ignored and its value dropped.
            if (!parsed) {
                switch (childNames.indexOf(resolveName(reader))) {
                    case 6:
                        this.showMasterSp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 7:
                        this.showMasterPhAnim = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 8:
                        this.matchingName = reader.getValue();
                        break;
                    case 9:
                        this.type = SlideLayoutTypes.parseLayoutType(reader.getValue());
                        break;
                    case 10:
                        this.preserve = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                    case 11:
                        this.userDrawn = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseContent
        // relies on for isEmptyElement and for reading the children.
        reader.moveToElement();
    }

    // endregion

    // region Writing
    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName) {
        // The element is always opened with prefix p in the presentationml namespace; elementName
        // supplies its local name.
        writer.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each namespace is declared here only when lookupPrefix finds no prefix already bound to
        // it, so a declaration in scope from an enclosing element is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
            writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
        }

        // Boolean attributes appear only when they differ from their defaults. Inside these
        // guards, showMasterSp and showMasterPhAnim are therefore always written as 0, and
        // preserve and userDrawn as 1.
        if (!showMasterSp) {
            writer.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0");
        }
        if (!showMasterPhAnim) {
            writer.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
        }
        if (!"".equals(matchingName)) {
            writer.writeUriAttribute("matchingName", matchingName);
        }
        // type is omitted when it equals customType; any other code is written back as text by
        // formatLayoutType.
        if (type != SlideLayoutData.customType) {
            writer.writeUriAttribute("type",  SlideLayoutTypes.formatLayoutType(type));
        }
        if (preserve) {
            writer.writeUriAttribute("preserve", preserve ? "1" : "0");
        }
        if (userDrawn) {
            writer.writeUriAttribute("userDrawn", userDrawn ? "1" : "0");
        }

        // Children follow in a fixed order, cSld, clrMapOvr, transition, timing, hf, extLst,
        // matching childNames indices 0 to 5. cSld is written unconditionally, so commonSlideData
        // must be non-null here; the optional parts are written only when present.
        this.commonSlideData.writeContent("p", writer, "cSld");
        if (this.clrMapOvr != null) {
            this.clrMapOvr.writeContent("p", writer, "clrMapOvr");
        }
        if (this.transition != null) {
            this.transition.writeContent("p", writer, "transition");
        }
        if (this.timing != null) {
            this.timing.writeContent("p", writer, "timing");
        }
        if (this.hf != null) {
            this.hf.writeContent("p", writer, "hf");
        }
        if (this.extLst != null) {
            this.extLst.writeContent("p", writer, "extLst");
        }
        // Closes the element opened by writeStartElement, after all attributes and children have
        // been written.
        writer.writeEndElement();
    }
    // endregion
    // endregion
    // endregion
}
