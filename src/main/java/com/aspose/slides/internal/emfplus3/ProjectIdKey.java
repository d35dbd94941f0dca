package com.aspose.slides.internal.emfplus3;

/**
 * A property entry whose name is always "ID".
 */
public class ProjectIdKey extends PropertyEntry
{
  public ProjectIdKey(String value)
 {
		super(value);
	}

	@Override
	public String getName()
	{
		return "ID";
	}
}
