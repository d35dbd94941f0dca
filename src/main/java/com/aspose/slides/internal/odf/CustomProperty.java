/*
 * Holds one custom document property: the fmtid, pid, name and linkTarget attributes plus one
 * typed value. The value is kept as an AnimationChildNode that pairs a variant-type name with the
 * value object. Parsing reads the attributes, throwing on unknown ones, then converts the text of
 * the value child according to its type. wrapValue builds the value from a Java object for
 * properties created in code. writeContent writes the attributes back, then the value as a
 * vt:-prefixed element named by the stored type. The parser and the writer handle only i4, r4, r8,
 * bool, filetime and lpwstr, and the parser skips other value children.
 */
package com.aspose.slides.internal.odf;

import java.util.Date;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomProperty extends ElementBase
{
	/**
	 * The indexes double as switch keys: 8 i4, 16 r4, 17 r8, 20 lpwstr, 23 filetime, 24 bool for
	 * values, and 34 to 37 for fmtid, pid, name and linkTarget. Inserting a name shifts every
	 * later case.
	 */
	private static final NameIndex variantTypes = new NameIndex("vector", "array", "blob", "oblob", "empty",
			"null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal",
			"lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage"
		,
			"ostorage", "vstream", "clsid", "cf", "fmtid", "pid", "name", "linkTarget");

	private String formatId;
	private String name;
	/**
	 * Stays 0 unless a pid attribute is parsed or setPid is called, and it is always written.
	 */
	private int pid;
	private String linkTarget;
	/**
	 * Stays null until it is parsed or wrapped, and wrapValue refuses to replace a non-null value.
	 */
	private AnimationChildNode propertyValue;

	// OOXML WRITING
	CustomProperty()
	{
		init();
	}

	// OOXML PARSING
	CustomProperty(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		// Captured before moving to the attributes, because afterwards getNamespaceURI reports the
		// current attribute's namespace instead of the element's.
		String namespaceUri = reader.getNamespaceURI();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// attributes in the element's own namespace are matched by local name
			switch (variantTypes.indexOf(
				StringUtil.areEqual(reader.lookupNamespace(reader.getPrefix()), namespaceUri) ? reader.getLocalName() : reader.getName()))
			{
				case 34: // fmtid
				{
					this.formatId = reader.getValue();
					break;
				}
				case 35: // pid
				{
					this.pid = NameValidator.toInt32(reader.getValue());
					break;
				}
				case 36: // name
				{
					this.name = reader.getValue();
					break;
				}
				case 37: // linkTarget
				{
					this.linkTarget = reader.getValue();
					break;
				}
				// Any other attribute that is not an xmlns declaration aborts parsing with an
				// exception naming it.
				default:
				{
					throw new Exception(StringUtil.concatAll("Unknown attribute \"", reader.getName(), "\""));
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Chooses the stored type from the runtime class of the argument. DateTime and Date become
	 * filetime, with Date converted through DateTime.fromDate. Boolean becomes bool, Integer i4,
	 * Float r4 and Double r8, and anything else becomes lpwstr via toString. For example,
	 * wrapValue(3) stores i4 with 3, while a Long 3L falls through to lpwstr "3". A second call
	 * throws because a value already exists.
	 */
	public final AnimationChildNode wrapValue(Object propValue)
	{
		if (this.propertyValue != null)
		{
			throw new Exception("PropertyValue already is initialized.");
		}

		this.propertyValue =
			TypeHelper.isInstance(propValue, DateTime.class)
				? new AnimationChildNode("filetime", propValue)
				: TypeHelper.isInstance(propValue, Date.class)
					? new AnimationChildNode("filetime", DateTime.fromDate((Date) propValue))
					: TypeHelper.isInstance(propValue, Boolean.class)
						? new AnimationChildNode("bool", propValue)
						: TypeHelper.isInstance(propValue, Integer.class)
							? new AnimationChildNode("i4", propValue)
							: TypeHelper.isInstance(propValue, Float.class)
								? new AnimationChildNode("r4", propValue)
								: TypeHelper.isInstance(propValue, Double.class)
									? new AnimationChildNode("r8", propValue)
									: new AnimationChildNode("lpwstr", propValue.toString());
		return this.propertyValue;
	}

	@Override
	protected void resetFields()
	{
	}

	public final void setPid(int value)
	{
		this.pid = value;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		String value;

		readAttributes(reader);
		if (reader.isEmptyElement()) // true for self-closed elements
		{
			return;
		}

		// read contents of sub-elements until the matching end element (node type 15)
		for (boolean skipped = false; ((skipped && !reader.isEOF()) || reader.read())
			&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)); )
		{
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}
			switch (variantTypes.indexOf(reader.getLocalName()))
			{
				// read() moves onto the text child, so getValue returns the element's text; for
				// example, the text 42 inside an i4 element yields an i4 value of 42.
				case 8: // i4
				{
					reader.read();
					this.propertyValue =
						new AnimationChildNode("i4", Int32Helper.parse(reader.getValue()));
					skipped = false;
					break;
				}
				case 16: // r4
				{
					reader.read();
					this.propertyValue =
						new AnimationChildNode("r4", NameValidator.toSingle(reader.getValue()));
					skipped = false;
					break;
				}
				case 17: // r8
				{
					reader.read();
					this.propertyValue =
						new AnimationChildNode("r8", NameValidator.toDouble(reader.getValue()));
					skipped = false;
					break;
				}
				case 24: // bool
				{
					reader.read();
					this.propertyValue =
						new AnimationChildNode("bool", NameValidator.toBoolean(reader.getValue()));
					skipped = false;
					break;
				}
				case 23: // filetime
				{
					reader.read();
					// filetime text is parsed with the invariant culture and stored converted to
					// universal time.
					this.propertyValue =
						new AnimationChildNode("filetime", DateTime.parseWithStyle(reader.getValue(),
							CultureHelper.getInvariantCulture(), 16).toUniversalTime());
					skipped = false;
					break;
				}
				case 20: // lpwstr
				{
					// lpwstr collects text with readString, then keeps reading and appending until
					// it reaches an end element, so text split across several nodes is joined into
					// one string.
					value = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							value = StringUtil.concat(value, reader.readString());
						}
					}
					this.propertyValue = new AnimationChildNode("lpwstr", value);
					skipped = false;
					break;
				}
				// Value types other than the six handled ones are skipped and leave propertyValue
				// unchanged.
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	public final void setFormatId(String value)
	{
		this.formatId = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		String value;
		String n;
		writer.writeStartElement(prefix, elementName, null);
		// fmtid and pid are always written, while name and linkTarget are written only when
		// non-null.
		n = "fmtid";
		value = this.formatId;
		writer.writeUriAttribute(n, value);
		n = "pid";
		value = NameValidator.formatInt32(this.pid); // int32
		writer.writeUriAttribute(n, value);
		if (this.name != null)
		{
			n = "name";
			value = this.name;
			writer.writeUriAttribute(n, value);
		}
		if (this.linkTarget != null)
		{
			n = "linkTarget";
			value = this.linkTarget;
			writer.writeUriAttribute(n, value);
		}
		if (this.propertyValue != null)
		{
			// The child name joins the vt prefix and the stored type name, and the value object is
			// cast to the type that name implies before formatting. A type name outside the six
			// handled cases writes no value element.
			switch (variantTypes.indexOf(this.propertyValue.getName()))
			{
				case 8: // i4
				{
					n = StringUtil.concatAll("vt:", "i4");
					value = NameValidator.formatInt32(TypeHelper.castTo(this.propertyValue.getValue(), int.class).intValue()); // int32
					writer.writeElementString(n, value);
					break;
				}
				case 16: // r4
				{
					n = StringUtil.concatAll("vt:", "r4");
					value = NameValidator.formatSingle(TypeHelper.castTo(this.propertyValue.getValue(), float.class).floatValue()); // float
					writer.writeElementString(n, value);
					break;
				}
				case 17: // r8
				{
					n = StringUtil.concatAll("vt:", "r8");
					value = NameValidator.formatDouble(TypeHelper.castTo(this.propertyValue.getValue(), double.class).doubleValue()); // double
					writer.writeElementString(n, value);
					break;
				}
				case 23: // filetime
				{
					n = StringUtil.concatAll("vt:", "filetime");
					// Dates are converted to universal time before formatting, matching the
					// universal-time conversion done on parse.
					value = NameValidator.formatDateTime(TypeHelper.castTo(this.propertyValue.getValue(), DateTime.class).toUniversalTime(), "yyyy-MM-ddTHH:mm:ssZ");
					writer.writeElementString(n, value);
					break;
				}
				case 24: // bool
				{
					n = StringUtil.concatAll("vt:", "bool");
					value = NameValidator.formatBoolean(TypeHelper.castTo(this.propertyValue.getValue(), boolean.class).booleanValue()); // bool
					writer.writeElementString(n, value);
					break;
				}
				case 20: // lpwstr
				{
					n = StringUtil.concatAll("vt:", "lpwstr");
					value = (String) this.propertyValue.getValue();
					writer.writeElementString(n, value);
					break;
				}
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
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	public final String getName()
	{
		return this.name;
	}

	public final AnimationChildNode getPropertyValue()
	{
		return this.propertyValue;
	}

	public abstract static class ValueBase extends Delegate
	{
	}

	public abstract static class ValueFactory extends Delegate
	{
		/**
		 * A delegate factory that returns a new CustomProperty.
		 */
		public abstract CustomProperty create();
	}
}
