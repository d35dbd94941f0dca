/*
 * Keeps a shape reference and a playback speed for one timing entry, reading both from attributes
 * and writing them back out. The speed is held as the integer code SpeedConverter gives it, and
 * resetFields sets it to the code for medium. writeContent leaves the speed attribute out whenever
 * the code equals that default. Child elements are not kept: parseContent consumes each one with
 * skip().
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeTimingElement extends ElementBase
{

    private static final NameIndex attributes = new NameIndex("draw:shape-id", "presentation:speed"
    );
    
    /**
     * Computed once by parsing the literal medium, so this default matches whatever code the
     * converter assigns that keyword. That lets writeContent compare against it with a plain !=.
     */
    public static final int DEFAULT_SPEED = SpeedConverter.parseSpeed("medium");
    
    @Override
    protected void resetFields()
    {
        // Starting from the default code is what lets writeContent drop an unchanged speed.
        speed = DEFAULT_SPEED;
    }
    
    private String shapeId;
    private int speed;
    
    public ShapeTimingElement()
    {
        init();
    }
    
    public ShapeTimingElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and hold no element data, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean handled = true;
            final int index = attributes.indexOf(reader.getName());
            switch (index)
            {
                // draw:shape-id
                case 0 :
                {
                    shapeId = reader.getValue();
                    break;
                }
                // presentation:speed
                case 1 :
                {
                    speed = SpeedConverter.parseSpeed(reader.getValue());
                    break;
                }
                default :
                    handled = false;
                    break;
            }
            
            // An attribute whose name as written, such as presentation:speed, isn't listed is
            // retried under the name returned by resolveName.
            if (!handled)
            {
                switch (attributes.indexOf(resolveName(reader)))
                {
                    // draw:shape-id
                    case 0 :
                    {
                        shapeId = reader.getValue();
                        break;
                    }
                    // presentation:speed
                    case 1 :
                    {
                        speed = SpeedConverter.parseSpeed(reader.getValue());
                        break;
                    }
                }
            }
        }
        
        // Puts the reader back on the element after the attribute walk, so the emptiness test and
        // the loop start from the element.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        boolean proceed = false;
        
        readAttributes(reader);
        
        // A self-closing element has no end element to stop on, so it returns before any reading.
        if(reader.isEmptyElement())
        {
            return;
        }
        
        // node type 1 is an element, 15 an end element; stops at the end element of this one
        while ((proceed && !reader.isEof() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // A non-element node is passed over. Clearing proceed makes the next pass call
                // read().
                proceed = false;
                continue;
            }
            
            // Every child element reaches the default branch. skip() consumes it with its subtree
            // and leaves the reader on the next node, which proceed keeps for the next pass.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                default :
                    reader.skip();
                    break;
            }
            
            proceed = true;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        // draw:shape-id is passed to the writer on every call, with no null check.
        writer.writeUriAttribute("draw:shape-id", shapeId);
        
        // A timing read with presentation:speed="medium" ends with speed equal to DEFAULT_SPEED,
        // so it is written back without the speed attribute.
        if( speed != DEFAULT_SPEED)
            writer.writeUriAttribute("presentation:speed", SpeedConverter.formatSpeed(speed));
        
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
