/*
 * Holds a DrawingML 3-D shape description: depth, extrusion height and contour width in points, a
 * material preset code, and optional top bevel, bottom bevel, extrusion colour, contour colour and
 * extension-list children. Reading goes through parseContent. It first calls readAttributes to
 * turn EMU attribute values into points, then builds each known child from the same reader and
 * skips unknown ones. writeContent reverses this: it turns points back into EMUs, writes only
 * attributes that differ from their reset values, then writes the children that are present in a
 * fixed order. The add methods behind the creator delegates refuse to create a child that already
 * exists, whether it was parsed or added earlier.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Shape3DElementData extends ElementBase {
    /**
     * Delegate type whose implementations produce a Shape3DElementData on demand.
     */
    public abstract static class Creator extends Delegate {
        public abstract Shape3DElementData create();
    }

    public abstract static class Setter extends Delegate {
        public abstract void set(Shape3DElementData elementData);
    }

    /**
     * Depth in points, stored in the file as the z attribute in EMUs; zero means writeContent
     * leaves the attribute out.
     */
    private double depth;
    private double extrusionHeight;
    private double contourWidth;
    /**
     * Integer code from MaterialPreset.parseMaterial, in the same code space as DEFAULT_MATERIAL
     * so the two can be compared on write.
     */
    private int material;
    /**
     * Computed once at class load; resetFields stores it, and writeContent omits prstMaterial
     * while the field still equals it.
     */
    public static final int DEFAULT_MATERIAL = MaterialPreset.parseMaterial("warmMatte");

    public final double getDepth() {
        return depth;
    }

    public final void setDepth(double value) {
        depth = value;
    }

    public final double getExtrusionHeight() {
        return extrusionHeight;
    }

    public final void setExtrusionHeight(double value) {
        extrusionHeight = value;
    }

    public final double getContourWidth() {
        return contourWidth;
    }

    public final void setContourWidth(double value) {
        contourWidth = value;
    }

    public final int getMaterial() {
        return material;
    }

    public final void setMaterial(int value) {
        material = value;
    }

    /**
     * Each child has a creator/setter delegate pair built by initDelegates; every creator routes
     * to the matching private add method.
     */
    private PresetGeometry2.PresetGeometryFactory bevelTCreator;
    private PresetGeometry2.PresetGeometryHandler bevelTSetter;
    private PresetGeometry2 bevelT;
    private PresetGeometry2.PresetGeometryFactory bevelBCreator;
    private PresetGeometry2.PresetGeometryHandler bevelBSetter;
    private PresetGeometry2 bevelB;
    private ColorElementData.ColorSupplier extrusionClrCreator;
    private ColorElementData.ColorDelegateBase extrusionClrSetter;
    private ColorElementData extrusionClr;
    private ColorElementData.ColorSupplier contourClrCreator;
    private ColorElementData.ColorDelegateBase contourClrSetter;
    private ColorElementData contourClr;
    private ExtensionCollection.ExtensionFactory extLstCreator;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ExtensionList2 extLst;

    public final PresetGeometry2.PresetGeometryFactory getBevelTCreator() {
        return this.bevelTCreator;
    }

    public final PresetGeometry2 getBevelT() {
        return this.bevelT;
    }

    public final PresetGeometry2.PresetGeometryFactory getBevelBCreator() {
        return this.bevelBCreator;
    }

    public final PresetGeometry2 getBevelB() {
        return this.bevelB;
    }

    public final ColorElementData.ColorSupplier getExtrusionClrCreator() {
        return this.extrusionClrCreator;
    }

    public final ColorElementData getExtrusionClr() {
        return extrusionClr;
    }

    public final ColorElementData.ColorSupplier getContourClrCreator() {
        return this.contourClrCreator;
    }

    public final ColorElementData getContourClr() {
        return this.contourClr;
    }

    /**
     * Shared lookup for both child element names and attribute names: positions 0 to 4 are child
     * elements and 5 to 8 are attributes, which is how the case numbers in readAttributes and
     * parseContent line up.
     */
    private static NameIndex childNames;

    static {
        childNames = new NameIndex("bevelT",
                "bevelB",
                "extrusionClr",
                "contourClr",
                "extLst",
                "z",
                "extrusionH",
                "contourW",
                "prstMaterial");
    }

    /**
     * Visits every attribute of the current element, then leaves the reader back on the element so
     * that parseContent can test isEmptyElement and read the children.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations carry no shape data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Set when the qualified name matched nothing, so the name is looked up again in its
            // resolved form.
            boolean tryParseRemaining = false;
            // lengths are stored in EMUs, 12700 per point
            switch (childNames.indexOf(reader.getName())) {
                case 5:
                    // Example: z="63500" gives 63500 / 12700.0 = 5.0 points.
                    depth = XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
                case 6:
                    extrusionHeight = XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
                case 7:
                    contourWidth = XmlConvert.toLong(reader.getValue()) / 12700.0;
                    break;
                case 8:
                    // The preset text becomes an integer code in the same space as
                    // DEFAULT_MATERIAL, so writeContent can tell whether to write it back.
                    material = MaterialPreset.parseMaterial(reader.getValue());
                    break;
                default:
                    tryParseRemaining = true;
                    break;
            }
            // retry with the resolved attribute name
            if (tryParseRemaining) {
                // A name that matches neither lookup is ignored and no field changes.
                switch (childNames.indexOf(resolveName(reader))) {
                    case 5:
                        depth = XmlConvert.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 6:
                        extrusionHeight = XmlConvert.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 7:
                        contourWidth = XmlConvert.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 8:
                        material = MaterialPreset.parseMaterial(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element; without this,
        // isEmptyElement and read() in parseContent would act on an attribute node.
        reader.moveToElement();
    }

    public Shape3DElementData() {
        init();
    }

    public Shape3DElementData(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields() {
        depth = 0.0;
        extrusionHeight = 0.0;
        contourWidth = 0.0;
        material = DEFAULT_MATERIAL;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Remembered so that the loop stops at this element's own end tag.
        String knownItemName = reader.getLocalName();

        readAttributes(reader);
        {
            // A self-closing element has no children to read.
            if (reader.isEmptyElement()) {
                return;
            }
            boolean processed = false;
            // After reader.skip() the reader already sits on the node that follows the skipped
            // subtree. processed=true therefore makes the next pass examine that node instead of
            // calling read() and passing over it. The isEof test ends the loop if skip reached the
            // end of input.
            for (; (processed && !reader.isEof()) || reader.read(); ) {
                switch (reader.getNodeType()) {
                    case 1: // element
                        {
                            switch (childNames.indexOf(reader.getLocalName())) {
                                // Each known child is parsed by its own constructor from the
                                // current position, and processed is cleared so that read()
                                // advances afterwards. A repeated child here replaces the earlier
                                // object rather than throwing as the add methods do.
                                case 0:
                                    bevelT = new PresetGeometry2(reader);
                                    processed = false;
                                    break;
                                case 1:
                                    bevelB = new PresetGeometry2(reader);
                                    processed = false;
                                    break;
                                case 2:
                                    extrusionClr = new ColorElementData(reader);
                                    processed = false;
                                    break;
                                case 3:
                                    contourClr = new ColorElementData(reader);
                                    processed = false;
                                    break;
                                case 4:
                                    extLst = new ExtensionList2(reader);
                                    processed = false;
                                    break;
                                // Unknown children are discarded whole, including all their
                                // descendants.
                                default:
                                    reader.skip();
                                    processed = true;
                                    break;
                            }
                        }
                        break;
                    case 15: // end element
                        {
                            // Only an end tag whose local name equals this element's name ends
                            // parsing; other end tags are stepped over.
                            if (StringUtil.areEqual(reader.getLocalName(), knownItemName)) {
                                return;
                            }
                            processed = false;
                        }
                        break;
                    default:
                        processed = false;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        // Passes no namespace when prefix a is already bound to the DrawingML main namespace, and
        // passes the URI otherwise. All attributes must be written before any child element, hence
        // the order below.
        writer.writeStartElement(prefix, localName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (depth != 0) {
            // Points go back to EMUs with half-even rounding: depth 2.5 gives 31750. Depth 1/25400
            // gives 0.5 EMU, which rounds to 0 and still writes z="0", because the zero test is
            // made on the unrounded field.
            writer.writeUriAttribute("z", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(depth * 12700), 14)));
        }
        if (extrusionHeight != 0) {
            writer.writeUriAttribute("extrusionH", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(extrusionHeight * 12700), 14)));
        }
        if (contourWidth != 0) {
            writer.writeUriAttribute("contourW", NameValidator.toXmlString(TypeHelper.convert(MathUtil.roundHalfEven(contourWidth * 12700), 14)));
        }
        if (material != DEFAULT_MATERIAL) {
            writer.writeUriAttribute("prstMaterial", MaterialPreset.formatMaterial(material));
        }

        // Children are written in the fixed order bevelT, bevelB, extrusionClr, contourClr,
        // extLst, each under prefix a whatever prefix was passed in.
        if (bevelT != null) {
            bevelT.writeContent("a", writer, "bevelT");
        }
        if (bevelB != null) {
            bevelB.writeContent("a", writer, "bevelB");
        }
        if (extrusionClr != null) {
            extrusionClr.writeContent("a", writer, "extrusionClr");
        }
        if (contourClr != null) {
            contourClr.writeContent("a", writer, "contourClr");
        }
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        bevelTCreator = new PresetGeometry2.PresetGeometryFactory() {
            @Override
            public PresetGeometry2 create() {
                return addBevelT();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelTInternal()";
            }
        };
        bevelTSetter = new PresetGeometry2.PresetGeometryHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
            }
        };
        bevelBCreator = new PresetGeometry2.PresetGeometryFactory() {
            @Override
            public PresetGeometry2 create() {
                return addBevelB();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelBInternal()";
            }
        };
        bevelBSetter = new PresetGeometry2.PresetGeometryHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
            }
        };
        extrusionClrCreator = new ColorElementData.ColorSupplier() {
            @Override
            public ColorElementData getColor() {
                return addExtrusionClr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtrusionClrInternal()";
            }
        };
        extrusionClrSetter = new ColorElementData.ColorDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtrusionClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        contourClrCreator = new ColorElementData.ColorSupplier() {
            @Override
            public ColorElementData getColor() {
                return addContourClr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddContourClrInternal()";
            }
        };
        contourClrSetter = new ColorElementData.ColorDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetContourClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        extLstCreator = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtLstInternal()";
            }
        };
        // This setter assigns the list through setExtLst, so the ExtensionList2 cast applies.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection list) {
                setExtLst(list);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Creates an empty top bevel and stores it so that it becomes part of the written output; a
     * second call, or a call after a parsed bevelT, throws.
     */
    private PresetGeometry2 addBevelT() {
        if (bevelT != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bevelT> element can be added.");
        }

        bevelT = new PresetGeometry2();

        return bevelT;
    }

    private PresetGeometry2 addBevelB() {
        if (bevelB != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bevelB> element can be added.");
        }

        bevelB = new PresetGeometry2();

        return bevelB;
    }

    /**
     * Same one-instance rule as addBevelT, applied to the extrusion colour.
     */
    private ColorElementData addExtrusionClr() {
        if (extrusionClr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extrusionClr> element can be added.");
        }

        extrusionClr = new ColorElementData();

        return extrusionClr;
    }

    private ColorElementData addContourClr() {
        if (contourClr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <contourClr> element can be added.");
        }

        contourClr = new ColorElementData();

        return contourClr;
    }

    /**
     * Same rule for the extension list; the stored object is an ExtensionList2, which setExtLst
     * also requires.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();

        return extLst;
    }

    /**
     * The cast throws ClassCastException for any other ExtensionCollection type; null clears the
     * list, so writeContent leaves out extLst.
     */
    private void setExtLst(ExtensionCollection list) {
        extLst = (ExtensionList2)list;
    }
}
