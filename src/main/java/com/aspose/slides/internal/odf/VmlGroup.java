/*
 * Models a VML group element as a set of attribute fields plus an ordered list of named child
 * nodes, and converts it between XML and that model. Parsing runs through parseContent, which
 * fills the fields from the element's attributes via parseAttributes and then builds one typed
 * child per recognised child element. writeContent emits the set fields back as attributes, then
 * writes each child with a namespace prefix chosen by its name. The position of a name in the
 * NAMES table decides which case handles it in createChild, parseAttributes, parseContent and
 * writeContent, so that table and those four switches must stay in step. The children list is
 * created in resetFields and shared by parsing, createChild (reached through the factory from
 * initDelegates), getChildren and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Integer fields hold codes from BooleanFlag2, AlignmentType3, ZoomMode, EditAsCodec or
 * XmlConvert, with 0 meaning not set. String fields use null for not set, and hrPct uses NaN.
 * writeContent relies on these conventions to decide which attributes to emit.
 */
public class VmlGroup extends LineDataBase {
    /**
     * Positions 0 to 35 are child element local names and 36 to 74 are attribute names, with the
     * office-namespace ones kept under their o: prefix. Every switch in this class uses these
     * positions as case labels, so inserting or reordering an entry shifts the meaning of every
     * later case; moving "fill" off position 3, for example, would make parseContent read fill
     * elements as some other type. The four border names (17 to 20) share one element type but
     * keep distinct positions, so their names survive a round trip.
     */
    private static final com.aspose.slides.internal.util.NameIndex NAMES = new com.aspose.slides.internal.util.NameIndex("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "group", "shape", "shapetype", "arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect", "diagram", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "filled", "fillcolor", "editas", "o:tableproperties", "o:tablelimits");

    private String tableLimits;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    private String alt;
    /**
     * Raw coordsize text, stored and written back without being split into numbers.
     */
    private String coordSize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    /**
     * Child elements in document or insertion order, each paired with its element name. That name,
     * looked up in NAMES, later picks both the cast and the prefix in writeContent, so a node's
     * name and value type must agree. Repeated elements are kept, one node per occurrence.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> children;
    /**
     * Code from ZoomMode.parse for o:insetmode; 0 is treated as absent on write.
     */
    private int insetMode;
    private String id;
    private int allowOverlap;
    private String wrapCoords;
    private int filled;
    private int hr;
    private String fillColor;
    private int hrStd;
    private String href;
    private int print;
    private String style;
    private int userDrawn;
    private String target;
    private String spid;
    private String borderTopColor;
    private String cssClass;
    /**
     * Code from EditAsCodec.parse; 0 keeps editas off the output.
     */
    private int editAs;
    private String tableProperties;
    private String borderLeftColor;
    private String borderBottomColor;
    private int hrNoShade;
    private String borderRightColor;
    /**
     * Assigned only in initDelegates; its create method forwards to createChild, so every name it
     * accepts is appended to this group's children.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    /**
     * NaN, as set by resetFields, marks o:hrpct as absent; any other value, including 0, is
     * written.
     */
    private float hrPct;
    private int dgmLayout;
    private int oned;
    /**
     * Code from AlignmentType3.parse; 0 is treated as absent on write.
     */
    private int hrAlign;
    private int dgmNodeKind;
    private String title;
    private int regroupId;
    private int allowInCell;

    /**
     * Calls the inherited init for a group built in code rather than read from XML; fields then
     * keep their reset values until setters or createChild fill them.
     */
    public VmlGroup() {
        init();
    }

    /**
     * parseContent takes the current node's local name as the end tag to wait for, so the reader
     * is expected to sit on the group's start element.
     */
    public VmlGroup(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates an empty child of the type mapped to name, appends it to children under that name
     * and returns the node so the caller can fill it. Only element names at positions 0 to 35 have
     * a case; any other name, including an attribute name such as "id" at 36, reaches the throw.
     * For example, createChild("line") appends a VmlLineElement under "line", which writeContent
     * later writes with prefix v.
     */
    private AnimationChildNode createChild(String name) {
        switch (NAMES.indexOf(name)) {
            case 0:
                AnimationChildNode node0 = new AnimationChildNode("path", (new VmlShape2()));
                children.addItem(node0);
                return node0;
            case 1:
                AnimationChildNode node1 = new AnimationChildNode("formulas", (new FormulasElement()));
                children.addItem(node1);
                return node1;
            case 2:
                AnimationChildNode node2 = new AnimationChildNode("handles", (new HandlesElement()));
                children.addItem(node2);
                return node2;
            case 3:
                AnimationChildNode node3 = new AnimationChildNode("fill", (new FillElement()));
                children.addItem(node3);
                return node3;
            case 4:
                AnimationChildNode node4 = new AnimationChildNode("stroke", (new VmlStroke()));
                children.addItem(node4);
                return node4;
            case 5:
                AnimationChildNode node5 = new AnimationChildNode("shadow", (new VmlFill()));
                children.addItem(node5);
                return node5;
            case 6:
                AnimationChildNode node6 = new AnimationChildNode("textbox", (new VmlElementData()));
                children.addItem(node6);
                return node6;
            case 7:
                AnimationChildNode node7 = new AnimationChildNode("textpath", (new VmlShapeData2()));
                children.addItem(node7);
                return node7;
            case 8:
                AnimationChildNode node8 = new AnimationChildNode("imagedata", (new VmlImageData()));
                children.addItem(node8);
                return node8;
            case 9:
                AnimationChildNode node9 = new AnimationChildNode("skew", (new Skew()));
                children.addItem(node9);
                return node9;
            case 10:
                AnimationChildNode node10 = new AnimationChildNode("extrusion", (new Shape3DOptions()));
                children.addItem(node10);
                return node10;
            case 11:
                AnimationChildNode node11 = new AnimationChildNode("callout", (new VmlExtension()));
                children.addItem(node11);
                return node11;
            case 12:
                AnimationChildNode node12 = new AnimationChildNode("lock", (new ShapeProperties2()));
                children.addItem(node12);
                return node12;
            case 13:
                AnimationChildNode node13 = new AnimationChildNode("clippath", (new OfficeVmlElement()));
                children.addItem(node13);
                return node13;
            case 14:
                AnimationChildNode node14 = new AnimationChildNode("signatureline", (new SignatureLine()));
                children.addItem(node14);
                return node14;
            case 15:
                AnimationChildNode node15 = new AnimationChildNode("wrap", (new FrameElement()));
                children.addItem(node15);
                return node15;
            case 16:
                AnimationChildNode node16 = new AnimationChildNode("anchorlock", (new WrapNone()));
                children.addItem(node16);
                return node16;
            case 17:
                // The four border names map to the same element type; only the node name records
                // which side it is, so it must be kept as given.
                AnimationChildNode node17 = new AnimationChildNode("bordertop", (new BorderElement()));
                children.addItem(node17);
                return node17;
            case 18:
                AnimationChildNode node18 = new AnimationChildNode("borderbottom", (new BorderElement()));
                children.addItem(node18);
                return node18;
            case 19:
                AnimationChildNode node19 = new AnimationChildNode("borderleft", (new BorderElement()));
                children.addItem(node19);
                return node19;
            case 20:
                AnimationChildNode node20 = new AnimationChildNode("borderright", (new BorderElement()));
                children.addItem(node20);
                return node20;
            case 21:
                AnimationChildNode node21 = new AnimationChildNode("ClientData", (new SimpleElement()));
                children.addItem(node21);
                return node21;
            case 22:
                AnimationChildNode node22 = new AnimationChildNode("textdata", (new IdElement2()));
                children.addItem(node22);
                return node22;
            case 23:
                AnimationChildNode node23 = new AnimationChildNode("recolorinfo", (new RecolorInfoElement()));
                children.addItem(node23);
                return node23;
            case 24:
                // A nested group gets its own VmlGroup instance; its children live in that
                // instance, not in this one, so groups can nest to any depth.
                AnimationChildNode node24 = new AnimationChildNode("group", (new VmlGroup()));
                children.addItem(node24);
                return node24;
            case 25:
                AnimationChildNode node25 = new AnimationChildNode("shape", (new VmlShape3()));
                children.addItem(node25);
                return node25;
            case 26:
                AnimationChildNode node26 = new AnimationChildNode("shapetype", (new ShapeTypeElement()));
                children.addItem(node26);
                return node26;
            case 27:
                AnimationChildNode node27 = new AnimationChildNode("arc", (new VmlShapeElement()));
                children.addItem(node27);
                return node27;
            case 28:
                AnimationChildNode node28 = new AnimationChildNode("curve", (new VmlShape()));
                children.addItem(node28);
                return node28;
            case 29:
                AnimationChildNode node29 = new AnimationChildNode("image", (new VmlImage()));
                children.addItem(node29);
                return node29;
            case 30:
                AnimationChildNode node30 = new AnimationChildNode("line", (new VmlLineElement()));
                children.addItem(node30);
                return node30;
            case 31:
                AnimationChildNode node31 = new AnimationChildNode("oval", (new VmlShapeElement2()));
                children.addItem(node31);
                return node31;
            case 32:
                AnimationChildNode node32 = new AnimationChildNode("polyline", (new VmlPolyLineElement()));
                children.addItem(node32);
                return node32;
            case 33:
                AnimationChildNode node33 = new AnimationChildNode("rect", (new VmlRect()));
                children.addItem(node33);
                return node33;
            case 34:
                AnimationChildNode node34 = new AnimationChildNode("roundrect", (new VmlShapeData()));
                children.addItem(node34);
                return node34;
            case 35:
                AnimationChildNode node35 = new AnimationChildNode("diagram", (new DiagramElementData()));
                children.addItem(node35);
                return node35;
        }
        // Nothing is appended to children before the throw, so a rejected name leaves the group
        // unchanged.
        throw (new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name)));
    }

