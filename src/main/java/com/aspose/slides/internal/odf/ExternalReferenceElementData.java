/*
 * Holds one external reference element whose only data is a relationship id in the r:id attribute.
 * parseContent reads that attribute and skips every child element. writeContent emits an element
 * that carries the id, declaring the relationships namespace first when the writer has no prefix
 * bound to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalReferenceElementData extends ElementBase
{
    public ExternalReferenceElementData()
    {
        this.init();
    }

    public ExternalReferenceElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    public static abstract class ExternalReferenceAdder extends Delegate
    {
    }

    public static abstract class ExternalReferenceSetter extends Delegate
    {
    }

    /**
     * The single entry is the qualified form r:id; readAttributes tests it first against the
     * attribute's local name and then against the name from resolveName.
     */
    private static final NameIndex relIdName = new NameIndex("r:id");

    /**
     * Relationship id as read; resetFields leaves it alone, so it holds whatever was last
     * assigned, or null if no r:id attribute was parsed.
     */
    private String relId;

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
        boolean attributeProcessed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;

            attributeProcessed = false;
            switch (relIdName.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    this.relId = reader.getValue();
                    attributeProcessed = true;
                    break;
                default:
                    break;
            }

            // The resolved name is tried only when the local name did not match.
            if (!attributeProcessed && relIdName.indexOf(resolveName(reader)) == 0)
            {
                this.relId = reader.getValue();
            }
        }

        reader.moveToElement();
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
    }

    /**
     * Parses only the element's contents.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = relIdName.indexOf(reader.getName());
                    // With only a default branch, every child element is skipped.
                    switch (qname)
                    {

                        default:
                            reader.skip();
                            skipReading = true;
                            break;
                    }

                    break;
                case 15: // end element
                    if (StringUtil.equals(reader.getName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Writes element's contents to the OOXML document.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ooxmlName)
    {
        writer.writeStartElement(prefix, ooxmlName, null);

        // Adds the xmlns:r declaration only when lookupPrefix finds no prefix for the
        // relationships namespace, so a binding already in scope is reused instead of declared
        // again.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // The id is written under the literal name r:id, not under a prefix looked up from the
        // writer.
        writer.writeUriAttribute("r:id", this.relId);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
