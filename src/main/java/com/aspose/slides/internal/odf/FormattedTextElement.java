/*
 * Holds one ODF form formatted-text control. It reads the control's form and xforms attributes and
 * its optional properties and event-listeners children from an XmlReader, and writes them back
 * through an OoxmlRelationshipWriter. One static name table drives both lookups: readAttributes
 * maps attribute names to fields, and parseContent maps child local names to the two child
 * objects. resetFields sets the defaults that writeContent treats as unset, so a flag or number
 * left at its default never appears in the output. parseContent must start with the reader on the
 * element's start tag, because it takes the element name from there.
 */
package com.aspose.slides.internal.odf;

/**
 * Represents the data of an ODF form formatted text element.
 */
public class FormattedTextElement extends com.aspose.slides.internal.odf.ElementBase
{
	
	/**
	 * Delegate for adding the properties child element.
	 */
	private PropertiesElement.AddPropertyDelegate propertiesAddDelegate;
	
	/**
	 * Delegate for setting the properties child element.
	 */
	private PropertiesElement.SetPropertiesDelegate propertiesSetDelegate;
	
	/**
	 * Delegate for adding the event listeners child element.
	 */
	private EventListenersParser.ListenerAddDelegate eventListenersAddDelegate;
	
	/**
	 * Delegate for setting the event listeners child element.
	 */
	private EventListenersParser.ListenerAppendDelegate eventListenersSetDelegate;
	
	private java.lang.String name;
	
	private java.lang.String controlImplementation;
	
	private java.lang.String id;
	
	private java.lang.String bind;
	
	private java.lang.String currentValue;
	
	private boolean disabled;
	
	/**
	 * An unsigned 32-bit value kept in a long. 4294967295 (all 32 bits set) is the default, and
	 * writeContent never writes that value.
	 */
	private long maxLength;
	
	private boolean printable;
	
	private boolean readOnly;
	
	/**
	 * An unsigned 32-bit value kept in a long. The default is 0, and writeContent leaves it out at
	 * that value.
	 */
	private long tabIndex;
	
	private boolean tabStop;
	
	private java.lang.String title;
	
	private java.lang.String value;
	
	private boolean convertEmptyToNull;
	
	private java.lang.String dataField;
	
	private java.lang.String maxValue;
	
	private java.lang.String minValue;
	
	private boolean validation;
	
	private PropertiesElement properties;
	
	private EventListenersParser eventListeners;
	
	/**
	 * Names of the child elements (indexes 0 and 1) and of the attributes (from index 2).
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;
	
	static
	{
		// The order fixes every case label in readAttributes and parseContent. Index 0 is
		// properties, 1 is event-listeners, and 2 (form:name) through 19 (form:validation) are
		// attributes. Inserting or moving a name shifts every label after it.
		attributeNames = new com.aspose.slides.internal.util.NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "form:max-value", "form:min-value", "form:validation");
	}
	
	/**
	 * The no-argument form starts from the base class's init; the reader form below builds the
	 * element from markup through parseElement instead.
	 */
	public FormattedTextElement()
	{
		super();
		this.init();
	}
	
