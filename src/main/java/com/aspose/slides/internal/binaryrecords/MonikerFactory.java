/*
 * Maps the five known moniker class ids to moniker classes. readMoniker creates the matching
 * instance and lets it read its own body, isKnownClassId tests an id without reading anything, and
 * createMoniker throws for any other id.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.NotImplementedException;

public final class MonikerFactory
{
	// The OLE class ids {000003xx-0000-0000-C000-000000000046} of the file, item, anti (parent), pointer and composite monikers.
	public static final com.aspose.slides.ms.System.Guid pointerClassId = new com.aspose.slides.ms.System.Guid(new byte[] {0x06, 0x03, 0, 0, 0, 0, 0, 0, (byte)0xC0, 0, 0, 0, 0, 0, 0, 0x46});
	public static final com.aspose.slides.ms.System.Guid fileClassId = new com.aspose.slides.ms.System.Guid(new byte[] {0x03, 0x03, 0, 0, 0, 0, 0, 0, (byte)0xC0, 0, 0, 0, 0, 0, 0, 0x46});
	public static final com.aspose.slides.ms.System.Guid compositeClassId = new com.aspose.slides.ms.System.Guid(new byte[] {0x09, 0x03, 0, 0, 0, 0, 0, 0, (byte)0xC0, 0, 0, 0, 0, 0, 0, 0x46});
	public static final com.aspose.slides.ms.System.Guid parentClassId = new com.aspose.slides.ms.System.Guid(new byte[] {0x05, 0x03, 0, 0, 0, 0, 0, 0, (byte)0xC0, 0, 0, 0, 0, 0, 0, 0x46});
	public static final com.aspose.slides.ms.System.Guid itemClassId = new com.aspose.slides.ms.System.Guid(new byte[] {0x04, 0x03, 0, 0, 0, 0, 0, 0, (byte)0xC0, 0, 0, 0, 0, 0, 0, 0x46});

	/**
	 * The class id must already be consumed from the reader, since only the body follows, as in
	 * GeometryPoint.read.
	 */
	public static Moniker readMoniker(com.aspose.slides.ms.System.Guid classId, com.aspose.slides.internal.io.BinaryReader reader)
	{
		Moniker moniker = createMoniker(classId.copy());
		moniker.read(reader);
		return moniker;
	}

	/**
	 * Checks the same five ids createMoniker accepts, so a true result means createMoniker will
	 * not throw; OleStreamHeader uses it to peek before parsing.
	 */
	public static boolean isKnownClassId(com.aspose.slides.ms.System.Guid classId)
	{
		return com.aspose.slides.ms.System.Guid.areEqual(classId, pointerClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, fileClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, compositeClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, parentClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, itemClassId);
	}

	/**
	 * An unrecognised id throws NotImplementedException rather than returning null, so callers
	 * that must tolerate it check isKnownClassId first.
	 */
	public static Moniker createMoniker(com.aspose.slides.ms.System.Guid classId)
	{
		if (com.aspose.slides.ms.System.Guid.areEqual(classId, fileClassId))
			return new FileMoniker();
		else if (com.aspose.slides.ms.System.Guid.areEqual(classId, compositeClassId))
			return new CompositeMoniker();
		else if (com.aspose.slides.ms.System.Guid.areEqual(classId, itemClassId))
			return new ItemMoniker();
		else if (com.aspose.slides.ms.System.Guid.areEqual(classId, parentClassId))
			return new ParentFileMoniker();
		else if (com.aspose.slides.ms.System.Guid.areEqual(classId, pointerClassId))
			return new PointerMoniker();
		else
			throw new NotImplementedException("Unsupported moniker type.");
	}
}
