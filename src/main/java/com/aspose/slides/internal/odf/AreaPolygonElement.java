/*
 * Reads one area element described by svg:x, svg:y, svg:width, svg:height, svg:viewBox and
 * draw:points, together with xlink and office link attributes, and writes it back out.
 * parseContent records the element's local name and lets readAttributes store the recognised
 * attributes as fields. It then walks the children, taking title, desc and an event-listeners
 * block and skipping the rest until the matching end tag. writeContent replays the stored values
 * in a fixed order, leaving out null optional values and those equal to the defaults that
 * resetFields assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AreaPolygonElement extends ElementBase {
    /**
     * Parsed once from "simple"; it serves as the default type, and any other value makes
     * writeContent emit xlink:type.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");
    /**
     * Positions 0 to 2 are child element names used by parseContent, and 3 to 14 are attribute
     * names used by readAttributes; "draw:points" is the fifteenth entry, so it maps to case 14.
     */
    private static final NameIndex attributeNames = new NameIndex("title", "desc", "event-listeners", "xlink:href", "xlink:type", "office:target-frame-name", "xlink:show", "office:name", "draw:nohref", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:points");
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    /**
     * 0 is the default from resetFields; any other NoHrefFlag code is written back as draw:nohref.
     */
    private int noHref;
    /**
     * The geometry fields x, y, width and height hold raw attribute strings; null means the
     * attribute was absent and writeContent omits it.
     */
    private String x;
    private String y;
    private String width;
    private int type;
    private String title;
    private String href;
    private String targetFrameName;
    private String desc;
    private int show;
    private EventListenersParser eventListeners;
    private String name;
    private String height;
    /**
     * viewBox and points also stay as raw strings; unlike the four fields above, they are passed
     * to the writer even when null.
     */
    private String viewBox;
    private String points;

    public AreaPolygonElement() {
        init();
    }

    /**
     * Builds the object from a reader positioned on the element by handing it to the base class's
     * parseElement; this constructor does not call init.
     */
    public AreaPolygonElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Processes each attribute in turn; a later duplicate overwrites the earlier value, and a name
     * found in neither lookup is dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String ns = reader.getPrefix();
            // Attributes with the xmlns prefix declare namespaces and carry no element data.
            if ("xmlns".equals(ns)) {
                continue;
            }
            boolean handled = true;
            
            // Lookup by the qualified name exactly as it appears in the input, for example
            // "svg:viewBox".
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    targetFrameName = reader.getValue();
                    break;
                case 6:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 7:
                    name = reader.getValue();
                    break;
                case 8:
                    noHref = NoHrefFlag.parse(reader.getValue());
                    break;
                case 9:
                    x = reader.getValue();
                    break;
                case 10:
                    y = reader.getValue();
                    break;
                case 11:
                    width = reader.getValue();
                    break;
                case 12:
                    height = reader.getValue();
                    break;
                case 13:
                    viewBox = reader.getValue();
                    break;
                case 14:
                    points = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // Second attempt for names missing from the table as written, using whatever
            // resolveName returns for the current attribute.
            if (!handled) {    
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 3:
                        href = reader.getValue();
                        break;
                    case 4:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 5:
                        targetFrameName = reader.getValue();
                        break;
                    case 6:
                        show = XlinkShowConverter.parse(reader.getValue());
                        break;
                    case 7:
                        name = reader.getValue();
                        break;
                    case 8:
                        noHref = NoHrefFlag.parse(reader.getValue());
                        break;
                    case 9:
                        x = reader.getValue();
                        break;
                    case 10:
                        y = reader.getValue();
                        break;
                    case 11:
                        width = reader.getValue();
                        break;
                    case 12:
                        height = reader.getValue();
                        break;
                    case 13:
                        viewBox = reader.getValue();
                        break;
                    case 14:
                        points = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns from the attribute list to the element node, where parseContent next checks
        // isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The same values writeContent treats as absent, so an area read without xlink:type,
        // xlink:show or draw:nohref writes none back.
        type = simpleType;
        show = 0;
        noHref = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved first because readAttributes moves the reader onto attributes; only an end tag
        // with this name ends the child loop.
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has neither children nor an end tag to consume.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skipping an unknown child the reader already stands on the next node
        boolean skipped = false;
        // Following a skip, the reader is already on the next node, so read runs only if the skip
        // reached end of input; otherwise each pass reads one node.
        while ((skipped && !reader.isEof()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.areEqual(reader.getLocalName(), endElementName))) {
              break;
            }
            skipped = false;
            // Only element nodes are dispatched; text and whitespace between children fall
            // through.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (attributeNames.indexOf(reader.getLocalName())) {
                // Collects the title text from the first readString and then from further
                // readString calls until the reader is on an end tag; a later title replaces the
                // earlier one.
                case 0:
                    title = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        title = StringUtil.concat(title, reader.readString());
                    }
                    break;
                // Collected the same way as the title, into desc.
                case 1:
                    desc = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        desc = StringUtil.concat(desc, reader.readString());
                    }
                    break;
                // The event-listeners child is parsed by a new EventListenersParser sharing this
                // reader; a second such child overwrites the first.
                case 2:
                    eventListeners = new EventListenersParser(reader);
                    break;
                default:
                    // Skips the unrecognised child and its whole subtree, then sets the flag so
                    // the next loop test does not read again.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // The element is named by the caller's prefix and name; the attribute names below are
        // fixed prefixed strings whatever prefixes the input used.
        writer.writeStartElement(prefix, name, null);
        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }
        if (type != simpleType) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (targetFrameName != null) {
            writer.writeUriAttribute("office:target-frame-name", targetFrameName);
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
        }
        // this.name refers to the office:name field, because the name parameter holds the element
        // name.
        if (this.name != null) {
            writer.writeUriAttribute("office:name", this.name);
        }
        if (noHref != 0) {
            writer.writeUriAttribute("draw:nohref", NoHrefFlag.format(noHref));
        }
        // Each of the four geometry attributes is written only when it was present in the input.
        if (x != null) {
            writer.writeUriAttribute("svg:x", x);
        }
        if (y != null) {
            writer.writeUriAttribute("svg:y", y);
        }
        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }
        // viewBox and points come after the optional geometry and are handed to the writer without
        // a null test.
        writer.writeUriAttribute("svg:viewBox", viewBox);
        writer.writeUriAttribute("draw:points", points);
        // Children are written in a fixed order, title, desc, then event listeners, each only when
        // present.
        if (title != null) {
            writeTextNode("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextNode("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Both delegate fields are set here; each anonymous delegate only supplies a fixed
        // identifier string through getDelegateId.
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AreaPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
}
