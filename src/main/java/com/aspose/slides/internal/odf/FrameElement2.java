/*
 * Holds one ODF form frame control. readAttributes maps form and xforms attributes to fields,
 * parseContent builds the optional properties and event-listeners children from an XmlReader, and
 * writeContent writes the attributes and children back. The static name table drives both lookups,
 * so its order must match the case labels. resetFields sets disabled to false and printable to
 * true, which are the values writeContent treats as defaults and leaves out.
 */
package com.aspose.slides.internal.odf;

/**
 * Represents the data of an ODF form frame element.
 */
public class FrameElement2 extends com.aspose.slides.internal.odf.ElementBase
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
	
	private boolean disabled;
	
	/**
	 * Holds the form:for attribute, which sits at table index 7 and is written back under that
	 * name.
	 */
	private java.lang.String target;
	
	private java.lang.String label;
	
	private boolean printable;
	
	private java.lang.String title;
	
	private PropertiesElement properties;
	
	private EventListenersParser eventListeners;
	
	/**
	 * Names of the child elements (indexes 0 and 1) and of the attributes (from index 2).
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames;
	
	static
	{
		// Indexes 0 and 1 are child names and 2 to 10 are attributes; for example, form:for is 7
		// and fills target. Changing the order changes every case label that follows.
		attributeNames = new com.aspose.slides.internal.util.NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:for", "form:label", "form:printable", "form:title");
	}
	
	public FrameElement2()
	{
		super();
		this.init();
	}
	
	/**
	 * Builds the element from markup by handing the reader to the base class's parseElement.
	 */
	public FrameElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddPropertiesInternal()";
			}
		};
		this.propertiesSetDelegate = new PropertiesElement.SetPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		this.eventListenersAddDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddEventListenersInternal()";
			}
		};
		this.eventListenersSetDelegate = new EventListenersParser.ListenerAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
			// Matches the attribute's written qualified name first. Any name not handled here,
			// including the child names at 0 and 1, sets parsed to false.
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
					this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 7:
				{
					this.target = reader.getValue();
					break;
				}
				case 8:
				{
					this.label = reader.getValue();
					break;
				}
				case 9:
				{
					this.printable = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					this.title = reader.getValue();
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
				// Retries with the name from resolveName. These cases copy the first switch, so a
				// new attribute must be added to both.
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
						this.disabled = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 7:
					{
						this.target = reader.getValue();
						break;
					}
					case 8:
					{
						this.label = reader.getValue();
						break;
					}
					case 9:
					{
						this.printable = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					}
					case 10:
					{
						this.title = reader.getValue();
						break;
					}
					case 1:
					default:
					{
						break;
					}
				}
			}
		}
		// Moves the reader back from the last attribute to the element, which parseContent needs
		// before it tests isEmptyElement.
		reader.moveToElement();
	}
	
	/**
	 * These are the values writeContent compares against; string fields and child objects are not
	 * reset here.
	 */
	@Override
	protected void resetFields()
	{
		this.disabled = false;
		this.printable = true;
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Keeps the local name before reading attributes, so that only the end tag with this name
		// stops the loop below. A self-closing element has no children and returns right after its
		// attributes.
		java.lang.String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After skip() the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
				{
					// Children are matched on local name, so their prefix is not checked. A
					// repeated properties or event-listeners child overwrites the earlier one. Any
					// other child is skipped as a whole subtree.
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
					// Only the element's own end tag ends parsing; other end tags are passed over.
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
	 * Writes the start tag with no namespace URI, then the attributes, then the properties child
	 * under form and the event-listeners child under office, then the end tag.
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
		// form:id is passed to the writer without a null check, unlike the neighbouring
		// attributes.
		writer.writeUriAttribute("form:id", this.id);
		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}
		if (this.disabled)
		{
			writer.writeUriAttribute("form:disabled", ((this.disabled) ? ( "true" ) : ( "false" )));
		}
		if (this.target != null)
		{
			writer.writeUriAttribute("form:for", this.target);
		}
		if (this.label != null)
		{
			writer.writeUriAttribute("form:label", this.label);
		}
		// Reached only when printable is false, so the ternary always writes false here; the same
		// reasoning gives true for disabled above.
		if (!this.printable)
		{
			writer.writeUriAttribute("form:printable", ((this.printable) ? ( "true" ) : ( "false" )));
		}
		if (this.title != null)
		{
			writer.writeUriAttribute("form:title", this.title);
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
