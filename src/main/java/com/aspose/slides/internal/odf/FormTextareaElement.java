/*
 * Models a form text-area control: its attributes become typed fields, and its properties,
 * event-listeners and p children become objects read from the same XML reader. resetFields sets
 * the defaults, readAttributes fills fields from attributes, and parseContent walks the children,
 * storing the known ones and skipping the rest. writeContent reverses the process, leaving out
 * attributes that still hold their defaults and writing children after the attributes. The same
 * fields serve reading and writing, and the class shows no accessors for them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormTextareaElement extends ElementBase
{
	/**
	 * Indexes 0 to 2 are child element names and 3 to 17 are attribute names; readAttributes
	 * handles only cases 3 and up, so a child name met as an attribute falls through both lookups
	 * and is ignored.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("properties", "event-listeners", "p", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field");
	
	private PropertiesElement propertiesElement;
	private EventListenersParser eventListeners;

	/**
	 * Created in resetFields; parseContent appends each p child in document order, and
	 * writeContent writes them back in that same order.
	 */
	private List<ParagraphElement> paragraphs;
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private String currentValue;
	private boolean disabled;
	/**
	 * Holds an unsigned 32-bit value in a long; 4294967295 is both the default and the value
	 * writeContent treats as absent.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	/**
	 * Also an unsigned 32-bit value held in a long; 0 is both its default and the value
	 * writeContent leaves out.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private boolean convertEmptyToNull;
	private String dataField;
	
	public FormTextareaElement()
	{
		init();
	}
	
	/**
	 * Visits every attribute except one named exactly xmlns and stores each recognised one;
	 * booleans go through NameValidator.parseBoolean and counts through parseUnsignedInt.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean processed = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 3: /*form:name*/
                    this.name = reader.getValue();
                    break;
                case 4: /*form:control-implementation*/
                    this.controlImplementation = reader.getValue();
                    break;
                case 5: /*form:id*/
                    this.id = reader.getValue();
                    break;
                case 6: /*xforms:bind*/
                    this.bind = reader.getValue();
                    break;
                case 7: /*form:current-value*/
                    this.currentValue = reader.getValue();
                    break;
                case 8: /*form:disabled*/
                    this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 9: /*form:max-length*/
                    // parseUnsignedInt returns an int, so the cast sign-extends and the mask
                    // restores the unsigned value: an int of -1 becomes 4294967295, while 42 stays
                    // 42.
                    this.maxLength = (long)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffl;
                    break;
                case 10: /*form:printable*/
                    this.printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 11: /*form:readonly*/
                    this.readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 12: /*form:tab-index*/
                    this.tabIndex = (long)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffl;
                    break;
                case 13: /*form:tab-stop*/
                    this.tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 14: /*form:title*/
                    this.title = reader.getValue();
                    break;
                case 15: /*form:value*/
                    this.value = reader.getValue();
                    break;
                case 16: /*form:convert-empty-to-null*/
                    this.convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 17: /*form:data-field*/
                    this.dataField = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;

            // Reached only when the local-name lookup found no attribute case; the name from
            // resolveName(reader) is tried against the same table, and a name unknown to both
            // lookups is skipped.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 3: /*form:name*/
                    this.name = reader.getValue();
                    break;
                case 4: /*form:control-implementation*/
                    this.controlImplementation = reader.getValue();
                    break;
                case 5: /*form:id*/
                    this.id = reader.getValue();
                    break;
                case 6: /*xforms:bind*/
                    this.bind = reader.getValue();
                    break;
                case 7: /*form:current-value*/
                    this.currentValue = reader.getValue();
                    break;
                case 8: /*form:disabled*/
                    this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 9: /*form:max-length*/
                    this.maxLength = (long)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffl;
                    break;
                case 10: /*form:printable*/
                    this.printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 11: /*form:readonly*/
                    this.readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 12: /*form:tab-index*/
                    this.tabIndex = (long)com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffl;
                    break;
                case 13: /*form:tab-stop*/
                    this.tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 14: /*form:title*/
                    this.title = reader.getValue();
                    break;
                case 15: /*form:value*/
                    this.value = reader.getValue();
                    break;
                case 16: /*form:convert-empty-to-null*/
                    this.convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
                    break;
                case 17: /*form:data-field*/
                    this.dataField = reader.getValue();
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element, which parseContent needs
        // for isEmptyElement and for reading the children.
        reader.moveToElement();
	}
	
	/**
	 * Sets the defaults that writeContent compares against, so a field left at its default is
	 * omitted on output; paragraphs is created only here, so this must run before parseContent
	 * appends to it or writeContent iterates it.
	 */
	@Override
	protected void resetFields()
	{
    this.disabled = false;
    // 4294967295 is 0xffffffff, the largest unsigned 32-bit value, and writeContent treats it as
    // not set.
    this.maxLength = 4294967295L;
    this.printable = true;
    this.readonly = false;
    this.tabIndex = 0;
    this.tabStop = true;
    this.convertEmptyToNull = false;
    this.paragraphs = new List<ParagraphElement>();
	}

	public FormTextareaElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured before readAttributes moves the reader; the loop below stops at the
		// end element that carries this same name.
		String localName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would run into the
        // content of the parent.
        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node; 1 is an element, 15 an end element
        boolean skipRead = false;
        while ((skipRead && !reader.isEndOfStream() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement ||
            !com.aspose.slides.ms.System.StringUtil.namesEqual(reader.getName(), localName)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipRead = false;
                continue;
            }

            // Children are dispatched on their local name; properties and event-listeners keep
            // only the last occurrence, while every p is appended. After a child constructor has
            // parsed its element, skipRead stays false so the loop's own read moves past it.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: /*properties*/
                    this.propertiesElement = new PropertiesElement(reader);
                    skipRead = false;
                    break;
                case 1: /*event-listeners*/
                    this.eventListeners = new EventListenersParser(reader);
                    skipRead = false;
                    break;
                case 2: /*p*/
                	ParagraphElement p = new ParagraphElement(reader);
                	paragraphs.addItem(p);
                    skipRead = false;
                    break;
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
	}

	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerAppendDelegate appendEventListenersDelegate;
	private ParagraphElement.AddParagraphDelegate addParagraphDelegate;
	private ParagraphElement.AppendParagraphDelegate appendParagraphDelegate;
	
	/**
	 * Each of the six delegates has no behaviour beyond getDelegateId, which returns a fixed
	 * identifier naming the add, set or append operation it stands for.
	 */
	@Override
	protected void initDelegates()
	{
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPropertiesInternal()";
        	}
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
        	}
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddEventListenersInternal()";
        	}
        };
        appendEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
        	}
        };
        addParagraphDelegate = new ParagraphElement.AddParagraphDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPInternal()";
        	}
        };
        appendParagraphDelegate = new ParagraphElement.AppendParagraphDelegate()
        {
        	@Override
        	public String getDelegateId()
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
        	}
        };
	}
	
	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		// Writes all attributes first, then properties, event-listeners and paragraphs inside one
		// start and end element; the child order is fixed here, whatever order the children were
		// read in.
		writer.writeStartElement(ns, name, null);
		
		if (this.name != null) writer.writeUriAttribute("form:name", this.name);
		if (this.controlImplementation != null) writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        // form:id, form:current-value and form:value are passed to the writer on every call, while
        // the other string attributes are skipped when null.
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null) writer.writeUriAttribute("xforms:bind", this.bind);
        writer.writeUriAttribute("form:current-value", this.currentValue);
        // Booleans are written only when they differ from the resetFields default, so disabled,
        // readonly and convertEmptyToNull only ever appear as true, and printable and tabStop only
        // as false.
        if (this.disabled) writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
        // Only the low 32 bits are compared, so the default 4294967295 is omitted; any other
        // value, for example 100, is written through formatUnsignedLong.
        if ((this.maxLength & 0xffffffffl) != 4294967295l) writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedLong(this.maxLength));
        if (!this.printable) writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
        if (this.readonly) writer.writeUriAttribute("form:readonly", this.readonly ? "true" : "false");
        if ((this.tabIndex & 0xffffffffl) != 0) writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedLong(this.tabIndex));
        if (!this.tabStop) writer.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
        if (this.title != null) writer.writeUriAttribute("form:title", this.title);
        writer.writeUriAttribute("form:value", this.value);
        if (this.convertEmptyToNull) writer.writeUriAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        if (this.dataField != null) writer.writeUriAttribute("form:data-field", this.dataField);
        
        // The prefixes passed here, form, office and text, decide the names the children are
        // written under, whatever names they had when parsed.
        if (this.propertiesElement != null) propertiesElement.writeContent("form", writer, "properties");
        if (this.eventListeners != null) eventListeners.writeContent("office", writer, "event-listeners");

        List.Enumerator<ParagraphElement> enumerator = paragraphs.iterator();
        try
        {
            while (enumerator.hasNext()) enumerator.next().writeContent("text", writer, "p");
        }
        finally
        {
            // The enumerator is disposed in finally only when it implements IDisposable, so an
            // exception from a paragraph write still releases it.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class)) enumerator.dispose();
        }
        
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}
}
