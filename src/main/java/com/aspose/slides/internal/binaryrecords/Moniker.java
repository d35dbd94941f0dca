/*
 * Defines what each moniker kind provides: its class id, reading and writing its body, its byte
 * size and a display name.
 */
package com.aspose.slides.internal.binaryrecords;

public abstract class Moniker
{
	public abstract com.aspose.slides.ms.System.Guid getClassId();

	public abstract void read(com.aspose.slides.internal.io.BinaryReader reader);

	public abstract void write(com.aspose.slides.internal.io.WriteStream writer);

	public abstract long getSize();

	public abstract String getDisplayName();
}
