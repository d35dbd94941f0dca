/*
 * Reads and writes a 3D sphere element's attributes: center, size, z-order, id, layer, style and
 * class names, and transform. parseContent reads attributes with readAttributes, which tries each
 * name as written and then its resolved form, and then skips every child element, so only
 * attributes survive a read. writeContent writes the start tag, each attribute that was set, and
 * closes the element with no children. All values are strings except zIndex, which uses 4294967295
 * as its absent marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SphereElement extends ElementBase
{
	/**
	 * The switches in readAttributes use each name's position in this list as the case label, so
	 * the order must match the cases.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("dr3d:center", "dr3d:size", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
	private String size;
	private String layer;
	/**
	 * 4294967295 means absent; resetFields sets it and writeContent skips it.
	 */
	private long zIndex;
	private String center;
	private String id;
	private String styleName;
	private String transform;
	private String presentationStyleName;
	private String presentationClassNames;
	private String classNames;

	/**
	 * Empty sphere, as created by SceneElement for a new sphere child.
	 */
	public SphereElement()
	{
		init();
	}

	/**
	 * Builds the sphere from the reader's current node through parseElement.
	 */
	public SphereElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Same two-step lookup as SceneElement: the name as written, then the resolveName form; xmlns
	 * declarations and unmatched names are ignored, and a later duplicate wins.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (("xmlns").equals(xmlReader.getPrefix()))
				continue;

			boolean leadingAttrRead = true;

			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 0:
					center = xmlReader.getValue();
					break;
				case 1:
					size = xmlReader.getValue();
					break;
				case 2:
					// Masking keeps the value unsigned; an input of 4294967295 matches the absent
					// marker and is not written back.
					zIndex = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
					break;
				case 3:
					id = xmlReader.getValue();
					break;
				case 4:
					layer = xmlReader.getValue();
					break;
				case 5:
					styleName = xmlReader.getValue();
					break;
				case 6:
					classNames = xmlReader.getValue();
					break;
				case 7:
					presentationStyleName = xmlReader.getValue();
					break;
				case 8:
					presentationClassNames = xmlReader.getValue();
					break;
				case 9:
					transform = xmlReader.getValue();
					break;
				default:
					leadingAttrRead = false;
					break;
			}

			if (!leadingAttrRead)
			{
				String fullAttrName = resolveName(xmlReader);
				switch (attributeNames.indexOf(fullAttrName))
				{
					case 0:
						center = xmlReader.getValue();
						break;
					case 1:
						size = xmlReader.getValue();
						break;
					case 2:
						zIndex = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(xmlReader.getValue()) & 4294967295L;
						break;
					case 3:
						id = xmlReader.getValue();
						break;
					case 4:
						layer = xmlReader.getValue();
						break;
					case 5:
						styleName = xmlReader.getValue();
						break;
					case 6:
						classNames = xmlReader.getValue();
						break;
					case 7:
						presentationStyleName = xmlReader.getValue();
						break;
					case 8:
						presentationClassNames = xmlReader.getValue();
						break;
					case 9:
						transform = xmlReader.getValue();
						break;
				}
			}
		}

		// Back on the element so parseContent can test isEmptyElement.
		xmlReader.moveToElement();
	}

	/**
	 * Only zIndex needs a non-default absent marker.
	 */
	@Override
	protected void resetFields()
	{
		zIndex = 4294967295L;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();

		readAttributes(xmlReader);

		// A self-closing sphere has no end tag to look for.
		if (xmlReader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipped = false;

		// Ends at this element's own end tag or at end of input; after skip the reader is already
		// on the next node and is not read again.
		while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elementName)))
		{
			skipped = false;

			if (xmlReader.getNodeType() != XmlNodeKind.Element)
				continue;

			attributeNames.indexOf(xmlReader.getLocalName());

			// Every child element is discarded with its subtree, so the sphere keeps no child
			// content.
			xmlReader.skip();
			skipped = true;
		}
	}

	/**
	 * Writes only the attributes that were set, in a fixed order, then closes the element.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (center != null)
			writer.writeUriAttribute("dr3d:center", center);
		if (size != null)
			writer.writeUriAttribute("dr3d:size", size);
		if ((zIndex & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(zIndex));
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeUriAttribute("dr3d:transform", transform);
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