    /**
     * Walks every attribute of the current element and stores those named at NAMES positions 36 to
     * 74 into fields, converting flags, integers and enum codes with their codecs. The first
     * lookup uses the qualified name, so a prefixed attribute matches directly only when its
     * prefix is written exactly as in NAMES, as with o:spid. A name that misses gets a second
     * lookup through resolveName. If two attributes land on the same field, the one read last
     * wins.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no group data and are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Only the default case clears this flag, so it records whether the first lookup
            // matched.
            boolean isParsed = true;
            int nameIndex = NAMES.indexOf(reader.getName());
            switch (nameIndex) {
                case 36:
                    id = reader.getValue();
                    break;
                case 37:
                    style = reader.getValue();
                    break;
                case 38:
                    href = reader.getValue();
                    break;
                case 39:
                    target = reader.getValue();
                    break;
                case 40:
                    cssClass = reader.getValue();
                    break;
                case 41:
                    title = reader.getValue();
                    break;
                case 42:
                    alt = reader.getValue();
                    break;
                case 43:
                    coordSize = reader.getValue();
                    break;
                case 44:
                    coordOrigin = reader.getValue();
                    break;
                case 45:
                    wrapCoords = reader.getValue();
                    break;
                case 46:
                    // print and the other flag attributes are decoded by BooleanFlag2 into an int
                    // code; writeContent writes a flag back only when that code is non-zero.
                    print = BooleanFlag2.parse(reader.getValue());
                    break;
                case 47:
                    spid = reader.getValue();
                    break;
                case 48:
                    oned = BooleanFlag2.parse(reader.getValue());
                    break;
                case 49:
                    // XmlConvert.toInt32 parses the raw text with no handling here, so any
                    // exception it raises ends the whole parse of this group.
                    regroupId = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 50:
                    doubleClickNotify = BooleanFlag2.parse(reader.getValue());
                    break;
                case 51:
                    button = BooleanFlag2.parse(reader.getValue());
                    break;
                case 52:
                    userHidden = BooleanFlag2.parse(reader.getValue());
                    break;
                case 53:
                    bullet = BooleanFlag2.parse(reader.getValue());
                    break;
                case 54:
                    hr = BooleanFlag2.parse(reader.getValue());
                    break;
                case 55:
                    hrStd = BooleanFlag2.parse(reader.getValue());
                    break;
                case 56:
                    hrNoShade = BooleanFlag2.parse(reader.getValue());
                    break;
                case 57:
                    // Read as a double by the inherited parseDouble and narrowed to float, so
                    // precision beyond float is lost on a later write.
                    hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 58:
                    hrAlign = AlignmentType3.parse(reader.getValue());
                    break;
                case 59:
                    allowInCell = BooleanFlag2.parse(reader.getValue());
                    break;
                case 60:
                    allowOverlap = BooleanFlag2.parse(reader.getValue());
                    break;
                case 61:
                    userDrawn = BooleanFlag2.parse(reader.getValue());
                    break;
                case 62:
                    borderTopColor = reader.getValue();
                    break;
                case 63:
                    borderLeftColor = reader.getValue();
                    break;
                case 64:
                    borderBottomColor = reader.getValue();
                    break;
                case 65:
                    borderRightColor = reader.getValue();
                    break;
                case 66:
                    dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 67:
                    dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 68:
                    dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 69:
                    // Decoded with ZoomMode here and written back with ZoomMode.format, so both
                    // directions use the same codec.
                    insetMode = ZoomMode.parse(reader.getValue());
                    break;
                case 70:
                    filled = BooleanFlag2.parse(reader.getValue());
                    break;
                case 71:
                    fillColor = reader.getValue();
                    break;
                case 72:
                    editAs = EditAsCodec.parse(reader.getValue());
                    break;
                case 73:
                    tableProperties = reader.getValue();
                    break;
                case 74:
                    tableLimits = reader.getValue();
                    break;
                default:
                    isParsed = false;
            }
            // Attributes matched by the first switch skip the retry. The second switch has no
            // default, so a name that misses both lookups is ignored without error.
            if (isParsed)
                continue;

            // Retry with the attribute name as resolved by the base class
            switch (NAMES.indexOf(resolveName(reader))) {
                case 36:
                    id = reader.getValue();
                    break;
                case 37:
                    style = reader.getValue();
                    break;
                case 38:
                    href = reader.getValue();
                    break;
                case 39:
                    target = reader.getValue();
                    break;
                case 40:
                    cssClass = reader.getValue();
                    break;
                case 41:
                    title = reader.getValue();
                    break;
                case 42:
                    alt = reader.getValue();
                    break;
                case 43:
                    coordSize = reader.getValue();
                    break;
                case 44:
                    coordOrigin = reader.getValue();
                    break;
                case 45:
                    wrapCoords = reader.getValue();
                    break;
                case 46:
                    print = BooleanFlag2.parse(reader.getValue());
                    break;
                case 47:
                    spid = reader.getValue();
                    break;
                case 48:
                    oned = BooleanFlag2.parse(reader.getValue());
                    break;
                case 49:
                    regroupId = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 50:
                    doubleClickNotify = BooleanFlag2.parse(reader.getValue());
                    break;
                case 51:
                    button = BooleanFlag2.parse(reader.getValue());
                    break;
                case 52:
                    userHidden = BooleanFlag2.parse(reader.getValue());
                    break;
                case 53:
                    bullet = BooleanFlag2.parse(reader.getValue());
                    break;
                case 54:
                    hr = BooleanFlag2.parse(reader.getValue());
                    break;
                case 55:
                    hrStd = BooleanFlag2.parse(reader.getValue());
                    break;
                case 56:
                    hrNoShade = BooleanFlag2.parse(reader.getValue());
                    break;
                case 57:
                    hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 58:
                    hrAlign = AlignmentType3.parse(reader.getValue());
                    break;
                case 59:
                    allowInCell = BooleanFlag2.parse(reader.getValue());
                    break;
                case 60:
                    allowOverlap = BooleanFlag2.parse(reader.getValue());
                    break;
                case 61:
                    userDrawn = BooleanFlag2.parse(reader.getValue());
                    break;
                case 62:
                    borderTopColor = reader.getValue();
                    break;
                case 63:
                    borderLeftColor = reader.getValue();
                    break;
                case 64:
                    borderBottomColor = reader.getValue();
                    break;
                case 65:
                    borderRightColor = reader.getValue();
                    break;
                case 66:
                    dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 67:
                    dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 68:
                    dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                case 69:
                    insetMode = ZoomMode.parse(reader.getValue());
                    break;
                case 70:
                    filled = BooleanFlag2.parse(reader.getValue());
                    break;
                case 71:
                    fillColor = reader.getValue();
                    break;
                case 72:
                    editAs = EditAsCodec.parse(reader.getValue());
                    break;
                case 73:
                    tableProperties = reader.getValue();
                    break;
                case 74:
                    tableLimits = reader.getValue();
            }
        }
        // Moves the reader from the last attribute back to the element node; parseContent's
        // isEmptyElement check and its child reads both depend on being positioned on the element
        // again.
        reader.moveToElement();
    }

    /**
     * Returns the raw coordorigin text as parsed or set, or null when neither happened.
     */
    @Override
    public String getCoordOrigin() {
        return this.coordOrigin;
    }

