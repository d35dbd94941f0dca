/*
 * Holds a field-character element: its w:fldCharType, w:fldLock and w:dirty attributes, plus one
 * child of kind fldData, ffData or numberingChange kept as a named node in fieldProperty. Parsing
 * runs parseElement into parseContent, which reads the attributes, builds the child object from
 * the reader for each known child, and skips any other child. The factory made in initDelegates
 * creates an empty child through addFieldProperty instead. writeContent writes the type, then the
 * non-zero flags, then the stored child under the "w" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FldCharElementData extends ElementBase
{
	/**
	 * Indexes 0 to 2 are child element names and 3 to 5 are attribute names. The attribute
	 * switches test 3 to 5 and the child switches test 0 to 2.
	 */
	private static final NameIndex attrNames = new NameIndex("fldData", "ffData", "numberingChange", "w:fldCharType", "w:fldLock", "w:dirty");
	
	private int fldCharType;
	private int dirty;
	private int fldLock;
	private AnimationChildNode fieldProperty;
	
	private AnimationChildNode.NamedValueFactory fieldPropertyFactory;
	
	
	public FldCharElementData()
	{
		this.init();
	}
	
	public FldCharElementData(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	private AnimationChildNode addFieldProperty(String key)
	{
		// Builds an empty child for a key at index 0 to 2 and stores it. It throws if a child
		// already exists, or if the key is any other name.
		if (fieldProperty != null)
			throw new com.aspose.slides.exceptions.Exception("FieldProperty already is initialized.");
		AnimationChildNode element;
		switch (attrNames.indexOf(key))
		{
			case 0:
				element = new AnimationChildNode("fldData", new FieldData());
				break;
			case 1:
				element = new AnimationChildNode("ffData", new FormFieldData());
				break;
			case 2:
				element = new AnimationChildNode("numberingChange", new NumberingChange());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", key));
		}
		fieldProperty = element;
		return fieldProperty;
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			switch (attrNames.indexOf(reader.getNameKey()))
			{
				case 3:
					fldCharType = FldCharTypeConverter.parse(reader.getValue());
					break;
				case 4:
					fldLock = OnOffConverter2.parse(reader.getValue());
					break;
				case 5:
					dirty = OnOffConverter2.parse(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}
			
			// A name the key lookup missed is tried again through resolveName. Only indexes 3 to 5
			// are acted on, so a child name matched here does nothing.
			if (!handled)
			{
				switch (attrNames.indexOf(this.resolveName(reader)))
				{
					case 3:
						fldCharType = FldCharTypeConverter.parse(reader.getValue());
						break;
					case 4:
						fldLock = OnOffConverter2.parse(reader.getValue());
						break;
					case 5:
						dirty = OnOffConverter2.parse(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}
	
	
	@Override
	protected void resetFields()
	{
		fldCharType = 0;
		fldLock = 0;
		dirty = 0;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node
		boolean skipped = false;
		// The loop ends on a node of type 15 whose local name equals this element's. A nested
		// child with the same name is consumed by skip() or by its constructor first.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
		{
			if (reader.getNodeType() != 1)
			{
				skipped = false;
				continue;
			}
			
			// Each known child is built by its own constructor reading from the reader. A later
			// known child replaces one stored earlier.
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0:
					fieldProperty = new AnimationChildNode("fldData", new FieldData(reader));
					break;
				case 1:
					fieldProperty = new AnimationChildNode("ffData", new FormFieldData(reader));
					break;
				case 2:
					fieldProperty = new AnimationChildNode("numberingChange", new NumberingChange(reader));
					break;
				default:
					// Unknown children are skipped whole. skip() already leaves the reader on the
					// next node, so setting the flag stops the loop head from reading past that
					// node.
					reader.skip();
					skipped = true;
					continue;
			}
			
			// After a known child the loop head calls read() to move on.
			skipped = false;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The type attribute is written even when it is zero. The two flags are written only when
		// non-zero.
		writer.writeUriAttribute("w:fldCharType", FldCharTypeConverter.format(fldCharType));
		if (0 != fldLock)
			writer.writeUriAttribute("w:fldLock", OnOffConverter2.format(fldLock));
		if (0 != dirty)
			writer.writeUriAttribute("w:dirty", OnOffConverter2.format(dirty));
		if (fieldProperty != null)
			switch (attrNames.indexOf(fieldProperty.getName()))
			{
				case 0:
					((FieldData) (fieldProperty.getValue())).writeContent("w", writer, fieldProperty.getName());
					break;
				case 1:
					((FormFieldData) (fieldProperty.getValue())).writeContent("w", writer, fieldProperty.getName());
					break;
				case 2:
					((NumberingChange) (fieldProperty.getValue())).writeContent("w", writer, fieldProperty.getName());
					break;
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
		// The factory hands creation to addFieldProperty, so it keeps that method's single-child
		// and known-key checks.
		fieldPropertyFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String key)
			{
				return addFieldProperty(key);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FldCharElementData.AddFieldPropertyInternal(System.String)";
			}
		};
	}
}
