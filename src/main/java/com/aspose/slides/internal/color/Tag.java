/*
 * Base for profile tag types: create delegates to TagTypeFactory by signature, and subclasses read
 * data and check signatures.
 */
package com.aspose.slides.internal.color;

public abstract class Tag
{
	public static Tag create(int tagSignature)
	{
		return TagTypeFactory.createTagType(tagSignature);
	}

	protected int typeSignature;
	protected long reserved;

	Tag()
	{
	}

	public abstract void read(ProfileReader reader);

	protected abstract void checkSignature();

}
