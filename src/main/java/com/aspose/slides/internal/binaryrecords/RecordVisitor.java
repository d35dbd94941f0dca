package com.aspose.slides.internal.binaryrecords;

/**
 * Callback invoked for ExternalObjectRef records.
 */
public interface RecordVisitor
{
	public abstract void visit(ExternalObjectRef externalObjectRef);
}
