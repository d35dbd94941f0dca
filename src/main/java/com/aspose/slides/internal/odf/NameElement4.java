/*
 * Keeps the name attribute of an element as a string and writes it back only when one was read.
 * Other attributes and all child elements are ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NameElement4 extends ElementBase
{
    /**
     * Stays null until a name attribute is read. resetFields does not touch it, so null is what
     * marks the attribute as absent.
     */
    private String name;
    public NameElement4() {
        init();
    }
    
    public NameElement4(XmlReader reader) {
        parseElement(reader);
    }
    private static final NameIndex nameKeys = new NameIndex("name");
    @Override
    protected void initDelegates()
    {
    }
    
    @Override
    protected void resetFields()
    {
    }
    
    private void readAttributes(XmlReader reader)
    {
        boolean parsedInput = false;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsedInput = false;
            if (nameKeys.indexOf(reader.getName()) == 0)
            {
                name = reader.getValue();
                parsedInput = true;
            }
            if (!parsedInput)
            {
                // This local variable shadows the field, which is why the assignment below goes
                // through this.name.
                String name = resolveName(reader);
                if (nameKeys.indexOf(name) == 0)
                {
                    this.name = reader.getValue();
                }
            }
        }
        // The reader returns from the attributes to the element before the empty-element test.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            boolean parsingCompleted = false;
            // When skip has already moved the reader on, the flag prevents a second read(). The
            // loop ends at the end tag matching this element's local name.
            while (((parsingCompleted && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                nameKeys.indexOf(reader.getLocalName());
                reader.skip();
                parsingCompleted = true;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The parameter name is the element's tag and shadows the field, so this.name is the
        // stored attribute. When it is null, an element without attributes is written.
        if (this.name != null)
        {
            writer.writeUriAttribute("name", this.name);
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    /**
     * Both nested delegate types declare no members of their own.
     */
    public static abstract class NameElementDelegateA extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

    public static abstract class NameElementDelegateB extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

}
