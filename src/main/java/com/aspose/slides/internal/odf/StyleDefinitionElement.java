/*
 * Holds one diagram style definition, either parsed from XML or built in code, and writes it back
 * as a dgm-prefixed element. Parsing first reads the uniqueId and minVer attributes. It then walks
 * the child elements, collecting titles, descriptions and style labels into lists and keeping
 * single category-list, scene3d and extension-list children; children with other names are
 * skipped. Writing emits each attribute only when it differs from the value set in resetFields,
 * then writes the children in a fixed order. The scene3d and extLst creator delegates built in
 * initDelegates route back into the add methods, which refuse to add a second child of the same
 * kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleDefinitionElement extends ElementBase {
    public StyleDefinitionElement() {
        super();
        init();
    }

    public StyleDefinitionElement(XmlReader reader) {
        super();
        parseElement(reader);
    }

    /**
     * Delegate whose create() calls addScene3d; it is assigned in initDelegates.
     */
    private Scene3d.Scene3DAdder scene3dCreator;

    private Scene3d addScene3d() {
        // A second add throws rather than replacing the existing child, whereas parseContent
        // simply overwrites scene3d when the element appears again.
        if (scene3d != null)
            throw new Exception("Only one <scene3d> element can be added.");

        scene3d = new Scene3d();
        return scene3d;
    }

    private ExtensionCollection.ExtensionFactory extLstCreator;

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        // The list is held as ExtensionList2, which is the concrete type that setExtLst casts to
        // and that writeContent calls.
        extLst = new ExtensionList2();
        return extLst;
    }

    /*property*/
    public final String getUniqueId() {
        return uniqueId;
    }

    /*property*/
    public final CategoryListElementData getCatLst() {
        return catLst;
    }

    private String uniqueId;
    private Scene3d scene3d;
    private CategoryListElementData catLst;
    private List<StyleLabelElementData2> styleLabels;
    private List<LangValueElementData> descs;
    private List<LangStringElementData> titles;

    /**
     * One table serves both lookups: indices 0 to 5 are child element names used by parseContent,
     * and 6 and 7 are attribute names used by readAttributes. As a result, an attribute named like
     * a child, or a child element named uniqueId or minVer, falls to the default branch.
     */
    private static final NameIndex knownAttributes = new NameIndex(
        "title", "desc", "catLst", "scene3d", "styleLbl", "extLst", "uniqueId", "minVer");

    private String minVer;
    private CategoryListElementData.CategoryAddDelegate catLstCreator;
    private CategoryListElementData.CategoryAppendDelegate catLstSetter;
    private LangStringElementData.LangStringAppendDelegate titleAppender;
    private LangStringElementData.LangStringAddDelegate titleAdder;
    private LangValueElementData.LangAddDelegate descAdder;
    private LangValueElementData.LangAppendDelegate descAppender;
    private Scene3d.Scene3dSetter scene3dSetter;
    private StyleLabelElementData2.ShapeSetterBase styleLabelAppender;
    private StyleLabelElementData2.ShapeAdderBase styleLabelAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    private void setExtLst(ExtensionCollection extension) {
        // The cast means that passing an extension collection of any other type fails with
        // ClassCastException.
        extLst = (ExtensionList2)extension;
    }

    private void setScene3d(Scene3d scene3d) {
        this.scene3d = scene3d;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they are never matched against the known
            // attribute names.
            if (("xmlns").equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            // First tries the name as written in the document; for example, uniqueId maps to index
            // 6 and minVer to index 7.
            switch (knownAttributes.indexOf(reader.getName())) {
                case 6:
                    uniqueId = reader.getValue();
                    handled = true;
                    break;
                case 7:
                    minVer = reader.getValue();
                    handled = true;
                    break;
                default:
                    break;

            }

            // Falls back to the resolved name when the plain name is not known.
            if (!handled)
                switch (knownAttributes.indexOf(resolveName(reader))) {
                    case 6:
                        uniqueId = reader.getValue();
                        break;
                    case 7:
                        minVer = reader.getValue();
                        break;
                    default:
                        break;

                }
        }
        // Moves the reader back from the last attribute to the element, so that parseContent's
        // isEmptyElement check and child reading start from the element node.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults double as the omit-if-default values in writeContent: an empty uniqueId,
        // and a minVer equal to the diagram namespace URI, are not written.
        uniqueId = "";
        minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        // The three lists are recreated empty; the single catLst, scene3d and extLst children are
        // not changed here.
        titles = new List<LangStringElementData>();
        descs = new List<LangValueElementData>();
        styleLabels = new List<StyleLabelElementData2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured before readAttributes moves the reader onto attributes, so the
        // end-tag test compares against this element's own name.
        final String endName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Reads child nodes until the matching end element (node type 15); only elements (node type 1) are handled.
        boolean _skipRead = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree. _skipRead makes the next pass test that node instead of calling read() and
        // losing it. For example, with <title/><x>...</x><desc/>, skipping x lands on desc, which
        // is then handled as case 1.
        while ((_skipRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), endName))) {
            _skipRead = false;

            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // Repeated title, desc and styleLbl children accumulate in document order, while a
            // repeated catLst, scene3d or extLst replaces the earlier one.
            switch (knownAttributes.indexOf(reader.getLocalName())) {
                case 0:
                    titles.addItem(new LangStringElementData(reader));
                    break;
                case 1:
                    descs.addItem(new LangValueElementData(reader));
                    break;
                case 2:
                    catLst = new CategoryListElementData(reader);
                    break;
                case 3:
                    scene3d = new Scene3d(reader);
                    break;
                case 4:
                    styleLabels.addItem(new StyleLabelElementData2(reader));
                    break;
                case 5:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    reader.skip();
                    _skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String nodeName) {
        // The prefix argument is not used; the element is always written with the dgm prefix in
        // the diagram namespace.
        writer.writeStartElement("dgm", nodeName,
            "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // The a prefix is declared only when no prefix is already bound to the DrawingML main
        // namespace in scope, so nested output does not repeat the declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null,
                "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (!("").equals(uniqueId))
            writer.writeUriAttribute("uniqueId", uniqueId);

        if (!("http://schemas.openxmlformats.org/drawingml/2006/diagram").equals(minVer))
            writer.writeUriAttribute("minVer", minVer);

        // Children are written in a fixed sequence (title, desc, catLst, scene3d, styleLbl,
        // extLst) whatever order they were parsed in, and each single optional child is written
        // only when it is non-null.
        for (LangStringElementData element : titles)
            element.writeContent("dgm", writer, "title");

        for (LangValueElementData element : descs)
            element.writeContent("dgm", writer, "desc");

        if (catLst != null)
            catLst.writeContent("dgm", writer, "catLst");

        if (scene3d != null)
            scene3d.writeContent("dgm", writer, "scene3d");

        for (StyleLabelElementData2 element : styleLabels)
            element.writeContent("dgm", writer, "styleLbl");

        if (extLst != null)
            extLst.writeContent("dgm", writer, "extLst");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private ExtensionList2 extLst;

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string from getDelegateId. Only the scene3d and
        // extLst creators and setters act on this object; the title, desc, catLst and styleLbl
        // delegates supply identifiers only.
        titleAdder = new LangStringElementData.LangStringAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddTitleInternal()";
            }
        };
        titleAppender = new LangStringElementData.LangStringAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDNameElementData)";
            }
        };

        descAdder = new LangValueElementData.LangAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddDescInternal()";
            }
        };
        descAppender = new LangValueElementData.LangAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDDescriptionElementData)";
            }
        };

        catLstCreator = new CategoryListElementData.CategoryAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddCatLstInternal()";
            }
        };
        catLstSetter = new CategoryListElementData.CategoryAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData)";
            }
        };

        scene3dCreator = new Scene3d.Scene3DAdder() {
            @Override
            public Scene3d create() {
                return addScene3d();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddScene3dInternal()";
            }
        };
        scene3dSetter = new Scene3d.Scene3dSetter() {
            @Override
            public void set(Scene3d scene) {
                // Assigns directly, replacing any existing scene3d without the one-only check that
                // addScene3d applies.
                StyleDefinitionElement.this.setScene3d(scene);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
        };

        styleLabelAdder = new StyleLabelElementData2.ShapeAdderBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddStyleLblInternal()";
            }

        };
        styleLabelAppender = new StyleLabelElementData2.ShapeSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData)";
            }
        };

        extLstCreator = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                // Unlike addExtLst, this replaces an existing list, and it goes through the
                // ExtensionList2 cast in setExtLst.
                setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /*property*/
    public final StyleLabelElementData2[] getStyleLabelArray() {
        // Returns the style labels in the order they were parsed or added.
        return styleLabels.toArray(new StyleLabelElementData2[0]);
    }
}
