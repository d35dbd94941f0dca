/*
 * Reads and writes a radio button form control made of seventeen attributes plus optional
 * properties and event-listeners children. Building from an XmlReader leads to parseContent, which
 * parses attributes into fields, reads each known child into a PropertiesElement or
 * EventListenersParser, and skips other elements. resetFields sets the non-null defaults, with
 * printable and tab stop on and image alignment center, and writeContent writes most attributes
 * only when they differ from those defaults; form:id and form:value are written unconditionally.
 * initDelegates builds four delegate objects that only report identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RadioElement extends ElementBase {
    /**
     * Parsed once from center through TextAlignment2; serves as the reset value and as the test
     * for whether form:image-align is written.
     */
    public static final int defaultImageAlign;

    private boolean disabled;
    private boolean printable;
    private boolean selected;
    /**
     * Kept in a long so the unsigned 32-bit range stays non-negative.
     */
    private long tabIndex;
    /**
     * Codes from VisualEffect, Alignment and TextAlignment2; 0 is the reset value for the first
     * two and is omitted on write.
     */
    private int visualEffect;
    private int imagePosition;
    private int imageAlign;
    private boolean currentSelected;
    private boolean tabStop;
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String label;
    private String title;
    private String value;
    private String dataField;
    /**
     * Positions 0 and 1 are child element names matched in parseContent, positions 2 to 18
     * attribute names matched in parseAttributes; reordering the array shifts every case number in
     * both.
     */
    private static final NameIndex attributeNames;
    /**
     * Set from a properties child; stays null when none was read, and then nothing is written for
     * it.
     */
    private PropertiesElement properties;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    /**
     * Set from an event-listeners child; null means none was read, and nothing is written.
     */
    private EventListenersParser eventListeners;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

    static 
    {
        defaultImageAlign = TextAlignment2.parseValue("center");
        attributeNames = new NameIndex(new String[]{
                "properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-selected", "form:disabled", "form:label", "form:printable", 
                "form:selected", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align"
        });
    }

    public RadioElement()
    {
        init();
    }

    /**
     * The reader must sit on this element's start tag, because parseContent takes the end-tag name
     * to stop at from reader.getName().
     */
    public RadioElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over.
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = false;
            // Positions 0 and 1 have no case here, so attributes named properties or
            // event-listeners are ignored.
            switch(attributeNames.indexOf(reader.getAttributeName()))
            {
            case 2: 
                name = reader.getAttributeValue();
                processed = true;
                break;

            case 3: 
                controlImplementation = reader.getAttributeValue();
                processed = true;
                break;

            case 4: 
                id = reader.getAttributeValue();
                processed = true;
                break;

            case 5: 
                bind = reader.getAttributeValue();
                processed = true;
                break;

            case 6:
                currentSelected = NameValidator.parseBool(reader.getAttributeValue());
                processed = true;
                break;

            case 7: 
                disabled = NameValidator.parseBool(reader.getAttributeValue());
                processed = true;
                break;

            case 8: 
                label = reader.getAttributeValue();
                processed = true;
                break;

            case 9: 
                printable = NameValidator.parseBool(reader.getAttributeValue());
                processed = true;
                break;

            case 10: 
                selected = NameValidator.parseBool(reader.getAttributeValue());
                processed = true;
                break;

            case 11: 
                // The mask keeps only the low 32 bits as a non-negative long: a parsed int of -1
                // becomes 4294967295.
                tabIndex = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                processed = true;
                break;

            case 12: 
                tabStop = NameValidator.parseBool(reader.getAttributeValue());
                processed = true;
                break;

            case 13: 
                title = reader.getAttributeValue();
                processed = true;
                break;

            case 14: 
                value = reader.getAttributeValue();
                processed = true;
                break;

            case 15: 
                dataField = reader.getAttributeValue();
                processed = true;
                break;

            case 16: 
                visualEffect = VisualEffect.parse(reader.getAttributeValue());
                processed = true;
                break;

            case 17: 
                imagePosition = Alignment.parseValue(reader.getAttributeValue());
                processed = true;
                break;

            case 18: 
                imageAlign = TextAlignment2.parseValue(reader.getAttributeValue());
                processed = true;
                break;
            }
            // Fallback lookup with the name from resolveName, using the same mapping as above; a
            // name matching neither lookup is dropped.
            if(!processed)
            {
                switch(attributeNames.indexOf(resolveName(reader)))
                {
                case 2: 
                    name = reader.getAttributeValue();
                    break;

                case 3: 
                    controlImplementation = reader.getAttributeValue();
                    break;

                case 4: 
                    id = reader.getAttributeValue();
                    break;

                case 5: 
                    bind = reader.getAttributeValue();
                    break;

                case 6:
                    currentSelected = NameValidator.parseBool(reader.getAttributeValue());
                    break;

                case 7: 
                    disabled = NameValidator.parseBool(reader.getAttributeValue());
                    break;

                case 8: 
                    label = reader.getAttributeValue();
                    break;

                case 9: 
                    printable = NameValidator.parseBool(reader.getAttributeValue());
                    break;

                case 10: 
                    selected = NameValidator.parseBool(reader.getAttributeValue());
                    break;

                case 11: 
                    tabIndex = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 12: 
                    tabStop = NameValidator.parseBool(reader.getAttributeValue());
                    break;

                case 13: 
                    title = reader.getAttributeValue();
                    break;

                case 14: 
                    value = reader.getAttributeValue();
                    break;

                case 15: 
                    dataField = reader.getAttributeValue();
                    break;

                case 16: 
                    visualEffect = VisualEffect.parse(reader.getAttributeValue());
                    break;

                case 17: 
                    imagePosition = Alignment.parseValue(reader.getAttributeValue());
                    break;

                case 18: 
                    imageAlign = TextAlignment2.parseValue(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseContent tests the element itself.
        reader.moveToElement();
    }


    @Override
    protected void resetFields()
    {
        // Only value fields get defaults here; string fields and the two children are left as they
        // are.
        currentSelected = false;
        disabled = false;
        // printable and tabStop default to true, so writeContent emits them only when false.
        printable = true;
        selected = false;
        tabIndex = 0L;
        tabStop = true;
        visualEffect = 0;
        imagePosition = 0;
        imageAlign = defaultImageAlign;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children, so parsing ends after its attributes.
        if(reader.isEmptyElement())
            return;
        outer:
        do
        {
            // set after a skip, which already moved the reader forward
            boolean empty = false;
            // Runs until the reader is done or reaches the end tag named like this element; after
            // a skip, empty makes the check use isDone so the node the skip landed on is tested
            // rather than moved past.
            while((empty && !reader.isDone() || reader.hasNextNode()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName)))
                if(reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                else
                {
                    // Drops everything up to the first colon: form:properties gives properties (0)
                    // and office:event-listeners gives event-listeners (1); a name without a colon
                    // has indexOf -1, so substring(0) keeps it whole.
                    switch(attributeNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
                    {
                    case 0: 
                        // A later properties child replaces an earlier one; only the last is kept.
                        properties = new PropertiesElement(reader);
                        continue outer;

                    case 1: 
                        eventListeners = new EventListenersParser(reader);
                        continue outer;

                    default:
                        // Unknown child elements are skipped as a whole.
                        reader.skip();
                        empty = true;
                        break;
                    }
                }

            break;
        }
        while(true);
    }


    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // All attributes come before the child elements written at the end, as an XML writer
        // requires attributes ahead of content.
        if(name != null)
            writer.writeUriAttribute("form:name", name);
        if(controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // Unlike the other string attributes, form:id and form:value are written without a null
        // check.
        writer.writeUriAttribute("form:id", id);
        if(bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        // Boolean attributes appear only at their non-default value, so current-selected, disabled
        // and selected always write true here, and printable and tab-stop always write false.
        if(currentSelected)
            writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");
        if(disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if(label != null)
            writer.writeUriAttribute("form:label", label);
        if(!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if(selected)
            writer.writeUriAttribute("form:selected", selected ? "true" : "false");
        // Tested on the low 32 bits, matching how parsing stored it; 0 is the default and is
        // omitted.
        if((tabIndex & 0xffffffffL) != 0L)
            writer.writeUriAttribute("form:tab-index", NameValidator.formatUnsignedInt(tabIndex));
        if(!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if(title != null)
            writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        if(dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        if(visualEffect != 0)
            writer.writeUriAttribute("form:visual-effect", VisualEffect.format(visualEffect));
        if(imagePosition != 0)
            writer.writeUriAttribute("form:image-position", Alignment.formatValue(imagePosition));
        // Written only when the alignment differs from the center value parsed at class load.
        if(imageAlign != defaultImageAlign)
            writer.writeUriAttribute("form:image-align", TextAlignment2.formatValue(imageAlign));
        // Children follow the attributes: properties under the form prefix, event listeners under
        // office.
        if(properties != null)
            properties.writeContent("form", writer, "properties");
        if(eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate only supplies an identifier string through getDelegateId.
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddPropertiesInternal()";
            }


        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }

        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }



        };
    }
}
