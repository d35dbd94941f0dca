/*
 * Models an element with an optional loop flag attribute and one embedded snd child parsed into an
 * EmbedReference. One name index serves both: position 0 is the child element name and position 1
 * the attribute name. writeContent writes loop only when true, then always writes the sound child
 * with prefix p.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SoundElement2 extends ElementBase
{
	private final static NameIndex childNames = new NameIndex("snd", "loop");
	private boolean loop;
	/**
	 * writeContent reads this without a null check, so it must come from parsing or from
	 * onConstructed.
	 */
	private EmbedReference sound;

	public SoundElement2()
	{
		init();
	}

	public SoundElement2(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// False is also the value writeContent leaves out, so a missing loop attribute round-trips
		// as false.
		loop = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		boolean bNeedsRead = false;
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			for (;;)
			{
				if ((bNeedsRead && !reader.moveToNextSibling()) || reader.read())
				{
					// only a skipped element leaves the reader on a node that is not read yet
					bNeedsRead = false;
					if (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						if (reader.getNodeType() == XmlNodeKind.Element)
						{
							// Only snd, index 0, is a child, so a child element named loop gets
							// index 1 and is skipped.
							switch (childNames.indexOf(reader.getLocalName()))
							{
								case 0:
									// A second snd child replaces the first.
									sound = new EmbedReference(reader);
									break;
								default:
									reader.skip();
									bNeedsRead = true;
							}
						}
					}
					else if (StringUtil.equals(reader.getName(), elementName))
					{
						break;
					}
					continue;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (this.loop)
		{
			writer.writeUriAttribute("loop", this.loop ? "1" : "0");
		}
		// The child is always written as p:snd, whatever name it was read under.
		sound.writeContent("p", writer, "snd");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		this.sound = new EmbedReference();
	}

	@Override
	protected void initDelegates()
	{
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean readAttr = true;
				switch (childNames.indexOf(reader.getLocalName()))
				{
					// Only index 1 is an attribute here; an attribute named snd gets 0 and is
					// ignored.
					case 1:
						loop = NameValidator.parseBoolean(reader.getValue());
						break;
					default:
						readAttr = false;
				}
				if (!readAttr)
				{
					// When the local name does not match, the name from resolveName gets a second
					// try.
					switch (childNames.indexOf(resolveName(reader)))
					{
						case 1:
							loop = NameValidator.parseBoolean(reader.getValue());
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public final void setLoop(boolean value)
	{
		loop = value;
	}

	public final boolean getLoop()
	{
		return loop;
	}

	public final EmbedReference getSound()
	{
		return sound;
	}
}
