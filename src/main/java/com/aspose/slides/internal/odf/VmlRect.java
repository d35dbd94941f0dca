/*
 * Reads one XML drawing element into typed fields and an ordered list of named children, and
 * writes it back. parseContent hands the attributes to parseAttributes, then builds one child
 * object per recognised nested element; writeContent emits the set attributes in a fixed order
 * followed by the children. ELEMENT_NAMES drives every lookup: a child's stored name selects its
 * class when read and its namespace prefix when written. Int codes use 0 for unset, the two floats
 * NaN, and strings null, and only set values are written. resetFields alone creates the children
 * list, so it must run before any child is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Attribute values live in private fields with no separate presence flag; a field holding its
 * unset value (0, NaN or null) counts as the attribute being absent, both after parsing and when
 * writing.
 */
public class VmlRect extends LineDataBase {
    /**
     * Builds an instance in code rather than from XML; fields are then filled through the setters,
     * and children through the factory from getFactory, which appends via createChild.
     */
    public VmlRect() {
        init();
    }

    /**
     * Builds an instance from the element at the reader's current position by handing the reader
     * to the inherited parseElement; this class contributes parseContent and parseAttributes,
     * which consume the element's attributes and nested elements.
     */
    public VmlRect(XmlReader cd1) {
        parseElement(cd1);
    }

    /**
     * Sets every int code to 0 and both floats to NaN, the values writeContent treats as unset.
     * String fields are not assigned here, so any value they already hold survives a reset.
     */
    @Override
    protected void resetFields() {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN rather than 0 marks hrPct as unset, so that a parsed 0 is still written back;
        // writeContent tests it with isNaN.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        // Starts the child list empty; earlier children are dropped, and parseContent and
        // createChild append to this new list in order.
        children = new com.aspose.slides.Collections.Generic.List<>();
    }

    /**
     * Set by initDelegates and handed out by getFactory; it stays null until initDelegates has
     * run.
     */
    private AnimationChildNode.NamedValueFactory factory;

