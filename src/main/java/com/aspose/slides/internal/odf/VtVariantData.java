/*
 * Holds a single typed value read from and written to vt child elements: a nested variant, a
 * vector, an integer, float, double, string or date. parseContent stores each recognised child in
 * value as a name and payload pair and skips the rest, so a later recognised child replaces an
 * earlier one. createValue is reached through the delegate built in initDelegates. It builds a
 * default-valued payload instead, and refuses to run once value is set. writeContent writes the
 * stored payload under its name in the vt namespace, or writes an empty element when value is
 * null.
 */
package com.aspose.slides.internal.odf;

public class VtVariantData extends ElementBase
{
	
	/**
	 * Positions in this list drive every switch here: 0 variant, 1 vector, 9 i4, 17 r4, 18 r8, 20
	 * lpstr, 21 lpwstr, 24 filetime. Names at other positions are found but fall to default.
	 */
	private static final com.aspose.slides.internal.util.NameIndex VARIANT_TYPE_NAMES = new com.aspose.slides.internal.util.NameIndex("variant", "vector", "array", "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage", "ostorage", "vstream", "clsid", "cf");

    public VtVariantData()
	{
		init();
	}

	public VtVariantData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode createValue(String name)
	{
		// Only one value per variant: a second call throws instead of replacing, unlike
		// parseContent, which overwrites.
		if (value != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Variant already is initialized.");
		}

		AnimationChildNode result;
		switch (VARIANT_TYPE_NAMES.indexOf(name))
		{
		case 0:
			result = new AnimationChildNode("variant", new VtVariantData());
			break;
		case 1:
			result = new AnimationChildNode("vector", new VtVectorData());
			break;
		case 9:
			// The payload starts as TypeHelper's default for int, boxed to Integer.
			result = new AnimationChildNode("i4", (java.lang.Integer)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(int.class));
			break;
		case 17:
			result = new AnimationChildNode("r4", (java.lang.Float)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(float.class));
			break;
		case 18:
			result = new AnimationChildNode("r8", (java.lang.Double)com.aspose.slides.internal.runtime.TypeHelper.getDefaultValue(double.class));
			break;
		case 20:
			result = new AnimationChildNode("lpstr", com.aspose.slides.ms.System.Strings.EMPTY);
			break;
		case 21:
			result = new AnimationChildNode("lpwstr", com.aspose.slides.ms.System.Strings.EMPTY);
			break;
		case 24:
			result = new AnimationChildNode("filetime", new com.aspose.slides.ms.System.DateTime());
			break;
		default:
			// Any name outside the eight handled positions is rejected, including names present in
			// the list such as bool.
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.Strings.concat("Wrong element: ", name));
		}

		// Stored before returning so the guard above catches any later call.
		this.value = result;

		return this.value;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	@Override
	protected void resetFields()
	{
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
				switch (VARIANT_TYPE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// The nested object reads this child from the same reader.
					VtVariantData variant = new VtVariantData(reader);				
					value = new AnimationChildNode("variant", variant);
					break;
				}
				case 1:
				{
					VtVectorData vector = new VtVectorData(reader);
					value = new AnimationChildNode("vector", vector);

					break;
				}
				case 9:
				{
					// read steps onto the text node inside the child. The child's close tag is
					// passed over by later loop reads, because end tags with other names than
					// elementName are ignored.
					reader.read();
					int integer = com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue());
					value = new AnimationChildNode("i4", integer);

					break;
				}
				case 17:
				{
					reader.read();
					// Parsed as double and then narrowed, so 0.1 is stored as the nearest float.
					float flt = (float)parseDouble(reader.getValue());
					value = new AnimationChildNode("r4", flt);

					break;
				}
				case 18:
				{
					reader.read();
					double dbl = parseDouble(reader.getValue());
					value = new AnimationChildNode("r8", dbl);

					break;
				}
				case 20:
				{
					String string = com.aspose.slides.ms.System.Strings.EMPTY;
					// An empty lpstr element has no text node, so the value stays empty instead of
					// reading past the element.
					if (!reader.isEmptyElement())
					{
						reader.read();
						string = reader.getValue();
					}
					value = new AnimationChildNode("lpstr", string);

					break;
				}
				case 21:
				{
					String string = com.aspose.slides.ms.System.Strings.EMPTY;
					if (!reader.isEmptyElement())
					{
						reader.read();
						string = reader.getValue();
					}
					value = new AnimationChildNode("lpwstr", string);

					break;
				}
				case 24:
				{
					reader.read();
					com.aspose.slides.ms.System.DateTime dateTime = com.aspose.slides.ms.System.DateTime.parseWithStyle(reader.getValue(), com.aspose.slides.internal.calendars.CultureHelper.getFormatProvider(), 16);
					value = new AnimationChildNode("filetime", dateTime.copy());

					break;
				}
				default:
					// Unhandled names, such as bool or array, and names outside the list are
					// dropped along with all their content.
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
	public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);

		// A null value yields an empty element with no children.
		if (value != null)
		{
			switch (VARIANT_TYPE_NAMES.indexOf(value.getName()))
			{
			// Nested variants and vectors write themselves, using the stored name as the element
			// name.
			case 0:
				((VtVariantData)value.getValue()).writeContent("vt", writer, value.getName());
				break;
			case 1:
				((VtVectorData)value.getValue()).writeContent("vt", writer, value.getName());
				break;
			case 9:
				// The payload is unboxed to the primitive that the stored name implies, then
				// formatted as text.
				writeTextNode("vt", writer, "i4", com.aspose.slides.ms.System.Xml.NameValidator.formatInt32(com.aspose.slides.internal.runtime.TypeHelper.unbox(value.getValue(), int.class)), false);
				break;
			case 17:
				writeTextNode("vt", writer, "r4", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(com.aspose.slides.internal.runtime.TypeHelper.unbox(value.getValue(), float.class)), false);
				break;
			case 18:
				writeTextNode("vt", writer, "r8", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(com.aspose.slides.internal.runtime.TypeHelper.unbox(value.getValue(), double.class)), false);
				break;
			case 20:
				writeTextNode("vt", writer, "lpstr", (String)value.getValue(), false);
				break;
			case 21:
				writeTextNode("vt", writer, "lpwstr", (String)value.getValue(), false);
				break;
			case 24:
				// Dates are written with seven fractional second digits and the K zone designator.
				writeTextNode("vt", writer, "filetime", com.aspose.slides.ms.System.Xml.NameValidator.formatDateTime(com.aspose.slides.internal.runtime.TypeHelper.unbox(value.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
				break;
			default:
				break;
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
		// create forwards to createValue, so anything that fills a variant through this delegate
		// gets the single-value guard.
		addVariantDelegate = new AnimationChildNode.NamedValueFactory(){@Override public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VariantElementData.AddVariantInternal(System.String)";} @Override public AnimationChildNode create(String name){ return VtVariantData.this.createValue(name);}};
	}

	/**
	 * A name and payload pair; the name alone decides how writeContent casts and writes the
	 * payload.
	 */
	private AnimationChildNode value;	

	private AnimationChildNode.NamedValueFactory addVariantDelegate;

	public final AnimationChildNode.NamedValueFactory getAddVariantDelegate() { return addVariantDelegate; }
}
