/*
 * Holds the body properties of a DrawingML text body: nineteen optional attributes kept as plain
 * fields plus up to five optional child elements. They are read from an XmlReader and written back
 * through an OoxmlRelationshipWriter. Parsing runs parseAttributes and then parseContent, both
 * driven by the shared elementNames table, and converts rotation and lengths from file units to
 * degrees and points; writeContent reverses these conversions. Each attribute field has an
 * "absent" marker set by resetFields, and writeContent emits an attribute only when its field
 * differs from that marker. initDelegates builds callbacks through which an owner can create or
 * attach the child elements, the create paths refusing a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextBodyProperties extends ElementBase {

    // Indices 0-7 are child elements, 8-26 are attributes.
    private final static NameIndex elementNames =
            new NameIndex("prstTxWarp", "noAutofit", "normAutofit", "spAutoFit", "scene3d", "sp3d", "flatTx", "extLst",
                    "rot", "spcFirstLastPara", "vertOverflow", "horzOverflow", "vert", "wrap", "lIns", "tIns", "rIns",
                    "bIns", "numCol", "spcCol", "rtlCol", "fromWordArt", "anchor", "anchorCtr", "forceAA", "upright",
                    "compatLnSpc");


    /**
     * Rotation in degrees, NaN when the rot attribute is absent.
     */
    private float rotation;
    /**
     * spcFirstLastPara and the other byte fields filled by parseBoolean use -1 for absent; on
     * write a value of 1 becomes "1" and any other value "0".
     */
    private byte spcFirstLastPara;
    /**
     * Enumerated bytes produced by the converter classes, also -1 when absent and turned back into
     * names by the matching converter on write.
     */
    private byte vertOverflow;
    private byte horzOverflow;
    private byte vert;
    /**
     * 0 marks the wrap attribute as absent and suppresses it on write.
     */
    private int wrap;
    /**
     * Insets and column spacing are held in points, NaN when absent.
     */
    private double leftInset;
    private double topInset;
    private double rightInset;
    private double bottomInset;
    /**
     * 0 marks numCol as absent and suppresses it on write.
     */
    private int numCol;
    private double spcCol;
    private byte rtlCol;
    private byte fromWordArt;
    private byte anchor;
    private byte anchorCtr;
    private byte forceAA;
    /**
     * Unlike the byte flags this is a plain boolean with no absent state; writeContent emits it
     * only when true.
     */
    private boolean upright;
    private byte compatLnSpc;

    private PresetTextShapeData prstTxWarp;
    /**
     * Holds whichever one of noAutofit, normAutofit or spAutoFit was read or added, paired with
     * its element name; writeContent looks the name up to choose the cast.
     */
    private AnimationChildNode textAutofit;
    private Scene3d scene3d;
    /**
     * Holds either sp3d or flatTx the same way, as a name plus a value.
     */
    private AnimationChildNode text3d;
    private ExtensionList2 extLst;

    /**
     * Callback objects built in initDelegates; the create callbacks route to the add methods and
     * the setter callbacks to the private setters, letting an owner attach children without direct
     * field access.
     */
    private PresetTextShapeData.GuideListFactory prstTxWarpGetter;
    private PresetTextShapeData.GuideListSetter prstTxWarpSetter;
    private AnimationChildNode.NamedValueFactory textAutofitGetter;
    private Scene3d.Scene3DAdder scene3dGetter;
    private Scene3d.Scene3dSetter scene3dSetter;
    private AnimationChildNode.NamedValueFactory text3dGetter;
    private ExtensionCollection.ExtensionFactory extLstGetter;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public TextBodyProperties() {
        init();
    }

    public TextBodyProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element, matches its local name against indices 8 to 26
     * of elementNames and stores the converted value; attributes whose names match nothing are
     * ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // A default namespace declaration carries no property and is passed over.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            boolean parsed = true;
            // rotation is stored in 60000ths of a degree, lengths in EMU (12700 per point)
            switch (elementNames.indexOf(reader.getAttributeLocalName())) {
                case 8:
                    // Example: rot="5400000" gives 5400000 / 60000f = 90.0 degrees; the float
                    // divisor keeps fractions, so 2730000 gives 45.5.
                    rotation = NameValidator.parseInt(reader.getAttributeValue()) / 60000f;
                    break;
                case 9:
                    // parseBoolean yields the byte form used by the tri-state fields, not a Java
                    // boolean.
                    spcFirstLastPara = parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    vertOverflow = TextOverflowConverter2.fromName(reader.getAttributeValue());
                    break;
                case 11:
                    horzOverflow = TextOverflowConverter.parse(reader.getAttributeValue());
                    break;
                case 12:
                    vert = TextVerticalConverter.fromName(reader.getAttributeValue());
                    break;
                case 13:
                    wrap = WrapType.parse(reader.getAttributeValue());
                    break;
                case 14:
                    // Example: lIns="91440" gives 91440 / 12700 = 7.2 points.
                    leftInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                    break;
                case 15:
                    topInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                    break;
                case 16:
                    rightInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                    break;
                case 17:
                    bottomInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                    break;
                case 18:
                    // The column count is kept as given, with no unit conversion.
                    numCol = NameValidator.parseInt(reader.getAttributeValue());
                    break;
                case 19:
                    spcCol = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                    break;
                case 20:
                    rtlCol = parseBoolean(reader.getAttributeValue());
                    break;
                case 21:
                    fromWordArt = parseBoolean(reader.getAttributeValue());
                    break;
                case 22:
                    anchor = TextAnchorConverter.parse(reader.getAttributeValue());
                    break;
                case 23:
                    anchorCtr = parseBoolean(reader.getAttributeValue());
                    break;
                case 24:
                    forceAA = parseBoolean(reader.getAttributeValue());
                    break;
                case 25:
                    // Only upright is parsed with NameValidator.parseBool into a Java boolean.
                    upright = NameValidator.parseBool(reader.getAttributeValue());
                    break;
                case 26:
                    compatLnSpc = parseBoolean(reader.getAttributeValue());
                    break;
                default:
                    // Any index outside 8 to 26, including the child-element indices 0 to 7, marks
                    // the attribute as unmatched.
                    parsed = false;
                    break;
            }
            if (!parsed) {
                // retry with the attribute name resolved by the base class
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 8:
                        rotation = NameValidator.parseInt(reader.getAttributeValue()) / 60000f;
                        break;
                    case 9:
                        spcFirstLastPara = parseBoolean(reader.getAttributeValue());
                        break;
                    case 10:
                        vertOverflow = TextOverflowConverter2.fromName(reader.getAttributeValue());
                        break;
                    case 11:
                        horzOverflow = TextOverflowConverter.parse(reader.getAttributeValue());
                        break;
                    case 12:
                        vert = TextVerticalConverter.fromName(reader.getAttributeValue());
                        break;
                    case 13:
                        wrap = WrapType.parse(reader.getAttributeValue());
                        break;
                    case 14:
                        leftInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                        break;
                    case 15:
                        topInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                        break;
                    case 16:
                        rightInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                        break;
                    case 17:
                        bottomInset = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                        break;
                    case 18:
                        numCol = NameValidator.parseInt(reader.getAttributeValue());
                        break;
                    case 19:
                        spcCol = NameValidator.parseDouble(reader.getAttributeValue()) / 12700;
                        break;
                    case 20:
                        rtlCol = parseBoolean(reader.getAttributeValue());
                        break;
                    case 21:
                        fromWordArt = parseBoolean(reader.getAttributeValue());
                        break;
                    case 22:
                        anchor = TextAnchorConverter.parse(reader.getAttributeValue());
                        break;
                    case 23:
                        anchorCtr = parseBoolean(reader.getAttributeValue());
                        break;
                    case 24:
                        forceAA = parseBoolean(reader.getAttributeValue());
                        break;
                    case 25:
                        upright = NameValidator.parseBool(reader.getAttributeValue());
                        break;
                    case 26:
                        compatLnSpc = parseBoolean(reader.getAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in parseContent applies to the element itself.
        reader.moveToElement();
    }

    /**
     * Creates the single prstTxWarp child for a caller building the tree by hand; a second call
     * throws rather than replacing the first.
     */
    private PresetTextShapeData addPrstTxWarp() {
        if (prstTxWarp != null) {
            throw new Exception("Only one <prstTxWarp> element can be added.");
        }
        return prstTxWarp = new PresetTextShapeData();
    }

    /**
     * Builds the autofit child chosen by key, which must be one of the names at indices 1 to 3;
     * for example "normAutofit" maps to index 2 and wraps a new NormAutofit. Any other key throws,
     * and so does any call once an autofit child exists, whichever kind it is.
     */
    private AnimationChildNode addTextAutofit(final String _key) {
        if (textAutofit != null) {
            throw new Exception("TextAutofit already is initialized.");
        }

        switch (elementNames.indexOf(_key)) {
            case 1:
                textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("noAutofit", new com.aspose.slides.internal.odf.NoAutofit());
                break;
            case 2:
                textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("normAutofit", new com.aspose.slides.internal.odf.NormAutofit());
                break;
            case 3:
                textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("spAutoFit", new com.aspose.slides.internal.odf.TextEmptyElement());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", _key));
        }

        return textAutofit;
    }

    /**
     * Same once-only rule as the other add methods, for scene3d.
     */
    private Scene3d addScene3d() {
        if (scene3d != null) {
            throw new Exception("Only one <scene3d> element can be added.");
        }
        return scene3d = new Scene3d();
    }

    /**
     * Accepts only "sp3d" (index 5, wrapping Shape3DElementData) or "flatTx" (index 6, wrapping
     * Depth); other keys throw, as does a second call after either kind is set.
     */
    private AnimationChildNode addText3d(String _key) {
        if (text3d != null) {
            throw new Exception("Text3D already is initialized.");
        }

        switch (elementNames.indexOf(_key)) {
            case 5:
                text3d = new com.aspose.slides.internal.odf.AnimationChildNode("sp3d", new com.aspose.slides.internal.odf.Shape3DElementData());
                break;
            case 6:
                text3d = new com.aspose.slides.internal.odf.AnimationChildNode("flatTx", new com.aspose.slides.internal.odf.Depth());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", _key));
        }

        return text3d;
    }

    /**
     * The list is created as ExtensionList2 because the field and setExtLst both require that
     * type.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionList2();
    }

    /**
     * Puts each attribute back to its absent marker: NaN for rotation, the insets and spcCol, -1
     * for the bytes, 0 for wrap and numCol, false for upright. Afterwards writeContent emits no
     * attributes; child elements are left as they are.
     */
    @Override
    protected void resetFields() {
        rotation = Float.NaN;
        spcFirstLastPara = -1;
        vertOverflow = -1;
        horzOverflow = -1;
        vert = -1;
        wrap = 0;
        leftInset = Double.NaN;
        topInset = Double.NaN;
        rightInset = Double.NaN;
        bottomInset = Double.NaN;
        numCol = 0;
        spcCol = Double.NaN;
        rtlCol = -1;
        fromWordArt = -1;
        anchor = -1;
        anchorCtr = -1;
        forceAA = -1;
        upright = false;
        compatLnSpc = -1;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each anonymous class captures this instance, so every callback acts on the object that built
     * it and goes through the same once-only checks as a direct call to the add method.
     */
    @Override
    protected void initDelegates() {
        prstTxWarpGetter = new PresetTextShapeData.GuideListFactory() {
            @Override
            public PresetTextShapeData create() {
                return TextBodyProperties.this.addPrstTxWarp();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddPrstTxWarpInternal()";
            }
        };
        prstTxWarpSetter = new PresetTextShapeData.GuideListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetPrstTxWarpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData)";
            }
        };
        textAutofitGetter = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String key) {
                // The key names the autofit kind and goes straight to addTextAutofit, which throws
                // on an unknown name.
                return TextBodyProperties.this.addTextAutofit(key);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddTextAutofitInternal(System.String)";
            }
        };
        scene3dGetter = new Scene3d.Scene3DAdder() {
            @Override
            public Scene3d create() {
                return TextBodyProperties.this.addScene3d();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddScene3dInternal()";
            }
        };
        scene3dSetter = new Scene3d.Scene3dSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            // Assigns through setScene3d with no once-only check, so it replaces any scene3d
            // already present.
            @Override
            public void set(Scene3d item) {
                TextBodyProperties.this.setScene3d(item);
            }
        };
        text3dGetter = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String key) {
                return TextBodyProperties.this.addText3d(key);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddText3DInternal(System.String)";
            }
        };
        extLstGetter = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return TextBodyProperties.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection item) {
                // Passes through setExtLst, which casts the collection to ExtensionList2.
                TextBodyProperties.this.setExtLst(item);
            }
        };
    }

    /**
     * Reads the attributes, then consumes the children up to the element's own end tag,
     * dispatching each child on its local name so the namespace prefix does not affect the match.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        boolean skipped = false;
        String rootName = reader.getElementName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        while (true) {
            // after skipping a child the reader already stands on the next node
            if (!(skipped && !reader.isEndOfElement() || reader.readNext())) {
                // readNext returning false means the input ran out before the closing tag; the
                // element keeps whatever was read so far.
                return;
            }
            skipped = false;
            // The closing tag is matched with getElementName, the same call used to save rootName,
            // whereas children are dispatched on getLocalName.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.areEqual(reader.getElementName(), rootName)) {
                return;
            }
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // Each recognised child is built by its own reader constructor and stored straight
            // into its field with no once-only check, so a repeated child replaces the earlier
            // one; skipped stays false and the next pass reads on.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    prstTxWarp = new PresetTextShapeData(reader);
                    break;
                case 7:
                    extLst = new ExtensionList2(reader);
                    break;
                case 1:
                    textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("noAutofit", new com.aspose.slides.internal.odf.NoAutofit(reader));
                    break;
                case 2:
                    textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("normAutofit", new com.aspose.slides.internal.odf.NormAutofit(reader));
                    break;
                case 3:
                    textAutofit = new com.aspose.slides.internal.odf.AnimationChildNode("spAutoFit", new com.aspose.slides.internal.odf.TextEmptyElement(reader));
                    break;
                case 4:
                    scene3d = new Scene3d(reader);
                    break;
                case 5:
                    text3d = new com.aspose.slides.internal.odf.AnimationChildNode("sp3d", new com.aspose.slides.internal.odf.Shape3DElementData(reader));
                    break;
                case 6:
                    text3d = new com.aspose.slides.internal.odf.AnimationChildNode("flatTx", new com.aspose.slides.internal.odf.Depth(reader));
                    break;
                default:
                    // Unknown children, including one whose name matches an attribute entry at 8
                    // to 26, are skipped whole; setting skipped lets the next pass look at the
                    // node the skip landed on without reading past it.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the start tag, then each attribute that differs from its absent marker in the order
     * of elementNames, then the children, and closes the element. Children always go out with the
     * prefix "a", whatever prefixName the caller gives.
     */
    @Override
    public void writeContent(String prefixName, OoxmlRelationshipWriter writer, String elementName) {
        String uri = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // When lookupPrefix reports "a" for the DrawingML main namespace, null is passed as the
        // namespace; otherwise the namespace itself goes with the start tag.
        String prefix = writer.lookupPrefix(uri);
        writer.writeStartElement(prefixName, elementName, "a".equals(prefix) ? null : uri);

        if (!SingleUtil.isNaN(rotation)) {
            // Reverses the read conversion: 90.0 degrees gives 90.0 * 60000 = 5400000, rounded
            // half to even before narrowing to int.
            writer.writeUriAttribute("rot", NameValidator.formatInt(TypeHelper.toInt32(MathUtil.roundHalfEven(rotation * 60000f), 14)));
        }
        if (spcFirstLastPara != -1) {
            writer.writeUriAttribute("spcFirstLastPara", spcFirstLastPara == 1 ? "1" : "0");
        }
        if (vertOverflow != -1) {
            writer.writeUriAttribute("vertOverflow", TextOverflowConverter2.toName(vertOverflow));
        }
        if (horzOverflow != -1) {
            writer.writeUriAttribute("horzOverflow", TextOverflowConverter.format(horzOverflow));
        }
        if (vert != -1) {
            writer.writeUriAttribute("vert", TextVerticalConverter.toName(vert));
        }
        if (wrap != 0) {
            writer.writeUriAttribute("wrap", WrapType.format(wrap));
        }
        if (!DoubleUtil.isNaN(leftInset)) {
            // Example: 7.2 points gives 7.2 * 12700 = 91440 EMU after rounding to a whole number.
            writer.writeUriAttribute("lIns", NameValidator.formatEmu(TypeHelper.toInt64(MathUtil.roundHalfEven(leftInset * 12700), 14)));
        }
        if (!DoubleUtil.isNaN(topInset)) {
            writer.writeUriAttribute("tIns", NameValidator.formatEmu(TypeHelper.toInt64(MathUtil.roundHalfEven(topInset * 12700), 14)));
        }
        if (!DoubleUtil.isNaN(rightInset)) {
            writer.writeUriAttribute("rIns", NameValidator.formatEmu(TypeHelper.toInt64(MathUtil.roundHalfEven(rightInset * 12700), 14)));
        }
        if (!DoubleUtil.isNaN(bottomInset)) {
            writer.writeUriAttribute("bIns", NameValidator.formatEmu(TypeHelper.toInt64(MathUtil.roundHalfEven(bottomInset * 12700), 14)));
        }
        if (numCol != 0) {
            writer.writeUriAttribute("numCol", NameValidator.formatInt(numCol));
        }
        if (!DoubleUtil.isNaN(spcCol)) {
            writer.writeUriAttribute("spcCol", NameValidator.formatEmu(TypeHelper.toInt64(MathUtil.roundHalfEven(spcCol * 12700), 14)));
        }
        if (rtlCol != -1) {
            writer.writeUriAttribute("rtlCol", rtlCol == 1 ? "1" : "0");
        }
        if (fromWordArt != -1) {
            writer.writeUriAttribute("fromWordArt", fromWordArt == 1 ? "1" : "0");
        }
        if (anchor != -1) {
            writer.writeUriAttribute("anchor", TextAnchorConverter.format(anchor));
        }
        if (anchorCtr != -1) {
            writer.writeUriAttribute("anchorCtr", anchorCtr == 1 ? "1" : "0");
        }
        if (forceAA != -1) {
            writer.writeUriAttribute("forceAA", forceAA == 1 ? "1" : "0");
        }
        // upright appears only when true, so here it is always written as "1".
        if ((upright)) {
            writer.writeUriAttribute("upright", upright ? "1" : "0");
        }
        if (compatLnSpc != -1) {
            writer.writeUriAttribute("compatLnSpc", compatLnSpc == 1 ? "1" : "0");
        }

        // Children follow the attributes in the same order as their names in elementNames:
        // prstTxWarp, the autofit choice, scene3d, the 3D choice, then extLst.
        if (prstTxWarp != null) {
            prstTxWarp.writeContent("a", writer, "prstTxWarp");
        }
        if (textAutofit != null) {
            // The stored name selects the cast for the wrapped value; a name outside indices 1 to
            // 3 writes nothing.
            switch (elementNames.indexOf(textAutofit.getName())) {
                case 1:
                    ((com.aspose.slides.internal.odf.NoAutofit) (textAutofit.getValue())).writeContent("a", writer,
                            textAutofit.getName());
                    break;
                case 2:
                    ((com.aspose.slides.internal.odf.NormAutofit) (textAutofit.getValue())).writeContent("a", writer,
                            textAutofit.getName());
                    break;
                case 3:
                    ((com.aspose.slides.internal.odf.TextEmptyElement) (textAutofit.getValue())).writeContent("a",
                            writer, textAutofit.getName());
                    break;
            }
        }
        if (scene3d != null) {
            scene3d.writeContent("a", writer, "scene3d");
        }
        if (text3d != null) {
            // Likewise only "sp3d" and "flatTx" are written; any other name, which setText3d can
            // introduce, is left out of the output.
            switch (elementNames.indexOf(text3d.getName())) {
                case 5:
                    ((com.aspose.slides.internal.odf.Shape3DElementData) (text3d.getValue())).writeContent("a", writer,
                            text3d.getName());
                    break;
                case 6:
                    ((Depth) (text3d.getValue())).writeContent("a", writer, text3d.getName());
                    break;
            }
        }
        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final float getRotation() {
        return rotation;
    }

    /**
     * Takes degrees, not the file's 60000ths; NaN drops the rot attribute on write.
     */
    public final void setRotation(float value) {
        rotation = value;
    }

    public final byte getSpcFirstLastPara() {
        return spcFirstLastPara;
    }

    /**
     * The byte setters store the value unchecked; -1 drops the attribute on write.
     */
    public final void setSpcFirstLastPara(byte value) {
        spcFirstLastPara = value;
    }

    public final byte getVertOverflow() {
        return vertOverflow;
    }

    public final void setVertOverflow(byte value) {
        vertOverflow = value;
    }

    public final byte getHorzOverflow() {
        return horzOverflow;
    }

    public final void setHorzOverflow(byte value) {
        horzOverflow = value;
    }

    public final byte getVert() {
        return vert;
    }

    public final void setVert(byte value) {
        vert = value;
    }

    public final int getWrap() {
        return wrap;
    }

    /**
     * 0 drops the wrap attribute on write.
     */
    public final void setWrap(int value) {
        wrap = value;
    }

    public final double getLeftInset() {
        return leftInset;
    }

    /**
     * Takes points; writeContent multiplies by 12700, and NaN drops the attribute.
     */
    public final void setLeftInset(double value) {
        leftInset = value;
    }

    public final double getTopInset() {
        return topInset;
    }

    public final void setTopInset(double value) {
        topInset = value;
    }

    public final double getRightInset() {
        return rightInset;
    }

    public final void setRightInset(double value) {
        rightInset = value;
    }

    public final double getBottomInset() {
        return bottomInset;
    }

    public final void setBottomInset(double value) {
        bottomInset = value;
    }

    public final int getNumCol() {
        return numCol;
    }

    /**
     * 0 drops numCol on write.
     */
    public final void setNumCol(int value) {
        numCol = value;
    }

    public final double getSpcCol() {
        return spcCol;
    }

    /**
     * Points, like the insets.
     */
    public final void setSpcCol(double value) {
        spcCol = value;
    }

    public final byte getRtlCol() {
        return rtlCol;
    }

    public final void setRtlCol(byte value) {
        rtlCol = value;
    }

    public final byte getFromWordArt() {
        return fromWordArt;
    }

    public final void setFromWordArt(byte value) {
        fromWordArt = value;
    }

    public final byte getAnchor() {
        return anchor;
    }

    public final void setAnchor(byte value) {
        anchor = value;
    }

    public final byte getAnchorCtr() {
        return anchorCtr;
    }

    public final void setAnchorCtr(byte value) {
        anchorCtr = value;
    }

    public final byte getForceAA() {
        return forceAA;
    }

    public final void setForceAA(byte value) {
        forceAA = value;
    }

    public final boolean isUpright() {
        return upright;
    }

    /**
     * false removes upright from the output.
     */
    public final void setUpright(boolean value) {
        upright = value;
    }

    public final byte getCompatLnSpc() {
        return compatLnSpc;
    }

    public final void setCompatLnSpc(byte value) {
        compatLnSpc = value;
    }

    public final AnimationChildNode getTextAutofit() {
        return textAutofit;
    }

    /**
     * Replaces text3d directly, bypassing the once-only check in addText3d; the value's name must
     * be "sp3d" or "flatTx" for writeContent to emit it.
     */
    public final void setText3d(AnimationChildNode value) {
        text3d = value;
    }

    /**
     * Exposes the create callback so an owner can add prstTxWarp through addPrstTxWarp.
     */
    public final PresetTextShapeData.GuideListFactory getPrstTxWarpGetter() {
        return prstTxWarpGetter;
    }

    public final PresetTextShapeData getPrstTxWarp() {
        return prstTxWarp;
    }

    /**
     * The returned callback takes the autofit element name as its key.
     */
    public final AnimationChildNode.NamedValueFactory getTextAutofitGetter() {
        return textAutofitGetter;
    }

    public final Scene3d getScene3d() {
        return scene3d;
    }

    public final Scene3d.Scene3dSetter getScene3dSetter() {
        return scene3dSetter;
    }

    public final AnimationChildNode getText3d() {
        return text3d;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    /**
     * The cast means only an ExtensionList2 or null can be stored; any other ExtensionCollection
     * throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionList2) value;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Plain assignment, reached through scene3dSetter, that replaces any existing scene3d.
     */
    private void setScene3d(Scene3d value) {
        scene3d = value;
    }

    public abstract static class SetterDelegate extends Delegate {}

    public abstract static class FactoryDelegate extends Delegate {}

    /**
     * The owner's hook for this element (ContentGetter).
     */
    public abstract static class ContentGetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (ContentSetter).
     */
    public abstract static class ContentSetter extends com.aspose.slides.ms.System.Delegate {
    }
}
