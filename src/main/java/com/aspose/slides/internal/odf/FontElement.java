/*
 * Models a font reference with four attributes: typeface and panose strings, and pitchFamily and
 * charset bytes. readAttributes fills the fields from the reader. writeContent writes them back,
 * leaving out panose when it is null and each byte when it equals the default set in resetFields.
 * Child elements are passed over. The nested FontFactory delegate declares a create method that
 * yields a FontElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontElement extends ElementBase
{
	/**
	 * Namespace declarations are skipped. Each name is looked up as qualified first, and only an
	 * unmatched name is retried through resolveName. The case labels follow the order of
	 * attrNames: 0 typeface, 1 panose, 2 pitchFamily, 3 charset.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (("xmlns").equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean matched = false;
			switch (FontElement.attrNames.indexOf(xmlReader.getName()))
			{
				case 0:
				{
					matched = true;
					this.typeface = xmlReader.getValue();
					break;
				}

				case 1:
				{
					matched = true;
					this.panose = xmlReader.getValue();
					break;
				}

				case 2:
				{
					matched = true;
					// Both numeric attributes are parsed through NameValidator.toByte. Only
					// typeface and panose keep their text form.
					this.pitchFamily = NameValidator.toByte(xmlReader.getValue());
					break;
				}

				case 3:
				{
					matched = true;
					this.charset = NameValidator.toByte(xmlReader.getValue());
					break;
				}

			}
			// The fallback switch repeats the same four cases, so both forms of a name fill the
			// same fields.
			if (!matched)
			{
				switch (FontElement.attrNames.indexOf(this.resolveName(xmlReader)))
				{
					case 0:
					{
						this.typeface = xmlReader.getValue();
						break;
					}

					case 1:
					{
						this.panose = xmlReader.getValue();
						break;
					}

					case 2:
					{
						this.pitchFamily = NameValidator.toByte(xmlReader.getValue());
						break;
					}

					case 3:
					{
						this.charset = NameValidator.toByte(xmlReader.getValue());
						break;
					}

				}
			}
		}
		xmlReader.moveToElement();
	}

	private String typeface;
	/**
	@return String
*/
	public final String getTypeface()
	{
		return this.typeface;
	}

	/**
	@param typeface String
*/
	public final void setTypeface(String typeface)
	{
		this.typeface = typeface;
	}

	private String panose;
	/**
	@return String
*/
	public final String getPanose()
	{
		return this.panose;
	}

	/**
	@param panose String
*/
	public final void setPanose(String panose)
	{
		this.panose = panose;
	}

	private byte pitchFamily;
	/**
	@return byte
*/
	public final byte getPitchFamily()
	{
		return this.pitchFamily;
	}

	/**
	@param pitchFamily byte
*/
	public final void setPitchFamily(byte pitchFamily)
	{
		this.pitchFamily = pitchFamily;
	}

	private byte charset;
	/**
	@return byte
*/
	public final byte getCharset()
	{
		return this.charset;
	}

	/**
	@param charset byte
*/
	public final void setCharset(byte charset)
	{
		this.charset = charset;
	}

	@Override
	protected void resetFields()
	{
		// These defaults double as markers for "absent": writeContent omits pitchFamily when it is
		// 0 and charset when it is 1.
		this.pitchFamily = 0;
		this.charset = 1;
	}

	/**
	@param xmlReader XmlReader
*/
	public FontElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public FontElement()
	{
		this.init();
	}

	/**
	@param xmlReader XmlReader
*/
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// After skip() the reader is already on the following node, so skipped makes the next pass
		// test that node instead of reading past it.
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				FontElement.attrNames.indexOf(xmlReader.getLocalName());
				switch (0)
				{
					case 0:
					default:
					{
						skipped = true;
						xmlReader.skip();
						break;
					}

				}

			}
			else
			{
				skipped = false;
			}
		}
	}

	/**
	@param prefix String
	@param writer OoxmlRelationshipWriter
	@param name String
*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// typeface is written unconditionally, even when it is null.
		writer.writeUriAttribute("typeface", this.typeface);
		String panoseValue = this.panose;
		if (panoseValue != null)
		{
			writer.writeUriAttribute("panose", panoseValue);
		}
		byte pitchFamily = this.pitchFamily;
		if (pitchFamily != 0)
		{
			writer.writeUriAttribute("pitchFamily", NameValidator.byteToString(pitchFamily));
		}
		byte charsetValue = this.charset;
		// A parsed charset="1" equals the default and so is not written back. The same holds for
		// pitchFamily="0".
		if (charsetValue != 1)
		{
			writer.writeUriAttribute("charset", NameValidator.byteToString(charsetValue));
		}
		writer.writeEndElement();
	}

	/**
	 * The order matters: the index that indexOf returns is the case label used in readAttributes.
	 */
	private static final NameIndex attrNames = new NameIndex(

		"typeface",

		"panose",

		"pitchFamily",

		"charset");

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates() {}

	/**
	 * Delegate whose create method yields a FontElement.
	 */
	public abstract static class FontFactory extends Delegate
	{
		public abstract FontElement create();

	}
	public abstract static class FontSetter extends Delegate
	{
	}
}
