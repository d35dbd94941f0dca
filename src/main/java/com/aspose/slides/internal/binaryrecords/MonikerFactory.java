package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.exceptions.NotImplementedException;

public final class MonikerFactory
{
	public static final com.aspose.slides.ms.System.Guid pointerClassId = new com.aspose.slides.ms.System.Guid(new byte[] {});
	public static final com.aspose.slides.ms.System.Guid fileClassId = new com.aspose.slides.ms.System.Guid(new byte[] {});
	public static final com.aspose.slides.ms.System.Guid compositeClassId = new com.aspose.slides.ms.System.Guid(new byte[] {});
	public static final com.aspose.slides.ms.System.Guid parentClassId = new com.aspose.slides.ms.System.Guid(new byte[] {});
	public static final com.aspose.slides.ms.System.Guid itemClassId = new com.aspose.slides.ms.System.Guid(new byte[] {});

	public static Moniker readMoniker(com.aspose.slides.ms.System.Guid classId, com.aspose.slides.internal.io.BinaryReader reader)
	{
		Moniker moniker = createMoniker(classId.copy());
		moniker.read(reader);
		return moniker;
	}

	public static boolean isKnownClassId(com.aspose.slides.ms.System.Guid classId)
	{
		return com.aspose.slides.ms.System.Guid.areEqual(classId, pointerClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, fileClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, compositeClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, parentClassId)
				|| com.aspose.slides.ms.System.Guid.areEqual(classId, itemClassId);
	}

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
