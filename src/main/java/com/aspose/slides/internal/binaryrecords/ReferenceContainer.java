package com.aspose.slides.internal.binaryrecords;

/**
 * An atom of a client text box: it keeps the text box it was made for (null when made alone).
 */
public abstract class ReferenceContainer extends RecordBase
{
	private final ExternalObjectRef parent;

	protected ReferenceContainer(ExternalObjectRef parent)
	{
		this.parent = parent;
	}

	public final ExternalObjectRef getParent()
	{
		return parent;
	}
}
