/*
 * Reads and writes an ODF form control element. Its form: and xforms: attributes go into typed
 * fields, and its properties and event-listeners children are kept as parsed sub-elements. Parsing
 * runs through parseContent, which first hands the attributes to parseAttributes and then walks
 * the child nodes until the element's own end tag. writeContent later emits the element again from
 * the same fields. Boolean and unsigned fields start from the values set in resetFields, and
 * writeContent leaves out any such attribute whose value still equals that default, so a round
 * trip writes only what differs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfFormControl extends ElementBase
{
    /**
     * One lookup table serves two purposes: indices 0 and 1 are child element names, and 2 to 16
     * are qualified attribute names. The case numbers in the switches below are positions in this
     * array, so inserting or reordering an entry shifts every case.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
        new String[] {
        "properties",
        "event-listeners",
        "form:name",
        "form:control-implementation",
        "form:id",
        "xforms:bind",
        "form:current-value",
        "form:disabled",
        "form:max-length",
        "form:printable",
        "form:readonly",
        "form:tab-index",
        "form:tab-stop",
        "form:title",
        "form:value",
        "form:convert-empty-to-null",
        "form:data-field"
    });
    private java.lang.String dataField;
    /**
     * Holds an unsigned 32-bit value in a long. 4294967295 is the default, and for it no
     * form:max-length attribute is written.
     */
    private long maxLength;
    private boolean printable;
    /**
     * This field and eventListeners stay null when the element had no such child, and writeContent
     * then emits nothing for them.
     */
    private PropertiesElement properties;
    private boolean readonly;
    private EventListenersParser eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private java.lang.String name;
    private long tabIndex;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private java.lang.String controlId;
    private boolean tabStop;
    private java.lang.String controlImplementation;
    private java.lang.String bind;
    private java.lang.String title;
    private java.lang.String currentValue;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private java.lang.String value;
    private boolean disabled;
    private boolean convertEmptyToNull;

    public OdfFormControl()
    {
        init();
    }

    public OdfFormControl(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores the known ones. Each name is looked
     * up first by its local name, and only if that hits no case is the name from resolveName tried
     * with an identical switch.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only an attribute named exactly xmlns is skipped here; every other attribute goes
            // through both lookups.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean processed = true;
            // Indices 0 and 1 have no case. An attribute whose name finds those child entries ends
            // in default, like an unknown name.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    controlId = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    this.currentValue = reader.getValue();
                    break;
                case 7:
                    disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                        reader.getValue());
                    break;
                case 8:
                    // The mask keeps the low 32 bits as a non-negative long. A parsed value that
                    // comes back as the int -1 becomes 4294967295, the same as the default.
                    maxLength = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(
                        reader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 9:
                    printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                        reader.getValue());
                    break;
                case 10:
                    readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                        reader.getValue());
                    break;
                case 11:
                    tabIndex = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(
                        reader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 12:
                    tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                        reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    value = reader.getValue();
                    break;
                case 15:
                    convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                        reader.getValue());
                    break;
                case 16:
                    dataField = reader.getValue();
                    break;
            default:
                processed = false;
                break;
            }
            // Second chance for attributes the local-name lookup did not place. A name that fails
            // here too is dropped without error.
            if (!processed)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        controlId = reader.getValue();
                        break;
                    case 5:
                        bind = reader.getValue();
                        break;
                    case 6:
                        this.currentValue = reader.getValue();
                        break;
                    case 7:
                        disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                            reader.getValue());
                        break;
                    case 8:
                        maxLength = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(
                            reader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 9:
                        printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                            reader.getValue());
                        break;
                    case 10:
                        readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                            reader.getValue());
                        break;
                    case 11:
                        tabIndex = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(
                            reader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 12:
                        tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                            reader.getValue());
                        break;
                    case 13:
                        title = reader.getValue();
                        break;
                    case 14:
                        value = reader.getValue();
                        break;
                    case 15:
                        convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(
                            reader.getValue());
                        break;
                    case 16:
                        dataField = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseContent needs
        // for its isEmptyElement check.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These defaults are what writeContent compares against to decide which attributes to
        // omit: disabled false, max length 4294967295, printable true, readonly false, tab index
        // 0, tab stop true, convert-empty-to-null false. String fields and child elements are not
        // touched here.
        disabled = false;
        maxLength = 4294967295L;
        printable = true;
        readonly = false;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Taken before parseAttributes moves the reader, so the loop can recognise this element's
        // own end tag by its name.
        java.lang.String parentElementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set to 1 right after reader.skip(), which leaves the reader on the node following the
        // skipped subtree. While the flag is set and isEndOfElement is false, the loop condition
        // examines that node instead of calling read() and stepping over it.
        int nestedDepth = 0;
        while ((nestedDepth != 0 && !reader.isEndOfElement()) || reader.read())
        {
            // clears the skip flag; the first operand is always false
            if (((nestedDepth = 0) != 0) || reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), parentElementName))
            {
                // Only element nodes are dispatched; text, whitespace and other nodes are passed
                // over. The name is cut after its first colon, so office:event-listeners becomes
                // event-listeners. A name without a colon is used whole, since indexOf gives -1
                // and adding 1 gives 0.
                if (reader.getNodeType() == XmlNodeKind.Element)
                {
                    // Children are matched by local name. A second properties or event-listeners
                    // child replaces the first.
                    switch (attributeNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
                    {
                        case 0:
                            properties = new PropertiesElement(reader);
                            break;
                        case 1:
                            eventListeners = new EventListenersParser(reader);
                            break;
                        // Any other child is skipped with its whole subtree, is not stored, and is
                        // never written back.
                        default:
                            reader.skip();
                            nestedDepth = 1;
                            break;
                    }
                }
            }
            else
            {
                // The end tag whose name equals the saved parent name ends parsing of this
                // element.
                break;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String name)
    {
        // Writes the start tag, then the attributes in a fixed order, then the properties child
        // with prefix form and the event-listeners child with prefix office, and finally the end
        // tag.
        writer.writeStartElement(prefix, name, null);
        if (this.name != null)
        {
            writer.writeUriAttribute("form:name", this.name);
        }
        if (controlImplementation != null)
        {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // form:id is passed to the writer every time with no null check, as are form:current-value
        // and form:value below.
        writer.writeUriAttribute("form:id", controlId);
        if (bind != null)
        {
            writer.writeUriAttribute("xforms:bind", bind);
        }
        writer.writeUriAttribute("form:current-value", currentValue);
        // Flags are written only when they differ from the resetFields default, so inside each
        // branch the ternary always yields the non-default text: true for disabled, false for
        // printable.
        if (disabled)
        {
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        // Compared as an unsigned 32-bit value. The default 4294967295 is omitted, while a stored
        // 20 is written through formatUnsigned.
        if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(maxLength));
        }
        if (!printable)
        {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        if (readonly)
        {
            writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
        }
        // Tab index 0 is the default and is left out.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
        {
            writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsigned(tabIndex));
        }
        if (!tabStop)
        {
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        }
        if (title != null)
        {
            writer.writeUriAttribute("form:title", title);
        }
        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull)
        {
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        }
        if (dataField != null)
        {
            writer.writeUriAttribute("form:data-field", dataField);
        }
        // Children follow all attributes, properties first, and each is written only if it is
        // non-null.
        if (properties != null)
        {
            properties.writeContent("form", writer, "properties");
        }
        if (eventListeners != null)
        {
            eventListeners.writeContent("office", writer, "event-listeners");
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
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddPropertiesInternal()";
            }

        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }

        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()            
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
    }
}
