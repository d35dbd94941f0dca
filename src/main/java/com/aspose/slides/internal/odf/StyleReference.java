/*
 * Models an element whose only content is a ref attribute. Parsing reads that attribute and skips
 * every child element. Writing emits the element with ref, when it is set, and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StyleReference extends ElementBase
{
    private static final NameIndex refNames = new NameIndex("ref");

    private String refValue;

    public StyleReference()
    {
        init();
    }

    public StyleReference(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute, ignoring namespace declarations with the xmlns prefix. An attribute
     * whose name is exactly ref is stored at once. Any other attribute gets a second lookup
     * through resolveName and is stored if that result is ref.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean restored = false;

            switch (refNames.indexOf(reader.getName()))
            {
                case 0:
                    refValue = reader.getValue();
                    break;

                default:
                {
                    restored = true;
                }
            }

            if (!restored || refNames.indexOf(resolveName(reader)) != 0)
                continue;

            refValue = reader.getValue();
        }

        // The reader returns from the attribute nodes to the element, so isEmptyElement and the
        // following reads start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skip the reader already stands on the next node, so it is not read again
        boolean started = false;

        while ((started && !reader.isEof()) || reader.read())
        {
            started = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equal(reader.getLocalName(), name))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            refNames.indexOf(reader.getLocalName());
            // Every child element is skipped, so ref is the only content kept, and children are
            // not written back.
            reader.skip();

            started = true;
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // ref is written through writeUriAttribute and left out while refValue is null, which is
        // the case when the attribute was never read.
        if (refValue != null)
        {
            writer.writeUriAttribute("ref", refValue);
        }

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