	public FormattedTextElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		this.parseElement(reader);
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	/**
	 * Each of the four delegates only reports a fixed identifier string through getDelegateId.
	 */
	@Override
	protected void initDelegates()
	{
		this.propertiesAddDelegate = new PropertiesElement.AddPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.AddPropertiesInternal()";
			}
		};
		this.propertiesSetDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		this.eventListenersAddDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.AddEventListenersInternal()";
			}
		};
		this.eventListenersSetDelegate = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}
	
	/**
	 * Walks every attribute of the current element, passes over namespace declarations, and stores
	 * each recognised value in its field. The reader is then left back on the element, so the
	 * caller can test isEmptyElement and go on to the children.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (( "xmlns" ).equals( reader.getPrefix() ))
			{
				continue;
			}
			boolean parsed = true;
			// The first lookup uses the qualified name as written; for example, form:max-length
			// gives 8. Only indexes 2 and above are attributes.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 2:
				{
					this.name = reader.getValue();
					break;
				}
				case 3:
				{
					this.controlImplementation = reader.getValue();
					break;
				}
				case 4:
				{
					this.id = reader.getValue();
					break;
				}
				case 5:
				{
					this.bind = reader.getValue();
					break;
				}
				case 6:
				{
					this.currentValue = reader.getValue();
					break;
				}
				case 7:
				{
					this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 8:
				{
					// Keeps only the low 32 bits of the parsed value. A pattern that arrives as a
					// negative int, such as -1, becomes 4294967295, which equals the default that
					// writeContent omits.
					this.maxLength = (long)(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue())) & 4294967295L;
					break;
				}
				case 9:
				{
					this.printable = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					this.readOnly = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 11:
				{
					this.tabIndex = (long)(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue())) & 4294967295L;
					break;
				}
				case 12:
				{
					this.tabStop = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 13:
				{
					this.title = reader.getValue();
					break;
				}
				case 14:
				{
					this.value = reader.getValue();
					break;
				}
				case 15:
				{
					this.convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 16:
				{
					this.dataField = reader.getValue();
					break;
				}
				case 17:
				{
					this.maxValue = reader.getValue();
					break;
				}
				case 18:
				{
					this.minValue = reader.getValue();
					break;
				}
				case 19:
				{
					this.validation = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				default:
				{
					// An unmatched name, including a hit on the child names at 0 or 1, goes on to
					// the second lookup below.
					parsed = false;
					break;
				}
			}
			if (!parsed)
			{
				// Retries with the name that resolveName gives for the current attribute, so an
				// attribute whose written name differs from the table entry can still reach the
				// same field. These cases mirror the first switch one for one, so a new attribute
				// must be added to both.
				switch (attributeNames.indexOf(this.resolveName(reader)))
				{
					case 2:
					{
						this.name = reader.getValue();
						break;
					}
					case 3:
					{
						this.controlImplementation = reader.getValue();
						break;
					}
					case 4:
					{
						this.id = reader.getValue();
						break;
					}
					case 5:
					{
						this.bind = reader.getValue();
						break;
					}
					case 6:
					{
						this.currentValue = reader.getValue();
						break;
					}
					case 7:
					{
						this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 8:
					{
						this.maxLength = (long)(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue())) & 4294967295L;
						break;
					}
					case 9:
					{
						this.printable = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 10:
					{
						this.readOnly = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 11:
					{
						this.tabIndex = (long)(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue())) & 4294967295L;
						break;
					}
					case 12:
					{
						this.tabStop = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 13:
					{
						this.title = reader.getValue();
						break;
					}
					case 14:
					{
						this.value = reader.getValue();
						break;
					}
					case 15:
					{
						this.convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 16:
					{
						this.dataField = reader.getValue();
						break;
					}
					case 17:
					{
						this.maxValue = reader.getValue();
						break;
					}
					case 18:
					{
						this.minValue = reader.getValue();
						break;
					}
					case 19:
					{
						this.validation = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					// A name that is still unknown, or that matches a child-element entry, is
					// ignored without error.
					case 1:
					default:
					{
						break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element node; parseContent relies
		// on this before it calls isEmptyElement.
		reader.moveToElement();
	}
	
	/**
	 * Sets the values that writeContent compares against: printable and tabStop true, maxLength
	 * with all 32 bits set, tabIndex 0, and the other flags false. String fields and child objects
	 * are not touched here.
	 */
	@Override
	protected void resetFields()
	{
		this.disabled = false;
		this.maxLength = 0xffffffffL;
		this.printable = true;
		this.readOnly = false;
		this.tabIndex = 0L;
		this.tabStop = true;
		this.convertEmptyToNull = false;
		this.validation = false;
	}
	
	/**
	 * Captures the element's local name before the reader moves, reads the attributes, and returns
	 * at once for a self-closing element. Otherwise it reads forward, builds the two known
	 * children and skips any other child subtree. It stops at the end tag with the captured name
	 * or at the end of input.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		java.lang.String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After skip() the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		// The !isEof() test stops the loop when skip() has used up the last node, since read() is
		// not called on that pass.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				// In System.Xml numbering, node type 1 is an element start and 15 is an end tag;
				// text, comments and other node types fall through untouched.
				case 1:
				{
					// Children are matched on their local name, so any prefix is accepted.
					// Attribute entries contain a colon and so never match a local name. A second
					// properties or event-listeners child replaces the first.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							this.properties = new PropertiesElement(reader);
							break;
						}
						case 1:
						{
							this.eventListeners = new EventListenersParser(reader);
							break;
						}
						default:
						{
							reader.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				case 15:
				{
					// An end tag with another name does not end parsing; only the element's own
					// name returns.
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
					{
						return;
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Writes the start tag with the caller's prefix and name and no namespace URI, then the
	 * attributes, then the children, then the end tag. The attributes must all be written before
	 * any child element is started.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (this.name != null)
		{
			writer.writeUriAttribute("form:name", this.name);
		}
		if (this.controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}
		// form:id is handed to the writer with no null check, so a null id is handled by
		// writeUriAttribute. The same holds for form:current-value, form:value, form:max-value and
		// form:min-value.
		writer.writeUriAttribute("form:id", this.id);
		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}
		writer.writeUriAttribute("form:current-value", this.currentValue);
		// Flags whose default is false are written only when true, while printable and tab-stop
		// are written only when false. Inside each branch the ternary therefore always yields the
		// non-default text.
		if (this.disabled)
		{
			writer.writeUriAttribute("form:disabled", ((this.disabled) ? ( "true" ) : ( "false" )));
		}
		// max-length is written only when its low 32 bits are not all set. For example, 255 is
		// written as 255, while 4294967295 is left out.
		if (( this.maxLength & 4294967295L ) != 4294967295L)
		{
			writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NameValidator.toXmlString(this.maxLength));
		}
		if (!this.printable)
		{
			writer.writeUriAttribute("form:printable", ((this.printable) ? ( "true" ) : ( "false" )));
		}
		if (this.readOnly)
		{
			writer.writeUriAttribute("form:readonly", ((this.readOnly) ? ( "true" ) : ( "false" )));
		}
		// tab-index is left out when its low 32 bits are 0; a value of 3 is written as 3.
		if (( this.tabIndex & 4294967295L ) != 0)
		{
			writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NameValidator.toXmlString(this.tabIndex));
		}
		if (!this.tabStop)
		{
			writer.writeUriAttribute("form:tab-stop", ((this.tabStop) ? ( "true" ) : ( "false" )));
		}
		if (this.title != null)
		{
			writer.writeUriAttribute("form:title", this.title);
		}
		writer.writeUriAttribute("form:value", this.value);
		if (this.convertEmptyToNull)
		{
			writer.writeUriAttribute("form:convert-empty-to-null", ((this.convertEmptyToNull) ? ( "true" ) : ( "false" )));
		}
		if (this.dataField != null)
		{
			writer.writeUriAttribute("form:data-field", this.dataField);
		}
		writer.writeUriAttribute("form:max-value", this.maxValue);
		writer.writeUriAttribute("form:min-value", this.minValue);
		if (this.validation)
		{
			writer.writeUriAttribute("form:validation", ((this.validation) ? ( "true" ) : ( "false" )));
		}
		// Children get fixed prefixes, form for properties and office for event-listeners,
		// whatever prefix they carried when they were read.
		if (this.properties != null)
		{
			this.properties.writeContent("form", writer, "properties");
		}
		if (this.eventListeners != null)
		{
			this.eventListeners.writeContent("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}
}
