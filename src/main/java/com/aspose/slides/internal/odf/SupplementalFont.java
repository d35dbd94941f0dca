/*
 * Holds a pairing of a script name with a typeface name, read from the script and typeface
 * attributes and written back as the same two attributes. The element has no child content of
 * interest: parseContent skips every child up to its own end tag. resetFields clears nothing, so
 * both strings keep Java's default of null until an attribute or setter assigns them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SupplementalFont extends ElementBase
{
    /**
     * Delegate type whose create returns a SupplementalFont; the Listener type below declares
     * nothing beyond Delegate.
     */
    public static abstract class Factory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SupplementalFont create();
    }

    public static abstract class Listener extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Index 0 is script and index 1 is typeface; only attributes are matched against this table.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(new java.lang.String[]{ "script", "typeface" });

    public SupplementalFont()
    {
        init();
    }

    public SupplementalFont(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        parseElement(__reader);
    }

    /**
     * Attributes in the xmlns prefix are passed over. Others are matched first by the name as read
     * and, failing that, by the name from resolveName; unknown names are ignored. The closing
     * moveToElement returns the reader to the element node for parseContent.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        for (; __reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(__reader.getPrefix()))
            {
                continue;
            }
            boolean loop7__ = false;
            do
            {
                switch (attributeNames.indexOf(__reader.getName()))
                {
                    case 0:
                    {
                        script = __reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        typeface = __reader.getValue();
                        break;
                    }
                    default:
                    {
                        loop7__ = true;
                        break;
                    }
                }
                break;
            }
            while (!loop7__);
            if (loop7__)
            {
                switch (attributeNames.indexOf(resolveName(__reader)))
                {
                    case 0:
                    {
                        script = __reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        typeface = __reader.getValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }

                }

            }
        }
        __reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    /**
     * Reads the attributes, then, for a non-empty element, skips every child element whole until
     * the end tag whose local name matches, since no index in the table is handled as a child.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        java.lang.String elementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement())
        {
            return;
        }
        // after skip() the reader already stands on the next node, so it is only read again at the end of input
        boolean skipped = false;
        while ((skipped && !__reader.isEof() || __reader.read())
                && (__reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (__reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            switch (attributeNames.indexOf(__reader.getLocalName()))
            {
                default:
                {
                    __reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(java.lang.String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String localName)
    {
        // The start element gets no namespace URI, only the prefix and name passed in. Both
        // attributes are written every time, script first.
        writer.writeStartElement(namespacePrefix, localName, null);
        writer.writeAttribute("script", script);
        writer.writeAttribute("typeface", typeface);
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
     * Null until the script attribute is read or setScript is called.
     */
    private java.lang.String script;

    public final void setScript(java.lang.String __value)
    {
        script = __value;
    }

    /**
     * Null until the typeface attribute is read or setTypeface is called.
     */
    private java.lang.String typeface;

    public final java.lang.String getScript()
    {
        return script;
    }

    public final void setTypeface(java.lang.String __value)
    {
        typeface = __value;
    }

    public final java.lang.String getTypeface()
    {
        return typeface;
    }

}
