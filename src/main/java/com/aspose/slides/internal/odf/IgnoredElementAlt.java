/*
 * Consumes an element and all of its content without keeping anything, then on output emits only
 * an empty element named by varName and localName. It has no fields, so every instance writes the
 * same markup for the same arguments.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element without attributes; its child elements are skipped
public class IgnoredElementAlt extends ElementBase
{
    private static final NameIndex ignoredNamesAlt = new NameIndex("");

	public IgnoredElementAlt()
    {
        init();
    }

    public IgnoredElementAlt(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        // A self-closing tag has no content; returning here keeps the loop from reading into
        // whatever follows the element.
        if (xmlReader.isEmptyElement())
            return;

        boolean lookingForChild = false;
        // The loop stops on the end tag that carries this element's own name.
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            ignoredNamesAlt.indexOf(xmlReader.getName());
            // Child elements are dropped wholesale, nested ones included. The flag makes the next
            // pass examine the current node rather than read a new one.
            xmlReader.skip();
            lookingForChild = true;
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void writeContent(String varName, OoxmlRelationshipWriter rsWriter, String localName)
    {
        // No attributes or children are written back.
        rsWriter.writeStartElement(varName, localName, null);

        rsWriter.writeEndElement();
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
