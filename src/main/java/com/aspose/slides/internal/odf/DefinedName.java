/*
 * Holds one defined name read from an XML element and writes it out again: attributes go into
 * typed fields and the inner text into text. parseContent calls readAttributes and then reads the
 * text node. resetFields sets the defaults that writeContent treats as absent. The two numeric ids
 * use 0xffffffffL as their not-set marker, strings count as absent when null and flags when false.
 * Only name is written with no condition.
 */
package com.aspose.slides.internal.odf;

public class DefinedName extends ElementBase
{
	/**
	 * Positions in this index are the case labels in readAttributes, so reordering the names
	 * changes which field each attribute fills; for example localSheetId is position 6.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("name",
			"comment", 
			"customMenu", 
			"description",
			"help",
			"statusBar", 
			"localSheetId", 
			"hidden",
			"function",
			"vbProcedure",
			"xlm",
			"functionGroupId",
			"shortcutKey",
			"publishToServer",
			"workbookParameter");

	private boolean workbookParameter;
	/**
	 * Unsigned 32-bit sheet index kept in a long; 0xffffffffL means not set and suppresses the
	 * attribute on write.
	 */
	private long localSheetId;
	private boolean hidden;
	/**
	 * Inner text from parseContent; a self-closing element leaves it null on a new instance.
	 */
	private String text;
	private boolean function;
	private String name;
	private boolean vbProcedure;
	private String customMenu;
	private boolean xlm;
	private String comment;
	private String description;

	/**
	 * Same unsigned range and 0xffffffffL not-set marker as localSheetId.
	 */
	private long functionGroupId;

	private String help;
	private String shortcutKey;
	private String statusBar;
	private boolean publishToServer;
	
