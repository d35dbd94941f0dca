/*
 * Collects the child shapes and the extension list of a frame element and exposes them through the
 * ContentElementBase accessors. Parsing turns each E2oFrame child into a GraphicFrame wrapped as a
 * "graphicFrame" node and skips every other child. The factory from getChildFactory adds connector
 * shapes by key instead. Both paths append to the same shapes list, which getChildren returns in
 * insertion order. The extension list can be created once through addExtLst, or replaced through
 * the setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class E2oFrameElement extends ContentElementBase {
    /**
     * Index 0 ("E2oFrame") is the only name parseContent handles, and index 1 ("sp") is the only
     * key addShape accepts.
     */
    private static final NameIndex elementKey = new NameIndex("E2oFrame", "sp");

    /**
     * Created in initDelegates; each one wraps a private method and reports an identifier string.
     */
    private AnimationChildNode.NamedValueFactory addShapeDelegate;
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;
    private ExtensionCollection.ExtensionSetter setExtLstDelegate;

    private NvGroupShapeProps shapeTree;
    private List<AnimationChildNode> shapes;
    private GroupShapePropertiesData extraProps;
    private ExtensionListModify extLst;

    public E2oFrameElement() {
        init();
    }

    public E2oFrameElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
        // Created once per instance. getNvGrpSpPr and getGrpSpPr return these same objects, never
        // null.
        shapeTree = new NvGroupShapeProps();
        extraProps = new GroupShapePropertiesData();
    }

    @Override
    protected void initDelegates() {
        addShapeDelegate = new AnimationChildNode.NamedValueFactory() {
            public AnimationChildNode create(String elemName) {
                return addShape(elemName);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddShapeInternal(System.String)";
            }
        };

        addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            public ExtensionCollection create() {
                return addExtLst();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Maps the key through elementKey: "sp" gives index 1 and appends a node named "cxnSp" that
     * holds a new ConnectorShape. Any other key, "E2oFrame" included, throws "Wrong element: "
     * followed by the key.
     */
    private AnimationChildNode addShape(String key) {
        int index = elementKey.indexOf(key);

        switch (index) {
            case 1: {
                AnimationChildNode __shape = new AnimationChildNode("cxnSp", new ConnectorShape());
                shapes.addItem(__shape);
                return __shape;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", key));
        }
    }

    /**
     * The value must be an ExtensionListModify or null, otherwise the cast throws; a list that is
     * already present is replaced without the single-list check that addExtLst makes.
     */
    private void setExtLst(ExtensionCollection value) {
        this.extLst = (ExtensionListModify) value;
    }

    /**
     * Throws when a list is already present, so a second call fails, as does a call after
     * setExtLst has stored a non-null list.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListModify();
        return extLst;
    }

    private void readAttributes(XmlReader rdr) {
    }

    @Override
    public AnimationChildNode.NamedValueFactory getChildFactory() {
        return addShapeDelegate;
    }

    /**
     * Returns the present list, or null when none has been added or set; unlike addExtLst it
     * creates nothing.
     */
    @Override
    public ExtensionCollection createExtLst() {
        return extLst;
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return setExtLstDelegate;
    }

    @Override
    public GroupShapeBase getNvGrpSpPr() {
        return shapeTree;
    }

    @Override
    public GroupShapePropertiesData getGrpSpPr() {
        return extraProps;
    }

    @Override
    protected void resetFields() {
        // Only the shapes list is reset here; shapeTree and extraProps come from onConstructed,
        // and extLst is left as it is.
        shapes = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader rdr) {
        String elemName = rdr.getLocalName();
        readAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            if (rdr.getNodeType() != XmlNodeKind.Element) continue;
            // For example, a child named "sp" gives index 1, which has no case here, so it is
            // skipped rather than turned into a connector.
            int anIndex = elementKey.indexOf(rdr.getLocalName());
            switch (anIndex) {
                case 0: {
                    GraphicFrame __xfrm = new GraphicFrame(rdr);
                    shapes.addItem(new AnimationChildNode("graphicFrame", __xfrm));
                }
                break;
                default:
                    rdr.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Returns the parsed graphic frames and the added connectors together, in insertion order.
     */
    @Override
    public AnimationChildNode[] getChildren() {
        return shapes.toArray(new AnimationChildNode[0]);
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter wtr, String elemName) {
    }
}
