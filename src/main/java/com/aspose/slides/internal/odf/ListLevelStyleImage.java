/*
 * Reads and writes an ODF image list-level style. It holds text:level and xlink attributes,
 * optional office:binary-data text and a style:list-level-properties child. The reader constructor
 * parses attributes by name, then child elements by local name, and skips unknown ones together
 * with their subtree. On output, values left at their defaults are omitted: type when equal to
 * defaultType, show and actuate when 0, and href and binary data when null, while level is always
 * written. A list-level-properties child can also be created once through the factory from
 * getListLevelPropertiesFactory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * odftext:CT_ListLevelStyleImageElementData
 */
public class ListLevelStyleImage extends ElementBase {
    /**
     * Unsigned 32-bit level held in a long. It is written even when it was never set.
     */
    private long level;
    private String href;
    /**
     * Integer codes from the Xlink converters. show and actuate use 0 to mean not set.
     */
    private int type;
    private int show;
    private int actuate;
    /**
     * Text content of office:binary-data, accumulated across nodes, or null when the element is
     * absent.
     */
    private String binaryData;
    private StyleListLevelProperties listLevelProperties;
    private StyleListLevelProperties.ListLevelFactory listLevelPropertiesFactory;
    private StyleListLevelProperties.ElementDelegateBase listLevelPropertiesSetter;

    /**
     * The code for "simple" is the default type, so a parsed or set simple type is not written
     * back out.
     */
    public static final int defaultType = XlinkTypeConverter.parse("simple");

    /**
     * Child element and attribute names
     */
    private static final NameIndex attributeNames = new NameIndex(
            "binary-data",
            "list-level-properties",
            "text:level",
            "xlink:href",
            "xlink:type",
            "xlink:show",
            "xlink:actuate"
    );

    /**
     * CT_ListLevelStyleImageElementData
     */
    public ListLevelStyleImage() {
        init();
    }

    /**
     * Creates the properties child only when none exists. A second call throws, so the factory
     * adds at most one child. Parsing assigns the field directly instead, so a second child in the
     * input replaces the first.
     */
    private StyleListLevelProperties getOrCreateListLevelProperties() {
        if (listLevelProperties != null) {
            throw new Exception("Only one <list_level_properties> element can be added.");
        }

        listLevelProperties = new StyleListLevelProperties();
        return listLevelProperties;
    }

    private void parseAttributes(XmlReader reader) {

        // Parse attributes
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data, so they are skipped.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean readNode = true;
                // Positions in attributeNames drive every switch: 0 (binary-data) and 1
                // (list-level-properties) are children, and 2 to 6 are attributes. This lookup
                // uses the qualified name.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 2:
                        // text:level
                        level = (NameValidator.parseUInt32(reader.getValue()) & 4294967295L);
                        break;
                    case 3:
                        // xlink:href
                        href = reader.getValue();
                        break;
                    case 4:
                        // xlink:type
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 5:
                        // xlink:show
                        show = XlinkShowConverter.parse(reader.getValue());
                        break;
                    case 6:
                        // xlink:actuate
                        actuate = XlinkActuateConverter.parse(reader.getValue());
                        break;
                    default:
                        readNode = false;
                        break;
                }

                // readNode is false only when the qualified name matched none of indexes 2 to 6.
                // The name from resolveName then gets a second lookup, and a miss there drops the
                // attribute.
                if (!readNode) {
                    switch (attributeNames.indexOf(resolveName(reader))) {
                        case 2:
                            // text:level
                            level = (NameValidator.parseUInt32(reader.getValue()) & 4294967295L);
                            break;
                        case 3:
                            // xlink:href
                            href = reader.getValue();
                            break;
                        case 4:
                            // xlink:type
                            type = XlinkTypeConverter.parse(reader.getValue());
                            break;
                        case 5:
                            // xlink:show
                            show = XlinkShowConverter.parse(reader.getValue());
                            break;
                        case 6:
                            // xlink:actuate
                            actuate = XlinkActuateConverter.parse(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element, so the isEmptyElement check in parseContent sees
        // the element rather than the last attribute.
        reader.moveToElement();
    }

    /**
     * CT_ListLevelStyleImageElementData
     */
    public ListLevelStyleImage(XmlReader reader) {
        parseElement(reader);

    }

    @Override
    protected void resetFields() {
        // Type starts at simple, and show and actuate start at 0, which are the values
        // writeContent treats as absent.
        type = defaultType;
        show = 0;
        actuate = 0;
    }

    public final StyleListLevelProperties getListLevelProperties() {
        return listLevelProperties;
    }

    public final void setLevel(long value) {
        this.level = value;
    }

    /**
     * Setters store values without checks. A null href means the attribute is omitted.
     */
    public final void setHref(String value) {
        this.href = value;
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final void setShow(int value) {
        this.show = value;
    }

    public final void setActuate(int value) {
        this.actuate = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Set after an unknown element was skipped; the reader then already stands on the next node
        boolean isTextNode = false;
        // Local name used to detect this element's own closing tag.
        String name = reader.getLocalName();

        // Parse attributes
        this.parseAttributes(reader);

        // A self-closing element has no child content to read.
        if (reader.isEmptyElement()) {
            return;
        }

        // Parse child elements
        while (((isTextNode && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            // The loop does not read again right after skip, because skip has already moved on. It
            // ends at the end tag with this element's local name.
            isTextNode = false;

            // Only elements are handled here
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Children match by local name, so the office: and style: prefixes are not checked.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // office:binary-data
                    binaryData = reader.readString();

                    // After the first readString, while the reader is not on an end element, it
                    // reads on and appends each readString result, joining text spread over
                    // several nodes.
                    if (reader.isEmptyElement()) {
                        break;
                    }

                    // EndElement
                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        binaryData = StringUtil.append(binaryData, reader.readString());
                    }
                    break;
                case 1:
                    // style:list-level-properties
                    listLevelProperties = new StyleListLevelProperties(reader);
                    break;
                default:
                    // Unknown children are skipped together with their subtree, and the flag
                    // blocks an extra read.
                    reader.skip();
                    isTextNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Level has no absent marker, so 0 is written when it was never set.
        writer.writeUriAttribute("text:level", NameValidator.formatUInt32(this.level));

        if (this.href != null)
            writer.writeUriAttribute("xlink:href", this.href);

        // For example, a parsed xlink:type of simple equals defaultType and is left out. Any other
        // code is formatted back to text.
        if (this.type != defaultType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));

        if (this.show != 0)
            writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(this.show));

        if (this.actuate != 0)
            writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(this.actuate));

        // All attributes come before child content, and then binary-data and list-level-properties
        // follow in that fixed order.
        if (this.binaryData != null)
            writeTextNode("office", writer, "binary-data", this.binaryData, false);

        if (this.listLevelProperties != null)
            this.listLevelProperties.writeContent("style", writer, "list-level-properties");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    public final StyleListLevelProperties.ListLevelFactory getListLevelPropertiesFactory() {
        return listLevelPropertiesFactory;
    }

    @Override
    protected void initDelegates() {
        // The factory hands out the single properties child through
        // getOrCreateListLevelProperties. The id string names the delegate.
        listLevelPropertiesFactory = new StyleListLevelProperties.ListLevelFactory() {
            @Override
            public StyleListLevelProperties create() { return getOrCreateListLevelProperties(); }
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.AddListLevelPropertiesInternal()"; }
        };
        listLevelPropertiesSetter = new StyleListLevelProperties.ElementDelegateBase() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)"; }
        };
    }

    public final long getLevel() {
        return level;
    }

    public final String getHref() {
        return href;
    }
}
