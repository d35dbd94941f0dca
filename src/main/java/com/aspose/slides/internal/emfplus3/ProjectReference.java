package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.internal.io.WriteStream;

/**
 * A reference added to a project: its name record and the registered type library it refers to,
 * written as a dir REFERENCE entry.
 */
public class ProjectReference extends RecordEntry
{
	private ReferenceName name;

	private ReferenceLibid libid;

	ProjectReference(int codePage)
	{
		super(codePage);
	}

	public final void setName(ReferenceName value)
	{
		name = value;
	}

	public final void setLibid(ReferenceLibid value)
	{
		libid = value;
	}

	@Override
	void write(WriteStream stream)
	{
		name.write(stream);
		libid.write(stream);
	}
}