    @Override
    protected void initDelegates() {
        // The factory is an anonymous class bound to this instance, so every child it creates
        // lands in this object's children list.
        factory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate; it does not depend on any
                // instance state.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RectElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String name) {
                // Delegates to createChild, so a factory-made child is recorded in children as
                // well as returned, and a name outside the child range throws instead of producing
                // a child.
                return createChild(name);
            }
        };
    }

    // Indices 0-23 are child element names, the rest are attribute names.
    private static final NameIndex ELEMENT_NAMES =
            new NameIndex("path", "formulas", "handles", "fill", "stroke",
                    "shadow", "textbox", "textpath", "imagedata", "skew",
                    "extrusion", "callout", "lock", "clippath",
                    "signatureline", "wrap", "anchorlock", "bordertop",
                    "borderbottom", "borderleft", "borderright", "ClientData",
                    "textdata", "recolorinfo", "id", "style", "href", "target",
                    "class", "title", "alt", "coordsize", "coordorigin",
                    "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
                    "o:doubleclicknotify", "o:button", "o:userhidden",
                    "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct",
                    "o:hralign", "o:allowincell", "o:allowoverlap",
                    "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
                    "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout",
                    "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode",
                    "chromakey", "filled", "fillcolor", "opacity", "stroked",
                    "strokecolor", "strokeweight", "insetpen", "o:spt",
                    "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal",
                    "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative",
                    "o:cliptowrap", "o:clip");
    /**
     * Holds the style attribute text verbatim; nothing in this class parses it.
     */
    private String style;
    private String title;
    private String href;
    private String target;
    /**
     * userDrawn, forceDash, clip, clipToWrap, print, oned, doubleClickNotify, button and
     * userHidden hold codes from BooleanFlag2.parse, and writeContent turns them back into text
     * with BooleanFlag2.format.
     */
    private int userDrawn;
    /**
     * Children in the order they were read or created; the same class can appear several times,
     * and the list belongs to this instance and is replaced only by resetFields.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> children;
    private int forceDash;
    /**
     * Code from ConnectorType2.parse, written back through ConnectorType2.format when non-zero.
     */
    private int connectorType;
    private int clip;
    private int clipToWrap;
    /**
     * Kept as the raw wrapcoords text; no coordinate parsing happens here.
     */
    private String wrapCoords;
    private int print;
    /**
     * o:spid is matched only by the resolved-name lookup in parseAttributes, because its local
     * part spid is not an entry in ELEMENT_NAMES.
     */
    private String spid;
    private int oned;
    /**
     * Plain integer from NameValidator.parseInt; 0 doubles as unset, so a parsed o:regroupid of 0
     * is not written back.
     */
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;

    /**
     * Creates an empty child object for a name from the child part of ELEMENT_NAMES (indices 0 to
     * 23), appends it to children and returns it so the caller can fill it. Unlike parseContent,
     * which skips unknown elements, this throws for any other name.
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode child;
        // Each case pairs a name with one class; parseContent builds the same class from XML and
        // writeContent casts the stored value back to it by the same index, so a change to one
        // mapping has to be made in all three switches. Inserting a name into ELEMENT_NAMES shifts
        // every later index, attribute indices included.
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                child = new AnimationChildNode("path", new com.aspose.slides.internal.odf.VmlShape2());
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
                child = new AnimationChildNode("stroke", new VmlStroke());
                break;
            case 5:
                // shadow maps to VmlFill here and in parseContent, and writeContent casts a shadow
                // child to VmlFill; the three places must agree or that cast fails.
                child = new AnimationChildNode("shadow", new VmlFill());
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
                child = new AnimationChildNode("wrap", new FrameElement());
                break;
            case 16:
                child = new AnimationChildNode("anchorlock", new com.aspose.slides.internal.odf.WrapNone());
                break;
            case 17:
                // The four border children share BorderElement; only the stored name tells them
                // apart, and writeContent uses that name as the element name it writes.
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
                // The name is stored with its exact casing, ClientData, the only mixed-case entry
                // in ELEMENT_NAMES.
                child = new AnimationChildNode("ClientData", new com.aspose.slides.internal.odf.SimpleElement());
                break;
            case 22:
                child = new AnimationChildNode("textdata", new IdElement2());
                break;
            case 23:
                child = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
                break;
            default:
                // Reached for names not in the table and for attribute names such as id at index
                // 24, since only 0 to 23 have cases here; the message carries the rejected name.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ",
                        name));
        }
        // Appended before returning, so the child is part of the output of writeContent even if
        // the caller never fills it.
        children.addItem(child);
        return child;
    }

    /**
     * Copies each attribute of the current element into its field, trying the local name first and
     * the resolved name second. An attribute given twice overwrites, so the last value wins;
     * unknown attributes are ignored.
     */
    private void parseAttributes(XmlReader cd1) {
        // Nothing else in the loop moves the reader, so hasMoreAttributes must be what steps to
        // the next attribute; the continue below relies on that to avoid revisiting the same
        // attribute.
        for (; cd1.hasMoreAttributes(); ) {
            // Only the exact name xmlns is dropped here; prefixed declarations go through both
            // lookups and are ignored if neither matches.
            if ("xmlns".equals(cd1.getAttributeName())) {
                continue;
            }

            // Cleared only by the default case, so the second lookup runs only when the local name
            // matched no attribute case.
            boolean handled = true;
            // Local-name lookup: id, style, filled and other unprefixed names match here. A name
            // that appears in the table only with a prefix, such as o:spid, has the local part
            // spid, which finds nothing and falls to the default. A local name landing on a child
            // index (0 to 23), for example fill, also has no case here.
            switch (ELEMENT_NAMES.indexOf(cd1.getLocalName())) {
                case 24:
                    // Strings such as id are stored exactly as read; nothing is trimmed or
                    // validated.
                    id = cd1.getAttributeValue();
                    break;
                case 25:
                    style = cd1.getAttributeValue();
                    break;
                case 26:
                    href = cd1.getAttributeValue();
                    break;
                case 27:
                    target = cd1.getAttributeValue();
                    break;
                case 28:
                    cssClass = cd1.getAttributeValue();
                    break;
                case 29:
                    title = cd1.getAttributeValue();
                    break;
                case 30:
                    alt = cd1.getAttributeValue();
                    break;
                case 31:
                    coordSize = cd1.getAttributeValue();
                    break;
                case 32:
                    coordOrigin = cd1.getAttributeValue();
                    break;
                case 33:
                    wrapCoords = cd1.getAttributeValue();
                    break;
                case 34:
                    // print, like most flags here, is stored as the int code BooleanFlag2.parse
                    // returns rather than a boolean, and the same converter formats it on output.
                    print = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 35:
                    spid = cd1.getAttributeValue();
                    break;
                case 36:
                    oned = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 37:
                    // regroupId is a number, not a flag, and is read with NameValidator.parseInt;
                    // dgmLayout, dgmNodeKind and dgmLayoutMru follow the same rule.
                    regroupId = NameValidator.parseInt(cd1.getAttributeValue());
                    break;
                case 38:
                    doubleClickNotify = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 39:
                    button = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 40:
                    userHidden = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 41:
                    bullet = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 42:
                    hr = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 43:
                    hrStd = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 44:
                    hrNoShade = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 45:
                    // The double from parseDouble is narrowed to float before it is stored, so
                    // precision past about seven significant digits is lost: 33.333333333 is kept
                    // as roughly 33.333332.
                    hrPct = (float) parseDouble(cd1.getAttributeValue());
                    break;
                case 46:
                    // hrAlign has its own converter, AlignmentType3, and is written with the
                    // matching format method; 0 means unset.
                    hrAlign = com.aspose.slides.internal.odf.AlignmentType3
                            .parse(cd1.getAttributeValue());
                    break;
                case 47:
                    allowInCell = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 48:
                    allowOverlap = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 49:
                    userDrawn = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 50:
                    // The four border colours are kept as raw strings and written back under their
                    // o: names.
                    borderTopColor = cd1.getAttributeValue();
                    break;
                case 51:
                    borderLeftColor = cd1.getAttributeValue();
                    break;
                case 52:
                    borderBottomColor = cd1.getAttributeValue();
                    break;
                case 53:
                    borderRightColor = cd1.getAttributeValue();
                    break;
                case 54:
                    dgmLayout = NameValidator.parseInt(cd1.getAttributeValue());
                    break;
                case 55:
                    dgmNodeKind = NameValidator.parseInt(cd1.getAttributeValue());
                    break;
                case 56:
                    dgmLayoutMru = NameValidator.parseInt(cd1.getAttributeValue());
                    break;
                case 57:
                    // insetMode is converted by ZoomMode, both here and when written.
                    insetMode = com.aspose.slides.internal.odf.ZoomMode
                            .parse(cd1.getAttributeValue());
                    break;
                case 58:
                    chromaKey = cd1.getAttributeValue();
                    break;
                case 59:
                    filled = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 60:
                    fillColor = cd1.getAttributeValue();
                    break;
                case 61:
                    // opacity is kept as text rather than a number, so its exact spelling survives
                    // a read and write.
                    opacity = cd1.getAttributeValue();
                    break;
                case 62:
                    stroked = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 63:
                    strokeColor = cd1.getAttributeValue();
                    break;
                case 64:
                    strokeWeight = cd1.getAttributeValue();
                    break;
                case 65:
                    insetPen = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 66:
                    // o:spt is narrowed to float in the same way as o:hrpct.
                    spt = (float) parseDouble(cd1.getAttributeValue());
                    break;
                case 67:
                    connectorType = com.aspose.slides.internal.odf.ConnectorType2
                            .parse(cd1.getAttributeValue());
                    break;
                case 68:
                    // bwMode, bwPure and bwNormal share BwModeConverter for parsing and
                    // formatting.
                    bwMode = BwModeConverter.parse(cd1.getAttributeValue());
                    break;
                case 69:
                    bwPure = BwModeConverter.parse(cd1.getAttributeValue());
                    break;
                case 70:
                    bwNormal = BwModeConverter.parse(cd1.getAttributeValue());
                    break;
                case 71:
                    forceDash = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 72:
                    oleIcon = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 73:
                    // ole alone uses OptionalBoolean instead of BooleanFlag2, and writeContent
                    // formats it with OptionalBoolean as well.
                    ole = OptionalBoolean.parse(cd1.getAttributeValue());
                    break;
                case 74:
                    preferRelative = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 75:
                    clipToWrap = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                case 76:
                    clip = com.aspose.slides.internal.odf.BooleanFlag2
                            .parse(cd1.getAttributeValue());
                    break;
                default:
                    // Leaves the attribute to the resolved-name lookup below.
                    handled = false;
                    break;
            }
            // Worked case: for o:spid the local name spid is not in the table, so handled is
            // false; if resolveName yields o:spid, the lookup finds index 35 and spid is stored.
            // The cases repeat the first switch so a prefixed and an unprefixed spelling end in
            // the same field.
            if (!handled) {
                // Fall back to the resolved (prefixed) attribute name.
                switch (ELEMENT_NAMES.indexOf(resolveName(cd1))) {
                    case 24:
                        id = cd1.getAttributeValue();
                        break;
                    case 25:
                        style = cd1.getAttributeValue();
                        break;
                    case 26:
                        href = cd1.getAttributeValue();
                        break;
                    case 27:
                        target = cd1.getAttributeValue();
                        break;
                    case 28:
                        cssClass = cd1.getAttributeValue();
                        break;
                    case 29:
                        title = cd1.getAttributeValue();
                        break;
                    case 30:
                        alt = cd1.getAttributeValue();
                        break;
                    case 31:
                        coordSize = cd1.getAttributeValue();
                        break;
                    case 32:
                        coordOrigin = cd1.getAttributeValue();
                        break;
                    case 33:
                        wrapCoords = cd1.getAttributeValue();
                        break;
                    case 34:
                        print = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 35:
                        // Index 35 is reachable only through this second lookup, since a local
                        // name carries no prefix and so cannot equal o:spid.
                        spid = cd1.getAttributeValue();
                        break;
                    case 36:
                        oned = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 37:
                        regroupId = NameValidator.parseInt(cd1.getAttributeValue());
                        break;
                    case 38:
                        doubleClickNotify = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 39:
                        button = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 40:
                        userHidden = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 41:
                        bullet = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 42:
                        hr = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 43:
                        hrStd = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 44:
                        hrNoShade = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 45:
                        hrPct = (float) parseDouble(cd1.getAttributeValue());
                        break;
                    case 46:
                        hrAlign = com.aspose.slides.internal.odf.AlignmentType3
                                .parse(cd1.getAttributeValue());
                        break;
                    case 47:
                        allowInCell = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 48:
                        allowOverlap = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 49:
                        userDrawn = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 50:
                        borderTopColor = cd1.getAttributeValue();
                        break;
                    case 51:
                        borderLeftColor = cd1.getAttributeValue();
                        break;
                    case 52:
                        borderBottomColor = cd1.getAttributeValue();
                        break;
                    case 53:
                        borderRightColor = cd1.getAttributeValue();
                        break;
                    case 54:
                        dgmLayout = NameValidator.parseInt(cd1.getAttributeValue());
                        break;
                    case 55:
                        dgmNodeKind = NameValidator.parseInt(cd1.getAttributeValue());
                        break;
                    case 56:
                        dgmLayoutMru = NameValidator.parseInt(cd1.getAttributeValue());
                        break;
                    case 57:
                        insetMode = com.aspose.slides.internal.odf.ZoomMode
                                .parse(cd1.getAttributeValue());
                        break;
                    case 58:
                        chromaKey = cd1.getAttributeValue();
                        break;
                    case 59:
                        filled = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 60:
                        fillColor = cd1.getAttributeValue();
                        break;
                    case 61:
                        opacity = cd1.getAttributeValue();
                        break;
                    case 62:
                        stroked = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 63:
                        strokeColor = cd1.getAttributeValue();
                        break;
                    case 64:
                        strokeWeight = cd1.getAttributeValue();
                        break;
                    case 65:
                        insetPen = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 66:
                        spt = (float) parseDouble(cd1.getAttributeValue());
                        break;
                    case 67:
                        connectorType = com.aspose.slides.internal.odf.ConnectorType2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 68:
                        bwMode = BwModeConverter.parse(cd1.getAttributeValue());
                        break;
                    case 69:
                        bwPure = BwModeConverter.parse(cd1.getAttributeValue());
                        break;
                    case 70:
                        bwNormal = BwModeConverter.parse(cd1.getAttributeValue());
                        break;
                    case 71:
                        forceDash = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 72:
                        oleIcon = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 73:
                        ole = OptionalBoolean.parse(cd1.getAttributeValue());
                        break;
                    case 74:
                        preferRelative = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 75:
                        clipToWrap = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    case 76:
                        clip = com.aspose.slides.internal.odf.BooleanFlag2
                                .parse(cd1.getAttributeValue());
                        break;
                    // An attribute matched by neither lookup is dropped without error, so it does
                    // not reappear when the element is written.
                    default:
                        break;
                }
            }
        }
        // Called once after the last attribute, before parseContent checks isEmptyElement and
        // reads children; it ends the attribute walk on the reader.
        cd1.endAttributes();
    }

    /**
     * Holds the class attribute; the field is named cssClass because class is a Java keyword, and
     * writeContent writes it back under class.
     */
    private String cssClass;
    private String coordSize;
    private String coordOrigin;
    private String alt;
    private String fillColor;
    private int bullet;
    private int hr;
    private String strokeColor;
    private int bwPure;
    private int bwNormal;
    private String opacity;
    private int filled;
    private int allowOverlap;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;
    private int hrStd;
    private int hrNoShade;
    /**
     * NaN when unset, as resetFields leaves it.
     */
    private float hrPct;
    private int hrAlign;
    private int allowInCell;
    private int stroked;
    private String strokeWeight;
    private int insetPen;
    private float spt;
    private int bwMode;
    private String chromaKey;

    /**
     * Returns the coordorigin text exactly as read; no parsing into numbers happens here.
     */
    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    @Override
    public float getSpt() {
        // getSpt and setSpt both use spt, which is written as o:spt. Setting NaN
        // removes the attribute from the output.
        return spt;
    }

    @Override
    public void setSpt(float value) {
        // Shares spt with getSpt.
        spt = value;
    }

    /**
     * Returns the strokecolor text as read or as passed to setStrokeColor, null when unset.
     */
    @Override
    public String getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void setStrokeWeight(String value) {
        // Shares strokeWeight with getStrokeWeight; it is written as strokeweight, and null omits
        // it.
        strokeWeight = value;
    }

    /**
     * The value is an int code handed to BooleanFlag2.format on output, and 0 leaves
     * o:preferrelative out.
     */
    @Override
    public void setPreferRelative(int value) {
        preferRelative = value;
    }

    /**
     * Returns the strokeweight text without unit conversion; null when unset.
     */
    @Override
    public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * Code from OptionalBoolean.parse; 0 is unset.
     */
    private int ole;

    @Override
    public int getStroked() {
        // Shares stroked with setStroked; it is written as stroked through OnOffConverter when
        // non-zero.
        return stroked;
    }

    @Override
    public void setStroked(int value) {
        // Shares stroked with getStroked.
        stroked = value;
    }

    /**
     * o:preferrelative code from BooleanFlag2.parse or setPreferRelative.
     */
    private int preferRelative;

    @Override
    public int getDgmNodeKind() {
        // Shares dgmNodeKind with setDgmNodeKind; it is written as o:dgmnodekind when non-zero.
        return dgmNodeKind;
    }

    @Override
    public int getFilled() {
        // Shares filled with setFilled; it is written as filled when non-zero.
        return filled;
    }

    /**
     * Returns the factory made by initDelegates, or null if that has not run; children created
     * through it are appended to this instance.
     */
    @Override
    public AnimationChildNode.NamedValueFactory getFactory() {
        return factory;
    }

    @Override
    public int getDgmLayout() {
        // Shares dgmLayout with setDgmLayout; it is written as o:dgmlayout when non-zero.
        return dgmLayout;
    }

    @Override
    public String getFillColor() {
        // Shares fillColor with setFillColor; it is written as fillcolor when non-null.
        return fillColor;
    }

    /**
     * Returns the coordsize text as read; null when the attribute was absent.
     */
    @Override
    public String getCoordSize() {
        return coordSize;
    }

    @Override
    public String getStyle() {
        // Shares style with setStyle; it is written as style when non-null.
        return style;
    }

    @Override
    public String getId() {
        // Shares id with setId; it is written as id when non-null.
        return id;
    }

    /**
     * Returns the current children in the order they were appended, as an array built from the
     * list on each call.
     */
    @Override
    public AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[0]);
    }

    @Override
    protected void onConstructed() {
        // Nothing to prepare beyond the defaults.
    }

    /**
     * Stores a ConnectorType2 code; 0 omits o:connectortype when written.
     */
    @Override
    public void setConnectorType(int value) {
        connectorType = value;
    }

    /**
     * Stores a plain integer; 0 cannot be told apart from unset and omits o:dgmlayout.
     */
    @Override
    public void setDgmLayout(int value) {
        dgmLayout = value;
    }

    /**
     * Stores the text verbatim; writeContent passes it through unchanged.
     */
    @Override
    public void setFillColor(String value) {
        fillColor = value;
    }

    @Override
    public void setStyle(String value) {
        style = value;
    }

    @Override
    public void setDgmNodeKind(int value) {
        dgmNodeKind = value;
    }

    /**
     * Stores a BooleanFlag2 code; 0 omits filled when written.
     */
    @Override
    public void setFilled(int value) {
        filled = value;
    }

    /**
     * Stores the id verbatim; nothing here checks it against other elements.
     */
    @Override
    public void setId(String value) {
        id = value;
    }

    /**
     * Stores the o:spid text; null omits it from the output.
     */
    @Override
    public void setSpid(String value) {
        spid = value;
    }

    @Override
    public void setStrokeColor(String value) {
        // Shares strokeColor with getStrokeColor; it is written as strokecolor.
        strokeColor = value;
    }

    /**
     * o:oleicon code from BooleanFlag2.parse; 0 is unset.
     */
    private int oleIcon;
    private String id;

    /**
     * Reads the current element: attributes first, then its nested elements until the matching end
     * tag. Each recognised child gets a new object built from the reader and appended in document
     * order; unrecognised elements are skipped with their content. Matching is by local name only,
     * so o:lock and v:lock would both become a lock child.
     */
    @Override
    protected void parseContent(XmlReader cd1) {
        // Captured before the attributes are walked, while the reader is still on the element,
        // because the loop later compares end tags against this qualified name.
        String name = cd1.getName();
        parseAttributes(cd1);
        // A self-closing element has no content to read, so no children are added.
        if (cd1.isEmptyElement()) {
            return;
        }

        // Set when the reader is already positioned on the next node and must not be advanced.
        boolean advanced = false;
        // The loop runs until the reader reaches an end tag whose name equals the one captured at
        // the top; node type 15 is the end-element kind and 1 the element kind, as in System.Xml's
        // XmlNodeType. When advanced is set and the input has not ended (isEndElement reports
        // isEof), hasNextNode is
        // not called, so the node the reader already sits on is examined rather than stepped over.
        // Without this, the sibling that follows a textbox, a ClientData or a skipped element
        // would be passed by unseen.
        while ((advanced && !cd1.isEndElement() || cd1.hasNextNode())
                && (cd1.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(cd1.getName(), name))) {
            // Cleared at the top of each pass so only the branch that just ran can request that
            // the next node be examined without stepping.
            advanced = false;
            // Text, whitespace, comments and end tags of other elements are passed over; only
            // start tags are mapped to children.
            if (cd1.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // An element whose local name is an attribute entry, such as style at index 25, has no
            // case and is skipped like an unknown one.
            switch (ELEMENT_NAMES.indexOf(cd1.getLocalName())) {
                case 0:
                    // Each child is built from the reader at its start tag; for cases that leave
                    // advanced false, the next hasNextNode call steps on from wherever that
                    // constructor stopped.
                    this.children.addItem(new AnimationChildNode("path",
                            new com.aspose.slides.internal.odf.VmlShape2(cd1)));
                    break;
                case 1:
                    this.children.addItem(new AnimationChildNode("formulas",
                            new FormulasElement(cd1)));
                    break;
                case 2:
                    this.children.addItem(new AnimationChildNode("handles",
                            new HandlesElement(cd1)));
                    break;
                case 3:
                    this.children
                            .addItem(new AnimationChildNode("fill", new FillElement(cd1)));
                    break;
                case 4:
                    this.children.addItem(
                            new AnimationChildNode("stroke", new VmlStroke(cd1)));
                    break;
                case 5:
                    this.children
                            .addItem(new AnimationChildNode("shadow", new VmlFill(cd1)));
                    break;
                case 6:
                    this.children.addItem(new AnimationChildNode("textbox",
                            new com.aspose.slides.internal.odf.VmlElementData(cd1)));
                    advanced = true;
                    break;
                case 7:
                    this.children.addItem(new AnimationChildNode("textpath",
                            new com.aspose.slides.internal.odf.VmlShapeData2(cd1)));
                    break;
                case 8:
                    this.children.addItem(new AnimationChildNode("imagedata",
                            new com.aspose.slides.internal.odf.VmlImageData(cd1)));
                    break;
                case 9:
                    this.children.addItem(
                            new AnimationChildNode("skew", new com.aspose.slides.internal.odf.Skew(cd1)));
                    break;
                case 10:
                    this.children.addItem(new AnimationChildNode("extrusion",
                            new com.aspose.slides.internal.odf.Shape3DOptions(cd1)));
                    break;
                case 11:
                    this.children.addItem(new AnimationChildNode("callout",
                            new com.aspose.slides.internal.odf.VmlExtension(cd1)));
                    break;
                case 12:
                    this.children.addItem(new AnimationChildNode("lock",
                            new com.aspose.slides.internal.odf.ShapeProperties2(cd1)));
                    break;
                case 13:
                    this.children.addItem(new AnimationChildNode("clippath",
                            new com.aspose.slides.internal.odf.OfficeVmlElement(cd1)));
                    break;
                case 14:
                    this.children.addItem(new AnimationChildNode("signatureline",
                            new com.aspose.slides.internal.odf.SignatureLine(cd1)));
                    break;
                case 15:
                    this.children.addItem(
                            new AnimationChildNode("wrap", new FrameElement(cd1)));
                    break;
                case 16:
                    this.children.addItem(new AnimationChildNode("anchorlock",
                            new com.aspose.slides.internal.odf.WrapNone(cd1)));
                    break;
                case 17:
                    this.children.addItem(new AnimationChildNode("bordertop",
                            new com.aspose.slides.internal.odf.BorderElement(cd1)));
                    break;
                case 18:
                    this.children.addItem(new AnimationChildNode("borderbottom",
                            new com.aspose.slides.internal.odf.BorderElement(cd1)));
                    break;
                case 19:
                    this.children.addItem(new AnimationChildNode("borderleft",
                            new com.aspose.slides.internal.odf.BorderElement(cd1)));
                    break;
                case 20:
                    this.children.addItem(new AnimationChildNode("borderright",
                            new com.aspose.slides.internal.odf.BorderElement(cd1)));
                    break;
                case 21:
                    this.children.addItem(new AnimationChildNode("ClientData",
                            new com.aspose.slides.internal.odf.SimpleElement(cd1)));
                    advanced = true;
                    break;
                case 22:
                    this.children.addItem(
                            new AnimationChildNode("textdata", new IdElement2(cd1)));
                    break;
                case 23:
                    this.children.addItem(new AnimationChildNode("recolorinfo",
                            new RecolorInfoElement(cd1)));
                    break;
                default:
                    // Worked case: in <v:rect><o:foo/><v:fill/></v:rect>, foo is not in the table,
                    // skip moves past o:foo onto v:fill, advanced is set, and the next pass
                    // inspects v:fill without calling hasNextNode, so it becomes a fill child.
                    cd1.skip();
                    advanced = true;
                    break;
            }
        }
    }

    /**
     * Writes the start tag with the given prefix and name, then every set attribute in table
     * order, then each child under its own prefix, then the end tag. All attributes go out before
     * the first child, as an XML writer needs attributes before content.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The third argument is passed as null; the prefix and name come from the caller, so the
        // same object can be written under another element name.
        writer.writeStartElement(prefix, name, null);

        String id = this.id;
        if (id != null) {
            writer.writeUriAttribute("id", id);
        }

        String style = this.style;
        if (style != null) {
            writer.writeUriAttribute("style", style);
        }

        String href = this.href;
        if (href != null) {
            writer.writeUriAttribute("href", href);
        }

        String target = this.target;
        if (target != null) {
            writer.writeUriAttribute("target", target);
        }

        // The field is cssClass but the attribute written is class, the same name parseAttributes
        // reads into it.
        String cssClass = this.cssClass;
        if (cssClass != null) {
            writer.writeUriAttribute("class", cssClass);
        }

        String title = this.title;
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }

        String alt = this.alt;
        if (alt != null) {
            writer.writeUriAttribute("alt", alt);
        }

        String coordSize = this.coordSize;
        if (coordSize != null) {
            writer.writeUriAttribute("coordsize", coordSize);
        }

        String coordOrigin = this.coordOrigin;
        if (coordOrigin != null) {
            writer.writeUriAttribute("coordorigin", coordOrigin);
        }

        String wrapCoords = this.wrapCoords;
        if (wrapCoords != null) {
            writer.writeUriAttribute("wrapcoords", wrapCoords);
        }

        // Flags are written only when non-zero; the text is whatever BooleanFlag2.format gives for
        // the stored code, so a code read from input goes back out through the same converter.
        int print = this.print;
        if (print != 0) {
            writer.writeUriAttribute("print", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(print));
        }

        String spid = this.spid;
        if (spid != null) {
            writer.writeUriAttribute("o:spid", spid);
        }

        int oned = this.oned;
        if (oned != 0) {
            writer.writeUriAttribute("o:oned", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(oned));
        }

        // 0 is the unset value, so an o:regroupid of 0 read from input is not written.
        int regroupId = this.regroupId;
        if (regroupId != 0) {
            writer.writeUriAttribute("o:regroupid", NameValidator.formatInt(regroupId));
        }

        int doubleClickNotify = this.doubleClickNotify;
        if (doubleClickNotify != 0) {
            writer.writeUriAttribute("o:doubleclicknotify",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(doubleClickNotify));
        }

        int button = this.button;
        if (button != 0) {
            writer.writeUriAttribute("o:button", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(button));
        }

        int userHidden = this.userHidden;
        if (userHidden != 0) {
            writer.writeUriAttribute("o:userhidden", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(userHidden));
        }

        int bullet = this.bullet;
        if (bullet != 0) {
            writer.writeUriAttribute("o:bullet", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(bullet));
        }

        int hr = this.hr;
        if (hr != 0) {
            writer.writeUriAttribute("o:hr", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(hr));
        }

        int hrStd = this.hrStd;
        if (hrStd != 0) {
            writer.writeUriAttribute("o:hrstd", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(hrStd));
        }

        int hrNoShade = this.hrNoShade;
        if (hrNoShade != 0) {
            writer.writeUriAttribute("o:hrnoshade",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(hrNoShade));
        }

        // Unlike the int fields, hrPct is tested for NaN, so 0 is written as a real value.
        float hrPct = this.hrPct;
        if (!SingleUtil.isNaN(hrPct)) {
            writer.writeUriAttribute("o:hrpct", NameValidator.formatFloat(hrPct));
        }

        int hrAlign = this.hrAlign;
        if (hrAlign != 0) {
            writer.writeUriAttribute("o:hralign", com.aspose.slides.internal.odf.AlignmentType3
                    .format(hrAlign));
        }

        int allowInCell = this.allowInCell;
        if (allowInCell != 0) {
            writer.writeUriAttribute("o:allowincell",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(allowInCell));
        }

        int allowOverlap = this.allowOverlap;
        if (allowOverlap != 0) {
            writer.writeUriAttribute("o:allowoverlap",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(allowOverlap));
        }

        int userDrawn = this.userDrawn;
        if (userDrawn != 0) {
            writer.writeUriAttribute("o:userdrawn", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(userDrawn));
        }

        String borderTopColor = this.borderTopColor;
        if (borderTopColor != null) {
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
        }

        String borderLeftColor = this.borderLeftColor;
        if (borderLeftColor != null) {
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        }

        String borderBottomColor = this.borderBottomColor;
        if (borderBottomColor != null) {
            writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        }

        String borderRightColor = this.borderRightColor;
        if (borderRightColor != null) {
            writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
        }

        int dgmLayout = this.dgmLayout;
        if (dgmLayout != 0) {
            writer.writeUriAttribute("o:dgmlayout", NameValidator.formatInt(dgmLayout));
        }

        int dgmNodeKind = this.dgmNodeKind;
        if (dgmNodeKind != 0) {
            writer.writeUriAttribute("o:dgmnodekind", NameValidator.formatInt(dgmNodeKind));
        }

        int dgmLayoutMru = this.dgmLayoutMru;
        if (dgmLayoutMru != 0) {
            writer.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInt(dgmLayoutMru));
        }

        int insetMode = this.insetMode;
        if (insetMode != 0) {
            // insetMode goes back through ZoomMode.format, the counterpart of the parse used on
            // input.
            writer.writeUriAttribute("o:insetmode", com.aspose.slides.internal.odf.ZoomMode
                    .format(insetMode));
        }

        String chromaKey = this.chromaKey;
        if (chromaKey != null) {
            writer.writeUriAttribute("chromakey", chromaKey);
        }

        int filled = this.filled;
        if (filled != 0) {
            writer.writeUriAttribute("filled", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(filled));
        }

        String fillColor = this.fillColor;
        if (fillColor != null) {
            writer.writeUriAttribute("fillcolor", fillColor);
        }

        String opacity = this.opacity;
        if (opacity != null) {
            writer.writeUriAttribute("opacity", opacity);
        }

        int stroked = this.stroked;
        if (stroked != 0) {
            writer.writeUriAttribute("stroked",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(stroked));
        }

        String strokeColor = this.strokeColor;
        if (strokeColor != null) {
            writer.writeUriAttribute("strokecolor", strokeColor);
        }

        String strokeWeight = this.strokeWeight;
        if (strokeWeight != null) {
            writer.writeUriAttribute("strokeweight", strokeWeight);
        }

        int insetPen = this.insetPen;
        if (insetPen != 0) {
            writer.writeUriAttribute("insetpen", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(insetPen));
        }

        float spt = this.spt;
        if (!SingleUtil.isNaN(spt)) {
            writer.writeUriAttribute("o:spt", NameValidator.formatFloat(spt));
        }

        int connectorType = this.connectorType;
        if (connectorType != 0) {
            // connectorType goes out through ConnectorType2.format.
            writer.writeUriAttribute("o:connectortype",
                    com.aspose.slides.internal.odf.ConnectorType2.format(connectorType));
        }

        int bwMode = this.bwMode;
        if (bwMode != 0) {
            // The three black-and-white modes are written with the same converter they were read
            // with.
            writer.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
        }

        int bwPure = this.bwPure;
        if (bwPure != 0) {
            writer.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
        }

        int bwNormal = this.bwNormal;
        if (bwNormal != 0) {
            writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
        }

        int forceDash = this.forceDash;
        if (forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(forceDash));
        }

        int oleIcon = this.oleIcon;
        if (oleIcon != 0) {
            writer.writeUriAttribute("o:oleicon", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(oleIcon));
        }

        // ole is formatted with OptionalBoolean, matching how parseAttributes read it.
        int ole = this.ole;
        if (ole != 0) {
            writer.writeUriAttribute("o:ole", OptionalBoolean.format(ole));
        }

        int preferRelative = this.preferRelative;
        if (preferRelative != 0) {
            writer.writeUriAttribute("o:preferrelative",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(preferRelative));
        }

        int clipToWrap = this.clipToWrap;
        if (clipToWrap != 0) {
            writer.writeUriAttribute("o:cliptowrap",
                    com.aspose.slides.internal.odf.BooleanFlag2.format(clipToWrap));
        }

        int clip = this.clip;
        if (clip != 0) {
            writer.writeUriAttribute("o:clip", com.aspose.slides.internal.odf.BooleanFlag2
                    .format(clip));
        }

        // Children are written in list order, which is document order for parsed elements and
        // append order for ones made through the factory.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode child = enumerator.next();
                // The child's stored name picks both the cast and the prefix, and is also the
                // element name written.
                switch (ELEMENT_NAMES.indexOf(child.getName())) {
                    // Indices 0 to 8 are written with the v prefix.
                    case 0:
                        ((VmlShape2) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 1:
                        ((FormulasElement) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 2:
                        ((HandlesElement) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 3:
                        ((FillElement) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 4:
                        ((VmlStroke) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 5:
                        ((VmlFill) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 6:
                        ((com.aspose.slides.internal.odf.VmlElementData) child.getValue())
                                .writeContent("v", writer, child.getName());
                        break;
                    case 7:
                        ((com.aspose.slides.internal.odf.VmlShapeData2) child.getValue())
                                .writeContent("v", writer, child.getName());
                        break;
                    case 8:
                        ((com.aspose.slides.internal.odf.VmlImageData) child.getValue()).writeContent("v",
                                writer, child.getName());
                        break;
                    // Indices 9 to 14 are written with the o prefix.
                    case 9:
                        ((com.aspose.slides.internal.odf.Skew) child.getValue()).writeContent("o",
                                writer, child.getName());
                        break;
                    case 10:
                        ((com.aspose.slides.internal.odf.Shape3DOptions) child.getValue()).writeContent(
                                "o", writer, child.getName());
                        break;
                    case 11:
                        ((com.aspose.slides.internal.odf.VmlExtension) child.getValue()).writeContent("o",
                                writer, child.getName());
                        break;
                    case 12:
                        ((com.aspose.slides.internal.odf.ShapeProperties2) child.getValue()).writeContent(
                                "o", writer, child.getName());
                        break;
                    case 13:
                        ((com.aspose.slides.internal.odf.OfficeVmlElement) child.getValue()).writeContent(
                                "o", writer, child.getName());
                        break;
                    case 14:
                        ((com.aspose.slides.internal.odf.SignatureLine) child.getValue()).writeContent("o",
                                writer, child.getName());
                        break;
                    // Indices 15 to 20 are written with the wvml prefix.
                    case 15:
                        ((FrameElement) child.getValue()).writeContent("wvml", writer,
                                child.getName());
                        break;
                    case 16:
                        ((com.aspose.slides.internal.odf.WrapNone) child.getValue()).writeContent("wvml",
                                writer, child.getName());
                        break;
                    case 17:
                        ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml",
                                writer, child.getName());
                        break;
                    case 18:
                        ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml",
                                writer, child.getName());
                        break;
                    case 19:
                        ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml",
                                writer, child.getName());
                        break;
                    case 20:
                        ((com.aspose.slides.internal.odf.BorderElement) child.getValue()).writeContent("wvml",
                                writer, child.getName());
                        break;
                    // ClientData is the only child written with the x prefix.
                    case 21:
                        ((com.aspose.slides.internal.odf.SimpleElement) child.getValue()).writeContent(
                                "x", writer, child.getName());
                        break;
                    // Indices 22 and 23 are written with the ppt prefix.
                    case 22:
                        ((IdElement2) child.getValue()).writeContent("ppt", writer,
                                child.getName());
                        break;
                    case 23:
                        ((RecolorInfoElement) child.getValue()).writeContent("ppt", writer,
                                child.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs in finally so the enumerator is released even if a child's writeContent throws
            // part way through.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Closes the element opened by writeStartElement above, after all children.
        writer.writeEndElement();
    }

}
