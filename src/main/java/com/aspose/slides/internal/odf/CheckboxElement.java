/*
 * Holds one form checkbox control. It reads the control's attributes and its optional properties
 * and event-listeners children from an XmlReader, and writes them back through an
 * OoxmlRelationshipWriter. Reading runs parseContent, then parseAttributes, then a child loop that
 * hands each recognised child to its own parser, which consumes that child from the same reader.
 * resetFields sets the default values. writeContent leaves out any attribute that still equals its
 * default, so a value that matches the default is not written back. The int fields hold codes from
 * small name tables such as VisualEffect, CheckState and TextAlignment2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CheckboxElement extends ElementBase
{
	/**
	 * Code for "center". It is the reset value of imageAlign and also the value that writeContent
	 * treats as the default and omits.
	 */
	public static final int CENTER_ALIGNMENT = TextAlignment2.parseValue("center");
	
	/**
	 * Code for "unchecked". It plays the same two roles for state: the reset value, and the
	 * default that writeContent omits.
	 */
	public static final int UNCHECKED_STATE = CheckState.parse("unchecked");
	
	/**
	 * Positions matter here. Entries 0 and 1 are child element names looked up in parseContent,
	 * and entries 2 to 19 are attribute names looked up in parseAttributes. The hard-coded case
	 * numbers in both switches depend on this order.
	 */
	private static final NameIndex propertyNames = new NameIndex(
		"properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:label", "form:printable", "form:tab-index", "form:tab-stop",
		"form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align", "form:current-state", "form:is-tristate", "form:state");
		
	private PropertiesElement properties;
	
	private EventListenersParser eventListeners;
	
	private String id;
	
	private String name;
	
	private String controlImplementation;
	
	private String bind;
	
	private boolean disabled;
	
	private String label;
	
	private boolean printable;
	
	/**
	 * Held as a long so that the full unsigned 32-bit range of form:tab-index fits.
	 */
	private long tabIndex;
	
	private boolean tabStop;
	
	private String title;
	
	private String value;
	
	private String dataField;
	
	private int visualEffect;
	
	private int imagePosition;
	
	private int imageAlign;
	
	private int currentState;
	
	private boolean tristate;
	
	private int state;
	
	/**
	 * The four delegate fields are filled by initDelegates, and each one only supplies an
	 * identifier string.
	 */
	private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
	
	private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
	
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	
	private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
	
	public CheckboxElement()
	{
		init();
	}
	
	public CheckboxElement(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}
	
	/**
	 * Walks every attribute of the current element. It matches first on the qualified name and
	 * then on the resolved name. Attributes that match neither lookup are ignored, and so are the
	 * names at index 0 and 1, since no case handles them.
	 */
	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations carry no control data, so they are passed over before any
			// lookup.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean matched = true;
			switch (propertyNames.indexOf(xmlReader.getName()))
			{
				case 2:
					name = xmlReader.getValue();
					break;
				case 3:
					controlImplementation = xmlReader.getValue();
					break;
				case 4:
					id = xmlReader.getValue();
					break;
				case 5:
					bind = xmlReader.getValue();
					break;
				case 6:
					disabled = NameValidator.toBoolean(xmlReader.getValue());
					break;
				case 7:
					label = xmlReader.getValue();
					break;
				case 8:
					printable = NameValidator.toBoolean(xmlReader.getValue());
					break;
				case 9:
					// The mask keeps only the low 32 bits as a non-negative long. If the parsed
					// value arrives as a negative int, for example -1, it is stored as 4294967295.
					tabIndex = NameValidator.toUInt32(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 10:
					tabStop = NameValidator.toBoolean(xmlReader.getValue());
					break;
				case 11:
					title = xmlReader.getValue();
					break;
				case 12:
					value = xmlReader.getValue();
					break;
				case 13:
					dataField = xmlReader.getValue();
					break;
				case 14:
					visualEffect = VisualEffect.parse(xmlReader.getValue());
					break;
				case 15:
					imagePosition = Alignment.parseValue(xmlReader.getValue());
					break;
				case 16:
					imageAlign = TextAlignment2.parseValue(xmlReader.getValue());
					break;
				case 17:
					currentState = CheckState.parse(xmlReader.getValue());
					break;
				case 18:
					tristate = NameValidator.toBoolean(xmlReader.getValue());
					break;
				case 19:
					state = CheckState.parse(xmlReader.getValue());
					break;
				default:
					matched = false;
					break;
			}
			if (!matched)
			{
				// Retry with the namespace-resolved attribute name
				switch (propertyNames.indexOf(resolveName(xmlReader)))
				{
					case 2:
						name = xmlReader.getValue();
						break;
					case 3:
						controlImplementation = xmlReader.getValue();
						break;
					case 4:
						id = xmlReader.getValue();
						break;
					case 5:
						bind = xmlReader.getValue();
						break;
					case 6:
						disabled = NameValidator.toBoolean(xmlReader.getValue());
						break;
					case 7:
						label = xmlReader.getValue();
						break;
					case 8:
						printable = NameValidator.toBoolean(xmlReader.getValue());
						break;
					case 9:
						tabIndex = NameValidator.toUInt32(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 10:
						tabStop = NameValidator.toBoolean(xmlReader.getValue());
						break;
					case 11:
						title = xmlReader.getValue();
						break;
					case 12:
						value = xmlReader.getValue();
						break;
					case 13:
						dataField = xmlReader.getValue();
						break;
					case 14:
						visualEffect = VisualEffect.parse(xmlReader.getValue());
						break;
					case 15:
						imagePosition = Alignment.parseValue(xmlReader.getValue());
						break;
					case 16:
						imageAlign = TextAlignment2.parseValue(xmlReader.getValue());
						break;
					case 17:
						currentState = CheckState.parse(xmlReader.getValue());
						break;
					case 18:
						tristate = NameValidator.toBoolean(xmlReader.getValue());
						break;
					case 19:
						state = CheckState.parse(xmlReader.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Puts the reader back on the element node. This way parseContent's isEmptyElement check
		// and the following read start from the element, not from its last attribute.
		xmlReader.moveToElement();
	}
	
	/**
	 * printable and tabStop start true, and the other flags and codes start false or 0. The
	 * exceptions are imageAlign and state, which start at the center and unchecked codes.
	 * writeContent skips each attribute that still matches these values.
	 */
	@Override
	protected void resetFields()
	{
		disabled = false;
		printable = true;
		tabIndex = 0L;
		tabStop = true;
		visualEffect = 0;
		imagePosition = 0;
		imageAlign = CENTER_ALIGNMENT;
		currentState = 0;
		tristate = false;
		state = UNCHECKED_STATE;
	}
	
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		// The element's local name is kept so that the loop can stop at its matching end tag.
		String value = xmlReader.getLocalName();
		parseAttributes(xmlReader);
		// An empty element has no children and no end tag, so reading further would run into the
		// parent's content.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again
		for (boolean ignoreElement = false; (ignoreElement && !xmlReader.isEOF()) || xmlReader.read();)
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), value))
			{
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				ignoreElement = false;
				continue;
			}
			switch (propertyNames.indexOf(xmlReader.getLocalName()))
			{
			    case 0:
				    // The child parser consumes the whole properties element. A second properties
				    // child replaces the first.
				    properties = new PropertiesElement(xmlReader);
					ignoreElement = false;
					continue;
				case 1:
				    eventListeners = new EventListenersParser(xmlReader);
					ignoreElement = false;
					continue;
			}
			// Any other child element is passed over together with its subtree.
			xmlReader.skip();
			ignoreElement = true;
		}
	}
	
	@Override
	public void writeContent(String value, OoxmlRelationshipWriter relationshipWriter, String name)
	{
		// Every attribute is written before any child element, which is why the properties and
		// event-listeners children come last.
		relationshipWriter.writeStartElement(value, name, null);
		if (this.name != null)
		{
			relationshipWriter.writeUriAttribute("form:name", this.name);
		}
		if (this.controlImplementation != null)
		{
			relationshipWriter.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}
		// Unlike the other string attributes, form:id and form:value are written without a null
		// check.
		relationshipWriter.writeUriAttribute("form:id", this.id);
		if (this.bind != null)
		{
			relationshipWriter.writeUriAttribute("xforms:bind", this.bind);
		}
		if (this.disabled)
		{
			relationshipWriter.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
		}
		if (this.label != null)
		{
			relationshipWriter.writeUriAttribute("form:label", this.label);
		}
		if (!this.printable)
		{
			relationshipWriter.writeUriAttribute("form:printable", this.printable ? "true" : "false");
		}
		// Only the low 32 bits count, so a tab index of 0 is left out as the default.
		if ((0xffffffffL & this.tabIndex) != 0L)
		{
			relationshipWriter.writeUriAttribute("form:tab-index", NameValidator.toString(this.tabIndex));
		}
		if (!this.tabStop)
		{
			relationshipWriter.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
		}
		if (this.title != null)
		{
			relationshipWriter.writeUriAttribute("form:title", this.title);
		}
		relationshipWriter.writeUriAttribute("form:value", this.value);
		if (this.dataField != null)
		{
			relationshipWriter.writeUriAttribute("form:data-field", this.dataField);
		}
		if (this.visualEffect != 0)
		{
			relationshipWriter.writeUriAttribute("form:visual-effect", VisualEffect.format(this.visualEffect));
		}
		if (this.imagePosition != 0)
		{
			relationshipWriter.writeUriAttribute("form:image-position", Alignment.formatValue(this.imagePosition));
		}
		if (this.imageAlign != CENTER_ALIGNMENT)
		{
			relationshipWriter.writeUriAttribute("form:image-align", TextAlignment2.formatValue(this.imageAlign));
		}
		if (this.currentState != 0)
		{
			relationshipWriter.writeUriAttribute("form:current-state", CheckState.format(this.currentState));
		}
		if (this.tristate)
		{
			relationshipWriter.writeUriAttribute("form:is-tristate", !this.tristate ? "false" : "true");
		}
		if (this.state != UNCHECKED_STATE)
		{
			relationshipWriter.writeUriAttribute("form:state", CheckState.format(this.state));
		}
		// Children are always written in a fixed order, whatever order they were read in:
		// properties under the form prefix first, then event-listeners under the office prefix.
		if (properties != null)
		{
			properties.writeContent("form", relationshipWriter, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeContent("office", relationshipWriter, "event-listeners");
		}
		relationshipWriter.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	/**
	 * Each delegate only returns an identifier string that names its matching operation.
	 */
	@Override
	protected void initDelegates()
	{
		addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddPropertiesInternal()";
			}
		};

		setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};

		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}
}
