/*
 * Reads and writes an element that carries only an Algorithm attribute. parseContent takes the
 * reader on the start tag, copies the attribute through readAttributes and drops all child content
 * up to the matching end tag. writeContent emits the element with that one attribute and nothing
 * inside it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Algorithm extends ElementBase
{
    public Algorithm() {init();}

    public Algorithm(XmlReader source)
    {
        parseElement(source);

    }

    private static final NameIndex algorithmAttr = new NameIndex("Algorithm");

    /**
     * Skips namespace declarations and tries the raw qualified name first, falling back to the
     * name rebuilt by resolveName only when that misses. The closing moveToElement puts the reader
     * back on the element, so the caller's isEmptyElement and read calls act on the element and
     * not on its last attribute.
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
        // The local name is saved so that the loop stops only at this element's own end tag, not
        // at the end of a nested child.
        String endTagName = source.getLocalName();
        readAttributes(source);
        if (source.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After skip() the reader already stands on a new node, so read() is bypassed for one
        // pass. A false result from read() at end of input also ends the loop.
        while ((skipped && !source.isEof() || source.read()) &&
               (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(source.getLocalName(), endTagName)))
        {
            skipped = false;
            switch (source.getNodeType())
            {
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
        // A null namespace URI is passed, so the element is written with only the given prefix and
        // name.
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


}
