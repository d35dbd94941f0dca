/*
 * Holds a sub-shape target element whose only data is the spid attribute, stored as the raw
 * string. parseAttributes reads spid by its written name or, failing that, by resolveName.
 * parseContent skips every child element, because the child switch has only a default branch.
 * writeContent emits the element with spid and nothing else.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SubShapeTarget extends ElementBase {
    private String shapeId;

    /**
     * Holds only the attribute name. A child element named spid also gets index 0, but the child
     * switch has no case for it and skips it.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "spid"
    );

    public SubShapeTarget() {
        init();
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    shapeId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // retry with the name resolved by the base class
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        shapeId = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader back to the element node so that parseContent can test isEmptyElement.
        reader.moveToElement();
    }

    public SubShapeTarget(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String primaryElementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean readNextElement = false;

        while (true)
        {
            // after a skip the reader already stands on the next node
            if (!(readNextElement && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), primaryElementName))
                break;

            readNextElement = false;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // Every child element reaches the default branch, is skipped, and sets
                // readNextElement so the loop does not read past the node that skip() moved to.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        readNextElement = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // shapeId is passed to the writer as it stands, whether or not it was ever set.
        writer.writeUriAttribute("spid", shapeId);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
