/*
 * Models an XML element whose only kept data is a single w:val attribute. Parsing stores that
 * attribute and skips every child element, so nested content is dropped. Writing emits the element
 * with w:val and no children, asserting first that the value was set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValElement extends ElementBase
{
    private String wVal;
    
    public abstract static class ValueBase extends Delegate
    {
    }
    
    public abstract static class ChildBase extends Delegate
    {
    }
    
    public ValElement()
    {
        init();
    }
    
    public ValElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
     * Stores w:val when matched first by its qualified name and otherwise by the
     * namespace-resolved name; other attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean processed = true;
            switch (valAttribute.indexOf(reader.getName()))
            {
                case 0:
                    wVal = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            // fall back to the namespace-resolved attribute name
            if (!processed)
            {
                switch (valAttribute.indexOf(resolveName(reader)))
                {
                    case 0:
                        wVal = reader.getValue();
                        break;
                }
            }
        }
        // Moves back from the attributes to the element so parseContent can test for an empty
        // element.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields()
    {
    }
    
    /**
     * Consumes the element up to its matching end tag; each child element is skipped whole, so
     * none of it is kept.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipped = false;
                continue;
            }
            valAttribute.indexOf(reader.getLocalName());
            reader.skip();
            // After skip() the reader is already on the next node, so the loop condition does not
            // call read() on the next pass.
            skipped = true;
        }
    }
    
    /**
     * Writes the element with w:val as its only attribute and no children.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        Debug.assertTrueWithMessage(wVal != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", wVal);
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

    /**
     * Index 0 is the w:val attribute; the table is static, so it is built once when the class
     * loads, before any parsing.
     */
    private static final NameIndex valAttribute = new NameIndex("w:val");
}
