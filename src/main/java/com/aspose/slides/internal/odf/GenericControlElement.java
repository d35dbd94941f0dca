/*
 * Holds one ODF form generic control: the name, control-implementation, id and bind attributes
 * plus the optional properties and event-listeners children. readAttributes fills the four string
 * fields from an XmlReader, parseContent reads the children, and writeContent writes both back.
 * resetFields is empty because no field here has a non-null default.
 */
package com.aspose.slides.internal.odf;

/**
 * Represents the data of an ODF form generic control element.
 */
public class GenericControlElement extends com.aspose.slides.internal.odf.ElementBase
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
	
	private PropertiesElement properties;
	
	private EventListenersParser eventListeners;
	
	/**
	 * Names of the child elements (indexes 0 and 1) and of the attributes (from index 2).
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;
	
	static
	{
		// Indexes 0 and 1 are child names and 2 to 5 are attributes. The case labels in
		// readAttributes and parseContent depend on this order.
		attributeNames = new com.aspose.slides.internal.util.NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind");
	}
	
	public GenericControlElement()
	{
		super();
		this.init();
	}
	
	/**
	 * Builds the element from markup by handing the reader to the base class's parseElement.
	 */
	public GenericControlElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddPropertiesInternal()";
			}
		};
		this.propertiesSetDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		this.eventListenersAddDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddEventListenersInternal()";
			}
		};
		this.eventListenersSetDelegate = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (( "xmlns" ).equals( reader.getPrefix() ))
			{
				continue;
			}
			boolean parsed = true;
			// Looks up the qualified name as written first; for example, xforms:bind gives 5.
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
				default:
				{
					parsed = false;
					break;
				}
			}
			if (!parsed)
			{
				// Retries with the name from resolveName when the written name was not found.
				// These cases copy the first switch.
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
					// Unknown names and the child-element entries are ignored without error.
					case 1:
					default:
					{
						break;
					}
				}
			}
		}
		// Returns the reader to the element so that isEmptyElement in parseContent tests the
		// element, not an attribute.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Saves the element's local name first, reads attributes, and stops at once for a
		// self-closing element. Otherwise it reads children until the matching end tag or the end
		// of input.
		java.lang.String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After skip() the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		// Because read() is skipped on the pass after skip(), the !isEof() test keeps the loop
		// from running past the last node.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
				{
					// Matches a child start tag on its local name, so any prefix is accepted. A
					// later duplicate replaces the earlier child.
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
					// Only an end tag whose local name equals the saved one ends this element.
					if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
					{
						return;
					}
					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		// Writes the start tag with the caller's prefix and name, then the attributes, then the
		// children under fixed prefixes, then the end tag.
		writer.writeStartElement(prefix, elementName, null);
		if (this.name != null)
		{
			writer.writeUriAttribute("form:name", this.name);
		}
		if (this.controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}
		// form:id is passed on even when null, so how a missing id is written depends on
		// writeUriAttribute.
		writer.writeUriAttribute("form:id", this.id);
		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}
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
