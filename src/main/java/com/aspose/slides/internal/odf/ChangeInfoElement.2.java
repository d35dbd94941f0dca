/*
 * Wraps a single change-info child, parsed into an OdfCoreProperties and written back under the
 * office prefix. The element has no attributes. Any other child element is skipped whole.
 * onConstructed supplies an empty OdfCoreProperties, so writeContent has a child to write even
 * before anything is parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeInfoElement
    extends ElementBase
{
    public ChangeInfoElement()
    {
        init();
    }

    public ChangeInfoElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * The only recognised child; it is matched by local name, so any prefix is accepted.
     */
    private static final NameIndex childNames = new NameIndex("change-info");

    private OdfCoreProperties changeInfo;

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The child parses itself from the reader, and a later change-info child
                        // replaces an earlier one. skipRead stays false, so the loop reads the
                        // next node itself.
                        changeInfo = new OdfCoreProperties(reader);
                        skipRead = false;
                        break;
                    default:
                        // Unknown children are dropped whole; the reader is then already on the
                        // next node.
                        reader.skip();
                        skipRead = true;
                        break;
                }
                continue;
            }
            skipRead = false;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // changeInfo is used without a null check, so it must already have been set, either by
        // parsing or by onConstructed.
        changeInfo.writeContent("office", writer, "change-info");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        changeInfo = new OdfCoreProperties();
    }

    @Override
    protected void initDelegates()
    {
    }
}