    /**
     * Returns dgmLayout, which setDgmLayout also writes.
     */
    @Override
    public int getDgmLayout() {
        return this.dgmLayout;
    }

    /**
     * Returns dgmNodeKind, which setDgmNodeKind also writes.
     */
    @Override
    public int getDgmNodeKind() {
        return this.dgmNodeKind;
    }

    /**
     * Stores the raw coordsize text; null keeps the coordsize attribute out of writeContent's
     * output.
     */
    public void setCoordSize(String value) {
        this.coordSize = value;
    }

    /**
     * Stores the raw coordorigin text; null keeps coordorigin out of the output.
     */
    public void setCoordOrigin(String value) {
        this.coordOrigin = value;
    }

    /**
     * Sets every int flag and code to 0, sets hrPct to NaN and replaces children with a new empty
     * list, so the group has no children and writes none of these attributes. String fields are
     * not touched here; on a new instance they start null, which writeContent also treats as
     * absent. children is allocated only here, so createChild, parseContent, getChildren and
     * writeContent need this to have run first.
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
        // NaN rather than 0, because 0 is a legal percentage that must still be written.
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
        editAs = 0;
        children = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
    }

    /**
     * 0 drops o:dgmlayout from the output; any other value is written as a decimal integer.
     */
    @Override
    public void setDgmLayout(int value) {
        this.dgmLayout = value;
    }

