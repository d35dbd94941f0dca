/*
 * Describes how one shape is shown in a slide show. It holds a shape reference; effect, direction
 * and speed as converter codes; a delay; a start scale text; a path id; and an optional sound.
 * readAttributes maps attributes onto these fields. parseContent keeps a child whose local name is
 * sound as a SoundElement and skips every other child. writeContent writes draw:shape-id
 * unconditionally, the path id only when non-null, the remaining attributes only when they differ
 * from their resetFields values, and finally the sound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShowShapeElement extends ElementBase
{

    /**
     * Index 0, sound, is the child name that parseContent looks up. The attribute cases run from
     * 1, draw:shape-id, to 7, presentation:path-id. Neither attribute switch has a case 0, so an
     * attribute named sound is ignored.
     */
    private static final NameIndex attributes = new NameIndex("sound", "draw:shape-id", "presentation:effect", 
                                                              "presentation:direction", "presentation:speed", 
                                                              "presentation:delay", "presentation:start-scale", 
                                                              "presentation:path-id");
    
    /**
     * Defaults are the converter codes for none, none and medium plus a zero delay, each computed
     * once. writeContent omits any field that still equals its default.
     */
    public static final int DEFAULT_EFFECT = EffectConverter.parseEffect("none");
    public static final int DEFAULT_DIRECTION = DirectionConverter.parseDirection("none");
    public static final int DEFAULT_SPEED = SpeedConverter.parseSpeed("medium");
    public static final TimeSpan defaultDelay = TimeSpan.Zero.copy();
    
    @Override
    protected void resetFields()
    {
        effect = DEFAULT_EFFECT;
        direction = DEFAULT_DIRECTION;
        speed = DEFAULT_SPEED;
        // Copies zero into the existing delay object instead of pointing delay at the shared
        // static, because parsing later overwrites delay in place with copyTo.
        defaultDelay.copyTo(delay);
        // Start scale stays as text, and writeContent compares it with the exact string 100%. An
        // equal value spelled 100.0% is therefore still written.
        startScale = "100%";
    }
    
    private String shapeId;
    private int effect;
    private int direction;
    private int speed;
    private TimeSpan delay = new TimeSpan();
    private String startScale;
    private String pathId;
    /**
     * Holds at most one sound. A second sound child replaces the first.
     */
    private SoundElement sound;
    
    public ShowShapeElement()
    {
        init();
    }
    
    public ShowShapeElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean handled = true;
            final int index = attributes.indexOf(reader.getName());
            // The first lookup uses the attribute name as written. For example, presentation:delay
            // gives 5.
            switch (index)
            {
                // draw:shape-id
                case 1 :
                {
                    shapeId = reader.getValue();
                    break;
                }
                // presentation:effect
                case 2 :
                {
                    effect = EffectConverter.parseEffect(reader.getValue());
                    break;
                }
                // presentation:direction
                case 3 :
                {
                    direction = DirectionConverter.parseDirection(reader.getValue());
                    break;
                }
                // presentation:speed
                case 4 :
                {
                    speed = SpeedConverter.parseSpeed(reader.getValue());
                    break;
                }
                // presentation:delay
                case 5 :
                {
                    // The base class's parseTimeSpan converts the delay text, and the result is
                    // copied into the existing delay object.
                    parseTimeSpan(reader.getValue()).copyTo(delay);
                    break;
                }
                // presentation:start-scale
                case 6 :
                {
                    startScale = reader.getValue();
                    break;
                }
                // presentation:path-id
                case 7 :
                {
                    pathId = reader.getValue();
                    break;
                }
                default :
                    handled = false;
                    break;
            }
            
            if (!handled)
            {
                // An attribute not found as written is retried under resolveName with the same
                // assignments. A name matching neither lookup is dropped.
                switch (attributes.indexOf(resolveName(reader)))
                {
                    // draw:shape-id
                    case 1 :
                    {
                        shapeId = reader.getValue();
                        break;
                    }
                    // presentation:effect
                    case 2 :
                    {
                        effect = EffectConverter.parseEffect(reader.getValue());
                        break;
                    }
                    // presentation:direction
                    case 3 :
                    {
                        direction = DirectionConverter.parseDirection(reader.getValue());
                        break;
                    }
                    // presentation:speed
                    case 4 :
                    {
                        speed = SpeedConverter.parseSpeed(reader.getValue());
                        break;
                    }
                    // presentation:delay
                    case 5 :
                    {
                        parseTimeSpan(reader.getValue()).copyTo(delay);
                        break;
                    }
                    // presentation:start-scale
                    case 6 :
                    {
                        startScale = reader.getValue();
                        break;
                    }
                    // presentation:path-id
                    case 7 :
                    {
                        pathId = reader.getValue();
                        break;
                    }
                }
            }
        }
        
        // Returns to the element from its attributes, so the emptiness check and the loop's name
        // comparison refer to it.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        boolean proceed = false;
        
        readAttributes(reader);
        
        if(reader.isEmptyElement())
        {
            // A self-closing shape element has no content, so the loop, which waits for a matching
            // end element, is not entered.
            return;
        }
        
        // node type 1 is an element, 15 an end element; stops at the end element of this one
        while ((proceed && !reader.isEof() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                proceed = false;
                continue;
            }
            
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0 :
                {
                    // SoundElement parses the child from the current node. Clearing proceed makes
                    // the next pass call read() and move off the node that parsing left the reader
                    // on.
                    sound = new SoundElement(reader);
                    proceed = false;
                    continue;
                }
                default :
                    // Any other child element is consumed with its subtree and discarded.
                    reader.skip();
                    break;
            }
            
            // Example: in an element holding a then presentation:sound, skip on a lands on the
            // sound element, and proceed lets this loop see that element without another read().
            proceed = true;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        writer.writeUriAttribute("draw:shape-id", shapeId);
        
        // Effect, direction and speed appear only when they differ from the defaults. A shape read
        // with presentation:effect="none" is written back without that attribute.
        if( effect != DEFAULT_EFFECT)
            writer.writeUriAttribute("presentation:effect", EffectConverter.formatEffect(effect));
        if( direction != DEFAULT_DIRECTION)
            writer.writeUriAttribute("presentation:direction", DirectionConverter.formatDirection(direction));
        if( speed != DEFAULT_SPEED)
            writer.writeUriAttribute("presentation:speed", SpeedConverter.formatSpeed(speed));
        
        // A zero delay is omitted. Any other delay is formatted from a copy, leaving delay itself
        // unchanged.
        if (TimeSpan.notEqual(delay, defaultDelay))
        {
            writer.writeUriAttribute("presentation:delay", formatDuration(delay.copy()));
        }
        
        if( !"100%".equals(startScale))
            writer.writeUriAttribute("presentation:start-scale", startScale);
        
        if (pathId != null)
        {
            writer.writeUriAttribute("presentation:path-id", pathId);
        }
        
        // The sound is written last, as the presentation:sound child, after every attribute.
        if (sound != null)
        {
            sound.writeContent(
            "presentation", writer, "sound"
            );
        }
        
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Each delegate only returns a fixed identifier from getDelegateId. Both are typed with
        // SoundElement's nested delegate classes.
        addSoundDelegate = new SoundElement.AddSoundDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData.AddSoundInternal()";
            }
        };
        
        setSoundDelegate = new SoundElement.SetSoundDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData."
                + "SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }
    
    private SoundElement.AddSoundDelegate addSoundDelegate;
    private SoundElement.SetSoundDelegate setSoundDelegate;
}
