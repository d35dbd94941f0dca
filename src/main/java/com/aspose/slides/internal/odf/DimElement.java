/*
 * Reads and writes a dim animation element. readAttributes fills `shapeId` and `color` from the
 * draw:shape-id and draw:color attributes. parseContent keeps one optional `sound` child and skips
 * any other child. writeContent emits both attributes followed by the sound, if one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents information about a Presentation animation dim.
 */
public class DimElement extends ElementBase
{


	/**
	 * Initializes a new instance of the {@link DimElement} class.
	 */
	public DimElement()
	{
		init();
	}

	/**
	 * Initializes a new instance of the {@link DimElement} class.
	 */
	public DimElement(XmlReader reader)
	{
		parseElement(reader);
	}


	/**
	 * Index 0, "sound", is matched against child element names in parseContent. Indexes 1 and 2
	 * are matched against attribute names in readAttributes, which has no case 0, so an attribute
	 * named "sound" is ignored.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
		(
			"sound",
			"draw:shape-id",
			"draw:color"
		);

	private SoundElement.AddSoundDelegate addSoundDelegate;
	private SoundElement.SetSoundDelegate setSoundDelegate;


	private String shapeId;
	private SoundElement sound;
	private String color;

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are skipped. Each remaining attribute is first matched by its
		// qualified name as written. Only if that fails is it retried with the name returned by
		// resolveName.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 1:
					this.shapeId = reader.getValue();
					break;
				case 2:
					color = reader.getValue();
					break;
				default:
					processed = false;
					break;
			}

			if (processed)
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
			{
				case 1:
					this.shapeId = reader.getValue();
					break;
				case 2:
					color = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which parseContent needs
		// before it calls isEmptyElement and read.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{

	}


	@Override
	protected void parseContent(XmlReader reader)
	{

		String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipRead = false;

		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringExtensions.areEqual(reader.getLocalName(),rootName)))
			{
				return;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						// A later sound child replaces an earlier one, so only the last one is
						// kept.
						sound = new SoundElement(reader);
						break;
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}


	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

		writer.writeStartElement(prefix, elementName, null);
		// Both attributes are written on every call, whereas the sound child is written only when
		// one was parsed.
		writer.writeAttributeString("draw:shape-id", shapeId);
		writer.writeAttributeString("draw:color", color);

		SoundElement sound = this.sound;
		if (sound != null)
		{
			sound.writeContent("presentation", writer, "sound");
		}

		writer.writeEndElement();
	}


	@Override
	protected void onConstructed() {

	}


	@Override
	protected void initDelegates() {

		// Both delegates only supply a fixed identifier through getDelegateId.
		addSoundDelegate = new SoundElement.AddSoundDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.AddSoundInternal()";
			}
		};

		setSoundDelegate = new SoundElement.SetSoundDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}


}