    /**
     * Reads the group's attributes, then its child elements up to the end tag whose local name
     * matches the start tag's. Each recognised child is parsed by the constructor of its mapped
     * type and appended to children in document order. Unrecognised elements are skipped with
     * their content, and text, whitespace or comments between children are passed over. Matching
     * uses local names only, so the prefix does not matter: o:lock and v:lock would both land in
     * case 12.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Saved before parseAttributes moves the reader, and used below to recognise this group's
        // own end tag.
        String upperElement = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing group has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // Jumping to this label restarts the inner loop with wasRead false, so the next node is
        // fetched with read(). A plain continue keeps wasRead true and examines the current node
        // again.
        outer:
        while (true) {
            // Set when a child parser or skip has already moved the reader to the next node
            boolean wasRead = false;

            // When wasRead is true the current node is used as it is, unless the reader is at end
            // of file; then read() is tried, and its false result ends the loop. The loop also
            // ends on this group's end tag. Example: after <x:ClientData>…</x:ClientData>, wasRead
            // says the reader already sits on the next sibling, such as <v:rect/>, and skipping
            // read() keeps that rect from being lost.
            while ((wasRead && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), upperElement))) {
                // Any node that is not an element restarts through the outer label with wasRead
                // false, so it is simply read past.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;

                // Local name only; the child's prefix and namespace are not checked.
                int nameIndex = NAMES.indexOf(reader.getLocalName());
                switch (nameIndex) {
                    case 0:
                        // This and every other case that ends with break expect the child
                        // constructor to stop on the child's last node, so continue outer reads
                        // past it.
                        VmlShape2 path = new VmlShape2(reader);
                        children.addItem(new AnimationChildNode("path", path));
                        break;
                    case 1:
                        FormulasElement formulas = new FormulasElement(reader);
                        children.addItem(new AnimationChildNode("formulas", formulas));
                        break;
                    case 2:
                        HandlesElement handles = new HandlesElement(reader);
                        children.addItem(new AnimationChildNode("handles", handles));
                        break;
                    case 3:
                        FillElement fill = new FillElement(reader);
                        children.addItem(new AnimationChildNode("fill", fill));
                        break;
                    case 4:
                        VmlStroke stroke = new VmlStroke(reader);
                        children.addItem(new AnimationChildNode("stroke", stroke));
                        break;
                    case 5:
                        VmlFill shadow = new VmlFill(reader);
                        children.addItem(new AnimationChildNode("shadow", shadow));
                        break;
                    case 6:
                        // textbox and ClientData, like skip, are handled with wasRead set true:
                        // the current node is already the one after the child, and reading again
                        // would drop it.
                        VmlElementData textbox = new VmlElementData(reader);
                        children.addItem(new AnimationChildNode("textbox", textbox));
                        wasRead = true;
                        continue;
                    case 7:
                        VmlShapeData2 textpath = new VmlShapeData2(reader);
                        children.addItem(new AnimationChildNode("textpath", textpath));
                        break;
                    case 8:
                        VmlImageData imagedata = new VmlImageData(reader);
                        children.addItem(new AnimationChildNode("imagedata", imagedata));
                        break;
                    case 9:
                        Skew skew = new Skew(reader);
                        children.addItem(new AnimationChildNode("skew", skew));
                        break;
                    case 10:
                        Shape3DOptions extrusion = new Shape3DOptions(reader);
                        children.addItem(new AnimationChildNode("extrusion", extrusion));
                        break;
                    case 11:
                        VmlExtension callout = new VmlExtension(reader);
                        children.addItem(new AnimationChildNode("callout", callout));
                        break;
                    case 12:
                        ShapeProperties2 lock = new ShapeProperties2(reader);
                        children.addItem(new AnimationChildNode("lock", lock));
                        break;
                    case 13:
                        OfficeVmlElement clippath = new OfficeVmlElement(reader);
                        children.addItem(new AnimationChildNode("clippath", clippath));
                        break;
                    case 14:
                        SignatureLine signatureline = new SignatureLine(reader);
                        children.addItem(new AnimationChildNode("signatureline", signatureline));
                        break;
                    case 15:
                        FrameElement wrap = new FrameElement(reader);
                        children.addItem(new AnimationChildNode("wrap", wrap));
                        break;
                    case 16:
                        WrapNone anchorlock = new WrapNone(reader);
                        children.addItem(new AnimationChildNode("anchorlock", anchorlock));
                        break;
                    case 17:
                        BorderElement bordertop = new BorderElement(reader);
                        children.addItem(new AnimationChildNode("bordertop", bordertop));
                        break;
                    case 18:
                        BorderElement borderbottom = new BorderElement(reader);
                        children.addItem(new AnimationChildNode("borderbottom", borderbottom));
                        break;
                    case 19:
                        BorderElement borderleft = new BorderElement(reader);
                        children.addItem(new AnimationChildNode("borderleft", borderleft));
                        break;
                    case 20:
                        BorderElement borderright = new BorderElement(reader);
                        children.addItem(new AnimationChildNode("borderright", borderright));
                        break;
                    case 21:
                        SimpleElement ClientData = new SimpleElement(reader);
                        children.addItem(new AnimationChildNode("ClientData", ClientData));
                        wasRead = true;
                        continue;
                    case 22:
                        IdElement2 textdata = new IdElement2(reader);
                        children.addItem(new AnimationChildNode("textdata", textdata));
                        break;
                    case 23:
                        RecolorInfoElement recolorinfo = new RecolorInfoElement(reader);
                        children.addItem(new AnimationChildNode("recolorinfo", recolorinfo));
                        break;
                    case 24:
                        // The nested group reads up to its own group end tag, so this loop does
                        // not mistake the inner closing tag for its own.
                        VmlGroup group = new VmlGroup(reader);
                        children.addItem(new AnimationChildNode("group", group));
                        break;
                    case 25:
                        VmlShape3 shape = new VmlShape3(reader);
                        children.addItem(new AnimationChildNode("shape", shape));
                        break;
                    case 26:
                        ShapeTypeElement shapetype = new ShapeTypeElement(reader);
                        children.addItem(new AnimationChildNode("shapetype", shapetype));
                        break;
                    case 27:
                        VmlShapeElement arc = new VmlShapeElement(reader);
                        children.addItem(new AnimationChildNode("arc", arc));
                        break;
                    case 28:
                        VmlShape curve = new VmlShape(reader);
                        children.addItem(new AnimationChildNode("curve", curve));
                        break;
                    case 29:
                        VmlImage image = new VmlImage(reader);
                        children.addItem(new AnimationChildNode("image", image));
                        break;
                    case 30:
                        VmlLineElement line = new VmlLineElement(reader);
                        children.addItem(new AnimationChildNode("line", line));
                        break;
                    case 31:
                        VmlShapeElement2 oval = new VmlShapeElement2(reader);
                        children.addItem(new AnimationChildNode("oval", oval));
                        break;
                    case 32:
                        VmlPolyLineElement polyline = new VmlPolyLineElement(reader);
                        children.addItem(new AnimationChildNode("polyline", polyline));
                        break;
                    case 33:
                        VmlRect rect = new VmlRect(reader);
                        children.addItem(new AnimationChildNode("rect", rect));
                        break;
                    case 34:
                        VmlShapeData roundrect = new VmlShapeData(reader);
                        children.addItem(new AnimationChildNode("roundrect", roundrect));
                        break;
                    case 35:
                        DiagramElementData diagram = new DiagramElementData(reader);
                        children.addItem(new AnimationChildNode("diagram", diagram));
                        break;
                    default:
                        // Skip passes the unknown element together with its whole subtree; the
                        // node it lands on is examined without another read.
                        reader.skip();
                        wasRead = true;
                        continue;
                }
                // Reached after a break; forces a fresh read for the next node.
                continue outer;
            }
            // Reached when the matching end tag was seen or read() returned false; either way
            // parsing of this group is finished.
            return;
        }
    }

    /**
     * Writes the group as a v-prefixed element in the VML namespace, with name as the local name,
     * then its attributes, then each child in list order, then the end tag. Attributes appear in a
     * fixed order regardless of input order. Only set values are written: non-null strings,
     * non-zero codes and a non-NaN hrPct. For example, a group whose id is "g1" and whose filled
     * is 0 writes id but no filled attribute.
     */
    @Override
    public void writeContent(String pref, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement("v", name, "urn:schemas-microsoft-com:vml");

        // Each namespace is declared only when lookupPrefix finds no prefix bound to it. The
        // prefixes o, wvml, x and ppt declared here are the ones the child loop below writes with.
        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:office") == null)
            writer.writeQualifiedAttribute("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:word") == null)
            writer.writeQualifiedAttribute("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:excel") == null)
            writer.writeQualifiedAttribute("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");

        if (writer.lookupPrefix("urn:schemas-microsoft-com:office:powerpoint") == null)
            writer.writeQualifiedAttribute("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");

        if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
            writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

        // String attributes are written from the stored text; only null suppresses them, so an
        // empty id is still written.
        if (id != null)
            writer.writeUriAttribute("id", id);

        if (style != null)
            writer.writeUriAttribute("style", style);

        if (href != null)
            writer.writeUriAttribute("href", href);

        if (target != null)
            writer.writeUriAttribute("target", target);

        if (this.cssClass != null)
            writer.writeUriAttribute("class", this.cssClass);

        if (this.title != null)
            writer.writeUriAttribute("title", this.title);

        if (this.alt != null)
            writer.writeUriAttribute("alt", this.alt);

        if (this.coordSize != null)
            writer.writeUriAttribute("coordsize", this.coordSize);

        if (this.coordOrigin != null)
            writer.writeUriAttribute("coordorigin", this.coordOrigin);

        if (this.wrapCoords != null)
            writer.writeUriAttribute("wrapcoords", this.wrapCoords);

        // Flag codes are formatted with the same BooleanFlag2 codec that parseAttributes used, so
        // a parsed flag goes out in that codec's form. A stored code of 0 is never written.
        if (print != 0)
            writer.writeUriAttribute("print", BooleanFlag2.format(print));

        if (this.spid != null)
            writer.writeUriAttribute("o:spid", this.spid);

        if (this.oned != 0)
            writer.writeUriAttribute("o:oned", BooleanFlag2.format(oned));

        // Integer attributes use 0 as absent, so an o:regroupid of 0 in the input is not written
        // back.
        if (regroupId != 0)
            writer.writeUriAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(regroupId));

        if (doubleClickNotify != 0)
            writer.writeUriAttribute("o:doubleclicknotify", BooleanFlag2.format(doubleClickNotify));

        if (button != 0)
            writer.writeUriAttribute("o:button", BooleanFlag2.format(button));

        if (userHidden != 0)
            writer.writeUriAttribute("o:userhidden", BooleanFlag2.format(userHidden));

        if (this.bullet != 0)
            writer.writeUriAttribute("o:bullet", BooleanFlag2.format(bullet));

        if (hr != 0)
            writer.writeUriAttribute("o:hr", BooleanFlag2.format(hr));

        if (hrStd != 0)
            writer.writeUriAttribute("o:hrstd", BooleanFlag2.format(hrStd));

        if (hrNoShade != 0)
            writer.writeUriAttribute("o:hrnoshade", BooleanFlag2.format(hrNoShade));

        // Tests for NaN rather than 0, to match resetFields; an hrPct of 0 is written.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(hrPct))
            writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.XmlConvert.formatSingle(hrPct));

        if (hrAlign != 0)
            writer.writeUriAttribute("o:hralign", AlignmentType3.format(hrAlign));

        if (allowInCell != 0)
            writer.writeUriAttribute("o:allowincell", BooleanFlag2.format(allowInCell));

        if (this.allowOverlap != 0)
            writer.writeUriAttribute("o:allowoverlap", BooleanFlag2.format(allowOverlap));

        if (this.userDrawn != 0)
            writer.writeUriAttribute("o:userdrawn", BooleanFlag2.format(userDrawn));

        if (this.borderTopColor != null)
            writer.writeUriAttribute("o:bordertopcolor", this.borderTopColor);

        if (this.borderLeftColor != null)
            writer.writeUriAttribute("o:borderleftcolor", this.borderLeftColor);

        if (this.borderBottomColor != null)
            writer.writeUriAttribute("o:borderbottomcolor", this.borderBottomColor);

        if (this.borderRightColor != null)
            writer.writeUriAttribute("o:borderrightcolor", this.borderRightColor);

        if (dgmLayout != 0)
            writer.writeUriAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(dgmLayout));

        if (dgmNodeKind != 0)
            writer.writeUriAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(dgmNodeKind));

        if (dgmLayoutMru != 0)
            writer.writeUriAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt32(dgmLayoutMru));

        if (this.insetMode != 0)
            writer.writeUriAttribute("o:insetmode", ZoomMode.format(insetMode));

        if (this.filled != 0)
            writer.writeUriAttribute("filled", BooleanFlag2.format(filled));

        if (this.fillColor != null)
            writer.writeUriAttribute("fillcolor", this.fillColor);

        if (editAs != 0)
            writer.writeUriAttribute("editas", EditAsCodec.format(editAs));

        if (this.tableProperties != null)
            writer.writeUriAttribute("o:tableproperties", this.tableProperties);

        if (this.tableLimits != null)
            writer.writeUriAttribute("o:tablelimits", this.tableLimits);

        // Children are written in list order. The index of each node's name selects both the cast
        // and the prefix: v for positions 0 to 8 and 24 to 34, o for 9 to 14 and 35, wvml for 15
        // to 20, x for 21, and ppt for 22 and 23. A node whose name has no case is left out, and a
        // node whose value type does not match its name fails the cast with ClassCastException.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode node = enumerator.next();

                switch (NAMES.indexOf(node.getName())) {
                    case 0:
                        ((VmlShape2) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 1:
                        ((FormulasElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 2:
                        ((HandlesElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 3:
                        ((FillElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 4:
                        ((VmlStroke) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 5:
                        ((VmlFill) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 6:
                        ((VmlElementData) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 7:
                        ((VmlShapeData2) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 8:
                        ((VmlImageData) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 9:
                        ((Skew) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 10:
                        ((Shape3DOptions) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 11:
                        ((VmlExtension) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 12:
                        ((ShapeProperties2) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 13:
                        ((OfficeVmlElement) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 14:
                        ((SignatureLine) node.getValue()).writeContent("o", writer, node.getName());
                        break;
                    case 15:
                        ((FrameElement) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 16:
                        ((WrapNone) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 17:
                        ((BorderElement) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 18:
                        ((BorderElement) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 19:
                        ((BorderElement) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 20:
                        ((BorderElement) node.getValue()).writeContent("wvml", writer, node.getName());
                        break;
                    case 21:
                        ((SimpleElement) node.getValue()).writeContent("x", writer, node.getName());
                        break;
                    case 22:
                        ((IdElement2) node.getValue()).writeContent("ppt", writer, node.getName());
                        break;
                    case 23:
                        ((RecolorInfoElement) node.getValue()).writeContent("ppt", writer, node.getName());
                        break;
                    // Nested groups recurse through this same method under the node's name.
                    case 24:
                        ((VmlGroup) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 25:
                        ((VmlShape3) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 26:
                        ((ShapeTypeElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 27:
                        ((VmlShapeElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 28:
                        ((VmlShape) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 29:
                        ((VmlImage) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 30:
                        ((VmlLineElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 31:
                        ((VmlShapeElement2) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 32:
                        ((VmlPolyLineElement) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 33:
                        ((VmlRect) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 34:
                        ((VmlShapeData) node.getValue()).writeContent("v", writer, node.getName());
                        break;
                    case 35:
                        ((DiagramElementData) node.getValue()).writeContent("o", writer, node.getName());
                }
            }
        } finally {
            // Runs even when a child write throws; the enumerator is disposed only when it
            // implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // Closes the group after all its children, so they are nested inside it.
        writer.writeEndElement();
    }

    /**
     * Returns the filled code. setFilled writes the same field.
     */
    @Override
    public int getFilled() {
        return filled;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * 0 omits the filled attribute; other codes are formatted with BooleanFlag2.
     */
    @Override
    public void setFilled(int value) {
        this.filled = value;
    }

    /**
     * Writes style, which getStyle reads back.
     */
    @Override
    public void setStyle(String value) {
        this.style = value;
    }

    /**
     * Returns fillColor, which setFillColor writes.
     */
    @Override
    public String getFillColor() {
        return this.fillColor;
    }

    /**
     * Builds the factory that getFactory returns. Its create method calls createChild on this
     * instance, so every element created through it is appended to this group's children, and
     * names without a case throw.
     */
    @Override
    protected void initDelegates() {
        childFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                // VmlGroup.this reaches the enclosing group's private createChild from inside the
                // anonymous class.
                return VmlGroup.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                // A constant identifier for this delegate; it does not depend on the group's
                // state.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_GroupElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    /**
     * 0 leaves o:dgmnodekind out; other values are written as decimal integers.
     */
    @Override
    public void setDgmNodeKind(int value) {
        this.dgmNodeKind = value;
    }

    /**
     * Writes id, which getId reads back and which is emitted as the id attribute.
     */
    @Override
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Returns the id text read from the id attribute or set by setId, or null when neither
     * happened.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Writes editAs, which getEditAs reads back; 0 leaves editas out.
     */
    @Override
    public void setEditAs(int value) {
        this.editAs = value;
    }

    /**
     * The stored text is written as o:spid; null omits it.
     */
    @Override
    public void setSpid(String value) {
        this.spid = value;
    }

    /**
     * Returns the child nodes as an array in the list's order; this is the same list that
     * parseContent, createChild and writeContent use.
     */
    @Override
    public AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[] {});
    }

    /**
     * Returns the raw style text; its parts are not parsed here.
     */
    @Override
    public String getStyle() {
        return this.style;
    }

    /**
     * Writes fillColor, which getFillColor reads back.
     */
    @Override
    public void setFillColor(String value) {
        this.fillColor = value;
    }

    /**
     * Returns the factory built in initDelegates; the field stays null until that method has run.
     */
    @Override
    public AnimationChildNode.NamedValueFactory getFactory() {
        return childFactory;
    }

    /**
     * Returns the raw coordsize text, or null when it was never read or set.
     */
    @Override
    public String getCoordSize() {
        return this.coordSize;
    }

    /**
     * Returns the EditAsCodec code; 0 means editas was absent or never set, and then it is not
     * written.
     */
    @Override
    public int getEditAs() {
        return this.editAs;
    }

    /**
     * Returns the o:spid text, or null when the attribute was absent and setSpid was never called.
     */
    public String getSpid() {
        return this.spid;
    }

}
