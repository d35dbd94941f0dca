/*
 * Represents a named style label with five optional children: scene3d, sp3d, txPr, style and
 * extLst. parseContent reads the name attribute, then builds each recognised child from the reader
 * and skips the rest; a repeated child replaces the earlier one. Within this class the private add
 * methods, which allow only one instance of each child, are called only from the delegate objects
 * created in initDelegates, and the set methods replace a child outright. writeContent writes the
 * name and then whichever children are present, in a fixed order under the dgm prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * resetFields sets nothing, so every field keeps Java's null default until parsing or a delegate
 * assigns it.
 */
public class StyleLabelElementData2 extends ElementBase {

    /**
     * Indexes 0 to 4 name the children in the order parseContent tests them and writeContent
     * writes them; index 5 is name, the only attribute this element reads.
     */
    private static final NameIndex childNames;
    private String name;
    private StyleReferences style;

    private Shape3DElementData sp3d;

    /**
     * Get the name
     */
    public final String getName() {
        return name;
    }

    private Scene3d scene3d;
    private ExtensionList2 extLst;

    //fields
    private StyleReferences.Factory styleAdder;
    private StyleReferences.Setter styleSetter;
    private ExtensionCollection.ExtensionFactory extListAdder;
    private ExtensionCollection.ExtensionSetter extListSetter;
    private Scene3d.Scene3DAdder scene3dAdder;
    private Scene3d.Scene3dSetter scene3dSetter;
    private Shape3DElementData.Creator sp3dAdder;
    private Shape3DElementData.Setter sp3dSetter;
    private TextPropsElementData.Text3dAdderBase txPrAdder;
    private TextPropsElementData txPr;
    private TextPropsElementData.Text3dSetterBase txPrSetter;

    /**
     * Throws when a scene3d already exists, so a second add fails instead of replacing the first;
     * addStyle, addSp3d and addExtLst follow the same rule, while the set methods do not check.
     */
    private Scene3d addScene3d() {
        if (scene3d != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.");
        }

        return scene3d = new Scene3d();
    }

    private StyleReferences addStyle() {
        if (style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }

        return style = new StyleReferences();
    }

    private void setScene3d(Scene3d value) {
        this.scene3d = value;
    }

    private Shape3DElementData addSp3d() {
        if (sp3d != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <sp3d> element can be added.");
        }

        return sp3d = new Shape3DElementData();
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionList2();
    }

    /**
     * The value must be an ExtensionList2 or the cast throws ClassCastException; null clears the
     * list.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionList2) value;
    }

    private void setSp3d(Shape3DElementData value) {
        this.sp3d = value;
    }

    /**
     * ctor.
     */
    public StyleLabelElementData2() {
        init();
    }

    /**
     * ctor.
     */
    public StyleLabelElementData2(XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = true;

            // Only index 5 is accepted; an attribute named like a child, such as sp3d, gives 1 and
            // is ignored.
            int index = childNames.indexOf(reader.getName());

            if (index == 5) {
                name = reader.getValue();
            } else {
                parsed = false;
            }

            if (!parsed) {
                // Reached only when the raw name is not name; the name from resolveName gets the
                // same single test, and anything else is dropped.
                index = childNames.indexOf(resolveName(reader));

                if (index == 5) {
                    name = reader.getValue();
                }
            }
        }

        // Returns the reader to the element node before the empty-element test in parseContent.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Parses the Style Entry object in the xml file
     *
     * @param reader the xml reader.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean readed = false;

        // a skipped element has already moved the reader to the next node
        while ((readed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeKind.EndElement
                && StringExtensions.equals(reader.getLocalName(), startName))) {
            // Cleared on each pass so the next iteration reads a fresh node unless this pass
            // skipped an element.
            readed = false;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            int index = childNames.indexOf(reader.getLocalName());

            // A child named name yields 5 and, like any unknown name (-1), falls through every
            // test to the skip branch.
            if (index != 0) // scene3d
            {
                if (index != 1) // sp3d
                {
                    if (index != 2) // txPr
                    {
                        if (index != 3) // style
                        {
                            if (index != 4) {
                                reader.skip();
                                readed = true;
                            } else // extLst
                            {
                                // Parsed children are assigned directly and bypass the add
                                // methods' one-only checks; two sp3d children, for example, leave
                                // only the second.
                                extLst = new ExtensionList2(reader);
                            }
                        } else {
                            style = new StyleReferences(reader);
                        }
                    } else {
                        txPr = new TextPropsElementData(reader);
                    }
                } else {
                    sp3d = new Shape3DElementData(reader);
                }
            } else {
                scene3d = new Scene3d(reader);
            }

        }
    }



    /**
     * Serializes a label style object into xml file.
     *
     * @param prefix The prefix of the element
     * @param writer The xml writer
     * @param name   Name of the Element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // The name attribute has no null test, unlike every child below.
        writer.writeUriAttribute("name", this.name);

        // Output order is fixed at scene3d, sp3d, txPr, style, extLst, matching childNames 0 to 4
        // whatever the input order; each child gets the dgm prefix, not the caller's prefix.
        if (scene3d != null) {
            scene3d.writeContent("dgm", writer, "scene3d");
        }
        if (sp3d != null) {
            sp3d.writeContent("dgm", writer, "sp3d");
        }
        if (txPr != null) {
            txPr.writeContent("dgm", writer, "txPr");
        }
        if (style != null) {
            style.writeContent("dgm", writer, "style");
        }
        if (extLst != null) {
            extLst.writeContent("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Adders call the add methods and setters call the set methods; txPrAdder, txPrSetter and
        // styleSetter override only getDelegateId and touch neither txPr nor style.
        scene3dAdder = new Scene3d.Scene3DAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddScene3dInternal()";
            }

            @Override
            public Scene3d create() {
                return addScene3d();
            }
        };
        scene3dSetter = new Scene3d.Scene3dSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            @Override
            public void set(Scene3d value) {
                setScene3d(value);
            }
        };
        sp3dAdder = new Shape3DElementData.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddSp3dInternal()";
            }

            @Override
            public Shape3DElementData create() {
                return addSp3d();
            }
        };
        sp3dSetter = new Shape3DElementData.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }

            @Override
            public void set(Shape3DElementData value) {
                setSp3d(value);
            }
        };
        txPrAdder = new TextPropsElementData.Text3dAdderBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddTxPrInternal()";
            }
        };
        txPrSetter = new TextPropsElementData.Text3dSetterBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData)";
            }

        };
        styleAdder = new StyleReferences.Factory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create() {
                return addStyle();
            }

        };
        styleSetter = new StyleReferences.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        extListAdder = new ExtensionCollection.ExtensionFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

        };
        extListSetter = new ExtensionCollection.ExtensionSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

        };
    }

    /**
     * Get the style object
     */
    public final StyleReferences getStyle() {
        // Returns null until a style child is parsed or created through styleAdder.
        return style;
    }
    static {
        childNames = new NameIndex("scene3d", "sp3d", "txPr", "style", "extLst", "name");
    }

    /**
     * The four nested delegate bases below declare no members of their own beyond what Delegate
     * provides.
     */
    public abstract static class StyleSetterBase extends Delegate {
    }

    public abstract static class StyleAdderBase extends Delegate {
    }

    /**
     * The style definition's hook that adds a style label.
     */
    public abstract static class ShapeAdderBase extends Delegate {
    }

    /**
     * The style definition's hook that appends a style label read or made elsewhere.
     */
    public abstract static class ShapeSetterBase extends Delegate {
    }
}
