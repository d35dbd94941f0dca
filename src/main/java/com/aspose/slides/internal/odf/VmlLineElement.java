/*
 * Reads, holds and writes one XML element whose attribute and child names follow the VML shape
 * vocabulary, such as from, to, stroke, fill and path. parseContent first calls readAttributes,
 * which looks up each attribute name in attributeIndex and stores it in a typed field, then walks
 * the child nodes up to the matching end tag and builds one child object for each recognised local
 * name. writeContent emits the start tag, then the attributes in a fixed order, skipping any field
 * still at its unset value (null, 0 or NaN), then each child under a prefix chosen from its name's
 * index, then the end tag. The children list is created only in resetFields, so resetFields must
 * run before any parsing, child creation or writing. createChild, reached through the factory
 * built in initDelegates, appends empty children to the same list that parsing fills.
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
 * Overrides LineDataBase's accessors and hooks, such as resetFields, parseContent, writeContent
 * and initDelegates, and keeps the element's whole state in the private fields below.
 */
public class VmlLineElement extends LineDataBase {

    /**
     * One lookup table serves both child elements and attributes: positions 0 to 23 are child
     * element names and 24 to 78 are attribute names. Every switch in this class relies on these
     * exact positions, so inserting or reordering an entry shifts each later index and sends
     * values to the wrong field or child type. Names beginning with 'o:' are matched as whole
     * qualified names. An attribute carrying another prefix misses the first lookup in
     * readAttributes, and only the resolved-name retry can match it.
     */
    private static final NameIndex attributeIndex = new NameIndex(
            new String[]{
                    "path",
                    "formulas",
                    "handles",
                    "fill",
                    "stroke",
                    "shadow",
                    "textbox",
                    "textpath",
                    "imagedata",
                    "skew",
                    "extrusion",
                    "callout",
                    "lock",
                    "clippath",
                    "signatureline",
                    "wrap",
                    "anchorlock",
                    "bordertop",
                    "borderbottom",
                    "borderleft",
                    "borderright",
                    "ClientData",
                    "textdata",
                    "recolorinfo",
                    "id",
                    "style",
                    "href",
                    "target",
                    "class",
                    "title",
                    "alt",
                    "coordsize",
                    "coordorigin",
                    "wrapcoords",
                    "print",
                    "o:spid",
                    "o:oned",
                    "o:regroupid",
                    "o:doubleclicknotify",
                    "o:button",
                    "o:userhidden",
                    "o:bullet",
                    "o:hr",
                    "o:hrstd",
                    "o:hrnoshade",
                    "o:hrpct",
                    "o:hralign",
                    "o:allowincell",
                    "o:allowoverlap",
                    "o:userdrawn",
                    "o:bordertopcolor",
                    "o:borderleftcolor",
                    "o:borderbottomcolor",
                    "o:borderrightcolor",
                    "o:dgmlayout",
                    "o:dgmnodekind",
                    "o:dgmlayoutmru",
                    "o:insetmode",
                    "chromakey",
                    "filled",
                    "fillcolor",
                    "opacity",
                    "stroked",
                    "strokecolor",
                    "strokeweight",
                    "insetpen",
                    "o:spt",
                    "o:connectortype",
                    "o:bwmode",
                    "o:bwpure",
                    "o:bwnormal",
                    "o:forcedash",
                    "o:oleicon",
                    "o:ole",
                    "o:preferrelative",
                    "o:cliptowrap",
                    "o:clip",
                    "from",
                    "to"
            });
    /**
     * Int fields hold codes returned by the parse helpers (BooleanFlag2, OptionalBoolean,
     * ZoomMode, AlignmentType3, ConnectorType2, BwModeConverter) or plain integers from
     * NameValidator.parseInt. writeContent treats 0 as unset and leaves the attribute out, so an
     * input value that parses to 0 is not written back.
     */
    private int oleIcon;
    private int stroked;
    private int ole;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    /**
     * String fields keep the attribute text exactly as read, without parsing. null means absent,
     * and writeContent then omits the attribute.
     */
    private String alt;
    private int preferRelative;
    private String coordsize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    private String strokeColor;
    private int clipToWrap;
    private int insetMode;
    private String id;
    private int allowOverlap;
    private int clip;
    private String wrapCoords;
    private String chromakey;
    private String from;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    private String to;
    private int print;
    /**
     * Child nodes in the order they were parsed or created. Each node pairs an element local name
     * with its object, and writeContent uses that name both as the tag name and to choose the cast
     * and prefix. resetFields replaces this list with a new empty one.
     */
    private List<AnimationChildNode> children;
    /**
     * Assigned only in initDelegates and handed out by getFactory, so it stays null until
     * initDelegates has run.
     */
    private AnimationChildNode.NamedValueFactory elementFactory;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
    /**
     * resetFields sets this to Float.NaN to mark it unset, and writeContent writes o:spt only when
     * the value is not NaN. A value of 0 is therefore still written.
     */
    private float spt;
    private String spid;
    private String borderTopColor;
    private String cssClass;
    private String fillColor;
    private String opacity;
    private int connectorType;
    private String borderLeftColor;
    private String borderBottomColor;
    private int hrNoShade;
    private String borderRightColor;
    private String strokeWeight;
    /**
     * Uses NaN as its unset marker, like spt, rather than the 0 used by the int fields.
     */
    private float hrPct;
    private int dgmLayout;
    private int forceDash;
    private int oned;
    private int hrAlign;
    private int dgmNodeKind;
    private int bwMode;
    private String title;
    private int regroupId;
    private int insetPen;
    private int allowInCell;

