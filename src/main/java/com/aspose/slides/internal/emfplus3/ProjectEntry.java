package com.aspose.slides.internal.emfplus3;

/**
 * A line of the PROJECT stream: the entry's key, "=", its value.
 */
public abstract class ProjectEntry
{
	private final String value;

	protected ProjectEntry(String value)
	{
		this.value = value;
	}

	public abstract String getKey();

	public final String getValue()
	{
		return value;
	}

	final void write(com.aspose.slides.internal.io.StringWriter output)
	{
		output.writeString(getKey() + "=" + value + "\r\n");
	}
}
