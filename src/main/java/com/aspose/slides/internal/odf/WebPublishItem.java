/*
 * Holds one publish entry's eight attributes: an unsigned 32-bit id, a sourceType code converted
 * by SourceTypeCodec, an autoRepublish flag and five strings. readAttributes fills the fields from
 * either the raw or the resolved attribute name. parseContent then passes over any child elements
 * up to the matching end tag. writeContent writes id, divId, sourceType and destinationFile on
 * every call and adds the rest only when set. The two nested delegate types have no members and
 * are the types that WebPublishItems subclasses for its own delegate fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WebPublishItem extends ElementBase
{
	/**
	 * No members are declared here; WebPublishItems creates anonymous subclasses that only supply
	 * an identifier string.
	 */
	public static abstract class AppendDelegate extends Delegate
	{
	}

	public static abstract class AddDelegate extends Delegate
	{
	}

	private static final NameIndex attributeNames = new NameIndex("id", "divId", "sourceType", "sourceRef", "sourceObject", "destinationFile", "title", "autoRepublish");

	private long id;
	private java.lang.String divId;
	private int sourceType;
	private java.lang.String sourceRef;
	private java.lang.String sourceObject;
	private java.lang.String destinationFile;
	private java.lang.String title;
	private boolean autoRepublish;

	public WebPublishItem()
	{
		init();
	}

	public WebPublishItem(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// Widening to long and masking keep the id unsigned: a value that comes back
					// as the int -1 is stored as 4294967295.
					id = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 1:
					divId = reader.getValue();
					break;

				case 2:
					// SourceTypeCodec turns the text into the int code that its format method
					// turns back into text when writing.
					sourceType = SourceTypeCodec.parse(reader.getValue());
					break;

				case 3:
					sourceRef = reader.getValue();
					break;

				case 4:
					sourceObject = reader.getValue();
					break;

				case 5:
					destinationFile = reader.getValue();
					break;

				case 6:
					title = reader.getValue();
					break;

				case 7:
					autoRepublish = XmlConvert.toBoolean(reader.getValue());
					break;

				default:
					handled = false;
					break;
			}

			if (handled)
			{
				continue;
			}

			// Reached only when the raw name matched nothing; resolveName gives a second name that
			// is looked up against the same eight indexes.
			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
					id = (long) XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 1:
					divId = reader.getValue();
					break;

				case 2:
					sourceType = SourceTypeCodec.parse(reader.getValue());
					break;

				case 3:
					sourceRef = reader.getValue();
					break;

				case 4:
					sourceObject = reader.getValue();
					break;

				case 5:
					destinationFile = reader.getValue();
					break;

				case 6:
					title = reader.getValue();
					break;

				case 7:
					autoRepublish = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// resetFields sets only these two fields and leaves the other six as they are.
		this.sourceType = 0;
		this.autoRepublish = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		int nameIndex = -1;
		// skip() already moves the reader to the following node, so no read is needed after it
		boolean skipped = false;

		// read() is skipped only right after skip(), which has already moved the reader; the loop
		// returns at the end tag that matches elementName.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			skipped = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			nameIndex = attributeNames.indexOf(reader.getLocalName());

			switch (nameIndex)
			{

				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(java.lang.String prefix, OoxmlRelationshipWriter writer, java.lang.String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// id, divId, sourceType and destinationFile are written without a check; sourceRef,
		// sourceObject and title follow only when non-null.
		writer.writeUriAttribute("id", XmlConvert.uint32ToString(id));
		writer.writeUriAttribute("divId", divId);
		writer.writeUriAttribute("sourceType", SourceTypeCodec.format(sourceType));

		if (sourceRef != null)
		{
			writer.writeUriAttribute("sourceRef", sourceRef);
		}

		if (sourceObject != null)
		{
			writer.writeUriAttribute("sourceObject", sourceObject);
		}

		writer.writeUriAttribute("destinationFile", destinationFile);

		if (title != null)
		{
			writer.writeUriAttribute("title", title);
		}

		if (autoRepublish)
		{
			// Within this branch the flag is true, so the text written is always "1".
			writer.writeUriAttribute("autoRepublish", autoRepublish ? "1" : "0");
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
}
