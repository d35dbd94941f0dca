package com.aspose.slides.internal.tagging;

/**
 * One /Nums value of the parent tree: a reference, and the array it refers to when the entry owns
 * one (null when it refers to an object written elsewhere).
 */
public class ParentTreeEntry
{
	private final String ref;
	private final ContentArray array;

	public ParentTreeEntry(String ref, ContentArray array)
	{
		this.ref = ref;
		this.array = array;
	}

	public final String getRef()
	{
		return ref;
	}

	public final ContentArray getArray()
	{
		return array;
	}
}