    /**
     * Creates an element without reading any input. Setup is left to the inherited init(), and
     * this constructor sets no field itself.
     */
    public VmlLineElement() {
        init();
    }

    /**
     * Builds the element from the reader's current node through the inherited parseElement. In
     * this class, parseContent is the hook that reads the attributes and children.
     */
    public VmlLineElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Makes an empty child for a recognised child element name, using each type's no-argument
     * constructor. It appends the child to children and returns it, so the caller fills the
     * returned object in place. Only indices 0 to 23 are accepted. An attribute name such as 'id'
     * (index 24) or any unknown name reaches the default branch and throws, whereas parseContent
     * skips unknown elements. Example: 'bordertop' is index 17, so a BorderElement node named
     * 'bordertop' is added.
     */
    private AnimationChildNode createChild(String localName) {
        AnimationChildNode animationChildNode;
        switch (attributeIndex.indexOf(localName)) {
            case 0:
                animationChildNode = new AnimationChildNode("path", new VmlShape2());
                break;
            case 1:
                animationChildNode = new AnimationChildNode("formulas", new FormulasElement());
                break;
            case 2:
                animationChildNode = new AnimationChildNode("handles", new HandlesElement());
                break;
            case 3:
                animationChildNode = new AnimationChildNode("fill", new FillElement());
                break;
            case 4:
                animationChildNode = new AnimationChildNode("stroke", new VmlStroke());
                break;
            case 5:
                // The name stored with each node is the table entry itself, which writeContent
                // later looks up again. Pairing a name with a different type here would cause a
                // ClassCastException when the element is written.
                animationChildNode = new AnimationChildNode("shadow", new VmlFill());
                break;
            case 6:
                animationChildNode = new AnimationChildNode("textbox", new VmlElementData());
                break;
            case 7:
                animationChildNode = new AnimationChildNode("textpath", new VmlShapeData2());
                break;
            case 8:
                animationChildNode = new AnimationChildNode("imagedata", new VmlImageData());
                break;
            case 9:
                animationChildNode = new AnimationChildNode("skew", new Skew());
                break;
            case 10:
                animationChildNode = new AnimationChildNode("extrusion", new Shape3DOptions());
                break;
            case 11:
                animationChildNode = new AnimationChildNode("callout", new VmlExtension());
                break;
            case 12:
                animationChildNode = new AnimationChildNode("lock", new ShapeProperties2());
                break;
            case 13:
                animationChildNode = new AnimationChildNode("clippath", new OfficeVmlElement());
                break;
            case 14:
                animationChildNode = new AnimationChildNode("signatureline", new SignatureLine());
                break;
            case 15:
                animationChildNode = new AnimationChildNode("wrap", new FrameElement());
                break;
            case 16:
                animationChildNode = new AnimationChildNode("anchorlock", new WrapNone());
                break;
            case 17:
                animationChildNode = new AnimationChildNode("bordertop", new BorderElement());
                break;
            case 18:
                animationChildNode = new AnimationChildNode("borderbottom", new BorderElement());
                break;
            case 19:
                animationChildNode = new AnimationChildNode("borderleft", new BorderElement());
                break;
            case 20:
                animationChildNode = new AnimationChildNode("borderright", new BorderElement());
                break;
            case 21:
                animationChildNode = new AnimationChildNode("ClientData", new SimpleElement());
                break;
            case 22:
                animationChildNode = new AnimationChildNode("textdata", new IdElement2());
                break;
            case 23:
                animationChildNode = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
                break;
            default:
                // The message carries the rejected name, and nothing is added to children on this
                // path.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }
        // Adding the node here places factory-made children in the same list that writeContent
        // walks, after any children already present.
        children.addItem(animationChildNode);
        return animationChildNode;
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field.
     * Strings are kept verbatim, while flags, enums and numbers go through their parse helpers.
     * The name is matched first as the qualified name and then as resolveName's result, and an
     * attribute matching neither is dropped. If two attributes map to the same index, the later
     * one overwrites the earlier. The method ends with moveToElement so that parseContent's next
     * steps act on the element again.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations (prefix xmlns) are not data of this element, and without this
            // check they would be looked up as ordinary names.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Becomes false only in the default branch, and that decides whether the second lookup
            // runs.
            boolean switchTypePresent = true;
            // Example: 'o:spid' is index 35 and lands in spid, and 'strokecolor' is 63. Names at 0
            // to 23, the child element names, have no case here and fall through to the retry.
            switch (attributeIndex.indexOf(xmlReader.getName())) {
                case 24:
                    this.id = xmlReader.getValue();
                    break;
                case 25:
                    this.style = xmlReader.getValue();
                    break;
                case 26:
                    this.href = xmlReader.getValue();
                    break;
                case 27:
                    this.target = xmlReader.getValue();
                    break;
                case 28:
                    this.cssClass = xmlReader.getValue();
                    break;
                case 29:
                    this.title = xmlReader.getValue();
                    break;
                case 30:
                    this.alt = xmlReader.getValue();
                    break;
                case 31:
                    this.coordsize = xmlReader.getValue();
                    break;
                case 32:
                    this.coordOrigin = xmlReader.getValue();
                    break;
                case 33:
                    this.wrapCoords = xmlReader.getValue();
                    break;
                case 34:
                    // BooleanFlag2.parse turns the attribute text into an int code, and
                    // writeContent turns it back with BooleanFlag2.format.
                    this.print = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 35:
                    this.spid = xmlReader.getValue();
                    break;
                case 36:
                    this.oned = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 37:
                    // The regroup and diagram attributes (o:regroupid, o:dgmlayout, o:dgmnodekind,
                    // o:dgmlayoutmru) are plain integers rather than flags. A parsed 0 equals the
                    // unset marker, so it is not written back.
                    this.regroupId = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 38:
                    this.doubleClickNotify = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 39:
                    this.button = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 40:
                    this.userHidden = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 41:
                    this.bullet = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 42:
                    this.hr = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 43:
                    this.hrStd = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 44:
                    this.hrNoShade = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 45:
                    // The result of parseDouble is narrowed to float.
                    this.hrPct = (float) parseDouble(xmlReader.getValue());
                    break;
                case 46:
                    // The alignment code comes from AlignmentType3, and writeContent formats it
                    // back with the same helper.
                    this.hrAlign = AlignmentType3.parse(xmlReader.getValue());
                    break;
                case 47:
                    this.allowInCell = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 48:
                    this.allowOverlap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 49:
                    this.userDrawn = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 50:
                    this.borderTopColor = xmlReader.getValue();
                    break;
                case 51:
                    this.borderLeftColor = xmlReader.getValue();
                    break;
                case 52:
                    this.borderBottomColor = xmlReader.getValue();
                    break;
                case 53:
                    this.borderRightColor = xmlReader.getValue();
                    break;
                case 54:
                    this.dgmLayout = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 55:
                    this.dgmNodeKind = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 56:
                    this.dgmLayoutMru = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 57:
                    // o:insetmode goes through ZoomMode, and writeContent formats it back the same
                    // way.
                    this.insetMode = ZoomMode.parse(xmlReader.getValue());
                    break;
                case 58:
                    this.chromakey = xmlReader.getValue();
                    break;
                case 59:
                    this.filled = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 60:
                    this.fillColor = xmlReader.getValue();
                    break;
                case 61:
                    this.opacity = xmlReader.getValue();
                    break;
                case 62:
                    this.stroked = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 63:
                    this.strokeColor = xmlReader.getValue();
                    break;
                case 64:
                    this.strokeWeight = xmlReader.getValue();
                    break;
                case 65:
                    this.insetPen = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 66:
                    // Stored as a float, like hrPct. A double outside the float range becomes an
                    // infinity after the cast, and that infinity is written later because only NaN
                    // counts as unset.
                    this.spt = (float) parseDouble(xmlReader.getValue());
                    break;
                case 67:
                    // The connector type code comes from ConnectorType2, which also formats it on
                    // output.
                    this.connectorType = ConnectorType2.parse(xmlReader.getValue());
                    break;
                case 68:
                    // The three black-and-white attributes (o:bwmode, o:bwpure, o:bwnormal) share
                    // BwModeConverter and its code space.
                    this.bwMode = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 69:
                    this.bwPure = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 70:
                    this.bwNormal = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 71:
                    this.forceDash = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 72:
                    this.oleIcon = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 73:
                    // o:ole alone uses OptionalBoolean instead of BooleanFlag2, so its codes are
                    // not interchangeable with the other flags.
                    this.ole = OptionalBoolean.parse(xmlReader.getValue());
                    break;
                case 74:
                    this.preferRelative = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 75:
                    this.clipToWrap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 76:
                    this.clip = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 77:
                    // from and to are kept as raw strings, and no coordinate parsing happens in
                    // this class.
                    this.from = xmlReader.getValue();
                    break;
                case 78:
                    this.to = xmlReader.getValue();
                    break;
                default:
                    switchTypePresent = false;
                    break;
            }
            // A match by qualified name ends this attribute's handling, so the second lookup runs
            // only for names the first switch did not know.
            if (switchTypePresent) {
                continue;
            }
            // Attributes not matched by their qualified name are retried by the resolved name.
            String resolvedName = resolveName(xmlReader);
            // This switch mirrors the first one case by case but has no default, so a name it does
            // not know is silently ignored. Any change to one switch must also be made in the
            // other, or the two paths will store different fields.
            switch (attributeIndex.indexOf(resolvedName)) {
                case 24:
                    this.id = xmlReader.getValue();
                    break;
                case 25:
                    this.style = xmlReader.getValue();
                    break;
                case 26:
                    this.href = xmlReader.getValue();
                    break;
                case 27:
                    this.target = xmlReader.getValue();
                    break;
                case 28:
                    this.cssClass = xmlReader.getValue();
                    break;
                case 29:
                    this.title = xmlReader.getValue();
                    break;
                case 30:
                    this.alt = xmlReader.getValue();
                    break;
                case 31:
                    this.coordsize = xmlReader.getValue();
                    break;
                case 32:
                    this.coordOrigin = xmlReader.getValue();
                    break;
                case 33:
                    this.wrapCoords = xmlReader.getValue();
                    break;
                case 34:
                    this.print = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 35:
                    this.spid = xmlReader.getValue();
                    break;
                case 36:
                    this.oned = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 37:
                    this.regroupId = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 38:
                    this.doubleClickNotify = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 39:
                    this.button = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 40:
                    this.userHidden = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 41:
                    this.bullet = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 42:
                    this.hr = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 43:
                    this.hrStd = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 44:
                    this.hrNoShade = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 45:
                    this.hrPct = (float) parseDouble(xmlReader.getValue());
                    break;
                case 46:
                    this.hrAlign = AlignmentType3.parse(xmlReader.getValue());
                    break;
                case 47:
                    this.allowInCell = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 48:
                    this.allowOverlap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 49:
                    this.userDrawn = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 50:
                    this.borderTopColor = xmlReader.getValue();
                    break;
                case 51:
                    this.borderLeftColor = xmlReader.getValue();
                    break;
                case 52:
                    this.borderBottomColor = xmlReader.getValue();
                    break;
                case 53:
                    this.borderRightColor = xmlReader.getValue();
                    break;
                case 54:
                    this.dgmLayout = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 55:
                    this.dgmNodeKind = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 56:
                    this.dgmLayoutMru = NameValidator.parseInt(xmlReader.getValue());
                    break;
                case 57:
                    this.insetMode = ZoomMode.parse(xmlReader.getValue());
                    break;
                case 58:
                    this.chromakey = xmlReader.getValue();
                    break;
                case 59:
                    this.filled = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 60:
                    this.fillColor = xmlReader.getValue();
                    break;
                case 61:
                    this.opacity = xmlReader.getValue();
                    break;
                case 62:
                    this.stroked = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 63:
                    this.strokeColor = xmlReader.getValue();
                    break;
                case 64:
                    this.strokeWeight = xmlReader.getValue();
                    break;
                case 65:
                    this.insetPen = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 66:
                    this.spt = (float) parseDouble(xmlReader.getValue());
                    break;
                case 67:
                    this.connectorType = ConnectorType2.parse(xmlReader.getValue());
                    break;
                case 68:
                    this.bwMode = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 69:
                    this.bwPure = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 70:
                    this.bwNormal = BwModeConverter.parse(xmlReader.getValue());
                    break;
                case 71:
                    this.forceDash = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 72:
                    this.oleIcon = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 73:
                    this.ole = OptionalBoolean.parse(xmlReader.getValue());
                    break;
                case 74:
                    this.preferRelative = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 75:
                    this.clipToWrap = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 76:
                    this.clip = BooleanFlag2.parse(xmlReader.getValue());
                    break;
                case 77:
                    this.from = xmlReader.getValue();
                    break;
                case 78:
                    this.to = xmlReader.getValue();
                    break;
            }
        }

        // Without this call the reader would stay on the last attribute, and parseContent's
        // isEmptyElement check and read() would act on the wrong node.
        xmlReader.moveToElement();
    }