	public DefinedName()
	{
		init();
	}

	
	public DefinedName(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}
	
    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	
	}
	
	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	
	}
	
	/**
	 * Consumes the attributes of the reader's current element. If two attributes resolve to the
	 * same index, the later value overwrites the earlier one.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Attributes for which r.getPrefix() gives "xmlns" are skipped before any matching.
			if ("xmlns".equals(r.getPrefix()))
				continue;
			
			boolean loaded = true;
			
			// An attribute is matched first by r.getLocalName(). Only when that finds no index is it
			// matched again through resolveName(r).
			switch (attributeNames.getIndex(r.getLocalName()))
			{
				case 0:
				{
					this.name = r.getValue();
					break;
				}
				case 1:
				{
					this.comment = r.getValue();
					break;
				}
				case 2:
				{
					this.customMenu = r.getValue();
					break;
				}
				case 3:
				{
					this.description = r.getValue();
					break;
				}
				case 4:
				{
					this.help = r.getValue();
					break;
				}
				case 5:
				{
					this.statusBar = r.getValue();
					break;
				}
				case 6:
				{
					// The parseUInt32 result is masked to the low 32 bits, giving 0..4294967295; a
					// parsed 4294967295 equals the not-set marker, so writeContent then omits
					// localSheetId.
					this.localSheetId = new Long (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) & 0xffffffffL;
					break;
				}
				case 7:
				{
					this.hidden = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				case 8:
				{
					this.function = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				case 9:
				{
					this.vbProcedure = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				case 10:
				{
					this.xlm = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				case 11:
				{
					this.functionGroupId = new Long (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) & 0xffffffffL;
					break;
				}
				case 12:
				{
					this.shortcutKey = r.getValue();
					break;
				}
				case 13:
				{
					this.publishToServer = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				case 14:
				{
					this.workbookParameter = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
					break;
				}
				default:
					loaded = false;
			}

			if (loaded)
				continue;

			// This switch has no default, so an attribute unknown under both names is dropped
			// without error.
			switch (attributeNames.getIndex(resolveName(r)))
				{
					case 0:
					{
						this.name = r.getValue();
						break;
					}
					case 1:
					{
						this.comment = r.getValue();
						break;
					}
					case 2:
					{
						this.customMenu = r.getValue();
						break;
					}
					case 3:
					{
						this.description = r.getValue();
						break;
					}
					case 4:
					{
						this.help = r.getValue();
						break;
					}
					case 5:
					{
						this.statusBar = r.getValue();
						break;
					}
					case 6:
					{
						this.localSheetId = new Long(com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) & 0xffffffffL;
						break;
					}
					case 7:
					{
						this.hidden = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
					case 8:
					{
						this.function = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
					case 9:
					{
						this.vbProcedure = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
					case 10:
					{
						this.xlm = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
					case 11:
					{
						this.functionGroupId = new Long (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) & 0xffffffffL;
						break;
					}
					case 12:
					{
						this.shortcutKey = r.getValue();
						break;
					}
					case 13:
					{
						this.publishToServer = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
					case 14:
					{
						this.workbookParameter = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(r.getValue());
						break;
					}
				}
		}
		
		// Returns the reader from the last attribute to the element, so the isEmptyElement test in
		// parseContent applies to the element itself.
		r.moveToElement();
	}
	
	@Override
	protected void onConstructed()
	{
	
	}
	
	@Override
	protected void initDelegates()
	{
	
	}
	
	@Override
	protected void resetFields()
	{
		// Not-set markers for the unsigned ids; writeContent compares against the same value.
		this.localSheetId = 0xffffffffL;
		// Flags default to false, which writeContent treats as absent.
		this.hidden = false;
		this.function = false;
		this.vbProcedure = false;
		this.xlm = false;
		this.functionGroupId = 0xffffffffL;
		this.publishToServer = false;
		this.workbookParameter = false;
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		r.getName();
		
		readAttributes(r);

		// When r.isEmptyElement() is true the method returns and text is not assigned. Otherwise text is
		// read after r.read().
		if (r.isEmptyElement())
			return;
		// Only the one node after the start tag is read, so text holds that node's value alone;
		// for example, content Sheet1!$A$1 gives text Sheet1!$A$1.
		r.read();
		
		this.text = r.getValue();
	}
	
	@Override
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String name)
	{
		// All attributes are written before writeString, because attributes must directly follow
		// the start tag.
		w.writeStartElement(ns, name, null);
	
		// Unlike the other strings, name has no null check.
		w.writeUriAttribute("name", this.name);
		
		if (this.comment != null)
		  w.writeUriAttribute("comment", this.comment);

		if (this.customMenu != null)
		  w.writeUriAttribute("customMenu", this.customMenu);

		if (this.description != null)
		  w.writeUriAttribute("description", this.description);

		if (this.help != null)
		  w.writeUriAttribute("help", this.help);

		if (this.statusBar != null)
		  w.writeUriAttribute("statusBar", this.statusBar);

		// Masks to 32 bits before comparing with the not-set marker; any other value, including 0,
		// is written as unsigned text.
		if ((this.localSheetId & 0xffffffffL) != 0xffffffffL)
		  w.writeUriAttribute("localSheetId", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.localSheetId));

		// Flags are written only when true, so the conditional always yields "1"; a false flag is
		// left out rather than written as "0".
		if (this.hidden)
		  w.writeUriAttribute("hidden", (this.hidden ? "1" : "0"));

		if (this.function)
		  w.writeUriAttribute("function", (this.function ? "1" : "0"));

		if (this.vbProcedure)
		  w.writeUriAttribute("vbProcedure", (this.vbProcedure ? "1" : "0"));

		if (this.xlm)
		  w.writeUriAttribute("xlm", (this.xlm ? "1" : "0"));

		if ((this.functionGroupId & 0xffffffffL) != 0xffffffffL)
		  w.writeUriAttribute("functionGroupId", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.functionGroupId));

		if (this.shortcutKey != null)
		  w.writeUriAttribute("shortcutKey", this.shortcutKey);

		if (this.publishToServer)
		  w.writeUriAttribute("publishToServer", (this.publishToServer ? "1" : "0"));

		if (this.workbookParameter)
		  w.writeUriAttribute("workbookParameter", (this.workbookParameter ? "1" : "0"));

		w.writeString(this.text);
		w.writeEndElement();
	}

	public final String getName()
	{
		return name;
	}

	public final String getText()
	{
		return text;
	}

}
