/*
 * Reads and writes an XML element whose attributes describe password hashing settings: provider
 * and algorithm kinds, a 32-bit algorithm id, a spin count, salt and hash strings, and optional
 * extension attributes. Parsing goes through parseElement, which hands the reader to parseContent;
 * parseContent reads the attributes into fields, then skips every child element. writeContent
 * turns the fields back into attributes on one element. Kind values are converted with the
 * CryptProviderTypes, CryptAlgorithmClasses and CryptAlgorithmTypes parse and format pairs.
 * Unsigned numbers are held in longs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CryptoSettings extends ElementBase
{

	/**
	 * Delegate type whose applyTo receives a CryptoSettings instance to act on.
	 */
	public static abstract class CryptoSettingsApplier extends com.aspose.slides.ms.System.Delegate
	{
        public abstract void applyTo(CryptoSettings cryptoSettings);
    }

    public static abstract class CryptoSettingsBase extends com.aspose.slides.ms.System.Delegate
	{
    }

	/**
	 * Each name's position is the case label used in readAttributes, so reordering this list
	 * changes which field an attribute fills.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("cryptProviderType", "cryptAlgorithmClass", "cryptAlgorithmType", "cryptAlgorithmSid", "spinCount", "saltData", "hashData", "cryptProvider", "algIdExt", "algIdExtSource", "cryptProviderTypeExt", "cryptProviderTypeExtSource");

    public CryptoSettings()
	{
		init();
	}

    public CryptoSettings(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Walks every attribute of the current element and stores each known one in its field,
	 * converting enums and unsigned numbers on the way. Attributes it does not know are ignored.
	 */
	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only an attribute whose qualified name is exactly xmlns is passed over; every other
			// attribute goes through the lookup.
			if (!"xmlns".equals(reader.getName()))
			{
				boolean wasFound = true;
				// The first lookup uses the local name, so a prefix on the attribute does not
				// matter; a name not in the list gives the default branch.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
					case 0:
					{
						this.cryptProviderType = com.aspose.slides.internal.odf.CryptProviderTypes.parse(reader.getValue());
						break;
					}
					case 1:
					{
						this.cryptAlgorithmClass = com.aspose.slides.internal.odf.CryptAlgorithmClasses.parse(reader.getValue());
						break;
					}
					case 2:
					{
						this.cryptAlgorithmType = com.aspose.slides.internal.odf.CryptAlgorithmTypes.parse(reader.getValue());
						break;
					}
					case 3:
					{
						// The mask keeps only the low 32 bits as a non-negative long, so the
						// unsigned range 0 to 4294967295 survives.
						this.cryptAlgorithmSid = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 4:
					{
						this.spinCount = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 5:
					{
						this.saltData = reader.getValue();
						break;
					}
					case 6:
					{
						this.hashData = reader.getValue();
						break;
					}
					case 7:
					{
						this.cryptProvider = reader.getValue();
						break;
					}
					case 8:
					{
						this.algIdExt = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 9:
					{
						this.algIdExtSource = reader.getValue();
						break;
					}
					case 10:
					{
						this.cryptProviderTypeExt = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 11:
					{
						this.cryptProviderTypeExtSource = reader.getValue();
						break;
					}
					default:
					{
						wasFound = false;
						break;
					}
				}
				// Unknown local name: retry the lookup with the resolved attribute name.
				if (!wasFound)
				{
					// A name that matches neither lookup reaches no case and is dropped.
					switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                    {
						case 0:
						{
							this.cryptProviderType = com.aspose.slides.internal.odf.CryptProviderTypes.parse(reader.getValue());
							break;
						}
						case 1:
						{
							this.cryptAlgorithmClass = com.aspose.slides.internal.odf.CryptAlgorithmClasses.parse(reader.getValue());
							break;
						}
						case 2:
						{
							this.cryptAlgorithmType = com.aspose.slides.internal.odf.CryptAlgorithmTypes.parse(reader.getValue());
							break;
						}
						case 3:
						{
							this.cryptAlgorithmSid = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 4:
						{
							this.spinCount = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 5:
						{
							this.saltData = reader.getValue();
							break;
						}
						case 6:
						{
							this.hashData = reader.getValue();
							break;
						}
						case 7:
						{
							this.cryptProvider = reader.getValue();
							break;
						}
						case 8:
						{
							this.algIdExt = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 9:
						{
							this.algIdExtSource = reader.getValue();
							break;
						}
						case 10:
						{
							this.cryptProviderTypeExt = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
						case 11:
						{
							this.cryptProviderTypeExtSource = reader.getValue();
							break;
						}
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check in parseContent sees the element.
		reader.moveToElement();
	}

	/**
	 * The three kind fields hold ints produced by the matching parse helpers and are turned back
	 * into text by their format helpers.
	 */
	private int cryptProviderType;
    private int cryptAlgorithmClass;
    private int cryptAlgorithmType;
    /**
     * Unsigned 32-bit values kept in longs so that values above Integer.MAX_VALUE stay positive.
     */
    private long cryptAlgorithmSid;
    private long spinCount;
    private String saltData;
    private String hashData;
    private String cryptProvider;
    /**
     * 0xFFFFFFFF here marks the value as unset, and writeContent then leaves the attribute out.
     */
    private long algIdExt;
    private String algIdExtSource;
    private long cryptProviderTypeExt;
    private String cryptProviderTypeExtSource;

    public final long getSpinCount()
	{
		return spinCount;
	}

	public final String getSaltData()
	{
		return saltData;
	}

    public final String getHashData()
	{
		return hashData;
	}

    @Override
    protected void resetFields()
	{
		// The two extension numbers start at the 0xFFFFFFFF marker, so a fresh instance writes
		// neither attribute.
		this.cryptProviderType = 0;
		this.cryptAlgorithmClass = 0;
		this.cryptAlgorithmType = 0;
		this.algIdExt = 0xFFFFFFFFL;
		this.cryptProviderTypeExt = 0xFFFFFFFFL;
	}

    public final void setCryptProviderType(int value)
	{
		cryptProviderType = value;
	}

	public final void setCryptAlgorithmSid(long value)
	{
		cryptAlgorithmSid = value;
    }

	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Taken before the attributes are read, because the loop below needs it to recognise the
		// matching end tag.
		String endElementName = reader.getElementName();
		boolean isFinished = false;
		readAttributes(reader);
		// A self-closing element has no children, so parsing ends after the attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		for (;;)
		{
			// After skip() the reader already stands on the next node, so it is not advanced again.
			if (!(isFinished && !reader.hasTrailingContent() || reader.readNext()))
			{
				break;
			}
			// Reaching this element's own end tag ends the parse.
			if (isFinished = reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getElementName(), endElementName))
			{
				return;
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
            {
				// No child element names are handled, so every child element is skipped whole.
				int elementIndex = ATTRIBUTE_NAMES.indexOf(reader.getElementName());
				switch (elementIndex)
                {
					default:
					{
						reader.skip();
						isFinished = true;
						break;
					}
				}
			}
		}
	}

    public final void setSaltData(String value)
	{
		this.saltData = value;
	}

	@Override
	public void writeContent(final String prefix, final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, final String tagName)
	{
		// The first seven attributes are written unconditionally, in list order; the rest depend
		// on their values.
		writer.writeStartElement(prefix, tagName, null);
		writer.writeUriAttribute("cryptProviderType", com.aspose.slides.internal.odf.CryptProviderTypes.format(this.cryptProviderType));
		writer.writeUriAttribute("cryptAlgorithmClass", com.aspose.slides.internal.odf.CryptAlgorithmClasses.format(this.cryptAlgorithmClass));
		writer.writeUriAttribute("cryptAlgorithmType", com.aspose.slides.internal.odf.CryptAlgorithmTypes.format(this.cryptAlgorithmType));
		// Formats the long as an unsigned 32-bit number, the inverse of the parse in
		// readAttributes.
		writer.writeUriAttribute("cryptAlgorithmSid", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.cryptAlgorithmSid));
		writer.writeUriAttribute("spinCount", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.spinCount));
		writer.writeUriAttribute("saltData", this.saltData);
		writer.writeUriAttribute("hashData", this.hashData);
		String strValue = this.cryptProvider;
		// Each optional string attribute is written only when its field is non-null.
		if (strValue != null)
		{
			writer.writeUriAttribute("cryptProvider", strValue);
		}
		// Written only when not the 0xFFFFFFFF unset marker; for example 0x8004 is written, while
		// a value left by resetFields is not.
		if ((this.algIdExt & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("algIdExt", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.algIdExt));
		}
		strValue = this.algIdExtSource;
		if (strValue != null)
		{
			writer.writeUriAttribute("algIdExtSource", strValue);
		}
		if ((this.cryptProviderTypeExt & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("cryptProviderTypeExt", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.cryptProviderTypeExt));
		}
		strValue = this.cryptProviderTypeExtSource;
		if (strValue != null)
		{
			writer.writeUriAttribute("cryptProviderTypeExtSource", strValue);
		}
		writer.writeEndElement();
	}

    @Override
    protected void onConstructed()
	{
	}

	public final void setCryptAlgorithmType(int value)
	{
		cryptAlgorithmType = value;
	}

    @Override
    protected void initDelegates()
	{
	}

	public final void setCryptAlgorithmClass(int value)
	{
		cryptAlgorithmClass = value;
	}

	public final void setSpinCount(long value)
	{
		spinCount = value;
	}

	public final void setHashData(String value)
	{
		hashData = value;
	}

	public final int getCryptAlgorithmClass()
	{
		return cryptAlgorithmClass;
    }

	public final int getCryptAlgorithmType()
	{
		return cryptAlgorithmType;
	}

	public final long getCryptAlgorithmSid()
	{
		return cryptAlgorithmSid;
	}
}
