/*
 * Parses one XML shape element that carries VML-style attributes and a points attribute, keeps it
 * in memory, and writes it back out. parseContent first calls parseAttributes to fill the typed
 * fields. It then reads the known child elements into an ordered list of named child nodes and
 * skips the rest. ATTRIBUTE_NAMES is shared by createChild, parseAttributes, parseContent and
 * writeContent, whose switches all key on its indices. resetFields must have created the children
 * list before createChild, parseContent or writeContent touch it. writeContent emits only the
 * attributes that hold a set value, then the children in list order, each with a namespace prefix
 * chosen by its index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;

/**
 * Concrete LineDataBase that keeps each recognized attribute in its own field and each child
 * element as a named node, and implements the base accessors directly over those fields.
 */
public class VmlPolyLineElement extends LineDataBase  {
    /**
     * Position in this index is the switch key everywhere in the class: 0–24 are child element
     * local names and 25–78 are attribute names, so "path" is 0 and "points" is 78. Inserting,
     * removing or reordering an entry shifts every later index and silently breaks all four
     * switches.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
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
        "ink", 
        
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
        
        "points"  
        );
    
    /**
     * Int fields hold codes returned by the parse helpers (BooleanFlag2, AlignmentType3, ZoomMode,
     * ConnectorType2, BwModeConverter, OptionalBoolean) or plain integers. The value 0 means
     * unset, and writeContent omits the attribute when it sees it.
     */
    private int oleIcon;
    private int stroked;
    private int ole;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    /**
     * String fields keep the attribute text exactly as read, and null means absent, so
     * writeContent writes a string attribute back only when it is non-null.
     */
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
    private String points;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    private int print;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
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
     * Like spt, hrPct is a float whose unset value is NaN, assigned in resetFields. The output
     * test therefore uses isNaN rather than comparing with 0.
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
     * Ordered list of child nodes filled both by parseContent and by createChild. Its order is the
     * output order in writeContent. resetFields replaces it with a new empty list.
     */
    private List<AnimationChildNode> children;
    /**
     * Factory built in initDelegates. Its create method forwards to createChild, so each node it
     * makes is also appended to this element's children.
     */
    private AnimationChildNode.NamedValueFactory factory;

    /**
     * Builds an element with no source document by calling the inherited init, for filling through
     * setters or the factory.
     */
    public VmlPolyLineElement() {
        init();
    }

    /**
     * Builds the element from the reader. Parsing treats the reader's current node as this
     * element, reading its local name and attributes, so the reader is expected on the element's
     * start tag.
     */
    public  VmlPolyLineElement(XmlReader rdr) {
        parseElement(rdr);
    }
    
