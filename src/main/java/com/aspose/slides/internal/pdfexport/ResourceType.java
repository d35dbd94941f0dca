package com.aspose.slides.internal.pdfexport;

/**
 * A resource group: its dictionary name (e.g. "Font") and the prefix of its members' names ("F").
 */
final class ResourceType
{
	final String name;
	final String code;

	ResourceType(String name, String code)
	{
		this.name = name;
		this.code = code;
	}
}
