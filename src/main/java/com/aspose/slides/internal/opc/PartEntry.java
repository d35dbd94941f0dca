/*
 * Record in PartNameTable keyed by normalized part name, holding up to three related parts and the
 * raw name.
 */
package com.aspose.slides.internal.opc;

public class PartEntry
{
	PackagePart contentPart;
	PackagePart thumbnailPart;
	PackagePart previewPart;
	private String key;
	private String partName;
	PartEntry()
	{
	}
	PartEntry(String key, String partName)
	{
		this.key = key;
		this.partName = partName;
	}
	final String getKey()
	{
		return key;
	}
}
