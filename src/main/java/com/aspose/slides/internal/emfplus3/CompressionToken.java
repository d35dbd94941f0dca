package com.aspose.slides.internal.emfplus3;

/**
 * A token of a compressed token group: a literal byte or a copy of earlier output. expand writes
 * the bytes the token stands for to the chunk's decompressed output.
 */
public abstract class CompressionToken extends SerializableNode
{
	public abstract void expand(com.aspose.slides.internal.io.WriteStream stream);
}
