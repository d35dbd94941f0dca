/*
 * Holds a table-of-content element with style, name and protection attributes and two children: a
 * source template and an index body. Attributes are read by name into fields. Children named
 * table-of-content-source and index-body are parsed by their own classes from the same reader, and
 * all other children are skipped. onConstructed creates empty instances of both children.
 * writeContent writes the attributes, then both children without a null check, with the source
 * template first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableOfContent extends ElementBase
{
    public TableOfContent()
    {
        init();
    }

    public TableOfContent(XmlReader reader)
    {
        parseElement(reader);
    }
    private String styleName;
    /**
     * Tri-state flag: -1 means unset, and any other value comes from parseBoolean. A value of 1 is
     * written as true and anything else as false.
     */
    private byte protectedState;
    private String name;
    private String protectionKey;
    private TableOfContentSource sourceTemplate;
    private OdfBodyElementParser indexBody;
    /**
     * Positions 0 and 1 are child element names matched by local name, and positions 2 to 5 are
     * attribute names. Every case number below depends on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("table-of-content-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");

    private void parseAttributes(XmlReader reader)
    {
        // Each attribute is tried by its qualified name first and by the name from resolveName
        // only on a miss, so both lookups map to the same fields.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            int index = attributeNames.indexOf(reader.getName());
            switch (index)
            {
            case 2:
                styleName = reader.getValue();
                break;
            case 3:
                name = reader.getValue();
                break;
            case 4:
                protectedState = parseBoolean(reader.getValue());
                break;
            case 5:
                protectionKey = reader.getValue();
                break;
            default:
                parsed = false;
            }
            if (parsed) continue;
            index = attributeNames.indexOf(resolveName(reader));
            switch (index)
            {
            case 2:
                styleName = reader.getValue();
                break;
            case 3:
                name = reader.getValue();
                break;
            case 4:
                protectedState = parseBoolean(reader.getValue());
                break;
            case 5:
                protectionKey = reader.getValue();
                break;
            }
        }
        // Returns the reader to the element node, which isEmptyElement and the content loop need.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // -1 marks protection as unset, so writeContent leaves out text:protected unless an
        // attribute supplied it.
        protectedState = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean readNext = false;
        // readNext is set after skip because skip has already moved past the child. Calling read
        // again would pass over the sibling that follows.
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;

            // A matched child is built by its own constructor from the current reader, and the
            // loop then reads the next node. Only unrecognised children go through skip.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
            case 0:
                sourceTemplate = new TableOfContentSource(reader);
                continue;
            case 1:
                indexBody = new OdfBodyElementParser(reader);
                continue;
            }
            reader.skip();
            readNext = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (styleName!=null) writer.writeAttributeString("text:style-name", styleName);
        // text:name is the only attribute here written without a presence check.
        writer.writeAttributeString("text:name", this.name);
        if (protectedState!=-1) writer.writeAttributeString("text:protected", protectedState==1?"true":"false");
        if (protectionKey!=null) writer.writeAttributeString("text:protection-key", protectionKey);

        // Children always use the text prefix, whatever prefix was passed for this element.
        sourceTemplate.writeContent("text", writer, "table-of-content-source");
        indexBody.writeContent("text", writer, "index-body");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        // Both children start as empty instances rather than null.
        sourceTemplate = new TableOfContentSource();
        indexBody = new OdfBodyElementParser();
    }

    @Override
    protected void initDelegates()
    {

    }
}
