package com.aspose.slides.internal.binaryrecords;

/**
 * A container record of a client text box: it keeps the text box it was made for (null when made
 * alone).
 */
public class ReferenceRecord extends ContainerBase
{
	private final ExternalObjectRef parent;

	public ReferenceRecord(ExternalObjectRef parent)
	{
		this.parent = parent;
	}

	public final ExternalObjectRef getParent()
	{
		return parent;
	}
}
