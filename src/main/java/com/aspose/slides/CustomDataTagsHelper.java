/*
 * Moves tags between a custom-data object and a binary document list container by way of
 * TagConverter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binaryrecords.DocumentListContainer;

public class CustomDataTagsHelper
{
    static void writeTags(ICustomData customData, DocumentListContainer documentListContainer) 
	{
        // A null container leaves the object untouched; otherwise the container's records are kept
        // in the tag store before the tags are filled from the container.
        if (documentListContainer == null)
        {
            return;
        }

        final CustomData customData_Immediate = (CustomData)customData;
        customData_Immediate.getTagStore().setContainers(documentListContainer.getContainers());
        TagConverter.readTags(customData_Immediate.getTags(), documentListContainer);
	}
	
	static void readTags(ICustomData customData, DocumentListContainer documentListContainer) 
	{
        // Nothing happens for a null object or an empty tag collection, so the null-container
        // check below applies only when there are tags to convert.
        if ((customData == null) || (customData.getTags() == null) || (customData.getTags().size() == 0))
        {
            return;
        }

        if (documentListContainer == null)
        {
            throw (new InvalidOperationException());
        }

        TagConverter.writeTags(customData.getTags(), documentListContainer);
	}
}
