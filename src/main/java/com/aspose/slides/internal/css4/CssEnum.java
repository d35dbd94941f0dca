package com.aspose.slides.internal.css4;

/**
 * Base for CSS keyword values: each constant has its keyword as written in CSS and a numeric code.
 */
public abstract class CssEnum
{
	private final String name;
	private final int code;

	protected CssEnum(String name, int code)
	{
		this.name = name;
		this.code = code;
	}

	public final String cssName()
	{
		return this.name;
	}

	public final int getCode()
	{
		return this.code;
	}
}
