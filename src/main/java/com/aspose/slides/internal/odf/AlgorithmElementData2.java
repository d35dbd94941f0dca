/*
 * Reads and writes an element that carries one attribute, Algorithm, and no child content. Parsing
 * stores the attribute value and skips every child element, because the child switch has only a
 * default branch. Writing emits the start tag, the Algorithm attribute and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AlgorithmElementData2 extends ElementBase
{
    /**
     * Holds the single name "Algorithm" at index 0. Both the attribute lookup and the
     * child-element lookup use this table.
     */
    private static final com.aspose.slides.internal.util.NameIndex algorithmNames = new com.aspose.slides.internal.util.NameIndex("Algorithm");

    public AlgorithmElementData2()
    {
        init();
    }

    public AlgorithmElementData2(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and passes over namespace declarations (prefix
     * xmlns). A match on the qualified name at index 0 sets algorithm. Otherwise a second lookup
     * uses the name returned by resolveName, and the value is still taken when that name matches.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = false;
            int idx = algorithmNames.indexOf(reader.getName());
            switch (idx)
            {
                case 0:
                    algorithm = reader.getValue();
                    processed = true;
                    break;
            }

            if (!processed)
            {
                if (algorithmNames.indexOf(resolveName(reader)) == 0)
                {
                    algorithm = reader.getValue();
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so parseContent's
        // isEmptyElement test applies to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is read only when not at the end
        boolean lazy = false;
        for (; ; )
        {
            boolean lazyCheck = lazy;
            lazy = false;
            if (!(lazyCheck && !reader.isEof() || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                StringUtil.areEqual(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // No name has a case here, so even a child named Algorithm falls to default and is
            // skipped with its subtree.
            switch (algorithmNames.indexOf(reader.getLocalName()))
            {

                default:
                    reader.skip();
                    lazy = true;
                    continue;
            }
        }
    }

    public final void setAlgorithm(String value)
    {
        algorithm = value;
    }


    private String algorithm;

    @Override
    public void writeContent(String parentNs, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(parentNs, elementName, null);
        writer.writeUriAttribute("Algorithm", algorithm);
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
