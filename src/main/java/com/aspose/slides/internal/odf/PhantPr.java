/*
 * Gathers the settings of a phantom math construct: five on/off flags (show, zeroWid, zeroAsc,
 * zeroDesc, transp) and an optional control properties element. parseContent maps each child's
 * local name through CHILD_TAGS to one of six fields and builds the matching element from the
 * reader; a repeated child replaces the earlier one, and unknown children are skipped.
 * writeContent emits whichever fields are non-null, in the same order as CHILD_TAGS and always
 * with the "m" prefix. Delegate objects give outside code access to the private setters and to
 * addCtrlPr, which allows only one ctrlPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PhantPr extends ElementBase {
    /**
     * A name's position in this list is its case number in parseContent; for example,
     * indexOf("zeroAsc") is 2, which fills zeroAsc. Reordering the names would remap the switch
     * without changing the fixed write order.
     */
    private static final NameIndex CHILD_TAGS = new NameIndex(
            "show", "zeroWid", "zeroAsc", "zeroDesc", "transp",
                    "ctrlPr");

    /**
     * Base type for the delegates a parent uses to set this element; unlike the setter in
     * OnOffElement2, it declares no apply method.
     */
    public abstract static class ValueSetter extends Delegate {
        public ValueSetter() {
        }

    }

    public abstract static class ValueAdder extends Delegate {
        public ValueAdder() {
        }
    }

    private OnOffElement2.ValueAdder addShowDelegate;
    private OnOffElement2.ValueSetter setShowDelegate;
    private OnOffElement2.ValueAdder addZeroWidDelegate;
    private OnOffElement2.ValueSetter setZeroWidDelegate;
    private OnOffElement2.ValueAdder addZeroAscDelegate;
    private OnOffElement2.ValueSetter setZeroAscDelegate;
    private OnOffElement2.ValueAdder addZeroDescDelegate;
    private OnOffElement2.ValueSetter setZeroDescDelegate;
    private OnOffElement2.ValueAdder addTranspDelegate;
    private OnOffElement2.ValueSetter setTranspDelegate;
    private CtrlPropertiesElement.RunPropertiesGetter addCtrlPrDelegate;
    private CtrlPropertiesElement.RunPropertiesSetterBase setCtrlPrDelegate;
    /**
     * Each flag stays null until its child is parsed or set, and writeContent leaves out any child
     * whose field is null.
     */
    private OnOffElement2 show;
    private OnOffElement2 zeroWid;
    private OnOffElement2 zeroAsc;
    private OnOffElement2 zeroDesc;
    private OnOffElement2 transp;
    private CtrlPropertiesElement ctrlPr;

    public PhantPr() {
        init();
    }

    public PhantPr(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void initDelegates() {
        addShowDelegate = new OnOffElement2.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddShowInternal()";
            }
        };
        setShowDelegate = new OnOffElement2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(OnOffElement2 u) {
                // The set delegates forward to private setters that overwrite the field; passing
                // null drops that child from the output.
                PhantPr.this.setShow(u);
            }
        };
        addZeroWidDelegate = new OnOffElement2.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroWidInternal()";
            }
        };
        setZeroWidDelegate = new OnOffElement2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroWidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(OnOffElement2 u) {
                PhantPr.this.setZeroWid(u);
            }
        };
        addZeroAscDelegate = new OnOffElement2.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroAscInternal()";
            }
        };
        setZeroAscDelegate = new OnOffElement2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroAscInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(OnOffElement2 u) {
                PhantPr.this.setZeroAsc(u);
            }
        };
        addZeroDescDelegate = new OnOffElement2.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroDescInternal()";
            }
        };
        setZeroDescDelegate = new OnOffElement2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(OnOffElement2 u) {
                PhantPr.this.setZeroDesc(u);
            }
        };
        addTranspDelegate = new OnOffElement2.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddTranspInternal()";
            }
        };
        setTranspDelegate = new OnOffElement2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetTranspInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(OnOffElement2 u) {
                PhantPr.this.setTransp(u);
            }
        };
        addCtrlPrDelegate = new CtrlPropertiesElement.RunPropertiesGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddCtrlPrInternal()";
            }

            @Override
            public CtrlPropertiesElement get() {
                // Goes through addCtrlPr, so a second call on the same instance throws instead of
                // replacing the existing ctrlPr.
                return PhantPr.this.addCtrlPr();
            }
        };
        setCtrlPrDelegate = new CtrlPropertiesElement.RunPropertiesSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(final XmlReader reader) {
        final String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node.
        boolean needSkip = false;

        // A pending skip means the reader already moved forward, so the node it stands on is
        // checked before any further read().
        while ((needSkip && !reader.isEOF())
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.areEqual(reader.getLocalName(),
                    elementName)) {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                needSkip = false;
                continue;
            }

            final String childName = reader.getLocalName();

            // Names outside CHILD_TAGS fall to the default branch.
            switch (CHILD_TAGS.indexOf(childName)) {
                case 0: {
                    // A plain assignment, so a second show child replaces the first without any
                    // error.
                    show = new OnOffElement2(reader);
                    needSkip = false;
                    break;
                }

                case 1: {
                    zeroWid = new OnOffElement2(reader);
                    needSkip = false;
                    break;
                }

                case 2: {
                    zeroAsc = new OnOffElement2(reader);
                    needSkip = false;
                    break;
                }

                case 3: {
                    zeroDesc = new OnOffElement2(reader);
                    needSkip = false;
                    break;
                }

                case 4: {
                    transp = new OnOffElement2(reader);
                    needSkip = false;
                    break;
                }

                case 5: {
                    // Parsing assigns ctrlPr directly rather than through addCtrlPr, so a repeated
                    // ctrlPr child overwrites the earlier one instead of throwing.
                    ctrlPr = new CtrlPropertiesElement(reader);
                    needSkip = false;
                    break;
                }

                default: {
                    // skip() consumes the unknown child and its descendants, leaving the reader on
                    // the next node.
                    reader.skip();
                    needSkip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer,
                      final String elementName) {
        writer.writeStartElement(ns, elementName, null);

        // Null fields are left out entirely, so an empty PhantPr writes only its start and end
        // tags.
        if (show != null) {
            show.writeContent("m", writer, "show");
        }

        if (zeroWid != null) {
            zeroWid.writeContent("m", writer, "zeroWid");
        }

        if (zeroAsc != null) {
            zeroAsc.writeContent("m", writer, "zeroAsc");
        }

        if (zeroDesc != null) {
            zeroDesc.writeContent("m", writer, "zeroDesc");
        }

        if (transp != null) {
            transp.writeContent("m", writer, "transp");
        }

        // ctrlPr is written last, after all five flags.
        if (ctrlPr != null) {
            ctrlPr.writeContent("m", writer, "ctrlPr");
        }

        writer.writeEndElement();
    }

    private void setShow(final OnOffElement2 value) {
        show = value;
    }

    private void setZeroWid(final OnOffElement2 value) {
        zeroWid = value;
    }

    private void setZeroAsc(final OnOffElement2 value) {
        zeroAsc = value;
    }

    private void setZeroDesc(final OnOffElement2 value) {
        zeroDesc = value;
    }

    private void setTransp(final OnOffElement2 value) {
        transp = value;
    }

    /**
     * Creates the control properties on the first call and stores them before returning, so
     * whatever the caller fills in later is included by writeContent.
     */
    private CtrlPropertiesElement addCtrlPr() {
        // Keeps the single-ctrlPr rule: once ctrlPr exists, whether from parsing or from an
        // earlier call, this throws.
        if (ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }

        ctrlPr = new CtrlPropertiesElement();
        return ctrlPr;
    }
}
