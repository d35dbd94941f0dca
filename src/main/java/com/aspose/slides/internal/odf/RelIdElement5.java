/*
 * Reads and writes an element whose only data is a relationship id held in the r:id attribute.
 * Parsing stores that attribute as a string and skips every child element. Writing emits the
 * element with the cx prefix in the chartex namespace, declares the r prefix when the writer has
 * none bound to the relationships namespace, and then writes r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelIdElement5 extends ElementBase
{
    private static final NameIndex relIdName = new NameIndex(new String[] { "r:id" });

    public abstract static class RelIdCreator extends Delegate
    {
        public abstract RelIdElement5 create();
    }
    public RelIdElement5()
    {
        init();
    }

    public RelIdElement5(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Holds the raw attribute text as read, without checks. resetFields leaves it alone, so it
     * keeps its value when no r:id attribute is present.
     */
    private String relId;
    private void readAttributes(XmlReader reader)
    {
        for (;reader.moveToNextAttribute();)
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean attributeRead = false;
            switch (relIdName.indexOf(reader.getLocalName()))
            {
                case 0:
                    attributeRead = true;
                    relId = reader.getValue();
                    break;
            }
            // For an attribute written as r:id the local name is id, so the first lookup misses;
            // only this lookup, on the name resolveName returns, can match index 0.
            if (!attributeRead)
            {
                switch (relIdName.indexOf(resolveName(reader)))
                {
                    case 0:
                        relId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String tagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        outer:
        for (;;)
        {
            boolean nextRead = false;
            while ((nextRead || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), tagName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue outer;
                }
                // The switch has no case for any name, so every child element is skipped with its
                // content.
                int declIndex = relIdName.indexOf(reader.getName());
                switch (declIndex)
                {
                    default:
                        reader.skip();
                        nextRead = true;
                        break;
                }
            }
            return;
        }
    }

    final public void setRelId(final String value)
    {
        relId = value;
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName)
    {
        // The prefix argument is not used; the element always gets the cx prefix and the chartex
        // namespace.
        writer.writeStartElement("cx", localName, "http://schemas.microsoft.com/office/drawing/2014/chartex");
        // Declares xmlns:r only when the writer has no prefix bound to the relationships
        // namespace, so a declaration already made on an ancestor is reused rather than repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // Writes the stored id under the r prefix that is bound to the relationships namespace by
        // this point.
        writer.writeUriAttribute("r:id", relId);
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

    final public String getRelId()
    {
        return relId;
    }
}
