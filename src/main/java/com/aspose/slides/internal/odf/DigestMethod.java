/*
 * Reads and writes an element holding only an Algorithm attribute, exposed through getAlgorithm
 * and setAlgorithm. Parsing copies that attribute and throws away every child element together
 * with its subtree. Writing emits the element with the attribute and nothing inside it. DigestInfo
 * builds one of these from its DigestMethod child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DigestMethod extends ElementBase
{
    public DigestMethod() {init();}

    public DigestMethod(XmlReader source)
    {
        parseElement(source);

    }

    private static final NameIndex algorithmAttr = new NameIndex("Algorithm");

    /**
     * A match on source.getName() wins, and resolveName is consulted only for an attribute whose
     * qualified name did not match. An xmlns-prefixed attribute is never matched. The reader is
     * moved back to the element before returning.
     */
    private void readAttributes(XmlReader source)
    {
        while (source.moveToNextAttribute())
        {
            if ("xmlns".equals(source.getPrefix()))
                continue;
            boolean isParsed = false;
            if (algorithmAttr.indexOf(source.getName()) == 0)
            {
                algorithm = source.getValue();
                isParsed = true;
            }
            if (isParsed)
                continue;
            if (algorithmAttr.indexOf(resolveName(source)) == 0)
            {
                algorithm = source.getValue();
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
        // An empty element such as <DigestMethod Algorithm="..."/> has no end tag, so returning
        // here keeps the loop from walking into the following siblings.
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
                // Each child element is consumed whole by skip(), and skipped tells the loop test
                // not to call read() again.
                case 1:
                    algorithmAttr.indexOf(source.getLocalName());
                    source.skip(); // unknown element
                    skipped = true;
                    continue;
                default:
                    continue;
            }
        }
    }

    private String algorithm;

    public final void setAlgorithm(String value)
    {
        algorithm = value;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // Only a start tag, one attribute and an end tag are written, so any child content seen
        // while parsing is not reproduced on output.
        writer.writeStartElement(prefix, name, null);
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

    public final String getAlgorithm()
    {
        return algorithm;
    }
}
