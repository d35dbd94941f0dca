/*
 * Models a container of seven optional children, rotX, hPercent, rotY, depthPercent, rAngAx,
 * perspective and extLst, each stored as its own element type. parseContent dispatches child
 * elements through the key table to each type's reader constructor and skips unknown ones;
 * writeContent writes the present children in the table's order with the c prefix. initDelegates
 * builds an adder and a setter delegate per child: every adder calls a private add method that
 * allows one instance, while only the rAngAx and extLst setters store a value. Public getters
 * expose all seven children, six of the adders and the extLst setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class View3D extends ElementBase {
    /**
     * Indices 0 to 6 are the case labels in parseContent, so the two must change together;
     * writeContent follows the same order, but by its own hard-coded sequence.
     */
    private final static NameIndex view3DKeys = new NameIndex("rotX",
                                                              "hPercent",
                                                              "rotY",
                                                              "depthPercent",
                                                              "rAngAx",
                                                              "perspective",
                                                              "extLst");
    /**
     * Adder and setter delegates come in pairs, one pair per child, assigned only in
     * initDelegates.
     */
    private ByteValueElement2.ByteValueCreator rotXAdder;

    private ByteValueElement2.ByteValueSetter rotXSetter;

    private ShortValue100Element.ValueFactory hPercentAdder;

    private ShortValue100Element.ValueBase hPercentSetter;

    private UnsignedShortValueElement.UnsignedShortValueCreator rotYAdder;

    private UnsignedShortValueElement.UnsignedShortValueSetter rotYSetter;

    private ValIntElement.ValueFactory depthPercentAdder;

    private ValIntElement.ValueSetter depthPercentSetter;

    private BooleanElement2.BooleanFactory rAngAxAdder;

    private BooleanElement2.BooleanElementSetter rAngAxSetter;

    private ByteDefaultThirtyElement.Factory perspectiveAdder;

    private ByteDefaultThirtyElement.Handler2 perspectiveSetter;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Children are null until parsed, added or set; writeContent leaves out each null one.
     */
    private ByteValueElement2 rotX;
    private ShortValue100Element hPercent;
    private UnsignedShortValueElement rotY;
    private ValIntElement depthPercent;
    private BooleanElement2 rAngAx;
    private ByteDefaultThirtyElement perspective;
    private ExtensionListElement extLst;

    public View3D() {
        init();
    }

    public View3D(XmlReader r) {
        parseElement(r);
    }

    /**
     * Returns a fresh empty ByteValueElement2 and keeps it; a second call while rotX is set throws
     * instead of replacing it.
     */
    private ByteValueElement2 addRotX() {
        if (rotX != null) {
            throw new Exception("Only one <rotX> element can be added.");
        }

        return rotX = new ByteValueElement2();
    }

    /**
     * The cast admits only an ExtensionListElement or null; null clears extLst and another
     * ExtensionCollection type raises ClassCastException.
     */
    private void setExtLst(ExtensionCollection obj) {
        extLst = (ExtensionListElement) obj;
    }

    /**
     * Replaces rAngAx with no one-instance check, unlike addRAngAx.
     */
    private void setRAngAx(BooleanElement2 rAngAx) {
        this.rAngAx = rAngAx;
    }

    private ShortValue100Element addHPercent() {
        if (hPercent != null) {
            throw new Exception("Only one <hPercent> element can be added.");
        }

        return hPercent = new ShortValue100Element();
    }

    /**
     * rotY is held as an UnsignedShortValueElement and rotX as a ByteValueElement2; the add
     * methods create them empty and leave values to the caller.
     */
    private UnsignedShortValueElement addRotY() {
        if (rotY != null) {
            throw new Exception("Only one <rotY> element can be added.");
        }

        return rotY = new UnsignedShortValueElement();
    }

    /**
     * Leaves the reader where it was, so isEmptyElement in parseContent still tests the same node
     * whose name was saved as closingElement.
     */
    private void readAttributes(XmlReader reader) {
        // no attributes are read for this element
    }

    private ValIntElement addDepthPercent() {
        if (depthPercent != null) {
            throw new Exception("Only one <depthPercent> element can be added.");
        }

        return depthPercent = new ValIntElement();
    }

    /**
     * Throws if rAngAx already holds an element, including one stored earlier by setRAngAx or by
     * parsing.
     */
    private BooleanElement2 addRAngAx() {
        if (rAngAx != null) {
            throw new Exception("Only one <rAngAx> element can be added.");
        }

        return rAngAx = new BooleanElement2();
    }

    /**
     * A fresh element is stored before it is returned, as in every add method here, so the caller
     * fills in the same object this instance will write.
     */
    private ByteDefaultThirtyElement addPerspective() {
        if (perspective != null) {
            throw new Exception("Only one <perspective> element can be added.");
        }

        return perspective = new ByteDefaultThirtyElement();
    }

    /**
     * Throws when extLst is already held, whether it came from parsing, setExtLst or an earlier
     * add.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionListElement();
    }

    public final BooleanElement2 getRAngAx() {
        return rAngAx;
    }

    public final ValIntElement.ValueFactory getDepthPercentAdder() {
        return depthPercentAdder;
    }

    public final BooleanElement2.BooleanFactory getRAngAxAdder() {
        return rAngAxAdder;
    }

    public final ByteDefaultThirtyElement getPerspective() {
        return perspective;
    }

    public final ByteDefaultThirtyElement.Factory getPerspectiveAdder() {
        return perspectiveAdder;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader r) {
        boolean hasUnprocessedElement = false;
        // The opening tag's name is saved before anything moves the reader, because only an end
        // tag with this same name stops the loop; an inner end tag of another name does not.
        String closingElement = r.getElementName();
        readAttributes(r);

        // A self-closing tag ends parsing at once and leaves every child untouched.
        if (r.isEmptyElement()) {
            return;
        }

        // Each pass stops at this element's own end tag or at the end of input, passes over
        // non-element nodes, or handles one child element.
        do {
            // a skipped element leaves the reader on the next node, so read only when needed
            if (!(hasUnprocessedElement && !r.isAtEndElement() || r.moveNext())
                    || r.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.equals(r.getElementName(), closingElement)) {
                return;
            }

            hasUnprocessedElement = false;

            // Text, whitespace, comments and end tags of children are not elements, so the loop
            // just reads on.
            if (r.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String elementName = r.getElementName();
            // A known name builds its child from the reader and continue bypasses skip(); an
            // unknown one falls to default. For example <rotY/><rotX/><foo/> sets rotY, then rotX,
            // and skips foo; a repeated name, such as two rotX, keeps only the last since the add
            // methods are bypassed.
            switch (view3DKeys.indexOf(elementName)) {
            case 0: {
                rotX = new ByteValueElement2(r);
                continue;
            }
            case 1: {
                hPercent = new ShortValue100Element(r);
                continue;
            }
            case 2: {
                rotY = new UnsignedShortValueElement(r);
                continue;
            }
            case 3: {
                depthPercent = new ValIntElement(r);
                continue;
            }
            case 4: {
                rAngAx = new BooleanElement2(r);
                continue;
            }
            case 5: {
                perspective = new ByteDefaultThirtyElement(r);
                continue;
            }
            case 6: {
                extLst = new ExtensionListElement(r);
                continue;
            }
            // ignore unsupported elements
            default: {
                break;
            }
            }

            // skip() passes over the unknown element with all its content, and the flag records
            // that the reader has already moved.
            hasUnprocessedElement = true;
            r.skip();
        } while (true);
    }

    @Override
    public void writeContent(String prefix,
                             OoxmlRelationshipWriter w,
                             String name) {
        // The start tag is written even when every child is null, giving an empty element.
        w.writeStartElement(prefix, name, null);

        // Output order is fixed: the earlier <rotY/><rotX/> input is written back as rotX, then
        // rotY; any child not present is simply omitted.
        if (rotX != null) {
            rotX.writeContent("c", w, "rotX");
        }

        if (hPercent != null) {
            hPercent.writeContent("c", w, "hPercent");
        }

        if (rotY != null) {
            rotY.writeContent("c", w, "rotY");
        }

        if (depthPercent != null) {
            depthPercent.writeContent("c", w, "depthPercent");
        }

        if (rAngAx != null) {
            rAngAx.writeContent("c", w, "rAngAx");
        }

        if (perspective != null) {
            perspective.writeContent("c", w, "perspective");
        }

        if (extLst != null) {
            extLst.writeContent("c", w, "extLst");
        }

        w.writeEndElement();
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    protected void onConstructed() {

    }

    public final ByteValueElement2 getRotX() {
        return rotX;
    }


    @Override
    protected void initDelegates() {
        // Each adder's create goes through the matching add method, so calling it twice for the
        // same child throws; getDelegateId returns a fixed identifying string.
        rotXAdder = new ByteValueElement2.ByteValueCreator() {
            @Override
            public ByteValueElement2 create() {
                return View3D.this.addRotX();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotXInternal()";
            }
        };

        // Overrides only getDelegateId and assigns nothing; the same holds for the hPercent, rotY,
        // depthPercent and perspective setters below.
        rotXSetter = new ByteValueElement2.ByteValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotXElementData)";
            }
        };

        hPercentAdder = new ShortValue100Element.ValueFactory() {
            @Override
            public ShortValue100Element create() {
                return View3D.this.addHPercent();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddHPercentInternal()";
            }
        };

        hPercentSetter = new ShortValue100Element.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetHPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HPercentElementData)";
            }
        };

        rotYAdder = new UnsignedShortValueElement.UnsignedShortValueCreator() {
            @Override
            public UnsignedShortValueElement create() {
                return View3D.this.addRotY();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotYInternal()";
            }
        };

        rotYSetter = new UnsignedShortValueElement.UnsignedShortValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotYElementData)";
            }
        };

        depthPercentAdder = new ValIntElement.ValueFactory() {
            @Override
            public ValIntElement create() {
                return View3D.this.addDepthPercent();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddDepthPercentInternal()";
            }
        };

        depthPercentSetter = new ValIntElement.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetDepthPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DepthPercentElementData)";
            }
        };

        // rAngAx gets both a working adder and a working setter, so it can be added once or
        // replaced freely.
        rAngAxAdder = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return View3D.this.addRAngAx();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRAngAxInternal()";
            }
        };

        // One of two setters here that store a value, routing it to setRAngAx.
        rAngAxSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(BooleanElement2 value) {
                View3D.this.setRAngAx(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRAngAxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };

        perspectiveAdder = new ByteDefaultThirtyElement.Factory() {
            @Override
            public ByteDefaultThirtyElement create() {
                return View3D.this.addPerspective();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddPerspectiveInternal()";
            }
        };

        perspectiveSetter = new ByteDefaultThirtyElement.Handler2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetPerspectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PerspectiveElementData)";
            }
        };

        // extLstAdder has no public getter in this class, unlike the other six adders.
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return View3D.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddExtLstInternal()";
            }
        };

        // Routes the value through setExtLst, so the ExtensionListElement cast applies to anything
        // set this way.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                View3D.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    public final ByteValueElement2.ByteValueCreator getRotXAdder() {
        return rotXAdder;
    }

    public final ShortValue100Element getHPercent() {
        return hPercent;
    }

    public final ShortValue100Element.ValueFactory getHPercentAdder() {
        return hPercentAdder;
    }

    public final UnsignedShortValueElement getRotY() {
        return rotY;
    }

    public final UnsignedShortValueElement.UnsignedShortValueCreator getRotYAdder() {
        return rotYAdder;
    }

    public final ValIntElement getDepthPercent() {
        return depthPercent;
    }

    /**
     * Factory declares create returning a View3D; Setter declares nothing beyond Delegate.
     */
    public static abstract class Setter extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract View3D create();
    }
}
