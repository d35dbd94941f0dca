/*
 * Pairs a moniker with the 16-byte class id that precedes it in a stream. Reading takes the id and
 * lets MonikerFactory build and read the matching moniker; writing emits the moniker's own class
 * id and then its body.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class GeometryPoint
{
	private Moniker moniker;

	public final com.aspose.slides.ms.System.Guid getClassId()
	{
		return moniker.getClassId();
	}

	public GeometryPoint(com.aspose.slides.internal.io.BinaryReader reader)
	{
		read(reader);
	}

	/**
	 * Rejects null so getClassId, write and getSize can use moniker directly.
	 */
	public GeometryPoint(Moniker moniker)
	{
		if (moniker == null)
		{
			throw new ArgumentNullException("moniker");
		}

		this.moniker = moniker;
	}

	public final void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		com.aspose.slides.ms.System.Guid clsid = new com.aspose.slides.ms.System.Guid(reader.readBytes(16));
		moniker = MonikerFactory.readMoniker(clsid.copy(), reader);
	}

	public final void write(com.aspose.slides.internal.io.WriteStream writer)
	{
		writer.writeBytes(getClassId().toByteArray());
		moniker.write(writer);
	}

	public final long getSize()
	{
		// The 16 class-id bytes plus the moniker body, so an entry holding a ParentFileMoniker
		// takes 16 + 4 = 20 bytes.
		return ((moniker.getSize() & 0xFFFFFFFFL) + 16) & 0xFFFFFFFFL;
	}

	public final Moniker getMoniker()
	{
		return moniker;
	}
}
