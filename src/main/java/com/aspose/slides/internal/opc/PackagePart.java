/*
 * Package item with a content type and a stored flag added. The zip-entry constructor does not set
 * the content type itself, while the data constructor does.
 */
package com.aspose.slides.internal.opc;

public class PackagePart extends PackageItemBase
{
	private String contentType;
	/**
	 * When true, OdfPackageBuilder.writeToArchive gives this part's entry zip method 0 (stored).
	 */
	private boolean stored;
	public PackagePart(OdfPackageBuilder owner, com.aspose.slides.internal.zip.ZipEntry zipItem)
	{
		super(owner, zipItem);
	}
	public PackagePart(OdfPackageBuilder owner, String name, String type, byte[] data)
	{
		super(owner, name, data);
		setContentType(type);
	}
	public final void setContentType(String value)
	{
		contentType = value;
	}
	public final void setStored(boolean value)
	{
		stored = value;
	}
	/**
	 * Returns the content type.
	 */
	public final String getContentType()
	{
		return contentType;
	}
	public final boolean isStored()
	{
		return stored;
	}
}
