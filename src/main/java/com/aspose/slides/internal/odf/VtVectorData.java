/*
 * Holds a vector of typed vt items plus its baseType and size attributes, for reading and writing.
 * parseContent reads baseType and size first, then appends one name and payload pair to items for
 * each recognised child in document order, skipping the rest. createItem, reached through the
 * delegate built in initDelegates, and addItem also append to the same list. setBaseType and
 * setSize overwrite the attributes. writeContent always emits both attributes, then writes each
 * item by name in list order. items is created in resetFields, so every append relies on that
 * having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class VtVectorData extends ElementBase
{
	
	/**
	 * Positions drive every switch here. Child names are 0 variant, 3 i4, 9 r4, 10 r8, 11 lpstr,
	 * 12 lpwstr, 15 filetime and 16 bool. Attribute names are 21 baseType and 22 size.
	 */
	private static final com.aspose.slides.internal.util.NameIndex VECTOR_TYPE_NAMES = new com.aspose.slides.internal.util.NameIndex("variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf", "baseType", "size");

    public VtVectorData()
	{
		init();
	}

	public VtVectorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode createItem(String name)
	{
		AnimationChildNode result;
		// Unlike the variant's list, this one has no vector item type, but it does handle bool.
		switch (VECTOR_TYPE_NAMES.indexOf(name))
		{
		case 0:
			result = new AnimationChildNode("variant", new VtVariantData());
			break;
		case 3:
			// Each new item starts from TypeHelper's default for its primitive type, boxed to the
			// matching wrapper.
			result = new AnimationChildNode("i4", (java.lang.Integer)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(int.class));
			break;
		case 9:
			result = new AnimationChildNode("r4", (java.lang.Float)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(float.class));
			break;
		case 10:
			result = new AnimationChildNode("r8", (java.lang.Double)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(double.class));
			break;
		case 11:
			result = new AnimationChildNode("lpstr", com.aspose.slides.ms.System.Strings.EMPTY);
			break;
		case 12:
			result = new AnimationChildNode("lpwstr", com.aspose.slides.ms.System.Strings.EMPTY);
			break;
		case 16:
			result = new AnimationChildNode("bool", (java.lang.Boolean)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(boolean.class));
			break;
		case 15:
			result = new AnimationChildNode("filetime", new com.aspose.slides.ms.System.DateTime());
			break;
		default:
			// Names in the list that are not handled, such as i1 or date, throw here, while
			// parseContent skips them.
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.Strings.concat("Wrong element: ", name));
		}

		// Items accumulate: each call appends, with no check against size.
		items.addItem(result);

		return result;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			switch (VECTOR_TYPE_NAMES.indexOf(reader.getName()))
			{
			case 21:
				// Unknown type names become 0 through VtTypeMap.parseType.
				this.baseType = VtTypeMap.parseType(reader.getValue());
				break;
			// Masking with 0xffffffff keeps the low 32 bits as a non-negative long, so a value
			// whose int form is -1 is stored as 4294967295.
			case 22:
				// read as an unsigned 32-bit value
				this.size = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffl;
				break;
			default:
				handled = false;
				break;
			}

			// retry the lookup with the resolved attribute name
			if (!handled)
			{
				switch (VECTOR_TYPE_NAMES.indexOf(resolveName(reader)))
				{
				case 21:
					this.baseType = VtTypeMap.parseType(reader.getValue());
					break;
				case 22:
					this.size = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffl;
					break;
				default:
					break;
				}
			}
		}

		// Returns the reader to the element node so parseContent can test isEmptyElement and read
		// children.
		reader.moveToElement();
	}


	@Override
	protected void resetFields()
	{
        // Only baseType and items are reset; size keeps whatever was last set or parsed. A fresh
        // list replaces any earlier items.
        baseType = 0;
        items = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
    }

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}
		boolean advance = false;
		do
		{
			// after a skip the reader already stands on the next node
			if (!((advance && !reader.isEof()) || reader.read()))
			{
				break;
			}

			advance = false;
			switch (reader.getNodeType())
			{
			case 1:
				switch (VECTOR_TYPE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// The nested variant reads this child from the same reader.
					VtVariantData variant = new VtVariantData(reader);
					items.addItem(new AnimationChildNode("variant", variant));							
					break;
				}
				case 3:
				{
					// read steps onto the text node. The child's close tag is later ignored,
					// because its name differs from this element's.
					reader.read();
					int integer = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
					items.addItem(new AnimationChildNode("i4", integer));
	
					break;
				}
				case 9:
				{
					reader.read();
					float flt = (float)parseDouble(reader.getValue());
					items.addItem(new AnimationChildNode("r4", flt));

					break;
				}
				case 10:
				{
					reader.read();
					double dbl = parseDouble(reader.getValue());
					items.addItem(new AnimationChildNode("r8", dbl));

					break;
				}
				case 11:
				{
					// An empty string element has no text node, so the item stays empty instead of
					// reading past the element.
					String string = com.aspose.slides.ms.System.Strings.EMPTY;
					if (!reader.isEmptyElement())
					{
						reader.read();
						string = reader.getValue();
					}
					items.addItem(new AnimationChildNode("lpstr", string));

					break;
				}
				case 12:
				{
					String string = com.aspose.slides.ms.System.Strings.EMPTY;
					if (!reader.isEmptyElement())
					{
						reader.read();
						string = reader.getValue();
					}
					items.addItem(new AnimationChildNode("lpwstr", string));

					break;
				}
				case 16:
				{
					reader.read();
					// The text is converted through NameValidator.toBoolean.
					boolean bool = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					items.addItem(new AnimationChildNode("bool", bool));

					break;
				}
				case 15:
				{
					reader.read();
					com.aspose.slides.ms.System.DateTime dateTime = com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getFormatProvider(), 16).copy();
					items.addItem(new AnimationChildNode("filetime", dateTime.copy()));						
					break;
				}
				default:
					// Names in the list but not handled, such as i1 or date, and names not in the
					// list are dropped with all their content.
					reader.skip();
					advance = true;
					break;
				}
				break;
			case 15:
				if (com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), elementName))
				{
					return;
				}
				break;
			default:
				break;
			}
		} while (true);
	}

        @Override
	public void writeContent(String ns,com.aspose.slides. internal. markup. OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		// Both attributes are written unconditionally. size is written as stored and is not
		// counted from items, so it can differ from the number of children written.
		writer.writeUriAttribute("baseType", VtTypeMap.formatType(baseType));

		writer.writeUriAttribute("size", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(size));
                
               
		// Items are written in list order, which is the order they were parsed or appended.
		List.Enumerator<AnimationChildNode> enumerator = items.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode item = enumerator.next();
				// Items whose names fall outside the handled positions produce no output.
				switch (VECTOR_TYPE_NAMES.indexOf(item.getName()))
				{
				case 0:
					((VtVariantData)item.getValue()).writeContent("vt", writer, item.getName());
					break;
				case 3:
					writeTextNode("vt", writer, "i4", com.aspose.slides.ms.System.Xml.NameValidator.formatInt32(com.aspose.slides.internal.runtime.TypeHelper.unbox(item.getValue(), int.class)), false);
					break;
				case 9:
					writeTextNode("vt", writer, "r4", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(com.aspose.slides.internal.runtime.TypeHelper.unbox(item.getValue(), float.class)), false);
					break;
				case 10:
					writeTextNode("vt", writer, "r8", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(com.aspose.slides.internal.runtime.TypeHelper.unbox(item.getValue(), double.class)), false);
					break;
				case 11:
					writeTextNode("vt", writer, "lpstr", (String)item.getValue(), false);
					break;
				case 12:
					writeTextNode("vt", writer, "lpwstr", (String)item.getValue(), false);
					break;
				case 16:
					writeTextNode("vt", writer, "bool", com.aspose.slides.ms.System.Xml.NameValidator.formatBoolean(com.aspose.slides.internal.runtime.TypeHelper.unbox(item.getValue(), boolean.class)), false);
					break;
				case 15:
					writeTextNode("vt", writer, "filetime", com.aspose.slides.ms.System.Xml.NameValidator.formatDateTime(com.aspose.slides.internal.runtime.TypeHelper.unbox(item.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
					break;
				default:
					break;
				}
			}
		}
		finally
		{
			// The finally block runs even if writing an item throws, disposing the enumerator when
			// it is disposable.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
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
		// create forwards to createItem, so each call through this delegate appends a
		// default-valued item.
		addVectorDelegate = new AnimationChildNode.NamedValueFactory(){ @Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VectorElementData.AddVectorInternal(System.String)";} @Override public AnimationChildNode create(String name){ return VtVectorData.this.createItem(name);}};
	}

	private int baseType;
	private long size;

	    private List<AnimationChildNode> items;

	private AnimationChildNode.NamedValueFactory addVectorDelegate;

	public final void setBaseType(int value){baseType = value; }

	/**
	 * Changes only the written attribute; items are neither added nor trimmed.
	 */
	public final void setSize(long value){size = value; }

	/**
	 * Appends without checking the item's name; a name that writeContent does not handle is kept
	 * but never written.
	 */
	public final void addItem(AnimationChildNode item)
	{
		items.addItem(item);
	}

	public final AnimationChildNode.NamedValueFactory getAddVectorDelegate() { return addVectorDelegate; }

	public final long getSize() { return size; }
}
