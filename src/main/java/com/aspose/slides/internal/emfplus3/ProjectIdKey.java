/*
 * A project entry whose key is always the literal string ID.
 */
package com.aspose.slides.internal.emfplus3;

public class ProjectIdKey extends ProjectEntry
{
  public ProjectIdKey(String value)
 {
		super(value);
	}

	@Override
	public String getKey()
	{
		return "ID";
	}
}
