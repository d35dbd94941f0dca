/*
 * Holds the properties of a group shape: an optional bwMode attribute and optional xfrm, fill,
 * effect, scene3d and extLst children. parseContent reads the attribute through parseAttributes.
 * It then maps each child's local name through a single name table to the object that parses that
 * child, replacing any earlier value in the same slot. Fill and effect are each one choice out of
 * a group. Each is stored as an AnimationChildNode that pairs the element name with its parsed
 * value, and writeContent uses that name to cast the value back before writing it. The add
 * methods, reached through the delegates built in initDelegates, create empty children and throw
 * when the slot is already filled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupShapePropertiesData extends ElementBase {
    private static final NameIndex CHILD_NAMES;
    /**
     * -1 means no bwMode; resetFields sets it to -1, and writeContent writes the attribute only
     * for any other value.
     */
    private byte bwMode;
    /**
     * Delegate wrappers built in initDelegates around the private add and set methods below.
     */
    private AnimationChildNode.NamedValueFactory addFillDelegate;
    private GroupTransform2DElementData.OffsetAdder addXfrmDelegate;
    private GroupTransform2DElementData.OffsetSetter setXfrmDelegate;
    private Scene3d.Scene3DAdder addScene3dDelegate;
    private Scene3d.Scene3dSetter setScene3dDelegate;
    private AnimationChildNode.NamedValueFactory addEffectDelegate;
    private ExtensionCollection.ExtensionSetter setExtLstDelegate;
    private ExtensionCollection.ExtensionFactory addExtLstDelegate;
    private GroupTransform2DElementData xfrm;
    private Scene3d scene3d;
    private ExtensionList2 extLst;
    /**
     * Each of these holds the chosen element name and its value, or null when that kind of child
     * is absent.
     */
    private AnimationChildNode fill;
    private AnimationChildNode effect;

    public GroupShapePropertiesData() {
        this.init();
    }

    public GroupShapePropertiesData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    private AnimationChildNode addEffect(String name) {
        // The effect slot takes one value. The check comes before the name test, so a second call
        // throws even when the name is valid.
        if (this.effect != null) {
            throw new Exception("EffectProperties already is initialized.");
        } else {
            // Only effectLst (7) and effectDag (8) are effect choices. For example,
            // addEffect("effectDag") stores an empty EffectDagElement under that name, while
            // addEffect("xfrm") finds index 0 and throws.
            switch (CHILD_NAMES.indexOf(name)) {
                case 7:
                    this.effect = new AnimationChildNode("effectLst", new EffectList());
                    break;
                case 8:
                    this.effect = new AnimationChildNode("effectDag", new EffectDagElement());
                    break;
                default:
                    throw new Exception(StringExtensions.concat("Wrong element: ", name));
            }

            return this.effect;
        }
    }

    private void setExtLst(ExtensionCollection extLst) {
        // The cast accepts an ExtensionList2 or null; any other ExtensionCollection type throws
        // ClassCastException.
        this.extLst = (ExtensionList2)extLst;
    }

    private void setScene3d(Scene3d scene3d) {
        this.scene3d = scene3d;
    }

    private AnimationChildNode addFill(String name) {
        // Follows the same one-value rule as addEffect, applied to the six fill choices at indexes
        // 1 to 6.
        if (this.fill != null) {
            throw new Exception("FillProperties already is initialized.");
        } else {
            // For example, addFill("gradFill") finds index 3 and stores an empty
            // GradientFillParser named gradFill, while a name outside the six, such as scene3d at
            // index 9, throws.
            switch (CHILD_NAMES.indexOf(name)) {
                case 1:
                    this.fill = new AnimationChildNode("noFill", new BlipElement());
                    break;
                case 2:
                    this.fill = new AnimationChildNode("solidFill", new SolidColorFillParser());
                    break;
                case 3:
                    this.fill = new AnimationChildNode("gradFill", new GradientFillParser());
                    break;
                case 4:
                    this.fill = new AnimationChildNode("blipFill", new BlipFillProperties());
                    break;
                case 5:
                    this.fill = new AnimationChildNode("pattFill", new PatternFill3());
                    break;
                case 6:
                    this.fill = new AnimationChildNode("grpFill", new IgnoredElementThree());
                    break;
                default:
                    throw new Exception(StringExtensions.concat("Wrong element: ", name));
            }

            return this.fill;
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while(xmlReader.moveToNextAttribute()) {
            boolean processed = true;
            if (!"xmlns".equals(xmlReader.getAttributePrefix())) {
                // bwMode at index 11 is the only attribute read here. The local name is tried
                // first and then the name from resolveName; any other attribute is ignored.
                if (CHILD_NAMES.indexOf(xmlReader.getLocalName()) == 11) {
                    this.bwMode = BlackWhiteMode.parse(xmlReader.getValue());
                } else {
                    processed = false;
                }

                if (!processed && CHILD_NAMES.indexOf(this.resolveName(xmlReader)) == 11) {
                    this.bwMode = BlackWhiteMode.parse(xmlReader.getValue());
                }
            }
        }

        // Moves the reader back from the attributes to the element node, so the child scan starts
        // from the element itself.
        xmlReader.moveToElement();
    }

    private GroupTransform2DElementData addXfrm() {
        // Only one transform is allowed, so a second call throws; the scene3d and extLst add
        // methods below follow the same rule.
        if (this.xfrm != null) {
            throw new Exception("Only one <xfrm> element can be added.");
        } else {
            return this.xfrm = new GroupTransform2DElementData();
        }
    }

    private Scene3d addScene3d() {
        if (this.scene3d != null) {
            throw new Exception("Only one <scene3d> element can be added.");
        } else {
            return this.scene3d = new Scene3d();
        }
    }

    private ExtensionCollection addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            return this.extLst = new ExtensionList2();
        }
    }

    public final AnimationChildNode.NamedValueFactory getAddFillDelegate() {
        return this.addFillDelegate;
    }

    public final GroupTransform2DElementData getXfrm() {
        return this.xfrm;
    }

    public final AnimationChildNode getFill() {
        return this.fill;
    }

    @Override
    protected void resetFields() {
        this.bwMode = -1;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The name is taken before the attributes are read, so the loop can stop at this element's
        // own end tag.
        String elementName = xmlReader.getName();
        this.parseAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            outer:
            while (true) {
                boolean elementProcessed = false;

                // after skip() the reader already stands on the next node, so only the end of input is checked
                while ((elementProcessed && !xmlReader.isEof() || xmlReader.readNext())
                        && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.isEqual(xmlReader.getName(), elementName))) {
                    // Non-element nodes restart the outer loop, which reads the next node with the
                    // flag cleared.
                    if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                        continue outer;
                    }

                    switch (CHILD_NAMES.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Each child's constructor reads its own element from the shared
                            // reader. Because the slot is assigned directly, without the add
                            // methods' checks, a later duplicate replaces an earlier one.
                            this.xfrm = new GroupTransform2DElementData(xmlReader);
                            continue outer;
                        case 1:
                            // Cases 1 to 6 all fill the single fill slot, so with two fill
                            // children only the last one is kept; cases 7 and 8 behave the same
                            // way for the effect slot.
                            this.fill = new AnimationChildNode("noFill", new BlipElement(xmlReader));
                            continue outer;
                        case 2:
                            this.fill = new AnimationChildNode("solidFill", new SolidColorFillParser(xmlReader));
                            continue outer;
                        case 3:
                            this.fill = new AnimationChildNode("gradFill", new GradientFillParser(xmlReader));
                            continue outer;
                        case 4:
                            this.fill = new AnimationChildNode("blipFill", new BlipFillProperties(xmlReader));
                            continue outer;
                        case 5:
                            this.fill = new AnimationChildNode("pattFill", new PatternFill3(xmlReader));
                            continue outer;
                        case 6:
                            this.fill = new AnimationChildNode("grpFill", new IgnoredElementThree(xmlReader));
                            continue outer;
                        case 7:
                            this.effect = new AnimationChildNode("effectLst", new EffectList(xmlReader));
                            continue outer;
                        case 8:
                            this.effect = new AnimationChildNode("effectDag", new EffectDagElement(xmlReader));
                            continue outer;
                        case 9:
                            this.scene3d = new Scene3d(xmlReader);
                            continue outer;
                        case 10:
                            this.extLst = new ExtensionList2(xmlReader);
                            continue outer;
                        default:
                            // Unknown children are skipped with their subtrees and not kept, so
                            // they are not written back.
                            xmlReader.skip();
                            elementProcessed = true;
                    }
                }

                return;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, (String)null);
        // The -1 sentinel keeps an unset mode out of the output.
        if (this.bwMode != -1) {
            writer.writeUriAttribute("bwMode", BlackWhiteMode.format(this.bwMode));
        }

        // Children are written in the fixed order xfrm, fill, effect, scene3d, extLst, whatever
        // order they were parsed or added in; this matches the index order of the name table.
        if (this.xfrm != null) {
            this.xfrm.writeContent("a", writer, "xfrm");
        }

        if (this.fill != null) {
            // The stored name picks the cast, and each name is paired with the same type that
            // addFill and parseContent create for it. A name outside indexes 1 to 6 writes
            // nothing.
            switch (CHILD_NAMES.indexOf(this.fill.getName())) {
                case 1:
                    ((BlipElement)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
                    break;
                case 2:
                    ((SolidColorFillParser)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
                    break;
                case 3:
                    ((GradientFillParser)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
                    break;
                case 4:
                    ((BlipFillProperties)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
                    break;
                case 5:
                    ((PatternFill3)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
                    break;
                case 6:
                    ((IgnoredElementThree)this.fill.getValue()).writeContent("a", writer, this.fill.getName());
            }
        }

        if (this.effect != null) {
            // Same scheme for the two effect choices; a name other than effectLst or effectDag
            // writes nothing.
            switch (CHILD_NAMES.indexOf(this.effect.getName())) {
                case 7:
                    ((EffectList)this.effect.getValue()).writeContent("a", writer, this.effect.getName());
                    break;
                case 8:
                    ((EffectDagElement)this.effect.getValue()).writeContent("a", writer, this.effect.getName());
            }
        }

        if (this.scene3d != null) {
            this.scene3d.writeContent("a", writer, "scene3d");
        }

        if (this.extLst != null) {
            this.extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final AnimationChildNode getEffect() {
        return this.effect;
    }

    @Override
    protected void onConstructed() {
    }

    public final Scene3d getScene3d() {
        return this.scene3d;
    }

    @Override
    protected void initDelegates() {
        // Each delegate forwards to the matching private method; getDelegateId returns only a
        // fixed identifier string.
        this.addXfrmDelegate = new GroupTransform2DElementData.OffsetAdder() {
            @Override
            public GroupTransform2DElementData create() {
                return GroupShapePropertiesData.this.addXfrm();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddXfrmInternal()";
            }
        };
        this.setXfrmDelegate = new GroupTransform2DElementData.OffsetSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData)";
            }
        };
        // The fill and effect factories pass the requested element name through, so the caller
        // chooses which concrete type is created, and unknown names throw.
        this.addFillDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return GroupShapePropertiesData.this.addFill(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };
        this.addEffectDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return GroupShapePropertiesData.this.addEffect(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
        this.addScene3dDelegate = new Scene3d.Scene3DAdder() {
            @Override
            public Scene3d create() {
                return GroupShapePropertiesData.this.addScene3d();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddScene3dInternal()";
            }
        };
        this.setScene3dDelegate = new Scene3d.Scene3dSetter() {
            @Override
            public void set(Scene3d scene3d) {
                GroupShapePropertiesData.this.setScene3d(scene3d);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
        };
        this.addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return GroupShapePropertiesData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extLst) {
                GroupShapePropertiesData.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final GroupTransform2DElementData.OffsetAdder getAddXfrmDelegate() {
        return this.addXfrmDelegate;
    }

    public final Scene3d.Scene3DAdder getAddScene3dDelegate() {
        return this.addScene3dDelegate;
    }

    public final AnimationChildNode.NamedValueFactory getAddEffectDelegate() {
        return this.addEffectDelegate;
    }

    static {
        // Indexes 0 to 10 name the child elements and 11 names the bwMode attribute. Every switch
        // in this class keys on these positions, so inserting or reordering a name shifts every
        // case.
        CHILD_NAMES = new NameIndex(new String[]{
                "xfrm", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "scene3d", "extLst", "bwMode"
        });
    }
}
