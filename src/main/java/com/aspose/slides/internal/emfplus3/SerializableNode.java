/*
 * Base type declaring the read and write pair that every serialized node implements.
 */
package com.aspose.slides.internal.emfplus3;

public abstract class SerializableNode
{
	abstract void read(com.aspose.slides.internal.io.BinaryReader reader);

	abstract void write(com.aspose.slides.internal.io.WriteStream stream);
}
