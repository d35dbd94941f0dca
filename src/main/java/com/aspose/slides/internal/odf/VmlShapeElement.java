/*
 * Reads one XML element with 55 possible attributes and 24 kinds of child element, keeps it in
 * memory and writes it back out. The attributes go into flat fields and the children into one
 * ordered list of named nodes. A single name table drives every pass: parseAttributes maps
 * attribute names to fields, parseContent maps child element names to child readers, and
 * writeContent maps stored child names back to their types and output prefixes. Unset values are
 * marked as 0 for flags and codes, NaN for floats and null for strings, and writeContent leaves
 * out any attribute still holding that mark. Children can also be added one at a time through the
 * factory built in initDelegates, which forwards to createChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VmlShapeElement extends LineDataBase
{
    /**
     * Every switch below uses a position in this table as its case label. Positions 0–23 are child
     * element names and 24–78 are attribute names. Inserting, removing or reordering an entry
     * shifts every later case label in createChild, parseAttributes, parseContent and
     * writeContent. For example, "fill" is at position 3, so all three of those methods treat case
     * 3 as a FillElement.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
        new String[] {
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
            "startAngle",
            "endAngle"
        });
    /**
     * The int fields hold codes returned by the parse helpers (BooleanFlag2, ZoomMode,
     * ConnectorType2, BwModeConverter, OptionalBoolean, AlignmentType3) or plain integers.
     * writeContent treats 0 as unset and omits that attribute.
     */
    private int oleIcon;
    private int stroked;
    private int ole;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    private String alt;
    private int preferRelative;
    private String coordSize;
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
    private String chromaKey;
    private String startAngle;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    private String endAngle;
    private int print;
    /**
     * Holds the child nodes in the order they were parsed or created. writeContent emits them in
     * this same order. createChild and parseContent append to this list, so it must exist before
     * either of them runs; resetFields is where it is created.
     */
    private List<AnimationChildNode> children;
    /**
     * Set by initDelegates and returned by getFactory. It stays null until initDelegates has run.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
    /**
     * resetFields sets this to NaN to mark it unset. Java's own default of 0.0f is not NaN, so
     * writeContent would write that default out as o:spt.
     */
    private float spt;
    private String spid;
    private String borderTopColor;
    /**
     * Stores the value of the "class" attribute.
     */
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
     * Uses the same NaN unset mark as spt. writeContent omits o:hrpct only when this field is NaN.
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
     * Builds an element with no input, through the inherited init.
     */
    public VmlShapeElement()
    {
        init();
    }

    /**
     * Builds the element from reader through the inherited parseElement.
     */
    public VmlShapeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Returns stroked, the same field setStroked writes.
     */
    @Override
    public int getStroked()
    {
        return this.stroked;
    }

    /**
     * Creates an empty child for a known child element name, appends it to children and returns
     * it, so the child is both stored and handed back for filling. The pairing of name and type
     * matches parseContent and writeContent, which is what keeps the casts in writeContent valid.
     * For example, "stroke" is at position 4 and yields a VmlStroke.
     */
    private AnimationChildNode createChild(String name)
    {
        AnimationChildNode child;
        // Only positions 0–23 have cases here. An attribute key such as "style" (position 25), or
        // any name missing from the table, reaches the default case and throws.
        switch (attributeNames.indexOf(name))
        {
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
            child = new AnimationChildNode("stroke", new VmlStroke());
            break;
        case 5:
            child = new AnimationChildNode("shadow", new VmlFill());
            break;
        case 6:
            child = new AnimationChildNode("textbox", new VmlElementData());
            break;
        case 7:
            child = new AnimationChildNode("textpath", new VmlShapeData2());
            break;
        case 8:
            child = new AnimationChildNode("imagedata", new VmlImageData());
            break;
        case 9:
            child = new AnimationChildNode("skew", new Skew());
            break;
        case 10:
            child = new AnimationChildNode("extrusion", new Shape3DOptions());
            break;
        case 11:
            child = new AnimationChildNode("callout", new VmlExtension());
            break;
        case 12:
            child = new AnimationChildNode("lock", new ShapeProperties2());
            break;
        case 13:
            child = new AnimationChildNode("clippath", new OfficeVmlElement());
            break;
        case 14:
            child = new AnimationChildNode("signatureline", new SignatureLine());
            break;
        case 15:
            child = new AnimationChildNode("wrap", new FrameElement());
            break;
        case 16:
            child = new AnimationChildNode("anchorlock", new WrapNone());
            break;
        case 17:
            // All four border names use the same BorderElement type. They differ only in the
            // stored name, and writeContent writes that name back as the element name.
            child = new AnimationChildNode("bordertop", new BorderElement());
            break;
        case 18:
            child = new AnimationChildNode("borderbottom", new BorderElement());
            break;
        case 19:
            child = new AnimationChildNode("borderleft", new BorderElement());
            break;
        case 20:
            child = new AnimationChildNode("borderright", new BorderElement());
            break;
        case 21:
            child = new AnimationChildNode("ClientData", new SimpleElement());
            break;
        case 22:
            child = new AnimationChildNode("textdata", new IdElement2());
            break;
        case 23:
            child = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
            break;
        default:
            // Nothing is added to children when the name is rejected, because the exception is
            // thrown before the append.
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // The append happens only after a case has built the node, so the list never holds a node
        // without a value.
        this.children.addItem(child);
        return child;
    }

    /**
     * Copies every recognised attribute of the current element into its field and ignores the
     * rest. Each name is tried twice: first by local name, then by the name resolveName returns. A
     * later attribute that maps to the same field overwrites an earlier one.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each step puts the reader on the next attribute of the element, and the loop ends after
        // the last one.
        while (reader.moveToNextAttribute())
        {
            // Only an attribute whose full name is exactly "xmlns" is skipped here. A prefixed
            // namespace declaration goes on to the two lookups below like any other attribute.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            // Stays true when the first lookup finds a case, and is cleared by the default case so
            // that the second lookup runs.
            boolean matched = true;

            // A key with an "o:" prefix can never equal a local name, because local names contain
            // no colon. Such attributes reach their field only if the second lookup below finds
            // them.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 24:
                id = reader.getAttributeValue();
                break;
            case 25:
                style = reader.getAttributeValue();
                break;
            case 26:
                href = reader.getAttributeValue();
                break;
            case 27:
                target = reader.getAttributeValue();
                break;
            case 28:
                cssClass = reader.getAttributeValue();
                break;
            case 29:
                title = reader.getAttributeValue();
                break;
            case 30:
                alt = reader.getAttributeValue();
                break;
            case 31:
                coordSize = reader.getAttributeValue();
                break;
            case 32:
                coordOrigin = reader.getAttributeValue();
                break;
            case 33:
                wrapCoords = reader.getAttributeValue();
                break;
            case 34:
                // BooleanFlag2.parse turns the text into an int code. writeContent writes it back
                // through BooleanFlag2.format, but only when the code is not 0.
                print = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 35:
                spid = reader.getAttributeValue();
                break;
            case 36:
                oned = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 37:
                // The integer attributes (o:regroupid and the three o:dgm values) go through
                // NameValidator.parseInt, and writeContent writes them back with formatInt.
                regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                break;
            case 38:
                doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 39:
                button = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 40:
                userHidden = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 41:
                bullet = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 42:
                hr = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 43:
                hrStd = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 44:
                hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 45:
                // The text is parsed as a double and narrowed to float. For example, "50" becomes
                // 50.0f, which is not NaN, so writeContent writes o:hrpct back out.
                hrPct = (float)parseDouble(reader.getAttributeValue());
                break;
            case 46:
                hrAlign = AlignmentType3.parse(reader.getAttributeValue());
                break;
            case 47:
                allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 48:
                allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 49:
                userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 50:
                borderTopColor = reader.getAttributeValue();
                break;
            case 51:
                borderLeftColor = reader.getAttributeValue();
                break;
            case 52:
                borderBottomColor = reader.getAttributeValue();
                break;
            case 53:
                borderRightColor = reader.getAttributeValue();
                break;
            case 54:
                dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                break;
            case 55:
                dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                break;
            case 56:
                dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                break;
            case 57:
                // o:insetmode is converted by ZoomMode.parse and written back with
                // ZoomMode.format.
                insetMode = ZoomMode.parse(reader.getAttributeValue());
                break;
            case 58:
                chromaKey = reader.getAttributeValue();
                break;
            case 59:
                filled = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 60:
                fillColor = reader.getAttributeValue();
                break;
            case 61:
                opacity = reader.getAttributeValue();
                break;
            case 62:
                stroked = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 63:
                strokeColor = reader.getAttributeValue();
                break;
            case 64:
                strokeWeight = reader.getAttributeValue();
                break;
            case 65:
                insetPen = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 66:
                spt = (float)parseDouble(reader.getAttributeValue());
                break;
            case 67:
                connectorType = ConnectorType2.parse(reader.getAttributeValue());
                break;
            case 68:
                bwMode = BwModeConverter.parse(reader.getAttributeValue());
                break;
            case 69:
                bwPure = BwModeConverter.parse(reader.getAttributeValue());
                break;
            case 70:
                bwNormal = BwModeConverter.parse(reader.getAttributeValue());
                break;
            case 71:
                forceDash = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 72:
                oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 73:
                // o:ole uses OptionalBoolean, unlike the other flags, which use BooleanFlag2. Its
                // format call in writeContent must match.
                ole = OptionalBoolean.parse(reader.getAttributeValue());
                break;
            case 74:
                preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 75:
                clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 76:
                clip = BooleanFlag2.parse(reader.getAttributeValue());
                break;
            case 77:
                startAngle = reader.getAttributeValue();
                break;
            case 78:
                endAngle = reader.getAttributeValue();
                break;

            // Any name that is not an attribute key lands here, including child element names at
            // positions 0–23.
            default:
                matched = false;
            }

            // Unknown local name: retry with the resolved attribute name
            if (!matched)
            {
                // This switch has no default. An attribute that neither lookup recognises is
                // dropped without error, and so is one whose name resolves to a child element key
                // at positions 0–23.
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                case 24:
                    this.id = reader.getAttributeValue();
                    break;
                case 25:
                    this.style = reader.getAttributeValue();
                    break;
                case 26:
                    this.href = reader.getAttributeValue();
                    break;
                case 27:
                    this.target = reader.getAttributeValue();
                    break;
                case 28:
                    this.cssClass = reader.getAttributeValue();
                    break;
                case 29:
                    this.title = reader.getAttributeValue();
                    break;
                case 30:
                    this.alt = reader.getAttributeValue();
                    break;
                case 31:
                    this.coordSize = reader.getAttributeValue();
                    break;
                case 32:
                    this.coordOrigin = reader.getAttributeValue();
                    break;
                case 33:
                    this.wrapCoords = reader.getAttributeValue();
                    break;
                case 34:
                    this.print = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 35:
                    this.spid = reader.getAttributeValue();
                    break;
                case 36:
                    this.oned = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 37:
                    this.regroupId = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                    break;
                case 38:
                    this.doubleClickNotify = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 39:
                    this.button = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 40:
                    this.userHidden = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 41:
                    this.bullet = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 42:
                    this.hr = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 43:
                    this.hrStd = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 44:
                    this.hrNoShade = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 45:
                    this.hrPct = (float)parseDouble(reader.getAttributeValue());
                    break;
                case 46:
                    this.hrAlign = AlignmentType3.parse(reader.getAttributeValue());
                    break;
                case 47:
                    this.allowInCell = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 48:
                    this.allowOverlap = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 49:
                    this.userDrawn = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 50:
                    this.borderTopColor = reader.getAttributeValue();
                    break;
                case 51:
                    this.borderLeftColor = reader.getAttributeValue();
                    break;
                case 52:
                    this.borderBottomColor = reader.getAttributeValue();
                    break;
                case 53:
                    this.borderRightColor = reader.getAttributeValue();
                    break;
                case 54:
                    this.dgmLayout = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                    break;
                case 55:
                    this.dgmNodeKind = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                    break;
                case 56:
                    this.dgmLayoutMru = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue());
                    break;
                case 57:
                    this.insetMode = ZoomMode.parse(reader.getAttributeValue());
                    break;
                case 58:
                    this.chromaKey = reader.getAttributeValue();
                    break;
                case 59:
                    this.filled = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 60:
                    this.fillColor = reader.getAttributeValue();
                    break;
                case 61:
                    this.opacity = reader.getAttributeValue();
                    break;
                case 62:
                    this.stroked = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 63:
                    this.strokeColor = reader.getAttributeValue();
                    break;
                case 64:
                    this.strokeWeight = reader.getAttributeValue();
                    break;
                case 65:
                    this.insetPen = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 66:
                    this.spt = (float)parseDouble(reader.getAttributeValue());
                    break;
                case 67:
                    this.connectorType = ConnectorType2.parse(reader.getAttributeValue());
                    break;
                case 68:
                    this.bwMode = BwModeConverter.parse(reader.getAttributeValue());
                    break;
                case 69:
                    this.bwPure = BwModeConverter.parse(reader.getAttributeValue());
                    break;
                case 70:
                    this.bwNormal = BwModeConverter.parse(reader.getAttributeValue());
                    break;
                case 71:
                    this.forceDash = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 72:
                    this.oleIcon = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 73:
                    this.ole = OptionalBoolean.parse(reader.getAttributeValue());
                    break;
                case 74:
                    this.preferRelative = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 75:
                    this.clipToWrap = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 76:
                    this.clip = BooleanFlag2.parse(reader.getAttributeValue());
                    break;
                case 77:
                    this.startAngle = reader.getAttributeValue();
                    break;
                case 78:
                    this.endAngle = reader.getAttributeValue();
                    break;
                }
            }
        }

        // Moves the reader off the last attribute and back to the element. parseContent relies on
        // this, because it calls isEmptyElement and then reads on from the element itself.
        reader.moveToElement();
    }

    /**
     * Returns the coordorigin text exactly as it was parsed or set, without any validation.
     */
    @Override
    public String getCoordOrigin()
    {
        return this.coordOrigin;
    }

    /**
     * A value of 0 makes writeContent omit o:preferrelative.
     */
    @Override
    public void setPreferRelative(int value)
    {
        this.preferRelative = value;
    }

    @Override
    public void setStrokeWeight(String value)
    {
        // Sets strokeWeight, which getStrokeWeight reads back.
        this.strokeWeight = value;
    }

    @Override
    public int getDgmLayout()
    {
        // Returns dgmLayout, the same field setDgmLayout writes.
        return this.dgmLayout;
    }

    @Override
    public String getStrokeColor()
    {
        // Returns strokeColor, the same field setStrokeColor writes.
        return this.strokeColor;
    }

    @Override
    public int getDgmNodeKind()
    {
        // Returns dgmNodeKind, the same field setDgmNodeKind writes.
        return this.dgmNodeKind;
    }

    /**
     * Returns null when strokeweight was never parsed or set.
     */
    @Override
    public String getStrokeWeight()
    {
        return this.strokeWeight;
    }

    /**
     * Returns NaN after resetFields when o:spt was never read, so callers should test with isNaN
     * rather than compare against 0.
     */
    @Override
    public float getSpt()
    {
        return this.spt;
    }

    /**
     * Puts every numeric field back to its unset mark and starts a new, empty child list. Floats
     * use NaN rather than 0 as the mark, so that a real stored 0.0 still passes writeContent's
     * isNaN test and is written. String fields are not changed here.
     */
    @Override
    protected void resetFields()
    {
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
        // NaN is the only value that makes writeContent skip o:hrpct.
        this.hrPct = java.lang.Float.NaN;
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
        this.spt = java.lang.Float.NaN;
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
        // Replaces the list rather than clearing it, so an array taken earlier through getChildren
        // is left unchanged by the reset.
        this.children = new List<AnimationChildNode>();
    }

    /**
     * Passing NaN makes writeContent omit o:spt; any other value, 0 included, is written.
     */
    @Override
    public void setSpt(float value)
    {
        this.spt = value;
    }

    /**
     * A value of 0 makes writeContent omit o:dgmlayout.
     */
    @Override
    public void setDgmLayout(int index)
    {
        this.dgmLayout = index;
    }

    /**
     * Reads this element's attributes and then its child elements, until the end tag that matches
     * this element's own name. Each recognised child is read by its own type's reader constructor
     * and appended to children in document order. Unknown child elements are skipped, so neither
     * they nor their contents end up among this element's children.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto the attributes. The loop compares
        // it with end tag names using exact string equality.
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no content and no end tag, so returning here keeps the loop
        // from reading into the nodes that follow it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After textbox, ClientData or a skipped element the reader already stands on the next node
        boolean readDone = false;
        // The loop ends when the reader runs out of nodes or stands on an end element (node type
        // 15) whose name equals this shape's own. When readDone is set, the current node has not
        // been looked at yet, so it is examined without advancing. An end element met in that
        // state is examined too (isEndElement reports isEof, so reading on happens only at the
        // end of input).
        while ((readDone && !reader.isEndElement() || reader.readNextNode())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.isEqual(reader.getName(), elementName)))
        {
            // Cleared at the start of each pass, so the next pass advances the reader unless one
            // of the cases below sets it again.
            readDone = false;
            // Text, whitespace, comments and end tags that belong to nested content are passed
            // over. Only element nodes can become children.
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Looks up the child by local name, so the prefix on a child tag does not affect how
            // it is matched. Attribute keys at positions 24–78 have no case here, so an element
            // named, for example, "style" is skipped as unknown.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                // For every child type except textbox and ClientData, readDone stays false, so the
                // loop advances the reader before it examines the next node.
                this.children.addItem(new AnimationChildNode("path", new VmlShape2(reader)));
                break;
            case 1:
                this.children.addItem(new AnimationChildNode("formulas", new FormulasElement(reader)));
                break;
            case 2:
                this.children.addItem(new AnimationChildNode("handles", new HandlesElement(reader)));
                break;
            case 3:
                this.children.addItem(new AnimationChildNode("fill", new FillElement(reader)));
                break;
            case 4:
                this.children.addItem(new AnimationChildNode("stroke", new VmlStroke(reader)));
                break;
            case 5:
                this.children.addItem(new AnimationChildNode("shadow", new VmlFill(reader)));
                break;
            case 6:
                this.children.addItem(new AnimationChildNode("textbox", new VmlElementData(reader)));
                readDone = true;
                break;
            case 7:
                this.children.addItem(new AnimationChildNode("textpath", new VmlShapeData2(reader)));
                break;
            case 8:
                this.children.addItem(new AnimationChildNode("imagedata", new VmlImageData(reader)));
                break;
            case 9:
                this.children.addItem(new AnimationChildNode("skew", new Skew(reader)));
                break;
            case 10:
                this.children.addItem(new AnimationChildNode("extrusion", new Shape3DOptions(reader)));
                break;
            case 11:
                this.children.addItem(new AnimationChildNode("callout", new VmlExtension(reader)));
                break;
            case 12:
                this.children.addItem(new AnimationChildNode("lock", new ShapeProperties2(reader)));
                break;
            case 13:
                this.children.addItem(new AnimationChildNode("clippath", new OfficeVmlElement(reader)));
                break;
            case 14:
                this.children.addItem(new AnimationChildNode("signatureline", new SignatureLine(reader)));
                break;
            case 15:
                this.children.addItem(new AnimationChildNode("wrap", new FrameElement(reader)));
                break;
            case 16:
                this.children.addItem(new AnimationChildNode("anchorlock", new WrapNone(reader)));
                break;
            case 17:
                this.children.addItem(new AnimationChildNode("bordertop", new BorderElement(reader)));
                break;
            case 18:
                this.children.addItem(new AnimationChildNode("borderbottom", new BorderElement(reader)));
                break;
            case 19:
                this.children.addItem(new AnimationChildNode("borderleft", new BorderElement(reader)));
                break;
            case 20:
                this.children.addItem(new AnimationChildNode("borderright", new BorderElement(reader)));
                break;
            case 21:
                this.children.addItem(new AnimationChildNode("ClientData", new SimpleElement(reader)));
                readDone = true;
                break;
            case 22:
                this.children.addItem(new AnimationChildNode("textdata", new IdElement2(reader)));
                break;
            case 23:
                this.children.addItem(new AnimationChildNode("recolorinfo", new RecolorInfoElement(reader)));
                break;

            default:
                // Skips past the unknown element so that its nested elements are not taken as
                // children of this element. readDone is then set because the reader is already on
                // the node that follows.
                reader.skipElement();
                readDone = true;
                break;
            }
        }
    }

    /**
     * Writes the start tag under the given prefix and localName, then each attribute that holds a
     * value, in a fixed order that does not depend on the parse order, then every child, then the
     * end tag. For example, an element with only fillcolor="red" and filled set to a nonzero code
     * is written with filled first and fillcolor second, because that is the order of the checks
     * below.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        // The namespace argument is null, so only the prefix passed in marks this element. The
        // child prefixes below are fixed strings.
        writer.writeStartElement(prefix, localName, null);
        // String attributes are written when they are not null; an empty string is still written.
        if (this.id != null)
        {
            writer.writeUriAttribute("id", this.id);
        }

        if (this.style != null)
        {
            writer.writeUriAttribute("style", this.style);
        }

        if (this.href != null)
        {
            writer.writeUriAttribute("href", this.href);
        }

        if (this.target != null)
        {
            writer.writeUriAttribute("target", this.target);
        }

        if (this.cssClass != null)
        {
            writer.writeUriAttribute("class", this.cssClass);
        }

        if (this.title != null)
        {
            writer.writeUriAttribute("title", this.title);
        }

        if (this.alt != null)
        {
            writer.writeUriAttribute("alt", this.alt);
        }

        if (this.coordSize != null)
        {
            writer.writeUriAttribute("coordsize", this.coordSize);
        }

        if (this.coordOrigin != null)
        {
            writer.writeUriAttribute("coordorigin", this.coordOrigin);
        }

        if (this.wrapCoords != null)
        {
            writer.writeUriAttribute("wrapcoords", this.wrapCoords);
        }

        // Flag attributes are written only when they are nonzero, and their text comes from the
        // same converter that parsed them.
        if (this.print != 0)
        {
            writer.writeUriAttribute("print", BooleanFlag2.format(this.print));
        }

        if (this.spid != null)
        {
            writer.writeUriAttribute("o:spid", this.spid);
        }

        if (this.oned != 0)
        {
            writer.writeUriAttribute("o:oned", BooleanFlag2.format(this.oned));
        }

        if (this.regroupId != 0)
        {
            writer.writeUriAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.regroupId));
        }

        if (this.doubleClickNotify != 0)
        {
            writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(this.doubleClickNotify));
        }

        if (this.button != 0)
        {
            writer.writeUriAttribute("o:button", BooleanFlag2.format(this.button));
        }

        if (this.userHidden != 0)
        {
            writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(this.userHidden));
        }

        if (this.bullet != 0)
        {
            writer.writeUriAttribute("o:bullet", BooleanFlag2.format(this.bullet));
        }

        if (this.hr != 0)
        {
            writer.writeUriAttribute("o:hr", BooleanFlag2.format(this.hr));
        }

        if (this.hrStd != 0)
        {
            writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(this.hrStd));
        }

        if (this.hrNoShade != 0)
        {
            writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(this.hrNoShade));
        }

        // The float attributes use the NaN test in place of the 0 test, because NaN is their unset
        // mark.
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(this.hrPct))
        {
            writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(this.hrPct));
        }

        if (this.hrAlign != 0)
        {
            writer.writeUriAttribute("o:hralign", AlignmentType3.format(this.hrAlign));
        }

        if (this.allowInCell != 0)
        {
            writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(this.allowInCell));
        }

        if (this.allowOverlap != 0)
        {
            writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(this.allowOverlap));
        }

        if (this.userDrawn != 0)
        {
            writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(this.userDrawn));
        }

        if (this.borderTopColor != null)
        {
            writer.writeUriAttribute("o:bordertopcolor", this.borderTopColor);
        }

        if (this.borderLeftColor != null)
        {
            writer.writeUriAttribute("o:borderleftcolor", this.borderLeftColor);
        }

        if (this.borderBottomColor != null)
        {
            writer.writeUriAttribute("o:borderbottomcolor", this.borderBottomColor);
        }

        if (this.borderRightColor != null)
        {
            writer.writeUriAttribute("o:borderrightcolor", this.borderRightColor);
        }

        if (this.dgmLayout != 0)
        {
            writer.writeUriAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmLayout));
        }

        if (this.dgmNodeKind != 0)
        {
            writer.writeUriAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmNodeKind));
        }

        if (this.dgmLayoutMru != 0)
        {
            writer.writeUriAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(this.dgmLayoutMru));
        }

        if (this.insetMode != 0)
        {
            writer.writeUriAttribute("o:insetmode", ZoomMode.format(this.insetMode));
        }

        if (this.chromaKey != null)
        {
            writer.writeUriAttribute("chromakey", this.chromaKey);
        }

        if (this.filled != 0)
        {
            writer.writeUriAttribute("filled", BooleanFlag2.format(this.filled));
        }

        if (this.fillColor != null)
        {
            writer.writeUriAttribute("fillcolor", this.fillColor);
        }

        if (this.opacity != null)
        {
            writer.writeUriAttribute("opacity", this.opacity);
        }

        if (this.stroked != 0)
        {
            writer.writeUriAttribute("stroked", BooleanFlag2.format(this.stroked));
        }

        if (this.strokeColor != null)
        {
            writer.writeUriAttribute("strokecolor", this.strokeColor);
        }

        if (this.strokeWeight != null)
        {
            writer.writeUriAttribute("strokeweight", this.strokeWeight);
        }

        if (this.insetPen != 0)
        {
            writer.writeUriAttribute("insetpen", BooleanFlag2.format(this.insetPen));
        }

        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(this.spt))
        {
            writer.writeUriAttribute("o:spt", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(this.spt));
        }

        if (this.connectorType != 0)
        {
            writer.writeUriAttribute("o:connectortype", ConnectorType2.format(this.connectorType));
        }

        if (this.bwMode != 0)
        {
            writer.writeUriAttribute("o:bwmode", BwModeConverter.format(this.bwMode));
        }

        if (this.bwPure != 0)
        {
            writer.writeUriAttribute("o:bwpure", BwModeConverter.format(this.bwPure));
        }

        if (this.bwNormal != 0)
        {
            writer.writeUriAttribute("o:bwnormal", BwModeConverter.format(this.bwNormal));
        }

        if (this.forceDash != 0)
        {
            writer.writeUriAttribute("o:forcedash", BooleanFlag2.format(this.forceDash));
        }

        if (this.oleIcon != 0)
        {
            writer.writeUriAttribute("o:oleicon", BooleanFlag2.format(this.oleIcon));
        }

        if (this.ole != 0)
        {
            writer.writeUriAttribute("o:ole", OptionalBoolean.format(this.ole));
        }

        if (this.preferRelative != 0)
        {
            writer.writeUriAttribute("o:preferrelative", BooleanFlag2.format(this.preferRelative));
        }

        if (this.clipToWrap != 0)
        {
            writer.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(this.clipToWrap));
        }

        if (this.clip != 0)
        {
            writer.writeUriAttribute("o:clip", BooleanFlag2.format(this.clip));
        }

        if (this.startAngle != null)
        {
            writer.writeUriAttribute("startAngle", this.startAngle);
        }

        if (this.endAngle != null)
        {
            writer.writeUriAttribute("endAngle", this.endAngle);
        }

        // Writes the children in list order. Each child is dispatched on the table position of its
        // stored name.
        List.Enumerator<AnimationChildNode> enumerator = this.children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                // Output prefixes follow table position: 0–8 use "v", 9–14 use "o", 15–20 use
                // "wvml", 21 uses "x", and 22–23 use "ppt". A child whose name has no position
                // from 0 to 23 matches no case and is not written.
                switch (attributeNames.indexOf(child.getName()))
                {
                // The cast relies on the name-to-type pairing that createChild and parseContent
                // set up. A node holding another value type under this name would fail the cast.
                case 0:
                    ((VmlShape2)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 1:
                    ((FormulasElement)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 2:
                    ((HandlesElement)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 3:
                    ((FillElement)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 4:
                    ((VmlStroke)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 5:
                    ((VmlFill)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 6:
                    ((VmlElementData)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 7:
                    ((VmlShapeData2)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 8:
                    ((VmlImageData)child.getValue()).writeContent("v", writer, child.getName());
                    break;
                case 9:
                    ((Skew)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 10:
                    ((Shape3DOptions)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 11:
                    ((VmlExtension)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 12:
                    ((ShapeProperties2)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 13:
                    ((OfficeVmlElement)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 14:
                    ((SignatureLine)child.getValue()).writeContent("o", writer, child.getName());
                    break;
                case 15:
                    ((FrameElement)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 16:
                    ((WrapNone)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 17:
                    ((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 18:
                    ((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 19:
                    ((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 20:
                    ((BorderElement)child.getValue()).writeContent("wvml", writer, child.getName());
                    break;
                case 21:
                    ((SimpleElement)child.getValue()).writeContent("x", writer, child.getName());
                    break;
                case 22:
                    ((IdElement2)child.getValue()).writeContent("ppt", writer, child.getName());
                    break;
                case 23:
                    ((RecolorInfoElement)child.getValue()).writeContent("ppt", writer, child.getName());
                    break;
                }
            }
        }
        finally
        {
            // Runs even when a child's writer throws, so the enumerator is disposed whenever it is
            // disposable.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // Closes the element opened by writeStartElement, after all attributes and children have
        // been written.
        writer.writeEndElement();
    }

    @Override
    public int getFilled()
    {
        // Returns filled, the same field setFilled writes.
        return this.filled;
    }

    /**
     * No further work is done after construction.
     */
    @Override
    protected void onConstructed()
    {
    }

    /**
     * A value of 0 makes writeContent omit "filled".
     */
    @Override
    public void setFilled(int value)
    {
        this.filled = value;
    }

    @Override
    public void setStyle(String value)
    {
        // Sets style, which getStyle reads back. Null omits the attribute.
        this.style = value;
    }

    @Override
    public String getFillColor()
    {
        // Returns fillColor, the same field setFillColor writes.
        return this.fillColor;
    }

    /**
     * Builds the factory returned by getFactory. Its create method runs createChild, so every
     * child made through it is also appended to this element's children and will be written by
     * writeContent.
     */
    @Override
    protected void initDelegates()
    {
        this.childFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createChild(name);
            }

            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ArcElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    /**
     * A value of 0 makes writeContent omit o:dgmnodekind.
     */
    @Override
    public void setDgmNodeKind(int mode)
    {
        this.dgmNodeKind = mode;
    }

    @Override
    public void setId(String value)
    {
        // Sets id, which getId reads back. Null omits the id attribute.
        this.id = value;
    }

    @Override
    public String getId()
    {
        return this.id;
    }

    /**
     * Null makes writeContent omit o:spid.
     */
    @Override
    public void setSpid(String value)
    {
        this.spid = value;
    }

    /**
     * Builds an array from the children list with toArray, in the list's order.
     */
    @Override
    public AnimationChildNode[] getChildren()
    {
        return this.children.toArray(new AnimationChildNode[0]);
    }

    @Override
    public String getStyle()
    {
        return this.style;
    }

    @Override
    public void setStroked(int value)
    {
        // Sets stroked, which getStroked reads back. A value of 0 omits "stroked".
        this.stroked = value;
    }

    /**
     * Null makes writeContent omit fillcolor.
     */
    @Override
    public void setFillColor(String value)
    {
        this.fillColor = value;
    }

    /**
     * Returns null until initDelegates has run.
     */
    @Override
    public AnimationChildNode.NamedValueFactory getFactory()
    {
        return this.childFactory;
    }

    /**
     * Returns the coordsize text exactly as it was parsed or set.
     */
    @Override
    public String getCoordSize()
    {
        return this.coordSize;
    }

    /**
     * A value of 0 makes writeContent omit o:connectortype; any other code is written through
     * ConnectorType2.format.
     */
    @Override
    public void setConnectorType(int value)
    {
        this.connectorType = value;
    }

    @Override
    public void setStrokeColor(String value)
    {
        // Sets strokeColor, which getStrokeColor reads back.
        this.strokeColor = value;
    }
}
