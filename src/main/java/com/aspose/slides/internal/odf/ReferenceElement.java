/*
 * Reads and writes a reference element: the text:ref-name and text:reference-format attributes
 * plus the element's own text. Parsing stores the attributes, then collects text, whitespace and
 * significant-whitespace nodes into content in document order, while skipping child elements
 * whole. Writing emits each attribute and the text only when they are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ReferenceElement extends ElementBase
{
    // Fields
    private static final NameIndex REFERENCE_ATTRIBUTES = new NameIndex(
        "text:ref-name",
        "text:reference-format");

    /**
     * Name of the referenced target; it is written only when not null.
     */
    private String refName;
    /**
     * Text gathered from the element's direct text and whitespace nodes.
     */
    private String content;
    /**
     * Format code from PageNumberKind. 0 means not given, and writeContent then leaves the
     * attribute out.
     */
    private int referenceFormat;

    // Ctors
    public ReferenceElement()
    {
        init();
    }
    
    public ReferenceElement(XmlReader reader)
    {
        parseElement(reader);
    }


    // Methods
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean fl = "xmlns".equals(reader.getPrefix());
            if (fl) continue;

        	// Index 0 is ref-name and index 1 is reference-format. The name is matched as written
        	// first, and fl records the hit.
        	switch (REFERENCE_ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    refName = reader.getValue();
                    fl = true;
                    break;

                case 1:
                {
                    referenceFormat = PageNumberKind.parse(reader.getValue());
                    fl = true;
                    break;
                }
            }

            // Only names that missed as written are retried after resolveName.
            if (!fl)
            {

                switch (REFERENCE_ATTRIBUTES.indexOf(resolveName(reader)))
                {
                    case 0:
                        refName = reader.getValue();
                        break;

                    case 1:
                        referenceFormat = PageNumberKind.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns to the element node before the empty check and the text loop.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        referenceFormat = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing reference has no text, so content keeps its prior value.
        if (reader.isEmptyElement()) return; else {

        // node types: 1 = element, 3 = text, 13 = whitespace, 14 = significant whitespace, 15 = end element
        boolean fl = false;
        // fl avoids a second read() after skip() has already advanced the reader. The loop ends at
        // this element's own end tag.
        while ((fl && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            fl = false;
            // Child elements are skipped together with their text, so only text directly inside
            // this element is kept. For example, ab<x>zz</x>cd passes only the pieces ab and cd to
            // content.
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
            	REFERENCE_ATTRIBUTES.indexOf(reader.getLocalName());
                reader.skip();
                // skip() already moved to the next node
                fl = true;
            }
            else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace ||
                     reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Pieces are appended in the order read, so whitespace nodes keep their place
                // between text runs.
                content = StringUtil.concat(content, reader.getValue());
            }
        }
        
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (this.refName != null)
            writer.writeUriAttribute("text:ref-name", this.refName);
        // A format whose code is 0 counts as unset and is not written.
        if (this.referenceFormat != 0)
            writer.writeUriAttribute("text:reference-format", PageNumberKind.format(this.referenceFormat));
        if (this.content != null)
            writer.writeString(this.content);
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
