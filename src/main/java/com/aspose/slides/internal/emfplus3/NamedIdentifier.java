/*
 * A project entry whose key is the name given at construction rather than a fixed string.
 */
package com.aspose.slides.internal.emfplus3;

public class NamedIdentifier extends ProjectEntry
{
	private final String name;

  public NamedIdentifier(String value, String name)
	{
		super(value);
		this.name = name;
	}

	@Override
	public String getKey()
	{
		return name;
	}
}
