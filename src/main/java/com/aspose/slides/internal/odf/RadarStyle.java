/*
 * Holds an element whose only data is the unsigned 32-bit spokes attribute, which defaults to 4.
 * Parsing reads that attribute and skips every child element. Writing leaves spokes out when its
 * low 32 bits equal 4, so the default and an unset value give the same output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RadarStyle extends ElementBase
{
    /**
     * The only name is spokes, so a lookup result of 0 means the spokes attribute.
     */
    private static final NameIndex spokesNames = new NameIndex("spokes");
    
    private long spokes;

    public RadarStyle()
    {
        init();
    }

    public RadarStyle(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) 
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean parsed = false;
            // The qualified name is tried first, and the local name from resolveName only when
            // that fails.
            if (spokesNames.lookup(reader.getName()) == 0)
            {
                parsed = true;
                // Masking keeps the stored value within 0 to 4294967295.
                spokes = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
            }
            // Unmatched attributes are looked up again by their local name
            if (!parsed && spokesNames.lookup(resolveName(reader)) == 0)
            {
                spokes = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
            }
        }

        // Moves the reader back to the element before parseContent checks isEmptyElement.
        reader.moveToElement();

    }

    @Override
    protected void resetFields() 
    {
        // Matches the value that writeContent omits, so a new instance writes no spokes attribute.
        spokes = 4;
    }


    /**
     * The value is stored unmasked; writeContent masks it only for the default check.
     */
    public final void setSpokes(long value) 
    {
        spokes = value;
    }

    public final long getSpokes() 
    {
        return spokes;
    }


    @Override
    protected void parseContent(XmlReader reader) 
    {
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After skip() the next node is read only once the end of input is reached
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), nodeName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // The switch has only a default branch, so every child is skipped, even one named
            // spokes.
            int index = spokesNames.lookup(reader.getLocalName());
            switch (index)
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }

        }
        

    }

    @Override
    public void writeContent(String addrId, OoxmlRelationshipWriter writer, String ns)
    {
        writer.writeStartElement(addrId, ns, null);
        // Only the low 32 bits are compared: 4294967300 masks to 4 and is left out just like 4.
        if ((0xffffffffL & this.spokes) != 4L)
        {
            writer.writeUriAttribute("spokes", NameValidator.formatUInt32(spokes));
        }


        writer.writeEndElement();

    }

    @Override
    protected void initDelegates() 
    {
    }

    @Override
    protected void onConstructed()
    {
    }
}
