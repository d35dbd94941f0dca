package com.aspose.slides.internal.binaryrecords;

/**
 * A pointer moniker: it names an object in memory and keeps no bytes after its class id, so it
 * reads and writes as an empty raw moniker.
 */
public class PointerMoniker extends RawMoniker
{
	public PointerMoniker()
	{
		super(MonikerFactory.pointerClassId, new byte[0]);
	}
}
