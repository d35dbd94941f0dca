/*
 * Represents one schemaRef element whose only data is the ds:uri attribute, which readAttributes
 * reads and writeContent writes back; child elements are skipped while parsing. The nested
 * UriFactory and UriAppender are the delegate types that SchemaRefs uses to hand out a factory
 * creating SchemaRef entries.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SchemaRef extends ElementBase
{
    public SchemaRef() {init();}

    public SchemaRef(XmlReader source) { parseElement(source); }

    private static final NameIndex uriAttr = new NameIndex("ds:uri");

    /**
     * The literal qualified name ds:uri is matched first, and for a name that missed, the result
     * of resolveName is matched next. Namespace declarations are ignored, and moveToElement
     * returns the reader to the element.
     */
    private void readAttributes(XmlReader source)
    {
        while (source.moveToNextAttribute())
        {
            if ("xmlns".equals(source.getPrefix()))
                continue;
            boolean isParsed = false;
            if (uriAttr.indexOf(source.getName()) == 0)
            {
                uri = source.getValue();
                isParsed = true;
            }
            if (isParsed)
                continue;
            if (uriAttr.indexOf(resolveName(source)) == 0)
            {
                uri = source.getValue();
            }
        }
        source.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader source)
    {
        String endTagName = source.getLocalName();
        readAttributes(source);
        // A self-closing schemaRef returns here with the reader still on the element.
        if (source.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !source.isEof() || source.read()) &&
               (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(source.getLocalName(), endTagName)))
        {
            skipped = false;
            switch (source.getNodeType())
            {
                // Any child is skipped whole, and the flag keeps the loop from advancing past the
                // node where skip() landed.
                case 1:
                    uriAttr.indexOf(source.getLocalName());
                    source.skip(); // unknown element
                    skipped = true;
                    continue;
                default:
                    continue;
            }
        }
    }

    public final String getUri()
    {
        return uri;
    }

    public final void setUri(String value)
    {
        uri = value;
    }

    private String uri;

    public static abstract class UriAppender
        extends Delegate
    {
    }

    /**
     * SchemaRefs implements create with a factory that both builds a SchemaRef and appends it to
     * that container's list.
     */
    public static abstract class UriFactory
        extends Delegate
    {
        public abstract SchemaRef create();
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The attribute is always written under the fixed name ds:uri, whatever prefix is passed
        // for the element.
        writer.writeUriAttribute("ds:uri", uri);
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
