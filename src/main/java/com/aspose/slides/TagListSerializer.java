/*
 * Reads and writes a tagLst part, copying name/value pairs between an ITagCollection and a
 * TagListElement through BaseSerializer's reader and writer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NameValueAttributes;
import com.aspose.slides.internal.odf.TagListElement;
import com.aspose.slides.internal.packaging.PackagePart;

public class TagListSerializer extends BaseSerializer
{

	public TagListSerializer(PackagePart part, PresentationResources resources)

	{
		super(part, resources);
	}

	public TagListSerializer(PackagePart part, PartRegistry registry)

	{
		super(part, registry);
	}

	void readTagList(ITagCollection tags)
	{
		beginRead();
		while (getReader().read())
		{
			// Every tagLst element met while reading adds all of its tags to the collection, in
			// element order.
			if (getReader().getNodeType() == 1)
			{
				if (getReader().getLocalName().equals("tagLst"))
				{
					TagListElement element = new TagListElement(getReader());
					for (NameValueAttributes tag : element.getTagArray())
					{
						tags.add(tag.getName(), tag.getValue());
					}
				}
			}
		}
		endRead();
	}

	void writeTagList(ITagCollection tags)
	{
		beginWrite();
		TagListElement element = new TagListElement();
		for (String tag : tags.getNamesOfTags())
		{
			// Each tag gets a fresh entry from the element's creator, filled with the tag's name
			// and the value looked up by that name. Nothing reaches the writer until writeContent
			// below.
			NameValueAttributes tagElement = element.getTagCreator().create();
			tagElement.setName(tag);
			tagElement.setValue(tags.get_Item(tag));
		}
		element.writeContent(null, getWriter(), "tagLst");
		endWrite();
	}
}
