/*
 * Holds one VML shape element as plain fields plus an ordered list of named child nodes, and
 * converts it to and from XML. Reading runs through parseContent, which calls parseAttributes to
 * fill the fields from attributes looked up in the shared attributeNames table, then walks the
 * child elements and wraps each recognised one in an AnimationChildNode. writeContent emits every
 * set attribute in a fixed order, then each child in list order, with a namespace prefix chosen by
 * the child's name. One table index drives every switch, so indexes 0 to 25 must stay aligned with
 * the child cases and 26 to 82 with the attribute cases. Unset means 0 for ints, NaN for the two
 * floats and null for strings, and resetFields is the only place the children list is created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// VML shape element: reads and writes the shape's attributes and child elements.
/// </summary>
public class VmlShape3 extends com.aspose.slides.internal.odf.LineDataBase {
    /// <summary>
    /// Child element names (indexes 0 to 25) followed by the attribute names.
    /// </summary>
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "ink", "iscomment", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "type", "adj", "o:gfxdata", "equationxml");
    /**
     * Int fields like this hold codes produced by the parse helpers (BooleanFlag2, ZoomMode,
     * BwModeConverter and others) and passed back to the matching format call on write. 0 is the
     * unset value: resetFields restores it and writeContent omits the attribute for it.
     */
    private int oleIcon;
    private int stroked;
    /**
     * Unlike the other flag fields, o:ole goes through OptionalBoolean rather than BooleanFlag2,
     * on both parse and format, so its codes follow that helper.
     */
    private int ole;
    /**
     * A plain integer read with parseIntValue and written with formatInt. Because 0 also means
     * unset, a parsed o:dgmlayoutmru="0" is not written back.
     */
    private int dgmLayoutMru;
    private int doubleClickNotify;
    /**
     * String fields keep the attribute text exactly as read, with no parsing. null means absent,
     * and any non-null value is written unchanged.
     */
    private String alt;
    private int preferRelative;
    /**
     * Within this class only parseAttributes assigns coordSize and coordOrigin. Neither has a
     * setter here, so they change only by reading XML.
     */
    private String coordSize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    private String strokeColor;
    private int clipToWrap;
    /**
     * Code from ZoomMode.parse; 0 leaves o:insetmode out on write.
     */
    private int insetMode;
    /**
     * Backs the plain id attribute through getId and setId. It is separate from spid, which maps
     * to o:spid.
     */
    private String shapeId;
    private int allowOverlap;
    private int clip;
    private String wrapCoords;
    private String chromaKey;
    /**
     * Filled from the type attribute and by setChildName, and read by getType.
     */
    private String type;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    private String adj;
    private int print;
    /**
     * Text of the path attribute. It is unrelated to the path child elements kept in children,
     * although both use table index 0.
     */
    private String path;
    /**
     * Built by handing the reader to InkData while it stands on the o:gfxdata attribute.
     * writeContent emits its getContent() text, and nothing else in this class assigns it.
     */
    private InkData gfxData;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
    /**
     * NaN marks unset and is restored by resetFields. Any other value, 0 included, is written as
     * o:spt. It is parsed with parseDouble and narrowed to float.
     */
    private float spt;
    private String equationXml;
    /**
     * Ordered child nodes, which writeContent emits in this order. The list is created only in
     * resetFields, so addChild, createChild, parseContent and writeContent all need resetFields to
     * have run first or they dereference null.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> children;
    /**
     * Assigned only in initDelegates; getFactory returns null before that.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    private String spid;
    private String borderTopColor;
    /**
     * Maps to the class attribute.
     */
    private String cssClass;
    private String fillColor;
    private String opacity;
    /**
     * Code from ConnectorType2.parse; 0 leaves o:connectortype out.
     */
    private int connectorType;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private int hrNoShade;
    /**
     * Same NaN-means-unset rule as spt, written as o:hrpct with formatFloat.
     */
    private float hrPct;
    /**
     * Code from AlignmentType3.parse; 0 leaves o:hralign out.
     */
    private int hrAlign;
    private int allowInCell;
    private String strokeWeight;
    private int forceDash;
    private int dgmLayout;
    private int dgmNodeKind;
    /**
     * bwMode, bwPure and bwNormal all go through BwModeConverter for both parse and format, with 0
     * as unset.
     */
    private int bwMode;
    private String title;
    /**
     * Integer from parseIntValue; as with the dgm fields, an explicit 0 is indistinguishable from
     * absent.
     */
    private int regroupId;
    private int insetPen;
    private int oneD;

    /**
     * Builds a shape with no XML input through the inherited init. children must exist, via
     * resetFields, before addChild or writeContent is used.
     */
    public VmlShape3() {
        init();
    }

    /**
     * Reads a shape by passing the reader to the inherited parseElement. parseContent below is
     * this class's override for its own attributes and children.
     */
    public VmlShape3(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        com.aspose.slides.ms.System.Xml.XmlReader r = xmlReader;    
        parseElement(r);
    }
    
    /**
     * Makes a new, empty child for one of the 26 element names at table indexes 0 to 25, appends
     * it to children and returns it. The caller therefore holds the same object that writeContent
     * will later emit. Any other name throws "Wrong element", including an attribute name such as
     * style at index 27. Calling it twice with the same name adds two children.
     */
    private AnimationChildNode createChild(String elementName) {
        String s = elementName;
        AnimationChildNode child;
        // The table index, not the incoming string, selects the value type. The node is labelled
        // with the table's own spelling, which writeContent looks up again on write.
        switch (attributeNames.indexOf(s)) {
        case 0:
            child = new AnimationChildNode("path", new VmlShape2());
            break;
        case 1:
            child = new AnimationChildNode("formulas", new FormulasElement());
            break;
        case 2:
            child = new AnimationChildNode("handles", new HandlesElement());
            break;
        case 3:
            child = new AnimationChildNode("fill", new FillElement());
            break;
        case 4:
            child = new AnimationChildNode("stroke", new com.aspose.slides.internal.odf.VmlStroke());
            break;
        case 5:
            child = new AnimationChildNode("shadow", new com.aspose.slides.internal.odf.VmlFill());
            break;
        case 6:
            child = new AnimationChildNode("textbox", new com.aspose.slides.internal.odf.VmlElementData());
            break;
        case 7:
            child = new AnimationChildNode("textpath", new com.aspose.slides.internal.odf.VmlShapeData2());
            break;
        case 8:
            child = new AnimationChildNode("imagedata", new com.aspose.slides.internal.odf.VmlImageData());
            break;
        case 9:
            child = new AnimationChildNode("skew", new com.aspose.slides.internal.odf.Skew());
            break;
        case 10:
            child = new AnimationChildNode("extrusion", new com.aspose.slides.internal.odf.Shape3DOptions());
            break;
        case 11:
            child = new AnimationChildNode("callout", new com.aspose.slides.internal.odf.VmlExtension());
            break;
        case 12:
            child = new AnimationChildNode("lock", new com.aspose.slides.internal.odf.ShapeProperties2());
            break;
        case 13:
            child = new AnimationChildNode("clippath", new com.aspose.slides.internal.odf.OfficeVmlElement());
            break;
        case 14:
            child = new AnimationChildNode("signatureline", new com.aspose.slides.internal.odf.SignatureLine());
            break;
        case 15:
            child = new AnimationChildNode("wrap", new com.aspose.slides.internal.odf.FrameElement());
            break;
        case 16:
            child = new AnimationChildNode("anchorlock", new com.aspose.slides.internal.odf.WrapNone());
            break;
        case 17:
            // bordertop, borderbottom, borderleft and borderright all hold a BorderElement. Only
            // the name stored in the node tells them apart, so that name must be preserved.
            child = new AnimationChildNode("bordertop", new com.aspose.slides.internal.odf.BorderElement());
            break;
        case 18:
            child = new AnimationChildNode("borderbottom", new com.aspose.slides.internal.odf.BorderElement());
            break;
        case 19:
            child = new AnimationChildNode("borderleft", new com.aspose.slides.internal.odf.BorderElement());
            break;
        case 20:
            child = new AnimationChildNode("borderright", new com.aspose.slides.internal.odf.BorderElement());
            break;
        case 21:
            child = new AnimationChildNode("ClientData", new com.aspose.slides.internal.odf.SimpleElement());
            break;
        case 22:
            child = new AnimationChildNode("textdata", new com.aspose.slides.internal.odf.IdElement2());
            break;
        case 23:
            child = new AnimationChildNode("recolorinfo", new com.aspose.slides.internal.odf.RecolorInfoElement());
            break;
        case 24:
            child = new AnimationChildNode("ink", new com.aspose.slides.internal.odf.InkShapeOptions());
            break;
        case 25:
            child = new AnimationChildNode("iscomment", new com.aspose.slides.internal.odf.SimpleElement2());
            break;
        default:
            // Attribute names and names missing from the table end here, so the factory never
            // yields a node that writeContent would skip.
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", s));
        }
        // Because the new child is appended here, factory-created children need no addChild call.
        // Calling addChild as well would list and write them twice.
        this.children.addItem(child);
        return child;
    }
    
    /**
     * Walks every attribute of the current element, skipping namespace declarations, and stores
     * each recognised one in its field. Lookup has two passes: first by local name, then, when
     * that hits no attribute case, by the name resolveName gives. A repeated mapping overwrites
     * the field, so the last matching attribute wins.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader e) {
        while (e.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces rather than shape data, so they
            // never reach the lookup.
            if ("xmlns".equals(e.getPrefix())) {
                continue;
            }

            // found stays true for index 0 and for every attribute case; only the default branch
            // clears it.
            boolean found = true;
            int index = attributeNames.indexOf(e.getLocalName());
            // Index 0 is "path". In attribute position it means the path attribute, so it is
            // handled in the else branch rather than in the switch.
            if (index != 0) {
                switch (index) {
                case 26:
                    this.shapeId = e.getValue();
                    break;
                case 27:
                    this.style = e.getValue();
                    break;
                case 28:
                    this.href = e.getValue();
                    break;
                case 29:
                    this.target = e.getValue();
                    break;
                case 30:
                    this.cssClass = e.getValue();
                    break;
                case 31:
                    this.title = e.getValue();
                    break;
                case 32:
                    this.alt = e.getValue();
                    break;
                case 33:
                    this.coordSize = e.getValue();
                    break;
                case 34:
                    this.coordOrigin = e.getValue();
                    break;
                case 35:
                    this.wrapCoords = e.getValue();
                    break;
                case 36:
                    // Flag attributes go through BooleanFlag2.parse. The code it returns is what
                    // writeContent later hands to BooleanFlag2.format, and 0 from it counts as
                    // unset.
                    this.print = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 37:
                    this.spid = e.getValue();
                    break;
                case 38:
                    this.oneD = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 39:
                    // Integer attributes use parseIntValue; writeContent formats them back with
                    // formatInt.
                    this.regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                    break;
                case 40:
                    this.doubleClickNotify = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 41:
                    this.button = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 42:
                    this.userHidden = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 43:
                    this.bullet = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 44:
                    this.hr = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 45:
                    this.hrStd = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 46:
                    this.hrNoShade = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 47:
                    // parseDouble yields a double that is narrowed to float here. The value is
                    // written back through formatFloat, so extra double precision is not kept.
                    this.hrPct = (float)parseDouble(e.getValue());
                    break;
                case 48:
                    // The alignment code comes from AlignmentType3 and is written back through
                    // AlignmentType3.format.
                    this.hrAlign = com.aspose.slides.internal.odf.AlignmentType3.parse(e.getValue());
                    break;
                case 49:
                    this.allowInCell = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 50:
                    this.allowOverlap = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 51:
                    this.userDrawn = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 52:
                    this.borderTopColor = e.getValue();
                    break;
                case 53:
                    this.borderLeftColor = e.getValue();
                    break;
                case 54:
                    this.borderBottomColor = e.getValue();
                    break;
                case 55:
                    this.borderRightColor = e.getValue();
                    break;
                case 56:
                    this.dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                    break;
                case 57:
                    this.dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                    break;
                case 58:
                    this.dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                    break;
                case 59:
                    // o:insetmode is read with ZoomMode.parse and written with ZoomMode.format, so
                    // the code space is that helper's.
                    this.insetMode = com.aspose.slides.internal.odf.ZoomMode.parse(e.getValue());
                    break;
                case 60:
                    this.chromaKey = e.getValue();
                    break;
                case 61:
                    this.filled = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 62:
                    this.fillColor = e.getValue();
                    break;
                case 63:
                    this.opacity = e.getValue();
                    break;
                case 64:
                    this.stroked = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 65:
                    this.strokeColor = e.getValue();
                    break;
                case 66:
                    this.strokeWeight = e.getValue();
                    break;
                case 67:
                    this.insetPen = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 68:
                    this.spt = (float)parseDouble(e.getValue());
                    break;
                case 69:
                    this.connectorType = com.aspose.slides.internal.odf.ConnectorType2.parse(e.getValue());
                    break;
                case 70:
                    // o:bwmode, o:bwpure and o:bwnormal share BwModeConverter, so the three fields
                    // hold codes of the same kind.
                    this.bwMode = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                    break;
                case 71:
                    this.bwPure = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                    break;
                case 72:
                    this.bwNormal = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                    break;
                case 73:
                    this.forceDash = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 74:
                    this.oleIcon = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 75:
                    // o:ole is the one attribute read with OptionalBoolean.
                    this.ole = com.aspose.slides.internal.odf.OptionalBoolean.parse(e.getValue());
                    break;
                case 76:
                    this.preferRelative = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 77:
                    this.clipToWrap = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 78:
                    this.clip = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                    break;
                case 79:
                    // The type attribute is kept as raw text and can also be replaced through
                    // setChildName.
                    this.type = e.getValue();
                    break;
                case 80:
                    this.adj = e.getValue();
                    break;
                case 81:
                    // The whole reader is passed while it stands on this attribute, rather than
                    // its value string.
                    this.gfxData = new InkData(e);
                    break;
                case 82:
                    this.equationXml = e.getValue();
                    break;
                // Clearing found sends the attribute to a second lookup under the name resolveName
                // gives. The table lists entries such as o:spid only with their prefix, so that
                // second lookup is where prefixed attributes can match.
                default:
                    found = false;
                    break;
                }
            } else {
                // A local name of "path" sets the path attribute here, with found still true, so
                // the second lookup is skipped.
                this.path = e.getValue();
            }

            if (!found) {
                // Not found by local name: retry with the prefixed name.
                int qualifiedIndex = attributeNames.indexOf(resolveName(e));
                // The second switch mirrors the first case for case but uses continue, so the path
                // assignment after it runs only when the second lookup returns 0. Any change to
                // one switch must be made in the other.
                if (qualifiedIndex != 0) {
                    switch (qualifiedIndex) {
                    case 26:
                        this.shapeId = e.getValue();
                        continue;
                    case 27:
                        this.style = e.getValue();
                        continue;
                    case 28:
                        this.href = e.getValue();
                        continue;
                    case 29:
                        this.target = e.getValue();
                        continue;
                    case 30:
                        this.cssClass = e.getValue();
                        continue;
                    case 31:
                        this.title = e.getValue();
                        continue;
                    case 32:
                        this.alt = e.getValue();
                        continue;
                    case 33:
                        this.coordSize = e.getValue();
                        continue;
                    case 34:
                        this.coordOrigin = e.getValue();
                        continue;
                    case 35:
                        this.wrapCoords = e.getValue();
                        continue;
                    case 36:
                        this.print = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 37:
                        this.spid = e.getValue();
                        continue;
                    case 38:
                        this.oneD = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 39:
                        this.regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                        continue;
                    case 40:
                        this.doubleClickNotify = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 41:
                        this.button = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 42:
                        this.userHidden = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 43:
                        this.bullet = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 44:
                        this.hr = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 45:
                        this.hrStd = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 46:
                        this.hrNoShade = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 47:
                        this.hrPct = (float)parseDouble(e.getValue());
                        continue;
                    case 48:
                        this.hrAlign = com.aspose.slides.internal.odf.AlignmentType3.parse(e.getValue());
                        continue;
                    case 49:
                        this.allowInCell = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 50:
                        this.allowOverlap = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 51:
                        this.userDrawn = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 52:
                        this.borderTopColor = e.getValue();
                        continue;
                    case 53:
                        this.borderLeftColor = e.getValue();
                        continue;
                    case 54:
                        this.borderBottomColor = e.getValue();
                        continue;
                    case 55:
                        this.borderRightColor = e.getValue();
                        continue;
                    case 56:
                        this.dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                        continue;
                    case 57:
                        this.dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                        continue;
                    case 58:
                        this.dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseIntValue(e.getValue());
                        continue;
                    case 59:
                        this.insetMode = com.aspose.slides.internal.odf.ZoomMode.parse(e.getValue());
                        continue;
                    case 60:
                        this.chromaKey = e.getValue();
                        continue;
                    case 61:
                        this.filled = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 62:
                        this.fillColor = e.getValue();
                        continue;
                    case 63:
                        this.opacity = e.getValue();
                        continue;
                    case 64:
                        this.stroked = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 65:
                        this.strokeColor = e.getValue();
                        continue;
                    case 66:
                        this.strokeWeight = e.getValue();
                        continue;
                    case 67:
                        this.insetPen = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 68:
                        this.spt = (float)parseDouble(e.getValue());
                        continue;
                    case 69:
                        this.connectorType = com.aspose.slides.internal.odf.ConnectorType2.parse(e.getValue());
                        continue;
                    case 70:
                        this.bwMode = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                        continue;
                    case 71:
                        this.bwPure = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                        continue;
                    case 72:
                        this.bwNormal = com.aspose.slides.internal.odf.BwModeConverter.parse(e.getValue());
                        continue;
                    case 73:
                        this.forceDash = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 74:
                        this.oleIcon = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 75:
                        this.ole = com.aspose.slides.internal.odf.OptionalBoolean.parse(e.getValue());
                        continue;
                    case 76:
                        this.preferRelative = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 77:
                        this.clipToWrap = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 78:
                        this.clip = com.aspose.slides.internal.odf.BooleanFlag2.parse(e.getValue());
                        continue;
                    case 79:
                        this.type = e.getValue();
                        continue;
                    case 80:
                        this.adj = e.getValue();
                        continue;
                    case 81:
                        this.gfxData = new InkData(e);
                        continue;
                    case 82:
                        this.equationXml = e.getValue();
                        continue;
                    default:
                        // Unmatched under both names: the attribute is dropped without error.
                        continue;
                    }
                }
                // Reached only when the resolved name has index 0, that is "path".
                this.path = e.getValue();
            }
        }
        // Attribute iteration leaves the reader on the last attribute. Moving back to the element
        // is needed so that isEmptyElement and read in parseContent act on the element, not on an
        // attribute node.
        e.moveToElement();
    }

    @Override
    public int getStroked() {
        // Reads stroked, which setStroked writes; 0 means the stroked attribute is not written.
        return this.stroked;
    }

    /**
     * null when the coordorigin attribute was absent; only parsing sets it.
     */
    @Override
    public String getCoordOrigin() {
        return this.coordOrigin;
    }

    /**
     * 0 leaves o:preferrelative out on write; other values go to BooleanFlag2.format.
     */
    @Override
    public void setPreferRelative(int value) {
        this.preferRelative = value;
    }

    @Override
    public void setStrokeWeight(String value) {
        // Writes strokeWeight, which getStrokeWeight reads back.
        this.strokeWeight = value;
    }

    @Override
    public int getDgmLayout() {
        // Reads dgmLayout, which setDgmLayout writes.
        return this.dgmLayout;
    }

    @Override
    public String getStrokeColor() {
        // Reads strokeColor, which setStrokeColor writes.
        return this.strokeColor;
    }

    @Override
    public int getDgmNodeKind() {
        // Reads dgmNodeKind, which setDgmNodeKind writes.
        return this.dgmNodeKind;
    }

    /**
     * Raw strokeweight text, not parsed into a number; null when absent.
     */
    @Override
    public String getStrokeWeight() {
        return this.strokeWeight;
    }

    /**
     * NaN after resetFields until a value is parsed or set. Test it with isNaN, not ==, because
     * NaN never equals itself.
     */
    @Override
    public float getSpt() {
        return this.spt;
    }
    
    /**
     * Restores every int and float field to its unset value and gives the shape a new, empty
     * children list. String fields and gfxData are not touched, so they keep what they held.
     * Example: if a shape had stroked = 1 and a style set, after resetFields it writes style but
     * no stroked attribute.
     */
    @Override
    protected void resetFields() {
        this.print = 0;
        this.oneD = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        // NaN rather than 0, so an explicit o:hrpct of 0 can still be told apart from absent and
        // written.
        this.hrPct = Float.NaN;
        this.hrAlign = 0;
        this.allowInCell = 0;
        this.allowOverlap = 0;
        this.userDrawn = 0;
        this.dgmLayout = 0;
        this.dgmNodeKind = 0;
        this.dgmLayoutMru = 0;
        this.insetMode = 0;
        this.filled = 0;
        this.stroked = 0;
        this.insetPen = 0;
        this.spt = Float.NaN;
        this.connectorType = 0;
        this.bwMode = 0;
        this.bwPure = 0;
        this.bwNormal = 0;
        this.forceDash = 0;
        this.oleIcon = 0;
        this.ole = 0;
        this.preferRelative = 0;
        this.clipToWrap = 0;
        this.clip = 0;
        // The only assignment of children in this class; every child-related method relies on it.
        this.children = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
    }

    /**
     * Pass Float.NaN to drop o:spt from the output; 0 is written.
     */
    @Override
    public void setSpt(float value) {
        this.spt = value;
    }

    @Override
    public void setDgmLayout(int value) {
        // Writes dgmLayout, read back by getDgmLayout. Passing 0 leaves o:dgmlayout out.
        this.dgmLayout = value;
    }

    /**
     * Appends the node as is, with no name check. writeContent later picks the cast and prefix
     * from the node's name and skips names outside 0 to 25. It throws ClassCastException when the
     * value's type does not match the name, for example a "fill" node holding a VmlStroke.
     */
    public final void addChild(AnimationChildNode value) {
        this.children.addItem(value);
    }

    /**
     * Reads the attributes, then the child elements up to this element's end tag. The element name
     * is captured before parseAttributes moves the reader, because the loop matches the end tag by
     * it. Each recognised child is built by passing the reader to its type's constructor and is
     * appended in document order. Unknown elements are skipped whole, and text and other node
     * kinds are passed over.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader e) {
        String elementName = e.getName();
        parseAttributes(e);
        // A self-closing element has no children and no end tag, so waiting for one would run on
        // into the following siblings.
        if (e.isEmptyElement()) {
            return;
        }
        // Set when the reader already stands on the next node and must not be read again.
        boolean advanced = false;
        do {    
            // Reads the next node unless the previous step already moved onto it. When advanced is
            // set and the current node has no value, such as an element or end tag, that node is
            // handled as is. A false read means the input ended, which also ends parsing.
            if (!(advanced && !e.hasValue()) && !e.read()) {
                return;
            }

            // Matches the qualified name saved at entry. Other end tags fall through and the loop
            // reads on.
            if (e.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(e.getName(), elementName)) {
                return;
            }

            // Reset before dispatch, so only the branches that set it again skip the next read.
            advanced = false;
            if (e.getNodeType() == XmlNodeKind.Element) {
                // Dispatch uses the local name, so a child's prefix is ignored on read. On write,
                // the prefix comes from the index instead.
                switch (attributeNames.indexOf(e.getLocalName())) {
                case 0:
                    this.children.addItem(new AnimationChildNode("path", new VmlShape2(e)));
                    continue;
                case 1:
                    this.children.addItem(new AnimationChildNode("formulas", new FormulasElement(e)));
                    continue;
                case 2:
                    this.children.addItem(new AnimationChildNode("handles", new HandlesElement(e)));
                    continue;
                case 3:
                    this.children.addItem(new AnimationChildNode("fill", new FillElement(e)));
                    continue;
                case 4:
                    this.children.addItem(new AnimationChildNode("stroke", new com.aspose.slides.internal.odf.VmlStroke(e)));
                    continue;
                case 5:
                    this.children.addItem(new AnimationChildNode("shadow", new com.aspose.slides.internal.odf.VmlFill(e)));
                    continue;
                case 6:
                    this.children.addItem(new AnimationChildNode("textbox", new com.aspose.slides.internal.odf.VmlElementData(e)));
                    // For textbox, as for ClientData and skipped elements, the loop treats the
                    // reader as already standing on the following node and does not read again.
                    // The other branches rely on a fresh read to move on.
                    advanced = true;
                    continue;
                case 7:
                    this.children.addItem(new AnimationChildNode("textpath", new com.aspose.slides.internal.odf.VmlShapeData2(e)));
                    continue;
                case 8:
                    this.children.addItem(new AnimationChildNode("imagedata", new com.aspose.slides.internal.odf.VmlImageData(e)));
                    continue;
                case 9:
                    this.children.addItem(new AnimationChildNode("skew", new com.aspose.slides.internal.odf.Skew(e)));
                    continue;
                case 10:
                    this.children.addItem(new AnimationChildNode("extrusion", new com.aspose.slides.internal.odf.Shape3DOptions(e)));
                    continue;
                case 11:
                    this.children.addItem(new AnimationChildNode("callout", new com.aspose.slides.internal.odf.VmlExtension(e)));
                    continue;
                case 12:
                    this.children.addItem(new AnimationChildNode("lock", new com.aspose.slides.internal.odf.ShapeProperties2(e)));
                    continue;
                case 13:
                    this.children.addItem(new AnimationChildNode("clippath", new com.aspose.slides.internal.odf.OfficeVmlElement(e)));
                    continue;
                case 14:
                    this.children.addItem(new AnimationChildNode("signatureline", new com.aspose.slides.internal.odf.SignatureLine(e)));
                    continue;
                case 15:
                    this.children.addItem(new AnimationChildNode("wrap", new com.aspose.slides.internal.odf.FrameElement(e)));
                    continue;
                case 16:
                    this.children.addItem(new AnimationChildNode("anchorlock", new com.aspose.slides.internal.odf.WrapNone(e)));
                    continue;
                case 17:
                    this.children.addItem(new AnimationChildNode("bordertop", new com.aspose.slides.internal.odf.BorderElement(e)));
                    continue;
                case 18:
                    this.children.addItem(new AnimationChildNode("borderbottom", new com.aspose.slides.internal.odf.BorderElement(e)));
                    continue;
                case 19:
                    this.children.addItem(new AnimationChildNode("borderleft", new com.aspose.slides.internal.odf.BorderElement(e)));
                    continue;
                case 20:
                    this.children.addItem(new AnimationChildNode("borderright", new com.aspose.slides.internal.odf.BorderElement(e)));
                    continue;
                case 21:
                    this.children.addItem(new AnimationChildNode("ClientData", new com.aspose.slides.internal.odf.SimpleElement(e)));
                    // Same positioning rule as textbox: the node after ClientData is processed
                    // without another read.
                    advanced = true;
                    continue;
                case 22:
                    this.children.addItem(new AnimationChildNode("textdata", new com.aspose.slides.internal.odf.IdElement2(e)));
                    continue;
                case 23:
                    this.children.addItem(new AnimationChildNode("recolorinfo", new com.aspose.slides.internal.odf.RecolorInfoElement(e)));
                    continue;
                case 24:
                    this.children.addItem(new AnimationChildNode("ink", new com.aspose.slides.internal.odf.InkShapeOptions(e)));
                    continue;
                case 25:
                    this.children.addItem(new AnimationChildNode("iscomment", new com.aspose.slides.internal.odf.SimpleElement2(e)));
                    continue;
                default:
                    // Unknown child elements, and attribute names appearing as elements (index 26
                    // and up), are skipped with their whole subtree. skip leaves the reader on the
                    // next node, hence advanced.
                    e.skip();
                    advanced = true;
                    continue;
                }
            }
        } while (true);
    }

    /**
     * Writes this element under nsPrefix and name, then its attributes, then the children in list
     * order, then the end tag. Attribute order is fixed and differs from the table: path comes
     * after type and adj. Values of 0, NaN or null are omitted, so, for example, a parsed
     * o:regroupid="0" is not written back.
     */
    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);
        if (this.shapeId != null) {
            // id comes from shapeId, which setId or the id attribute fills.
            writer.writeUriAttribute("id", this.shapeId);
        }

        if (this.style != null) {
            writer.writeUriAttribute("style", this.style);
        }

        if (this.href != null) {
            writer.writeUriAttribute("href", this.href);
        }

        if (this.target != null) {
            writer.writeUriAttribute("target", this.target);
        }

        if (this.cssClass != null) {
            writer.writeUriAttribute("class", this.cssClass);
        }

        if (this.title != null) {
            writer.writeUriAttribute("title", this.title);
        }

        if (this.alt != null) {
            writer.writeUriAttribute("alt", this.alt);
        }

        if (this.coordSize != null) {
            writer.writeUriAttribute("coordsize", this.coordSize);
        }

        if (this.coordOrigin != null) {
            writer.writeUriAttribute("coordorigin", this.coordOrigin);
        }

        if (this.wrapCoords != null) {
            writer.writeUriAttribute("wrapcoords", this.wrapCoords);
        }

        // Flag ints are written only when non-zero, formatted back through BooleanFlag2.
        if (this.print != 0) {
            writer.writeUriAttribute("print", com.aspose.slides.internal.odf.BooleanFlag2.format(this.print));
        }

        if (this.spid != null) {
            writer.writeUriAttribute("o:spid", this.spid);
        }

        if (this.oneD != 0) {
            writer.writeUriAttribute("o:oned", com.aspose.slides.internal.odf.BooleanFlag2.format(this.oneD));
        }

        // Integer attributes go out through formatInt and share the 0-means-absent rule.
        if (this.regroupId != 0) {
            writer.writeUriAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.regroupId));
        }

        if (this.doubleClickNotify != 0) {
            writer.writeUriAttribute("o:doubleclicknotify", com.aspose.slides.internal.odf.BooleanFlag2.format(this.doubleClickNotify));
        }

        if (this.button != 0) {
            writer.writeUriAttribute("o:button", com.aspose.slides.internal.odf.BooleanFlag2.format(this.button));
        }

        if (this.userHidden != 0) {
            writer.writeUriAttribute("o:userhidden", com.aspose.slides.internal.odf.BooleanFlag2.format(this.userHidden));
        }

        if (this.bullet != 0) {
            writer.writeUriAttribute("o:bullet", com.aspose.slides.internal.odf.BooleanFlag2.format(this.bullet));
        }

        if (this.hr != 0) {
            writer.writeUriAttribute("o:hr", com.aspose.slides.internal.odf.BooleanFlag2.format(this.hr));
        }

        if (this.hrStd != 0) {
            writer.writeUriAttribute("o:hrstd", com.aspose.slides.internal.odf.BooleanFlag2.format(this.hrStd));
        }

        if (this.hrNoShade != 0) {
            writer.writeUriAttribute("o:hrnoshade", com.aspose.slides.internal.odf.BooleanFlag2.format(this.hrNoShade));
        }

        // The NaN test uses isNaN because NaN never equals itself, so a != check would not work.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(this.hrPct)) {
            writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(this.hrPct));
        }

        if (this.hrAlign != 0) {
            writer.writeUriAttribute("o:hralign", com.aspose.slides.internal.odf.AlignmentType3.format(this.hrAlign));
        }

        if (this.allowInCell != 0) {
            writer.writeUriAttribute("o:allowincell", com.aspose.slides.internal.odf.BooleanFlag2.format(this.allowInCell));
        }

        if (this.allowOverlap != 0) {
            writer.writeUriAttribute("o:allowoverlap", com.aspose.slides.internal.odf.BooleanFlag2.format(this.allowOverlap));
        }

        if (this.userDrawn != 0) {
            writer.writeUriAttribute("o:userdrawn", com.aspose.slides.internal.odf.BooleanFlag2.format(this.userDrawn));
        }

        if (this.borderTopColor != null) {
            writer.writeUriAttribute("o:bordertopcolor", this.borderTopColor);
        }

        if (this.borderLeftColor != null) {
            writer.writeUriAttribute("o:borderleftcolor", this.borderLeftColor);
        }

        if (this.borderBottomColor != null) {
            writer.writeUriAttribute("o:borderbottomcolor", this.borderBottomColor);
        }

        if (this.borderRightColor != null) {
            writer.writeUriAttribute("o:borderrightcolor", this.borderRightColor);
        }

        if (this.dgmLayout != 0) {
            writer.writeUriAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmLayout));
        }

        if (this.dgmNodeKind != 0) {
            writer.writeUriAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmNodeKind));
        }

        if (this.dgmLayoutMru != 0) {
            writer.writeUriAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmLayoutMru));
        }

        if (this.insetMode != 0) {
            // insetMode is formatted with ZoomMode, the same helper that parsed it.
            writer.writeUriAttribute("o:insetmode", com.aspose.slides.internal.odf.ZoomMode.format(this.insetMode));
        }

        if (this.chromaKey != null) {
            writer.writeUriAttribute("chromakey", this.chromaKey);
        }

        if (this.filled != 0) {
            writer.writeUriAttribute("filled", com.aspose.slides.internal.odf.BooleanFlag2.format(this.filled));
        }

        if (this.fillColor != null) {
            writer.writeUriAttribute("fillcolor", this.fillColor);
        }

        if (this.opacity != null) {
            writer.writeUriAttribute("opacity", this.opacity);
        }

        if (this.stroked != 0) {
            writer.writeUriAttribute("stroked", com.aspose.slides.internal.odf.BooleanFlag2.format(this.stroked));
        }

        if (this.strokeColor != null) {
            writer.writeUriAttribute("strokecolor", this.strokeColor);
        }

        if (this.strokeWeight != null) {
            writer.writeUriAttribute("strokeweight", this.strokeWeight);
        }

        if (this.insetPen != 0) {
            writer.writeUriAttribute("insetpen", com.aspose.slides.internal.odf.BooleanFlag2.format(this.insetPen));
        }

        // Same NaN rule as o:hrpct: any non-NaN value, 0 included, is written.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(this.spt)) {
            writer.writeUriAttribute("o:spt", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(this.spt));
        }

        if (this.connectorType != 0) {
            writer.writeUriAttribute("o:connectortype", com.aspose.slides.internal.odf.ConnectorType2.format(this.connectorType));
        }

        if (this.bwMode != 0) {
            writer.writeUriAttribute("o:bwmode", com.aspose.slides.internal.odf.BwModeConverter.format(this.bwMode));
        }

        if (this.bwPure != 0) {
            writer.writeUriAttribute("o:bwpure", com.aspose.slides.internal.odf.BwModeConverter.format(this.bwPure));
        }

        if (this.bwNormal != 0) {
            writer.writeUriAttribute("o:bwnormal", com.aspose.slides.internal.odf.BwModeConverter.format(this.bwNormal));
        }

        if (this.forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", com.aspose.slides.internal.odf.BooleanFlag2.format(this.forceDash));
        }

        if (this.oleIcon != 0) {
            writer.writeUriAttribute("o:oleicon", com.aspose.slides.internal.odf.BooleanFlag2.format(this.oleIcon));
        }

        // Formatted with OptionalBoolean to match how it was parsed.
        if (this.ole != 0) {
            writer.writeUriAttribute("o:ole", com.aspose.slides.internal.odf.OptionalBoolean.format(this.ole));
        }

        if (this.preferRelative != 0) {
            writer.writeUriAttribute("o:preferrelative", com.aspose.slides.internal.odf.BooleanFlag2.format(this.preferRelative));
        }

        if (this.clipToWrap != 0) {
            writer.writeUriAttribute("o:cliptowrap", com.aspose.slides.internal.odf.BooleanFlag2.format(this.clipToWrap));
        }

        if (this.clip != 0) {
            writer.writeUriAttribute("o:clip", com.aspose.slides.internal.odf.BooleanFlag2.format(this.clip));
        }

        if (this.type != null) {
            writer.writeUriAttribute("type", this.type);
        }

        if (this.adj != null) {
            writer.writeUriAttribute("adj", this.adj);
        }

        // The path attribute is written after type and adj, not in table order.
        if (this.path != null) {
            writer.writeUriAttribute("path", this.path);
        }

        if (this.gfxData != null) {
            // Written from gfxData.getContent().
            writer.writeUriAttribute("o:gfxdata", this.gfxData.getContent());
        }

        if (this.equationXml != null) {
            writer.writeUriAttribute("equationxml", this.equationXml);
        }

        // The finally block below disposes this enumerator whatever happens in the loop, including
        // a ClassCastException from a mismatched child.
        List.Enumerator<AnimationChildNode> e = this.children.iterator();
        try {
            do {
                if (!e.hasNext()) {
                    break;
                }

                AnimationChildNode child = e.next();
                // Each child's name picks both the cast and the prefix: v for 0 to 8, o for 9 to
                // 14 and for 24, wvml for 15 to 20, x for ClientData (21), and ppt for 22, 23 and
                // 25. Example: a node named bordertop gives index 17, so BorderElement writes it
                // with prefix wvml and name bordertop.
                switch (attributeNames.indexOf(child.getName())) {
                case 0:
                    ((VmlShape2) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 1:
                    ((FormulasElement) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 2:
                    ((HandlesElement) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 3:
                    ((FillElement) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 4:
                    ((com.aspose.slides.internal.odf.VmlStroke) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 5:
                    ((com.aspose.slides.internal.odf.VmlFill) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 6:
                    ((com.aspose.slides.internal.odf.VmlElementData) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 7:
                    ((com.aspose.slides.internal.odf.VmlShapeData2) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                case 8:
                    ((com.aspose.slides.internal.odf.VmlImageData) child.getValue()).writeContent("v", writer, child.getName());
                    continue;
                // From skew on, the children use the o prefix instead of v.
                case 9:
                    ((com.aspose.slides.internal.odf.Skew) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 10:
                    ((com.aspose.slides.internal.odf.Shape3DOptions) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 11:
                    ((com.aspose.slides.internal.odf.VmlExtension) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 12:
                    ((com.aspose.slides.internal.odf.ShapeProperties2) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 13:
                    ((com.aspose.slides.internal.odf.OfficeVmlElement) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 14:
                    ((com.aspose.slides.internal.odf.SignatureLine) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 15:
                    ((com.aspose.slides.internal.odf.FrameElement) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                case 16:
                    ((com.aspose.slides.internal.odf.WrapNone) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                case 17:
                    ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                case 18:
                    ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                case 19:
                    ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                case 20:
                    ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml", writer, child.getName());
                    continue;
                // ClientData is the one child written with prefix x.
                case 21:
                    ((com.aspose.slides.internal.odf.SimpleElement) child.getValue()).writeContent("x", writer, child.getName());
                    continue;
                case 22:
                    ((com.aspose.slides.internal.odf.IdElement2) child.getValue()).writeContent("ppt", writer, child.getName());
                    continue;
                case 23:
                    ((com.aspose.slides.internal.odf.RecolorInfoElement) child.getValue()).writeContent("ppt", writer, child.getName());
                    continue;
                case 24:
                    ((com.aspose.slides.internal.odf.InkShapeOptions) child.getValue()).writeContent("o", writer, child.getName());
                    continue;
                case 25:
                    ((com.aspose.slides.internal.odf.SimpleElement2) child.getValue()).writeContent("ppt", writer, child.getName());
                    continue;
                // Names outside 0 to 25 are skipped silently. The name decides, not the value's
                // type.
                default:
                    continue;
                }
            } while (true);
        }
        finally {
            // Operators.is checks at run time that the enumerator is IDisposable before disposing
            // it.
            if (com.aspose.slides.internal.runtime.Operators.is(e, IDisposable.class)) {
                e.dispose();
            }
        }
        // The end tag is written only after all children, so the children land inside this
        // element.
        writer.writeEndElement();
    }

    /**
     * Flag code from BooleanFlag2, or 0 when unset.
     */
    @Override
    public int getFilled() {
        return this.filled;
    }

    @Override
    public void setChildName(String value) {
        // Writes type, read back by getType.
        this.type = value;
    }

    /**
     * Adds no step after construction.
     */
    @Override
    protected void onConstructed() {
    }

    @Override
    public void setFilled(int value) {
        // Writes filled, read back by getFilled. Passing 0 leaves the filled attribute out on
        // write.
        this.filled = value;
    }

    @Override
    public void setStyle(String value) {
        // Writes style, read back by getStyle.
        this.style = value;
    }

    @Override
    public String getFillColor() {
        // Reads fillColor, which setFillColor writes.
        return this.fillColor;
    }

    @Override
    public void setAdj(String value) {
        // Writes adj, which getAdj reads back.
        this.adj = value;
    }

    /**
     * Creates the factory that getFactory hands out. Its create call goes to createChild, which
     * already appends the new child to children, so callers must not addChild it again. Unknown
     * names throw from createChild.
     */
    @Override
    protected void initDelegates() {
        this.childFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return createChild(name);
            }

            @Override
            public String getDelegateId() {
                // Fixed identifier string for this delegate; it takes no part in creating
                // children.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapeElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(int value) {
        // Writes dgmNodeKind, read back by getDgmNodeKind. Passing 0 leaves o:dgmnodekind out.
        this.dgmNodeKind = value;
    }

    /**
     * Sets the plain id attribute (shapeId), not o:spid; setSpid covers that.
     */
    @Override
    public void setId(String value) {
        this.shapeId = value;
    }

    /**
     * Text of the id attribute, or null when absent.
     */
    @Override
    public String getId() {
        return this.shapeId;
    }

    /**
     * Sets the o:spid text; null leaves the attribute out.
     */
    @Override
    public void setSpid(String value) {
        this.spid = value;
    }

    /**
     * Sets the path attribute only; path child elements in children are unaffected.
     */
    @Override
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Returns the children as an array in list order, the same order writeContent uses.
     */
    @Override
    public AnimationChildNode[] getChildren() {
        return this.children.toArray(new AnimationChildNode[0]);
    }

    /**
     * Raw style attribute text; this class does not parse it.
     */
    @Override
    public String getStyle() {
        return this.style;
    }

    @Override
    public void setStroked(int value) {
        // Writes stroked, read back by getStroked. Passing 0 leaves the stroked attribute out
        // on write.
        this.stroked = value;
    }

    /**
     * null drops the fillcolor attribute on write.
     */
    @Override
    public void setFillColor(String value) {
        this.fillColor = value;
    }

    /**
     * Returns the type attribute text, which setChildName can also set.
     */
    @Override
    public String getType() {
        return this.type;
    }

    /**
     * Raw adj text; this class does not parse it into numbers.
     */
    @Override
    public String getAdj() {
        return this.adj;
    }

    /**
     * null until initDelegates has run.
     */
    @Override
    public AnimationChildNode.NamedValueFactory getFactory() {
        return this.childFactory;
    }

    /**
     * Path attribute text, not a child node.
     */
    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String getCoordSize() {
        // Reads coordSize, which setStrokeColor does not write.
        return this.coordSize;
    }

    /**
     * Takes a code for ConnectorType2.format; 0 omits o:connectortype.
     */
    @Override
    public void setConnectorType(int value) {
        this.connectorType = value;
    }

    @Override
    public void setStrokeColor(String value) {
        // Writes strokeColor, read back by getStrokeColor.
        this.strokeColor = value;
    }

    /**
     * Unlike the other accessors, not an override. Returns the o:spid text, or null when absent.
     */
    public String getSpid(){
        return spid;
    }
}