    @Override protected void initDelegates() {
        // Anonymous factory capturing this instance, so each created child lands in this object's
        // list rather than in a shared one.
        factory = new AnimationChildNode.NamedValueFactory() {
            @Override public AnimationChildNode create(String name) {
                return createChild(name);
            }

            // Returns a fixed identifier string for the delegate. No value depends on instance
            // state.
            @Override public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_PolyLineElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }



    /**
     * Creates an empty child of the type tied to name, records it in children, and returns it so
     * the caller can fill it in. For example, "stroke" gives a VmlStroke wrapped under the name
     * "stroke".
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode childValue;
        // Lookup is on the exact string given, so only the unprefixed names at indices 0–24 create
        // a child.
        switch (ATTRIBUTE_NAMES.indexOf(name)){

        case 0:
            childValue = new AnimationChildNode("path", new VmlShape2());
            break;

        case 1:
            childValue = new AnimationChildNode("formulas", new FormulasElement());
            break;

        case 2:
            childValue = new AnimationChildNode("handles", new HandlesElement());
            break;

        case 3:
            childValue = new AnimationChildNode("fill", new FillElement());
            break;

        case 4:
            childValue = new AnimationChildNode("stroke", new VmlStroke());
            break;

        case 5:
            childValue = new AnimationChildNode("shadow", new VmlFill());
            break;

        case 6:
            childValue = new AnimationChildNode("textbox", new VmlElementData());
            break;

        case 7:
            childValue = new AnimationChildNode("textpath", new VmlShapeData2());
            break;

        case 8:
            childValue = new AnimationChildNode("imagedata", new VmlImageData());
            break;

        case 9:
            childValue = new AnimationChildNode("skew", new Skew());
            break;

        case 10:
            childValue = new AnimationChildNode("extrusion", new Shape3DOptions());
            break;

        case 11:
            childValue = new AnimationChildNode("callout", new VmlExtension());
            break;

        case 12:
            childValue = new AnimationChildNode("lock", new ShapeProperties2());
            break;

        case 13:
            childValue = new AnimationChildNode("clippath", new OfficeVmlElement());
            break;

        case 14:
            childValue = new AnimationChildNode("signatureline", new SignatureLine());
            break;

        case 15:
            childValue = new AnimationChildNode("wrap", new FrameElement());
            break;

        case 16:
            childValue = new AnimationChildNode("anchorlock", new WrapNone());
            break;

        case 17:
            childValue = new AnimationChildNode("bordertop", new BorderElement());
            break;

        case 18:
            childValue = new AnimationChildNode("borderbottom", new BorderElement());
            break;

        case 19:
            childValue = new AnimationChildNode("borderleft", new BorderElement());
            break;

        case 20:
            childValue = new AnimationChildNode("borderright", new BorderElement());
            break;

        case 21:
            childValue = new AnimationChildNode("ClientData", new SimpleElement());
            break;

        case 22:
            childValue = new AnimationChildNode("textdata", new IdElement2());
            break;

        case 23:
            childValue = new AnimationChildNode("recolorinfo", new RecolorInfoElement());
            break;

        case 24:
            childValue = new AnimationChildNode("ink", new InkShapeOptions());
            break;
        default: 
            // Names not in the index fail here, and so do attribute names at 25 and above. For
            // example, create("points") throws with message "Wrong element: points", and no child
            // is added.
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ",name));
        }
        // Appending happens only after a child was built, so a failing name leaves the list
        // unchanged. The new node is written after any children already present.
        children.addItem(childValue);
        return childValue;
    }

    /**
     * Walks every attribute of the current element and stores those it recognizes in the typed
     * fields. Values go through a per-field parse helper or are kept as text, and unknown
     * attributes are dropped.
     */
    private void parseAttributes(XmlReader rdr) {
        // moveToNextAttribute returns false once the attributes are exhausted; on an element
        // without attributes the body never runs.
        while(rdr.moveToNextAttribute()) {
            // Attributes with the prefix xmlns, that is prefixed namespace declarations such as
            // xmlns:o, are passed over before any lookup.
            if("xmlns".equals(rdr.getPrefix()))
                continue;

            // Stays true for any matched name. Only the default branch clears it, which triggers
            // the second lookup below.
            boolean handled = true;
            // getName is the qualified name as written. A document using the o prefix therefore
            // matches entries such as "o:spid" at index 36 on this first pass.
            switch (ATTRIBUTE_NAMES.indexOf(rdr.getName())){

            case 25:
                id = rdr.getValue();
                break;

            case 26:
                style = rdr.getValue();
                break;

            case 27:
                href = rdr.getValue();
                break;

            case 28:
                target = rdr.getValue();
                break;

            case 29:
                cssClass = rdr.getValue();
                break;

            case 30:
                title = rdr.getValue();
                break;

            case 31:
                alt = rdr.getValue();
                break;

            case 32:
                coordSize = rdr.getValue();
                break;

            case 33:
                coordOrigin = rdr.getValue();
                break;

            case 34:
                wrapCoords = rdr.getValue();
                break;

            case 35:
                // Flag-like attributes store BooleanFlag2's integer code. A code of 0 is
                // indistinguishable from absent and will not be written back.
                print = BooleanFlag2.parse(rdr.getValue());
                break;

            case 36:
                spid = rdr.getValue();
                break;

            case 37:
                oned = BooleanFlag2.parse(rdr.getValue());
                break;

            case 38:
                // A parsed value of 0 makes the field look unset. For example, o:regroupid="0" is
                // read as 0 and omitted by writeContent.
                regroupId = NameValidator.parseInt(rdr.getValue());
                break;

            case 39:
                doubleClickNotify = BooleanFlag2.parse(rdr.getValue());
                break;

            case 40:
                button = BooleanFlag2.parse(rdr.getValue());
                break;

            case 41:
                userHidden = BooleanFlag2.parse(rdr.getValue());
                break;

            case 42:
                bullet = BooleanFlag2.parse(rdr.getValue());
                break;

            case 43:
                hr = BooleanFlag2.parse(rdr.getValue());
                break;

            case 44:
                hrStd = BooleanFlag2.parse(rdr.getValue());
                break;

            case 45:
                hrNoShade = BooleanFlag2.parse(rdr.getValue());
                break;

            case 46:
                // The inherited parseDouble result is narrowed to float. The field otherwise keeps
                // the NaN set by resetFields.
                hrPct = (float)parseDouble(rdr.getValue());
                break;

            case 47:
                hrAlign = AlignmentType3.parse(rdr.getValue());
                break;

            case 48:
                allowInCell = BooleanFlag2.parse(rdr.getValue());
                break;

            case 49:
                allowOverlap = BooleanFlag2.parse(rdr.getValue());
                break;

            case 50:
                userDrawn = BooleanFlag2.parse(rdr.getValue());
                break;

            case 51:
                borderTopColor = rdr.getValue();
                break;

            case 52:
                borderLeftColor = rdr.getValue();
                break;

            case 53:
                borderBottomColor = rdr.getValue();
                break;

            case 54:
                borderRightColor = rdr.getValue();
                break;

            case 55:
                dgmLayout = NameValidator.parseInt(rdr.getValue());
                break;

            case 56:
                dgmNodeKind = NameValidator.parseInt(rdr.getValue());
                break;

            case 57:
                dgmLayoutMru = NameValidator.parseInt(rdr.getValue());
                break;

            case 58:
                insetMode = ZoomMode.parse(rdr.getValue());
                break;

            case 59:
                chromaKey = rdr.getValue();
                break;

            case 60:
                filled = BooleanFlag2.parse(rdr.getValue());
                break;

            case 61:
                fillColor = rdr.getValue();
                break;

            case 62:
                opacity = rdr.getValue();
                break;

            case 63:
                stroked = BooleanFlag2.parse(rdr.getValue());
                break;

            case 64:
                strokeColor = rdr.getValue();
                break;

            case 65:
                strokeWeight = rdr.getValue();
                break;

            case 66:
                insetPen = BooleanFlag2.parse(rdr.getValue());
                break;

            case 67:
                spt = (float)parseDouble(rdr.getValue());
                break;

            case 68:
                connectorType = ConnectorType2.parse(rdr.getValue());
                break;

            case 69:
                bwMode = BwModeConverter.parse(rdr.getValue());
                break;

            case 70:
                bwPure = BwModeConverter.parse(rdr.getValue());
                break;

            case 71:
                bwNormal = BwModeConverter.parse(rdr.getValue());
                break;

            case 72:
                forceDash = BooleanFlag2.parse(rdr.getValue());
                break;

            case 73:
                oleIcon = BooleanFlag2.parse(rdr.getValue());
                break;

            case 74:
                ole = OptionalBoolean.parse(rdr.getValue());
                break;

            case 75:
                preferRelative = BooleanFlag2.parse(rdr.getValue());
                break;

            case 76:
                clipToWrap = BooleanFlag2.parse(rdr.getValue());
                break;

            case 77:
                clip = BooleanFlag2.parse(rdr.getValue());
                break;

            case 78:
                points = rdr.getValue();
                break;
            // Element names at 0–24 and unknown attributes both land here, because only indices
            // 25–78 have a case.
            default:
                handled = false;
            }

            // Retry with the resolved attribute name.
            if(!handled)
            {
                // Second chance with the name returned by resolveName, using the same
                // index-to-field assignments as the first switch. There is no default, so a name
                // unmatched on both passes is ignored and lost on output.
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(rdr))){

                case 25:
                    id = rdr.getValue();
                    break;

                case 26:
                    style = rdr.getValue();
                    break;

                case 27:
                    href = rdr.getValue();
                    break;

                case 28:
                    target = rdr.getValue();
                    break;

                case 29:
                    cssClass = rdr.getValue();
                    break;

                case 30:
                    title = rdr.getValue();
                    break;

                case 31:
                    alt = rdr.getValue();
                    break;

                case 32:
                    coordSize = rdr.getValue();
                    break;

                case 33:
                    coordOrigin = rdr.getValue();
                    break;

                case 34:
                    wrapCoords = rdr.getValue();
                    break;

                case 35:
                    print = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 36:
                    spid = rdr.getValue();
                    break;

                case 37:
                    oned = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 38:
                    regroupId = NameValidator.parseInt(rdr.getValue());
                    break;

                case 39:
                    doubleClickNotify = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 40:
                    button = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 41:
                    userHidden = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 42:
                    bullet = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 43:
                    hr = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 44:
                    hrStd = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 45:
                    hrNoShade = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 46:
                    hrPct = (float)parseDouble(rdr.getValue());
                    break;

                case 47:
                    hrAlign = AlignmentType3.parse(rdr.getValue());
                    break;

                case 48:
                    allowInCell = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 49:
                    allowOverlap = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 50:
                    userDrawn = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 51:
                    borderTopColor = rdr.getValue();
                    break;

                case 52:
                    borderLeftColor = rdr.getValue();
                    break;

                case 53:
                    borderBottomColor = rdr.getValue();
                    break;

                case 54:
                    borderRightColor = rdr.getValue();
                    break;

                case 55:
                    dgmLayout = NameValidator.parseInt(rdr.getValue());
                    break;

                case 56:
                    dgmNodeKind = NameValidator.parseInt(rdr.getValue());
                    break;

                case 57:
                    dgmLayoutMru = NameValidator.parseInt(rdr.getValue());
                    break;

                case 58:
                    insetMode = ZoomMode.parse(rdr.getValue());
                    break;

                case 59:
                    chromaKey = rdr.getValue();
                    break;

                case 60:
                    filled = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 61:
                    fillColor = rdr.getValue();
                    break;

                case 62:
                    opacity = rdr.getValue();
                    break;

                case 63:
                    stroked = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 64:
                    strokeColor = rdr.getValue();
                    break;

                case 65:
                    strokeWeight = rdr.getValue();
                    break;

                case 66:
                    insetPen = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 67:
                    spt = (float)parseDouble(rdr.getValue());
                    break;

                case 68:
                    connectorType = ConnectorType2.parse(rdr.getValue());
                    break;

                case 69:
                    bwMode = BwModeConverter.parse(rdr.getValue());
                    break;

                case 70:
                    bwPure = BwModeConverter.parse(rdr.getValue());
                    break;

                case 71:
                    bwNormal = BwModeConverter.parse(rdr.getValue());
                    break;

                case 72:
                    forceDash = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 73:
                    oleIcon = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 74:
                    ole = OptionalBoolean.parse(rdr.getValue());
                    break;

                case 75:
                    preferRelative = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 76:
                    clipToWrap = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 77:
                    clip = BooleanFlag2.parse(rdr.getValue());
                    break;

                case 78:
                    points = rdr.getValue();
                    break;

                }
            }
        }
        // Returns the reader from its last attribute to the owning element. parseContent's
        // isEmptyElement check and its read loop depend on the reader standing on the element
        // itself.
        rdr.moveToElement();
    }

    /**
     * Base-class accessors map onto VML attributes here. This one shares stroked with setStroked.
     */
    @Override public int getStroked() {
        return stroked;
    }

    /**
     * Returns the raw coordorigin text, null when the attribute was absent.
     */
    @Override public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * Stores the code as given. Passing 0 suppresses o:preferrelative on output.
     */
    @Override public void setPreferRelative(int value) {
        preferRelative = value;
    }

    /**
     * Shares strokeWeight with getStrokeWeight.
     */
    @Override public void setStrokeWeight(String value) {
        strokeWeight = value;
    }

    /**
     * Shares dgmLayout with setDgmLayout.
     */
    @Override public int getDgmLayout() {
        return dgmLayout;
    }

    /**
     * Shares strokeColor with setStrokeColor.
     */
    @Override public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * Shares dgmNodeKind with setDgmNodeKind.
     */
    @Override public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    /**
     * Same field that setStrokeWeight writes and writeContent emits as strokeweight when non-null.
     */
    @Override public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * Shares spt with setSpt. NaN means the attribute is absent.
     */
    @Override public float getSpt() {
        return spt;
    }

    /**
     * Sets every int field to 0 and both floats to NaN, the values writeContent treats as absent.
     * It also creates a new empty children list, which discards any children held before. String
     * fields are not touched here.
     */
    @Override protected void resetFields() {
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
        // Without this list, createChild, parseContent and writeContent would fail on their first
        // use of children.
        children = new List<AnimationChildNode>();
    }

    /**
     * Stores the value unchanged. Passing NaN removes o:spt from the output.
     */
    @Override public void setSpt(float value) {
        spt = value;
    }

    @Override public void setDgmLayout(int value) {
        dgmLayout = value;
    }

    /**
     * Empty hook: no work is needed after construction.
     */
    @Override protected void onConstructed() {

    }

    /**
     * Reads this element's attributes and then its direct children until the matching end tag.
     * Recognized children become typed nodes, each built by its own reader constructor, and
     * unknown ones are skipped.
     */
    @Override protected void parseContent(XmlReader rdr) {
        // The start tag's local name is saved because the reader moves on. The loop below stops at
        // an end tag with this same name.
        String markup = rdr.getLocalName();
        parseAttributes(rdr);
        // A self-closing element has no content and no end tag, so reading further would consume
        // nodes belonging to the parent.
        if(rdr.isEmptyElement())
            return;
        // Set when the reader already stands on the next node and must not be advanced.
        boolean positioned = false;
        // When positioned is true the current node has not been processed yet, so read is not
        // called and the node is examined as is. At end of input the condition falls through to
        // read, which returns false and ends the loop.
        while((positioned && !rdr.isEof()) || rdr.read()) {
            // Cleared on each pass so that only a branch which knowingly leaves the reader on an
            // unread node sets it again.
            positioned = false;
            switch (rdr.getNodeType()){

            // end element
            case 15:
                // Only the end tag whose local name matches the start tag ends parsing. Other end
                // tags reaching this point are passed over and reading continues.
                if(StringUtil.areEqual(rdr.getLocalName(), markup))
                    return;
                break;

            // element
            case 1:
                // Matching uses the local name, so the namespace prefix does not matter. Indices
                // 0–24 build child nodes; any other name, including an attribute name at 25 or
                // above, goes to default.
                switch (ATTRIBUTE_NAMES.indexOf(rdr.getLocalName())){

                case 0:
                    // Each child constructor consumes the child element from the reader, and the
                    // node is appended in document order.
                    children.addItem(new AnimationChildNode("path", new VmlShape2(rdr)));
                    break;

                case 1:
                    children.addItem(new AnimationChildNode("formulas", new FormulasElement(rdr)));
                    break;

                case 2:
                    children.addItem(new AnimationChildNode("handles", new HandlesElement(rdr)));
                    break;

                case 3:
                    children.addItem(new AnimationChildNode("fill", new FillElement(rdr)));
                    break;

                case 4:
                    children.addItem(new AnimationChildNode("stroke", new VmlStroke(rdr)));
                    break;

                case 5:
                    children.addItem(new AnimationChildNode("shadow", new VmlFill(rdr)));
                    break;

                case 6:
                    children.addItem(new AnimationChildNode("textbox", new VmlElementData(rdr)));
                    // The textbox constructor leaves the reader on the node after the child.
                    // Calling read here would skip that node, so the loop is told not to advance.
                    positioned = true;
                    break;

                case 7:
                    children.addItem(new AnimationChildNode("textpath", new VmlShapeData2(rdr)));
                    break;

                case 8:
                    children.addItem(new AnimationChildNode("imagedata", new VmlImageData(rdr)));
                    break;

                case 9:
                    children.addItem(new AnimationChildNode("skew", new Skew(rdr)));
                    break;

                case 10:
                    children.addItem(new AnimationChildNode("extrusion", new Shape3DOptions(rdr)));
                    break;

                case 11:
                    children.addItem(new AnimationChildNode("callout", new VmlExtension(rdr)));
                    break;

                case 12:
                    children.addItem(new AnimationChildNode("lock", new ShapeProperties2(rdr)));
                    break;

                case 13:
                    children.addItem(new AnimationChildNode("clippath", new OfficeVmlElement(rdr)));
                    break;

                case 14:
                    children.addItem(new AnimationChildNode("signatureline", new SignatureLine(rdr)));
                    break;

                case 15:
                    children.addItem(new AnimationChildNode("wrap", new FrameElement(rdr)));
                    break;

                case 16:
                    children.addItem(new AnimationChildNode("anchorlock", new WrapNone(rdr)));
                    break;

                case 17:
                    children.addItem(new AnimationChildNode("bordertop", new BorderElement(rdr)));
                    break;

                case 18:
                    children.addItem(new AnimationChildNode("borderbottom", new BorderElement(rdr)));
                    break;

                case 19:
                    children.addItem(new AnimationChildNode("borderleft", new BorderElement(rdr)));
                    break;

                case 20:
                    children.addItem(new AnimationChildNode("borderright", new BorderElement(rdr)));
                    break;

                case 21:
                    children.addItem(new AnimationChildNode("ClientData", new SimpleElement(rdr)));
                    // As with textbox, the ClientData constructor leaves the reader already on the
                    // following node.
                    positioned = true;
                    break;

                case 22:
                    children.addItem(new AnimationChildNode("textdata", new IdElement2(rdr)));
                    break;

                case 23:
                    children.addItem(new AnimationChildNode("recolorinfo", new RecolorInfoElement(rdr)));
                    break;

                case 24:
                    children.addItem(new AnimationChildNode("ink", new InkShapeOptions(rdr)));
                    break;
                default:
                    // skip moves past the whole unknown element and its content onto the next
                    // node, so positioned is set to avoid a read that would lose that node.
                    // Skipped elements are not stored and so are not written back.
                    rdr.skip();
                    positioned = true;
                }
                // Node types other than element and end element, such as text or comments, fall
                // out of the switch and the loop reads the next node.
                break;
            }
        }
    }

    /**
     * Writes this element under the caller's prefix and local name. It is followed by the set
     * attributes in a fixed order, then the children, then the end tag.
     */
    @Override public void writeContent(String prefix, OoxmlRelationshipWriter wrt, String localName) {
        // The start tag must come first: the attribute writes below attach to it, and the children
        // nest inside it.
        wrt.writeStartElement(prefix, localName, null);
        String value;
        // String attributes are written only when non-null. An empty string is still written.
        value = id;
        if(value != null)
            wrt.writeUriAttribute("id", value);
        value = style;
        if(value != null)
            wrt.writeUriAttribute("style", value);
        value = href;
        if(value != null)
            wrt.writeUriAttribute("href", value);
        value = target;
        if(value != null)
            wrt.writeUriAttribute("target", value);
        value = cssClass;
        if(value != null)
            wrt.writeUriAttribute("class", value);
        value = title;
        if(value != null)
            wrt.writeUriAttribute("title", value);
        value = alt;
        if(value != null)
            wrt.writeUriAttribute("alt", value);
        value = coordSize;
        if(value != null)
            wrt.writeUriAttribute("coordsize", value);
        value = coordOrigin;
        if(value != null)
            wrt.writeUriAttribute("coordorigin", value);
        value = wrapCoords;
        if(value != null)
            wrt.writeUriAttribute("wrapcoords", value);
        // Int attributes are written only when nonzero, formatted back through the same helper
        // type that parsed them.
        if(print != 0)
            wrt.writeUriAttribute("print", BooleanFlag2.format(print));
        value = spid;
        if(value != null)
            wrt.writeUriAttribute("o:spid", value);
        if(oned != 0)
            wrt.writeUriAttribute("o:oned", BooleanFlag2.format(oned));
        if(regroupId != 0)
            wrt.writeUriAttribute("o:regroupid", NameValidator.formatInt(regroupId));
        if(doubleClickNotify != 0)
            wrt.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));
        if(button != 0)
            wrt.writeUriAttribute("o:button", BooleanFlag2.format(button));
        if(userHidden != 0)
            wrt.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));
        if(bullet != 0)
            wrt.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));
        if(hr != 0)
            wrt.writeUriAttribute("o:hr", BooleanFlag2.format(hr));
        if(hrStd != 0)
            wrt.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));
        if(hrNoShade != 0)
            wrt.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));
        // NaN cannot be detected with an equality test, so isNaN decides whether o:hrpct was set.
        // For example, after resetFields hrPct is NaN and nothing is written.
        if(!SingleUtil.isNaN(hrPct))
            wrt.writeUriAttribute("o:hrpct", NameValidator.formatFloat(hrPct));
        if(hrAlign != 0)
            wrt.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));
        if(allowInCell != 0)
            wrt.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));
        if(allowOverlap != 0)
            wrt.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));
        if(userDrawn != 0)
            wrt.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));
        value = borderTopColor;
        if(value != null)
            wrt.writeUriAttribute("o:bordertopcolor", value);
        value = borderLeftColor;
        if(value != null)
            wrt.writeUriAttribute("o:borderleftcolor", value);
        value = borderBottomColor;
        if(value != null)
            wrt.writeUriAttribute("o:borderbottomcolor", value);
        value = borderRightColor;
        if(value != null)
            wrt.writeUriAttribute("o:borderrightcolor", value);
        if(dgmLayout != 0)
            wrt.writeUriAttribute("o:dgmlayout", NameValidator.formatInt(dgmLayout));
        if(dgmNodeKind != 0)
            wrt.writeUriAttribute("o:dgmnodekind", NameValidator.formatInt(dgmNodeKind));
        if(dgmLayoutMru != 0)
            wrt.writeUriAttribute("o:dgmlayoutmru", NameValidator.formatInt(dgmLayoutMru));
        if(insetMode != 0)
            wrt.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));
        value = chromaKey;
        if(value != null)
            wrt.writeUriAttribute("chromakey", value);
        if(filled != 0)
            wrt.writeUriAttribute("filled", BooleanFlag2.format(filled));
        value = fillColor;
        if(value != null)
            wrt.writeUriAttribute("fillcolor", value);
        value = opacity;
        if(value != null)
            wrt.writeUriAttribute("opacity", value);
        if(stroked != 0)
            wrt.writeUriAttribute("stroked", BooleanFlag2.format(stroked));
        value = strokeColor;
        if(value != null)
            wrt.writeUriAttribute("strokecolor", value);
        value = strokeWeight;
        if(value != null)
            wrt.writeUriAttribute("strokeweight", value);
        if(insetPen != 0)
            wrt.writeUriAttribute("insetpen", BooleanFlag2.format(insetPen));
        // o:spt follows the same NaN rule as o:hrpct.
        if(!SingleUtil.isNaN(spt))
            wrt.writeUriAttribute("o:spt", NameValidator.formatFloat(spt));
        if(connectorType != 0)
            wrt.writeUriAttribute("o:connectortype", ConnectorType2.format(connectorType));
        if(bwMode != 0)
            wrt.writeUriAttribute("o:bwmode", BwModeConverter.format(bwMode));
        if(bwPure != 0)
            wrt.writeUriAttribute("o:bwpure", BwModeConverter.format(bwPure));
        if(bwNormal != 0)
            wrt.writeUriAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
        if(forceDash != 0)
            wrt.writeUriAttribute("o:forcedash", BooleanFlag2.format(forceDash));
        if(oleIcon != 0)
            wrt.writeUriAttribute("o:oleicon", BooleanFlag2.format(oleIcon));
        if(ole != 0)
            wrt.writeUriAttribute("o:ole", OptionalBoolean.format(ole));
        if(preferRelative != 0)
            wrt.writeUriAttribute("o:preferrelative", BooleanFlag2.format(preferRelative));
        if(clipToWrap != 0)
            wrt.writeUriAttribute("o:cliptowrap", BooleanFlag2.format(clipToWrap));
        if(clip != 0)
            wrt.writeUriAttribute("o:clip", BooleanFlag2.format(clip));
        // points is written last among the attributes, after every o: and fill or stroke
        // attribute.
        value = points;
        if(value != null)
            wrt.writeUriAttribute("points", value);
        // Children are written in list order, which is document order for parsed ones followed by
        // any added through createChild.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode child = enumerator.next();
                // The child's stored name picks the cast and the prefix. A name outside 0–24
                // matches no case and is silently not written.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName())){

                // Indices 0–8 are written with prefix v. The cast must match the type stored for
                // that name, or a ClassCastException is raised.
                case 0:
                    ((VmlShape2)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 1:
                    ((FormulasElement)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 2:
                    ((HandlesElement)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 3:
                    ((FillElement)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 4:
                    ((VmlStroke)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 5:
                    ((VmlFill)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 6:
                    ((VmlElementData)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 7:
                    ((VmlShapeData2)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                case 8:
                    ((VmlImageData)child.getValue()).writeContent("v", wrt, child.getName());
                    break;

                // Indices 9–14 and 24 are written with prefix o.
                case 9:
                    ((Skew)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                case 10:
                    ((Shape3DOptions)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                case 11:
                    ((VmlExtension)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                case 12:
                    ((ShapeProperties2)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                case 13:
                    ((OfficeVmlElement)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                case 14:
                    ((SignatureLine)child.getValue()).writeContent("o", wrt, child.getName());
                    break;

                // Indices 15–20 (wrap, anchorlock and the four borders) are written with prefix
                // wvml.
                case 15:
                    ((FrameElement)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                case 16:
                    ((WrapNone)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                case 17:
                    ((BorderElement)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                case 18:
                    ((BorderElement)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                case 19:
                    ((BorderElement)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                case 20:
                    ((BorderElement)child.getValue()).writeContent("wvml", wrt, child.getName());
                    break;

                // ClientData is written with prefix x.
                case 21:
                    ((SimpleElement)child.getValue()).writeContent("x", wrt, child.getName());
                    break;

                // textdata and recolorinfo (22 and 23) are written with prefix ppt.
                case 22:
                    ((IdElement2)child.getValue()).writeContent("ppt", wrt, child.getName());
                    break;

                case 23:
                    ((RecolorInfoElement)child.getValue()).writeContent("ppt", wrt, child.getName());
                    break;

                case 24:
                    ((InkShapeOptions)child.getValue()).writeContent("o", wrt, child.getName());
                    break;
                }
            }
        } finally {
            // Runs in finally so the enumerator is disposed even if a child's writeContent throws.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        // Closes the element opened at the top. Because it comes after the loop, every child is
        // nested inside it.
        wrt.writeEndElement();
    }

    /**
     * Shares filled with setFilled.
     */
    @Override public int getFilled() {
        return filled;
    }

    /**
     * A value of 0 means unset, so writeContent then omits filled.
     */
    @Override public void setFilled(int value) {
        filled = value;
    }

    /**
     * Shares style with getStyle.
     */
    @Override public void setStyle(String value) {
        style = value;
    }

    /**
     * Shares fillColor with setFillColor.
     */
    @Override public String getFillColor() {
        return fillColor;
    }

    /**
     * Stores the raw integer. Passing 0 removes o:dgmnodekind from the output.
     */
    @Override public void setDgmNodeKind(int value) {
        dgmNodeKind = value;
    }

    /**
     * Shares id with getId.
     */
    @Override public void setId(String value) {
        id = value;
    }

    /**
     * Returns the text read from id, or the last value given to setId, or null if neither
     * happened.
     */
    @Override public String getId() {
        return id;
    }

    /**
     * A null value omits o:spid on output.
     */
    @Override public void setSpid(String value) {
        spid = value;
    }

    /**
     * Exposes the children as an array in list order. The order matches what writeContent emits.
     */
    @Override public AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[0]);
    }

    @Override public String getStyle() {
        return style;
    }

    @Override public void setStroked(int value) {
        stroked = value;
    }

    @Override public void setFillColor(String value) {
        fillColor = value;
    }

    /**
     * Returns the factory built in initDelegates. Nodes created through it are appended to this
     * element's children.
     */
    @Override public AnimationChildNode.NamedValueFactory getFactory() {
        return factory;
    }

    /**
     * Raw coordsize text, null when absent.
     */
    @Override public String getCoordSize() {
        return coordSize;
    }

    /**
     * Stores the ConnectorType2 code. Passing 0 suppresses o:connectortype.
     */
    @Override public void setConnectorType(int value) {
        connectorType = value;
    }

    /**
     * A null value omits strokecolor from the output.
     */
    @Override public void setStrokeColor(String value) {
        strokeColor = value;
    }
   

}
