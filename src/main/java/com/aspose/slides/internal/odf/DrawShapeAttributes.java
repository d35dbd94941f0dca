/*
 * Holds the shared attributes of an ODF drawing shape (position, size, style and class names,
 * presentation placeholder data, z-index, layer, table and text anchoring) plus optional title and
 * description text, and round-trips them between an XmlReader and an OoxmlRelationshipWriter.
 * readAttributes maps each attribute through attributeNames to a field, and parseContent gathers
 * the title and desc child text while skipping any other child. Absent values use sentinels: null
 * for strings, -1 for the true/false bytes, 0 for the enum codes and 4294967295 for the unsigned
 * 32-bit numbers. resetFields sets the non-string sentinels, and writeContent leaves out any
 * attribute still holding its sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawShapeAttributes extends ElementBase {
    private String presentationClassNames;
    /**
     * Three-state flag: -1 means absent, 1 is written as "true" and any other value as "false";
     * userTransformed and tableBackground follow the same rule.
     */
    private byte placeholder;
    private byte userTransformed;
    private String transform;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 marks it absent, as for pageNumber and
     * anchorPageNumber.
     */
    private long zIndex;
    private String name;
    private String endCellAddress;
    private long pageNumber;
    private String title;
    private String id;
    private String endX;
    private String endY;
    private String y;
    private String layer;
    private String x;
    private String desc;
    private String width;
    private String styleName;
    private String height;
    private byte tableBackground;
    /**
     * Code produced by AnchorType2.parse; 0 means absent and suppresses the attribute on write.
     */
    private int anchorType;
    private String classNames;
    private long anchorPageNumber;
    /**
     * Code produced by PresentationClassConverter; 0 means absent, the same convention as
     * anchorType.
     */
    private int presentationClass;
    private String presentationStyleName;
    private String captionId;
    /**
     * Indices 0 and 1 (title, desc) are matched against child element names in parseContent, while
     * 2 to 25 are matched against attribute names in readAttributes. Every case number in both
     * methods depends on this order, so inserting a name shifts them all.
     */
    private static final NameIndex attributeNames = new NameIndex("title", "desc", "draw:page-number", "svg:x", "svg:y", "svg:width", "svg:height", "presentation:class", "presentation:placeholder", "presentation:user-transformed", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:caption-id");

    /**
     * Builds an empty instance through the inherited init; no attribute is read.
     */
    public DrawShapeAttributes() {
        init();
    }

    /**
     * Fills the instance from the reader through the inherited parseElement; this constructor does
     * not call init itself.
     */
    public DrawShapeAttributes(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Walks every attribute except namespace declarations. Each is looked up first by its local
     * name and, if that matches nothing, again by the name resolveName returns; both lookups run
     * the same case table, and a repeated attribute overwrites the earlier one.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            int index = this.attributeNames.indexOf(xmlReader.getLocalName());
            boolean matched = true;
            switch (index) {
                case 2:
                    // The mask keeps only the low 32 bits. If parseUInt32 yields a Java int,
                    // values above 2147483647 arrive negative and are restored here; for example,
                    // -1 becomes 4294967295.
                    this.pageNumber = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                case 3:
                    this.x = xmlReader.getValue();
                    break;
                case 4:
                    this.y = xmlReader.getValue();
                    break;
                case 5:
                    this.width = xmlReader.getValue();
                    break;
                case 6:
                    this.height = xmlReader.getValue();
                    break;
                case 7:
                    // Stored as the converter's integer code; formatPresentationClass turns it
                    // back into text in writeContent.
                    this.presentationClass = PresentationClassConverter.parsePresentationClass(xmlReader.getValue());
                    break;
                case 8:
                    // The byte from parseBoolean is later written as "true" only when it equals 1.
                    this.placeholder = parseBoolean(xmlReader.getValue());
                    break;
                case 9:
                    this.userTransformed = parseBoolean(xmlReader.getValue());
                    break;
                case 10:
                    this.zIndex = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                case 11:
                    this.id = xmlReader.getValue();
                    break;
                case 12:
                    this.layer = xmlReader.getValue();
                    break;
                case 13:
                    this.styleName = xmlReader.getValue();
                    break;
                case 14:
                    this.classNames = xmlReader.getValue();
                    break;
                case 15:
                    this.presentationStyleName = xmlReader.getValue();
                    break;
                case 16:
                    this.presentationClassNames = xmlReader.getValue();
                    break;
                case 17:
                    this.transform = xmlReader.getValue();
                    break;
                case 18:
                    this.name = xmlReader.getValue();
                    break;
                case 19:
                    this.endCellAddress = xmlReader.getValue();
                    break;
                case 20:
                    this.endX = xmlReader.getValue();
                    break;
                case 21:
                    this.endY = xmlReader.getValue();
                    break;
                case 22:
                    this.tableBackground = parseBoolean(xmlReader.getValue());
                    break;
                case 23:
                    // Kept as an integer code and turned back into text by AnchorType2.format on
                    // write.
                    this.anchorType = AnchorType2.parse(xmlReader.getValue());
                    break;
                case 24:
                    this.anchorPageNumber = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                case 25:
                    this.captionId = xmlReader.getValue();
                    break;
                default:
                    matched = false;
                    break;
            }
            // Second lookup for names the local-name lookup missed, using the same index-to-field
            // mapping as the first switch.
            if (!matched) {
                switch (this.attributeNames.indexOf(resolveName(xmlReader))) {
                    case 2:
                        this.pageNumber = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 3:
                        this.x = xmlReader.getValue();
                        break;
                    case 4:
                        this.y = xmlReader.getValue();
                        break;
                    case 5:
                        this.width = xmlReader.getValue();
                        break;
                    case 6:
                        this.height = xmlReader.getValue();
                        break;
                    case 7:
                        this.presentationClass = PresentationClassConverter.parsePresentationClass(xmlReader.getValue());
                        break;
                    case 8:
                        this.placeholder = parseBoolean(xmlReader.getValue());
                        break;
                    case 9:
                        this.userTransformed = parseBoolean(xmlReader.getValue());
                        break;
                    case 10:
                        this.zIndex = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 11:
                        this.id = xmlReader.getValue();
                        break;
                    case 12:
                        this.layer = xmlReader.getValue();
                        break;
                    case 13:
                        this.styleName = xmlReader.getValue();
                        break;
                    case 14:
                        this.classNames = xmlReader.getValue();
                        break;
                    case 15:
                        this.presentationStyleName = xmlReader.getValue();
                        break;
                    case 16:
                        this.presentationClassNames = xmlReader.getValue();
                        break;
                    case 17:
                        this.transform = xmlReader.getValue();
                        break;
                    case 18:
                        this.name = xmlReader.getValue();
                        break;
                    case 19:
                        this.endCellAddress = xmlReader.getValue();
                        break;
                    case 20:
                        this.endX = xmlReader.getValue();
                        break;
                    case 21:
                        this.endY = xmlReader.getValue();
                        break;
                    case 22:
                        this.tableBackground = parseBoolean(xmlReader.getValue());
                        break;
                    case 23:
                        this.anchorType = AnchorType2.parse(xmlReader.getValue());
                        break;
                    case 24:
                        this.anchorPageNumber = XmlConvert.parseUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 25:
                        this.captionId = xmlReader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element so parseContent's
        // isEmptyElement test and its reads apply to the element.
        xmlReader.moveToElement();
    }

    @Override // ElementBase
    protected void onConstructed() {
    }

    /**
     * Only the numeric and flag fields get sentinels here; string fields are not touched, so their
     * absent state is null. For example, a shape with no draw:z-index keeps zIndex at 4294967295
     * and writeContent leaves that attribute out.
     */
    @Override // ElementBase
    protected void resetFields() {
        this.pageNumber = 4294967295L;
        this.presentationClass = 0;
        this.placeholder = (byte) -1;
        this.userTransformed = (byte) -1;
        this.zIndex = 4294967295L;
        this.tableBackground = (byte) -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
    }

    /**
     * Reads the attributes, then walks the child nodes until the end tag whose qualified name
     * matches the one captured before the attribute walk. Only title and desc children are kept;
     * every other child element is skipped together with its subtree.
     */
    @Override // ElementBase
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag; reading further would consume nodes that belong
        // to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        while (true) {
            // after a skipped element the reader already stands on the following node
            boolean hasNode = skipped && !xmlReader.isEof() || xmlReader.read();
            if (!hasNode || xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getName(), elementName)) {
                return;
            }
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Children are matched by local name, so only indices 0 and 1 can apply here in
            // practice.
            switch (this.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // readString returns text only up to the first non-text node. The loop then
                    // steps past each further node and appends the next run of text until it
                    // reaches an end tag. The reader is left on that end tag, so the next pass
                    // reads past it normally and the skipped flag stays false.
                    this.title = xmlReader.readString();
                    if (!xmlReader.isEmptyElement()) {
                        while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
                            xmlReader.read();
                            this.title = StringUtil.concat(this.title, xmlReader.readString());
                        }
                    }
                    break;
                case 1:
                    // Same text-gathering loop as for title, so interrupted text is joined into
                    // one string.
                    this.desc = xmlReader.readString();
                    if (!xmlReader.isEmptyElement()) {
                        while (xmlReader.getNodeType() != XmlNodeKind.EndElement) {
                            xmlReader.read();
                            this.desc = StringUtil.concat(this.desc, xmlReader.readString());
                        }
                    }
                    break;
                default:
                    // skip leaves the reader already on the next node, which the flag tells the
                    // next pass not to read again.
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes a start element with the caller's prefix and local name, then each attribute whose
     * field is not at its sentinel, in the order of attributeNames, and finally the title and desc
     * children.
     */
    @Override // ElementBase
    public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        long pageNumber = this.pageNumber;
        // Masking mirrors the read side, so only the low 32 bits are compared with the absent
        // marker.
        if ((4294967295L & pageNumber) != 4294967295L) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:page-number", XmlConvert.formatUInt32(pageNumber));
        }
        String x = this.x;
        if (x != null) {
            ooxmlRelationshipWriter.writeUriAttribute("svg:x", x);
        }
        String y = this.y;
        if (y != null) {
            ooxmlRelationshipWriter.writeUriAttribute("svg:y", y);
        }
        String width = this.width;
        if (width != null) {
            ooxmlRelationshipWriter.writeUriAttribute("svg:width", width);
        }
        String height = this.height;
        if (height != null) {
            ooxmlRelationshipWriter.writeUriAttribute("svg:height", height);
        }
        int presentationClass = this.presentationClass;
        if (presentationClass != 0) {
            // The stored integer code is turned back into its text form; a code of 0 never reaches
            // the converter.
            ooxmlRelationshipWriter.writeUriAttribute("presentation:class", PresentationClassConverter.formatPresentationClass(presentationClass));
        }
        byte placeholder = this.placeholder;
        if (placeholder != -1) {
            // Any non-sentinel value other than 1 is written as "false", so the flag keeps its
            // three states on output.
            ooxmlRelationshipWriter.writeUriAttribute("presentation:placeholder", placeholder == 1 ? "true" : "false");
        }
        byte userTransformed = this.userTransformed;
        if (userTransformed != -1) {
            ooxmlRelationshipWriter.writeUriAttribute("presentation:user-transformed", userTransformed == 1 ? "true" : "false");
        }
        long zIndex = this.zIndex;
        if ((4294967295L & zIndex) != 4294967295L) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:z-index", XmlConvert.formatUInt32(zIndex));
        }
        String id = this.id;
        if (id != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:id", id);
        }
        String layer = this.layer;
        if (layer != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:layer", layer);
        }
        String styleName = this.styleName;
        if (styleName != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:style-name", styleName);
        }
        String classNames = this.classNames;
        if (classNames != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:class-names", classNames);
        }
        String presentationStyleName = this.presentationStyleName;
        if (presentationStyleName != null) {
            ooxmlRelationshipWriter.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        String presentationClassNames = this.presentationClassNames;
        if (presentationClassNames != null) {
            ooxmlRelationshipWriter.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        String transform = this.transform;
        if (transform != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:transform", transform);
        }
        String name = this.name;
        if (name != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:name", name);
        }
        String endCellAddress = this.endCellAddress;
        if (endCellAddress != null) {
            ooxmlRelationshipWriter.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        String endX = this.endX;
        if (endX != null) {
            ooxmlRelationshipWriter.writeUriAttribute("table:end-x", endX);
        }
        String endY = this.endY;
        if (endY != null) {
            ooxmlRelationshipWriter.writeUriAttribute("table:end-y", endY);
        }
        byte tableBackground = this.tableBackground;
        if (tableBackground != -1) {
            ooxmlRelationshipWriter.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        int anchorType = this.anchorType;
        if (anchorType != 0) {
            ooxmlRelationshipWriter.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
        }
        long anchorPageNumber = this.anchorPageNumber;
        if ((4294967295L & anchorPageNumber) != 4294967295L) {
            ooxmlRelationshipWriter.writeUriAttribute("text:anchor-page-number", XmlConvert.formatUInt32(anchorPageNumber));
        }
        String captionId = this.captionId;
        if (captionId != null) {
            ooxmlRelationshipWriter.writeUriAttribute("draw:caption-id", captionId);
        }
        // Written as svg child nodes only after every attribute, because attributes must be
        // written before any child content of the element.
        String title = this.title;
        if (title != null) {
            writeTextNode("svg", ooxmlRelationshipWriter, "title", title, false);
        }
        String desc = this.desc;
        if (desc != null) {
            writeTextNode("svg", ooxmlRelationshipWriter, "desc", desc, false);
        }
        // Closes the element opened at the start of this method, so the start and end calls stay
        // balanced even when no attribute or child was written.
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override // ElementBase
    protected void initDelegates() {
    }
}