    /**
     * Returns the stroked code; setStroked writes the same field.
     */
    @Override
    public int getStroked() {
        return stroked;
    }

    /**
     * Returns the coordorigin text as read, unparsed, or null when the attribute was absent and
     * never set.
     */
    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * Any code may be stored here. A value of 0 makes writeContent leave o:preferrelative out, and
     * any other value goes through BooleanFlag2.format.
     */
    @Override
    public void setPreferRelative(int newValue) {
        preferRelative = newValue;
    }

    /**
     * Stores into strokeWeight, the field getStrokeWeight returns. A null value leaves
     * strokeweight out on write.
     */
    @Override
    public void setStrokeWeight(String newText) {
        strokeWeight = newText;
    }

    /**
     * Returns dgmLayout, the field setDgmLayout writes.
     */
    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    /**
     * Stores into from, the field getFrom returns.
     */
    @Override
    public void setFrom(String newName) {
        from = newName;
    }

    /**
     * Returns strokeColor, the field setStrokeColor writes.
     */
    @Override
    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * Returns dgmNodeKind, the field setDgmNodeKind writes.
     */
    @Override
    public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    /**
     * Stores into to, the field getTo returns.
     */
    @Override
    public void setTo(String value) {
        to = value;
    }

    /**
     * Returns the strokeweight text unchanged, and no unit conversion happens in this class.
     */
    @Override
    public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * Returns NaN when o:spt was neither read nor set since resetFields ran.
     */
    @Override
    public float getSpt() {
        return spt;
    }

