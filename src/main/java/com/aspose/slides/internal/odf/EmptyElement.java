/*
 * Stands for an element that carries no data. Parsing ignores attributes and skips every child,
 * and writing always emits only a start tag and its matching end tag under the given prefix and
 * name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElement extends ElementBase
{
    private static final NameIndex emptyNames;
    
    
    public EmptyElement()
    {
        init();
    }
    
    
    public EmptyElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    
    private void parseAttributes(XmlReader xmlReader)
    {
    }
    
    
    @Override
    protected void resetFields()
    {
    }
    
    
    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String name = xmlReader.getName();
        boolean skip = false;
        
        parseAttributes(xmlReader);
        
        // A self-closing element ends parsing here, and nothing past it is read.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        
        while ((skip && !xmlReader.isEndOfElement()) || xmlReader.read())
        {
            skip = false;
            
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) &&
                    StringExtensions.equals(xmlReader.getName(), name))
            {
                break;
            }
            
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            
            // The switch has only a default branch, so every child element is skipped with its
            // content, whatever its name.
            switch (emptyNames.indexOf(xmlReader.getName()))
            {
                default:
                    xmlReader.skip();
                    // skip() already moved to the next node, so don't read again
                    skip = true;
                    break;
            }
        }
    }
    
    
    @Override
    public void writeContent(String tagPrefix, OoxmlRelationshipWriter writer, String localName)
    {
        // Nothing is stored, so the output never reflects the input: a parsed element with
        // children or attributes is written back bare.
        writer.writeStartElement(tagPrefix, localName, null);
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
    
    static
    {
        emptyNames = new NameIndex("");
    }
}
