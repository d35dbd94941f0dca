/*
 * Holds a slide's shared content data: an optional name, an optional background, the shape tree,
 * and optional customer-data, controls and extension lists. The reader constructor fills it
 * through parseContent, which reads the name attribute and then dispatches each child element by
 * its position in names. writeContent emits the name only when it is non-empty, then the children
 * in the fixed order bg, spTree, custDataLst, controls, extLst. initDelegates builds factory and
 * setter objects for the optional children; each factory calls a create method that builds the
 * child on first use and throws if it already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CommonSlideData extends ElementBase {
    /**
     * Indices 0 to 4 are the children handled in parseContent and 5 is the name attribute;
     * reordering the list shifts every switch label below.
     */
    private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("bg", "spTree", "custDataLst", "controls", "extLst", "name");
    private String name;
    private BackgroundElement bg;
    private BackgroundElement.BackgroundFactory bgFactory;
    private BackgroundElement.BackgroundSetter bgSetter;
    private GroupShape spTree;
    private CustomerDataListElement custDataLst;
    private CustomerDataListElement.AddCustomerDataDelegate custDataLstFactory;
    private CustomerDataListElement.AppendCustomerDataDelegate custDataLstSetter;
    private ControlListElementData controls;
    private ControlListElementData.ControlListCreator controlsFactory;
    private ControlListElementData.ControlAppender controlsSetter;
    private ExtensionList extLst;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public CommonSlideData() {
        this.init();
    }

    public CommonSlideData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseElement(reader);
    }

    /**
     * Each create method here follows the same rule: the child is made on the first call, and a
     * second call throws, so a caller that asks twice gets an error instead of silently dropping
     * the first child.
     */
    private BackgroundElement createBg() {
        if (bg != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");
        } else {
            return bg = new BackgroundElement();
        }
    }

    private CustomerDataListElement createCustDataLst() {
        if (custDataLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
        } else {
            return custDataLst = new CustomerDataListElement();
        }
    }

    private ControlListElementData createControls() {
        if (controls != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <controls> element can be added.");
        } else {
            return controls = new ControlListElementData();
        }
    }

    private ExtensionCollection createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            return extLst = new ExtensionList();
        }
    }

    /**
     * Unlike the bg, custDataLst and controls setters built below, which override only
     * getDelegateId, the extension-list setter passes its argument here. The cast requires an
     * ExtensionList.
     */
    private void setExtLst(ExtensionCollection extensions) {
        extLst = (ExtensionList) extensions;
    }

    @Override
    protected void initDelegates() {
        bgFactory = new BackgroundElement.BackgroundFactory() {
            @Override
            public BackgroundElement create() {
                return createBg();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddBgInternal()";
            }
        };
        bgSetter = new BackgroundElement.BackgroundSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData)";
            }
        };
        custDataLstFactory = new CustomerDataListElement.AddCustomerDataDelegate() {
            @Override
            public CustomerDataListElement create() {
                return createCustDataLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddCustDataLstInternal()";
            }
        };
        custDataLstSetter = new CustomerDataListElement.AppendCustomerDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };
        controlsFactory = new ControlListElementData.ControlListCreator() {
            @Override
            public ControlListElementData create() {
                return createControls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddControlsInternal()";
            }
        };
        controlsSetter = new ControlListElementData.ControlAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetControlsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData)";
            }
        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extensions) {
                setExtLst(extensions);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() {
        // writeContent writes spTree without a null check, so it starts as a new GroupShape; a
        // parsed spTree child replaces it.
        spTree = new GroupShape();
    }

    public final String getName() {
        return name;
    }

    public final BackgroundElement getBg() {
        return bg;
    }

    /**
     * Returns the shape tree under its base type ContentElementBase, so callers see only that
     * type.
     */
    public final ContentElementBase getSpTree() {
        return spTree;
    }

    public final CustomerDataListElement getCustDataLst() {
        return custDataLst;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    public final BackgroundElement.BackgroundFactory getBgFactory() {
        return bgFactory;
    }

    public final CustomerDataListElement.AddCustomerDataDelegate getCustDataLstFactory() {
        return custDataLstFactory;
    }

    public final ControlListElementData getControls() {
        return controls;
    }

    public final ControlListElementData.ControlListCreator getControlsFactory() {
        return controlsFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final void setName(String value) {
        name = value;
    }

    @Override
    public void writeContent(String p, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String ns) {
        w.writeStartElement(p, ns, null);
        // The name attribute is left out when the name equals the empty string that resetFields
        // sets.
        if (!"".equals(name))
            w.writeUriAttribute("name", name);
        // Optional children are emitted only when set. With none set, the output holds just the
        // name attribute (if any) and the shape tree.
        if (bg != null) {
            bg.writeContent("p", w, "bg");
        }
        spTree.writeContent("p", w, "spTree");
        if (custDataLst != null) {
            custDataLst.writeContent("p", w, "custDataLst");
        }
        if (controls != null) {
            controls.writeContent("p", w, "controls");
        }
        if (extLst != null) {
            extLst.writeContent("p", w, "extLst");
        }
        w.writeEndElement();
    }

    @Override
    protected void resetFields() {
        // The empty string is the default name, which writeContent reads as "no name".
        name = "";
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // The element's own local name marks where the child loop ends, so end tags of nested
        // children don't stop it.
        String elementName = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no children, so returning here keeps the reader from reading
        // into the next sibling.
        if (r.isEmptyElement())
            return;
        boolean skipped = false;
        // After r.skip() the reader already stands on the next node, so the skipped flag prevents
        // an extra read() from passing over it; isEof ends the loop at the end of input.
        while ((skipped && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), elementName))) {
            skipped = false;
            int nodeType = r.getNodeType();
            // Only element nodes (type 1) are dispatched; text, whitespace and comments are passed
            // over.
            if (nodeType != 1)
                continue;
            int t = names.indexOf(r.getLocalName());
            switch (t) {
                case 0:
                    // Each recognised child is built from the reader. A repeated child replaces
                    // the earlier one, unlike the create methods, which throw.
                    bg = new BackgroundElement(r);
                    break;
                case 1:
                    spTree = new GroupShape(r);
                    break;
                case 2:
                    custDataLst = new CustomerDataListElement(r);
                    break;
                case 3:
                    controls = new ControlListElementData(r);
                    break;
                case 4:
                    extLst = new ExtensionList(r);
                    break;
                default:
                    // Unknown children are skipped together with their subtree.
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declarations are not data of this element.
            if ("xmlns".equals(r.getPrefix()))
                continue;
            boolean f = true;
            // Example: name="Main" matches index 5 directly. A form that misses falls back to the
            // name from resolveName below, and is ignored if that fails too.
            int i = names.indexOf(r.getName());
            switch (i) {
                case 5:
                    name = r.getValue();
                    break;
                default:
                    f = false;
                    break;
            }
            if (!f) {
                String resolvedName = resolveName(r);
                int j = names.indexOf(resolvedName);
                switch (j) {
                    case 5:
                        name = r.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node, which parseContent needs before checking
        // isEmptyElement and reading children.
        r.moveToElement();
    }
}