    /**
     * Puts every numeric field back to its unset marker, 0 for codes and integers and NaN for
     * hrPct and spt, so writeContent omits them. It also gives children a fresh empty list. String
     * fields are not touched here. children is assigned only in this method, so createChild,
     * parseContent, writeContent and getChildren all depend on it having run first.
     */
    @Override
    protected void resetFields() {
        this.print = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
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
        // Replacing the list drops every child added earlier by parsing or by createChild.
        this.children = new List<AnimationChildNode>();
    }

    /**
     * Passing Float.NaN removes o:spt from the output, while any other value, including 0, is
     * written.
     */
    @Override
    public void setSpt(float newValue) {
        spt = newValue;
    }

    /**
     * Stores into dgmLayout, the field getDgmLayout returns.
     */
    @Override
    public void setDgmLayout(int newIndex) {
        dgmLayout = newIndex;
    }

    /**
     * Reads this element's attributes and then its children up to the matching end tag. Each
     * recognised child element is built by its type's reader constructor and appended under its
     * local name. Unknown elements are skipped whole, and text, comments and whitespace are passed
     * over. Example: for <v:line from='0,0' to='10,5'><v:stroke/></v:line>, from and to are
     * stored, 'stroke' (index 4) adds a VmlStroke node, and the end tag named 'line' returns.
     */
    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Captured before the attribute walk. The end test compares local names only, so the
        // prefix of the closing tag is not checked.
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, and reading further here would
        // consume nodes that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set when the reader is already positioned on the next node and must not read again.
        boolean processChildren = false;
        // When processChildren is true, the current node is examined without calling read(). At
        // end of input the condition falls through to read(), whose false result ends the loop.
        // Otherwise read() advances one node, and a false result likewise ends the loop without
        // throwing.
        while ((processChildren && !xmlReader.isEof()) || xmlReader.read()) {
            // Only an end tag carrying this element's local name stops parsing. End tags with
            // other names reaching this point are passed over.
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), localName)) {
                return;
            }

            // Cleared before each node is handled, so only the branches that set it again suppress
            // the next read().
            processChildren = false;
            if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                switch (attributeIndex.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // Each case builds the child from the reader while it is on the child's
                        // start tag and records it under the table's name, which writeContent
                        // later uses as the tag name.
                        VmlShape2 vmlShape2 = new VmlShape2(xmlReader);
                        children.addItem(new AnimationChildNode("path", vmlShape2));
                        break;
                    case 1:
                        FormulasElement formulasElement = new FormulasElement(xmlReader);
                        children.addItem(new AnimationChildNode("formulas", formulasElement));
                        break;
                    case 2:
                        HandlesElement handlesElement = new HandlesElement(xmlReader);
                        children.addItem(new AnimationChildNode("handles", handlesElement));
                        break;
                    case 3:
                        FillElement fillElement = new FillElement(xmlReader);
                        children.addItem(new AnimationChildNode("fill", fillElement));
                        break;
                    case 4:
                        VmlStroke vmlStroke = new VmlStroke(xmlReader);
                        children.addItem(new AnimationChildNode("stroke", vmlStroke));
                        break;
                    case 5:
                        VmlFill vmlFill = new VmlFill(xmlReader);
                        children.addItem(new AnimationChildNode("shadow", vmlFill));
                        break;
                    case 6:
                        VmlElementData vmlElementData = new VmlElementData(xmlReader);
                        children.addItem(new AnimationChildNode("textbox", vmlElementData));
                        // textbox, like ClientData (21) and skipped elements, sets
                        // processChildren. The code treats these as leaving the reader already on
                        // the following node, whereas every other child constructor is followed by
                        // a read().
                        processChildren = true;
                        break;
                    case 7:
                        VmlShapeData2 vmlShapeData2 = new VmlShapeData2(xmlReader);
                        children.addItem(new AnimationChildNode("textpath", vmlShapeData2));
                        break;
                    case 8:
                        VmlImageData vmlImageData = new VmlImageData(xmlReader);
                        children.addItem(new AnimationChildNode("imagedata", vmlImageData));
                        break;
                    case 9:
                        Skew skew = new Skew(xmlReader);
                        children.addItem(new AnimationChildNode("skew", skew));
                        break;
                    case 10:
                        Shape3DOptions shape3DOptions = new Shape3DOptions(xmlReader);
                        children.addItem(new AnimationChildNode("extrusion", shape3DOptions));
                        break;
                    case 11:
                        VmlExtension vmlExtension = new VmlExtension(xmlReader);
                        children.addItem(new AnimationChildNode("callout", vmlExtension));
                        break;
                    case 12:
                        ShapeProperties2 shapeProperties2 = new ShapeProperties2(xmlReader);
                        children.addItem(new AnimationChildNode("lock", shapeProperties2));
                        break;
                    case 13:
                        OfficeVmlElement officeVmlElement = new OfficeVmlElement(xmlReader);
                        children.addItem(new AnimationChildNode("clippath", officeVmlElement));
                        break;
                    case 14:
                        SignatureLine signatureLine = new SignatureLine(xmlReader);
                        children.addItem(new AnimationChildNode("signatureline", signatureLine));
                        break;
                    case 15:
                        FrameElement frameElement = new FrameElement(xmlReader);
                        children.addItem(new AnimationChildNode("wrap", frameElement));
                        break;
                    case 16:
                        WrapNone wrapNone = new WrapNone(xmlReader);
                        children.addItem(new AnimationChildNode("anchorlock", wrapNone));
                        break;
                    case 17:
                        // The four border sides all use BorderElement, and only the stored name
                        // tells them apart on output.
                        BorderElement borderElement = new BorderElement(xmlReader);
                        children.addItem(new AnimationChildNode("bordertop", borderElement));
                        break;
                    case 18:
                        BorderElement borderElement1 = new BorderElement(xmlReader);
                        children.addItem(new AnimationChildNode("borderbottom", borderElement1));
                        break;
                    case 19:
                        BorderElement borderElement2 = new BorderElement(xmlReader);
                        children.addItem(new AnimationChildNode("borderleft", borderElement2));
                        break;
                    case 20:
                        BorderElement borderElement3 = new BorderElement(xmlReader);
                        children.addItem(new AnimationChildNode("borderright", borderElement3));
                        break;
                    case 21:
                        SimpleElement simpleElement = new SimpleElement(xmlReader);
                        children.addItem(new AnimationChildNode("ClientData", simpleElement));
                        // ClientData is parsed by SimpleElement and later written back under the
                        // prefix 'x'.
                        processChildren = true;
                        break;
                    case 22:
                        IdElement2 idElement2 = new IdElement2(xmlReader);
                        children.addItem(new AnimationChildNode("textdata", idElement2));
                        break;
                    case 23:
                        RecolorInfoElement recolorInfoElement = new RecolorInfoElement(xmlReader);
                        children.addItem(new AnimationChildNode("recolorinfo", recolorInfoElement));
                        break;
                    default:
                        // skip() moves past the whole unknown element, including its children, so
                        // the reader already sits on the next node and must not read again.
                        xmlReader.skip();
                        processChildren = true;
                        break;
                }
            }

        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String elementName) {
        // Opens the element under the prefix and name the caller passes, with null given as the
        // namespace argument, so the same object can be written under different tag names.
        xmlWriter.writeStartElement(prefix, elementName, null);
        // Attributes follow a fixed order that does not depend on the input order. Strings are
        // written when not null, codes and integers when not 0, and floats when not NaN. Example:
        // a regroupId of 5 produces o:regroupid, while a regroupId of 0 produces nothing, so a 0
        // read from the input is not written back.
        if (this.id != null) {
            xmlWriter.writeUriAttribute("id", id);
        }
        if (this.style != null) {
            xmlWriter.writeUriAttribute("style", style);
        }
        if (this.href != null) {
            xmlWriter.writeUriAttribute("href", href);
        }
        if (this.target != null) {
            xmlWriter.writeUriAttribute("target", target);
        }
        if (this.cssClass != null) {
            xmlWriter.writeUriAttribute("class", cssClass);
        }
        if (this.title != null) {
            xmlWriter.writeUriAttribute("title", title);
        }
        if (this.alt != null) {
            xmlWriter.writeUriAttribute("alt", alt);
        }
        if (this.coordsize != null) {
            xmlWriter.writeUriAttribute("coordsize", coordsize);
        }
        if (this.coordOrigin != null) {
            xmlWriter.writeUriAttribute("coordorigin", coordOrigin);
        }
        if (this.wrapCoords != null) {
            xmlWriter.writeUriAttribute("wrapcoords", wrapCoords);
        }
        // Each coded value is formatted with the same helper that parsed it in readAttributes, so
        // a read followed by a write reproduces the attribute.
        if (this.print != 0) {
            xmlWriter.writeUriAttribute("print", BooleanFlag2.format(print));
        }
        if (this.spid != null) {
            // Names with 'o:' are handed to the writer as literal qualified names, with the prefix
            // inside the name string.
            xmlWriter.writeUriAttribute("o:spid", spid);
        }
        if (this.oned != 0) {
            xmlWriter.writeUriAttribute("o:oned", BooleanFlag2.format(oned));
        }
        if (this.regroupId != 0) {
            xmlWriter.writeUriAttribute("o:regroupid", NameValidator.formatInt(regroupId));
        }
        if (this.doubleClickNotify != 0) {
            xmlWriter.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));
        }
        if (this.button != 0) {
            xmlWriter.writeUriAttribute("o:button", BooleanFlag2.format(button));
        }
        if (this.userHidden != 0) {
            xmlWriter.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));
        }
        if (this.bullet != 0) {
            xmlWriter.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));
        }
        if (this.hr != 0) {
            xmlWriter.writeUriAttribute("o:hr", BooleanFlag2.format(hr));
        }
        if (this.hrStd != 0) {
            xmlWriter.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));
        }
        if (this.hrNoShade != 0) {
            xmlWriter.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));
        }
        // hrPct and spt use NaN as their unset marker, so 0.0 is still written.
        if (!SingleUtil.isNaN(hrPct)) {
            xmlWriter.writeUriAttribute("o:hrpct", NameValidator.formatFloat(hrPct));
        }
        if (this.hrAlign != 0) {
            xmlWriter.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));
        }
        if (this.allowInCell != 0) {
            xmlWriter.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));
        }
        if (this.allowOverlap != 0) {
            xmlWriter.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));
        }
        if (this.userDrawn != 0) {
            xmlWriter.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));
        }
        if (this.borderTopColor != null) {
            xmlWriter.writeUriAttribute("o:bordertopcolor", borderTopColor);
        }
        if (this.borderLeftColor != null) {
            xmlWriter.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        }
        if (this.borderBottomColor != null) {
            xmlWriter.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        }
        if (this.borderRightColor != null) {
            xmlWriter.writeUriAttribute("o:borderrightcolor", borderRightColor);
        }
        if (this.dgmLayout != 0) {
            xmlWriter.writeUriAttribute("o:dgmlayout", NameValidator.formatInt(dgmLayout));
        }
        if (this.dgmNodeKind != 0) {
            xmlWriter.writeUriAttribute("o:dgmnodekind", NameValidator.formatInt(dgmNodeKind));
        }
        if (this.dgmLayoutMru != 0) {
            xmlWriter.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInt(dgmLayoutMru));
        }
        if (this.insetMode != 0) {
            xmlWriter.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));
        }
        if (this.chromakey != null) {
            xmlWriter.writeUriAttribute("chromakey", chromakey);
        }
        if (this.filled != 0) {
            xmlWriter.writeUriAttribute("filled", BooleanFlag2.format(filled));
        }
        if (this.fillColor != null) {
            xmlWriter.writeUriAttribute("fillcolor", fillColor);
        }
        if (this.opacity != null) {
            xmlWriter.writeUriAttribute("opacity", opacity);
        }
        if (this.stroked != 0) {
            xmlWriter.writeUriAttribute("stroked", BooleanFlag2.format(stroked));
        }
        if (this.strokeColor != null) {
            xmlWriter.writeUriAttribute("strokecolor", strokeColor);
        }
        if (this.strokeWeight != null) {
            xmlWriter.writeUriAttribute("strokeweight", strokeWeight);
        }
        if (this.insetPen != 0) {
            xmlWriter.writeUriAttribute("insetpen", BooleanFlag2.format(insetPen));
        }
        if (!SingleUtil.isNaN(spt)) {
            xmlWriter.writeUriAttribute("o:spt", NameValidator.formatFloat(spt));
        }
        if (this.connectorType != 0) {
            xmlWriter.writeUriAttribute("o:connectortype", ConnectorType2.format(connectorType));
        }
        if (this.bwMode != 0) {
            xmlWriter.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
        }
        if (this.bwPure != 0) {
            xmlWriter.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
        }
        if (this.bwNormal != 0) {
            xmlWriter.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
        }
        if (this.forceDash != 0) {
            xmlWriter.writeUriAttribute("o:forcedash", BooleanFlag2.format(forceDash));
        }
        if (this.oleIcon != 0) {
            xmlWriter.writeUriAttribute("o:oleicon", BooleanFlag2.format(oleIcon));
        }
        // o:ole is formatted with OptionalBoolean, matching how it is parsed.
        if (this.ole != 0) {
            xmlWriter.writeUriAttribute("o:ole", OptionalBoolean.format(ole));
        }
        if (this.preferRelative != 0) {
            xmlWriter.writeUriAttribute("o:preferrelative", BooleanFlag2.format(preferRelative));
        }
        if (this.clipToWrap != 0) {
            xmlWriter.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(clipToWrap));
        }
        if (this.clip != 0) {
            xmlWriter.writeUriAttribute("o:clip", BooleanFlag2.format(clip));
        }
        if (this.from != null) {
            xmlWriter.writeUriAttribute("from", from);
        }
        if (this.to != null) {
            xmlWriter.writeUriAttribute("to", to);
        }
        // Children are written after all attributes and in list order, so a parsed element keeps
        // its child order while its attributes are reordered.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode child = enumerator.next();
                // The index of the child's name chooses both the cast and the prefix: 0 to 8 use
                // 'v', 9 to 14 use 'o', 15 to 20 use 'wvml', 21 uses 'x', and 22 and 23 use 'ppt'.
                // Example: a 'lock' child (12) is cast to ShapeProperties2 and written with 'o'. A
                // name outside 0 to 23 matches no case and is skipped without output.
                switch (attributeIndex.indexOf(child.getName())) {
                    // child.getValue() must hold the type that parseContent and createChild pair
                    // with this name, or the cast throws ClassCastException.
                    case 0:
                        ((VmlShape2) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 1:
                        ((FormulasElement) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 2:
                        ((HandlesElement) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 3:
                        ((FillElement) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 4:
                        ((VmlStroke) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 5:
                        ((VmlFill) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 6:
                        ((VmlElementData) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 7:
                        ((VmlShapeData2) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 8:
                        ((VmlImageData) child.getValue()).writeContent("v", xmlWriter, child.getName());
                        break;
                    case 9:
                        ((Skew) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 10:
                        ((Shape3DOptions) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 11:
                        ((VmlExtension) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 12:
                        ((ShapeProperties2) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 13:
                        ((OfficeVmlElement) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 14:
                        ((SignatureLine) child.getValue()).writeContent("o", xmlWriter, child.getName());
                        break;
                    case 15:
                        ((FrameElement) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 16:
                        ((WrapNone) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 17:
                        ((BorderElement) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 18:
                        ((BorderElement) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 19:
                        ((BorderElement) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 20:
                        ((BorderElement) child.getValue()).writeContent("wvml", xmlWriter, child.getName());
                        break;
                    case 21:
                        ((SimpleElement) child.getValue()).writeContent("x", xmlWriter, child.getName());
                        break;
                    case 22:
                        ((IdElement2) child.getValue()).writeContent("ppt", xmlWriter, child.getName());
                        break;
                    case 23:
                        ((RecolorInfoElement) child.getValue()).writeContent("ppt", xmlWriter, child.getName());
                        break;
                }
            }
        } finally {
            // Disposal runs in finally, so the enumerator is released even if a child's
            // writeContent throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Closes the element only after every child is written, so the children nest inside it.
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the filled code, the field setFilled writes.
     */
    @Override
    public int getFilled() {
        return filled;
    }

    /**
     * Returns the from attribute text as read, or null, without parsing it into coordinates.
     */
    @Override
    public String getFrom() {
        return from;
    }

    /**
     * Returns the to attribute text as read, or null when it is absent.
     */
    @Override
    public String getTo() {
        return to;
    }

    /**
     * Does nothing, so construction adds no step of its own here.
     */
    @Override
    protected void onConstructed() {

    }

    /**
     * A value of 0 makes writeContent leave filled out, and other codes go through
     * BooleanFlag2.format.
     */
    @Override
    public void setFilled(int newPosition) {
        filled = newPosition;
    }

    /**
     * Stores into style, the field getStyle returns.
     */
    @Override
    public void setStyle(String newLabel) {
        style = newLabel;
    }

    /**
     * Returns fillColor, the field setFillColor writes.
     */
    @Override
    public String getFillColor() {
        return fillColor;
    }

    /**
     * Builds the factory that getFactory hands out. Its create method forwards to createChild, so
     * names at 0 to 23 yield a new empty child already added to children, and any other name
     * throws. getDelegateId returns a fixed identifier string for this factory.
     */
    @Override
    protected void initDelegates() {
        elementFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String localName) {
                // The qualified this reaches the enclosing element, so children made through the
                // factory land in this instance's list.
                return VmlLineElement.this.createChild(localName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_LineElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    /**
     * Stores into dgmNodeKind, the field getDgmNodeKind returns.
     */
    @Override
    public void setDgmNodeKind(int newMode) {
        dgmNodeKind = newMode;
    }

    /**
     * Stores into id, the field getId returns.
     */
    @Override
    public void setId(String value) {
        id = value;
    }

    /**
     * Returns the id attribute text, or null when it was absent and never set.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * A null value leaves o:spid out when the element is written.
     */
    @Override
    public void setSpid(String value) {
        spid = value;
    }

    /**
     * Returns the current children, including any added through createChild. It relies on children
     * already existing, which resetFields ensures.
     */
    @Override
    public AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[0]);
    }

    /**
     * Returns the style attribute as one unparsed string, and individual style properties are not
     * split apart here.
     */
    @Override
    public String getStyle() {
        return style;
    }

    /**
     * Stores into stroked, the field getStroked returns. A 0 leaves stroked out on write.
     */
    @Override
    public void setStroked(int newCount) {
        stroked = newCount;
    }

    /**
     * A null value removes fillcolor from the output, and any other text is written verbatim.
     */
    @Override
    public void setFillColor(String newKey) {
        fillColor = newKey;
    }

    /**
     * Returns null until initDelegates has run.
     */
    @Override
    public AnimationChildNode.NamedValueFactory getFactory() {
        return elementFactory;
    }

    /**
     * Returns the coordsize text as read, or null when it is absent.
     */
    @Override
    public String getCoordSize() {
        return coordsize;
    }

    /**
     * The code is later formatted with ConnectorType2.format, and a value of 0 leaves
     * o:connectortype out.
     */
    @Override
    public void setConnectorType(int newFlag) {
        connectorType = newFlag;
    }

    /**
     * Stores into strokeColor, the field getStrokeColor returns.
     */
    @Override
    public void setStrokeColor(String newUri) {
        strokeColor = newUri;
    }

}
